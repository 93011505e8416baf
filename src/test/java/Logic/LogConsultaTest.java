/*
 * Checks LogConsulta's pre-radicación, radicación and seguimiento queries against the database,
 * each in a list-of-objects form and a raw ResultSet form. The tests call option 1 with an empty
 * filter to get every row, and option 2 with an SQL condition that narrows the result to one row.
 * All three tests share one analyst and one filed avalúo. The synchronized helpers analista() and
 * avaluo() build these on first use and cache them in static fields, so the order the tests run in
 * does not matter. nanoTime suffixes keep names unique per run, and pre and fila pick the wanted
 * row out of unfiltered results.
 */
package Logic;

import java.sql.ResultSet;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogConsultaTest {

    static final String SUF = "" + System.nanoTime();
    /**
     * The name the queries report for the avalúo's product: the product entity's name, then " -
     * Leasing ", then this class's type name, matching what avaluo() creates.
     */
    static final String PRODUCTO = "Banco PR " + LogPreRadicacionTest.SUF + " - Leasing " + SUF;
    static final String PERITO = "Perito " + SUF;
    /**
     * Zero means not yet created; the helpers fill these once and then reuse them.
     */
    static int analista, preRadicada, avaluo;
    LogConsulta con = new LogConsulta();

    static synchronized int analista() {
        if (analista == 0) analista = LogEmpleadoTest.nuevoEmpleado("Consulta " + SUF);
        return analista;
    }

    /**
     * An avalúo filed through LogRadicacion with a perito assigned to its bien; its pre-radicación in preRadicada.
     * Its product type is one of its own, so that the type's code is not its product entity's.
     */
    static synchronized int avaluo() throws Exception {
        if (avaluo != 0) return avaluo;
        LogAdministracion a = new LogAdministracion();
        a.setCodProEnt(LogPreRadicacionTest.producto()[0]);
        a.setNombre_TipProEnt("Leasing " + SUF);
        a.setDescripcion_TipProEnt("Prueba");
        // The insert gives back no code, so the new type's code is found by searching the type
        // listing for its unique name.
        a.InserTipProductEnt(0);
        int tipo = LogAdministracionTest.buscar(a.ConsulTipProducEnt(), LogAdministracion::getNombre_TipProEnt, "Leasing " + SUF).getCodTipProEnt();
        // Element 0 of radicar's result is the avalúo code; the same analyst is passed for every
        // employee argument.
        int av = LogRadicacionTest.radicar(LogPreRadicacionTest.nuevaPreRadicacion(analista()), analista(), analista(), tipo)[0];
        // The filtered general query is read here to learn which pre-radicación the filing used,
        // which radicaciones() later checks against.
        ResultSet rs = new LogConsulta().ConsultRadicacionGen(2, "A.Cod_Avaluo=" + av);
        assertTrue(rs.next());
        preRadicada = rs.getInt("PreRadicaAsociado");
        // Assigns the perito created under PERITO; later queries show its name followed by "
        // Perito".
        new LogRadicacion().InsertarInfoAval(1, 0, av, "P", LogRadicacionTest.perito(PERITO), "V", 100000, "", analista());
        // avaluo is set only after every step has succeeded, so a failure leaves it at 0 and the
        // next call repeats the whole setup.
        return avaluo = av;
    }

    static LogConsulta pre(List<LogConsulta> lista, int cod) {
        for (LogConsulta c : lista)
            if (c.getCodPreRadica() == cod) return c;
        return null;
    }

    /** Moves rs to the row whose column has the value; false when there is none. */
    static boolean fila(ResultSet rs, String columna, int valor) throws Exception {
        // On true the cursor stays on the matching row, so the caller can read that row's other
        // columns; on false every row has been consumed.
        while (rs.next())
            if (rs.getInt(columna) == valor) return true;
        return false;
    }

    @Test
    public void preRadicaciones() throws Exception {
        // A new, unfiled pre-radicación, so its status is still pending.
        int cod = LogPreRadicacionTest.nuevaPreRadicacion(analista());
        LogConsulta r = pre(con.ConsultaPreRad(1, ""), cod);
        assertEquals("PENDIENTE POR RADICAR", r.getEstadoPreRad());
        assertEquals("Banco PR " + LogPreRadicacionTest.SUF, r.getProductoEntidad());
        assertEquals("Urbano " + LogPreRadicacionTest.SUF, r.getTipoAvaluo());
        assertEquals("Correo " + LogPreRadicacionTest.SUF, r.getEnviarA());
        assertEquals(2, r.getNumHojas());
        assertTrue(r.getSolicitante(), r.getSolicitante().contains("(Persona a Facturar)"));
        assertTrue(r.getEntidad(), r.getEntidad().startsWith("Entidad PR ") && r.getEntidad().endsWith("(Solicitante)"));
        // The list call also stores its rows in the object, where getLista reads them back.
        assertTrue(con.getLista().size() > 1);

        // a filter ending in a number, on the same object: just that row, none of the first call's
        List<LogConsulta> filtrada = con.ConsultaPreRad(2, "PR.Cod_PreRadica=" + cod);
        assertEquals(1, filtrada.size());
        assertEquals(cod, filtrada.get(0).getCodPreRadica());
        assertEquals(1, con.getLista().size());

        ResultSet rs = con.ConsultPreRadicacionGen(2, "PR.Cod_PreRadica=" + cod);
        assertTrue(rs.next());
        assertEquals(cod, rs.getInt("Cod_PreRadica"));
        assertEquals("PENDIENTE POR RADICAR", rs.getString("EstadoPreRadica"));
        assertFalse(rs.next());

        // In the unfiltered general pre-radicación query, the filed avalúo's row carries its code,
        // status, product and registering analyst.
        int av = avaluo();
        rs = con.ConsultPreRadicacionGen(1, "");
        assertTrue(fila(rs, "Cod_Avaluo", av));
        assertEquals("EN PROCESO", rs.getString("Estado_Avaluo"));
        assertEquals(PRODUCTO, rs.getString("Producto_Entidad"));
        assertEquals(LogPreRadicacionTest.nombre("Consulta " + SUF), rs.getString("RegistradoPor"));
    }

    @Test
    public void radicaciones() throws Exception {
        int av = avaluo();
        LogConsulta r = null;
        // Keeps the last row with the avalúo's code; r stays null if no row matches.
        for (LogConsulta c : con.ConsultaRad(1, ""))
            if (c.getNAvaluoRad() == av) r = c;
        assertEquals(PRODUCTO, r.getProdEntRad());
        assertEquals("EN PROCESO", r.getEstadoAvaRad());
        assertEquals(LogPreRadicacionTest.nombre("Consulta " + SUF), r.getRadAsignado());
        assertEquals("Correo " + LogPreRadicacionTest.SUF, r.getEnviarA());
        // No delivery has been recorded, so both delivery columns show "--".
        assertEquals("--", r.getFechaEntrgRad());
        assertEquals("--", r.getTmpTransEntrRad());
        assertTrue(r.getTiempoTransRad().startsWith("0 dias"));
        List<LogConsulta> filtrada = con.ConsultaRad(2, "A.Cod_Avaluo=" + av);
        assertEquals(1, filtrada.size());
        // The avalúo's bien number is 1, the same bien the seguimiento filter below uses.
        assertEquals(1, filtrada.get(0).getNBienRad());

        ResultSet rs = con.ConsultRadicacionGen(1, "");
        assertTrue(fila(rs, "Cod_Avaluo", av));
        assertEquals(PERITO + " Perito", rs.getString("Perito"));
        // Ties the radicación back to the pre-radicación that avaluo() recorded.
        assertEquals(preRadicada, rs.getInt("PreRadicaAsociado"));
        rs = con.ConsultRadicacionGen(2, "A.Cod_Avaluo=" + av);
        assertTrue(rs.next());
        assertEquals(PRODUCTO, rs.getString("ProEnt"));
        assertFalse(rs.next());
    }

    @Test
    public void seguimiento() throws Exception {
        int av = avaluo();
        LogConsulta s = null;
        for (LogConsulta c : con.ConsultaSeg(1, ""))
            if (c.getCodAvaluo() == av) s = c;
        assertEquals(PERITO + " Perito", s.getNombrePerito());
        // The perito was assigned in avaluo(), so a date replaces the unassigned text.
        assertNotEquals("SIN ASIGNAR PERITO", s.getFechaAsigPerito());
        assertEquals(PRODUCTO, s.getProducto_Entidad());
        assertEquals("--", s.getValorAvaluo());
        assertEquals(LogPreRadicacionTest.nombre("Consulta " + SUF), s.getRadicaAsig());
        // Conditions can be joined with and; bien 1 of this avalúo gives exactly one row.
        List<LogConsulta> filtrada = con.ConsultaSeg(2, "S.Numero_Bien_Seguimiento=1 and A.Cod_Avaluo=" + av);
        assertEquals(1, filtrada.size());
        assertEquals(av, filtrada.get(0).getCodAvaluo());

        ResultSet rs = con.ConsultSegGen(1, "");
        assertTrue(fila(rs, "Cod_Avaluo", av));
        assertEquals(PERITO + " Perito", rs.getString("Perito"));
        // PERITO is unique to this run, so filtering on its quoted name returns only this avalúo.
        rs = con.ConsultSegGen(2, "P.Nombre_Perito='" + PERITO + "'");
        assertTrue(rs.next());
        assertEquals(av, rs.getInt("Cod_Avaluo"));
        assertFalse(rs.next());
    }
}
