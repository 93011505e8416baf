/*
 * Reads and updates invoice collection data (pending invoices, taxes, credit notes, payments,
 * collection notes and bank accounts) through Conexion_2, and also serves as the row type those
 * reads return. Each query method writes its SQL into Sente and runs it with Cn.ConsulSQL. It then
 * walks the ResultSet, copies a few columns into a fresh LogCartera per row and returns the list;
 * fields it does not set keep their defaults. CambiarEstados and GestionCartera send updates and
 * procedure calls through Cn.EjecSQL instead. Sente, Tab, Dat and Carte are per-instance scratch
 * state that every call overwrites, so calls on one instance must not overlap.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LogCartera {

    /**
     * Each instance, row objects of the loops included, creates a Conexion_2; all share one connection.
     */
    Conexion_2 Cn = new Conexion_2();
    /**
     * Result set of the four invoice list methods (ConsultaPndientesCobro, ConslEstadoCartera,
     * ConsFactNota, ConsFactAbono); it keeps pointing at the last one opened.
     */
    ResultSet Tab = null;
    /**
     * Result set of the lookup methods (banks, taxes, observations, receipt types, tax lines,
     * credit notes); like Tab it is replaced on each call and never cleared.
     */
    ResultSet Dat = null;
    /**
     * Held per instance, not shared. Each method
     * overwrites it before use, and its value after a call is whatever that call built last.
     */
    String Sente = "";
    /**
     * Row object under construction in the Tab loops; after such a call it still refers to the
     * last row added to the returned list, or keeps its earlier value when no row came back.
     */
    LogCartera Carte = null;
    private int codFactura;
    private String docCliente = "";
    private String nitEntidad = "";
    /**
     * Invoice total in the invoice lists, but ConsFactNota stores a credit note value here and
     * ConsFactAbono a payment value.
     */
    private int valorFactura;
    private String nombrecliente = "";
    /**
     * Entity name in the invoice lists; ConsFactNota puts the employee name here and ConsFactAbono
     * the receipt type name.
     */
    private String nombreEntidad = "";
    private String telCliente = "";
    private String telEntidad = "";
    private String tipoFactura = "";
    private String fechaFacturacion = "";
    private String persona = "";
    private String bancos = "";
    private String codBanco = "";
    private String nombreImpuesto = "";
    private int TasaImpuesto = 0;
    private int valorImpuestos = 0;
    private String observacion = "";
    private String fechaObservacion = "";
    private String realizadoPor = "";
    private String EstadoDias = "";
    private int codImp = 0;
    /**
     * Fk_CodCuenta, Fk_Id_Recibo and valorFactPago are read by GestionCartera("RegistroPago") from
     * this same instance, so they must be set with their setters before that call.
     */
    private int Fk_CodCuenta = 0;
    private int Fk_Id_Recibo = 0;
    private int valorFactPago = 0;
    private int CodRecibo = 0;
    private String Recibo = "";
    private String ObservCobro = "";
    private int valNotaCre = 0;
    private int valAbono = 0;
    /**
     * Credit note date in notacreditoFact and ConsFactNota, payment date in ConsFactAbono.
     */
    private String FechaNota = "";

    public String getEstadoDias() {
        return EstadoDias;
    }

    public void setEstadoDias(String EstadoDias) {
        this.EstadoDias = EstadoDias;
    }

    public String getFechaNota() {
        return FechaNota;
    }

    public void setFechaNota(String FechaNota) {
        this.FechaNota = FechaNota;
    }

    public int getValNotaCre() {
        return valNotaCre;
    }

    public void setValNotaCre(int valNotaCre) {
        this.valNotaCre = valNotaCre;
    }

    public int getValAbono() {
        return valAbono;
    }

    public void setValAbono(int valAbono) {
        this.valAbono = valAbono;
    }

    public int getCodImp() {
        return codImp;
    }

    public void setCodImp(int codImp) {
        this.codImp = codImp;
    }

    public int getValorFactPago() {
        return valorFactPago;
    }

    public void setValorFactPago(int valorFactPago) {
        this.valorFactPago = valorFactPago;
    }

    public String getObservCobro() {
        return ObservCobro;
    }

    public void setObservCobro(String ObservCobro) {
        this.ObservCobro = ObservCobro;
    }

    public int getFk_CodCuenta() {
        return Fk_CodCuenta;
    }

    public void setFk_CodCuenta(int Fk_CodCuenta) {
        this.Fk_CodCuenta = Fk_CodCuenta;
    }

    public int getFk_Id_Recibo() {
        return Fk_Id_Recibo;
    }

    public void setFk_Id_Recibo(int Fk_Id_Recibo) {
        this.Fk_Id_Recibo = Fk_Id_Recibo;
    }

    public int getCodRecibo() {
        return CodRecibo;
    }

    public void setCodRecibo(int CodRecibo) {
        this.CodRecibo = CodRecibo;
    }

    public String getRecibo() {
        return Recibo;
    }

    public void setRecibo(String Recibo) {
        this.Recibo = Recibo;
    }

    public String getRealizadoPor() {
        return realizadoPor;
    }

    public void setRealizadoPor(String realizadoPor) {
        this.realizadoPor = realizadoPor;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getFechaObservacion() {
        return fechaObservacion;
    }

    public void setFechaObservacion(String fechaObservacion) {
        this.fechaObservacion = fechaObservacion;
    }

    public int getValorImpuestos() {
        return valorImpuestos;
    }

    public void setValorImpuestos(int valorImpuestos) {
        this.valorImpuestos = valorImpuestos;
    }

    public String getNombreImpuesto() {
        return nombreImpuesto;
    }

    public void setNombreImpuesto(String nombreImpuesto) {
        this.nombreImpuesto = nombreImpuesto;
    }

    public int getTasaImpuesto() {
        return TasaImpuesto;
    }

    public void setTasaImpuesto(int TasaImpuesto) {
        this.TasaImpuesto = TasaImpuesto;
    }

    public String getBancos() {
        return bancos;
    }

    public void setBancos(String bancos) {
        this.bancos = bancos;
    }

    public String getCodBanco() {
        return codBanco;
    }

    public void setCodBanco(String codBanco) {
        this.codBanco = codBanco;
    }

    public String getPersona() {
        return persona;
    }

    public void setPersona(String persona) {
        this.persona = persona;
    }

    public int getCodFactura() {
        return codFactura;
    }

    public void setCodFactura(int codFactura) {
        this.codFactura = codFactura;
    }

    public String getDocCliente() {
        return docCliente;
    }

    public void setDocCliente(String docCliente) {
        this.docCliente = docCliente;
    }

    public String getNitEntidad() {
        return nitEntidad;
    }

    public void setNitEntidad(String nitEntidad) {
        this.nitEntidad = nitEntidad;
    }

    public int getValorFactura() {
        return valorFactura;
    }

    public void setValorFactura(int valorFactura) {
        this.valorFactura = valorFactura;
    }

    public String getNombrecliente() {
        return nombrecliente;
    }

    public void setNombrecliente(String nombrecliente) {
        this.nombrecliente = nombrecliente;
    }

    public String getNombreEntidad() {
        return nombreEntidad;
    }

    public void setNombreEntidad(String nombreEntidad) {
        this.nombreEntidad = nombreEntidad;
    }

    public String getTelCliente() {
        return telCliente;
    }

    public void setTelCliente(String telCliente) {
        this.telCliente = telCliente;
    }

    public String getTelEntidad() {
        return telEntidad;
    }

    public void setTelEntidad(String telEntidad) {
        this.telEntidad = telEntidad;
    }

    public String getTipoFactura() {
        return tipoFactura;
    }

    public void setTipoFactura(String tipoFactura) {
        this.tipoFactura = tipoFactura;
    }

    public String getFechaFacturacion() {
        return fechaFacturacion;
    }

    public void setFechaFacturacion(String fechaFacturacion) {
        this.fechaFacturacion = fechaFacturacion;
    }

    /**
     * Lists each invoice in state 'PP', one row per invoice because of group by F.Cod_Factura.
     * Credit note, payment and invoice totals come from correlated subqueries keyed on the
     * invoice, so the extra rows from the left joins to nota_credito and detalle_factura_pago do
     * not inflate them. A sum with no matching rows is NULL, which ResultSet.getInt returns as 0.
     */
    public List<LogCartera> ConsultaPndientesCobro() {
        List<LogCartera> Lista = new ArrayList<>();
        // Dias: rango de antiguedad de la factura (30, 60, 90, 91+)
        Sente = "select F.Cod_Factura, \n" +
                "case F.Tipo_Facturar \n" +
                "when 'N' then 'Normal'\n" +
                "when 'CP' then 'Copia'\n" +
                "when 'C' then 'Concepto'\n" +
                "when 'ANT' then 'Anticipo'\n" +
                "end tipoFac,\n" +
                "(case when DATEDIFF(date_format(now(),'%Y-%m-%d'),date_format(F.Fecha_Factura,'%Y-%m-%d'))<=30 then '30'\n" +
                "             when DATEDIFF(date_format(now(),'%Y-%m-%d'),date_format(F.Fecha_Factura,'%Y-%m-%d'))>30 and DATEDIFF(date_format(now(),'%Y-%m-%d'),date_format(F.Fecha_Factura,'%Y-%m-%d')) <= 60 then '60'\n" +
                "             when DATEDIFF(date_format(now(),'%Y-%m-%d'),date_format(F.Fecha_Factura,'%Y-%m-%d'))>60 and DATEDIFF(date_format(now(),'%Y-%m-%d'),date_format(F.Fecha_Factura,'%Y-%m-%d')) <= 90 then '90'\n" +
                "             when DATEDIFF(date_format(now(),'%Y-%m-%d'),date_format(F.Fecha_Factura,'%Y-%m-%d'))>90 then '91+'\n" +
                "             else ''\n" +
                "             end) as Dias\n" +
                ",DATEDIFF(date_format(F.Fecha_Factura,'%Y-%m-%d'),date_format(now(),'%Y-%m-%d')) as Dias, F.Fecha_Factura ,F.Estado_Factura, (select sum(NC.Valor) from nota_credito NC where NC.FK_Cod_Factura = F.Cod_Factura) as ValorNotaCred,\n" +
                "(select sum(DFP.Valor_Factura_Pago) from detalle_factura_pago DFP where DFP.FK_Cod_Factura = F.Cod_Factura) as AbonosFact,(select SUM(PF1.Valor_Factura) from persona_factura PF1 where PF1.FK_Cod_Factura = F.Cod_Factura) valorFactu,\n" +
                " ifnull(E.Nombre_Entidad, '')Nombre_Entidad, Su.Telefono_Oficina,\n" +
                " ifnull(C.Nombre_Cliente, '')Nombre_Cliente, C.Telefono_Cliente \n" +
                " from factura F \n" +
                "left join persona_factura PF on PF.FK_Cod_Factura = F.Cod_Factura\n" +
                "left join entidad E on  E.Cod_Entidad = PF.FK_Cod_Entidad\n" +
                "left join cliente C on C.Cod_Cliente = PF.FK_Cod_Cliente\n" +
                "left join sucursal Su on E.cod_Entidad= Su.FK_Cod_Entidad\n" +
                "left join nota_credito on nota_credito.FK_Cod_Factura = F.Cod_Factura\n" +
                "left join detalle_factura_pago on detalle_factura_pago.FK_Cod_Factura = F.Cod_Factura\n" +
                "where F.Estado_Factura='PP' group by F.Cod_Factura;";
        try {
            // On SQLException the message is printed, CloseCon is skipped and the rows read so far
            // are returned.
            Tab = Cn.ConsulSQL(Sente);
            while (Tab.next()) {
                Carte = new LogCartera();
                Carte.setCodFactura(Tab.getInt("Cod_Factura"));
                Carte.setTipoFactura(Tab.getString("tipoFac"));
                Carte.setNombreEntidad(Tab.getString("Nombre_Entidad"));
                Carte.setTelEntidad(Tab.getString("Telefono_Oficina"));
                Carte.setNombrecliente(Tab.getString("Nombre_Cliente"));
                Carte.setTelCliente(Tab.getString("Telefono_Cliente"));
                Carte.setValorFactura(Tab.getInt("valorFactu"));
                Carte.setFechaFacturacion(Tab.getString("Fecha_Factura"));
                // Both names arrive through ifnull as '' when missing, so the result is whichever
                // one exists; an entity "X" with no client gives "X", and both present are joined
                // with no separator.
                Carte.setPersona(Tab.getString("Nombre_Entidad") + Tab.getString("Nombre_Cliente"));
                Carte.setValNotaCre(Tab.getInt("ValorNotaCred"));
                Carte.setValAbono(Tab.getInt("AbonosFact"));
                // Two columns are labelled Dias; JDBC returns the first match by label, so this
                // reads the bucket text, not the signed day difference. Example: an invoice dated
                // 45 days ago has DATEDIFF 45, fails <=30, passes >30 and <=60, and gets '60'. A
                // future date gives a negative difference and lands in '30'; a NULL date falls
                // through to else ''.
                Carte.setEstadoDias(Tab.getString("Dias"));
                Lista.add(Carte);
            }
            Cn.CloseCon();
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    } 

    /**
     * Loads bank accounts: each parametro row whose Grupo_Parametro contains 'banc' anywhere is
     * joined to the cuenta_bancaria whose Nombre_Cuenta equals its code. The label is
     * Numero_Cuenta, then ' / ', then the parameter text; codBanco takes Cod_Cuenta as text, and
     * the codCuenta column is not read. Elements of the raw list are LogCartera.
     */
    public ArrayList CargarBancos() {
        ArrayList CargaLista = new ArrayList<>();
        try {
            Sente = " select CB.Nombre_Cuenta codCuenta,CB.Cod_Cuenta AS CuentaCartera ,concat(CB.Numero_Cuenta, ' / ' , P.Resultado_Parametro ) banco from parametro P\n"
                    + "inner join cuenta_bancaria CB on CB.Nombre_Cuenta= P.Cod_Parametro\n"
                    + "where Grupo_Parametro like '%banc%' ";
            // Errors are only printed; the caller gets whatever rows were added before the
            // failure, possibly an empty list.
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogCartera Car = new LogCartera();
                Car.setBancos(Dat.getString("banco"));
                Car.setCodBanco(Dat.getString("CuentaCartera"));
                CargaLista.add(Car);
            }

        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".CargarBancos()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaLista;
    }

    /**
     * Tax lines of one invoice, with the name from parametro and the rate from impuesto. Both
     * joins are left joins, so a factura_impuesto row with no matching tax still appears, with a
     * null name and a rate of 0. codFactu is an int, so the WHERE value is always a plain number.
     */
    public ArrayList Impuestos(int codFactu) {
        ArrayList CargaLista = new ArrayList<>();
        try {
            Sente = "select I.Tasa_Impuesto, P.Resultado_Parametro nombre, FI.FK_Cod_Impuesto from factura_impuesto FI\n"
                    + "left join impuesto I on FI.FK_Cod_Impuesto= I.Cod_Impuesto\n"
                    + "Left join parametro P on I.Nombre_Impuesto= P.Cod_Parametro\n"
                    + "where FK_Cod_Factura=" + codFactu + " ";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogCartera Car = new LogCartera();
                Car.setNombreImpuesto(Dat.getString("nombre"));
                Car.setTasaImpuesto(Dat.getInt("Tasa_Impuesto"));
                CargaLista.add(Car);
            }

        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".Impuestos()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaLista;
    }

    /**
     * Collection notes of one invoice with the employee who wrote them; the inner join drops notes
     * whose FK_Cod_Empleados matches no employee. select * brings both tables' columns, which are
     * read here by label.
     */
    public ArrayList ListaObservaciones(int codFactu) {
        ArrayList CargaLista = new ArrayList<>();
        try {
            Sente = "select * from observacion_cobro OC\n"
                    + "inner join empleados E on E.Cod_Empleados = OC.FK_Cod_Empleados \n"
                    + "where OC.FK_Cod_Factura=" + codFactu + " ";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogCartera Car = new LogCartera();
                Car.setObservacion(Dat.getString("Observacion_Cobro"));
                Car.setFechaObservacion(Dat.getString("Fecha_Observacion"));
                Car.setRealizadoPor(Dat.getString("Nombre_Empleados"));
                CargaLista.add(Car);
            }

        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".ListaObservaciones()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaLista;
    }

    /**
     * Turns a comma-separated code list into integer literals for an IN clause. Tokens are trimmed
     * and kept only when they are an optional minus followed by digits; other tokens are dropped
     * and commas are rebuilt between the ones kept. Example: " 12, a3 ,-4,," gives "12,-4". null,
     * or a list with no valid token, gives "", which leaves the IN clause empty.
     */
    private static String listaCodigos(String codigos) {
        StringBuilder lista = new StringBuilder();
        if (codigos != null) {
            for (String codigo : codigos.split(",")) {
                String valor = codigo.trim();
                if (valor.matches("-?\\d+")) {
                    if (lista.length() > 0) {
                        lista.append(",");
                    }
                    lista.append(valor);
                }
            }
        }
        return lista.toString();
    }

    /**
     * Sets Estado_Factura for every invoice code in codFactu: Tipo 1 gives 'CJ', 2 gives 'C' and 3
     * gives 'PP'. Codes pass through listaCodigos first, so only numeric tokens reach the
     * statement. Only these three Tipo values assign Sente; any other value leaves the statement
     * last built on this instance, and EjecSQL runs that.
     */
    public void CambiarEstados(int Tipo, String codFactu) {

        codFactu = listaCodigos(codFactu);
            switch (Tipo) {
                case 1:
                    //Cartera juridica
                    Sente = "update factura F set F.Estado_Factura='CJ' where F.Cod_Factura in  (" + codFactu + ")";
                    break;
                case 2:
                    //Castigada
                    Sente = "update factura F set F.Estado_Factura='C' where F.Cod_Factura in (" + codFactu + ");";
                    break;
                case 3:
                    //Cualquier estado diferente de Cartera juridica Ó Cartera Castigada a pendiente de pago:
                    Sente = "update factura F set F.Estado_Factura='PP' where F.Cod_Factura in (" + codFactu + ");";
                    break;
            }
            // A failed update, such as an empty list leaving IN (), reaches the caller.
            Cn.EjecSQL(Sente);

    }

    /**
     * Receipt types with Estado = 1, each as its Nombre plus Id_Recibo; errors are printed and the
     * rows read so far are returned.
     */
    public ArrayList CargarRecibo() {
        ArrayList CargaLista = new ArrayList<>();
        try {
            Sente = "select tipo_recibo.Id_Recibo, tipo_recibo.Nombre from tipo_recibo where Estado = 1; ";
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogCartera Car = new LogCartera();
                Car.setRecibo(Dat.getString("Nombre"));
                Car.setCodRecibo(Dat.getInt("Id_Recibo"));
                CargaLista.add(Car);
            }
        } catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : " + this.getClass() + ".CargarRecibo()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaLista;
    }

    /**
     * Uses the same joins as Impuestos, but also returns Cod_Impuesto, aliases the name column
     * NombreImpuesto and calls CloseCon after the loop.
     */
    public List<LogCartera> ImpsFact(int CodFact) {
        List<LogCartera> Lista = new ArrayList<>();
        Sente = "select PMT.Resultado_Parametro as NombreImpuesto,IMP.Cod_Impuesto,IMP.Tasa_Impuesto, FIMP.FK_Cod_Factura\n"
                + "from factura_impuesto FIMP\n"
                + "left join impuesto IMP ON IMP.Cod_Impuesto = FIMP.FK_Cod_Impuesto\n"
                + "left join parametro PMT on IMP.Nombre_Impuesto = PMT.Cod_Parametro\n"
                + "where FK_Cod_Factura = " + CodFact;
        try {
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogCartera Car = new LogCartera();
                Car.setNombreImpuesto(Dat.getString("NombreImpuesto"));
                Car.setCodImp(Dat.getInt("Cod_Impuesto"));
                Car.setTasaImpuesto(Dat.getInt("Tasa_Impuesto"));
                Lista.add(Car);
            }
            Cn.CloseCon();
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }

    /**
     * Dispatches on Opc to a stored procedure call. A null Opc throws NullPointerException from
     * the switch on String, and an unrecognised value does nothing. In the String.format branches,
     * Formatter prints a Java null under %d as the word null, so those positions reach the
     * procedure as SQL NULL.
     */
    public void GestionCartera(String Opc, int CodFact, int ValorPago, int codempl) {
        switch (Opc) {
            case "GrabarNotaCre":
                // Example: CodFact 15, ValorPago 200, codempl 3 gives call SP_GestionCartera
                // (4,'','','',15,200,null,null,null,null,null,3).
                Sente = String.format("call SP_GestionCartera (%d,'%s','%s','%s',%d,%d,%d,%d,%d,%d,%d,%d)",
                        4,
                        "",
                        "",
                        "",
                        CodFact,
                        ValorPago,
                        null,
                        null,
                        null,
                        null,
                        null,
                        codempl);
                Cn.EjecSQL(Sente);
                break;
            case "RegistroPago":
                // ValorPago is not used here; account, receipt type and amount come from this
                // instance's fields. Example: with Fk_CodCuenta 2, Fk_Id_Recibo 1 and
                // valorFactPago 500, invoice 15 and employee 3 give call SP_GestionCartera
                // (2,'','','',15,0,2,1,500,null,null,3).
                Sente = String.format("call SP_GestionCartera (%d,'%s','%s','%s',%d,%d,%d,%d,%d,%d,%d,%d)",
                        2,
                        "",
                        "",
                        "",
                        CodFact,
                        0,
                        getFk_CodCuenta(),
                        getFk_Id_Recibo(),
                        valorFactPago,
                        null,
                        null,
                        codempl);
                Cn.EjecSQL(Sente);
                break;
            case "ObservCobro":
                // The EjecSQL overload binds the twelve values to these placeholders, so the
                // observation text from getObservCobro is passed as a value, not spliced into the
                // SQL.
                Sente = "call SP_GestionCartera (?,?,?,?,?,?,?,?,?,?,?,?)";
                Cn.EjecSQL(Sente,
                        1,
                        "",
                        "",
                        getObservCobro(),
                        CodFact,
                        ValorPago,
                        null,
                        null,
                        0,
                        null,
                        null,
                        codempl);
                break;
            case "CastCartera":
                Sente = String.format("call  SP_EstadosCartera ('%s','%s')",
                        1,
                        "",
                        "",
                        getObservCobro(),
                        CodFact,
                        ValorPago,
                        null,
                        null,
                        0,
                        null,
                        null,
                        codempl);
                break;
            default:
                break;
        }

    }
    /**
     * Set only by notacreditoFact, where it holds the note's position in that result, not a stored
     * key.
     */
    private int CodNota = 0;

    public int getCodNota() {
        return CodNota;
    }

    public void setCodNota(int CodNota) {
        this.CodNota = CodNota;
    }

    public List<LogCartera> notacreditoFact(int Fact) {
        List<LogCartera> Lista = new ArrayList<>();
        Sente = "select  @rownum:=@rownum+1 AS Cod, date_format(Fecha_Nota,'%Y-%m-%d') as FechaCred, Valor , \n"
                + "FK_Cod_Factura as Factura from (SELECT @rownum:=0) r, nota_credito where FK_Cod_Factura in (" + Fact + ")";
        try {
            Dat = Cn.ConsulSQL(Sente);
            while (Dat.next()) {
                LogCartera Car = new LogCartera();
                Car.setCodNota(Dat.getInt("Cod"));
                Car.setFechaNota(Dat.getString("FechaCred"));
                Car.setValNotaCre(Dat.getInt("Valor"));
                Car.setCodFactura(Dat.getInt("Factura"));
                Lista.add(Car);
            }
            Cn.CloseCon();
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }

    /**
     * Lists invoices in the given state. Estado is bound as a value.
     * EstadoCartera has a label only for 'C' and 'CJ' and is NULL for any other state. Here the
     * invoice date comes as m-d-Y, while ConsultaPndientesCobro returns the raw column.
     */
    public List<LogCartera> ConslEstadoCartera(String Estado) {
        List<LogCartera> Lista = new ArrayList<>();
        Sente = "select F.Cod_Factura, \n"
                + "case F.Tipo_Facturar \n"
                + "when 'N' then 'Normal'\n"
                + "when 'CP' then 'Copia'\n"
                + "when 'C' then 'Concepto'\n"
                + "when 'ANT' then 'Anticipo'\n"
                + "end tipoFac,  DATE_FORMAT(F.Fecha_Factura, '%m-%d-%Y')Fecha_Factura,\n"
                + "case F.Estado_Factura \n"
                + "when 'C' then 'Cartera Castigada'\n"
                + "when 'CJ' then 'Cobro Juridico'\n"
                + "end EstadoCartera,\n"
                + "F.Estado_Factura, (select sum(NC.Valor) from nota_credito NC where NC.FK_Cod_Factura = F.Cod_Factura) as ValorNotaCred,\n"
                + "(select sum(DFP.Valor_Factura_Pago) from detalle_factura_pago DFP where DFP.FK_Cod_Factura = F.Cod_Factura) as AbonosFact,(select SUM(PF1.Valor_Factura) from persona_factura PF1 where PF1.FK_Cod_Factura = F.Cod_Factura) valorFactu,\n"
                + " ifnull(E.Nombre_Entidad, '')Nombre_Entidad, Su.Telefono_Oficina,\n"
                + " ifnull(C.Nombre_Cliente, '')Nombre_Cliente, C.Telefono_Cliente \n"
                + " from factura F \n"
                + "left join persona_factura PF on PF.FK_Cod_Factura = F.Cod_Factura\n"
                + "left join entidad E on  E.Cod_Entidad = PF.FK_Cod_Entidad\n"
                + "left join cliente C on C.Cod_Cliente = PF.FK_Cod_Cliente\n"
                + "left join sucursal Su on E.cod_Entidad= Su.FK_Cod_Entidad\n"
                + "left join nota_credito on nota_credito.FK_Cod_Factura = F.Cod_Factura\n"
                + "left join detalle_factura_pago on detalle_factura_pago.FK_Cod_Factura = F.Cod_Factura\n"
                + "WHERE F.Estado_Factura = ? group by F.Cod_Factura;";
        try {
            // This ConsulSQL overload binds Estado to the single ?, so the state text never
            // becomes part of the SQL string.
            Tab = Cn.ConsulSQL(Sente, Estado);
            while (Tab.next()) {
                Carte = new LogCartera();
                Carte.setCodFactura(Tab.getInt("Cod_Factura"));
                Carte.setTipoFactura(Tab.getString("tipoFac"));
                Carte.setNombreEntidad(Tab.getString("Nombre_Entidad"));
                Carte.setTelEntidad(Tab.getString("Telefono_Oficina"));
                Carte.setNombrecliente(Tab.getString("Nombre_Cliente"));
                Carte.setTelCliente(Tab.getString("Telefono_Cliente"));
                Carte.setValorFactura(Tab.getInt("valorFactu"));
                Carte.setFechaFacturacion(Tab.getString("Fecha_Factura"));
                Carte.setPersona(Tab.getString("Nombre_Entidad") + Tab.getString("Nombre_Cliente"));
                Carte.setValNotaCre(Tab.getInt("ValorNotaCred"));
                Carte.setValAbono(Tab.getInt("AbonosFact"));
                // The EstadoCartera column is selected but not copied, and EstadoDias is not set,
                // so getEstadoDias returns "" for these rows.
                Lista.add(Carte);
            }
            Cn.CloseCon();
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }

    /**
     * Credit notes for a comma-separated list of invoice codes, filtered through listaCodigos.
     * Results reuse unrelated fields: valorFactura holds the note value, nombreEntidad holds the
     * employee name (null when the left join finds no employee), and fechaNota holds the raw note
     * date.
     */
    public List<LogCartera> ConsFactNota(String Nfactura) {
        List<LogCartera> Lista = new ArrayList<>();
        Sente = "select nc.Fecha_Nota, nc.Valor, em.Nombre_Empleados , nc.FK_Cod_Factura\n"
                + "from nota_credito nc\n"
                + "left join empleados em ON em.Cod_Empleados = nc.FK_Cod_Empleados where nc.FK_Cod_Factura in ( " + listaCodigos(Nfactura) + ")";
        try {
            Tab = Cn.ConsulSQL(Sente);
            while (Tab.next()) {
                Carte = new LogCartera();
                // JDBC column labels are matched case-insensitively, so Fk_Cod_Factura finds the
                // selected FK_Cod_Factura.
                Carte.setCodFactura(Tab.getInt("Fk_Cod_Factura"));
                Carte.setValorFactura(Tab.getInt("Valor"));
                Carte.setNombreEntidad(Tab.getString("Nombre_Empleados"));
                Carte.setFechaNota(Tab.getString("Fecha_Nota"));

                Lista.add(Carte);
            }
            Cn.CloseCon();
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }

    /**
     * Payments applied to a comma-separated list of invoices. The WHERE on detalle_factura_pago
     * keeps only payments with a detail row for one of the codes, so the first left join acts as
     * an inner join, and a payment linked to two listed invoices yields two rows. valorFactura
     * takes Valor_Pago from pago rather than the per-invoice Valor_Factura_Pago, nombreEntidad
     * takes the receipt type name, and fechaNota takes the payment date.
     */
    public List<LogCartera> ConsFactAbono(String NFactura) {
        List<LogCartera> Lista = new ArrayList<>();
        Sente = "select Pg.Fecha_Pago, Pg.Valor_Pago, detalle_factura_pago.FK_Cod_Factura, tipo_recibo.Nombre as Recibo from pago Pg\n"
                + "left join detalle_factura_pago on detalle_factura_pago.FK_Id_Pago = Pg.Id_Pago\n"
                + "left join tipo_recibo on tipo_recibo.Id_Recibo = Pg.FK_Id_Recibo where detalle_factura_pago.FK_Cod_Factura in (" + listaCodigos(NFactura) + ")";
        try {
            Tab = Cn.ConsulSQL(Sente);
            while (Tab.next()) {
                Carte = new LogCartera();
                Carte.setCodFactura(Tab.getInt("Fk_Cod_Factura"));
                Carte.setValorFactura(Tab.getInt("Valor_Pago"));
                Carte.setNombreEntidad(Tab.getString("Recibo"));
                Carte.setFechaNota(Tab.getString("Fecha_Pago"));
                Lista.add(Carte);
            }
            Cn.CloseCon();
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }
}
