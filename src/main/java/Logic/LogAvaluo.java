/*
 * Models an avaluo with its seguimiento and its bienes (predio, maquinaria, mueble), and also
 * loads and writes that data through Conexion_2. Query methods build SQL text in the shared Sente
 * or Senten field and run it through this instance's Cn. They then either return the ResultSet or
 * copy each row into a new LogAvaluo built with one of the constructors, so callers receive lists
 * of this same class. Several queries read their inputs from fields rather than parameters, so
 * those fields must be set first. Each new query on the same instance replaces the ResultSet held
 * in Dat or Tab.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance is both a data record, filled by one of the constructors or by setters, and a
 * query object whose methods fill new LogAvaluo records. Which fields mean anything depends on the
 * constructor or query that filled it.
 */
public class LogAvaluo {

    /**
     * Leaves every field at its default (0 or null). Callers then set only the inputs a query
     * needs, such as CodAvaluo for getAvaluo or CodTipBien for ConsulTipPredio.
     */
    public LogAvaluo() {}

    /**
     * Most queries write their latest ResultSet here, and the ResultSet-returning methods hand
     * this same reference back. A second query on the same instance replaces the reference the
     * first caller was given.
     */
    ResultSet Dat = null;
    /**
     * Holds the SQL text of the most recent query. getConsultarPredioPreRad and the other PreRad
     * methods only assign it when proceso is 1 or 2, so with any other value they run whatever
     * text is already here.
     */
    String Sente;
    /**
     * Second SQL text and ResultSet pair. Nested or client-level queries use it, so
     * ConsultaAvaXAntic can run an inner query per outer row while the outer loop keeps reading
     * Dat.
     */
    private String Senten;
    private ResultSet Tab;
    /**
     * Only ConsulSoliciAvaClientFac uses this, as the record it is currently filling for each row.
     */
    LogAvaluo Ava = null;
    /**
     * Every instance, including each record built inside the loops, creates its own Conexion_2.
     * All SQL in this class runs through it, apart from the PreparedStatement in
     * getConsultarAvaluo.
     */
    Conexion_2 Cn = new Conexion_2();

    /**
     * Tipo de avaluo code and name, taken from Tipo_Avaluo's Cod_TipAvaluo and Nombre_TipAvaluo
     * columns. ConsulTipAva uses CodTipAvaluo as its filter.
     */
    private int CodTipAvaluo;
    private String NomTipAvaluo;
    private String DescripTipAvaluo;

    /**
     * CodTipPredio and CodTipMaquin hold Parametro codes and the two names hold their
     * Resultado_Parametro labels. The insert and update methods for tipo predio or maquinaria send
     * these fields to SP_Parametro.
     */
    private int CodTipPredio;
    private int CodTipMaquin;
    private String NombreTipPredio;
    private String NombreTipMaquinaria;

    /**
     * CodTipBien doubles as the Parametro code filter in ConsulTipPredio and ConsulTipMaquinaria
     * and as the bien type sent to SP_Bien. CodAvaluo keys getAvaluo, ConsullInfAvaluoEntrega and
     * SP_Bien.
     */
    private int CodTipBien;
    private String NombreTipBien;
    private int CodAvaluo;
    private String FechaSolicitud;
    private String FechaRadicacion;
    private String ObservacionAvaluo;
    private String EstadoAval;
    private String ProductoEnt;
   
    /**
     * The plain pair holds the bien's location from the seguimiento join. The Soli pair and
     * FkCodAvalPre are only reached through their accessors here.
     */
    private String fk_codDepto;
    private String nombreDepto;
    private String fk_codCiudad;
    private String Ciudad;
    private String fk_codDeptoSoli;
    private String nombreDeptoSoli;
    private String fk_codCiudadSoli;
    private String CiudadSolic;
    private int FkCodAvalPre;

    /**
     * ValorMetroTerreno is a boxed Integer, so it can be null when set through the setter. The
     * predio constructor takes an int and always stores a non-null value; every shown caller
     * passes 0.
     */
    private int CodPredio;
    private String AreaTerreno;
    private Integer ValorMetroTerreno;
    private String fecha_solicitud_predio;
    private String barrio_predio;
    private String matricula_predio;

    /**
     * Maquinaria detail columns. ObservacionMaquinaria is also reused by the temporary-bien
     * constructor to carry Temp_TipoBien's ObservacionPR.
     */
    private int CodMaquinaria;
    private String MarcaMaquinaria;
    private String ModeloMaquinaria;
    private String SerieMaquinaria;
    private String ObservacionMaquinaria;

    /**
     * Mueble code and observation. ConsultaAvaXAntic reuses CodMueble to carry the bien number of
     * each row.
     */
    private int CodMueble;
    private String ObservacionMueble;

    /**
     * For predios this holds the group_concat of all matriculas, separated by spaces. For example,
     * two rows "A1" and "B2" arrive as "A1 B2". AvaluoMatriculas instead fills one record per
     * matricula.
     */
    private String Matricula;

    /**
     * Seguimiento keys. NumeroBienSeguimiento is a String here but is bound as the second
     * parameter of ConsullInfAvaluoEntrega and passed to SP_Bien.
     */
    private int CodSeguimiento;
    private String NumeroBienSeguimiento;
    private String Direccion;
    private String Distacia;
    private String Barrio;

    /**
     * Key and address of a Temp_TipoBien row, filled only by the twelve-argument constructor.
     */
    private String LlaveTB;
    private String DireccionTB;
    
    /**
     * Address type read from the seguimiento. All five non-default constructors except the
     * three-argument one assign it.
     */
    private String TipoDireccion;
    
    /**
     * The Tempo fields mirror a Temp_TipoBien row's department, city and tipo de avaluo, as codes
     * and names. They are kept apart from the seguimiento location fields above.
     */
    private String fk_cod_deptoTempo;
    private String nombreDeptoTempo;
    private String fk_cod_ciudadTempo;
    private String nombreCiudadTempo;
    
    private String fk_tipo_avalTempo;
    private String nombreTipoAvalTempo;
    
    /**
     * Only reachable through getPraRadica and setPraRadica; nothing in this class reads or writes
     * it otherwise.
     */
    private int PraRadica;

    /**
     * The accessors below only read or write their field. Query methods further down read
     * CodAvaluo, CodTipAvaluo, CodTipBien, NumeroBienSeguimiento and the bien fields as inputs, so
     * set those before calling them.
     */
    public int getCodTipAvaluo() {
        return CodTipAvaluo;
    }

    public void setCodTipAvaluo(int CodTipAvaluo) {
        this.CodTipAvaluo = CodTipAvaluo;
    }

    public String getNomTipAvaluo() {
        return NomTipAvaluo;
    }

    public void setNomTipAvaluo(String NomTipAvaluo) {
        this.NomTipAvaluo = NomTipAvaluo;
    }

    public String getDescripTipAvaluo() {
        return DescripTipAvaluo;
    }

    public void setDescripTipAvaluo(String DescripTipAvaluo) {
        this.DescripTipAvaluo = DescripTipAvaluo;
    }

    public String getCiudad() {
        return Ciudad;
    }

    public void setCiudad(String Ciudad) {
        this.Ciudad = Ciudad;
    }

    public String getFk_codDeptoSoli() {
        return fk_codDeptoSoli;
    }

    public void setFk_codDeptoSoli(String fk_codDeptoSoli) {
        this.fk_codDeptoSoli = fk_codDeptoSoli;
    }

    public String getNombreDeptoSoli() {
        return nombreDeptoSoli;
    }

    public void setNombreDeptoSoli(String nombreDeptoSoli) {
        this.nombreDeptoSoli = nombreDeptoSoli;
    }

    public String getFk_codCiudadSoli() {
        return fk_codCiudadSoli;
    }

    public void setFk_codCiudadSoli(String fk_codCiudadSoli) {
        this.fk_codCiudadSoli = fk_codCiudadSoli;
    }
   
    public String getCiudadSolic() {
        return CiudadSolic;
    }

    public void setCiudadSolic(String CiudadSolic) {
        this.CiudadSolic = CiudadSolic;
    }

    public int getFkCodAvalPre() {
        return FkCodAvalPre;
    }

    public void setFkCodAvalPre(int FkCodAval) {
        this.FkCodAvalPre = FkCodAval;
    }

    public int getCodTipPredio() {
        return CodTipPredio;
    }

    public void setCodTipPredio(int CodTipPredio) {
        this.CodTipPredio = CodTipPredio;
    }

    public int getCodTipMaquin() {
        return CodTipMaquin;
    }

    public void setCodTipMaquin(int CodTipMaquin) {
        this.CodTipMaquin = CodTipMaquin;
    }

    public String getNombreTipPredio() {
        return NombreTipPredio;
    }

    public void setNombreTipPredio(String NombreTipPredio) {
        this.NombreTipPredio = NombreTipPredio;
    }

    public String getNombreTipMaquinaria() {
        return NombreTipMaquinaria;
    }

    public void setNombreTipMaquinaria(String NombreTipMaquinaria) {
        this.NombreTipMaquinaria = NombreTipMaquinaria;
    }

    public int getCodTipBien() {
        return CodTipBien;
    }

    public void setCodTipBien(int CodTipBien) {
        this.CodTipBien = CodTipBien;
    }

    public String getNombreTipBien() {
        return NombreTipBien;
    }

    public void setNombreTipBien(String NombreTipBien) {
        this.NombreTipBien = NombreTipBien;
    }

