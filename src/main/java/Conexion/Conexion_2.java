package Conexion;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

/**
 * Clase que crea la conexion con la base de datos
 */
public class Conexion_2 {

    /**
     * Shared by every caller; nothing in this class assigns it, so it only holds what a caller
     * last stored through the setter.
     */
    private static String Mensaje_error;

    /**** Constructor de la clase por défecto. ****/
    public Conexion_2() {
    }

/**** Metodo que devuelve el mensaje de error. ****/
    public static String getMensaje_error() {
        return Mensaje_error;
    }

    /**
     *
     * @param Mensaje_error Mensaje de error de la consulta en caso de fallar
     */
    public static void setMensaje_error(String Mensaje_error) {
        Conexion_2.Mensaje_error = Mensaje_error;
    }


    private static final String Usuar = System.getProperty("db.user", "root");// Usuario de acceso a la base de  datos

    private static final String Pass = System.getProperty("db.password", "CHANGE_ME"); // contrasena de la base de datos
    private static final String Direc = System.getProperty("db.url", "jdbc:mysql://192.168.0.75:3306/DLSIAI");// direccion de la base de datos

    /**
     * One connection slot for the whole program; each Conectar call replaces it, so the previous
     * connection is no longer referenced here and CloseCon only ever closes the newest one.
     */
    static Connection Conec = null;// clase para crear l conexion
    protected static Statement State = null;// clase para crear la consulta
    /**
     * Only ConsulSQL fills this, so CloseCon closes the result of that method but not the ones
     * held in Resul1.
     */
    protected static ResultSet Resul = null;// clase para completar la consulta y almacenar los datos consultados
    /**
     * Shared by ConsultSQL, ConsulSQL1 and ConsulSQLReport, so a later call in any of them
     * replaces the result set returned earlier.
     */
    protected static ResultSet Resul1 = null;// clase para completar la consulta y almacenar los datos consultados
    
