/*
 * Reads and updates follow-up ("Seguimiento") data for Avaluo records by sending SQL through
 * Conexion_2, and the same class is the row object those queries return. Each query method builds
 * its SQL text in Senten, walks the ResultSet it gets back, and maps every row into a new
 * LogSeguimiento, filling only the fields that query provides, through a constructor or setters.
 * The write methods instead read fields already set on the instance, such as CodSeguimiento or the
 * Accion fields, so their setters must be called first. Items of type 'T' fill the Accion group of
 * fields and items of type 'R' fill the Recordat group, while Parametro rows supply the names
 * shown for both.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One type serves both as data holder and as data-access object, so a list row and the object that
 * loaded it share this class. The field groups (assignment row, employee workload, Accion,
 * Recordat, item detail) are filled independently, and most of them stay null or 0 on any given
 * instance.
 */
public class LogSeguimiento {

    /**
     * Holds the outer ResultSet in ConsulSeguimAvaluos. It needs its own field because the inner
     * per-row query reassigns Dat while Tab is still being iterated.
     */
    ResultSet Tab = null;
    /**
     * Receives the ResultSet of the query methods, and each call replaces it. A ResultSet returned
     * by consultaActividadesCod or consultaRecordatoriosCod is therefore no longer the one held
     * here once another query runs on the same object.
     */
    ResultSet Dat = null;
    /**
     * Holds the last SQL or procedure-call text built. All methods share it and each call
     * overwrites it, so its value carries no meaning from one call to the next.
     */
    String Senten = "";

    /**
     * Read by ModifiAsignacionAnalista to name the follow-up being reassigned. The seven-argument
     * constructor takes no value for it, so rows from ConsulSeguimAvaluos carry 0 here even though
     * that query selects Cod_Seguimiento.
     */
    private int CodSeguimiento;
    private int CodAvaluo;
    private int NumeroBienSeguimiento;
    private String FecRadicado;
    /**
     * Holds display text mapped from the one-letter Estado_Avaluo code ("En Proceso", "Impedido",
     * and so on), not the code itself.
     */
    private String EstadoAva;
    private String TipAvaluo;
    private String TipProducEnt;
    /**
     * Holds the full name built in SQL by concatenating first name and surname. ConsultaTotalEmp
     * reuses this field for the employee name in workload rows.
     */
    private String Asignado;

    /**
     * Cod_Empleados of a workload row built by ConsultaTotalEmp.
     */
    private int CodEmp;
    /**
     * Today's active assignment count, as text from the Hoy column. HoyAsig and TotalAsig are
     * Strings because they are read with getString.
     */
    private String HoyAsig;
    private String TotalAsig;

    /**
     * Holds Cod_Actividad for assigned 'T' items, or Cod_Parametro for catalogue entries,
     * depending on which query built the object. ModifcActividadORecordat sends it when proceso is
     * 1.
     */
    private int CodAccion;
    private String NombreAccion;
    private String descripcionAccion;
    /**
     * The query methods store here the remaining-time text built as "N dia(s) N hora(s) N
     * minutos(s) ", or "Completado" once the item is done.
     */
    private String maximoTiempoAccion;
    /**
     * Holds 'Atrasado' when Fecha_Limite is before now, otherwise 'No atrasado'.
     */
    private String estadoTiempoTanscurrAcc;
    /**
     * Holds 'Si' only for pending items due within the two-hour window tested in the queries,
     * otherwise 'No'.
     */
    private String estadoTiempoPorCulminarAct;
    private String PioridadAccion;
    /**
     * Holds the display text "Pendiente por realizar" or "Completado". It stays null when
     * Estado_Actividad is any other code.
     */
    private String EstadoAccion;

    /**
     * Recordat counterparts of the Accion fields. Only reminder ('R') queries fill them, and
     * ModifcActividadORecordat sends them when proceso is 2.
     */
    private int CodRecordat;
    private String NombreRecorda;
    private String DescripRecordat;
    /**
     * Holds the remaining-time text or "Completado" for a reminder, the same way
     * maximoTiempoAccion does for an action.
     */
    private String MaximoReqRecordat;
    private String estadoTiempoTanscurrRecord;
    private String estadoTiempoPorCulminarRecor;
    private String PioridadRecordat;
    private String EstadoRecord;

    /**
     * Holds the TipoPerson column of an item. insertActividadORecordat sends this field and its
     * own tipoPersona parameter as two separate procedure arguments, with the field first.
     */
    private String TipoPersona;
    private String TipoPersonaExterna;
    /**
     * For inserts, this value is sent to SP_Actividad. After the assigned-item queries it holds
     * the AsignadoA text: an employee name, a client, entity or perito name, or '--'.
     */
    private String PersonaAsignarInternOExt;
    /**
     * Holds Fecha_Limite as text when loaded from a query. insertActividadORecordat sends it to
     * SP_Actividad.
     */
    private String Fecha_Max_ejecuc;
    /**
     * Holds 'No completado' when Fecha_Solucion is null, otherwise the stored date as text.
     */
    private String Fecha_solucionActivORecor;
    private boolean estadoCitaRealizada;

    private Date fechaCita;

    private Date observacionSobreCita;

    public int getCodSeguimiento() {
        return CodSeguimiento;
    }

    public void setCodSeguimiento(int CodSeguimiento) {
        this.CodSeguimiento = CodSeguimiento;
    }

    public int getCodAvaluo() {
        return CodAvaluo;
    }

    public void setCodAvaluo(int CodAvaluo) {
        this.CodAvaluo = CodAvaluo;
    }

    public int getNumeroBienSeguimiento() {
        return NumeroBienSeguimiento;
    }

    public void setNumeroBienSeguimiento(int NumeroBienSeguimiento) {
        this.NumeroBienSeguimiento = NumeroBienSeguimiento;
    }

    public String getFecRadicado() {
        return FecRadicado;
    }

    public void setFecRadicado(String FecRadicado) {
        this.FecRadicado = FecRadicado;
    }

    public String getEstadoAva() {
        return EstadoAva;
    }

    public void setEstadoAva(String EstadoAva) {
        this.EstadoAva = EstadoAva;
    }

    public String getTipAvaluo() {
        return TipAvaluo;
    }

    public void setTipAvaluo(String TipAvaluo) {
        this.TipAvaluo = TipAvaluo;
    }

