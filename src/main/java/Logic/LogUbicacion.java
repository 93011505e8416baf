/*
 * Models a location record (department, city, populated center or floor) and loads or saves such
 * records through static calls on Conexion_2. Query methods build SQL text, run it and turn each
 * result row into a new LogUbicacion that holds only the columns that query reads, then return
 * them as a list. Write methods read the instance's own fields, so callers fill them through the
 * setters first and then call the insert or update method with an employee code. The fields Dat,
 * Sente and Ubi are shared by every method and overwritten on each call.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class LogUbicacion
{
    public LogUbicacion() {
    }
    
    /**
     * Holds the result set from the most recent query. ConsulNombreDepto and ConsulNombreCiudad
     * return it directly, so if their query throws they return whatever an earlier call left here,
     * or null.
     */
    ResultSet Dat=null;
    String Sente;
    
    /**
     * Row object being built in getDepartamento, getCentrosPoblados and getCiudad. Each loop pass
     * points it at a new instance, so objects already added to a list are not changed.
     */
    LogUbicacion Ubi;
    
    /**
     * IdPiso starts at 18 in every instance except those built by the (String,int) constructor,
     * which overwrites it. The other ints start at 0.
     */
    private int IdDep,IdCiu,IdPiso=18,IdCentroPobl;
    private String NomDep,NomCiu,FkCodDepto,NomPiso,NomCentroPobl;

    public int getIdDep() {
        return IdDep;
    }

    public void setIdDep(int IdDep) {
        this.IdDep = IdDep;
    }

    public String getNomDep() {
        return NomDep;
    }

    public void setNomDep(String NomDep) {
        this.NomDep = NomDep;
    }

    public int getIdCiu() {
        return IdCiu;
    }

    public void setIdCiu(int IdCiu) {
        this.IdCiu = IdCiu;
    }

    public String getNomCiu() {
        return NomCiu;
    }

    public void setNomCiu(String NomCiu) {
        this.NomCiu = NomCiu;
    }

    public String getFkCodDepto() {
        return FkCodDepto;
    }

    public void setFkCodDepto(String FkCodDepto) {
        this.FkCodDepto = FkCodDepto;
    }

    public int getIdPiso() {
        return IdPiso;
    }

    public void setIdPiso(int IdPiso) {
        this.IdPiso = IdPiso;
    }

    public String getNomPiso() {
        return NomPiso;
    }

    public void setNomPiso(String NomPiso) {
        this.NomPiso = NomPiso;
    }
    public int getIdCentroPobl() {
        return IdCentroPobl;
    }

    public void setIdCentroPobl(int IdCentroPobl) {
        this.IdCentroPobl = IdCentroPobl;
    }

    public String getNomCentroPobl() {
        return NomCentroPobl;
    }

    public void setNomCentroPobl(String NomCentroPobl) {
        this.NomCentroPobl = NomCentroPobl;
    }

    
    /**
     * Department row shape, used by ConsulDepto.
     */
    public LogUbicacion(int CodDep,String NomDep){
        this.IdDep=CodDep;
        this.NomDep=NomDep;
    }
    
    /**
     * City row shape, used by ConsulCiudad. The department key is kept as text in FkCodDepto, and
     * that is the value ActualizaCiudad sends.
     */
    public LogUbicacion(int CodCiu,String NomCiu,String NomDep,String fk_cod_depto)
    {
        this.IdCiu= CodCiu;
        this.NomCiu=NomCiu;
        this.NomDep=NomDep;
        this.FkCodDepto=fk_cod_depto;
    }
    
    /**
     * Takes (name, code) where the department constructor takes (code, name), which keeps the two
     * overloads distinct.
     */
    public LogUbicacion(String NomPiso,int CodPiso){
        this.IdPiso=CodPiso;
        this.NomPiso=NomPiso;
    }
    
    /**
     * Each code is read as text and parsed. A non-numeric code throws NumberFormatException, which
     * ends the loop, so the list keeps only the rows read before it. Errors are printed to stderr,
     * and a partial or empty list is returned rather than null.
     */
    public ArrayList getDepartamento()
    {
        ArrayList CargaDepto = new ArrayList<LogUbicacion>();
         
        try {
            Sente="Select * from Departamento";
            Dat=Conexion_2.ConsulSQL(Sente);
            
           while (Dat.next()) {
                Ubi = new LogUbicacion();
                
                Ubi.setIdDep(Integer.parseInt(Dat.getString("Cod_Departamento")));
                Ubi.setNomDep(Dat.getString("Nombre_Departamento"));

                CargaDepto.add(Ubi);
            }
        }
        catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : "+getClass()+".getDepartamento()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaDepto;
    }
    
    /**
     * Lists the populated centers whose FK_Cod_Ciudad equals the argument. For example, 5 produces
     * "Select * from Poblado where FK_Cod_Ciudad =5". Only IdCentroPobl and NomCentroPobl are
     * filled.
     */
    public ArrayList getCentrosPoblados(int cod_ciudad)
    {
        ArrayList CargaCentrosPoblados = new ArrayList<LogUbicacion>();
         
        try {
            Sente="Select * from Poblado where FK_Cod_Ciudad ="+cod_ciudad;
            Dat=Conexion_2.ConsulSQL(Sente);
            
           while (Dat.next()) {
                Ubi = new LogUbicacion();
                
                Ubi.setIdCentroPobl(Integer.parseInt(Dat.getString("Cod_Poblado")));
                Ubi.setNomCentroPobl(Dat.getString("Nombre_Poblado"));

                CargaCentrosPoblados.add(Ubi);
            }
        }
        catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : "+getClass()+".getCentrosPoblados()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCentrosPoblados;
    }
    
    /**
     * Selects just two columns, ordered by city name. Each item carries only IdCiu and NomCiu, so
     * its NomDep and FkCodDepto stay null.
     */
    public ArrayList getCiudad(int CodDepto)
    {
        ArrayList CargaCiudad = new ArrayList<LogUbicacion>();
         
        try {
            Sente="Select  Cod_Ciudad,Nombre_Ciudad from Ciudad where FK_Cod_Departamento="+CodDepto+" order by Nombre_Ciudad";
            Dat=Conexion_2.ConsulSQL(Sente);
            
           while (Dat.next()) {
                Ubi = new LogUbicacion();
                
                Ubi.setIdCiu(Integer.parseInt(Dat.getString("Cod_Ciudad")));
                Ubi.setNomCiu(Dat.getString("Nombre_Ciudad"));

                CargaCiudad.add(Ubi);
            }
        }
        catch (NumberFormatException | SQLException err) {
            System.err.println(" CLASE : "+getClass()+".getCiudad()");
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCiudad;
    }
    
    /**
     * Reads the same rows as getDepartamento but returns a typed list and reads the code with
     * getInt, so only SQLException needs catching.
     */
    public List <LogUbicacion> ConsulDepto()
    {
        List <LogUbicacion> CargaDepto = new ArrayList <> ();
        
        try {
            Sente="Select * from Departamento";
            Dat = Conexion_2.ConsulSQL(Sente);
            while (Dat.next()) {
                int CodDepto = Dat.getInt("Cod_Departamento");
                String NomDepto = Dat.getString("Nombre_Departamento");
                
                CargaDepto.add(new LogUbicacion(CodDepto,NomDepto));
            }
        }
        catch (SQLException err) {
            System.err.println(" CLASE : "+getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaDepto;
    }
    
    /**
     * The inner join leaves out any city whose FK_Cod_Departamento matches no department.
     */
    public List <LogUbicacion> ConsulCiudad()
    {
        List <LogUbicacion> CargaCiudad = new ArrayList <>();
        
        try {
             Sente="select C.*,D.Nombre_Departamento from Ciudad C inner join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento";
            Dat = Conexion_2.ConsulSQL(Sente);
            while (Dat.next()) {
                int CodCiudad = Dat.getInt("Cod_Ciudad");
                String NomCiudad = Dat.getString("Nombre_Ciudad");
                String NomDepto = Dat.getString("Nombre_Departamento");
                String fkCodDepto = Dat.getString("Fk_Cod_Departamento");
                
                CargaCiudad.add(new LogUbicacion(CodCiudad,NomCiudad,NomDepto,fkCodDepto));
            }
        }
        catch (SQLException err) {
            System.err.println(" CLASE : "+getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaCiudad;
    }
    
    /**
     * Floors are Parametro rows whose Argumento_Parametro is 'Ubicacion'. Cod_Parametro becomes
     * IdPiso and Resultado_Parametro becomes NomPiso.
     */
    public List <LogUbicacion> ConsulPisos()
    {
        List <LogUbicacion> CargaPisos = new ArrayList <>();
        
        try {
            Sente = "select * from Parametro where Argumento_Parametro='Ubicacion';";
            Dat = Conexion_2.ConsulSQL(Sente);
            while (Dat.next()) {
                int CodPiso = Dat.getInt("Cod_Parametro");
                String NomPiso1 = Dat.getString("Resultado_Parametro");
                
                CargaPisos.add(new LogUbicacion(NomPiso1,CodPiso));
            }
        }
        catch (SQLException err) {
            System.err.println(" CLASE : "+getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return CargaPisos;
    }
    
    //InsertarDepto
    public void InserDepto(int CodEmp)
    {
        // Inserts pass 1 and a code of 0, while updates pass 2 with the existing code. NomDep must
        // be set before this call.
        Sente="call SP_Departamento(1,0,?,? )";
        Conexion_2.EjecSQL(Sente, NomDep, CodEmp);
    }
    //Actualizar Depto
    public void ActualizaDepto(int CodEmp)
    {
        // IdDep and NomDep must both be set first.
        Sente="call SP_Departamento(2,?,?,? )";
        Conexion_2.EjecSQL(Sente, IdDep, NomDep, CodEmp);
    }
    
    public void InserCiudad(int CodEmp)
    {
        // Sends IdDep as the department key, whereas ActualizaCiudad sends FkCodDepto. An insert
        // therefore needs setIdDep and an update needs setFkCodDepto.
        Sente="call SP_Ciudad(1,0,?,?,? )";
        Conexion_2.EjecSQL(Sente, NomCiu, IdDep, CodEmp);
    }
    
    public void ActualizaCiudad(int CodEmp)
    {
        Sente="call SP_Ciudad(2,?,?,?,?)";
        Conexion_2.EjecSQL(Sente, IdCiu, NomCiu, FkCodDepto, CodEmp);
    }
    
    //Insertar Piso o Ubicacion
    public void InsertarPiso(int CodEmp)
    {
        // The fixed 'Ubicacion' text is the same value ConsulPisos filters on, so floors inserted
        // here appear in that list.
        Sente="call SP_Parametro (1,0,'Empleado','Ubicacion',?,?)";
        Conexion_2.EjecSQL(Sente, NomPiso, CodEmp);
    }
    
    public void ActualizaPiso(int CodEmp)
    {
         // Without a prior setIdPiso, IdPiso is still 18 and that is the code sent.
         Sente="call SP_Parametro (2,?,'Empleado','Ubicacion',?,?)";
         Conexion_2.EjecSQL(Sente, IdPiso, NomPiso, CodEmp);
    }
    //Consultar Ciudad Especifico
    public ResultSet ConsultCiudad() throws SQLException
    {
         // Reads IdCiu from this instance, so setIdCiu must be called first. SQLException is
         // passed to the caller rather than printed, and the caller reads the returned set.
         Sente = "Select C.*,D.* from Ciudad C inner join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento where C.Cod_Ciudad="+IdCiu+"";
         Dat = Conexion_2.ConsulSQL(Sente);
         return Dat;
    }
    /**
     * Catches any Exception, prints it and still returns Dat.
     */
    public ResultSet ConsulNombreDepto(int cod_departamento)
    {
        try{
            Sente="Select * from Departamento where Cod_Departamento ="+cod_departamento;
            Dat=Conexion_2.ConsulSQL(Sente);
        }
        catch(Exception err){
            System.err.println(" CLASE : "+getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return Dat;
    }
    
     /**
      * Same pattern as ConsulNombreDepto, applied to the Ciudad table.
      */
     public ResultSet ConsulNombreCiudad(int cod_ciudad)
    {
        try{
            Sente="Select * from Ciudad where cod_ciudad ="+cod_ciudad;
            Dat=Conexion_2.ConsulSQL(Sente);
        }
        catch(Exception err){
            System.err.println(" CLASE : "+getClass());
            System.err.println(" ERROR : " + err.getMessage());
        }
        return Dat;
    }
    
    /**
     * Runs through ConsulSQL1 instead of ConsulSQL and returns the department name and city name
     * joined by a space. For example, department "Norte" and city "Alta" give "Norte Alta". The
     * result is an empty string when no city matches or the query throws SQLException.
     */
    public String ConsultCampoEspecific(int CodCiu)
    {
         String Resul="";
         try
         {
               Sente = "Select concat(D.Nombre_Departamento,' ',C.Nombre_Ciudad) as Ubic  from Ciudad C inner join Departamento D on D.Cod_Departamento=C.FK_Cod_Departamento where C.Cod_Ciudad="+CodCiu+" limit 1 ";
               Dat = Conexion_2.ConsulSQL1(Sente);
               if(Dat.next())
               Resul = Dat.getString("Ubic");
         }catch(SQLException e)
         {
             
         }
         return Resul;
    }
}
