/*
 * Runs LogCargueArchivos against the database. The tests cover which document types each process
 * step offers, where uploaded files go on disk, how stored documents are listed per avalúo, how an
 * anticipo is registered, split and given a file, and the previous-avalúo and pre-radicación
 * summary queries. Each test builds its own analyst, avalúo or pre-radicación through helpers of
 * the other test classes, then calls the class under test and reads the result back through its
 * query methods. Within one test the instance car carries path, type, amount and anticipo state
 * from one call to the next.
 */
package Logic;

import Conexion.Conexion_2;
import java.io.File;
import java.nio.file.Files;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogCargueArchivosTest {

    /**
     * Unique per class load and appended to every parameter name, so lookups by name cannot match
     * rows left by earlier runs.
     */
    static final String SUF = "" + System.nanoTime();
    LogCargueArchivos car = new LogCargueArchivos();

    /**
     * Matches on the type code plus either name field, so it serves both lists of offered types
     * and lists of stored files; every element must be a LogCargueArchivos or the cast fails.
     */
    static boolean tiene(List<?> lista, int tipo, String nombre) {
        for (Object o : lista) {
            LogCargueArchivos a = (LogCargueArchivos) o;
            if (a.getCodTipArchivo() == tipo && (nombre.equals(a.getNombreArchivo()) || nombre.equals(a.getNombreTipArchivo()))) return true;
        }
        return false;
    }

    static int analista() {
        // A new employee with a unique name; its code is passed as the analyst on every avalúo
        // call.
        return LogEmpleadoTest.nuevoEmpleado("Analista CA " + System.nanoTime());
    }

    static File archivo(String dir, String nombre) throws Exception {
        // Creates any missing parent folders, then writes a three-byte placeholder so the path
        // exists for PathExistente and the stored-path checks; the content is never read.
        File f = new File(dir, nombre);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), "pdf".getBytes());
        return f;
    }

    @Test
    public void tiposDeDocumentoPorPaso() throws Exception {
        // Creates three document types, two in Sol_Pre and one in Sol_Cli. The assertions expect
        // step 1 to offer the escritura but not the RUT, step 5 to offer the RUT, and step 11 to
        // offer the anticipo but not the escritura.
        int escritura = LogAdministracionTest.parametro("Archivos", "Sol_Pre", "Escritura " + SUF);
        int anticipo = LogAdministracionTest.parametro("Archivos", "Sol_Pre", "Anticipo " + SUF);
        int rut = LogAdministracionTest.parametro("Archivos", "Sol_Cli", "RUT " + SUF);
        assertTrue(tiene(car.getArchivos(1), escritura, "Escritura " + SUF));
        assertFalse(tiene(car.getArchivos(1), rut, "RUT " + SUF));
        assertTrue(tiene(car.getArchivos(5), rut, "RUT " + SUF));
        assertTrue(tiene(car.getArchivos(11), anticipo, "Anticipo " + SUF));
        assertFalse(tiene(car.getArchivos(11), escritura, "Escritura " + SUF));
        // ConsulNombreArchivo resolves the name of whatever type code is currently set on car.
        car.setCodTipArchivo(escritura);
        assertEquals("Escritura " + SUF, car.ConsulNombreArchivo());

        int an = analista();
        int pre = LogPreRadicacionTest.nuevaPreRadicacion(an);
        // Marks the escritura on the pre-radicación; with 2 as second argument
        // consultaArchivosDesdePreRadi reads by pre-radicación code and finds exactly that one
        // mark.
        new LogPreRadicacion().InserOModifArchivosPreRad(pre, escritura);
        List<?> marcados = car.consultaArchivosDesdePreRadi(pre, 2);
        assertEquals(1, marcados.size());
        assertTrue(tiene(marcados, escritura, "Escritura " + SUF));
        // radicar returns codes with the new avalúo first; queried with that code and 1, the mark
        // made on the pre-radicación is still there, exactly once.
        int ava = LogRadicacionTest.radicar(pre, an, an)[0];
        marcados = car.consultaArchivosDesdePreRadi(ava, 1);
        assertEquals(1, marcados.size());
        assertTrue(tiene(marcados, escritura, "Escritura " + SUF));
    }

    @Test
    public void guardarDocumentosYListarlosPorAvaluo() throws Exception {
        int an = analista();
        int ava = LogRadicacionTest.nuevoAvaluo(an), tip = LogPreRadicacionTest.tipAvaluo;
        // The temp folder name holds an apostrophe and a space, so the built and stored paths must
        // carry both through unchanged.
        String base = Files.createTempDirectory("avaluos d'Ana").toString() + File.separator;
        // The expected layout is the base, then the year and month folders, then type-avalúo-1;
        // with tip 3 and ava 120 the last folder is 3-120-1 followed by a separator.
        String dir = car.ConsulDirectorioAvaluo(tip, ava, 1, base);
        String mes = new SimpleDateFormat("yyyy" + File.separator + "MM").format(new Date());
        assertTrue(tip > 0);
        assertEquals(base + mes + File.separator + tip + "-" + ava + "-1" + File.separator, dir);
        // PathExistente reports false before the file is written and true after.
        assertFalse(car.PathExistente(dir + "solicitud.pdf"));
        File doc = archivo(dir, "solicitud.pdf");
        assertTrue(car.PathExistente(doc.getPath()));

        int solicitud = LogAdministracionTest.parametro("Archivos", "Sol_Pre", "Solicitud " + SUF);
        int cedula = LogAdministracionTest.parametro("Archivos", "Sol_Cli", "Cedula " + SUF);
        int informe = LogAdministracionTest.parametro("Archivos", "Inf_Pre", "Informe " + SUF);
        car.setPath(doc.getPath());
        car.setCodTipArchivo(solicitud);
        // The solicitud is accepted with 1 as the third argument and refused (false) with 9; the
        // later count of two rows shows that the refused call stored nothing.
        assertTrue(car.InserArchivoBD(2, ava, 1, 0, 0, an));
        assertFalse(car.InserArchivoBD(2, ava, 9, 0, 0, an));
        int cli = LogClienteTest.nuevoCliente("Cliente CA " + System.nanoTime());
        // Links the client to the avalúo before the cedula is stored for that client under step 3.
        new LogRadicacion().InsertarInfoAval(1, 0, ava, "C", cli, "", 0, "", an);
        car.setPath(archivo(dir, "cedula.pdf").getPath());
        car.setCodTipArchivo(cedula);
        assertTrue(car.InserArchivoBD(3, ava, 1, 0, cli, an));
        // With 1 as first argument the listing returns the solicitud and the cedula. The Inf_Pre
        // report stored next appears only when the listing is called with 2.
        List<LogCargueArchivos> subidos = car.ConsultaArchivAvaluoRadica(1, ava, 1);
        assertEquals(2, subidos.size());
        assertTrue(tiene(subidos, solicitud, "Solicitud " + SUF));
        assertTrue(tiene(subidos, cedula, "Cedula " + SUF));

        car.setPath(archivo(dir, "informe.pdf").getPath());
        car.setCodTipArchivo(informe);
        car.setValorAnt(50000);
        assertTrue(car.InserArchivoBD(6, ava, 1, 0, 0, an));
        subidos = car.ConsultaArchivAvaluoRadica(2, ava, 1);
        assertEquals(1, subidos.size());
        assertTrue(tiene(subidos, informe, "Informe " + SUF));

        // Nothing stored so far answers consultPathArchivo for step 1, so it returns the empty
        // string. Once the perito is linked and the carta is stored with step 1, type tip and the
        // perito code, it returns the full carta path.
        assertEquals("", car.consultPathArchivo(1, ava));
        int per = LogRadicacionTest.perito("Perito CA " + SUF);
        new LogRadicacion().InsertarInfoAval(1, 0, ava, "P", per, "V", 100000, "", an);
        car.setPath(archivo(dir, "carta.pdf").getPath());
        assertTrue(car.InserArchivoBD(1, ava, 1, tip, per, an));
        assertEquals(dir + "carta.pdf", car.consultPathArchivo(1, ava));
    }

    @Test
    public void anticipoRegistradoYRepartido() throws Exception {
        int an = analista();
        int ava = LogRadicacionTest.nuevoAvaluo(an);
        int tipo = LogAdministracionTest.parametro("Archivos", "Sol_Pre", "Anticipo consignado " + SUF);
        String base = Files.createTempDirectory("anticipos d'Ana").toString() + File.separator;
        car.setPath(base);
        car.setCodTipArchivo(tipo);
        car.setValorAnt(300000);
        car.setValorAval(900000);
        car.setFechaAntConsigna("2026-12-02");
        car.setFk_CuentaBanco("");
        // With the path set to the bare base folder, step 4 registers the anticipo, fills codAnt,
        // anio and mes, and rewrites path to base/yyyy/MM/Anticipo-code/; for code 57 the last
        // folder is Anticipo-57.
        assertTrue(car.InserArchivoBD(4, ava, 1, 0, 0, an));
        int ant = car.getCodAnt();
        assertEquals(new SimpleDateFormat("yyyy").format(new Date()), car.getAnio());
        assertEquals(new SimpleDateFormat("MM").format(new Date()), car.getMes());
        assertEquals(base + car.getAnio() + File.separator + car.getMes() + File.separator + "Anticipo-" + ant + File.separator, car.getPath());

        int cli = LogClienteTest.nuevoCliente("Cliente ant " + System.nanoTime());
        int ase = LogEntidadTest.nuevoAsesor(LogEntidadTest.nuevaEntidad("Entidad ant " + System.nanoTime()), "Asesor ant " + System.nanoTime());
        new LogRadicacion().InsertarInfoAval(1, 1, ava, "C", cli, "V", 900000, "", an);
        // Client and asesor counts (1 and 1) come first, then comma-separated code lists and
        // amount lists in the same order; here 200000 goes to the client and 100000 to the asesor,
        // and the call returns 1.
        assertEquals(1, car.InsertAnticpCliente(ava, ant, 1, 1, 1, "" + cli, "" + ase, "200000", "100000"));
        // no call of the project reads the shares back
        assertEquals(2, LogAdministracionTest.entero("select (select count(*) from Cliente_SegAnt where FK_Cod_Cliente = " + cli
                + " and Valor = 200000) + (select count(*) from Asesor_SegAnt where FK_Cod_Asesor = " + ase + " and Valor = 100000)"));
        try { // a share that is no amount: nothing of the split is kept
            // The counts 2 and 0 match the two client entries and the empty asesor list; only the
            // second amount is not a number.
            car.InsertAnticpCliente(ava, ant, 1, 2, 0, cli + "," + cli, "", "50000,cincuenta mil", "");
            fail();
        } catch (RuntimeException e) {
            assertEquals(1, LogAdministracionTest.entero("select count(*) from Seguimiento_Anticipo where FK_Cod_Anticipo = " + ant));
        }
        // Until a file is attached, the anticipo type is absent from the step-1 listing.
        // ActualArchivos needs codAnt restored and the file's path set; after that call the type
        // appears.
        assertFalse(tiene(car.ConsultaArchivAvaluoRadica(1, ava, 1), tipo, "Anticipo consignado " + SUF));
        car.setPath(archivo(car.getPath(), "consignacion.pdf").getPath());
        car.setCodAnt(ant);
        car.ActualArchivos(4, ava, 1, an);
        assertTrue(tiene(car.ConsultaArchivAvaluoRadica(1, ava, 1), tipo, "Anticipo consignado " + SUF));

        // Step 5 succeeds while codAnt holds the anticipo and returns false once codAnt is 0.
        assertTrue(car.InserArchivoBD(5, ava, 1, 0, 0, an));
        car.setCodAnt(0);
        assertFalse(car.InserArchivoBD(5, ava, 1, 0, 0, an));

        // The test expects AlterTable to push the next anticipo code to at least ant + 10. The
        // path is reset to base first because the earlier calls left it pointing at a file.
        car.AlterTable(ant + 10);
        car.setPath(base);
        assertTrue(car.InserArchivoBD(4, ava, 1, 0, 0, an));
        assertTrue(car.getCodAnt() >= ant + 10);
    }

    @Test
    public void avaluoAnterior() throws Exception {
        int an = analista();
        int anterior = LogRadicacionTest.nuevoAvaluo(an);
        assertTrue(LogPreRadicacionTest.tipAvaluo > 0);
        // ConsultaTipAval maps the type name created by LogPreRadicacionTest back to the same
        // code.
        assertEquals(LogPreRadicacionTest.tipAvaluo, car.ConsultaTipAval("Urbano " + LogPreRadicacionTest.SUF));
        // no call of the project adds a second bien to an avalúo
        Conexion_2.EjecSQL("insert into Seguimiento(FK_Cod_Avaluo, Numero_Bien_Seguimiento) values (" + anterior + ", 2)");
        int pre = LogPreRadicacionTest.nuevaPreRadicacion(an);
        LogPreRadicacion p = new LogPreRadicacion();
        p.setCodPreRadica(pre);
        // Links the new pre-radicación to the earlier avalúo with 1 as first argument. Even with a
        // second bien row present, ConsultAvaAnterior on the radicated avalúo must report bien 1.
        p.InserOModifAvaluoPreRadicacion(1, anterior, an);
        int ava = LogRadicacionTest.radicar(pre, an, an)[0];
        ResultSet rs = car.ConsultAvaAnterior(ava, 1);
        assertTrue(rs.next());
        assertEquals(anterior, rs.getInt("CodAvaluo"));
        assertEquals(1, rs.getInt("NBien"));
    }

    @Test
    public void resumenDePreRadicaciones() throws Exception {
        int an = analista();
        int pre = LogPreRadicacionTest.nuevaPreRadicacion(an);
        // prueba1 returns every pre-radicación, so the loop skips rows until it reaches the one
        // made here and checks the format of each concatenated column.
        ResultSet rs = car.prueba1();
        boolean hallada = false;
        while (rs.next()) {
            if (rs.getInt("Cod_PreRadica") != pre) continue;
            hallada = true;
            assertEquals("Pendiente por Radicar", rs.getString("Estado"));
            assertEquals("Banco PR " + LogPreRadicacionTest.SUF + " Hipotecario " + LogPreRadicacionTest.SUF, rs.getString("ProductoEntidad"));
            assertEquals("Depto PR " + LogPreRadicacionTest.SUF + " - Ciudad PR " + LogPreRadicacionTest.SUF, rs.getString("Ubicacion"));
            assertTrue(rs.getString("Solicitante").endsWith("(Persona a Facturar)"));
            assertTrue(rs.getString("Entidad").endsWith("(Solicitante)"));
        }
        assertTrue(hallada);
        // first() succeeding shows the returned ResultSet can be rewound after a full scan.
        assertTrue(rs.first());
    }
}
