/*
 * Holds entidad, sucursal and asesor data, and also loads and saves those rows through Conexion_2.
 * The read methods build SQL text and run it with ConsulSQL. For each row they create a new
 * LogEntidad that carries only the columns that query fills, and collect these in a raw ArrayList;
 * a few methods return the ResultSet itself instead. Some reads take their filter from fields on
 * the calling instance (CodEntidad, CodSucursal, CodAsesor), so those setters must be called
 * first. Writes set the matching fields, then call an InserModif method that passes them, with an
 * operation code of 1 or 2, to a stored procedure through EjecSQL.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class LogEntidad {

    /**
     * Each instance creates its own connection helper. Dat keeps the ResultSet of
     * the last query run on this instance.
     */
    Conexion_2 Cn = new Conexion_2();
    ResultSet Dat = null;
    /**
     * Holds the text of the last SQL statement this instance built; the query and write methods
     * rebuild it and pass it straight to Cn.
     */
    String Sente;

    /**
     * Only consultaEntidadPorEntiFacturar uses this field. Each row there assigns a fresh object
     * to it, so after that call it refers to the object built for the last row, or keeps its prior
     * value when no row came back.
     */
    LogEntidad Enti = null;

    /**
     * Filter for getSucursal and, with CodSucursal and CodAsesor, for ConsulInfEntAsesor; left at
     * its default 0, getSucursal asks for FK_Cod_Entidad=0.
     */
    private int CodEntidad;
    private String DocumentoEntidad, NombreEntidad;

    /**
     * Filled by getEntidad from Cod_Regimen; an entidad with no linked calificación or régimen
     * gets 0 here, because getInt returns 0 for SQL NULL.
     */
    private int codRegimen;
    private String NombreRegimen;
    /**
     * Carries the calificación code (Cod_Calificacion), not a régimen code: getEntidad reads it
     * from that column and InserModifEntidad sends it to SP_Entidad.
     */
    private int codTipoRegim;
    private String NombreTipoRegim;

    /**
     * Filter for getAsesor and ConsulInfEntAsesor. In lists built by
     * consultaEntidadPorEntiFacturar this field instead holds the Valor column read as an int.
     */
    private int CodSucursal;
    private String  CodOfic, NombreOfic, TelefonoOfic, DireccionOfic;
    /**
     * Codes and names of the sucursal's departamento, ciudad and entidad are kept as strings. Only
     * the ciudad and entidad codes are sent to SP_Sucursal; the departamento and the names are
     * filled only by getSucursalAll.
     */
    private String
           codDeptoSucursal, nombreDeptoSucursal,
           codCiudadSucursal, nombreCiudadSucursal,
           codEntidadSucursal, nombreEntidadSucursal;

    private int CodAsesor;
    private String NombreAsesor, CargoAsesor, MailAsesor, TelefonoAsesor;
    /**
     * InserModifAsesor sends 1 when this equals "1" and 0 for any other value, null included;
     * getAsesorAll derives nombreEstadoAsesor from it.
     */
    private String codEstadoAsesor, nombreEstadoAsesor;///Estados en 1 = Habilitado  y 0= Inhabilitado ;
    /**
     * getAsesorAll stores an entidad code here, but consultaEntidadPorEntiFacturar stores the
     * asesor code (FK_Cod_Asesor), so its meaning depends on which method built the object.
     */
    private String fk_EntidadAsesor, nombreEntidadAsesor; //pertenece a la entidad
    /**
     * Sent to SP_Asesor as the asesor's sucursal; getAsesorAll fills it from Fk_Cod_Sucursal.
     */
    private String fk_sucursalAsesor, nombreSucursalAsesor; //pertenece a la sucursal
    /**
     * Holds the label "Solicitante" for code S or "Facturar" for code T, set by
     * ConsultEntPreRadicaTodos and ConsultEntRadica; any other code leaves it null.
     */
    private String tipo_entidad;
    /**
     * Label "Valor" or "Porcentaje" from TipoTarifa V or P, set only for Facturar rows in
     * ConsultEntRadica tipo 2.
     */
    private String tipo_tarifa;
    /**
     * Agreed amount kept as text; consultaEntidadPorEntiFacturar stores "-1" here when the asesor
     * has no Pactado_Asesor row.
     */
    private String valor_tarifa;
    private int partAnticipo = 0;

    public int getPartAnticipo() {
        return partAnticipo;
    }

    public void setPartAnticipo(int partAnticipo) {
        this.partAnticipo = partAnticipo;
    }

    //<editor-fold defaultstate="collapsed" desc="gets y sets">
    public int getCodEntidad() {
        return CodEntidad;
    }

    public void setCodEntidad(int CodEntidad) {
        this.CodEntidad = CodEntidad;
    }

    public String getDocumentoEntidad() {
        return DocumentoEntidad;
    }

    public void setDocumentoEntidad(String DocumentoEntidad) {
        this.DocumentoEntidad = DocumentoEntidad;
    }

    public String getNombreEntidad() {
        return NombreEntidad;
    }

    public void setNombreEntidad(String NombreEntidad) {
        this.NombreEntidad = NombreEntidad;
    }

    public int getCodRegimen() {
        return codRegimen;
    }

    public void setCodRegimen(int codRegimen) {
        this.codRegimen = codRegimen;
    }

    public String getNombreRegimen() {
        return NombreRegimen;
    }

    public void setNombreRegimen(String NombreRegimen) {
        this.NombreRegimen = NombreRegimen;
    }

    public String getNombreTipoRegim() {
        return NombreTipoRegim;
    }

    public void setNombreTipoRegim(String NombreTipoRegim) {
        this.NombreTipoRegim = NombreTipoRegim;
    }

    public int getCodTipoRegim() {
        return codTipoRegim;
    }

    public void setCodTipoRegim(int codTipoRegim) {
        this.codTipoRegim = codTipoRegim;
    }

    public int getCodSucursal() {
        return CodSucursal;
    }

    public void setCodSucursal(int CodSucursal) {
        this.CodSucursal = CodSucursal;
    }

    public String getCodOfic() {
        return CodOfic;
    }

    public void setCodOfic(String CodOfic) {
        this.CodOfic = CodOfic;
    }

    public String getNombreOfic() {
        return NombreOfic;
    }

    public void setNombreOfic(String NombreOfic) {
        this.NombreOfic = NombreOfic;
    }

    public String getTelefonoOfic() {
        return TelefonoOfic;
    }

    public void setTelefonoOfic(String TelefonoOfic) {
        this.TelefonoOfic = TelefonoOfic;
    }

    public String getDireccionOfic() {
        return DireccionOfic;
    }

    public void setDireccionOfic(String DireccionOfic) {
        this.DireccionOfic = DireccionOfic;
    }

    public String getCodDeptoSucursal() {
        return codDeptoSucursal;
    }

    public void setCodDeptoSucursal(String codDeptoSucursal) {
        this.codDeptoSucursal = codDeptoSucursal;
    }

    public String getNombreDeptoSucursal() {
        return nombreDeptoSucursal;
    }

    public void setNombreDeptoSucursal(String nombreDeptoSucursal) {
        this.nombreDeptoSucursal = nombreDeptoSucursal;
    }

    public String getCodCiudadSucursal() {
        return codCiudadSucursal;
    }

    public void setCodCiudadSucursal(String codCiudadSucursal) {
        this.codCiudadSucursal = codCiudadSucursal;
    }

    public String getNombreCiudadSucursal() {
        return nombreCiudadSucursal;
    }

    public void setNombreCiudadSucursal(String nombreCiudadSucursal) {
        this.nombreCiudadSucursal = nombreCiudadSucursal;
    }

    public String getCodEntidadSucursal() {
        return codEntidadSucursal;
    }

    public void setCodEntidadSucursal(String codEntidadSucursal) {
        this.codEntidadSucursal = codEntidadSucursal;
    }

    public String getNombreEntidadSucursal() {
        return nombreEntidadSucursal;
    }

    public void setNombreEntidadSucursal(String nombreEntidadSucursal) {
        this.nombreEntidadSucursal = nombreEntidadSucursal;
    }

    public int getCodAsesor() {
        return CodAsesor;
    }

    public void setCodAsesor(int CodAsesor) {
        this.CodAsesor = CodAsesor;
    }

    public String getNombreAsesor() {
        return NombreAsesor;
    }

    public void setNombreAsesor(String NombreAsesor) {
        this.NombreAsesor = NombreAsesor;
    }

    public String getCargoAsesor() {
        return CargoAsesor;
    }

    public void setCargoAsesor(String CargoAsesor) {
        this.CargoAsesor = CargoAsesor;
    }

    public String getMailAsesor() {
        return MailAsesor;
    }

    public void setMailAsesor(String MailAsesor) {
        this.MailAsesor = MailAsesor;
    }

    public String getTelefonoAsesor() {
        return TelefonoAsesor;
    }

    public void setTelefonoAsesor(String TelefonoAsesor) {
        this.TelefonoAsesor = TelefonoAsesor;
    }

    public String getCodEstadoAsesor() {
        return codEstadoAsesor;
    }

    public void setCodEstadoAsesor(String codEstadoAsesor) {
        this.codEstadoAsesor = codEstadoAsesor;
    }

    public String getNombreEstadoAsesor() {
        return nombreEstadoAsesor;
    }

    public void setNombreEstadoAsesor(String nombreEstadoAsesor) {
        this.nombreEstadoAsesor = nombreEstadoAsesor;
    }

    public String getFk_EntidadAsesor() {
        return fk_EntidadAsesor;
    }

    public void setFk_EntidadAsesor(String fk_EntidadAsesor) {
        this.fk_EntidadAsesor = fk_EntidadAsesor;
    }

    public String getNombreEntidadAsesor() {
        return nombreEntidadAsesor;
    }

    public void setNombreEntidadAsesor(String nombreEntidadAsesor) {
        this.nombreEntidadAsesor = nombreEntidadAsesor;
    }

    public String getFk_sucursalAsesor() {
        return fk_sucursalAsesor;
    }

    public void setFk_sucursalAsesor(String fk_sucursalAsesor) {
        this.fk_sucursalAsesor = fk_sucursalAsesor;
    }

    public String getNombreSucursalAsesor() {
        return nombreSucursalAsesor;
    }

    public void setNombreSucursalAsesor(String nombreSucursalAsesor) {
        this.nombreSucursalAsesor = nombreSucursalAsesor;
    }

    public String getTipo_entidad() {
        return tipo_entidad;
    }

    public void setTipo_entidad(String tipo_entidad) {
        this.tipo_entidad = tipo_entidad;
    }

    public String getTipo_tarifa() {
        return tipo_tarifa;
    }

    public void setTipo_tarifa(String tipo_tarifa) {
        this.tipo_tarifa = tipo_tarifa;
    }

    public String getValor_tarifa() {
        return valor_tarifa;
    }

    public void setValor_tarifa(String valor_tarifa) {
        this.valor_tarifa = valor_tarifa;
    }

    //</editor-fold>
    public ArrayList getEntidad()

    {
        // Lists every entidad ordered by name, one LogEntidad per row, with code, document, name,
        // and the régimen and calificación joined through Calificacion_Regimen. The joins are left
        // joins, so an entidad without a calificación is still listed, with codes 0 and null
        // names. On a SQL or number error the rows read so far are returned, so the list can be
        // partial or empty but is never null.
        ArrayList CargaEntidad = new ArrayList();
        try {
            Sente = "Select * from Entidad E\n"
                    + "left join Calificacion_Regimen CR on CR.Cod_Calificacion = E.FK_Cod_Calificacion\n"
                    + "left join Regimen R on R.Cod_Regimen = CR.FK_Cod_Regimen\n"
                    + "order by Nombre_entidad asc;";

            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();

                // Cod_Entidad is read as text and parsed; a value that is not an integer raises
                // NumberFormatException, which ends the loop through the catch below.
                Ent.setCodEntidad(Integer.parseInt(Dat.getString("Cod_Entidad")));
                Ent.setNombreEntidad(Dat.getString("Nombre_Entidad"));
                Ent.setDocumentoEntidad(Dat.getString("Documento_Entidad"));
                Ent.setCodRegimen(Dat.getInt("Cod_Regimen"));
                Ent.setNombreRegimen(Dat.getString("Nombre_Regimen"));
                Ent.setCodTipoRegim(Dat.getInt("Cod_Calificacion"));
                Ent.setNombreTipoRegim(Dat.getString("Nombre_Calificacion"));

                CargaEntidad.add(Ent);
            }
        } catch (NumberFormatException | SQLException err) {
            // The error path shared by most list methods: the class and method are printed to
            // stderr and the message is shown in a modal dialog with no parent frame, then the
            // partial list is returned.
            System.err.println(" CLASE : " + this.getClass() + ".getEntidad()");
            System.err.println(" ERROR : " + err.getMessage());
            JOptionPane.showMessageDialog(null, err.getMessage());
        }
        return CargaEntidad;
    }

    public ArrayList getSucursalAll()
    {

        // Lists every sucursal with its office data and the names of its entidad, ciudad and
        // departamento, sorted by entidad name. Left joins keep sucursales whose entidad or ciudad
        // is missing, and those fields come back null. The departamento is reached through the
        // ciudad, so a sucursal with no ciudad has no departamento either.
        ArrayList CargaSucursal = new ArrayList();
        try {

            Sente = "Select Sucursal.*, E.Nombre_entidad, D.Cod_Departamento,D.Nombre_Departamento , C.Nombre_Ciudad from Sucursal\n"
                    + " left join Entidad E on E.Cod_Entidad = Sucursal.FK_Cod_Entidad  \n"
                    + " left join Ciudad C on C.cod_ciudad = Sucursal.FK_Cod_Ciudad\n"
                    + " left join Departamento D on D.Cod_Departamento = C.FK_Cod_Departamento order by E.Nombre_entidad asc";
            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();

                Ent.setCodSucursal(Integer.parseInt(Dat.getString("Cod_Sucursal")));
                Ent.setCodOfic(Dat.getString("Cod_Oficina"));
                Ent.setNombreOfic(Dat.getString("Nombre_Oficina"));
                Ent.setTelefonoOfic(Dat.getString("Telefono_Oficina"));
                Ent.setDireccionOfic(Dat.getString("Direccion_Oficina"));
                Ent.setCodDeptoSucursal(Dat.getString("Cod_Departamento"));
                Ent.setNombreDeptoSucursal(Dat.getString("Nombre_Departamento"));
                // The ciudad and entidad codes come from the sucursal's own foreign-key columns,
                // so they are present even when the joined ciudad or entidad row is not.
                Ent.setCodCiudadSucursal(Dat.getString("Fk_Cod_Ciudad"));
                Ent.setNombreCiudadSucursal(Dat.getString("Nombre_Ciudad"));
                Ent.setCodEntidadSucursal(Dat.getString("Fk_Cod_Entidad"));
                Ent.setNombreEntidadSucursal(Dat.getString("Nombre_Entidad"));

                CargaSucursal.add(Ent);
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getSucursalAll()");
            System.err.println(" ERROR : " + err.getMessage());
            JOptionPane.showMessageDialog(null, err.getMessage());
        }
        return CargaSucursal;
    }

    public ArrayList getAsesorAll()
    {

        // Lists every asesor with its sucursal and entidad, sorted by entidad name. The joins are
        // inner, so an asesor whose sucursal is missing, or whose sucursal has no matching
        // entidad, is left out of the list.
        ArrayList CargaAsesor = new ArrayList();
        try {

            Sente = "select Asesor.*,S.Nombre_Oficina,E.Nombre_entidad, E.cod_entidad from Asesor\n"
                    + "inner join Sucursal S on S.Cod_Sucursal = Asesor.FK_Cod_Sucursal inner join Entidad E on E.cod_entidad = S.fk_cod_entidad order by E.Nombre_entidad asc";

            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();

                Ent.setCodAsesor((Integer.parseInt(Dat.getString("Cod_Asesor"))));
                Ent.setNombreAsesor(Dat.getString("Nombre_Asesor"));
                Ent.setCargoAsesor(Dat.getString("Cargo_Asesor"));
                Ent.setMailAsesor(Dat.getString("Mail_Asesor"));
                Ent.setTelefonoAsesor(Dat.getString("Telefono_Asesor"));
                Ent.setCodEstadoAsesor(Dat.getString("Asesor_Estado"));
                // Maps the stored state to a label: "1" gives Habilitado and "0" gives
                // Inhabilitado. Any other value leaves the label unset, while the raw code set
                // above is still kept.
                switch (Dat.getString("Asesor_Estado")) {
                    case "1":
                        Ent.setNombreEstadoAsesor("Habilitado");
                        break;
                    case "0":
                        Ent.setNombreEstadoAsesor("Inhabilitado");
                        break;
                    default:
                        break;
                }
                // fk_EntidadAsesor gets the entidad code reached through the sucursal, not a
                // column of Asesor itself.
                Ent.setFk_EntidadAsesor(Dat.getString("cod_entidad"));
                Ent.setNombreEntidadAsesor(Dat.getString("nombre_entidad"));
                Ent.setFk_sucursalAsesor(Dat.getString("Fk_Cod_Sucursal"));
                Ent.setNombreSucursalAsesor(Dat.getString("Nombre_Oficina"));

                CargaAsesor.add(Ent);
            }

        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getAsesorAll()");
            System.err.println(" ERROR : " + err.getMessage());
            JOptionPane.showMessageDialog(null, err.getMessage());
        }
        return CargaAsesor;
    }

    public ArrayList getSucursal()

    {
        // Returns only the code and office name of the sucursales that belong to the entidad in
        // this instance's CodEntidad, so setCodEntidad must run first. The number is appended to
        // the SQL text; after setCodEntidad(7), for example, the query ends with FK_Cod_Entidad=7.
        ArrayList CargaSucursal = new ArrayList();
        try {

            Sente = "Select * from Sucursal where FK_Cod_Entidad=" + CodEntidad + "";

            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();
                Ent.setCodSucursal((Integer.parseInt(Dat.getString("Cod_Sucursal"))));
                Ent.setNombreOfic(Dat.getString("Nombre_Oficina"));

                CargaSucursal.add(Ent);

            }

        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getSucursal()");
            System.err.println(" ERROR : " + err.getMessage());
            JOptionPane.showMessageDialog(null, err.getMessage());
        }
        return CargaSucursal;
    }

    public ArrayList getSucursalAllCombo()

    {
        // Same two columns as getSucursal, but for all sucursales, with no filter and no ORDER BY,
        // so the order is whatever the database returns.
        ArrayList CargaSucursal = new ArrayList();
        try {

            Sente = "Select * from Sucursal";

            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();
                Ent.setCodSucursal((Integer.parseInt(Dat.getString("Cod_Sucursal"))));
                Ent.setNombreOfic(Dat.getString("Nombre_Oficina"));

                CargaSucursal.add(Ent);

            }

        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getSucursalAllCombo()");
            System.err.println(" ERROR : " + err.getMessage());
            JOptionPane.showMessageDialog(null, err.getMessage());
        }
        return CargaSucursal;
    }

    public ArrayList getAsesor()

    {
        // Returns the code and name of the asesores in the sucursal held in CodSucursal, which
        // must be set beforehand; the other fields of each result keep their defaults.
        ArrayList CargaAsesor = new ArrayList();
        try {

            Sente = "Select * from Asesor where FK_Cod_Sucursal = " + CodSucursal + "";

            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();
                Ent.setCodAsesor((Integer.parseInt(Dat.getString("Cod_Asesor"))));
                Ent.setNombreAsesor(Dat.getString("Nombre_Asesor"));

                CargaAsesor.add(Ent);

            }

        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass() + ".getAsesor()");
            System.err.println(" ERROR : " + err.getMessage());
            JOptionPane.showMessageDialog(null, err.getMessage());
        }
        return CargaAsesor;
    }

    /**
     * Sends document, name, calificación code and session to SP_Entidad. Operation 1 inserts and
     * passes 0 as the entidad code, ignoring cod_entidad; operation 2 updates the entidad given by
     * cod_entidad; any other value runs nothing. Arguments must follow the six placeholders in
     * order: operation, code, document, name, calificación, session.
     */
    public void InserModifEntidad(int tipo_operacion, int cod_sesion, int cod_entidad) {

        if (tipo_operacion == 1) { //Inserta nuevo registro
            Sente = "call SP_Entidad (?,?,?,?,?,?)";
            Cn.EjecSQL(Sente, tipo_operacion, 0,
                    DocumentoEntidad, NombreEntidad, codTipoRegim, cod_sesion);
        } else if (tipo_operacion == 2) { //Modifica registro
            Sente = "call SP_Entidad (?,?,?,?,?,?)";
            Cn.EjecSQL(Sente, tipo_operacion, cod_entidad,
                    DocumentoEntidad, NombreEntidad, codTipoRegim, cod_sesion);
        }
    }

    /**
     * An unset (null) code for ciudad or entidad reaches SP_Sucursal as NULL. tipo_operacion 1
     * sends 0 as the sucursal code, 2 sends cod_Sucursal, and any other value runs nothing.
     */
    public void InserModifSucursal(int tipo_operacion, int cod_sesion, int cod_Sucursal) {

        // Arguments follow the nine placeholders in order: operation, code, office code, name,
        // phone, address, ciudad, entidad, session.
        if (tipo_operacion == 1) { //Inserta nuevo registro
            Sente = "call SP_Sucursal (?,?,?,?,?,?,?,?,?) ";
            Cn.EjecSQL(Sente, tipo_operacion, 0, CodOfic, NombreOfic, TelefonoOfic, DireccionOfic,
                    codCiudadSucursal, codEntidadSucursal, cod_sesion);
        } else if (tipo_operacion == 2) { //Modifica registro
            Sente = "call SP_Sucursal  (?,?,?,?,?,?,?,?,?)";
            Cn.EjecSQL(Sente, tipo_operacion, cod_Sucursal, CodOfic, NombreOfic, TelefonoOfic, DireccionOfic,
                    codCiudadSucursal, codEntidadSucursal, cod_sesion);
        }
    }

    /**
     * Same operation codes as the other InserModif methods: 1 inserts with code 0, 2 updates
     * cod_asesor, and anything else runs nothing. A null fk_sucursalAsesor becomes SQL NULL.
     */
    public void InserModifAsesor(int tipo_operacion, int cod_sesion, int cod_asesor) {

        if (tipo_operacion == 1) { //Inserta nuevo registro
            Sente = "call SP_Asesor (?,?,?,?,?,?,?,?,?)";
            // The state string is turned into 1 or 0 here, so a null or unexpected codEstadoAsesor
            // saves the asesor with state 0.
            Cn.EjecSQL(Sente, tipo_operacion, 0,
                    NombreAsesor, CargoAsesor, MailAsesor,
                    TelefonoAsesor, "1".equals(codEstadoAsesor) ? 1 : 0, fk_sucursalAsesor,
                    cod_sesion);
        } else if (tipo_operacion == 2) { //Modifica registro
            Sente = "call SP_Asesor (?,?,?,?,?,?,?,?,?)";
            Cn.EjecSQL(Sente, tipo_operacion, cod_asesor,
                    NombreAsesor, CargoAsesor, MailAsesor,
                    TelefonoAsesor, "1".equals(codEstadoAsesor) ? 1 : 0, fk_sucursalAsesor,
                    cod_sesion);
        }
    }

    /**
     * Método para consultar la informatcion de la entidad y asesor (Entidad -
     * Asesor)
     */
    public ResultSet ConsulInfEntAsesor() {
        // Returns the raw ResultSet for one asesor with its sucursal, entidad, ciudad and
        // departamento, matched on this instance's CodEntidad, CodSucursal and CodAsesor. The
        // joins are left joins, but the WHERE tests on E and S columns drop rows where those joins
        // found nothing, so all three codes must agree. The caller moves the cursor; the same
        // object also stays in Dat until the next query on this instance.
        Sente = " Select A.*,S.*,E.*, D.Nombre_Departamento,C.Nombre_Ciudad from Asesor A \n"
                + " left join  Sucursal S on A.FK_Cod_Sucursal=S.Cod_Sucursal \n"
                + " left join Entidad E on S.FK_Cod_Entidad=E.Cod_Entidad\n"
                + " left join Ciudad C on C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                + " left join Departamento D on D.Cod_Departamento = C.FK_Cod_Departamento\n"
                + " where E.Cod_Entidad= " + CodEntidad + "  and "
                + "S.Cod_Sucursal=  " + CodSucursal + " and A.Cod_Asesor= " + CodAsesor + " ";
        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }

    /**
     * Metodo para consultar al entidad que se creo en la Pre-Radicación
     */
    public ResultSet ConsultEntPreRadica(int Op, int CoPR)
    {
        // Op 1 returns every asesor linked to pre-radicación CoPR, with its sucursal, entidad and
        // Asesor_Preradica row. Op 2 keeps only links with Tipo_Entidad 'T' and adds any
        // Pactado_PreRadAsesor values; these are null when no agreement exists, because that join
        // is outer. The ResultSet is returned unread.
        if (Op == 1) {
            Sente = "Select A.*,S.*,E.*,AP.* from Asesor A"
                    + " inner join  Sucursal S on A.FK_Cod_Sucursal=S.Cod_Sucursal"
                    + " inner join Entidad E on S.FK_Cod_Entidad=E.Cod_Entidad"
                    + " inner join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor "
                    + "where AP.FK_Cod_PreRadica=" + CoPR + " ";
        } else if (Op == 2) {
            Sente = "Select A.*,S.*,E.*,AP.*,V.* from Asesor A "
                    + "inner join  Sucursal S on A.FK_Cod_Sucursal=S.Cod_Sucursal "
                    + "inner join Entidad E on S.FK_Cod_Entidad=E.Cod_Entidad "
                    + "inner join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor "
                    + "left outer join Pactado_PreRadAsesor V on V.FK_Cod_AsePreRad=AP.Cod_AsePreRad  "
                    + "where AP.Tipo_Entidad='T' and AP.FK_Cod_PreRadica=" + CoPR + "";
        }

        Dat = Cn.ConsulSQL(Sente);
        return Dat;
    }

    /**
     * Metodo para consultar al entidad que se creo en la Pre-Radicación
     */
    public ArrayList ConsultEntPreRadicaTodos(int CoPR)

    {
        // Builds one LogEntidad per asesor linked to pre-radicación CoPR, holding the entidad,
        // sucursal and asesor codes and the role label. The WHERE on AP makes the last left join
        // require a match. Unlike the methods above, errors here are only printed to stderr, with
        // no dialog.
        ArrayList CargaEntidades = new ArrayList();

        try {

            Sente = "Select A.*,S.*,E.*,AP.* from Asesor A\n"
                    + "left join Sucursal S on A.FK_Cod_Sucursal=S.Cod_Sucursal\n"
                    + "left join Entidad E on S.FK_Cod_Entidad=E.Cod_Entidad\n"
                    + "left join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor where AP.FK_Cod_PreRadica=" + CoPR + " ";

            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();

                // getInt yields 0 when the left joins found no sucursal or entidad, while
                // Cod_Asesor below always comes from the base Asesor table.
                Ent.setCodEntidad(Dat.getInt("Cod_entidad"));
                Ent.setCodSucursal(Dat.getInt("Cod_Sucursal"));
                Ent.setCodAsesor(Integer.parseInt(Dat.getString("Cod_Asesor")));
                switch (Dat.getString("Tipo_Entidad")) {
                    case "S":
                        Ent.setTipo_entidad("Solicitante");
                        break;
                    case "T":
                        Ent.setTipo_entidad("Facturar");
                        break;
                    default:
                        break;
                }

                CargaEntidades.add(Ent);

            }

        } catch (NumberFormatException | SQLException e) {
            System.err.println(" CLASE : " + this.getClass() + ".ConsultEntPreRadicaTodos()");
            System.err.println(" ERROR : " + e.getMessage());

        }

        return CargaEntidades;
    }

    /**
     * Metodo para consultar al entidad que se creo en la Radicación
     */
    public ArrayList ConsultEntRadica(int CodRad, int tipo)

    {
        // tipo chooses between two queries on the asesores linked to avalúo CodRad through
        // Valpac_Asesor; any other tipo returns an empty list. Errors are only printed, and rows
        // read before an error are kept.
        ArrayList CargaEntidadesRadic = new ArrayList();
        try {

            if (tipo == 1) {
                // tipo 1 uses inner joins and keeps only asesores whose Mail_Asesor is neither
                // null nor empty.
                Sente = "select enti.Cod_Entidad,suc.Cod_Sucursal,ase.Cod_Asesor,enti.Documento_Entidad ,enti.Nombre_Entidad,suc.Nombre_Oficina,ase.* from Asesor ase\n"
                        + "inner join Sucursal suc on suc.Cod_Sucursal = ase.FK_Cod_Sucursal\n"
                        + "inner join Entidad enti on enti.Cod_Entidad = suc.FK_Cod_Entidad\n"
                        + "inner join Valpac_Asesor vpa on vpa.FK_Cod_Asesor = ase.Cod_Asesor\n"
                        + "inner join Avaluo aval on aval.Cod_Avaluo = vpa.FK_Cod_Avaluo\n"
                        + "where aval.Cod_Avaluo = " + CodRad + "  and ase.Mail_Asesor is not null and ase.Mail_Asesor <> '' ";
                Dat = Cn.ConsulSQL(Sente);
                while (Dat.next()) {
                    LogEntidad Ent = new LogEntidad();
                    Ent.setCodEntidad(Dat.getInt("Cod_entidad"));
                    Ent.setCodSucursal(Dat.getInt("Cod_Sucursal"));
                    Ent.setCodAsesor(Integer.parseInt(Dat.getString("Cod_Asesor")));
                    Ent.setDocumentoEntidad(Dat.getString("Documento_Entidad"));
                    Ent.setNombreEntidad(Dat.getString("Nombre_Entidad"));
                    Ent.setNombreOfic(Dat.getString("Nombre_Oficina"));
                    Ent.setNombreAsesor(Dat.getString("Nombre_Asesor"));
                    Ent.setTelefonoAsesor(Dat.getString("Telefono_asesor"));
                    Ent.setCargoAsesor(Dat.getString("Cargo_asesor"));
                    Ent.setMailAsesor(Dat.getString("Mail_asesor"));
                    CargaEntidadesRadic.add(Ent);
                }

            } else if (tipo == 2) {
                // tipo 2 uses left joins and adds the office phone, the role Tipo_Asesor and the
                // agreed tariff from Pactado_Asesor; it has no mail filter.
                Sente = "select enti.Cod_Entidad,suc.Cod_Sucursal,ase.Cod_Asesor,enti.Documento_Entidad ,enti.Nombre_Entidad,\n"
                        + "suc.Nombre_Oficina,suc.Telefono_Oficina,\n"
                        + "ase.Nombre_Asesor,ase.Telefono_Asesor,ase.Cargo_Asesor,ase.Mail_Asesor,\n"
                        + "vpa.Tipo_Asesor ,\n"
                        + "PA.* from Asesor ase\n"
                        + "left join Sucursal suc on suc.Cod_Sucursal = ase.FK_Cod_Sucursal\n"
                        + "left join Entidad enti on enti.Cod_Entidad = suc.FK_Cod_Entidad\n"
                        + "left join Valpac_Asesor vpa on vpa.FK_Cod_Asesor = ase.Cod_Asesor\n"
                        + "left join Pactado_Asesor PA on PA.FK_Cod_ValPacAsesor = vpa.Cod_ValPacAsesor\n"
                        + "left join Avaluo aval on aval.Cod_Avaluo = vpa.FK_Cod_Avaluo\n"
                        + "where aval.Cod_Avaluo = " + CodRad;
                Dat = Cn.ConsulSQL(Sente);
                while (Dat.next()) {
                    LogEntidad Ent = new LogEntidad();
                    Ent.setCodEntidad(Dat.getInt("Cod_Entidad"));
                    Ent.setCodSucursal(Dat.getInt("Cod_Sucursal"));
                    Ent.setCodAsesor(Integer.parseInt(Dat.getString("Cod_Asesor")));
                    Ent.setDocumentoEntidad(Dat.getString("Documento_Entidad"));
                    Ent.setNombreEntidad(Dat.getString("Nombre_Entidad"));
                    Ent.setNombreOfic(Dat.getString("Nombre_Oficina"));
                    Ent.setTelefonoOfic(Dat.getString("Telefono_Oficina"));
                    Ent.setNombreAsesor(Dat.getString("Nombre_Asesor"));
                    Ent.setTelefonoAsesor(Dat.getString("Telefono_asesor"));
                    Ent.setCargoAsesor(Dat.getString("Cargo_asesor"));
                    Ent.setMailAsesor(Dat.getString("Mail_asesor"));
                    // Only rows with role T get tariff data; for an S row, TipoTarifa and Valor
                    // are ignored even if present.
                    switch (Dat.getString("Tipo_Asesor")) {
                        case "S":
                            Ent.setTipo_entidad("Solicitante");
                            break;
                        case "T":
                            Ent.setTipo_entidad("Facturar");
                            // A null TipoTarifa is tested first; a code other than V or P leaves
                            // tipo_tarifa null.
                            if (Dat.getString("TipoTarifa")!= null) {
                                switch (Dat.getString("TipoTarifa")) {
                                    case "V":
                                        Ent.setTipo_tarifa("Valor");
                                        break;
                                    case "P":
                                        Ent.setTipo_tarifa("Porcentaje");
                                        break;
                                    default:
                                        break;
                                }
                            }

                            // Valor is copied only when present, so a billing row without an
                            // agreement keeps valor_tarifa null.
                            if (Dat.getString("Valor") != null) {
                                Ent.setValor_tarifa(Dat.getString("Valor"));
                            }
                            break;
                        default:
                            break;
                    }
                    CargaEntidadesRadic.add(Ent);
                }
            }

        } catch (NumberFormatException | SQLException e) {
            System.err.println(" CLASE : " + this.getClass() + ".ConsultEntRadica()");
            System.err.println(" ERROR : " + e.getMessage());
        }
        return CargaEntidadesRadic;
    }

    /**
     * Consulta asesores por codigo de avaluo
     */
    public ArrayList consultaEntidadAvalCombo(int codAval) {
        // Lists entidad name, office name, asesor code and mail for every asesor tied to avalúo
        // codAval. The query matches ConsultEntRadica tipo 1 without the mail filter, so asesores
        // with an empty mail are included. An entidad linked to the avalúo through two asesores
        // yields two rows.
        ArrayList CargaAsesor = new ArrayList();

        try {

            Sente = "select enti.Cod_Entidad,suc.Cod_Sucursal,ase.Cod_Asesor,enti.Documento_Entidad ,enti.Nombre_Entidad,suc.Nombre_Oficina,ase.* from Asesor ase\n"
                    + "    inner join Sucursal suc on suc.Cod_Sucursal = ase.FK_Cod_Sucursal\n"
                    + "    inner join Entidad enti on enti.Cod_Entidad = suc.FK_Cod_Entidad\n"
                    + "    inner join Valpac_Asesor vpa on vpa.FK_Cod_Asesor = ase.Cod_Asesor\n"
                    + "    inner join Avaluo aval on aval.Cod_Avaluo = vpa.FK_Cod_Avaluo\n"
                    + "    where aval.Cod_Avaluo = " + codAval + ";";

            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {
                LogEntidad Ent = new LogEntidad();

                Ent.setCodEntidad(Integer.parseInt(Dat.getString("Cod_Entidad")));
                Ent.setNombreEntidad(Dat.getString("Nombre_Entidad"));
                Ent.setNombreOfic(Dat.getString("Nombre_Oficina"));
                Ent.setCodAsesor(Dat.getInt("Cod_Asesor"));
                Ent.setMailAsesor(Dat.getString("Mail_Asesor"));

                CargaAsesor.add(Ent);
            }
        } catch (SQLException | NumberFormatException err) {
            System.err.println(" CLASE : " + this.getClass() + ".consultaEntidadAvalCombo()");
            System.err.println(" ERROR : " + err.getMessage());
            JOptionPane.showMessageDialog(null, err.getMessage());
        }

        return CargaAsesor;
    }

    /**
     * Consulta la informacion del asesor por codigo del asesor y codigo del seguimiento
     */
    public ResultSet consultaEntidadPorCodEntiYAval(int codSeguim, int cod_asesor) {
        // Filters on an asesor code and a seguimiento code. It finds the avalúo of seguimiento
        // codSeguim and returns that asesor's data, with sucursal, entidad, ciudad and
        // departamento, only when the asesor is linked to that avalúo through Valpac_Asesor.
        // Repeated links give repeated rows; the ResultSet is returned unread and also left in
        // Dat.
        Sente = "Select A.*,S.*,E.*, D.Nombre_Departamento,C.Nombre_Ciudad from Asesor A \n"
                + "left join  Sucursal S on A.FK_Cod_Sucursal=S.Cod_Sucursal \n"
                + "left join Entidad E on S.FK_Cod_Entidad=E.Cod_Entidad\n"
                + "left join Ciudad C on C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                + "left join Departamento D on D.Cod_Departamento = C.FK_Cod_Departamento\n"
                + "inner join Valpac_Asesor vpa on vpa.FK_Cod_Asesor = A.Cod_Asesor\n"
                + "inner join Avaluo aval on aval.Cod_Avaluo = vpa.FK_Cod_Avaluo\n"
                + "inner join Seguimiento Seg on aval.Cod_Avaluo = Seg.FK_Cod_Avaluo\n"
                + "where A.Cod_Asesor= " + cod_asesor + " and Seg.Cod_Seguimiento = " + codSeguim + ";";
        Dat = Cn.ConsulSQL(Sente);

        return Dat;
    }

    /**
     * consulta la entiudad que va a facturar por medio del codigo de avaluo
     */
    public List<LogEntidad> consultaEntidadPorEntiFacturar(int CodAva) {
        // Returns the billing parties (Tipo_Asesor 'T') of avalúo CodAva: one LogEntidad per link,
        // holding the entidad code, document and name, the asesor code and name, and the agreed
        // value. ifnull turns a missing Pactado_Asesor value into the text "-1". Only SQLException
        // is caught, and no dialog is shown.
        List<LogEntidad> Lista = new ArrayList<>();

        Sente = "Select VA.FK_Cod_Asesor , Asesor.Nombre_Asesor, A.Cod_Avaluo , Entidad.Cod_Entidad, Entidad.Documento_Entidad,\n"
                + "Entidad.Nombre_Entidad, Entidad.FK_Cod_Calificacion , ifnull( Pactado_Asesor.Valor,'-1') Valor\n"
                + "from Valpac_Asesor VA\n"
                + "left join Avaluo A on A.Cod_Avaluo=VA.FK_Cod_Avaluo\n"
                + "left join Asesor on VA.FK_Cod_Asesor = Asesor.Cod_Asesor\n"
                + "left join Sucursal on Asesor.FK_Cod_Sucursal = Sucursal.Cod_Sucursal\n"
                + "left  join Entidad on Sucursal.FK_Cod_Entidad = Entidad.Cod_Entidad\n"
                + "left join Calificacion_Regimen CR on CR.Cod_Calificacion = Entidad.FK_Cod_Calificacion\n"
                + "left join Pactado_Asesor on Pactado_Asesor.FK_Cod_ValPacAsesor = VA.Cod_ValPacAsesor\n"
                + "WHERE  VA.Tipo_Asesor='T' and VA.FK_Cod_Avaluo = " + CodAva + " ";

        Dat = Cn.ConsulSQL(Sente);

        try {
            Dat = Cn.ConsulSQL(Sente);

            while (Dat.next()) {

                Enti = new LogEntidad();

                // getInt gives 0 when the left joins reach no entidad for this link.
                Enti.setCodEntidad(Dat.getInt("Cod_Entidad"));
                Enti.setDocumentoEntidad(Dat.getString("Documento_Entidad"));
                Enti.setNombreEntidad(Dat.getString("Nombre_Entidad"));
            
                // The asesor code goes into fk_EntidadAsesor, so callers read it with
                // getFk_EntidadAsesor on these results.
                Enti.setFk_EntidadAsesor(Dat.getString("FK_Cod_Asesor"));
                Enti.setNombreAsesor(Dat.getString("Nombre_Asesor"));

                Enti.setValor_tarifa(Dat.getString("Valor"));
                // Valor is stored a second time, read as an int, in CodSucursal; with no agreement
                // this is -1, from the ifnull above.
                Enti.setCodSucursal(Dat.getInt("Valor"));
                Lista.add(Enti);

            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }

        return Lista;
    }
    
}
