/*
 * Runs LogCartera against the database. The tests cover pending invoices with their age bucket and
 * their summed credit notes and payments, the per-invoice lists of notes, payments, observations
 * and taxes, bank accounts, and moving invoices between the pending list and the CJ and C lists.
 * Invoices are inserted with raw SQL through factura and then read back only through the class's
 * query methods. GestionCartera takes the action name as text and reads extra values from fields
 * set beforehand on the same instance.
 */
package Logic;

import Conexion.Conexion_2;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogCarteraTest {

    static final String SUF = "" + System.nanoTime();
    /**
     * A fresh instance per test; the receipt, payment value and observation must be set on it
     * before the GestionCartera call that uses them.
     */
    LogCartera car = new LogCartera();

    /** Inserts a 'PP' invoice dated diasAtras days ago, billed to a client or an entity; returns Cod_Factura. */
    static int factura(String tipo, int diasAtras, Integer cliente, Integer entidad, int valor) throws Exception {
        // RETURN_GENERATED_KEYS makes the new Cod_Factura readable from getGeneratedKeys, and
        // rs.next() must run before getInt.
        Statement st = Conexion_2.ConectarArchivos().createStatement();
        st.executeUpdate("insert into factura(Tipo_Facturar, Fecha_Factura, Estado_Factura) values ('" + tipo
                + "', curdate() - interval " + diasAtras + " day, 'PP')", Statement.RETURN_GENERATED_KEYS);
        ResultSet rs = st.getGeneratedKeys();
        rs.next();
        int cod = rs.getInt(1);
        // A null cliente or entidad is concatenated as the text null, which SQL reads as NULL;
        // factura("N", 45, cli, null, 1000000) bills the client and leaves FK_Cod_Entidad empty.
        Conexion_2.EjecSQL("insert into persona_factura(FK_Cod_Factura, FK_Cod_Entidad, FK_Cod_Cliente, Valor_Factura) values ("
                + cod + ", " + entidad + ", " + cliente + ", " + valor + ")");
        return cod;
    }

    /** The one row of the invoice in the list; fails when it shows more than once. */
    static LogCartera buscar(List<LogCartera> lista, int cod) {
        // Returns null when the invoice is absent, which the state tests use to assert that it
        // left a list.
        LogCartera fila = null;
        for (LogCartera c : lista)
            if (c.getCodFactura() == cod) {
                assertNull("factura repetida", fila);
                fila = c;
            }
        return fila;
    }

    @Test
    public void pendientesDeCobro() throws Exception {
        int cli = LogClienteTest.nuevoCliente("Cliente cartera " + SUF);
        int ent = LogEntidadTest.nuevaEntidad("Entidad cartera " + SUF);
        // Dated 45 and 100 days back, these are expected to fall in the buckets "60" and "91+".
        // The type codes N and ANT are shown as Normal and Anticipo, and the person is the client
        // or the entity, whichever is set.
        int fc = factura("N", 45, cli, null, 1000000);
        int fe = factura("ANT", 100, null, ent, 500000);
        List<LogCartera> lista = car.ConsultaPndientesCobro();
        LogCartera c = buscar(lista, fc);
        assertEquals("Normal", c.getTipoFactura());
        assertEquals("60", c.getEstadoDias());
        assertEquals(1000000, c.getValorFactura());
        assertEquals("Cliente cartera " + SUF, c.getPersona());
        // With no note or payment yet, both sums come back as 0.
        assertEquals(0, c.getValNotaCre());
        assertEquals(0, c.getValAbono());
        LogCartera e = buscar(lista, fe);
        assertEquals("Anticipo", e.getTipoFactura());
        assertEquals("91+", e.getEstadoDias());
        assertEquals("Entidad cartera " + SUF, e.getPersona());
    }

    @Test
    public void notaCreditoYPagosEnTotales() throws Exception {
        int emp = LogEmpleadoTest.nuevoEmpleado("Cobrador " + SUF);
        int f = factura("N", 10, LogClienteTest.nuevoCliente("Cliente pago " + SUF), null, 1000000);
        // The third argument is the note amount for GrabarNotaCre and 0 for the other actions,
        // whose amounts come from fields on car.
        car.GestionCartera("GrabarNotaCre", f, 100000, emp);
        // no call registers a receipt type
        Conexion_2.EjecSQL("insert into tipo_recibo(Nombre, Estado) values ('Recibo " + SUF + "', 1)");
        LogCartera recibo = null;
        // The receipt type is found by its unique name in CargarRecibo; its code must be set
        // before RegistroPago is called.
        for (Object o : car.CargarRecibo())
            if (("Recibo " + SUF).equals(((LogCartera) o).getRecibo())) recibo = (LogCartera) o;
        car.setFk_Id_Recibo(recibo.getCodRecibo());
        car.setValorFactPago(200000);
        // Two payments of 200000 and 300000 sum to a ValAbono of 500000. The 100000 note is summed
        // separately, and ValorFactura stays at 1000000.
        car.GestionCartera("RegistroPago", f, 0, emp);
        car.setValorFactPago(300000);
        car.GestionCartera("RegistroPago", f, 0, emp);

        LogCartera c = buscar(car.ConsultaPndientesCobro(), f);
        assertEquals(1000000, c.getValorFactura());
        assertEquals(100000, c.getValNotaCre());
        assertEquals(500000, c.getValAbono());

        // These queries take the invoice code as text. The note list puts the note amount in
        // ValorFactura and the employee's name in NombreEntidad.
        List<LogCartera> notas = car.ConsFactNota("" + f);
        assertEquals(1, notas.size());
        assertEquals(100000, notas.get(0).getValorFactura());
        assertEquals("Cobrador " + SUF, notas.get(0).getNombreEntidad());
        // notacreditoFact numbers the notes within one invoice, so its only note has CodNota 1.
        List<LogCartera> numeradas = car.notacreditoFact(f);
        assertEquals(1, numeradas.size());
        assertEquals(1, numeradas.get(0).getCodNota());
        assertEquals(100000, numeradas.get(0).getValNotaCre());

        List<LogCartera> abonos = car.ConsFactAbono("" + f);
        assertEquals(2, abonos.size());
        // The row order is not fixed, so the two payments are checked by their sum; both share the
        // receipt type whose name fills NombreEntidad.
        assertEquals(500000, abonos.get(0).getValorFactura() + abonos.get(1).getValorFactura());
        assertEquals("Recibo " + SUF, abonos.get(0).getNombreEntidad());
    }

    @Test
    public void observacionesDeCobro() throws Exception {
        int emp = LogEmpleadoTest.nuevoEmpleado("Gestor cobro " + SUF);
        int f = factura("C", 5, LogClienteTest.nuevoCliente("Cliente obs " + SUF), null, 300000);
        // The single quotes inside the text must survive the insert and come back unchanged.
        car.setObservCobro("Dice que 'paga' el lunes " + SUF);
        car.GestionCartera("ObservCobro", f, 0, emp);
        List<?> obs = car.ListaObservaciones(f);
        assertEquals(1, obs.size());
        LogCartera o = (LogCartera) obs.get(0);
        assertEquals("Dice que 'paga' el lunes " + SUF, o.getObservacion());
        assertEquals("Gestor cobro " + SUF, o.getRealizadoPor());
        assertNotNull(o.getFechaObservacion());
    }

    @Test
    public void impuestosDeFactura() throws Exception {
        // Both parties are null, so the invoice is billed to no one; the tax queries do not need a
        // party.
        int f = factura("N", 1, null, null, 100000);
        LogAdministracion adm = new LogAdministracion();
        adm.setNombreImpuesto("IVA " + SUF);
        adm.InsertarItemImpuesto(0);
        // no call registers a rate or the taxes of an invoice
        Conexion_2.EjecSQL("insert into impuesto(Nombre_Impuesto, Tasa_Impuesto, Aplicado) select Cod_Parametro, 19, 'S' from Parametro where Resultado_Parametro = 'IVA " + SUF + "'");
        Conexion_2.EjecSQL("insert into factura_impuesto(FK_Cod_Factura, FK_Cod_Impuesto) select " + f + ", Cod_Impuesto from impuesto I"
                + " join Parametro P on P.Cod_Parametro = I.Nombre_Impuesto where P.Resultado_Parametro = 'IVA " + SUF + "'");
        // Both queries return the tax's parameter name and its rate of 19; ImpsFact also fills in
        // a positive tax code.
        List<?> imp = car.Impuestos(f);
        assertEquals(1, imp.size());
        assertEquals("IVA " + SUF, ((LogCartera) imp.get(0)).getNombreImpuesto());
        assertEquals(19, ((LogCartera) imp.get(0)).getTasaImpuesto());
        List<LogCartera> imps = car.ImpsFact(f);
        assertEquals(1, imps.size());
        assertEquals("IVA " + SUF, imps.get(0).getNombreImpuesto());
        assertEquals(19, imps.get(0).getTasaImpuesto());
        assertTrue(imps.get(0).getCodImp() > 0);
    }

    @Test
    public void cuentasBancarias() throws Exception {
        LogAdministracion adm = new LogAdministracion();
        adm.setNombreBanco("Banco " + SUF);
        adm.InsertarItemBanco(0);
        // no call registers an account
        Conexion_2.EjecSQL("insert into cuenta_bancaria(Numero_Cuenta, Nombre_Cuenta) select '" + SUF + "', Cod_Parametro from Parametro where Resultado_Parametro = 'Banco " + SUF + "'");
        LogCartera cuenta = null;
        for (Object o : car.CargarBancos())
            if ((SUF + " / Banco " + SUF).equals(((LogCartera) o).getBancos())) cuenta = (LogCartera) o;
        assertNotNull(cuenta);
        assertTrue(Integer.parseInt(cuenta.getCodBanco()) > 0);
    }

    @Test
    public void cambiarEstados() throws Exception {
        int cli = LogClienteTest.nuevoCliente("Cliente juridico " + SUF);
        // f1 has type CP, shown as Copia, and gets a 50000 note recorded with employee 0.
        int f1 = factura("CP", 20, cli, null, 700000);
        int f2 = factura("N", 20, cli, null, 200000);
        car.GestionCartera("GrabarNotaCre", f1, 50000, 0);
        // The codes are passed as one comma-separated string. Action 1 takes both invoices out of
        // the pending list and into the CJ list, keeping the value, the note sum and the person.
        car.CambiarEstados(1, f1 + "," + f2);
        assertNull(buscar(car.ConsultaPndientesCobro(), f1));
        assertNull(buscar(car.ConsultaPndientesCobro(), f2));
        LogCartera j = buscar(car.ConslEstadoCartera("CJ"), f1);
        assertEquals("Copia", j.getTipoFactura());
        assertEquals(700000, j.getValorFactura());
        assertEquals(50000, j.getValNotaCre());
        assertEquals("Cliente juridico " + SUF, j.getPersona());
        assertNotNull(buscar(car.ConslEstadoCartera("CJ"), f2));

        // Action 2 moves f2 from CJ to C; action 3 returns f1 to the pending list with its value
        // intact.
        car.CambiarEstados(2, "" + f2);
        assertNull(buscar(car.ConslEstadoCartera("CJ"), f2));
        assertNotNull(buscar(car.ConslEstadoCartera("C"), f2));
        car.CambiarEstados(3, "" + f1);
        assertNull(buscar(car.ConslEstadoCartera("CJ"), f1));
        assertEquals(700000, buscar(car.ConsultaPndientesCobro(), f1).getValorFactura());
        assertThrows(RuntimeException.class, () -> car.CambiarEstados(1, "")); // no invoice chosen: the caller is told
    }
}
