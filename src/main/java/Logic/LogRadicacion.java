/*
 * Loads and changes appraisal radicación records by building SQL text, running it through the
 * ConsulSQL, ConsultSQL and EjecSQL methods inherited from Conexion_2, and turning result rows
 * into LogRadicacion objects. The class serves two roles. As a row object, one of its three data
 * constructors fills it. As a parameter holder, setters fill its fields and write methods such as
 * AnulaRadicacion, CambioEstRad, InsertarRadic and actualizarDatosRadicacion then read them. The
 * two radicado list methods first read the product-entity codes the employee holds an active
 * permission for, then run one detail query per code and append every row to a single list. The
 * lookup methods return the shared Dat result set itself rather than copying its rows. Because the
 * statement text and the last result sets live in instance fields, each call replaces what the
 * previous call on the same instance left there.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Extends Conexion_2 only to reach the inherited query and execute methods; all state that the
 * methods share sits in the fields below.
 */
public class LogRadicacion extends Conexion_2{
    
    /**
     * Holds the SQL text about to be sent. It is shared by every method of the instance, so
     * between calls it carries whatever the last method put there.
     */
    private String Senten = "";
    
    /**
     * Result set for the permission-code query that drives the two list methods, and for
     * InsertarRadic and ConsultaAvaluoReAsigna. InsertarRadic hands this same reference back to
     * its caller.
     */
    private ResultSet Tab = null;
    /**
     * Result set for the per-code detail queries, the counters and the single-record lookups. The
     * lookup methods return this very reference, so the next query on the same instance points the
     * field at a new result.
     */
    private ResultSet Dat = null;
    
    /**
     * LogAvaluo whose address, city, appraisal type, asset type and machinery or furniture values
     * InsertarRadic reads. Callers fill it through getAval() or replace it with setAval() before
     * inserting.
     */
    LogAvaluo Aval = new LogAvaluo();

    /**
     * Created with each instance, like Aval, and reachable through getCli and setCli.
     */
    LogCliente Cli  = new LogCliente();

    LogEntidad Entl = new LogEntidad();

    /**
     * Appraisal code. The row constructors fill it from Cod_Avaluo, and AnulaRadicacion,
     * CambioEstRad, ModifiAsignacionAnalista and actualizarDatosRadicacion read it instead of
     * taking the code as an argument.
     */
    private int CodAvaluo;
    /**
     * Bien number of the follow-up, taken from the NBien column in the list views. AnulaRadicacion
     * sends it as its second value. It is separate from NBien, which only the reassignment
     * constructor and actualizarDatosRadicacion use.
     */
    private int CodBienSeguimiento;
    private int CodSeguimiento;
    /**
     * Counts of pending internal activities and reminders. Only proceso 4 of
     * ConsultasRadicacionYSeguimiento fills them; every other view leaves them at 0.
     */
    private int NActividades;
    private int NRecordatorios;
    private int NBien;
    /**
     * Deadline texts computed in SQL only by proceso 2. The other views store empty strings, and
     * ConsulRadicadoGestor does the same.
     */
    private String TiempoMaxAvaluo;
    private String FechaMaxAvaluo;
    private String EstadoTiemposAvaluo;
    private String TiempoRestanteAvaluo;
    private String TiempoPorCulminarAvaluo;
    /**
     * The only java.sql.Date among the row values. The other dates keep the driver's string form,
     * so they can also hold placeholder texts such as 'Sin agendar' or 'No realizada'.
     */
    private Date FechaSolicitud;
    private String  FechaRegistro;
    private String  FechaPreRadica;
    private String FechaRadica;
    /**
     * Elapsed times that the database function FN_IntDiasFecha works out from each stage date up
     * to now(), stored as text.
     */
    private String TiempoTranscurridoRegistro;
    private String TiempoTranscurridoPreRadic;
    private String TiempoTranscurridoRadic;
    /**
     * In rows this is the readable label from the SQL CASE, for example 'EN PROCESO' for stored
     * code 'P'. CambioEstRad sends whatever the field holds to SP_CambioEstadoRadica, so set it to
     * the value that procedure expects before calling.
     */
    private String EstadoAvaluo;
    private String Ciudad;
    private String TipAvaluo;
    private String TipProducEnti;
    private String RadicadoPor;
    /**
     * Texts from FN_InfClienteAvaluo and FN_InfEntidadAvaluo. The SQL replaces a null result with
     * 'Sin Cliente' or 'Sin Entidad'.
     */
    private String Clientes;
    private String Entidades;
    private String Asignado;
    private String FechaCita;
    /**
     * No constructor sets this field; only setFechaVistoCita fills it, for
     * actualizarDatosRadicacion with tipo 3.
     */
    private String FechaVistoCita;
    /**
     * Holds the Visto_Cita column of the row. Most views send 'Sin confirmar' when it is null;
     * proceso 3 uses ifnull with 0 instead.
     */
    private String EstadoCita;
    private String FechaEntrega;
    private String FechaJuridica;
    private String FechaTecnica;
    private String FechaImpresion;
    private String ObservacionDocument;
    /**
     * Stage text from the Detalle subquery, such as 'En revisión Tecnica' or 'Pendiente por
     * Imprimir', depending on which query built the row.
     */
    private String DetalleRad;
    
    /**
     * Inputs for AnulaRadicacion: set the reason code and this observation together with CodAvaluo
     * and CodBienSeguimiento before calling it.
     */
    private int codMotivoAnulacion;
    private String ObservacionAnulaAvaluo;
    private String ObservacionAvaluo;
    /**
     * Pre-radicación key. InsertarRadic passes it as its second value, and
     * agregarObservacionRadicacion stores the new observation under it.
     */
    private int codPreRadica;
    /**
     * Request date, radicación observation and product-entity type code that InsertarRadic sends
     * in slots 3, 7 and 11.
     */
    private String fechaSolicRadic;
    private int cod_tipo_prodEnti;
    private String observacionRadic;
    private String fechaObservacionRadic;
    private String  AnalistaObservacionRadic;
    private String ObservacionRadicaGeneral;
    
    /**
     * Contact data sent by InsertarRadic and by actualizarDatosRadicacion with tipo 1.
     * fk_CiudadContacto is a String, yet the same procedure slot receives the int 0 for the other
     * tipos.
     */
    private String nombreContacto;
    private String telefonoContacto;
    private String celularContacto;
    private String ObservaContacto;
    private String fk_CiudadContacto;
    
    /**
     * Values of the employee workload rows. Hoy and Total arrive as text through getString even
     * though the SQL computes them as counts.
     */
    private int Codigo;
    private String Nombre;
    private String Hoy;
    private String Total;
    

    /**
     * Empty holder: int fields start at 0 and object fields at null, so setters must supply every
     * value a write method reads.
     */
    public LogRadicacion() {
        
    }
    
    public LogAvaluo getAval() {
        return Aval;
    }

    /**
     * Replacing Aval changes which LogAvaluo InsertarRadic reads its address and asset values
     * from.
     */
    public void setAval(LogAvaluo Aval) {
        this.Aval = Aval;
    }

    public LogCliente getCli() {
        return Cli;
    }

    public void setCli(LogCliente Cli) {
        this.Cli = Cli;
    }

    public LogEntidad getEntl() {
        return Entl;
    }

    public void setEntl(LogEntidad Entl) {
        this.Entl = Entl;
    }
    public int getCodAvaluo() {
        return CodAvaluo;
    }

    /**
     * Call this before AnulaRadicacion, CambioEstRad, ModifiAsignacionAnalista or
     * actualizarDatosRadicacion, since they read the field instead of taking the code as an
     * argument.
     */
    public void setCodAvaluo(int CodAvaluo) {
        this.CodAvaluo = CodAvaluo;
    }

    public int getCodBienSeguimiento() {
        return CodBienSeguimiento;
    }

    public void setCodBienSeguimiento(int CodBienSeguimiento) {
        this.CodBienSeguimiento = CodBienSeguimiento;
    }

    public int getCodSeguimiento() {
        return CodSeguimiento;
    }

    public void setCodSeguimiento(int CodSeguimiento) {
        this.CodSeguimiento = CodSeguimiento;
    }

    public int getNActividades() {
        return NActividades;
    }

    public void setNActividades(int NActividades) {
        this.NActividades = NActividades;
    }

    public int getNRecordatorios() {
        return NRecordatorios;
    }

    public void setNRecordatorios(int NRecordatorios) {
        this.NRecordatorios = NRecordatorios;
    }

    public int getNBien() {
        return NBien;
    }

    /**
     * actualizarDatosRadicacion sends NBien as its third value, so set it together with CodAvaluo.
     */
    public void setNBien(int NBien) {
        this.NBien = NBien;
    }

    public String getTiempoMaxAvaluo() {
        return TiempoMaxAvaluo;
    }

    public void setTiempoMaxAvaluo(String TiempoMaxAvaluo) {
        this.TiempoMaxAvaluo = TiempoMaxAvaluo;
    }

    public String getFechaMaxAvaluo() {
        return FechaMaxAvaluo;
    }

    public void setFechaMaxAvaluo(String FechaMaxAvaluo) {
        this.FechaMaxAvaluo = FechaMaxAvaluo;
    }

    public String getEstadoTiemposAvaluo() {
        return EstadoTiemposAvaluo;
    }

    public void setEstadoTiemposAvaluo(String EstadoTiemposAvaluo) {
        this.EstadoTiemposAvaluo = EstadoTiemposAvaluo;
    }

    public String getTiempoRestanteAvaluo() {
        return TiempoRestanteAvaluo;
    }

    public void setTiempoRestanteAvaluo(String TiempoRestanteAvaluo) {
        this.TiempoRestanteAvaluo = TiempoRestanteAvaluo;
    }

    public String getTiempoPorCulminarAvaluo() {
        return TiempoPorCulminarAvaluo;
    }

    public void setTiempoPorCulminarAvaluo(String TiempoPorCulminarAvaluo) {
        this.TiempoPorCulminarAvaluo = TiempoPorCulminarAvaluo;
    }
    
    public String getFechaRadica() {
        return FechaRadica;
    }

    public void setFechaRadica(String FechaRadica) {
        this.FechaRadica = FechaRadica;
    }

    public Date getFechaSolicitud() {
        return FechaSolicitud;
    }

    public void setFechaSolicitud(Date FechaSolicitud) {
        this.FechaSolicitud = FechaSolicitud;
    }

    public String getEstadoAvaluo() {
        return EstadoAvaluo;
    }

    public void setEstadoAvaluo(String EstadoAvaluo) {
        this.EstadoAvaluo = EstadoAvaluo;
    }

    public String getCiudad() {
        return Ciudad;
    }

    public void setCiudad(String Ciudad) {
        this.Ciudad = Ciudad;
    }

    public String getTipAvaluo() {
        return TipAvaluo;
    }

    public void setTipAvaluo(String TipAvaluo) {
        this.TipAvaluo = TipAvaluo;
    }

    public String getTipProducEnti() {
        return TipProducEnti;
    }

    public void setTipProducEnti(String TipProducEnti) {
        this.TipProducEnti = TipProducEnti;
    }

    public String getRadicadoPor() {
        return RadicadoPor;
    }

    public void setRadicadoPor(String RadicadoPor) {
        this.RadicadoPor = RadicadoPor;
    }

    public String getClientes() {
        return Clientes;
    }

    public void setClientes(String Clientes) {
        this.Clientes = Clientes;
    }

    public String getEntidades() {
        return Entidades;
    }

    public void setEntidades(String Entidades) {
        this.Entidades = Entidades;
    }

    public String getAsignado() {
        return Asignado;
    }

    public void setAsignado(String Asignado) {
        this.Asignado = Asignado;
    }

    public String getFechaRegistro() {
        return FechaRegistro;
    }