    public String getTipProducEnt() {
        return TipProducEnt;
    }

    public void setTipProducEnt(String TipProducEnt) {
        this.TipProducEnt = TipProducEnt;
    }

    public String getAsignado() {
        return Asignado;
    }

    public void setAsignado(String Asignado) {
        this.Asignado = Asignado;
    }

    public int getCodEmp() {
        return CodEmp;
    }

    public void setCodEmp(int CodEmp) {
        this.CodEmp = CodEmp;
    }

    public String getHoyAsig() {
        return HoyAsig;
    }

    public void setHoyAsig(String HoyAsig) {
        this.HoyAsig = HoyAsig;
    }

    public String getTotalAsig() {
        return TotalAsig;
    }

    public void setTotalAsig(String TotalAsig) {
        this.TotalAsig = TotalAsig;
    }

    public int getCodAccion() {
        return CodAccion;
    }

    public void setCodAccion(int CodAccion) {
        this.CodAccion = CodAccion;
    }

    public String getNombreAccion() {
        return NombreAccion;
    }

    public void setNombreAccion(String NombreAccion) {
        this.NombreAccion = NombreAccion;
    }

    public String getDescripcionAccion() {
        return descripcionAccion;
    }

    public void setDescripcionAccion(String descripcionAccion) {
        this.descripcionAccion = descripcionAccion;
    }

    public String getMaximoTiempoAccion() {
        return maximoTiempoAccion;
    }

    public void setMaximoTiempoAccion(String maximoTiempoAccion) {
        this.maximoTiempoAccion = maximoTiempoAccion;
    }

    public String getEstadoTiempoTanscurrAcc() {
        return estadoTiempoTanscurrAcc;
    }

    public void setEstadoTiempoTanscurrAcc(String estadoTiempoTanscurrAcc) {
        this.estadoTiempoTanscurrAcc = estadoTiempoTanscurrAcc;
    }

    public String getEstadoTiempoTanscurrRecord() {
        return estadoTiempoTanscurrRecord;
    }

    public void setEstadoTiempoTanscurrRecord(String estadoTiempoTanscurrRecord) {
        this.estadoTiempoTanscurrRecord = estadoTiempoTanscurrRecord;
    }

    public String getEstadoTiempoPorCulminarAct() {
        return estadoTiempoPorCulminarAct;
    }

    public void setEstadoTiempoPorCulminarAct(String estadoTiempoPorCulminarAct) {
        this.estadoTiempoPorCulminarAct = estadoTiempoPorCulminarAct;
    }

    public String getEstadoTiempoPorCulminarRecor() {
        return estadoTiempoPorCulminarRecor;
    }

    public void setEstadoTiempoPorCulminarRecor(String estadoTiempoPorCulminarRecor) {
        this.estadoTiempoPorCulminarRecor = estadoTiempoPorCulminarRecor;
    }

    public String getPioridadAccion() {
        return PioridadAccion;
    }

    public void setPioridadAccion(String PioridadAccion) {
        this.PioridadAccion = PioridadAccion;
    }

    public String getEstadoAccion() {
        return EstadoAccion;
    }

    public void setEstadoAccion(String EstadoAccion) {
        this.EstadoAccion = EstadoAccion;
    }

    public String getEstadoRecord() {
        return EstadoRecord;
    }

    public void setEstadoRecord(String EstadoRecord) {
        this.EstadoRecord = EstadoRecord;
    }

    public int getCodRecordat() {
        return CodRecordat;
    }

    public void setCodRecordat(int CodRecordat) {
        this.CodRecordat = CodRecordat;
    }

    public String getNombreRecorda() {
        return NombreRecorda;
    }

    public void setNombreRecorda(String NombreRecorda) {
        this.NombreRecorda = NombreRecorda;
    }

    public String getDescripRecordat() {
        return DescripRecordat;
    }

    public void setDescripRecordat(String DescripRecordat) {
        this.DescripRecordat = DescripRecordat;
    }

    public String getMaximoReqRecordat() {
        return MaximoReqRecordat;
    }

    public void setMaximoReqRecordat(String MaximoReqRecordat) {
        this.MaximoReqRecordat = MaximoReqRecordat;
    }

    public String getPioridadRecordat() {
        return PioridadRecordat;
    }

    public void setPioridadRecordat(String PioridadRecordat) {
        this.PioridadRecordat = PioridadRecordat;
    }

    public String getTipoPersona() {
        return TipoPersona;
    }

    public void setTipoPersona(String TipoPersona) {
        this.TipoPersona = TipoPersona;
    }

    public String getTipoPersonaExterna() {
        return TipoPersonaExterna;
    }

    public void setTipoPersonaExterna(String TipoPersonaExterna) {
        this.TipoPersonaExterna = TipoPersonaExterna;
    }

    public String getPersonaAsignarInternOExt() {
        return PersonaAsignarInternOExt;
    }

    public void setPersonaAsignarInternOExt(String PersonaAsignarInternOExt) {
        this.PersonaAsignarInternOExt = PersonaAsignarInternOExt;
    }

    public String getFecha_Max_ejecuc() {
        return Fecha_Max_ejecuc;
    }

    public void setFecha_Max_ejecuc(String Fecha_Max_ejecuc) {
        this.Fecha_Max_ejecuc = Fecha_Max_ejecuc;
    }

    public String getFecha_solucionActivORecor() {
        return Fecha_solucionActivORecor;
    }

    public void setFecha_solucionActivORecor(String Fecha_solucionActivORecor) {
        this.Fecha_solucionActivORecor = Fecha_solucionActivORecor;
    }

    public boolean isEstadoCitaRealizada() {
        return estadoCitaRealizada;
    }

    public void setEstadoCitaRealizada(boolean estadoCitaRealizada) {
        this.estadoCitaRealizada = estadoCitaRealizada;
    }

    public Date getFechaCita() {
        return fechaCita;
    }

    public void setFechaCita(Date fechaCita) {
        this.fechaCita = fechaCita;
    }

    public Date getObservacionSobreCita() {
        return observacionSobreCita;
    }

    public void setObservacionSobreCita(Date observacionSobreCita) {
        this.observacionSobreCita = observacionSobreCita;
    }

    /**
     * Used by the list loaders, which then set only the fields their own query provides.
     */
    public LogSeguimiento() {
    }

