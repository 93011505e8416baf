/*
 * Tests LogEmpleado against the database: registration, login and passwords, listings, updates,
 * catalog listings, permissions and team queries. datos builds an unsaved employee with a unique
 * document. registrar inserts it and reads its generated code back through ConsulDoc(1), and
 * nuevoEmpleado joins the two for other test classes. Every employee built by datos shares one
 * city, created on first use. Several tests put apostrophes in documents, names, passwords, mails
 * and paths, and check that each value is stored and read back unchanged.
 */
package Logic;

import Conexion.Conexion_2;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogEmpleadoTest {

    static final String SUF = "" + System.nanoTime();
    static LogUbicacion ciudad;
    LogEmpleado emp = new LogEmpleado();

    /**
     * Synchronized so that concurrent first calls create one city, not several.
     */
    static synchronized LogUbicacion ciudad() {
        if (ciudad == null) ciudad = LogUbicacionTest.nuevaCiudad("Depto emp " + SUF, "Ciudad emp " + SUF);
        return ciudad;
    }

    /** An employee's data with a unique numeric document, username "u" + document, active (Estado 1). */
    static LogEmpleado datos(String nombre) {
        // The remainder keeps the last 15 digits of nanoTime: 1234567890123456789 gives the
        // document "567890123456789". Uniqueness depends on nanoTime differing between calls.
        String doc = "" + System.nanoTime() % 1000000000000000L;
        LogEmpleado e = new LogEmpleado();
        e.setDocEmp(doc);
        e.setNombreEmp(nombre);
        e.setApellidoEmp("Prueba");
        // Username and mail are both derived from the document, so each new document gives a new
        // login.
        e.setUsuarEmp("u" + doc);
        e.setMailEmp("u" + doc);
        e.setCodTipDoc(1);
        e.setCodCiu(ciudad().getIdCiu());
        e.setCodEst(1);
        return e;
    }

    /** e with an apostrophe in its document, so in its username, mail and first password too. */
    static LogEmpleado conComilla(LogEmpleado e) {
        // The document is changed first so that the username and mail rebuilt from it contain the
        // apostrophe: document 42 becomes "D'42" and the username becomes "uD'42".
        e.setDocEmp("D'" + e.getDocEmp());
        e.setUsuarEmp("u" + e.getDocEmp());
        e.setMailEmp("u" + e.getDocEmp());
        return e;
    }

    /** Registers e through InserEmplea and stores its new code in it. */
    static LogEmpleado registrar(LogEmpleado e, int tipo) {
        // Inserts first; ConsulDoc(1) then finds the row by document, which datos made unique, so
        // the first row is this employee. An empty result makes getInt throw, and the SQLException
        // is wrapped so callers need not declare it.
        e.InserEmplea(0, tipo);
        try {
            ResultSet rs = e.ConsulDoc(1);
            rs.next();
            e.setCodEmp(rs.getInt("Cod_Empleados"));
        } catch (SQLException x) {
            throw new RuntimeException(x);
        }
        return e;
    }

    /** A new active employee; logs in with username "u" + document and, until changed, the document as password. */
    public static int nuevoEmpleado(String nombre) {
        return registrar(datos(nombre), 1).getCodEmp();
    }

    /**
     * Listing elements are walked as plain objects and cast to LogEmpleado, so any other element
     * type throws ClassCastException.
     */
    static LogEmpleado deLista(Iterable<?> lista, int cod) {
        for (Object o : lista)
            if (((LogEmpleado) o).getCodEmp() == cod) return (LogEmpleado) o;
        return null;
    }

    /**
     * Looks up a role's code by its name with a direct query.
     */
    static int rol(String nombre) {
        return LogAdministracionTest.entero("select Cod_Roles from Roles where Nombre_Rol = '" + nombre + "'");
    }

    /**
     * The team and boss listings carry the employee code in the document field and the full name
     * in the name field, so both are compared as strings.
     */
    static boolean lista(List<?> l, int cod, String nombre) {
        for (Object o : l) {
            LogEmpleado x = (LogEmpleado) o;
            if (nombre.equals(x.getNombreEmp()) && ("" + cod).equals(x.getDocEmp())) return true;
        }
        return false;
    }

    @Test
    public void loginYPasswords() throws Exception {
        LogEmpleado e = registrar(conComilla(datos("Login " + SUF)), 1);
        // The first password is the document, here containing an apostrophe, so the login queries
        // receive a quoted value.
        e.setPassEmp(e.getDocEmp());
        ResultSet rs = e.ConsulRolUusario();
        assertTrue(rs.next());
        assertEquals(e.getCodEmp(), rs.getInt("Cod_Empleados"));
        rs = e.ConsultaTipoPassword();
        assertTrue(rs.next());
        // A freshly registered employee's password is flagged temporary (1); ActuaPassword below
        // clears the flag to 0.
        assertEquals(1, rs.getInt("Password_Temporal_Empleados"));
        assertTrue(e.ConsulPass());

        e.setPassEmp("Nue'va" + SUF);
        e.ActuaPassword();
        assertTrue(e.ConsulPass());
        assertTrue(e.ConsulRolUusario().next());
        rs = e.ConsultaTipoPassword();
        assertTrue(rs.next());
        assertEquals(0, rs.getInt("Password_Temporal_Empleados"));

        // ConsulDoc with options 0 and 2 also finds the employee by document, and option 2 also
        // returns the corporate mail.
        rs = e.ConsulDoc(0);
        assertTrue(rs.next());
        assertEquals(e.getCodEmp(), rs.getInt("Cod_Empleados"));
        rs = e.ConsulDoc(2);
        assertTrue(rs.next());
        assertEquals(e.getCodEmp(), rs.getInt("Cod_Empleados"));
        String correo = rs.getString("Correo_Corporativo_Empleados");
        assertEquals("u" + e.getDocEmp() + "@corporativo.example", correo);
        // ConsulCorreo returns a password other than the one just set; that password logs in and
        // is flagged temporary again, so the call has replaced the password.
        rs = e.ConsulCorreo();
        assertTrue(rs.next());
        assertEquals(correo, rs.getString("Correo_Corporativo_Empleados"));
        String temporal = rs.getString("Password_Empleados");
        assertNotEquals("Nue'va" + SUF, temporal);
        e.setPassEmp(temporal);
        assertTrue(e.ConsulPass());
        rs = e.ConsultaTipoPassword();
        assertTrue(rs.next());
        assertEquals(1, rs.getInt("Password_Temporal_Empleados"));
    }

    @Test
    public void passwordErradaRechazada() throws Exception {
        LogEmpleado e = registrar(datos("Errada " + SUF), 1);
        // A wrong password must fail both the role lookup and ConsulPass.
        e.setPassEmp("mala" + SUF);
        assertFalse(e.ConsulRolUusario().next());
        assertFalse(e.ConsulPass());
    }

    @Test
    public void registroYListados() throws Exception {
        // The boss is registered first because the subordinate stores his code.
        LogEmpleado jefe = registrar(datos("Jefe " + SUF), 1);
        LogUbicacion ubi = new LogUbicacion();
        ubi.setNomPiso("Piso emp " + SUF);
        ubi.InsertarPiso(0);
        // InsertarPiso gives back no code, so the floor's code is found by its name.
        int piso = LogUbicacionTest.pisoPorNombre("Piso emp " + SUF).getIdPiso();
        LogEmpleado e = datos("Completo " + SUF);
        e.setMailEmp("o'neil" + SUF + "@mail.example");
        e.setCelPerEmp("300");
        e.setCelEmp("311");
        e.setExtEmp("45");
        // The location holds the floor code as text; ConsulAllEmpleados shows the floor's name for
        // it, while ConsulPermisosEmpleado shows the code itself.
        e.setUbicaEmp("" + piso);
        e.setFK_CodEmp(jefe.getCodEmp());
        registrar(e, 2);

        LogEmpleado l = deLista(emp.ConsulAllEmpleados(), e.getCodEmp());
        assertEquals("o'neil" + SUF + "@mail.example", l.getMailEmp());
        assertEquals("300", l.getCelPerEmp());
        assertEquals("311", l.getCelEmp());
        assertEquals("Piso emp " + SUF, l.getUbicaEmp());
        assertEquals("Ciudad emp " + SUF, l.getNomCiu());
        assertEquals("Depto emp " + SUF, l.getNomDepto());
        // The full listing gives the boss's name with surname; the permissions listing gives the
        // first name only.
        assertEquals("Jefe " + SUF + " Prueba", l.getNomJef());
        l = deLista(emp.ConsulPermisosEmpleado(), e.getCodEmp());
        assertEquals("300", l.getCelPerEmp());
        assertEquals("Jefe " + SUF, l.getNomJef());
        assertEquals("" + piso, l.getUbicaEmp());

        e.setFotoEmp("/fotos/d'" + SUF + ".png");
        // The photo path, apostrophe included, is written by employee code and read back through
        // ConsulEmp.
        e.ActualizarPath(e.getCodEmp());
        ResultSet rs = e.ConsulEmp();
        assertTrue(rs.next());
        assertEquals("/fotos/d'" + SUF + ".png", rs.getString("Foto_Empleados"));
        assertEquals("Piso emp " + SUF, rs.getString("Resultado_Parametro"));
        assertEquals("Jefe " + SUF + " Prueba", rs.getString("Jefe"));
        // The city's department code is kept as text, so it is parsed before the comparison.
        assertEquals(Integer.parseInt(ciudad().getFkCodDepto()), rs.getInt("Cod_Departamento"));
    }

    @Test
    public void verificaciones() throws Exception {
        LogEmpleado e = registrar(conComilla(datos("Verifica O'Neil " + SUF)), 1);
        assertTrue(emp.ConsulEmpleadoVerif(e.getDocEmp(), "1"));
        // Prefixing the document with "x" gives one that no employee has, so the check fails.
        assertFalse(emp.ConsulEmpleadoVerif("x" + e.getDocEmp(), "1"));
        assertTrue(e.ConsulRegistroUsuari().next());
        assertEquals("Verifica O'Neil " + SUF + " Prueba", deLista(emp.EmpleadosTodosCombo(), e.getCodEmp()).getNombreEmp());
    }

    @Test
    public void actualizarEmpleado() throws Exception {
        LogEmpleado e = registrar(datos("Edita " + SUF), 1);
        e.setNombreEmp("Edi O'Neil " + SUF);
        e.setExtEmp("123");
        // Option 1 rewrites the general data and returns true once saved.
        assertTrue(e.ActualizarEmplea(1, 0, e.getCodEmp()));
        ResultSet rs = e.ConsulEmp();
        assertTrue(rs.next());
        assertEquals("Edi O'Neil " + SUF, rs.getString("Nombre_Empleados"));
        assertEquals("123", rs.getString("Extension_Empleados"));

        // op 2: the employee's own data and password; TipDoc holds the name that getTipDocumento gives
        e.setTelPerEmp("555");
        e.setPassEmp("Prop'ia" + SUF);
        e.setCodTipDoc(2);
        e.setTipDoc("CC");
        // Option 2 also changes the password, so the new one must log in, while the extension
        // saved by option 1 stays as it was.
        assertTrue(e.ActualizarEmplea(2, 0, e.getCodEmp()));
        assertTrue(e.ConsulPass());
        rs = e.ConsulEmp();
        assertTrue(rs.next());
        assertEquals("555", rs.getString("Telefo_Personal_Empleados"));
        assertEquals(2, rs.getInt("FK_Cod_TipDocumento"));
        assertEquals("123", rs.getString("Extension_Empleados"));
    }

    @Test
    public void actualizarConDocumentoDeOtroResponde_N() throws Exception {
        LogEmpleado e = registrar(datos("Uno " + SUF), 1);
        String propio = e.getDocEmp();
        // Takes another employee's document, so the update must be refused with false and the
        // stored document must stay unchanged.
        e.setDocEmp(registrar(datos("Dos " + SUF), 1).getDocEmp());
        assertFalse(e.ActualizarEmplea(1, 0, e.getCodEmp()));
        ResultSet rs = e.ConsulEmp();
        assertTrue(rs.next());
        assertEquals(propio, rs.getString("Documento_Empleados"));
    }

    @Test
    public void catalogos() throws Exception {
        LogAdministracion adm = new LogAdministracion();
        adm.setNomTipDocumento("Doc " + SUF);
        adm.InserTipDocumento(0);
        adm.setNombreEstado("Estado " + SUF);
        adm.InserEstado(0);
        adm.setNombreCargo("Gestor " + SUF);
        adm.InserCarg(0);
        LogUbicacion ubi = new LogUbicacion();
        ubi.setNomPiso("Piso cat " + SUF);
        ubi.InsertarPiso(0);
        // The user type is the one catalog here written with raw SQL; each catalog is then found
        // in its listing by its unique name.
        Conexion_2.EjecSQL("insert into Tipo_Usuario(Nombre_Rol) values ('Usuario " + SUF + "')");

        LogEmpleado doc = null, est = null, car = null, piso = null, usu = null;
        // Each loop keeps the last entry with the wanted name; a catalog missing from its listing
        // leaves null, and the assert below then throws.
        for (Object o : emp.getTipDocumento()) if (("Doc " + SUF).equals(((LogEmpleado) o).getTipDoc())) doc = (LogEmpleado) o;
        for (Object o : emp.getEstado()) if (("Estado " + SUF).equals(((LogEmpleado) o).getNomEst())) est = (LogEmpleado) o;
        for (Object o : emp.getCargo()) if (("Gestor " + SUF).equals(((LogEmpleado) o).getNomCarg())) car = (LogEmpleado) o;
        for (Object o : emp.getPisos()) if (("Piso cat " + SUF).equals(((LogEmpleado) o).getNomPiso())) piso = (LogEmpleado) o;
        for (Object o : emp.getTipUsuario()) if (("Usuario " + SUF).equals(((LogEmpleado) o).getNombreRol())) usu = (LogEmpleado) o;
        assertTrue(doc.getCodTipDoc() > 0 && est.getCodEst() > 0 && piso.getCodPiso() > 0 && usu.getCodRol() > 0);

        LogEmpleado g = datos("Gestor " + SUF);
        // An employee holding the newly created cargo is expected to appear in getJefeEm.
        g.setCodCarg(car.getCodCarg());
        registrar(g, 1);
        assertTrue(lista(emp.getJefeEm(), g.getCodEmp(), "Gestor " + SUF + " Prueba"));
    }

    @Test
    public void permisos() throws Exception {
        int e = nuevoEmpleado("Permisos " + SUF);
        LogEmpleado p = new LogEmpleado();
        p.setCodRol(rol("Analista Seguimiento"));
        p.setCodProdEnt(1);
        // Stored with state 0; the seguimiento name query does not return it until
        // ActualizarPermisosEmpleado runs.
        p.setEstado_Permisos(0);
        p.InserPermisos(e);
        ResultSet rs = p.consultaVerificarActualizarRoles(e);
        assertTrue(rs.next());
        assertEquals(1, rs.getInt("FK_Cod_ProEnt"));
        assertFalse(p.getSeguimientoEmpNombre(e).next());

        p.ActualizarPermisosEmpleado(e);
        rs = p.getSeguimientoEmpNombre(e);
        assertTrue(rs.next());
        assertEquals("Permisos " + SUF + " Prueba", rs.getString("NombreEmp"));
        assertNotNull(deLista(p.getSeguimientoEm(), e));
        List<LogEmpleado> roles = p.consultaRolesAsignados(e);
        assertEquals(1, roles.size());
        assertEquals("Analista Seguimiento", roles.get(0).getNombreRol());
    }

    @Test
    public void permisosPorProcedimiento() throws Exception {
        int e = nuevoEmpleado("SP permisos " + SUF);
        LogEmpleado p = new LogEmpleado();
        p.setCodRol(rol("Analista Seguimiento"));
        p.setCodProdEnt(2);
        // Option 1 grants, option 2 withdraws, and option 1 again restores; having a single
        // assigned role afterwards shows that restoring adds no second role.
        p.InserActualizarPermisos(1, e, 0);
        assertTrue(p.consultaVerificarActualizarRoles(e).next());
        assertTrue(p.getSeguimientoEmpNombre(e).next());
        p.InserActualizarPermisos(2, e, 0);
        assertFalse(p.getSeguimientoEmpNombre(e).next());
        p.InserActualizarPermisos(1, e, 0);
        assertTrue(p.getSeguimientoEmpNombre(e).next());
        assertEquals(1, p.consultaRolesAsignados(e).size());
    }

    @Test
    public void equipo() throws Exception {
        LogEmpleado jefe = registrar(datos("Jefe equipo " + SUF), 1);
        LogEmpleado sub = datos("Analista " + SUF);
        sub.setFK_CodEmp(jefe.getCodEmp());
        registrar(sub, 1);
        LogEmpleado otro = datos("Sin permiso " + SUF);
        otro.setFK_CodEmp(jefe.getCodEmp());
        registrar(otro, 1);
        // The boss is made his own boss, yet getPersonasACargo returns 2, the two subordinates, so
        // he is not listed under himself.
        jefe.setFK_CodEmp(jefe.getCodEmp());
        assertTrue(jefe.ActualizarEmplea(1, 0, jefe.getCodEmp()));

        List<?> aCargo = emp.getPersonasACargo(jefe.getCodEmp());
        assertEquals(2, aCargo.size());
        assertTrue(lista(aCargo, sub.getCodEmp(), "Analista " + SUF + " Prueba"));

        LogEmpleado p = new LogEmpleado();
        p.setCodRol(rol("Analista Pre-Radicacion"));
        p.setCodProdEnt(1);
        // Only sub gets the pre-radicación role, with the boss as the third argument.
        // TotalAsingaAnalista therefore lists sub alone, and his one pre-radicación from the next
        // line gives a total of 1, while otro, without the role, is left out.
        p.InserActualizarPermisos(1, sub.getCodEmp(), jefe.getCodEmp());
        LogPreRadicacionTest.nuevaPreRadicacion(sub.getCodEmp());
        List<LogEmpleado> analistas = emp.TotalAsingaAnalista(jefe.getCodEmp());
        assertEquals(1, analistas.size());
        assertEquals(sub.getCodEmp(), analistas.get(0).getCodEmp());
        assertEquals("Analista " + SUF + " Prueba", analistas.get(0).getNombreEmp());
        assertEquals(1, analistas.get(0).getTotalAsig());
    }
}