    public void setFechaRegistro(String FechaRegistro) {
        this.FechaRegistro = FechaRegistro;
    }

    public String getFechaPreRadica() {
        return FechaPreRadica;
    }

    public void setFechaPreRadica(String FechaPreRadica) {
        this.FechaPreRadica = FechaPreRadica;
    }

    public String getTiempoTranscurridoRegistro() {
        return TiempoTranscurridoRegistro;
    }

    public void setTiempoTranscurridoRegistro(String TiempoTranscurridoRegistro) {
        this.TiempoTranscurridoRegistro = TiempoTranscurridoRegistro;
    }

    public String getTiempoTranscurridoPreRadic() {
        return TiempoTranscurridoPreRadic;
    }

    public void setTiempoTranscurridoPreRadic(String TiempoTranscurridoPreRadic) {
        this.TiempoTranscurridoPreRadic = TiempoTranscurridoPreRadic;
    }

    public String getTiempoTranscurridoRadic() {
        return TiempoTranscurridoRadic;
    }

    public void setTiempoTranscurridoRadic(String TiempoTranscurridoRadic) {
        this.TiempoTranscurridoRadic = TiempoTranscurridoRadic;
    }

    public String getFechaJuridica() {
        return FechaJuridica;
    }

    public void setFechaJuridica(String FechaJuridica) {
        this.FechaJuridica = FechaJuridica;
    }

    public String getFechaTecnica() {
        return FechaTecnica;
    }

    public void setFechaTecnica(String FechaTecnica) {
        this.FechaTecnica = FechaTecnica;
    }

    public String getFechaImpresion() {
        return FechaImpresion;
    }

    public void setFechaImpresion(String FechaImpresion) {
        this.FechaImpresion = FechaImpresion;
    }

    public int getCodMotivoAnulacion() {
        return codMotivoAnulacion;
    }

    public void setCodMotivoAnulacion(int codMotivoAnulacion) {
        this.codMotivoAnulacion = codMotivoAnulacion;
    }

    public String getObservacionAnulaAvaluo() {
        return ObservacionAnulaAvaluo;
    }

    public void setObservacionAnulaAvaluo(String ObservacionAnulaAvaluo) {
        this.ObservacionAnulaAvaluo = ObservacionAnulaAvaluo;
    }

    public String getObservacionAvaluo() {
        return ObservacionAvaluo;
    }

    public void setObservacionAvaluo(String ObservacionAvaluo) {
        this.ObservacionAvaluo = ObservacionAvaluo;
    }

    public int getCodPreRadica() {
        return codPreRadica;
    }

    public void setCodPreRadica(int codPreRadica) {
        this.codPreRadica = codPreRadica;
    }

    public String getFechaSolicRadic() {
        return fechaSolicRadic;
    }

    public void setFechaSolicRadic(String fechaSolicRadic) {
        this.fechaSolicRadic = fechaSolicRadic;
    }

    public String getObservacionRadic() {
        return observacionRadic;
    }

    public void setObservacionRadic(String observacionRadic) {
        this.observacionRadic = observacionRadic;
    }

    public String getFechaObservacionRadic() {
        return fechaObservacionRadic;
    }

    public void setFechaObservacionRadic(String fechaObservacionRadic) {
        this.fechaObservacionRadic = fechaObservacionRadic;
    }

    public String getAnalistaObservacionRadic() {
        return AnalistaObservacionRadic;
    }

    public void setAnalistaObservacionRadic(String AnalistaObservacionRadic) {
        this.AnalistaObservacionRadic = AnalistaObservacionRadic;
    }

    public String getObservacionRadicaGeneral() {
        return ObservacionRadicaGeneral;
    }

    /**
     * Text that agregarObservacionRadicacion upper-cases in SQL before inserting it under
     * codPreRadica.
     */
    public void setObservacionRadicaGeneral(String ObservacionRadicaGeneral) {
        this.ObservacionRadicaGeneral = ObservacionRadicaGeneral;
    }

    public int getCod_tipo_prodEnti() {
        return cod_tipo_prodEnti;
    }

    public void setCod_tipo_prodEnti(int cod_tipo_prodEnti) {
        this.cod_tipo_prodEnti = cod_tipo_prodEnti;
    }

    public String getNombreContacto() {
        return nombreContacto;
    }

    public void setNombreContacto(String nombreContacto) {
        this.nombreContacto = nombreContacto;
    }

    public String getTelefonoContacto() {
        return telefonoContacto;
    }

    public void setTelefonoContacto(String telefonoContacto) {
        this.telefonoContacto = telefonoContacto;
    }

    public String getCelularContacto() {
        return celularContacto;
    }

    public void setCelularContacto(String celularContacto) {
        this.celularContacto = celularContacto;
    }

    public String getObservaContacto() {
        return ObservaContacto;
    }

    public void setObservaContacto(String ObservaContacto) {
        this.ObservaContacto = ObservaContacto;
    }

    public String getFk_CiudadContacto() {
        return fk_CiudadContacto;
    }

    public void setFk_CiudadContacto(String fk_CiudadContacto) {
        this.fk_CiudadContacto = fk_CiudadContacto;
    }

    public String getFechaCita() {
        return FechaCita;
    }

    /**
     * The same field feeds InsertarRadic, as the 23rd of its 25 values, and
     * actualizarDatosRadicacion with tipo 2.
     */
    public void setFechaCita(String FechaCita) {
        this.FechaCita = FechaCita;
    }

    public String getFechaVistoCita() {
        return FechaVistoCita;
    }

    public void setFechaVistoCita(String FechaVistoCita) {
        this.FechaVistoCita = FechaVistoCita;
    }

    public String getEstadoCita() {
        return EstadoCita;
    }

    public void setEstadoCita(String EstadoCita) {
        this.EstadoCita = EstadoCita;
    }

    public String getFechaEntrega() {
        return FechaEntrega;
    }

    public void setFechaEntrega(String FechaEntrega) {
        this.FechaEntrega = FechaEntrega;
    }

    public String getObservacionDocument() {
        return ObservacionDocument;
    }

    public void setObservacionDocument(String ObservacionDocument) {
        this.ObservacionDocument = ObservacionDocument;
    }

    public String getDetalleRad() {
        return DetalleRad;
    }

    public void setDetalleRad(String DetalleRad) {
        this.DetalleRad = DetalleRad;
    }

    public int getCodigo() {
        return Codigo;
    }