    /**
     * Builds one row of ConsulSeguimAvaluos. EstAva is expected to be display text that has
     * already been mapped from the status code.
     */
    public LogSeguimiento(int CodAva, int NumBien, String FecRadi, String EstAva, String TipAva, String TipProEnt, String AsinadoA) {
        this.CodAvaluo = CodAva;
        this.NumeroBienSeguimiento = NumBien;
        this.FecRadicado = FecRadi;
        this.EstadoAva = EstAva;
        this.TipAvaluo = TipAva;
        this.TipProducEnt = TipProEnt;
        this.Asignado = AsinadoA;
    }

    /**
     * Builds one employee workload row. Hoy comes before TotalA, which matches the order in which
     * ConsultaTotalEmp passes the Hoy and Total columns.
     */
    public LogSeguimiento(int CEmp, String AsigE, String Hoy, String TotalA) {
        this.CodEmp = CEmp;
        this.Asignado = AsigE;
        this.HoyAsig = Hoy;
        this.TotalAsig = TotalA;
    }

    /**
     * proceso selects the field group: 1 fills the Accion fields and 2 fills the Recordat fields.
     * Any other value leaves every field at its default. Example: new LogSeguimiento(2, 7, "x",
     * ...) sets CodRecordat to 7 and leaves CodAccion at 0.
     */
    public LogSeguimiento(int proceso, int Cod, String Nombre, String descrip, String MaximoReq, String pioridad) {
        if (proceso == 1) {
            this.CodAccion = Cod;
            this.NombreAccion = Nombre;
            this.descripcionAccion = descrip;
            this.maximoTiempoAccion = MaximoReq;
            this.PioridadAccion = pioridad;
        } else if (proceso == 2) {
            this.CodRecordat = Cod;
            this.NombreRecorda = Nombre;
            this.DescripRecordat = descrip;
            this.MaximoReqRecordat = MaximoReq;
            this.PioridadRecordat = pioridad;
        }
    }