    public int getCodPredio() {
        return CodPredio;
    }

    public void setCodPredio(int CodPredio) {
        this.CodPredio = CodPredio;
    }

    public String getAreaTerreno() {
        return AreaTerreno;
    }

    public void setAreaTerreno(String AreaTerreno) {
        this.AreaTerreno = AreaTerreno;
    }

    public Integer getValorMetroTerreno() {
        return ValorMetroTerreno;
    }

    public void setValorMetroTerreno(Integer ValorMetroTerreno) {
        this.ValorMetroTerreno = ValorMetroTerreno;
    }

    public int getCodMaquinaria() {
        return CodMaquinaria;
    }

    public void setCodMaquinaria(int CodMaquinaria) {
        this.CodMaquinaria = CodMaquinaria;
    }

    public String getMarcaMaquinaria() {
        return MarcaMaquinaria;
    }

    public void setMarcaMaquinaria(String MarcaMaquinaria) {
        this.MarcaMaquinaria = MarcaMaquinaria;
    }

    public String getModeloMaquinaria() {
        return ModeloMaquinaria;
    }

    public void setModeloMaquinaria(String ModeloMaquinaria) {
        this.ModeloMaquinaria = ModeloMaquinaria;
    }

    public String getSerieMaquinaria() {
        return SerieMaquinaria;
    }

    public void setSerieMaquinaria(String SerieMaquinaria) {
        this.SerieMaquinaria = SerieMaquinaria;
    }

    public String getObservacionMaquinaria() {
        return ObservacionMaquinaria;
    }

    public void setObservacionMaquinaria(String ObservacionMaquinaria) {
        this.ObservacionMaquinaria = ObservacionMaquinaria;
    }

    public int getCodMueble() {
        return CodMueble;
    }

    public void setCodMueble(int CodMueble) {
        this.CodMueble = CodMueble;
    }

    public String getObservacionMueble() {
        return ObservacionMueble;
    }

    public void setObservacionMueble(String ObservacionMueble) {
        this.ObservacionMueble = ObservacionMueble;
    }

    public String getMatricula() {
        return Matricula;
    }

    public void setMatricula(String Matricula) {
        this.Matricula = Matricula;
    }

    public int getCodSeguimiento() {
        return CodSeguimiento;
    }

    public void setCodSeguimiento(int CodSeguimiento) {
        this.CodSeguimiento = CodSeguimiento;
    }

    public String getNumeroBienSeguimiento() {
        return NumeroBienSeguimiento;
    }

    public void setNumeroBienSeguimiento(String NumeroBienSeguimiento) {
        this.NumeroBienSeguimiento = NumeroBienSeguimiento;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String Direccion) {
        this.Direccion = Direccion;
    }

    public String getDistacia() {
        return Distacia;
    }

    public void setDistacia(String Distacia) {
        this.Distacia = Distacia;
    }

    public String getBarrio() {
        return Barrio;
    }

    public void setBarrio(String Barrio) {
        this.Barrio = Barrio;
    }

    public int getCodAvaluo() {
        return CodAvaluo;
    }

    public void setCodAvaluo(int CodAvaluo) {
        this.CodAvaluo = CodAvaluo;
    }

    public String getFechaSolicitud() {
        return FechaSolicitud;
    }

    public void setFechaSolicitud(String FechaSolicitud) {
        this.FechaSolicitud = FechaSolicitud;
    }

    public String getFechaRadicacion() {
        return FechaRadicacion;
    }

    public void setFechaRadicacion(String FechaRadicacion) {
        this.FechaRadicacion = FechaRadicacion;
    }

    public String getObservacionAvaluo() {
        return ObservacionAvaluo;
    }

    public void setObservacionAvaluo(String ObservacionAvaluo) {
        this.ObservacionAvaluo = ObservacionAvaluo;
    }

    public String getEstadoAval() {
        return EstadoAval;
    }

    public void setEstadoAval(String EstadoAval) {
        this.EstadoAval = EstadoAval;
    }

    public String getProductoEnt() {
        return ProductoEnt;
    }

    public void setProductoEnt(String ProductoEnt) {
        this.ProductoEnt = ProductoEnt;
    }

    public String getFk_codDepto() {
        return fk_codDepto;
    }

    public void setFk_codDepto(String fk_codDepto) {
        this.fk_codDepto = fk_codDepto;
    }

    public String getNombreDepto() {
        return nombreDepto;
    }

    public void setNombreDepto(String nombreDepto) {
        this.nombreDepto = nombreDepto;
    }

    public String getFk_codCiudad() {
        return fk_codCiudad;
    }

    public void setFk_codCiudad(String fk_codCiudad) {
        this.fk_codCiudad = fk_codCiudad;
    }

    public String getFecha_solicitud_predio() {
        return fecha_solicitud_predio;
    }

    public void setFecha_solicitud_predio(String fecha_solicitud_predio) {
        this.fecha_solicitud_predio = fecha_solicitud_predio;
    }

    public String getBarrio_predio() {
        return barrio_predio;
    }

    public void setBarrio_predio(String barrio_predio) {
        this.barrio_predio = barrio_predio;
    }

    public String getMatricula_predio() {
        return matricula_predio;
    }

    public void setMatricula_predio(String matricula_predio) {
        this.matricula_predio = matricula_predio;
    }

    public String getLlaveTB() {
        return LlaveTB;
    }

    public void setLlaveTB(String LlaveTB) {
        this.LlaveTB = LlaveTB;
    }

    public String getDireccionTB() {
        return DireccionTB;
    }

    public void setDireccionTB(String DireccionTB) {
        this.DireccionTB = DireccionTB;
    }
    
    public String getTipoDireccion() {
        return TipoDireccion;
    }
    
      public void setTipoDireccion(String TipoDireccion) {
        this.TipoDireccion = TipoDireccion;
    }
    
     public int getPraRadica() {
        return PraRadica;
    }
    
    public void setPraRadica(int PraRadica) {
        this.PraRadica = PraRadica;
    }

    public String getFk_cod_deptoTempo() {
        return fk_cod_deptoTempo;
    }

    public void setFk_cod_deptoTempo(String fk_cod_deptoTempo) {
        this.fk_cod_deptoTempo = fk_cod_deptoTempo;
    }

    public String getNombreDeptoTempo() {
        return nombreDeptoTempo;
    }

    public void setNombreDeptoTempo(String nombreDeptoTempo) {
        this.nombreDeptoTempo = nombreDeptoTempo;
    }

    public String getFk_cod_ciudadTempo() {
        return fk_cod_ciudadTempo;
    }

    public void setFk_cod_ciudadTempo(String fk_cod_ciudadTempo) {
        this.fk_cod_ciudadTempo = fk_cod_ciudadTempo;
    }

    public String getNombreCiudadTempo() {
        return nombreCiudadTempo;
    }

    public void setNombreCiudadTempo(String nombreCiudadTempo) {
        this.nombreCiudadTempo = nombreCiudadTempo;
    }

    public String getFk_tipo_avalTempo() {
        return fk_tipo_avalTempo;
    }

    public void setFk_tipo_avalTempo(String fk_tipo_avalTempo) {
        this.fk_tipo_avalTempo = fk_tipo_avalTempo;
    }

    public String getNombreTipoAvalTempo() {
        return nombreTipoAvalTempo;
    }

    public void setNombreTipoAvalTempo(String nombreTipoAvalTempo) {
        this.nombreTipoAvalTempo = nombreTipoAvalTempo;
    }

    /**
     * Builds a predio record. Department code and name come before the city code and name here,
     * unlike the mueble constructor. Matricula receives the concatenated matricula text and Fec
     * goes to fecha_solicitud_predio, not FechaSolicitud.
     */
    public LogAvaluo(int cod_seguim, String num_bien_seguim, int CodAva, int CodPred, int fkCodTipoAval,
            String nombreTipoAval, int codTipoPredio, String NomTipPredio,
            String areTerreno, int valorAreaTerreno, String Direccion, String tipoDirecc, String Barrio, String Matricula,
            String fk_cod_depto, String nombreDepto, String fk_codCiu, String nombreCiu, String Fec) {
        this.CodSeguimiento = cod_seguim;
        this.NumeroBienSeguimiento = num_bien_seguim;
        this.CodAvaluo = CodAva;
        this.CodPredio = CodPred;
        this.CodTipAvaluo = fkCodTipoAval;
        this.NomTipAvaluo = nombreTipoAval;
        this.Matricula = Matricula;
        this.CodTipPredio = codTipoPredio;
        this.NombreTipPredio = NomTipPredio;
        this.AreaTerreno = areTerreno;
        // Autoboxes the int argument into the Integer field, so this path never leaves
        // ValorMetroTerreno null.
        this.ValorMetroTerreno = valorAreaTerreno;
        this.TipoDireccion=tipoDirecc;
        this.Direccion = Direccion;
        this.Barrio = Barrio;
        this.fk_codCiudad=fk_codCiu;
        this.Ciudad=nombreCiu;
        this.fk_codDepto=fk_cod_depto;
        this.nombreDepto=nombreDepto;
        
        // Predio records keep the request date in fecha_solicitud_predio. Code that reads
        // getFechaSolicitud on them gets null.
        this.fecha_solicitud_predio=Fec;
    }

