/*
 * Holds administration catalog records (states, document types, products and product types, roles,
 * accesses, regimes and their ratings, job positions, parameters, file and condition rules, taxes,
 * banks) and reads or writes them through one static Conexion_2 helper. Each instance is both a
 * row holder and a gateway: query methods build SQL, run it through Cn and turn every row into a
 * new LogAdministracion, filled by a typed constructor or by setters. Insert and update methods
 * send the instance's own fields to stored procedures, so callers set those fields first. The
 * fields Dat, Dat1, Tab, Sente and Senten are scratch state that every call overwrites, so calls
 * on one instance are not independent. Most read failures are caught, printed to standard error
 * and returned as an empty or partial result.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LogAdministracion {

   /**
    * Filled only by the two-argument constructor and by CargarConcepFac. The first pairs it with
    * CodigoParametro, while CargarConcepFac pairs it with CodParametro, so the code to read back
    * depends on which loader produced the object.
    */
   private String NombreParametro;
    /**
     * Code paired with NombreParametro by the two-argument constructor, which ConsulEnvio,
     * ConsulParametro and ConsulListaReglasProceso use; in the last one it holds a Tipo_Archivo
     * value, not a Parametro code.
     */
    private int CodigoParametro;  
    
    /**
     * Leaves every field at its Java default (0 or null); the setter-based loaders start from this
     * and fill only the two or three fields they read.
     */
    public LogAdministracion() {
    }
    /**
     * Static, so every LogAdministracion, including each row object a loader creates, shares the
     * same Conexion_2 helper for all queries and stored-procedure calls.
     */
    static Conexion_2 Cn = new Conexion_2();
    /**
     * Main scratch result set. Nearly every query stores its cursor here, and methods that return
     * a ResultSet hand back the object held in this field, which the next query on the same
     * instance reassigns.
     */
    ResultSet Dat = null;
    /**
     * Only MetodoRegla uses this third cursor, for the advance-payment count, so Dat and Tab stay
     * on their own rows while it is read.
     */
    ResultSet Dat1 = null;
    /**
     * Second scratch cursor for an outer loop, so an inner query that reassigns Dat does not
     * replace the rows the outer loop is walking; also returned directly by ConsulAllArchivos and
     * ConsulAprobRevi.
     */
    ResultSet Tab = null;
    /**
     * Hold the text of the last SQL statement or procedure call that was built; methods use one or
     * the other without any difference in meaning, and each call overwrites them.
     */
    String Sente, Senten;
    /**
     * Scratch holder reused by ConsulArchivos for every row; each list entry it adds is a new
     * object built from its values, so the reuse does not leak into the returned list.
     */
    LogAdministracion Adm;
    /**
     * Text that actualizarMensaje sends to SP_ActualMensajeCorporativo; set it through
     * setMensaje_corp before that call.
     */
    private String mensaje_corp;
    /**
     * CodEmp is read only by actualizarMensaje and ConsulProcesEmple; the many methods taking an
     * int CodEmp parameter shadow it and never see this field. LlaveAuditoria is set only by the
     * audit constructor.
     */
    private int CodEmp,LlaveAuditoria ;
    private String TablaAuditoria;
    private String CampoAuditoria;
    private String ObservacionAuditoria;
    private String FechaAuditoria;
    private String ValNewAuditoria;
    private String ValOldAuditoria;
    private String NombreEmpAuditoria;
    /********************ESTADO***************/
    private int CodEstado;
    private String NombreEstado;
    private String DesEstado;
    /***************TIPO DOCUMENTO**************/
    private int CodTipDocumento;
    private String NomTipDocumento;
    private String DesTipDocumento;
    /****************PRODUCTO ENTIDAD*************/
    private int CodProEnt = 0;
    private String NombreProEnt;
    private String Descripcion_ProEnt;
    /******************TIPO PRODUCT ENTIDAD**********/
    private int CodTipProEnt;
    private String Nombre_TipProEnt;
    private String Descripcion_TipProEnt;
    /******************TIPO PRODUCT ENTIDAD FK **********/
    private int CodFKProEnt;
    private String NombreFKProEnt;
    /****************TIPO AVALUO*******************/
    private int CodTipAvaluo;
    private String NombreTipAvaluo;
    private String DescripcionTipAvaluo;
    /****************ACCESOS*******************/
    private int CodAcesso;
    private String Nombre_acesso;
    private String Descrip_acceso;
    /*****************ROLES*****************/
    private String FK_Cod_Roles;
    private int CodRol;
    private String Nombre_Rol;
    private String Descripcion_Rol;
    
    /*****************MODULO****************/
    private int Cod_Proceso;
    private String Nombre_Proceso;
    private String Descripcion_Proceso;    
    /*****************REGIMEN****************/
    private int CodRegimen;
    private String NombreRegimen;
    private String DescripcionRegimen;
    /*****************TIPO REGIMEN****************/
    private int CodTipoRegimen;
    private String NombreTipoRegimen;
    private String EstadoTipoRegimen;
    /*****************TIPO REGIMEN FK****************/
    private int CodFKRegimen;
    private String NombreFKRegimen;
    /*****************TIPO CALIFICACION REGIMEN****************/
    private int CodCalificacion;
    private String NombreCalificacion;
    private String EstadoCalificacion;
    /*****************MODULO DE REGLAS  DE ADMINISTRACION****************/
    private int CodModulo;
    private String NombreModulo;
    private String DescripcionModulo; 
    /*****************CARGOS****************/
    private int CodCargo;
    private String NombreCargo;
    private String DescripcionCargo;
    /***************PARAMETRO*******************/
    private int CodParametro;
    private String GrupoParametro;
    private String ArgumentoParametro;
    private String ResultadoParametro;
    /**************ARCHIVO AVALUO**********************/
    private int CodArcAva;
    private String EstadoArcAva;
    /*************ARCHIVO CLIENTE***********************/
    private int CodArcCli;
    private String EstadoArcCli;
    /******************CONDICIONES********************/
    private int CodCondicion;
    private String DescripcionCondicion;
    private String TablaCondicion;
    private String CampoCondicion; 
    private String EstadoCondicion;
    /*************PRECONDICIONES**********************/
    private int CodPreCondicion;
    private String EstadoPreCondicion;
    private String DetallePreCondicion;  
    /*************TIPO PREDIO**********************/
    private String codTipoPre;
    private String nombreTipoPredio;  
    /*************ACTIVIDAD**********************/
    private int CodActividad;
    /*************RECORDATORIO**********************/
    private int CodRecordatorio;
    private String NombreActividad;
    private String NombreRecordatorio;
    /*************ANULACIÓN**********************/
    private int codAnulacion;
    private String DesAnulacion;    
    /*************ITEM LISTA DE CHEQUEO*************/
    private int CodItem;
    private String ModuloItem;
    private String ModuloItemText;
    private String DesItem;
    /*************ITEM TIPO DEVOLUCIÓN*************/
    private int CodDevoluc;
    private String ModuloDevoluc;
    private String ModuloItemDevoluc;
    private String DesDevoluc;
    /*************ITEM TIPO CONSTRUCCIÓN*************/
    private int CodTipoConstruc;
    private String NombreTipoConstrucc;
    /*************ITEM MODIFICAIÓN DEL INFORME*************/
    private int CodModifica;
    private String NombreModifica;
    /*************ITEM MEDIDA*************/
    private int CodMedida;
    private String NombreMedida; 
    /*************ITEM TIEMPOS DE AVALUO*************/
    private int CodTiempoAval;
    private String NombreTiempoAval;
    /**
     * Product code stored in the Argumento_Parametro column of a 'TiemposAvaluo' parameter;
     * getItemsTiempoAvaluo joins that column back to Producto_Entidad to fill prodEntiTiemposAval.
     */
    private int codProdEntiTiemposAval;
    private String prodEntiTiemposAval; 
    /*************IMPUESTOS*************/
    private int CodImpuesto;
    /**
     * Whole-number rate filled only by CargarImpuestos from Tasa_Impuesto; every other loader
     * leaves it at 0.
     */
    private int tasaImpuesto;
    private String NombreImpuesto;
    
    private int CodTipoFactConcept;  
    private String NomTipoFactConcept;
    
    private int CodBanco;
    private String NombreBanco;
    private String Fk_CodCuenta;


    public int getCodTipoFactConcept() {
        return CodTipoFactConcept;
    }

    public void setCodTipoFactConcept(int CodTipoFactConcept) {
        this.CodTipoFactConcept = CodTipoFactConcept;
    }

    public String getNomTipoFactConcept() {
        return NomTipoFactConcept;
    }

    public void setNomTipoFactConcept(String NomTipoFactConcept) {
        this.NomTipoFactConcept = NomTipoFactConcept;
    }

    public int getCodBanco() {
        return CodBanco;
    }

    public void setCodBanco(int CodBanco) {
        this.CodBanco = CodBanco;
    }

    public String getNombreBanco() {
        // In rows from CargarCuentas this holds the combined label (bank name, a degree sign and
        // the account number), not the bank name alone.
        return NombreBanco;
    }

    public void setNombreBanco(String NombreBanco) {
        this.NombreBanco = NombreBanco;
    }

    public String getFk_CodCuenta() {
        // Filled by CargarCuentas with COD_CUENTA read as text, so callers that need a number must
        // parse it themselves.
        return Fk_CodCuenta;
    }

    public void setFk_CodCuenta(String Fk_CodCuenta) {
        this.Fk_CodCuenta = Fk_CodCuenta;
    }

 

  
    

    /**
     * Returns 0 unless the object came from CargarImpuestos, the only loader that calls
     * setTasaImpuesto.
     */
    public int getTasaImpuesto() {
        return tasaImpuesto;
    }

    public void setTasaImpuesto(int tasaImpuesto) {
        this.tasaImpuesto = tasaImpuesto;
    }
    
    public String getCodTipoPre() {
        return codTipoPre;
    }

    public void setCodTipoPre(String codTipoPre) {
        this.codTipoPre = codTipoPre;
    }

    public String getNombreTipoPredio() {
        return nombreTipoPredio;
    }

    public void setNombreTipoPredio(String nombreTipoPredio) {
        this.nombreTipoPredio = nombreTipoPredio;
    }

    
    public int getLlaveAuditoria() {
        return LlaveAuditoria;
    }

    public void setLlaveAuditoria(int LlaveAuditoria) {
        this.LlaveAuditoria = LlaveAuditoria;
    }

    public String getTablaAuditoria() {
        return TablaAuditoria;
    }

    public void setTablaAuditoria(String TablaAuditoria) {
        this.TablaAuditoria = TablaAuditoria;
    }

    public String getCampoAuditoria() {
        return CampoAuditoria;
    }

    public void setCampoAuditoria(String CampoAuditoria) {
        this.CampoAuditoria = CampoAuditoria;
    }

    public String getObservacionAuditoria() {
        return ObservacionAuditoria;
    }

    public void setObservacionAuditoria(String ObservacionAuditoria) {
        this.ObservacionAuditoria = ObservacionAuditoria;
    }

    public String getFechaAuditoria() {
        return FechaAuditoria;
    }

    public void setFechaAuditoria(String FechaAuditoria) {
        this.FechaAuditoria = FechaAuditoria;
    }

    public String getValNewAuditoria() {
        return ValNewAuditoria;
    }

    public void setValNewAuditoria(String ValNewAuditoria) {
        this.ValNewAuditoria = ValNewAuditoria;
    }

    public String getValOldAuditoria() {
        return ValOldAuditoria;
    }

    public void setValOldAuditoria(String ValOldAuditoria) {
        this.ValOldAuditoria = ValOldAuditoria;
    }

    public String getNombreEmpAuditoria() {
        return NombreEmpAuditoria;
    }

    public void setNombreEmpAuditoria(String NombreEmpAuditoria) {
        this.NombreEmpAuditoria = NombreEmpAuditoria;
    }

 

    
    
    
    
    

    public String getMensaje_corp() {
        return mensaje_corp;
    }

    public void setMensaje_corp(String mensaje_corp) {
        this.mensaje_corp = mensaje_corp;
    }

    public int getCodEmp() {
        return CodEmp;
    }

    /**
     * Must be called before actualizarMensaje or ConsulProcesEmple, which read this field instead
     * of taking the employee code as a parameter.
     */
    public void setCodEmp(int CodEmp) {
        this.CodEmp = CodEmp;
    }

    public int getCodEstado() {
        return CodEstado;
    }

    public void setCodEstado(int CodEstado) {
        this.CodEstado = CodEstado;
    }

    public String getNombreEstado() {
        return NombreEstado;
    }

    public void setNombreEstado(String NombreEstado) {
        this.NombreEstado = NombreEstado;
    }

    public String getDesEstado() {
        return DesEstado;
    }

    public void setDesEstado(String DesEstado) {
        this.DesEstado = DesEstado;
    }

    public int getCodTipDocumento() {
        return CodTipDocumento;
    }

    public void setCodTipDocumento(int CodTipDocumento) {
        this.CodTipDocumento = CodTipDocumento;
    }

    public String getNomTipDocumento() {
        return NomTipDocumento;
    }

    public void setNomTipDocumento(String NomTipDocumento) {
        this.NomTipDocumento = NomTipDocumento;
    }

    public String getDesTipDocumento() {
        return DesTipDocumento;
    }

    public void setDesTipDocumento(String DesTipDocumento) {
        this.DesTipDocumento = DesTipDocumento;
    }

    public int getCodProEnt() {
        return CodProEnt;
    }

    public void setCodProEnt(int CodProEnt) {
        this.CodProEnt = CodProEnt;
    }

    public String getNombreProEnt() {
        return NombreProEnt;
    }

    public void setNombreProEnt(String NombreProEnt) {
        this.NombreProEnt = NombreProEnt;
    }

    public String getDescripcion_ProEnt() {
        return Descripcion_ProEnt;
    }

    public void setDescripcion_ProEnt(String Descripcion_ProEnt) {
        this.Descripcion_ProEnt = Descripcion_ProEnt;
    }

    public int getCodTipProEnt() {
        return CodTipProEnt;
    }

    public void setCodTipProEnt(int CodTipProEnt) {
        this.CodTipProEnt = CodTipProEnt;
    }

    public String getNombre_TipProEnt() {
        return Nombre_TipProEnt;
    }

    public void setNombre_TipProEnt(String Nombre_TipProEnt) {
        this.Nombre_TipProEnt = Nombre_TipProEnt;
    }

    public String getDescripcion_TipProEnt() {
        return Descripcion_TipProEnt;
    }

    public void setDescripcion_TipProEnt(String Descripcion_TipProEnt) {
        this.Descripcion_TipProEnt = Descripcion_TipProEnt;
    }

    public int getCodFKProEnt() {
        return CodFKProEnt;
    }

    public void setCodFKProEnt(int CodFKProEnt) {
        this.CodFKProEnt = CodFKProEnt;
    }

    public String getNombreFKProEnt() {
        return NombreFKProEnt;
    }

    public void setNombreFKProEnt(String NombreFKProEnt) {
        this.NombreFKProEnt = NombreFKProEnt;
    }

    public int getCodTipAvaluo() {
        return CodTipAvaluo;
    }

    public void setCodTipAvaluo(int CodTipAvaluo) {
        this.CodTipAvaluo = CodTipAvaluo;
    }

    public String getNombreTipAvaluo() {
        return NombreTipAvaluo;
    }

    public void setNombreTipAvaluo(String NombreTipAvaluo) {
        this.NombreTipAvaluo = NombreTipAvaluo;
    }

    public String getDescripcionTipAvaluo() {
        return DescripcionTipAvaluo;
    }

    public void setDescripcionTipAvaluo(String DescripcionTipAvaluo) {
        this.DescripcionTipAvaluo = DescripcionTipAvaluo;
    }

    public int getCodAcesso() {
        return CodAcesso;
    }

    public void setCodAcesso(int CodAcesso) {
        this.CodAcesso = CodAcesso;
    }

    /**
     * ConsulAcessos fills this, together with CodAcesso, through the Tip 4 constructor.
     */
    public String getNombre_acesso() {
        return Nombre_acesso;
    }

    public void setNombre_acesso(String Nombre_acesso) {
        this.Nombre_acesso = Nombre_acesso;
    }

    public String getDescrip_acceso() {
        return Descrip_acceso;
    }

    public void setDescrip_acceso(String Descrip_acceso) {
        this.Descrip_acceso = Descrip_acceso;
    }

    public int getCodRol() {
        return CodRol;
    }

    public void setCodRol(int CodRol) {
        this.CodRol = CodRol;
    }

    public String getNombre_Rol() {
        return Nombre_Rol;
    }

    public void setNombre_Rol(String Nombre_Rol) {
        this.Nombre_Rol = Nombre_Rol;
    }

    public String getDescripcion_Rol() {
        return Descripcion_Rol;
    }

    public void setDescripcion_Rol(String Descripcion_Rol) {
        this.Descripcion_Rol = Descripcion_Rol;
    }

    public String getFK_Cod_Roles() {
        return FK_Cod_Roles;
    }

    /**
     * Set the role code here before ConsulAcessos; that method reads no parameter.
     */
    public void setFK_Cod_Roles(String FK_Cod_Roles) {
        this.FK_Cod_Roles = FK_Cod_Roles;
    }

    /**
     * In rows from ConsulProcesEmple this carries Cod_Modulo, because that method reuses the Tip 5
     * constructor for module rows.
     */
    public int getCod_Proceso() {
        return Cod_Proceso;
    }

    public void setCod_Proceso(int Cod_Proceso) {
        this.Cod_Proceso = Cod_Proceso;
    }

    public String getNombre_Proceso() {
        return Nombre_Proceso;
    }

    public void setNombre_Proceso(String Nombre_Proceso) {
        this.Nombre_Proceso = Nombre_Proceso;
    }

    public String getDescripcion_Proceso() {
        return Descripcion_Proceso;
    }

    public void setDescripcion_Proceso(String Descripcion_Proceso) {
        this.Descripcion_Proceso = Descripcion_Proceso;
    }

    public int getCodRegimen() {
        return CodRegimen;
    }

    public void setCodRegimen(int CodRegimen) {
        this.CodRegimen = CodRegimen;
    }

    public String getNombreRegimen() {
        return NombreRegimen;
    }

    public void setNombreRegimen(String NombreRegimen) {
        this.NombreRegimen = NombreRegimen;
    }

    public String getDescripcionRegimen() {
        return DescripcionRegimen;
    }

    public void setDescripcionRegimen(String DescripcionRegimen) {
        this.DescripcionRegimen = DescripcionRegimen;
    }

    public int getCodTipoRegimen() {
        return CodTipoRegimen;
    }

    public void setCodTipoRegimen(int CodTipoRegimen) {
        this.CodTipoRegimen = CodTipoRegimen;
    }

    public String getNombreTipoRegimen() {
        return NombreTipoRegimen;
    }

    public void setNombreTipoRegimen(String NombreTipoRegimen) {
        this.NombreTipoRegimen = NombreTipoRegimen;
    }

    public String getEstadoTipoRegimen() {
        return EstadoTipoRegimen;
    }

    public void setEstadoTipoRegimen(String EstadoTipoRegimen) {
        this.EstadoTipoRegimen = EstadoTipoRegimen;
    }

    public int getCodFKRegimen() {
        return CodFKRegimen;
    }

    public void setCodFKRegimen(int CodFKRegimen) {
        this.CodFKRegimen = CodFKRegimen;
    }

    public String getNombreFKRegimen() {
        return NombreFKRegimen;
    }

    public void setNombreFKRegimen(String NombreFKRegimen) {
        this.NombreFKRegimen = NombreFKRegimen;
    }

    public int getCodCalificacion() {
        return CodCalificacion;
    }

    public void setCodCalificacion(int CodCalificacion) {
        this.CodCalificacion = CodCalificacion;
    }

    public String getNombreCalificacion() {
        return NombreCalificacion;
    }

    public void setNombreCalificacion(String NombreCalificacion) {
        this.NombreCalificacion = NombreCalificacion;
    }

    public String getEstadoCalificacion() {
        return EstadoCalificacion;
    }

    public void setEstadoCalificacion(String EstadoCalificacion) {
        this.EstadoCalificacion = EstadoCalificacion;
    }

    public int getCodModulo() {
        return CodModulo;
    }

    public void setCodModulo(int CodModulo) {
        this.CodModulo = CodModulo;
    }

    public String getNombreModulo() {
        return NombreModulo;
    }

    public void setNombreModulo(String NombreModulo) {
        this.NombreModulo = NombreModulo;
    }

    public String getDescripcionModulo() {
        return DescripcionModulo;
    }

    public void setDescripcionModulo(String DescripcionModulo) {
        this.DescripcionModulo = DescripcionModulo;
    }

    public int getCodCargo() {
        return CodCargo;
    }

    public void setCodCargo(int CodCargo) {
        this.CodCargo = CodCargo;
    }

    public String getNombreCargo() {
        return NombreCargo;
    }

    public void setNombreCargo(String NombreCargo) {
        this.NombreCargo = NombreCargo;
    }

    public String getDescripcionCargo() {
        return DescripcionCargo;
    }

    public void setDescripcionCargo(String DescripcionCargo) {
        this.DescripcionCargo = DescripcionCargo;
    }

    public int getCodParametro() {
        return CodParametro;
    }

    public void setCodParametro(int CodParametro) {
        this.CodParametro = CodParametro;
    }

    public String getGrupoParametro() {
        return GrupoParametro;
    }

    public void setGrupoParametro(String GrupoParametro) {
        this.GrupoParametro = GrupoParametro;
    }

    /**
     * In rows from ConsulArchivos this holds the display label such as "Predio - Informe", because
     * the Tip 7 constructor stores its name argument here.
     */
    public String getArgumentoParametro() {
        return ArgumentoParametro;
    }

    public void setArgumentoParametro(String ArgumentoParametro) {
        this.ArgumentoParametro = ArgumentoParametro;
    }

    /**
     * Shared by several row kinds: parameter rows keep Resultado_Parametro here, and file-rule
     * rows from the regla constructor (Tip 1 and 2) keep the file name here.
     */
    public String getResultadoParametro() {
        return ResultadoParametro;
    }

    public void setResultadoParametro(String ResultadoParametro) {
        this.ResultadoParametro = ResultadoParametro;
    }

    public int getCodArcAva() {
        return CodArcAva;
    }

    public void setCodArcAva(int CodArcAva) {
        this.CodArcAva = CodArcAva;
    }

    public String getEstadoArcAva() {
        return EstadoArcAva;
    }

    public void setEstadoArcAva(String EstadoArcAva) {
        this.EstadoArcAva = EstadoArcAva;
    }

    public int getCodArcCli() {
        return CodArcCli;
    }

    public void setCodArcCli(int CodArcCli) {
        this.CodArcCli = CodArcCli;
    }

    public String getEstadoArcCli() {
        return EstadoArcCli;
    }

    public void setEstadoArcCli(String EstadoArcCli) {
        this.EstadoArcCli = EstadoArcCli;
    }

    public int getCodCondicion() {
        return CodCondicion;
    }

    public void setCodCondicion(int CodCondicion) {
        this.CodCondicion = CodCondicion;
    }

    public String getDescripcionCondicion() {
        return DescripcionCondicion;
    }

    public void setDescripcionCondicion(String DescripcionCondicion) {
        this.DescripcionCondicion = DescripcionCondicion;
    }

    public String getTablaCondicion() {
        return TablaCondicion;
    }

    public void setTablaCondicion(String TablaCondicion) {
        this.TablaCondicion = TablaCondicion;
    }

    public String getCampoCondicion() {
        return CampoCondicion;
    }

    public void setCampoCondicion(String CampoCondicion) {
        this.CampoCondicion = CampoCondicion;
    }

    public String getEstadoCondicion() {
        return EstadoCondicion;
    }

    public void setEstadoCondicion(String EstadoCondicion) {
        this.EstadoCondicion = EstadoCondicion;
    }

    public int getCodPreCondicion() {
        return CodPreCondicion;
    }

    public void setCodPreCondicion(int CodPreCondicion) {
        this.CodPreCondicion = CodPreCondicion;
    }

    public String getEstadoPreCondicion() {
        return EstadoPreCondicion;
    }

    public void setEstadoPreCondicion(String EstadoPreCondicion) {
        this.EstadoPreCondicion = EstadoPreCondicion;
    }

    public String getDetallePreCondicion() {
        return DetallePreCondicion;
    }

    public void setDetallePreCondicion(String DetallePreCondicion) {
        this.DetallePreCondicion = DetallePreCondicion;
    }

    public String getNombreParametro() {
        return NombreParametro;
    }

    public void setNombreParametro(String NombreParametro) {
        this.NombreParametro = NombreParametro;
    }

    public int getCodigoParametro() {
        return CodigoParametro;
    }

    public void setCodigoParametro(int CodigoParametro) {
        this.CodigoParametro = CodigoParametro;
    }

    public int getCodActividad() {
        return CodActividad;
    }

    public void setCodActividad(int CodActividad) {
        this.CodActividad = CodActividad;
    }

    public int getCodRecordatorio() {
        return CodRecordatorio;
    }

    public void setCodRecordatorio(int CodRecordatorio) {
        this.CodRecordatorio = CodRecordatorio;
    }

    public String getNombreActividad() {
        return NombreActividad;
    }

    public void setNombreActividad(String NombreActividad) {
        this.NombreActividad = NombreActividad;
    }

    public String getNombreRecordatorio() {
        return NombreRecordatorio;
    }

    public void setNombreRecordatorio(String NombreRecordatorio) {
        this.NombreRecordatorio = NombreRecordatorio;
    }

    public int getCodAnulacion() {
        return codAnulacion;
    }

    public void setCodAnulacion(int codAnulacion) {
        this.codAnulacion = codAnulacion;
    }

    public String getDesAnulacion() {
        return DesAnulacion;
    }

    public void setDesAnulacion(String DesAnulacion) {
        this.DesAnulacion = DesAnulacion;
    }

    public int getCodItem() {
        return CodItem;
    }

    public void setCodItem(int CodItem) {
        this.CodItem = CodItem;
    }

    public String getModuloItem() {
        return ModuloItem;
    }

    public void setModuloItem(String ModuloItem) {
        this.ModuloItem = ModuloItem;
    }

    /**
     * Text label produced by the CASE expression in getItemsListaChequeo; ModuloItem keeps the
     * short code it came from.
     */
    public String getModuloItemText() {
        return ModuloItemText;
    }

    public void setModuloItemText(String ModuloItemText) {
        this.ModuloItemText = ModuloItemText;
    }

    public String getDesItem() {
        return DesItem;
    }

    public void setDesItem(String DesItem) {
        this.DesItem = DesItem;
    }

    public int getCodDevoluc() {
        return CodDevoluc;
    }

    public void setCodDevoluc(int CodDevoluc) {
        this.CodDevoluc = CodDevoluc;
    }

    public String getModuloDevoluc() {
        return ModuloDevoluc;
    }

    public void setModuloDevoluc(String ModuloDevoluc) {
        this.ModuloDevoluc = ModuloDevoluc;
    }

    public String getModuloItemDevoluc() {
        return ModuloItemDevoluc;
    }

    public void setModuloItemDevoluc(String ModuloItemDevoluc) {
        this.ModuloItemDevoluc = ModuloItemDevoluc;
    }

    public String getDesDevoluc() {
        return DesDevoluc;
    }

    public void setDesDevoluc(String DesDevoluc) {
        this.DesDevoluc = DesDevoluc;
    }

    public int getCodTipoConstruc() {
        return CodTipoConstruc;
    }

    public void setCodTipoConstruc(int CodTipoConstruc) {
        this.CodTipoConstruc = CodTipoConstruc;
    }

    public String getNombreTipoConstrucc() {
        return NombreTipoConstrucc;
    }

    public void setNombreTipoConstrucc(String NombreTipoConstrucc) {
        this.NombreTipoConstrucc = NombreTipoConstrucc;
    }

    public int getCodModifica() {
        return CodModifica;
    }

    public void setCodModifica(int CodModifica) {
        this.CodModifica = CodModifica;
    }

    public String getNombreModifica() {
        return NombreModifica;
    }

    public void setNombreModifica(String NombreModifica) {
        this.NombreModifica = NombreModifica;
    }

    public int getCodMedida() {
        return CodMedida;
    }

    public void setCodMedida(int CodMedida) {
        this.CodMedida = CodMedida;
    }

    public String getNombreMedida() {
        return NombreMedida;
    }

    public void setNombreMedida(String NombreMedida) {
        this.NombreMedida = NombreMedida;
    }

    public int getCodTiempoAval() {
        return CodTiempoAval;
    }

    public void setCodTiempoAval(int CodTiempoAval) {
        this.CodTiempoAval = CodTiempoAval;
    }

    public String getNombreTiempoAval() {
        return NombreTiempoAval;
    }

    public void setNombreTiempoAval(String NombreTiempoAval) {
        this.NombreTiempoAval = NombreTiempoAval;
    }

    public int getCodProdEntiTiemposAval() {
        return codProdEntiTiemposAval;
    }

    public void setCodProdEntiTiemposAval(int codProdEntiTiemposAval) {
        this.codProdEntiTiemposAval = codProdEntiTiemposAval;
    }

    public String getProdEntiTiemposAval() {
        return prodEntiTiemposAval;
    }

    public void setProdEntiTiemposAval(String prodEntiTiemposAval) {
        this.prodEntiTiemposAval = prodEntiTiemposAval;
    }

    public int getCodImpuesto() {
        return CodImpuesto;
    }

    public void setCodImpuesto(int CodImpuesto) {
        this.CodImpuesto = CodImpuesto;
    }

    /**
     * Holds the tax name in rows from getItemsImpuesto and CargarImpuestos, but the Tasa_Impuesto
     * value as text in rows from CargarConcepto.
     */
    public String getNombreImpuesto() {
        return NombreImpuesto;
    }

    public void setNombreImpuesto(String NombreImpuesto) {
        this.NombreImpuesto = NombreImpuesto;
    }

    /**
     * Chooses the target fields by Tip: 0 state, 1 document type, 2 product, 3 role, 4 access, 5
     * process, 6 regime, 7 parameter, 8 job position. For example ConsulCargo passes 8, so the
     * code, name and description land in CodCargo, NombreCargo and DescripcionCargo. Any other Tip
     * sets nothing and leaves every field at its default.
     */
    public LogAdministracion(int Tip, int CodTab, String NomTab, String DescTab) {
        if (Tip == 0) {
            this.CodEstado = CodTab;
            this.NombreEstado = NomTab;
            this.DesEstado = DescTab;
        } else if (Tip == 1) {
            this.CodTipDocumento = CodTab;
            this.NomTipDocumento = NomTab;
            this.DesTipDocumento = DescTab;
        } else if (Tip == 2) {
            this.CodProEnt = CodTab;
            this.NombreProEnt = NomTab;
            this.Descripcion_ProEnt = DescTab;
        }else if (Tip == 3) {
            this.CodRol = CodTab;
            this.Nombre_Rol = NomTab;
            this.Descripcion_Rol = DescTab;
        }else if (Tip == 4) {
            this.CodAcesso = CodTab;
            // DescTab is not stored for accesses; the access description field stays null.
            this.Nombre_acesso = NomTab;
        }else if (Tip == 5) {
            this.Cod_Proceso = CodTab;
            this.Nombre_Proceso = NomTab;
            this.Descripcion_Proceso = DescTab;
        }
        else if (Tip == 6) {
            this.CodRegimen = CodTab;
            this.NombreRegimen = NomTab;
            this.DescripcionRegimen = DescTab;
        }
         else if (Tip == 7) {
            // For parameters the name slot goes to ArgumentoParametro and the description slot to
            // ResultadoParametro, matching how ConsulArchivos passes a label and a file name.
            this.CodParametro = CodTab;
            this.ArgumentoParametro = NomTab;
            this.ResultadoParametro=DescTab;
        }
         else if (Tip == 8) {
            this.CodCargo = CodTab;
            this.NombreCargo = NomTab;
            this.DescripcionCargo = DescTab;
        }
    }
    
    /**
     * Compact row used for plain code/label lists such as ConsulEnvio, ConsulParametro and
     * ConsulListaReglasProceso; only CodigoParametro and NombreParametro are set.
     */
    public LogAdministracion(int codigoParametro, String nombreParametro ) {
        this.CodigoParametro = codigoParametro;
        this.NombreParametro = nombreParametro;
        
    }

    /**
     * Product-type row built by ConsulTipProducEnt. It differs from the regime-rating constructor
     * below only in the order of the last two arguments (String then int here), and Java picks
     * between them by those argument types.
     */
    LogAdministracion(int CodTab, String NomTab, String DescTab, String ProEnt, int CodFKProEn) {
        this.CodTipProEnt = CodTab;
        this.Nombre_TipProEnt = NomTab;
        this.Descripcion_TipProEnt = DescTab;
        // The parent product's name and code go to NombreProEnt and CodFKProEnt; CodProEnt is left
        // at 0.
        this.NombreProEnt = ProEnt;
        this.CodFKProEnt = CodFKProEn;
    }

    /**
     * Regime-rating row built by ConsulTipoRegimen: the int parent code comes fourth and the
     * parent name fifth, the reverse of the product-type constructor above.
     */
    LogAdministracion(int CodTab, String NomTab, String DescTab, int codreg, String ProEnt) {
        this.CodTipoRegimen = CodTab;
        this.NombreTipoRegimen = NomTab;
        // The third argument is stored as a state, which ConsulTipoRegimen has already turned into
        // "Habilitado" or "Deshabilitado" when the raw value was "1" or "0".
        this.EstadoTipoRegimen = DescTab;
        this.CodFKRegimen = codreg;
        this.NombreFKRegimen = ProEnt;
    }

    /**
     * Audit row. ConsulAuditoria passes 0 and empty strings for key, table and field, because its
     * procedure result supplies only observation, date, new and old values and user name.
     */
    public LogAdministracion(int CodAud, String TabAud, String CamAud, String ObsAud, String FecAud, String ValNewAud, String ValOldAud, String NomEAud) {
        this.LlaveAuditoria =CodAud;
        this.TablaAuditoria=TabAud;
        this.CampoAuditoria=CamAud;
        this.ObservacionAuditoria=ObsAud;
        this.FechaAuditoria=FecAud;
        this.ValNewAuditoria=ValNewAud;
        this.ValOldAuditoria=ValOldAud;
        this.NombreEmpAuditoria=NomEAud;
        
    }

    /**
     * Rule row filled by Tip: 1 file rule for appraisals, 2 file rule for clients, 3 condition,
     * and any other value precondition. Each branch reads only the arguments it needs; the loaders
     * pass "" for the rest. NombreModulo is set in all four branches.
     */
    public LogAdministracion(int Tip, int CodRegla, String EstaRegla, String ArchRegla, String ModuRegla, String TipAvaRegla, String TipProEntRegla, String ProEntRegla, String Regimen, String Tabla, String Campo, String DescripC) {
        if(Tip==1){
            this.CodArcAva=CodRegla;
            this.EstadoArcAva=EstaRegla;
            // The file name is stored in ResultadoParametro, the same field plain parameter rows
            // use for their result text.
            this.ResultadoParametro=ArchRegla;
            this.NombreModulo=ModuRegla;
            this.NombreTipAvaluo=TipAvaRegla;
            this.Nombre_TipProEnt=TipProEntRegla;
            this.NombreProEnt=ProEntRegla;
        }else if(Tip==2){
            this.CodArcCli=CodRegla;
            this.EstadoArcCli=EstaRegla;
            this.ResultadoParametro=ArchRegla;
            this.NombreModulo=ModuRegla;
            this.NombreRegimen=Regimen;
        }else if(Tip==3){
            this.CodCondicion=CodRegla;
            this.EstadoCondicion=EstaRegla;
            this.DescripcionCondicion=DescripC;
            this.TablaCondicion=Tabla;
           this.CampoCondicion=Campo;
            this.NombreModulo=ModuRegla;
            this.Nombre_TipProEnt=TipProEntRegla;
            this.NombreProEnt=ProEntRegla;
        }else
        {//este es para las precondiciones
            this.CodPreCondicion=CodRegla;
            this.EstadoPreCondicion=EstaRegla;
            this.DetallePreCondicion=DescripC;
            this.NombreModulo=ModuRegla;
            this.Nombre_TipProEnt=TipProEntRegla;
            this.NombreProEnt=ProEntRegla;
            
        }
    }

     /**
      * Reads the corporate phrase from Parametro by a LIKE match on its argument. If several rows
      * match, the loop keeps the last one returned; if none match or the query fails, the result
      * is an empty string.
      */
     public String cargaMen() {
        String CargMen="";
         try {
            Sente ="Select Resultado_Parametro from Parametro where Argumento_Parametro like '%Frase Corporativa%' ";
            Dat = Cn.ConsulSQL(Sente);
            
                 // Every matching row overwrites CargMen, so with rows "A" then "B" the method
                 // returns "B".
                 while (Dat.next()) {
                     CargMen=Dat.getString("Resultado_Parametro");
           }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".cargaMen()");
            System.err.println(" ERROR : " + err.getMessage());
        }
         
         return CargMen;
    } 
     /**
      * Sends mensaje_corp and the CodEmp field to the update procedure, so both setters must be
      * called first; it then runs cargaMen again, whose return value is not kept here.
      */
     public void actualizarMensaje() {
       
        Sente = "call SP_ActualMensajeCorporativo(?, ?)";  
         Cn.EjecSQL(Sente, mensaje_corp, CodEmp);
         cargaMen();
    }

     /**
      * Lists all states ordered by name; each row becomes a Tip 0 object with code, name and
      * description. A query failure yields the rows read so far, possibly none.
      */
     public List<LogAdministracion> ConsulEstad() {
        List<LogAdministracion> CargaEstado = new ArrayList<>();
        try {
            Senten = "Select * from Estado order by Nombre_Estado asc";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodEst = Dat.getInt("Cod_Estado");
                String NomEst = Dat.getString("Nombre_Estado");
                String DesEst = Dat.getString("Descripcion_Estado");
                CargaEstado.add(new LogAdministracion(0, CodEst, NomEst, DesEst));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaEstado;
    }

    /**
     * Lists job positions ordered by name as Tip 8 objects, reading the columns inline while
     * building each object.
     */
    public List<LogAdministracion> ConsulCargo() {
        List<LogAdministracion> CargaCargo = new ArrayList<>();
        try {
            Senten = "Select * from Cargo order by Nombre_Cargo asc";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {                
                CargaCargo.add(new LogAdministracion(8, Dat.getInt("Cod_Cargo"), Dat.getString("Nombre_Cargo"), Dat.getString("Descripcion_Cargo")));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCargo;
    }

    /**
     * Lists every regime with its description, ordered by name, as Tip 6 objects; getRegimen gives
     * a lighter code-and-name version without ordering.
     */
    public List<LogAdministracion> ConsulRegimen() {
        List<LogAdministracion> CargaRegimenTodo = new ArrayList<>();
        try {
            Senten = "Select * from Regimen order by Nombre_Regimen asc ";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodRegi = Dat.getInt("Cod_Regimen");
                String NomRegi = Dat.getString("Nombre_Regimen");
                String DesRegi = Dat.getString("Descripcion_Regimen");
                CargaRegimenTodo.add(new LogAdministracion(6, CodRegi, NomRegi, DesRegi));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRegimenTodo;
    }
    /* 
      obtiene el producto entidad por su código
    */
    public ResultSet getProducNombreEntidad(int cod_prodEnt) {       
        // Returns the live result set for one product rather than an object; the caller reads and
        // closes it. The code is concatenated into the SQL, and a failure leaves whatever Dat held
        // before, since the exception is only printed.
        try {
            Sente = "Select * from Producto_Entidad where cod_proEnt = " + cod_prodEnt;
            Dat = Cn.ConsulSQL(Sente);           
        } catch (Exception e) {
            System.err.println(" CLASE : " + this.getClass() + ".getProducNombreEntidad()");
            System.err.println(" ERROR : " + e.getMessage());
        }
        return Dat;
    }
    
    /**
     * Same pattern as getProducNombreEntidad, for one product-type row looked up by Cod_TipProEnt.
     */
    public ResultSet getNombreTipoProducEntidad(int id){
         try {
            Sente = "Select * from Tipo_ProducEntid where Cod_TipProEnt="+id+"";
            Dat = Cn.ConsulSQL(Sente);        
        } catch (Exception err) {
            System.err.println(" CLASE : " + this.getClass() + ".getNombreTipoProducEntidad()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return Dat;
    }


    /**
     * Joins each regime rating to its regime and orders by regime name, so the ratings of one
     * regime come out together.
     */
    public List<LogAdministracion> ConsulTipoRegimen() {
        List<LogAdministracion> CargaTipoRegimenTodo = new ArrayList<>();
        try {
            Senten = "select c.*,r.* from Calificacion_Regimen c inner join Regimen r "
                    + "on c.FK_Cod_Regimen = r.Cod_Regimen order by r.Nombre_Regimen asc;";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodTipRegi = Dat.getInt("Cod_Calificacion");
                String NomtipoRegi = Dat.getString("Nombre_Calificacion");
                String EstadtipoRegi = Dat.getString("Estado_Calificacion");
                // Maps the raw state "1" to "Habilitado" and "0" to "Deshabilitado"; any other
                // text passes through unchanged. A NULL column reaches the switch as null, which
                // in Java throws NullPointerException, and this catch only handles SQLException.
                switch (EstadtipoRegi) {
                case "1":
                    EstadtipoRegi = "Habilitado";
                    break;
                case "0":
                    EstadtipoRegi = "Deshabilitado";
                    break;
                }                
                // The parent code is read from FK_Cod_Regimen of the rating, not from the joined
                // regime row; both are equal because of the join condition.
                int CodRegi = Dat.getInt("FK_Cod_Regimen");
                String Nomregi = Dat.getString("Nombre_Regimen");
                CargaTipoRegimenTodo.add(new LogAdministracion(CodTipRegi, NomtipoRegi, EstadtipoRegi, CodRegi, Nomregi));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipoRegimenTodo;
    }

    /**
     * Code-and-name list of document types for selection lists. The code is read as text and
     * parsed, so a NULL or non-numeric code raises NumberFormatException; it is caught and the
     * list stops at the rows read before it.
     */
    public ArrayList getTipDocumento() {
        ArrayList CargaTipDoc = new ArrayList<LogAdministracion>();
        try {
            Sente = "Select Cod_TipDocumento, Nombre_Documento from Tipo_Documento";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Adm1 = new LogAdministracion();
                Adm1.setCodTipDocumento(Integer.parseInt((Dat.getString("Cod_TipDocumento"))));
                Adm1.setNomTipDocumento((Dat.getString("Nombre_Documento")));
                CargaTipDoc.add(Adm1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTipDocumento()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipDoc;
    }
    /**
     * Unordered code-and-name list of all regimes built with setters; parse failures end the list
     * early, as in getTipDocumento.
     */
    public ArrayList getRegimen() {
        ArrayList CargaRegimen = new ArrayList<LogAdministracion>();
        try {
            Sente = "Select * from Regimen";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Adm1 = new LogAdministracion();
                Adm1.setCodRegimen(Integer.parseInt((Dat.getString("Cod_Regimen"))));
                Adm1.setNombreRegimen((Dat.getString("Nombre_Regimen")));
                CargaRegimen.add(Adm1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getRegimen()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRegimen;
    }
    
    /**
     * Only enabled ratings (Estado_Calificacion=1) of the given regime, as code and name. A regime
     * with no enabled ratings gives an empty list.
     */
    public ArrayList getCalificacion(int IdReg) {
        ArrayList CargaCalificacion = new ArrayList<LogAdministracion>();
        try {
            // IdReg is an int, so the concatenated filter always holds a plain number.
            Sente = "Select * from Calificacion_Regimen where Estado_Calificacion=1 AND FK_Cod_Regimen="+IdReg+"";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Admii1 = new LogAdministracion();
                Admii1.setCodCalificacion(Integer.parseInt((Dat.getString("Cod_Calificacion"))));
                Admii1.setNombreCalificacion((Dat.getString("Nombre_Calificacion")));
                CargaCalificacion.add(Admii1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getCalificacion()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCalificacion;
    }

    /**
     * Code-and-name list of states without ordering, unlike ConsulEstad, which also brings
     * descriptions and sorts by name.
     */
    public ArrayList getEstado() {
        ArrayList<LogAdministracion> CargaEstado = new ArrayList();
        try {
            Sente = "Select Cod_Estado, Nombre_Estado from Estado";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Adm1 = new LogAdministracion();
                Adm1.setCodEstado(Integer.parseInt((Dat.getString("Cod_Estado"))));
                Adm1.setNombreEstado((Dat.getString("Nombre_Estado")));
                CargaEstado.add(Adm1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getEstado()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaEstado;
    }

    /**
     * All document types with descriptions ordered by name, as Tip 1 objects; getTipDocumento is
     * the shorter, unordered version.
     */
    public List<LogAdministracion> ConsulTipDoc() {
        List<LogAdministracion> CargaTipDoc = new ArrayList<>();
        try {
            Senten = "Select * from Tipo_Documento order by Nombre_Documento asc";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodTDoc = Dat.getInt("Cod_TipDocumento");
                String NomTDoc = Dat.getString("Nombre_Documento");
                String DesTDoc = Dat.getString("Descripcion_Documento");
                CargaTipDoc.add(new LogAdministracion(1, CodTDoc, NomTDoc, DesTDoc));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipDoc;
    }

    /**
     * All products with descriptions ordered by name, as Tip 2 objects.
     */
    public List<LogAdministracion> ConsulProducEnt() {
        List<LogAdministracion> CargaProducEnt = new ArrayList<>();
        try {
            Senten = "Select * from Producto_Entidad order by Nombre_ProEnt asc";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodProEn = Dat.getInt("Cod_ProEnt");
                String NomProEn = Dat.getString("Nombre_ProEnt");
                String DesProEn = Dat.getString("Descripcion_ProEnt");               
                CargaProducEnt.add(new LogAdministracion(2, CodProEn, NomProEn, DesProEn));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaProducEnt;
    }

    /**
     * Each product type joined to its parent product, ordered by the parent's name so the types of
     * one product are listed together.
     */
    public List<LogAdministracion> ConsulTipProducEnt() {
        List<LogAdministracion> CargaTipProduc = new ArrayList<>();
        try {
            Senten = "Select T.Cod_TipProEnt,T.Nombre_TipProEnt,T.Descripcion_TipProEnt,P.Nombre_ProEnt,P.Cod_ProEnt "
                    + "from Tipo_ProducEntid T inner join Producto_Entidad P on T.FK_CodProEnt=P.Cod_ProEnt "
                    + "order by P.Nombre_ProEnt asc";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodTPro = Dat.getInt("Cod_TipProEnt");
                String NomTPro = Dat.getString("Nombre_TipProEnt");
                String DesTPro = Dat.getString("Descripcion_TipProEnt");
                String NomProEn = Dat.getString("Nombre_ProEnt");
                // The parent's code comes from the joined Producto_Entidad row and is later used
                // by ActualizaTipProductEnt as the parent reference.
                int codFKProEn = Dat.getInt("Cod_ProEnt");
                CargaTipProduc.add(new LogAdministracion(CodTPro, NomTPro, DesTPro, NomProEn, codFKProEn));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipProduc;
    }

    /**
     * All roles ordered by name as Tip 3 objects; the code column is Cod_Roles.
     */
    public List<LogAdministracion> ConsulRoles() {
        List<LogAdministracion> CargaRoles = new ArrayList<>();
        try {
            Senten = "Select * from Roles order by Nombre_Rol asc";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int Cod_rol = Dat.getInt("Cod_Roles");
                String NomRol = Dat.getString("Nombre_Rol");
                String DesRol = Dat.getString("Descripcion_Rol");
                CargaRoles.add(new LogAdministracion(3, Cod_rol, NomRol, DesRol));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRoles;
    }
    /**
     * Runs the audit procedure with its four inputs bound in order (type, employee, start date,
     * end date) and keeps five columns of each returned row.
     */
    public List<LogAdministracion> ConsulAuditoria(int tipo, int cod_empleado, String fecha_incial, String fecha_final  ) {
        List<LogAdministracion> CargaAuditoria = new ArrayList<>();
        try {
            // The dates are passed as the caller's strings; any format rule is up to the
            // procedure.
            Senten = "call SP_GenerarAuditoria(?,?,?,? )"; 
            Dat = Cn.ConsulSQL(Senten, tipo, cod_empleado, fecha_incial, fecha_final);
            while (Dat.next()) {
                String Obser=Dat.getString("Observacion_Auditoria");
                String Fech=Dat.getString("Fecha_Auditoria");
                String ValN=Dat.getString("Valor_New_Auditoria");
                String ValO=Dat.getString("Valor_Old_Auditoria");
                String NomE=Dat.getString("Usuario");
                // Key, table and field are filled with 0 and empty strings because this result set
                // does not carry them.
                CargaAuditoria.add(new LogAdministracion(0,"","",Obser, Fech, ValN, ValO,NomE));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAuditoria;
    }

    /**
     * Lists the modules the employee in the CodEmp field can reach through active permissions, one
     * row per module because of the group by. The chain goes module, process, access, role-access,
     * role, permission.
     */
    public List<LogAdministracion> ConsulProcesEmple() {
        List<LogAdministracion> CargaProces = new ArrayList<>();
        try {
            // Although the joins are LEFT joins, the WHERE filter on P discards rows with no
            // matching permission, so only modules linked to an active permission of this employee
            // survive.
            Senten = "Select M.* from Modulo M "
                    + "left join Proceso PR on PR.FK_Cod_Modulo=M.Cod_Modulo "
                    + "left join Acceso A on  PR.Cod_Proceso=A.FK_Cod_Proceso "
                    + "left join Roles_Acceso RA on A.Cod_Acceso=RA.FK_Cod_Acceso "
                    + "left join Roles R  on RA.FK_Cod_Roles=R.Cod_Roles "
                    + "left join Permisos P on R.Cod_Roles=P.FK_Cod_Roles "
                    + "where P.FK_Cod_Empleados="+CodEmp+" and P.Estado_Permiso='1' "
                    + "group by M.Cod_Modulo";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodProces = Dat.getInt("Cod_Modulo");
                String NomProces = Dat.getString("Nombre_Modulo");
                // Module rows reuse the Tip 5 constructor, so Cod_Modulo and Nombre_Modulo end up
                // in Cod_Proceso and Nombre_Proceso with an empty description.
                CargaProces.add(new LogAdministracion(5, CodProces, NomProces, ""));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaProces;
    }

    /*********************CARGA LAS REGLAS DE ARCHIVOS DE AVALUO Y ARCHIVOS DE CLIENTE************************/
    
    public List<LogAdministracion> ConsulRegArcAva() {
        // Loads appraisal file rules from the rules procedure with option 1. The state text
        // EstadoReg is used as the procedure returns it, with no mapping here.
        List<LogAdministracion> CargaRegArcAva = new ArrayList<>();
        try {
            String Est="";
            Senten = "call SP_ReglasProceso(1)";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                Est=Dat.getString("EstadoReg");
                CargaRegArcAva.add(new LogAdministracion(1, Dat.getInt("Cod_ArcAva"), Est, Dat.getString("Resultado_Parametro"), Dat.getString("Nombre_Modulo"), Dat.getString("Nombre_TipAvaluo"),Dat.getString("Nombre_TipProEnt"),Dat.getString("Nombre_ProEnt"),"", "", "", ""));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRegArcAva;
    }
     /**
      * Loads client file rules with option 2 and turns the raw state into a label before building
      * Tip 2 rows.
      */
     public List<LogAdministracion> ConsulRegArcCli() {
        List<LogAdministracion> CargaRegArcCli = new ArrayList<>();
        try {
            String Est="";
            Senten = "call SP_ReglasProceso(2)";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                // Only the exact text "0" gives "No Obligatorio"; anything else, including NULL
                // (since "0".equals(null) is false), gives "Obligatorio".
                if("0".equals(Dat.getString("Estado_RegArcCli"))){
                           Est= "No Obligatorio"; 
                    }else{
                           Est= "Obligatorio"; 
                    }
                CargaRegArcCli.add(new LogAdministracion(2, Dat.getInt("Cod_ArcCli"), Est, Dat.getString("Resultado_Parametro"), Dat.getString("Nombre_Modulo"), "","","", Dat.getString("Nombre_Regimen"), "", "", ""));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRegArcCli;
    }

    /**
     * Loads conditions with option 3; the state mapping follows the same rule: "0" means not
     * required, every other value required.
     */
    public List<LogAdministracion> ConsulCondicion() {
        List<LogAdministracion> CargaCondicion = new ArrayList<>();
        try {
            String Est="";
            Senten = "call SP_ReglasProceso(3)";           
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                // A NULL Estado_Condicion is reported as "Obligatorio", because only the literal
                // "0" selects the other label.
                if("0".equals(Dat.getString("Estado_Condicion"))){
                           Est= "No Obligatorio"; 
                    }else{
                           Est= "Obligatorio"; 
                    }                       
                CargaCondicion.add(new LogAdministracion(3, Dat.getInt("Cod_Condicion"), Est, "", Dat.getString("Nombre_Modulo"), "",Dat.getString("Nombre_TipProEnt"),Dat.getString("Nombre_ProEnt"), "", Dat.getString("Tabla_Condicion"),Dat.getString("Campo_Condicion"),Dat.getString("Descripcion_Condicion")));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCondicion;
    }
    
     /**
      * Loads preconditions with option 4 and the same "0" versus everything-else state mapping.
      */
     public List<LogAdministracion> ConsulPreCondicion() {
        List<LogAdministracion> CargaPreCondicion = new ArrayList<>();
        try {
            String Est="";
            Senten = "call SP_ReglasProceso(4)";  
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                 if("0".equals(Dat.getString("Estado_PreCondicion"))){
                           Est= "No Obligatorio"; 
                    }else{
                           Est= "Obligatorio"; 
                    }
                // The detail is read from a column named Datalle_PreCondicion; the name must match
                // the procedure's output exactly or getString fails.
                CargaPreCondicion.add(new LogAdministracion(4, Dat.getInt("Cod_PreCon"), Est, "", Dat.getString("Nombre_Modulo"), "",Dat.getString("Nombre_TipProEnt"),Dat.getString("Nombre_ProEnt"), "", "", "", Dat.getString("Datalle_PreCondicion")));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPreCondicion;
    }
     
     
     
    /**
     * Products on which the given employee holds at least one active permission: the first query
     * gathers distinct product codes from Permisos, then each code is looked up in
     * Producto_Entidad.
     */
    public ArrayList getProducEntidad(int CodEmp) {
        ArrayList CargaProEnt = new ArrayList<LogAdministracion>();
        try {
            Senten = "Select FK_Cod_ProEnt from Permisos where FK_Cod_Empleados="+CodEmp+" and Estado_Permiso=1 group by FK_Cod_ProEnt";
            // The outer rows live in Tab so that the per-product query, which reassigns Dat, does
            // not replace the cursor this loop is reading.
            Tab = Cn.ConsulSQL(Senten);
            while (Tab.next()) {
                // One extra query per permitted product; an employee with permissions on three
                // products causes one Permisos query plus three product queries.
                Sente = "Select * from Producto_Entidad where Cod_ProEnt=" + Tab.getInt("FK_Cod_ProEnt") + "";
                Dat = Cn.ConsulSQL(Sente);
                while (Dat.next()) {
                    LogAdministracion Admi = new LogAdministracion();                  
                    Admi.setCodProEnt(Integer.parseInt((Dat.getString("Cod_ProEnt"))));
                    Admi.setNombreProEnt((Dat.getString("Nombre_ProEnt")));                    
                    CargaProEnt.add(Admi);
                }
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getProducEntidad()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaProEnt;
    }
     /**
      * Code-and-name list of every product with no permission filter; a parse failure ends the
      * list early.
      */
     public ArrayList getProducEntidadAll() {
        ArrayList CargaProEntAll = new ArrayList<LogAdministracion>();
        try {
            Sente = "select * from Producto_Entidad";
            Dat = Cn.ConsulSQL(Sente);
              while (Dat.next()) {
                    LogAdministracion Admi = new LogAdministracion();                  
                    Admi.setCodProEnt(Integer.parseInt((Dat.getString("Cod_ProEnt"))));
                    Admi.setNombreProEnt((Dat.getString("Nombre_ProEnt")));                    
                    CargaProEntAll.add(Admi);
                }
            
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getProducEntidadAll()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaProEntAll;
    }

    /**
     * Looks up the name of the product whose code is in the CodProEnt field and returns "" when no
     * row matches. SQLException is not caught here and goes to the caller.
     */
    public String ConsulNombreProdEnti() throws SQLException {
        String NomProdEnt="";        
        Sente = "Select * from Producto_Entidad where Cod_ProEnt="+this.CodProEnt+"  ";        
        Dat = Cn.ConsulSQL1(Sente);
        // Only the first row is read; Cod_ProEnt is expected to identify one product.
        if(Dat.next()){ 
            NomProdEnt = Dat.getString("Nombre_ProEnt");  
        }           
        return NomProdEnt;
    }
    
    /**
     * Runs the same product query as ConsulNombreProdEnti, keyed on CodProEnt, and returns the
     * product name or "".
     */
    public String ConsulNombreAvaluo() throws SQLException {
        String NomProdEnt="";        
        Sente = "Select * from Producto_Entidad where Cod_ProEnt="+this.CodProEnt+"  ";        
        Dat = Cn.ConsulSQL1(Sente);
        if(Dat.next()){ 
            NomProdEnt = Dat.getString("Nombre_ProEnt");  
        }           
        return NomProdEnt;
    }

    /**
     * Tip 1 limits the list to the types of product id; any other Tip returns every product type
     * and ignores id.
     */
    public ArrayList getTipoProducEntidad(int id, int Tip) {
        ArrayList CargaTipProEnt = new ArrayList<LogAdministracion>();
        try {
            if(Tip==1){
                Sente = "Select * from Tipo_ProducEntid where FK_CodProEnt=" + id + "";
            }else{
                Sente = "Select * from Tipo_ProducEntid";
            }            
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Admi = new LogAdministracion();               
                Admi.setCodTipProEnt(Integer.parseInt((Dat.getString("Cod_TipProEnt"))));
                Admi.setNombre_TipProEnt((Dat.getString("Nombre_TipProEnt")));
                CargaTipProEnt.add(Admi);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTipoProducEntidad()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipProEnt;
    }

    /**
     * Code-and-name list of all modules, used by the rule screens.
     */
    public ArrayList getModulo() {
        ArrayList<LogAdministracion> CargaModulo = new ArrayList();
        try {
            Sente = "Select * from Modulo";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Adm1 = new LogAdministracion();
                Adm1.setCodModulo(Integer.parseInt((Dat.getString("Cod_Modulo"))));
                Adm1.setNombreModulo((Dat.getString("Nombre_Modulo")));
                CargaModulo.add(Adm1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getModulo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaModulo;
    }
    /**
     * Returns the file parameters of one asset kind: Op 1 predio, 2 machinery, 3 household goods,
     * 4 client, each a request/report pair in group 'Archivos'.
     */
    public ArrayList getArchivos(int Op) {
        ArrayList<LogAdministracion> CargaArchivo = new ArrayList();
        try {
            if(Op==1){
                Sente = "Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Pre','Inf_Pre')";
            }if(Op==2){
                Sente = "Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Maq','Inf_Maq')";
            }if(Op==3){
                Sente = "Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Ens','Inf_Ens')";
            }else if(Op==4){                
                Sente = "Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Cli','Inf_Cli')";
            }
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Adm1 = new LogAdministracion();
                Adm1.setCodParametro(Integer.parseInt((Dat.getString("Cod_Parametro"))));
                Adm1.setResultadoParametro(Dat.getString("Resultado_Parametro"));
                CargaArchivo.add(Adm1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getArchivos()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaArchivo;
    }
     /**
      * Lists the table names of the schema the connection is currently using, through
      * information_schema; each name goes into TablaCondicion for choosing a condition's table.
      */
     public ArrayList getTabla() {
        ArrayList<LogAdministracion> CargaTabla = new ArrayList();
        try {
            // DATABASE() limits the list to the current schema, so tables of other schemas on the
            // same server are not offered.
            Sente = "select TABLE_NAME from information_schema.tables where TABLE_SCHEMA=DATABASE()";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion Adm1 = new LogAdministracion();               
                Adm1.setTablaCondicion(Dat.getString("TABLE_NAME"));
                CargaTabla.add(Adm1);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTabla()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTabla;
    }
      /**
       * Lists the column names of one table of the current schema, bound as a parameter; each
       * becomes a row with only CampoCondicion set.
       */
      public ArrayList getColumna(String Table) {
        ArrayList<LogAdministracion> CargaColumn = new ArrayList();
        try {
            // The group by returns each column name once.
            Sente = "Select COLUMN_NAME from information_schema.columns where table_name=? and TABLE_SCHEMA=DATABASE() group by COLUMN_NAME";
            Dat = Cn.ConsulSQL(Sente, Table);
            while (Dat.next()) {
                LogAdministracion Adm1 = new LogAdministracion();                
                Adm1.setCampoCondicion(Dat.getString("COLUMN_NAME"));                      
                CargaColumn.add(Adm1);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getColumna()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaColumn;
    }
      /**
       * Builds the lookup for existing file rules from the instance fields, each Tip adding one
       * more scope level. Tip 1 module, file and appraisal type; Tip 2 adds the product; Tip 3
       * adds the product type; Tip 4 is a client rule keyed on regime. Zeros fill the unused
       * slots; the result set is returned open for the caller.
       */
      public ResultSet ConsultRegAnteriores(int Tip) {
        if(Tip==1){
            Sente = "call SP_ConsulReglArchivos(1,"+ this.CodModulo +","+ this.CodParametro +","+ this.CodTipAvaluo+",0,0,0)  ";            
        }else if(Tip==2){
            Sente = "call SP_ConsulReglArchivos(1,"+ this.CodModulo +","+ this.CodParametro +","+ this.CodTipAvaluo+","+ this.CodProEnt+",0,0)";
            
        }else if(Tip==3){
            Sente = "call SP_ConsulReglArchivos(1,"+ this.CodModulo +","+ this.CodParametro +","+ this.CodTipAvaluo+","+ this.CodProEnt+","+ this.CodTipProEnt+",0)";            
        }else if(Tip==4){
            Sente = "call SP_ConsulReglArchivos(2,"+ this.CodModulo +","+ this.CodParametro +",0,0,0,"+ this.CodRegimen+")  ";            
        }        
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }
      /**
       * Looks up existing conditions for TablaCondicion and CodModulo with progressively more
       * fields: Tip 1 table only (field passed as ''), Tip 2 adds the field, Tip 3 adds the
       * product, and any other Tip adds the product type too. The unused trailing slots are 0.
       */
      public ResultSet ConsulCondicion(int Tip) {
        if(Tip==1){
            Sente = "call SP_ConsulCondicion(?,'',?,0,0)";        
            Dat = Cn.ConsulSQL(Sente, this.TablaCondicion, this.CodModulo);
        }else if(Tip==2){
            Sente = "call SP_ConsulCondicion(?,?,?,0,0)";
            Dat = Cn.ConsulSQL(Sente, this.TablaCondicion, this.CampoCondicion, this.CodModulo);
        }else if(Tip==3){
            Sente = "call SP_ConsulCondicion(?,?,?,?,0)";
            Dat = Cn.ConsulSQL(Sente, this.TablaCondicion, this.CampoCondicion, this.CodModulo, this.CodProEnt);
        }else{
            Sente = "call SP_ConsulCondicion(?,?,?,?,?)"; 
            Dat = Cn.ConsulSQL(Sente, this.TablaCondicion, this.CampoCondicion, this.CodModulo, this.CodProEnt, this.CodTipProEnt);
        }               
        return Dat;
    }     
    /**
     * Inserts a file rule using the same scope levels as ConsultRegAnteriores: Tip 1 to 3 write an
     * appraisal rule (state EstadoArcAva) with more scope each time, any other Tip writes a client
     * rule with EstadoArcCli and CodRegimen. The CodEmp parameter shadows the field of that name.
     */
    public void InserRegArcAva(int Tip, int CodEmp){
        if(Tip==1){
            Sente="call SP_InserRegArcAva(1,?,?,?,?,0,0,0,?)";
            // Product, product type and regime go as literal zeros, so this rule applies at
            // module, file and appraisal-type level only.
            Cn.EjecSQL(Sente, this.EstadoArcAva, this.CodModulo, this.CodParametro, this.CodTipAvaluo, CodEmp);
        }else if(Tip==2){
            Sente="call SP_InserRegArcAva(1,?,?,?,?,?,0,0,?)";
            Cn.EjecSQL(Sente, this.EstadoArcAva, this.CodModulo, this.CodParametro, this.CodTipAvaluo, this.CodProEnt, CodEmp);
        }else if(Tip==3){
            Sente="call SP_InserRegArcAva(1,?,?,?,?,?,?,0,?)";
            Cn.EjecSQL(Sente, this.EstadoArcAva, this.CodModulo, this.CodParametro, this.CodTipAvaluo, this.CodProEnt, this.CodTipProEnt, CodEmp);
        }else{
            // Operation 2 is the client-file variant; here the regime, not the appraisal scope, is
            // the seventh argument.
            Sente="call SP_InserRegArcAva(2,?,?,?,0,0,0,?,?)";
            Cn.EjecSQL(Sente, this.EstadoArcCli, this.CodModulo, this.CodParametro, this.CodRegimen, CodEmp);
        }
    }
    /**
     * Inserts a condition with the same scope levels as ConsulCondicion(int): Tip 1 table only, 2
     * plus field, 3 plus product, any other Tip plus product type. Fields not used by a level go
     * as '' or 0.
     */
    public void InserCondicion(int Tip, int CodEmp){
        if(Tip==1){
        Sente = "call SP_InserCondicion(?,?,'',?,?,0,0,?)";
        Cn.EjecSQL(Sente, this.DescripcionCondicion, this.TablaCondicion, this.EstadoCondicion, this.CodModulo, CodEmp);
        }else if(Tip==2){
        Sente = "call SP_InserCondicion(?,?,?,?,?,0,0,?)";
        Cn.EjecSQL(Sente, DescripcionCondicion, this.TablaCondicion, this.CampoCondicion, this.EstadoCondicion, this.CodModulo, CodEmp);
        }else if(Tip==3){
        Sente = "call SP_InserCondicion(?,?,?,?,?,?,0,?)";
        Cn.EjecSQL(Sente, DescripcionCondicion, this.TablaCondicion, this.CampoCondicion, this.EstadoCondicion, this.CodModulo, this.CodProEnt, CodEmp);
        }else{
        Sente = "call SP_InserCondicion(?,?,?,?,?,?,?,?)";
        Cn.EjecSQL(Sente, DescripcionCondicion, this.TablaCondicion, this.CampoCondicion, this.EstadoCondicion, this.CodModulo, this.CodProEnt, this.CodTipProEnt, CodEmp);
        }
    }
    /**
     * Updates only the state of an existing rule: each Tip from 1 to 4 passes its own code and
     * state pair (appraisal file, client file, condition, precondition). Any other Tip sends
     * nothing to the database.
     */
    public void ModifiReglaProceso(int Tip, int CodEmp){
        if(Tip==1){
            Sente="call SP_ModifiRegProceso(1,?,?,?)";
            Cn.EjecSQL(Sente, this.CodArcAva, this.EstadoArcAva, CodEmp);
        }else if(Tip==2){
            Sente="call SP_ModifiRegProceso(2,?,?,?)";
            Cn.EjecSQL(Sente, this.CodArcCli, this.EstadoArcCli, CodEmp);
        }else if(Tip==3){
            Sente="call SP_ModifiRegProceso(3,?,?,?)";
            Cn.EjecSQL(Sente, this.CodCondicion, this.EstadoCondicion, CodEmp);
        }else if(Tip==4){
            Sente="call SP_ModifiRegProceso(4,?,?,?)";
            Cn.EjecSQL(Sente, this.CodPreCondicion, this.EstadoPreCondicion, CodEmp);
        }       
    }

    /**
     * Insert call: operation 1 with code 0, followed by name, description and the acting employee.
     * ActualizaTipDocumento uses operation 2 with the stored code.
     */
    public void InserTipDocumento(int CodEmp) {
        Sente = "call SP_TipoDocumento(1,0,?, ?,? )";
        Cn.EjecSQL(Sente, this.NomTipDocumento, this.DesTipDocumento, CodEmp);
    }

    /**
     * Sends the CodTipDocumento field as the row to change, so it must hold the code of an
     * existing document type.
     */
    public void ActualizaTipDocumento(int CodEmp) {
        Sente = "call SP_TipoDocumento(2,?,?, ?,? )";
        Cn.EjecSQL(Sente, this.CodTipDocumento, this.NomTipDocumento, this.DesTipDocumento, CodEmp);
    }

    /**
     * Operation 1 with code 0 plus the NombreEstado and DesEstado fields; ActualizaEstado is the
     * operation 2 counterpart.
     */
    public void InserEstado(int CodEmp) {
        Sente = "call SP_Estado(1,0,?, ?,? )";
        Cn.EjecSQL(Sente, this.NombreEstado, this.DesEstado, CodEmp);
    }

    /**
     * Same operation 1, code 0 pattern, using NombreCargo and DescripcionCargo.
     */
    public void InserCarg(int CodEmp) {
        Sente  = "call SP_Cargo(1,0,?, ?,? )";
        Cn.EjecSQL(Sente, this.NombreCargo, this.DescripcionCargo, CodEmp);
    
    }
    
     /**
      * Operation 2 updates the job position identified by the CodCargo field.
      */
     public void ActualizaCarg(int CodEmp) {
        Sente = "call SP_Cargo(2,?,?, ?,? )";
        Cn.EjecSQL(Sente, this.CodCargo, this.NombreCargo, this.DescripcionCargo, CodEmp);
    }
    /**
     * The first two procedure arguments select the entity and the action: (1,1) regime insert.
     * Slots for the rating state and parent regime go as '' and 0 because a regime has neither.
     */
    public void InserRegimen(int CodEmp) {
        Sente = "call SP_Regimen (1,1,0,?,?,'',0,?);";
        Cn.EjecSQL(Sente, this.NombreRegimen, this.DescripcionRegimen, CodEmp);
    }
    /**
     * (2,1) inserts a regime rating under the regime in CodRegimen; the description slot is ''.
     */
    public void InserTipoRegimen(int CodEmp) {
        Sente = "call SP_Regimen (2,1,0,?,'',?,?,?);";
        Cn.EjecSQL(Sente, this.NombreTipoRegimen, this.EstadoTipoRegimen, this.CodRegimen, CodEmp);
    }

    /**
     * (2,2) updates a rating; its parent regime is read from CodFKRegimen, the field filled by the
     * rating constructor, not from CodRegimen as in the insert.
     */
    public void ActuaTipoRegimen(int CodEmp) {
        Sente = "call SP_Regimen (2,2,?,?,'',?,?,?);";
        Cn.EjecSQL(Sente, this.CodTipoRegimen, this.NombreTipoRegimen, this.EstadoTipoRegimen, this.CodFKRegimen, CodEmp);
    }

    /**
     * Updates the state identified by CodEstado with the current name and description fields.
     */
    public void ActualizaEstado(int CodEmp) {
        Sente = "call SP_Estado(2,?,?, ?,? )";
        Cn.EjecSQL(Sente, this.CodEstado, this.NombreEstado, this.DesEstado, CodEmp);
    }

    /**
     * (1,2) updates the regime identified by CodRegimen; the rating-only slots are '' and 0.
     */
    public void ActualizaRegimen(int CodEmp) {
        Sente = "call SP_Regimen (1,2,?,?,?,'',0,?);";
        Cn.EjecSQL(Sente, this.CodRegimen, this.NombreRegimen, this.DescripcionRegimen, CodEmp);
    }

    /**
     * Operation 1 with code 0 creates a product from NombreProEnt and Descripcion_ProEnt.
     */
    public void InserProductEnt(int CodEmp) {
        Sente = "call SP_ProductoEntidad(1,0,?, ?,? )";        
        Cn.EjecSQL(Sente, this.NombreProEnt, this.Descripcion_ProEnt, CodEmp);
    }

    /**
     * Operation 2 rewrites the product whose code is in CodProEnt.
     */
    public void ActualizaProductEnt(int CodEmp) {
        Sente = "call SP_ProductoEntidad(2,?,?, ?,? )";
        Cn.EjecSQL(Sente, this.CodProEnt, this.NombreProEnt, this.Descripcion_ProEnt, CodEmp);
    }

    /**
     * The parent product for a new type is taken from CodProEnt.
     */
    public void InserTipProductEnt(int CodEmp) {
        Sente="call  SP_TipProducEnt(1,0,?, ?, ?,  ? )";
        Cn.EjecSQL(Sente, Nombre_TipProEnt, Descripcion_TipProEnt, CodProEnt, CodEmp);
    }
     /**
      * Updates a product type, taking the parent from CodFKProEnt (filled by ConsulTipProducEnt),
      * not from CodProEnt as the insert does.
      */
     public void ActualizaTipProductEnt(int CodEmp) {
        Sente="call  SP_TipProducEnt(2,?,?, ?,?,? )";
        Cn.EjecSQL(Sente, CodTipProEnt, Nombre_TipProEnt, Descripcion_TipProEnt, CodFKProEnt, CodEmp);
    }   
    /**
     * Lists the accesses granted to the role in FK_Cod_Roles, joining Roles_Acceso to Acceso and
     * Roles.
     */
    public List<LogAdministracion> ConsulAcessos() {
        List<LogAdministracion> CargaAccesos = new ArrayList<>();
        try {
           Senten="select Acceso.Cod_Acceso as codigo , Acceso.Nombre_Acceso as nombre from Roles_Acceso inner join Acceso on acceso.Cod_Acceso = Roles_acceso.FK_Cod_Acceso inner join Roles on Roles.Cod_Roles = Roles_Acceso.FK_Cod_Roles where Roles.Cod_Roles = ?";  
            // The role code is bound as a parameter, so only the selected role's accesses come
            // back.
            Dat = Cn.ConsulSQL(Senten, this.FK_Cod_Roles);
            while (Dat.next()) {
                int Cod_rol = Dat.getInt("codigo");
                String NomRol = Dat.getString("nombre");               
                // Each access becomes a Tip 4 object, which stores only code and name.
                CargaAccesos.add(new LogAdministracion(4, Cod_rol, NomRol, ""));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAccesos;
    }

    /**
     * Returns the product type in CodTipProEnt joined to its parent product, as an open result set
     * with the columns of both tables.
     */
    public ResultSet ConsultTipProductPreRad() {
        Senten = "Select P.*,T.* from Producto_Entidad P inner join Tipo_ProducEntid T on P.Cod_ProEnt=T.FK_CodProEnt where T.Cod_TipProEnt="+CodTipProEnt+"";
        Dat = Cn.ConsulSQL(Senten);
        return Dat;
    }
    
    /**
     * Property-type options for predio, read from parameters of group 'Tipo Bien' with argument
     * 'Predio'.
     */
    public ArrayList getTiposPredio() {
        ArrayList<LogAdministracion> CargaTiposPredio = new ArrayList();
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Tipo Bien' and Argumento_Parametro='Predio';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmTipPre = new LogAdministracion();
                AdmTipPre.setCodTipoPre(Dat.getString("Cod_Parametro"));
                AdmTipPre.setNombreTipoPredio(Dat.getString("Resultado_Parametro"));
                CargaTiposPredio.add(AdmTipPre);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTiposPredio()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTiposPredio;
    }
    /**
     * Same query shape with argument 'Maquinaria'; the rows reuse the codTipoPre and
     * nombreTipoPredio fields, so callers read machinery types through the predio getters.
     */
    public ArrayList getTiposMaquinaria() {
        ArrayList<LogAdministracion> CargaTiposMaquinaria = new ArrayList();
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Tipo Bien' and Argumento_Parametro='Maquinaria'";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmTipPre = new LogAdministracion();
                AdmTipPre.setCodTipoPre(Dat.getString("Cod_Parametro"));
                AdmTipPre.setNombreTipoPredio(Dat.getString("Resultado_Parametro"));
                CargaTiposMaquinaria.add(AdmTipPre);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTiposMaquinaria()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTiposMaquinaria;
    }  

    /**
     * Lists the eight file parameters ordered by argument, each labelled by asset kind and stage,
     * as Tip 7 objects.
     */
    public List<LogAdministracion> ConsulArchivos() {
        List<LogAdministracion>CargaArchivo = new ArrayList<>();
        // Reassigns the shared Adm field to a fresh holder that only carries the current row's
        // values between reading and building the list entry.
        Adm = new LogAdministracion();
        String Arc="";
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Pre','Inf_Pre','Sol_Maq','Inf_Maq','Sol_Ens','Inf_Ens','Sol_Cli','Inf_Cli') order by Argumento_Parametro asc";
            // Uses ConsulSQL1, a different Conexion_2 entry point from the ConsulSQL used by most
            // list methods.
            Dat = Cn.ConsulSQL1(Sente);
            while(Dat.next()){
                Adm.setCodParametro(Dat.getInt("Cod_Parametro"));
                Adm.setResultadoParametro(Dat.getString("Resultado_Parametro"));             
                // The label comes from the argument code: for example 'Inf_Maq' gives "Maquinaria
                // - Informe".
                switch (Dat.getString("Argumento_Parametro")) {
                    case "Sol_Pre":
                        Arc="Predio - Solicitud";                        
                        break;
                    case "Inf_Pre":
                        Arc="Predio - Informe";
                        break;
                    case "Sol_Maq":
                        Arc="Maquinaria - Solicitud";
                        break;
                    case "Inf_Maq":
                        Arc="Maquinaria - Informe";
                        break;
                    case "Sol_Ens":
                        Arc="Enser - Solicitud";
                        break;
                    case "Inf_Ens":
                        Arc="Enser - Informe";
                        break;
                    case "Inf_Cli":
                        Arc="Cliente - Informe";
                        break;
                    // The IN filter leaves 'Sol_Cli' as the only argument not named in a case, so
                    // it is the one that falls to this branch.
                    default:
                         Arc="Cliente - Solicitud";
                        break;
                }                          
                // Tip 7 stores the label as ArgumentoParametro and the file name as
                // ResultadoParametro.
                CargaArchivo.add(new LogAdministracion(7, Adm.getCodParametro(), Arc, Adm.getResultadoParametro()));                 
            }
        } catch (SQLException e) {
            System.err.println("Error: "+e.getMessage());
        }
        return CargaArchivo;
    }
    
     /**
      * Returns the 'Archivos' parameter whose code is in CodParametro as an open result set held
      * in Tab.
      */
     public ResultSet ConsulAllArchivos() {
        
         Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Cod_Parametro="+CodParametro+"  ";
         Tab = Cn.ConsulSQL1(Sente);
        
        return Tab;
    }
         /**
          * The caller's Tip becomes the procedure's first argument with code 0; the group,
          * argument and result come from the instance fields.
          */
         public void InsertParametro(int Tip,int CodEmp) {
        
         Senten="call SP_Parametro(?,0,?,?,?,?)";
         Cn.EjecSQL(Senten, Tip, GrupoParametro, ArgumentoParametro, ResultadoParametro, CodEmp);
        
    }
         /**
          * Fixed operation 2 on the parameter in CodParametro with the current group, argument and
          * result fields.
          */
         public void ModifiParametro(int CodEmp) {
        
          Senten="call SP_Parametro(2,?,?,?,?,?)";
         Cn.EjecSQL(Senten, CodParametro, GrupoParametro, ArgumentoParametro, ResultadoParametro, CodEmp);
        
    }

    /**
     * Lists the 'Enviar a' parameters ordered by their result text, as compact code-and-name rows.
     */
    public List<LogAdministracion> ConsulEnvio() {
        List<LogAdministracion> CargaEnvio = new ArrayList<>();
        try {
            Senten = "select * from Parametro where Argumento_Parametro='Enviar a' order by Resultado_Parametro asc";
            Dat = Cn.ConsulSQL(Senten);
            while (Dat.next()) {
                int CodEnvio = Dat.getInt("Cod_Parametro");
                String NomEnvio = Dat.getString("Resultado_Parametro");
                // Stored through the two-argument constructor, so callers read getCodigoParametro
                // and getNombreParametro.
                CargaEnvio.add(new LogAdministracion(CodEnvio,NomEnvio));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaEnvio;
    }
    
    /**
     * Generic lookup of parameters by exact group and argument, both bound as parameters, returned
     * as code-and-name rows.
     */
    public List<LogAdministracion> ConsulParametro(String Grup,String Param) {
        List<LogAdministracion> CargaParam = new ArrayList<>();
        try {
            Senten = "select * from Parametro where Grupo_Parametro=? and Argumento_Parametro=? ";
            Dat = Cn.ConsulSQL(Senten, Grup, Param);
            while (Dat.next()) {
                int CodP = Dat.getInt("Cod_Parametro");
                String NomP = Dat.getString("Resultado_Parametro");
                CargaParam.add(new LogAdministracion(CodP, NomP));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaParam;
    }
    
    /**
     * For Tipo 1, checks an appraisal's tracking record for required files not yet uploaded and
     * returns a message naming them; it returns "" when nothing is missing, when no tracking
     * record is found, or for any other Tipo. SQL errors are rethrown as RuntimeException instead
     * of being printed.
     */
    public String MetodoRegla(int Tipo,String NomModulo,int NAva,int NBien,int TProEnt) {
        String Resultado="";
        try {
            switch(Tipo){
                case 1:
                    // One row per uploaded file type of the tracking record for appraisal NAva and
                    // asset number NBien. With no uploads, the LEFT join still gives one row whose
                    // Arch is NULL.
                    Dat = Cn.ConsulSQL1("Select S.Cod_Seguimiento,AR.Tipo_Archivo as Arch,A.FK_Cod_TipProEnt,PE.Cod_ProEnt from Seguimiento S left join \n"
                            + "Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n"
                            + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                            + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                            + "left join Avaluo_Archivo AR on AR.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                            + "where A.Cod_Avaluo="+NAva+" and S.Numero_Bien_Seguimiento="+NBien+" group by AR.Tipo_Archivo ");
                     // Subidos collects the uploaded file types. getInt returns 0 for SQL NULL, so
                     // an appraisal with no files yields {0}.
                     Set<Integer> Subidos = new HashSet<>();
                     int CodSeg = 0;
                     while(Dat.next()){
                         Subidos.add(Dat.getInt("Arch"));
                         CodSeg = Dat.getInt("Cod_Seguimiento");
                     }
                     // CodSeg stays 0 when no row came back (or the tracking code read as 0), and
                     // then no rules are checked.
                     if(CodSeg != 0){
                         // Required files for the module named NomModulo: rules set at product
                         // level (no product type, product taken from TProEnt's parent) united
                         // with rules set for product type TProEnt. Only enabled rules count, and
                         // each row carries the file's parameter name.
                         Tab = Cn.ConsulSQL("Select Tipo_Archivo, (Select Resultado_Parametro from Parametro where Cod_Parametro=Tipo_Archivo )as Nombre \n"
                                 + "from Regla_ArcAvaluo where Estado_RegArcAva=1\n"
                                 + "and FK_Cod_TipProEnt is null and FK_Cod_ProEnt=(Select FK_CodProEnt from Tipo_ProducEntid where Cod_TipProEnt=?)\n"
                                 + "and FK_Cod_Modulo=(Select Cod_Modulo from Modulo where Nombre_Modulo=?) group by Tipo_Archivo\n"
                                 + "union \n"
                                 + "Select Tipo_Archivo ,(Select Resultado_Parametro from Parametro where Cod_Parametro=Tipo_Archivo)as Nombre \n" 
                                 + "from Regla_ArcAvaluo where Estado_RegArcAva=1\n"
                                 + "and FK_Cod_TipProEnt =?\n"
                                 + "and FK_Cod_Modulo=(Select Cod_Modulo from Modulo where Nombre_Modulo=?) group by Tipo_Archivo", TProEnt, NomModulo, TProEnt, NomModulo);
                         // Each required file is checked in turn and, if missing, appended to
                         // Resultado.
                         while(Tab.next()){
                             // A file named "Anticipo" is not looked for among uploads; it counts
                             // as present when the tracking record has at least one
                             // advance-payment row.
                             if("Anticipo".equals(Tab.getString("Nombre"))){
                                 // Held in Dat1 so the count does not disturb the rule cursor in
                                 // Tab or the earlier cursor in Dat.
                                 Dat1 = Cn.ConsultSQL("Select count(*) from Seguimiento_Anticipo where FK_Cod_Seguimiento="+CodSeg+"");
                                  // Only an explicit count of 0 reports the file; if the count
                                  // query returns no row, nothing is added.
                                  if(Dat1.next() && Dat1.getInt(1) == 0){
                                      if("".equals(Resultado)){
                                         Resultado="Hay Archivo(s) obligatorio(s) por subir que son: \n "+Tab.getString("Nombre")+"; \n ";                            
                                      }else{
                                          Resultado=Resultado+" "+ Tab.getString("Nombre")+"; \n";
                                      }                                    
                                  }
                             }else if(!Subidos.contains(Tab.getInt("Tipo_Archivo"))){
                                  // Example: uploads {5} and required types 5 and 7 mean only type
                                  // 7 is missing. The first missing name opens the message with
                                  // its header, and later ones are appended as " name; " each
                                  // followed by a line break.
                                  if("".equals(Resultado)){
                                        Resultado="Hay Archivo(s) obligatorio(s) por subir que son: \n "+Tab.getString("Nombre")+"; \n ";                            
                                    }else{
                                        Resultado=Resultado+" "+ Tab.getString("Nombre")+"; \n";
                                    }
                                 }       
                        }                                          
                     }
                    break;
              }
            
        } catch (SQLException e) {
            // Unlike the other read methods, a failure here reaches the caller as an unchecked
            // exception.
            throw new RuntimeException(e.getMessage(), e);
        }
        return Resultado;
    }
    

    /**
     * For Tipo 1, returns the enabled file types that apply to the module named NomModulo:
     * appraisal rules at product level and at product-type level, both filtered by appraisal type
     * TipoAva, plus all enabled client-file rules of the module. Any other Tipo gives an empty
     * list.
     */
    public List<LogAdministracion> ConsulListaReglasProceso(int Tipo,int TipProEnt,int TipoAva,String NomModulo) {
        List<LogAdministracion>Lista = new ArrayList();
        try {
            switch(Tipo){
                case 1:
                    // UNION drops identical (type, name) rows, so a file required by more than one
                    // rule group appears once.
                    Sente = "Select  R.Tipo_Archivo,(Select P.Resultado_Parametro from Parametro P where P.Cod_Parametro=R.Tipo_Archivo ) as Nombre FROM Regla_ArcAvaluo R\n" +
                            "where R.Estado_RegArcAva=1 and FK_Cod_TipProEnt is null and FK_Cod_ProEnt=(Select FK_CodProEnt from Tipo_ProducEntid where Cod_TipProEnt=?)\n"
                            + "and FK_Cod_Modulo=(Select Cod_Modulo from Modulo where Nombre_Modulo=?) and FK_Cod_TipAvaluo=? group by R.Tipo_Archivo\n" 
                            + "union\n"
                            + "Select  R.Tipo_Archivo,(Select P.Resultado_Parametro from Parametro P where P.Cod_Parametro=R.Tipo_Archivo ) as Nombre \n"
                            + "FROM Regla_ArcAvaluo R where R.Estado_RegArcAva=1 and FK_Cod_TipProEnt =?\n"
                            + "and FK_Cod_Modulo=(Select Cod_Modulo from Modulo where Nombre_Modulo=?) and FK_Cod_TipAvaluo=? group by R.Tipo_Archivo\n" 
                            + "union \n"
                            + "Select RA.Tipo_Archivo,(Select P.Resultado_Parametro from Parametro P where P.Cod_Parametro=RA.Tipo_Archivo ) AS Nombre from Regla_ArcCliente RA\n"
                            + "where RA.Estado_RegArcCli=1 and RA.FK_Cod_Modulo=(Select Cod_Modulo from Modulo where Nombre_Modulo=?) group by RA.Tipo_Archivo"; 
                    
                    // Seven placeholders are bound in the order they appear: product type, module,
                    // appraisal type for the first block, the same three for the second, then the
                    // module for the client block.
                    Dat = Cn.ConsulSQL1(Sente, TipProEnt, NomModulo, TipoAva, TipProEnt, NomModulo, TipoAva, NomModulo);
                    while(Dat.next()){
                       // The file type goes into CodigoParametro and its name into NombreParametro
                       // through the two-argument constructor.
                       Lista.add(new LogAdministracion(Dat.getInt("Tipo_Archivo"),Dat.getString("Nombre")));                   
                    }
                    break;
              }
        } catch (SQLException e) {
            System.err.print("Error: "+e.getMessage());
        }
        
        return Lista;
    }
    
     /**
      * Returns the first value of column campo in table tabla in ascending order, read as an int;
      * 0 when the table is empty or the query fails. Both names are inserted into the SQL text as
      * identifiers.
      */
     public Integer ConsulCodigoPrincipal(String campo, String tabla) {
        int codigo = 0;
        try {
            // Example: campo "Cod_Estado" and tabla "Estado" produce "Select Cod_Estado from
            // Estado order by Cod_Estado asc limit 1;".
            Senten = "Select " + campo + " from " + tabla + " order by " + campo + " asc limit 1;";
            Dat = Cn.ConsulSQL(Senten);
            if (Dat.next()) {
                codigo = Dat.getInt(campo);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return codigo;
    }
    
    /**
     * Reads column Camp of the first row in table Tabl whose column NombCodig equals Cod; returns
     * "" when none matches. The column is aliased as Camp so it can be read by one fixed name.
     */
    public String ConsulNombreEspecific(int Cod,String Camp,String Tabl,String NombCodig) {
        String Result="";
        try {
            // Example: (3, "Nombre_Rol", "Roles", "Cod_Roles") builds "Select Nombre_Rol as Camp
            // from Roles where Cod_Roles = 3 limit 1".
            Sente = "Select " + Camp + " as Camp from " + Tabl + "  where "+NombCodig+" = "+ Cod + " limit 1";
            Dat = Cn.ConsulSQL(Sente);
            if(Dat.next()){
               Result=Dat.getString("Camp"); 
            }                        
        } catch (SQLException e) {
            // This method reports errors on standard output, where the others use standard error.
            System.out.println("Error:"+e.getMessage());
        }
        
        return Result;
    }
    
    /**
     * Returns the first value of column campo among parameters whose argument equals Argumento, or
     * 0 when none matches or the query fails.
     */
    public Integer ConsulCodigoPrincipalParametro(String campo, String Argumento) {
        int codigo = 0;
        try {
            // The single placeholder inside IN binds one value, so it works as an equality test; a
            // string such as "A,B" is matched as one literal value, not split into two.
            Senten = "select "+campo+" from Parametro where Argumento_Parametro in (?) order by "+campo+" asc limit 1;";           
            Dat = Cn.ConsulSQL(Senten, Argumento);
            if (Dat.next()) {
                codigo = Dat.getInt(campo);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return codigo;
    }
    
    

    /**
     * Activities are parameters of group 'Actividad' with argument 'T'; getActividades reads back
     * exactly that pair.
     */
    public void InsertarActividad(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Actividad','T',?,?)";
        Cn.EjecSQL(Sente, NombreActividad, CodEmp);
    }
    
    /**
     * Updates the activity parameter identified by CodActividad, keeping group 'Actividad' and
     * argument 'T'.
     */
    public void ActualizaActividad(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Actividad','T',?,?)";
        Cn.EjecSQL(Sente, CodActividad, NombreActividad, CodEmp);
    }
    
     /**
      * Reminders share group 'Actividad' with activities and are told apart only by argument 'R'.
      */
     public void InsertarRecordatorio(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Actividad','R',?,?)";
        Cn.EjecSQL(Sente, NombreRecordatorio, CodEmp);
    }
    
    /**
     * Updates the reminder parameter in CodRecordatorio, keeping argument 'R'.
     */
    public void ActualizaRecordatorio(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Actividad','R',?,?)";
        Cn.EjecSQL(Sente, CodRecordatorio, NombreRecordatorio, CodEmp);
    }
    
    /**
     * Lists the 'Actividad'/'T' parameters as code and name.
     */
    public ArrayList getActividades() {
        ArrayList<LogAdministracion> CargaActividades = new ArrayList();
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Actividad' and Argumento_Parametro='T';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmActivid = new LogAdministracion();
                AdmActivid.setCodActividad(Dat.getInt("Cod_Parametro"));
                AdmActivid.setNombreActividad(Dat.getString("Resultado_Parametro"));
                CargaActividades.add(AdmActivid);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getActividades()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaActividades;
    }
    
     /**
      * Lists the 'Actividad'/'R' parameters as code and name.
      */
     public ArrayList getRecordatorios() {
        ArrayList<LogAdministracion> CargaRecordat = new ArrayList();
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Actividad' and Argumento_Parametro='R'";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmRecordat = new LogAdministracion();
                AdmRecordat.setCodRecordatorio(Dat.getInt("Cod_Parametro"));
                AdmRecordat.setNombreRecordatorio(Dat.getString("Resultado_Parametro"));
                CargaRecordat.add(AdmRecordat);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getRecordatorios()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRecordat;
    }
     
     
 
     /**
      * Cancellation reasons are parameters of group 'Avaluo' with argument 'AnulaAva'; the reason
      * text is the result column.
      */
     public void InsertarAnulacion(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Avaluo','AnulaAva',?,?)";
        Cn.EjecSQL(Sente, DesAnulacion, CodEmp);
    }
     
     /**
      * Updates the cancellation reason identified by codAnulacion.
      */
     public void ActualizaAnulacion(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Avaluo','AnulaAva',?,?)";
        Cn.EjecSQL(Sente, codAnulacion, DesAnulacion, CodEmp);
    }
    
     /**
      * Lists every 'Avaluo'/'AnulaAva' parameter as code and text.
      */
     public ArrayList getMotivosAnulaciones() {
        ArrayList CargaAnulaciones = new ArrayList();
        try {
            Sente = "Select * from Parametro where Grupo_Parametro='Avaluo' and Argumento_Parametro='AnulaAva';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmAnulacion = new LogAdministracion();
                AdmAnulacion.setCodAnulacion(Dat.getInt("Cod_Parametro"));
                AdmAnulacion.setDesAnulacion(Dat.getString("Resultado_Parametro"));
                CargaAnulaciones.add(AdmAnulacion);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getMotivosAnulaciones()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAnulaciones;
    }
     
     /**
      * Checklist items keep their stage code in the argument column, taken from ModuloItem.
      */
     public void InsertarItemListChequeo(int CodEmp) {
        Sente="call SP_Parametro (1,0,'ListaChequeo',?,?,?)";
        Cn.EjecSQL(Sente, ModuloItem, DesItem, CodEmp);
    }
     
     /**
      * Updates the checklist item in CodItem, possibly moving it to the stage code now in
      * ModuloItem.
      */
     public void ActualizarItemListChequeo(int CodEmp) {
        Sente="call SP_Parametro (2,?,'ListaChequeo',?,?,?)";
        Cn.EjecSQL(Sente, CodItem, ModuloItem, DesItem, CodEmp);
    }
     
       /**
        * Lists checklist items with both the stage code and a readable stage label.
        */
       public ArrayList getItemsListaChequeo() {
        ArrayList CargaAdmListaChequeo = new ArrayList();
        try {
            // Only arguments EA, RJ, RT and IA are selected, so an item saved with any other stage
            // code through InsertarItemListChequeo is not listed here.
            Sente = "Select P.*,case \n"
                    + "        when P.Argumento_Parametro='EA' then 'Entrega del avalúo'\n"
                    + "        when P.Argumento_Parametro='RJ' then 'Revisión juridica'\n"
                    + "        when P.Argumento_Parametro='RT' then 'Revisión tecnica'\n"
                    + "        when P.Argumento_Parametro='IA' then 'Impresión del avalúo'       \n"
                    + "        else 'Ninguna'\n"
                    + "        END as Argumento_Parametro_Items from Parametro P where Grupo_Parametro='ListaChequeo' and Argumento_Parametro in ('EA','RJ','RT','IA');";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmListaChequeo = new LogAdministracion();
                AdmListaChequeo.setCodItem(Dat.getInt("Cod_Parametro"));
                AdmListaChequeo.setModuloItem(Dat.getString("Argumento_Parametro"));
                AdmListaChequeo.setModuloItemText(Dat.getString("Argumento_Parametro_Items"));
                AdmListaChequeo.setDesItem(Dat.getString("Resultado_Parametro"));
                CargaAdmListaChequeo.add(AdmListaChequeo);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getItemsListaChequeo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAdmListaChequeo;
    }
       
       /**
        * Return reasons keep their stage letter in the argument column, taken from ModuloDevoluc.
        */
       public void InsertarItemTipoDevoluc(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Devolucion',?,?,?)";
        Cn.EjecSQL(Sente, ModuloDevoluc, DesDevoluc, CodEmp);
    }
     
     /**
      * Updates the return reason in CodDevoluc with the current stage letter and text.
      */
     public void ActualizarItemTipoDevoluc(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Devolucion',?,?,?)";
        Cn.EjecSQL(Sente, CodDevoluc, ModuloDevoluc, DesDevoluc, CodEmp);
    }
       /**
        * Lists return reasons with a readable stage label. tipo 1 lists all five stages, tipo 2
        * one stage whose letter equals tipoDevoluc, tipo 3 every stage whose quoted letter appears
        * in tipoDevoluc.
        */
       public ArrayList getMotivosDevoluciones(int tipo,String tipoDevoluc) {
        ArrayList CargaDevoluc = new ArrayList();
        try {
            // The fixed list E, J, T, I, F here decides which stages are returned; the CASE only
            // adds the label.
            if(tipo==1){
                Sente = "Select P.*, \n"
                    + " case \n"
                    + "        when P.Argumento_Parametro='E' then 'Entrega del avalúo'\n"
                    + "        when P.Argumento_Parametro='J' then 'Revisión juridica'\n"
                    + "        when P.Argumento_Parametro='T' then 'Revisión tecnica'\n"
                    + "        when P.Argumento_Parametro='I' then 'Impresión del avalúo'       \n"
                    + "        when P.Argumento_Parametro='F' then 'Facturación'       \n"
                    + "        else 'Ninguna'\n"
                    + "        END as Argumento_Parametro_Items from Parametro P where Grupo_Parametro='Devolucion' and Argumento_Parametro in ('E','J','T','I','F');";
            }else if(tipo==2){
                // Exact match: tipoDevoluc "T" returns only the technical-review reasons.
                Sente = "Select P.*, \n"
                    + "  case \n"
                    + "        when P.Argumento_Parametro='E' then 'Entrega del avalúo'\n"
                    + "        when P.Argumento_Parametro='J' then 'Revisión juridica'\n"
                    + "        when P.Argumento_Parametro='T' then 'Revisión tecnica'\n"
                    + "        when P.Argumento_Parametro='I' then 'Impresión del avalúo'       \n"
                    + "        when P.Argumento_Parametro='F' then 'Facturación'       \n"
                    + "        else 'Ninguna'\n"
                    + "        END as Argumento_Parametro_Items from Parametro P where Grupo_Parametro='Devolucion' and Argumento_Parametro=?;";
            }else if(tipo==3){
                // LOCATE looks for the letter wrapped in single quotes inside the bound text, so
                // tipoDevoluc "'J','F'" returns the J and F reasons; an unquoted "J,F" matches
                // nothing.
                Sente = "Select P.*, \n"
                    + "  case \n"
                    + "        when P.Argumento_Parametro='E' then 'Entrega del avalúo'\n"
                    + "        when P.Argumento_Parametro='J' then 'Revisión juridica'\n"
                    + "        when P.Argumento_Parametro='T' then 'Revisión tecnica'\n"
                    + "        when P.Argumento_Parametro='I' then 'Impresión del avalúo'       \n"
                    + "        when P.Argumento_Parametro='F' then 'Facturación'       \n"
                    + "        else 'Ninguna'\n"
                    + "        END as Argumento_Parametro_Items from Parametro P where Grupo_Parametro='Devolucion' and locate(concat('''',Argumento_Parametro,''''),?)>0;";
            }            
            // Only the tipo 1 query has no placeholder, so every other tipo binds tipoDevoluc.
            Dat = tipo==1 ? Cn.ConsulSQL(Sente) : Cn.ConsulSQL(Sente, tipoDevoluc);
            while (Dat.next()) {
                LogAdministracion AdmDevoluc = new LogAdministracion();
                AdmDevoluc.setCodDevoluc(Dat.getInt("Cod_Parametro"));
                AdmDevoluc.setModuloDevoluc(Dat.getString("Argumento_Parametro"));
                AdmDevoluc.setModuloItemDevoluc(Dat.getString("Argumento_Parametro_Items"));
                AdmDevoluc.setDesDevoluc(Dat.getString("Resultado_Parametro"));
                CargaDevoluc.add(AdmDevoluc);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getMotivosDevoluciones()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaDevoluc;
    }       
       
        /**
         * Construction types are parameters of group 'Zonas' with argument 'Construcción'; the
         * accented argument has to match the one getItemsTipoConstruccion filters on.
         */
        public void InsertarItemTipoConstruccion(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Zonas','Construcción',?,?)";
        Cn.EjecSQL(Sente, NombreTipoConstrucc, CodEmp);
    }
     
     /**
      * Updates the construction type in CodTipoConstruc, keeping the same group and argument.
      */
     public void ActualizarItemTipoConstruccion(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Zonas','Construcción',?,?)";
        Cn.EjecSQL(Sente, CodTipoConstruc, NombreTipoConstrucc, CodEmp);
    }
      /**
       * Lists the 'Zonas'/'Construcción' parameters as code and name.
       */
      public ArrayList getItemsTipoConstruccion() {
        ArrayList CargaAdmTipoConstrucc = new ArrayList();
        try {
            Sente = "Select P.* from Parametro P where Grupo_Parametro='Zonas' and Argumento_Parametro = 'Construcción';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmTipoConstrucc = new LogAdministracion();
                AdmTipoConstrucc.setCodTipoConstruc(Dat.getInt("Cod_Parametro"));
                AdmTipoConstrucc.setNombreTipoConstrucc(Dat.getString("Resultado_Parametro"));
                CargaAdmTipoConstrucc.add(AdmTipoConstrucc);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getItemsTipoConstruccion()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAdmTipoConstrucc;
    }  
      
      /**
       * Report-change reasons use group 'Modificación' with argument 'Infome', written exactly as
       * getItemsModificacion reads it back.
       */
      public void InsertarItemModificacaion(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Modificación','Infome',?,?)";
        Cn.EjecSQL(Sente, NombreModifica, CodEmp);
    }
     
     /**
      * Updates the reason in CodModifica, keeping the same group and argument text.
      */
     public void ActualizarItemModificacion(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Modificación','Infome',?,?)";
        Cn.EjecSQL(Sente, CodModifica, NombreModifica, CodEmp);
    }
     
      /**
       * Lists the 'Modificación'/'Infome' parameters as code and name.
       */
      public ArrayList getItemsModificacion() {
        ArrayList CargaAdmModificacion = new ArrayList();
        try {
            Sente = "Select P.* from Parametro P where Grupo_Parametro='Modificación' and Argumento_Parametro = 'Infome';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmModificacionInfome = new LogAdministracion();
                AdmModificacionInfome.setCodModifica(Dat.getInt("Cod_Parametro"));
                AdmModificacionInfome.setNombreModifica(Dat.getString("Resultado_Parametro"));
                CargaAdmModificacion.add(AdmModificacionInfome);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getItemsModificacion()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAdmModificacion;
    }  
      
       /**
        * Measurement options are parameters of group 'Predio' with argument 'Medición'.
        */
       public void InsertarItemMedida(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Predio','Medición',?,?)";
        Cn.EjecSQL(Sente, NombreMedida, CodEmp);
    }
     
     /**
      * Updates the measurement option in CodMedida.
      */
     public void ActualizarItemMedida(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Predio','Medición',?,?)";
        Cn.EjecSQL(Sente, CodMedida, NombreMedida, CodEmp);
    }
     
      /**
       * Lists the 'Predio'/'Medición' parameters as code and name.
       */
      public ArrayList getItemsMedida() {
        ArrayList CargaAdmMedidas = new ArrayList();
        try {
            Sente = "Select P.* from Parametro P where Grupo_Parametro='Predio' and Argumento_Parametro = 'Medición';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmMedidas = new LogAdministracion();
                AdmMedidas.setCodMedida(Dat.getInt("Cod_Parametro"));
                AdmMedidas.setNombreMedida(Dat.getString("Resultado_Parametro"));
                CargaAdmMedidas.add(AdmMedidas);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getItemsMedida()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAdmMedidas;
    }  
    
    /**
     * Appraisal times store the product code as the argument and the time text as the result, so
     * one parameter row exists per product entry.
     */
    public void InsertarItemTiempoAvaluo(int CodEmp) {
        Sente="call SP_Parametro (1,0,'TiemposAvaluo',?,?,?)";
        Cn.EjecSQL(Sente, codProdEntiTiemposAval, NombreTiempoAval, CodEmp);
    }
     
     /**
      * Updates the time entry in CodTiempoAval, including the product it belongs to.
      */
     public void ActualizarItemTiempoAvaluo(int CodEmp) {
        Sente="call SP_Parametro (2,?,'TiemposAvaluo',?,?,?)";
        Cn.EjecSQL(Sente, CodTiempoAval, codProdEntiTiemposAval, NombreTiempoAval, CodEmp);
    }
     
      /**
       * Lists every 'TiemposAvaluo' parameter together with the name of the product its argument
       * points to.
       */
      public ArrayList getItemsTiempoAvaluo() {
        ArrayList CargaAdmTiemposAval = new ArrayList();
        try {
            // The LEFT join keeps entries whose argument matches no product; for those
            // Nombre_ProEnt is NULL and prodEntiTiemposAval stays null.
            Sente = "Select P.*,PE.Nombre_ProEnt from Parametro P \n" +
                    "left join Producto_Entidad PE on PE.Cod_ProEnt = P.Argumento_Parametro\n" +
                    "where Grupo_Parametro='TiemposAvaluo';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmTiemporAval = new LogAdministracion();
                AdmTiemporAval.setCodTiempoAval(Dat.getInt("Cod_Parametro"));
                AdmTiemporAval.setNombreTiempoAval(Dat.getString("Resultado_Parametro"));
                // The argument column is read with getInt, so it must hold a numeric product code.
                AdmTiemporAval.setCodProdEntiTiemposAval(Dat.getInt("Argumento_Parametro"));
                AdmTiemporAval.setProdEntiTiemposAval(Dat.getString("Nombre_ProEnt"));
                CargaAdmTiemposAval.add(AdmTiemporAval);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getItemsTiempoAvaluo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAdmTiemposAval;
    }
       
      /**
       * Tax names are parameters of group and argument 'Impuesto'; the Impuesto table refers to
       * them by Cod_Parametro, as the joins in CargarImpuestos show.
       */
      public void InsertarItemImpuesto(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Impuesto','Impuesto',?,?)";
        Cn.EjecSQL(Sente, NombreImpuesto, CodEmp);
    }
     
     /**
      * Updates the tax name parameter in CodImpuesto.
      */
     public void ActualizarItemImpuesto(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Impuesto','Impuesto',?,?)";
        Cn.EjecSQL(Sente, CodImpuesto, NombreImpuesto, CodEmp);
    }
       /**
        * Lists tax-name parameters as code and name; rates are not included here.
        */
       public ArrayList getItemsImpuesto() {
        ArrayList CargaAdmTipImpuesto = new ArrayList();
        try {
            Sente = "Select P.* from Parametro P where Grupo_Parametro='Impuesto' and Argumento_Parametro = 'Impuesto';";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmImpuestosFact = new LogAdministracion();
                AdmImpuestosFact.setCodImpuesto(Dat.getInt("Cod_Parametro"));
                AdmImpuestosFact.setNombreImpuesto(Dat.getString("Resultado_Parametro"));
                CargaAdmTipImpuesto.add(AdmImpuestosFact);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getItemsImpuesto()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAdmTipImpuesto;
    }
       
       /**
        * Updates the bank parameter in CodBanco, in group 'Banco' with argument 'Bancos_Anticipo'.
        */
       public void ActualizarItemBanco(int CodEmp) {
        Sente="call SP_Parametro (2,?,'Banco','Bancos_Anticipo',?,?)";
        Cn.EjecSQL(Sente, CodBanco, NombreBanco, CodEmp);
    }
       
       /**
        * Returns the 'Revision'/'Aprobacion' parameters as an open result set held in Tab, through
        * the ConsultSQL entry point.
        */
       public ResultSet ConsulAprobRevi() {
         Sente="Select * from Parametro where Grupo_Parametro='Revision' and Argumento_Parametro='Aprobacion' ";
         Tab = Cn.ConsultSQL(Sente);
        
        return Tab;
    }
       
        /**
         * Inserts a bank name as a new 'Banco'/'Bancos_Anticipo' parameter.
         */
        public void InsertarItemBanco(int CodEmp) {
        Sente="call SP_Parametro (1,0,'Banco','Bancos_Anticipo',?,?)";
        Cn.EjecSQL(Sente, NombreBanco, CodEmp);
    }
        
         /**
          * Lists bank accounts with a label built from the bank's parameter name and the account
          * number.
          */
         public ArrayList CargarCuentas() {
        ArrayList CargaCuentas = new ArrayList();
        try {
            // Each account's NOMBRE_CUENTA holds a parameter code; the join fetches the bank name,
            // and CONCAT builds a label such as "<bank> ° 12345".
            Sente = "select CUENTA_BANCARIA.COD_CUENTA, CONCAT(P.Resultado_Parametro,' ° ' ,CUENTA_BANCARIA.NUMERO_CUENTA)AS Banco ,Cod_Parametro, P.Argumento_Parametro, P.Resultado_Parametro from CUENTA_BANCARIA\n"
                    + "inner join Parametro P on CUENTA_BANCARIA.NOMBRE_CUENTA = P.Cod_Parametro";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogAdministracion AdmCuenta = new LogAdministracion();
              
                // Only the label and the account code are kept; the other selected columns are not
                // copied into the row.
                AdmCuenta.setNombreBanco(Dat.getString("Banco"));
                AdmCuenta.setFk_CodCuenta(Dat.getString("COD_CUENTA"));
                
                CargaCuentas.add(AdmCuenta);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".CargarCuentas()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCuentas;
    }
         
    /**
     * Lists applied taxes (Aplicado = 'S') whose name contains Parametro anywhere, since the value
     * is wrapped in % for LIKE.
     */
    public ArrayList CargarConcepto(String Parametro) {
        ArrayList CargaReteica = new ArrayList();
        try {
            // The tax name lives in Parametro, joined by the code stored in
            // Impuesto.Nombre_Impuesto.
            Sente = "  select  Impuesto.Cod_Impuesto, Parametro.Resultado_Parametro as Impuesto, Impuesto.Tasa_Impuesto from Impuesto\n"
                    + "                        inner join Parametro ON Impuesto.Nombre_Impuesto = Parametro.Cod_Parametro WHERe Impuesto.Aplicado = 'S' AND Parametro.Resultado_Parametro LIKE ?;\n" +
"              ";
            Dat = Cn.ConsulSQL(Sente, "%" + Parametro + "%");
            while (Dat.next()) {
                LogAdministracion AdmImpuesto = new LogAdministracion();
              
                // The rate, not the tax name, is stored in NombreImpuesto here, so
                // getNombreImpuesto on these rows returns the Tasa_Impuesto text.
                AdmImpuesto.setNombreImpuesto(Dat.getString("Tasa_Impuesto"));
                AdmImpuesto.setCodImpuesto(Dat.getInt("Cod_Impuesto"));
                
                CargaReteica.add(AdmImpuesto);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".CargarConcepto()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaReteica;
    }
    
    
     /**
      * Lists every parameter whose group equals Parametro, as code (CodParametro) and text
      * (NombreParametro).
      */
     public ArrayList CargarConcepFac(String Parametro) {
        ArrayList factConcepto = new ArrayList();
        try {
            // The lowercase table name parametro works only where the database treats table names
            // without regard to case.
            Sente = "select Cod_Parametro, Resultado_Parametro from parametro where Grupo_Parametro = ?";
            Dat = Cn.ConsulSQL(Sente, Parametro);
            while (Dat.next()) {
                LogAdministracion AdmConcepto = new LogAdministracion();
              
                AdmConcepto.setNombreParametro(Dat.getString("Resultado_Parametro"));
                AdmConcepto.setCodParametro(Dat.getInt("Cod_Parametro"));
                
                factConcepto.add(AdmConcepto);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".CargarConcepFac()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return factConcepto;
    }
     
     /**INSERTAR CONCEPTO ANTICIPO/FACTURACION**/
     public void InserFactConcepto(int Tipo, String Nombre, int CodEmp) {
        // The caller's Tipo picks the procedure operation, code 0 marks a new row and the
        // description is always ''.
        Sente = "call SP_TipoDocumento(? ,0,?,'',? )";
        Cn.EjecSQL(Sente, Tipo, Nombre, CodEmp);
    }
     
     /**UPDATE FACTURACIÓN**/
    public void UpdateFactConcepto(int Tipo,int CodFactCon, String Nombre, int CodEmp) {
        // Same procedure with the caller's operation code and the existing concept code
        // CodFactCon; the description stays ''.
        Sente = "call SP_TipoDocumento(?,?,?,'',? )";
        Cn.EjecSQL(Sente, Tipo, CodFactCon, Nombre, CodEmp);
    }
 
    /**
     * Returns the code of a parameter with exactly this group and result text, or 0 when none
     * exists, so a result above 0 marks a duplicate. With several matches the last row read wins;
     * SQL errors go to the caller.
     */
    public int ValidarRegistro(String Parametro, String Filtro) throws SQLException {
        int Rstl=0;
        
        Sente = "select Cod_Parametro, Resultado_Parametro from parametro where Grupo_Parametro = ? and Resultado_Parametro = ?";
            Dat = Cn.ConsulSQL(Sente, Parametro, Filtro);
            // Each row overwrites Rstl, so only the last matching code survives.
            while (Dat.next()) {
                Rstl =Dat.getInt("Cod_Parametro");                
             
            }
       
        
        return Rstl;
    }
    
    /**
     * Lists taxes whose end date is after today and whose name contains the given text, with name,
     * code and whole-number rate.
     */
    public ArrayList CargarImpuestos(String impuesto) {
       ArrayList CargaLista = new ArrayList();
        try {
            // DATE() drops the time of Fecha_Fin, so a tax ending today is already excluded by the
            // > comparison.
            Sente = "select * from impuesto I\n" +
                    "inner join parametro P on I.Nombre_Impuesto = P.Cod_Parametro\n" +
                    "where DATE(I.Fecha_Fin)>CURDATE() and P.Resultado_Parametro like ?";
            Dat = Cn.ConsulSQL(Sente, "%" + impuesto + "%");
            while (Dat.next()) {
                LogAdministracion AdmImpuesto = new LogAdministracion();
              
                AdmImpuesto.setNombreImpuesto(Dat.getString("Resultado_Parametro"));
                AdmImpuesto.setCodImpuesto(Dat.getInt("Cod_Impuesto"));
                AdmImpuesto.setTasaImpuesto(Dat.getInt("Tasa_Impuesto"));
                
                CargaLista.add(AdmImpuesto);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".CargarImpuestos()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaLista;
    } 

     /**
      * Builds a "name rate %" label for one tax still in force. Example: a row named X with rate
      * 19 gives "X 19 %"; no matching row gives " 0 %". SQLException goes to the caller.
      */
     public String ConsulnameImp(int Codigo) throws SQLException {
        String NomImpuesto="";
        int Tasa =0  ;      
        Sente = "select * from impuesto\n" +
                "                   inner join parametro P on impuesto.Nombre_Impuesto = P.Cod_Parametro\n" +
                "                    where DATE(impuesto.Fecha_Fin)>CURDATE() and  Cod_Impuesto="+Codigo+"  ";        
        Dat = Cn.ConsulSQL1(Sente);
        if(Dat.next()){ 
            NomImpuesto = Dat.getString("Resultado_Parametro");  
            Tasa= Dat.getInt("Tasa_Impuesto");
        }           
        // Name and rate keep their initial "" and 0 when no row matched, which produces the " 0 %"
        // result.
        return NomImpuesto+" "+Tasa+" %";
    }
    
    
    
   
    

}
