/*
 * Holds the data of one audit record in private fields, each read and written through its own
 * getter and setter, with no checks on the values; the class itself runs no query.
 */
package Logic;

import java.sql.ResultSet;

/**
 * Clase que contiene los datos de un registro de auditoria
 */
public class LogAuditoria {

    ResultSet Tab = null;
    /**
     * Static, so one value is shared by every LogAuditoria instance, unlike the fields below.
     */
    static String Sente;

    /**
     * Until its setter is called, LlaveAud reads 0 and each String field below reads null, Java's
     * defaults for fields.
     */
    private int LlaveAud;
    private String TablaAud;
    private String CampoAud;
    private String ObserAud;
    private String ValNewAud;
    private String ValOldAud;
    private String CodEmp;

    public int getLlaveAud() {
        return LlaveAud;
    }

    public void setLlaveAud(int LlaveAud) {
        this.LlaveAud = LlaveAud;
    }

    public String getTablaAud() {
        return TablaAud;
    }

    public void setTablaAud(String TablaAud) {
        this.TablaAud = TablaAud;
    }

    public String getCampoAud() {
        return CampoAud;
    }

    public void setCampoAud(String CampoAud) {
        this.CampoAud = CampoAud;
    }

    public String getObserAud() {
        return ObserAud;
    }

    public void setObserAud(String ObserAud) {
        this.ObserAud = ObserAud;
    }

    public String getValNewAud() {
        return ValNewAud;
    }

    public void setValNewAud(String ValNewAud) {
        this.ValNewAud = ValNewAud;
    }

    public String getValOldAud() {
        return ValOldAud;
    }

    public void setValOldAud(String ValOldAud) {
        this.ValOldAud = ValOldAud;
    }

    public String getCodEmp() {
        return CodEmp;
    }

    public void setCodEmp(String CodEmp) {
        this.CodEmp = CodEmp;
    }
    
    
}
