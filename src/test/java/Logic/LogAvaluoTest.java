/*
 * Integration tests for LogAvaluo that build appraisals through helpers from the other test
 * classes and then read them back. Property and machinery types are created through LogAvaluo and
 * found again by a name carrying SUF. bien() prepares bien 1 of an appraisal, which
 * ActualizarInfoBien then writes in mode 1 with a property type, 2 with a machinery type or 3 for
 * the entry read by getConsultarAllEnser, and deAvaluo picks that appraisal's entry from a
 * listing. A single analyst from analista() files the appraisals and acts as the user of the
 * updates.
 */
package Logic;

import Conexion.Conexion_2;
import java.sql.ResultSet;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogAvaluoTest {

    /**
     * Unique per class load, so names created here match only this run's rows.
     */
    static final String SUF = "" + System.nanoTime();
    static int analista;
    LogAvaluo ava = new LogAvaluo();

    /** An analyst with the role on the product entity of LogPreRadicacionTest's requests. */
    static synchronized int analista() throws Exception {
        if (analista == 0) analista = LogPreRadicacionTest.empleado("Analista AV " + SUF, "Analista Pre-Radicacion");
        return analista;
    }

    /** A property type through InsertarTipoPredio; returns its code. */
    static int tipoPredio(String nombre) {
        LogAvaluo a = new LogAvaluo();
        a.setNombreTipPredio(nombre);
        a.InsertarTipoPredio(0);
        return codTipoPredio(nombre);
    }

    static int codTipoPredio(String nombre) {
        for (Object o : new LogAvaluo().getTiposPredio())
            if (nombre.equals(((LogAvaluo) o).getNombreTipPredio())) return ((LogAvaluo) o).getCodTipPredio();
        return 0;
    }

    /** A machinery type through InsertarTipoMaquin; returns its code. */
    static int tipoMaquinaria(String nombre) {
        LogAvaluo a = new LogAvaluo();
        a.setNombreTipMaquinaria(nombre);
        a.InsertarTipoMaquin(0);
        for (Object o : a.getTiposMaquinaria())
            if (nombre.equals(((LogAvaluo) o).getNombreTipMaquinaria())) return ((LogAvaluo) o).getCodTipMaquin();
        return 0;
    }

    /** Bien 1 of the avaluo, ready for ActualizarInfoBien: address in the given city. */
    static LogAvaluo bien(int codAva, LogUbicacion ciudad) {
        LogAvaluo b = new LogAvaluo();
        b.setCodAvaluo(codAva);
        b.setNumeroBienSeguimiento("1");
        b.setTipoDireccion("Carrera");
        b.setDireccion("Cra 45 # 10-" + codAva);
        b.setFk_codCiudad("" + ciudad.getIdCiu());
        b.setCiudad(ciudad.getNomCiu());
        return b;
    }

    /**
     * First entry of the listing for that appraisal, or null when it has none.
     */
    static LogAvaluo deAvaluo(List<?> lista, int codAva) {
        for (Object o : lista)
            if (((LogAvaluo) o).getCodAvaluo() == codAva) return (LogAvaluo) o;
        return null;
    }

    @Test
    public void tiposAvaluoEInserTab() throws Exception {
        // no call of the project but InserTab creates appraisal types
        ava.InserTab("insert into Tipo_Avaluo(Nombre_TipAvaluo) values ('Rural d''Oriente " + SUF + "')");
        LogAvaluo t = null;
        for (Object o : ava.getTipAvaluo())
            if (("Rural d'Oriente " + SUF).equals(((LogAvaluo) o).getNomTipAvaluo())) t = (LogAvaluo) o;
        assertNotNull(t);
        ava.setCodTipAvaluo(t.getCodTipAvaluo());
        ResultSet rs = ava.ConsulTipAva();
        assertTrue(rs.next());
        assertEquals("Rural d'Oriente " + SUF, rs.getString("Nombre_TipAvaluo"));
        // ConsultaTipAval resolves the same name to the same code.
        assertEquals(t.getCodTipAvaluo(), new LogCargueArchivos().ConsultaTipAval("Rural d'Oriente " + SUF));
    }

    @Test
    public void tiposDePredioYMaquinaria() throws Exception {
        int casa = tipoPredio("Casa l'Alba " + SUF);
        ava.setCodTipPredio(casa);
        ava.setNombreTipPredio("Apartamento d'Oro " + SUF);
        ava.ActualizaTipoPredio(0);
        // ActualizaTipoPredio renames the type in place: the new name still maps to code casa.
        assertEquals(casa, codTipoPredio("Apartamento d'Oro " + SUF));
        ava.setCodTipBien(casa);
        ResultSet rs = ava.ConsulTipPredio();
        assertTrue(rs.next());
        assertEquals("Apartamento d'Oro " + SUF, rs.getString("Resultado_Parametro"));
        // A property type code yields no machinery row, so the two lookups stay apart.
        assertFalse(ava.ConsulTipMaquinaria().next());

        int tractor = tipoMaquinaria("Tractor d'arrastre " + SUF);
        ava.setCodTipMaquin(tractor);
        ava.setNombreTipMaquinaria("Grua d'obra " + SUF);
        ava.ActualizaTipoMaquin(0);
        ava.setCodTipBien(tractor);
        rs = ava.ConsulTipMaquinaria();
        assertTrue(rs.next());
        assertEquals("Grua d'obra " + SUF, rs.getString("Resultado_Parametro"));
        boolean listado = false;
        for (Object o : ava.getTiposMaquinaria())
            listado |= ((LogAvaluo) o).getCodTipMaquin() == tractor && ("Grua d'obra " + SUF).equals(((LogAvaluo) o).getNombreTipMaquinaria());
        assertTrue(listado);
    }

    @Test
    public void bienesRegistrados() throws Exception {
        int an = analista(), av = LogRadicacionTest.nuevoAvaluo(an);
        LogAvaluo b = bien(av, LogUbicacionTest.nuevaCiudad("Depto bienes " + SUF, "Ciudad bienes " + SUF));
        b.setCodTipBien(tipoPredio("Lote " + SUF));
        b.setMatricula("050-" + SUF);
        // Mode 1 writes bien 1 as property with its type and registration number, with the analyst
        // as acting user.
        b.ActualizarInfoBien(1, an);
        // The predio code is only known after ActualizarInfoBien, so it is read from the listing
        // before a second registration number is added.
        LogAvaluo p = deAvaluo(ava.getConsultarAllPredios(), av);
        new LogRadicacion().InsertarMatriculasPredio("051-" + SUF, p.getCodPredio());
        p = deAvaluo(ava.getConsultarAllPredios(), av);
        assertEquals("Lote " + SUF, p.getNombreTipPredio());
        assertEquals("Ciudad bienes " + SUF, p.getCiudad());
        assertEquals("Depto bienes " + SUF, p.getNombreDepto());
        assertEquals(b.getDireccion(), p.getDireccion());
        // The listing joins both registration numbers into one text, and AvaluoMatriculas returns
        // one entry each.
        assertTrue(p.getMatricula().contains("050-" + SUF) && p.getMatricula().contains("051-" + SUF));
        assertEquals(2, ava.AvaluoMatriculas(av, 1).size());

        b.setCodTipBien(tipoMaquinaria("Torno " + SUF));
        b.setMarcaMaquinaria("Haas");
        // Mode 2 writes the same bien as machinery; the listing below reads it with the same city.
        b.ActualizarInfoBien(2, an);
        LogAvaluo m = deAvaluo(ava.getConsultarAllMaquinaria(), av);
        assertEquals("Torno " + SUF, m.getNombreTipMaquinaria());
        assertEquals("Haas", m.getMarcaMaquinaria());
        assertEquals("Ciudad bienes " + SUF, m.getCiudad());
        b.setObservacionMueble("Comedor " + SUF);
        b.ActualizarInfoBien(3, an);
        assertEquals("Comedor " + SUF, deAvaluo(ava.getConsultarAllEnser(), av).getObservacionMueble());
    }

    @Test
    public void prellenarDesdePreRadicacionOAvaluoAnterior() throws Exception {
        int an = analista(), anterior = LogRadicacionTest.nuevoAvaluo(an);
        LogAvaluo b = bien(anterior, LogUbicacionTest.nuevaCiudad("Depto previo " + SUF, "Ciudad previa " + SUF));
        b.setCodTipBien(tipoPredio("Finca " + SUF));
        b.setMatricula("090-" + SUF);
        b.ActualizarInfoBien(1, an);
        b.setCodTipBien(tipoMaquinaria("Cosechadora " + SUF));
        b.setMarcaMaquinaria("John Deere");
        b.ActualizarInfoBien(2, an);
        b.setObservacionMueble("Establo " + SUF);
        b.ActualizarInfoBien(3, an);
        int av = LogRadicacionTest.nuevoAvaluo(an);
        // The pre-radicacion code is read straight from the link table for the new appraisal.
        int pr = LogAdministracionTest.entero("select FK_CodPreRadica from Preradica_Radicacion where FK_Cod_Avaluo = " + av);
        LogPreRadicacion p = new LogPreRadicacion();
        p.setCodPreRadica(pr);
        // Links the pre-radicacion of the new appraisal to the earlier one, so both lookup routes
        // below lead to the earlier appraisal's goods.
        p.InserOModifAvaluoPreRadicacion(1, anterior, an);

        for (int proceso = 1; proceso <= 2; proceso++) { // 1 by the pre-radicacion, 2 by the earlier avaluo
            int cod = proceso == 1 ? pr : anterior;
            // Either lookup returns the earlier appraisal's code and the property, machinery and
            // Enser data written into it above.
            LogAvaluo x = (LogAvaluo) ava.getConsultarPredioPreRad(cod, proceso).get(0);
            assertEquals(anterior, x.getCodAvaluo());
            assertEquals("090-" + SUF, x.getMatricula());
            assertEquals("Finca " + SUF, x.getNombreTipPredio());
            assertEquals("Ciudad previa " + SUF, x.getCiudad());
            assertEquals("John Deere", ((LogAvaluo) ava.getConsultarMaquinariaPreRad(cod, proceso).get(0)).getMarcaMaquinaria());
            assertEquals("Establo " + SUF, ((LogAvaluo) ava.getConsultarEnserPreRad(cod, proceso).get(0)).getObservacionMueble());
        }
        // The temporary bien holds what the pre-radicacion was filed with; the test expects key
        // L1, that address, and LogPreRadicacionTest's appraisal type and city.
        LogAvaluo t = ava.ConsultaTempoBienRadi("" + pr).get(0);
        assertEquals("L1", t.getLlaveTB());
        assertEquals("Calle 10 # 5-20", t.getDireccionTB());
        assertEquals("" + LogPreRadicacionTest.tipAvaluo, t.getFk_tipo_avalTempo());
        assertEquals(LogPreRadicacionTest.ciudad.getNomCiu(), t.getNombreCiudadTempo());
        ResultSet rs = ava.ConsulTipAvaPreRad(pr);
        assertTrue(rs.next());
        assertEquals(anterior, rs.getInt("Cod_Avaluo"));
        assertEquals("Finca " + SUF, rs.getString("TipoPredio"));
        assertEquals("Cosechadora " + SUF, rs.getString("TipoMaquinaria"));
        // ConsulTipAvaRad on the new appraisal names the earlier one as CodAvalAnterior.
        rs = ava.ConsulTipAvaRad(av);
        assertTrue(rs.next());
        assertEquals(anterior, rs.getInt("CodAvalAnterior"));
    }

    @Test
    public void cabeceraSeguimientoYPerito() throws Exception {
        int an = analista(), av = LogRadicacionTest.nuevoAvaluo(an);
        LogAvaluo a = (LogAvaluo) ava.getConsultarAvaluo(av).get(0);
        assertEquals(av, a.getCodAvaluo());
        assertEquals(LogPreRadicacionTest.ciudad.getNomCiu(), a.getCiudad());
        ava.setCodAvaluo(av);
        // getAvaluo takes the code from the object rather than an argument and agrees with
        // getConsultarAvaluo on date and city.
        LogAvaluo g = (LogAvaluo) ava.getAvaluo().get(0);
        assertEquals(av, g.getCodAvaluo());
        assertEquals(a.getFechaRadicacion(), g.getFechaRadicacion());
        assertEquals(a.getCiudad(), g.getCiudad());
        ResultSet rs = ava.getConsultarAvaluoSeguim(av);
        assertTrue(rs.next());
        assertEquals(LogPreRadicacionTest.nombre("Analista AV " + SUF), rs.getString("Analista"));
        // The analyst who filed the appraisal is also the one responsible for its follow-up.
        assertEquals(rs.getString("Analista"), rs.getString("Respon_Segumie"));
        assertEquals("Calle 10 # 5-20", rs.getString("Direccion"));

        LogUbicacion c = LogUbicacionTest.nuevaCiudad("Depto perito " + SUF, "Ciudad perito " + SUF);
        // no call of the project creates peritos
        Conexion_2.EjecSQL("insert into Perito(NumDoc_Perito, Nombre_Perito, FK_Cod_Ciudad) values ('PA" + SUF + "', 'Perito', " + c.getIdCiu() + ")");
        int perito = LogAdministracionTest.entero("select Cod_Perito from Perito where NumDoc_Perito = 'PA" + SUF + "'");
        // Assigns the perito by code to the appraisal with letter P; ConsulAvaPerito then returns
        // it with the perito's city.
        new LogRadicacion().InsertarInfoAval(1, 0, av, "P", perito, "V", 80000, "", an);
        rs = ava.ConsulAvaPerito(av);
        assertTrue(rs.next());
        assertEquals(perito, rs.getInt("Cod_Perito"));
        assertEquals("Ciudad perito " + SUF, rs.getString("Nombre_Ciudad"));
    }

    @Test
    public void editarBienYDatosDeEntrega() throws Exception {
        int an = analista(), av = LogRadicacionTest.nuevoAvaluo(an);
        LogAvaluo b = bien(av, LogUbicacionTest.nuevaCiudad("Depto entrega " + SUF, "Ciudad entrega " + SUF));
        b.setCodTipBien(tipoPredio("Bodega " + SUF));
        b.setBarrio("Villa d'Leyva");
        b.setMatricula("001-" + SUF);
        b.ActualizarInfoBien(1, an);
        b.setBarrio("");  // not given: kept
        b.setMatricula("002-" + SUF);
        // Only the registration number changes here; the earlier one becomes the audit's old value
        // checked below.
        b.ActualizarInfoBien(1, an);
        ResultSet rs = b.ConsullInfAvaluoEntrega(1);
        assertTrue(rs.next());
        // The entry data shows the current type name and registration number, and the earlier
        // barrio.
        assertEquals("Bodega " + SUF, rs.getString("TipPredio"));
        assertEquals("002-" + SUF, rs.getString("Matricula"));
        assertEquals("Villa d'Leyva", rs.getString("Barrio"));

        b.setCodTipBien(tipoMaquinaria("Montacargas " + SUF));
        b.setMarcaMaquinaria("Toyota");
        b.setModeloMaquinaria("8FG");
        b.setSerieMaquinaria("S-" + SUF);
        b.ActualizarInfoBien(2, an);
        rs = b.ConsullInfAvaluoEntrega(2);
        assertTrue(rs.next());
        assertEquals("Montacargas " + SUF, rs.getString("TipMaq"));
        assertEquals("Toyota", rs.getString("Marca_Maquinaria"));
        assertEquals("8FG", rs.getString("Modelo_Maquinaria"));
        assertEquals("S-" + SUF, rs.getString("Serie_Maquinaria"));
        b.setObservacionMueble("Sala d'estar " + SUF);
        b.ActualizarInfoBien(3, an);
        rs = b.ConsullInfAvaluoEntrega(3);
        assertTrue(rs.next());
        assertEquals("Sala d'estar " + SUF, rs.getString("Observacion_Mueble"));
        // ConsulTipEntAva for bien 1 gives the same value as element 1 of
        // LogPreRadicacionTest.producto().
        assertEquals(LogPreRadicacionTest.producto()[1], (int) b.ConsulTipEntAva(av, 1));
        boolean auditado = false;
        // With empty dates the audit query still returns the matricula change from 001 to 002 made
        // by the analyst.
        for (LogAdministracion x : new LogAdministracion().ConsulAuditoria(1, an, "", ""))
            auditado |= ("002-" + SUF).equals(x.getValNewAuditoria()) && ("001-" + SUF).equals(x.getValOldAuditoria());
        assertTrue(auditado);
    }

    @Test
    public void pendientesDelEmpleado() throws Exception {
        int an = analista(), av = LogRadicacionTest.nuevoAvaluo(an);
        LogAvaluo p = deAvaluo(ava.ConsultaAvaXAntic(an), av);
        assertEquals(1, p.getCodMueble());
        // The appraisal shows LogPreRadicacionTest's appraisal type and its city as department
        // name, space, dash, space, city name.
        assertEquals("Urbano " + LogPreRadicacionTest.SUF, p.getNomTipAvaluo());
        assertEquals(LogPreRadicacionTest.ciudad.getNomDep() + " - " + LogPreRadicacionTest.ciudad.getNomCiu(), p.getCiudad());
    }

    @Test
    public void avaluosAFacturarDelCliente() throws Exception {
        int an = analista(), av = LogRadicacionTest.nuevoAvaluo(an);
        int cli = LogClienteTest.nuevoCliente("Cliente factura " + SUF);
        // Assigns the client to the appraisal with letter C and a value of 200000; the appraisal
        // is then listed for billing that client.
        new LogRadicacion().InsertarInfoAval(1, 1, av, "C", cli, "V", 200000, "Tarifa", an);
        List<LogAvaluo> l = ava.ConsulSoliciAvaClientFac(cli);
        assertEquals(1, l.size());
        assertEquals(av, l.get(0).getCodAvaluo());
        // A single appraisal for a new client, still EN PROCESO, also makes the client's total 1.
        assertEquals("EN PROCESO", l.get(0).getEstadoAval());
        ResultSet rs = ava.ConsulTotAvaCliente(cli);
        assertTrue(rs.next());
        assertEquals(1, rs.getInt("Tot"));
    }
}
