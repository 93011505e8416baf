/*
 * Tests the delivery-and-review workflow of LogEntregaYRevision. caso creates a delivery analyst
 * and two reviewers, files an avalúo for the analyst, and finds its Seguimiento row for bien 1. It
 * loads those codes into the case's own LogEntregaYRevision, and entregado then records delivery
 * stage 1 naming both reviewers. The tests move cases through InsertInfEntreg stages 2 to 5,
 * returns, the checklist, zones and analyst changes, asserting queues and counters after each
 * step. e keeps its setters' values across calls, so each setter must run before the call that
 * reads it.
 */
package Logic;

import Conexion.Conexion_2;
import java.sql.ResultSet;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogEntregaYRevisionTest {

    static final String SUF = "" + System.nanoTime();

    /** An avalúo filed by a delivery analyst, with a legal and a technical reviewer, all with a permission on its product. */
    static class Caso {
        /**
         * Employee codes of the delivery analyst, the legal reviewer and the technical reviewer,
         * followed by the avalúo and seguimiento codes.
         */
        int emp, jur, tec, ava, seg;
        LogEntregaYRevision e = new LogEntregaYRevision();
    }

    static Caso caso(String n) {
        Caso c = new Caso();
        c.emp = LogPreRadicacionTest.empleado("Entrega " + n, "Analista Entrega");
        c.jur = LogPreRadicacionTest.empleado("Juridico " + n, "Revisor");
        c.tec = LogPreRadicacionTest.empleado("Tecnico " + n, "Revisor");
        c.ava = LogRadicacionTest.nuevoAvaluo(c.emp);
        // The seguimiento row is read with SQL, for bien 1 of the new avalúo.
        c.seg = LogAdministracionTest.entero("select Cod_Seguimiento from Seguimiento where Numero_Bien_Seguimiento=1 and FK_Cod_Avaluo=" + c.ava);
        c.e.setCodAvaluo(c.ava);
        c.e.setCodNBien(1);
        c.e.setCodSeguimiento(c.seg);
        return c;
    }

    /** Stage 1: the report is delivered with the perito's value, naming both reviewers. */
    static Caso entregado(String n) {
        Caso c = caso(n);
        // Values are given as plain digits; queries return them with thousands separators,
        // "1,500,000" for this one.
        c.e.setValorPerito("1500000");
        c.e.setObservaRevision("Entrega d'" + n);
        // Reviewers are identified by their employee code as text.
        c.e.setRevisorJuridico("" + c.jur);
        c.e.setRevisorTecnico("" + c.tec);
        c.e.InsertInfEntreg(1, c.emp);
        return c;
    }

    static LogEntregaYRevision deSeg(List<?> lista, int seg) {
        for (Object o : lista)
            if (((LogEntregaYRevision) o).getCodSeguimiento() == seg) return (LogEntregaYRevision) o;
        return null;
    }

    static LogEntregaYRevision deEmp(List<?> lista, int emp) {
        for (Object o : lista)
            if (((LogEntregaYRevision) o).getCodEmpl() == emp) return (LogEntregaYRevision) o;
        return null;
    }

    @Test
    public void entregaPorPerito() throws Exception {
        Caso c = caso("perito " + SUF);
        int per = LogRadicacionTest.perito("Perito " + SUF);
        LogRadicacion r = new LogRadicacion();
        r.InsertarInfoAval(1, 0, c.ava, "P", per, "", 1500000, "", c.emp);
        r.insertarPathCartaPer(1, "/cartas/" + SUF + ".pdf", c.ava, 0, per, c.emp);
        r.setCodAvaluo(c.ava);
        r.setNBien(1);
        r.setFechaVistoCita("null");
        r.actualizarDatosRadicacion(3, c.emp);
        // no call of the project makes packages
        Conexion_2.EjecSQL("insert into Paquete() values ()");
        // Ties the newest package to this seguimiento, which is why the perito's per-package total
        // below is 1.
        Conexion_2.EjecSQL("insert into Paquete_Seguimiento select max(Cod_Paquete), " + c.seg + " from Paquete");
        LogEntregaYRevision p = null;
        for (LogEntregaYRevision x : c.e.ConsulPendientesInformeEntregPerito(c.emp))
            if (x.getCodPerito() == per) p = x;
        assertEquals("Perito " + SUF + " Perito", p.getNombreCPerito());
        assertEquals(1, p.getTotalAvaluosPenInf());
        assertEquals(0, p.getTotalAvaluosPenImpe());
        assertEquals(1, p.getToalAvaluXPaquet());
        c.e.setCodPerito(per);
        // Reads the perito set on e just above, which gives this avalúo only.
        List<LogEntregaYRevision> l = c.e.ConsultAvaluosPerito();
        assertEquals(1, l.size());
        assertEquals(c.seg, l.get(0).getCodSeguimiento());
        assertEquals("EN PROCESO", l.get(0).getEstadoAva());
        for (LogEntregaYRevision x : c.e.ConsulPendientesInformeEntregPerito(0)) // no permission at all
            assertEquals(0, x.getTotalAvaluosPenInf());
    }

    @Test
    public void entregaDelInforme() throws Exception {
        Caso c = entregado("informe " + SUF);
        c.e.setObservacion("Nota d'" + SUF);
        // Option 1 stores the observation and option 2 the commercial value. The lookup takes the
        // delivery's observation in upper case, so "Entrega d'informe 123" is found as "ENTREGA
        // D'INFORME 123".
        c.e.InsertInfEntregTemp(1, c.seg, c.emp);
        c.e.setValorComercAvaluo("250000000");
        c.e.InsertInfEntregTemp(2, c.seg, c.emp);
        ResultSet rs = c.e.consultaInformacionEntregaRealizada(c.seg, "ENTREGA D'INFORME " + SUF);
        String revisores = "";
        while (rs.next()) {
            // There is one row per reviewer; their types and codes are joined, as in "J15 T16 ",
            // so both can be checked whatever the row order.
            revisores += rs.getString("Tipo_Revision") + rs.getInt("Revisor_Asignado") + " ";
            assertNotNull(rs.getString("Fecha_Entrega"));
            assertEquals("1,500,000", rs.getString("ValorPerito"));
            // 250000000 comes back as "250,000,000".
            assertEquals("250,000,000", rs.getString("ValorAvaluo"));
        }
        assertTrue(revisores, revisores.contains("J" + c.jur + " ") && revisores.contains("T" + c.tec + " "));
        c.e.setValorPerito("1600000");
        c.e.InsertInfEntregTemp(3, c.seg, c.emp);
        // After option 3 changes the perito value, the row is found under option 1's observation,
        // "NOTA D'" plus the suffix.
        rs = c.e.consultaInformacionEntregaRealizada(c.seg, "NOTA D'" + SUF);
        assertTrue(rs.next());
        assertEquals("1,600,000", rs.getString("ValorPerito"));

        LogCliente p = new LogCliente();
        p.setNumDocPropietario("P" + SUF);
        p.setNombrePropietario("Dueno " + SUF);
        p.InsertPropietario(c.emp);
        // no call of the project ties an owner to a Seguimiento, nor reads Seguimiento.FK_Cod_Propietario
        Conexion_2.EjecSQL("update Propietario set FK_Cod_Seguimiento=" + c.seg + " where NumDoc_Propietario='P" + SUF + "'");
        // With the owner tied to the seguimiento, InsertPropietario is expected to copy the
        // owner's code into Seguimiento.FK_Cod_Propietario.
        c.e.InsertPropietario("P" + SUF, "Dueno " + SUF);
        assertEquals(LogAdministracionTest.entero("select Cod_Propietario from Propietario where NumDoc_Propietario='P" + SUF + "'"),
                LogAdministracionTest.entero("select FK_Cod_Propietario from Seguimiento where Cod_Seguimiento=" + c.seg));
    }

    /**
     * Checklist items of module "RJ" in kind 'J', matched by their question text.
     */
    static LogEntregaYRevision pregunta(Caso c, String texto) {
        for (LogEntregaYRevision x : c.e.ConsultaListCheck("RJ", 'J'))
            if (texto.equals(x.getPreguntaCheck())) return x;
        return null;
    }

    @Test
    public void listaDeChequeo() throws Exception {
        Caso c = caso("chequeo " + SUF);
        LogAdministracion a = new LogAdministracion();
        a.setModuloItem("RJ");
        a.setDesItem("Escrituras " + SUF);
        a.InsertarItemListChequeo(c.emp);
        a.setDesItem("Linderos " + SUF);
        a.InsertarItemListChequeo(c.emp);
        int escrituras = pregunta(c, "Escrituras " + SUF).getNumCheck();
        c.e.InserCheList(2, escrituras, c.jur);
        // The item is checked twice, yet it is selected once: the selection query below returns a
        // single row.
        c.e.InserCheList(2, escrituras, c.jur);
        // getCheck holds the item's own code when it is checked and 0 when it is not.
        assertEquals(escrituras, pregunta(c, "Escrituras " + SUF).getCheck());
        assertEquals(0, pregunta(c, "Linderos " + SUF).getCheck());
        ResultSet rs = c.e.ConsultaListCheckSeleccionadaAva(c.ava, 1, 'J');
        assertTrue(rs.next());
        assertEquals(escrituras, rs.getInt("CodChequeo"));
        assertFalse(rs.next());
        // Deleting with "J" clears the legal selections, leaving none for this avalúo.
        c.e.DeleteCheList("J");
        assertFalse(c.e.ConsultaListCheckSeleccionadaAva(c.ava, 1, 'J').next());
    }

    @Test
    public void zonasDelPredio() throws Exception {
        Caso c = caso("zonas " + SUF);
        LogAdministracion a = new LogAdministracion();
        a.setNombreMedida("Lote " + SUF);
        a.InsertarItemMedida(c.emp);
        a.setNombreTipoConstrucc("Casa " + SUF);
        a.InsertarItemTipoConstruccion(c.emp);
        // The area and construction codes are found by name in their listings.
        c.e.setCodArea(LogAdministracionTest.buscar(a.getItemsMedida(), LogAdministracion::getNombreMedida, "Lote " + SUF).getCodMedida());
        c.e.setCodZona(LogAdministracionTest.buscar(a.getItemsTipoConstruccion(), LogAdministracion::getNombreTipoConstrucc, "Casa " + SUF).getCodTipoConstruc());
        c.e.setMatricula("050-" + SUF);
        c.e.setAreaConst("120.5");
        c.e.setValorConst("1000000");
        c.e.InserZonCons(1, c.emp);
        ResultSet rs = c.e.ConsultZonasPredio(c.ava, 1);
        assertTrue(rs.next());
        assertEquals("050-" + SUF, rs.getString("Matricula"));
        assertEquals("Lote " + SUF, rs.getString("TipArea"));
        assertEquals("Casa " + SUF, rs.getString("TipConst"));
        assertEquals("1,000,000", rs.getString("ValMetTerren"));
        // The subtotal is area times value: 120.5 × 1000000 = 120500000, shown as "120,500,000".
        assertEquals("120,500,000", rs.getString("SubTot"));
        assertFalse(rs.next());
    }

    @Test
    public void colaDeRevision() throws Exception {
        Caso c = entregado("revision " + SUF);
        LogEntregaYRevision e = c.e;
        // After delivery the legal reviewer sees the case in general review and in queue 2, while
        // the technical reviewer's queue 3 does not yet hold it. ConsultaPermRevision allows
        // option 1 to the legal reviewer and option 2 to the technical one only.
        assertNotNull(deSeg(e.ConsultRevisionGene(c.jur), c.seg));
        assertNotNull(deSeg(e.ConsulPendientesRevision(c.jur, 2), c.seg));
        assertNull(deSeg(e.ConsulPendientesRevision(c.tec, 3), c.seg));
        assertTrue(e.ConsultaPermRevision(1, c.seg, c.jur));
        assertTrue(e.ConsultaPermRevision(2, c.seg, c.tec));
        assertFalse(e.ConsultaPermRevision(1, c.seg, c.tec));

        e.setObservaRevision("Juridica " + SUF);
        // Stage 2 by the legal reviewer moves the case from his queue 2 to the technical
        // reviewer's queue 3, and the technical reviewer becomes the assigned reviewer.
        e.InsertInfEntreg(2, c.jur);
        assertNull(deSeg(e.ConsulPendientesRevision(c.jur, 2), c.seg));
        assertNotNull(deSeg(e.ConsulPendientesRevision(c.tec, 3), c.seg));
        ResultSet rs = e.getConsultarAvaluoRevision(c.seg);
        assertTrue(rs.next());
        assertEquals(c.tec, rs.getInt("Revisor_Asignado"));
        rs = e.consultaInformacionRevisionRealizada(c.seg, "JURIDICA " + SUF);
        assertTrue(rs.next());
        assertNotNull(rs.getString("Fecha_Juridica"));
        assertNull(rs.getString("Fecha_Tecnica"));
        // The observation is stored in upper case.
        assertEquals("JURIDICA " + SUF, rs.getString("Observacion"));

        // Stages 3 and 4 leave the case in the technical reviewer's queue 7; stage 5 moves it to
        // queue 8.
        e.InsertInfEntreg(3, c.tec);
        e.InsertInfEntreg(4, c.tec);
        assertNotNull(deSeg(e.ConsulPendientesRevision(c.tec, 7), c.seg));
        e.InsertInfEntreg(5, c.tec);
        assertNull(deSeg(e.ConsulPendientesRevision(c.tec, 7), c.seg));
        assertNotNull(deSeg(e.ConsulPendientesRevision(c.tec, 8), c.seg));
    }

    @Test
    public void modificacionDelInforme() throws Exception {
        Caso c = entregado("modifica " + SUF);
        LogAdministracion a = new LogAdministracion();
        a.setNombreModifica("Valor perito " + SUF);
        a.InsertarItemModificacaion(c.emp);
        int cod = LogAdministracionTest.buscar(c.e.getItemsModificacion(), LogAdministracion::getNombreModifica, "Valor perito " + SUF).getCodModifica();
        // Looking the item up by its code returns its name.
        assertEquals("Valor perito " + SUF, c.e.consultaModificacionesPorCod(cod));
        c.e.setValorPerito("1700000");
        c.e.setObservaRevision("Cambio d'" + SUF);
        c.e.InsertInfEntregModific(2, c.seg, c.emp);
        // Found by the upper-cased observation, with the new perito value.
        ResultSet rs = c.e.consultaInformacionEntregaRealizada(c.seg, "CAMBIO D'" + SUF);
        assertTrue(rs.next());
        assertEquals("1,700,000", rs.getString("ValorPerito"));
    }

    @Test
    public void asignarAnalistas() throws Exception {
        Caso c = caso("asigna " + SUF);
        int pro = LogPreRadicacionTest.producto()[0];
        int nuevo = LogPreRadicacionTest.empleado("Nuevo " + SUF, "Analista Entrega");
        // Before the change the new analyst has 0 cases, and no delivery analyst is named on the
        // case.
        assertEquals(0, deEmp(c.e.ConsultTotalAvaluXAnalist(1, pro), nuevo).getTotal());
        assertNull(deSeg(c.e.ConsultAllAvaluos(1, pro), c.seg).getAnalistEntrega());
        c.e.setCodEmpl(nuevo);
        // Option 1 reassigns the delivery analyst to the code set in CodEmpl, counted both for
        // today and in total; option 3 below does the same for the technical analyst.
        c.e.InserCambioAnalist(1, c.emp);
        LogEntregaYRevision x = deEmp(c.e.ConsultTotalAvaluXAnalist(1, pro), nuevo);
        assertEquals(1, x.getTotalHoy());
        assertEquals(1, x.getTotal());
        assertEquals(1, deEmp(c.e.ConsulAnalistas(1, c.ava), nuevo).getTotalHoy());
        assertEquals("Nuevo " + SUF + " Prueba", deSeg(c.e.ConsultAllAvaluos(1, pro), c.seg).getAnalistEntrega());
        c.e.setCodEmpl(c.tec);
        c.e.InserCambioAnalist(3, c.emp);
        assertEquals(1, deEmp(c.e.ConsulAnalistas(3, c.ava), c.tec).getTotal());
        assertEquals("Tecnico asigna " + SUF + " Prueba", deSeg(c.e.ConsultAllAvaluos(1, pro), c.seg).getAnalistTecnico());
    }

    @Test
    public void devolucionHastaResolverla() throws Exception {
        Caso c = entregado("devuelve " + SUF);
        LogAdministracion a = new LogAdministracion();
        a.setModuloDevoluc("J");
        a.setDesDevoluc("Falta certificado " + SUF);
        a.InsertarItemTipoDevoluc(c.emp);
        // The reason is found among module "J" reasons by its unique text.
        int tipo = LogAdministracionTest.buscar(a.getMotivosDevoluciones(2, "J"), LogAdministracion::getDesDevoluc, "Falta certificado " + SUF).getCodDevoluc();
        ResultSet rs = c.e.consultaTipoDevolucionesPorCod(tipo);
        assertTrue(rs.next());
        assertEquals("Falta certificado " + SUF, rs.getString("Resultado_Parametro"));

        // A return in module "J" puts the case in the legal reviewer's returned queue 2, not in
        // the technical reviewer's queue 3.
        c.e.InserDevolucion(1, "J", tipo, "Corregir d'linderos " + SUF, c.tec);
        assertNotNull(deSeg(c.e.ConsultAvaluosDevuel(2, c.jur), c.seg));
        assertNull(deSeg(c.e.ConsultAvaluosDevuel(3, c.tec), c.seg));
        rs = c.e.consultaInformacionDevoluc(1, c.seg, "J");
        assertTrue(rs.next());
        assertEquals("Falta certificado " + SUF, rs.getString("Resultado_Parametro"));
        assertEquals("Corregir d'linderos " + SUF, rs.getString("Observa_Revision"));
        // Option 2 with an empty module still finds the return.
        assertTrue(c.e.consultaInformacionDevoluc(2, c.seg, "").next());

        // The legal reviewer's stage 2 settles the return: the case leaves his queue, and option 1
        // finds no open return.
        c.e.InsertInfEntreg(2, c.jur);
        assertNull(deSeg(c.e.ConsultAvaluosDevuel(2, c.jur), c.seg));
        assertFalse(c.e.consultaInformacionDevoluc(1, c.seg, "J").next());
    }

    @Test
    public void contadores() throws Exception {
        Caso c = entregado("contador " + SUF);
        LogEntregaYRevision e = c.e;
        // Right after delivery each per-employee counter is 1, since every employee is new.
        assertEquals(1, e.consultaNumerosEntrega(1, c.emp));
        assertEquals(1, e.consultaNumerosRevision(1, c.jur));
        assertEquals(1, e.consultaNumerosRevision(1, c.tec));
        assertEquals(1, e.consultaNumerosRevision(2, c.jur));
        e.InserDevolucion(1, "J", 0, "Revisar " + SUF, c.tec);
        assertEquals(1, e.consultaNumerosRevision(4, c.jur));
        Caso otro = caso("contador otro " + SUF); // the same legal reviewer on a report not returned
        otro.e.setRevisorJuridico("" + c.jur);
        otro.e.InsertInfEntreg(1, otro.emp);
        // The legal reviewer now has two delivered reports, one of them returned, and option 5
        // counts 1.
        assertEquals(1, e.consultaNumerosRevision(5, c.jur));
        e.InsertInfEntreg(2, c.jur);
        // Stage 2 takes the report off the delivery analyst's count.
        assertEquals(0, e.consultaNumerosEntrega(1, c.emp));
        assertEquals(1, e.consultaNumerosRevision(3, c.tec));
        e.InserDevolucion(1, "T", 0, "Revisar " + SUF, c.jur);
        assertEquals(1, e.consultaNumerosRevision(6, c.tec));
        // Employee 0 counts across all employees, including rows from earlier runs, so these
        // counters are compared as differences from a baseline read just before.
        int n3 = e.consultaNumerosEntrega(3, 0), n6 = e.consultaNumerosEntrega(6, 0);
        e.InsertInfEntreg(3, c.tec);
        assertEquals(n3 + 1, e.consultaNumerosEntrega(3, 0));
        assertEquals(n6 + 1, e.consultaNumerosEntrega(6, 0));
        e.InsertInfEntreg(4, c.tec);
        // Stage 4 brings counter 6 back to its baseline.
        assertEquals(n6, e.consultaNumerosEntrega(6, 0));
        assertEquals(1, e.consultaNumerosRevision(7, c.tec));
        int n4 = e.consultaNumerosEntrega(4, 0), n5 = e.consultaNumerosEntrega(5, 0);
        e.InsertInfEntreg(5, c.tec);
        assertEquals(n4 + 1, e.consultaNumerosEntrega(4, 0));
        e.InserDevolucion(1, "E", 0, "Revisar " + SUF, c.tec);
        // A return in module "E" raises counter 5 by one.
        assertEquals(n5 + 1, e.consultaNumerosEntrega(5, 0));
    }

    @Test
    public void actividadesYRecordatorios() throws Exception {
        Caso c = caso("actividad " + SUF);
        LogSeguimientoTest.nueva("T", "Interna", "Analista", c.emp, 0, "Llamar " + SUF, "2026-12-31 10:00:00", c.seg, c.emp);
        LogSeguimientoTest.nueva("R", "Interna", "Analista", c.emp, 0, "Recordar " + SUF, "2026-12-31 10:00:00", c.seg, c.emp);
        LogEntregaYRevision x = deSeg(c.e.ConsultasActiviYRecordat(c.emp), c.seg);
        assertEquals(1, x.getNActividades());
        assertEquals(1, x.getNRecordatorios());
        assertEquals(c.ava, x.getCodAvaluo());
        assertEquals("EN PROCESO", x.getEstadoAva());
        // One task and one reminder make the analyst's counter 2 equal 2.
        assertEquals(2, c.e.consultaNumerosEntrega(2, c.emp));
    }
}