    /**
     * Builds a maquinaria record with both the maquinaria type (code and Parametro label) and the
     * avaluo type. Location arguments run department first, then city, like the predio
     * constructor.
     */
    public LogAvaluo(int cod_seguim, String num_bien_seguim, int CodAva, int cod_maqu,int codTipMaquin, String nombreTipMaquin, int fkCodTipoAval,
            String nombreTipoAval, String SerMaquin, String MarMaquin, String modelo, String observacion,
            String tipoDireccion, String Direccion, String Barrio, String fk_cod_depto, String nombreDepto,
            String fk_codCiu, String nombreCiu, String Fec) {
        this.CodSeguimiento = cod_seguim;
        this.NumeroBienSeguimiento = num_bien_seguim;
        this.CodAvaluo = CodAva;
        this.CodMaquinaria = cod_maqu;
        this.CodTipMaquin=codTipMaquin;
        this.NombreTipMaquinaria=nombreTipMaquin;
        this.CodTipAvaluo = fkCodTipoAval;
        this.NomTipAvaluo = nombreTipoAval;
        this.SerieMaquinaria = SerMaquin;
        this.MarcaMaquinaria = MarMaquin;
        this.ModeloMaquinaria = modelo;
        this.ObservacionMaquinaria = observacion;
        this.fk_codCiudad=fk_codCiu;
        this.Ciudad=nombreCiu;
        this.fk_codDepto=fk_cod_depto;
        this.nombreDepto=nombreDepto;
        this.TipoDireccion=tipoDireccion;
        this.Direccion = Direccion;
        this.Barrio = Barrio;
        // Maquinaria and mueble records keep the request date in FechaSolicitud.
        this.FechaSolicitud = Fec;
    }

    /**
     * Builds a mueble record. The city code and name come before the department code and name, the
     * reverse of the predio and maquinaria constructors. Callers must keep that order, as
     * getConsultarAllEnser and getConsultarEnserPreRad do.
     */
    public LogAvaluo(int cod_seguim, String num_bien_seguim, int CodAva, int cod_mueble, int fkCodTipoAval,
            String nombreTipoAval, String ObsEnser, 
            String tipoDireccion, String Direccion, String Barrio, String fk_codCiu, String nombreCiu,
            String fk_cod_depto, String nombreDepto, String Fec) {
        this.CodSeguimiento = cod_seguim;
        this.NumeroBienSeguimiento = num_bien_seguim;
        this.CodAvaluo = CodAva;
        this.CodMueble = cod_mueble;
        this.CodTipAvaluo = fkCodTipoAval;
        this.NomTipAvaluo = nombreTipoAval;
        this.ObservacionMueble = ObsEnser;
        this.fk_codCiudad=fk_codCiu;
        this.Ciudad=nombreCiu;
        this.fk_codDepto=fk_cod_depto;
        this.nombreDepto=nombreDepto;
        this.TipoDireccion=tipoDireccion;
        this.Direccion = Direccion;
        this.Barrio = Barrio;
        this.FechaSolicitud = Fec;
    }

    /**
     * Minimal avaluo record used by getConsultarAvaluo. The date argument lands in FechaRadicacion
     * even though that caller passes Fecha_Solicitud.
     */
    public LogAvaluo(int CodAva, String Fecha, String Ciudad) {
        this.CodAvaluo = CodAva;
        this.FechaRadicacion = Fecha;
        this.Ciudad = Ciudad;
    }
    
    /**
     * Builds a record from one Temp_TipoBien row. It fills CodTipBien and NombreTipBien from the
     * Parametro detail, ObservacionMaquinaria from the row's observation, and the LlaveTB,
     * DireccionTB and Tempo location and type fields.
     */
    public LogAvaluo(int cod_tipo_bien, String nombre_tipo_bien, String observac_maquin, String llave_AvalTempo,
            String Tipo_Direcc_Tempo, String direc_AvalTempo, String fk_depto_AvalTempo, String nombredepto_AvalTemp,
            String fk_ciudad_AvalTempo, String nombreCiu_AvalTempo, String fk_tipo_AvalTempo,
            String nombreTipo_AvalTempo) {
        this.CodTipBien = cod_tipo_bien;
        this.NombreTipBien = nombre_tipo_bien;
        this.ObservacionMaquinaria = observac_maquin;
        this.LlaveTB = llave_AvalTempo;
        this.DireccionTB = direc_AvalTempo;
        this.TipoDireccion = Tipo_Direcc_Tempo;
        this.fk_cod_deptoTempo = fk_depto_AvalTempo;
        this.nombreDeptoTempo = nombredepto_AvalTemp;
        this.fk_cod_ciudadTempo = fk_ciudad_AvalTempo;
        this.nombreCiudadTempo = nombreCiu_AvalTempo;
        this.fk_tipo_avalTempo = fk_tipo_AvalTempo;
        this.nombreTipoAvalTempo = nombreTipo_AvalTempo;
    }
    
    

