/*
 * Integration tests for LogSeguimiento against the shared database, with fixtures built by
 * LogRadicacionTest.nuevoAvaluo and the other test helpers. Each test creates employees and an
 * avalúo, finds its follow-up code with seguimiento, and registers activities ('T') or reminders
 * ('R') through nueva. It then checks how the per-assignee, per-registrant and totals queries
 * report them before and after completion or reassignment. deLista and deTotal pick one row from a
 * list by code and return null when it is absent, which the tests use to assert that a row has
 * left a listing.
 */
package Logic;

import java.sql.ResultSet;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogSeguimientoTest {

    /**
     * Fixed once per class load; the suffix keeps the names created by this run distinct from
     * names created by earlier runs.
     */
    static final String SUF = "" + System.nanoTime();
    /**
     * A fresh instance for each test method, used only for queries and the reassignment call.
     */
    LogSeguimiento seg = new LogSeguimiento();

    static int seguimiento(int codAvaluo) {
        // Takes one follow-up row of the avalúo, the one radicar created together with it.
        return LogAdministracionTest.entero("select Cod_Seguimiento from Seguimiento where FK_Cod_Avaluo = " + codAvaluo + " limit 1");
    }

    static String fecha(int horas) {
        // Current time shifted by horas, with nanoseconds dropped and formatted as 'yyyy-MM-dd
        // HH:mm:ss'; a negative value gives a past deadline, so fecha(-24) is one day ago.
        return LocalDateTime.now().plusHours(horas).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static LogSeguimiento deLista(List<?> l, int cod, boolean recordatorio) {
        // recordatorio selects the compared code, getCodRecordat for reminders and getCodAccion
        // for activities; the first match is returned.
        for (Object o : l) {
            LogSeguimiento s = (LogSeguimiento) o;
            if ((recordatorio ? s.getCodRecordat() : s.getCodAccion()) == cod) return s;
        }
        return null;
    }

    static LogSeguimiento deTotal(List<?> l, int codEmp) {
        // First row of a totals list for the employee, or null.
        for (Object o : l)
            if (((LogSeguimiento) o).getCodEmp() == codEmp) return (LogSeguimiento) o;
        return null;
    }

    static void permiso(int codEmp, int proEnt) {
        // Gives the employee the 'Analista Seguimiento' role for product-entity proEnt;
        // cargaYReasignacion grants it to both employees before reading totals.
        LogEmpleado p = new LogEmpleado();
        p.setCodRol(LogEmpleadoTest.rol("Analista Seguimiento"));
        p.setCodProdEnt(proEnt);
        p.InserActualizarPermisos(1, codEmp, 0);
    }

    /** Registers an activity ('T') or reminder ('R') for the follow-up through insertActividadORecordat; returns its code. */
    static int nueva(String tipo, String proceso, String tipoPersona, int persona, int asunto, String texto,
            String limite, int codSeg, int codEmp) {
        LogSeguimiento s = new LogSeguimiento();
        s.setTipoPersona(tipoPersona);
        // The asunto code is stored as the action name, as a string.
        s.setNombreAccion("" + asunto);
        s.setDescripcionAccion(texto);
        s.setPioridadAccion("Alta");
        s.setFecha_Max_ejecuc(limite);
        s.setPersonaAsignarInternOExt("" + persona);
        s.insertActividadORecordat(tipo, proceso, "P", codSeg, codEmp);
        // Reads the code back as the highest Actividad code linked to this follow-up with the
        // given description, passed as a bound parameter. Reminders come from the same Actividad
        // table, so the code also matches getCodRecordat.
        return LogAdministracionTest.entero("select max(A.Cod_Actividad) from Actividad A join Seguimiento_Actividad SA on SA.FK_Cod_Actividad = A.Cod_Actividad"
                + " where SA.FK_Cod_Seguimiento = " + codSeg + " and A.Descripcion_Actividad = ?", texto);
    }

    /**
     * Registers a named activity or reminder type through LogAdministracion, then scans the
     * matching consulta list for that name and returns its code; 0 means the name was not found.
     */
    static int asunto(boolean recordatorio, String nombre) {
        LogAdministracion adm = new LogAdministracion();
        if (recordatorio) {
            adm.setNombreRecordatorio(nombre);
            adm.InsertarRecordatorio(0);
        } else {
            adm.setNombreActividad(nombre);
            adm.InsertarActividad(0);
        }
        for (Object o : recordatorio ? new LogSeguimiento().consultaRecordatorios() : new LogSeguimiento().consultaActividades()) {
            LogSeguimiento s = (LogSeguimiento) o;
            if (nombre.equals(recordatorio ? s.getNombreRecorda() : s.getNombreAccion()))
                return recordatorio ? s.getCodRecordat() : s.getCodAccion();
        }
        return 0;
    }

    /**
     * ModifiAsignacionAnalista(7, b, a) moves the follow-up from a to b: a's total and today
     * counters drop to 0, b's total rises to 1, and ConsulSeguimAvaluos lists it only under b.
     * Names come back with the surname ' Prueba' appended.
     */
    @Test
    public void cargaYReasignacion() throws Exception {
        int a = LogEmpleadoTest.nuevoEmpleado("Seg A " + SUF);
        int b = LogEmpleadoTest.nuevoEmpleado("Seg B " + SUF);
        int av = LogRadicacionTest.nuevoAvaluo(a);
        int codSeg = seguimiento(av);
        // The product-entity code is derived from the avalúo through its Tipo_ProducEntid row, so
        // the permissions and totals use the same product the avalúo was filed under.
        int proEnt = LogAdministracionTest.entero("select TPE.FK_CodProEnt from Avaluo A join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt"
                + " where A.Cod_Avaluo = " + av);
        permiso(a, proEnt);
        permiso(b, proEnt);

        List<LogSeguimiento> deA = seg.ConsulSeguimAvaluos(a);
        assertEquals(1, deA.size());
        assertEquals(av, deA.get(0).getCodAvaluo());
        assertEquals("Seg A " + SUF + " Prueba", deA.get(0).getAsignado());
        assertEquals("En Proceso", deA.get(0).getEstadoAva());
        List<?> total = seg.ConsultaTotalEmp(proEnt);
        assertEquals("1", deTotal(total, a).getTotalAsig());
        assertEquals("1", deTotal(total, a).getHoyAsig());
        assertEquals("0", deTotal(total, b).getTotalAsig());
        assertEquals(1, seg.consultaNumerosSeguim(a));

        seg.setCodSeguimiento(codSeg);
        seg.ModifiAsignacionAnalista(7, b, a);
        total = seg.ConsultaTotalEmp(proEnt);
        assertEquals("0", deTotal(total, a).getTotalAsig());
        assertEquals("0", deTotal(total, a).getHoyAsig());
        assertEquals("1", deTotal(total, b).getTotalAsig());
        assertEquals(0, seg.consultaNumerosSeguim(a));
        assertEquals(1, seg.consultaNumerosSeguim(b));
        assertTrue(seg.ConsulSeguimAvaluos(a).isEmpty());
        assertEquals("Seg B " + SUF + " Prueba", seg.ConsulSeguimAvaluos(b).get(0).getAsignado());
    }

    /**
     * Each code lookup finds only its own kind: consultaActividadesCod returns nothing for a
     * reminder code, and consultaRecordatoriosCod returns nothing for an activity code.
     */
    @Test
    public void asuntosDeActividadesYRecordatorios() throws Exception {
        int t = asunto(false, "Llamar " + SUF);
        int r = asunto(true, "Recordar " + SUF);
        assertTrue(t > 0 && r > 0);
        ResultSet rs = seg.consultaActividadesCod(t);
        assertTrue(rs.next());
        assertEquals("Llamar " + SUF, rs.getString("Resultado_Parametro"));
        assertFalse(seg.consultaActividadesCod(r).next());
        rs = seg.consultaRecordatoriosCod(r);
        assertTrue(rs.next());
        assertEquals("Recordar " + SUF, rs.getString("Resultado_Parametro"));
        assertFalse(seg.consultaRecordatoriosCod(t).next());
    }

    /**
     * The deadline is one hour ahead, so the activity is 'No atrasado' and about to end ('Si').
     * Completing it with ModifcActividadORecordat(1, …) removes it from the assignee's list, and
     * the registrant then sees 'Completado', the new description and today's date.
     */
    @Test
    public void actividadInternaSeCompleta() throws Exception {
        int reg = LogEmpleadoTest.nuevoEmpleado("Registra " + SUF);
        int asig = LogEmpleadoTest.nuevoEmpleado("Asignado " + SUF);
        int codSeg = seguimiento(LogRadicacionTest.nuevoAvaluo(reg));
        int t = asunto(false, "Visitar " + SUF);
        int cod = nueva("T", "Interna", "Analista", asig, t, "Visita d'obra " + SUF, fecha(1), codSeg, reg);

        LogSeguimiento p = deLista(seg.consultaActividadesPorAnalista(asig, codSeg), cod, false);
        assertEquals("Visitar " + SUF, p.getNombreAccion());
        assertEquals("Visita d'obra " + SUF, p.getDescripcionAccion());
        assertEquals("Alta", p.getPioridadAccion());
        assertEquals("No atrasado", p.getEstadoTiempoTanscurrAcc());
        assertEquals("Si", p.getEstadoTiempoPorCulminarAct());
        // With the limit one hour ahead, the remaining time reads 0 days and 0 or 1 hours
        // depending on the seconds already elapsed; the pattern includes the trailing space.
        assertTrue(p.getMaximoTiempoAccion().matches("0 dia\\(s\\) [01] hora\\(s\\) \\d+ minutos\\(s\\) "));
        LogSeguimiento g = deLista(seg.consultaActividadesAsignadasAnalista(1, reg, codSeg), cod, false);
        assertEquals("Pendiente por realizar", g.getEstadoAccion());
        assertEquals("No completado", g.getFecha_solucionActivORecor());
        assertEquals("Asignado " + SUF + " Prueba", g.getPersonaAsignarInternOExt());

        LogSeguimiento c = new LogSeguimiento();
        c.setCodAccion(cod);
        c.setDescripcionAccion("Visita d'obra hecha " + SUF);
        c.ModifcActividadORecordat(1, codSeg, asig);
        assertNull(deLista(seg.consultaActividadesPorAnalista(asig, codSeg), cod, false));
        g = deLista(seg.consultaActividadesAsignadasAnalista(1, reg, codSeg), cod, false);
        assertEquals("Completado", g.getEstadoAccion());
        assertEquals("Completado", g.getMaximoTiempoAccion());
        assertEquals("Visita d'obra hecha " + SUF, g.getDescripcionAccion());
        assertTrue(g.getFecha_solucionActivORecor().startsWith(LocalDateTime.now().toLocalDate().toString()));
    }

    /**
     * The deadline lies 24 hours in the past, so the reminder is 'Atrasado' and not about to end
     * ('No'). Selector 2 of ModifcActividadORecordat completes reminders, taking the code and text
     * from the reminder fields.
     */
    @Test
    public void recordatorioInternoSeCompletaConSuTexto() throws Exception {
        int reg = LogEmpleadoTest.nuevoEmpleado("Registra R " + SUF);
        int asig = LogEmpleadoTest.nuevoEmpleado("Asignado R " + SUF);
        int codSeg = seguimiento(LogRadicacionTest.nuevoAvaluo(reg));
        int r = asunto(true, "Avisar " + SUF);
        int cod = nueva("R", "Interna", "Analista", asig, r, "Aviso " + SUF, fecha(-24), codSeg, reg);

        LogSeguimiento p = deLista(seg.consultaRecordatoriosPorAnalista(asig, codSeg), cod, true);
        assertEquals("Avisar " + SUF, p.getNombreRecorda());
        assertEquals("Aviso " + SUF, p.getDescripRecordat());
        assertEquals("Atrasado", p.getEstadoTiempoTanscurrRecord());
        assertEquals("No", p.getEstadoTiempoPorCulminarRecor());
        LogSeguimiento g = deLista(seg.consultaRecordatoriosAsignadosAnalista(1, reg, codSeg), cod, true);
        assertEquals("Pendiente por realizar", g.getEstadoRecord());
        assertEquals("Asignado R " + SUF + " Prueba", g.getPersonaAsignarInternOExt());

        LogSeguimiento c = new LogSeguimiento();
        c.setCodRecordat(cod);
        c.setDescripRecordat("Aviso d'obra dado " + SUF);
        c.ModifcActividadORecordat(2, codSeg, asig);
        assertNull(deLista(seg.consultaRecordatoriosPorAnalista(asig, codSeg), cod, true));
        g = deLista(seg.consultaRecordatoriosAsignadosAnalista(1, reg, codSeg), cod, true);
        assertEquals("Completado", g.getEstadoRecord());
        assertEquals("Aviso d'obra dado " + SUF, g.getDescripRecordat());
        assertNotEquals("No completado", g.getFecha_solucionActivORecor());
    }

    /**
     * Items with proceso 'Externa' show in listing mode 2 and not in mode 1. A client is shown by
     * its name, and an adviser as the entity name, ' - Oficina ', then the adviser name.
     */
    @Test
    public void externasMuestranAQuienSeAsignan() throws Exception {
        int reg = LogEmpleadoTest.nuevoEmpleado("Registra E " + SUF);
        int codSeg = seguimiento(LogRadicacionTest.nuevoAvaluo(reg));
        int cli = LogClienteTest.nuevoCliente("Cliente " + SUF);
        int ase = LogEntidadTest.nuevoAsesor(LogEntidadTest.nuevaEntidad("Banco " + SUF), "Asesor " + SUF);
        int t = nueva("T", "Externa", "Cliente", cli, asunto(false, "Pedir " + SUF), "Pedir escritura " + SUF, fecha(48), codSeg, reg);
        int r = nueva("R", "Externa", "Entidad", ase, asunto(true, "Cobrar " + SUF), "Cobrar anticipo " + SUF, fecha(48), codSeg, reg);

        LogSeguimiento g = deLista(seg.consultaActividadesAsignadasAnalista(2, reg, codSeg), t, false);
        assertEquals("Cliente " + SUF, g.getPersonaAsignarInternOExt());
        assertEquals("Pendiente por realizar", g.getEstadoAccion());
        assertNull(deLista(seg.consultaActividadesAsignadasAnalista(1, reg, codSeg), t, false));
        g = deLista(seg.consultaRecordatoriosAsignadosAnalista(2, reg, codSeg), r, true);
        assertEquals("Banco " + SUF + " - Oficina Asesor " + SUF, g.getPersonaAsignarInternOExt());
        assertEquals("Cobrar " + SUF, g.getNombreRecorda());
        // The reminder's code is searched as an activity in mode 2 and is expected not to be
        // found.
        assertNull(deLista(seg.consultaActividadesAsignadasAnalista(2, reg, codSeg), r, false));
    }
}
