/*
 * Checks that Conexion_2 keeps one database connection across calls until CloseCon, after which
 * the next query opens a new one. It also checks that a failing statement or query reaches the
 * caller as a RuntimeException.
 */
package Conexion;

import java.sql.ResultSet;
import org.junit.Test;
import static org.junit.Assert.*;

public class Conexion_2Test {

    /**
     * connection_id() is the server's per-session id, so two equal results mean the same
     * connection was used.
     */
    static int conexion() throws Exception {
        ResultSet rs = Conexion_2.ConsultSQL("select connection_id()");
        assertTrue(rs.next());
        return rs.getInt(1);
    }

    @Test
    public void lasLlamadasUsanLaMismaConexion() throws Exception {
        int id = conexion();
        Conexion_2.EjecSQL("do ?", 1);
        assertEquals(id, conexion());
        Conexion_2.CloseCon();
        assertNotEquals(id, conexion());
    }

    @Test
    public void unaSentenciaOConsultaFallidaLlegaAlQueLlama() throws Exception {
        conexion();
        try {
            Conexion_2.EjecSQL("insert into Tabla_Que_No_Existe values (?)", 1);
            fail("EjecSQL");
        } catch (RuntimeException e) {
            // The thrown message is the same text Conexion_2 keeps as its last error.
            assertEquals(e.getMessage(), Conexion_2.getMensaje_error());
        }
        try {
            Conexion_2.ConsulSQL1("select * from Tabla_Que_No_Existe");
            fail("ConsulSQL1 devolvio el resultado anterior");
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().toLowerCase().contains("tabla_que_no_existe"));
        }
    }
}
