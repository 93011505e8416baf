/*
 * Serves as both the row object and the data-access code for the report delivery and review stage
 * of appraisals. Several overloaded constructors each build one row shape, and the query methods
 * create new instances from result rows. Many list queries first read the employee's active
 * product-entity permissions, then run one SELECT or stored procedure per code, or a single SELECT
 * with those codes as an IN list, and merge the rows. The write methods read appraisal number,
 * property number, values and reviewers from the current instance, so callers set those fields
 * through the setters before calling. All SQL goes through static Conexion_2 helpers, and the
 * statement text and the last ResultSet are kept in instance fields that each call on the same
 * instance reassigns.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance carries one row of appraisal, review, checklist, analyst or zone data, depending
 * on which constructor built it; the database calls below are all made as static calls on
 * Conexion_2.
 */
public class LogEntregaYRevision extends Conexion_2{

    /**
     * Leaves every record field at its default (0 or null). ConsultaListCheck uses this
     * constructor and then fills the row through setters, and callers of the write methods can
     * build the instance the same way before setting the values those methods send.
     */
    public LogEntregaYRevision() {
    }

    /**
     * Holds the statement text built by the most recent call. Some methods use it for the
     * permissions lookup and then again for the main query; this works because the first ResultSet
     * is already obtained before the string is replaced.
     */
    String Senten = "";
    /**
     * Second statement buffer. ConsultRevisionGene, ConsulPendientesRevision and
     * ConsultasActiviYRecordat keep the permissions SELECT in Senten and build the per-product
     * statement here while they walk the permissions result.
     */
    String Sente = "";
    /**
     * Two ResultSet slots let a method iterate an outer result, usually Tab, while it runs an
     * inner query into Dat; reusing one slot inside the loop would replace the result being
     * walked. Methods that return a ResultSet hand back one of these fields, and the next query on
     * this instance reassigns that field.
     */
    ResultSet Tab = null, Dat = null;

    //Variables generales
    private int CodAvaluo, CodSeguimiento, CodNBien;
    /**
     * The record fields serve two roles: the query constructors fill them from result columns, and
     * the write methods (InsertInfEntreg, InserZonCons, InsertPropietario, InserDevolucion, the
     * checklist and value updates) read them as statement arguments.
     */
    private String EstadoAva, ProducEntidAva, UbicacionAva, DireccAva;
    private String TipoAva;
    private int CodPerito;
    private String NumDocPerito, NombreCPerito, FechaAsigPer;
    private String Clientes, Entidades;
    private int TotalAvaluosPenInf, TotalAvaluosPenImpe, ToalAvaluXPaquet;
    private String FechaRadica, FechaCita, FechaEntrega;
    private String ValorPerito, EmpSeguimiento;
    private int CodRevision;
    private String TipoRevision, RevisorAsignado, EstadoAsignado;
    private String FechaAsignacionRev;
    /**
     * ObservaRevision is the observation that InsertInfEntreg and InsertInfEntregModific send;
     * InsertInfEntregTemp sends Observacion instead, so the two are set separately.
     */
    private String FechaCreacion, ObservaRevision, FechaSolucion, FechaRevJuridi, FechaRevTecnic;

    /**
     * Appraisal commercial value kept as text; InsertInfEntregTemp with Tip 2 writes it into
     * Seguimiento.ValorAvaluo.
     */
    private String ValorComercAvaluo;
    /**
     * Review-type code set by the 20-argument constructor: ConsultRevisionGene always passes 3,
     * ConsulPendientesRevision passes its own TipRev, and ConsultAvaluosDevuel passes 0.
     */
    private int TipoRev;
    /**
     * Free-text observation: list queries fill it from their Observacion column, and
     * InsertInfEntregTemp with Tip 1 inserts it upper-cased.
     */
    private String Observacion;

    /**
     * Elapsed times since delivery, filing and the visit or appointment, stored exactly as the
     * text the queries and procedures return.
     */
    private String TiempoTranscurridoRad, TiempoTranscurridoEnt, TiempoTranscurridoVisCit;

    /**
     * Reviewers passed to SP_EntregaRevision by InsertInfEntreg; no constructor sets them, so only
     * the setters fill them.
     */
    private String RevisorJuridico, RevisorTecnico;

    /**
     * Employee code filled from analyst queries by the four-argument constructor;
     * InserCambioAnalist sends it as the third procedure argument, after the option and the
     * appraisal code.
     */
    private int CodEmpl;
    private String NomEmp;
    /**
     * Workload counts per employee, taken from the TotalHoy or Hoy column and the Total column of
     * ConsulAnalistas and ConsultTotalAvaluXAnalist.
     */
    private int TotalHoy, Total;

    /**
     * Checklist state: the item's own parameter code when ListaRevision has a row for it on this
     * appraisal, otherwise 0 (see ConsultaListCheck).
     */
    private int Check;
    private String PreguntaCheck;
    /**
     * Parameter code that identifies the checklist question whose text is in PreguntaCheck.
     */
    private int NumCheck;

    private String AnalistEntrega, AnalistJuridico, AnalistTecnico;

    private int NumberZona;
    /**
     * Matricula, CodArea, AreaConst, ValorConst and CodZona are the zone values InserZonCons sends
     * to SP_Matricula, so these fields are set before that call.
     */
    private String Matricula, AreaConst, ValorConst;
    private int CodZona;
    private String NomZona;

    private int CodMedic;
    private String NomMedic;
    private int CodArea;
    private String SubTotArea;

    /**
     * Counts of pending internal activities of type 'T' and 'R' that are assigned to the employee
     * for this follow-up, filled from ConsultasActiviYRecordat.
     */
    private int NActividades, NRecordatorios;

    public int getCodAvaluo() {
        return CodAvaluo;
    }

    public void setCodAvaluo(int CodAvaluo) {
        this.CodAvaluo = CodAvaluo;
    }

    public int getCodSeguimiento() {
        return CodSeguimiento;
    }

    public void setCodSeguimiento(int CodSeguimiento) {
        this.CodSeguimiento = CodSeguimiento;
    }

    public int getCodNBien() {
        return CodNBien;
    }

    public void setCodNBien(int CodNBien) {
        this.CodNBien = CodNBien;
    }

    public String getEstadoAva() {
        return EstadoAva;
    }

    public void setEstadoAva(String EstadoAva) {
        this.EstadoAva = EstadoAva;
    }

    public String getProducEntidAva() {
        return ProducEntidAva;
    }

    public void setProducEntidAva(String ProducEntidAva) {
        this.ProducEntidAva = ProducEntidAva;
    }

    public String getUbicacionAva() {
        return UbicacionAva;
    }

    public void setUbicacionAva(String UbicacionAva) {
        this.UbicacionAva = UbicacionAva;
    }

    public String getDireccAva() {
        return DireccAva;
    }

    public void setDireccAva(String DireccAva) {
        this.DireccAva = DireccAva;
    }

    public String getTipoAva() {
        return TipoAva;
    }

    public void setTipoAva(String TipoAva) {
        this.TipoAva = TipoAva;
    }

    public int getCodPerito() {
        return CodPerito;
    }

    public void setCodPerito(int CodPerito) {
        this.CodPerito = CodPerito;
    }

    public String getNumDocPerito() {
        return NumDocPerito;
    }

    public void setNumDocPerito(String NumDocPerito) {
        this.NumDocPerito = NumDocPerito;
    }

    public String getNombreCPerito() {
        return NombreCPerito;
    }

    public void setNombreCPerito(String NombreCPerito) {
        this.NombreCPerito = NombreCPerito;
    }

    public String getFechaAsigPer() {
        return FechaAsigPer;
    }

