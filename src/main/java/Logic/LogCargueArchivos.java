/*
 * Keeps the data for one file-type row and runs the queries and stored-procedure calls that list,
 * name, place and record files for Avaluo, pre-radication and Anticipo records. Query methods
 * build SQL into the shared Sente field and read results through the shared Dat field, using query
 * and execute helpers inherited from Conexion_2. State flows between calls: callers set Path,
 * codTipArchivo, ValorAnt and the other advance fields before InserArchivoBD. Its Op 4 branch
 * writes Path, CodAnt, Anio and Mes back, and ActualArchivos and AlterTable then use those values.
 * List methods return new instances of this class as plain rows of code and name.
 */
package Logic;

import Conexion.Conexion_2;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class LogCargueArchivos extends  Conexion_2 {

    /**
     * Result set of the most recent query from any method; each query replaces it, so a ResultSet
     * handed out by ConsultAvaAnterior or prueba1 is this same object until the next query runs.
     */
    ResultSet  Dat=null;       
    /**
     * SQL text of the statement most recently built; every query method assigns it before running.
     */
    String Sente;   
    /**
     * Set by PathExistente from the last checked path, or directly through its setter.
     */
    boolean ArchiExistent=false;
    /**
     * The File object built for the last path checked by PathExistente.
     */
    File Dir;
    
    /**
     * Cod_Parametro of a file type; InserArchivoBD sends it in Ops 2, 3, 4 and 6, and
     * ConsulNombreArchivo looks its name up.
     */
    private int codTipArchivo;    

    /**
     * Filled from the Nombre column by ConsultaArchivAvaluoRadica; getArchivos and
     * consultaArchivosDesdePreRadi leave it null and fill nombreArchivo instead.
     */
    private String nombreTipArchivo;
    private String nombreArchivo;    

    private boolean EstadoPanelArchivo=false;     
        

    private int Contador; 
    /**
     * File path passed to SP_Archivos and SP_ArchivosValida; starts as "" and is replaced by the
     * PathAnt column after a successful InserArchivoBD Op 4.
     */
    private String Path="";
    /**
     * Set from the CodAnt column by InserArchivoBD Op 4, then read by Op 5, by ActualArchivos and
     * by callers of AlterTable.
     */
    private int CodAnt;
    /**
     * Sent by InserArchivoBD in Op 4 and Op 6.
     */
    private double ValorAnt;
    /**
     * Sent by InserArchivoBD in Op 4, together with ValorAval and Fk_CuentaBanco.
     */
    private String FechaAntConsigna;
    private String FechaAntAprobacion;
    private double ValorAval;
    private String BancoAntip;
    private String Fk_CuentaBanco;
    private int OpcionAvalAnti;   
    private String EstadoAnt;
    private String FechaObservacionAnt;
    private String FecharSolicionObservacionAnt;
    private String ObservacionAnt;
    /**
     * Anio and Mes are only filled from the Op 4 result of InserArchivoBD.
     */
    private String Anio;
    private String Mes;
    private Date FechaSol;
 
    private String AprobadoPor;
    private String NameArch;

    /**
     * The five ValorParaPerFact values are only stored and read through their accessors here.
     */
    private int ValorParaPerFact1;
    private int ValorParaPerFact2;
    private int ValorParaPerFact3;
    private int ValorParaPerFact4;
    private int ValorParaPerFact5;
    

    private List<String> ListaClientes;

    private double ValorTotalAnti;
 



    public double getValorTotalAnti() {
        return ValorTotalAnti;
    }

    public void setValorTotalAnti(double ValorTotalAnti) {
        this.ValorTotalAnti = ValorTotalAnti;
    }



    public double getValorAval() {
        return ValorAval;
    }

    public void setValorAval(double ValorAval) {
        this.ValorAval = ValorAval;
    }

    public String getBancoAntip() {
        return BancoAntip;
    }

    public void setBancoAntip(String BancoAntip) {
        this.BancoAntip = BancoAntip;
    }

    public String getFk_CuentaBanco() {
        return Fk_CuentaBanco;
    }

    public void setFk_CuentaBanco(String Fk_CuentaBanco) {
        this.Fk_CuentaBanco = Fk_CuentaBanco;
    }

    public int getOpcionAvalAnti() {
        return OpcionAvalAnti;
    }

    public void setOpcionAvalAnti(int OpcionAvalAnti) {
        this.OpcionAvalAnti = OpcionAvalAnti;
    }





    public String getAprobadoPor() {
        return AprobadoPor;
    }

    public void setAprobadoPor(String AprobadoPor) {
        this.AprobadoPor = AprobadoPor;
    }

    public String getNameArch() {
        return NameArch;
    }

    public void setNameArch(String NameArch) {
        this.NameArch = NameArch;
    }

    public int getValorParaPerFact1() {
        return ValorParaPerFact1;
    }

    public void setValorParaPerFact1(int ValorParaPerFact1) {
        this.ValorParaPerFact1 = ValorParaPerFact1;
    }

    public int getValorParaPerFact2() {
        return ValorParaPerFact2;
    }

    public void setValorParaPerFact2(int ValorParaPerFact2) {
        this.ValorParaPerFact2 = ValorParaPerFact2;
    }

    public int getValorParaPerFact3() {
        return ValorParaPerFact3;
    }

    public void setValorParaPerFact3(int ValorParaPerFact3) {
        this.ValorParaPerFact3 = ValorParaPerFact3;
    }

    public int getValorParaPerFact4() {
        return ValorParaPerFact4;
    }

    public void setValorParaPerFact4(int ValorParaPerFact4) {
        this.ValorParaPerFact4 = ValorParaPerFact4;
    }

    public int getValorParaPerFact5() {
        return ValorParaPerFact5;
    }

    public void setValorParaPerFact5(int ValorParaPerFact5) {
        this.ValorParaPerFact5 = ValorParaPerFact5;
    }
    
    
    
    
    
    
    
    
    ////////////////------------------ Getter and Setter
    
    public int getCodTipArchivo() {
        return codTipArchivo;
    }

    public void setCodTipArchivo(int codTipArchivo) {
        this.codTipArchivo = codTipArchivo;
    }

    public String getNombreTipArchivo() {
        return nombreTipArchivo;
    }

    public void setNombreTipArchivo(String nombreTipArchivo) {
        this.nombreTipArchivo = nombreTipArchivo;
    }

    public String getNombreArchivo() {
        return nombreArchivo;
    }

    public void setNombreArchivo(String nombreArchivo) {
        this.nombreArchivo = nombreArchivo;
    }

    public boolean isEstadoPanelArchivo() {
        return EstadoPanelArchivo;
    }

    public void setEstadoPanelArchivo(boolean EstadoPanelArchivo) {
        this.EstadoPanelArchivo = EstadoPanelArchivo;
    }

    public int getContador() {
        return Contador;
    }

    public void setContador(int Contador) {
        this.Contador = Contador;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public boolean isArchiExistent() {
        return ArchiExistent;
    }

    public void setArchiExistent(boolean ArchiExistent) {
        this.ArchiExistent = ArchiExistent;
    }

    public int getCodAnt() {
        return CodAnt;
    }

    public void setCodAnt(int CodAnt) {
        this.CodAnt = CodAnt;
    }

    public double getValorAnt() {
        return ValorAnt;
    }

    public void setValorAnt(double ValorAnt) {
        this.ValorAnt = ValorAnt;
    }


    public String getFechaAntConsigna() {
        return FechaAntConsigna;
    }

    public void setFechaAntConsigna(String FechaAntConsigna) {
        this.FechaAntConsigna = FechaAntConsigna;
    }

    public String getFechaAntAprobacion() {
        return FechaAntAprobacion;
    }

    public void setFechaAntAprobacion(String FechaAntAprobacion) {
        this.FechaAntAprobacion = FechaAntAprobacion;
    }

    public String getEstadoAnt() {
        return EstadoAnt;
    }

    public void setEstadoAnt(String EstadoAnt) {
        this.EstadoAnt = EstadoAnt;
    }

    public String getFechaObservacionAnt() {
        return FechaObservacionAnt;
    }

    public void setFechaObservacionAnt(String FechaObservacionAnt) {
        this.FechaObservacionAnt = FechaObservacionAnt;
    }

    public String getFecharSolicionObservacionAnt() {
        return FecharSolicionObservacionAnt;
    }

    public void setFecharSolicionObservacionAnt(String FecharSolicionObservacionAnt) {
        this.FecharSolicionObservacionAnt = FecharSolicionObservacionAnt;
    }

    public String getObservacionAnt() {
        return ObservacionAnt;
    }

    public void setObservacionAnt(String ObservacionAnt) {
        this.ObservacionAnt = ObservacionAnt;
    }

    public String getAnio() {
        return Anio;
    }

    public void setAnio(String Anio) {
        this.Anio = Anio;
    }

    public String getMes() {
        return Mes;
    }

    public void setMes(String Mes) {
        this.Mes = Mes;
    } 

    public Date getFechaSol() {
        return FechaSol;
    }

    public void setFechaSol(Date FechaSol) {
        this.FechaSol = FechaSol;
    }
    
    

    /**
     * Builds a row with code, type name and file name; ConsultaArchivAvaluoRadica passes an empty
     * file name.
     */
    public LogCargueArchivos(int cod,String nomTipArchivo,String nombre_archivo) {
        this.codTipArchivo=cod;
        this.nombreTipArchivo=nomTipArchivo;
        this.nombreArchivo=nombre_archivo;
    }

    /**
     * Used for rows that are filled through setters after creation.
     */
    public LogCargueArchivos() {
     
    }

    
    
    /**
     * Picks one Parametro filter per Op: 1-3 take a single Sol_ group and drop three names, 4
     * takes Inf_Cli and Sol_Cli, 5-7 add Sol_Cli and drop only Carta Perito, 8-10 take a single
     * Inf_ group, and 11-13 keep only names containing Anticipo. Each row becomes a new instance
     * with codTipArchivo from Cod_Parametro and nombreArchivo from Resultado_Parametro. For
     * example, Op 6 returns every Sol_Maq and Sol_Cli entry except Carta Perito.
     */
    public ArrayList getArchivos(int Op){
        ArrayList<LogCargueArchivos> CargaArcAva=new ArrayList<>();
        // Cleared first so the result of an earlier call is not read again.
        Dat=null;        
        try {   
            if (Op==1) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Pre') and Resultado_Parametro not in ('Anticipo','Carta Perito','Documento Funcionario'); ";            
            }else if (Op==2) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Maq') and Resultado_Parametro not in ('Anticipo','Carta Perito','Documento Funcionario')";            
            }else if (Op==3) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Ens') and Resultado_Parametro not in ('Anticipo','Carta Perito','Documento Funcionario')  ";            
            }else if (Op==4) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Inf_Cli','Sol_Cli') ";            
            }else if (Op==5) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Pre','Sol_Cli') and  Resultado_Parametro <> 'Carta Perito'";            
            }else if (Op==6) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Maq','Sol_Cli') and Resultado_Parametro <> 'Carta Perito'";            
            }else if (Op==7) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Ens','Sol_Cli') and Resultado_Parametro <> 'Carta Perito' ";            
            }else if (Op==8) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Inf_Pre') ";            
            }else if (Op==9) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Inf_Maq') ";            
            }else if (Op==10) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Inf_Ens') ";                    
            }else if (Op==11) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Pre') and Resultado_Parametro like '%Anticipo%'";                    
            }else if (Op==12) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Maq') and Resultado_Parametro like '%Anticipo%' ";                    
            }else if (Op==13) {
                Sente="Select * from Parametro where Grupo_Parametro='Archivos' and Argumento_Parametro in ('Sol_Ens') and Resultado_Parametro like '%Anticipo%' ";                    
            }
            
            Dat=ConsultSQL(Sente);
            while(Dat.next())
            {
                LogCargueArchivos Adm =new LogCargueArchivos();
                Adm.setCodTipArchivo(Dat.getInt("Cod_Parametro"));
                Adm.setNombreArchivo(Dat.getString("Resultado_Parametro")); 
                CargaArcAva.add(Adm);
            }                   
        } 
        catch (SQLException err) 
        {      
            // On an SQLException the error is printed and the rows gathered before the failure are
            // still returned, so an empty list can mean either no rows or a failure.
            System.err.println(" CLASE : "+getClass()+".getArchivos()");
            System.err.println(" ERROR : "+err.getMessage());    
        }
        return CargaArcAva;
    }
    
    /**
     * Returns the Resultado_Parametro of the current codTipArchivo, or "" when no Archivos row has
     * that code; SQLException reaches the caller.
     */
    public String ConsulNombreArchivo() throws SQLException{
        String NomArchivo="";
        Sente="Select Resultado_Parametro from Parametro where Grupo_Parametro='Archivos' and Cod_Parametro="+this.codTipArchivo+"  ";
        Dat=ConsulSQL1(Sente);
        if(Dat.next()){
            NomArchivo=Dat.getString("Resultado_Parametro");
        }        
        return NomArchivo;
    }    
    /**
     * convert(...,date) drops the time part, so the string read back has the year-month-day form
     * that ConsulDirectorioAvaluo cuts by fixed positions; it returns "" when the Avaluo is not
     * found.
     */
    private String FechRadicadoAvaluo(int CodAva) throws SQLException{
        String Fecha="";        
        Sente="SELECT convert(Fecha_Radicado,date) as FechaRadicacion FROM Avaluo WHERE Cod_Avaluo="+CodAva+"";
        Dat=ConsultSQL(Sente);
        if(Dat.next()){
            Fecha=Dat.getString("FechaRadicacion");                     
        }        
        return Fecha;
    }
    
    /**
     * Builds DirecBase followed by year/month/TipAva-CodAva-BienAva and a trailing separator.
     * DirecBase must end with a separator because it is joined directly. The Avaluo must have a
     * radication date, because the substrings need at least seven characters. An SQLException is
     * logged and the method returns "".
     */
    public String ConsulDirectorioAvaluo(int TipAva,int CodAva,int BienAva,String DirecBase )
    {
        String Directorio="";
        try {            
            String Fecha=FechRadicadoAvaluo(CodAva);        
            // Example: Fecha "YYYY-MM-DD", TipAva 2, CodAva 150 and BienAva 1 give
            // "YYYY/MM/2-150-1/" with '/' as the separator. substring(0,4) takes the year, and
            // substring(5,7) takes the month after the first dash.
            String ResultFec=Fecha.substring(0,4)+File.separator+Fecha.substring(5,7)+File.separator+TipAva+"-"+CodAva+"-"+BienAva+File.separator;               
            Directorio=DirecBase+ResultFec;
        } catch (SQLException ex) {
            Logger.getLogger(LogCargueArchivos.class.getName()).log(Level.SEVERE, null, ex);
        }
        return Directorio;
    }   
    

     
    
    /**
     * Goes from the given Avaluo back through Preradica_Radicacion to its pre-radication, then
     * lists the Avaluo codes tied to that pre-radication in Preradica_Avaluo. It keeps the first
     * row by Fecha_Radicado. NBien comes from a subquery and is that Avaluo's Seguimiento with the
     * same bien number, or null. The caller reads the CodAvaluo and NBien columns from the
     * returned set.
     */
    public ResultSet ConsultAvaAnterior(int CodAva,int CodBien){
        Sente="Select PA.FK_Cod_Avaluo CodAvaluo,\n"
                + "(Select S1.Numero_Bien_Seguimiento from Seguimiento S1 inner join Avaluo A1 on S1.FK_Cod_Avaluo=A1.Cod_Avaluo\n"
                + "where S1.FK_Cod_Avaluo=PA.FK_Cod_Avaluo and S1.Numero_Bien_Seguimiento=S.Numero_Bien_Seguimiento) NBien \n"
                + "from Preradica_Avaluo PA \n"
                + "left join Pre_Radicacion PR on PR.Cod_PreRadica=PA.FK_CodPreRadica\n"
                + "left join Preradica_Radicacion PRR on PRR.FK_CodPreRadica=PR.Cod_PreRadica\n"
                + "left join Avaluo A on A.Cod_Avaluo=PRR.FK_Cod_Avaluo \n"
                + "left join Seguimiento S on S.FK_Cod_Avaluo=A.Cod_Avaluo\n"
                + "where A.Cod_Avaluo="+CodAva+" and S.Numero_Bien_Seguimiento="+CodBien+" order by A.Fecha_Radicado asc "
                + "limit 1;";
        Dat=ConsulSQL(Sente);
        return Dat;
    }
    
       
    /**
     * Each Op fills a different argument layout of SP_Archivos: 1 sends CodPerson and TipoAva; 2
     * sends codTipArchivo; 3 sends CodPerson and codTipArchivo; 4 sends NBien, ValorAnt,
     * ValorAval, FechaAntConsigna and Fk_CuentaBanco without CodAva; 5 sends CodAnt; 6 uses mode 2
     * with ValorAnt. It returns true only when the first result row has Resul equal to "S". An
     * empty result or a caught SQLException gives false.
     */
    public boolean InserArchivoBD(int Op,int CodAva,int NBien,int TipoAva,int CodPerson,int CodEmp) throws SQLException{
        boolean Resultado=false;        
        try{
            if (Op==1) {
                Sente="call SP_Archivos (1,0,?,?,?,?,?,null,null,null,null,0,'',? )  ";            
                Dat=ConsultSQL(Sente, Path, CodAva, NBien, TipoAva, CodPerson, CodEmp);
            }else if (Op==2) {                
                Sente="call SP_Archivos (1,0,?,?,?,0,null,null,?,null,null,0,'',?)"; 
                Dat=ConsultSQL(Sente, Path, CodAva, NBien, codTipArchivo, CodEmp);
            }else if (Op==3) {                
                Sente="call SP_Archivos (1,0,?,?,?,0,null,?,?,null,null,0,'',?)";
                Dat=ConsultSQL(Sente, Path, CodAva, NBien, CodPerson, codTipArchivo, CodEmp);
            }else if (Op==4) {
                Sente="call SP_Archivos (3,1,?,  ?  ,null,0,null,null,?,?,?,?,?,?)";  
                Dat=ConsultSQL(Sente, Path, NBien, codTipArchivo, ValorAnt, ValorAval, FechaAntConsigna, Fk_CuentaBanco, CodEmp);
            }else if (Op==5) {
                // Op 5 writes CodAva, NBien, CodAnt and CodEmp into the text instead of binding
                // them, and sends no Path.
                Sente="call SP_Archivos (3,2,'',"+CodAva+","+NBien+",0,null,null,"+CodAnt+",null,null,0,'',"+CodEmp+")";                
                Dat=ConsultSQL(Sente);  
            }else if (Op==6) {
                Sente="call SP_Archivos(2,0,?,?,?,0,null,null,?,?,null,0,'',?)";
                Dat=ConsultSQL(Sente, Path, CodAva, NBien, codTipArchivo, ValorAnt, CodEmp);
            }          
            // Only the first row of the procedure's result is read.
            if(Dat.next()){
                if ("S".equals(Dat.getString("Resul"))) {
                    Resultado=true;
                    
                    // After a successful Op 4 this instance holds the advance's new Path, CodAnt,
                    // Anio and Mes. Later Ops 1-3 and 6, and ActualArchivos, therefore send this
                    // Path unless setPath replaces it first.
                    if (Op==4) {
                        Path=Dat.getString("PathAnt");
                        CodAnt=Dat.getInt("CodAnt");
                        Anio=Dat.getString("Anio");
                        Mes=Dat.getString("Mes");
                    }
                }else{
                    Resultado=false;                    
                }
            }                       
        }catch(SQLException e){
            System.err.println("Error: " + e.getMessage());
        }
        return Resultado;
    }
    
    /**
     * File.exists is true for an existing file or directory; the answer is also kept in
     * ArchiExistent, and the File in Dir.
     */
    public boolean PathExistente(String Directorio){     
        Dir=new File(Directorio);        
        ArchiExistent=Dir.exists();        
        return ArchiExistent;
    }   
    
    /**
     * Only Op 1 has a query: the Path_Ava of the first Carta Perito file marked Existe_Ava=1 on
     * any Seguimiento of the Avaluo. It runs on the ConectarArchivos connection with CodAva bound
     * as the parameter. The result is "" when nothing matches or the query fails.
     */
    public String consultPathArchivo(int Op,int CodAva){
        String Path1="";
        if (Op==1) {
            Sente="Select AA.Path_Ava from Avaluo_Archivo AA inner join Seguimiento S on S.Cod_Seguimiento=AA.FK_Cod_Seguimiento\n"
                    + "inner join Parametro P on P.Cod_Parametro=AA.Tipo_Archivo where S.FK_Cod_Avaluo=? and P.Resultado_Parametro='Carta Perito' and AA.Existe_Ava=1 limit 1";   
        } 
        try {
            PreparedStatement Pre=ConectarArchivos().prepareStatement(Sente);
            Pre.setInt(1, CodAva);
            Dat=Pre.executeQuery();
            if(Dat.next()){
                Path1=Dat.getString("Path_Ava");
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Path1;
    }
    
    /**
     * proceso 1 treats codAval as a Cod_Avaluo and reaches its pre-radication through
     * Preradica_Radicacion; proceso 2 treats the same number as a Cod_PreRadica directly. Both
     * keep only checklist entries with Chequeado = 1. Rows come back in the same shape as
     * getArchivos: the code in codTipArchivo and the name in nombreArchivo.
     */
    public ArrayList consultaArchivosDesdePreRadi(int codAval,int proceso){
        ArrayList<LogCargueArchivos> CargaArcDesdeRadic=new ArrayList<LogCargueArchivos>();
        try {
            if (proceso==1) {                
                Sente="Select LPR.TipoArchivo,P.Resultado_Parametro from Listadocpreradica LPR\n" +
                        "inner join Parametro P on P.Cod_Parametro = LPR.TipoArchivo\n" +
                        "Inner join Pre_Radicacion Pre on Pre.Cod_PreRadica = LPR.FK_Cod_PreRadica\n" +
                        "inner join Preradica_Radicacion PR_R on PR_R.FK_CodPreRadica = Pre.Cod_PreRadica\n" +
                        "inner join Avaluo A on A.Cod_Avaluo = PR_R.FK_Cod_Avaluo\n" +
                        "where A.Cod_Avaluo ="+codAval+" and LPR.Chequeado = 1";
            }else if (proceso==2) {
                Sente="Select LPR.TipoArchivo,P.Resultado_Parametro from Listadocpreradica LPR\n" +
                        "inner join Parametro P on P.Cod_Parametro = LPR.TipoArchivo\n" +
                        "Inner join Pre_Radicacion Pre on Pre.Cod_PreRadica = LPR.FK_Cod_PreRadica\n" +
                        "where Pre.Cod_PreRadica ="+codAval+" and LPR.Chequeado = 1;";  
            }
            Dat=ConsultSQL(Sente);            
            while(Dat.next()){
                LogCargueArchivos Arch=new LogCargueArchivos();
                Arch.setCodTipArchivo(Dat.getInt("TipoArchivo"));
                Arch.setNombreArchivo(Dat.getString("Resultado_Parametro"));
                CargaArcDesdeRadic.add(Arch);                
            }            
        }catch(SQLException e){
            System.err.println("Error: " + e.getMessage());
        } 
        return CargaArcDesdeRadic;
    }
    
     
        
    /**
     * Tipo 1 gathers the file types present for the Avaluo's clients through ValpacCliente, for
     * the given bien's Avaluo_Archivo rows, and for its advances whose state is P or A. UNION
     * merges equal type and name pairs, so a type found in two sources is listed once. The client
     * part is not limited by NBien. Tipo 2 lists the Seguimiento_Archivo types for the Avaluo and
     * bien. Each row puts the name in nombreTipArchivo and leaves nombreArchivo empty.
     */
    public List<LogCargueArchivos> ConsultaArchivAvaluoRadica(int Tipo,int NAva,int NBien){
        
        List<LogCargueArchivos> Lista=new ArrayList<LogCargueArchivos>();        
        switch(Tipo){
            case 1:                
                Sente="Select CA.Tipo_Archivo,(Select Resultado_Parametro from Parametro where Cod_Parametro=CA.Tipo_Archivo) as Nombre\n" +
                    " from Cliente_Archivo CA left join Cliente C on C.Cod_Cliente= CA.FK_Cod_Cliente\n" +
                    "left join ValpacCliente VC on VC.FK_Cod_Cliente=C.Cod_Cliente\n" +
                    "left join Avaluo A on VC.FK_Cod_Avaluo=A.Cod_Avaluo \n" +
                    "where A.Cod_Avaluo="+NAva+" and CA.Existe_Clie=1 group by CA.Tipo_Archivo\n"+
                    "UNION\n" +
                    "Select AA.Tipo_Archivo,(Select Resultado_Parametro from Parametro where Cod_Parametro=AA.Tipo_Archivo) as Nombre\n" +
                    " from Avaluo_Archivo AA left join Seguimiento S on S.Cod_Seguimiento=AA.FK_Cod_Seguimiento\n" +
                    "left join Avaluo A on A.Cod_Avaluo=S.FK_Cod_Avaluo where A.Cod_Avaluo="+NAva+" and S.Numero_Bien_Seguimiento="+NBien+" and AA.Existe_Ava=1  group by AA.Tipo_Archivo\n" +
                    "UNION\n" +
                    "Select NA.Tipo_Archivo,(Select Resultado_Parametro from Parametro where Cod_Parametro=NA.Tipo_Archivo) as Nombre\n" +
                    " from Anticipo_Archivo NA left join Anticipo N on N.Cod_Anticipo=NA.FK_Cod_Anticipo\n" +
                    "left join Seguimiento_Anticipo SA on SA.FK_Cod_Anticipo=N.Cod_Anticipo \n" +
                    "left join Seguimiento S on S.Cod_Seguimiento=SA.FK_Cod_Seguimiento\n" +
                    "left join Avaluo A on A.Cod_Avaluo=S.FK_Cod_Avaluo \n" +
                    "where A.Cod_Avaluo="+NAva+" and S.Numero_Bien_Seguimiento="+NBien+" and NA.Existe_Anti=1  and  N.Estado_Anticipo in ('P','A') group by NA.Tipo_Archivo";                
                break;
            case 2:                                
                    Sente="Select SA.Tipo_Archivo,(Select P.Resultado_Parametro from Parametro P where P.Cod_Parametro=SA.Tipo_Archivo) as \n" +
                    "Nombre from Seguimiento_Archivo SA left join Seguimiento S on S.Cod_Seguimiento=SA.FK_Cod_Seguimiento\n" +
                    "where SA.Existe_SeguiArchi=1 and S.FK_Cod_Avaluo="+NAva+" and S.Numero_Bien_Seguimiento="+NBien+"";
                    break;
            default:
                break;
        } 
        try {
            Dat=ConsultSQL(Sente);
            while (Dat.next()) {                
                Lista.add(new LogCargueArchivos(Dat.getInt("Tipo_Archivo"), Dat.getString("Nombre"), ""));                
            }
        } catch (SQLException e) {
            System.err.println("Error: " + e.getMessage());
        }
        return Lista;
    }
    
    /**
     * Exact match on Nombre_TipAvaluo with the name bound as a parameter; returns 0 when no type
     * has that name.
     */
    public int ConsultaTipAval(String NomAva) throws SQLException{
        int Numero=0;
        Sente="Select Cod_TipAvaluo from Tipo_Avaluo where Nombre_TipAvaluo=?";
        Dat=ConsulSQL1(Sente, NomAva);
        if(Dat.next()){
            Numero=Dat.getInt("Cod_TipAvaluo");
        }        
        return Numero;
    }
    
       
    
    /**
     * Sends the current Path and CodAnt along with the arguments, so those fields must be set
     * first, for example by InserArchivoBD Op 4.
     */
    public void ActualArchivos(int Op,int CodAva,int NBien,int CodEmp){
        Sente="call SP_ArchivosValida(?,?,?,?,?,?)";
        EjecSQL(Sente, Op, CodAva, NBien, Path, CodAnt, CodEmp);    
    }
    
    
        
    
    /**
     * Sets the next auto_increment value of Seguimiento_Anticipo, Anticipo and Anticipo_Archivo to
     * the same CodAnt. In MySQL, ALTER TABLE commits implicitly, so these statements do not join a
     * surrounding transaction.
     */
    public void AlterTable(int CodAnt){
        EjecSQL("Alter Table  Seguimiento_Anticipo auto_increment="+CodAnt);
        EjecSQL("Alter Table  Anticipo auto_increment="+CodAnt);
        Sente="Alter Table  Anticipo_Archivo auto_increment="+CodAnt+" \n ";
        EjecSQL(Sente);
    }

    public ResultSet prueba1(){
        Sente="Select  PR.Cod_PreRadica ,"
                + " PR.Fecha_Registro,"
                + " ifnull(PR.Fecha_PreRadica,'Sin PreRadicar') FechaPreRadica,"
                + "concat(PR.Fecha_Solicitud_PreRadica,' ',PR.Hora_PreRadica) FechaSolicitud,\n" +
                "ifnull(PR.NumHojas_PreRadica,0) NumeroHojas,ifnull((Select P.Resultado_Parametro from Parametro P where Cod_Parametro=PR.EnvioInformacion_PreRadica),'--') EnvioInformacion,\n" +
                "case when PR.Estado_PreRadica='C' then 'Radicado' when PR.Estado_PreRadica='A' then 'Asignado' when PR.Estado_PreRadica='I' then 'Impedido'\n" +
                "when PR.Estado_PreRadica='P' then 'Pendiente por Radicar' end Estado,if(PR.Cotizacion_PreRadica=0,'Sin Cotización','Con Cotización') Cotizacion,\n" +
                "concat(PE.Nombre_ProEnt, ' ',TPE.Nombre_TipProEnt) ProductoEntidad,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad),'--') Ubicacion, ifnull((\n" +
                "if( (Select count(*) from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica\n" +
                "where PR1.Cod_PreRadica=PR.Cod_PreRadica and TC.Estado_TempCli=1)>0,\n" +
                "-- Consulta para la informacion de cliente temporal\n" +
                "(Select group_concat(concat(TC.Numero_DocCliente,' - ',TC.Nombre_Cliente,' ',case TC.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end) \n" +
                "separator '  ') from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica and \n" +
                "TC.Estado_TempCli=1) , \n" +
                "-- Consulta para la informacion del clientes registrados\n" +
                "(Select group_concat(concat(Cl.Numero_DocCliente,' - ',Nombre_Cliente,' ' ,case CP.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end)\n" +
                "separator '  ')  from Cliente Cl  left join Cliente_Preradica CP on CP.FK_Cod_Cliente=Cl.Cod_Cliente left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=CP.FK_Cod_PreRadica \n" +
                "where  PR1.Cod_PreRadica=PR.Cod_PreRadica))\n" +
                "),'Sin Solicitante' ) Solicitante,\n" +
                "ifnull((Select group_concat(concat(E.Nombre_Entidad,' ',S.Nombre_Oficina,case AP.Tipo_Entidad when 'T' then '(Persona a Facturar)' when 'S'  then '(Solicitante)' end) separator '  ') \n" +
                "from Asesor A left join  Sucursal S on S.Cod_Sucursal=A.FK_Cod_Sucursal left join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad \n" +
                "left join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor left join Pre_Radicacion PR1\n" +
                "on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica  where PR1.Cod_PreRadica=PR.Cod_PreRadica),'Sin Entidad')  Entidad\n" +                
                " from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt\n" +
                " left join Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt left join  Ciudad C on C.Cod_Ciudad=PR.FK_Cod_Ciudad\n" +
                " left join Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento";
        Dat=ConsulSQLReport(Sente);
        return Dat;
    }
    
    
       /**
        * Records the advance NAnt against the latest Seguimiento of the Avaluo and bien. It reads
        * the new Seguimiento_Anticipo code back, then adds one Cliente_SegAnt row per client and
        * one Asesor_SegAnt row per adviser. Returns 1 when at least one of those rows was
        * inserted, and 0 otherwise even when the Seguimiento_Anticipo row was committed. Any
        * SQLException or RuntimeException triggers a rollback and is rethrown as a
        * RuntimeException.
        */
       public int InsertAnticpCliente(int NAvaluo,int NAnt,int NBien,int CantClientes,int CantEnt,String ArrayClientes,String ArrayEntidad,String ValorCli,String ValorEnti){
        int Res=0;
        try {
            EjecSQL("start transaction"); // the split is kept whole or not at all
            int CodSeg=0;
            int ValorAnticipo=0;
            int CodSegAnti=0;
            // max picks the highest Seguimiento code for this Avaluo and bien; CodSeg stays 0 if
            // the query returns no row.
            Sente="Select max(Cod_Seguimiento) as CodSegui  from Seguimiento where FK_Cod_Avaluo= "+NAvaluo+" and Numero_Bien_Seguimiento= "+NBien+""; 
            Dat= ConsulSQL(Sente);  
            if(Dat.next()){
                CodSeg= Dat.getInt("CodSegui"); 
            }                      
            Sente="Select Valor_Anticipo as Valor from Anticipo where Cod_Anticipo= "+NAnt+""; 
            Dat= ConsulSQL(Sente);  
            if(Dat.next()){
                ValorAnticipo= Dat.getInt("Valor"); 
            }                      
            // The whole Valor_Anticipo read above is stored with Tipo_Valor 'F' and state 'H'.
            Sente="Insert Into Seguimiento_Anticipo (Tipo_Valor,Valor,Estado_SegAnt, FK_Cod_Anticipo,FK_Cod_Seguimiento)  values('F',"+ValorAnticipo+",'H', "+NAnt+", "+CodSeg+");";  
            EjecSQL(Sente);   
            // Reads back the new row's code as the highest Cod_SegAnt for this anticipo and
            // seguimiento pair, because the client and adviser rows must point to it.
            Sente="Select max(Cod_SegAnt)  as CodSegAnti  from Seguimiento_Anticipo where FK_Cod_Anticipo= "+NAnt+" and FK_Cod_Seguimiento= "+CodSeg+";"; 
            Dat= ConsulSQL(Sente);  
            if(Dat.next()){
                CodSegAnti= Dat.getInt("CodSegAnti"); 
            }                      
            // CantClientes only decides whether this block runs; the number of rows comes from the
            // split list, not from the count.
            if (CantClientes>0) {
                // Client codes and values are parallel lists. For example, "12,15" with "300,700"
                // inserts client 12 with 300 and client 15 with 700. A values list shorter than
                // the codes list throws ArrayIndexOutOfBoundsException, which the catch below
                // rolls back.
                String[] Clientes=ArrayClientes.split("\\,");
                String[] ValorCliente=ValorCli.split("\\,");
                for (int i = 0; i < Clientes.length; i++) {
                    Sente="Insert Into Cliente_SegAnt(Tipo_Valor,Valor,FK_Cod_Cliente,FK_Cod_SegAnt) values ('F',?, ?, ?);"; 
                    EjecSQL(Sente, ValorCliente[i], Clientes[i], CodSegAnti); 
                    Res=1;
                }
            }                         
            if (CantEnt>0) {
                // Same parallel-list rule as the clients, applied to adviser codes and their
                // values in Asesor_SegAnt.
                String[] Entidad=ArrayEntidad.split("\\,");
                String[] ValorEntidad=ValorEnti.split("\\,");
                for (int i = 0; i < Entidad.length; i++) {
                    Sente="Insert Into Asesor_SegAnt(Tipo_Valor,Valor,Fk_Cod_Asesor,Fk_Cod_SegAnt) values ('F',?, ?, ?);"; 
                    EjecSQL(Sente, ValorEntidad[i], Entidad[i], CodSegAnti);  
                    Res=1;
                }
            }           
            // The commit is reached only after every insert above has run without an exception.
            EjecSQL("commit");
        } catch (SQLException | RuntimeException ex) {
            EjecSQL("rollback");
            throw new RuntimeException(ex.getMessage(), ex);
        }
        return Res;
    }
    
}