    /**
     * Lists the P or I Avaluo records whose follow-up is actively assigned to CodEmp, running one
     * query for each product entity the employee holds Permisos for. An employee with no Permisos
     * rows gets an empty list. On an SQLException, the rows gathered so far are returned instead
     * of null.
     */
    public List<LogSeguimiento> ConsulSeguimAvaluos(int CodEmp) {
        List<LogSeguimiento> CargaSeguimiento = new ArrayList();
        try {
            // The group by collapses repeated permissions, so each FK_Cod_ProEnt is visited once
            // even when the employee has several roles for it.
            Senten
                    = "Select "
                    + "P.FK_Cod_ProEnt "
                    + "from "
                    + "Permisos P "
                    + "where "
                    + "FK_Cod_Empleados=" + CodEmp + " "
                    + "group by "
                    + "P.FK_Cod_ProEnt";
            // Kept in Tab rather than Dat because the loop below reassigns Dat for every product
            // entity.
            Tab = Conexion_2.ConsulSQL(Senten);

            while (Tab.next()) {

                int CodProEnt = Tab.getInt("P.FK_Cod_ProEnt");

                // Joins Avaluo through its Tipo_ProducEntid to the product entity being visited,
                // and through Seguimiento_Empleados to the employee. Only assignments with
                // Estado_AsignaA=1 and Tipo_Proceso='S' count, and both the entity code and the
                // employee code are concatenated into the text.
                Senten
                        = "Select "
                        + "S.Cod_Seguimiento,"
                        + "S.Numero_Bien_Seguimiento,"
                        + "A.Cod_Avaluo,"
                        + "A.Fecha_Radicado,"
                        + "A.Estado_Avaluo,"
                        + "TA.Nombre_TipAvaluo,"
                        + "TPE.Nombre_TipProEnt,"
                        + " concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as Asignado "
                        + "from Avaluo A\n"
                        + "inner join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo \n"
                        + "inner join Tipo_ProducEntid TPE on A.FK_Cod_TipProEnt=TPE.Cod_TipProEnt\n"
                        + "inner join Producto_Entidad PE on TPE.FK_CodProEnt=PE.Cod_ProEnt\n"
                        + "inner join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                        + "inner join Seguimiento_Empleados SE on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento and SE.Estado_AsignaA=1 and SE.Tipo_Proceso='S' \n"
                        + "inner join Empleados E on SE.FK_Cod_Empleados=E.Cod_Empleados \n"
                        + "where A.Estado_Avaluo in ('P','I') and PE.Cod_ProEnt=" + CodProEnt + " and E.Cod_Empleados=" + CodEmp + "  ";

                // Each product-entity pass runs its own query, and the rows from every pass are
                // appended to the single list.
                Dat = Conexion_2.ConsulSQL(Senten);
                while (Dat.next()) {
                    String ViewEst;
                    // The where clause admits only 'P' and 'I', so here the result is only "En
                    // Proceso" or "Impedido"; the "A" and default branches serve other codes.
                    // Example: 'I' maps to "Impedido".
                    String Est = Dat.getString("Estado_Avaluo");
                    switch (Est) {
                        case "A":
                            ViewEst = "Asignado";
                            break;
                        case "P":
                            ViewEst = "En Proceso";
                            break;
                        case "I":
                            ViewEst = "Impedido";
                            break;
                        default:
                            ViewEst = "Anulado";
                            break;
                    }
                    // Numbers are read with getInt and names and dates with getString. Rows are
                    // appended in result-set order within each product entity.
                    CargaSeguimiento.add(new LogSeguimiento(
                            Dat.getInt("Cod_Avaluo"),
                            Dat.getInt("Numero_Bien_Seguimiento"),
                            Dat.getString("Fecha_Radicado"),
                            ViewEst,
                            Dat.getString("Nombre_TipAvaluo"),
                            Dat.getString("Nombre_TipProEnt"),
                            Dat.getString("Asignado")
                    ));
                }
            }
        } catch (SQLException err) {
            // Errors are only printed to standard error, so a caller cannot tell a failed query
            // from an empty result.
            System.err.println(" CLASE : " + getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaSeguimiento;
    }

    /**
     * Returns one workload row for each active employee (E.FK_Cod_Estado = 1) who has an active
     * permission (Estado_Permiso = 1) on ProEnt and a role whose name contains "Seguim", "Gest" or
     * "Admin". The final group by keeps a single row per employee even when several roles match.
     * The raw List holds LogSeguimiento objects built with the four-argument constructor.
     */
    public List ConsultaTotalEmp(int ProEnt) {

        List<LogSeguimiento> Lista = new ArrayList();

        // Total counts the employee's active 'S' assignments whose Avaluo is P or I. Hoy counts
        // the same assignments but only for Avaluo records radicated today, matched by
        // Fecha_Radicado containing CURDATE() as text. The Hoy subquery groups by employee, so
        // with no match it yields no row, and ifnull turns that null into 0. Example: three active
        // P assignments, one radicated today, give Total 3 and Hoy 1.
        Senten = "select E.Cod_Empleados as Codigo,"
                + "concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NomEmpleado,"
                + "\n"
                + "ifnull((select count(SE.FK_Cod_Empleados) from Seguimiento_Empleados SE"
                + "\n"
                + "left join Empleados EM on SE.FK_Cod_Empleados = EM.Cod_Empleados"
                + "\n"
                + "left join Seguimiento S on S.Cod_Seguimiento = SE.FK_Cod_Seguimiento"
                + "\n"
                + "left join Avaluo Aval on Aval.Cod_Avaluo = S.FK_Cod_Avaluo"
                + "\n"
                + "where SE.Estado_AsignaA = 1 and SE.Tipo_Proceso='S'  and Aval.Estado_Avaluo in ('P','I') "
                + " and EM.Cod_Empleados = E.Cod_Empleados limit 1),0) as Total ,"
                + "\n"
                + "ifnull((select count(SGE.FK_Cod_Empleados)from Seguimiento_Empleados SGE "
                + "\n"
                + "left join Empleados EMp on EMp.Cod_Empleados = SGE.FK_Cod_Empleados "
                + "\n"
                + "left join Seguimiento SG on SG.Cod_Seguimiento = SGE.FK_Cod_Seguimiento"
                + "\n"
                + "left join Avaluo Ava on Ava.Cod_Avaluo = SG.FK_Cod_Avaluo"
                + "\n"
                + "where Ava.Fecha_Radicado like concat('%',CURDATE(),'%') and SGE.Estado_AsignaA = 1"
                + "\n"
                + "and EMp.Cod_Empleados = E.Cod_Empleados and SGE.Tipo_Proceso='S' and  Ava.Estado_Avaluo in ('P','I') group by EMp.Cod_Empleados),0) as Hoy  "
                + "\n"
                + "from Empleados E"
                + "\n"
                + "left join Permisos P on P.FK_Cod_Empleados=E.Cod_Empleados"
                + "\n"
                + "left join Producto_Entidad PE on PE.Cod_ProEnt=P.FK_Cod_ProEnt"
                + "\n"
                + "left join Roles R on R.Cod_Roles=P.FK_Cod_Roles "
                + "\n"
                + "where P.FK_Cod_ProEnt = " + ProEnt + " and (R.Nombre_Rol like '%Seguim%' or R.Nombre_Rol like '%Gest%' or R.Nombre_Rol like '%Admin%' )"
                + "\n"
                + "and P.Estado_Permiso = 1 and E.FK_Cod_Estado = 1 group by E.Cod_Empleados,NomEmpleado";

        // The query call sits outside the try, so only errors raised while reading rows are caught
        // below. On such an error the rows read so far are returned.
        Dat = Conexion_2.ConsultSQL(Senten);
        try {
            while (Dat.next()) {
                Lista.add(new LogSeguimiento(
                        Dat.getInt("Codigo"),
                        Dat.getString("NomEmpleado"),
                        Dat.getString("Hoy"),
                        Dat.getString("Total")
                ));
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }

        return Lista;
    }

    /**
     * Calls SP_ReasignacionAnalista with Tipo, this object's CodSeguimiento, the new employee and
     * the current one, in that order. setCodSeguimiento must be called first, otherwise 0 is sent.
     * The method returns nothing, so the caller gets no outcome from it.
     */
    public void ModifiAsignacionAnalista(int Tipo, int CodEmpNuevo, int CodEmp) {
        Senten = "call SP_ReasignacionAnalista("
                + Tipo + ","
                + CodSeguimiento + ","
                + CodEmpNuevo + ","
                + CodEmp
                + ")";
        Conexion_2.EjecSQL(Senten);
    }

    /**
     * Sends fourteen positional values to SP_Actividad, and their order must match the procedure's
     * parameters. The leading 1 (ModifcActividadORecordat sends 2) and the 0 in the second slot
     * set this call apart from that one. Name, description and priority always come from the
     * Accion fields, whatever tipoActividad is. Set NombreAccion, descripcionAccion,
     * PioridadAccion, TipoPersona, Fecha_Max_ejecuc and PersonaAsignarInternOExt before calling;
     * the tenth value is null.
     */
    public void insertActividadORecordat(String tipoActividad, String tipoPersona,
            String estado, int cod_seguimiem, int cod_empleado) {
        Senten = "call SP_Actividad(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        Conexion_2.EjecSQL(Senten, 1, 0, tipoActividad, TipoPersona, tipoPersona, NombreAccion, descripcionAccion,
                PioridadAccion, estado, null, Fecha_Max_ejecuc, PersonaAsignarInternOExt, cod_seguimiem, cod_empleado);
    }

    /**
     * Calls the same fourteen-slot SP_Actividad with 2 first, filling only the item code,
     * description, seguimiento and employee; the other slots get "", 0 or null. proceso 1 takes
     * CodAccion and descripcionAccion, and proceso 2 takes CodRecordat and DescripRecordat, so the
     * matching setters must run first.
     */
    public void ModifcActividadORecordat(int proceso, int cod_seguimiem, int cod_empleado) {
        Object[] Valores = {};
        if (proceso == 1) {
            Senten = "call SP_Actividad(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            Valores = new Object[]{2, CodAccion, "", "", "", 0, descripcionAccion, "", "", null, null, 0,
                    cod_seguimiem, cod_empleado};
        } else if (proceso == 2) {
            Senten = "call SP_Actividad(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            Valores = new Object[]{2, CodRecordat, "", "", "", 0, DescripRecordat, "", "", null, null, 0,
                    cod_seguimiem, cod_empleado};
        }
        Conexion_2.EjecSQL(Senten, Valores);
    }

