/*
 * Loads and saves employee data and the lookup lists used around it (document types, states,
 * roles, positions, floors, permissions) by building SQL text and passing it to Conexion_2. A
 * LogEmpleado instance serves two purposes: it is a row holder returned by the list loaders, and
 * it is a parameter carrier whose setters fill the fields that the query and insert methods later
 * read. So callers set fields such as UsuarEmp, PassEmp, DocEmp, CodEmp, CodRol or CodProdEnt
 * first, then call the matching method. Sente/Senten and Dat/Tab are shared scratch fields that
 * each call overwrites. List loaders report SQL errors on standard error and return whatever rows
 * they collected before the failure.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LogEmpleado {

    /**
     * Error is written only by ConsultaTipoPassword, from Conexion_2's last error message.
     * PassEmp1 is only stored and returned through its getter and setter.
     */
    private String PassEmp1, Error;

    public String getError() {
        return Error;
    }

    public void setError(String Error) {
        this.Error = Error;
    }

    /**
     * Used by the list loaders to make one bare holder per row; int fields start at 0 and String
     * fields at null until a setter fills them.
     */
    public LogEmpleado() {

    }

    /**
     * Scratch SQL text. Both names are used interchangeably, and every query method replaces the
     * previous statement.
     */
    String Sente, Senten;
    /**
     * Hold the most recent cursor; the ResultSet-returning methods hand Tab itself to the caller,
     * so the next query on the same instance reassigns the field.
     */
    ResultSet Dat = null, Tab;
    /**
     * Unset codes stay 0, and the insert and update calls send them as they are; for example, with
     * no boss set, FK_CodEmp goes to SP_InserEmpleados as 0.
     */
    private int CodEmp, FK_CodEmp, CodTipDoc, CodDepto, CodCiu, CodEst, CodCarg, CodPiso, Estado_Permisos, CodRol, CodProdEnt, TotalAsig;
    /**
     * Strings not filled by a constructor or setter stay null and are bound as null by the insert
     * and update calls.
     */
    private String DocEmp, NombreEmp, ApellidoEmp, MailPerEmp, TelPerEmp, CelPerEmp,
            NomContacEmp, NumContacEmp, FotoEmp, MailEmp, ExtEmp, CelEmp, UbicaEmp,
            UsuarEmp, PassEmp, NomJef, TipDoc, NomDepto, NomCiu, NomEst, NomCarg, NomPiso, NombreRol;

    /**
     * Full-row constructor used by ConsulAllEmpleados and ConsulPermisosEmpleado; both call sites
     * pass values in exactly this order (document type, department, city, state, position, boss),
     * so reordering parameters here means changing both. FotoEmp, CodPiso, CodRol, CodProdEnt and
     * TotalAsig are left at their defaults.
     */
    public LogEmpleado(int IdEmp, String NumDocEmp, String NomEmp, String ApeEmp, String MailPerEmp, String TelPerEmp, String CelPerEmp, String NomContEmp,
            String NumContEmp, String MailCorEmp, String ExtEmp, String CelCopEmp, String UbiEmp, String UserEmp, String PassEmp,
            int codDoc, String TipDoc, int codDepto, String nombreDepto, int codCiu, String NomCiu, int codEst, String NomEst,
            int codCargo, String NomCarg, int codJefe, String NomJef) {
        CodEmp = IdEmp;
        DocEmp = NumDocEmp;
        NombreEmp = NomEmp;
        ApellidoEmp = ApeEmp;
        this.MailPerEmp = MailPerEmp;
        this.TelPerEmp = TelPerEmp;
        this.CelPerEmp = CelPerEmp;
        NomContacEmp = NomContEmp;
        NumContacEmp = NumContEmp;
        MailEmp = MailCorEmp;
        this.ExtEmp = ExtEmp;
        CelEmp = CelCopEmp;
        UbicaEmp = UbiEmp;
        UsuarEmp = UserEmp;
        this.PassEmp = PassEmp;
        CodTipDoc = codDoc;
        this.TipDoc = TipDoc;
        CodDepto = codDepto;
        NomDepto = nombreDepto;
        CodCiu = codCiu;
        this.NomCiu = NomCiu;
        CodEst = codEst;
        this.NomEst = NomEst;
        CodCarg = codCargo;
        this.NomCarg = NomCarg;
        FK_CodEmp = codJefe;
        this.NomJef = NomJef;

    }

    /**
     * Compact holder of an employee code, a display name and a count. TotalAsingaAnalista passes
     * the assignment total, and EmpleadosTodosCombo passes 0.
     */
    public LogEmpleado(int IdEmp, String NombreEmp, int TotalAs) {
        CodEmp = IdEmp;
        this.NombreEmp = NombreEmp;
        TotalAsig = TotalAs;
    }

    public int getFK_CodEmp() {
        return FK_CodEmp;
    }

    public void setFK_CodEmp(int FK_CodEmp) {
        this.FK_CodEmp = FK_CodEmp;
    }

    public int getCodEmp() {
        return CodEmp;
    }

    public void setCodEmp(int CodEmp) {
        this.CodEmp = CodEmp;
    }

    public String getDocEmp() {
        return DocEmp;
    }

    public void setDocEmp(String DocEmp) {
        this.DocEmp = DocEmp;
    }

    public String getNombreEmp() {
        return NombreEmp;
    }

    public void setNombreEmp(String NombreEmp) {
        this.NombreEmp = NombreEmp;
    }

    public String getApellidoEmp() {
        return ApellidoEmp;
    }

    public void setApellidoEmp(String ApellidoEmp) {
        this.ApellidoEmp = ApellidoEmp;
    }

    public String getMailPerEmp() {
        return MailPerEmp;
    }

    public void setMailPerEmp(String MailPerEmp) {
        this.MailPerEmp = MailPerEmp;
    }

    public String getTelPerEmp() {
        return TelPerEmp;
    }

    public void setTelPerEmp(String TelPerEmp) {
        this.TelPerEmp = TelPerEmp;
    }

    public String getCelPerEmp() {
        return CelPerEmp;
    }

    public void setCelPerEmp(String CelPerEmp) {
        this.CelPerEmp = CelPerEmp;
    }

    public String getNomContacEmp() {
        return NomContacEmp;
    }

    public void setNomContacEmp(String NomContacEmp) {
        this.NomContacEmp = NomContacEmp;
    }

    public String getNumContacEmp() {
        return NumContacEmp;
    }

    public void setNumContacEmp(String NumContacEmp) {
        this.NumContacEmp = NumContacEmp;
    }

    public String getFotoEmp() {
        return FotoEmp;
    }

    public void setFotoEmp(String FotoEmp) {
        this.FotoEmp = FotoEmp;
    }

    public String getMailEmp() {
        return MailEmp;
    }

    public void setMailEmp(String MailEmp) {
        this.MailEmp = MailEmp;
    }

    public String getExtEmp() {
        return ExtEmp;
    }

    public void setExtEmp(String ExtEmp) {
        this.ExtEmp = ExtEmp;
    }

    public String getCelEmp() {
        return CelEmp;
    }

    public void setCelEmp(String CelEmp) {
        this.CelEmp = CelEmp;
    }

    public String getUbicaEmp() {
        return UbicaEmp;
    }

    public void setUbicaEmp(String UbicaEmp) {
        this.UbicaEmp = UbicaEmp;
    }

    public String getUsuarEmp() {
        return UsuarEmp;
    }

    public void setUsuarEmp(String UsuarEmp) {
        this.UsuarEmp = UsuarEmp;
    }

    public String getPassEmp() {
        return PassEmp;
    }

    public void setPassEmp(String PassEmp) {
        this.PassEmp = PassEmp;
    }

    public String getPassEmp1() {
        return PassEmp1;
    }

    public void setPassEmp1(String PassEmp1) {
        this.PassEmp1 = PassEmp1;
    }

    public String getNomJef() {
        return NomJef;
    }

    public void setNomJef(String NomJef) {
        this.NomJef = NomJef;
    }

    public int getCodTipDoc() {
        return CodTipDoc;
    }

    public void setCodTipDoc(int CodTipDoc) {
        this.CodTipDoc = CodTipDoc;
    }

    public String getTipDoc() {
        return TipDoc;
    }

    public void setTipDoc(String TipDoc) {
        this.TipDoc = TipDoc;
    }

    public int getCodDepto() {
        return CodDepto;
    }

    public void setCodDepto(int CodDepto) {
        this.CodDepto = CodDepto;
    }

    public String getNomDepto() {
        return NomDepto;
    }

    public void setNomDepto(String NomDepto) {
        this.NomDepto = NomDepto;
    }

    public int getCodCiu() {
        return CodCiu;
    }

    public void setCodCiu(int CodCiu) {
        this.CodCiu = CodCiu;
    }

    public String getNomCiu() {
        return NomCiu;
    }

    public void setNomCiu(String NomCiu) {
        this.NomCiu = NomCiu;
    }

    public int getCodEst() {
        return CodEst;
    }

    public void setCodEst(int CodEst) {
        this.CodEst = CodEst;
    }

    public String getNomEst() {
        return NomEst;
    }

    public void setNomEst(String NomEst) {
        this.NomEst = NomEst;
    }

    public int getCodCarg() {
        return CodCarg;
    }

    public void setCodCarg(int CodCarg) {
        this.CodCarg = CodCarg;
    }

    public String getNomCarg() {
        return NomCarg;
    }

    public void setNomCarg(String NomCarg) {
        this.NomCarg = NomCarg;
    }

    public int getCodRol() {
        return CodRol;
    }

    /**
     * CodRol is read by InserPermisos, ActualizarPermisosEmpleado,
     * consultaVerificarActualizarRoles and InserActualizarPermisos, so it must be set before any
     * of them; the lookup loaders also use it to carry a role code per row.
     */
    public void setCodRol(int CodRol) {
        this.CodRol = CodRol;
    }

    public int getCodPiso() {
        return CodPiso;
    }

    public void setCodPiso(int CodPiso) {
        this.CodPiso = CodPiso;
    }

    public String getNomPiso() {
        return NomPiso;
    }

    public void setNomPiso(String NomPiso) {
        this.NomPiso = NomPiso;
    }    
    public String getNombreRol() {
        return NombreRol;
    }

    public void setNombreRol(String NombreRol) {
        this.NombreRol = NombreRol;
    }

    public int getCodProdEnt() {
        return CodProdEnt;
    }

    /**
     * CodProdEnt is the second key of a permission alongside CodRol; the same four permission
     * methods read it, and no loader here fills it.
     */
    public void setCodProdEnt(int CodProdEnt) {
        this.CodProdEnt = CodProdEnt;
    }

    public int getEstado_Permisos() {
        return Estado_Permisos;
    }

    /**
     * Read only by InserPermisos, where it becomes the inserted Estado_permiso value.
     */
    public void setEstado_Permisos(int Estado_Permisos) {
        this.Estado_Permisos = Estado_Permisos;
    }

    public int getTotalAsig() {
        return TotalAsig;
    }

    /**
     * Filled only through the three-argument constructor; for TotalAsingaAnalista rows it is the
     * count from the Total column.
     */
    public void setTotalAsig(int TotalAsig) {
        this.TotalAsig = TotalAsig;
    }

    /**
     * Each element carries only CodTipDoc and TipDoc; the raw ArrayList return type means callers
     * cast elements to LogEmpleado themselves.
     */
    public ArrayList getTipDocumento() {
        ArrayList<LogEmpleado> CargaTipDoc = new ArrayList<>();
        try {
            Sente = "Select Cod_TipDocumento, Nombre_Documento from Tipo_Documento";

            Dat = Conexion_2.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEmpleado Emp1 = new LogEmpleado();

                // The code is read as text and parsed; a null or non-numeric value throws
                // NumberFormatException, which ends the loop and returns the rows already added.
                Emp1.setCodTipDoc(Integer.parseInt(Dat.getString("Cod_TipDocumento")));

                Emp1.setTipDoc(Dat.getString("Nombre_Documento"));
                CargaTipDoc.add(Emp1);

            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTipDocumento()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaTipDoc;

    }

    /**
     * Same pattern as getTipDocumento but over Estado, filling CodEst and NomEst; it uses Dat
     * rather than Tab as its cursor field.
     */
    public ArrayList getEstado() {
        ArrayList<LogEmpleado> CargaEstado = new ArrayList<>();
        try {
            Sente = "Select Cod_Estado, Nombre_Estado from Estado";

            Dat = Conexion_2.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEmpleado Emp1 = new LogEmpleado();

                Emp1.setCodEst(Integer.parseInt(Dat.getString("Cod_Estado")));

                Emp1.setNomEst(Dat.getString("Nombre_Estado"));
                CargaEstado.add(Emp1);

            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getEstado()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaEstado;

    }
    /**
     * Reads the code with getInt, so a SQL NULL becomes 0 instead of failing; only SQLException is
     * caught here.
     */
    public ArrayList getTipUsuario() {
        ArrayList<LogEmpleado> CargaRol = new ArrayList<>();
        try {
            Senten = "Select Cod_Tip_Usuario,Nombre_Rol from Tipo_Usuario";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                LogEmpleado Emp1 = new LogEmpleado();
                Emp1.setCodRol(Tab.getInt("Cod_Tip_Usuario"));
                Emp1.setNombreRol(Tab.getString("Nombre_Rol"));
                CargaRol.add(Emp1);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getTipUsuario()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaRol;

    }

    /**
     * Fills CodCarg and NomCarg per Cargo row; a code that cannot be parsed stops the loop, as in
     * getTipDocumento.
     */
    public ArrayList getCargo() {
        ArrayList<LogEmpleado> CargaCargo = new ArrayList<>();
        try {
            Senten = "Select Cod_Cargo,Nombre_Cargo from Cargo";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                LogEmpleado Emp1 = new LogEmpleado();
                Emp1.setCodCarg(Integer.parseInt(Tab.getString("Cod_Cargo")));
                Emp1.setNomCarg(Tab.getString("Nombre_Cargo"));
                CargaCargo.add(Emp1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getCargo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCargo;

    }

    /**
     * Lists employees whose position name contains "Gestor". The employee code is stored in DocEmp
     * (as text), not CodEmp, so callers read the code through getDocEmp.
     */
    public ArrayList getJefeEm() {
        ArrayList<LogEmpleado> CargaJefe = new ArrayList<>();
        try {
            Senten = "Select E.Cod_Empleados,E.Nombre_Empleados,E.Apellido_Empleados"
                    + " from Empleados E inner join Cargo C on E.FK_Cod_Cargo=C.Cod_Cargo"
                    + " where C.Nombre_Cargo like '%Gestor%'  ";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                // String concatenation joins first and last name with a space, e.g. "Ana" and
                // "Ruiz" give "Ana Ruiz"; a null part appears as the text "null".
                String NomCom = Tab.getString("Nombre_Empleados") + ' ' + Tab.getString("Apellido_Empleados");
                LogEmpleado Emp1 = new LogEmpleado();
                Emp1.setDocEmp(Tab.getString("Cod_Empleados"));
                Emp1.setNombreEmp(NomCom);
                CargaJefe.add(Emp1);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getJefeEm()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaJefe;

    }

    /**
     * Floors come from Parametro rows whose Argumento_Parametro is 'ubicacion': Cod_Parametro
     * becomes CodPiso and Resultado_parametro becomes NomPiso. ConsulEmp and ConsulAllEmpleados
     * join Ubicacion_Fisica_Empleados to the same Cod_Parametro.
     */
    public ArrayList getPisos() {
        ArrayList<LogEmpleado> Pisos = new ArrayList<>();
        try {
            Senten = "select * from Parametro where Argumento_Parametro='ubicacion';";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                LogEmpleado Emp1 = new LogEmpleado();
                Emp1.setCodPiso(Integer.parseInt(Tab.getString("Cod_Parametro")));
                Emp1.setNomPiso(Tab.getString("Resultado_parametro"));
                Pisos.add(Emp1);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getPisos()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return Pisos;

    }
    
    /**
     * Returns the direct reports of the given boss code; the parameter shadows the CodEmp field.
     * Rows where an employee is recorded as their own boss are excluded, and, like getJefeEm, the
     * code is carried in DocEmp.
     */
    public ArrayList getPersonasACargo(int CodEmp) {
        ArrayList<LogEmpleado> CargaPersonalCargo = new ArrayList<>();
        try {
            Senten = "Select E.Cod_Empleados,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NombreEmpleado from Empleados E "
                    + " where E.FK_Cod_Empleados="+ CodEmp +" and E.FK_Cod_Empleados<>E.Cod_Empleados";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {                
                LogEmpleado Emp1 = new LogEmpleado();
                Emp1.setDocEmp(Tab.getString("Cod_Empleados"));
                Emp1.setNombreEmp(Tab.getString("NombreEmpleado"));                
                CargaPersonalCargo.add(Emp1);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getPersonasACargo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPersonalCargo;

    }

    /**
     * Employees holding at least one active permission (Estado_Permiso=1) on a role whose name
     * contains "segui". Grouping is by full name, so two employees with identical names come back
     * as one row; here the code goes into CodEmp.
     */
    public ArrayList getSeguimientoEm() {
        ArrayList<LogEmpleado> CargaSeguiEm = new ArrayList<>();
        try {
            Senten = "Select E.Cod_Empleados,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NombreEmp from Empleados E " +
                    " inner join Permisos P on E.Cod_Empleados=P.FK_Cod_Empleados " +
                    " inner join Roles R  on P.FK_Cod_Roles=R.Cod_Roles " +
                    " where P.Estado_Permiso=1 and  R.Nombre_Rol like '%segui%' group by NombreEmp";
            Tab = Conexion_2.ConsulSQL(Senten);
            while (Tab.next()) {
                LogEmpleado Emp1 = new LogEmpleado();
                Emp1.setCodEmp(Tab.getInt("Cod_Empleados"));
                Emp1.setNombreEmp(Tab.getString("NombreEmp"));
                CargaSeguiEm.add(Emp1);
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getSeguimientoEm()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaSeguiEm;

    }

    /**
     * Runs SP_Login with UsuarEmp and PassEmp bound to the two placeholders, in that order, so
     * both must be set beforehand; the caller reads and owns the returned cursor.
     */
    public ResultSet ConsulRolUusario() throws SQLException {
        Sente = "call SP_Login (?,? )";
        Tab = Conexion_2.ConsulSQL(Sente, UsuarEmp, PassEmp);
        return Tab;
    }

    /**
     * Detail query for the employee in the CodEmp field. The inner joins through Ciudad and
     * Departamento mean no row is returned when the city or its department is missing, while
     * state, position, floor parameter and boss are left joins and may come back null.
     */
    public ResultSet ConsulEmp() throws SQLException {
        Sente = "Select E.*,D.Cod_Departamento,\n"
                + "Est.Nombre_Estado,\n"
                + "Carg.Nombre_Cargo,\n"
                + "Par.Resultado_Parametro,\n"
                + "concat(Emp_jefe.Nombre_Empleados,' ',Emp_jefe.Apellido_Empleados) as Jefe\n"
                + "from Empleados E  "
                + "inner join Ciudad C on C.Cod_Ciudad=E.FK_Cod_Ciudad\n"
                + "left join Estado Est on Est.Cod_Estado = E.FK_Cod_Estado\n"
                + "left join Cargo Carg on Carg.Cod_Cargo = E.FK_Cod_Cargo\n"
                + "left join Parametro Par on Par.Cod_Parametro = E.Ubicacion_Fisica_Empleados\n"
                + "left join Empleados Emp_jefe on Emp_jefe.Cod_Empleados = E.FK_Cod_Empleados \n"
                + " inner join Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento"
                + " where E.Cod_Empleados=" + CodEmp + "";
        Tab = Conexion_2.ConsulSQL(Sente);
        return Tab;
    }

    /**
     * Tip selects the filter and columns: 0 matches document and username, 1 matches document only
     * with every column, and any other value matches document but returns only corporate mail,
     * code and names.
     */
    public ResultSet ConsulDoc(int Tip) throws SQLException {

        if (Tip == 0) {
            Sente = "Select * from Empleados where Documento_Empleados=? "
                    + "and Username_Empleados=? ";
        } else if (Tip == 1) {
            Sente = "Select * from Empleados where Documento_Empleados=?";
        } else {
            Sente = "Select Correo_Corporativo_Empleados,Cod_Empleados,Nombre_Empleados,Apellido_Empleados from Empleados where Documento_Empleados=?"
                    + "  ";
        }
        // The bound values follow the placeholder count chosen above: two (DocEmp, UsuarEmp) for
        // Tip 0, one (DocEmp) otherwise.
        Tab = Conexion_2.ConsulSQL(Sente, Tip == 0 ? new Object[]{DocEmp, UsuarEmp} : new Object[]{DocEmp});
        return Tab;
    }

    /**
     * Stores the FotoEmp field as the photo path of the given employee code; set FotoEmp first,
     * since the argument only selects the row.
     */
    public void ActualizarPath(int cod_empleado) throws SQLException {
        Sente = "update empleados set foto_empleados=? "
                + "where cod_empleados=?";
        Conexion_2.EjecSQL(Sente, FotoEmp, cod_empleado);
    }

    /**
     * Calls SP_CambioPasswordTemp with the CodEmp field placed directly in the call text, and
     * returns whatever cursor the procedure produces.
     */
    public ResultSet ConsulCorreo() throws SQLException {
        Sente = "call SP_CambioPasswordTemp (" + CodEmp + ")";
        Tab = Conexion_2.ConsulSQL(Sente);
        return Tab;
    }

    /**
     * Binds UsuarEmp and PassEmp to SP_ConsulUsuario through ConsultSQL. On any exception, nothing
     * is thrown; the message from Conexion_2 is copied into Error, and Tab keeps the value it held
     * before the call.
     */
    public ResultSet ConsultaTipoPassword() {
        try {
            Sente = "call SP_ConsulUsuario(?,?)";
            Tab = Conexion_2.ConsultSQL(Sente, UsuarEmp, PassEmp);
        } catch (Exception e) {
            Error = Conexion_2.getMensaje_error();
        }
        return Tab;
    }

    /**
     * Returns a cursor that has a row only when UsuarEmp already exists as a username, so next()
     * serves as the existence test.
     */
    public ResultSet ConsulRegistroUsuari() throws SQLException {
        Sente = "Select Username_Empleados from Empleados where Username_Empleados=? ";
        Tab = Conexion_2.ConsulSQL(Sente, UsuarEmp);
        return Tab;
    }

    /**
     * Loads every employee, ordered by first name, into full-row holders. Left joins keep
     * employees whose lookups are missing: their names come back null, and the getInt codes become
     * 0.
     */
    public List<LogEmpleado> ConsulAllEmpleados() {

        List<LogEmpleado> CargaEmpleados = new ArrayList<>();

        try {
            Senten = "Select E1.*, P.Resultado_Parametro as Ubicacion_Fisica_Empleado,Tipo_Documento.Nombre_Documento "
                    + ", Estado.Nombre_Estado , Departamento.Cod_Departamento as codDepto,"
                    + "Departamento.`Nombre_Departamento` as NomDepto,Ciudad.Nombre_ciudad "
                    + ", Cargo.Nombre_Cargo , concat(E2.Nombre_Empleados,' ',E2.Apellido_Empleados) as Jefe "
                    + "from Empleados E1 "
                    + " left join Tipo_Documento on Tipo_Documento.cod_tipDocumento = E1.FK_Cod_TipDocumento "
                    + " left join Estado on Estado.Cod_Estado = E1.FK_Cod_Estado "
                    + " left join Ciudad on Ciudad.cod_Ciudad = E1.FK_Cod_Ciudad "
                    + " left join Departamento on Departamento.Cod_Departamento = Ciudad.FK_Cod_Departamento "
                    + "left join Cargo on E1.FK_Cod_Cargo = Cargo.Cod_Cargo "
                    + "left join Parametro P on P.Cod_Parametro = E1.Ubicacion_Fisica_Empleados  "
                    + "left join Empleados E2 on E1.FK_cod_Empleados = E2.cod_empleados order by E1.Nombre_Empleados asc";
            Tab = Conexion_2.ConsulSQL(Senten);

            while (Tab.next()) {
                int CodEm = Tab.getInt("Cod_Empleados");
                String DocEm = Tab.getString("Documento_Empleados");
                // Read by the qualified label because the query also joins a second Empleados
                // alias for the boss.
                String NomEm = Tab.getString("E1.Nombre_Empleados");
                String ApeEm = Tab.getString("Apellido_Empleados");
                String MailPEm = Tab.getString("Correo_Personal_Empleados");
                String TelPEm = Tab.getString("Telefo_Personal_Empleados");
                String CelPEm = Tab.getString("Celular_Personal_Empleados");
                String NomCEm = Tab.getString("Nombre_Contacto_Empleados");
                String NumCEm = Tab.getString("Numero_Contacto_Empleados");
                String MailCEm = Tab.getString("Correo_Corporativo_Empleados");
                String ExtEm = Tab.getString("Extension_Empleados");
                String CelCEm = Tab.getString("Celular_Empresa_Empleados");
                // Reads the aliased Parametro text, so UbicaEmp here holds the floor name rather
                // than the stored floor code.
                String UbiEm = Tab.getString("Ubicacion_Fisica_Empleado");
                String UseEm = Tab.getString("Username_Empleados");
                String PasEm = Tab.getString("Password_Empleados");

                int codDoc = Tab.getInt("Fk_Cod_TipDocumento");
                String NomDoc = Tab.getString("Nombre_Documento");
                int codEst = Tab.getInt("Fk_cod_estado");
                String NomEst1 = Tab.getString("Nombre_Estado");
                int codDepto = Tab.getInt("codDepto");
                String nombreDepto = Tab.getString("NomDepto");
                int codCiu = Tab.getInt("fk_cod_ciudad");
                String NomCiu1 = Tab.getString("Nombre_Ciudad");
                int codCargo = Tab.getInt("fk_cod_cargo");
                String NomCar = Tab.getString("Nombre_Cargo");
                int codJefe = Tab.getInt("fk_cod_empleados");
                String NomJefeEmp = Tab.getString("Jefe");


                CargaEmpleados.add(new LogEmpleado(CodEm, DocEm, NomEm, ApeEm, MailPEm, TelPEm, CelPEm, NomCEm,
                        NumCEm, MailCEm, ExtEm, CelCEm, UbiEm, UseEm, PasEm, codDoc, NomDoc, codDepto, nombreDepto, codCiu, NomCiu1, codEst, NomEst1, codCargo, NomCar, codJefe, NomJefeEmp));

            }

            
        } catch (SQLException err) {
            // A SQLException stops the loop, and the list built so far is returned; the message
            // does not name the method.
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());

        }
        return CargaEmpleados;
    }

    /**
     * Same row mapping as ConsulAllEmpleados, with three differences: no floor join, so UbicaEmp
     * holds the raw Ubicacion_Fisica_Empleados value; no ordering; and the boss field receives
     * only the boss's first name from E2.
     */
    public List<LogEmpleado> ConsulPermisosEmpleado() {

        List<LogEmpleado> CargaEmpleados = new ArrayList<>();

        try {
            Senten = "Select E1.*, Tipo_Documento.Nombre_Documento "
                    + ", Estado.Nombre_Estado , D.Cod_Departamento as codDepto,D.`Nombre_Departamento` as NomDepto,Ciudad.Nombre_ciudad "
                    + ", Cargo.Nombre_Cargo"
                    + " , E2.Nombre_Empleados from Empleados E1  left join Tipo_Documento on Tipo_Documento.cod_tipDocumento = E1.FK_Cod_TipDocumento  "
                    + "left join Estado on Estado.Cod_Estado = E1.FK_Cod_Estado  left join Ciudad on Ciudad.cod_ciudad = E1.FK_Cod_Ciudad  "
                    + "left join Departamento D on D.Cod_Departamento = ciudad.`FK_Cod_Departamento` left join Cargo on E1.FK_Cod_Cargo = Cargo.Cod_Cargo  left join Empleados E2 on E1.FK_cod_Empleados = E2.cod_empleados";
            Tab = Conexion_2.ConsulSQL(Senten);

            while (Tab.next()) {
                int CodEm = Tab.getInt("Cod_Empleados");
                String DocEm = Tab.getString("Documento_Empleados");
                String NomEm = Tab.getString("E1.Nombre_Empleados");
                String ApeEm = Tab.getString("Apellido_Empleados");
                String MailPEm = Tab.getString("Correo_Personal_Empleados");
                String TelPEm = Tab.getString("Telefo_Personal_Empleados");
                String CelPEm = Tab.getString("Celular_Personal_Empleados");
                String NomCEm = Tab.getString("Nombre_Contacto_Empleados");
                String NumCEm = Tab.getString("Numero_Contacto_Empleados");
                String MailCEm = Tab.getString("Correo_Corporativo_Empleados");
                String ExtEm = Tab.getString("Extension_Empleados");
                String CelCEm = Tab.getString("Celular_Empresa_Empleados");
                String UbiEm = Tab.getString("Ubicacion_Fisica_Empleados");
                String UseEm = Tab.getString("Username_Empleados");
                String PasEm = Tab.getString("Password_Empleados");

                int codDoc = Tab.getInt("Fk_Cod_TipDocumento");
                String NomDoc = Tab.getString("Nombre_Documento");
                int codEst = Tab.getInt("Fk_cod_estado");
                String NomEst1 = Tab.getString("Nombre_Estado");
                int codDepto = Tab.getInt("codDepto");
                String nombreDepto = Tab.getString("NomDepto");
                int codCiu = Tab.getInt("fk_cod_ciudad");
                String NomCiu1 = Tab.getString("Nombre_Ciudad");
                int codCargo = Tab.getInt("fk_cod_cargo");
                String NomCar = Tab.getString("Nombre_Cargo");
                int codJefe = Tab.getInt("fk_cod_empleados");
                String NomJefeEmp = Tab.getString("E2.Nombre_Empleados");


                CargaEmpleados.add(new LogEmpleado(CodEm, DocEm, NomEm, ApeEm, MailPEm, TelPEm, CelPEm, NomCEm,
                        NumCEm, MailCEm, ExtEm, CelCEm, UbiEm, UseEm, PasEm, codDoc, NomDoc, codDepto, nombreDepto, codCiu, NomCiu1, codEst, NomEst1, codCargo, NomCar, codJefe, NomJefeEmp));

            }

           
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());

        }
        return CargaEmpleados;
    }

    /**
     * Returns true when at least one employee has this document number and document type code. It
     * returns false both when no row matches and when the query throws SQLException.
     */
    public boolean ConsulEmpleadoVerif(String documento, String tipDocumento) {

        boolean empEstado = false;

        try {
            Senten = "select * from Empleados where Documento_Empleados = ? "
                    + "and FK_Cod_TipDocumento= ?";
            Tab = Conexion_2.ConsulSQL(Senten, documento, tipDocumento);

            if (Tab.next()) {

                empEstado = true;

            } else {
                empEstado = false;

            }

        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());

        }
        return empEstado;
    }

    /**
     * Lists the roles that appear in Permisos for the employee, whatever their Estado_Permiso,
     * with one row per role because of the grouping. Only CodRol and NombreRol are filled;
     * FK_Cod_ProEnt is selected but not read.
     */
    public List<LogEmpleado> consultaRolesAsignados(int cod_empleado) {
        List<LogEmpleado> CargaRolesEmnpleAsig = new ArrayList<>();

        try {
            Senten = "select Permisos.FK_Cod_Roles,Permisos.FK_Cod_ProEnt,Roles.Nombre_Rol from Permisos "
                    + " inner join Roles on  Roles.Cod_Roles = Permisos.FK_Cod_Roles where FK_Cod_Empleados =  " + cod_empleado + " group by Permisos.FK_Cod_Roles";
            Tab = Conexion_2.ConsulSQL(Senten);

            while (Tab.next()) {
                LogEmpleado Emp1 = new LogEmpleado();
                Emp1.setCodRol(Tab.getInt("FK_Cod_Roles"));
                Emp1.setNombreRol(Tab.getString("Nombre_Rol"));
                CargaRolesEmnpleAsig.add(Emp1);

            }

        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());

        }
        return CargaRolesEmnpleAsig;
    }

    public List<LogEmpleado> TotalAsingaAnalista(int CodEmp) {
        List<LogEmpleado> CargaAnalista = new ArrayList<>();
        try {
            Senten = "Select E.Cod_Empleados ,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NombreEmp, \n"
                    + "(select count(PE.FK_Cod_PreRadica) from Preradica_Empleado PE \n"
                    + "left join Empleados EM on PE.FK_Cod_Empleados = EM.Cod_Empleados \n"
                    + "left join Pre_Radicacion PRA on PRA.Cod_PreRadica=PE.FK_Cod_PreRadica\n"
                    + "where  PRA.Estado_PreRadica in ('P','I','A') and  PE.Estado_AsignaPR=1 and  EM.Cod_Empleados=E.Cod_Empleados limit 1 )as Total \n"
                    + "from Empleados E left outer join Permisos P\n"
                    + "on P.FK_Cod_Empleados=E.Cod_Empleados \n"
                    + "inner join Roles R on R.Cod_Roles=P.FK_Cod_Roles\n"
                    + "inner join Roles_Acceso RA on RA.FK_Cod_Roles=R.Cod_Roles\n"
                    + "inner join Acceso A on A.Cod_Acceso=RA.FK_Cod_Acceso\n"
                    + "inner join Proceso C on A.FK_Cod_Proceso=C.Cod_Proceso\n"
                    + "inner join Modulo M on M.Cod_Modulo=C.FK_Cod_Modulo \n"
                    + "where E.FK_Cod_Empleados=" + CodEmp + " and M.Nombre_Modulo='Pre-Radicacion' "
                    + "and P.Estado_Permiso=1  group by E.Cod_Empleados";

            Dat = Conexion_2.ConsultSQL(Senten);
            while (Dat.next()) {
                CargaAnalista.add(new LogEmpleado(Dat.getInt("Cod_Empleados"), Dat.getString("NombreEmp"),
                        Dat.getInt("Total")));
            }
        } catch (SQLException err) {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaAnalista;
    }

    /**
     * tipo 1 builds the corporate mail in SQL by appending a fixed domain to MailEmp, so MailEmp
     * holds only the part before the domain. tipo 2 passes MailEmp unchanged. Both forms have 19
     * placeholders.
     */
    public void InserEmplea(int empleado_sesion, int tipo) {
        if (tipo == 1) {
            Sente = "call SP_InserEmpleados(?,?,?,?"
                    + ",?,?"
                    + ",?,?,concat(?,'@corporativo.example'),?,?"
                    + ",?,?,"
                    + "?,?,?,?,?,?)";
    
        } else if (tipo == 2) {

            Sente = "call SP_InserEmpleados(?,?,?,?"
                    + ",?,?"
                    + ",?,?,?,?,?"
                    + ",?,?,"
                    + "?,?,?,?,?,?)";
    

        }        
        // Bind order must match the procedure's parameters: 8 personal and contact fields, then
        // corporate mail, extension, company phone, location and username, then the document type,
        // city, state, position and boss codes, and finally the session employee.
        Conexion_2.EjecSQL(Sente, getDocEmp(), NombreEmp, ApellidoEmp, MailPerEmp, TelPerEmp, CelPerEmp, NomContacEmp, NumContacEmp,
                MailEmp, ExtEmp, CelEmp, UbicaEmp, UsuarEmp, CodTipDoc, CodCiu, CodEst, CodCarg, FK_CodEmp, empleado_sesion);
    }

    public void InserPermisos(int cod_empl) {
        // Values are written into the text instead of bound. All four are ints, so %s and %d both
        // give digits; for example, Estado 1, role 4, entity 2 and employee 10 produce values
        // (1,4,2,10).
        Sente = String.format("insert into Permisos (Estado_permiso,FK_Cod_Roles,Fk_Cod_proEnt,Fk_Cod_empleados) values (%s,%d,%d,%d)", Estado_Permisos,CodRol,CodProdEnt,cod_empl);
        Conexion_2.EjecSQL(Sente);
       
    }
    
    

    /**
     * Binds CodEmp then PassEmp to SP_ActualPasswordEmpleado, so both fields must be set first.
     */
    public void ActuaPassword() {
        Sente = "call SP_ActualPasswordEmpleado(?,? ) ";
       Conexion_2.EjecSQL(Sente, CodEmp, PassEmp);
       
    }
    
    public void ActualizarPermisosEmpleado(int cod_empleado)
    {
        // Reactivates existing permission rows for this employee and the CodRol/CodProdEnt pair;
        // if no such row exists, nothing changes, and InserPermisos is the method that creates
        // one.
        Senten = String.format("update Permisos set Estado_Permiso = 1 where FK_Cod_Empleados =%d and  FK_Cod_Roles=%s and Fk_Cod_proEnt=%d", cod_empleado,CodRol,CodProdEnt);
        Conexion_2.EjecSQL(Senten);
       
    }
    
        /**
         * The returned cursor has a row only when the employee already has a permission, in any
         * state, for the current CodRol and CodProdEnt. Grouping by role leaves at most one row,
         * because the role is fixed in the filter.
         */
        public ResultSet consultaVerificarActualizarRoles(int cod_empleado)
    {   
        Senten = "select Permisos.FK_Cod_Roles,Permisos.FK_Cod_ProEnt,Roles.Nombre_Rol from Permisos " +
                                        " inner join Roles on  Roles.Cod_Roles = Permisos.FK_Cod_Roles "
                                        + "where FK_Cod_Empleados =  " + cod_empleado + " and Permisos.FK_Cod_Roles= " +CodRol+" and Permisos.FK_Cod_ProEnt ="+CodProdEnt+" group by Permisos.FK_Cod_Roles";
         Tab = Conexion_2.ConsulSQL(Senten);
        return Tab;
    }

    public void InserActualizarPermisos(int tipo,int cod_empl, int empleado_sesion)
    {
        // tipo is forwarded unchanged as the procedure's first argument, followed by CodRol,
        // CodProdEnt, the target employee and the session employee, all formatted into the call
        // text.
        Sente = String.format("call SP_Permisos (%d,%s,%d,%d,%d)", tipo,CodRol,CodProdEnt,cod_empl,empleado_sesion);
        Conexion_2.EjecSQL(Sente);
       
    }
    
    /**
     * Same filter as getSeguimientoEm but limited to one employee code; the cursor is empty unless
     * that employee has an active permission on a "segui" role.
     */
    public ResultSet getSeguimientoEmpNombre(int codigo)
    {
        Senten ="Select E.Cod_Empleados,concat(E.Nombre_Empleados,' ',E.Apellido_Empleados) as NombreEmp from Empleados E \n" +
                "inner join Permisos P on E.Cod_Empleados=P.FK_Cod_Empleados \n" +
                "inner join Roles R  on P.FK_Cod_Roles=R.Cod_Roles where E.cod_empleados = "+codigo+" and P.Estado_Permiso=1 and  R.Nombre_Rol like \n"
                + "'%segui%' group by NombreEmp";
        Tab = Conexion_2.ConsulSQL(Senten);
       
       return Tab;
    }
    

    /**
     * The result comes from the Inf column of the procedure's first row: "S" yields true, "N"
     * false, and any other text or an empty cursor leaves false. A null Inf makes the string
     * switch throw NullPointerException.
     */
    public boolean ActualizarEmplea(int Op, int empleado_sesion, int cod_empleado) throws SQLException {
        boolean veri = false;//Confirma la respuesta del sp
        if (Op == 1) {
            // Op 1 sends 19 bound values, with an empty literal fixed between the location and the
            // document type code; the last two slots are the target employee and the session
            // employee.
            Sente = "call SP_ModifiEmpleado(1,?,?,?,?,?,?,?,?,?,?,?,?,'',?,?,?,?,?,?,?)";
            Tab = Conexion_2.ConsulSQL(Sente, DocEmp, NombreEmp, ApellidoEmp, MailPerEmp, TelPerEmp, CelPerEmp, NomContacEmp, NumContacEmp,
                    MailEmp, ExtEmp, CelEmp, UbicaEmp, CodTipDoc, CodCiu, CodEst, CodCarg, FK_CodEmp, cod_empleado, empleado_sesion);

        } else {
            // The Op 2 form sends 13 bound values: personal data, PassEmp, document type and city,
            // then the CodEmp field and cod_empleado in the last two slots. The corporate fields
            // are sent as empty literals and three codes as 0, and empleado_sesion is not sent.
            Sente = "call SP_ModifiEmpleado(2,?,?,?,?,?,?,?,?,'','','','',?,?,?,0,0,0,?,?)";
            Tab = Conexion_2.ConsulSQL(Sente, DocEmp, NombreEmp, ApellidoEmp, MailPerEmp, TelPerEmp, CelPerEmp, NomContacEmp, NumContacEmp,
                    PassEmp, CodTipDoc, CodCiu, CodEmp, cod_empleado);
        }    
        if (Tab.next()) {
            String retor = Tab.getString("Inf");
            switch (retor) {
                case "S":
                    veri = true;
                    break;
                case "N":
                    veri = false;
                    break;
            }

        }
        return veri;
    }

    /**
     * Compares the stored password of the CodEmp employee with the PassEmp field using exact
     * string equality. It returns false when no row exists; a null stored value throws
     * NullPointerException, which this catch does not handle.
     */
    public boolean ConsulPass() {
        boolean Valida = false;
        Senten = "Select Password_Empleados from Empleados where Cod_Empleados=" + CodEmp + "";

        try {
            Dat = Conexion_2.ConsulSQL1(Senten);
            if (Dat.next()) {
                Valida = Dat.getString("Password_Empleados").equals(PassEmp);
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Valida;
    }

    /**
     * Returns every employee's code and full name, without ordering, each in a compact holder with
     * TotalAsig 0; a SQLException ends the loop and returns the rows read so far.
     */
    public List<LogEmpleado> EmpleadosTodosCombo()
    {        
        List<LogEmpleado> CargaTodosEmpleados = new ArrayList<>();      
        try 
              
        {            
            Senten = "Select Cod_Empleados,concat(Nombre_Empleados,' ',Apellido_Empleados) as Nombres from Empleados ";
            Dat = Conexion_2.ConsultSQL(Senten);
                    
            while ( Dat.next() ) 
                    {
                        CargaTodosEmpleados.add(new LogEmpleado(Dat.getInt("Cod_Empleados"),Dat.getString("Nombres"),0));
                    }                
        }catch (SQLException err)
        {
            System.err.println(" CLASE : " + this.getClass());
            System.err.println(" ERROR : " + err.getMessage());
           
        }
        
        return CargaTodosEmpleados;
    }

    

}
