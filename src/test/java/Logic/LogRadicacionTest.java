/*
 * Integration tests for LogRadicacion that run against the live database through Conexion_2 and
 * helpers from the other test classes. Each test builds its own analyst, follow-up employee and
 * pre-radicación, files it with radicar, then reads it back through the tray listings, the detail
 * and observation queries and the counters. radicar returns the generated keys {Cod_Avaluo,
 * Cod_Seguimiento, Cod_Predio}, and later calls use them to address the avalúo, its follow-up and
 * its property. buscar and empleado pick one row out of the returned lists by code, and fila
 * asserts that a result set has a row before any column is read.
 */
package Logic;

import Conexion.Conexion_2;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogRadicacionTest {

    /**
     * Fixed once per class load and appended to names, so lookups by name within one run find the
     * rows this run created; analista and seguidor add a fresh nanoTime on every call instead.
     */
    static final String SUF = "" + System.nanoTime();
    /**
     * Cached code of the 'Tipo Bien' parameter value; 0 means it has not been created yet, and
     * tipoPredio() fills it on first use.
     */
    static int tipoPredio;
    /**
     * JUnit 4 builds a new test instance for each test method, so values set on this LogRadicacion
     * do not carry over from one test to another.
     */
    LogRadicacion rad = new LogRadicacion();

    /**
     * Files the pre-radicación as the program does: InsertarRadic (analyst codAn files it, codResp follows it up),
     * then InsertarInfoAval for each of its clients and advisers. Returns {Cod_Avaluo, Cod_Seguimiento, Cod_Predio}.
     */
    static int[] radicar(int codPR, int codAn, int codResp) throws SQLException {
        // Uses the second element of LogPreRadicacionTest.producto() as the product-entity type,
        // while proEnt() takes the first element of the same array.
        return radicar(codPR, codAn, codResp, LogPreRadicacionTest.producto()[1]);
    }

    /**
     * Does the actual filing with an explicit product-entity type. Contact and appointment fields
     * are set on the LogRadicacion itself, while address, city and the avalúo and property types
     * are set on the LogAvaluo returned by getAval, all before InsertarRadic is called.
     */
    static int[] radicar(int codPR, int codAn, int codResp, int tipProEnt) throws SQLException {
        int ciudad = LogPreRadicacionTest.ciudad.getIdCiu();
        LogRadicacion r = new LogRadicacion();
        r.setCodPreRadica(codPR);
        r.setFechaSolicRadic("2026-12-01");
        r.setObservacionRadic("Radicado d'urgencia " + codPR);
        r.setCod_tipo_prodEnti(tipProEnt);
        r.setNombreContacto("Contacto O'Neil " + codPR);
        r.setCelularContacto("3001112233");
        r.setTelefonoContacto("6014445566");
        r.setObservaContacto("Portero d'Ana");
        r.setFk_CiudadContacto("" + ciudad);
        // One date-time string; consultaRadicacion later returns it split into separate Fecha_Cita
        // and Hora_Cita columns, as radicarDesdePreRadicacion checks.
        r.setFechaCita("2026-12-05 10:00");
        LogAvaluo a = r.getAval();
        a.setTipoDireccion("Calle");
        a.setDireccion("Calle 10 # 5-20");
        a.setBarrio("Centro");
        a.setCiudadSolic("" + ciudad);
        a.setCiudad("" + ciudad);
        a.setCodTipAvaluo(LogPreRadicacionTest.tipAvaluo);
        a.setCodTipBien(tipoPredio());
        // The follow-up employee is passed before the analyst. The first row of the result carries
        // the generated keys, and assertTrue(rs.next()) positions the cursor on it before they are
        // read.
        ResultSet rs = r.InsertarRadic(1, codResp, codAn);
        assertTrue(rs.next());
        int[] k = {rs.getInt("Cod_Avaluo"), rs.getInt("Cod_Seguimiento"), rs.getInt("Cod_Predio")};
        // All of the pre-radicación's clients are collected before any InsertarInfoAval call, and
        // rs is then reassigned to the client query.
        List<int[]> clientes = new ArrayList<>();
        rs = new LogCliente().ConsulCliPreRadica(1, codPR);
        while (rs.next())
            clientes.add(new int[]{rs.getInt("FK_Cod_Cliente"), "T".equals(rs.getString("Tipo_Cliente")) ? 1 : 0});
        for (int[] c : clientes)
            r.InsertarInfoAval(1, c[1], k[0], "C", c[0], "V", 150000, "Pactado d'Ana", codAn);
        // Each adviser of the pre-radicación's entities is linked as type 'E' with no tariff; the
        // flag is 1 only when the entity type is 'Facturar'.
        for (Object o : new LogEntidad().ConsultEntPreRadicaTodos(codPR)) {
            LogEntidad e = (LogEntidad) o;
            r.InsertarInfoAval(1, "Facturar".equals(e.getTipo_entidad()) ? 1 : 0, k[0], "E", e.getCodAsesor(), "", 0, "", codAn);
        }
        return k;
    }

    /** An avalúo filed by the analyst (who also follows it up) from a new pre-radicación of his; returns Cod_Avaluo. */
    public static int nuevoAvaluo(int codAnalista) {
        // The analyst both files and follows up the avalúo. SQLException is wrapped in
        // RuntimeException so callers in other test classes need no throws clause.
        try {
            return radicar(LogPreRadicacionTest.nuevaPreRadicacion(codAnalista), codAnalista, codAnalista)[0];
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Synchronized, so concurrent first calls do not each create a 'Casa' parameter value; every
     * later call returns the cached code.
     */
    static synchronized int tipoPredio() {
        if (tipoPredio == 0) tipoPredio = LogAdministracionTest.parametro("Tipo Bien", "Predio", "Casa " + SUF);
        return tipoPredio;
    }

    static int analista(String nombre) {
        // A fresh nanoTime is appended, so two calls with the same name still create two distinct
        // employees with the 'Analista Radicacion' role.
        return LogPreRadicacionTest.empleado(nombre + " " + System.nanoTime(), "Analista Radicacion");
    }

    /**
     * Same as analista, but the employee gets the 'Analista Seguimiento' role.
     */
    static int seguidor(String nombre) {
        return LogPreRadicacionTest.empleado(nombre + " " + System.nanoTime(), "Analista Seguimiento");
    }

    static String nombre(int codEmp) throws SQLException {
        // Builds 'Nombre Apellido' joined by one space, the format the tested queries return for
        // the filing and assigned employee columns; fila fails the test if the code has no row.
        return fila(Conexion_2.ConsulSQL("select concat(Nombre_Empleados,' ',Apellido_Empleados) from Empleados where Cod_Empleados = " + codEmp)).getString(1);
    }

    /** A perito; no call of the project registers them. */
    static int perito(String nombre) {
        // Inserted directly with estado 1. The code is then read back as the highest Cod_Perito
        // with that name, which is this row when the name carries the run suffix.
        Conexion_2.EjecSQL("insert into Perito(Nombre_Perito, Apellido_Perito, FK_Cod_Estado) values ('" + nombre + "', 'Perito', 1)");
        return LogAdministracionTest.entero("select max(Cod_Perito) from Perito where Nombre_Perito = '" + nombre + "'");
    }

    /**
     * Returns the one row whose Cod_Avaluo matches, or null if there is none. A second match fails
     * with 'listed twice', so every listing searched this way is also checked for duplicate rows.
     */
    static LogRadicacion buscar(List<?> lista, int codAvaluo) {
        LogRadicacion hallado = null;
        for (Object o : lista)
            if (((LogRadicacion) o).getCodAvaluo() == codAvaluo) {
                assertNull("listed twice", hallado);
                hallado = (LogRadicacion) o;
            }
        return hallado;
    }

    /**
     * Unlike buscar, this returns the first row whose getCodigo equals cod and does not check for
     * duplicates; it is used on the per-employee totals lists.
     */
    static LogRadicacion empleado(List<?> lista, int cod) {
        for (Object o : lista)
            if (((LogRadicacion) o).getCodigo() == cod) return (LogRadicacion) o;
        return null;
    }

    /**
     * Returns the same result set positioned on its first row, so the caller can read columns at
     * once; an empty set fails the test.
     */
    static ResultSet fila(ResultSet rs) throws SQLException {
        assertTrue(rs.next());
        return rs;
    }

    /**
     * First element of producto(), the product-entity code that the totals and reassignment
     * listings filter by.
     */
    static int proEnt() {
        return LogPreRadicacionTest.producto()[0];
    }

    /**
     * Files with different analyst and follow-up employees, then adds a perito, a matrícula, a
     * perito letter and a general observation, and checks that each one appears in tray 1, in
     * consultaRadicacion and in the observation queries.
     */
    @Test
    public void radicarDesdePreRadicacion() throws Exception {
        int an = analista("Radica"), sg = seguidor("Sigue");
        int pr = LogPreRadicacionTest.nuevaPreRadicacion(an);
        int[] k = radicar(pr, an, sg);
        int per = perito("Perito " + SUF);
        // Perito link type 'P' with value 500000; consultaRadicacion returns it with thousands
        // separators and two decimals, '500,000.00'.
        rad.InsertarInfoAval(1, 0, k[0], "P", per, "V", 500000, "", an);
        // The matrícula is attached to the property through k[2], the Cod_Predio returned by
        // radicar.
        rad.InsertarMatriculasPredio("MAT-O'" + SUF, k[2]);
        rad.insertarPathCartaPer(1, "/avaluos/carta d'Ana" + SUF + ".pdf", k[0], LogPreRadicacionTest.tipAvaluo, per, an);
        Thread.sleep(1100); // consultaObserRadicaPreRadica shows one observation per second
        rad.setCodPreRadica(pr);
        rad.setObservacionRadicaGeneral("revisar linderos d'Ana");
        // Reads the pre-radicación code and the general observation that were set on rad just
        // before the call.
        rad.agregarObservacionRadicacion(an);

        // The avalúo is expected in the analyst's tray 1 with both employee names, the client and
        // entity names from the pre-radicación, and the detail texts that result from the perito
        // letter and the appointment not yet being confirmed.
        LogRadicacion r = buscar(rad.ConsultasRadicacionYSeguimiento(1, an), k[0]);
        assertEquals("EN PROCESO", r.getEstadoAvaluo());
        assertEquals(1, r.getCodBienSeguimiento());
        assertEquals(nombre(an), r.getRadicadoPor());
        assertEquals(nombre(sg), r.getAsignado());
        assertTrue(r.getClientes(), r.getClientes().contains("Cliente PR "));
        assertTrue(r.getEntidades(), r.getEntidades().contains("Entidad PR "));
        assertEquals("Carta Perito", r.getObservacionDocument());
        assertEquals("Por confirmar cita", r.getDetalleRad());

        ResultSet rs = fila(rad.consultaRadicacion(k[0], k[1]));
        assertEquals("500,000.00", rs.getString("ValorPerito"));
        assertNotNull(rs.getString("Fecha_Carta"));
        assertEquals("Contacto O'Neil " + pr, rs.getString("Nombre_Contacto"));
        // The single date-time set in radicar comes back split into a date column and a 'HH:mm'
        // time column.
        assertEquals("2026-12-05", rs.getString("Fecha_Cita"));
        assertEquals("10:00", rs.getString("Hora_Cita"));
        assertEquals(nombre(an), rs.getString("Empleado_analista"));
        assertEquals(nombre(sg), rs.getString("Empleado_Seguimiento"));
        boolean matricula = false;
        // getConsultarAllPredios lists all properties, so one row containing the suffixed
        // matrícula is enough; rows with a null matrícula are skipped before contains is called.
        for (Object o : new LogAvaluo().getConsultarAllPredios())
            matricula |= ((LogAvaluo) o).getMatricula() != null && ((LogAvaluo) o).getMatricula().contains("MAT-O'" + SUF);
        assertTrue(matricula);
        // The general observation comes back upper-cased, apostrophe included, while the
        // radicación observation checked next keeps its original case.
        assertTrue(LogPreRadicacionTest.hay(rad.consultaObserRadicaPreRadica("" + k[0], k[1]), "Obser", "REVISAR LINDEROS D'ANA"));
        assertTrue(LogPreRadicacionTest.hay(rad.consultaObserRadicacion("" + k[0], k[1]), "Obser", "Radicado d'urgencia " + pr));
    }

    /**
     * The first argument selects the tray. The new avalúo shows in trays 1 and 5 for the analyst
     * and in tray 2 for the follow-up employee. It moves to tray 3 once the visit time is recorded
     * with actualizarDatosRadicacion(3, …), and shows in tray 4 only after an activity is
     * assigned.
     */
    @Test
    public void bandejasDelAnalista() throws Exception {
        int an = analista("Bandeja"), sg = seguidor("Bandeja sigue");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, sg);
        assertNotNull(buscar(rad.ConsultasRadicacionYSeguimiento(1, an), k[0]));
        assertNull(buscar(rad.ConsultasRadicacionYSeguimiento(1, sg), k[0]));
        LogRadicacion r = buscar(rad.ConsultasRadicacionYSeguimiento(2, sg), k[0]);
        assertEquals("No se ha confirmado la visita", r.getEstadoTiemposAvaluo());
        assertNull(buscar(rad.ConsultasRadicacionYSeguimiento(3, sg), k[0]));
        assertNotNull(buscar(rad.ConsultasRadicacionYSeguimiento(5, an), k[0]));

        rad.setCodAvaluo(k[0]);
        rad.setNBien(1);
        // actualizarDatosRadicacion with selector 3 reads CodAvaluo, NBien and this visit time
        // from rad.
        rad.setFechaVistoCita("2026-12-05 11:30");
        rad.actualizarDatosRadicacion(3, sg);
        r = buscar(rad.ConsultasRadicacionYSeguimiento(3, sg), k[0]);
        assertEquals("EN PROCESO", r.getEstadoAvaluo());
        assertEquals(1, r.getCodBienSeguimiento());
        assertEquals(nombre(an), r.getRadicadoPor());
        assertEquals(nombre(sg), r.getAsignado());
        assertEquals("Pendiente por Entrega de Informe", r.getDetalleRad());

        assertNull(buscar(rad.ConsultasRadicacionYSeguimiento(4, sg), k[0]));
        LogSeguimiento s = new LogSeguimiento();
        s.setTipoPersona("Empleado");
        s.setDescripcionAccion("Tarea " + SUF);
        s.setFecha_Max_ejecuc("2026-12-20 00:00:00");
        s.setPersonaAsignarInternOExt("" + sg);
        // 'T' registers an activity rather than a reminder, so tray 4 then reports one activity
        // and zero reminders.
        s.insertActividadORecordat("T", "Interna", "P", k[1], an);
        r = buscar(rad.ConsultasRadicacionYSeguimiento(4, sg), k[0]);
        assertEquals(1, r.getNActividades());
        assertEquals(0, r.getNRecordatorios());
    }

    /**
     * Before filing, the new analyst has one pre-radicación and no radicado; after radicar, these
     * become 0 and 1. The overall total is only asserted to grow. An 'R' reminder then raises the
     * activities-and-reminders counter from 0 to 1.
     */
    @Test
    public void contadoresDeInicio() throws Exception {
        int an = analista("Contador");
        int pr = LogPreRadicacionTest.nuevaPreRadicacion(an);
        assertEquals(1, rad.consultaNumeroPreradicas(an));
        assertEquals(0, rad.consultaNumeroRadicados(an));
        int total = rad.consultaNumeroTotalRadicaciones(an);
        int[] k = radicar(pr, an, an);
        assertEquals(0, rad.consultaNumeroPreradicas(an));
        assertEquals(1, rad.consultaNumeroRadicados(an));
        assertTrue(rad.consultaNumeroTotalRadicaciones(an) > total);
        assertEquals(0, rad.consultaNumeroActividadesYRecord(an));
        LogSeguimiento s = new LogSeguimiento();
        s.setDescripcionAccion("Recordar " + SUF);
        s.setPersonaAsignarInternOExt("" + an);
        s.insertActividadORecordat("R", "Interna", "P", k[1], an);
        assertEquals(1, rad.consultaNumeroActividadesYRecord(an));
    }

    @Test
    public void radicadosDelGestor() throws Exception {
        int an = analista("Gestor radica"), sg = seguidor("Gestor sigue");
        // The gestor is a new employee and is not passed to radicar; the assertions read the
        // avalúo from ConsulRadicadoGestor(gestor) and expect the detail 'Cita sin Realizar'.
        int gestor = LogPreRadicacionTest.empleado("Gestor " + SUF, "Gestor");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, sg);
        LogRadicacion r = buscar(rad.ConsulRadicadoGestor(gestor), k[0]);
        assertEquals(nombre(an), r.getRadicadoPor());
        assertEquals(nombre(sg), r.getAsignado());
        assertEquals("EN PROCESO", r.getEstadoAvaluo());
        assertEquals("Cita sin Realizar", r.getDetalleRad());
    }

    /**
     * actualizarDatosRadicacion is driven by its first argument: 1 updates the contact data, 2 the
     * appointment, 3 the visit time and 4 adds an observation. Each call uses CodAvaluo and NBien
     * plus whichever fields were set on rad before it.
     */
    @Test
    public void verYEditarRadicacion() throws Exception {
        int an = analista("Edita"), sg = seguidor("Edita sigue");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, sg);
        LogUbicacion otra = LogUbicacionTest.nuevaCiudad("Depto cont " + SUF, "Ciudad cont " + SUF);
        rad.setCodAvaluo(k[0]);
        rad.setNBien(1);
        rad.setNombreContacto("Marta O'Neil " + SUF);
        rad.setCelularContacto("3150000000");
        rad.setTelefonoContacto("6010000000");
        rad.setObservaContacto("Portero d'turno");
        rad.setFk_CiudadContacto("" + otra.getIdCiu());
        rad.actualizarDatosRadicacion(1, an);
        rad.setFechaCita("2026-12-15 08:45");
        rad.actualizarDatosRadicacion(2, an);
        rad.setFechaVistoCita("2026-12-15 09:00");
        rad.actualizarDatosRadicacion(3, an);
        rad.setObservacionAvaluo("primera d'Ana " + SUF);
        rad.actualizarDatosRadicacion(4, an);
        // Puts the two observations in different seconds, so both rows come back and the newer one
        // is listed first.
        Thread.sleep(1100);
        rad.setObservacionAvaluo("segunda d'Ana " + SUF);
        rad.actualizarDatosRadicacion(4, sg);

        ResultSet rs = fila(rad.consultaRadicacion(k[0], k[1]));
        assertEquals("Marta O'Neil " + SUF, rs.getString("Nombre_Contacto"));
        // Moving the contact to another city changes both the city and the department columns,
        // which are derived from the new city code.
        assertEquals("Ciudad cont " + SUF, rs.getString("Nombre_Ciu_Contacto"));
        assertEquals("Depto cont " + SUF, rs.getString("Nombre_Depto_Contacto"));
        assertEquals("2026-12-15", rs.getString("Fecha_Cita"));
        assertEquals("08:45", rs.getString("Hora_Cita"));
        assertTrue(rs.getString("Visto_Cita").startsWith("2026-12-15 09:00"));
        assertEquals("EN PROCESO", rs.getString("Estado_Avaluo"));
        // Exactly one row exists for this avalúo and follow-up pair.
        assertFalse(rs.next());

        rs = fila(rad.ConsultaInfoAvaluo(k[0], k[1]));
        assertEquals("Calle 10 # 5-20", rs.getString("DirPredio"));
        assertEquals("Centro", rs.getString("Barrio"));
        assertEquals("Portero d'turno", rs.getString("Observacion_Contacto"));
        assertEquals(nombre(an), rs.getString("Empleado_analista"));
        assertEquals(nombre(sg), rs.getString("Empleado_Seguimiento"));

        // Observations are listed newest first: the first row is the second observation, credited
        // to sg, and hay then finds the earlier one on the same result set.
        rs = fila(rad.consultaObserRadicacion("" + k[0], k[1]));
        assertEquals("segunda d'Ana " + SUF, rs.getString("Obser"));
        assertEquals(nombre(sg), rs.getString("empleado"));
        assertTrue(LogPreRadicacionTest.hay(rs, "Obser", "primera d'Ana " + SUF));
    }

    /**
     * Estado 'I' set through CambioEstRad shows as 'IMPEDIDO' and records its observation.
     * AnulaRadicacion then removes the avalúo from trays 1 and 2 and from the reassignment
     * listing, leaving it in tray 5 as 'ANULADO' with the cancellation observation, the cancelling
     * employee and a date.
     */
    @Test
    public void avaluoAnuladoSaleDeLasBandejas() throws Exception {
        int an = analista("Anula"), sg = seguidor("Anula sigue");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, sg);
        rad.setCodAvaluo(k[0]);
        rad.setEstadoAvaluo("I");
        rad.setObservacionAvaluo("Falta escritura d'Ana " + SUF);
        rad.CambioEstRad(an);
        assertEquals("IMPEDIDO", buscar(rad.ConsultasRadicacionYSeguimiento(1, an), k[0]).getEstadoAvaluo());
        assertTrue(LogPreRadicacionTest.hay(rad.consultaObserRadicacion("" + k[0], k[1]), "Obser", "Falta escritura d'Ana " + SUF));

        rad.setCodBienSeguimiento(1);
        rad.setCodMotivoAnulacion(0);
        rad.setObservacionAnulaAvaluo("Cliente d'Ana desiste " + SUF);
        rad.AnulaRadicacion(an);
        assertNull(buscar(rad.ConsultasRadicacionYSeguimiento(1, an), k[0]));
        assertNull(buscar(rad.ConsultasRadicacionYSeguimiento(2, sg), k[0]));
        assertNull(buscar(rad.ConsultaAvaluoReAsigna(proEnt()), k[0]));
        assertEquals("ANULADO", buscar(rad.ConsultasRadicacionYSeguimiento(5, an), k[0]).getEstadoAvaluo());
        ResultSet rs = fila(rad.consultaObserAvaAnulado("" + k[0], k[1]));
        assertEquals("Cliente d'Ana desiste " + SUF, rs.getString("Obser"));
        assertEquals(nombre(an), rs.getString("empleado"));
        assertNotNull(rs.getString("Fecha"));
    }

    /**
     * ActualizarAvaluador takes the new perito before the old one. Afterwards the value reads
     * '750,000.00', and ConsulAvaPerito has exactly one row, for p2, so the old link is replaced
     * rather than kept alongside the new one.
     */
    @Test
    public void cambioDePerito() throws Exception {
        int an = analista("Perito");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, an);
        int p1 = perito("Primero " + SUF), p2 = perito("Segundo " + SUF);
        rad.InsertarInfoAval(1, 0, k[0], "P", p1, "V", 400000, "", an);
        rad.ActualizarAvaluador(k[0], 1, p2, p1, "V", 750000, an);
        assertEquals("750,000.00", fila(rad.consultaRadicacion(k[0], k[1])).getString("ValorPerito"));
        ResultSet rs = fila(new LogAvaluo().ConsulAvaPerito(k[0]));
        assertEquals(p2, rs.getInt("Cod_Perito"));
        assertFalse(rs.next());
    }

    /**
     * ModifiAsignacionAnalista with selector 2 moves the filing analyst and with selector 3 the
     * follow-up employee. Totals are strings, and both counts for the original analyst start at
     * '1' because his only avalúo was filed today.
     */
    @Test
    public void reasignacionMueveLosTotales() throws Exception {
        int an = analista("Reasigna"), otro = analista("Recibe"), sg = seguidor("Reasigna sigue");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, sg);
        assertEquals("1", empleado(rad.ConsultaTotalEmp(proEnt()), an).getTotal());
        assertEquals("1", empleado(rad.ConsultaTotalEmp(proEnt()), an).getHoy());
        assertEquals("0", empleado(rad.ConsultaTotalEmp(proEnt()), otro).getTotal());
        LogRadicacion s = empleado(rad.getConsultarAllAnalistas(proEnt()), sg);
        assertEquals("1", s.getTotal());
        assertEquals(nombre(sg), s.getNombre());
        LogRadicacion r = buscar(rad.ConsultaAvaluoReAsigna(proEnt()), k[0]);
        assertEquals(nombre(an), r.getRadicadoPor());
        assertEquals(nombre(sg), r.getAsignado());

        rad.setCodAvaluo(k[0]);
        // Reads the avalúo code set on rad just before; the third argument is the employee making
        // the change.
        rad.ModifiAsignacionAnalista(2, otro, an);
        assertEquals("0", empleado(rad.ConsultaTotalEmp(proEnt()), an).getTotal());
        assertEquals("1", empleado(rad.ConsultaTotalEmp(proEnt()), otro).getTotal());
        assertEquals("1", empleado(rad.ConsultaTotalEmp(proEnt()), otro).getHoy());
        assertEquals(nombre(otro), buscar(rad.ConsultaAvaluoReAsigna(proEnt()), k[0]).getRadicadoPor());
        assertNotNull(buscar(rad.ConsultasRadicacionYSeguimiento(1, otro), k[0]));
        assertNull(buscar(rad.ConsultasRadicacionYSeguimiento(1, an), k[0]));
        int sg2 = seguidor("Recibe sigue");
        rad.ModifiAsignacionAnalista(3, sg2, an);
        assertEquals("0", empleado(rad.getConsultarAllAnalistas(proEnt()), sg).getTotal());
        assertEquals("1", empleado(rad.getConsultarAllAnalistas(proEnt()), sg2).getTotal());
    }

    /** A client of regime 'Persona Juridica' (the one regime getClienteFacturRadica bills), registered through the project's calls. */
    static int clienteJuridico(String nombre) throws SQLException {
        LogAdministracion adm = new LogAdministracion();
        LogAdministracion juridica = LogAdministracionTest.buscar(adm.getRegimen(), LogAdministracion::getNombreRegimen, "Persona Juridica");
        // The 'Persona Juridica' regime is created only when it is missing, then looked up again
        // to get its code.
        if (juridica == null) {
            adm.setNombreRegimen("Persona Juridica");
            adm.setDescripcionRegimen("");
            adm.InserRegimen(0);
            juridica = LogAdministracionTest.buscar(adm.getRegimen(), LogAdministracion::getNombreRegimen, "Persona Juridica");
        }
        adm.setCodRegimen(juridica.getCodRegimen());
        // A new régimen type named 'Comun ' plus the client name goes under that regime, and the
        // next lookup finds its calificación by the same name.
        adm.setNombreTipoRegimen("Comun " + nombre);
        adm.setEstadoTipoRegimen("1");
        adm.InserTipoRegimen(0);
        int calif = LogAdministracionTest.buscar(adm.getCalificacion(adm.getCodRegimen()), LogAdministracion::getNombreCalificacion, "Comun " + nombre).getCodCalificacion();
        // 'J' plus nanoTime gives a document number that is unique per call, used to read the new
        // Cod_Cliente back through ConsulCodCli.
        String doc = "J" + System.nanoTime();
        LogCliente c = new LogCliente();
        c.setNumeroDoccliente(doc);
        c.setNombreCliente(nombre);
        c.setMailCliente("");
        c.setDireccionCliente("Cra 7 # 8-9");
        c.setTelefonoCliente("6017654321");
        c.setFK_CodCalificacion(calif);
        c.InsertarCliente(1, 0);
        return fila(c.ConsulCodCli(doc)).getInt("Cod_Cliente");
    }

    /**
     * Besides the pre-radicación's clients, jur is linked twice: once with flag 0 and no tariff,
     * and once with flag 1 and tariff 'P' 10. consultaClientesRadi then returns three rows,
     * ConsultCantiClienteRad counts 2, and getClienteFacturRadica returns only the jurídico
     * client.
     */
    @Test
    public void clientesDelAvaluo() throws Exception {
        int an = analista("Clientes");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, an);
        int jur = clienteJuridico("Sociedad " + SUF);
        rad.InsertarInfoAval(1, 0, k[0], "C", jur, "", 0, "", an);
        rad.InsertarInfoAval(1, 1, k[0], "C", jur, "P", 10, "", an);
        LogCliente cli = new LogCliente();

        List<LogCliente> todos = cli.consultaClientesRadi(k[0]);
        assertEquals(3, todos.size());
        int pactados = 0;
        for (LogCliente c : todos)
            if (("" + jur).equals(c.getCod_clieRadic()) && "Persona a facturar".equals(c.getTipo_clieRadic())) {
                // Tariff mode 'P' is shown as 'Porcentaje' and 10 as '10.00'; the regime is shown
                // as 'regime - type'.
                assertEquals("Porcentaje", c.getTipoTatifa_clieRadic());
                assertEquals("10.00", c.getValorTatifa_clieRadic());
                assertEquals("Persona Juridica - Comun Sociedad " + SUF, c.getRegimen_clieRadic());
                pactados++;
            } else if (!("" + jur).equals(c.getCod_clieRadic())) {
                assertEquals("Persona a facturar", c.getTipo_clieRadic());
                assertEquals("150000.00", c.getValorTatifa_clieRadic());
            }
        assertEquals(1, pactados);
        assertEquals(1, cli.ConsulCliRadica(k[0]).size());
        assertEquals(3, cli.consulCliAvaluoCombo(k[0]).size());
        assertEquals(2, cli.ConsultCantiClienteRad(k[0]));
        List<?> juridicos = cli.getClienteFacturRadica(k[0]);
        assertEquals(1, juridicos.size());
        assertEquals(jur, ((LogCliente) juridicos.get(0)).getCodCliente());
        List<LogCliente> fact = cli.ConsultaClienPerFact(1, k[0]);
        assertEquals(2, fact.size());
        for (LogCliente c : fact)
            assertEquals(c.getCodCliente() == jur ? "10.00" : "150000.00", c.getValorTatifa_cliePreRadic());
        boolean enVarios = false;
        // Mode 2 with code 0 is not tied to this avalúo; the jurídico client must appear there
        // with tariff value '-1'.
        for (LogCliente c : cli.ConsultaClienPerFact(2, 0))
            enVarios |= c.getCodCliente() == jur && "-1".equals(c.getValorTatifa_cliePreRadic());
        assertTrue(enVarios);
    }

    /**
     * A new entity's adviser is linked with flag 1 and tariff 'P' 5. Mode 1 of ConsultEntRadica
     * then lists two entities, and mode 2 shows this one as 'Facturar' with 'Porcentaje' '5.00'
     * and every other one as 'Solicitante'.
     */
    @Test
    public void entidadesDelAvaluo() throws Exception {
        int an = analista("Entidades");
        int[] k = radicar(LogPreRadicacionTest.nuevaPreRadicacion(an), an, an);
        int ent = LogEntidadTest.nuevaEntidad("Banco Rad " + SUF);
        int ase = LogEntidadTest.nuevoAsesor(ent, "Asesor Rad " + SUF);
        rad.InsertarInfoAval(1, 1, k[0], "E", ase, "P", 5, "", an);
        LogEntidad e = new LogEntidad();

        assertEquals(2, e.ConsultEntRadica(k[0], 1).size());
        int facturar = 0;
        for (Object o : e.ConsultEntRadica(k[0], 2)) {
            LogEntidad x = (LogEntidad) o;
            if (x.getCodAsesor() == ase) {
                assertEquals("Facturar", x.getTipo_entidad());
                assertEquals("Porcentaje", x.getTipo_tarifa());
                assertEquals("5.00", x.getValor_tarifa());
                facturar++;
            } else assertEquals("Solicitante", x.getTipo_entidad());
        }
        assertEquals(1, facturar);
        assertEquals(2, e.consultaEntidadAvalCombo(k[0]).size());
        // Looked up by k[1], the follow-up code, together with the adviser code.
        ResultSet rs = fila(e.consultaEntidadPorCodEntiYAval(k[1], ase));
        assertEquals("Banco Rad " + SUF, rs.getString("Nombre_Entidad"));
        List<LogEntidad> fact = e.consultaEntidadPorEntiFacturar(k[0]);
        assertEquals(1, fact.size());
        assertEquals(ent, fact.get(0).getCodEntidad());
        assertEquals("5.00", fact.get(0).getValor_tarifa());
        assertTrue(buscar(rad.ConsultasRadicacionYSeguimiento(1, an), k[0]).getEntidades().contains("Banco Rad " + SUF));
    }
}
