/*
 * Tests LogCliente: registering, finding and editing a client with its catalog links, registering
 * owners without duplicates, and a generic name lookup over clients and entities. nuevoCliente and
 * catalogos also serve the other test classes as builders. Names, addresses and documents with
 * single quotes must round-trip unchanged.
 */
package Logic;

import java.sql.ResultSet;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogClienteTest {

    static final String SUF = "" + System.nanoTime();
    LogCliente cli = new LogCliente();

    /** Registers a client through LogCliente.InsertarCliente; returns its Cod_Cliente. */
    public static int nuevoCliente(String nombre) {
        // nanoTime keeps the document unique, so ConsulCodCli finds only this client. The method
        // returns 0 if no row comes back and wraps checked exceptions, so callers need no throws
        // clause.
        String doc = "C" + System.nanoTime();
        LogCliente c = new LogCliente();
        c.setNumeroDoccliente(doc);
        c.setNombreCliente(nombre);
        c.setMailCliente("cliente" + doc + "@correo.co");
        c.setDireccionCliente("Calle 1 # 2-3");
        c.setTelefonoCliente("3001234567");
        // A first argument of 1 inserts; the test below uses 2 to update the client found by its
        // document.
        c.InsertarCliente(1, 0);
        try {
            ResultSet rs = c.ConsulCodCli(doc);
            return rs.next() ? rs.getInt("Cod_Cliente") : 0;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A Tipo_Documento, Regimen and Calificacion_Regimen made through LogAdministracion; returns {tipDoc, calificacion}. */
    static int[] catalogos(String nombre) {
        LogAdministracion adm = new LogAdministracion();
        int[] cod = new int[2];
        adm.setNomTipDocumento("Doc " + nombre);
        adm.setDesTipDocumento("");
        // Each item is created with code 0 and then looked up by its unique name to learn its
        // code.
        adm.InserTipDocumento(0);
        cod[0] = LogAdministracionTest.buscar(adm.getTipDocumento(), LogAdministracion::getNomTipDocumento, "Doc " + nombre).getCodTipDocumento();
        adm.setNombreRegimen("Reg " + nombre);
        adm.setDescripcionRegimen("");
        adm.InserRegimen(0);
        // The regimen code must be set before InserTipoRegimen so that the calificación is created
        // under it.
        adm.setCodRegimen(LogAdministracionTest.buscar(adm.getRegimen(), LogAdministracion::getNombreRegimen, "Reg " + nombre).getCodRegimen());
        adm.setNombreTipoRegimen("Calif " + nombre);
        adm.setEstadoTipoRegimen("1");
        adm.InserTipoRegimen(0);
        // The regimen is new, so its calificación list holds only the one just made; the loop
        // keeps the last code it reads.
        for (Object o : adm.getCalificacion(adm.getCodRegimen()))
            cod[1] = ((LogAdministracion) o).getCodCalificacion();
        return cod;
    }

    @Test
    public void registrarConsultarYEditarCliente() throws Exception {
        LogUbicacion ciu = LogUbicacionTest.nuevaCiudad("Dep Cli " + SUF, "Ciu Cli " + SUF);
        int[] cat = catalogos(SUF);
        // The document, the name and the address all contain single quotes.
        String doc = "D'" + SUF;
        cli.setNumeroDoccliente(doc);
        cli.setNombreCliente("Cliente O'Neil " + SUF);
        cli.setMailCliente("cli" + SUF + "@correo.co");
        cli.setDireccionCliente("Cra 7 # 1-1 Ed. D'Alba");
        cli.setTelefonoCliente("");
        cli.setFK_CodCiudad(ciu.getIdCiu());
        cli.setFK_TipDocumento(cat[0]);
        cli.setFK_CodCalificacion(cat[1]);
        cli.InsertarCliente(1, 0);

        // Mode 2 filters by document and finds exactly one row with every catalog name resolved;
        // mode 1 is expected to return it too, even with name filters that match nothing.
        List<?> lista = cli.getConsultarAllClientes(doc, "", "", 2);
        assertEquals(1, lista.size());
        LogCliente c = (LogCliente) lista.get(0);
        assertEquals("Cliente O'Neil " + SUF, c.getNombreCliente());
        assertEquals("Cra 7 # 1-1 Ed. D'Alba", c.getDireccionCliente());
        assertEquals("Doc " + SUF, c.getTipDocumentoCliente());
        assertEquals("Dep Cli " + SUF, c.getDeptoCliente());
        assertEquals("Ciu Cli " + SUF, c.getCiudadCliente());
        assertEquals("Reg " + SUF, c.getRegimenCliente());
        assertEquals("Calif " + SUF, c.getCalificacionCliente());
        assertEquals(1, cli.getConsultarAllClientes(doc, "nadie", "nadie", 1).size());

        // Ubicacion joins the department and the city with " - ".
        ResultSet rs = cli.getConsultarAllClientesMostrarinfo(doc);
        assertTrue(rs.next());
        assertEquals("Dep Cli " + SUF + " - Ciu Cli " + SUF, rs.getString("Ubicacion"));
        rs = cli.ConsulCodCli(doc);
        assertTrue(rs.next());
        assertEquals(c.getCodCliente(), rs.getInt("Cod_Cliente"));
        assertEquals("Ciu Cli " + SUF, rs.getString("Nombre_Ciudad"));
        // ConsulCliente returns the one named column for the given client code.
        assertEquals("cli" + SUF + "@correo.co", cli.ConsulCliente(c.getCodCliente(), "Mail_Cliente"));

        cli.setNombreCliente("Cliente nuevo d'Arco " + SUF);
        // Updating by document keeps the same Cod_Cliente, stores the new name, and leaves a
        // single row.
        cli.InsertarCliente(2, 0);
        rs = cli.ConsulCodCli(doc);
        assertTrue(rs.next());
        assertEquals(c.getCodCliente(), rs.getInt("Cod_Cliente"));
        assertEquals("Cliente nuevo d'Arco " + SUF, rs.getString("Nombre_Cliente"));
        assertFalse(rs.next());
    }

    @Test
    public void propietarios() {
        cli.setNumDocPropietario("P" + SUF);
        cli.setNombrePropietario("Propietario O'Neil " + SUF);
        // The owner is registered twice with the same document; the listing must show it once,
        // with its name.
        cli.InsertPropietario(0);
        cli.InsertPropietario(0);
        int veces = 0;
        for (LogCliente p : cli.ConsultaPropietarios())
            if (("P" + SUF).equals(p.getNumDocPropietario())) {
                veces++;
                assertEquals("Propietario O'Neil " + SUF, p.getNombrePropietario());
            }
        assertEquals(1, veces);
    }

    @Test
    public void consultarPersona() {
        int cod = nuevoCliente("Persona O'Neil " + SUF);
        // The arguments are column, table and value; for an entity, the entity code comes back in
        // CodCliente and its name in NombreCliente.
        List<LogCliente> l = cli.ConsultarPersona("Nombre_Cliente", "Cliente", "Persona O'Neil " + SUF);
        assertEquals(1, l.size());
        assertEquals(cod, l.get(0).getCodCliente());
        int ent = LogEntidadTest.nuevaEntidad("Persona Ent d'Arco " + SUF);
        l = cli.ConsultarPersona("Nombre_Entidad", "Entidad", "Persona Ent d'Arco " + SUF);
        assertEquals(1, l.size());
        assertEquals(ent, l.get(0).getCodCliente());
        assertEquals("Persona Ent d'Arco " + SUF, l.get(0).getNombreCliente());
    }
}