    /**
     * Metodo para crear la conexion
     */
    public static void Conectar() {//METODO QUE CREA LA CONEXION.

        try {
            // Loading the driver class by name registers it with DriverManager before
            // getConnection is asked for a mysql URL.
            Class.forName("com.mysql.jdbc.Driver").newInstance();//  carga del driver de la base de datos
            Conec = DriverManager.getConnection(Direc, Usuar, Pass);// creacion de la conexion con la base de datos

            // DriverManager reports failure by throwing, so this branch is a guard that normally
            // never runs.
            if (Conec == null) {// si no encuentra la coneccion muestra un mensaje
                System.err.println("Error de conexion");
            }

        } catch (SQLException e) {// si hay un error en la conexion de la base de datos mustra el mensaje con el detalle del error
            // Shows a modal dialog, so a failed connection blocks the calling thread until the
            // user closes it; Conec then keeps its previous value.
            JOptionPane.showMessageDialog(null, e.getMessage());
            System.err.println("Error: " + e.getMessage());
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ex) {
            Logger.getLogger(Conexion_2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//FIN METODO QUE CREA LA CONEXION
    
    
    /**
     * Creacion de la conexion
     * @return La conexion creada, o la anterior si falla
     */
    public static Connection ConectarArchivos() {//METODO QUE CREA LA CONEXION Y LA DEVUELVE.

        try {

            // Same steps as Conectar but errors only go to stderr, with no dialog.
            Class.forName("com.mysql.jdbc.Driver").newInstance();//CARGA DEL DRIVER DE LA BASE DE DATOS
            Conec = DriverManager.getConnection(Direc, Usuar, Pass);//CREACIÓN DE LA CONEXION CON LA BASE DE DATOS
            if (Conec == null) {//SI NO ENCUENTRA LA COENCCION MUESTRA MENSAJE
                System.err.println("Error de conexion");
            }

        } catch ( SQLException | ClassNotFoundException| InstantiationException | IllegalAccessException ex) {//SI HAY ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR.

            System.err.println("Error: " + ex.getMessage());
        }

        // When the connection fails this returns whatever was stored before, which may be a closed
        // connection or null.
        return Conec;
    }//FIN METODO QUE CREA LA CONEXION Y LA DEVUELVE

/**
 * Metodo para ejecutar la consulta
 * @param Senten Cadena que se envia para hacer la consulta en sql
 */
    public static void EjecSQL(String Senten) {//METODO PARA EJECUTAR LA INSTRUCCION SQL.

        try {
            // Every statement opens a fresh connection first; if that fails Conec may be null and
            // createStatement throws NullPointerException, which this catch does not handle.
            Conectar();
            // The statement is a local and is never closed here nor reachable from CloseCon.
            Statement Stat = Conec.createStatement();//CREACIÓN DE LA SENTENCIA
            Stat.execute(Senten);//EJECUTAR LA INSTRUCCION

        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE
            System.err.println("Error aqui: " + e.getMessage());
        }
    }//FIN METODO PARA EJECUTAR LA INSTRUCCION SQL

    /**
     * Metodo que crea la consulta y la envia a donde se necesita
     * @param Senten Cadena de la consulta de los datos
     * @return El conjunto de la consulta para mostrar al usuario
     */
    public static ResultSet ConsulSQL(String Senten) {//METODO PARA CONSULTAS SQL.

        try {
            Conectar();//CREACIÓN DE LA CONEXION

            PreparedStatement State1 = Conec.prepareStatement(Senten);
            // Passing the text again to executeQuery runs it as a plain statement rather than the
            // prepared one; the string is sent as written, so any values must already be part of
            // it.
            Resul = State1.executeQuery(Senten);//EJECUTAR CONSULTA
        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            JOptionPane.showMessageDialog(null, e.getMessage());
            System.err.println("Error: " + e.getMessage());
        }
        // On failure the result from the previous successful call is returned instead of null, so
        // callers cannot tell an error from old data.
        return Resul;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO

    }//FIN METODO PARA CONSULTAS SQL

    /**
     * Segundo metodo para crear la consulta, sin mostrar dialogo de error
     * @param Senten la cadena de la consulta
     * @return El conjunto de la consulta para mostrar al usuario
     */
    public static ResultSet ConsultSQL(String Senten) {//METODO PARA CONSULTAS SQL.

        try {
            Conectar();//CREACIÓN DE LA CONEXION 
            PreparedStatement State1 = Conec.prepareStatement(Senten);//CREACIÓN DE LA SENTENCIA PREPARADA

            Resul1 = State1.executeQuery(Senten);//EJECUTAR CONSULTA

        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            System.err.println("Error: " + e.getMessage());
        }
        // Same rule: a failed query gives back the last result stored in Resul1.
        return Resul1;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO
    }//FIN METODO PARA CONSULTAS SQL.

    /**
     * Metodo para cargar informacion desde una consulta
     * @param Senten La cadena de sql para cargar a los objetos
     * @return El conjunto de la consulta a los objetos para mostrar al usuario
     */
    public static ResultSet ConsulSQL1(String Senten) {//METODO PARA CONSULTAS SQL.

        try {
            Conectar();//CREACIÓN DE LA CONEXION 
            PreparedStatement State1 = Conec.prepareStatement(Senten);//CREACIÓN DE LA SENTENCIA PREPARADA
            Resul1 = State1.executeQuery(Senten);//EJECUTAR CONSULTA
        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            System.err.println("Error: " + e.getMessage());
        }
        return Resul1;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO
    }//FIN METODO PARA CONSULTAS SQL.

    /**
     * Metodo para la consulta al reporte
     * @param Senten La cadena de la consulta al reporte
     * @return El conjunto de la consulta para mostrar al usuario
     */
    public static ResultSet ConsulSQLReport(String Senten) {//METODO PARA CONSULTAS SQL DE REPORTES. 

        try {
            Conectar();//CREACIÓN DE LA CONEXION
            // A scrollable result lets report code move back and forth and count rows; the
            // updatable mode allows changes through the result itself.
            PreparedStatement State1 = Conec.prepareStatement(Senten, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE);//CREACIÓN DE LA SENTENCIA PREPARADA CON RESULTADO DESPLAZABLE
            Resul1 = State1.executeQuery(Senten);//EJECUTAR CONSULTA

        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            System.err.println("Error: " + e.getMessage());
        }
        return Resul1;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO
    }//FIN METODO PARA CONSULTAS SQL DE REPORTES.

    /**
     * Metodo para cerrar la conexion y todas las clases que utiliza de statement
     */
    public static void CloseCon() {//METODO PARA CERRAR LA CONEXION.

        // Closing in the order result, statement, connection; errors are ignored so that each
        // later step still runs.
        if (Resul != null) {//PRIMERO SE CIERRA EL CONJUNTO DE RESULTADOS

            try {
                Resul.close();
            } catch (SQLException e) {
            }//Ignora el error
        }
        // Nothing in this class assigns State, so this stays null unless a subclass or package
        // member sets it.
        if (State != null) {

            try {
                State.close();//LUEGO SE CIERRA LA SENTENCIA

            } catch (SQLException e) {
            }//Ignora el error
        }
        if (Conec != null) {

            try {//y por ultimo la conexion en si.
                Conec.close();
            } catch (SQLException e) {
            }//Ignora el error
        }
    }//FIN METODO PARA CERRAR LA CONEXION

}
