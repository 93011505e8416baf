/*
 * Integration tests that run LogPreRadicacion against a live database, building fixture rows
 * through helpers in the sibling test classes. producto() creates, once, a product entity with one
 * type, a city, a send-to parameter and an appraisal type, and every test shares these. empleado()
 * adds an analyst or manager with a role on that entity, and registro() registers a request on top
 * of it. nuevaPreRadicacion() carries a request on to state 'P'. Each test then reads the request
 * back through list, count and detail queries and checks states, labels and totals. Names carry a
 * nanosecond suffix so rows from one run can be found by name among those of earlier runs.
 */
package Logic;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogPreRadicacionTest {

    /**
     * Taken once per class load, so every name built from it is shared by all tests of a run. The
     * lookups by name in producto() then find the row just inserted.
     */
    static final String SUF = "" + System.nanoTime();
    /**
     * Null until producto() first runs, then {Cod_ProEnt, Cod_TipProEnt}. ciudad, tipAvaluo and
     * envio are set in the same call, so they stay null or 0 until then.
     */
    static int[] producto;
    static LogUbicacion ciudad;
    static int tipAvaluo, envio;
    /**
     * JUnit makes a new test instance per method, so each test gets its own object; it is used
     * only for queries.
     */
    LogPreRadicacion pre = new LogPreRadicacion();

    /** A product entity with one type, through LogAdministracion, plus the catalog rows of a request; returns {Cod_ProEnt, Cod_TipProEnt}. */
    static synchronized int[] producto() {
        // The synchronized method plus this null check build the fixtures once, even if several
        // tests call in at the same time; later calls return the cached array.
        if (producto != null) return producto;
        LogAdministracion a = new LogAdministracion();
        a.setNombreProEnt("Banco PR " + SUF);
        a.setDescripcion_ProEnt("Prueba");
        a.InserProductEnt(0);
        // The insert returns no code, so the new entity is found again by its suffixed name in the
        // full list. Its code must be on the object before the type is inserted below.
        a.setCodProEnt(LogAdministracionTest.buscar(a.ConsulProducEnt(), LogAdministracion::getNombreProEnt, "Banco PR " + SUF).getCodProEnt());
        a.setNombre_TipProEnt("Hipotecario " + SUF);
        a.setDescripcion_TipProEnt("Prueba");
        a.InserTipProductEnt(0);
        // The type code is recovered the same way, by searching the type list for its unique name.
        producto = new int[]{a.getCodProEnt(), LogAdministracionTest.buscar(a.ConsulTipProducEnt(), LogAdministracion::getNombre_TipProEnt, "Hipotecario " + SUF).getCodTipProEnt()};
        ciudad = LogUbicacionTest.nuevaCiudad("Depto PR " + SUF, "Ciudad PR " + SUF);
        // Send-to option under module "Radicacion" and group "Enviar a"; registro() stores its
        // code as EnvioInformacion.
        envio = LogAdministracionTest.parametro("Radicacion", "Enviar a", "Correo " + SUF);
        tipAvaluo = LogAdministracionTest.tipoAvaluo("Urbano " + SUF);
        return producto;
    }

    /** A new active employee with the role on the test's product entity. */
    static int empleado(String nombre, String rol) {
        // Ensures the employee exists first, and producto()[0] below ensures the shared fixtures
        // exist before any request is registered.
        int cod = LogEmpleadoTest.nuevoEmpleado(nombre);
        LogEmpleado e = new LogEmpleado();
        e.setEstado_Permisos(1);
        e.setCodRol(LogEmpleadoTest.rol(rol));
        e.setCodProdEnt(producto()[0]);
        e.InserPermisos(cod);
        return cod;
    }

    /** Registers a request (tipo 1, state 'A') by and for the analyst; returns it with its code set. */
    static LogPreRadicacion registro(int codAnalista, String solicitante) {
        LogPreRadicacion p = new LogPreRadicacion();
        p.setFechaSolicitud("2026-12-01");
        p.setHoraSolicitud("09:30:00");
        p.setSolicitante(solicitante);
        p.setEnvioInformacion(envio);
        p.setNumHojas(2);
        p.setEstado("A");
        p.setObservacionPreRadica("Registro " + solicitante);
        p.setCod_ciudad(ciudad.getIdCiu());
        p.setCod_Analista(codAnalista);
        // Mode 1 with code 0 inserts a new request; rellenarPreRadicacion calls the same method
        // with mode 2 and the existing code to update it.
        p.InserPreRadicacion(1, 0, producto()[1], 0, codAnalista);
        try {
            // The insert gives back no key, so the code is taken from the first row of the
            // analyst's requests. The query must list the newest first when the analyst has
            // several. If there is no row, getInt throws and the error is rethrown unchecked.
            ResultSet rs = p.ConsulInfPreRadicacion(codAnalista);
            rs.next();
            p.setCodPreRadica(rs.getInt("Codigo"));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        return p;
    }

    /** A pre-radicación of the analyst with a client to bill (fee agreed), an adviser and one property good, pending to be filed ('P'); returns Cod_PreRadica. */
    public static int nuevaPreRadicacion(int codAnalista) {
        // A per-call suffix, unlike SUF, so two calls in one run create distinct clients, entities
        // and advisers.
        String n = "PR " + System.nanoTime();
        // Must run before registro(), which reads ciudad and envio directly.
        producto();
        LogPreRadicacion p = registro(codAnalista, "Solicitante " + n);
        int cod = p.getCodPreRadica();
        p.InserOModifiCliePreRadica(1, LogClienteTest.nuevoCliente("Cliente " + n), "T", "0", codAnalista);
        int ent = LogEntidadTest.nuevaEntidad("Entidad " + n);
        p.InsertOModificEntidadPreRadica(1, LogEntidadTest.nuevoAsesor(ent, "Asesor " + n), "S", codAnalista);
        p.InserOModificTempBienPreRad(1, "L1", "", "Calle", "Centro", "Calle 10 # 5-20", 0, ciudad.getIdCiu(), cod, tipAvaluo, codAnalista);
        try {
            // The fee is tied to the client's link row (Cod_CliPreRad), not to the client code, so
            // that row is read back first.
            ResultSet rs = new LogCliente().ConsulCliPreRadica(1, cod);
            rs.next();
            p.InserCliePreRadicaTarifasPact(1, 1, "150000", rs.getString("Cod_CliPreRad"), cod, codAnalista);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Moving to 'P' with this observation is what the list tests later see as "Pendiente por
        // Radicar" and "LISTA PARA RADICAR".
        p.setEstado("P");
        p.setObservacionPreRadica("Lista para radicar");
        p.CambioEstPreRad(codAnalista);
        return cod;
    }

    /**
     * Returns the first element with the given request code, or null if none. Each element is
     * cast, so a list of another type throws ClassCastException.
     */
    static LogPreRadicacion buscar(List<?> lista, int cod) {
        for (Object o : lista)
            if (((LogPreRadicacion) o).getCodPreRadica() == cod) return (LogPreRadicacion) o;
        return null;
    }

    /**
     * Same search as buscar, but keyed on the analyst code, for lists with one row per analyst.
     */
    static LogPreRadicacion analista(List<?> lista, int cod) {
        for (Object o : lista)
            if (((LogPreRadicacion) o).getCod_Analista() == cod) return (LogPreRadicacion) o;
        return null;
    }

    /**
     * Consumes the result set up to the first match and leaves it there. A null column value never
     * matches, because equals is called on valor.
     */
    static boolean hay(ResultSet rs, String columna, String valor) throws SQLException {
        while (rs.next())
            if (valor.equals(rs.getString(columna))) return true;
        return false;
    }

    /** Full name of an employee of LogEmpleadoTest.nuevoEmpleado. */
    static String nombre(String nombre) {
        return nombre + " Prueba";
    }

    @Test
    public void registroYAsignacion() throws Exception {
        // A fresh analyst per test, so the count checks below start from zero requests.
        int an = empleado("Analista reg " + SUF, "Analista Pre-Radicacion");
        // An apostrophe in the name checks that quoted text round-trips through insert and query.
        LogPreRadicacion p = registro(an, "O'Neil " + SUF);
        p.setObservacionPreRadicaGeneral("visita d'urgencia");
        p.agregarObservacionPreRadicacion(an);

        assertEquals(1, pre.consultaNumeroRegistros(an));
        LogPreRadicacion r = buscar(pre.ConsulMisRegistrosAsignados(an), p.getCodPreRadica());
        assertEquals("Asignado", r.getEstado());
        assertEquals("O'Neil " + SUF, r.getSolicitante());
        // Date and time are set separately on registration and come back joined as one string.
        assertEquals("2026-12-01 09:30:00", r.getFechaSolicitudtraida());
        assertEquals("Banco PR " + SUF + " - Hipotecario " + SUF, r.getNomProEnt());
        assertEquals("SIN CLIENTE(S)", r.getNombreTempClient());
        assertTrue(r.getTiempoTranscurridoRegistro().startsWith("0 dias"));
        assertNotNull(r.getObservacionesPreRadicacion());
        // In list 2 a request that is only registered has no filing time yet, so the placeholder
        // text is returned.
        assertEquals("Dato no registrado", buscar(pre.ConsulMisPreRadicaAsignados(an, 2), p.getCodPreRadica()).getTiempoTranscurridoPreRadica());
        String obs = "";
        for (LogPreRadicacion o : p.ConsulObserPreRadica()) obs += o.getObservacionPreRadica() + ";";
        // Both the registration observation and the general one come back upper-cased.
        assertTrue(obs, obs.contains("REGISTRO O'NEIL " + SUF) && obs.contains("VISITA D'URGENCIA"));

        assertNotNull(analista(pre.getAnalista(producto()[0]), an));
        LogPreRadicacion carga = analista(pre.getConsultarAllAnalistas(producto()[0], 1), an);
        // Totals come back as strings; one request registered today gives "1" for both the overall
        // and today's total.
        assertEquals("1", carga.getTotal());
        assertEquals("1", carga.getTotal_hoy());
    }

    @Test
    public void listasDelAnalista() throws Exception {
        int an = empleado("Analista listas " + SUF, "Analista Pre-Radicacion");
        int cod = nuevaPreRadicacion(an);
        // A request in state 'P' shows in each of the three list types with the same labels.
        for (int tipo = 1; tipo <= 3; tipo++) {
            LogPreRadicacion r = buscar(pre.ConsulMisPreRadicaAsignados(an, tipo), cod);
            assertEquals("Pendiente por Radicar", r.getEstado());
            assertTrue(r.getNombreTempClient().startsWith("(C"));
            assertTrue(r.getNombreEntid().contains("Entidad PR "));
            assertEquals("Urbano " + SUF, r.getTipoBien());
            assertEquals("LISTA PARA RADICAR", r.getObservacionesPreRadicacion());
            assertTrue(r.getTiempoTranscurridoPreRadica().startsWith("0 dias"));
        }
        assertEquals(1, pre.consultaNumeroMisPreRadicaciones(an));
        assertEquals("1", analista(pre.getConsultarAllAnalistas(producto()[0], 2), an).getTotal());
        // In state 'P' the request no longer counts as a registration, yet the double-s variant
        // still lists it.
        assertEquals(0, pre.consultaNumeroRegistros(an));
        assertTrue(hay(pre.ConsulMisRegistrosAsignadoss(an), "Cod_PreRadica", "" + cod));

        LogPreRadicacion a = registro(an, "Asignado " + SUF);
        a.InserTempClientPreRadica("T" + SUF, "Temporal " + SUF, "3001112233", "T", "1", an);
        int ent = LogEntidadTest.nuevaEntidad("Entidad asig " + SUF);
        a.InsertOModificEntidadPreRadica(1, LogEntidadTest.nuevoAsesor(ent, "Asesor asig " + SUF), "T", an);
        LogPreRadicacion r = null;
        // ConsulAsignados exposes the request code through getCodRegistro, not getCodPreRadica, so
        // the match uses that getter.
        for (LogPreRadicacion x : pre.ConsulAsignados(an))
            if (x.getCodRegistro() == a.getCodPreRadica()) r = x;
        assertEquals("Temporal " + SUF, r.getNombreCli());
        assertTrue(r.getCod_Cliente() > 0);
        assertEquals("Entidad asig " + SUF, r.getNombre_Entidad());
        assertEquals("Oficina Asesor asig " + SUF, r.getNOmbre_Sucursal());
        // At least two, since the analyst holds the request from nuevaPreRadicacion and the one
        // registered above.
        assertTrue(pre.consultaNumeroTotalPreRadicaciones(an) >= 2);
    }

    @Test
    public void rellenarPreRadicacion() throws Exception {
        int an = empleado("Analista datos " + SUF, "Analista Pre-Radicacion");
        LogPreRadicacion p = registro(an, "Datos " + SUF);
        int cod = p.getCodPreRadica();
        int cli = LogClienteTest.nuevoCliente("Cliente datos " + SUF);
        p.InserOModifiCliePreRadica(1, cli, "S", "1", an);
        int ent = LogEntidadTest.nuevaEntidad("Entidad datos " + SUF);
        p.InsertOModificEntidadPreRadica(1, LogEntidadTest.nuevoAsesor(ent, "Asesor datos " + SUF), "S", an);
        p.InserOModificTempBienPreRad(1, "L9", "Lote d'esquina", "Carrera", "Barrio d'Oro", "Cra 7 # 1-1", 0, ciudad.getIdCiu(), cod, tipAvaluo, an);
        int doc = LogAdministracionTest.parametro("Archivos", "Sol_Pre", "Escritura " + SUF);
        p.InserOModifArchivosPreRad(cod, doc);
        // Mode 1 with the code as a string, after which the list reports the study as "Realizado".
        p.ActualizarEstadoPreRadica(1, "" + cod);
        p.InserPreRadPerito(LogRadicacionTest.perito("Perito " + SUF), an);
        p.setSolicitante("Datos nuevos " + SUF);
        p.setNumHojas(7);
        p.setEstado("P");
        p.setObservacionPreRadica("Datos completos");
        // Mode 2 updates the existing request in place: applicant, sheet count, state 'P' and
        // observation are all replaced.
        p.InserPreRadicacion(2, cod, producto()[1], 1, an);

        LogPreRadicacion r = buscar(pre.ConsulMisPreRadicaAsignados(an, 1), cod);
        assertEquals("Datos nuevos " + SUF, r.getSolicitante());
        assertEquals("Si", r.getCotizacion());
        assertEquals("Realizado", r.getEstudioPreRadica());
        assertEquals("Urbano " + SUF, r.getTipoBien());
        assertTrue(r.getNombreTempClient().contains("Cliente datos " + SUF));
        assertTrue(r.getNombreEntid().contains("Entidad datos " + SUF));
        assertEquals("DATOS COMPLETOS", r.getObservacionesPreRadicacion());
        ResultSet rs = pre.ConsultaPreRadicacion(cod);
        assertTrue(rs.next());
        assertEquals(7, rs.getInt("NumHojas_PreRadica"));
        rs = p.ConsultPeritPreRad();
        assertTrue(rs.next());
        assertEquals("Perito " + SUF + " Perito", rs.getString("NomPerito"));
        LogCargueArchivos arc = new LogCargueArchivos();
        assertEquals(1, arc.consultaArchivosDesdePreRadi(cod, 2).size());

        p.eliminarRegistroClientePreRadica("" + cod);
        p.eliminarRegistroAsesorPreRadica("" + cod);
        p.eliminarRegistroTempTipoBienPreRadica("" + cod);
        p.eliminarRegistroArchivosListaPreRadica("" + cod);
        // With an appraisal linked, the type of good survives the deletion of the temporary good
        // row.
        p.InserOModifAvaluoPreRadicacion(1, LogRadicacionTest.nuevoAvaluo(an), an);
        assertEquals("Urbano " + SUF, buscar(pre.ConsulMisPreRadicaAsignados(an, 1), cod).getTipoBien());
        p.eliminarRegistroAvaluosPreRadica("" + cod);
        r = buscar(pre.ConsulMisPreRadicaAsignados(an, 1), cod);
        assertEquals("SIN CLIENTE(S)", r.getNombreTempClient());
        assertEquals("SIN ENTIDAD", r.getNombreEntid());
        // Only after the appraisal rows are deleted too does list 1 fall back to "Dato no
        // Registrado", with a capital R unlike the elapsed-time text. List 3 returns null instead.
        assertEquals("Dato no Registrado", r.getTipoBien());
        assertNull(buscar(pre.ConsulMisPreRadicaAsignados(an, 3), cod).getTipoBien());
        assertEquals(0, arc.consultaArchivosDesdePreRadi(cod, 2).size());
    }

    @Test
    public void tarifasPactadas() throws Exception {
        int an = empleado("Analista tarifas " + SUF, "Analista Pre-Radicacion");
        LogPreRadicacion p = registro(an, "Tarifas " + SUF);
        int cod = p.getCodPreRadica();
        p.InserOModifiCliePreRadica(1, LogClienteTest.nuevoCliente("Cliente tarifa " + SUF), "T", "0", an);
        p.InserTempClientPreRadica("TT" + SUF, "Temporal tarifa " + SUF, "3001112233", "T", "0", an);
        int ent = LogEntidadTest.nuevaEntidad("Entidad tarifa " + SUF);
        p.InsertOModificEntidadPreRadica(1, LogEntidadTest.nuevoAsesor(ent, "Asesor tarifa " + SUF), "T", an);
        // Returns 1 while a client, temporary client or adviser of the request still has no agreed
        // fee. After all three get one, it returns 0.
        assertEquals(1, p.ConsulValPacExistentes());

        LogCliente lc = new LogCliente();
        // Mode 2 lists client links still lacking a fee; each result set is advanced once to take
        // the first such row's code.
        ResultSet rs = lc.ConsulCliPreRadica(2, cod);
        assertTrue(rs.next());
        p.InserCliePreRadicaTarifasPact(1, 1, "150000", rs.getString("Cod_CliPreRad"), cod, an);
        rs = lc.ConsulTempCliePreRadica(2, cod);
        assertTrue(rs.next());
        p.InserTarifasPactadas(2, 1, "200000", "Pago d'contado", rs.getString("Cod_TempCliPreRad"), an);
        LogEntidad le = new LogEntidad();
        rs = le.ConsultEntPreRadica(2, cod);
        assertTrue(rs.next());
        // The adviser fee is stored as 10 and read back as "10.00". Unlike client rows, the
        // adviser row is still listed in mode 2 after its fee is set.
        p.InserTarifasPactadas(3, 2, "10", "Porcentaje", rs.getString("Cod_AsePreRad"), an);

        assertEquals(0, p.ConsulValPacExistentes());
        assertFalse(lc.ConsulCliPreRadica(2, cod).next());
        assertFalse(lc.ConsulTempCliePreRadica(2, cod).next());
        rs = le.ConsultEntPreRadica(2, cod);
        assertTrue(rs.next());
        assertEquals("10.00", rs.getString("Valor"));
    }

    @Test
    public void personasDeLaPreRadicacion() throws Exception {
        int an = empleado("Analista personas " + SUF, "Analista Pre-Radicacion");
        LogPreRadicacion p = registro(an, "Personas " + SUF);
        int cod = p.getCodPreRadica();
        int cli = LogClienteTest.nuevoCliente("Cliente personas " + SUF);
        p.InserOModifiCliePreRadica(1, cli, "S", "1", an);
        p.InserTempClientPreRadica("TP'" + SUF, "Temporal O'Neil " + SUF, "3004445566", "T", "1", an);
        int ent = LogEntidadTest.nuevaEntidad("Entidad personas " + SUF);
        int ase = LogEntidadTest.nuevoAsesor(ent, "Asesor personas " + SUF);
        p.InsertOModificEntidadPreRadica(1, ase, "S", an);

        LogCliente lc = new LogCliente();
        List<LogCliente> temp = lc.consultaClientesTempor(cod);
        assertEquals(1, temp.size());
        assertEquals("Temporal O'Neil " + SUF, temp.get(0).getNombre_clienteTemp());
        // Type "T" is shown as "Persona a facturar" and "S" as "Solicitante", while the "1" flag
        // reads as true for funcionario.
        assertEquals("Persona a facturar", temp.get(0).getTipo_clienteTemp());
        assertTrue(temp.get(0).getFuncionario_cliTemp());
        assertEquals(0, temp.get(0).getEstado_clienteTemp());
        List<LogCliente> reg = lc.consultaClientesPreRadi(cod);
        assertEquals(1, reg.size());
        assertEquals("" + cli, reg.get(0).getFkCod_cliePreRadic());
        assertEquals("Solicitante", reg.get(0).getTipo_cliePreRadic());
        assertTrue(reg.get(0).isFuncionario_cliPreRadic());
        assertTrue(hay(lc.ConsulCliPreRadica(1, cod), "Nombre_Cliente", "Cliente personas " + SUF));
        assertTrue(hay(lc.ConsulTempCliePreRadica(1, cod), "Nombre_Cliente", "Temporal O'Neil " + SUF));
        // The temporary client's code is held as a string and parsed here. The update moves its
        // state from 0 to 1.
        lc.ActualizarClienteTempo(Integer.parseInt(temp.get(0).getCod_clienteTemp()));
        assertEquals(1, lc.consultaClientesTempor(cod).get(0).getEstado_clienteTemp());

        LogEntidad le = new LogEntidad();
        assertTrue(hay(le.ConsultEntPreRadica(1, cod), "Nombre_Entidad", "Entidad personas " + SUF));
        List<?> ents = le.ConsultEntPreRadicaTodos(cod);
        assertEquals(1, ents.size());
        assertEquals(ase, ((LogEntidad) ents.get(0)).getCodAsesor());
        assertEquals(ent, ((LogEntidad) ents.get(0)).getCodEntidad());
        assertEquals("Solicitante", ((LogEntidad) ents.get(0)).getTipo_entidad());
    }

    @Test
    public void cambioDeEstadoYAnulacion() throws Exception {
        int an = empleado("Analista anula " + SUF, "Analista Pre-Radicacion");
        int ges = empleado("Gestor anula " + SUF, "Gestor");
        int cod = nuevaPreRadicacion(an);
        LogPreRadicacion p = new LogPreRadicacion();
        p.setCodPreRadica(cod);
        p.setEstado("I");
        p.setObservacionPreRadica("falta l'escritura");
        Thread.sleep(1100); // ConsultaObservacionesPreRad groups the observations of one second
        // State 'I' shows as "Impedido" in the manager's pending list; its observation is read
        // back upper-cased with the analyst's full name.
        p.CambioEstPreRad(an);
        assertEquals("Impedido", buscar(pre.ConsulPendientesRadicar(ges), cod).getEstado());
        ResultSet rs = pre.ConsultaObservacionesPreRad("" + cod);
        assertTrue(rs.next());
        assertEquals("FALTA L'ESCRITURA", rs.getString("Obser"));
        assertEquals(nombre("Analista anula " + SUF), rs.getString("empleado"));
        assertNotNull(rs.getString("Fecha"));

        // Before annulment the request appears in analyst list 3 and in the product's assignment
        // list mode 2; both must drop it afterwards.
        assertNotNull(buscar(pre.ConsulMisPreRadicaAsignados(an, 3), cod));
        assertNotNull(buscar(pre.ConsulPreRadicaAsigna(producto()[0], 2), cod));
        // The annulment reason is a parameter from module "Avaluo", group "AnulaAva".
        p.setCodMotivoAnulacion(LogAdministracionTest.parametro("Avaluo", "AnulaAva", "Desistio " + SUF));
        p.setObservacionAnulaPreRadica("desistio d'inmediato");
        p.AnulaPreRad(an);

        String obs = "";
        for (LogPreRadicacion o : p.ConsulObserPreRadica()) obs += o.getObservacionPreRadica() + ";";
        // The annulment observation keeps its case, unlike the state-change one.
        assertTrue(obs, obs.contains("FALTA L'ESCRITURA") && obs.contains("desistio d'inmediato"));
        assertNull(buscar(pre.ConsulPendientesRadicar(ges), cod));
        assertNull(buscar(pre.ConsulMisPreRadicaAsignados(an, 3), cod));
        assertNull(buscar(pre.ConsulPreRadicaAsigna(producto()[0], 2), cod));
        assertEquals(0, pre.consultaNumeroMisPreRadicaciones(an));
        // Once annulled, the request leaves every pending list and count, but the manager's list
        // and analyst list 2 still show it as "Anulado".
        assertEquals("Anulado", buscar(pre.ConsulRadicaGestor(ges), cod).getEstado());
        assertEquals("Anulado", buscar(pre.ConsulMisPreRadicaAsignados(an, 2), cod).getEstado());
    }

    @Test
    public void reasignacionDeAnalista() throws Exception {
        int a1 = empleado("Analista uno " + SUF, "Analista Pre-Radicacion");
        int a2 = empleado("Analista dos " + SUF, "Analista Pre-Radicacion");
        int ges = empleado("Gestor reasigna " + SUF, "Gestor");
        LogPreRadicacion p = registro(a1, "Reasigna " + SUF);
        int cod = p.getCodPreRadica();
        LogPreRadicacion r = buscar(pre.ConsulPreRadicaAsigna(producto()[0], 1), cod);
        assertEquals(nombre("Analista uno " + SUF), r.getNomEmpleados());
        assertNotNull(r.getFechaRegistro());
        assertEquals("Asignado", buscar(pre.ConsulRadicaGestor(ges), cod).getEstado());

        // Moves the request from a1 to a2, with ges passed as the employee doing the change.
        // Lists, counts and per-analyst totals then follow the new analyst.
        p.ModifiAsignacionAnalista(a2, ges);
        assertNull(buscar(pre.ConsulMisRegistrosAsignados(a1), cod));
        assertNotNull(buscar(pre.ConsulMisRegistrosAsignados(a2), cod));
        assertEquals(0, pre.consultaNumeroRegistros(a1));
        assertEquals(1, pre.consultaNumeroRegistros(a2));
        assertEquals("0", analista(pre.getConsultarAllAnalistas(producto()[0], 1), a1).getTotal());
        assertEquals("1", analista(pre.getConsultarAllAnalistas(producto()[0], 1), a2).getTotal());
        assertEquals(nombre("Analista dos " + SUF), buscar(pre.ConsulPreRadicaAsigna(producto()[0], 1), cod).getNomEmpleados());
        ResultSet rs = pre.ConsultaPreRadicacion(cod);
        assertTrue(rs.next());
        assertEquals(nombre("Analista dos " + SUF), rs.getString("Radicador"));
        // Only one detail row, so after reassignment the request is joined to a single filer, a2.
        assertFalse(rs.next());
    }

    @Test
    public void detalleDeUnaPreRadicacion() throws Exception {
        int an = empleado("Analista detalle " + SUF, "Analista Pre-Radicacion");
        int cod = nuevaPreRadicacion(an);
        ResultSet rs = pre.ConsultaPreRadicacion(cod);
        assertTrue(rs.next());
        assertEquals("Banco PR " + SUF, rs.getString("Nombre_ProEnt"));
        assertEquals("Hipotecario " + SUF, rs.getString("Nombre_TipProEnt"));
        assertEquals("Ciudad PR " + SUF, rs.getString("Nombre_Ciudad"));
        assertEquals("Depto PR " + SUF, rs.getString("Nombre_Departamento"));
        assertEquals("Correo " + SUF, rs.getString("Resultado_Parametro"));
        assertEquals(nombre("Analista detalle " + SUF), rs.getString("Radicador"));

        rs = new LogCliente().ConsulCliPreRadica(1, cod);
        assertTrue(rs.next());
        int cli = rs.getInt("FK_Cod_Cliente");
        // The client code comes from the link row, and the study query needs both it and the
        // request code as a string.
        rs = pre.consultaEstudioCliente(cli, "" + cod);
        assertTrue(rs.next());
        assertTrue(rs.getString("nombres_cliente").contains(" - Cliente PR "));
        assertEquals("3001234567", rs.getString("Telefono_Cliente"));
        assertEquals("Correo " + SUF, rs.getString("EnviarA"));
        // Maps the send-to code back to its parameter text.
        rs = pre.ConsulEnviarANombre(envio);
        assertTrue(rs.next());
        assertEquals("Correo " + SUF, rs.getString("Resultado_Parametro"));
    }

    @Test
    public void accesoARadicacion() throws Exception {
        // An employee with role "Analista Radicacion" gets a row for module "Radicacion". A
        // Pre-Radicacion analyst gets no rows.
        ResultSet rs = pre.ConsulRadUsu(empleado("Radicador " + SUF, "Analista Radicacion"));
        assertTrue(rs.next());
        assertEquals("Radicacion", rs.getString("Nombre_Modulo"));
        assertFalse(pre.ConsulRadUsu(empleado("Sin radicar " + SUF, "Analista Pre-Radicacion")).next());
    }
}