    /**
     * Returns one LogAvaluo per Tipo_Avaluo row, with only the code and name set. On an error the
     * rows added before it are still returned.
     */
    public ArrayList getTipAvaluo() {
        ArrayList CargaTipAvaluo = new ArrayList<>();
        try {
            Sente = "Select * from Tipo_Avaluo ";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAvaluo Ava = new LogAvaluo();
                // The code is read as text and parsed. A value such as "7" becomes 7, while a
                // non-numeric value throws NumberFormatException, which is caught below and stops
                // the loop.
                Ava.setCodTipAvaluo(Integer.parseInt(Dat.getString("Cod_TipAvaluo")));
                Ava.setNomTipAvaluo(Dat.getString("Nombre_TipAvaluo"));
                CargaTipAvaluo.add(Ava);
            }
        } catch (SQLException | NumberFormatException err) {
            // The error is only printed, so callers cannot tell an empty table apart from a failed
            // query.
            System.err.println(" CLASE : " + this.getClass() + ".getTipAvaluo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipAvaluo;
    }

    /**
     * Loads every predio with its seguimiento, location, avaluo and tipo de avaluo, one record per
     * Cod_Predio. The inner joins drop any predio that lacks a matricula, a Parametro type, a
     * seguimiento, a city, a department, an avaluo or a tipo.
     */
    public ArrayList getConsultarAllPredios() {
        ArrayList<LogAvaluo> CargaPredio = new ArrayList<>();
        try {
            // group_concat joins a predio's matriculas with single spaces, and group by
            // P.Cod_Predio collapses the matricula rows into one. A predio with three matriculas
            // yields one row, not three.
            Sente = "Select P.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.Direccion,S.TipoDireccion,P.Barrio,T.*,M.*,A.*,A.Fecha_Solicitud, group_concat(M.Matricula separator ' ' ) as Matriculas,\n" +
"S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad,PAR.Resultado_Parametro as Nombre_TipPredio from Predio P                    \n" +
"inner join Predio_Matricula M on M.FK_Cod_Predio=P.Cod_Predio\n" +
"inner join Parametro  PAR on PAR.Cod_Parametro = P.TipoPredio  \n" +
"inner join Seguimiento S on P.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
"inner join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"inner join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
"inner join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
"inner join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo group by P.Cod_Predio;";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                int setCodSeguim = Dat.getInt("Cod_Seguimiento");
                String setNumBienSegui = Dat.getString("Numero_Bien_Seguimiento");
                int setFkCodAvalPre = Dat.getInt("Cod_Avaluo");
                int setCodPredio = Dat.getInt("Cod_Predio");
                int fkCodTipAvaluo = Dat.getInt("Cod_TipAvaluo");
                String nombreTipAvaluo = Dat.getString("Nombre_TipAvaluo");
                // Takes the aliased concatenation rather than the single Matricula column, so the
                // record holds every matricula of the predio.
                String setMatricula = Dat.getString("Matriculas");
                // The Parametro code of the predio type is not read here, so every record from
                // this method has CodTipPredio 0; only the label is kept.
                int setCodTipPredio = 0;
                String setNombreTipPredio = Dat.getString("Nombre_TipPredio");
                String setDireccion = Dat.getString("Direccion");
                String setTipoDirecc = Dat.getString("TipoDireccion");
                String setBarrio = Dat.getString("Barrio");
                String setFk_codCiudad = Dat.getString("Cod_Ciudad");
                String setCiudad = Dat.getString("Nombre_Ciudad");
                String setFk_codDepto = Dat.getString("Cod_Departamento");
                String setNombreDepto = Dat.getString("Nombre_Departamento");
                // The request date is read by the qualified label A.Fecha_Solicitud, whereas the
                // other loaders use the bare column name.
                String setFechaSolicitud = Dat.getString("A.Fecha_Solicitud");
                // Area is passed as an empty string and the value per metre as 0, so these records
                // never carry terrain figures.
                CargaPredio.add(new LogAvaluo(
                        setCodSeguim,
                        setNumBienSegui,
                        setFkCodAvalPre,
                        setCodPredio,
                        fkCodTipAvaluo,
                        nombreTipAvaluo,
                        setCodTipPredio,
                        setNombreTipPredio,
                        "",0,
                        setDireccion,
                        setTipoDirecc,
                        setBarrio, 
                        setMatricula,
                        setFk_codDepto,
                        setNombreDepto,
                        setFk_codCiudad,
                        setCiudad,
                        setFechaSolicitud));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPredio;
    }

    /**
     * Loads every maquinaria with its seguimiento, location, avaluo and both type labels. Because
     * every join is a left join, a maquinaria without a seguimiento still appears; JDBC gives 0
     * for its null int columns and null for its text columns.
     */
    public ArrayList getConsultarAllMaquinaria() {
        ArrayList<LogAvaluo> CargaMaquin = new ArrayList<>();
        try {
            // Reads TipoDireccion from the seguimiento but no Barrio column. The Barrio passed to
            // each record therefore comes from this instance's own field, not from the row.
            Sente = "Select M.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.TipoDireccion,S.Direccion,T.*,A.Cod_Avaluo,A.Fecha_Solicitud,\n" +
"S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad,ParMaquin.Resultado_Parametro TipoMaquin_label from Maquinaria M \n" +
"left join Seguimiento S on M.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
"left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
"left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
"left join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo \n" +
"left join Parametro ParMaquin on ParMaquin.Cod_Parametro = M.TipoMaquinaria";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                // Row values are staged in this instance's fields and read back for the
                // constructor. The instance is left holding the last row's values after the loop,
                // and any earlier field values are overwritten.
                this.setCodSeguimiento(Dat.getInt("Cod_Seguimiento"));
                this.setNumeroBienSeguimiento(Dat.getString("Numero_Bien_Seguimiento"));
                this.setCodAvaluo(Dat.getInt("Cod_Avaluo"));
                this.setCodMaquinaria(Dat.getInt("Cod_Maquinaria"));
                // Raw Parametro code of the maquinaria type, paired below with its label from the
                // ParMaquin join.
                int setCodTipMaquin = Dat.getInt("TipoMaquinaria");
                String setNombreTipMaquin = Dat.getString("TipoMaquin_label");
                int fkCodTipAvaluo = Dat.getInt("Cod_TipAvaluo");
                String nombreTipAvaluo = Dat.getString("Nombre_TipAvaluo");
                this.setSerieMaquinaria(Dat.getString("Serie_Maquinaria"));
                this.setMarcaMaquinaria(Dat.getString("Marca_Maquinaria"));
                this.setModeloMaquinaria(Dat.getString("Modelo_Maquinaria"));
                this.setObservacionMaquinaria(Dat.getString("Observacion_maquinaria"));
                this.setDireccion(Dat.getString("Direccion"));
                this.setTipoDireccion(Dat.getString("TipoDireccion"));
                this.setFechaSolicitud(Dat.getString("Fecha_Solicitud"));
                this.setFk_codCiudad(Dat.getString("Cod_Ciudad"));
                this.setCiudad(Dat.getString("Nombre_Ciudad"));
                this.setFk_codDepto(Dat.getString("Cod_Departamento"));
                this.setNombreDepto(Dat.getString("Nombre_Departamento"));
                // Argument order matches the maquinaria constructor: department before city, and
                // this.getBarrio() supplies the barrio that the query does not read.
                CargaMaquin.add(new LogAvaluo(
                        this.getCodSeguimiento(),
                        this.getNumeroBienSeguimiento(),
                        this.getCodAvaluo(),
                        this.getCodMaquinaria(),
                        setCodTipMaquin,
                        setNombreTipMaquin,
                        fkCodTipAvaluo,
                        nombreTipAvaluo,
                        this.getSerieMaquinaria(),
                        this.getMarcaMaquinaria(),
                        this.getModeloMaquinaria(),
                        this.getObservacionMaquinaria(),
                        this.getTipoDireccion(),
                        this.getDireccion(),
                        this.getBarrio(),
                        this.getFk_codDepto(),
                        this.getNombreDepto(),
                        this.getFk_codCiudad(),
                        this.getCiudad(),
                        this.getFechaSolicitud()));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaMaquin;
    }

    /**
     * Loads every mueble with its seguimiento, location, avaluo and tipo. Inner joins drop any
     * mueble missing one of them, and there is no grouping, so each matching Mueble row yields one
     * record.
     */
    public ArrayList getConsultarAllEnser() {
        ArrayList<LogAvaluo> CargaEnser = new ArrayList<>();
        try {
            // Like the maquinaria loader, the query does not select a Barrio column, so the barrio
            // passed on comes from this instance's field.
            Sente = "Select E.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.TipoDireccion,S.Direccion,T.*,A.Cod_Avaluo,A.Fecha_Solicitud, \n" +
"S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad from Mueble E\n" +
"inner join Seguimiento S on E.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
"inner join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"inner join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
"inner join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
"inner join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                this.setCodSeguimiento(Dat.getInt("Cod_Seguimiento"));
                this.setNumeroBienSeguimiento(Dat.getString("Numero_Bien_Seguimiento"));
                this.setCodAvaluo(Dat.getInt("Cod_Avaluo"));
                this.setCodMueble(Dat.getInt("Cod_Mueble"));
                int fkCodTipAvaluo = Dat.getInt("Cod_TipAvaluo");
                String nombreTipAvaluo = Dat.getString("Nombre_TipAvaluo");
                this.setObservacionMueble(Dat.getString("Observacion_Mueble"));
                this.setDireccion(Dat.getString("Direccion"));
                this.setTipoDireccion(Dat.getString("TipoDireccion"));
                this.setFechaSolicitud(Dat.getString("Fecha_Solicitud"));
                // The labels here are written Cod_ciudad and Nombre_ciudad, while the SQL says
                // Cod_Ciudad and Nombre_Ciudad.
                this.setFk_codCiudad(Dat.getString("Cod_ciudad"));
                this.setCiudad(Dat.getString("Nombre_ciudad"));
                this.setFk_codDepto(Dat.getString("Cod_Departamento"));
                this.setNombreDepto(Dat.getString("Nombre_Departamento"));
                // City arguments come before department arguments, matching the mueble
                // constructor's parameter order.
                CargaEnser.add(new LogAvaluo(
                        this.getCodSeguimiento(),
                        this.getNumeroBienSeguimiento(),
                        this.getCodAvaluo(),
                        this.getCodMueble(),
                        fkCodTipAvaluo,
                        nombreTipAvaluo,
                        this.getObservacionMueble(),
                        this.getTipoDireccion(),
                        this.getDireccion(),
                        this.getBarrio(),
                        this.getFk_codCiudad(),
                        this.getCiudad(),
                        this.getFk_codDepto(),
                        this.getNombreDepto(),
                        this.getFechaSolicitud()));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaEnser;
    }

    /**
     * Returns at most the rows for one avaluo code. This method binds the code as a parameter of a
     * PreparedStatement rather than appending it to the SQL text.
     */
    public ArrayList getConsultarAvaluo(int CodAva) {
        ArrayList<LogAvaluo> CargaAvaluo = new ArrayList<>();
        try {
            Sente = "Select A.Cod_Avaluo,A.Fecha_Solicitud,C.Nombre_Ciudad from Avaluo A left join Ciudad C on C.Cod_Ciudad=A.FK_Cod_Ciudad where A.Cod_Avaluo=?";
            // Uses the static Conexion_2.ConectarArchivos() connection instead of this instance's
            // Cn, so it does not share Cn's path.
            PreparedStatement Ps = Conexion_2.ConectarArchivos().prepareStatement(Sente);
            Ps.setInt(1, CodAva);
            // A left join to Ciudad keeps the avaluo even when it has no city; Nombre_Ciudad is
            // then null.
            Dat = Ps.executeQuery();
            while (Dat.next()) {
                this.setCodAvaluo(Dat.getInt("Cod_Avaluo"));
                this.setFechaSolicitud(Dat.getString("Fecha_Solicitud"));
                this.setCiudad(Dat.getString("Nombre_Ciudad"));
                // The request date goes through the three-argument constructor, which stores it as
                // FechaRadicacion on the new record.
                CargaAvaluo.add(new LogAvaluo(
                        this.getCodAvaluo(),
                        this.getFechaSolicitud(),
                        this.getCiudad()));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAvaluo;
    }
    
    /**
     * Returns a ResultSet of address, location, analyst, follow-up employee with email addresses,
     * and appointment date for one avaluo.
     */
    public ResultSet getConsultarAvaluoSeguim(int CodAva){
        try {
           // The WHERE conditions on SE keep only assignments with Estado_AsignaA = 1 and
           // Tipo_Proceso 'S'. An avaluo with no such assignment yields no rows despite the left
           // joins.
           Sente=" select S.Direccion,\n"
                   + "concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad) Ubicacion,\n"
                   + "concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) Analista,\n"
                   + "concat(ES.Nombre_Empleados,' ',ES.Apellido_Empleados) Respon_Segumie,\n"
                   + "ES.Correo_Personal_Empleados, ES.Correo_Corporativo_Empleados,\n"
                   + "ifnull(Cit.Fecha_Cita,'No ha sido agendada') Fecha_Cita \n"
                   + "from Avaluo A\n"
                   + "left join Seguimiento S on S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                   + "left join Seguimiento_Empleados SE on SE.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                   + "left join Empleados ES on ES.Cod_Empleados = SE.FK_Cod_Empleados\n"
                   + "left join Ciudad C on S.FK_Cod_Ciudad=C.Cod_Ciudad \n"
                   + "left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento\n"
                   + "left join Empleados E on E.Cod_Empleados = A.FK_Cod_Empleados\n"
                   + "left join Cita Cit on Cit.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                   + " where A.Cod_Avaluo = "+CodAva+" and SE.Estado_AsignaA = 1 and SE.Tipo_Proceso='S'";
            // When no Cita row exists, ifnull puts 'No ha sido agendada' in Fecha_Cita instead of
            // null.
            Dat = Cn.ConsulSQL(Sente);
        } catch (Exception err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return Dat;
    }
    
    
    
    
     /**
      * Loads the latest predio either by pre-radication code (proceso 1) or by avaluo code
      * (proceso 2). Each SQL ends with order by Fecha_Solicitud desc limit 1, so the list has at
      * most one record.
      */
     public ArrayList getConsultarPredioPreRad(int CodPR,int proceso) {
        ArrayList<LogAvaluo> CargaPredio = new ArrayList<>();
        try {
            // Only 1 and 2 assign Sente. Any other proceso value runs the SQL text left in Sente
            // by the previous call on this instance.
            if (proceso==1) {
            // Proceso 1 filters on Preradica_Avaluo.FK_CodPreRadica. The WHERE on PA keeps only
            // avaluos linked to that pre-radication, despite the left join.
            Sente = "Select P.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.Direccion,S.TipoDireccion,P.Barrio,T.*,group_concat(M.Matricula separator ' ' ) as Matriculas,A.*,A.Fecha_Solicitud,PA.*,\n" +
"S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad,ParPre.Resultado_Parametro TipoPredio_label  from Predio P \n" +
"left join Predio_Matricula M on M.FK_Cod_Predio=P.Cod_Predio \n" +
"left join Seguimiento S on P.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
"left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
"left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
"left join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo \n" +
"left join Parametro ParPre on ParPre.Cod_Parametro = P.TipoPredio  \n" +
"left join Preradica_Avaluo PA on A.Cod_Avaluo=PA.FK_Cod_Avaluo \n" +
" where PA.FK_CodPreRadica="+CodPR+" group by P.Cod_Predio order by A.Fecha_Solicitud desc limit 1;";
            }else if (proceso==2) {
              // Proceso 2 selects named columns instead of P.* and filters on A.Cod_Avaluo. It
              // still yields the TipoPredio and TipoPredio_label columns the shared reader below
              // needs.
              Sente = "Select S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.Direccion,S.TipoDireccion,P.Cod_Predio,A.Cod_Avaluo, T.Cod_TipAvaluo,T.Nombre_TipAvaluo,group_concat(M.Matricula separator ' ' ) as Matriculas,\n" +
"P.TipoPredio, ParPre.Resultado_Parametro TipoPredio_label,\n" +
"S.FK_Cod_Ciudad,S.Direccion,P.Barrio,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad,A.Fecha_Solicitud from Predio P \n" +
"left join Predio_Matricula M on M.FK_Cod_Predio=P.Cod_Predio \n" +
"left join Seguimiento S on P.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
"left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
"left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
"left join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo \n" +
"left join Parametro ParPre on ParPre.Cod_Parametro = P.TipoPredio  \n" +
"left join Preradica_Avaluo PA on A.Cod_Avaluo=PA.FK_Cod_Avaluo \n" +
" where A.Cod_Avaluo="+CodPR+" group by P.Cod_Predio order by A.Fecha_Solicitud desc limit 1;";
            }
            // Both branches produce the same column labels, so one loop reads either result.
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                int setCodSeguim = Dat.getInt("Cod_Seguimiento");
                String setNumBienSegui = Dat.getString("Numero_Bien_Seguimiento");
                int setFkCodAvalPre = Dat.getInt("Cod_Avaluo");
                int setCodPredio = Dat.getInt("Cod_Predio");
                int fkCodTipAvaluo = Dat.getInt("Cod_TipAvaluo");
                String nombreTipAvaluo = Dat.getString("Nombre_TipAvaluo");
                String setMatricula = Dat.getString("Matriculas");
                // Unlike getConsultarAllPredios, this loader keeps the Parametro code of the
                // predio type as well as its label.
                int setCodTipPredio = Dat.getInt("TipoPredio");
                String setNombreTipPredio = Dat.getString("TipoPredio_label");
                String setDireccion = Dat.getString("Direccion");
                String setTipoDirecc = Dat.getString("TipoDireccion");
                String setBarrio = Dat.getString("Barrio");
                String setFk_codCiudad = Dat.getString("Cod_Ciudad");
                String setCiudad = Dat.getString("Nombre_Ciudad");
                String setFk_codDepto = Dat.getString("Cod_Departamento");
                String setNombreDepto = Dat.getString("Nombre_Departamento");
                String setFechaSol = Dat.getString("Fecha_Solicitud");
                // Area and value per metre are again sent as "" and 0. The date goes into
                // fecha_solicitud_predio through the predio constructor.
                CargaPredio.add(new LogAvaluo(
                        setCodSeguim,
                        setNumBienSegui,
                        setFkCodAvalPre,
                        setCodPredio,
                        fkCodTipAvaluo,
                        nombreTipAvaluo,
                        setCodTipPredio,
                        setNombreTipPredio,
                        "",0,
                        setDireccion,
                        setTipoDirecc,
                        setBarrio, 
                        setMatricula,
                        setFk_codDepto,
                        setNombreDepto,
                        setFk_codCiudad,
                        setCiudad,setFechaSol));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPredio;
    }
    
    
    /**
     * Same proceso rule as the predio version: 1 filters by pre-radication code, 2 by avaluo code,
     * and limit 1 returns only the maquinaria from the most recent request.
     */
    public ArrayList getConsultarMaquinariaPreRad(int CodPR,int proceso) {
        ArrayList<LogAvaluo> CargaMaquin = new ArrayList<>();
        try {
            // Proceso 1 reaches the pre-radication through the Preradica_Avaluo join. Proceso 2
            // omits that join because it filters on the avaluo directly.
            if (proceso==1) {
            Sente = "Select M.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.Direccion,S.TipoDireccion,T.*,A.Cod_Avaluo,A.Fecha_Solicitud,\n" +
"S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad,ParMaquin.Resultado_Parametro TipoMaquin_label from Maquinaria M \n" +
"left join Seguimiento S on M.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
"left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento\n" +
"left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
"left join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo\n" +
"left join Parametro ParMaquin on ParMaquin.Cod_Parametro = M.TipoMaquinaria \n" +
"left join Preradica_Avaluo PA on A.Cod_Avaluo=PA.FK_Cod_Avaluo \n" +
" where PA.FK_CodPreRadica="+CodPR+" group by M.Cod_Maquinaria order by A.Fecha_Solicitud desc limit 1";
            }else if(proceso==2){
                Sente="Select M.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.Direccion,S.TipoDireccion,T.*,A.Cod_Avaluo,A.Fecha_Solicitud,\n" +
                    "S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad,ParMaquin.Resultado_Parametro TipoMaquin_label from Maquinaria M \n" +
                    "left join Seguimiento S on M.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
                    "left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
                    "left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento\n" +
                    "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
                    "left join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo \n" +
                    "left join Parametro ParMaquin on ParMaquin.Cod_Parametro = M.TipoMaquinaria \n" +
                    "where A.Cod_Avaluo="+CodPR+"  group by M.Cod_Maquinaria order by A.Fecha_Solicitud desc limit 1";
            }
            // Any proceso other than 1 or 2 leaves Sente unchanged and reruns the previous query
            // text.
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                int setCodSeguim = Dat.getInt("Cod_Seguimiento");
                String setNumBienSegui = Dat.getString("Numero_Bien_Seguimiento");
                // Values are staged in this instance's fields as in getConsultarAllMaquinaria.
                // TipoDireccion is kept in a local variable instead.
                this.setCodAvaluo(Dat.getInt("Cod_Avaluo"));
                this.setCodMaquinaria(Dat.getInt("Cod_Maquinaria"));
                int fkCodTipAvaluo = Dat.getInt("Cod_TipAvaluo");
                String nombreTipAvaluo = Dat.getString("Nombre_TipAvaluo");
                int setCodTipMaquin = Dat.getInt("TipoMaquinaria");
                String setNombreTipMaquin = Dat.getString("TipoMaquin_label");
                this.setSerieMaquinaria(Dat.getString("Serie_Maquinaria"));
                this.setMarcaMaquinaria(Dat.getString("Marca_Maquinaria"));
                this.setModeloMaquinaria(Dat.getString("Modelo_Maquinaria"));
                this.setObservacionMaquinaria(Dat.getString("Observacion_maquinaria"));
                this.setDireccion(Dat.getString("Direccion"));
                String setTipoDirecc = Dat.getString("TipoDireccion");
                this.setFechaSolicitud(Dat.getString("Fecha_Solicitud"));
                this.setFk_codCiudad(Dat.getString("Cod_Ciudad"));
                this.setCiudad(Dat.getString("Nombre_Ciudad"));
                this.setFk_codDepto(Dat.getString("Cod_Departamento"));
                this.setNombreDepto(Dat.getString("Nombre_Departamento"));
                // Barrio again comes from this instance's field, since neither query selects it.
                CargaMaquin.add(new LogAvaluo(
                        setCodSeguim,
                        setNumBienSegui,
                        this.getCodAvaluo(),
                        this.getCodMaquinaria(),
                        setCodTipMaquin,
                        setNombreTipMaquin,
                        fkCodTipAvaluo,
                        nombreTipAvaluo,
                        this.getSerieMaquinaria(),
                        this.getMarcaMaquinaria(),
                        this.getModeloMaquinaria(),
                        this.getObservacionMaquinaria(),
                        setTipoDirecc,
                        this.getDireccion(),
                        this.getBarrio(),
                        this.getFk_codDepto(),
                        this.getNombreDepto(),
                        this.getFk_codCiudad(),
                        this.getCiudad(),
                        this.getFechaSolicitud()));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaMaquin;
    }
    
    /**
     * Mueble counterpart of the two PreRad loaders above, with the same proceso meaning and limit
     * 1. Inner joins drop any mueble missing a linked record.
     */
    public ArrayList getConsultarEnserPreRad(int CodPR,int proceso) {
        ArrayList<LogAvaluo> CargaEnser = new ArrayList<>();
        try {
            // Proceso 1 inner-joins Preradica_Avaluo and filters on FK_CodPreRadica.
            if (proceso==1) {
            Sente = "Select E.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.Direccion,S.TipoDireccion,T.*,A.Cod_Avaluo,A.Fecha_Solicitud,\n" +
" S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad from Mueble E \n" +
" inner join Seguimiento S on E.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
" inner join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
" inner join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
" inner join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
" inner join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo \n" +
" inner join Preradica_Avaluo PA on A.Cod_Avaluo=PA.FK_Cod_Avaluo" +
" where PA.FK_CodPreRadica="+CodPR+" group by E.Cod_Mueble order by A.Fecha_Solicitud desc limit 1";
            }else if(proceso==2){
                // Proceso 2 filters on the avaluo code directly and does not join
                // Preradica_Avaluo.
                Sente="Select E.*,S.Cod_Seguimiento,S.Numero_Bien_Seguimiento,S.Direccion,S.TipoDireccion,T.*,A.Cod_Avaluo,A.Fecha_Solicitud,\n" +
                    "S.FK_Cod_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,C.Cod_Ciudad,C.Nombre_Ciudad from Mueble E \n" +
                    "inner join Seguimiento S on E.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
                    "inner join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
                    "inner join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
                    "inner join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                    "inner join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo  \n" +
                    "where A.Cod_Avaluo="+CodPR+" group by E.Cod_Mueble order by A.Fecha_Solicitud desc limit 1";
            }
            // Any proceso other than 1 or 2 runs whatever SQL text Sente already held.
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                int setCodSeguim = Dat.getInt("Cod_Seguimiento");
                String setNumBienSegui = Dat.getString("Numero_Bien_Seguimiento");
                this.setCodAvaluo(Dat.getInt("Cod_Avaluo"));
                this.setCodMueble(Dat.getInt("Cod_Mueble"));
                int fkCodTipAvaluo = Dat.getInt("Cod_TipAvaluo");
                String nombreTipAvaluo = Dat.getString("Nombre_TipAvaluo");
                this.setObservacionMueble(Dat.getString("Observacion_Mueble"));
                this.setDireccion(Dat.getString("Direccion"));
                String setTipoDirecc = Dat.getString("TipoDireccion");
                this.setFechaSolicitud(Dat.getString("Fecha_Solicitud"));
                this.setFk_codCiudad(Dat.getString("Cod_Ciudad"));
                this.setCiudad(Dat.getString("Nombre_Ciudad"));
                this.setFk_codDepto(Dat.getString("Cod_Departamento"));
                this.setNombreDepto(Dat.getString("Nombre_Departamento"));
                // Argument order follows the mueble constructor, with city before department and
                // the request date last.
                CargaEnser.add(new LogAvaluo(
                        setCodSeguim,
                        setNumBienSegui,
                        this.getCodAvaluo(),
                        this.getCodMueble(),
                        fkCodTipAvaluo,
                        nombreTipAvaluo,
                        this.getObservacionMueble(),
                        setTipoDirecc,
                        this.getDireccion(),
                        this.getBarrio(),
                        this.getFk_codCiudad(),
                        this.getCiudad(),
                        this.getFk_codDepto(),
                        this.getNombreDepto(),this.getFechaSolicitud()));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaEnser;
    }
     /**
      * Returns the Temp_TipoBien rows for one pre-radication code, with city, department,
      * Parametro label and tipo de avaluo attached. The code is passed to ConsulSQL together with
      * the text containing the ? placeholder.
      */
     public ResultSet ConsultTempBienPreRad(String CodPR){
         Sente= "Select TB.*,C.Nombre_Ciudad,D.Cod_Departamento,D.Nombre_Departamento,P.Resultado_Parametro,TA.* from Temp_TipoBien TB \n" +
                "left join Ciudad C on TB.FK_Cod_Ciudad=C.Cod_Ciudad \n" +
                "left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento\n" +
                "left join Parametro P on P.Cod_Parametro = TB.DetalleTipo \n" +
                " inner join Tipo_Avaluo TA on TB.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo where TB.FK_Cod_PreRadica=?";
        // The result is stored in Dat as well as returned, so ConsultaTempoBienRadi reads the same
        // reference.
        Dat = Cn.ConsulSQL(Sente, CodPR);
                return Dat;
     }
     
    /**
     * Converts only the first Temp_TipoBien row of a pre-radication into a record, so the list has
     * zero or one element. SQL errors are not caught here; they propagate to the caller.
     */
    public ArrayList<LogAvaluo> ConsultaTempoBienRadi(String cod_preRad ) throws SQLException{
        ArrayList<LogAvaluo> CargaravalTemp = new ArrayList<>();
        Dat = ConsultTempBienPreRad (cod_preRad);
        // Uses if rather than while, so any further rows for the same pre-radication are ignored.
        if (Dat.next()) {            
            // Maps DetalleTipo to CodTipBien, Resultado_Parametro to NombreTipBien and
            // ObservacionPR to ObservacionMaquinaria. The address, location and tipo columns go to
            // the TB and Tempo fields, in the twelve-argument constructor's order.
            CargaravalTemp.add(new LogAvaluo(
                    Dat.getInt("DetalleTipo"), 
                    Dat.getString("Resultado_Parametro"), 
                    Dat.getString("ObservacionPR"), 
                    Dat.getString("Llave"), 
                    Dat.getString("TipoDireccion"), 
                    Dat.getString("Direccion"), 
                    Dat.getString("Cod_Departamento"), 
                    Dat.getString("Nombre_Departamento"), 
                    Dat.getString("FK_Cod_Ciudad"), 
                    Dat.getString("Nombre_Ciudad"), 
                    Dat.getString("FK_Cod_TipAvaluo"), 
                    Dat.getString("nombre_TipAvaluo")));
            
        }
        return CargaravalTemp;
    }
    
    /**
     * Reads the avaluo whose code is in this instance's CodAvaluo field, so setCodAvaluo must run
     * first. With the default 0 it looks up Cod_Avaluo 0.
     */
    public ArrayList getAvaluo() {
        ArrayList CargaAvaluo = new ArrayList<>();
        try {
            // The inner join with Ciudad drops an avaluo that has no city, whereas
            // getConsultarAvaluo keeps it through a left join.
            Sente = "Select A.*,C.Nombre_Ciudad from Avaluo A inner join Ciudad C on A.FK_Cod_Ciudad=C.Cod_Ciudad  where Cod_Avaluo=" + CodAvaluo + "";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAvaluo Ava = new LogAvaluo();
                Ava.setCodAvaluo(Dat.getInt("Cod_Avaluo"));
                // The request date is stored as FechaRadicacion on the new record, matching what
                // getConsultarAvaluo does through its constructor.
                Ava.setFechaRadicacion(Dat.getString("Fecha_Solicitud"));
                Ava.setCiudad(Dat.getString("Nombre_Ciudad"));
                CargaAvaluo.add(Ava);
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getAvaluo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAvaluo;
    }
   
    /**
     * Returns the Tipo_Avaluo row whose code is in the CodTipAvaluo field; set that field first.
     */
    public ResultSet ConsulTipAva(){
        Sente="select * from Tipo_Avaluo where Cod_TipAvaluo="+CodTipAvaluo+"";
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }
    
    /**
     * Looks up the Parametro row in group 'Tipo Bien', argument 'Predio', using the CodTipBien
     * field as the code. CodTipPredio is not consulted.
     */
    public ResultSet ConsulTipPredio(){
        Sente="Select * from Parametro where Grupo_Parametro='Tipo Bien' and Argumento_Parametro='Predio' and Cod_Parametro="+CodTipBien+"";
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }
    
    /**
     * Same lookup as ConsulTipPredio but with argument 'Maquinaria', still keyed by CodTipBien.
     */
    public ResultSet ConsulTipMaquinaria(){
         Sente="Select * from Parametro where Grupo_Parametro='Tipo Bien' and Argumento_Parametro='Maquinaria' and Cod_Parametro="+CodTipBien+"";
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }
    
      /**
       * Returns every predio type from Parametro, ordered by label, as records with only
       * CodTipPredio and NombreTipPredio set.
       */
      public ArrayList getTiposPredio() {
        ArrayList<LogAvaluo> CargaTipPredio = new ArrayList<>();
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Tipo Bien' and Argumento_Parametro='Predio' order by Resultado_Parametro asc;";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAvaluo AdmTipPre = new LogAvaluo();
                AdmTipPre.setCodTipPredio(Dat.getInt("Cod_Parametro"));
                AdmTipPre.setNombreTipPredio(Dat.getString("Resultado_Parametro"));
                CargaTipPredio.add(AdmTipPre);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTiposPredio()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipPredio;
    }
      
    /**
     * Returns one record per matricula of the bien numbered NBien within avaluo CodAva, each with
     * only Matricula set. Predio loaders instead return all matriculas concatenated in one string.
     */
    public ArrayList AvaluoMatriculas(int CodAva, int NBien) {
        ArrayList<LogAvaluo> CargaMatricula = new ArrayList<>();
        try {
            // The WHERE conditions on S filter out matriculas whose predio has no seguimiento,
            // even though the joins are left joins.
            Sente = "Select M.Matricula from Predio_Matricula M \n" +
"left join Predio P on P.Cod_Predio=M.FK_Cod_Predio\n" +
"left join Seguimiento S on S.Cod_Seguimiento=P.FK_Cod_Seguimiento\n" +
"where S.FK_Cod_Avaluo="+CodAva+" and S.Numero_Bien_Seguimiento="+NBien+"";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAvaluo AdmTipPre = new LogAvaluo();
                AdmTipPre.setMatricula(Dat.getString("Matricula"));
                CargaMatricula.add(AdmTipPre);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".AvaluoMatriculas()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaMatricula;
    }
      
      
      
    /**
     * Maquinaria counterpart of getTiposPredio, ordered by label, filling CodTipMaquin and
     * NombreTipMaquinaria.
     */
    public ArrayList getTiposMaquinaria() {
        ArrayList<LogAvaluo> CargaTipoMaquin = new ArrayList<>();
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Tipo Bien' and Argumento_Parametro='Maquinaria' order by Resultado_Parametro asc";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAvaluo AdmTipPre = new LogAvaluo();
                AdmTipPre.setCodTipMaquin(Dat.getInt("Cod_Parametro"));
                AdmTipPre.setNombreTipMaquinaria(Dat.getString("Resultado_Parametro"));
                CargaTipoMaquin.add(AdmTipPre);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTiposMaquinaria()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipoMaquin;
    }
           
      
    /**
     * Inserts a tipo predio named by the NombreTipPredio field. The procedure receives mode 1 and
     * code 0, and CodEmp is passed as the last argument.
     */
    public void InsertarTipoPredio(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Tipo Bien','Predio',?,?)";
        Cn.EjecSQL(Sente, NombreTipPredio, CodEmp);
    }
    
    /**
     * Updates a tipo predio: mode 2 with the CodTipPredio field as code, then NombreTipPredio and
     * CodEmp. Both fields must be set before calling.
     */
    public void ActualizaTipoPredio(int CodEmp){
        Sente="call SP_Parametro (2,?,'Tipo Bien','Predio',?,?)";
        Cn.EjecSQL(Sente, CodTipPredio, NombreTipPredio, CodEmp);
    }
    
    /**
     * Maquinaria counterpart of InsertarTipoPredio, using NombreTipMaquinaria and mode 1 with code
     * 0.
     */
    public void InsertarTipoMaquin(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Tipo Bien','Maquinaria',?,?)";
        Cn.EjecSQL(Sente, NombreTipMaquinaria, CodEmp);
    }
    
    /**
     * Maquinaria counterpart of ActualizaTipoPredio, sending CodTipMaquin and NombreTipMaquinaria
     * with mode 2.
     */
    public void ActualizaTipoMaquin(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Tipo Bien','Maquinaria',?,?)";
        Cn.EjecSQL(Sente, CodTipMaquin, NombreTipMaquinaria, CodEmp);
    }
    
    /**
     * Returns every avaluo linked to one pre-radication with its tipo, city, department and the
     * predio and maquinaria type labels. An avaluo with several seguimientos or bienes produces
     * one row per combination.
     */
    public ResultSet ConsulTipAvaPreRad(int CodPR){
        Sente="Select T.*,A.*,PA.*,C.*,D.*,ParPre.Resultado_Parametro TipoPredio,ParMaq.Resultado_Parametro TipoMaquinaria from Preradica_Avaluo PA \n" +
"left join Avaluo A on PA.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
"left join Seguimiento S on S.FK_Cod_Avaluo =  A.Cod_Avaluo\n" +
"left join Predio P on P.FK_Cod_Seguimiento = S.Cod_Seguimiento\n" +
"left join Maquinaria Ma on Ma.FK_Cod_Seguimiento = S.Cod_Seguimiento\n" +
"left join Mueble Mu on Mu.FK_Cod_Seguimiento = S.Cod_Seguimiento\n" +
"left join Parametro ParPre on ParPre.Cod_Parametro = P.TipoPredio\n" +
"left join Parametro ParMaq on ParMaq.Cod_Parametro = Ma.TipoMaquinaria\n" +
"left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento  \n" +
" inner join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo where PA.FK_CodPreRadica= "+CodPR+" ";
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }
    
    /**
     * Returns the tipo, location and bien type labels of one avaluo. It follows
     * Preradica_Radicacion back to the pre-radication and through Preradica_Avaluo to the avaluo
     * linked there, exposed as CodAvalAnterior with ValorAvaluo from its seguimientos.
     */
    public ResultSet ConsulTipAvaRad(int CodAva){
        // The earlier avaluo's value comes from a second alias, SAA, of the Seguimiento table, so
        // it does not mix with the current avaluo's seguimiento S.
        Sente="Select T.Cod_TipAvaluo,T.Nombre_TipAvaluo,S.FK_Cod_Ciudad, C.*,D.*,ParPre.Resultado_Parametro TipoPredio,\n" +
"ParMaq.Resultado_Parametro TipoMaquinaria, PRA.FK_Cod_Avaluo as CodAvalAnterior,SAA.ValorAvaluo\n"+
" from Avaluo A\n" +
"left join Seguimiento S on S.FK_Cod_Avaluo =  A.Cod_Avaluo\n" +
"left join Predio P on P.FK_Cod_Seguimiento = S.Cod_Seguimiento\n" +
"left join Maquinaria Ma on Ma.FK_Cod_Seguimiento = S.Cod_Seguimiento\n" +
"left join Mueble Mu on Mu.FK_Cod_Seguimiento = S.Cod_Seguimiento\n" +
"left join Parametro ParPre on ParPre.Cod_Parametro = P.TipoPredio\n" +
"left join Parametro ParMaq on ParMaq.Cod_Parametro = Ma.TipoMaquinaria\n" +
"left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad \n" +
"left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento  \n" +
"left join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo\n" +
"left join Preradica_Radicacion PRR on PRR.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
"left join Preradica_Avaluo PRA on PRA.FK_CodPreRadica = PRR.FK_CodPreRadica\n" +
"left join Seguimiento SAA on SAA.FK_Cod_Avaluo =  PRA.FK_Cod_Avaluo \n" +
"where A.Cod_Avaluo= "+CodAva+" ";
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }
    
     /**
      * Returns one avaluo with its tipo and the peritos assigned to its seguimientos. City and
      * department are joined through the perito's city, not the seguimiento's.
      */
     public ResultSet ConsulAvaPerito(int CodAval){
        Sente="Select A.*,T.*,P.*,C.*,D.* from Avaluo A\n" +
"left join Seguimiento S on S.FK_Cod_Avaluo = A.Cod_Avaluo\n" +
"left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento = S.Cod_Seguimiento  \n" +
"left join Perito P on P.Cod_Perito = SP.FK_Cod_Perito  \n" +
"left join Ciudad C on P.FK_Cod_Ciudad = C.Cod_Ciudad  \n" +
"left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento \n" +
"left join Tipo_Avaluo T on A.FK_Cod_TipAvaluo=T.Cod_TipAvaluo where A.Cod_Avaluo = "+CodAval;
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }
    
    /**
     * Runs the caller's complete SQL text through Cn.EjecSQL; this method adds nothing to the
     * statement.
     */
    public void InserTab(String Tab){
        Sente=Tab;
        Cn.EjecSQL(Sente);
    }
    
    public ArrayList ConsultaAvaXAntic(int CodEmp) {
        ArrayList<LogAvaluo> CargaAvaluo = new ArrayList<>();
        try {
            // group by removes duplicate products, so an employee with two active permissions on
            // the same product triggers only one inner query for it.
            Sente = "Select P.FK_Cod_ProEnt from Permisos P where P.FK_Cod_Empleados="+CodEmp+" and P.Estado_Permiso=1 "
                    + " group by P.FK_Cod_ProEnt";
            Dat=Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                // The CASE maps state codes to labels, but the filter keeps only P and I, so only
                // 'Proceso' and 'Impedido' can occur here. Rows are grouped per avaluo and ordered
                // by Fecha_Radicado, newest first.
                Senten = "Select S.Cod_Seguimiento,A.Cod_Avaluo,S.Numero_Bien_Seguimiento,A.Fecha_Radicado,A.Fecha_Solicitud,TA.Nombre_TipAvaluo,concat(PE.Nombre_ProEnt,' ',TPE.Nombre_TipProEnt) as ProdEnt,\n" +
    "CASE\n" +
    "WHEN A.Estado_Avaluo='C' THEN 'Completado'\n" +
    "WHEN A.Estado_Avaluo='I' THEN 'Impedido'\n" +
    "WHEN A.Estado_Avaluo='N' THEN 'Anulado'\n" +
    "WHEN A.Estado_Avaluo='P' THEN 'Proceso'\n" +
    "WHEN A.Estado_Avaluo='R' THEN 'Radicado' END Estado,concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad) as Ubicacion from Avaluo A left join \n" +
    "Tipo_Avaluo TA on TA.Cod_TipAvaluo=A.FK_Cod_TipAvaluo left join\n" +
    "Ciudad C on C.Cod_Ciudad=A.FK_Cod_Ciudad left join\n" +
    "Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento left join\n" +
    "Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt left join\n" +
    "Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt left join \n" +
    "Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo  where  PE.Cod_ProEnt ="+Dat.getInt("P.FK_Cod_ProEnt")+" and A.Estado_Avaluo in ('P','I')  and S.Fecha_Impresion is null group by A.Cod_Avaluo order by A.Fecha_Radicado desc";
                // The inner query goes into Senten and Tab, so the outer Dat reference stays in
                // place while the inner loop runs.
                Tab = Cn.ConsulSQL(Senten);
                while (Tab.next()) {
                    String ubicacion;
                    // concat returns null when department or city is missing, so an avaluo without
                    // a city shows 'No indicada' instead of a blank location.
                    if (Tab.getString("Ubicacion") != null && !"".equals(Tab.getString("Ubicacion"))) {
                        ubicacion = Tab.getString("Ubicacion");
                    } else {
                        ubicacion = "No indicada";
                    }
                    // Built with the mueble constructor. The bien number lands in CodMueble, the
                    // location text in Ciudad and the request date in FechaSolicitud. Other slots
                    // get 0 or "".
                    CargaAvaluo.add(new LogAvaluo(0,
                        "",
                        Tab.getInt("Cod_Avaluo"),
                        Tab.getInt("Numero_Bien_Seguimiento"),
                        0,
                        Tab.getString("Nombre_TipAvaluo"),
                        "",
                        "",
                        "",
                        "",
                        "",
                        ubicacion,
                        "",
                        "",
                        Tab.getString("Fecha_Solicitud")));
                }
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAvaluo;
    }
    
    /**
     * Returns the descriptive details of one bien for delivery: Tip 1 gives predio type,
     * matriculas and barrio, 2 gives maquinaria type, brand, model and series, and 3 gives every
     * mueble column. The avaluo and bien come from the CodAvaluo and NumeroBienSeguimiento fields.
     */
    public ResultSet ConsullInfAvaluoEntrega(int Tip){
        switch (Tip) {
            case 1: 
                Senten="Select Pa.Resultado_Parametro as TipPredio,group_concat(PM.Matricula separator ' ') as Matricula, P.Barrio\n" +
                       "from Predio P left join Seguimiento S on S.Cod_Seguimiento=P.FK_Cod_Seguimiento\n" +
                       "left join Predio_Matricula PM on PM.FK_Cod_Predio=P.Cod_Predio\n" +
                       "left join Parametro Pa on Pa.Cod_Parametro = P.TipoPredio\n" +
                       "left join Avaluo A on A.Cod_Avaluo=S.FK_Cod_Avaluo where A.Cod_Avaluo=? and S.Numero_Bien_Seguimiento=?";
                break;
            case 2: 
                 Senten="Select PR.Resultado_Parametro as TipMaq,M.Marca_Maquinaria,M.Modelo_Maquinaria,M.Serie_Maquinaria from Maquinaria M \n" +
                        "left join Seguimiento S on S.Cod_Seguimiento=M.FK_Cod_Seguimiento\n" +
                        "left join Parametro PR on PR.Cod_Parametro = M.TipoMaquinaria\n" +
                        "left join Avaluo A on A.Cod_Avaluo=S.FK_Cod_Avaluo where A.Cod_Avaluo=? and S.Numero_Bien_Seguimiento=?";                                 
                break;
            case 3: 
                 Senten="Select * from Mueble M left join Seguimiento S on S.Cod_Seguimiento=M.FK_Cod_Seguimiento\n" +
                        "left join Avaluo A on A.Cod_Avaluo=S.FK_Cod_Avaluo  where A.Cod_Avaluo=? and S.Numero_Bien_Seguimiento=?";
                break;
            // A Tip outside 1 to 3 leaves Senten unchanged, so the query run below is whatever
            // text Senten already held.
            default:
                break;
        }
        // Binds the CodAvaluo and NumeroBienSeguimiento fields, in that order, to the two
        // placeholders each branch's text ends with.
        Dat = Cn.ConsulSQL1(Senten, CodAvaluo, NumeroBienSeguimiento);
        return Dat;
    }
    
    /**
     * Returns the entity product type code of the given avaluo and bien number. It returns 0 when
     * no row matches or the query fails; failures are logged at SEVERE.
     */
    public Integer ConsulTipEntAva(int CAva, int NBien){
        int Resul=0;
        try {
            Sente="Select A.FK_Cod_TipProEnt from Avaluo A left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo where A.Cod_Avaluo="+CAva+" and S.Numero_Bien_Seguimiento="+NBien+" limit 1 ";
            // limit 1 keeps a single row even if the join produces several.
            Dat = Cn.ConsulSQL1(Sente);
             if (Dat.next()) {
                Resul= Dat.getInt("FK_Cod_TipProEnt");
            }
        } catch (SQLException ex) {
            Logger.getLogger(LogAvaluo.class.getName()).log(Level.SEVERE, null, ex);
        }
           return Resul;
    }
    
    /**
     * Sends all bien data to SP_Bien in one call. The fifteen placeholders match, in order, tipo,
     * CodTipBien, CodAvaluo, NumeroBienSeguimiento, the address and city, Barrio, Matricula, the
     * four maquinaria fields, ObservacionMueble and cod_empleado.
     */
    public void ActualizarInfoBien(int tipo, int cod_empleado) {
        // Every bien kind passes through the same argument list. Fields that do not apply to the
        // bien being saved are sent with whatever value they hold, often null.
        Sente = "call SP_Bien (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        Cn.EjecSQL(Sente, tipo, CodTipBien, CodAvaluo, NumeroBienSeguimiento, TipoDireccion, Direccion, fk_codCiudad, Barrio,
                Matricula, MarcaMaquinaria, ModeloMaquinaria, SerieMaquinaria, ObservacionMaquinaria, ObservacionMueble, cod_empleado);
    }
    
    /**
     * Lists, one record per seguimiento, the avaluos of a client of type 'T' in state P, D or I.
     * Ciudad holds the combined "department - city" text and ProductoEnt the product and type
     * name.
     */
    public List<LogAvaluo> ConsulSoliciAvaClientFac(int CodClie) {
        List<LogAvaluo> Lista = new ArrayList<>();
        // The WHERE conditions on VC make the ValpacCliente left join act as a match requirement:
        // an avaluo with no row for this client and type 'T' is excluded.
        Sente = "Select S.Cod_Seguimiento,A.Cod_Avaluo,S.Numero_Bien_Seguimiento NBien,A.Fecha_Solicitud,A.Fecha_Radicado,\n" +
"S.TipoDireccion,S.Direccion,concat(D.Nombre_Departamento, ' - ',CI.Nombre_Ciudad) Ubic,\n" +
"case A.Estado_Avaluo when 'I' then 'IMPEDIDO' when 'P' then 'EN PROCESO' when 'R' then 'RADICADO'\n" +
"when 'D' then 'DEVUELTO' END EstadoAva,TA.Nombre_TipAvaluo,\n" +
"concat(PE.Nombre_ProEnt, ' - ',TPE.Nombre_TipProEnt) ProEnt from Avaluo A \n" +
"left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
"left join Ciudad CI ON CI.Cod_Ciudad=S.FK_Cod_Ciudad\n" +
"left join Departamento D on D.Cod_Departamento=CI.FK_Cod_Departamento\n" +
"left join Tipo_Avaluo TA on TA.Cod_TipAvaluo=A.FK_Cod_TipAvaluo\n" +
"left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n" +
"left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n" +
"left join ValpacCliente VC on VC.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
"where VC.Tipo_Cliente='T' and A.Estado_Avaluo in ('P','D','I') and VC.FK_Cod_Cliente="+CodClie+" group by S.Cod_Seguimiento";
        try {
            Tab = Cn.ConsulSQL(Sente);
            while (Tab.next()) {
                // A fresh record is created for every row and assigned to the shared Ava field, so
                // after the loop Ava refers to the last row's record.
                Ava = new LogAvaluo();
                Ava.setCodSeguimiento(Tab.getInt("Cod_Seguimiento"));
                Ava.setCodAvaluo(Tab.getInt("Cod_Avaluo"));
                Ava.setNumeroBienSeguimiento(Tab.getString("NBien"));
                Ava.setFechaSolicitud(Tab.getString("Fecha_Solicitud"));
                Ava.setFechaRadicacion(Tab.getString("Fecha_Radicado"));
                Ava.setTipoDireccion(Tab.getString("TipoDireccion"));
                Ava.setDireccion(Tab.getString("Direccion"));
                // The location goes into Ciudad as a combined label. For example, a department
                // named X and a city named Y become "X - Y"; if either is missing, concat returns
                // null.
                Ava.setCiudad(Tab.getString("Ubic"));
                Ava.setEstadoAval(Tab.getString("EstadoAva"));
                Ava.setNomTipAvaluo(Tab.getString("Nombre_TipAvaluo"));
                Ava.setProductoEnt(Tab.getString("ProEnt"));
                Lista.add(Ava);
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }
    
     /**
      * Returns count(*) of the client's avaluo rows, with FK_Cod_TipAvaluo as TipAva. The result
      * is kept in Tab, so a later query on this instance that uses Tab replaces it.
      */
     public ResultSet ConsulTotAvaCliente(int CodClien) {        
       Sente = "Select count(*) Tot,A.FK_Cod_TipAvaluo TipAva from Avaluo A \n" +
"left join ValpacCliente VC ON VC.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
"left join Cliente C on C.Cod_Cliente=VC.FK_Cod_Cliente\n" +
"where C.Cod_Cliente="+CodClien+"";
       Tab = Cn.ConsulSQL1(Sente);
        return Tab;
    }
}
