/*
 * JUnit tests that drive LogUbicacion against the database for departments, cities, population
 * centres and floors. Each test creates its own rows with names that end in a per-run suffix and
 * finds their generated ids by scanning the list queries for the name. It then updates the rows
 * and checks the new values through result sets or lists. Apostrophes in the names test quoting in
 * the generated SQL.
 */
package Logic;

import Conexion.Conexion_2;
import java.sql.ResultSet;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogUbicacionTest {

    /**
     * Static, so every test in one run shares this nanoTime suffix. Unique names across runs let
     * the name lookups find only this run's rows.
     */
    static final String SUF = "" + System.nanoTime();
    LogUbicacion ubi = new LogUbicacion();

    /**
     * Linear scan that returns the first department with this exact name, or null. Callers that
     * dereference the result therefore fail with NullPointerException if the insert did not land.
     */
    static LogUbicacion deptoPorNombre(String nombre) {
        for (LogUbicacion d : new LogUbicacion().ConsulDepto())
            if (nombre.equals(d.getNomDep())) return d;
        return null;
    }

    static LogUbicacion ciudadPorNombre(String nombre) {
        for (LogUbicacion c : new LogUbicacion().ConsulCiudad())
            if (nombre.equals(c.getNomCiu())) return c;
        return null;
    }

    static LogUbicacion pisoPorNombre(String nombre) {
        for (LogUbicacion p : new LogUbicacion().ConsulPisos())
            if (nombre.equals(p.getNomPiso())) return p;
        return null;
    }

    /** Registers a department and a city in it through LogUbicacion; returns the city. */
    static LogUbicacion nuevaCiudad(String depto, String ciudad) {
        LogUbicacion u = new LogUbicacion();
        u.setNomDep(depto);
        u.InserDepto(1);
        // The department's id is read back by name before the city insert, which links the new
        // city to that department.
        u.setIdDep(deptoPorNombre(depto).getIdDep());
        u.setNomCiu(ciudad);
        u.InserCiudad(1);
        return ciudadPorNombre(ciudad);
    }

    @Test
    public void departamentos() throws Exception {
        ubi.setNomDep("Depto d'Oro " + SUF);
        ubi.InserDepto(1);
        LogUbicacion d = deptoPorNombre("Depto d'Oro " + SUF);
        assertNotNull(d);
        ubi.setIdDep(d.getIdDep());
        ubi.setNomDep("Depto nuevo d'Oro " + SUF);
        ubi.ActualizaDepto(1);
        ResultSet rs = ubi.ConsulNombreDepto(d.getIdDep());
        assertTrue(rs.next());
        assertEquals("Depto nuevo d'Oro " + SUF, rs.getString("Nombre_Departamento"));
        boolean listado = false;
        // getDepartamento yields untyped entries, so each one is cast. The |= keeps the flag true
        // once any entry matches both the id and the new name.
        for (Object o : ubi.getDepartamento())
            listado |= ((LogUbicacion) o).getIdDep() == d.getIdDep() && ("Depto nuevo d'Oro " + SUF).equals(((LogUbicacion) o).getNomDep());
        assertTrue(listado);
    }

    @Test
    public void ciudades() throws Exception {
        LogUbicacion c = nuevaCiudad("Antioquia " + SUF, "Sant'Ana " + SUF);
        assertEquals("Antioquia " + SUF, c.getNomDep());
        // The city holds its department key as a string, so it is parsed for getCiudad. Expecting
        // exactly one city holds only because the department was just created.
        int depto = Integer.parseInt(c.getFkCodDepto());
        List<?> deDepto = ubi.getCiudad(depto);
        assertEquals(1, deDepto.size());
        assertEquals(c.getIdCiu(), ((LogUbicacion) deDepto.get(0)).getIdCiu());

        ubi.setIdCiu(c.getIdCiu());
        ubi.setNomCiu("Sant'Elena " + SUF);
        ubi.setFkCodDepto(c.getFkCodDepto());
        ubi.ActualizaCiudad(1);
        // The first row is expected to be the updated city, joined with its department's name.
        ResultSet rs = ubi.ConsultCiudad();
        assertTrue(rs.next());
        assertEquals("Sant'Elena " + SUF, rs.getString("Nombre_Ciudad"));
        assertEquals("Antioquia " + SUF, rs.getString("Nombre_Departamento"));
        rs = ubi.ConsulNombreCiudad(c.getIdCiu());
        assertTrue(rs.next());
        assertEquals(depto, rs.getInt("FK_Cod_Departamento"));
        // Expected format: the department name, one space, then the city name.
        assertEquals("Antioquia " + SUF + " Sant'Elena " + SUF, ubi.ConsultCampoEspecific(c.getIdCiu()));
    }

    @Test
    public void centrosPoblados() {
        LogUbicacion c = nuevaCiudad("Boyaca " + SUF, "Tunja " + SUF);
        // The population centre is inserted with raw SQL because no insert method for it is
        // exercised here.
        Conexion_2.EjecSQL("insert into Poblado(Nombre_Poblado, FK_Cod_Ciudad) values ('Vereda " + SUF + "', " + c.getIdCiu() + ")");
        List<?> poblados = ubi.getCentrosPoblados(c.getIdCiu());
        assertEquals(1, poblados.size());
        assertEquals("Vereda " + SUF, ((LogUbicacion) poblados.get(0)).getNomCentroPobl());
    }

    @Test
    public void pisos() {
        ubi.setNomPiso("Piso 'A' " + SUF);
        ubi.InsertarPiso(1);
        LogUbicacion piso = pisoPorNombre("Piso 'A' " + SUF);
        assertNotNull(piso);
        ubi.setIdPiso(piso.getIdPiso());
        ubi.setNomPiso("Sotano 'B' " + SUF);
        ubi.ActualizaPiso(1);
        boolean cambiado = false;
        // The rename counts only when the same id now carries the new name.
        for (LogUbicacion p : ubi.ConsulPisos())
            cambiado |= p.getIdPiso() == piso.getIdPiso() && ("Sotano 'B' " + SUF).equals(p.getNomPiso());
        assertTrue(cambiado);
    }
}
