/*
 * Holds pre-radication data and runs the SQL that lists, counts, creates, changes and annuls those
 * records through Conexion_2. List queries read each result row and wrap it in a new
 * LogPreRadicacion through one of several constructors, each of which fills a different subset of
 * fields. Write methods call stored procedures with their arguments plus instance fields such as
 * CodPreRadica, Estado and the observation texts, so callers must set those fields before calling.
 * Senten and the ResultSet fields are shared by every method and are overwritten on each call.
 * Most failures are printed to standard error, and the method returns whatever it had collected by
 * then.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Each instance is either a working object whose fields feed the query and write methods, or a row
 * object built by one of the list queries for display.
 */
public class LogPreRadicacion {

    /**
     * The no-argument constructor leaves every field at its default; getAnalista builds rows with
     * it and then fills the analyst code and name through setters.
     */
    public LogPreRadicacion() {
    }
    ResultSet DatBienTem = null;
    ResultSet DatBienNor = null;
    ResultSet DatEnt = null;
    /**
     * Dat, Tab and DatTab hold the latest query result and are reused by every method, so a later
     * call on the same instance replaces what the field held before. The nested queries rely on
     * this split: the outer loop reads Tab while the inner loop reads Dat. ConsulValPacExistentes
     * uses all three at once.
     */
    ResultSet Dat = null, Tab = null, DatTab = null;
    /**
     * Senten holds the SQL text most recently built; every query or write method assigns it again
     * before handing it to Conexion_2.
     */
    String Senten;

    /**
     * FechaSolicitud is the request date sent to SP_InserPreRadicacion. FechaSolicitudtraida holds
     * the date-plus-hour text that the 18-argument constructor receives from the list queries, so
     * both can be set on different objects without clashing.
     */
    private String FechaSolicitud;
    private String FechaSolicitudtraida;
    private String HoraSolicitud;
    private String Solicitante;
    private String ObservacionPreRadica;
    private String ObservacionPreRadicaGeneral;
    private String EmpleObservacionPreRadica;
    private int cod_ciudad;
    private int Cod_Analista;
    /**
     * Starts as a single space rather than null until an analyst name is set.
     */
    private String Nom_Analista = " ";
    /**
     * The key that ConsulObserPreRadica, ConsultPeritPreRad, ConsulValPacExistentes and most write
     * methods put in their WHERE clause or procedure call; with the default 0 those calls address
     * pre-radication code 0.
     */
    private int CodPreRadica = 0;
    private String FechaPreRadica;
    private String FechaRegistro;
    private String TiempoTranscurridoRegistro;
    private String ObservacionesPreRadicacion;
    private String TiempoTranscurridoPreRadica;
    /**
     * Defaults to one sheet; InserPreRadicacion sends this value unchanged to the stored
     * procedure.
     */
    private int NumHojas = 1;
    /**
     * A Parametro code: ConsultaPreRadicacion joins it to Parametro.Cod_Parametro to get its
     * label, and ConsulEnviarANombre looks up the same label directly.
     */
    private int EnvioInformacion = 0;
    /**
     * Sent by InserPreRadicacion; consultaEstudioCliente shows the stored detail instead of the
     * parameter label when that label is 'Otro'.
     */
    private String DetalleOtroEnviarA = "";
    /**
     * Holds either a one-letter state code or, on rows built by the list queries, a display label
     * such as "Asignado"; CambioEstPreRad sends whatever this field holds.
     */
    private String Estado;
    private String NombreTempClient;
    private String NombreEntid;
    private String FechaObsPreRadica;
    private int codMotivoAnulacion;
    private String ObservacionAnulaPreRadica;
    private int Empleados;
    private String NomEmpleados;
    /**
     * Both counts arrive as text from the count subqueries of getConsultarAllAnalistas: Total for
     * all open assignments, Total_hoy for those whose start date is today.
     */
    private String Total, Total_hoy;
    private int TipProducEntidad;//ID- CodInterno del Plan de Entidades Financieras
    private String NomProEnt;//Plan de Entidades Financieras
    /**
     * ConsulPendientesRadicar copies the current value of this field into every row it builds, so
     * rows carry null unless a caller set it first.
     */
    private String PerAsig;
    //Variables para Registro

    private int CodRegistro = 0;
    /**
     * Only read and written through its getter and setter here; no query in this class fills it.
     */
    private Date HoraSoli;
    private String ObservacionesRegistro;
    private String Cotizacion;
    private String EstudioPreRadica;

    /**
     * These client, advisor, branch and entity fields are filled only by the 24-argument
     * constructor used by ConsulAsignados.
     */
    private int Cod_Cliente, Cod_Sucursal, Cod_Entidad;
    private String Documento, NombreCli, TipoCliente, Funcionario,
            TipoEntidad, Nombre_Asesor, Cargo_Asesor, Mail_Asesor,
            Telefono_Asesor, Codigo_Oficina, NOmbre_Sucursal, Telefono_Sucursal,
            Direccion_Sucursal, Documento_Entidad, Nombre_Entidad, TipoBien;

    public int getEnvioInformacion() {
        return EnvioInformacion;
    }

    public void setEnvioInformacion(int EnvioInformacion) {
        this.EnvioInformacion = EnvioInformacion;
    }

    public int getCodPreRadica() {
        return CodPreRadica;
    }

    /**
     * Set this before any method that reads CodPreRadica, since those methods take the code from
     * the field and not from a parameter.
     */
    public void setCodPreRadica(int CodPreRadica) {
        this.CodPreRadica = CodPreRadica;
    }

    public String getFechaPreRadica() {
        return FechaPreRadica;
    }

    public void setFechaPreRadica(String FechaPreRadica) {
        this.FechaPreRadica = FechaPreRadica;
    }

    public String getFechaRegistro() {
        return FechaRegistro;
    }

    public void setFechaRegistro(String FechaRegistro) {
        this.FechaRegistro = FechaRegistro;
    }

    public String getTiempoTranscurridoRegistro() {
        return TiempoTranscurridoRegistro;
    }

    public void setTiempoTranscurridoRegistro(String TiempoTranscurridoRegistro) {
        this.TiempoTranscurridoRegistro = TiempoTranscurridoRegistro;
    }

    public String getObservacionesPreRadicacion() {
        return ObservacionesPreRadicacion;
    }

    public void setObservacionesPreRadicacion(String ObservacionesPreRadicacion) {
        this.ObservacionesPreRadicacion = ObservacionesPreRadicacion;
    }

    public String getTiempoTranscurridoPreRadica() {
        return TiempoTranscurridoPreRadica;
    }

    public void setTiempoTranscurridoPreRadica(String TiempoTranscurridoPreRadica) {
        this.TiempoTranscurridoPreRadica = TiempoTranscurridoPreRadica;
    }

    public String getFechaSolicitud() {
        return FechaSolicitud;
    }

    public void setFechaSolicitud(String FechaSolicitud) {
        this.FechaSolicitud = FechaSolicitud;
    }

    public String getFechaSolicitudtraida() {
        return FechaSolicitudtraida;
    }

    public void setFechaSolicitudtraida(String FechaSolicitudtraida) {
        this.FechaSolicitudtraida = FechaSolicitudtraida;
    }

    public String getHoraSolicitud() {
        return HoraSolicitud;
    }

    public void setHoraSolicitud(String HoraSolicitud) {
        this.HoraSolicitud = HoraSolicitud;
    }

    public int getNumHojas() {
        return NumHojas;
    }

    public void setNumHojas(int NumHojas) {
        this.NumHojas = NumHojas;
    }

    public String getSolicitante() {
        return Solicitante;
    }

    public void setSolicitante(String Solicitante) {
        this.Solicitante = Solicitante;
    }

    public String getDetalleOtroEnviarA() {
        return DetalleOtroEnviarA;
    }

    public void setDetalleOtroEnviarA(String DetalleOtroEnviarA) {
        this.DetalleOtroEnviarA = DetalleOtroEnviarA;
    }

    public String getEstado() {
        return Estado;
    }

    /**
     * CambioEstPreRad passes this value to SP_CambioEstadoPreRadica, so it must hold the form that
     * procedure expects rather than a display label.
     */
    public void setEstado(String Estado) {
        this.Estado = Estado;
    }

    public String getNombreTempClient() {
        return NombreTempClient;
    }

    public void setNombreTempClient(String NombreTempClient) {
        this.NombreTempClient = NombreTempClient;
    }

    public String getNombreEntid() {
        return NombreEntid;
    }

    public void setNombreEntid(String NombreEntid) {
        this.NombreEntid = NombreEntid;
    }

    public String getObservacionPreRadica() {
        return ObservacionPreRadica;
    }

    /**
     * InserPreRadicacion and CambioEstPreRad both send this text, so it must be set before either
     * call.
     */
    public void setObservacionPreRadica(String ObservacionPreRadica) {
        this.ObservacionPreRadica = ObservacionPreRadica;
    }
    //metodo de la clase para alamcenar la observacion del asesor interno

    public String getObservacionPreRadicaGeneral() {
        return ObservacionPreRadicaGeneral;
    }

    /**
     * agregarObservacionPreRadicacion stores this text upper-cased by the database, with process
     * code 'R'.
     */
    public void setObservacionPreRadicaGeneral(String ObservacionPreRadicaGeneral) {
        this.ObservacionPreRadicaGeneral = ObservacionPreRadicaGeneral;
    }

    public String getEmpleObservacionPreRadica() {
        return EmpleObservacionPreRadica;
    }

    public void setEmpleObservacionPreRadica(String EmpleObservacionPreRadica) {
        this.EmpleObservacionPreRadica = EmpleObservacionPreRadica;
    }

    public int getCod_ciudad() {
        return cod_ciudad;
    }

    /**
     * Read only by InserPreRadicacion, where it fills the thirteenth procedure argument.
     */
    public void setCod_ciudad(int cod_ciudad) {
        this.cod_ciudad = cod_ciudad;
    }

    public String getFechaObsPreRadica() {
        return FechaObsPreRadica;
    }

    public void setFechaObsPreRadica(String FechaObsPreRadica) {
        this.FechaObsPreRadica = FechaObsPreRadica;
    }

    public String getObservacionAnulaPreRadica() {
        return ObservacionAnulaPreRadica;
    }

    /**
     * AnulaPreRad sends this text together with codMotivoAnulacion, so set both before annulling.
     */
    public void setObservacionAnulaPreRadica(String ObservacionAnulaPreRadica) {
        this.ObservacionAnulaPreRadica = ObservacionAnulaPreRadica;
    }

    public int getCodMotivoAnulacion() {
        return codMotivoAnulacion;
    }

    public void setCodMotivoAnulacion(int codMotivoAnulacion) {
        this.codMotivoAnulacion = codMotivoAnulacion;
    }

    public int getEmpleados() {
        return Empleados;
    }

    public void setEmpleados(int Empleados) {
        this.Empleados = Empleados;
    }

    public int getTipProducEntidad() {
        return TipProducEntidad;
    }

    public void setTipProducEntidad(int TipProducEntidad) {
        this.TipProducEntidad = TipProducEntidad;
    }

    public String getNomEmpleados() {
        return NomEmpleados;
    }

