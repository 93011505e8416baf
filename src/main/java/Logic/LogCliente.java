/*
 * Holds client data in several separate groups of fields and runs the SQL that lists, reads,
 * inserts and updates clients through the static helpers of Conexion_2. Each query method writes
 * its statement into the shared Sente field, runs it and keeps the ResultSet in Tab. It then
 * either hands that ResultSet to the caller or walks it and wraps each row in a new LogCliente,
 * built by the constructor for the matching group: master Cliente, Temp, PreRadic, Radic or
 * Propietario. The two insert methods send this instance's own fields, so setters must run before
 * them. A later query on the same instance replaces both Sente and Tab.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LogCliente {
    /**
     * The no-argument constructor leaves every field at its Java default. The list methods that
     * use it fill only the few fields their query returns, and everything else stays null or 0.
     */
    public LogCliente() {}

    /**
     * Holds the SQL text of the most recent statement. Every query and write method overwrites it
     * before running, and ConsulCliPreRadica, ConsulTempCliePreRadica and ConsultaClienPerFact
     * reuse whatever it holds when no branch matches.
     */
    String Sente;
    /**
     * Holds the result of the most recent query. The methods that return a ResultSet give the
     * caller this same object, and the next query on this instance assigns a new one to the field.
     */
    ResultSet Tab = null;
    /**
     * A scratch reference that ConsultaClienPerFact and ConsultarPersona reuse for the row being
     * built. Each loop pass points it at a fresh object before adding it to the list, so after a
     * call it refers to the last row.
     */
    LogCliente Client = null;
    
    /**
     * The fields from CodCliente to CalificacionCliente describe one Cliente row. The FK_ ints
     * hold the codes that InsertarCliente sends, and the String partners hold the joined names
     * that the search queries fill.
     */
    private int CodCliente;
    private int FK_TipDocumento;
    private String TipDocumentoCliente;
    private String NumeroDoccliente;
    private String NombreCliente;
    private String MailCliente;
    private String DireccionCliente;
    private String TelefonoCliente;
    private int FK_CodDepto;
    private String DeptoCliente;
    private int FK_CodCiudad;
    private int FK_CodCalificacion;
    /**
     * ConsultaClienPerFact stores the joined department and city text (Ubic) here, not a city name
     * alone.
     */
    private String CiudadCliente;
    /**
     * Set only by the sixteen-argument constructor. InsertarCliente does not send it, because the
     * regime reaches the database through FK_CodCalificacion.
     */
    private int FK_CodRegimen;
    private String RegimenCliente;
    /**
     * The nine-argument master constructor stores its Regimen argument here, and
     * ConsultaClienPerFact stores the combined regime and calificacion text (Reg).
     */
    private String CalificacionCliente;
    /**
     * The Temp fields are filled by the constructor that consultaClientesTempor uses. Only
     * estado_clienteTemp is also written elsewhere.
     */
    private String cod_clienteTemp;
    private String num_clienteTemp;
    private String nombre_clienteTemp;
    private String telefono_clienteTemp;
    private boolean funcionario_cliTemp;
    private String tipo_clienteTemp;
    /**
     * consultaClientesTempor loads Estado_TempCli into this field. ConsultaClienPerFact reuses it
     * for ValorPactado read as an int, so it is -1 there when no agreed value exists.
     */
    private int estado_clienteTemp;
    /**
     * These two fields start as empty strings, while the other reference fields start null.
     * consultaClientesTempor overwrites both with No.
     */
    private String tipoTatifa_clieTemp="";
    private String ValorTatifa_clieTemp="";
    /**
     * The PreRadic fields are filled by the constructor that consultaClientesPreRadi uses.
     * fkCod_cliePreRadic keeps, as text, the Cliente code that the link row points at.
     */
    private String cod_cliePreRadic;
    private String num_cliePreRadic;
    private String nombre_cliePreRadic;
    private String telefono_cliePreRadic;
    private String tipo_cliePreRadic;
    private String fkCod_cliePreRadic;
    private String tipoTatifa_cliePreRadic;
    /**
     * ConsultaClienPerFact also writes ValorPactado here as text, so "-1" means no agreed value.
     */
    private String ValorTatifa_cliePreRadic;
    private boolean funcionario_cliPreRadic;
    /**
     * The Radic fields are filled by the eighteen-argument constructor in consultaClientesRadi.
     * ubicacion_clieRadic and regimen_clieRadic hold pre-joined display text rather than single
     * names.
     */
    private String cod_clieRadic;
    private int cod_TipDocumentoRadic;
    private String nombre_TipDocumentoRadic;
    private String num_clieRadic;
    private String nombre_clieRadic;
    private String telefono_clieRadic;
    private String mail_clieRadic;
    private String direccion_clieRadic;
    private int cod_depto_ClientRadic;
    private int cod_ciudad_ClientRadic;
    private String ubicacion_clieRadic;
    private int cod_regimen_ClientRadic;
    /**
     * This field receives the constructor argument named cod_tipoRegimenCli, which
     * consultaClientesRadi fills from FK_Cod_Calificacion.
     */
    private int cod_califica_ClientRadic;
    private String regimen_clieRadic;
    private String tipo_clieRadic;
    private String tipoTatifa_clieRadic;
    private String ValorTatifa_clieRadic;
    private boolean funcionario_cliRadic;
    /**
     * The three Propietario fields are filled by ConsultaPropietarios, and InsertPropietario reads
     * them when sending a new owner.
     */
    private int CodPropietario;
    private String NumDocPropietario;
    private String NombrePropietario;

    public int getCodCliente() {
        return CodCliente;
    }

    public void setCodCliente(int CodCliente) {
        this.CodCliente = CodCliente;
    }

    public int getFK_TipDocumento() {
        return FK_TipDocumento;
    }

    public void setFK_TipDocumento(int FK_TipDocumento) {
        this.FK_TipDocumento = FK_TipDocumento;
    }

    public String getTipDocumentoCliente() {
        return TipDocumentoCliente;
    }

    public void setTipDocumentoCliente(String TipDocumentoCliente) {
        this.TipDocumentoCliente = TipDocumentoCliente;
    }

    public String getNumeroDoccliente() {
        return NumeroDoccliente;
    }

    public void setNumeroDoccliente(String NumeroDoccliente) {
        this.NumeroDoccliente = NumeroDoccliente;
    }

    public String getNombreCliente() {
        return NombreCliente;
    }

    public void setNombreCliente(String NombreCliente) {
        this.NombreCliente = NombreCliente;
    }

    public String getMailCliente() {
        return MailCliente;
    }

    public void setMailCliente(String MailCliente) {
        this.MailCliente = MailCliente;
    }

    public String getDireccionCliente() {
        return DireccionCliente;
    }

    public void setDireccionCliente(String DireccionCliente) {
        this.DireccionCliente = DireccionCliente;
    }

    public String getTelefonoCliente() {
        return TelefonoCliente;
    }

    public void setTelefonoCliente(String TelefonoCliente) {
        this.TelefonoCliente = TelefonoCliente;
    }

    public int getFK_CodDepto() {
        return FK_CodDepto;
    }

    public void setFK_CodDepto(int FK_CodDepto) {
        this.FK_CodDepto = FK_CodDepto;
    }

    public String getDeptoCliente() {
        return DeptoCliente;
    }

    public void setDeptoCliente(String DeptoCliente) {
        this.DeptoCliente = DeptoCliente;
    }

    public int getFK_CodCiudad() {
        return FK_CodCiudad;
    }

    public void setFK_CodCiudad(int FK_CodCiudad) {
        this.FK_CodCiudad = FK_CodCiudad;
    }

    public int getFK_CodCalificacion() {
        return FK_CodCalificacion;
    }

    public void setFK_CodCalificacion(int FK_CodCalificacion) {
        this.FK_CodCalificacion = FK_CodCalificacion;
    }

    public String getCiudadCliente() {
        return CiudadCliente;
    }

    public void setCiudadCliente(String CiudadCliente) {
        this.CiudadCliente = CiudadCliente;
    }

    public int getFK_CodRegimen() {
        return FK_CodRegimen;
    }

    public void setFK_CodRegimen(int FK_CodRegimen) {
        this.FK_CodRegimen = FK_CodRegimen;
    }

    public String getRegimenCliente() {
        return RegimenCliente;
    }

    public void setRegimenCliente(String RegimenCliente) {
        this.RegimenCliente = RegimenCliente;
    }

    public String getCalificacionCliente() {
        return CalificacionCliente;
    }

    public void setCalificacionCliente(String CalificacionCliente) {
        this.CalificacionCliente = CalificacionCliente;
    }

    public String getCod_clienteTemp() {
        return cod_clienteTemp;
    }

    public void setCod_clienteTemp(String cod_clienteTemp) {
        this.cod_clienteTemp = cod_clienteTemp;
    }

    public String getNum_clienteTemp() {
        return num_clienteTemp;
    }

    public void setNum_clienteTemp(String num_clienteTemp) {
        this.num_clienteTemp = num_clienteTemp;
    }

    public String getNombre_clienteTemp() {
        return nombre_clienteTemp;
    }

    public void setNombre_clienteTemp(String nombre_clienteTemp) {
        this.nombre_clienteTemp = nombre_clienteTemp;
    }

    public String getTelefono_clienteTemp() {
        return telefono_clienteTemp;
    }

    public void setTelefono_clienteTemp(String telefono_clienteTemp) {
        this.telefono_clienteTemp = telefono_clienteTemp;
    }

    public boolean getFuncionario_cliTemp() {
        return funcionario_cliTemp;
    }

    public void setFuncionario_cliTemp(boolean funcionario_cliTemp) {
        this.funcionario_cliTemp = funcionario_cliTemp;
    }

     public String getTipo_clienteTemp() {
        return tipo_clienteTemp;
    }

    public void setTipo_clienteTemp(String tipo_clienteTemp) {
        this.tipo_clienteTemp = tipo_clienteTemp;
    }

    public int getEstado_clienteTemp() {
        return estado_clienteTemp;
    }

    public void setEstado_clienteTemp(int estado_clienteTemp) {
        this.estado_clienteTemp = estado_clienteTemp;
    }

    public String getTipoTatifa_clieTemp() {
        return tipoTatifa_clieTemp;
    }

    public void setTipoTatifa_clieTemp(String tipoTatifa_clieTemp) {
        this.tipoTatifa_clieTemp = tipoTatifa_clieTemp;
    }

    public String getValorTatifa_clieTemp() {
        return ValorTatifa_clieTemp;
    }

    public void setValorTatifa_clieTemp(String ValorTatifa_clieTemp) {
        this.ValorTatifa_clieTemp = ValorTatifa_clieTemp;
    }

    public String getCod_cliePreRadic() {
        return cod_cliePreRadic;
    }

    public void setCod_cliePreRadic(String cod_cliePreRadic) {
        this.cod_cliePreRadic = cod_cliePreRadic;
    }

    public String getNum_cliePreRadic() {
        return num_cliePreRadic;
    }

    public void setNum_cliePreRadic(String num_cliePreRadic) {
        this.num_cliePreRadic = num_cliePreRadic;
    }

    public String getNombre_cliePreRadic() {
        return nombre_cliePreRadic;
    }

    public void setNombre_cliePreRadic(String nombre_cliePreRadic) {
        this.nombre_cliePreRadic = nombre_cliePreRadic;
    }

    public String getTelefono_cliePreRadic() {
        return telefono_cliePreRadic;
    }

    public void setTelefono_cliePreRadic(String telefono_cliePreRadic) {
        this.telefono_cliePreRadic = telefono_cliePreRadic;
    }

    public String getTipo_cliePreRadic() {
        return tipo_cliePreRadic;
    }

    public void setTipo_cliePreRadic(String tipo_cliePreRadic) {
        this.tipo_cliePreRadic = tipo_cliePreRadic;
    }

    public String getFkCod_cliePreRadic() {
        return fkCod_cliePreRadic;
    }

    public void setFkCod_cliePreRadic(String fkCod_cliePreRadic) {
        this.fkCod_cliePreRadic = fkCod_cliePreRadic;
    }

    public String getTipoTatifa_cliePreRadic() {
        return tipoTatifa_cliePreRadic;
    }

    public void setTipoTatifa_cliePreRadic(String tipoTatifa_cliePreRadic) {
        this.tipoTatifa_cliePreRadic = tipoTatifa_cliePreRadic;
    }

    public String getValorTatifa_cliePreRadic() {
        return ValorTatifa_cliePreRadic;
    }

    public void setValorTatifa_cliePreRadic(String ValorTatifa_cliePreRadic) {
        this.ValorTatifa_cliePreRadic = ValorTatifa_cliePreRadic;
    }

    public boolean isFuncionario_cliPreRadic() {
        return funcionario_cliPreRadic;
    }

    public void setFuncionario_cliPreRadic(boolean funcionario_cliPreRadic) {
        this.funcionario_cliPreRadic = funcionario_cliPreRadic;
    }

    public String getCod_clieRadic() {
        return cod_clieRadic;
    }

    public void setCod_clieRadic(String cod_clieRadic) {
        this.cod_clieRadic = cod_clieRadic;
    }

    public String getNum_clieRadic() {
        return num_clieRadic;
    }

    public void setNum_clieRadic(String num_clieRadic) {
        this.num_clieRadic = num_clieRadic;
    }
    
    public int getCod_TipDocumentoRadic() {
        return cod_TipDocumentoRadic;
    }

    public void setCod_TipDocumentoRadic(int cod_TipDocumentoRadic) {
        this.cod_TipDocumentoRadic = cod_TipDocumentoRadic;
    }

    public String getNombre_TipDocumentoRadic() {
        return nombre_TipDocumentoRadic;
    }

    public void setNombre_TipDocumentoRadic(String nombre_TipDocumentoRadic) {
        this.nombre_TipDocumentoRadic = nombre_TipDocumentoRadic;
    }

    public String getNombre_clieRadic() {
        return nombre_clieRadic;
    }

    public void setNombre_clieRadic(String nombre_clieRadic) {
        this.nombre_clieRadic = nombre_clieRadic;
    }

    public String getTelefono_clieRadic() {
        return telefono_clieRadic;
    }

    public void setTelefono_clieRadic(String telefono_clieRadic) {
        this.telefono_clieRadic = telefono_clieRadic;
    }

    public String getMail_clieRadic() {
        return mail_clieRadic;
    }

    public void setMail_clieRadic(String mail_clieRadic) {
        this.mail_clieRadic = mail_clieRadic;
    }

    public String getDireccion_clieRadic() {
        return direccion_clieRadic;
    }

    public void setDireccion_clieRadic(String direccion_clieRadic) {
        this.direccion_clieRadic = direccion_clieRadic;
    }

    public int getCod_depto_ClientRadic() {
        return cod_depto_ClientRadic;
    }

    public void setCod_depto_ClientRadic(int cod_depto_ClientRadic) {
        this.cod_depto_ClientRadic = cod_depto_ClientRadic;
    }

    public int getCod_ciudad_ClientRadic() {
        return cod_ciudad_ClientRadic;
    }

    public void setCod_ciudad_ClientRadic(int cod_ciudad_ClientRadic) {
        this.cod_ciudad_ClientRadic = cod_ciudad_ClientRadic;
    }

    public String getUbicacion_clieRadic() {
        return ubicacion_clieRadic;
    }

    public void setUbicacion_clieRadic(String ubicacion_clieRadic) {
        this.ubicacion_clieRadic = ubicacion_clieRadic;
    }

    public int getCod_regimen_ClientRadic() {
        return cod_regimen_ClientRadic;
    }

    public void setCod_regimen_ClientRadic(int cod_regimen_ClientRadic) {
        this.cod_regimen_ClientRadic = cod_regimen_ClientRadic;
    }

     public int getCod_califica_ClientRadic() {
        return cod_califica_ClientRadic;
    }

    public void setCod_califica_ClientRadic(int cod_califica_ClientRadic) {
        this.cod_califica_ClientRadic = cod_califica_ClientRadic;
    }

    public String getRegimen_clieRadic() {
        return regimen_clieRadic;
    }

    public void setRegimen_clieRadic(String regimen_clieRadic) {
        this.regimen_clieRadic = regimen_clieRadic;
    }

    public String getTipo_clieRadic() {
        return tipo_clieRadic;
    }

    public void setTipo_clieRadic(String tipo_clieRadic) {
        this.tipo_clieRadic = tipo_clieRadic;
    }

    public String getTipoTatifa_clieRadic() {
        return tipoTatifa_clieRadic;
    }

    public void setTipoTatifa_clieRadic(String tipoTatifa_clieRadic) {
        this.tipoTatifa_clieRadic = tipoTatifa_clieRadic;
    }

    public String getValorTatifa_clieRadic() {
        return ValorTatifa_clieRadic;
    }

    public void setValorTatifa_clieRadic(String ValorTatifa_clieRadic) {
        this.ValorTatifa_clieRadic = ValorTatifa_clieRadic;
    }

    public boolean isFuncionario_cliRadic() {
        return funcionario_cliRadic;
    }

    public void setFuncionario_cliRadic(boolean funcionario_cliRadic) {
        this.funcionario_cliRadic = funcionario_cliRadic;
    }

    public int getCodPropietario() {
        return CodPropietario;
    }

    public void setCodPropietario(int CodPropietario) {
        this.CodPropietario = CodPropietario;
    }

    public String getNumDocPropietario() {
        return NumDocPropietario;
    }

    public void setNumDocPropietario(String NumDocPropietario) {
        this.NumDocPropietario = NumDocPropietario;
    }

    public String getNombrePropietario() {
        return NombrePropietario;
    }

    public void setNombrePropietario(String NombrePropietario) {
        this.NombrePropietario = NombrePropietario;
    }
    
    /**
     * Fills every master field, both codes and names. getConsultarAllClientes passes a fully
     * joined row, and ConsulCliRadica passes 0 and empty strings for the columns it does not read.
     * Note the argument order: the document-type code and name come right after the document
     * number, before the client name.
     */
    public LogCliente(int CodCli,String DocCli,int CodTipDocumen,String NombreTipDocumen,String NomCli,String MailCli,String DirCli,
                String TelCli,int codDeptoCli,String nombreDeptoCli,int codCiudadCli,String nombreCiudad,int codRegimenCli,
                String NombreRegimen,int codCalifCli ,String NombreCalific) {
        this.CodCliente = CodCli;
        this.NumeroDoccliente = DocCli;
        this.NombreCliente = NomCli;
        this.MailCliente = MailCli;
        this.DireccionCliente = DirCli;
        this.TelefonoCliente = TelCli;
        this.FK_TipDocumento = CodTipDocumen;
        this.TipDocumentoCliente = NombreTipDocumen;
        this.FK_CodDepto = codDeptoCli;
        this.DeptoCliente = nombreDeptoCli;
        this.FK_CodCiudad = codCiudadCli;
        this.CiudadCliente= nombreCiudad;
        this.FK_CodRegimen = codRegimenCli;
        this.RegimenCliente= NombreRegimen;
        this.FK_CodCalificacion = codCalifCli;
        this.CalificacionCliente = NombreCalific;
        
    }
    
    /**
     * Fills only the text fields and leaves every FK_ code at 0. The Regimen argument lands in
     * CalificacionCliente, while RegimenCliente and DeptoCliente stay null.
     */
    public LogCliente(int CodCli, String DocCli,String TipDocumen, String NomCli, String MailCli, 
            String DirCli, String TelCli,String Ciudad,String Regimen) {
        this.CodCliente = CodCli;
        this.NumeroDoccliente = DocCli;
        this.NombreCliente = NomCli;
        this.MailCliente = MailCli;
        this.DireccionCliente = DirCli;
        this.TelefonoCliente = TelCli;
        this.CiudadCliente = Ciudad;
        this.TipDocumentoCliente = TipDocumen;
        this.CalificacionCliente = Regimen;
    }

    /**
     * Java tells the three nine-argument constructors apart by parameter types. This one has a
     * boolean fifth and an int seventh, and each argument maps to the Temp field of the same
     * position.
     */
    public LogCliente(String cod_cliTempo,String num_clienteTempo,String nombre_clienteTempo, String telef_cliTemp, boolean funcionario_clieTempo,
                String tipo_clienteTempo,int estado_clienteTem, String TipoTarifa,String ValorTarifa) 
    {
        this.cod_clienteTemp = cod_cliTempo;
        this.num_clienteTemp = num_clienteTempo;
        this.nombre_clienteTemp = nombre_clienteTempo;
        this.telefono_clienteTemp = telef_cliTemp;
        this.funcionario_cliTemp = funcionario_clieTempo;
        this.tipo_clienteTemp = tipo_clienteTempo;
        this.estado_clienteTemp = estado_clienteTem;
        this.tipoTatifa_clieTemp = TipoTarifa;
        this.ValorTatifa_clieTemp = ValorTarifa;
    }
    
    /**
     * The twelfth argument is the regime code and the thirteenth, despite its name, is the
     * calificacion code. Swapping them would silently store each code in the other field, since
     * both are ints.
     */
    public LogCliente(String cod_cliRadic,int cod_tipDocumen,String nombre_tipDocum, String num_cliRadic, String nombre_cliRadic, String telefono_cliRadic, String mail_cliRadic,
                String direccion_cliRadic,int cod_deptoCli,int cod_ciudadCli, String ubicacion_cliRadic, int cod_regimenCli,int cod_tipoRegimenCli,String regimen_cliRadic,
                String tipo_cliRadic, String tipo_tarifa,String valor_tarifa,
                boolean funcionario_cliRadica) 
    {
        this.cod_clieRadic = cod_cliRadic;
        this.cod_TipDocumentoRadic = cod_tipDocumen;
        this.nombre_TipDocumentoRadic = nombre_tipDocum;
        this.num_clieRadic = num_cliRadic;
        this.nombre_clieRadic = nombre_cliRadic;
        this.telefono_clieRadic = telefono_cliRadic;
        this.mail_clieRadic = mail_cliRadic;
        this.direccion_clieRadic = direccion_cliRadic;
        this.cod_depto_ClientRadic = cod_deptoCli;
        this.cod_ciudad_ClientRadic = cod_ciudadCli;
        this.ubicacion_clieRadic=ubicacion_cliRadic;
        this.cod_regimen_ClientRadic= cod_regimenCli;
        this.cod_califica_ClientRadic = cod_tipoRegimenCli;
        this.regimen_clieRadic = regimen_cliRadic;
        this.tipo_clieRadic = tipo_cliRadic;
        this.tipoTatifa_clieRadic= tipo_tarifa;
        this.ValorTatifa_clieRadic = valor_tarifa;
        this.funcionario_cliRadic = funcionario_cliRadica;
    }
    
    /**
     * This constructor differs from the Temp one by taking the boolean last. The sixth argument is
     * the Cliente code that the link row refers to.
     */
    public LogCliente(String cod_cliPreRad, String num_cliPreRad, String nombre_cliPreRad,String telefono_cliePreRadic,
                String tipo_cliPreRad, String fkCod_cliPreRad,String tipo_tarifa,String valor_tarifa,
                boolean funcionario_cliPreRadi) 
    {
        this.cod_cliePreRadic = cod_cliPreRad;
        this.num_cliePreRadic = num_cliPreRad;
        this.nombre_cliePreRadic = nombre_cliPreRad;
        this.telefono_cliePreRadic = telefono_cliePreRadic;
        this.tipo_cliePreRadic = tipo_cliPreRad;
        this.fkCod_cliePreRadic = fkCod_cliPreRad;
        this.tipoTatifa_cliePreRadic= tipo_tarifa;
        this.ValorTatifa_cliePreRadic = valor_tarifa;
        this.funcionario_cliPreRadic= funcionario_cliPreRadi;
    }

    
      /**
       * Binds ten values to the placeholders in this order: tipo, document number, name, mail,
       * address, phone, city code, document-type code, calificacion code and the session employee
       * code. The department and regime codes are not sent. tipo passes through unchanged as the
       * procedure's first argument.
       */
      public void InsertarCliente(int tipo,int cod_sessionEmpleado){
        Sente = "call SP_Cliente(?,?,?,?,?,?,?,?,?,?)";
        Conexion_2.EjecSQL(Sente, tipo,NumeroDoccliente,NombreCliente,MailCliente,
                DireccionCliente,TelefonoCliente,FK_CodCiudad,FK_TipDocumento,FK_CodCalificacion,cod_sessionEmpleado);
    }
    /**
     * Uses the same procedure with the first argument fixed at 3, mail, address and phone as empty
     * strings, and the three codes as 0. Only the owner document, owner name and CodEmp are bound,
     * so set NumDocPropietario and NombrePropietario first, because both start null.
     */
    public void InsertPropietario(int CodEmp){
        Sente = "call SP_Cliente(3,?,?,'','','',0,0,0,?)";
        Conexion_2.EjecSQL(Sente, NumDocPropietario, NombrePropietario, CodEmp);
    }
    /**
     * tipo 1 keeps a client when any one condition matches (name, exact document or phone); any
     * other tipo requires all three. Name and phone are wrapped in % and match anywhere, while the
     * document must be equal. For example, with tipo 2, nombre "ana", num_docu "900" and telefono
     * "", a row matches only if its name contains ana, its document equals 900 and its phone is
     * not null.
     */
    public ArrayList getConsultarAllClientes(String num_docu, String nombre, String telefono,int tipo)
    {
        ArrayList<LogCliente> CargaClientes = new ArrayList<>();
        int setCodCliente, setCodTipDocumentoCliente, setcodCiudadCliente,setCodRegimen, setCodCalificacion,setCodDepto;
        String setNumeroDoccliente,setNombreCliente, setMailCliente, setDireccionCliente, setTelefonoCliente, setNombreCiudadCliente, setNombreTipDocumentoCliente,setNombreCalificacionCliente,setNombreDepto,setNombreRegimen;
        try
        {
            if(tipo == 1){
                Sente = "Select Cl.*,T.Nombre_Documento,Cl.Nombre_Cliente,D.Cod_Departamento,D.Nombre_Departamento,C.Nombre_Ciudad,REG.Cod_Regimen,REG.Nombre_Regimen,R.Nombre_Calificacion from Cliente Cl \n"
                        + "left join Ciudad C on Cl.FK_Cod_Ciudad=C.Cod_Ciudad\n"
                        + "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento\n"
                        + "left join Tipo_Documento T on Cl.FK_TipDocumento=T.Cod_TipDocumento \n"
                        + "left join Calificacion_Regimen R on Cl.FK_Cod_Calificacion=R.Cod_Calificacion\n"
                        + "left join Regimen REG on REG.Cod_Regimen =R.FK_Cod_Regimen\n"
                        + " where Nombre_Cliente like ? or Numero_DocCliente = ? or telefono_cliente like ?";
            }else{
                Sente = "Select Cl.*,T.Nombre_Documento,Cl.Nombre_Cliente,D.Cod_Departamento,D.Nombre_Departamento,C.Nombre_Ciudad,REG.Cod_Regimen,REG.Nombre_Regimen,R.Nombre_Calificacion from Cliente Cl \n"
                        + "left join Ciudad C on Cl.FK_Cod_Ciudad=C.Cod_Ciudad\n"
                        + "left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento\n"
                        + "left join Tipo_Documento T on Cl.FK_TipDocumento=T.Cod_TipDocumento \n"
                        + "left join Calificacion_Regimen R on Cl.FK_Cod_Calificacion=R.Cod_Calificacion\n"
                        + "left join Regimen REG on REG.Cod_Regimen =R.FK_Cod_Regimen\n"
                        + " where Nombre_Cliente like ? and Numero_DocCliente = ? and telefono_cliente like ?";
            }
            
            // The three values bind in placeholder order: name pattern, document, phone pattern.
            // Both query forms put the conditions in that same order, so one call serves either
            // branch.
            Tab = Conexion_2.ConsulSQL(Sente, "%" + nombre + "%", num_docu, "%" + telefono + "%");
            while (Tab.next())
            {
                // Because every join is a left join, a client without a city, document type or
                // calificacion still appears. For the missing joined columns, getInt returns 0 and
                // getString returns null.
                setCodCliente = Tab.getInt("Cod_Cliente");
                setNumeroDoccliente = Tab.getString("Numero_DocCliente");
                setCodTipDocumentoCliente = Tab.getInt("Fk_TipDocumento");
                setNombreTipDocumentoCliente = Tab.getString("Nombre_Documento");
                setNombreCliente = Tab.getString("Nombre_Cliente");
                setMailCliente = Tab.getString("Mail_Cliente");
                setDireccionCliente = Tab.getString("Direccion_Cliente");
                setTelefonoCliente = Tab.getString("Telefono_Cliente");
                // The department code comes through the city join, so it reads 0 whenever the
                // client has no city, even if other joins matched.
                setCodDepto = Tab.getInt("Cod_Departamento");
                setNombreDepto = Tab.getString("Nombre_Departamento");
                setcodCiudadCliente = Tab.getInt("Fk_Cod_Ciudad");
                setNombreCiudadCliente = Tab.getString("Nombre_Ciudad");
                setCodRegimen = Tab.getInt("Cod_Regimen");
                setNombreRegimen = Tab.getString("Nombre_Regimen");
                setCodCalificacion = Tab.getInt("Fk_Cod_Calificacion");
                setNombreCalificacionCliente = Tab.getString("Nombre_Calificacion");
                
                CargaClientes.add(new LogCliente(setCodCliente, setNumeroDoccliente,setCodTipDocumentoCliente,setNombreTipDocumentoCliente,
                        setNombreCliente, setMailCliente, setDireccionCliente, setTelefonoCliente,setCodDepto,setNombreDepto,
                        setcodCiudadCliente, setNombreCiudadCliente,setCodRegimen,setNombreRegimen,setCodCalificacion, setNombreCalificacionCliente));
            }
        } catch (SQLException err)
        {
          // On an SQL error the method prints the class and message, then returns the rows read so
          // far, which may be none.
          System.err.println(" CLASE : "+this.getClass());
          System.err.println(" ERROR : "+err.getMessage());
        }
        return CargaClientes;
    }
    
    
    /**
     * Returns the open ResultSet for one document number instead of a list. Department and city
     * are combined into a single Ubicacion column, and the caller moves the cursor and reads the
     * columns itself.
     */
    public ResultSet getConsultarAllClientesMostrarinfo(String num_docu){
        Sente = "Select Cl.*,T.Nombre_Documento,Cl.Nombre_Cliente,"
                + "concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad) as Ubicacion,R.Nombre_Calificacion from Cliente Cl "
                + " left join Ciudad C on Cl.FK_Cod_Ciudad=C.Cod_Ciudad"
                + " left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento"
                + " left join Tipo_Documento T on Cl.FK_TipDocumento=T.Cod_TipDocumento "
                + " left join Calificacion_Regimen R on Cl.FK_Cod_Calificacion=R.Cod_Calificacion"
                + " where Numero_DocCliente = ?" ;
                Tab = Conexion_2.ConsulSQL(Sente, num_docu);
        return Tab;
    }

    /**
     * Lists the Temp_Cliente rows that belong to one PreRadica, each wrapped by the Temp
     * constructor. The tarifa type and value are always No for these rows.
     */
    public List<LogCliente> consultaClientesTempor(int CodPreRadic){
        List<LogCliente> CargaClientesTempo = new ArrayList<>();
        String cod_clienteTem,num_clienteTem,nombre_clienteTem,telefo_clienteTemp,tipo_clienteTem,tipo_tarifa,valor_tarifa;
        int estado_clienteTem;
        String tipoCli;
        boolean  funcionario_clieTemp; 
                try
                {
                    Sente = "Select TC.* from Temp_Cliente TC\n"
                            + " where FK_Cod_PreRadica= "+CodPreRadic;

                    Tab = Conexion_2.ConsulSQL(Sente);
                    while (Tab.next())
                    {
                        cod_clienteTem = Tab.getString("Cod_TempCliPreRad");
                        num_clienteTem= Tab.getString("Numero_DocCliente");
                        nombre_clienteTem= Tab.getString("Nombre_cliente");
                        telefo_clienteTemp= Tab.getString("Telefono_cliente");
                        funcionario_clieTemp= Tab.getBoolean("Funcionario");
                        // The label starts empty, so a Tipo_cliente other than S or T leaves the
                        // type blank in the list.
                        tipo_clienteTem= "";
                        tipo_tarifa= "No";
                        valor_tarifa= "No";
                        estado_clienteTem = Tab.getInt("Estado_TempCli");
                        tipoCli = Tab.getString("Tipo_cliente");
                        // S becomes Solicitante and T becomes Persona a facturar; the code letter
                        // itself is not kept on the object.
                        switch(tipoCli){
                            case "S": tipo_clienteTem= "Solicitante";
                                        break;
                            case "T":   tipo_clienteTem= "Persona a facturar";
                                        break;
                        }
                        
                        CargaClientesTempo.add(new LogCliente(cod_clienteTem,num_clienteTem,nombre_clienteTem,telefo_clienteTemp,funcionario_clieTemp,tipo_clienteTem,estado_clienteTem,tipo_tarifa,valor_tarifa));

                    }
                } catch (SQLException err)
                {
                  System.err.println(" CLASE : "+this.getClass());
                  System.err.println(" ERROR : "+err.getMessage());
                }
                return CargaClientesTempo;
    }
    
    /**
     * Joins each Cliente_Preradica link of the PreRadica to its Cliente row. Document, name and
     * phone come from the joined columns, while Cod_CliPreRad and Fk_Cod_Cliente come from the
     * link. With a left join, a link whose client row is missing still appears with null document,
     * name and phone.
     */
    public List<LogCliente> consultaClientesPreRadi(int CodPreRadic){
        List<LogCliente> CargaClientesPreRadic = new ArrayList<>();
        String cod_clientePreRad,num_clientePreRad,nombre_clientePreRad,telefono_clientePreRad,tipo_clientePreRad,cod_cliente,tipo_tarifa,valor_tarifa;
        String tipoCli;
        boolean  funcionario_clientePreRad;
                try
                {
                   Sente = "select C.*,CP.* from Cliente_Preradica CP\n" +
                                    " left join Cliente C on C.Cod_Cliente = CP.FK_Cod_Cliente\n" +
                                    "where CP.FK_Cod_PreRadica= "+CodPreRadic;
                    
                    Tab = Conexion_2.ConsulSQL(Sente);
                    while (Tab.next())
                    {
                        cod_clientePreRad = Tab.getString("Cod_CliPreRad");
                        cod_cliente= Tab.getString("Fk_Cod_Cliente");
                        num_clientePreRad = Tab.getString("Numero_DocCliente");
                        nombre_clientePreRad = Tab.getString("Nombre_cliente");
                        telefono_clientePreRad = Tab.getString("Telefono_cliente");
                        tipo_clientePreRad  = "";
                        
                        funcionario_clientePreRad= Tab.getBoolean("Funcionario");
                        // The tarifa fields stay empty strings here, unlike the No placed in the
                        // Temp list, so callers can tell the two lists apart by these values.
                        tipo_tarifa= "";
                        valor_tarifa= "";
                        tipoCli = Tab.getString("Tipo_cliente");
                        switch(tipoCli){
                            case "S": tipo_clientePreRad= "Solicitante";
                                        break;
                            case "T":   tipo_clientePreRad= "Persona a facturar";
                                        break;
                        }
                        CargaClientesPreRadic.add(new LogCliente(cod_clientePreRad,num_clientePreRad,nombre_clientePreRad,telefono_clientePreRad,tipo_clientePreRad,cod_cliente,tipo_tarifa,valor_tarifa,funcionario_clientePreRad));
                       
                    }
                } catch (SQLException err)
                {
                  System.err.println(" CLASE : "+this.getClass());
                  System.err.println(" ERROR : "+err.getMessage());
                }
                return CargaClientesPreRadic;
    }
    
    /**
     * Lists every client tied to one Avaluo through ValpacCliente, joining location, document
     * type, regime and the Pactado_Cliente agreement. The condition on A.Cod_Avaluo discards rows
     * where the Avaluo join found nothing, so that left join acts like an inner one.
     */
    public List<LogCliente> consultaClientesRadi(int CodAvaluo){
        List<LogCliente> CargaClientesRadic = new ArrayList<>();
        String cod_clienteRadic,TipoDoc_clienteRadic,num_clienteRadic,nombre_clienteRadic,telefono_clienteRadic,
                correo_clienteRadic, direccion_clienteRadic,ubicacion_clienteRadic,regimen_clienteRadic,tipo_clienteRadic,tipo_tarifa,valor_tarifa;
        String tipoCli;
        int cod_depto, cod_ciudad,cod_califica,cod_regimen,cod_tipDocum;
        boolean  funcionario_clienteRadic;
                try
                {
                   Sente = "select C.*,ifnull(concat(C.Numero_DocCliente,' - ',C.Nombre_Cliente),'Ninguno') as Cliente,\n" +
                            "D.Cod_Departamento,concat(D.Nombre_Departamento,' - ',CIU.Nombre_Ciudad) as Ubicacion,\n" +
                            "T.Nombre_Documento,\n" +
                            " REG.Cod_Regimen,\n" +
                            "ifnull(concat(REG.Nombre_Regimen,' - ',R.Nombre_Calificacion),'Ninguno') Regimen ,\n" +
                            " VPC.*,PAC_C.* From ValpacCliente VPC\n" +
                            "left join Cliente C on C.Cod_Cliente = VPC.FK_Cod_Cliente\n" +
                            "left join Avaluo A on A.Cod_Avaluo = VPC.FK_Cod_Avaluo\n" +
                            "left join Ciudad CIU on C.FK_Cod_Ciudad=CIU.Cod_Ciudad\n" +
                            "left join Departamento D on CIU.FK_Cod_Departamento=D.Cod_Departamento\n" +
                            "left join Tipo_Documento T on C.FK_TipDocumento=T.Cod_TipDocumento \n" +
                            "left join Calificacion_Regimen R on C.FK_Cod_Calificacion=R.Cod_Calificacion\n" +
                            "left join Regimen REG on R.FK_Cod_Regimen =REG.Cod_Regimen\n" +
                            "left join Pactado_Cliente PAC_C on PAC_C.FK_Cod_ValPacCliente = VPC.Cod_ValPacCliente\n" +
                            "where A.Cod_Avaluo = "+CodAvaluo;
                    
                    Tab = Conexion_2.ConsulSQL(Sente);
                    while (Tab.next())
                    {
                        cod_clienteRadic = Tab.getString("Cod_Cliente");
                        // Integer columns from joins that matched nothing read as 0 through
                        // getInt, so 0 stands for no document type, department, city, regime or
                        // calificacion.
                        cod_tipDocum = Tab.getInt("FK_TipDocumento");
                        TipoDoc_clienteRadic = Tab.getString("Nombre_Documento");
                        num_clienteRadic = Tab.getString("Numero_DocCliente");
                        nombre_clienteRadic = Tab.getString("Nombre_Cliente");
                        telefono_clienteRadic = Tab.getString("Telefono_Cliente");
                        correo_clienteRadic = Tab.getString("Mail_Cliente");
                        direccion_clienteRadic = Tab.getString("Direccion_Cliente");
                        cod_depto = Tab.getInt("Cod_Departamento");
                        cod_ciudad = Tab.getInt("FK_Cod_Ciudad");
                        ubicacion_clienteRadic= Tab.getString("Ubicacion");
                        cod_regimen= Tab.getInt("Cod_Regimen");
                        cod_califica= Tab.getInt("FK_Cod_Calificacion");
                        regimen_clienteRadic= Tab.getString("Regimen");
                        tipo_clienteRadic  = "";
                        funcionario_clienteRadic= Tab.getBoolean("Funcionario_Cliente");
                        tipo_tarifa= "";
                        valor_tarifa= "";
                        tipoCli = Tab.getString("Tipo_Cliente");
                        // Only T rows look at the agreement. TipoTarifa V becomes Valor, P becomes
                        // Porcentaje, and Valor is copied as text. S rows, and T rows without an
                        // agreement, keep empty tarifa strings. For example, a T row with
                        // TipoTarifa P and Valor 15 yields Porcentaje and the text of 15.
                        switch(tipoCli){
                            case "S": tipo_clienteRadic= "Solicitante";
                                        break;
                            case "T":   tipo_clienteRadic= "Persona a facturar";
                                        // This null check is needed because switching on a null
                                        // String throws NullPointerException. A T client with no
                                        // Pactado_Cliente row gets a null TipoTarifa from the left
                                        // join.
                                        if(Tab.getString("TipoTarifa") != null){
                                           switch(Tab.getString("TipoTarifa")){
                                                case "V": tipo_tarifa= "Valor";
                                                                break;
                                                case "P":   tipo_tarifa= "Porcentaje";
                                                                break;
                                            } 
                                        }
                                        
                                        if(Tab.getString("Valor") != null){
                                            valor_tarifa= Tab.getString("Valor");
                                        }
                                        break;
                        }
                        
                        // If several Pactado_Cliente rows join to one ValpacCliente row, the
                        // client appears once per joined row, since nothing groups the result.
                        CargaClientesRadic.add(new LogCliente(cod_clienteRadic,cod_tipDocum,TipoDoc_clienteRadic,num_clienteRadic,nombre_clienteRadic,telefono_clienteRadic,correo_clienteRadic,direccion_clienteRadic,cod_depto,cod_ciudad,ubicacion_clienteRadic,cod_regimen,cod_califica,regimen_clienteRadic,tipo_clienteRadic,tipo_tarifa,valor_tarifa,funcionario_clienteRadic));
                    }
                } catch (SQLException err)
                {
                  System.err.println(" CLASE : "+this.getClass());
                  System.err.println(" ERROR : "+err.getMessage());
                }
                return CargaClientesRadic;
        
        
        
    }
    
    
    
    /**
     * Returns an untyped list of LogCliente that holds only code and name, for the T clients of
     * one Avaluo whose regime name equals one of the three spellings listed. Inner joins drop any
     * client lacking a ValpacCliente link, calificacion or regime.
     */
    public ArrayList getClienteFacturRadica(int CodAva)
    {
        LogCliente Cli=null;
        ArrayList CargaCliFact = new ArrayList<>();
        try
        {
        // The name is aliased NombreCliente, and the loop reads it by that alias rather than by
        // Nombre_Cliente.
        Sente="Select C.Cod_Cliente,C.Nombre_Cliente as NombreCliente from Cliente C\n" +
                "inner join ValpacCliente VC on VC.FK_Cod_Cliente=C.Cod_Cliente \n" +
                "inner join Avaluo A on A.Cod_Avaluo=VC.FK_Cod_Avaluo\n" +
                "inner join Calificacion_Regimen CR on CR.Cod_Calificacion = C.FK_Cod_Calificacion\n" +
                "inner join Regimen R on R.Cod_Regimen= CR.FK_Cod_Regimen \n"
                + "where VC.Tipo_Cliente='T' and A.Cod_Avaluo="+CodAva+" and (R.Nombre_Regimen = 'Persona Juridica' or R.Nombre_Regimen = 'Persona juridica' or R.Nombre_Regimen = 'persona juridica')";

        Tab = Conexion_2.ConsulSQL(Sente);
        
        while (Tab.next())
        {
            Cli=new LogCliente();
            Cli.setCodCliente(Tab.getInt("Cod_Cliente")); 
            Cli.setNombreCliente(Tab.getString("NombreCliente"));
            CargaCliFact.add(Cli);
        }
        } catch (NumberFormatException | SQLException err)
        {
          // The message names this method, so its errors can be told apart from the other list
          // methods, which print only the class.
          System.err.println(" CLASE : "+this.getClass()+".getClienteFacturRadica()");
          System.err.println(" ERROR : "+err.getMessage());
        }
        return CargaCliFact;
    }

    /**
     * Returns the open ResultSet for one document number with department and city names joined.
     * Unlike getConsultarAllClientesMostrarinfo, it adds no document-type or calificacion names
     * and keeps the two location names as separate columns.
     */
    public ResultSet ConsulCodCli(String CodDocCli)
    {
        Sente = "Select Cli.*, D.Nombre_Departamento,C.Nombre_Ciudad from Cliente Cli\n" +
                "left join Ciudad C on C.Cod_Ciudad = Cli.FK_Cod_Ciudad\n" +
                "left join Departamento D on D.Cod_Departamento = C.FK_Cod_Departamento \n" +
                " where Numero_DocCliente=?";
        Tab = Conexion_2.ConsulSQL(Sente, CodDocCli);
        return Tab;
    }
    
    /**
     * Reads the single column named by Campo for the client with code CodCli. It returns an empty
     * string when no client matches, and null when the column holds SQL NULL. Campo is both
     * written into the statement and used as the label to read back, so it must be a plain column
     * name. Unlike the list methods, SQLException reaches the caller here.
     */
    public String ConsulCliente(int CodCli, String Campo) throws SQLException 
    {
        String Valor="";
        Sente = "Select "+Campo+" from Cliente where Cod_Cliente='"+CodCli+"'";
        Tab = Conexion_2.ConsulSQL(Sente);
        if (Tab.next())
        {
            Valor = Tab.getString(Campo);
        }
        return Valor;
    }
    
    
    /**
     * Op 1 lists every Cliente_PreRadica link of the PreRadica with the client's document, name,
     * phone and address. Op 2 keeps only T links with no Pactado_PreRadCliente row, using a left
     * outer join filtered to is null. With any other Op, Sente keeps the previous statement, so
     * callers pass only 1 or 2.
     */
    public ResultSet ConsulCliPreRadica(int Op, int CodPR)
    {
        if(Op==1)
        {
            Sente = "Select CP.*,C.Numero_DocCliente,C.Nombre_Cliente,C.Telefono_Cliente,C.Direccion_Cliente"
                + " from Cliente_PreRadica CP inner join Cliente C on CP.FK_Cod_Cliente=C.Cod_Cliente"
                + " where CP.FK_Cod_PreRadica="+CodPR+"";
        }
        else if(Op==2)
        {
            Sente = "Select V.*,CP.*,C.Numero_DocCliente,C.Nombre_Cliente,C.Telefono_Cliente,C.Direccion_Cliente"
                + " from Cliente_PreRadica CP inner join Cliente C on CP.FK_Cod_Cliente=C.Cod_Cliente "
                + " left outer join Pactado_PreRadCliente V on V.FK_Cod_CliPreRad=CP.Cod_CliPreRad"
                + " where CP.Tipo_Cliente='T' and CP.FK_Cod_PreRadica="+CodPR+" and V.FK_Cod_CliPreRad is null";
        }
        Tab = Conexion_2.ConsulSQL(Sente);
        return Tab;
    }
    
    /**
     * Op 1 returns every Temp_Cliente row of the PreRadica. Op 2 keeps only T rows that have no
     * Pactado_PreRadTempCliente row, found through the left outer join and is null test. Any other
     * Op reruns whatever Sente already held.
     */
    public ResultSet ConsulTempCliePreRadica(int Op, int CodPR)
    {
        if(Op==1)
        {
            Sente = "Select * from Temp_Cliente where "
                + " FK_Cod_PreRadica= "+CodPR+" ";
        }
        else if(Op==2)
        {
            Sente = "Select T.* from Temp_Cliente T left outer join Pactado_PreRadTempCliente P"
                    + " on P.FK_Cod_TempCliPreRad=T.Cod_TempCliPreRad"
                    + " where P.FK_Cod_TempCliPreRad is null "
                    + " and T.Tipo_Cliente='T' and T.FK_Cod_PreRadica="+CodPR+"";
        }
        Tab = Conexion_2.ConsulSQL(Sente);
        return Tab;
    }
    
    /**
     * Sets Estado_TempCli to 1 for one temporary client. consultaClientesTempor later reads that
     * column into estado_clienteTemp.
     */
    public void ActualizarClienteTempo(int CodTempCli)
    {
        Sente="Update Temp_Cliente set Estado_TempCli=1 where Cod_TempCliPreRad= "+CodTempCli+" ";
        Conexion_2.EjecSQL(Sente);
    }
    
    
    /**
     * Lists the clients of one Avaluo that have a non-empty mail, keeping only document, name,
     * phone and mail. The other constructor slots get 0 or empty strings. A client linked twice
     * through ValpacCliente appears twice, since nothing groups the rows.
     */
    public ArrayList<LogCliente> ConsulCliRadica(int CodAva)
    {
        ArrayList<LogCliente> CargaClientesRadic = new ArrayList<>();
        String num_clienteRad,nombre_clienteRad,telef_clienteRad,mail_clienteRad;
        try
        {
             Sente = "select cli.* from Cliente cli\n" +
                        " inner join ValpacCliente vpc on vpc.FK_Cod_Cliente = cli.Cod_Cliente\n" +
                        " inner join Avaluo aval on aval.Cod_Avaluo = vpc.FK_Cod_Avaluo\n" +
                        " where aval.Cod_Avaluo = "+CodAva+
                        " and cli.Mail_Cliente is not null and cli.Mail_Cliente <> '' ";
                   
                    
            Tab = Conexion_2.ConsulSQL(Sente);
            while (Tab.next())
            {
                num_clienteRad = Tab.getString("Numero_DocCliente");
                nombre_clienteRad = Tab.getString("Nombre_Cliente");
                telef_clienteRad = Tab.getString("Telefono_Cliente");
                mail_clienteRad = Tab.getString("Mail_Cliente");
                CargaClientesRadic.add(new LogCliente(0,num_clienteRad,0,"",nombre_clienteRad,mail_clienteRad,"",telef_clienteRad,0,"",0,"",0,"",0,""));
            }
        } catch (SQLException e)
        {
          System.err.println(" CLASE : "+this.getClass());
          System.err.println(" ERROR : "+e.getMessage());
        }
        return CargaClientesRadic;
    }

    /**
     * Returns code, name and mail for every client linked to the Avaluo. Unlike ConsulCliRadica,
     * the mail may be null or empty here.
     */
    public ArrayList consulCliAvaluoCombo(int CodAva)
    {
        LogCliente Cli=null;
        ArrayList CargaCliCombo = new ArrayList<>();
        try
        {
        Sente="select cli.* from Cliente cli\n" +
                "inner join ValpacCliente vpc on vpc.FK_Cod_Cliente = cli.Cod_Cliente\n" +
                "inner join Avaluo aval on aval.Cod_Avaluo = vpc.FK_Cod_Avaluo\n" +
                "where aval.Cod_Avaluo = "+CodAva+" ;";

        Tab = Conexion_2.ConsulSQL(Sente);
        
        while (Tab.next())
        {
            Cli=new LogCliente();
            Cli.setCodCliente(Tab.getInt("Cod_Cliente")); 
            Cli.setNombreCliente(Tab.getString("Nombre_Cliente"));
            Cli.setMailCliente(Tab.getString("Mail_Cliente"));
            CargaCliCombo.add(Cli);
        }
        } catch (NumberFormatException | SQLException err)
        {
          System.err.println(" CLASE : "+this.getClass()+".consulCliAvaluoCombo()");
          System.err.println(" ERROR : "+err.getMessage());
        }
        return CargaCliCombo;
    }

    /**
     * Grouping by NumDoc_Propietario returns each owner document once. When several rows share a
     * document, the query does not fix which row supplies Cod_Propietario and the name.
     */
    public List<LogCliente> ConsultaPropietarios() {
        List<LogCliente> Lista = new ArrayList<>();
        LogCliente ClietL = null;
        Sente="Select * from Propietario group by NumDoc_Propietario";
        Tab = Conexion_2.ConsulSQL1(Sente);
        try {
            while (Tab.next()) {
                ClietL = new LogCliente();
                ClietL.setCodPropietario(Tab.getInt("Cod_Propietario"));
                ClietL.setNumDocPropietario(Tab.getString("NumDoc_Propietario"));
                ClietL.setNombrePropietario(Tab.getString("Nombre_Propietario"));
                Lista.add(ClietL);
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }
    
    /**
     * Counts the ValpacCliente links of type T for the Avaluo; the condition on VC and A makes the
     * left joins behave as inner joins. It counts link rows, not distinct clients, so a client
     * linked twice plus one other gives 3. The query yields one row, so the loop sets Resultado
     * once. The value stays 0 when the query fails.
     */
    public int ConsultCantiClienteRad(int CodAva)
    {
        int Resultado=0;
        Sente="Select count(C.Cod_Cliente) R from Cliente C left join ValpacCliente VC on VC.FK_Cod_Cliente=C.Cod_Cliente\n" +
                "left join Avaluo A on A.Cod_Avaluo=VC.FK_Cod_Avaluo\n" +
                "where VC.Tipo_Cliente='T' and A.Cod_Avaluo="+CodAva+"";
        Tab = Conexion_2.ConsulSQL1(Sente);
        try {
            while (Tab.next()) {
                Resultado=Tab.getInt("R");
            }
            // Conexion_2.CloseCon runs only after the row has been read; an exception thrown
            // inside the loop skips it.
            Conexion_2.CloseCon();
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Resultado;
    }
    
    /**
     * Tip 1 lists the T clients of one Avaluo with their agreed value, or -1 when no
     * Pactado_Cliente row exists. Tip 2 lists T clients in an Avaluo with state I, P or D whose
     * Seguimiento has no Fecha_Impresion, always with -1. In both cases group by C.Cod_Cliente
     * keeps one row per client.
     */
    public List<LogCliente> ConsultaClienPerFact(int Tip, int CodAva)
    {
        
        List<LogCliente> Lista = new ArrayList<>();
        switch (Tip)
        {
            // Tip 1 joins department and city with a single space, while Tip 2 uses ' - ', so Ubic
            // reads differently depending on the branch.
            case 1 : Sente="                  Select C.Cod_Cliente,C.Numero_DocCliente,C.Nombre_Cliente,C.Mail_Cliente,C.Direccion_Cliente,C.Telefono_Cliente,\n" +
                            "                        concat(D.Nombre_Departamento, ' ',CI.Nombre_Ciudad) Ubic,\n" +
                            "                        concat(R.Nombre_Regimen,' - ',CR.Nombre_Calificacion) Reg, ifnull (Valor, -1) ValorPactado\n" +
                            "                        from Cliente C left join ValpacCliente VC on VC.FK_Cod_Cliente=C.Cod_Cliente\n" +
                            "                        left join Avaluo A on A.Cod_Avaluo=VC.FK_Cod_Avaluo\n" +
                            "                        left join Ciudad CI on CI.Cod_Ciudad=C.FK_Cod_Ciudad\n" +
                            "                        left join Departamento D on D.Cod_Departamento=CI.FK_Cod_Departamento\n" +
                            "                        left join Calificacion_Regimen CR on CR.Cod_Calificacion=C.FK_Cod_Calificacion\n" +
                            "                        left join Regimen R on R.Cod_Regimen=CR.FK_Cod_Regimen\n" +
                            "                        left join Pactado_Cliente PC on PC.FK_Cod_ValPacCliente= VC.Cod_ValPacCliente  \n" +
                            "                        where VC.Tipo_Cliente='T' and A.Cod_Avaluo="+ CodAva+" group by C.Cod_Cliente";
                         break;
            // The subquery keeps only clients with more than one ValpacCliente row: a client
            // linked to two Avaluo qualifies, one linked once does not. Because Seguimiento is
            // left joined, an Avaluo with no Seguimiento row also passes the null date test.
            case 2 : Sente="Select C.Cod_Cliente,C.Numero_DocCliente,C.Nombre_Cliente,C.Mail_Cliente,C.Direccion_Cliente,C.Telefono_Cliente,\n" +
                            "concat(D.Nombre_Departamento, ' - ' ,CI.Nombre_Ciudad) as Ubic,concat(R.Nombre_Regimen,' - ',CR.Nombre_Calificacion) Reg, -1 ValorPactado from Cliente C \n" +
                            "left join Ciudad CI on CI.Cod_Ciudad=C.FK_Cod_Ciudad\n" +
                            "left join Departamento D on D.Cod_Departamento=CI.FK_Cod_Departamento \n" +
                            "left join ValpacCliente VC on VC.FK_Cod_Cliente=C.Cod_Cliente\n" +
                            "left join Avaluo A on A.Cod_Avaluo=VC.FK_Cod_Avaluo\n" +
                            "left join Calificacion_Regimen CR on CR.Cod_Calificacion=C.FK_Cod_Calificacion\n" +
                            "left join Regimen R on R.Cod_Regimen=CR.FK_Cod_Regimen\n" +
                            "left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo where VC.Tipo_Cliente='T' and A.Estado_Avaluo in ('I','P','D')\n" +
                            "and (Select count(*) from ValpacCliente where FK_Cod_Cliente =VC.FK_Cod_Cliente)>1 and S.Fecha_Impresion is null  group by C.Cod_Cliente";
                            break;
        }
        try {
            Tab = Conexion_2.ConsulSQL(Sente);
            while (Tab.next()) {
                Client = new LogCliente();
                Client.setCodCliente(Tab.getInt("Cod_Cliente"));
                Client.setNumeroDoccliente(Tab.getString("Numero_DocCliente"));
                Client.setNombreCliente(Tab.getString("Nombre_Cliente"));
                Client.setMailCliente(Tab.getString("Mail_Cliente"));
                // ValorPactado is stored twice: as text in ValorTatifa_cliePreRadic and as an int
                // in estado_clienteTemp. A missing agreement therefore reads as "-1" and as -1.
                Client.setValorTatifa_cliePreRadic(Tab.getString("ValorPactado"));
                Client.setEstado_clienteTemp(Tab.getInt("ValorPactado"));
                Client.setDireccionCliente(Tab.getString("Direccion_Cliente"));
                Client.setTelefonoCliente(Tab.getString("Telefono_Cliente"));
                // Ubic and Reg go into the city and calificacion name fields, so readers of this
                // list get combined display text from those getters.
                Client.setCiudadCliente(Tab.getString("Ubic"));
                Client.setCalificacionCliente(Tab.getString("Reg"));
                Lista.add(Client);
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }

    /**
     * A Persona of Cliente searches the cliente table; Entidad searches the Entidad table.
     * Parametro names the column to filter, and Filtro is matched anywhere inside it. Entidad rows
     * reuse the client fields for their code, document and name.
     */
    public List<LogCliente> ConsultarPersona(String Parametro, String Persona, String Filtro) {
        List<LogCliente> Lista = new ArrayList<>();
        // A column name cannot be bound: only a column this search reads is accepted as Parametro
        List<String> Campos = Persona.equals("Cliente") ? List.of("Cod_Cliente", "Numero_DocCliente", "Nombre_Cliente", "Mail_Cliente", "Direccion_Cliente")
                : List.of("Cod_Entidad", "Documento_Entidad", "Nombre_Entidad");
        // The check ignores case, so nombre_cliente is accepted and then written into the
        // statement exactly as typed, while a column outside the list stops the call before any
        // query runs.
        if (Campos.stream().noneMatch(Parametro::equalsIgnoreCase)) {
            throw new IllegalArgumentException("Campo de busqueda no valido: " + Parametro);
        }
        if (Persona.equals("Cliente")){
            Sente = "select  Cod_Cliente, Numero_DocCliente, Nombre_Cliente ,Mail_Cliente,Direccion_Cliente from cliente where " + Parametro + " like ?;";
        }else if (Persona.equals("Entidad")){
            Sente = "select  Cod_Entidad, Documento_Entidad, Nombre_Entidad from Entidad where " + Parametro + "  like ?;";
        }
        // Filtro is wrapped in %, so ana binds as %ana% and matches any value containing ana. An
        // empty Filtro matches every non-null value in the column.
        Tab = Conexion_2.ConsulSQL1(Sente, "%" + Filtro + "%");
        try {
            while (Tab.next()) {
                Client = new LogCliente();
                // Only the Cliente branch fills mail and address, so on Entidad rows those two
                // fields stay null.
                if(Persona.equals("Cliente")){
                Client.setCodCliente(Tab.getInt("Cod_Cliente"));
                Client.setNumeroDoccliente(Tab.getString("Numero_DocCliente"));
                Client.setNombreCliente(Tab.getString("Nombre_Cliente"));
                Client.setMailCliente(Tab.getString("Mail_Cliente"));
                Client.setDireccionCliente(Tab.getString("Direccion_Cliente"));
                }else if(Persona.equals("Entidad")){
                Client.setCodCliente(Tab.getInt("Cod_Entidad"));
                Client.setNumeroDoccliente(Tab.getString("Documento_Entidad"));
                Client.setNombreCliente(Tab.getString("Nombre_Entidad"));
                }
                Lista.add(Client);
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }
}