    public void setFechaAsigPer(String FechaAsigPer) {
        this.FechaAsigPer = FechaAsigPer;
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

    public int getTotalAvaluosPenInf() {
        return TotalAvaluosPenInf;
    }

    public void setTotalAvaluosPenInf(int TotalAvaluosPenInf) {
        this.TotalAvaluosPenInf = TotalAvaluosPenInf;
    }

    public int getTotalAvaluosPenImpe() {
        return TotalAvaluosPenImpe;
    }

    public void setTotalAvaluosPenImpe(int TotalAvaluosPenImpe) {
        this.TotalAvaluosPenImpe = TotalAvaluosPenImpe;
    }

    public int getToalAvaluXPaquet() {
        return ToalAvaluXPaquet;
    }

    public void setToalAvaluXPaquet(int ToalAvaluXPaquet) {
        this.ToalAvaluXPaquet = ToalAvaluXPaquet;
    }

    public String getFechaRadica() {
        return FechaRadica;
    }

    public void setFechaRadica(String FechaRadica) {
        this.FechaRadica = FechaRadica;
    }

    public String getFechaCita() {
        return FechaCita;
    }

    public void setFechaCita(String FechaCita) {
        this.FechaCita = FechaCita;
    }

    public String getFechaEntrega() {
        return FechaEntrega;
    }

    public void setFechaEntrega(String FechaEntrega) {
        this.FechaEntrega = FechaEntrega;
    }

    public String getValorPerito() {
        return ValorPerito;
    }

    public void setValorPerito(String ValorPerito) {
        this.ValorPerito = ValorPerito;
    }

    public String getEmpSeguimiento() {
        return EmpSeguimiento;
    }

    public void setEmpSeguimiento(String EmpSeguimiento) {
        this.EmpSeguimiento = EmpSeguimiento;
    }

    public int getCodRevision() {
        return CodRevision;
    }

    public void setCodRevision(int CodRevision) {
        this.CodRevision = CodRevision;
    }

    public String getTipoRevision() {
        return TipoRevision;
    }

    public void setTipoRevision(String TipoRevision) {
        this.TipoRevision = TipoRevision;
    }

    public String getRevisorAsignado() {
        return RevisorAsignado;
    }

    public void setRevisorAsignado(String RevisorAsignado) {
        this.RevisorAsignado = RevisorAsignado;
    }

    public String getEstadoAsignado() {
        return EstadoAsignado;
    }

    public void setEstadoAsignado(String EstadoAsignado) {
        this.EstadoAsignado = EstadoAsignado;
    }

    public String getFechaAsignacionRev() {
        return FechaAsignacionRev;
    }

    public void setFechaAsignacionRev(String FechaAsignacionRev) {
        this.FechaAsignacionRev = FechaAsignacionRev;
    }

    public String getFechaCreacion() {
        return FechaCreacion;
    }

    public void setFechaCreacion(String FechaCreacion) {
        this.FechaCreacion = FechaCreacion;
    }

    public String getObservaRevision() {
        return ObservaRevision;
    }

    public void setObservaRevision(String ObservaRevision) {
        this.ObservaRevision = ObservaRevision;
    }

    public String getFechaSolucion() {
        return FechaSolucion;
    }

    public void setFechaSolucion(String FechaSolucion) {
        this.FechaSolucion = FechaSolucion;
    }

    public String getFechaRevJuridi() {
        return FechaRevJuridi;
    }

    public void setFechaRevJuridi(String FechaRevJuridi) {
        this.FechaRevJuridi = FechaRevJuridi;
    }

    public String getFechaRevTecnic() {
        return FechaRevTecnic;
    }

    public void setFechaRevTecnic(String FechaRevTecnic) {
        this.FechaRevTecnic = FechaRevTecnic;
    }

    public String getValorComercAvaluo() {
        return ValorComercAvaluo;
    }

    public void setValorComercAvaluo(String ValorComercAvaluo) {
        this.ValorComercAvaluo = ValorComercAvaluo;
    }

    public int getTipoRev() {
        return TipoRev;
    }

    public void setTipoRev(int TipoRev) {
        this.TipoRev = TipoRev;
    }

    public String getObservacion() {
        return Observacion;
    }

    public void setObservacion(String Observacion) {
        this.Observacion = Observacion;
    }

    public String getTiempoTranscurridoRad() {
        return TiempoTranscurridoRad;
    }

    public void setTiempoTranscurridoRad(String TiempoTranscurridoRad) {
        this.TiempoTranscurridoRad = TiempoTranscurridoRad;
    }

    public String getTiempoTranscurridoEnt() {
        return TiempoTranscurridoEnt;
    }

    public void setTiempoTranscurridoEnt(String TiempoTranscurridoEnt) {
        this.TiempoTranscurridoEnt = TiempoTranscurridoEnt;
    }

    public String getTiempoTranscurridoVisCit() {
        return TiempoTranscurridoVisCit;
    }

    public void setTiempoTranscurridoVisCit(String TiempoTranscurridoVisCit) {
        this.TiempoTranscurridoVisCit = TiempoTranscurridoVisCit;
    }

    public String getRevisorJuridico() {
        return RevisorJuridico;
    }

    public void setRevisorJuridico(String RevisorJuridico) {
        this.RevisorJuridico = RevisorJuridico;
    }

    public String getRevisorTecnico() {
        return RevisorTecnico;
    }

    public void setRevisorTecnico(String RevisorTecnico) {
        this.RevisorTecnico = RevisorTecnico;
    }

    public int getCodEmpl() {
        return CodEmpl;
    }

    public void setCodEmpl(int CodEmpl) {
        this.CodEmpl = CodEmpl;
    }

    public String getNomEmp() {
        return NomEmp;
    }

    public void setNomEmp(String NomEmp) {
        this.NomEmp = NomEmp;
    }

    public int getTotalHoy() {
        return TotalHoy;
    }

    public void setTotalHoy(int TotalHoy) {
        this.TotalHoy = TotalHoy;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int Total) {
        this.Total = Total;
    }

    public int getCheck() {
        return Check;
    }

    public void setCheck(int Check) {
        this.Check = Check;
    }

    public String getPreguntaCheck() {
        return PreguntaCheck;
    }

    public void setPreguntaCheck(String PreguntaCheck) {
        this.PreguntaCheck = PreguntaCheck;
    }

    public int getNumCheck() {
        return NumCheck;
    }

    public void setNumCheck(int NumCheck) {
        this.NumCheck = NumCheck;
    }

    public String getAnalistEntrega() {
        return AnalistEntrega;
    }

    public void setAnalistEntrega(String AnalistEntrega) {
        this.AnalistEntrega = AnalistEntrega;
    }

    public String getAnalistJuridico() {
        return AnalistJuridico;
    }

    public void setAnalistJuridico(String AnalistJuridico) {
        this.AnalistJuridico = AnalistJuridico;
    }

    public String getAnalistTecnico() {
        return AnalistTecnico;
    }

    public void setAnalistTecnico(String AnalistTecnico) {
        this.AnalistTecnico = AnalistTecnico;
    }

    public int getNumberZona() {
        return NumberZona;
    }

    public void setNumberZona(int NumberZona) {
        this.NumberZona = NumberZona;
    }

    public String getMatricula() {
        return Matricula;
    }

    public void setMatricula(String Matricula) {
        this.Matricula = Matricula;
    }

    public String getAreaConst() {
        return AreaConst;
    }

    public void setAreaConst(String AreaConst) {
        this.AreaConst = AreaConst;
    }

    public String getValorConst() {
        return ValorConst;
    }

    public void setValorConst(String ValorConst) {
        this.ValorConst = ValorConst;
    }

    public int getCodZona() {
        return CodZona;
    }

    public void setCodZona(int CodZona) {
        this.CodZona = CodZona;
    }

    public String getNomZona() {
        return NomZona;
    }

    public void setNomZona(String NomZona) {
        this.NomZona = NomZona;
    }

    public int getCodMedic() {
        return CodMedic;
    }

    public void setCodMedic(int CodMedic) {
        this.CodMedic = CodMedic;
    }

    public String getNomMedic() {
        return NomMedic;
    }

    public void setNomMedic(String NomMedic) {
        this.NomMedic = NomMedic;
    }

    public int getCodArea() {
        return CodArea;
    }

    public void setCodArea(int CodArea) {
        this.CodArea = CodArea;
    }

    public String getSubTotArea() {
        return SubTotArea;
    }

    public void setSubTotArea(String SubTotArea) {
        this.SubTotArea = SubTotArea;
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

    //Constructor
    public LogEntregaYRevision(int CodPer, String NumDocPer, String NomPer, int TotalAva, int AvaImp, int TotPaq) {
        // Builds one appraiser row for ConsulPendientesInformeEntregPerito: document number, full
        // name and the three pending counts.
        this.CodPerito = CodPer;
        this.NumDocPerito = NumDocPer;
        this.NombreCPerito = NomPer;
        // The counters start at 0 on a new instance, so each += stores exactly the value passed;
        // for example TotalAva 5, AvaImp 2 and TotPaq 1 give 5, 2 and 1.
        this.TotalAvaluosPenInf += TotalAva;
        this.TotalAvaluosPenImpe += AvaImp;
        this.ToalAvaluXPaquet += TotPaq;
    }
      //Constructor
    
    public LogEntregaYRevision(int CodAva, int NBien, int NumSeg, String ProEnt, String Dir, String Ubica, String FecAsigPer, String Est, String TipAva, String clientes, String entidades, String TiemTransEnt,String TiemTransRad, String TiemTransVisCita){
        // Row shape for ConsultAvaluosPerito. The arguments put the property number (NBien) before
        // the follow-up code (NumSeg), so swapping them at a call site would silently mix the two
        // numbers up.
        this.CodAvaluo = CodAva;
        this.CodSeguimiento = NumSeg;
        this.CodNBien = NBien;
        this.ProducEntidAva = ProEnt;
        // Dir goes to DireccAva and Ubica to UbicacionAva; ConsultAvaluosPerito passes its
        // 'UbiAva' column as Dir and its 'Ubicacion' column as Ubica.
        this.DireccAva = Dir;
        this.UbicacionAva = Ubica;
        this.FechaAsigPer = FecAsigPer;
        
        this.TiempoTranscurridoEnt = TiemTransEnt;
        this.TiempoTranscurridoRad = TiemTransRad;
        this.TiempoTranscurridoVisCit = TiemTransVisCita;
        
        this.EstadoAva = Est;
        this.TipoAva = TipAva;
        
        this.Clientes = clientes;
        this.Entidades = entidades;
        
    }

    /**
     * Row shape shared by ConsultRevisionGene, ConsulPendientesRevision and ConsultAvaluosDevuel.
     * Perit goes to NombreCPerito, EmpSeg to EmpSeguimiento, FechaRevis to FechaEntrega and
     * TipRevi to TipoRev.
     */
    public LogEntregaYRevision(int CodAva, int NBien, int NumSeg, String ProEnt, String Ubica,String dirAval, String Est, String TipAva, String Clien, String Entid, String Perit, String EmpSeg, String ValPerit, String ValAval, String Obser, String TiemTransEnt,String TiemTransRad, String TiemTransVisCita, String FechaRevis, int TipRevi) {
        this.CodAvaluo = CodAva;
        this.CodSeguimiento = NumSeg;
        this.CodNBien = NBien;
        this.ProducEntidAva = ProEnt;
        this.UbicacionAva = Ubica;
        this.DireccAva = dirAval;
        this.EstadoAva = Est;
        this.TipoAva = TipAva;
        this.Clientes = Clien;
        this.Entidades = Entid;
        this.NombreCPerito = Perit;
        this.EmpSeguimiento = EmpSeg;
        this.ValorPerito = ValPerit;
        this.ValorComercAvaluo = ValAval;
        this.Observacion = Obser;
        this.TiempoTranscurridoEnt = TiemTransEnt;
        this.TiempoTranscurridoRad = TiemTransRad;
        this.TiempoTranscurridoVisCit = TiemTransVisCita;
        this.FechaEntrega = FechaRevis;
        this.TipoRev = TipRevi;
    }

    /**
     * Employee workload row built by ConsulAnalistas and ConsultTotalAvaluXAnalist: code, full
     * name, today's count and overall count.
     */
    public LogEntregaYRevision(int CodEmp, String NomEmpl, int TotHoy, int Tot) {
        this.CodEmpl = CodEmp;
        this.NomEmp = NomEmpl;
        this.TotalHoy = TotHoy;
        this.Total = Tot;
    }

    /**
     * Checklist row: CodCheck becomes NumCheck, the question text becomes PreguntaCheck and
     * DtlleCheck becomes Check. ConsultaListCheck builds the same shape through setters instead.
     */
    public LogEntregaYRevision(int CodCheck, String PreguntCkeck, int DtlleCheck) {
        this.NumCheck = CodCheck;
        this.PreguntaCheck = PreguntCkeck;
        this.Check = DtlleCheck;
    }

    /**
     * Row shape for ConsultAllAvaluos. Here the follow-up code comes first, then the appraisal
     * code and the property number, which is a different order from the other row constructors.
     */
    public LogEntregaYRevision(int CodS, int CodA, int NBien, String TipAva, String FechEnt, String EstAva, String ProEntAva, String ValAva, String UbicAva, String ValPer, String NomPer, String EmpEnt, String EmpJur, String EmpTec, String FechJur, String FechTec) {
        this.CodSeguimiento = CodS;
        this.CodAvaluo = CodA;
        this.CodNBien = NBien;
        this.TipoAva = TipAva;
        this.FechaEntrega = FechEnt;
        this.EstadoAva = EstAva;
        this.ProducEntidAva = ProEntAva;
        this.ValorComercAvaluo = ValAva;
        this.UbicacionAva = UbicAva;
        this.ValorPerito = ValPer;
        this.NombreCPerito = NomPer;
        // The delivery, legal and technical analyst names and the legal and technical dates come
        // from the AnalistaEntreg, AnalistaJuridic, AnalistaTecnic, FechaJuridica and FechaTecnica
        // columns.
        this.AnalistEntrega = EmpEnt;
        this.AnalistJuridico = EmpJur;
        this.AnalistTecnico = EmpTec;
        this.FechaRevJuridi = FechJur;
        this.FechaRevTecnic = FechTec;

    }

    public LogEntregaYRevision(int CodR, int codBienSeg, int CodSeg, int NActivid, int NRecorda,String valorAvaluador, Date FecS, String FecReg, String FecPreRad, String FecRad,String tiempoTransRegistro, String tiempoTransPreRadi, String tiempoTransRadic, String Radic, String Asigna, String ProEn, String TipAva, String Ubic, String Estad, String Clientes, String Entidades,String fecha_cita,String estadoCitaa, String fechaEntrega,String fechaJuridica,String fechaTecnica,String fechaImpresion,String observaDocumn,String Detalle) {

        // Row shape for ConsultasActiviYRecordat. CodR goes to CodAvaluo, codBienSeg to CodNBien,
        // Asigna to EmpSeguimiento, tiempoTransRadic to TiempoTranscurridoRad and observaDocumn to
        // Observacion.
        this.CodAvaluo = CodR;
        this.CodNBien = codBienSeg;
        this.CodSeguimiento = CodSeg;
        this.NActividades = NActivid;
        this.NRecordatorios = NRecorda;
        this.ValorPerito = valorAvaluador;
        this.FechaRadica = FecRad;
        this.TiempoTranscurridoRad = tiempoTransRadic;
        this.EmpSeguimiento = Asigna;
        this.ProducEntidAva = ProEn;
        this.TipoAva = TipAva;
        this.UbicacionAva = Ubic;
        this.EstadoAva = Estad;
        this.Clientes = Clientes;
        this.Entidades = Entidades;
        this.FechaCita = fecha_cita;
        this.FechaEntrega = fechaEntrega;   
        this.Observacion = observaDocumn;
        
    }

    //Metodo para consultar los informes pendientes de entrega por perito
    public List<LogEntregaYRevision> ConsulPendientesInformeEntregPerito(int CodEmp) {
        // Returns one row per active appraiser with open work. It joins the employee's permitted
        // product-entity codes into an IN list, then runs one SELECT whose subqueries count each
        // appraiser's pending reports inside that list.
        List<LogEntregaYRevision> ListaEntPer = new ArrayList<>();
        int c = 0;
        String Permi = "null";// sin permisos, "in (null)" no trae ningun producto

        try {
            // Grouping by FK_Cod_ProEnt returns each permitted code once, even when several active
            // permission rows grant the same code.
            Senten = "Select P.FK_Cod_ProEnt from Permisos P where P.Estado_Permiso=1 and P.FK_Cod_Empleados=" + CodEmp + " group by P.FK_Cod_ProEnt";

            Dat = Conexion_2.ConsulSQL(Senten);
            // Builds the comma list from the permission rows, and c marks the first row so no
            // leading comma is added. For example, rows 3, 7 and 12 give "3,7,12", which the query
            // inserts as in (3,7,12).
            while (Dat.next()) {
                if (c == 0) {
                    Permi = Dat.getString("FK_Cod_ProEnt");
                    c++;
                } else {
                    Permi = Permi + "," + Dat.getString("FK_Cod_ProEnt");
                }
            }

            // The outer query picks appraisers in state 1 that have an active assignment (state 1)
            // with assignment and letter dates, an appointment with date and confirmation, and no
            // delivery date. The three correlated subqueries then count, for that appraiser and
            // the permitted products, appraisals in P or I, appraisals in I, and package rows. The
            // permission list filters only these counts, so an appraiser whose open work lies
            // outside the employee's products still appears, with zeros.
            Senten = "Select P1.Cod_Perito as CPer,P1.NumDoc_Perito as NumDocP,concat(P1.Nombre_Perito,' ',P1.Apellido_Perito) as NomPer,\n"
                    + "(Select ifnull(count(*),0) from Avaluo A\n"
                    + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                    + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt \n"
                    + "left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo \n"
                    + "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                    + "left join Perito P on P.Cod_Perito=SP.FK_Cod_Perito\n"
                    + "left join Cita Cit on Cit.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                    + "where  A.Estado_Avaluo in ('P','I') and P.Cod_Perito=P1.Cod_Perito  and SP.Fecha_Asignacion \n"
                    + "is not null and SP.Fecha_Carta is not null and S.Fecha_Entrega is null and TPE.FK_CodProEnt in "
                    + "(" + Permi + ") \n"
                    + "and Cit.Fecha_Cita is not null and Cit.Visto_Cita is not null limit 1) as TotAvaluPen,\n"
                    + "(Select ifnull(count(*),0) as TotalI from Avaluo A \n"
                    + "left join  Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                    + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt \n"
                    + "left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo \n"
                    + "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                    + "left join Perito P on P.Cod_Perito=SP.FK_Cod_Perito\n"
                    + "left join Cita Cit on Cit.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                    + "where A.Estado_Avaluo in ('I')   and P.Cod_Perito=P1.Cod_Perito  and SP.Fecha_Asignacion is not null \n"
                    + "and S.Fecha_Entrega is null and SP.Fecha_Carta is not null and TPE.FK_CodProEnt in (" + Permi + ") \n"
                    + "and Cit.Fecha_Cita is not null and Cit.Visto_Cita is not null limit 1) as AvaImp,\n"
                    + "(Select ifnull(count(*),0) as TotalP from Paquete PQ \n"
                    + "left join Paquete_Seguimiento PS on PS.FK_Cod_Paquete=PQ.Cod_Paquete \n"
                    + "left join Seguimiento S on S.Cod_Seguimiento=PS.FK_Cod_Seguimiento\n"
                    + "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                    + "left join Perito P on P.Cod_Perito=SP.FK_Cod_Perito\n"
                    + "left join Avaluo A on A.Cod_Avaluo=S.FK_Cod_Avaluo\n"
                    + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                    + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                    + "left join Cita Cit on Cit.FK_Cod_Seguimiento=S.Cod_Seguimiento  \n"
                    + "where A.Estado_Avaluo in ('P','I')   and SP.Fecha_Asignacion is not null and S.Fecha_Entrega is null  \n"
                    + "and TPE.FK_CodProEnt in (" + Permi + ")  and P.Cod_Perito=P1.Cod_Perito \n"
                    + "and Cit.Fecha_Cita is not null and Cit.Visto_Cita is not null limit 1 ) as TotalPaq\n"
                    + "from Perito P1 left join Seguimiento_Perito SP on SP.FK_Cod_Perito=P1.Cod_Perito \n"
                    + "left join Seguimiento S on S.Cod_Seguimiento=SP.FK_Cod_Seguimiento \n"
                    + "left join Cita Ct on Ct.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                    + "where SP.Fecha_Asignacion is not null and SP.Estado_SeguiPerito in (1) and S.Fecha_Entrega is null  \n"
                    + "and SP.Fecha_Carta is not null and Ct.Fecha_Cita is not null and Ct.Visto_Cita is not null  \n"
                    + "and P1.FK_Cod_Estado=1 group by CPer,NumDocP,NomPer,TotAvaluPen,AvaImp,TotalPaq order by TotAvaluPen desc;";

            // The result is grouped by all six output columns, so each appraiser appears once, and
            // the rows are ordered by TotAvaluPen, highest first.
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {

                ListaEntPer.add(new LogEntregaYRevision(Tab.getInt("CPer"), Tab.getString("NumDocP"), Tab.getString("NomPer"), Tab.getInt("TotAvaluPen"), Tab.getInt("AvaImp"), Tab.getInt("TotalPaq")));
            }
        } catch (SQLException e) {
            // On SQLException the message and SQL state are printed and the rows gathered so far
            // are returned, so a caller sees a failure as a shorter or empty list.
            System.err.println("Error: " + e.getMessage());
            System.err.println("Error: " + e.getSQLState());
        }

        return ListaEntPer;
    }

    //Metodo para consultar los avaluos que entrega el perito
    public List<LogEntregaYRevision> ConsultAvaluosPerito() {
        List<LogEntregaYRevision> ListaPerito = new ArrayList<>();

        // Reads the appraiser from this.CodPerito, so that field is set first, through the setter
        // or the six-argument constructor. Option 4 of SP_ConsultTipoEntreg is called with an
        // empty second argument and the appraiser code third.
        Senten = "call SP_ConsultTipoEntreg(4,''," + this.CodPerito + " )";
        try {
            Dat = Conexion_2.ConsulSQL1(Senten);

            while (Dat.next()) {
                // Each procedure row becomes a 14-argument row, with columns passed in that
                // constructor's order: appraisal code, property number, then follow-up code.
                ListaPerito.add(new LogEntregaYRevision(Dat.getInt("Cod_Avaluo"), Dat.getInt("Numero_Bien_Seguimiento"), Dat.getInt("Cod_Seguimiento"), Dat.getString("ProEnt"), Dat.getString("UbiAva"), Dat.getString("Ubicacion"), Dat.getString("Fecha_Asignacion"), Dat.getString("Estado"), Dat.getString("Nombre_TipAvaluo"), Dat.getString("Cliente"), Dat.getString("Entidad"), Dat.getString("TiempoTrascurridoEnt"), Dat.getString("TiempoTrascurridoRad"), Dat.getString("TiempoTrascurridoVCit")));
            }

        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }

        return ListaPerito;
    }

    //Metodo para la consulta de general de informes
    public List<LogEntregaYRevision> ConsultRevisionGene(int CodEmp) {
        List<LogEntregaYRevision> Lista = new ArrayList<>();

        // Reads the employee's permitted product-entity codes first. Each code then runs option 1
        // of the procedure, and all rows go into one list in the order the permission rows come
        // back.
        Senten = "Select P.FK_Cod_ProEnt as ProEnt from Permisos P where P.Estado_Permiso=1 and P.FK_Cod_Empleados=" + CodEmp + " group by P.FK_Cod_ProEnt";

        Tab = Conexion_2.ConsulSQL1(Senten);

        try {
            while (Tab.next()) {
                Sente = "call SP_ConsultTipoEntreg(1,?,? ) ";
                // Uses the parameterised ConsultSQL overload: the product code read as a string
                // and CodEmp fill the two ? placeholders in order.
                Dat = Conexion_2.ConsultSQL(Sente, Tab.getString("ProEnt"), CodEmp);
                while (Dat.next()) {
                    // The address is passed empty and TipRevi is fixed at 3, so every row from
                    // this general view carries TipoRev 3.
                    Lista.add(new LogEntregaYRevision(Dat.getInt("Cod_Avaluo"), Dat.getInt("NBien"), Dat.getInt("NSeg"), Dat.getString("ProEnt"), Dat.getString("Ubic"), "", Dat.getString("Estado"), Dat.getString("Nombre_TipAvaluo"), Dat.getString("Clientes"), Dat.getString("Entidades"), Dat.getString("Avaluadores"), Dat.getString("EmpSeg"), Dat.getString("ValorPerito"), Dat.getString("ValorAvaluo"), Dat.getString("Observacion"), Dat.getString("TiempoTrascurridoEnt"), Dat.getString("TiempoTrascurridoRad"), Dat.getString("TiempoTrascurridoVCit"), Dat.getString("Fecha_Entrega"), 3));
                }
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }

        return Lista;
    }

    //Metodo para consultar los analistas de cada area
    public List<LogEntregaYRevision> ConsulAnalistas(int Tip, int CodAva) {
        List<LogEntregaYRevision> CargaAllAnalistas = new ArrayList<>();
        try {

            // Tip selects the procedure option: 1 gives option 5 and 2 gives option 6, both with
            // CodAva as the third argument, while 3 gives option 9 with CodAva second and 0 third.
            // For example, Tip 3 with CodAva 250 runs call SP_ConsultTipoEntreg(9,250,0).
            switch (Tip) {
                case 1:
                    Sente = "call SP_ConsultTipoEntreg(5,''," + CodAva + ")";
                    break;

                case 2:
                    Sente = "call SP_ConsultTipoEntreg(6,''," + CodAva + ")";
                    break;

                case 3:
                    Sente = "call SP_ConsultTipoEntreg(9," + CodAva + ",0)";
                    break;
            }

            Dat = Conexion_2.ConsulSQL(Sente);

            while (Dat.next()) {
                // Each row needs the columns Cod_Empleados, NombreEmp, TotalHoy and Total,
                // whichever option ran, because the same four-argument mapping is used for all
                // three.
                CargaAllAnalistas.add(new LogEntregaYRevision(Dat.getInt("Cod_Empleados"), Dat.getString("NombreEmp"), Dat.getInt("TotalHoy"), Dat.getInt("Total")));
            }

        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return CargaAllAnalistas;
    }

    //Metodo para registrar la entrega y revision del informe
    public void InsertInfEntreg(int Tipo, int CodEmp) {
        // Sends Tipo, then this instance's CodAvaluo, CodNBien, ValorPerito, ObservaRevision,
        // RevisorJuridico and RevisorTecnico, then CodEmp, which matches the eight placeholders in
        // order. Fields never set are still passed, as 0 or null.
        Senten = "call SP_EntregaRevision(?,?,?,?,?,?,?,? )";

        Conexion_2.EjecSQL(Senten, Tipo, this.CodAvaluo, this.CodNBien, this.ValorPerito, this.ObservaRevision, this.RevisorJuridico, this.RevisorTecnico, CodEmp);
    }

    //Metodo Eliminar Variables chequedas
    public void DeleteCheList(String Checking) {
        // Removes every ListaRevision row of the given check type for this.CodSeguimiento, so
        // CodSeguimiento is set before the call; InserCheList is the method that records items.
        Sente = "delete from ListaRevision where Fk_Cod_seguimiento=? and TipoCheck=? ";
        Conexion_2.EjecSQL(Sente, this.CodSeguimiento, Checking);
    }

    //Metodo para insertar los checking dde informes entregados
    public void InserCheList(int Tip, int Checking, int CodEmp) {
        // The four integers are written straight into the call text. For example, Tip 1,
        // CodSeguimiento 45, Checking 12 and CodEmp 7 produce call SP_CheckRevision (1,45,12,7).
        Sente = "call SP_CheckRevision (" + Tip + "," + this.CodSeguimiento + "," + Checking + "," + CodEmp + ")";
        Conexion_2.EjecSQL(Sente);
    }

    //Metodo para insertar zonas de construcciones
    public void InserZonCons(int Tip, int CodEmp) {
        Sente = "call SP_Matricula(?,?,?,?,?,?,?,?,?)";
        // The nine arguments follow the placeholder order: Tip, appraisal code, property number,
        // Matricula, CodArea, AreaConst, ValorConst, CodZona, then the employee.
        Conexion_2.EjecSQL(Sente, Tip, this.CodAvaluo, this.CodNBien, this.Matricula, this.CodArea, this.AreaConst, this.ValorConst, this.CodZona, CodEmp);
    }

    //Metodo para insertar informacion de la entrega del informe
    public void InsertInfEntregTemp(int Tip, int CodSeg, int CodEmp) {

        // Tip selects one write against follow-up CodSeg: 1 adds an observation from
        // this.Observacion, 2 sets ValorAvaluo from ValorComercAvaluo, and 3 sets ValorPerito. Any
        // other Tip writes nothing.
        switch (Tip) {
            case 1:
                // The observation is stored upper-cased by UPPER and stamped with the database
                // server's now(); the arguments go in placeholder order: text, employee,
                // follow-up.
                Sente = "Insert Into Observacion_Seguimiento (Fecha_Observacion,Observacion_Seg,FK_Cod_Empleados,FK_Cod_Seguimiento) values (now(),UPPER(?),?,?) ";
                Conexion_2.EjecSQL(Sente, this.Observacion, CodEmp, CodSeg);
                break;

            case 2:
                Sente = "Update Seguimiento set ValorAvaluo=? where Cod_Seguimiento=? ";
                Conexion_2.EjecSQL(Sente, this.ValorComercAvaluo, CodSeg);
                break;

            case 3:
                Sente = "Update Seguimiento set ValorPerito=? where Cod_Seguimiento=? ";
                Conexion_2.EjecSQL(Sente, this.ValorPerito, CodSeg);
                break;
        }
    }

    //Metodo para insertar o actualizar informacion del informe entregado
    public void InsertInfEntregModific(int tipo, int CodSeg, int CodEmp) {
        // tipo 1 only replaces ValorPerito. tipo 2 first inserts this.ObservaRevision as an
        // observation and then replaces ValorPerito, as two separate statements. Other values do
        // nothing.
        if (tipo == 1) {//Modifica valor de perito
            Sente = "Update Seguimiento set ValorPerito=? where Cod_Seguimiento=? ";
            Conexion_2.EjecSQL(Sente, this.ValorPerito, CodSeg);
        } else if (tipo == 2) {//Registra observacion y modifica valor de perito

            Sente = "Insert Into Observacion_Seguimiento (Fecha_Observacion,Observacion_Seg,FK_Cod_Empleados,FK_Cod_Seguimiento) values (now(),UPPER(?),?,?) ";
            Conexion_2.EjecSQL(Sente, this.ObservaRevision, CodEmp, CodSeg);

            Sente = "Update Seguimiento set ValorPerito=? where Cod_Seguimiento=? ";
            Conexion_2.EjecSQL(Sente, this.ValorPerito, CodSeg);
        }
    }

    //Metodo para insertar el cambio de analista desde entregas de informes
    public void InserCambioAnalist(int Tip, int CodEmp) {
        // Tip 1, 2 and 3 map to SP_ReasignacionAnalista options 4, 5 and 6, with this.CodAvaluo,
        // this.CodEmpl and CodEmp following. For example, Tip 2, appraisal 300, CodEmpl 15 and
        // CodEmp 7 give CALL SP_ReasignacionAnalista(5,300,15,7).
        switch (Tip) {
            case 1:
                Sente = "CALL SP_ReasignacionAnalista(4," + this.CodAvaluo + "," + this.CodEmpl + "," + CodEmp + ")   ";
                break;

            case 2:
                Sente = "CALL SP_ReasignacionAnalista(5," + this.CodAvaluo + "," + this.CodEmpl + "," + CodEmp + ")   ";
                break;

            case 3:
                Sente = "CALL SP_ReasignacionAnalista(6," + this.CodAvaluo + "," + this.CodEmpl + "," + CodEmp + ")   ";
                break;
        }

        Conexion_2.EjecSQL(Sente);
    }

    //Metodo que asigna el propietario al seguimiento
    public void InsertPropietario(String NumDoP, String NomP) {
        // The WHERE conditions on P require a matching Propietario row, so only follow-ups of this
        // appraisal and property number that have an owner with exactly this document and name get
        // FK_Cod_Propietario set; if none matches, nothing changes.
        Sente = "Update Seguimiento S left join Propietario P on P.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                + "set S.FK_Cod_Propietario=P.Cod_Propietario\n"
                + "where S.FK_Cod_Avaluo=? and S.Numero_Bien_Seguimiento=? and P.NumDoc_Propietario=? and P.Nombre_Propietario=? ";
        Conexion_2.EjecSQL(Sente, this.CodAvaluo, this.CodNBien, NumDoP, NomP);
    }

    //Metodo para la consultas de revisiones pendientes
    public List<LogEntregaYRevision> ConsulPendientesRevision(int CodEmp, int TipRev) {
        List ListaRevi = new ArrayList<>();

        // Like ConsultRevisionGene, this reads the permitted product codes first and runs one
        // procedure call per code, appending all rows to one list.
        Senten = "Select P.FK_Cod_ProEnt as ProEnt from Permisos P where P.Estado_Permiso=1 and P.FK_Cod_Empleados=" + CodEmp + " group by P.FK_Cod_ProEnt";

        Tab = Conexion_2.ConsulSQL1(Senten);

        try {
            while (Tab.next()) {

                // TipRev selects the procedure option: 2 gives 2, 3 gives 3, 4 gives 7, 5 gives
                // 16, 6 gives 17, 7 gives 18 and 8 gives 19. The product code is read as an int
                // and written into the call text with CodEmp.
                switch (TipRev) {
                    case 2:
                        Sente = "call SP_ConsultTipoEntreg(2," + Tab.getInt("ProEnt") + "," + CodEmp + ")";
                        break;

                    case 3:
                        Sente = "call SP_ConsultTipoEntreg(3," + Tab.getInt("ProEnt") + "," + CodEmp + ")";
                        break;

                    case 4:
                        Sente = "call SP_ConsultTipoEntreg(7," + Tab.getInt("ProEnt") + "," + CodEmp + ")";
                        break;

                    case 5:
                        Sente = "call SP_ConsultTipoEntreg(16," + Tab.getInt("ProEnt") + "," + CodEmp + ")";
                        break;

                    case 6:
                        Sente = "call SP_ConsultTipoEntreg(17," + Tab.getInt("ProEnt") + "," + CodEmp + ")";
                        break;

                    case 7:
                        Sente = "call SP_ConsultTipoEntreg(18," + Tab.getInt("ProEnt") + "," + CodEmp + ")";
                        break;

                    case 8:
                        Sente = "call SP_ConsultTipoEntreg(19," + Tab.getInt("ProEnt") + "," + CodEmp + ")";
                        break;

                }

                Dat = Conexion_2.ConsultSQL(Sente);
                while (Dat.next()) {
                    // Every row is stamped with the caller's TipRev as TipoRev, so the list
                    // records which pending view produced it.
                    ListaRevi.add(new LogEntregaYRevision(Dat.getInt("Cod_Avaluo"), Dat.getInt("NBien"), Dat.getInt("NSeg"), Dat.getString("ProEnt"), Dat.getString("Ubic"), "", Dat.getString("Estado"), Dat.getString("Nombre_TipAvaluo"), Dat.getString("Clientes"), Dat.getString("Entidades"), Dat.getString("Avaluadores"), Dat.getString("EmpSeg"), Dat.getString("ValorPerito"), Dat.getString("ValorAvaluo"), Dat.getString("Observacion"), Dat.getString("TiempoTrascurridoEnt"), Dat.getString("TiempoTrascurridoRad"), Dat.getString("TiempoTrascurridoVCit"), Dat.getString("Fecha_Entrega"), TipRev));
                }
            }

        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return ListaRevi;
    }

    //Metodo para cargar la lista de chequeo
    public ArrayList<LogEntregaYRevision> ConsultaListCheck(String Tipo, char Check) {
        ArrayList<LogEntregaYRevision> ListCheck = new ArrayList<>();

        // Lists every parameter in group 'ListaChequeo' whose argument equals Tipo. Dtlle repeats
        // the parameter code when ListaRevision holds that item for this appraisal, property
        // number and check type. For example, questions 21 and 22 with only 21 recorded give Dtlle
        // 21 and NULL.
        Senten = "Select P.Cod_Parametro,P.Resultado_Parametro,\n"
                + "(Select LC.CodChequeo  from ListaRevision LC  left join Seguimiento S on S.Cod_Seguimiento=LC.FK_Cod_Seguimiento \n"
                + "where LC.CodChequeo=P.Cod_Parametro and LC.TipoCheck=? \n"
                + "and S.FK_Cod_Avaluo=? and S.Numero_Bien_Seguimiento=?) as Dtlle\n"
                + " from Parametro P where P.Grupo_Parametro='ListaChequeo' and P.Argumento_Parametro=? ";
        try {
            // Binds the check type as a one-character string, then this.CodAvaluo and
            // this.CodNBien, then Tipo, in placeholder order; the appraisal and property fields
            // are set before the call.
            Tab = Conexion_2.ConsulSQL1(Senten, String.valueOf(Check), this.CodAvaluo, this.CodNBien, Tipo);
            while (Tab.next()) {
                LogEntregaYRevision EnRe = new LogEntregaYRevision();

                EnRe.setNumCheck(Tab.getInt("Cod_Parametro"));
                EnRe.setPreguntaCheck(Tab.getString("Resultado_Parametro"));
                // getInt returns 0 for SQL NULL, so an unrecorded question gets Check 0 and a
                // recorded one gets its own code; in the example above the rows end as 21 and 0.
                EnRe.setCheck(Tab.getInt("Dtlle"));
                ListCheck.add(EnRe);
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return ListCheck;
    }
    
    //Metodo para consultar la informacion de la entrega realizada
    public ResultSet consultaInformacionEntregaRealizada(int cod_seguimiento, String tipo_observacion){
       
        // Returns the legal ('J') and technical ('T') review rows of one follow-up, each paired
        // with every observation whose text contains tipo_observacion. The amounts are formatted
        // with no decimals, and the reviewer name is joined from Empleados.
        Senten = "select R.Tipo_Revision,S.Fecha_Entrega,R.Revisor_Asignado,format(S.ValorPerito,0) ValorPerito,format(S.ValorAvaluo,0) ValorAvaluo, \n" +
                    "concat(E.Nombre_Empleados,' ', E.Apellido_Empleados) as Revisor, OS.Observacion_Seg\n" +
                    "from Revision R \n" +
                    "left join Empleados E on E.Cod_Empleados = R.Revisor_Asignado\n" +
                    "left join Seguimiento S on S.Cod_Seguimiento = R.FK_Cod_Seguimiento\n" +
                    "left join Observacion_Seguimiento OS on OS.FK_Cod_Seguimiento =  R.FK_Cod_Seguimiento\n" +
                    "where R.Tipo_Revision in ('J','T') and R.FK_Cod_Seguimiento = ? and OS.Observacion_Seg like ?;";  
        // The search text is wrapped in % on both sides for LIKE; for example "JUR" becomes
        // "%JUR%". The ResultSet is returned unread and stays in the Tab field.
        Tab = Conexion_2.ConsulSQL1(Senten, cod_seguimiento, "%" + tipo_observacion + "%");
        return Tab;
    }

    //Metodo para consultar la informacion de la revision realizada
     public ResultSet consultaInformacionRevisionRealizada(int cod_seguimiento, String tipo_observacion){
        // Reads the legal and technical dates and the formatted appraisal value of one follow-up.
        // The subquery adds the observation whose text matches the pattern; grouping by the single
        // follow-up returns at most one row there.
        Senten=
                "select S.Fecha_Juridica,S.Fecha_Tecnica ,format(S.ValorAvaluo,0) as ValorAvaluo, \n" +
                "(select Ob.Observacion_Seg from Observacion_Seguimiento Ob\n" +
                "inner join Seguimiento Seg on Seg.Cod_Seguimiento = Ob.FK_Cod_Seguimiento\n" +
                "where Ob.Observacion_Seg like ? and Seg.Cod_Seguimiento = ?"+
                " group by Seg.Cod_Seguimiento) as Observacion\n" +
                "from Seguimiento S where S.Cod_Seguimiento = ?";
        
        // Bind order follows the placeholders: the LIKE pattern, the follow-up for the subquery,
        // then the same follow-up for the outer WHERE.
        Tab = Conexion_2.ConsulSQL1(Senten, "%" + tipo_observacion + "%", cod_seguimiento, cod_seguimiento);
        return Tab;
     }   

    /**
     * Metodo para consultar la lista de control
     */
    public ResultSet ConsultaListCheckSeleccionadaAva(int CodAva, int NBien, char Check) {
        // Unlike ConsultaListCheck, this takes the appraisal and property numbers as arguments
        // instead of reading fields, and it returns only the codes recorded for that check type.
        Senten = "Select LR.CodChequeo from ListaRevision LR left join Seguimiento S on\n"
                + " S.Cod_Seguimiento=LR.FK_Cod_Seguimiento \n"
                + " where S.FK_Cod_Avaluo=? and S.Numero_Bien_Seguimiento=? and TipoCheck=? ";
        Tab = Conexion_2.ConsulSQL1(Senten, CodAva, NBien, String.valueOf(Check));
        return Tab;
    }

    //Consulta de tipo de devolucion
    public ResultSet consultaTipoDevolucionesPorCod(int cod_parametro) {
        // Returns the 'Devolucion' parameter row with this code, as an unread ResultSet held in
        // Dat.
        Senten = "Select * from Parametro where Grupo_Parametro='Devolucion' and Cod_Parametro=" + cod_parametro + "";
        Dat = Conexion_2.ConsulSQL(Senten);
        return Dat;
    }

    //Metodo para consultar modificacines desde informes
    public String consultaModificacionesPorCod(int cod_parametro) {
        // Returns Resultado_Parametro of the first 'Modificación' parameter with this code. It
        // returns "" when no row matches, or when the query fails, which is logged at SEVERE.
        String Parametro  ="";
        try {
            Senten = "Select * from Parametro where Grupo_Parametro='Modificación' and Cod_Parametro=" + cod_parametro + "";
            Dat = Conexion_2.ConsulSQL(Senten);
            if (Dat.next()) {
                Parametro = Dat.getString("Resultado_Parametro");
            }
        } catch (SQLException ex) {
            Logger.getLogger(LogEntregaYRevision.class.getName()).log(Level.SEVERE, null, ex);
        }
        return Parametro;
    }

    
    
    //Metodo para insertar Devoluciones
    public void InserDevolucion(int tipo, String dirigido, int tipoDevol, String observacion, int cod_empleado) {
        // The seven arguments follow the placeholder order: tipo, this.CodAvaluo, this.CodNBien,
        // the addressee text, the return-type code, the observation, then the employee.
        Sente = "call SP_Devolucion (?,?,?,?,?,?,?)";
        Conexion_2.EjecSQL(Sente, tipo, this.CodAvaluo, this.CodNBien, dirigido, tipoDevol, observacion, cod_empleado);
    }

    //Metodo para consultar todos los avaluos que puede tener asignado un analista
    public List<LogEntregaYRevision> ConsultAllAvaluos(int Tip, int CodProEnt) {
        List<LogEntregaYRevision> Lista = new ArrayList<>();

        // Tip 1, 2 and 3 select procedure options 8, 10 and 11, with the product-entity code
        // second and 0 third.
        switch (Tip) {
            case 1:

                Senten = "call SP_ConsultTipoEntreg(8," + CodProEnt + ",0)";
                break;

            case 2:
                Senten = "call SP_ConsultTipoEntreg(10," + CodProEnt + ",0)";
                break;

            case 3:
                Senten = "call SP_ConsultTipoEntreg(11," + CodProEnt + ",0)";
                break;
        }

        Dat = Conexion_2.ConsulSQL1(Senten);

        try {
            while (Dat.next()) {
                // Each row uses the 16-argument constructor, whose order starts with the follow-up
                // code; the column names here match that order.
                Lista.add(new LogEntregaYRevision(Dat.getInt("Cod_Seguimiento"), Dat.getInt("Cod_Avaluo"), Dat.getInt("Numero_Bien_Seguimiento"), Dat.getString("Nombre_TipAvaluo"), Dat.getString("Fecha_Entrega"), Dat.getString("Estado"), Dat.getString("ProEnt"), Dat.getString("ValorAvaluo"), Dat.getString("Ubicacion"), Dat.getString("ValorPerito"), Dat.getString("Perito"), Dat.getString("AnalistaEntreg"), Dat.getString("AnalistaJuridic"), Dat.getString("AnalistaTecnic"), Dat.getString("FechaJuridica"), Dat.getString("FechaTecnica")));

            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }

    //Metodo para consultar el total de avaluos con que cuenta un analista
    public List<LogEntregaYRevision> ConsultTotalAvaluXAnalist(int Tip, int CodProEnt) {
        List<LogEntregaYRevision> Lista = new ArrayList<>();

        switch (Tip) {
            case 1:
                // Hoy counts delivery reviews ('E') assigned to the employee whose
                // Fecha_AsignacionRev text contains today's date, and Total counts all of them.
                // XOR is true when an odd number of the three role patterns match, so a role
                // matching only 'Entrega' qualifies, while one matching both 'Gestor' and 'Admin'
                // does not. Grouping by employee collapses several permission rows into one.
                Senten = "Select E.Cod_Empleados,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) NomEmpleado,\n"
                        + "(Select count(*) from Revision where Revisor_Asignado=E.Cod_Empleados and Tipo_Revision='E' and \n"
                        + "Fecha_AsignacionRev like concat('%',curdate(),'%') limit 1) as Hoy,\n"
                        + " (Select count(*) from Revision where Revisor_Asignado=E.Cod_Empleados and Tipo_Revision='E'  limit 1) as Total from Empleados E\n"
                        + "left join Permisos P on P.FK_Cod_Empleados=E.Cod_Empleados\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=P.FK_Cod_ProEnt\n"
                        + "left join Roles R on R.Cod_Roles=P.FK_Cod_Roles \n"
                        + "where P.FK_Cod_ProEnt =" + CodProEnt + " and (R.Nombre_Rol like '%Entrega%' xor R.Nombre_Rol like '%Gestor%' xor R.Nombre_Rol like '%Admin%')\n"
                        + "and P.Estado_Permiso = 1 and E.FK_Cod_Estado = 1 group by E.Cod_Empleados,NomEmpleado";

                break;
        }

        // Only Tip 1 builds a statement; this call runs whatever Senten holds.
        Dat = Conexion_2.ConsulSQL1(Senten);

        try {
            while (Dat.next()) {
                Lista.add(new LogEntregaYRevision(Dat.getInt("Cod_Empleados"), Dat.getString("NomEmpleado"), Dat.getInt("Hoy"), Dat.getInt("Total")));

            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }

    //Metodo para verificar si el avaluo esta asignado al empleado
    public boolean ConsultaPermRevision(int Tip, int CodSeg, int CodEmp) {
        // Returns true only when at least one active (Estado_Asignado=1) review row of the chosen
        // type assigns follow-up CodSeg to CodEmp. It returns false when the count is 0 or when
        // the query fails.
        boolean Result = false;
        switch (Tip) {
            case 1://Juridico

                Sente = "Select count(*) Resul from Revision where FK_Cod_Seguimiento=" + CodSeg + " and Estado_Asignado=1 and Revisor_Asignado=" + CodEmp + " and Tipo_Revision='J'";

                break;

            case 2://Tecnico

                Sente = "Select count(*) Resul from Revision where FK_Cod_Seguimiento=" + CodSeg + " and Estado_Asignado=1 and Revisor_Asignado=" + CodEmp + " and Tipo_Revision='T' ";

                break;
        }
        Dat = Conexion_2.ConsulSQL(Sente);
        try {
            if (Dat.next()) {
                Result = (Dat.getInt("Resul") > 0) ? true : false;
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Result;
    }

    //Metodo para consultar los avaluos devueltos
    public List<LogEntregaYRevision> ConsultAvaluosDevuel(int Tip, int codEmpleado) {
        List<LogEntregaYRevision> Lista = new ArrayList<>();
        try {
            // For each permitted product code, Tip 1 to 4 select procedure options 12 to 15, with
            // the code and the employee. Senten can be reused for the procedure because Tab
            // already holds the permission rows.
            Senten = "Select P.FK_Cod_ProEnt from Permisos P where FK_Cod_Empleados="+codEmpleado+"   and Estado_Permiso=1 group by P.FK_Cod_ProEnt";
            Tab = Conexion_2.ConsulSQL(Senten);
            
            while (Tab.next()) {
            
                int CodProEnt = Tab.getInt("P.FK_Cod_ProEnt");
                
                switch(Tip){
                    case 1:
                        Senten = "call SP_ConsultTipoEntreg(12,"+CodProEnt+","+codEmpleado+")";
                        break;
                        
                    case 2:
                        Senten = "call SP_ConsultTipoEntreg(13,"+CodProEnt+","+codEmpleado+")";
                        break;
                        
                    case 3:
                        Senten = "call SP_ConsultTipoEntreg(14,"+CodProEnt+","+codEmpleado+")";
                        break;
                    
                    case 4:
                        Senten = "call SP_ConsultTipoEntreg(15,"+CodProEnt+","+codEmpleado+")";
                        break;
                }
                
                Dat = Conexion_2.ConsulSQL1(Senten);
                while (Dat.next()) {
                    
                    // Returned rows carry an address from the Direccion column, empty follow-up
                    // analyst, values and delivery date, and TipoRev 0.
                    Lista.add(new LogEntregaYRevision(Dat.getInt("Cod_Avaluo"), Dat.getInt("NBien"), Dat.getInt("NSeg"), Dat.getString("ProEnt"), Dat.getString("Ubic"),Dat.getString("Direccion"), Dat.getString("Estado"), Dat.getString("Nombre_TipAvaluo"), Dat.getString("Clientes"), Dat.getString("Entidades"), Dat.getString("Avaluadores"), "", "", "", Dat.getString("Observacion"), Dat.getString("TiempoTranscurridoEnt"), Dat.getString("TiempoTranscurridoRad"), Dat.getString("TiempoTranscurridovCit"), "", 0 ));
                   
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(LogEntregaYRevision.class.getName()).log(Level.SEVERE, null, ex);
        }       
        return Lista;
    }

    //Metodo para consultar informacion de las observaciones de devolucion
    public ResultSet consultaInformacionDevoluc(int tipo, int cod_seguim, String proceso) {
        // Lists unsolved observations (Fecha_Solucion null) on the reviews of one follow-up. tipo
        // 1 limits them to the area passed in proceso, tipo 2 takes both 'J' and 'T'.
        if (tipo == 1) {
            Senten = "select P.Resultado_Parametro,ObR.Fecha_Creacion,ObR.Observa_Revision from Observacion_Revision ObR\n"
                    + "left join  Parametro P on P.Cod_Parametro = ObR.TipoObser \n"
                    + "left join  Revision Rev on Rev.Cod_Revision = ObR.FK_Cod_Revision \n"
                    + "where Rev.FK_Cod_Seguimiento = ? and ObR.Area_Revision = ? and ObR.Fecha_Solucion is null;";
        } else if (tipo == 2) {
            Senten = "select P.Resultado_Parametro,ObR.Fecha_Creacion,ObR.Observa_Revision from Observacion_Revision ObR\n"
                    + "left join  Parametro P on P.Cod_Parametro = ObR.TipoObser \n"
                    + "left join  Revision Rev on Rev.Cod_Revision = ObR.FK_Cod_Revision \n"
                    + "where Rev.FK_Cod_Seguimiento = " + cod_seguim + " and ObR.Area_Revision in ('J','T') and ObR.Fecha_Solucion is null;";
        }
        // tipo 1 uses the overload that binds the follow-up and the area to the two placeholders;
        // tipo 2 already has the follow-up in its text.
        Dat = tipo == 1 ? Conexion_2.ConsulSQL(Senten, cod_seguim, proceso) : Conexion_2.ConsulSQL(Senten);
        return Dat;
    }

    //Metodo para consultar los numero de entrega desde fases.
    public int consultaNumerosEntrega(int tipo, int codEmpleado) {
        // Each tipo runs one count, and valor stays 0 for an unknown tipo, an empty result or an
        // SQLException. Only tipo 1 and 2 filter by codEmpleado; tipo 3 to 6 count across all
        // employees.
        int valor = 0;
        try {
            if (tipo == 1) {
                // Counts delivered appraisals in states I, P or D that have no legal date yet and
                // an active delivery review ('E') assigned to this employee. count(*) counts join
                // rows, so one follow-up with several matching reviews adds once per match.
                Senten = "Select count(*) as TotalMisEntregados\n"
                        + "from Seguimiento S \n"
                        + "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                        + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                        + "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + "where S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('I','P','D') and R.Tipo_Revision ='E' \n"
                        + "and S.Fecha_Juridica is null  and R.Revisor_Asignado="+codEmpleado+" and R.Estado_Asignado=1;";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalMisEntregados");
                }
            } else if (tipo == 2) {
                // Counts pending ('P') internal activities assigned to this employee, of any
                // activity type.
                Senten = "Select count(*) as ActividadesRecord from Actividad Ac \n"
                        + "left join Seguimiento_Actividad Sa on Sa.FK_Cod_Actividad=Ac.Cod_Actividad\n"
                        + "left join Seguimiento S on S.Cod_Seguimiento=Sa.FK_Cod_Seguimiento\n"
                        + "where Ac.TipoProceso='Interna' and Ac.Cod_PersonAsignada="+codEmpleado+" and Ac.Estado_Actividad='P';";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("ActividadesRecord");
                }
            } else if (tipo == 3) {
                // Counts follow-ups that are delivered and have legal and technical dates but no
                // print date, under an active delivery review.
                Senten = "select count(*) as TotalPendientesRevisionImprimir\n" +
                            "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                            "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n" +
                            "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n" +
                            "left join Ciudad C on C.Cod_Ciudad=S.FK_Cod_Ciudad\n" +
                            "left join Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento\n" +
                            "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                            "left join Cita Ca on Ca.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                            "left join Tipo_Avaluo TA on TA.Cod_TipAvaluo=A.FK_Cod_TipAvaluo \n" +
                            "where S.Fecha_Entrega is not null and S.Fecha_Juridica is not null and\n" +
                            "S.Fecha_Tecnica is not null and S.Fecha_Impresion is null\n" +
                            "and R.Estado_Asignado=1 and R.Tipo_Revision='E';";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalPendientesRevisionImprimir");
                }
            }else if(tipo == 4){
                // Same as tipo 3, but the approval and revision dates must also be set.
                Senten = "Select count(*) as TotalAprobadosPasarFact\n" +
                        "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                        "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n" +
                        "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n" +
                        "left join Ciudad C on C.Cod_Ciudad=S.FK_Cod_Ciudad\n" +
                        "left join Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento\n" +
                        "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Cita Ca on Ca.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Tipo_Avaluo TA on TA.Cod_TipAvaluo=A.FK_Cod_TipAvaluo \n" +
                        "where S.Fecha_Entrega is not null and S.Fecha_Juridica is not null and\n" +
                        "S.Fecha_Tecnica is not null and S.Fecha_Impresion is null and S.Fecha_Aprobacion is not null\n" +
                        "and S.Fecha_Revision is not null \n"+
                        "and R.Estado_Asignado=1 and R.Tipo_Revision='E';";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalAprobadosPasarFact");
                }
            }else if(tipo == 5){
                // Counts returned appraisals ('D') that are neither delivered nor printed and have
                // an unsolved observation in area 'E' on an active review.
                Senten = " Select count(*) TotalAvaluosDevuletosEntrega\n" +
                        "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                        "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Observacion_Revision OB  on OB.FK_Cod_Revision=R.Cod_Revision\n" +
                        "where S.Fecha_Entrega is null and S.Fecha_Impresion is null \n" +
                        "and A.Estado_Avaluo in ('D') and  OB.Area_Revision='E' and OB.Fecha_Solucion is null and R.Estado_Asignado = 1;";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalAvaluosDevuletosEntrega");
                }
            }else if(tipo==6){
                // Counts delivered follow-ups that have legal and technical dates but no
                // Fecha_Revision, under an active delivery review.
                Senten = "select count(*) as TotalPendientesRevisionImprimir\n" +
                        "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                        "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n" +
                        "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n" +
                        "left join Ciudad C on C.Cod_Ciudad=S.FK_Cod_Ciudad\n" +
                        "left join Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento\n" +
                        "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Cita Ca on Ca.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Tipo_Avaluo TA on TA.Cod_TipAvaluo=A.FK_Cod_TipAvaluo \n" +
                        "where S.Fecha_Entrega is not null and S.Fecha_Juridica is not null and\n" +
                        "S.Fecha_Tecnica is not null and S.Fecha_Revision is null\n" +
                        "and R.Estado_Asignado=1 and R.Tipo_Revision='E';";
                
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalPendientesRevisionImprimir");
                }
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }

    //Metodo para consultar los numero de revision desde fases.
    public int consultaNumerosRevision(int tipo, int codEmpleado) {
        // Each tipo runs one count for reviews assigned to codEmpleado; valor stays 0 for an
        // unknown tipo, an empty result or an SQLException.
        int valor = 0;
        try {
            if (tipo == 1) {
                Senten = "Select (Select count(*)\n"
                        + "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                        + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\t\n"
                        + "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + "where S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('I','P') and R.Tipo_Revision in ('J') and \n"
                        + "S.ValorPerito is not null and (S.Fecha_Juridica is null or S.Fecha_Tecnica is null) and R.Revisor_Asignado="+codEmpleado+" and R.Estado_Asignado=1\n"
                        + ") + (\n"
                        + "Select count(*)\n"
                        + "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                        + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\t\n"
                        + "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + "where S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('I','P') and R.Tipo_Revision in ('T') and \n"
                        + "S.ValorPerito is not null and (S.Fecha_Juridica is null or S.Fecha_Tecnica is null) and R.Revisor_Asignado="+codEmpleado+" and R.Estado_Asignado=1) as TotalMisAsignadosGeneral;";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalMisAsignadosGeneral");
                }
            } else if (tipo == 2) {
                Senten = "Select count(*) as TotalMisAsignadosRevJurid\n"
                        + "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                        + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                        + "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + "where S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('I','P') and R.Tipo_Revision ='J' and S.ValorPerito is not null\n"
                        + "and S.Fecha_Juridica is null  and R.Revisor_Asignado="+codEmpleado+" and R.Estado_Asignado=1;";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalMisAsignadosRevJurid");
                }
            } else if (tipo == 3) {
                // Counts appraisals awaiting technical review: the legal date is set and the
                // technical date missing. State D is included here, unlike tipo 2.
                Senten = "Select count(*) TotalMisAsignadosRevTecnica\n" +
                        "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                        "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n" +
                        "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n" +
                        "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "where S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('I','P','D') and R.Tipo_Revision ='T' and S.ValorPerito \n" +
                        "is not null and S.Fecha_Juridica is not null and S.Fecha_Tecnica is null and R.Revisor_Asignado="+codEmpleado+" \n"+
                        " and R.Estado_Asignado=1;";  
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalMisAsignadosRevTecnica");
                }
            } else if (tipo == 4) {
                // Counts returned appraisals ('D') with an active legal or technical review for
                // the employee while either date is still missing; the join to
                // Observacion_Revision can add one row per observation.
                Senten = "Select count(*) TotalDevolucRevGeneral\n"
                        + "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                        + "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"
                        + "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                        + "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + "left join Observacion_Revision OB  on OB.FK_Cod_Revision=R.Cod_Revision\n"
                        + "where S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('D') \n"
                        + "and R.Tipo_Revision in ('J','T') and S.ValorPerito is not null \n"
                        + "and (S.Fecha_Juridica is null or S.Fecha_Tecnica is null) \n"
                        + "and R.Revisor_Asignado="+codEmpleado+" and R.Estado_Asignado=1;";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalDevolucRevGeneral");
                }
            }else if(tipo == 5){
                // Joins Revision twice: R must be a 'J' review with active assignment whose
                // observations (OB1) are unsolved, while R1 is any review of the same follow-up
                // assigned to the employee.
                Senten = " Select count(*) as TotalDevolucRevJuridica\n" +
                        "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                        "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n" +
                        "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n" +
                        "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Revision R1 on R1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Observacion_Revision OB  on OB.FK_Cod_Revision=R1.Cod_Revision \n" +
                        "left join Observacion_Revision OB1  on OB1.FK_Cod_Revision=R.Cod_Revision \n" +
                        "where S.Fecha_Impresion is null  and OB1.Fecha_Solucion is null\n" +
                        "and S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('D') \n" +
                        "and R.Tipo_Revision in ('J') and OB1.Fecha_Solucion is null\n" +
                        "and R1.Revisor_Asignado="+codEmpleado+" and R.Estado_Asignado=1;";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalDevolucRevJuridica");
                }
            }else if(tipo == 6){
                // Counts unprinted returned appraisals with an unsolved observation in area 'T' on
                // an active review assigned to the employee.
                Senten = " Select count(*) as TotalDevolucRevTecnica\n" +
                        "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n" +
                        "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n" +
                        "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n" +
                        "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n" +
                        "left join Observacion_Revision OB  on OB.FK_Cod_Revision=R.Cod_Revision\n" +
                        "where S.Fecha_Impresion is null \n" +
                        "and A.Estado_Avaluo in ('D') and  OB.Area_Revision='T' and OB.Fecha_Solucion is null \n" +
                        "and R.Revisor_Asignado="+codEmpleado+" and R.Estado_Asignado=1;";
                
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalDevolucRevTecnica");
                }
                                                
            }else if(tipo == 7){
                // Counts appraisals with legal, technical and revision dates but no approval date,
                // on a 'T' review assigned to the employee.
                Senten = "Select count(*) as TotalPendienteAprobrar \n"+
                        "from Seguimiento S left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"+
                        "left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=A.FK_Cod_TipProEnt\n"+
                        "left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"+ 
                        "left join Revision R on R.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"+
                        "where S.Fecha_Entrega is not null and A.Estado_Avaluo IN ('I','P') and R.Tipo_Revision ='T' \n"+
                        "and S.Fecha_Juridica is not null and S.Fecha_Tecnica is not null  and S.Fecha_Revision is not null and\n"+
                        "R.Revisor_Asignado="+codEmpleado+" and S.Fecha_Aprobacion is null;";
                Dat = Conexion_2.ConsulSQL(Senten);
                if (Dat.next()) {
                    valor = Dat.getInt("TotalPendienteAprobrar");
                }
            }
        } catch (SQLException e) {
            System.err.println(e.getMessage());
        }
        return valor;
    }

    //Metodo para cargar los tipos de modificacion de informe
    public ArrayList getItemsModificacion() {
        // Returns LogAdministracion objects, not rows of this class, each holding a parameter code
        // and name from group 'Modificación' with the argument exactly as written in the query.
        ArrayList CargaAdmTipoDevoluc = new ArrayList<>();

        try {

            Sente = "Select P.* from Parametro P where Grupo_Parametro='Modificación' and Argumento_Parametro = 'Infome';";

            Dat = Conexion_2.ConsulSQL(Sente);

            while (Dat.next()) {
                LogAdministracion AdmModificacionInfome = new LogAdministracion();
                AdmModificacionInfome.setCodModifica(Dat.getInt("Cod_Parametro"));
                AdmModificacionInfome.setNombreModifica(Dat.getString("Resultado_Parametro"));
                CargaAdmTipoDevoluc.add(AdmModificacionInfome);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getItemsModificacion()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAdmTipoDevoluc;
    }

    //Metodo para cargar actividades y recordatorios
    public List<LogEntregaYRevision> ConsultasActiviYRecordat(int CodEmp) {
        List<LogEntregaYRevision> CargaActiviRecord = new ArrayList<>();
        try {
            // Reads the permitted product codes, then for each code loads the employee's
            // follow-ups that have pending internal activities.
            Senten = "Select P.FK_Cod_ProEnt from Permisos P where FK_Cod_Empleados=" + CodEmp + "   and Estado_Permiso=1 group by P.FK_Cod_ProEnt";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                int CodProEnt = Tab.getInt("P.FK_Cod_ProEnt");
                // Grouping by follow-up returns one row per follow-up despite the joins to
                // activities, assigned employees and appointments. Detalle walks the stage chain:
                // no confirmed appointment, no delivery, no legal, no technical, no print,
                // otherwise billing. For example, a confirmed appointment with a delivery but no
                // legal date gives 'En revisión Juridica'. Observacion reports the missing legal
                // and technical reviews, or 'Pendiente por Imprimir'.
                Sente = "Select A.Cod_Avaluo,format(S.ValorPerito,0) as ValorPerito,S.Numero_Bien_Seguimiento NBien,S.Cod_Seguimiento,PRD.Fecha_Registro,PRD.Fecha_PreRadica,A.Fecha_Radicado,\n"
                        + "(Select count(*) from Actividad Ac left join Seguimiento_Actividad Sa on Sa.FK_Cod_Actividad=Ac.Cod_Actividad\n"
                        + "left join Seguimiento Seg on Seg.Cod_Seguimiento=Sa.FK_Cod_Seguimiento\n"
                        + "where Ac.TipoActividad = 'T' and Ac.TipoProceso='Interna' and Ac.Cod_PersonAsignada=" + CodEmp + " and Seg.Cod_Seguimiento=S.Cod_Seguimiento and Ac.Estado_Actividad='P') as N_Activid,\n"
                        + "(Select count(*) from Actividad Ac left join Seguimiento_Actividad Sa on Sa.FK_Cod_Actividad=Ac.Cod_Actividad\n"
                        + "left join Seguimiento Seg on Seg.Cod_Seguimiento=Sa.FK_Cod_Seguimiento\n"
                        + "where Ac.TipoActividad = 'R' and Ac.TipoProceso='Interna' and Ac.Cod_PersonAsignada=" + CodEmp + " and Seg.Cod_Seguimiento=S.Cod_Seguimiento and Ac.Estado_Actividad='P') as N_Recordat,\n"
                        + "case A.Estado_Avaluo \n"
                        + "when 'R' then 'RADICADO' \n"
                        + "when 'P' then 'EN PROCESO' \n"
                        + "when 'N' then 'ANULADO'\n"
                        + "when 'I' then 'IMPEDIDO'\n"
                        + "when 'D' then 'DEVUELTO' \n"
                        + " END Estado_Avaluo,\n"
                        + " \n"
                        + "if(S.Fecha_Juridica is null and S.Fecha_Tecnica is null and S.Fecha_Impresion is null,'Falta Revision Juridica y Técnica',\n"
                        + "if(S.Fecha_Juridica is not null and S.Fecha_Tecnica is null and  S.Fecha_Impresion is null,'Falta Revision Técnica','Pendiente por Imprimir')) Observacion,\n"
                        + "(Select FN_IntDiasFecha(PRD.Fecha_Registro,now()) limit 1) Tiempo_TranscurridoRegis,\n"
                        + "(Select FN_IntDiasFecha(PRD.Fecha_PreRadica,now()) limit 1) Tiempo_TranscurridoPreRadicac,\n"
                        + "(Select FN_IntDiasFecha(A.Fecha_Radicado,now()) limit 1) Tiempo_TranscurridoRadicac,\n"
                        + "\n"
                        + "(Select if(Ct.Visto_Cita is null,'Por confirmar cita',\n"
                        + "if(S1.Fecha_Entrega is null,'En entrega de Informe',\n"
                        + "if(S1.Fecha_Juridica is null,'En revisión Juridica',\n"
                        + "if(S1.Fecha_Tecnica is null,'En revisión Tecnica', \n"
                        + "if(S1.Fecha_Impresion is null,'En Impresión','En facturación') \n"
                        + ")))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento \n"
                        + "where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle,A.Fecha_Radicado,A.Fecha_Solicitud,\n"
                        + "concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as RegistradoPor ,\n"
                        + "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n"
                        + "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n"
                        + "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + ") as RadicaAsig,\n"
                        + "(Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1\n"
                        + "left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados\n"
                        + "where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='S' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + ") as AsignadoASeg,\n"
                        + "TA.Nombre_TipAvaluo,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad), 'No registra') as Ubicacion,\n"
                        + "concat(PRE.Nombre_ProEnt,' - ',PE.Nombre_TipProEnt) as Producto_Entidad,\n"
                        + "if(Cita.Fecha_Cita is null,'Sin agendar',Cita.Fecha_Cita) as Fecha_Cita, \n"
                        + "if(Cita.Visto_Cita is null,'Sin confirmar',Cita.Visto_Cita) as Visto_Cita, \n"
                        + "if(S.Fecha_Entrega is null,'Informe no entregado',S.Fecha_Entrega) as Fecha_Entrega,\n"
                        + "if(S.Fecha_Juridica is null,'No realizada',S.Fecha_Juridica) as Fecha_Juridica,\n"
                        + "if(S.Fecha_Tecnica is null,'No realizada',Fecha_Tecnica) as Fecha_Tecnica,\n"
                        + "if(S.Fecha_Impresion is null,'No realizada',Fecha_Impresion) as Fecha_Impresion,\n"
                        + "ifnull((Select FN_InfClienteAvaluo(A.Cod_Avaluo)),'Sin Cliente') Clientes,ifnull((Select FN_InfEntidadAvaluo(A.Cod_Avaluo)),'Sin Entidad') Entidades \n"
                        + " from Seguimiento_Empleados SE \n"
                        + "left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados\n"
                        + "left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                        + "left join Seguimiento_Actividad Seg_Act on Seg_Act.Fk_Cod_Seguimiento = S.Cod_Seguimiento\n"
                        + "left join Actividad Act on Act.Cod_Actividad = Seg_Act.Fk_Cod_Actividad\n"
                        + "left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento\n"
                        + "left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo  \n"
                        + "left join Preradica_Radicacion PRR on PRR.Fk_Cod_Avaluo = A.Cod_Avaluo\n"
                        + "left join Pre_Radicacion PRD on PRR.Fk_CodPreRadica = PRD.Cod_PreRadica\n"
                        + "left join Empleados E1 on  A.FK_Cod_Empleados=E1.Cod_Empleados \n"
                        + "left join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo \n"
                        + "left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt \n"
                        + "left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt \n"
                        + "left join Ciudad C on S.FK_Cod_Ciudad= C.Cod_Ciudad \n"
                        + "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento \n"
                        + "left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento   \n"
                        + "where PE.FK_CodProEnt= " + CodProEnt + " and Act.TipoProceso='Interna' and Act.Cod_PersonAsignada=" + CodEmp + "\n"
                        + " and Act.Estado_Actividad='P' and SE.Tipo_Proceso in ('S') and A.Estado_Avaluo in ('P','I','D') and \n"
                        + "SE.Estado_AsignaA=1 group by S.Cod_Seguimiento;";
                Dat = Conexion_2.ConsulSQL(Sente);
                while (Dat.next()) {

                    // The row values are read into locals so the 29-argument constructor call
                    // below receives them in its own order.
                    int CodRad = Dat.getInt("Cod_Avaluo");
                    int CodBienSeguim = Dat.getInt("NBien");
                    int CodSeguim = Dat.getInt("Cod_Seguimiento");

                    int numActivid, numRecordat;
                    numActivid = Dat.getInt("N_Activid");
                    numRecordat = Dat.getInt("N_Recordat");

                    String Est = Dat.getString("Estado_Avaluo");
                    String valorAvaluador = Dat.getString("ValorPerito");
                    // Fecha_Solicitud is read with getDate, which gives null for SQL NULL; the
                    // other dates are read as text, so the 'No realizada' style placeholders from
                    // the query come through unchanged.
                    java.sql.Date FecSol = Dat.getDate("Fecha_Solicitud");
                    String FecRegistro = Dat.getString("Fecha_Registro");
                    String FecPreRad = Dat.getString("Fecha_PreRadica");
                    String FecRad = Dat.getString("Fecha_Radicado");
                    String TiempoTransRegis = Dat.getString("Tiempo_TranscurridoRegis");
                    String TiempoTransPreRad = Dat.getString("Tiempo_TranscurridoPreRadicac");
                    String TiempoTransRadic = Dat.getString("Tiempo_TranscurridoRadicac");
                    String observacionDocument = Dat.getString("Observacion");
                    String detalleProceso = Dat.getString("Detalle");
                    String Radicado = Dat.getString("RadicaAsig");
                    String Asign = Dat.getString("AsignadoASeg");
                    String TipProEnt = Dat.getString("Producto_Entidad");
                    String TipAval = Dat.getString("Nombre_TipAvaluo");
                    String Ubic = Dat.getString("Ubicacion");
                    String fecha_cita = Dat.getString("Fecha_Cita");
                    String estadoCita = Dat.getString("Visto_Cita");
                    String fechaEntrega = Dat.getString("Fecha_Entrega");
                    String fechaJuridica = Dat.getString("Fecha_Juridica");
                    String fechaTecnica = Dat.getString("Fecha_Tecnica");
                    String fechaImpresion = Dat.getString("Fecha_Impresion");
                    String NomCliente = Dat.getString("Clientes");
                    String NombreEntidad = Dat.getString("Entidades");
                    // Arguments follow the constructor's order, and Radicado goes in the Radic
                    // slot ahead of Asign; swapping them would change which name ends up in
                    // EmpSeguimiento.
                    CargaActiviRecord.add(new LogEntregaYRevision(CodRad, CodBienSeguim, CodSeguim, numActivid, numRecordat, valorAvaluador, FecSol, FecRegistro, FecPreRad, FecRad, TiempoTransRegis, TiempoTransPreRad, TiempoTransRadic, Radicado, Asign, TipProEnt, TipAval, Ubic, Est, NomCliente, NombreEntidad, fecha_cita,estadoCita, fechaEntrega, fechaJuridica, fechaTecnica, fechaImpresion, observacionDocument, detalleProceso));
                }
            }

        } catch (SQLException err) {
            // The message is printed to standard output and to standard error, and the rows
            // gathered before the failure are returned.
            System.out.println("Error: " + err.getMessage());
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaActiviRecord;
    }
    
    /*Metodo para consultar datos del serguimiento seleccionado*/
    public ResultSet getConsultarAvaluoRevision(int CodSeg){
        try {

            // Loads the technical ('T') review rows of one follow-up with the reviewer's name and
            // both e-mail fields, and returns the unread ResultSet held in Dat.
            Sente = "select R.Tipo_Revision,R.Revisor_Asignado, concat(E.Nombre_Empleados,' ', E.Apellido_Empleados) as Revisor, E.Correo_Corporativo_Empleados,E.Correo_Personal_Empleados\n"
                        + "from Revision R\n"
                        + "left join Empleados E on E.Cod_Empleados = R.Revisor_Asignado\n"
                        + "left join Seguimiento S on S.Cod_Seguimiento = R.FK_Cod_Seguimiento\n"
                        + "where R.Tipo_Revision in ('T') and R.FK_Cod_Seguimiento = "+CodSeg;
            Dat = Conexion_2.ConsulSQL(Sente);
            
        } catch (Exception err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return Dat;
    }

    //Metodo para consultar las zonas de terreno y construccion del predio
    public ResultSet ConsultZonasPredio(int CodAva, int NBien){
        // Returns each land or construction area of the appraisal's property: registration number,
        // area-type and construction-type names looked up in Parametro, formatted price per metre
        // and SubTot, which is area times price. For example, 120 and 1500000 give 180000000,
        // shown by format(...,0) with thousands separators.
        Sente ="Select PM.Matricula,AM.TipoArea,(Select Resultado_Parametro from Parametro where Cod_Parametro=AM.TipoArea) TipArea,\n"
                + "AM.AreaTerreno,AM.TipoConstruccion,(Select Resultado_Parametro from Parametro where Cod_Parametro=AM.TipoConstruccion) TipConst,\n"
                + "format(AM.ValorMetroTerreno,0) ValMetTerren,format(AM.AreaTerreno*AM.ValorMetroTerreno,0) SubTot from Predio_Matricula PM \n"
                + "left join Area_Matricula AM on PM.Cod_PreMat=AM.FK_Cod_PreMat\n"
                + "left join Predio P on P.Cod_Predio=PM.FK_Cod_Predio\n"
                + "left join Seguimiento S on S.Cod_Seguimiento=P.FK_Cod_Seguimiento where S.FK_Cod_Avaluo="+CodAva+" and S.Numero_Bien_Seguimiento="+NBien+" ";
        Dat = Conexion_2.ConsulSQL(Sente);
        return Dat;
    }
    
}