    public void setNomEmpleados(String NomEmpleados) {
        this.NomEmpleados = NomEmpleados;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getTotal_hoy() {
        return Total_hoy;
    }

    public void setTotal_hoy(String Total_hoy) {
        this.Total_hoy = Total_hoy;
    }

    public String getNomProEnt() {
        return NomProEnt;
    }

    public void setNomProEnt(String NomProEnt) {
        this.NomProEnt = NomProEnt;
    }

    public String getPerAsig() {
        return PerAsig;
    }

    public void setPerAsig(String PerAsig) {
        this.PerAsig = PerAsig;
    }

    public int getCod_Analista() {
        return Cod_Analista;
    }

    /**
     * InserPreRadicacion sends this code as the fourteenth procedure argument; getAnalista also
     * fills it on each analyst row.
     */
    public void setCod_Analista(int Cod_Analista) {
        this.Cod_Analista = Cod_Analista;
    }

    public String getNom_Analista() {
        return Nom_Analista;
    }

    public void setNom_Analista(String Nom_Analista) {
        this.Nom_Analista = Nom_Analista;
    }

    public int getCodRegistro() {
        return CodRegistro;
    }

    public void setCodRegistro(int CodRegistro) {
        this.CodRegistro = CodRegistro;
    }

    public Date getHoraSoli() {
        return HoraSoli;
    }

    public void setHoraSoli(Date HoraSoli) {
        this.HoraSoli = HoraSoli;
    }

    public String getObservacionesRegistro() {
        return ObservacionesRegistro;
    }

    public void setObservacionesRegistro(String ObservacionesRegistro) {
        this.ObservacionesRegistro = ObservacionesRegistro;
    }

    public String getCotizacion() {
        return Cotizacion;
    }

    public void setCotizacion(String Cotizacion) {
        this.Cotizacion = Cotizacion;
    }

    public String getEstudioPreRadica() {
        return EstudioPreRadica;
    }

    public void setEstudioPreRadica(String EstudioPreRadica) {
        this.EstudioPreRadica = EstudioPreRadica;
    }

    public int getCod_Cliente() {
        return Cod_Cliente;
    }

    public void setCod_Cliente(int Cod_Cliente) {
        this.Cod_Cliente = Cod_Cliente;
    }

    public String getDocumento() {
        return Documento;
    }

    public void setDocumento(String Documento) {
        this.Documento = Documento;
    }

    public String getNombreCli() {
        return NombreCli;
    }

    public void setNombreCli(String NombreCli) {
        this.NombreCli = NombreCli;
    }

    public String getTipoCliente() {
        return TipoCliente;
    }

    public void setTipoCliente(String TipoCliente) {
        this.TipoCliente = TipoCliente;
    }

    public String getFuncionario() {
        return Funcionario;
    }

    public void setFuncionario(String Funcionario) {
        this.Funcionario = Funcionario;
    }

    public String getTipoEntidad() {
        return TipoEntidad;
    }

    public void setTipoEntidad(String TipoEntidad) {
        this.TipoEntidad = TipoEntidad;
    }

    public String getNombre_Asesor() {
        return Nombre_Asesor;
    }

    public void setNombre_Asesor(String Nombre_Asesor) {
        this.Nombre_Asesor = Nombre_Asesor;
    }

    public String getCargo_Asesor() {
        return Cargo_Asesor;
    }

    public void setCargo_Asesor(String Cargo_Asesor) {
        this.Cargo_Asesor = Cargo_Asesor;
    }

    public String getMail_Asesor() {
        return Mail_Asesor;
    }

    public void setMail_Asesor(String Mail_Asesor) {
        this.Mail_Asesor = Mail_Asesor;
    }

    public String getTelefono_Asesor() {
        return Telefono_Asesor;
    }

    public void setTelefono_Asesor(String Telefono_Asesor) {
        this.Telefono_Asesor = Telefono_Asesor;
    }

    public int getCod_Sucursal() {
        return Cod_Sucursal;
    }

    public void setCod_Sucursal(int Cod_Sucursal) {
        this.Cod_Sucursal = Cod_Sucursal;
    }

    public String getCodigo_Oficina() {
        return Codigo_Oficina;
    }

    public void setCodigo_Oficina(String Codigo_Oficina) {
        this.Codigo_Oficina = Codigo_Oficina;
    }

    public String getNOmbre_Sucursal() {
        return NOmbre_Sucursal;
    }

    public void setNOmbre_Sucursal(String NOmbre_Sucursal) {
        this.NOmbre_Sucursal = NOmbre_Sucursal;
    }

    public String getTelefono_Sucursal() {
        return Telefono_Sucursal;
    }

    public void setTelefono_Sucursal(String Telefono_Sucursal) {
        this.Telefono_Sucursal = Telefono_Sucursal;
    }

    public String getDireccion_Sucursal() {
        return Direccion_Sucursal;
    }

    public void setDireccion_Sucursal(String Direccion_Sucursal) {
        this.Direccion_Sucursal = Direccion_Sucursal;
    }

    public int getCod_Entidad() {
        return Cod_Entidad;
    }

    public void setCod_Entidad(int Cod_Entidad) {
        this.Cod_Entidad = Cod_Entidad;
    }

    public String getDocumento_Entidad() {
        return Documento_Entidad;
    }

    public void setDocumento_Entidad(String Documento_Entidad) {
        this.Documento_Entidad = Documento_Entidad;
    }

    public String getNombre_Entidad() {
        return Nombre_Entidad;
    }

    public void setNombre_Entidad(String Nombre_Entidad) {
        this.Nombre_Entidad = Nombre_Entidad;
    }

    public String getTipoBien() {
        return TipoBien;
    }

    public void setTipoBien(String TipoBien) {
        this.TipoBien = TipoBien;
    }

    /**
     * Row shape used by the pending, gestor and assignment lists: NomProEnt receives the "product
     * - type" label, Estado receives a display label and PerAsig the assigned value.
     * FechaSolicitud is filled here, not FechaSolicitudtraida.
     */
    public LogPreRadicacion(int CodPR, String FecRegistro, String FecRad, String FelSol, int NHoja, String Solic, int EnvInfor, String NomEmp, String TipPE, String EstPR, String Perito) {
        this.CodPreRadica = CodPR;
        this.FechaRegistro = FecRegistro;
        this.FechaPreRadica = FecRad;
        this.FechaSolicitud = FelSol;
        this.NumHojas = NHoja;
        this.Solicitante = Solic;
        this.EnvioInformacion = EnvInfor;
        this.NomEmpleados = NomEmp;
        this.NomProEnt = TipPE;
        this.Estado = EstPR;
        this.PerAsig = Perito;
    }

    /**
     * Row shape for ConsulAsignados. The registration date lands in FechaPreRadica and the sender
     * in Solicitante; the client, advisor, branch and entity values go into the matching fields.
     */
    public LogPreRadicacion(int CodRegistro, String FecRegis, String FechaSol, String Remitido, String Cotiza, String Observacion, int Cod_Cliente, String Documento, String NombreCli, String TipoCliente, String Funcionario, int Cod_Asesor, String Nombre_Asesor, String Cargo_Asesor, String Mail_Asesor, String Telefono_Asesor, int Cod_Sucursal, String Codigo_Oficina, String NOmbre_Sucursal, String Telefono_Sucursal, String Direccion_Sucursal, int Cod_Entidad, String Documento_Entidad, String Nombre_Entidad) {
        this.CodRegistro = CodRegistro;
        this.FechaPreRadica = FecRegis;
        this.FechaSolicitud = FechaSol;
        this.Solicitante = Remitido;
        this.ObservacionesRegistro = Observacion;
        this.Cotizacion = Cotiza;

        this.Cod_Cliente = Cod_Cliente;
        this.Documento = Documento;
        this.NombreCli = NombreCli;
        this.TipoCliente = TipoCliente;
        this.Funcionario = Funcionario;

        //informacion del asesor
        this.Nombre_Asesor = Nombre_Asesor;
        this.Cargo_Asesor = Cargo_Asesor;
        this.Mail_Asesor = Mail_Asesor;
        this.Telefono_Asesor = Telefono_Asesor;

        //informacion de la sucursal
        this.Cod_Sucursal = Cod_Sucursal;
        this.Codigo_Oficina = Codigo_Oficina;
        this.NOmbre_Sucursal = NOmbre_Sucursal;
        this.Telefono_Sucursal = Telefono_Sucursal;
        this.Direccion_Sucursal = Direccion_Sucursal;

        //informacion de la entidad
        this.Cod_Entidad = Cod_Entidad;
        this.Documento_Entidad = Documento_Entidad;
        this.Nombre_Entidad = Nombre_Entidad;
    }

    /**
     * Row shape for one observation: date, text and employee; ConsulObserPreRadica passes an empty
     * employee for every row.
     */
    public LogPreRadicacion(String FecObs, String Obs, String EmplObsPre) {
        this.FechaObsPreRadica = FecObs;
        this.ObservacionPreRadica = Obs;
        this.EmpleObservacionPreRadica = EmplObsPre;
    }

    /**
     * Row shape for analyst workload: employee code and name plus the two counts as text.
     */
    public LogPreRadicacion(int codigo, String Nombre, String Total, String total_hoy) {
        this.Cod_Analista = codigo;
        this.Nom_Analista = Nombre;
        this.Total = Total;
        this.Total_hoy = total_hoy;
    }

    /**
     * Row shape for the "my records" and "my pre-radications" lists. The request date goes to
     * FechaSolicitudtraida, the client list to NombreTempClient, the entity list to NombreEntid,
     * and the elapsed times arrive as text already computed by the database.
     */
    public LogPreRadicacion(int CodPR, String FecReg, String FecPreRa, String observacionesPreRadicac, String TiempoTrasnRegistro, String TiempoTrasnPreRadica, String FelSol, int NHoja, String Solic, String cotiz, String estudioPreRadi, int EnvInfor, String NomEmp, String TipPE, String EstPR, String NClie, String nombre_ent, String tipo_bien) {
        this.CodPreRadica = CodPR;
        this.FechaRegistro = FecReg;
        this.FechaPreRadica = FecPreRa;
        this.ObservacionesPreRadicacion = observacionesPreRadicac;
        this.TiempoTranscurridoRegistro = TiempoTrasnRegistro;
        this.TiempoTranscurridoPreRadica = TiempoTrasnPreRadica;
        this.FechaSolicitudtraida = FelSol;
        this.NumHojas = NHoja;
        this.Solicitante = Solic;
        this.Cotizacion = cotiz;
        this.EstudioPreRadica = estudioPreRadi;
        this.EnvioInformacion = EnvInfor;
        this.NomEmpleados = NomEmp;
        this.NomProEnt = TipPE;
        this.Estado = EstPR;
        this.NombreTempClient = NClie;
        this.NombreEntid = nombre_ent;
        this.TipoBien = tipo_bien;
    }

    public List<LogPreRadicacion> ConsulPendientesRadicar(int CodEmp) {
        List<LogPreRadicacion> CargaPenRad = new ArrayList<LogPreRadicacion>();
        try {
            Senten = "Select P.FK_Cod_ProEnt from Permisos P where FK_Cod_Empleados=" + CodEmp + " and Estado_Permiso=1 group by P.FK_Cod_ProEnt";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                // The column label includes the table alias because the query selects
                // P.FK_Cod_ProEnt.
                int CodProEnt = Tab.getInt("P.FK_Cod_ProEnt");
                // Inner joins drop any pre-radication lacking a product type, product or creating
                // employee, so such records never appear in this list.
                Senten = "Select PR.*,E.Nombre_Empleados,E.Apellido_Empleados,concat(P.Nombre_ProEnt,' - ',T.Nombre_TipProEnt) as Nombre_TipProEnt  from Pre_Radicacion PR inner join Tipo_ProducEntid T on PR.FK_Cod_TipProEnt=T.Cod_TipProEnt inner join Producto_Entidad P on T.FK_CodProEnt=P.Cod_ProEnt inner join Empleados E on PR.FK_Cod_Empleados= E.Cod_Empleados where  P.Cod_ProEnt=" + CodProEnt + " AND  PR.Estado_PreRadica in ('P','I') order by PR.Cod_PreRadica asc";
                Dat = Conexion_2.ConsulSQL(Senten);
                while (Dat.next()) {
                    int CodPreRad = Dat.getInt("Cod_PreRadica");
                    String FecRad = Dat.getString("Fecha_PreRadica");
                    String FecSol = Dat.getString("Fecha_Solicitud_PreRadica");
                    // Read as text and parsed below; a null or non-numeric sheet count raises
                    // NumberFormatException, which is caught and ends both loops, returning only
                    // the rows added so far.
                    String NumHoja = Dat.getString("NumHojas_PreRadica");
                    String Solocitan = Dat.getString("Solicitante_PreRadica");
                    int EnvInf = Dat.getInt("EnvioInformacion_PreRadica");
                    // First and last name are joined with two spaces.
                    String Emp = Dat.getString("E.Nombre_Empleados") + "  " + Dat.getString("E.Apellido_Empleados");
                    String TipProEnt = Dat.getString("Nombre_TipProEnt");
                    String Est = Dat.getString("Estado_PreRadica");
                    String ViewEst;
                    switch (Est) {
                        case "A":
                            ViewEst = "Asignado";
                            break;
                        case "P":
                            ViewEst = "Pendiente por Radicar";
                            break;
                        case "I":
                            ViewEst = "Impedido";
                            break;
                        default:
                            ViewEst = "Anulado";
                            break;
                    }
                    // FechaRegistro is left empty and the current PerAsig field is copied into
                    // each row.
                    CargaPenRad.add(new LogPreRadicacion(CodPreRad, "", FecRad, FecSol, Integer.parseInt(NumHoja), Solocitan, EnvInf, Emp, TipProEnt, ViewEst, PerAsig));
                }
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPenRad;
    }

    /**
     * Same two-step lookup as ConsulPendientesRadicar but the inner query also admits states A and
     * N, so the gestor view shows assigned and annulled records too; 'N' reaches the default
     * branch and is shown as "Anulado".
     */
    public List<LogPreRadicacion> ConsulRadicaGestor(int CodEmp) {
        List<LogPreRadicacion> CargaPenRad = new ArrayList<LogPreRadicacion>();
        try {
            Senten = "Select P.FK_Cod_ProEnt from Permisos P where FK_Cod_Empleados=" + CodEmp + " and Estado_Permiso=1 group by P.FK_Cod_ProEnt";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                int CodProEnt = Tab.getInt("P.FK_Cod_ProEnt");
                Senten = "Select PR.*,E.Nombre_Empleados,E.Apellido_Empleados,concat(P.Nombre_ProEnt,' - ',T.Nombre_TipProEnt) as Nombre_TipProEnt  from Pre_Radicacion PR inner join Tipo_ProducEntid T on PR.FK_Cod_TipProEnt=T.Cod_TipProEnt inner join Producto_Entidad P on T.FK_CodProEnt=P.Cod_ProEnt inner join Empleados E on PR.FK_Cod_Empleados= E.Cod_Empleados where  P.Cod_ProEnt=" + CodProEnt + " AND  PR.Estado_PreRadica in ('P','I','A','N') order by PR.Cod_PreRadica asc";
                Dat = Conexion_2.ConsulSQL(Senten);
                while (Dat.next()) {
                    int CodPreRad = Dat.getInt("Cod_PreRadica");
                    String FecRad = Dat.getString("Fecha_PreRadica");
                    String FecSol = Dat.getString("Fecha_Solicitud_PreRadica");
                    String NumHoja = Dat.getString("NumHojas_PreRadica");
                    String Solocitan = Dat.getString("Solicitante_PreRadica");
                    int EnvInf = Dat.getInt("EnvioInformacion_PreRadica");
                    String Emp = Dat.getString("E.Nombre_Empleados") + "  " + Dat.getString("E.Apellido_Empleados");
                    String TipProEnt = Dat.getString("Nombre_TipProEnt");
                    String Est = Dat.getString("Estado_PreRadica");
                    String ViewEst;
                    switch (Est) {
                        case "A":
                            ViewEst = "Asignado";
                            break;
                        case "P":
                            ViewEst = "Pendiente por Radicar";
                            break;
                        case "I":
                            ViewEst = "Impedido";
                            break;
                        default:
                            ViewEst = "Anulado";
                            break;
                    }
                    // Unlike ConsulPendientesRadicar, the assigned value is always an empty string
                    // here.
                    CargaPenRad.add(new LogPreRadicacion(CodPreRad, "", FecRad, FecSol, Integer.parseInt(NumHoja), Solocitan, EnvInf, Emp, TipProEnt, ViewEst, ""));
                }
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPenRad;
    }

    /**
     * Lists the pre-radications in state 'A' assigned to the employee, one row per record joined
     * with its temporary client, advisor, branch and entity. Because the WHERE clause tests PE and
     * PR columns, rows the right outer joins produce without those sides are dropped. Grouping by
     * code, client type and entity type means one record can yield several rows, one per distinct
     * client-type and entity-type pair.
     */
    public List<LogPreRadicacion> ConsulAsignados(int CodEmp) {
        List<LogPreRadicacion> CargaMisAsig = new ArrayList<LogPreRadicacion>();
        try {
            Senten = "Select PR.Cod_PreRadica,PR.Fecha_PreRadica,concat(PR.Fecha_Solicitud_PreRadica,'  ',PR.Hora_PreRadica) as FechaSolicitud,\n"
                    + "PR.Solicitante_PreRadica,PR.Cotizacion_Preradica,PE.*,TC.Cod_TempCliPreRad,TC.Numero_DocCliente,TC.Nombre_Cliente,TC.Tipo_Cliente,TC.Funcionario,TC.Estado_TempCli,\n"
                    + "AP.Tipo_Entidad,A.Cod_Asesor,A.Nombre_Asesor,A.Cargo_Asesor,A.Mail_Asesor,A.Telefono_Asesor,A.Asesor_Estado,\n"
                    + "S.Cod_Sucursal,S.Cod_Oficina,S.Nombre_Oficina,S.Telefono_Oficina,S.Direccion_Oficina,\n"
                    + "E.Cod_Entidad,E.Documento_Entidad,E.Nombre_Entidad\n"
                    + "from Pre_Radicacion PR \n"
                    + "right outer join Preradica_Empleado PE on PE.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + "right outer join Temp_Cliente TC on TC.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + "right outer join Asesor_Preradica AP on AP.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + "right outer join Asesor A on A.Cod_Asesor=AP.FK_Cod_Asesor\n"
                    + "right outer join Sucursal S on S.Cod_Sucursal=A.FK_Cod_Sucursal\n"
                    + "right outer join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad\n"
                    + "where PE.FK_Cod_Empleados = " + CodEmp + " and PR.Estado_PreRadica = 'A' group by PR.Cod_PreRadica,TC.Tipo_Cliente,AP.Tipo_Entidad;";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                int CodRegistroR = Tab.getInt("Cod_PreRadica");
                String FecRegis = Tab.getString("Fecha_PreRadica");
                String FechaSol = Tab.getString("FechaSolicitud");
                String Remitido = Tab.getString("Solicitante_PreRadica");
                // No observation is read by this query, so every row carries an empty one.
                String Observacion = "";
                String cotizacion = Tab.getString("Cotizacion_PreRadica");

                int Cod_ClienteR = Tab.getInt("Cod_TempCliPreRad");
                String DocumentoR = Tab.getString("Numero_DocCliente");
                String NombreCliR = Tab.getString("Nombre_Cliente");
                String TipoClienteR = Tab.getString("Tipo_Cliente");
                String FuncionarioR = Tab.getString("Funcionario");

                //informacion del asesor
                int Cod_AsesorR = Tab.getInt("Cod_Asesor");
                String Nombre_AsesorR = Tab.getString("Nombre_Asesor");
                String Cargo_AsesorR = Tab.getString("Cargo_Asesor");
                String Mail_AsesorR = Tab.getString("Mail_Asesor");
                String Telefono_AsesorR = Tab.getString("Telefono_Asesor");

                int Cod_SucursalR = Tab.getInt("Cod_Sucursal");
                String Codigo_OficinaR = Tab.getString("Cod_Oficina");
                String NOmbre_SucursalR = Tab.getString("Nombre_Oficina");
                String Telefono_SucursalR = Tab.getString("Telefono_Oficina");
                String Direccion_SucursalR = Tab.getString("Direccion_Oficina");

                int Cod_EntidadR = Tab.getInt("Cod_Entidad");
                String Documento_EntidadR = Tab.getString("Documento_Entidad");
                String Nombre_EntidadR = Tab.getString("Nombre_Entidad");

                // Argument order must match the 24-parameter constructor: record data, then
                // client, advisor, branch and entity.
                CargaMisAsig.add(new LogPreRadicacion(CodRegistroR, FecRegis, FechaSol, Remitido, cotizacion, Observacion, Cod_ClienteR, DocumentoR, NombreCliR, TipoClienteR, FuncionarioR, Cod_AsesorR, Nombre_AsesorR, Cargo_AsesorR, Mail_AsesorR, Telefono_AsesorR, Cod_SucursalR, Codigo_OficinaR, NOmbre_SucursalR, Telefono_SucursalR, Direccion_SucursalR, Cod_EntidadR, Documento_EntidadR, Nombre_EntidadR));
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaMisAsig;
    }

    /**
     * Builds a workload table of analysts for product entity cod. op 1 counts open assignments in
     * states A or I; op 2 counts those in state P. Any other op value runs no query and returns an
     * empty list.
     */
    public ArrayList getConsultarAllAnalistas(int cod, int op) {
        ArrayList<LogPreRadicacion> CargaAllAnalistas = new ArrayList<LogPreRadicacion>();
        try {
      if (op == 1) {
          // Total counts the employee's active assignments (Estado_AsignaPR = 1) in the chosen
          // states; Hoy counts those whose Fecha_InicioPR text contains today's date. Both are
          // wrapped in ifnull so an employee with none shows 0.
          Senten = "Select E.Cod_Empleados as Codigo,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NomEmpleado,\n"
                  + "ifnull((select count(PE.FK_Cod_PreRadica) from Preradica_Empleado PE\n" +
"left join Empleados EM on PE.FK_Cod_Empleados = EM.Cod_Empleados\n" +
"left join Pre_Radicacion PRER on PRER.Cod_PreRadica = PE.FK_Cod_PreRadica\n" +
"where PE.Estado_AsignaPR = 1 and PRER.Estado_PreRadica in ('A','I')  and EM.Cod_Empleados=E.Cod_Empleados limit 1),0)as Total ,\n"+
"ifnull((select count(PRE.FK_Cod_PreRadica)from Preradica_Empleado PRE \n" +
"left join Empleados EMp on EMp.Cod_Empleados = PRE.FK_Cod_Empleados \n" +
"left join Pre_Radicacion PRD on PRD.Cod_PreRadica = PRE.FK_Cod_PreRadica\n" +
"where PRE.Fecha_InicioPR like concat('%',CURDATE(),'%') and PRE.Estado_AsignaPR=1 \n" +
"and PRE.FK_Cod_Empleados = E.Cod_Empleados and PRD.Estado_PreRadica in ('A','I') group by EMp.Cod_Empleados),0) as Hoy \n"
                  + "from Empleados E\n"
                  + "left join Permisos P on P.FK_Cod_Empleados=E.Cod_Empleados\n"
                  + "left join Producto_Entidad PE on PE.Cod_ProEnt=P.FK_Cod_ProEnt\n"
                  + "left join Roles R on R.Cod_Roles=P.FK_Cod_Roles\n"
                  + "left join Roles_Acceso RA on RA.FK_Cod_Roles=R.Cod_Roles\n"
                  + "left join Acceso A on A.Cod_Acceso=RA.FK_Cod_Acceso\n"
                  + "left join Proceso C on A.FK_Cod_Proceso=C.Cod_Proceso\n"
                  + "left join Modulo M on M.Cod_Modulo=C.FK_Cod_Modulo where \n"
                  + "P.FK_Cod_ProEnt = " + cod + " and (R.Nombre_Rol like '%Pre-Radi%' xor R.Nombre_Rol like '%Ges%' xor R.Nombre_Rol like '%Admin%') \n"
                  + "and P.Estado_Permiso = 1 and E.FK_Cod_Estado = 1 group by E.Cod_Empleados,NomEmpleado;";

          Dat = Conexion_2.ConsulSQL(Senten);
          while (Dat.next()) {
              int codig = Dat.getInt("Codigo");
              String NombreEm = Dat.getString("NomEmpleado");
              String TotalAsig = Dat.getString("Total");
              String TodosHoy = Dat.getString("Hoy");
              CargaAllAnalistas.add(new LogPreRadicacion(codig, NombreEm, TotalAsig, TodosHoy));
          }
      } else if (op == 2) {

          // Same shape as op 1 but for state P; the today count also requires Fecha_PreRadica and
          // Fecha_Registro to be set.
          Senten = "Select E.Cod_Empleados as Codigo,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NomEmpleado,\n"
                  + "(Select count(PE.FK_Cod_PreRadica) from Preradica_Empleado PE\n" +
"left join Empleados EM on PE.FK_Cod_Empleados = EM.Cod_Empleados\n" +
"left join Pre_Radicacion PRER on PRER.Cod_PreRadica = PE.FK_Cod_PreRadica\n" +
"where PE.Estado_AsignaPR = 1 and PRER.Estado_PreRadica in ('P')  and EM.Cod_Empleados=E.Cod_Empleados limit 1)as Total ,\n" +
"ifnull((Select count(PRE.FK_Cod_PreRadica)from Preradica_Empleado PRE \n" +
"left join Empleados EMp on EMp.Cod_Empleados = PRE.FK_Cod_Empleados \n" +
"left join Pre_Radicacion PRD on PRD.Cod_PreRadica = PRE.FK_Cod_PreRadica\n" +
"where PRE.Fecha_InicioPR like concat('%',curdate(),'%') and PRE.Estado_AsignaPR=1 \n" +
"and PRE.FK_Cod_Empleados = E.Cod_Empleados and PRD.Estado_PreRadica in ('P') and PRD.Fecha_PreRadica is not null and PRD.Fecha_Registro is not null group by PRE.FK_Cod_Empleados),0) as Hoy \n"
                  + "from Empleados E\n"
                  + "left join Permisos P on P.FK_Cod_Empleados=E.Cod_Empleados\n"
                  + "left join Producto_Entidad PE on PE.Cod_ProEnt=P.FK_Cod_ProEnt\n"
                  + "left join Roles R on R.Cod_Roles=P.FK_Cod_Roles\n"
                  + "left join Roles_Acceso RA on RA.FK_Cod_Roles=R.Cod_Roles\n"
                  + "left join Acceso A on A.Cod_Acceso=RA.FK_Cod_Acceso\n"
                  + "left join Proceso C on A.FK_Cod_Proceso=C.Cod_Proceso\n"
                  + "left join Modulo M on M.Cod_Modulo=C.FK_Cod_Modulo where \n"
                  + "P.FK_Cod_ProEnt = " + cod + " and (R.Nombre_Rol like '%Pre-Radi%' xor R.Nombre_Rol like '%Ges%' xor R.Nombre_Rol like '%Admin%') \n"
                  + "and P.Estado_Permiso = 1 and E.FK_Cod_Estado = 1 group by E.Cod_Empleados,NomEmpleado;";

          Dat = Conexion_2.ConsulSQL(Senten);
          while (Dat.next()) {
              int codig = Dat.getInt("Codigo");
              String NombreEm = Dat.getString("NomEmpleado");
              String TotalAsig = Dat.getString("Total");
              String TodosHoy = Dat.getString("Hoy");
              CargaAllAnalistas.add(new LogPreRadicacion(codig, NombreEm, TotalAsig, TodosHoy));
          }
      }

        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAllAnalistas;
    }

    /**
     * Returns the observations and then the annulment notes of the pre-radication in CodPreRadica,
     * in that order, as observation rows with an empty employee. An SQL error in the second query
     * still returns the observations already collected.
     */
    public List<LogPreRadicacion> ConsulObserPreRadica() {
        List<LogPreRadicacion> CargaObsPreRad = new ArrayList<LogPreRadicacion>();
        try {
            Senten = "Select * from Observacion_Preradica where FK_Cod_PreRadica=" + CodPreRadica + "";
            Dat = Conexion_2.ConsulSQL(Senten);
            while (Dat.next()) {
                CargaObsPreRad.add(new LogPreRadicacion(Dat.getString("Fecha_Observacion"), Dat.getString("Observacion_PreRadica"), ""));
            }
            Senten = "Select * from Anula_Preradica where FK_Cod_PreRadica=" + CodPreRadica + "";
            Dat = Conexion_2.ConsulSQL(Senten);
            while (Dat.next()) {
                CargaObsPreRad.add(new LogPreRadicacion(Dat.getString("Fecha_AnulaAvaluo"), Dat.getString("Observacion_AnulaAvaluo"), ""));
            }
        } catch (SQLException e) {
            System.err.println(" ERROR : " + e.getMessage());
        }
        return CargaObsPreRad;
    }

    /**
     * Returns the highest pre-radication code created by the employee; the caller must call next()
     * on the result. With no records MAX gives NULL, which getInt reads as 0.
     */
    public ResultSet ConsulInfPreRadicacion(int CodEmp) {
        Senten = "Select MAX(Cod_PreRadica) as Codigo from Pre_Radicacion where FK_Cod_Empleados=" + CodEmp + "";
        Dat = Conexion_2.ConsulSQL(Senten);
        return Dat;
    }

    /**
     * Returns the 'Radicacion' module row when any role in the employee's permissions reaches it
     * through access and process; grouping by module name leaves at most one row, so an empty
     * result means no access.
     */
    public ResultSet ConsulRadUsu(int CodEmp) {
        Senten = "Select M.* from Modulo M inner join Proceso P on \n"
                + "P.FK_Cod_Modulo=M.Cod_Modulo inner join Acceso A on\n"
                + "A.FK_Cod_Proceso=P.Cod_Proceso inner join Roles_Acceso RA on\n"
                + "A.Cod_Acceso=RA.FK_Cod_Acceso inner join Roles R on\n"
                + "RA.FK_Cod_Roles=R.Cod_Roles inner join Permisos S on\n"
                + "S.FK_Cod_Roles=R.Cod_Roles where S.FK_Cod_Empleados=" + CodEmp + " and M.Nombre_Modulo='Radicacion' group by M.Nombre_Modulo;";
        Dat = Conexion_2.ConsulSQL(Senten);
        return Dat;
    }

    /**
     * Uses a prepared statement bound to CodPreRadica and returns the expert's columns plus
     * NomPerito built from first and last name. If preparing or running the query fails, the error
     * is printed and the field's earlier value is returned unchanged.
     */
    public ResultSet ConsultPeritPreRad() {
        Senten = "Select P.*,concat(P.Nombre_Perito,' ',P.Apellido_Perito) as NomPerito from Pre_Radicacion PR "
                + "inner join Perito P on P.Cod_Perito=PR.FK_Cod_Perito where PR.Cod_PreRadica=?";
        try {
            PreparedStatement Ps = Conexion_2.ConectarArchivos().prepareStatement(Senten);
            Ps.setInt(1, CodPreRadica);
            Dat = Ps.executeQuery();
        } catch (SQLException err) {
            System.err.println(" ERROR : " + err.getMessage());
        }
        return Dat;
    }

    /**
     * Counts parties of type 'T' in the current pre-radication that have no agreed tariff row,
     * checking clients, then temporary clients, then advisors. Each positive count replaces the
     * result instead of adding to it, so counts of 2, 0 and 1 return 1, counts of 2, 0 and 0
     * return 2, and all zero returns 0. SQL errors are thrown to the caller.
     */
    public int ConsulValPacExistentes() throws SQLException {
        int Resultado = 0;
        Senten = "Select count(*) as Resultado from Cliente_Preradica PRC "
                + "left outer join Pactado_PreRadCliente PPC on PPC.FK_Cod_CliPreRad=PRC.Cod_CliPreRad "
                + "where PRC.FK_Cod_PreRadica =" + CodPreRadica + " and PRC.Tipo_Cliente='T' and PPC.FK_Cod_CliPreRad is null";
        Dat = Conexion_2.ConsulSQL(Senten);
        if (Dat.next()) {
            if (Dat.getInt("Resultado") > 0) {
                Resultado = Dat.getInt("Resultado");
            }
        }

        Senten = "Select count(*) as Resultado from Temp_Cliente TC "
                + "left outer join Pactado_PreRadTempCliente PPTC on PPTC.FK_Cod_TempCliPreRad=TC.Cod_TempCliPreRad "
                + "where TC.FK_Cod_PreRadica=" + CodPreRadica + " and TC.Tipo_Cliente='T' and PPTC.FK_Cod_TempCliPreRad is null";
        // The second and third counts go through ConsulSQL1 into Tab and DatTab, so they do not
        // replace the first result held in Dat.
        Tab = Conexion_2.ConsulSQL1(Senten);
        if (Tab.next()) {
            if (Tab.getInt("Resultado") > 0) {
                Resultado = Tab.getInt("Resultado");
            }
        }
        //  Ahora Verifica las Tarifas pactadas contra las existentes de los Asesores(Sucursales y Entidades Financieras)

        Senten = "Select count(*) as Resultado from Asesor_Preradica PRA "
                + "left outer join Pactado_PreRadAsesor PPA on PPA.FK_Cod_AsePreRad=PRA.Cod_AsePreRad "
                + "where PRA.FK_Cod_PreRadica =" + CodPreRadica + "  and PRA.Tipo_Entidad='T' and PPA.FK_Cod_AsePreRad is null";
        DatTab = Conexion_2.ConsulSQL1(Senten);
        if (DatTab.next()) {
            if (DatTab.getInt("Resultado") > 0) {
                Resultado = DatTab.getInt("Resultado");
            }
        }
        return Resultado;
    }
//Metodos para Insertar y/o Modificar   

    public void InserPreRadicacion(int tipo, int cod_preRadica, int CodTPEnt, int coti, int CodEmp) {
        // Fifteen placeholders with a literal 0 fixed at the thirteenth argument position; the
        // values below fill them in order, so adding or moving a value shifts every later
        // argument. FechaSolicitud, HoraSolicitud, Solicitante, EnvioInformacion,
        // DetalleOtroEnviarA, NumHojas, Estado, ObservacionPreRadica, cod_ciudad and Cod_Analista
        // come from fields and must be set first.
        Senten = "call SP_InserPreRadicacion(?,?,?,?,?,?,?,?,?,?,?,?,0,?,?,? )  ";
        Conexion_2.EjecSQL(Senten, tipo, cod_preRadica, this.FechaSolicitud, this.HoraSolicitud, this.Solicitante, this.EnvioInformacion,
                this.DetalleOtroEnviarA, this.NumHojas, this.Estado, this.ObservacionPreRadica, CodTPEnt, coti, this.cod_ciudad, this.Cod_Analista, CodEmp);
    }

    /**
     * Despite its name this writes Estudio_PreRadica, not the state column; the list queries show
     * 1 there as "Realizado" and anything else as "No Realizado".
     */
    public void ActualizarEstadoPreRadica(int valor, String cod_PreRadica) {
        Senten = "UPDATE Pre_Radicacion SET Estudio_PreRadica=? WHERE Cod_PreRadica=?;";
        Conexion_2.EjecSQL(Senten, valor, cod_PreRadica);
    }

    public void InserOModifArchivosPreRad(int cod_preRad, int tipo_archivo) {
        // %d accepts only integers, so the three values are formatted into the row as plain
        // numbers; the third column is always written as 1.
        Senten = String.format("insert into Listadocpreradica values (%d,%d,%d)", cod_preRad, tipo_archivo, 1);
        Conexion_2.EjecSQL(Senten);
    }

    /**
     * Removes every document-list row of the pre-radication, so a following series of
     * InserOModifArchivosPreRad calls starts from an empty list.
     */
    public void eliminarRegistroArchivosListaPreRadica(String cod_preRadica) {
        Senten = "delete from Listadocpreradica where Fk_Cod_PreRadica=?";
        Conexion_2.EjecSQL(Senten, cod_preRadica);
    }

    public void InserOModifAvaluoPreRadicacion(int proceso, int CodA, int CodEmp) {
        // SP_AvaluoPreRadica takes twelve arguments; this call fills only the process (first), the
        // valuation code (eighth), CodPreRadica (tenth) and the employee (twelfth) and sends null
        // for the rest.
        Senten = "call SP_AvaluoPreRadica (" + proceso + ",null,null,null,null,null,null," + CodA + ",null,"
                + CodPreRadica + ",null," + CodEmp + " )";
        Conexion_2.EjecSQL(Senten);
    }
    public void InserOModificTempBienPreRad(int proceso,String Ll,String obserMaquin,String tipoDirecc,String Barrio,String Dir,int tipo_bien,int Ciu,int PR,int TipA,int CodEmp){
        // Same twelve-argument procedure: the first seven carry the property data, the eighth is
        // fixed to 0 where InserOModifAvaluoPreRadicacion passes a valuation code, and the
        // pre-radication comes from the PR argument, not from CodPreRadica. It runs through
        // ConsulSQL and ignores any result.
        Senten = "call SP_AvaluoPreRadica (?,?,?,?,?,?,?,0,?,?,?,?   )";
        Conexion_2.ConsulSQL(Senten, proceso, Ll, obserMaquin, tipoDirecc, Barrio, Dir, tipo_bien, Ciu, PR, TipA, CodEmp);
    }

    public void eliminarRegistroAvaluosPreRadica(String cod_preRadica) {
        Senten = "Delete from Preradica_Avaluo where FK_CodPreRadica=?";
        Conexion_2.EjecSQL(Senten, cod_preRadica);
    }
    public void eliminarRegistroTempTipoBienPreRadica(String cod_preRadica) {
        Senten = "Delete from Temp_TipoBien where FK_Cod_PreRadica=?";
        Conexion_2.EjecSQL(Senten, cod_preRadica);
    }

    /**
     * SP_SolicitantePreRadica takes ten arguments; for an entity the second is 0, the third is the
     * entity, the three text slots are empty, the seventh is the entity type and the eighth is 0,
     * followed by CodPreRadica and the employee.
     */
    public void InsertOModificEntidadPreRadica(int proceso, int Ent, String TipEnt,int CodEmp) {
        Senten = "call SP_SolicitantePreRadica(?, 0,?,'','','',?,0,?,? )";
        Conexion_2.ConsulSQL(Senten, proceso, Ent, TipEnt, CodPreRadica, CodEmp);
    }

    public void eliminarRegistroAsesorPreRadica(String cod_preRadica) {
        Senten = "delete from Asesor_Preradica where FK_Cod_PreRadica=?";
        Conexion_2.EjecSQL(Senten, cod_preRadica);
    }

    /**
     * Same procedure for a registered client: the third argument is sent as null, the seventh is
     * the client type and the eighth the officer, followed by CodPreRadica and the employee.
     */
    public void InserOModifiCliePreRadica(int proceso, int CodCli, String TipCli, String funcionario,int CodEmp) {
        Senten = "call SP_SolicitantePreRadica(?,?,?,'','','',?,?,?,? )";
        Conexion_2.EjecSQL(Senten, proceso, CodCli, null, TipCli, funcionario, CodPreRadica, CodEmp);
    }

    public void eliminarRegistroClientePreRadica(String cod_preRadica) {
        Senten = "DELETE FROM Cliente_Preradica WHERE FK_Cod_PreRadica=?";
        Conexion_2.EjecSQL(Senten, cod_preRadica);
    }

    /**
     * Six placeholders with an empty text fixed in the fourth position, where InserTarifasPactadas
     * sends its observation; the pre-radication code comes from the argument, not from
     * CodPreRadica.
     */
    public void InserCliePreRadicaTarifasPact(int persona_pactada, int TipTarifa,
            String valorTarifa, String codPersona, int codPreRadica, int CodEmp) {
        Senten = "call SP_InserTarifaPactadaPreRad (?,?,?,'',?,?,?)";
        Conexion_2.EjecSQL(Senten, persona_pactada, TipTarifa, valorTarifa, codPersona, codPreRadica, CodEmp);
    }

    public void InserTempClientPreRadica(String DocCli, String NomCli, String TelCli, String TipCli, String fucio,int CodEmp) {
        // Same procedure with the first three arguments fixed; here the fourth to sixth slots
        // carry document, name and phone, which the entity and client calls leave empty.
        Senten = " call SP_SolicitantePreRadica(1,0,0,?,?,?,?,?,?,?  )  ";
        Conexion_2.EjecSQL(Senten, DocCli, NomCli, TelCli, TipCli, fucio, CodPreRadica, CodEmp);
    }

    public void InserPreRadPerito(int Per,int CodEmp) {
        // Numbers are concatenated directly into the call text: CodPreRadica, then the expert,
        // then the acting employee.
        Senten = "call SP_InserPreRadPerito(" + CodPreRadica + "," + Per+","+CodEmp + ")";
        Conexion_2.EjecSQL(Senten);
    }

    public void InserTarifasPactadas(int Op, int TTar, String Val, String Obs, String CodPer,int CodEmp) {
        // Seven arguments in order: operation, tariff type, value, observation, person code,
        // CodPreRadica and employee.
        Senten = "call SP_InserTarifaPactadaPreRad(?,?,?,?,?,?,?) ";
        Conexion_2.EjecSQL(Senten, Op, TTar, Val, Obs, CodPer, CodPreRadica, CodEmp);
    }

    public void CambioEstPreRad(int CodEmp) {
        // Sends ObservacionPreRadica, Estado and CodPreRadica from the fields; a row object from a
        // list query holds a display label in Estado, not a code.
        Senten = "call SP_CambioEstadoPreRadica(?,?,?,?)";
        Conexion_2.EjecSQL(Senten, this.ObservacionPreRadica, this.Estado, this.CodPreRadica, CodEmp);
    }

    public void AnulaPreRad(int CodEmp) {
        // Needs CodPreRadica, codMotivoAnulacion and ObservacionAnulaPreRadica set beforehand.
        Senten = "call SP_DeletePreRadica(?,?,?,?)";
        Conexion_2.EjecSQL(Senten, CodPreRadica, this.codMotivoAnulacion, this.ObservacionAnulaPreRadica, CodEmp);
    }

    public ResultSet ConsultaPreRadicacion(int codPreRadi) {
        // Returns one pre-radication with its product, type, city, department, the Parametro label
        // of its delivery code and, as Radicador, the employee of its active assignment. Left
        // joins keep the record when any of these is missing, with NULL columns; more than one
        // active assignment would return more than one row.
        Senten = "select PRE.*,P.Resultado_Parametro,PE.Cod_ProEnt,PE.Nombre_ProEnt ,TPE.Nombre_TipProEnt,d.*,c.*,concat(Em.Nombre_Empleados,' ',Em.Apellido_Empleados) as Radicador\n" +
"from Pre_Radicacion PRE\n" +
"left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt = PRE.FK_Cod_TipProEnt\n" +
"left join Producto_Entidad PE on PE.Cod_ProEnt = TPE.FK_CodProEnt \n" +
"left join Ciudad c on c.Cod_Ciudad = PRE.FK_Cod_Ciudad\n" +
"left join Departamento d on d.Cod_Departamento = c.FK_Cod_Departamento\n" +
"left join Parametro P on P.Cod_Parametro = PRE.EnvioInformacion_PreRadica\n" +
"left join Preradica_Empleado  Pre_emp on PRE.Cod_PreRadica = Pre_emp.FK_Cod_PreRadica and Pre_emp.Estado_AsignaPR=1\n" +
"left join Empleados Em on Em.Cod_Empleados = Pre_emp.FK_Cod_Empleados\n"+
" where PRE.Cod_PreRadica ="+codPreRadi ;
        Dat = Conexion_2.ConsulSQL(Senten);
        return Dat;
    }

    

    public ResultSet ConsultaObservacionesPreRad(String codPreRadi) {
        // Returns the observations of one pre-radication, newest first, each with the author's
        // name from a scalar subquery. The join to Preradica_Empleado can repeat rows; grouping by
        // the date collapses them, so observations sharing the same timestamp appear as one row.
        Senten = "Select O.Fecha_Observacion as Fecha,O.Observacion_PreRadica as Obser ,\n" +
"(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) from Empleados E1 where\n" +
"E1.Cod_Empleados=O.FK_Cod_Empleados) as empleado from Observacion_Preradica O\n" +
"left join Preradica_Empleado PE on PE.FK_Cod_PreRadica = O.FK_Cod_PreRadica \n" +
"where O.FK_Cod_PreRadica=?  group by Fecha,O.Fecha_Observacion  order by O.Fecha_Observacion desc";
        Dat = Conexion_2.ConsulSQL(Senten, codPreRadi);
        return Dat;
    }


    /**
     * Lists active employees (state 1) holding any permission on the product entity whose role
     * reaches a module through access and process; inner joins drop employees whose role lacks
     * that chain. Grouping leaves one row per employee, built with the empty constructor and
     * setters.
     */
    public ArrayList getAnalista(int CodProEnti) {
        ArrayList CargaAsignar = new ArrayList<>();
        try {
            Senten = "Select E.Cod_Empleados,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NomEmpleado from Empleados E\n"
                    + "inner join Permisos P on P.FK_Cod_Empleados=E.Cod_Empleados \n"
                    + "inner join Producto_Entidad PE on PE.Cod_ProEnt=P.FK_Cod_ProEnt\n"
                    + "inner join Roles R on R.Cod_Roles=P.FK_Cod_Roles \n"
                    + "inner join Roles_Acceso RA on RA.FK_Cod_Roles=R.Cod_Roles\n"
                    + "inner join Acceso A on A.Cod_Acceso=RA.FK_Cod_Acceso\n"
                    + "inner join Proceso C on A.FK_Cod_Proceso=C.Cod_Proceso\n"
                    + "inner join Modulo M on M.Cod_Modulo=C.FK_Cod_Modulo where  P.FK_Cod_ProEnt=" + CodProEnti + " and E.FK_Cod_Estado=1 group by E.Cod_Empleados,NomEmpleado;";
            DatTab = Conexion_2.ConsulSQL(Senten);
            while (DatTab.next()) {
                LogPreRadicacion PerRad = new LogPreRadicacion();
                // The code is read as text and parsed, so a non-numeric value raises
                // NumberFormatException and ends the loop with the rows built so far.
                PerRad.setCod_Analista(Integer.parseInt(DatTab.getString("Cod_Empleados")));
                PerRad.setNom_Analista(DatTab.getString("NomEmpleado"));
                CargaAsignar.add(PerRad);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getAnalista()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAsignar;
    }

    public List<LogPreRadicacion> ConsulMisRegistrosAsignados(int CodEmp) {
        List<LogPreRadicacion> CargaMisAsigPreRad = new ArrayList<LogPreRadicacion>();
        try {
            // Cotizacion shows 'No' for 0 and 'Si' for any other value. Temporary clients with
            // state 0 are joined as "(doc - name)" separated by " ; ", so two clients give "(d1 -
            // n1) ; (d2 - n2)"; with none the text is 'SIN CLIENTE(S)', and entities fall back to
            // 'SIN ENTIDAD'.
            Senten = "Select PR.Cod_PreRadica,PR.Fecha_Registro,(Select FN_IntDiasFecha(PR.Fecha_Registro,now()) ) as Tiempo_Transcurrido,\n"
                    + "(select OPR.Observacion_PreRadica from Observacion_Preradica OPR\n"
                    + "inner join Pre_Radicacion PRObs on PRObs.Cod_PreRadica = OPR.FK_Cod_PreRadica\n"
                    + "where PRObs.Cod_PreRadica=PR.Cod_PreRadica  "
                    + "and OPR.Proceso_PreRadica = 'R' order by OPR.Fecha_Observacion desc limit 1) as Observaciones,\n"
                    + "concat(PR.Fecha_Solicitud_PreRadica,' ',PR.Hora_PreRadica) as FechaSolicitud,PR.Solicitante_PreRadica,\n"
                    + "if(PR.Cotizacion_PreRadica=0,'No','Si') Cotizacion,"
                    + "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) \n"
                    + "from Empleados E1 left join Pre_Radicacion PR1 on PR1.FK_Cod_Empleados=E1.Cod_Empleados \n"
                    + "where PR1.Cod_PreRadica=PR.Cod_PreRadica) as NombreEmp,\n"
                    + "concat(PE.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProductoEntidad,"
                    + "case PR.Estado_PreRadica  when 'A' then 'Asignado' \n"
                    + "when 'I' then 'Impedido' when 'P' then 'Pendiente por Radicar' when 'N' then 'Anulado' when 'C' then 'Radicado' else '--'\n"
                    + "END as EstadoPreRad,"
                    + "ifnull((Select group_concat(concat('(',TC.Numero_DocCliente,' - ',TC.Nombre_Cliente,')') separator ' ; ') from\n"
                    + "Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica "
                    + "where PR1.Cod_PreRadica=PR.Cod_PreRadica\n"
                    + "and TC.Estado_TempCli=0 ),'SIN CLIENTE(S)') as Clientes,"
                    + "ifnull(\n"
                    + "(Select group_concat(concat('(',E.Documento_Entidad,' ',E.Nombre_Entidad,' ',S.Nombre_Oficina,')') separator ' ; ' )\n"
                    + "from Entidad E right join Sucursal S on S.FK_Cod_Entidad=E.Cod_Entidad right join Asesor A on A.FK_Cod_Sucursal=S.Cod_Sucursal\n"
                    + "right join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor \n"
                    + "right join Pre_Radicacion PR1 on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica "
                    + "where PR1.Cod_PreRadica=PR.Cod_PreRadica\n),'SIN ENTIDAD') as Entidades\n"
                    + "from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt\n"
                    + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                    + "left join Preradica_Empleado PEM on PEM.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + "left join Empleados E on E.Cod_Empleados=PEM.FK_Cod_Empleados\n"
                    + "where PEM.FK_Cod_Empleados=" + CodEmp + " and PEM.Estado_AsignaPR=1 and PR.Estado_PreRadica in ('A','I') order by PR.Fecha_Registro asc";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                // Fields this query does not provide get empty text or 0: pre-radication date,
                // pre-radication time, sheets, study, delivery code and property type.
                CargaMisAsigPreRad.add(new LogPreRadicacion(Tab.getInt("Cod_PreRadica"), Tab.getString("Fecha_Registro"),
                        "", Tab.getString("Observaciones"), Tab.getString("Tiempo_Transcurrido"),
                        "", Tab.getString("FechaSolicitud"),
                        0, Tab.getString("Solicitante_PreRadica"), Tab.getString("Cotizacion"), "", 0, Tab.getString("NombreEmp"),
                        Tab.getString("ProductoEntidad"), Tab.getString("EstadoPreRad"), Tab.getString("Clientes"), Tab.getString("Entidades"), ""));
            }
        } catch (NumberFormatException | SQLException err) {
            // Besides the log lines, errors here also open a dialog, so this method assumes a
            // desktop session.
            JOptionPane.showMessageDialog(null, "No sirvio " + err.getMessage());
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaMisAsigPreRad;
    }

    /**
     * tipo selects the query: 1 lists the employee's active assignments in state P; 2 lists
     * records in all five states for every employee; 3 lists records the employee created that
     * have an active assignment and are in state P or I. All three must return the same column
     * labels because one loop below reads them.
     */
    public List<LogPreRadicacion> ConsulMisPreRadicaAsignados(int CodEmp, int tipo) {
        List<LogPreRadicacion> CargaMisAsigPreRad = new ArrayList<LogPreRadicacion>();
        try {
            if (tipo == 1) {

                // The latest observation with process 'P' is shown. TipoBien takes a type from
                // Temp_TipoBien when the record has rows there, otherwise from the valuations
                // linked through Preradica_Avaluo, and falls back to 'Dato no Registrado'.
                Senten = "Select PR.Cod_PreRadica,PR.Fecha_Registro,PR.Fecha_PreRadica,\n"
                        + "(select OPR.Observacion_PreRadica from Observacion_Preradica OPR\n"
                        + "inner join Pre_Radicacion PRObs on PRObs.Cod_PreRadica = OPR.FK_Cod_PreRadica\n"
                        + "where PRObs.Cod_PreRadica=PR.Cod_PreRadica  and OPR.Proceso_PreRadica = 'P' order by OPR.Fecha_Observacion desc limit 1) as Observaciones,\n"
                        + "(Select FN_IntDiasFecha(PR.Fecha_Registro,now()) ) as Tiempo_TranscurridoRegistro,\n"
                        + "(Select FN_IntDiasFecha(PR.Fecha_PreRadica,now()) ) as Tiempo_Transcurrido_PreRadica,\n"
                        + "concat(PR.Fecha_Solicitud_PreRadica,' ',PR.Hora_PreRadica) as FechaSolicitud,PR.Solicitante_PreRadica,\n"
                        + "if(PR.Cotizacion_PreRadica=0,'No','Si') Cotizacion,"
                        + "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) \n"
                        + "from Empleados E1 left join Pre_Radicacion PR1 on PR1.FK_Cod_Empleados=E1.Cod_Empleados \n"
                        + "where PR1.Cod_PreRadica=PR.Cod_PreRadica) as NombreEmp,\n"
                        + "concat(PE.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProductoEntidad,"
                        + "case PR.Estado_PreRadica  when 'A' then 'Asignado' \n"
                        + "when 'I' then 'Impedido' when 'P' then 'Pendiente por Radicar' when 'N' then 'Anulado' when 'C' then 'Radicado' else '--'\n"
                        + "END as EstadoPreRad,\n\n"
                        + "ifnull((Select group_concat(concat('(',CL.Numero_DocCliente,' - ',CL.Nombre_Cliente,')') separator ' -- ') from\n"
                        + "Cliente_Preradica CP left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=CP.FK_Cod_PreRadica \n"
                        + "left join Cliente CL on CL.Cod_Cliente = CP.FK_Cod_Cliente\n"
                        + "where PR1.Cod_PreRadica=PR.Cod_PreRadica),'SIN CLIENTE(S)') as Clientes,\n\n"
                        + "ifnull(\n"
                        + "(Select group_concat(concat('(',E.Documento_Entidad,' ',E.Nombre_Entidad,' ',S.Nombre_Oficina,')') separator ' -- ' )\n"
                        + "from Entidad E right join Sucursal S on S.FK_Cod_Entidad=E.Cod_Entidad right join Asesor A on A.FK_Cod_Sucursal=S.Cod_Sucursal\n"
                        + "right join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor \n"
                        + "right join Pre_Radicacion PR1 on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "),'SIN ENTIDAD') as Entidades,if(PR.Estudio_PreRadica=1,'Realizado','No Realizado') EstudioPreRadica, ifnull(\n"
                        + "if((Select count(*) as Result from Temp_TipoBien TB where TB.FK_Cod_PreRadica=PR.Cod_PreRadica limit 1)>0,\n"
                        + "(Select Nombre_TipAvaluo from Tipo_Avaluo TA left join Temp_TipoBien TB on TB.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo\n"
                        + "where  TB.FK_Cod_PreRadica=PR.Cod_PreRadica limit 1),(Select Nombre_TipAvaluo from Tipo_Avaluo TA left join Avaluo A \n"
                        + "on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo left join Preradica_Avaluo PA on \n"
                        + "PA.FK_Cod_Avaluo=A.Cod_Avaluo left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=PA.FK_CodPreRadica where PA.FK_CodPreRadica=PR.Cod_PreRadica limit 1)),'Dato no Registrado')\n"
                        + "as TipoBien\n"
                        + "from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                        + "left join Preradica_Empleado PEM on PEM.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "left join Empleados E on E.Cod_Empleados=PEM.FK_Cod_Empleados where PEM.FK_Cod_Empleados=" + CodEmp + " and PEM.Estado_AsignaPR=1 \n"
                        + "and PR.Estado_PreRadica in ('P') order by PR.Fecha_PreRadica asc";
            } else if (tipo == 2) {
                // Grouping by code collapses the rows multiplied by the assignment and radication
                // joins, newest pre-radication first, capped at 30000 rows. Registration time runs
                // to the pre-radication date when set, else to now; pre-radication time runs to
                // the valuation's Fecha_Radicado when a radication row exists, else to now.
                Senten = "Select PR.Cod_PreRadica,PR.Fecha_Registro,ifnull(PR.Fecha_PreRadica,'Dato no registrado') Fecha_PreRadica,\n"
                        + "(select OPR.Observacion_PreRadica from Observacion_Preradica OPR\n"
                        + "inner join Pre_Radicacion PRObs on PRObs.Cod_PreRadica = OPR.FK_Cod_PreRadica\n"
                        + "where PRObs.Cod_PreRadica=PR.Cod_PreRadica  and OPR.Proceso_PreRadica = 'P' order by OPR.Fecha_Observacion desc limit 1) as Observaciones,if((Select count(*) as Result from Temp_TipoBien TB where TB.FK_Cod_PreRadica=PR.Cod_PreRadica limit 1)>0,\n"
                        + "(Select TA.Nombre_TipAvaluo from Tipo_Avaluo TA left join Temp_TipoBien TB on TB.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo\n"
                        + "where  TB.FK_Cod_PreRadica=PR.Cod_PreRadica group by TA.Nombre_TipAvaluo),\n"
                        + "ifnull(if((Select TA.Nombre_TipAvaluo from Tipo_Avaluo TA left join Avaluo A \n"
                        + "on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo left join Preradica_Avaluo PA on \n"
                        + "PA.FK_Cod_Avaluo=A.Cod_Avaluo left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=PA.FK_CodPreRadica\n"
                        + "where PA.FK_CodPreRadica=PR.Cod_PreRadica group by TA.Nombre_TipAvaluo\n"
                        + " limit 1),'Dato No Registrado',(Select TA.Nombre_TipAvaluo from Tipo_Avaluo TA left join Avaluo A \n"
                        + "on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo left join Preradica_Avaluo PA on \n"
                        + "PA.FK_Cod_Avaluo=A.Cod_Avaluo left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=PA.FK_CodPreRadica\n"
                        + "where PA.FK_CodPreRadica=PR.Cod_PreRadica group by TA.Nombre_TipAvaluo limit 1 )),'Dato no registrado')) as TipoBien,\n"
                        + " ifnull((Select if(PR.Fecha_PreRadica is null,(Select FN_IntDiasFecha(PR.Fecha_Registro,now())),\n"
                        + " (Select FN_IntDiasFecha(PR.Fecha_Registro,PR.Fecha_PreRadica)))),'Dato no registrado') as Tiempo_TranscurridoRegistro,\n"
                        + "ifnull((Select if(PRR.FK_Cod_Avaluo is null,(Select FN_IntDiasFecha(PR.Fecha_PreRadica,now())),\n"
                        + "(Select FN_IntDiasFecha(PR.Fecha_PreRadica,A.Fecha_Radicado)))),'Dato no registrado') as Tiempo_Transcurrido_PreRadica,\n"
                        + "concat(PR.Fecha_Solicitud_PreRadica,' ',PR.Hora_PreRadica) as FechaSolicitud,PR.Solicitante_PreRadica,\n"
                        + "if(PR.Cotizacion_PreRadica=0,'No','Si') Cotizacion,(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) \n"
                        + "from Empleados E1 left join Pre_Radicacion PR1 on PR1.FK_Cod_Empleados=E1.Cod_Empleados \n"
                        + "where PR1.Cod_PreRadica=PR.Cod_PreRadica) as NombreEmp,\n"
                        + "concat(PE.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProductoEntidad,\n"
                        + "case PR.Estado_PreRadica  when 'A' then 'Asignado' \n"
                        + "when 'I' then 'Impedido' when 'P' then 'Pendiente por Radicar' when 'N' then 'Anulado' when 'C' then 'Radicado' else '--'\n"
                        + "END as EstadoPreRad,\n"
                        + "ifnull(\n(Select if((Select count(*) from Temp_Cliente where Estado_TempCli=0 and FK_Cod_PreRadica=PR.Cod_PreRadica)=0,\n"
                        + "(Select group_concat(concat('(',C1.Numero_DocCliente,' - ',C1.Nombre_Cliente,')') separator ' -- ') from\n"
                        + "Cliente C1 left join Cliente_Preradica CPR1 on CPR1.FK_Cod_Cliente=C1.Cod_Cliente\n"
                        + "left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=CPR1.FK_Cod_PreRadica\n"
                        + "where PR1.Cod_PreRadica=PR.Cod_PreRadica),\n"
                        + "(Select group_concat(concat('(',TC.Numero_DocCliente,' - ',TC.Nombre_Cliente,')') separator ' -- ') from\n"
                        + "Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "and TC.Estado_TempCli=0) )),' SIN CLIENTE(S)') as Clientes,\n"
                        + "ifnull(\n"
                        + "(Select group_concat(concat('(',E.Documento_Entidad,' ',E.Nombre_Entidad,' ',S.Nombre_Oficina,')') separator ' -- ' )\n"
                        + "from Entidad E right join Sucursal S on S.FK_Cod_Entidad=E.Cod_Entidad right join Asesor A on A.FK_Cod_Sucursal=S.Cod_Sucursal\n"
                        + "right join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor \n"
                        + "right join Pre_Radicacion PR1 on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "),'SIN ENTIDAD') as Entidades,if(PR.Estudio_PreRadica=1,'Realizado','No Realizado') EstudioPreRadica\n"
                        + "from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                        + "left join Preradica_Empleado PEM on PEM.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "left join Preradica_Radicacion PRR on PRR.FK_CodPreRadica=PR.Cod_PreRadica\n"
                        + "left join Avaluo A on A.Cod_Avaluo=PRR.FK_Cod_Avaluo\n"
                        + "left join Empleados E on E.Cod_Empleados=PEM.FK_Cod_Empleados \n"
                        + "where PR.Estado_PreRadica in ('P','I','A','C','N') group by PR.Cod_PreRadica order by PR.Fecha_PreRadica desc limit 30000;";
            } else if (tipo == 3) {
                // Filters on PR.FK_Cod_Empleados, the creator, instead of the assignment's
                // employee, and still requires an active assignment row; the same filter is used
                // by consultaNumeroMisPreRadicaciones.
                Senten = "Select PR.Cod_PreRadica,PR.Fecha_Registro,PR.Fecha_PreRadica,\n"
                        + "(select OPR.Observacion_PreRadica from Observacion_Preradica OPR\n"
                        + "inner join Pre_Radicacion PRObs on PRObs.Cod_PreRadica = OPR.FK_Cod_PreRadica\n"
                        + "where PRObs.Cod_PreRadica=PR.Cod_PreRadica  and OPR.Proceso_PreRadica = 'P' order by OPR.Fecha_Observacion desc limit 1) as Observaciones,\n"
                        + "(Select FN_IntDiasFecha(PR.Fecha_Registro,now()) ) as Tiempo_TranscurridoRegistro,\n"
                        + "(Select FN_IntDiasFecha(PR.Fecha_PreRadica,now()) ) as Tiempo_Transcurrido_PreRadica,\n"
                        + "concat(PR.Fecha_Solicitud_PreRadica,' ',PR.Hora_PreRadica) as FechaSolicitud,PR.Solicitante_PreRadica,\n"
                        + "if(PR.Cotizacion_PreRadica=0,'No','Si') Cotizacion,(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) \n"
                        + "from Empleados E1 left join Pre_Radicacion PR1 on PR1.FK_Cod_Empleados=E1.Cod_Empleados \n"
                        + "where PR1.Cod_PreRadica=PR.Cod_PreRadica) as NombreEmp,\n"
                        + "concat(PE.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProductoEntidad,case PR.Estado_PreRadica  when 'A' then 'Asignado' \n"
                        + "when 'I' then 'Impedido' when 'P' then 'Pendiente por Radicar' when 'N' then 'Anulado' when 'C' then 'Radicado' else '--'\n"
                        + "END as EstadoPreRad,\n\n"
                        + "ifnull((Select group_concat(concat('(',CL.Numero_DocCliente,' - ',CL.Nombre_Cliente,')') separator ' -- ') from\n"
                        + "Cliente_Preradica CP left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=CP.FK_Cod_PreRadica \n"
                        + "left join Cliente CL on CL.Cod_Cliente = CP.FK_Cod_Cliente\n"
                        + "where PR1.Cod_PreRadica=PR.Cod_PreRadica),'SIN CLIENTE(S)') as Clientes,\n\n\n"
                        + "ifnull(\n"
                        + "(Select group_concat(concat('(',E.Documento_Entidad,' ',E.Nombre_Entidad,' ',S.Nombre_Oficina,')') separator ' -- ' )\n"
                        + "from Entidad E right join Sucursal S on S.FK_Cod_Entidad=E.Cod_Entidad right join Asesor A on A.FK_Cod_Sucursal=S.Cod_Sucursal\n"
                        + "right join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor \n"
                        + "right join Pre_Radicacion PR1 on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "),'SIN ENTIDAD') as Entidades,if(PR.Estudio_PreRadica=1,'Realizado','No Realizado') EstudioPreRadica, \n"
                        + "if((Select count(*) as Result from Temp_TipoBien TB where TB.FK_Cod_PreRadica=PR.Cod_PreRadica limit 1)>0,\n"
                        + "(Select Nombre_TipAvaluo from Tipo_Avaluo TA left join Temp_TipoBien TB on TB.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo\n"
                        + "where  TB.FK_Cod_PreRadica=PR.Cod_PreRadica limit 1),(Select Nombre_TipAvaluo from Tipo_Avaluo TA left join Avaluo A \n"
                        + "on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo left join Preradica_Avaluo PA on \n"
                        + "PA.FK_Cod_Avaluo=A.Cod_Avaluo left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=PA.FK_CodPreRadica where PA.FK_CodPreRadica=PR.Cod_PreRadica limit 1))\n"
                        + "as TipoBien\n"
                        + "from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                        + "left join Preradica_Empleado PEM on PEM.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "left join Empleados E on E.Cod_Empleados=PEM.FK_Cod_Empleados "
                        + "where PR.FK_Cod_Empleados=" + CodEmp + " and PEM.Estado_AsignaPR=1 \n"
                        + "and PR.Estado_PreRadica in ('P','I') order by PR.Fecha_PreRadica asc";
            }
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                // Every branch reads the same seventeen labels; sheets and delivery code are not
                // queried and are passed as 0.
                CargaMisAsigPreRad.add(new LogPreRadicacion(Tab.getInt("Cod_PreRadica"), Tab.getString("Fecha_Registro"),
                        Tab.getString("Fecha_PreRadica"), Tab.getString("Observaciones"), Tab.getString("Tiempo_TranscurridoRegistro"),
                        Tab.getString("Tiempo_Transcurrido_PreRadica"), Tab.getString("FechaSolicitud"),
                        0, Tab.getString("Solicitante_PreRadica"), Tab.getString("Cotizacion"), Tab.getString("EstudioPreRadica"), 0, Tab.getString("NombreEmp"),
                        Tab.getString("ProductoEntidad"), Tab.getString("EstadoPreRad"), Tab.getString("Clientes"), Tab.getString("Entidades"), Tab.getString("TipoBien")));
            }
        } catch (NumberFormatException | SQLException err) {
            JOptionPane.showMessageDialog(null, "No sirvio " + err.getMessage());
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaMisAsigPreRad;
    }

    /**
     * proceso 1 lists records of product entity Cod in state A or I, proceso 2 those in state P or
     * I, each with its active assignment's employee and grouped to one row per record. Any other
     * value leaves the previous SQL in Senten.
     */
    public List<LogPreRadicacion> ConsulPreRadicaAsigna(int Cod, int proceso) {
        List<LogPreRadicacion> CargaPenRad = new ArrayList<LogPreRadicacion>();
        try {
            if (proceso == 1) {
                Senten = "Select PR.Cod_PreRadica,PR.Fecha_PreRadica,PR.Fecha_Solicitud_PreRadica,PR.Fecha_Registro,PR.Solicitante_PreRadica,concat(PE.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProducEntid,\n"
                        + "PR.Solicitante_PreRadica,case PR.Estado_PreRadica  when 'A' then 'Asignado' \n"
                        + "when 'I' then 'Impedido' when 'P' then 'Pendiente por Radicar' when 'N' then 'Anulado' when 'C' then 'Radicado' else '--'\n"
                        + "END as EstadoPreRad,E.Cod_Empleados,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NombreEmp,PE.Cod_ProEnt from Pre_Radicacion PR\n"
                        + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt \n"
                        + "left outer join Preradica_Empleado PRE on PRE.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "left outer join Empleados E on E.Cod_Empleados=PRE.FK_Cod_Empleados where PR.Estado_PreRadica \n"
                        + "in ('A','I')  and PE.Cod_ProEnt = " + Cod + " and PRE.Estado_AsignaPR=1  group by PR.Cod_PreRadica";
            } else if (proceso == 2) {
                Senten = "Select PR.Cod_PreRadica,PR.Fecha_PreRadica,PR.Fecha_Solicitud_PreRadica,PR.Fecha_Registro,PR.Solicitante_PreRadica,concat(PE.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProducEntid,\n"
                        + "PR.Solicitante_PreRadica,case PR.Estado_PreRadica  when 'A' then 'Asignado' \n"
                        + "when 'I' then 'Impedido' when 'P' then 'Pendiente por Radicar' when 'N' then 'Anulado' when 'C' then 'Radicado' else '--'\n"
                        + "END as EstadoPreRad,E.Cod_Empleados,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NombreEmp,PE.Cod_ProEnt from Pre_Radicacion PR\n"
                        + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt \n"
                        + "left outer join Preradica_Empleado PRE on PRE.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                        + "left outer join Empleados E on E.Cod_Empleados=PRE.FK_Cod_Empleados where PR.Estado_PreRadica \n"
                        + "in ('P','I')  and PE.Cod_ProEnt = " + Cod + " and PRE.Estado_AsignaPR=1  group by PR.Cod_PreRadica";
            }
            Dat = Conexion_2.ConsulSQL(Senten);
            while (Dat.next()) {
                // The fifth argument lands in NumHojas, so on these rows getNumHojas returns the
                // Cod_ProEnt value; the request date goes to FechaSolicitud.
                CargaPenRad.add(new LogPreRadicacion(Dat.getInt("Cod_PreRadica"), Dat.getString("Fecha_Registro"),
                        Dat.getString("Fecha_PreRadica"), Dat.getString("Fecha_Solicitud_PreRadica"), Dat.getInt("Cod_ProEnt"),
                        Dat.getString("Solicitante_PreRadica"), 0, Dat.getString("NombreEmp"), Dat.getString("ProducEntid"),
                        Dat.getString("EstadoPreRad"), ""));
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPenRad;
    }

    public ResultSet ConsulMisRegistrosAsignadoss(int CodEmp) {
        Senten = "select pre.*,concat(pre.Fecha_Solicitud_PreRadica,'  ',pre.Hora_PreRadica) as FechaSolicitud,concat(PREN.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProductoEntidad, concat(Emp.Nombre_Empleados,'',Emp.Apellido_Empleados) as nombre_empleado from Preradica_Empleado pre_emp\n"
                + "inner join Pre_Radicacion pre on pre.Cod_PreRadica = pre_emp.FK_Cod_PreRadica\n"
                + "inner join Empleados Emp on Emp.Cod_Empleados = pre.FK_Cod_Empleados\n"
                + "inner join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=pre.FK_Cod_TipProEnt\n"
                + "inner join Producto_Entidad PREN on PREN.Cod_ProEnt=TPE.FK_CodProEnt\n"
                + "where pre_emp.FK_Cod_Empleados =" + CodEmp + " and Pre.Estado_PreRadica in ( 'A','I','P'); ";
        Tab = Conexion_2.ConsulSQL(Senten);
        return Tab;
    }

    public void ModifiAsignacionAnalista(int CodEmpNuevo, int CodEmp) {
        // Concatenates a fixed first argument of 1, CodPreRadica, the new employee and the acting
        // employee into the call.
        Senten = "call SP_ReasignacionAnalista(1," + CodPreRadica + "," + CodEmpNuevo + "," + CodEmp + ")";
        Conexion_2.EjecSQL(Senten);

    }

    public ResultSet consultaEstudioCliente(int cod_cliente, String cod_preRadica) {
        // Placeholders are bound in order: pre-radication code first, client code second. EnviarA
        // shows DetalleEnvio_PreRadica when the parameter label is 'Otro', otherwise the label
        // itself; a missing client name yields 'Ninguno'.
        Senten = "select PR.Cod_Preradica, ifnull(concat(cli.Numero_DocCliente,' - ',cli.nombre_cliente),'Ninguno') as nombres_cliente,cli.Telefono_Cliente,cli.Mail_Cliente,cli.Direccion_Cliente,Solicitante_PreRadica,if(P.Resultado_Parametro='Otro', PR.DetalleEnvio_PreRadica,P.Resultado_Parametro) as EnviarA\n"
                + "from Cliente cli \n"
                + "left join Cliente_Preradica CPR on CPR.FK_Cod_Cliente = cli.Cod_Cliente\n"
                + "left join Pre_Radicacion PR on PR.Cod_PreRadica = CPR.FK_Cod_PreRadica\n"
                + "left join Parametro P on P.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                + "where PR.Cod_PreRadica = ? and cli.Cod_Cliente = ?;";

        Dat = Conexion_2.ConsulSQL(Senten, cod_preRadica, cod_cliente);
        return Dat;
    }

    public ResultSet ConsulEnviarANombre(int CodEnviarA) {
        // Returns the label text of one Parametro code, the same lookup ConsultaPreRadicacion does
        // through its join.
        Senten = "select  Resultado_Parametro from Parametro where Cod_Parametro = " + CodEnviarA;
        Dat = Conexion_2.ConsulSQL(Senten);
        return Dat;
    }

    public int consultaNumeroRegistros(int codEmpleado) {
        int valor = 0;
        try {
            // Uses the same join and filters as ConsulMisRegistrosAsignados, so the count matches
            // that list's size; with no rows count gives 0.
            Senten = "Select count(PR.Cod_PreRadica) as TotalMisAsignadosRegistro from Pre_Radicacion PR \n"
                    + "left join Preradica_Empleado PEM on PEM.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + "where PEM.FK_Cod_Empleados=" + codEmpleado + " and PEM.Estado_AsignaPR=1 and PR.Estado_PreRadica in ('A','I') order by PR.Fecha_Registro asc;";
            Dat = Conexion_2.ConsulSQL(Senten);
            if (Dat.next()) {
                valor = Dat.getInt("TotalMisAsignadosRegistro");
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }

    public int consultaNumeroMisPreRadicaciones(int codEmpleado) {
        int valor = 0;
        try {
            // Mirrors the filters of ConsulMisPreRadicaAsignados with tipo 3: creator equals the
            // employee, active assignment, state P or I.
            Senten = "Select count(PR.Cod_PreRadica) as TotalMisPreRadicaciones from Pre_Radicacion PR \n"
                    + "left join Preradica_Empleado PEM on PEM.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + "where PR.FK_Cod_Empleados=" + codEmpleado + " and PEM.Estado_AsignaPR=1 and  PR.Estado_PreRadica in ('P','I') order by PR.Fecha_Registro asc;";
            Dat = Conexion_2.ConsulSQL(Senten);
            if (Dat.next()) {
                valor = Dat.getInt("TotalMisPreRadicaciones");
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }

    public int consultaNumeroTotalPreRadicaciones(int codEmpleado) {
        int valor = 0;
        try {
            // The state and assignment conditions sit in the join's ON clause, so they only choose
            // which Preradica_Empleado rows attach; every Pre_Radicacion row is counted at least
            // once, plus once more for each extra matching active assignment.
            Senten = "Select count(PR.Cod_PreRadica) as TotalPreRadicaciones from Pre_Radicacion PR \n"
                    + "left join Preradica_Empleado PEM on PEM.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " and PEM.Estado_AsignaPR=1 and PR.Estado_PreRadica in ('P','I','A','C','N') order by PR.Fecha_Registro asc";
            Dat = Conexion_2.ConsulSQL(Senten);
            Dat = Conexion_2.ConsulSQL(Senten);
            if (Dat.next()) {
                valor = Dat.getInt("TotalPreRadicaciones");
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }

    /**
     * Inserts a timestamped observation for CodPreRadica with the text in
     * ObservacionPreRadicaGeneral upper-cased and process code 'R'; both fields must be set first,
     * and any exception is only printed.
     */
    public void agregarObservacionPreRadicacion(int cod_empleado) {
        try {
            Senten = "Insert Into Observacion_Preradica (Fecha_Observacion,Observacion_PreRadica,Proceso_PreRadica,FK_Cod_Empleados,FK_Cod_PreRadica) \n"
                    + " values ((SELECT NOW()),UPPER(?),'R',?,?);";
            Conexion_2.EjecSQL(Senten, ObservacionPreRadicaGeneral, cod_empleado, CodPreRadica);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

    }
}