    /**
     * Loads the Parametro catalogue of group 'Actividad' with Argumento_Parametro 'T'. Each entry
     * sets only CodAccion (from Cod_Parametro) and NombreAccion (from Resultado_Parametro).
     */
    public ArrayList consultaActividades() {
        ArrayList<LogSeguimiento> CargaActividades = new ArrayList();
        LogSeguimiento segumActivid = null;

        try {

            Senten = "Select * from Parametro where Grupo_Parametro='Actividad' and Argumento_Parametro='T';";
            Dat = Conexion_2.ConsulSQL(Senten);

            while (Dat.next()) {
                segumActivid = new LogSeguimiento();
                segumActivid.setCodAccion(Dat.getInt("Cod_Parametro"));
                segumActivid.setNombreAccion(Dat.getString("Resultado_Parametro"));
                CargaActividades.add(segumActivid);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + getClass() + ".consultaActividades()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaActividades;
    }

    /**
     * Does the same catalogue read as consultaActividades, but for Argumento_Parametro 'R',
     * filling CodRecordat and NombreRecorda instead.
     */
    public ArrayList consultaRecordatorios() {
        ArrayList<LogSeguimiento> CargaRecordat = new ArrayList();
        LogSeguimiento segumRecorda = null;

        try {

            Senten = "Select * from Parametro where Grupo_Parametro='Actividad' and Argumento_Parametro='R'";
            Dat = Conexion_2.ConsulSQL(Senten);

            while (Dat.next()) {
                segumRecorda = new LogSeguimiento();
                segumRecorda.setCodRecordat(Dat.getInt("Cod_Parametro"));
                segumRecorda.setNombreRecorda(Dat.getString("Resultado_Parametro"));
                CargaRecordat.add(segumRecorda);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + getClass() + ".consultaRecordatorios()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRecordat;
    }

    /**
     * Returns the ResultSet for the single 'T' catalogue entry with this code, and the caller
     * moves the cursor and reads the columns itself. The same ResultSet also stays in Dat until
     * another query on this object replaces it.
     */
    public ResultSet consultaActividadesCod(int cod_parametro) {

        // cod_parametro is an int, so the concatenated condition is always a numeric comparison.
        Senten = "Select * from Parametro where Grupo_Parametro='Actividad' and Argumento_Parametro='T' and Cod_Parametro=" + cod_parametro + ";";
        Dat = Conexion_2.ConsulSQL(Senten);

        return Dat;
    }

    /**
     * Does the same as consultaActividadesCod, but for the 'R' catalogue entry with this code.
     */
    public ResultSet consultaRecordatoriosCod(int cod_parametro) {

        Senten = "Select * from Parametro where Grupo_Parametro='Actividad' and Argumento_Parametro='R' and Cod_Parametro=" + cod_parametro + ";";
        Dat = Conexion_2.ConsulSQL(Senten);

        return Dat;
    }

    /**
     * Lists pending ('P') internal 'T' items assigned to codEmpleado (through Cod_PersonAsignada)
     * and linked to CodSeguim through Seguimiento_Actividad. Subject names come from the Parametro
     * row whose code equals Asunto_Actividad.
     */
    public ArrayList consultaActividadesPorAnalista(int codEmpleado, int CodSeguim) {
        ArrayList<LogSeguimiento> CargaActividades = new ArrayList();
        LogSeguimiento segumActivid = null;

        try {

            // Tiempo_Restante joins the day, hour and minute parts of TIMEDIFF(Fecha_Limite,
            // now()) into text. Por_culminar is 'Si' only when the day part is 0, the hour part is
            // below 2, the limit is still ahead and the item is pending. Example: day 0, hour 1
            // and limit ahead gives 'Si'; hour 3 gives 'No'; a limit already passed gives 'No',
            // while Estado_Tiempos becomes 'Atrasado'.
            Senten = "select A.Cod_Actividad,A.TipoPerson,P.Resultado_Parametro,"
                    + "\n"
                    + "A.Descripcion_Actividad,A.Prioridad_Actividad,A.Fecha_Limite,"
                    + "\n"
                    + "concat(EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())),' dia(s) ',"
                    + "\n"
                    + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())),' hora(s) ',"
                    + "\n"
                    + "EXTRACT(minute FROM TIMEDIFF(A.Fecha_Limite,now())),' minutos(s) ') as Tiempo_Restante,"
                    + "\n"
                    + "if (A.Fecha_Limite < now(),'Atrasado','No atrasado')  as Estado_Tiempos,"
                    + "\n"
                    + " if (EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())) = 0 and "
                    + "\n"
                    + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())) < 2 and A.Fecha_Limite > now() and A.Estado_Actividad = 'P','Si','No')"
                    + "\n"
                    + "as Por_culminar "
                    + "\n"
                    + "from Actividad A"
                    + "\n"
                    + "left join Parametro P on P.Cod_Parametro = A.Asunto_Actividad"
                    + "\n"
                    + "left join Seguimiento_Actividad SA on SA.FK_Cod_Actividad = A.Cod_Actividad"
                    + "\n"
                    + "where A.TipoActividad = 'T' and A.TipoProceso='Interna' and A.Cod_PersonAsignada=" + codEmpleado + " and SA.FK_Cod_Seguimiento=" + CodSeguim + ""
                    + " and A.Estado_Actividad='P';";

            Dat = Conexion_2.ConsulSQL(Senten);

            while (Dat.next()) {
                segumActivid = new LogSeguimiento();
                // Cod_Actividad goes into CodAccion, the value ModifcActividadORecordat sends when
                // proceso is 1.
                segumActivid.setCodAccion(Dat.getInt("Cod_Actividad"));
                segumActivid.setTipoPersona(Dat.getString("TipoPerson"));
                segumActivid.setNombreAccion(Dat.getString("Resultado_Parametro"));
                segumActivid.setDescripcionAccion(Dat.getString("Descripcion_Actividad"));
                segumActivid.setPioridadAccion(Dat.getString("Prioridad_Actividad"));
                segumActivid.setFecha_Max_ejecuc(Dat.getString("Fecha_Limite"));
                // The remaining-time text goes into maximoTiempoAccion, and the raw Fecha_Limite
                // goes into Fecha_Max_ejecuc.
                segumActivid.setMaximoTiempoAccion(Dat.getString("Tiempo_Restante"));
                segumActivid.setEstadoTiempoTanscurrAcc(Dat.getString("Estado_Tiempos"));
                segumActivid.setEstadoTiempoPorCulminarAct(Dat.getString("Por_culminar"));
                CargaActividades.add(segumActivid);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + getClass() + ".consultaActividadesPorAnalista()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaActividades;
    }

    /**
     * Reminder ('R') counterpart of consultaActividadesPorAnalista, using the same filters and
     * computed columns but filling the Recordat fields.
     */
    public ArrayList consultaRecordatoriosPorAnalista(int codEmpleado, int CodSeguim) {
        ArrayList<LogSeguimiento> CargaRecordat = new ArrayList();
        LogSeguimiento segumRecorda = null;

        try {

            Senten = "select A.Cod_Actividad,A.TipoPerson,P.Resultado_Parametro,"
                    + "\n"
                    + "A.Descripcion_Actividad,A.Prioridad_Actividad,A.Fecha_Limite,"
                    + "\n"
                    + "concat(EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())),' dia(s) ',"
                    + "\n"
                    + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())),' hora(s) ',"
                    + "\n"
                    + "EXTRACT(minute FROM TIMEDIFF(A.Fecha_Limite,now())),' minutos(s) ') as Tiempo_Restante,"
                    + "\n"
                    + "if (A.Fecha_Limite < now(),'Atrasado','No atrasado')  as Estado_Tiempos,"
                    + "\n"
                    + " if (EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())) = 0 and "
                    + "\n"
                    + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())) < 2 and A.Fecha_Limite > now() and A.Estado_Actividad = 'P','Si','No') as Por_culminar "
                    + "\n"
                    + " from Actividad A"
                    + "\n"
                    + "left join Parametro P on P.Cod_Parametro = A.Asunto_Actividad"
                    + "\n"
                    + "left join Seguimiento_Actividad SA on SA.FK_Cod_Actividad = A.Cod_Actividad"
                    + "\n"
                    + "where A.TipoActividad = 'R' and A.TipoProceso='Interna' and A.Cod_PersonAsignada=" + codEmpleado + " and SA.FK_Cod_Seguimiento=" + CodSeguim + ""
                    + " and A.Estado_Actividad='P';";

            Dat = Conexion_2.ConsulSQL(Senten);

            while (Dat.next()) {
                segumRecorda = new LogSeguimiento();
                segumRecorda.setCodRecordat(Dat.getInt("Cod_Actividad"));
                segumRecorda.setTipoPersona(Dat.getString("TipoPerson"));
                segumRecorda.setNombreRecorda(Dat.getString("Resultado_Parametro"));
                segumRecorda.setDescripRecordat(Dat.getString("Descripcion_Actividad"));
                segumRecorda.setPioridadRecordat(Dat.getString("Prioridad_Actividad"));
                segumRecorda.setEstadoTiempoTanscurrRecord(Dat.getString("Estado_Tiempos"));
                segumRecorda.setFecha_Max_ejecuc(Dat.getString("Fecha_Limite"));
                segumRecorda.setMaximoReqRecordat(Dat.getString("Tiempo_Restante"));
                segumRecorda.setEstadoTiempoPorCulminarRecor(Dat.getString("Por_culminar"));
                // The subject name is also copied into NombreAccion, so reading the action name
                // works for reminder rows too.
                segumRecorda.setNombreAccion(Dat.getString("Resultado_Parametro"));
                CargaRecordat.add(segumRecorda);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + getClass() + ".consultaRecordatoriosPorAnalista()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRecordat;
    }

    /**
     * Lists the 'T' items that codEmpleado registered (through Cod_EmpRegis), not the items
     * assigned to them, for one follow-up and in any status. proceso 1 reads internal items and
     * names the assignee from Empleados; proceso 2 reads external items.
     */
    public ArrayList consultaActividadesAsignadasAnalista(int proceso, int codEmpleado, int CodSeguim) {

        ArrayList<LogSeguimiento> CargaActividades = new ArrayList();
        LogSeguimiento segumActivid = null;

        try {
            if (proceso == 1) {
                Senten = "select A.Cod_Actividad,A.TipoPerson,P.Resultado_Parametro,"
                        + "\n"
                        + "A.Descripcion_Actividad,A.Prioridad_Actividad,A.Fecha_Limite,"
                        + "\n"
                        + "if (A.Fecha_Solucion is null,'No completado',A.Fecha_Solucion) as Fecha_Solucion,"
                        + "\n"
                        + "concat(EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())),' dia(s) ',"
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())),' hora(s) ',"
                        + "\n"
                        + "EXTRACT(minute FROM TIMEDIFF(A.Fecha_Limite,now())),' minutos(s) ') as Tiempo_Restante,"
                        + "\n"
                        + "concat(Em.Nombre_Empleados,' ',Em.Apellido_Empleados) as AsignadoA,A.Estado_Actividad,"
                        + "\n"
                        + "if (A.Fecha_Limite < now(),'Atrasado','No atrasado')  as Estado_Tiempos,"
                        + "\n"
                        + " if (EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())) = 0 and "
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())) < 2 and A.Fecha_Limite > now() and A.Estado_Actividad = 'P','Si','No') as Por_culminar "
                        + "\n"
                        + " from Actividad A"
                        + "\n"
                        + "left join Parametro P on P.Cod_Parametro = A.Asunto_Actividad"
                        + "\n"
                        + "left join Seguimiento_Actividad SA on SA.FK_Cod_Actividad = A.Cod_Actividad"
                        + "\n"
                        + "left join Empleados Em on Em.Cod_Empleados = A.Cod_PersonAsignada"
                        + "\n"
                        + "where A.TipoActividad = 'T' and A.TipoProceso='Interna' and A.Cod_EmpRegis=" + codEmpleado + " and SA.FK_Cod_Seguimiento=" + CodSeguim + ";";
            } else if (proceso == 2) {
                // For external items, Cod_PersonAsignada is joined to Cliente, Asesor and Perito
                // all at once, and TipoPerson decides which name is used. Cliente gives
                // Nombre_Cliente, Entidad gives the entity name and the office of the Asesor's
                // Sucursal, Avaluador gives the Perito's full name, and anything else gives '--'.
                Senten = "select A.Cod_Actividad,A.TipoPerson,P.Resultado_Parametro,"
                        + "\n"
                        + "A.Descripcion_Actividad,A.Prioridad_Actividad,A.Fecha_Limite,"
                        + "\n"
                        + "if (A.Fecha_Solucion is null,'No completado',A.Fecha_Solucion) as Fecha_Solucion,"
                        + "\n"
                        + "concat(EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())),' dia(s) ',"
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())),' hora(s) ',"
                        + "\n"
                        + "EXTRACT(minute FROM TIMEDIFF(A.Fecha_Limite,now())),' minutos(s) ') as Tiempo_Restante,"
                        + "\n"
                        + "A.Estado_Actividad, "
                        + "\n"
                        + "if (A.Fecha_Limite < now(),'Atrasado','No atrasado')  as Estado_Tiempos,"
                        + "\n"
                        + "if (EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())) = 0 and"
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())) < 2 and A.Fecha_Limite > now() and A.Estado_Actividad = 'P' ,'Si','No')"
                        + "\n"
                        + "as Por_culminar,"
                        + "\n"
                        + " case "
                        + "\n"
                        + "        when A.TipoPerson='Cliente' then Cli.Nombre_Cliente"
                        + "\n"
                        + "        when A.TipoPerson='Entidad' then concat(Enti.Nombre_Entidad,' - ', Sucur.Nombre_Oficina)"
                        + "\n"
                        + "        when A.TipoPerson='Avaluador' then concat(Per.Nombre_Perito,' ',Per.Apellido_Perito)          "
                        + "\n"
                        + "        else '--'"
                        + "\n"
                        + "        END as AsignadoA"
                        + "\n"
                        + "from Actividad A"
                        + "\n"
                        + "left join Parametro P on P.Cod_Parametro = A.Asunto_Actividad"
                        + "\n"
                        + "left join Seguimiento_Actividad SA on SA.FK_Cod_Actividad = A.Cod_Actividad"
                        + "\n"
                        + "left join Cliente Cli on Cli.Cod_Cliente = A.Cod_PersonAsignada"
                        + "\n"
                        + "left join Asesor Ase on Ase.Cod_Asesor = A.Cod_PersonAsignada"
                        + "\n"
                        + "left join Sucursal Sucur on Sucur.Cod_Sucursal = Ase.FK_Cod_Sucursal"
                        + "\n"
                        + "left join Entidad Enti on Enti.Cod_Entidad = Sucur.FK_Cod_Entidad"
                        + "\n"
                        + "left join Perito Per on Per.Cod_Perito = A.Cod_PersonAsignada"
                        + "\n"
                        + "where A.TipoActividad = 'T' and A.TipoProceso='Externa' and A.Cod_EmpRegis=" + codEmpleado + " and SA.FK_Cod_Seguimiento=" + CodSeguim + ";";
            }

            // Both branches return the same column names, so one mapping loop serves either of
            // them.
            Dat = Conexion_2.ConsulSQL(Senten);

            while (Dat.next()) {

                segumActivid = new LogSeguimiento();
                segumActivid.setCodAccion(Dat.getInt("Cod_Actividad"));
                segumActivid.setTipoPersona(Dat.getString("TipoPerson"));
                segumActivid.setNombreAccion(Dat.getString("Resultado_Parametro"));
                segumActivid.setDescripcionAccion(Dat.getString("Descripcion_Actividad"));
                segumActivid.setPioridadAccion(Dat.getString("Prioridad_Actividad"));
                segumActivid.setEstadoTiempoTanscurrAcc(Dat.getString("Estado_Tiempos"));
                segumActivid.setEstadoTiempoPorCulminarAct(Dat.getString("Por_culminar"));
                segumActivid.setFecha_Max_ejecuc(Dat.getString("Fecha_Limite"));
                segumActivid.setFecha_solucionActivORecor(Dat.getString("Fecha_Solucion"));
                // 'P' keeps the remaining-time text, and 'C' replaces it with "Completado". Any
                // other code leaves EstadoAccion and maximoTiempoAccion null.
                switch (Dat.getString("Estado_Actividad")) {
                    case "P":
                        segumActivid.setEstadoAccion("Pendiente por realizar");
                        segumActivid.setMaximoTiempoAccion(Dat.getString("Tiempo_Restante"));
                        break;
                    case "C":
                        segumActivid.setEstadoAccion("Completado");
                        segumActivid.setMaximoTiempoAccion("Completado");
                        break;
                }

                // AsignadoA comes from Empleados when proceso is 1 and from the CASE expression
                // when proceso is 2.
                segumActivid.setPersonaAsignarInternOExt(Dat.getString("AsignadoA"));
                CargaActividades.add(segumActivid);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + getClass() + ".consultaActividadesAsignadasAnalista()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaActividades;
    }

    /**
     * Reminder ('R') counterpart of consultaActividadesAsignadasAnalista, with the same proceso
     * meaning, joins and status mapping, but filling the Recordat fields.
     */
    public ArrayList consultaRecordatoriosAsignadosAnalista(int proceso, int codEmpleado, int CodSeguim) {

        ArrayList<LogSeguimiento> CargaRecordat = new ArrayList();
        LogSeguimiento segumRecorda = null;

        try {

            if (proceso == 1) {
                Senten = " select A.Cod_Actividad,A.TipoPerson,P.Resultado_Parametro,"
                        + "\n"
                        + "A.Descripcion_Actividad,A.Prioridad_Actividad,A.Fecha_Limite,"
                        + "\n"
                        + "if (A.Fecha_Solucion is null,'No completado',A.Fecha_Solucion) as Fecha_Solucion,"
                        + "\n"
                        + "concat(EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())),' dia(s) ',"
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())),' hora(s) ',"
                        + "\n"
                        + "EXTRACT(minute FROM TIMEDIFF(A.Fecha_Limite,now())),' minutos(s) ') as Tiempo_Restante,"
                        + "\n"
                        + "concat(Em.Nombre_Empleados,' ',Em.Apellido_Empleados) as AsignadoA,A.Estado_Actividad, "
                        + "\n"
                        + "if (A.Fecha_Limite < now(),'Atrasado','No atrasado')  as Estado_Tiempos,"
                        + "\n"
                        + " if (EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())) = 0 and "
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())) < 2 and A.Fecha_Limite > now() and A.Estado_Actividad = 'P','Si','No') as Por_culminar "
                        + "\n"
                        + " from Actividad A"
                        + "\n"
                        + "left join Parametro P on P.Cod_Parametro = A.Asunto_Actividad"
                        + "\n"
                        + "left join Seguimiento_Actividad SA on SA.FK_Cod_Actividad = A.Cod_Actividad"
                        + "\n"
                        + "left join Empleados Em on Em.Cod_Empleados = A.Cod_PersonAsignada"
                        + "\n"
                        + "where A.TipoActividad = 'R' and A.TipoProceso='Interna' and A.Cod_EmpRegis=" + codEmpleado + " and SA.FK_Cod_Seguimiento=" + CodSeguim + ";";
            } else if (proceso == 2) {
                Senten = "select A.Cod_Actividad,A.TipoPerson,P.Resultado_Parametro,"
                        + "\n"
                        + "A.Descripcion_Actividad,A.Prioridad_Actividad,A.Fecha_Limite,"
                        + "\n"
                        + "if (A.Fecha_Solucion is null,'No completado',A.Fecha_Solucion) as Fecha_Solucion,"
                        + "\n"
                        + "concat(EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())),' dia(s) ',"
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())),' hora(s) ',"
                        + "\n"
                        + "EXTRACT(minute FROM TIMEDIFF(A.Fecha_Limite,now())),' minutos(s) ') as Tiempo_Restante,"
                        + "\n"
                        + "A.Estado_Actividad, "
                        + "\n"
                        + "if (A.Fecha_Limite < now(),'Atrasado','No atrasado')  as Estado_Tiempos,"
                        + "\n"
                        + "if (EXTRACT(day FROM TIMEDIFF(A.Fecha_Limite,now())) = 0 and"
                        + "\n"
                        + "EXTRACT(hour FROM TIMEDIFF(A.Fecha_Limite,now())) < 2 and A.Fecha_Limite > now() and A.Estado_Actividad = 'P' ,'Si','No')"
                        + "\n"
                        + "as Por_culminar,"
                        + "\n"
                        + " case "
                        + "\n"
                        + "        when A.TipoPerson='Cliente' then Cli.Nombre_Cliente"
                        + "\n"
                        + "        when A.TipoPerson='Entidad' then concat(Enti.Nombre_Entidad,' - ', Sucur.Nombre_Oficina)"
                        + "\n"
                        + "        when A.TipoPerson='Avaluador' then concat(Per.Nombre_Perito,' ',Per.Apellido_Perito)          "
                        + "\n"
                        + "        else '--'"
                        + "\n"
                        + "        END as AsignadoA"
                        + "\n"
                        + "from Actividad A"
                        + "\n"
                        + "left join Parametro P on P.Cod_Parametro = A.Asunto_Actividad"
                        + "\n"
                        + "left join Seguimiento_Actividad SA on SA.FK_Cod_Actividad = A.Cod_Actividad"
                        + "\n"
                        + "left join Cliente Cli on Cli.Cod_Cliente = A.Cod_PersonAsignada"
                        + "\n"
                        + "left join Asesor Ase on Ase.Cod_Asesor = A.Cod_PersonAsignada"
                        + "\n"
                        + "left join Sucursal Sucur on Sucur.Cod_Sucursal = Ase.FK_Cod_Sucursal"
                        + "\n"
                        + "left join Entidad Enti on Enti.Cod_Entidad = Sucur.FK_Cod_Entidad"
                        + "\n"
                        + "left join Perito Per on Per.Cod_Perito = A.Cod_PersonAsignada"
                        + "\n"
                        + "where A.TipoActividad = 'R' and A.TipoProceso='Externa' and A.Cod_EmpRegis=" + codEmpleado + " and SA.FK_Cod_Seguimiento=" + CodSeguim + ";";
            }

            Dat = Conexion_2.ConsulSQL(Senten);

            while (Dat.next()) {
                segumRecorda = new LogSeguimiento();
                // Cod_Actividad goes into CodRecordat, the value ModifcActividadORecordat sends
                // when proceso is 2.
                segumRecorda.setCodRecordat(Dat.getInt("Cod_Actividad"));
                segumRecorda.setTipoPersona(Dat.getString("TipoPerson"));
                segumRecorda.setNombreRecorda(Dat.getString("Resultado_Parametro"));
                segumRecorda.setDescripRecordat(Dat.getString("Descripcion_Actividad"));
                segumRecorda.setPioridadRecordat(Dat.getString("Prioridad_Actividad"));
                segumRecorda.setEstadoTiempoTanscurrRecord(Dat.getString("Estado_Tiempos"));
                segumRecorda.setEstadoTiempoPorCulminarRecor(Dat.getString("Por_culminar"));
                segumRecorda.setFecha_Max_ejecuc(Dat.getString("Fecha_Limite"));
                segumRecorda.setFecha_solucionActivORecor(Dat.getString("Fecha_Solucion"));
                switch (Dat.getString("Estado_Actividad")) {
                    case "P":
                        segumRecorda.setEstadoRecord("Pendiente por realizar");
                        segumRecorda.setMaximoReqRecordat(Dat.getString("Tiempo_Restante"));
                        break;
                    case "C":
                        segumRecorda.setEstadoRecord("Completado");
                        segumRecorda.setMaximoReqRecordat("Completado");
                        break;
                }

                segumRecorda.setPersonaAsignarInternOExt(Dat.getString("AsignadoA"));
                CargaRecordat.add(segumRecorda);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + getClass() + ".consultaRecordatoriosAsignadosAnalista()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRecordat;
    }

    public int consultaNumerosSeguim(int codEmpleado) {
        int valor = 0;
        try {

            Senten = " Select count(*) as TotalSeguimientoAsignadosEmpleado from Seguimiento_Empleados SE "
                    + "\n"
                    + "left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados"
                    + "\n"
                    + "left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento "
                    + "\n"
                    + "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento"
                    + "\n"
                    + "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo  "
                    + "\n"
                    + "left join Empleados E1 on  A.FK_Cod_Empleados=E1.Cod_Empleados "
                    + "\n"
                    + "where  SE.FK_Cod_Empleados = " + codEmpleado + " and SE.Tipo_Proceso in ('S') and A.Estado_Avaluo in ('P','I','D') and "
                    + "\n"
                    + "SE.Estado_AsignaA=1 ;";

            Dat = Conexion_2.ConsulSQL(Senten);

            // count(*) yields one row even when nothing matches, so this branch normally reads it.
            // The method returns 0 both when there are no assignments and after an SQLException.
            if (Dat.next()) {
                valor = Dat.getInt("TotalSeguimientoAsignadosEmpleado");
            }

        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }
}
