/*
 * Integration tests for LogAdministracion that run against the shared database. Each test inserts
 * catalog rows through the class, finds them again by a name made unique with SUF, updates them
 * and reads them back through a listing. An inserted row's code is never taken from the insert
 * call; the static helpers buscar and entero recover it. nuevoTipoProducto, parametro, modulo,
 * tipoAvaluo and regla build the product, parameter and rule rows other tests need, and one lazily
 * created employee from emp() acts as the user of most writes. Many values contain a single quote,
 * so each round trip also shows such text is stored and returned unchanged.
 */
package Logic;

import Conexion.Conexion_2;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Function;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogAdministracionTest {

    /**
     * nanoTime is taken once per class load, so all names of one run share a suffix that differs
     * from earlier runs and lets lookups by name find only this run's rows.
     */
    static final String SUF = "" + System.nanoTime();
    /**
     * Code of the shared employee; 0 means it has not been created yet.
     */
    static int emp;
    LogAdministracion adm = new LogAdministracion();

    /**
     * For example n("Admin") gives "Admin 1234567" when SUF is 1234567.
     */
    static String n(String s) {
        return s + " " + SUF;
    }

    /**
     * Synchronized so that concurrent tests create the employee at most once and all see the same
     * code.
     */
    static synchronized int emp() {
        if (emp == 0) emp = LogEmpleadoTest.nuevoEmpleado(n("Admin"));
        return emp;
    }

    /** The first element of the list whose field f equals v, or null. */
    static LogAdministracion buscar(Iterable<?> lista, Function<LogAdministracion, Object> f, Object v) {
        // Returns the first match, so the unique names keep it exact; each element is cast to
        // LogAdministracion, and the boxed value from f must be of the same type as v for equals
        // to match.
        for (Object o : lista)
            if (v.equals(f.apply((LogAdministracion) o))) return (LogAdministracion) o;
        return null;
    }

    /** The first column of the query's first row, as an int; fails when there is no row. */
    static int entero(String sql, Object... valores) {
        // SQLException is rethrown unchecked so callers need no throws clause; the sql text is the
        // assertion message, so a missing row names its query.
        try {
            ResultSet rs = Conexion_2.ConsulSQL(sql, valores);
            assertTrue(sql, rs.next());
            return rs.getInt(1);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a product entity and a type of it through LogAdministracion; both codes and names are set. */
    static LogAdministracion nuevoTipoProducto(String nombre) {
        LogAdministracion a = new LogAdministracion();
        a.setNombreProEnt("Producto " + nombre);
        a.setDescripcion_ProEnt("Desc " + nombre);
        a.InserProductEnt(emp());
        // The product's code is recovered by its unique name from the full product list; the type
        // lookup below filters on this code.
        a.setCodProEnt(buscar(a.getProducEntidadAll(), LogAdministracion::getNombreProEnt, a.getNombreProEnt()).getCodProEnt());
        a.setNombre_TipProEnt("Tipo " + nombre);
        a.setDescripcion_TipProEnt("Desc tipo " + nombre);
        a.InserTipProductEnt(emp());
        // Looks the new type up by name among those getTipoProducEntidad returns for the product
        // with mode 1.
        a.setCodTipProEnt(buscar(a.getTipoProducEntidad(a.getCodProEnt(), 1), LogAdministracion::getNombre_TipProEnt, a.getNombre_TipProEnt()).getCodTipProEnt());
        return a;
    }

    /** Registers a Parametro row through InsertParametro and returns its code. */
    static int parametro(String grupo, String argumento, String resultado) {
        LogAdministracion a = new LogAdministracion();
        a.setGrupoParametro(grupo);
        a.setArgumentoParametro(argumento);
        a.setResultadoParametro(resultado);
        a.InsertParametro(1, emp());
        // The stored result text is read back through getNombreParametro, so that is the field
        // matched; if no row matches, buscar returns null and this line throws a
        // NullPointerException.
        return buscar(a.ConsulParametro(grupo, argumento), LogAdministracion::getNombreParametro, resultado).getCodigoParametro();
    }

    static int modulo(String nombre) {
        // Code of the module with that exact name; a missing module makes buscar return null and
        // this call throw.
        return buscar(new LogAdministracion().getModulo(), LogAdministracion::getNombreModulo, nombre).getCodModulo();
    }

    /** Tipo_Avaluo has no procedure: a row of its own. */
    static int tipoAvaluo(String nombre) {
        // The name is placed inside quotes in the SQL text, so callers pass names without a single
        // quote.
        Conexion_2.EjecSQL("insert into Tipo_Avaluo(Nombre_TipAvaluo) values ('" + nombre + "')");
        return entero("select Cod_TipAvaluo from Tipo_Avaluo where Nombre_TipAvaluo='" + nombre + "'");
    }

    /**
     * Adds a required (state "1") file rule of kind tip for the Radicacion module, tying the file
     * parameter and appraisal type to t's product and product type.
     */
    static void regla(LogAdministracion t, int tip, int archivo, int tipAva) {
        LogAdministracion r = new LogAdministracion();
        r.setCodModulo(modulo("Radicacion"));
        r.setCodParametro(archivo);
        r.setCodTipAvaluo(tipAva);
        r.setCodProEnt(t.getCodProEnt());
        r.setCodTipProEnt(t.getCodTipProEnt());
        r.setEstadoArcAva("1");
        r.InserRegArcAva(tip, emp());
    }

    @Test
    public void fraseCorporativa() {
        adm.setMensaje_corp(n("Frase d'oficio"));
        adm.setCodEmp(emp());
        adm.actualizarMensaje();
        assertEquals(n("Frase d'oficio"), adm.cargaMen());
    }

    @Test
    public void estados() {
        adm.setNombreEstado(n("Estado d'alta"));
        adm.setDesEstado("Desc d'estado");
        adm.InserEstado(emp());
        // The new state is found by its unique name; its description shows the insert stored both
        // fields.
        LogAdministracion e = buscar(adm.ConsulEstad(), LogAdministracion::getNombreEstado, n("Estado d'alta"));
        assertEquals("Desc d'estado", e.getDesEstado());
        // ActualizaEstado targets the row whose code is set here; the rename is then checked
        // through getEstado by that code.
        adm.setCodEstado(e.getCodEstado());
        adm.setNombreEstado(n("Estado d'baja"));
        adm.ActualizaEstado(emp());
        assertEquals(n("Estado d'baja"), buscar(adm.getEstado(), LogAdministracion::getCodEstado, e.getCodEstado()).getNombreEstado());
    }

    @Test
    public void cargosYConsultasGenericas() {
        adm.setNombreCargo(n("Cargo d'obra"));
        adm.setDescripcionCargo("Desc d'cargo");
        adm.InserCarg(emp());
        LogAdministracion c = buscar(adm.ConsulCargo(), LogAdministracion::getNombreCargo, n("Cargo d'obra"));
        assertEquals("Desc d'cargo", c.getDescripcionCargo());
        adm.setCodCargo(c.getCodCargo());
        adm.setNombreCargo(n("Cargo d'obra nuevo"));
        adm.ActualizaCarg(emp());
        // ConsulNombreEspecific takes the code, then the column to read, the table and its key
        // column, here reading Nombre_Cargo from Cargo.
        assertEquals(n("Cargo d'obra nuevo"), adm.ConsulNombreEspecific(c.getCodCargo(), "Nombre_Cargo", "Cargo", "Cod_Cargo"));
        assertEquals(1, (int) adm.ConsulCodigoPrincipal("Cod_Estado", "Estado"));
    }

    @Test
    public void tiposDocumento() {
        adm.setNomTipDocumento(n("Doc d'identidad"));
        adm.setDesTipDocumento("Desc d'doc");
        adm.InserTipDocumento(emp());
        LogAdministracion d = buscar(adm.ConsulTipDoc(), LogAdministracion::getNomTipDocumento, n("Doc d'identidad"));
        assertEquals("Desc d'doc", d.getDesTipDocumento());
        adm.setCodTipDocumento(d.getCodTipDocumento());
        adm.setNomTipDocumento(n("Doc d'extranjeria"));
        adm.ActualizaTipDocumento(emp());
        assertEquals(n("Doc d'extranjeria"), buscar(adm.getTipDocumento(), LogAdministracion::getCodTipDocumento, d.getCodTipDocumento()).getNomTipDocumento());
    }

    @Test
    public void regimenesYCalificaciones() {
        adm.setNombreRegimen(n("Regimen d'iva"));
        adm.setDescripcionRegimen("Desc d'regimen");
        adm.InserRegimen(emp());
        LogAdministracion r = buscar(adm.ConsulRegimen(), LogAdministracion::getNombreRegimen, n("Regimen d'iva"));
        assertEquals("Desc d'regimen", r.getDescripcionRegimen());
        // The update runs on r, the row returned by the listing, which already carries the
        // regimen's code.
        r.setNombreRegimen(n("Regimen d'iva nuevo"));
        r.ActualizaRegimen(emp());
        assertEquals(n("Regimen d'iva nuevo"), buscar(adm.getRegimen(), LogAdministracion::getCodRegimen, r.getCodRegimen()).getNombreRegimen());

        adm.setNombreTipoRegimen(n("Calif d'iva"));
        adm.setEstadoTipoRegimen("1");
        adm.setCodRegimen(r.getCodRegimen());
        adm.InserTipoRegimen(emp());
        LogAdministracion c = buscar(adm.ConsulTipoRegimen(), LogAdministracion::getNombreTipoRegimen, n("Calif d'iva"));
        // The state stored as "1" is listed as Habilitado, and the calification names its regimen
        // by the regimen's new name.
        assertEquals("Habilitado", c.getEstadoTipoRegimen());
        assertEquals(n("Regimen d'iva nuevo"), c.getNombreFKRegimen());
        List<?> habilitadas = adm.getCalificacion(r.getCodRegimen());
        assertEquals(1, habilitadas.size());
        assertEquals(n("Calif d'iva"), ((LogAdministracion) habilitadas.get(0)).getNombreCalificacion());

        // After setting state "0" the calification drops out of getCalificacion and is listed as
        // Deshabilitado.
        c.setEstadoTipoRegimen("0");
        c.ActuaTipoRegimen(emp());
        assertTrue(adm.getCalificacion(r.getCodRegimen()).isEmpty());
        assertEquals("Deshabilitado", buscar(adm.ConsulTipoRegimen(), LogAdministracion::getCodTipoRegimen, c.getCodTipoRegimen()).getEstadoTipoRegimen());
    }

    @Test
    public void productosYSusTipos() throws Exception {
        LogAdministracion t = nuevoTipoProducto(n("P'E"));
        LogAdministracion p = buscar(adm.ConsulProducEnt(), LogAdministracion::getCodProEnt, t.getCodProEnt());
        assertEquals("Desc " + n("P'E"), p.getDescripcion_ProEnt());
        p.setNombreProEnt(n("Producto d'obra"));
        p.ActualizaProductEnt(emp());
        // Both ConsulNombreProdEnti and ConsulNombreAvaluo resolve p's product code to the renamed
        // product.
        assertEquals(n("Producto d'obra"), p.ConsulNombreProdEnti());
        assertEquals(n("Producto d'obra"), p.ConsulNombreAvaluo());
        ResultSet rs = adm.getProducNombreEntidad(t.getCodProEnt());
        assertTrue(rs.next());
        assertEquals(n("Producto d'obra"), rs.getString("Nombre_ProEnt"));

        LogAdministracion tp = buscar(adm.ConsulTipProducEnt(), LogAdministracion::getCodTipProEnt, t.getCodTipProEnt());
        assertEquals(n("Producto d'obra"), tp.getNombreProEnt());
        assertEquals(t.getCodProEnt(), tp.getCodFKProEnt());
        tp.setNombre_TipProEnt(n("Tipo d'obra"));
        tp.ActualizaTipProductEnt(emp());
        rs = adm.getNombreTipoProducEntidad(t.getCodTipProEnt());
        assertTrue(rs.next());
        assertEquals(n("Tipo d'obra"), rs.getString("Nombre_TipProEnt"));
        // ConsultTipProductPreRad on the type row returns its product's name.
        rs = tp.ConsultTipProductPreRad();
        assertTrue(rs.next());
        assertEquals(n("Producto d'obra"), rs.getString("Nombre_ProEnt"));
        // With code 0 and mode 2 the listing still includes the new type.
        assertNotNull(buscar(adm.getTipoProducEntidad(0, 2), LogAdministracion::getCodTipProEnt, t.getCodTipProEnt()));
    }

    @Test
    public void loQuePuedeUsarUnEmpleado() {
        // A fresh employee gets two permissions on the new product: Analista Pre-Radicacion with
        // state 1 and Analista Radicacion with state 0.
        int e = LogEmpleadoTest.nuevoEmpleado(n("Permiso"));
        LogAdministracion t = nuevoTipoProducto(n("Permiso"));
        int preRad = buscar(adm.ConsulRoles(), LogAdministracion::getNombre_Rol, "Analista Pre-Radicacion").getCodRol();
        LogEmpleado le = new LogEmpleado();
        le.setEstado_Permisos(1);
        le.setCodRol(preRad);
        le.setCodProdEnt(t.getCodProEnt());
        le.InserPermisos(e);
        le.setEstado_Permisos(0);
        le.setCodRol(buscar(adm.ConsulRoles(), LogAdministracion::getNombre_Rol, "Analista Radicacion").getCodRol());
        le.InserPermisos(e);

        // The role code is passed as text; only the Pre-Radicar access is expected for that role.
        adm.setFK_Cod_Roles("" + preRad);
        List<LogAdministracion> accesos = adm.ConsulAcessos();
        assertEquals(1, accesos.size());
        assertEquals("Pre-Radicar", accesos.get(0).getNombre_acesso());
        adm.setCodEmp(e);
        // Only the Pre-Radicacion module comes back for the employee, so the permission with state
        // 0 is not counted.
        List<LogAdministracion> modulos = adm.ConsulProcesEmple();
        assertEquals(1, modulos.size());
        assertEquals("Pre-Radicacion", modulos.get(0).getNombre_Proceso());
        List<?> productos = adm.getProducEntidad(e);
        assertEquals(1, productos.size());
        assertEquals(t.getNombreProEnt(), ((LogAdministracion) productos.get(0)).getNombreProEnt());
        assertNotNull(buscar(adm.getModulo(), LogAdministracion::getNombreModulo, "Radicacion"));
    }

    @Test
    public void auditoriaMuestraCambioConUsuario() {
        int aud = LogEmpleadoTest.nuevoEmpleado(n("Auditor"));
        adm.setNombreCargo(n("Cargo aud"));
        adm.setDescripcionCargo("");
        adm.InserCarg(aud);
        adm.setCodCargo(buscar(adm.ConsulCargo(), LogAdministracion::getNombreCargo, n("Cargo aud")).getCodCargo());
        adm.setNombreCargo(n("Cargo aud nuevo"));
        adm.ActualizaCarg(aud);
        // LocalDate.toString gives yyyy-MM-dd, used both as the range bounds and as the prefix of
        // the audit date.
        String hoy = LocalDate.now().toString();
        // Both audit query modes 1 and 2 must return the cargo rename with its old and new names,
        // the acting employee's name and today's date.
        for (int tipo : new int[] {1, 2}) {
            LogAdministracion r = buscar(adm.ConsulAuditoria(tipo, aud, hoy, hoy), LogAdministracion::getValNewAuditoria, n("Cargo aud nuevo"));
            assertEquals(n("Cargo aud"), r.getValOldAuditoria());
            assertEquals(n("Auditor"), r.getNombreEmpAuditoria());
            assertTrue(r.getFechaAuditoria().startsWith(hoy));
        }
        String ayer = LocalDate.now().minusDays(1).toString();
        // A range of yesterday alone returns nothing, and filtering by the other employee hides
        // this change, so the query filters on both date and user.
        assertTrue(adm.ConsulAuditoria(1, aud, ayer, ayer).isEmpty());
        assertNull(buscar(adm.ConsulAuditoria(1, emp(), hoy, hoy), LogAdministracion::getValNewAuditoria, n("Cargo aud nuevo")));
    }

    @Test
    public void archivosYParametros() throws Exception {
        int sol = parametro("Archivos", "Sol_Pre", n("Solicitud")), inf = parametro("Archivos", "Inf_Pre", n("Informe"));
        // A parameter in group Archivos with argument Sol_Pre is listed by ConsulArchivos under
        // the label Predio - Solicitud.
        assertEquals("Predio - Solicitud", buscar(adm.ConsulArchivos(), LogAdministracion::getCodParametro, sol).getArgumentoParametro());
        // getArchivos mode 1 lists the Inf_Pre file and mode 2 does not.
        assertNotNull(buscar(adm.getArchivos(1), LogAdministracion::getCodParametro, inf));
        assertNull(buscar(adm.getArchivos(2), LogAdministracion::getCodParametro, inf));
        // ConsulAllArchivos reads the parameter code set here.
        adm.setCodParametro(inf);
        ResultSet rs = adm.ConsulAllArchivos();
        assertTrue(rs.next());
        assertEquals("Inf_Pre", rs.getString("Argumento_Parametro"));
        assertNotNull(buscar(adm.ConsulEnvio(), LogAdministracion::getNombreParametro, "Otro"));
        assertTrue(adm.ConsulAprobRevi().next());

        int cod = parametro(n("Grupo d'a"), n("Arg d'a"), n("Valor d'a"));
        adm.setCodParametro(cod);
        adm.setGrupoParametro(n("Grupo d'a"));
        adm.setArgumentoParametro(n("Arg d'a"));
        adm.setResultadoParametro(n("Valor d'a nuevo"));
        // ModifiParametro rewrites the value of row cod in place: the group and argument still
        // give exactly one row, now with the new value.
        adm.ModifiParametro(emp());
        List<LogAdministracion> l = adm.ConsulParametro(n("Grupo d'a"), n("Arg d'a"));
        assertEquals(1, l.size());
        assertEquals(n("Valor d'a nuevo"), l.get(0).getNombreParametro());
        // ConsulCodigoPrincipalParametro finds the same code from the argument alone.
        assertEquals(cod, (int) adm.ConsulCodigoPrincipalParametro("Cod_Parametro", n("Arg d'a")));
    }

    @Test
    public void reglasDeArchivos() throws Exception {
        LogAdministracion t = nuevoTipoProducto(n("Regla"));
        int archivo = parametro(n("Prueba"), "Regla", n("Archivo regla"));
        LogAdministracion r = new LogAdministracion();
        r.setCodModulo(modulo("Radicacion"));
        r.setCodParametro(archivo);
        r.setCodTipAvaluo(tipoAvaluo(n("Tipo regla")));
        r.setCodProEnt(t.getCodProEnt());
        r.setEstadoArcAva("1");
        // ConsultRegAnteriores(2) is empty before the insert and finds the rule after it, so it
        // serves as a check for an existing rule.
        assertFalse(r.ConsultRegAnteriores(2).next());
        r.InserRegArcAva(2, emp());
        assertTrue(r.ConsultRegAnteriores(2).next());
        // The rule was stored without a product type; once r carries one, mode 3 finds no matching
        // rule.
        r.setCodTipProEnt(t.getCodTipProEnt());
        assertFalse(r.ConsultRegAnteriores(3).next());
        LogAdministracion a = buscar(adm.ConsulRegArcAva(), LogAdministracion::getResultadoParametro, n("Archivo regla"));
        // Listings show state "1" as Obligatorio and "0" as No Obligatorio.
        assertEquals("Obligatorio", a.getEstadoArcAva());
        assertEquals("Radicacion", a.getNombreModulo());
        assertEquals(n("Tipo regla"), a.getNombreTipAvaluo());
        assertEquals(t.getNombreProEnt(), a.getNombreProEnt());
        assertNull(a.getNombre_TipProEnt());
        a.setEstadoArcAva("0");
        // The first argument of ModifiReglaProceso picks the rule kind: 1 for file rules here, 2
        // for client file rules, 3 for conditions and 4 for preconditions in the tests below.
        a.ModifiReglaProceso(1, emp());
        assertEquals("No Obligatorio", buscar(adm.ConsulRegArcAva(), LogAdministracion::getCodArcAva, a.getCodArcAva()).getEstadoArcAva());

        adm.setNombreRegimen(n("Regimen regla"));
        adm.InserRegimen(emp());
        r.setCodRegimen(buscar(adm.getRegimen(), LogAdministracion::getNombreRegimen, n("Regimen regla")).getCodRegimen());
        // With a regimen and a client state set, mode 4 checks for and inserts a client file rule
        // for the same file.
        r.setEstadoArcCli("1");
        assertFalse(r.ConsultRegAnteriores(4).next());
        r.InserRegArcAva(4, emp());
        assertTrue(r.ConsultRegAnteriores(4).next());
        LogAdministracion c = buscar(adm.ConsulRegArcCli(), LogAdministracion::getNombreRegimen, n("Regimen regla"));
        assertEquals("Obligatorio", c.getEstadoArcCli());
        assertEquals(n("Archivo regla"), c.getResultadoParametro());
        c.setEstadoArcCli("0");
        c.ModifiReglaProceso(2, emp());
        assertEquals("No Obligatorio", buscar(adm.ConsulRegArcCli(), LogAdministracion::getCodArcCli, c.getCodArcCli()).getEstadoArcCli());
    }

    @Test
    public void condicionesYPrecondiciones() throws Exception {
        // Table names are compared in lower case; getColumna lists the columns of the named table.
        assertNotNull(buscar(adm.getTabla(), x -> x.getTablaCondicion().toLowerCase(), "condicion"));
        assertNotNull(buscar(adm.getColumna("Condicion"), LogAdministracion::getCampoCondicion, "Campo_Condicion"));
        LogAdministracion t = nuevoTipoProducto(n("Cond"));
        LogAdministracion c = new LogAdministracion();
        c.setDescripcionCondicion(n("Condicion d'avaluo"));
        c.setTablaCondicion("Avaluo");
        c.setCampoCondicion("Fecha_Radicado");
        c.setEstadoCondicion("1");
        c.setCodModulo(modulo("Seguimiento"));
        c.setCodProEnt(t.getCodProEnt());
        c.setCodTipProEnt(t.getCodTipProEnt());
        // ConsulCondicion(4) finds the condition only after its insert, while mode 3 finds none
        // for the same fields.
        assertFalse(c.ConsulCondicion(4).next());
        c.InserCondicion(4, emp());
        assertTrue(c.ConsulCondicion(4).next());
        assertFalse(c.ConsulCondicion(3).next());
        LogAdministracion l = buscar(adm.ConsulCondicion(), LogAdministracion::getDescripcionCondicion, n("Condicion d'avaluo"));
        assertEquals("Obligatorio", l.getEstadoCondicion());
        assertEquals("Fecha_Radicado", l.getCampoCondicion());
        assertEquals(t.getNombre_TipProEnt(), l.getNombre_TipProEnt());
        l.setEstadoCondicion("0");
        l.ModifiReglaProceso(3, emp());
        assertEquals("No Obligatorio", buscar(adm.ConsulCondicion(), LogAdministracion::getCodCondicion, l.getCodCondicion()).getEstadoCondicion());

        // no call registers a precondition
        Conexion_2.EjecSQL("insert into PreCondicion(Datalle_PreCondicion, Estado_PreCondicion, FK_Cod_Modulo) values ('" + n("Pre") + "', '1', " + modulo("Entrega") + ")");
        // The precondition inserted with state '1' is listed as Obligatorio under the Entrega
        // module.
        LogAdministracion p = buscar(adm.ConsulPreCondicion(), LogAdministracion::getDetallePreCondicion, n("Pre"));
        assertEquals("Obligatorio", p.getEstadoPreCondicion());
        assertEquals("Entrega", p.getNombreModulo());
        p.setEstadoPreCondicion("0");
        p.ModifiReglaProceso(4, emp());
        assertEquals("No Obligatorio", buscar(adm.ConsulPreCondicion(), LogAdministracion::getCodPreCondicion, p.getCodPreCondicion()).getEstadoPreCondicion());
    }

    @Test
    public void metodoReglaNombraLosArchivosQueFaltan() throws Exception {
        LogAdministracion t = nuevoTipoProducto(n("Metodo"));
        LogAdministracion otro = nuevoTipoProducto(n("Otro metodo"));
        // an avaluo of the type with its bien 1, filed from a pre-radicacion; its tipo de avaluo is that of the rules
        int ava = LogRadicacionTest.radicar(LogPreRadicacionTest.nuevaPreRadicacion(emp()), emp(), emp(), t.getCodTipProEnt())[0];
        // Appraisal type of the filed appraisal; every rule below uses it.
        int ta = LogPreRadicacionTest.tipAvaluo;
        String g = n("Prueba metodo");
        int a = parametro(g, "Regla", n("Arch A")), b = parametro(g, "Regla", n("Arch B"));
        int c = parametro(g, "Regla", n("Arch C")), d = parametro(g, "Regla", n("Arch D"));
        int x = parametro(g, "Regla", n("Arch X"));
        // The existing Anticipo file from getArchivos mode 1 joins the rules, so the advance is
        // checked like an upload.
        int anticipo = buscar(adm.getArchivos(1), LogAdministracion::getResultadoParametro, "Anticipo").getCodParametro();
        // A, B, C and Anticipo are rules of kind 2 and D of kind 3 for t; X belongs to the other
        // product type and must never appear.
        for (int arch : new int[] {a, b, c, anticipo}) regla(t, 2, arch, ta);
        regla(t, 3, d, ta);
        regla(otro, 2, x, ta);

        // no call of the project adds a second bien to an avaluo
        Conexion_2.EjecSQL("insert into Seguimiento(FK_Cod_Avaluo, Numero_Bien_Seguimiento) values (" + ava + ", 2)");
        // the uploads and the advance of bien 1
        LogCargueArchivos car = new LogCargueArchivos();
        // Only A and C are uploaded, for bien 1.
        for (int arch : new int[] {a, c}) {
            car.setCodTipArchivo(arch);
            car.InserArchivoBD(2, ava, 1, 0, 0, emp());
        }
        // The advance file goes in with mode 4, and its amount is then recorded as a client
        // advance under the code getCodAnt returns after that insert.
        car.setCodTipArchivo(anticipo);
        car.setValorAnt(300000);
        car.InserArchivoBD(4, ava, 1, 0, 0, emp());
        car.InsertAnticpCliente(ava, car.getCodAnt(), 1, 0, 0, "", "", "", "");

        String hay = "Hay Archivo(s) obligatorio(s) por subir que son: \n ";
        // Worked case: bien 1 has A, C and its advance, so B and D are missing; bien 2 has
        // nothing, so Anticipo comes first, then A, B, C and D. The first item is followed by two
        // spaces and later ones by one, so the expected text is exact.
        assertEquals(hay + n("Arch B") + "; \n  " + n("Arch D") + "; \n", adm.MetodoRegla(1, "Radicacion", ava, 1, t.getCodTipProEnt()));
        assertEquals(hay + "Anticipo; \n  " + n("Arch A") + "; \n " + n("Arch B") + "; \n " + n("Arch C") + "; \n " + n("Arch D") + "; \n",
                adm.MetodoRegla(1, "Radicacion", ava, 2, t.getCodTipProEnt()));

        // The rule list for the type and appraisal type holds all five rules and not X.
        List<LogAdministracion> lista = adm.ConsulListaReglasProceso(1, t.getCodTipProEnt(), ta, "Radicacion");
        for (int arch : new int[] {a, b, c, d, anticipo})
            assertNotNull(buscar(lista, LogAdministracion::getCodigoParametro, arch));
        assertNull(buscar(lista, LogAdministracion::getCodigoParametro, x));
    }

    @Test
    public void actividadesYRecordatorios() {
        adm.setNombreActividad(n("Actividad d'obra"));
        adm.InsertarActividad(emp());
        // The activity found by name is renamed through its own object, which holds its code.
        LogAdministracion act = buscar(adm.getActividades(), LogAdministracion::getNombreActividad, n("Actividad d'obra"));
        act.setNombreActividad(n("Actividad d'obra nueva"));
        act.ActualizaActividad(emp());
        assertEquals(n("Actividad d'obra nueva"), buscar(adm.getActividades(), LogAdministracion::getCodActividad, act.getCodActividad()).getNombreActividad());
        adm.setNombreRecordatorio(n("Recordatorio d'cita"));
        adm.InsertarRecordatorio(emp());
        LogAdministracion rec = buscar(adm.getRecordatorios(), LogAdministracion::getNombreRecordatorio, n("Recordatorio d'cita"));
        // The test expects the reminder's code to be absent from getActividades.
        assertNull(buscar(adm.getActividades(), LogAdministracion::getCodActividad, rec.getCodRecordatorio()));
        rec.setNombreRecordatorio(n("Recordatorio d'cita nuevo"));
        rec.ActualizaRecordatorio(emp());
        assertEquals(n("Recordatorio d'cita nuevo"), buscar(adm.getRecordatorios(), LogAdministracion::getCodRecordatorio, rec.getCodRecordatorio()).getNombreRecordatorio());
    }

    @Test
    public void motivosDeAnulacionYDevolucion() {
        adm.setDesAnulacion(n("Anula d'oficio"));
        adm.InsertarAnulacion(emp());
        LogAdministracion an = buscar(adm.getMotivosAnulaciones(), LogAdministracion::getDesAnulacion, n("Anula d'oficio"));
        an.setDesAnulacion(n("Anula d'oficio nuevo"));
        an.ActualizaAnulacion(emp());
        assertEquals(n("Anula d'oficio nuevo"), buscar(adm.getMotivosAnulaciones(), LogAdministracion::getCodAnulacion, an.getCodAnulacion()).getDesAnulacion());

        // Module letter J is shown as Revisión juridica and T as Revisión tecnica.
        adm.setModuloDevoluc("J");
        adm.setDesDevoluc(n("Devolucion d'informe"));
        adm.InsertarItemTipoDevoluc(emp());
        LogAdministracion dv = buscar(adm.getMotivosDevoluciones(1, ""), LogAdministracion::getDesDevoluc, n("Devolucion d'informe"));
        assertEquals("Revisión juridica", dv.getModuloItemDevoluc());
        dv.setModuloDevoluc("T");
        dv.ActualizarItemTipoDevoluc(emp());
        // Mode 2 filters on one module letter and mode 3 takes a quoted comma list of letters, so
        // after the move the item leaves J and appears under T.
        assertNull(buscar(adm.getMotivosDevoluciones(2, "J"), LogAdministracion::getCodDevoluc, dv.getCodDevoluc()));
        assertEquals("Revisión tecnica", buscar(adm.getMotivosDevoluciones(3, "'E','T'"), LogAdministracion::getCodDevoluc, dv.getCodDevoluc()).getModuloItemDevoluc());
    }

    @Test
    public void itemsDeChequeoYModificacion() {
        // Item module RJ is shown as Revisión juridica and IA as Impresión del avalúo.
        adm.setModuloItem("RJ");
        adm.setDesItem(n("Item d'escritura"));
        adm.InsertarItemListChequeo(emp());
        LogAdministracion it = buscar(adm.getItemsListaChequeo(), LogAdministracion::getDesItem, n("Item d'escritura"));
        assertEquals("Revisión juridica", it.getModuloItemText());
        it.setModuloItem("IA");
        it.ActualizarItemListChequeo(emp());
        assertEquals("Impresión del avalúo", buscar(adm.getItemsListaChequeo(), LogAdministracion::getCodItem, it.getCodItem()).getModuloItemText());

        adm.setNombreModifica(n("Modifica d'area"));
        adm.InsertarItemModificacaion(emp());
        LogAdministracion mo = buscar(adm.getItemsModificacion(), LogAdministracion::getNombreModifica, n("Modifica d'area"));
        mo.setNombreModifica(n("Modifica d'area nuevo"));
        mo.ActualizarItemModificacion(emp());
        assertEquals(n("Modifica d'area nuevo"), buscar(adm.getItemsModificacion(), LogAdministracion::getCodModifica, mo.getCodModifica()).getNombreModifica());
    }

    @Test
    public void catalogosDePredio() {
        adm.setNombreTipoConstrucc(n("Construccion d'adobe"));
        adm.InsertarItemTipoConstruccion(emp());
        LogAdministracion co = buscar(adm.getItemsTipoConstruccion(), LogAdministracion::getNombreTipoConstrucc, n("Construccion d'adobe"));
        co.setNombreTipoConstrucc(n("Construccion d'adobe nueva"));
        co.ActualizarItemTipoConstruccion(emp());
        assertEquals(n("Construccion d'adobe nueva"), buscar(adm.getItemsTipoConstruccion(), LogAdministracion::getCodTipoConstruc, co.getCodTipoConstruc()).getNombreTipoConstrucc());

        adm.setNombreMedida(n("Medida d'area"));
        adm.InsertarItemMedida(emp());
        LogAdministracion me = buscar(adm.getItemsMedida(), LogAdministracion::getNombreMedida, n("Medida d'area"));
        me.setNombreMedida(n("Medida d'area nueva"));
        me.ActualizarItemMedida(emp());
        assertEquals(n("Medida d'area nueva"), buscar(adm.getItemsMedida(), LogAdministracion::getCodMedida, me.getCodMedida()).getNombreMedida());

        LogAdministracion t = nuevoTipoProducto(n("Tiempo"));
        // The time is tied to the product, which the listing shows by name both before and after
        // the rename.
        adm.setCodProdEntiTiemposAval(t.getCodProEnt());
        adm.setNombreTiempoAval(n("5 dias d'obra"));
        adm.InsertarItemTiempoAvaluo(emp());
        LogAdministracion ti = buscar(adm.getItemsTiempoAvaluo(), LogAdministracion::getNombreTiempoAval, n("5 dias d'obra"));
        assertEquals(t.getNombreProEnt(), ti.getProdEntiTiemposAval());
        ti.setNombreTiempoAval(n("8 dias d'obra"));
        ti.ActualizarItemTiempoAvaluo(emp());
        ti = buscar(adm.getItemsTiempoAvaluo(), LogAdministracion::getCodTiempoAval, ti.getCodTiempoAval());
        assertEquals(n("8 dias d'obra"), ti.getNombreTiempoAval());
        assertEquals(t.getNombreProEnt(), ti.getProdEntiTiemposAval());

        // Parameters of group Tipo Bien are split by argument: Predio rows appear among property
        // types only and Maquinaria rows among machinery types.
        parametro("Tipo Bien", "Predio", n("Lote"));
        parametro("Tipo Bien", "Maquinaria", n("Tractor"));
        assertNotNull(buscar(adm.getTiposPredio(), LogAdministracion::getNombreTipoPredio, n("Lote")));
        assertNull(buscar(adm.getTiposPredio(), LogAdministracion::getNombreTipoPredio, n("Tractor")));
        assertNotNull(buscar(adm.getTiposMaquinaria(), LogAdministracion::getNombreTipoPredio, n("Tractor")));
    }

    @Test
    public void impuestos() throws Exception {
        adm.setNombreImpuesto(n("Impuesto d'obra"));
        adm.InsertarItemImpuesto(emp());
        LogAdministracion imp = buscar(adm.getItemsImpuesto(), LogAdministracion::getNombreImpuesto, n("Impuesto d'obra"));
        imp.setNombreImpuesto(n("IVA d'obra"));
        imp.ActualizarItemImpuesto(emp());
        assertEquals(n("IVA d'obra"), buscar(adm.getItemsImpuesto(), LogAdministracion::getCodImpuesto, imp.getCodImpuesto()).getNombreImpuesto());

        // no call registers a rate: one in force and one expired, both applied
        Conexion_2.EjecSQL("insert into impuesto(Nombre_Impuesto, Tasa_Impuesto, Aplicado, Fecha_Fin) values (" + imp.getCodImpuesto()
                + ", 19, 'S', CURDATE() + INTERVAL 1 YEAR), (" + imp.getCodImpuesto() + ", 16, 'S', CURDATE() - INTERVAL 1 DAY)");
        // Only the rate whose end date is ahead, 19, counts as in force; the one that ended
        // yesterday is left out.
        List<?> vigentes = adm.CargarImpuestos(n("IVA d'obra"));
        assertEquals(1, vigentes.size());
        LogAdministracion v = (LogAdministracion) vigentes.get(0);
        assertEquals(19, v.getTasaImpuesto());
        // ConsulnameImp appends the rate and a percent sign to the tax name.
        assertEquals(n("IVA d'obra") + " 19 %", adm.ConsulnameImp(v.getCodImpuesto()));
        // CargarConcepto lists both applied rates, carrying the rate as text in the name field.
        List<?> aplicados = adm.CargarConcepto(n("IVA d'obra"));
        assertEquals(2, aplicados.size());
        assertEquals("19", buscar(aplicados, LogAdministracion::getCodImpuesto, v.getCodImpuesto()).getNombreImpuesto());
    }

    @Test
    public void bancosYCuentas() {
        adm.setNombreBanco(n("Banco d'Occidente"));
        adm.InsertarItemBanco(emp());
        // A bank is stored as a parameter of group Banco with argument Bancos_Anticipo, which is
        // how its code is found.
        int cod = buscar(adm.ConsulParametro("Banco", "Bancos_Anticipo"), LogAdministracion::getNombreParametro, n("Banco d'Occidente")).getCodigoParametro();
        // no call registers an account
        Conexion_2.EjecSQL("insert into cuenta_bancaria(Numero_Cuenta, Nombre_Cuenta) values ('" + n("123") + "', " + cod + ")");
        // CargarCuentas labels each account as bank name, a degree sign and account number; the
        // rename shows up in that label.
        assertNotNull(buscar(adm.CargarCuentas(), LogAdministracion::getNombreBanco, n("Banco d'Occidente") + " ° " + n("123")).getFk_CodCuenta());
        adm.setCodBanco(cod);
        adm.setNombreBanco(n("Banco d'Occidente nuevo"));
        adm.ActualizarItemBanco(emp());
        assertNotNull(buscar(adm.CargarCuentas(), LogAdministracion::getNombreBanco, n("Banco d'Occidente nuevo") + " ° " + n("123")));
    }

    @Test
    public void conceptosDeAnticipoYFacturacion() throws Exception {
        // Kind 3 stores an advance concept and kind 4 a billing concept.
        adm.InserFactConcepto(3, n("Anticipo d'obra"), emp());
        adm.InserFactConcepto(4, n("Factura d'obra"), emp());
        // ValidarRegistro returns the code of a name within the given concept group, or 0 when the
        // name is not there, as for the billing concept under ConceptoAnticipo.
        int cod = adm.ValidarRegistro("ConceptoAnticipo", n("Anticipo d'obra"));
        assertNotEquals(0, cod);
        assertEquals(0, adm.ValidarRegistro("ConceptoAnticipo", n("Factura d'obra")));
        assertNotEquals(0, adm.ValidarRegistro("ConceptoFacturacion", n("Factura d'obra")));
        assertNotNull(buscar(adm.CargarConcepFac("ConceptoAnticipo"), LogAdministracion::getCodParametro, cod));
        // Kind 5 renames concept cod in place; the new name validates to the same code.
        adm.UpdateFactConcepto(5, cod, n("Anticipo d'obra nuevo"), emp());
        assertEquals(cod, adm.ValidarRegistro("ConceptoAnticipo", n("Anticipo d'obra nuevo")));
    }
}