    public void setCodigo(int Codigo) {
        this.Codigo = Codigo;
    }

    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String Nombre) {
        this.Nombre = Nombre;
    }

    public String getHoy() {
        return Hoy;
    }

    public void setHoy(String Hoy) {
        this.Hoy = Hoy;
    }

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }
    
    /**
     * Full row constructor used by the two radicado list methods. It takes 33 positional values,
     * and many of them are Strings, so a swapped pair still compiles and silently lands in the
     * wrong field. Callers without a value pass 0 or an empty string, as ConsulRadicadoGestor
     * does. It fills CodBienSeguimiento but not NBien.
     */
    public LogRadicacion(int CodR, int codBienSeg, int CodSeg, int NActivid, int NRecorda,String tiempoAvaluo, String FechaMaxCompletar,String estadoTiempos,
            String TiempoRestante,String porCulminar,Date FecS , String FecReg , String FecPreRad , String FecRad , String tiempoTransRegistro ,
            String tiempoTransPreRadi , String tiempoTransRadic ,String Radic, String Asigna, String ProEn, String TipAva,String Ubic,String Estad, String Clientes,
            String Entidades, String fecha_cita, String estadoCitaa, String fechaEntrega, String fechaJuridica, String fechaTecnica, String fechaImpresion, String observaDocumn, String Detalle){
        this.CodAvaluo = CodR;
        this.CodBienSeguimiento = codBienSeg;
        this.CodSeguimiento = CodSeg;
        this.NActividades = NActivid;
        this.NRecordatorios = NRecorda;
        this.TiempoMaxAvaluo = tiempoAvaluo;
        this.FechaMaxAvaluo = FechaMaxCompletar;
        this.EstadoTiemposAvaluo = estadoTiempos;
        this.TiempoRestanteAvaluo = TiempoRestante;
        this.TiempoPorCulminarAvaluo = porCulminar;
        this.FechaSolicitud = FecS;
        this.FechaRegistro = FecReg;
        this.FechaPreRadica = FecPreRad;
        this.FechaRadica = FecRad;
        this.TiempoTranscurridoRegistro = tiempoTransRegistro;
        this.TiempoTranscurridoPreRadic = tiempoTransPreRadi;
        this.TiempoTranscurridoRadic = tiempoTransRadic;
        this.RadicadoPor = Radic;
        this.Asignado = Asigna;
        this.TipProducEnti = ProEn;
        this.TipAvaluo = TipAva;
        this.Ciudad = Ubic;
        this.EstadoAvaluo = Estad;
        this.Clientes = Clientes;
        this.Entidades = Entidades;
        this.FechaCita = fecha_cita;
        this.EstadoCita = estadoCitaa;
        this.FechaEntrega = fechaEntrega;
        this.FechaJuridica = fechaJuridica;
        this.FechaTecnica = fechaTecnica;
        this.FechaImpresion = fechaImpresion;
        this.ObservacionDocument = observaDocumn;
        this.DetalleRad = Detalle;
        
    }
        
    /**
     * Workload row. The order is code, name, Hoy, then Total, and both callers pass the Hoy column
     * third.
     */
    public LogRadicacion(int Codido,String Nombre, String Hoy, String Total) {
        this.Codigo = Codido;
        this.Nombre = Nombre;
        this.Hoy = Hoy;
        this.Total = Total;
    }
        
    /**
     * Row for ConsultaAvaluoReAsigna. FecR is the radication date as text and FecS the request
     * date; EmpRadic and EmpSegui land in RadicadoPor and Asignado. Unlike the full constructor,
     * it fills NBien rather than CodBienSeguimiento.
     */
    public LogRadicacion(int CodSeg, int CodAva, int NBien, String TipAva, String ProEnt, String FecR, Date FecS, String Estad, String Ubica, String EmpRadic, String EmpSegui) {
        this.CodSeguimiento = CodSeg;
        this.CodAvaluo = CodAva;
        this.NBien = NBien;
        this.FechaRadica = FecR;
        this.FechaSolicitud = FecS;
        this.RadicadoPor = EmpRadic;
        this.Asignado = EmpSegui;
        this.TipProducEnti = ProEnt;
        this.TipAvaluo = TipAva;
        this.Ciudad = Ubica;
        this.EstadoAvaluo = Estad;    
    }
    
    
    /**
     * Returns rows for employee CodEmp in one of five views chosen by proceso. View 1 covers the
     * employee's active radicación ('R') assignments, and view 2 their active follow-up ('S')
     * assignments with deadline columns. View 3 covers follow-ups with a seen visit and no
     * delivered report, view 4 follow-ups carrying a pending internal activity of the employee,
     * and view 5 all 'S' and 'R' entries of the permitted product entities. Results for every
     * permitted code are concatenated into one list. On SQLException the error is printed and the
     * rows gathered so far are returned.
     */
    public List<LogRadicacion> ConsultasRadicacionYSeguimiento(int proceso,int CodEmp){
        List<LogRadicacion> CargaRadicados = new ArrayList<>();
        try{
            String Sente = "";
            int CodProEnt;
            
            // The group by returns each permitted FK_Cod_ProEnt once, so duplicate permission rows
            // for the same code do not repeat the detail query and its rows.
            Senten="Select P.FK_Cod_ProEnt from Permisos P where FK_Cod_Empleados="+CodEmp+"   and Estado_Permiso=1 group by P.FK_Cod_ProEnt";
            Tab = ConsulSQL(Senten);
            while (Tab.next()) {
                CodProEnt=Tab.getInt("P.FK_Cod_ProEnt");
                
                if (proceso==1){
                    Sente=" Select A.Cod_Avaluo,S.Numero_Bien_Seguimiento NBien,S.Cod_Seguimiento,PRD.Fecha_Registro,PRD.Fecha_PreRadica,A.Fecha_Radicado,\n" +
                    "case A.Estado_Avaluo \n" +
                    "when 'R' then 'RADICADO' \n" +
                    "when 'P' then 'EN PROCESO' \n" +
                    "when 'N' then 'ANULADO'\n" +
                    "when 'I' then 'IMPEDIDO'\n" +
                    "when 'D' then 'DEVUELTO' \n" +
                    " END Estado_Avaluo,\n" +
                    " \n" +
                    "(Select FN_ObservaAvaluo(A.Cod_Avaluo,S.Numero_Bien_Seguimiento)) AS Observacion,\n" +
                    "(Select FN_IntDiasFecha(PRD.Fecha_Registro,now()) limit 1) Tiempo_TranscurridoRegis,\n" +
                    "(Select FN_IntDiasFecha(PRD.Fecha_PreRadica,now()) limit 1) Tiempo_TranscurridoPreRadicac,\n" +
                    "(Select FN_IntDiasFecha(A.Fecha_Radicado,now()) limit 1) Tiempo_TranscurridoRadicac,\n" +
                    "\n" +
                    "(Select if(Ct.Visto_Cita is null,'Por confirmar cita',\n" +
                    "if(S1.Fecha_Entrega is null,'En entrega de Informe',\n" +
                    "if(S1.Fecha_Juridica is null,'En revisión Juridica',\n" +
                    "if(S1.Fecha_Tecnica is null,'En revisión Tecnica', \n" +
                    "if(S1.Fecha_Impresion is null,'En Impresión','En facturación') \n" +
                    ")))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento \n" +
                    "where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle,A.Fecha_Radicado,A.Fecha_Solicitud,\n" +
                    "concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as RegistradoPor ,\n" +
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n" +
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n" +
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    ") as RadicaAsig,\n" +
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n" +
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n" +
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='S' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    ") as AsignadoASeg,\n" +
                    "TA.Nombre_TipAvaluo,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad), 'No registra') as Ubicacion,\n" +
                    "concat(PRE.Nombre_ProEnt,' - ',PE.Nombre_TipProEnt) as Producto_Entidad,\n" +
                    "if(Cita.Fecha_Cita is null,'Sin agendar',Cita.Fecha_Cita) as Fecha_Cita, \n" +
                    "if(Cita.Visto_Cita is null,'Sin confirmar',Cita.Visto_Cita) as Visto_Cita, \n" +
                    "if(S.Fecha_Entrega is null,'Informe no entregado',S.Fecha_Entrega) as Fecha_Entrega,\n" +
                    "if(S.Fecha_Juridica is null,'No realizada',S.Fecha_Juridica) as Fecha_Juridica,\n" +
                    "if(S.Fecha_Tecnica is null,'No realizada',Fecha_Tecnica) as Fecha_Tecnica,\n" +
                    "if(S.Fecha_Impresion is null,'No realizada',Fecha_Impresion) as Fecha_Impresion,\n" +
                    "ifnull((Select FN_InfClienteAvaluo(A.Cod_Avaluo)),'Sin Cliente') Clientes,ifnull((Select FN_InfEntidadAvaluo(A.Cod_Avaluo)),'Sin Entidad') Entidades \n" +
                    " from Seguimiento_Empleados SE \n" +
                    "left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados\n" +
                    "left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
                    "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo  \n" +
                    "left join Preradica_Radicacion PRR on PRR.Fk_Cod_Avaluo = A.Cod_Avaluo\n" +
                    "left join Pre_Radicacion PRD on PRR.Fk_CodPreRadica = PRD.Cod_PreRadica\n" +
                    "left join Empleados E1 on  A.FK_Cod_Empleados=E1.Cod_Empleados \n" +
                    "left join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo \n" +
                    "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt \n" +
                    "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt \n" +
                    "left join Ciudad C on S.FK_Cod_Ciudad= C.Cod_Ciudad \n" +
                    "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento \n" +
                    "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento   \n" +
                    "where PE.FK_CodProEnt= "+CodProEnt+" and SE.FK_Cod_Empleados = "+CodEmp+" \n" +
                    "and SE.Tipo_Proceso in ('R') and A.Estado_Avaluo in ('P','I','D') and \n" +
                    "SE.Estado_AsignaA=1 \n" +
                    "group by S.Cod_Seguimiento";
                }
                    
                else if (proceso==2){
                    // View 2 is view 1 for follow-up ('S') entries, with Parametro joined on
                    // Argumento_Parametro equal to the product-entity code. TiempoMaxAvaluo is
                    // Resultado_Parametro. FechaMaxCompletar adds to Fecha_Cita as many days as
                    // the first character of Resultado_Parametro: a value starting with '3' and a
                    // visit at 09:00 give 09:00 three days later. When no Parametro row matches,
                    // these columns read 'No se ha definido tiempos'.
                    Sente="  Select A.Cod_Avaluo,S.Numero_Bien_Seguimiento NBien,S.Cod_Seguimiento,PRD.Fecha_Registro,PRD.Fecha_PreRadica,A.Fecha_Radicado,\n" +
                    "case A.Estado_Avaluo \n" +
                    "when 'R' then 'RADICADO' \n" +
                    "when 'P' then 'EN PROCESO' \n" +
                    "when 'N' then 'ANULADO'\n" +
                    "when 'I' then 'IMPEDIDO'\n" +
                    "when 'D' then 'DEVUELTO' \n" +
                    " END Estado_Avaluo,\n" +
                    " \n" +
                    "(Select FN_ObservaAvaluo(A.Cod_Avaluo,S.Numero_Bien_Seguimiento)) AS Observacion,\n" +
                    "(Select FN_IntDiasFecha(PRD.Fecha_Registro,now()) limit 1) Tiempo_TranscurridoRegis,\n" +
                    "(Select FN_IntDiasFecha(PRD.Fecha_PreRadica,now()) limit 1) Tiempo_TranscurridoPreRadicac,\n" +
                    "(Select FN_IntDiasFecha(A.Fecha_Radicado,now()) limit 1) Tiempo_TranscurridoRadicac,\n" +
                    "\n" +
                    "(Select if(Ct.Visto_Cita is null,'Por confirmar cita',\n" +
                    "if(S1.Fecha_Entrega is null,'En entrega de Informe',\n" +
                    "if(S1.Fecha_Juridica is null,'En revisión Juridica',\n" +
                    "if(S1.Fecha_Tecnica is null,'En revisión Tecnica', \n" +
                    "if(S1.Fecha_Impresion is null,'En Impresión','En facturación') \n" +
                    ")))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento \n" +
                    "where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle,A.Fecha_Radicado,A.Fecha_Solicitud,\n" +
                    "concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as RegistradoPor ,\n" +
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n" +
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n" +
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    ") as RadicaAsig,\n" +
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n" +
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n" +
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='S' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    ") as AsignadoASeg,\n" +
                    "TA.Nombre_TipAvaluo,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad), 'No registra') as Ubicacion,\n" +
                    "concat(PRE.Nombre_ProEnt,' - ',PE.Nombre_TipProEnt) as Producto_Entidad,\n" +
                    "if(Cita.Fecha_Cita is null,'Sin agendar',Cita.Fecha_Cita) as Fecha_Cita, \n" +
                    "if(Cita.Visto_Cita is null,'Sin confirmar',Cita.Visto_Cita) as Visto_Cita, \n" +
                    "if(S.Fecha_Entrega is null,'Informe no entregado',S.Fecha_Entrega) as Fecha_Entrega,\n" +
                    "if(S.Fecha_Juridica is null,'No realizada',S.Fecha_Juridica) as Fecha_Juridica,\n" +
                    "if(S.Fecha_Tecnica is null,'No realizada',Fecha_Tecnica) as Fecha_Tecnica,\n" +
                    "if(S.Fecha_Impresion is null,'No realizada',Fecha_Impresion) as Fecha_Impresion,\n" +
                    "ifnull((Select FN_InfClienteAvaluo(A.Cod_Avaluo)),'Sin Cliente') Clientes,ifnull((Select FN_InfEntidadAvaluo(A.Cod_Avaluo)),'Sin Entidad') Entidades,\n" +
                    "\n" +
                    "if (PRE.Cod_ProEnt = P.Argumento_Parametro,P.Resultado_Parametro,'No se ha definido tiempos')  as TiempoMaxAvaluo,\n" +
                    "if (PRE.Cod_ProEnt = P.Argumento_Parametro,ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),'No se ha definido tiempos') as FechaMaxCompletar,\n" +
                    "\n" +
                    "    \n" +
                    "if (Cita.Visto_Cita is not null,\n" +
                    "\tif (PRE.Cod_ProEnt = P.Argumento_Parametro,if (now() >= ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),'Atrasado','Por completar'),'No se ha definido tiempos'),\n" +
                    "    'No se ha confirmado la visita')\n" +
                    "    as EstadoTiempos,\n" +
                    "    \n" +
                    "if (Cita.Visto_Cita is not null,\n" +
                    "\tif (PRE.Cod_ProEnt = P.Argumento_Parametro,concat( EXTRACT(day FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())),' dia(s) ',\n" +
                    "\tEXTRACT(hour FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())),' hora(s) ',\n" +
                    "\tEXTRACT(minute FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())),' minutos(s) '),'No se ha definido tiempos'),\n" +
                    "    'No se ha confirmado la visita') \n" +
                    "    as Tiempo_Restante,\n" +
                    "    \n" +
                    "if (Cita.Visto_Cita is not null,\n" +
                    "\tif (PRE.Cod_ProEnt = P.Argumento_Parametro,\n" +
                    "\tif ( EXTRACT(day FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())) = 0 \n" +
                    "\tand EXTRACT(hour FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())) < 2 and now() <= ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),\n" +
                    "    'Si','No'),\n" +
                    "    'No se ha definido tiempos'),\n" +
                    "    'No se ha confirmado la visita') \n" +
                    "    as Por_culminar\n" +
                    "\n" +
                    " from Seguimiento_Empleados SE \n" +
                    "left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados\n" +
                    "left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
                    "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo  \n" +
                    "left join Preradica_Radicacion PRR on PRR.Fk_Cod_Avaluo = A.Cod_Avaluo\n" +
                    "left join Pre_Radicacion PRD on PRR.Fk_CodPreRadica = PRD.Cod_PreRadica\n" +
                    "left join Empleados E1 on  A.FK_Cod_Empleados=E1.Cod_Empleados \n" +
                    "left join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo \n" +
                    "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt \n" +
                    "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt \n" +
                    "left join Ciudad C on S.FK_Cod_Ciudad= C.Cod_Ciudad \n" +
                    "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento \n" +
                    "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento   \n" +
                    "left join Parametro P on P.Argumento_Parametro = PRE.Cod_ProEnt    \n" +
                    "where PE.FK_CodProEnt= "+CodProEnt+" and SE.FK_Cod_Empleados = "+CodEmp+" \n" +
                    "and SE.Tipo_Proceso in ('S') and A.Estado_Avaluo in ('P','I','D') and \n" +
                    "SE.Estado_AsignaA=1 \n" +
                    "group by S.Cod_Seguimiento";
                }
                
                else if (proceso==3){
                    Sente="Select A.Cod_Avaluo,S.Numero_Bien_Seguimiento NBien,S.Cod_Seguimiento,case A.Estado_Avaluo when 'R' then 'RADICADO' when 'P' then 'EN PROCESO' when 'N' then 'ANULADO' when 'I' then 'IMPEDIDO' when 'D' then 'DEVUELTO' END Estado_Avaluo,A.Fecha_Radicado,A.Fecha_Solicitud,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as RadicadoPor,\n" +
                    "concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as AsignadoASeg ,PRD.Fecha_Registro,PRD.Fecha_PreRadica,(Select FN_ObservaAvaluo(A.Cod_Avaluo,S.Numero_Bien_Seguimiento)) AS Observacion,\n" +
                    "(Select FN_IntDiasFecha(PRD.Fecha_Registro,now()) limit 1) Tiempo_TranscurridoRegis,(Select FN_IntDiasFecha(PRD.Fecha_PreRadica,now()) limit 1) Tiempo_TranscurridoPreRadicac,\n" +
                    "(Select FN_IntDiasFecha(A.Fecha_Radicado,now()) limit 1) Tiempo_TranscurridoRadicac,\n" +
                    "(Select concat(E2.Nombre_Empleados,' ',E2.Apellido_Empleados) from Empleados E2 left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E2.Cod_Empleados\n" +
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento) as RadicaAsig,\n" +
                    "if(S.Fecha_Juridica is null,'No realizada',S.Fecha_Juridica) as Fecha_Juridica,if(S.Fecha_Tecnica is null,'No realizada',S.Fecha_Tecnica) as Fecha_Tecnica,\n" +
                    "if(S.Fecha_Impresion is null,'No realizada',S.Fecha_Impresion) as Fecha_Impresion,\n" +
                    "TA.Nombre_TipAvaluo,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad), 'No registra') as Ubicacion,\n" +
                    "concat(PRE.Nombre_ProEnt,' - ',PE.Nombre_TipProEnt) as Producto_Entidad ,\n" +
                    "Cita.Fecha_Cita,\n" +
                    "ifnull(Cita.Visto_Cita ,0) as Visto_Cita,\n" +
                    "ifnull(S.Fecha_Entrega, 'Informe no entregado') as Fecha_Entrega, \n" +
                    "ifnull((Select FN_InfClienteAvaluo(A.Cod_Avaluo)),'Sin Cliente') Clientes,ifnull((Select FN_InfEntidadAvaluo(A.Cod_Avaluo)),'Sin Entidad') Entidades, \n" +
                    "(Select if(Ct.Visto_Cita is null,'Cita sin Realizar',if(S1.Fecha_Entrega is null,'Pendiente por Entrega de Informe',\n" +
                    "if(S1.Fecha_Juridica is null,'Pendiente por Revision Juridica y Tecnica',if(S1.Fecha_Tecnica is null,'Pendiente por Revision Tecnica',\n" +
                    "if(S1.Fecha_Impresion is null,'Pendiente por Imprimir','Pendiente por Facturar') \n" +
                    ")))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento \n" +
                    "where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle \n" +
                    "from Seguimiento S \n" +
                    "left join Seguimiento_Empleados SE on S.Cod_Seguimiento=SE.FK_Cod_Seguimiento\n" +
                    "left join Empleados E1 on E1.Cod_Empleados = SE.FK_Cod_Empleados\n" +
                    "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
                    "left join Preradica_Radicacion PRR on PRR.Fk_Cod_Avaluo = A.Cod_Avaluo\n" +
                    "left join Pre_Radicacion PRD on PRR.Fk_CodPreRadica = PRD.Cod_PreRadica\n" +
                    "left join Empleados E on  A.FK_Cod_Empleados=E.Cod_Empleados \n" +
                    "left join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo \n" +
                    "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt \n" +
                    "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt \n" +
                    "left join Ciudad C on S.FK_Cod_Ciudad= C.Cod_Ciudad \n" +
                    "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento\n" +
                    "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento \n" +
                    "where PE.FK_CodProEnt= "+CodProEnt+" and SE.FK_Cod_Empleados = "+CodEmp+" and \n" +
                    "(Cita.Fecha_Cita <> '' or Cita.Fecha_Cita is not null) and \n" +
                    "Cita.Visto_Cita is not null and\n" +
                    "S.Fecha_Entrega is null and\n" +
                    "SE.Tipo_Proceso = 'S' and A.Estado_Avaluo in ('P','I','D')\n" +
                    "group by S.Cod_Seguimiento;"; 
                }
                
                else if (proceso==4){
                    // View 4 joins Actividad through Seguimiento_Actividad and keeps follow-ups
                    // having at least one pending ('P') internal activity assigned to CodEmp, on
                    // any active 'S' assignment whoever holds it. The group by folds one row per
                    // matching activity into one. N_Activid and N_Recordat count that employee's
                    // pending internal activities of type 'T' and 'R' for the follow-up; for
                    // example two pending 'T' and one pending 'R' give 2 and 1.
                    Sente="Select A.Cod_Avaluo,S.Numero_Bien_Seguimiento NBien,S.Cod_Seguimiento,PRD.Fecha_Registro,PRD.Fecha_PreRadica,A.Fecha_Radicado,\n"+
                    "(Select count(*) from Actividad Ac left join Seguimiento_Actividad Sa on Sa.FK_Cod_Actividad=Ac.Cod_Actividad\n"+
                    "left join Seguimiento Seg on Seg.Cod_Seguimiento=Sa.FK_Cod_Seguimiento\n"+
                    "where Ac.TipoActividad = 'T' and Ac.TipoProceso='Interna' and Ac.Cod_PersonAsignada="+CodEmp+
                    " and Seg.Cod_Seguimiento=S.Cod_Seguimiento and Ac.Estado_Actividad='P') as N_Activid,\n"+
                    "(Select count(*) from Actividad Ac left join Seguimiento_Actividad Sa on Sa.FK_Cod_Actividad=Ac.Cod_Actividad\n"+
                    "left join Seguimiento Seg on Seg.Cod_Seguimiento=Sa.FK_Cod_Seguimiento\n"+
                    "where Ac.TipoActividad = 'R' and Ac.TipoProceso='Interna' and Ac.Cod_PersonAsignada="+CodEmp+
                    " and Seg.Cod_Seguimiento=S.Cod_Seguimiento and Ac.Estado_Actividad='P') as N_Recordat,\n"+
                    "case A.Estado_Avaluo \n"+
                    "when 'R' then 'RADICADO' \n"+
                    "when 'P' then 'EN PROCESO' \n"+
                    "when 'N' then 'ANULADO'\n"+
                    "when 'I' then 'IMPEDIDO'\n"+
                    "when 'D' then 'DEVUELTO' \n"+
                    " END Estado_Avaluo,\n"+
                    " \n"+
                    "(Select FN_ObservaAvaluo(A.Cod_Avaluo,S.Numero_Bien_Seguimiento)) AS Observacion,\n"+
                    "(Select FN_IntDiasFecha(PRD.Fecha_Registro,now()) limit 1) Tiempo_TranscurridoRegis,\n"+
                    "(Select FN_IntDiasFecha(PRD.Fecha_PreRadica,now()) limit 1) Tiempo_TranscurridoPreRadicac,\n"+
                    "(Select FN_IntDiasFecha(A.Fecha_Radicado,now()) limit 1) Tiempo_TranscurridoRadicac,\n"+
                    "\n"+
                    "(Select if(Ct.Visto_Cita is null,'Por confirmar cita',\n"+
                    "if(S1.Fecha_Entrega is null,'En entrega de Informe',\n"+
                    "if(S1.Fecha_Juridica is null,'En revisión Juridica',\n"+
                    "if(S1.Fecha_Tecnica is null,'En revisión Tecnica', \n"+
                    "if(S1.Fecha_Impresion is null,'En Impresión','En facturación') \n"+
                    ")))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento \n"+
                    "where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle,A.Fecha_Radicado,A.Fecha_Solicitud,\n"+
                    "concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as RegistradoPor ,\n"+
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n"+
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n"+
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"+
                    ") as RadicaAsig,\n"+
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n"+
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n"+
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='S' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"+
                    ") as AsignadoASeg,\n"+
                    "TA.Nombre_TipAvaluo,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad), 'No registra') as Ubicacion,\n"+
                    "concat(PRE.Nombre_ProEnt,' - ',PE.Nombre_TipProEnt) as Producto_Entidad,\n"+
                    "if(Cita.Fecha_Cita is null,'Sin agendar',Cita.Fecha_Cita) as Fecha_Cita, \n"+
                    "if(Cita.Visto_Cita is null,'Sin confirmar',Cita.Visto_Cita) as Visto_Cita, \n"+
                    "if(S.Fecha_Entrega is null,'Informe no entregado',S.Fecha_Entrega) as Fecha_Entrega,\n"+
                    "if(S.Fecha_Juridica is null,'No realizada',S.Fecha_Juridica) as Fecha_Juridica,\n"+
                    "if(S.Fecha_Tecnica is null,'No realizada',Fecha_Tecnica) as Fecha_Tecnica,\n"+
                    "if(S.Fecha_Impresion is null,'No realizada',Fecha_Impresion) as Fecha_Impresion,\n"+
                    "ifnull((Select FN_InfClienteAvaluo(A.Cod_Avaluo)),'Sin Cliente') Clientes,ifnull((Select FN_InfEntidadAvaluo(A.Cod_Avaluo)),'Sin Entidad') Entidades \n"+
                    " from Seguimiento_Empleados SE \n"+
                    "left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados\n"+
                    "left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"+
                    "left join Seguimiento_Actividad Seg_Act on Seg_Act.Fk_Cod_Seguimiento = S.Cod_Seguimiento\n"+
                    "left join Actividad Act on Act.Cod_Actividad = Seg_Act.Fk_Cod_Actividad\n"+
                    "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"+
                    "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo  \n"+
                    "left join Preradica_Radicacion PRR on PRR.Fk_Cod_Avaluo = A.Cod_Avaluo\n"+
                    "left join Pre_Radicacion PRD on PRR.Fk_CodPreRadica = PRD.Cod_PreRadica\n"+
                    "left join Empleados E1 on  A.FK_Cod_Empleados=E1.Cod_Empleados \n"+
                    "left join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo \n"+
                    "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt \n"+
                    "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt \n"+
                    "left join Ciudad C on S.FK_Cod_Ciudad= C.Cod_Ciudad \n"+
                    "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento \n"+
                    "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento   \n"+
                    "where PE.FK_CodProEnt= "+CodProEnt+" and Act.TipoProceso='Interna' and Act.Cod_PersonAsignada="+CodEmp+"\n"+
                    " and Act.Estado_Actividad='P' and SE.Tipo_Proceso in ('S') and A.Estado_Avaluo in ('P','I','D') and \n"+
                    "SE.Estado_AsignaA=1 group by S.Cod_Seguimiento;"; 
                }
                
                else if (proceso==5){
                    // View 5 has no employee filter on Seguimiento_Empleados, so CodEmp only
                    // narrows the product entities through the permission loop. It takes both 'S'
                    // and 'R' entries without any Estado_AsignaA condition, and states P, I, N, A
                    // or D. The ordering and the 30000-row limit apply to each code's query
                    // separately, so three permitted codes can yield up to 90000 rows, each block
                    // sorted newest first on its own.
                    Sente=" Select A.Cod_Avaluo,S.Numero_Bien_Seguimiento NBien,S.Cod_Seguimiento,PRD.Fecha_Registro,PRD.Fecha_PreRadica,A.Fecha_Radicado,\n" +
                    "case A.Estado_Avaluo \n" +
                    "when 'R' then 'RADICADO' \n" +
                    "when 'P' then 'EN PROCESO' \n" +
                    "when 'N' then 'ANULADO'\n" +
                    "when 'I' then 'IMPEDIDO'\n" +
                    "when 'D' then 'DEVUELTO' \n" +
                    " END Estado_Avaluo,\n" +
                    " \n" +
                    "(Select FN_ObservaAvaluo(A.Cod_Avaluo,S.Numero_Bien_Seguimiento)) AS Observacion,\n" +
                    "(Select FN_IntDiasFecha(PRD.Fecha_Registro,now()) limit 1) Tiempo_TranscurridoRegis,\n" +
                    "(Select FN_IntDiasFecha(PRD.Fecha_PreRadica,now()) limit 1) Tiempo_TranscurridoPreRadicac,\n" +
                    "(Select FN_IntDiasFecha(A.Fecha_Radicado,now()) limit 1) Tiempo_TranscurridoRadicac,\n" +
                    "\n" +
                    "(Select if(Ct.Visto_Cita is null,'Por confirmar cita',\n" +
                    "if(S1.Fecha_Entrega is null,'En entrega de Informe',\n" +
                    "if(S1.Fecha_Juridica is null,'En revisión Juridica',\n" +
                    "if(S1.Fecha_Tecnica is null,'En revisión Tecnica', \n" +
                    "if(S1.Fecha_Impresion is null,'En Impresión','En facturación') \n" +
                    ")))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento \n" +
                    "where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle,A.Fecha_Radicado,A.Fecha_Solicitud,\n" +
                    "concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as RegistradoPor ,\n" +
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n" +
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n" +
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    ") as RadicaAsig,\n" +
                    "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n" +
                    "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n" +
                    "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='S' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    ") as AsignadoASeg,\n" +
                    "TA.Nombre_TipAvaluo,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad), 'No registra') as Ubicacion,\n" +
                    "concat(PRE.Nombre_ProEnt,' - ',PE.Nombre_TipProEnt) as Producto_Entidad,\n" +
                    "if(Cita.Fecha_Cita is null,'Sin agendar',Cita.Fecha_Cita) as Fecha_Cita, \n" +
                    "if(Cita.Visto_Cita is null,'Sin confirmar',Cita.Visto_Cita) as Visto_Cita, \n" +
                    "if(S.Fecha_Entrega is null,'Informe no entregado',S.Fecha_Entrega) as Fecha_Entrega,\n" +
                    "if(S.Fecha_Juridica is null,'No realizada',S.Fecha_Juridica) as Fecha_Juridica,\n" +
                    "if(S.Fecha_Tecnica is null,'No realizada',Fecha_Tecnica) as Fecha_Tecnica,\n" +
                    "if(S.Fecha_Impresion is null,'No realizada',Fecha_Impresion) as Fecha_Impresion,\n" +
                    "ifnull((Select FN_InfClienteAvaluo(A.Cod_Avaluo)),'Sin Cliente') Clientes,ifnull((Select FN_InfEntidadAvaluo(A.Cod_Avaluo)),'Sin Entidad') Entidades \n" +
                    " from Seguimiento_Empleados SE \n" +
                    "left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados\n" +
                    "left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
                    "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                    "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo  \n" +
                    "left join Preradica_Radicacion PRR on PRR.Fk_Cod_Avaluo = A.Cod_Avaluo\n" +
                    "left join Pre_Radicacion PRD on PRR.Fk_CodPreRadica = PRD.Cod_PreRadica\n" +
                    "left join Empleados E1 on  A.FK_Cod_Empleados=E1.Cod_Empleados \n" +
                    "left join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo \n" +
                    "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt \n" +
                    "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt \n" +
                    "left join Ciudad C on S.FK_Cod_Ciudad= C.Cod_Ciudad \n" +
                    "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento \n" +
                    "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento   \n" +
                    "where PE.FK_CodProEnt ="+CodProEnt+" and SE.Tipo_Proceso in ('S','R')\n" +
                    "and A.Estado_Avaluo in ('P','I','N','A','D') group by S.Cod_Seguimiento order by A.Fecha_Radicado desc limit 30000;"; 
                }
                // Runs the view chosen above for the current code. Dat is replaced on each pass
                // while Tab keeps stepping through the permission codes.
                Dat = ConsulSQL(Sente);
                while (Dat.next()) {
                    
                    // These three key columns exist in every view, so they are read
                    // unconditionally.
                    int CodRad=Dat.getInt("Cod_Avaluo");
                    int CodBienSeguim=Dat.getInt("NBien");
                    int CodSeguim=Dat.getInt("Cod_Seguimiento");
                    
                    int numActivid= 0, numRecordat=0;
                    // N_Activid and N_Recordat appear only in the proceso 4 select list. Asking a
                    // ResultSet for an absent column throws SQLException, which would end the
                    // whole load, so the other views keep 0.
                    if (proceso==4){
                        numActivid=Dat.getInt("N_Activid");
                        numRecordat=Dat.getInt("N_Recordat");
                    }
                    
                    // Estado_Avaluo here is the CASE label, for example 'DEVUELTO' for 'D', not
                    // the stored one-letter code.
                    String Est=Dat.getString("Estado_Avaluo");
                    Date FecSol=Dat.getDate("Fecha_Solicitud");
                    String FecRegistro=Dat.getString("Fecha_Registro");
                    String FecPreRad=Dat.getString("Fecha_PreRadica");
                    String FecRad=Dat.getString("Fecha_Radicado");
                    
                    // Views other than 2 leave these as empty strings rather than null.
                    String tiempoMaxAvaluo="", FechaMaxAval="", EstadoTiemposAva="", tiempoRestanteAval="", porCulminarAvaluo="";
                    // EstadoTiempos, Tiempo_Restante and Por_culminar read 'No se ha confirmado la
                    // visita' until Visto_Cita is set. After that, EstadoTiempos is 'Atrasado'
                    // once now() reaches the deadline and 'Por completar' before it, and
                    // Tiempo_Restante spells the TIMEDIFF to the deadline as days, hours and
                    // minutes. Por_culminar is 'Si' when the days part is 0, the hours part is
                    // below 2 and the deadline has not passed, so 1 h 30 min left gives 'Si' and 3
                    // h left gives 'No'.
                    if (proceso==2){
                        tiempoMaxAvaluo=Dat.getString("TiempoMaxAvaluo");
                        FechaMaxAval=Dat.getString("FechaMaxCompletar");
                        EstadoTiemposAva=Dat.getString("EstadoTiempos");
                        tiempoRestanteAval=Dat.getString("Tiempo_Restante");
                        porCulminarAvaluo=Dat.getString("Por_culminar");
                    }
                    
                    String TiempoTransRegis=Dat.getString("Tiempo_TranscurridoRegis");
                    String TiempoTransPreRad=Dat.getString("Tiempo_TranscurridoPreRadicac");
                    String TiempoTransRadic=Dat.getString("Tiempo_TranscurridoRadicac");
                    String observacionDocument=Dat.getString("Observacion");// Aqui me trae la observacion de los documentos
                    
                    // RadicaAsig and AsignadoASeg come from subqueries that fetch the active 'R'
                    // and 'S' assignee's full name. In proceso 3, AsignadoASeg is instead the
                    // joined employee.
                    String detalleProceso=Dat.getString("Detalle");
                    String Radicado=Dat.getString("RadicaAsig");
                    String Asign=Dat.getString("AsignadoASeg");
                    String TipProEnt=Dat.getString("Producto_Entidad");
                    String TipAval=Dat.getString("Nombre_TipAvaluo");
                    String Ubic=Dat.getString("Ubicacion");
                                        
                    String fecha_cita = Dat.getString("Fecha_Cita");
                    String estadoCita = Dat.getString("Visto_Cita");
                    String fechaEntrega = Dat.getString("Fecha_Entrega");
                    String fechaJuridica = Dat.getString("Fecha_Juridica");
                    String fechaTecnica = Dat.getString("Fecha_Tecnica");
                    String fechaImpresion = Dat.getString("Fecha_Impresion");
                    String NomCliente=Dat.getString("Clientes");
                    String NombreEntidad=Dat.getString("Entidades");
                    // The argument order mirrors the full constructor: keys, the two counts, the
                    // five deadline values, request and stage dates, elapsed times, people,
                    // product, type, place, state, clients, entities, visit and review dates,
                    // observation and Detalle.
                    CargaRadicados.add (new LogRadicacion (CodRad,CodBienSeguim,CodSeguim,numActivid,numRecordat,tiempoMaxAvaluo,
                    FechaMaxAval,EstadoTiemposAva,tiempoRestanteAval,porCulminarAvaluo,FecSol,FecRegistro,FecPreRad,FecRad,TiempoTransRegis,TiempoTransPreRad,TiempoTransRadic,Radicado,Asign,TipProEnt,TipAval,Ubic,Est,NomCliente,NombreEntidad,
                    fecha_cita,estadoCita,fechaEntrega,fechaJuridica,fechaTecnica,fechaImpresion,observacionDocument,detalleProceso));
                }
            }
        }catch(SQLException err){
            // Prints to both output streams and falls through to return the partial list, so a
            // failed load looks to the caller like a short one.
            System.out.println("Error: " + err.getMessage());
            System.err.println(" CLASE : "+this.getClass());
            System.err.println(" ERROR : "+err.getMessage());
      }
        return CargaRadicados;
    }
    
    //Metodo para la Tabla Radicados para Admin y Gestor
    public List<LogRadicacion> ConsulRadicadoGestor (int CodEmp){
        // Loads active follow-up ('S') assignments of every assignee across the product entities
        // CodEmp is permitted, with one row per matching assignment row. The inner joins drop any
        // appraisal missing its employee, type, product, city or department row. Location comes
        // from the appraisal's own city, not the follow-up's.
        List<LogRadicacion> CargaRadicados = new ArrayList<>();
        try {
            String Sente = "";
            int CodProEnt;
            
            Senten="Select P.FK_Cod_ProEnt from Permisos P where FK_Cod_Empleados="+CodEmp+" and Estado_Permiso=1 group by P.FK_Cod_ProEnt";
            Tab=ConsulSQL(Senten);
            while (Tab.next()){
                CodProEnt=Tab.getInt("P.FK_Cod_ProEnt");
                // Takes appraisal states P, I, N and A. Its Detalle uses the 'Pendiente por ...'
                // wording, so a follow-up whose visit is not yet seen reads 'Cita sin Realizar'.
                Sente = "Select A.Cod_Avaluo,A.Estado_Avaluo,S.Cod_Seguimiento,A.Fecha_Radicado,A.Fecha_Solicitud,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as RadicadoPor,\n" +
                "concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as AsignadoA ,\n" +
                "TA.Nombre_TipAvaluo,concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad) as Ubicacion,PE.Nombre_TipProEnt,case A.Estado_Avaluo when 'R' then 'RADICADO' when 'P' then 'EN PROCESO' when 'N' then 'ANULADO' when 'I' then 'IMPEDIDO'\n" +
                " END EstadoAvaluo,(Select if(Ct.Visto_Cita is null,'Cita sin Realizar',if(S1.Fecha_Entrega is null,'Pendiente por Entrega de Informe',\n" +
                "if(S1.Fecha_Juridica is null,'Pendiente por Revision Juridica y Tecnica',if(S1.Fecha_Tecnica is null,'Pendiente por Revision Tecnica',\n" +
                "if(S1.Fecha_Impresion is null,'Pendiente por Imprimir','Pendiente por Facturar')\n" +
                ")))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento\n" +
                "where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle from Empleados E1 inner join Seguimiento_Empleados SE on\n" +
                "E1.Cod_Empleados=SE.FK_Cod_Empleados inner join Seguimiento S on \n" +
                "SE.FK_Cod_Seguimiento=S.Cod_Seguimiento inner join Avaluo A on \n" +
                "S.FK_Cod_Avaluo=A.Cod_Avaluo inner join Empleados E on \n" +
                "A.FK_Cod_Empleados=E.Cod_Empleados inner join Tipo_Avaluo TA on\n" +
                "A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo inner join Tipo_ProducEntid PE on\n" +
                "A.FK_Cod_TipProEnt=PE.Cod_TipProEnt inner join Producto_Entidad PRE on\n" +
                "PE.FK_CodProEnt=PRE.Cod_ProEnt inner join Ciudad C on\n" +
                "A.FK_Cod_Ciudad= C.Cod_Ciudad inner join Departamento D on\n" +
                "C.FK_Cod_Departamento=D.Cod_Departamento where PE.FK_CodProEnt="+CodProEnt+" and A.Estado_Avaluo in ('P','I','N','A') and SE.Tipo_Proceso='S' and SE.Estado_AsignaA=1 ";
                Dat= ConsulSQL(Sente);
                while(Dat.next()) {
                    int CodRad=Dat.getInt("Cod_Avaluo");
                    String FecRad=Dat.getString("Fecha_Radicado");
                    Date FecSol=Dat.getDate("Fecha_Solicitud");
                    String Radicado=Dat.getString("RadicadoPor");
                    String Asign=Dat.getString("AsignadoA");
                    String TipProEnt=Dat.getString("Nombre_TipProEnt");
                    String TipAval=Dat.getString("Nombre_TipAvaluo");
                    String Ubic=Dat.getString("Ubicacion");
                    String Est=Dat.getString("EstadoAvaluo");
                    // Only the codes, dates, people, product, type, place, state and Detalle are
                    // known here. The other slots of the 33 get 0 or an empty string, including
                    // the follow-up code, so code built on this list gets no follow-up key or
                    // visit data.
                    CargaRadicados.add (new LogRadicacion (CodRad,0,0,0,0,"","","","","",FecSol,"","",FecRad,"","","",Radicado,Asign,TipProEnt,
                    TipAval,Ubic,Est,"","","","","","","","","",Dat.getString("Detalle")));
                }
            }
        }catch(SQLException err){
            System.out.println("Error: " + err.getMessage());
            System.err.println(" CLASE : "+this.getClass());
            System.err.println(" ERROR : "+err.getMessage());
      }
        return CargaRadicados;
    }
    
    /**
     * Sends CodAvaluo, CodBienSeguimiento, codMotivoAnulacion and ObservacionAnulaAvaluo from the
     * fields, plus CodEmp, to the five placeholders of SP_DeleteRadicacion in that order.
     */
    public void  AnulaRadicacion(int CodEmp){
        Senten="call SP_DeleteRadicacion(?,?,?,?,?)";
        EjecSQL(Senten, CodAvaluo, CodBienSeguimiento, codMotivoAnulacion, ObservacionAnulaAvaluo, CodEmp);
    }
    
    /**
     * Sends CodAvaluo, ObservacionAvaluo and EstadoAvaluo from the fields, plus CodEmp, to
     * SP_CambioEstadoRadica. Set all three fields first, since a fresh instance would send 0 and
     * two nulls.
     */
    public void  CambioEstRad(int CodEmp){
        Senten="call SP_CambioEstadoRadica(?,?,?,?)";
        EjecSQL(Senten, CodAvaluo, ObservacionAvaluo, EstadoAvaluo, CodEmp);
    }
    
    /**
     * Creates a radicación through SP_InserRadicacion with 25 values. They are, in order: tipo,
     * then this object's pre-radicación code and request date, then Aval's address type, address
     * and barrio. Next come this object's observation, Aval's two cities and appraisal type, then
     * the product-entity type and the contact fields (celular before telefono). Last are Aval's
     * asset and machinery or furniture fields, the visit date, cod_responsable and cod_empleado.
     * The procedure's result set is stored in Tab and returned.
     */
    public ResultSet InsertarRadic (int tipo, int cod_responsable, int cod_empleado){
         try {
            Senten="call SP_InserRadicacion (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            Tab=ConsulSQL(Senten, tipo,getCodPreRadica(),getFechaSolicRadic(),Aval.getTipoDireccion(),Aval.getDireccion(),Aval.getBarrio(),getObservacionRadic(),
                    Aval.getCiudadSolic(),Aval.getCiudad(),Aval.getCodTipAvaluo(),getCod_tipo_prodEnti(),getNombreContacto(),getCelularContacto(),
                    getTelefonoContacto(),getObservaContacto(),getFk_CiudadContacto(),Aval.getCodTipBien(),Aval.getMarcaMaquinaria(),Aval.getModeloMaquinaria(),
                    Aval.getSerieMaquinaria(),Aval.getObservacionMaquinaria(),Aval.getObservacionMueble(),getFechaCita(),cod_responsable,cod_empleado);
        }catch(Exception e) {
            // Any exception shows a dialog with no parent window, and the method then returns Tab
            // as it stood before the call.
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
        return Tab;
    } 
    
    /**
     * Calls SP_InserInforAvaluo with the nine arguments in declaration order: tipo, facturar flag,
     * appraisal, person type and code, value type, amount, agreed-terms observation and acting
     * employee.
     */
    public ResultSet InsertarInfoAval (int tipo, int facturar, int cod_avaluo, String tipoPersona, int cod_persona, String tipoValor, double valor, String obserPact,int cod_empleado){
         
            Senten="call SP_InserInforAvaluo (?,?,?,?,?,?,?,?,?)";
            EjecSQL(Senten, tipo,facturar,cod_avaluo,tipoPersona,cod_persona,tipoValor,valor,obserPact,cod_empleado);
        return Tab;
    }
    
    /**
     * Calls SP_CambioPerito with the appraisal, bien number, new and previous person codes, value
     * type, amount and acting employee, in that order.
     */
    public void ActualizarAvaluador(int cod_avaluo,int n_bien,int cod_persona,int cod_per_Anterior,String tipoValor, double valor,int cod_empleado){
            Senten="call SP_CambioPerito (?,?,?,?,?,?,?)";
            EjecSQL(Senten,
                    cod_avaluo,n_bien,cod_persona,cod_per_Anterior,tipoValor,valor,cod_empleado);
    }
    
    /**
     * Adds one Predio_Matricula row that links the registration text to predio code
     * cod_predio_matriculas; call it once per matrícula.
     */
    public void InsertarMatriculasPredio(String matricula, int cod_predio_matriculas){
        
            Senten="insert into Predio_Matricula (Matricula,FK_Cod_Predio) values (?,?)";
            EjecSQL(Senten, matricula,cod_predio_matriculas);
    }
    
    /**
     * Stores a file path through SP_Archivos. The six placeholders take tipo_archivo, path,
     * codAval, tipAval, codPeri and cod_empl, and the literals fill the remaining positions with
     * 0, 0, four nulls, 0 and '' as written, so the procedure receives 14 arguments.
     */
    public void insertarPathCartaPer(int tipo_archivo, String path, int codAval, int tipAval, int codPeri, int cod_empl){
       Senten="call SP_Archivos (?,0,?,?,0,?,?,null,null,null,null,0,'',?)";
       EjecSQL(Senten, tipo_archivo,path,codAval,tipAval,codPeri,cod_empl);
    }
    /**
     * Returns one row describing appraisal codAvaluo with follow-up cod_seguimiento.
     * format(S.ValorPerito,2) turns the value into text with two decimals and thousands
     * separators, so 1234.5 comes back as '1,234.50'. The visit timestamp is split into Fecha_Cita
     * as '%Y-%m-%d' and Hora_Cita as '%H:%i'. The contact row is matched on Cod_Contacto equal to
     * the appraisal code, and Cont.* adds all of its columns.
     */
    public ResultSet consultaRadicacion(int codAvaluo,int cod_seguimiento){
        try {
            Senten="select A.FK_Cod_TipAvaluo,A.FK_Cod_TipProEnt,A.Fecha_Solicitud,A.Fecha_Radicado,\n"
                    + "case A.Estado_Avaluo \n"
                    + "when 'I' then 'IMPEDIDO' when 'P' then 'EN PROCESO' \n"
                    + "when 'N' then 'ANULADO' when 'R' then 'RADICADO' \n"
                    + "when 'D' then 'DEVUELTO' end Estado_Avaluo,\n"
                    + "S.Cod_Seguimiento, S.Numero_Bien_Seguimiento,format(S.ValorPerito,2) ValorPerito,S.ValorAvaluo,\n"
                    + "PRER.Hora_PreRadica,PRER.NumHojas_PreRadica,PRER.Solicitante_PreRadica,\n"
                    + "PRER.EnvioInformacion_PreRadica,P.Resultado_Parametro,PRER.DetalleEnvio_PreRadica,PRER.Cotizacion_PreRadica,\n"
                    + "D.Cod_Departamento,D.Nombre_Departamento,C.Nombre_Ciudad,TA.Nombre_TipAvaluo,\n"
                    + "PRE.Cod_ProEnt , PRE.Nombre_ProEnt,PE.Nombre_TipProEnt,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) Empleado_analista,\n"
                    + "concat(ES.Nombre_Empleados,' ',ES.Apellido_Empleados) Empleado_Seguimiento,\n"
                    + "Cont.*,Depto_cont.Cod_Departamento as Cod_Depto_Cont,Depto_cont.Nombre_Departamento as Nombre_Depto_Contacto, \n"
                    + "Ciu_cont.Nombre_Ciudad as Nombre_Ciu_Contacto,\n"
                    + "date_format(Fecha_Cita,'%Y-%m-%d') as Fecha_Cita,date_format(Fecha_Cita,'%H:%i') as Hora_Cita,Cita.Visto_Cita, \n"
                    + "SPER.Fecha_Carta  \n"
                    + "from Avaluo A \n"
                    + "left join Seguimiento S on A.Cod_Avaluo =S.FK_Cod_Avaluo\n"//Join Entre el seguimiento y el avaluo
                    + "left join Seguimiento_Empleados SE on SE.FK_Cod_Seguimiento =S.Cod_Seguimiento and SE.Tipo_Proceso='S' and SE.Estado_AsignaA=1\n"
                    + "left join Empleados ES on SE.FK_Cod_Empleados = ES.Cod_Empleados\n"
                    + "left join Seguimiento_Perito SPER on SPER.FK_Cod_Seguimiento =S.Cod_Seguimiento\n"
                    + "left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad\n"
                    + "left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento\n"
                    + "left join Tipo_Avaluo TA on TA.Cod_TipAvaluo = A.FK_Cod_TipAvaluo\n"
                    + "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt\n"
                    + "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt\n"
                    + "left join Empleados E on  A.FK_Cod_Empleados=E.Cod_Empleados  \n"
                    + "left join Preradica_Radicacion PRE_RAD on PRE_RAD.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "left join Pre_Radicacion PRER on PRER.Cod_PreRadica = PRE_RAD.FK_CodPreRadica\n"
                    + "left join Parametro P on P.Cod_Parametro = PRER.EnvioInformacion_PreRadica\n"
                    + "left join Contacto Cont on Cont.Cod_Contacto = A.Cod_Avaluo\n"
                    + "left join Ciudad Ciu_cont on Cont.FK_Cod_Ciudad = Ciu_cont.Cod_Ciudad\n"
                    + "left join Departamento Depto_cont on  Ciu_cont.FK_Cod_Departamento=Depto_cont.Cod_Departamento\n"
                    + "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento \n"
                    + " where A.Cod_Avaluo = "+codAvaluo+" and S.Cod_Seguimiento ="+cod_seguimiento+" group by S.Cod_Seguimiento";
            // The WHERE on S.Cod_Seguimiento turns the left join to Seguimiento into a
            // requirement, so an appraisal without that follow-up yields an empty result. If the
            // query throws, the error is printed and Dat still points at whatever it held before.
            Dat=ConsulSQL(Senten);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return Dat;
    }
    
    /**
     * Lists the cancellation records of an appraisal, newest first, with the name of the employee
     * behind each. The Seguimiento join only requires that codSeguim belongs to the appraisal; it
     * does not choose among the cancellation rows.
     */
    public ResultSet consultaObserAvaAnulado(String codAvaluo, int codSeguim){
        try {
            Senten="SELECT AA.Fecha_AnulaAvaluo as Fecha,AA.Observacion_AnulaAvaluo as Obser,\n"
                + "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) from Empleados E1 where\n"
                + "E1.Cod_Empleados=AA.FK_Cod_Empleados) as empleado from Anula_Avaluo AA\n"
                + "left join Avaluo A on A.Cod_Avaluo=AA.FK_Cod_Avaluo\n"
                + "left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                + "where A.Cod_Avaluo = ? and S.Cod_Seguimiento = ? order by AA.Fecha_AnulaAvaluo desc";
            Dat=ConsulSQL(Senten, codAvaluo, codSeguim);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return Dat;
    }
    /**
     * Lists follow-up observations, newest first, under the same Fecha, Obser and empleado aliases
     * as the cancellation and pre-radicación queries, so one reader can display all three.
     */
    public ResultSet consultaObserRadicacion(String codAvaluo, int codSeguim){
        try {
            Senten="(SELECT O.Fecha_Observacion as Fecha,O.Observacion_Seg as Obser ,\n"
                    + "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) from Empleados E1 where\n"
                    + "E1.Cod_Empleados=O.FK_Cod_Empleados) as empleado \n"
                    + "from Observacion_Seguimiento O\n"
                    + "left join Seguimiento S on S.Cod_Seguimiento = O.FK_Cod_Seguimiento\n"
                    + "left join Avaluo A on A.Cod_Avaluo = S.FK_Cod_Avaluo\n"
                    + " where A.Cod_Avaluo = ? and S.Cod_Seguimiento = ? order by O.Fecha_Observacion desc)";
            Dat=ConsulSQL(Senten, codAvaluo, codSeguim);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return Dat;
    }
    /**
     * Lists the observations of the pre-radicación linked to the appraisal, newest first. The
     * inner join to Avaluo drops pre-radicaciones without a link. Grouping by Fecha_Observacion
     * stops the Preradica_Empleado join from repeating an observation, but two observations with
     * the same timestamp then show as one.
     */
    public ResultSet consultaObserRadicaPreRadica(String codAvaluo, int codSeguim){
        try {
            Senten="(SELECT O.Fecha_Observacion as Fecha,O.Observacion_PreRadica as Obser ,\n"
                    + "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) from Empleados E1 where\n"
                    + "E1.Cod_Empleados=O.FK_Cod_Empleados) as empleado from Observacion_Preradica O\n"
                    + "left join Preradica_Empleado PE on PE.FK_Cod_PreRadica = O.FK_Cod_PreRadica\n"
                    + "left join Preradica_Radicacion PR on PR.FK_CodPreRadica=O.FK_Cod_PreRadica\n"
                    + "inner join Avaluo A on A.Cod_Avaluo = PR.FK_Cod_Avaluo\n"
                    + "left join Seguimiento S on S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + " where A.Cod_Avaluo = ? and S.Cod_Seguimiento = ? group by O.Fecha_Observacion "
                    + "order by O.Fecha_Observacion desc )";
            Dat=ConsulSQL(Senten, codAvaluo, codSeguim);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return Dat;
    }
    
    public ArrayList getConsultarAllAnalistas(int cod) {
        ArrayList<LogRadicacion> CargaAllAnalistasSegimiento = new ArrayList<>();
        try {
            // The role test chains XOR, which is true when an odd number of the three LIKE tests
            // match. A role name containing both 'segui' and 'Gest' is therefore left out, one
            // containing only 'admin' is kept, and one matching all three is kept again. Hoy
            // matches when the radication timestamp's text contains CURDATE(); when its grouped
            // subquery returns no row, ifnull turns that into 0.
            Senten = "select E.Cod_Empleados as Codigo,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NomEmpleado,\n" +
            "ifnull((select count(SE.FK_Cod_Empleados) from Seguimiento_Empleados SE\n" +
            "left join Empleados EM on SE.FK_Cod_Empleados = EM.Cod_Empleados\n" +
            "left join Seguimiento S on S.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n" +
            "left join Avaluo Aval on Aval.Cod_Avaluo = S.FK_Cod_Avaluo\n" +
            "where SE.Estado_AsignaA = 1 and Aval.Estado_Avaluo in ('P','I')  and SE.Tipo_Proceso = 'S' and EM.Cod_Empleados = E.Cod_Empleados limit 1),0) as Total ,\n" +
            "ifnull((select count(SGE.FK_Cod_Empleados)from Seguimiento_Empleados SGE \n" +
            "left join Empleados EMp on EMp.Cod_Empleados = SGE.FK_Cod_Empleados \n" +
            "left join Seguimiento SG on SG.Cod_Seguimiento = SGE.FK_Cod_Seguimiento\n" +
            "left join Avaluo Ava on Ava.Cod_Avaluo = SG.FK_Cod_Avaluo\n" +
            "where Ava.Fecha_Radicado like concat('%',CURDATE(),'%') and SGE.Estado_AsignaA = 1\n" +
            "and EMp.Cod_Empleados = E.Cod_Empleados and SGE.Tipo_Proceso = 'S' and Ava.Estado_Avaluo in ('P','I') group by EMp.Cod_Empleados),0) as Hoy  \n" +
            "from Empleados E\n" +
            "left join Permisos P on P.FK_Cod_Empleados=E.Cod_Empleados\n" +
            "left join Producto_Entidad PE on PE.Cod_ProEnt=P.FK_Cod_ProEnt\n" +
            "left join Roles R on R.Cod_Roles=P.FK_Cod_Roles \n" +
            "where P.FK_Cod_ProEnt = "+cod+" and (R.Nombre_Rol like '%segui%' xor R.Nombre_Rol like '%Gest%' xor R.Nombre_Rol like '%admin%')\n" +
            "and P.Estado_Permiso = 1 and E.FK_Cod_Estado = 1 group by E.Cod_Empleados,NomEmpleado;";
            Dat = ConsulSQL(Senten);
            while (Dat.next()) {
                int codig=Dat.getInt("Codigo");
                String NombreEm = Dat.getString("NomEmpleado");
                String TotalAsig = Dat.getString("Total");
                String TodosHoy= Dat.getString("Hoy");
                CargaAllAnalistasSegimiento.add(new LogRadicacion (codig,NombreEm,TodosHoy,TotalAsig));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAllAnalistasSegimiento;
    }
    
    /**
     * Lists the follow-ups of product entity ProEnt whose appraisal is in P or I, one row per
     * follow-up, with the active radicación and follow-up employee names. On SQLException the rows
     * read so far are returned.
     */
    public List ConsultaAvaluoReAsigna (int ProEnt){
        List<LogRadicacion> Lista=new ArrayList<>();
        try {
            // The WHERE on SE.Estado_AsignaA requires an active assignment row despite the left
            // join, so follow-ups without one are left out. EmpRadica and EmpSeguim use limit 1,
            // so when a follow-up has several active assignees of one type only one name shows.
            Senten="Select S.Cod_Seguimiento,A.Cod_Avaluo,S.Numero_Bien_Seguimiento,TA.Nombre_TipAvaluo,\n" +
            "concat(PE.Nombre_ProEnt,' - ',TPE.Nombre_TipProEnt) as ProEnt,A.Fecha_Solicitud,A.Fecha_Radicado,CASE \n" +
            "WHEN A.Estado_Avaluo='P' THEN 'EN PROCESO'\n" +
            "WHEN A.Estado_Avaluo='I' THEN 'IMPEDIDO'\n" +
            "WHEN A.Estado_Avaluo='R' THEN 'RADICADO'\n" +
            "WHEN A.Estado_Avaluo='N' THEN 'ANULADO'\n" +
            "ELSE '--' END as EstadoAva,\n" +
            "(Select concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) from Empleados E left join Seguimiento_Empleados SE1\n" +
            "on SE1.FK_Cod_Empleados=E.Cod_Empleados left join Seguimiento S1 on S1.Cod_Seguimiento=SE1.FK_Cod_Seguimiento\n" +
            "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento limit 1\n" +
            ") as EmpRadica,\n" +
            "(Select concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) from Empleados E left join Seguimiento_Empleados SE1\n" +
            "on SE1.FK_Cod_Empleados=E.Cod_Empleados left join Seguimiento S1 on S1.Cod_Seguimiento=SE1.FK_Cod_Seguimiento\n" +
            "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='S' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento limit 1\n" +
            ") EmpSeguim,concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad) as Ubic \n" +
            "from Avaluo A left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo left join \n" +
            "Ciudad C on C.Cod_Ciudad=S.FK_Cod_Ciudad left join \n" +
            "Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento left join\n" +
            "Tipo_Avaluo TA on TA.Cod_TipAvaluo=A.FK_Cod_TipAvaluo left join\n" +
            "Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt left join\n" +
            "Producto_Entidad PE  on PE.Cod_ProEnt=TPE.FK_CodProEnt left join \n" +
            "Seguimiento_Empleados SE  on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento left join \n" +
            "Empleados E on E.Cod_Empleados=SE.FK_Cod_Empleados \n" +
            "where A.Estado_Avaluo in ('P','I') and PE.Cod_ProEnt ="+ProEnt+" and SE.Estado_AsignaA=1 \n" +
            "group by S.Cod_Seguimiento";
            // Runs through the inherited ConsultSQL, as ConsultaTotalEmp does, rather than
            // ConsulSQL.
            Tab=ConsultSQL(Senten);
            while (Tab.next()) {
                Lista.add(new LogRadicacion (Tab.getInt("Cod_Seguimiento"),
                                             Tab.getInt("Cod_Avaluo"),
                                             Tab.getInt("Numero_Bien_Seguimiento"),
                                             Tab.getString("Nombre_TipAvaluo"),
                                             Tab.getString("ProEnt"),
                                             Tab.getString("Fecha_Radicado"),
                                             Tab.getDate("Fecha_Solicitud"),
                                             Tab.getString("EstadoAva"),
                                             Tab.getString("Ubic"),
                                             Tab.getString("EmpRadica"),
                                             Tab.getString("EmpSeguim")));
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }
    
    
    /**
     * Builds the same workload list as getConsultarAllAnalistas, but for radicación: it counts 'R'
     * assignments and matches roles on 'Radica', 'Gestor' and 'Admin' with the same XOR chain.
     */
    public List ConsultaTotalEmp (int ProEnt){
        List<LogRadicacion> Lista=new ArrayList<>();
        
        Senten="select E.Cod_Empleados as Codigo,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NomEmpleado,\n" +
        "ifnull((select count(SE.FK_Cod_Empleados) from Seguimiento_Empleados SE\n" +
        "left join Empleados EM on SE.FK_Cod_Empleados = EM.Cod_Empleados\n" +
        "left join Seguimiento S on S.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n" +
        "left join Avaluo Aval on Aval.Cod_Avaluo = S.FK_Cod_Avaluo\n" +
        "where SE.Estado_AsignaA = 1 and SE.Tipo_Proceso='R'  and Aval.Estado_Avaluo in ('P','I')  and EM.Cod_Empleados = E.Cod_Empleados limit 1),0) as Total ,\n" +
        "ifnull((select count(SGE.FK_Cod_Empleados)from Seguimiento_Empleados SGE \n" +
        "left join Empleados EMp on EMp.Cod_Empleados = SGE.FK_Cod_Empleados \n" +
        "left join Seguimiento SG on SG.Cod_Seguimiento = SGE.FK_Cod_Seguimiento\n" +
        "left join Avaluo Ava on Ava.Cod_Avaluo = SG.FK_Cod_Avaluo\n" +
        "where Ava.Fecha_Radicado like concat('%',CURDATE(),'%') and SGE.Estado_AsignaA = 1\n" +
        "and EMp.Cod_Empleados = E.Cod_Empleados and SGE.Tipo_Proceso='R' and  Ava.Estado_Avaluo in ('P','I') group by EMp.Cod_Empleados),0) as Hoy  \n" +
        "from Empleados E\n" +
        "left join Permisos P on P.FK_Cod_Empleados=E.Cod_Empleados\n" +
        "left join Producto_Entidad PE on PE.Cod_ProEnt=P.FK_Cod_ProEnt\n" +
        "left join Roles R on R.Cod_Roles=P.FK_Cod_Roles \n" +
        "where P.FK_Cod_ProEnt = "+ProEnt+" and (R.Nombre_Rol like '%Radica%' xor R.Nombre_Rol like '%Gestor%' xor R.Nombre_Rol like '%Admin%')\n" +
        "and P.Estado_Permiso = 1 and E.FK_Cod_Estado = 1 group by E.Cod_Empleados,NomEmpleado";
        // The query runs before the try, so only reading the rows is covered by the SQLException
        // catch below.
        Dat=ConsultSQL(Senten);
        try {
            while (Dat.next()) {
            Lista.add(new LogRadicacion (Dat.getInt("Codigo"),
                                         Dat.getString("NomEmpleado"),
                                         Dat.getString("Hoy"),
                                         Dat.getString("Total")));
            }
        } catch (SQLException e) {
            System.err.println("Error: "+e.getMessage());
        }
        return Lista;
    }
    
    /**
     * Calls SP_ReasignacionAnalista with Tipo, the CodAvaluo field, the new employee and the
     * acting employee, joined into the call text. For example Tipo 1, CodAvaluo 57, new 8 and
     * acting 3 give 'call SP_ReasignacionAnalista(1,57,8,3)'.
     */
    public void ModifiAsignacionAnalista(int Tipo,int CodEmpNuevo,int CodEmp){
        Senten="call SP_ReasignacionAnalista("+Tipo+","+CodAvaluo+","+CodEmpNuevo+","+CodEmp+")";
        EjecSQL(Senten);
    }
    
    /**
     * Counts the employee's pending ('P') pre-radicaciones that have an active assignment. It
     * returns 0 when nothing matches or when a SQLException is caught.
     */
    public int consultaNumeroPreradicas(int codEmpleado){
         int valor = 0; 
         Senten="Select count(*) as Total_PreRadicados from Preradica_Empleado pre_emp\n" +
                "left join Pre_Radicacion pre on pre.Cod_PreRadica = pre_emp.FK_Cod_PreRadica\n" +
                "where pre_emp.FK_Cod_Empleados = "+codEmpleado+"  and pre.Estado_PreRadica in ('P') and pre_emp.Estado_AsignaPR=1;";
        try {
            Dat=ConsulSQL(Senten); 
            // count(*) returns one row even when nothing matches, so valor stays 0 only through
            // that row's value or through a caught exception.
            if (Dat.next()){
                valor = Dat.getInt("Total_PreRadicados"); 
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }
    
    public int consultaNumeroRadicados(int codEmpleado){
         int valor = 0; 
         Senten="Select count(*) as Total_Radicados\n" +
                "from Seguimiento_Empleados SE \n" +
                "left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados\n" +
                "left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento \n" +
                "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
                "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt\n" +
                "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt\n" +
                "where  SE.FK_Cod_Empleados = "+codEmpleado+"\n" +
                "and SE.Tipo_Proceso in ('R') and A.Estado_Avaluo in ('P','I','D') and \n" +
                "SE.Estado_AsignaA=1;";
        try {
            Dat=ConsulSQL(Senten); 
            if (Dat.next()){
                valor = Dat.getInt("Total_Radicados"); 
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }
    
    /**
     * Counts the employee's pending internal activities of both TipoActividad values together,
     * while proceso 4 splits 'T' from 'R'. An activity linked to several follow-ups adds one row
     * per link through the left joins.
     */
    public int consultaNumeroActividadesYRecord(int codEmpleado){
         int valor = 0; 
         Senten="Select count(*) as ActividadesRecord from Actividad Ac \n" +
                "left join Seguimiento_Actividad Sa on Sa.FK_Cod_Actividad=Ac.Cod_Actividad\n" +
                "left join Seguimiento S on S.Cod_Seguimiento=Sa.FK_Cod_Seguimiento\n" +
                "where Ac.TipoProceso='Interna' and Ac.Cod_PersonAsignada="+codEmpleado+" and Ac.Estado_Actividad='P';";
        try {
            Dat=ConsulSQL(Senten); 
            if (Dat.next()){
                valor = Dat.getInt("ActividadesRecord"); 
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }
    
    /**
     * Counts every Seguimiento row, for all employees alike.
     */
    public int consultaNumeroTotalRadicaciones(int codEmpleado){
         int valor = 0; 
         Senten="Select count(*) as TotalRadicaciones from Seguimiento";
        try {
            Dat=ConsulSQL(Senten); 
            if (Dat.next()){
                valor = Dat.getInt("TotalRadicaciones"); 
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }
    
    /**
     * tipo chooses which one group of fields reaches SP_UpdatRadicacion, always in the same 12
     * slots. They are tipo, CodAvaluo and NBien, then nombre, celular, telefono and observation of
     * the contact, then the contact city, FechaCita, FechaVistoCita, ObservacionAvaluo and
     * cod_empleado. Slots not in use carry '' or 0. For example, tipo 2 sends [2, CodAvaluo,
     * NBien, '', '', '', '', 0, FechaCita, '', '', cod_empleado].
     */
    public void actualizarDatosRadicacion(int tipo, int cod_empleado){
        
        Object[] Valores = {};
        if (tipo==1){
            Senten="call SP_UpdatRadicacion(?,?,?,?,?,?,?,?,?,?,?,?)";
            Valores=new Object[]{tipo,CodAvaluo,NBien,nombreContacto,celularContacto,telefonoContacto,ObservaContacto,fk_CiudadContacto,"","","",cod_empleado};
        }else if (tipo==2){
            Senten="call SP_UpdatRadicacion(?,?,?,?,?,?,?,?,?,?,?,?)";
            Valores=new Object[]{tipo,CodAvaluo,NBien,"","","","",0,FechaCita,"","",cod_empleado};
        }else if (tipo==3){
            Senten="call SP_UpdatRadicacion(?,?,?,?,?,?,?,?,?,?,?,?)";
            Valores=new Object[]{tipo,CodAvaluo,NBien,"","","","",0,"",FechaVistoCita,"",cod_empleado};
        }else if (tipo==4){
            Senten="call SP_UpdatRadicacion(?,?,?,?,?,?,?,?,?,?,?,?)";
            Valores=new Object[]{tipo,CodAvaluo,NBien,"","","","",0,"","",ObservacionAvaluo,cod_empleado};
        }
        
        EjecSQL(Senten, Valores);
    } 
      
    /**
     * Adds a general observation to pre-radicación codPreRadica using fields set beforehand. An
     * exception reaching this catch is printed and the method returns normally.
     */
    public void agregarObservacionRadicacion(int cod_empleado){
        try {
            // NOW() is taken by the database, UPPER stores the text in capitals, and
            // Proceso_PreRadica is fixed to 'P'. The three placeholders receive
            // ObservacionRadicaGeneral, cod_empleado and codPreRadica in that order.
            Senten="Insert Into Observacion_Preradica (Fecha_Observacion,Observacion_PreRadica,Proceso_PreRadica,FK_Cod_Empleados,FK_Cod_PreRadica) \n"
                    + " values ((SELECT NOW()),UPPER(?),'P',?,?);";
            EjecSQL(Senten, ObservacionRadicaGeneral, cod_empleado, codPreRadica);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
    }
    
    /**
     * Returns the address view of one appraisal and follow-up. It holds the follow-up's address
     * type and street (as DirPredio), the poblado name, the predio barrio, location names,
     * product, analyst and follow-up employee, and all Contacto columns. As in consultaRadicacion,
     * the contact is matched on Cod_Contacto equal to Cod_Avaluo, and the shared Dat is returned.
     */
    public ResultSet ConsultaInfoAvaluo(int CodAval,int  CodSeg){
        try {
            Senten="select A.Fecha_Solicitud,A.Fecha_Radicado,\n" +
            "case A.Estado_Avaluo \n" +
            "when 'I' then 'IMPEDIDO' when 'P' then 'EN PROCESO' \n" +
            "when 'N' then 'ANULADO' when 'R' then 'RADICADO' \n" +
            "when 'D' then 'DEVUELTO' end Estado_Avaluo,\n" +
            "S.Cod_Seguimiento,S.TipoDireccion,S.Direccion AS DirPredio, poblado.Nombre_Poblado, predio.Barrio, \n" +
            "S.Numero_Bien_Seguimiento,\n" +
            "D.Cod_Departamento,D.Nombre_Departamento,C.Nombre_Ciudad,TA.Nombre_TipAvaluo,\n" +
            "PRE.Cod_ProEnt , PRE.Nombre_ProEnt,PE.Nombre_TipProEnt,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) Empleado_analista,\n" +
            "concat(ES.Nombre_Empleados,' ',ES.Apellido_Empleados) Empleado_Seguimiento,\n" +
            "Cont.*,Depto_cont.Cod_Departamento as Cod_Depto_Cont,Depto_cont.Nombre_Departamento as Nombre_Depto_Contacto, \n" +
            "Ciu_cont.Nombre_Ciudad as Nombre_Ciu_Contacto\n" +
            "from Avaluo A \n" +
            "left join Seguimiento S on A.Cod_Avaluo =S.FK_Cod_Avaluo\n" +//Join Entre el seguimiento y el avaluo
            "left join Seguimiento_Empleados SE on SE.FK_Cod_Seguimiento =S.Cod_Seguimiento and SE.Tipo_Proceso='S' and SE.Estado_AsignaA=1\n" +
            "left join Empleados ES on SE.FK_Cod_Empleados = ES.Cod_Empleados\n" +
            "left join Seguimiento_Perito SPER on SPER.FK_Cod_Seguimiento =S.Cod_Seguimiento\n" +
            "left join Ciudad C on S.FK_Cod_Ciudad = C.Cod_Ciudad\n" +
            "left join Departamento D on  C.FK_Cod_Departamento=D.Cod_Departamento\n" +
            "left join Tipo_Avaluo TA on TA.Cod_TipAvaluo = A.FK_Cod_TipAvaluo\n" +
            "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt\n" +
            "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt\n" +
            "left join Empleados E on  A.FK_Cod_Empleados=E.Cod_Empleados  \n" +
            "left join Preradica_Radicacion PRE_RAD on PRE_RAD.FK_Cod_Avaluo = A.Cod_Avaluo\n" +
            "left join Pre_Radicacion PRER on PRER.Cod_PreRadica = PRE_RAD.FK_CodPreRadica\n" +
            "left join Parametro P on P.Cod_Parametro = PRER.EnvioInformacion_PreRadica\n" +
            "left join Contacto Cont on Cont.Cod_Contacto = A.Cod_Avaluo\n" +
            "left join Ciudad Ciu_cont on Cont.FK_Cod_Ciudad = Ciu_cont.Cod_Ciudad\n" +
            "left join Departamento Depto_cont on  Ciu_cont.FK_Cod_Departamento=Depto_cont.Cod_Departamento\n" +
            "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento \n" +
            "left join poblado on C.Cod_Ciudad = poblado.FK_Cod_Ciudad\n" +
            "left join predio on S.Cod_Seguimiento = predio.FK_Cod_Seguimiento\n" +
            " where A.Cod_Avaluo = "+CodAval+" and S.Cod_Seguimiento = "+CodSeg+" group by S.Cod_Seguimiento;\n" +
            " ";
            // Grouping by S.Cod_Seguimiento keeps a single row even when the city has several
            // poblado rows or the follow-up several predio rows. If the query throws, Dat still
            // points at its earlier result.
            Dat=ConsulSQL(Senten);
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }
        return Dat;
    }
    
}
