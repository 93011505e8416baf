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
     * Shared by every caller; holds the message of the last statement or query that failed.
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
     * One connection for the whole program; Conectar opens it when there is none or it no longer
     * answers, and CloseCon closes it.
     */
    static Connection Conec = null;// clase para crear l conexion
    protected static Statement State = null;// clase para crear la consulta
    /**
     * Only ConsulSQL fills this; CloseCon closes it and the one held in Resul1.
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
            if (Conec == null || !Conec.isValid(0)) {// la conexion abierta se reutiliza
                Conec = null;
                Conec = DriverManager.getConnection(Direc, Usuar, Pass);// creacion de la conexion con la base de datos
            }

            // DriverManager reports failure by throwing, so this branch is a guard that normally
            // never runs.
            if (Conec == null) {// si no encuentra la coneccion muestra un mensaje
                System.err.println("Error de conexion");
            }

        } catch (SQLException e) {// si hay un error en la conexion de la base de datos mustra el mensaje con el detalle del error
            // Shows a modal dialog, so a failed connection blocks the calling thread until the
            // user closes it; Conec is then null.
            JOptionPane.showMessageDialog(null, e.getMessage());
            System.err.println("Error: " + e.getMessage());
        } catch (InstantiationException | IllegalAccessException | ClassNotFoundException ex) {
            Logger.getLogger(Conexion_2.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//FIN METODO QUE CREA LA CONEXION
    
    
    /**
     * Creacion de la conexion
     * @return La conexion abierta, o null si falla
     */
    public static Connection ConectarArchivos() {//METODO QUE CREA LA CONEXION Y LA DEVUELVE.

        try {

            // Same steps as Conectar but errors only go to stderr, with no dialog.
            Class.forName("com.mysql.jdbc.Driver").newInstance();//CARGA DEL DRIVER DE LA BASE DE DATOS
            if (Conec == null || !Conec.isValid(0)) {//LA CONEXION ABIERTA SE REUTILIZA
                Conec = null;
                Conec = DriverManager.getConnection(Direc, Usuar, Pass);//CREACIÓN DE LA CONEXION CON LA BASE DE DATOS
            }
            if (Conec == null) {//SI NO ENCUENTRA LA COENCCION MUESTRA MENSAJE
                System.err.println("Error de conexion");
            }

        } catch ( SQLException | ClassNotFoundException| InstantiationException | IllegalAccessException ex) {//SI HAY ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR.

            System.err.println("Error: " + ex.getMessage());
        }

        // When the connection fails this returns null.
        return Conec;
    }//FIN METODO QUE CREA LA CONEXION Y LA DEVUELVE

    /**
     * Crea la sentencia preparada y le asigna los valores, en orden, a cada ? del texto
     */
    private static PreparedStatement Preparar(String Senten, int Tipo, int Concur, Object... Valores) throws SQLException {
        Conectar();
        if (Conec == null) {// si no hay conexion se informa como un error de la sentencia
            throw new SQLException("Error de conexion");
        }
        PreparedStatement Ps = Conec.prepareStatement(Senten, Tipo, Concur);
        Ps.closeOnCompletion();// la sentencia se cierra cuando se cierra su resultado
        for (int i = 0; i < Valores.length; i++) {
            Ps.setObject(i + 1, Valores[i]);
        }
        return Ps;
    }

    /**
     * Guarda el mensaje del error y lo entrega a quien llamo, para que no siga como si la
     * sentencia hubiera funcionado
     */
    private static RuntimeException Fallo(SQLException e) {
        setMensaje_error(e.getMessage());
        return new RuntimeException(e.getMessage(), e);
    }

/**
 * Metodo para ejecutar la consulta
 * @param Senten Cadena que se envia para hacer la consulta en sql, con un ? por cada valor
 * @param Valores Los valores de la sentencia, en orden
 * @throws RuntimeException si la sentencia falla
 */
    public static void EjecSQL(String Senten, Object... Valores) {//METODO PARA EJECUTAR LA INSTRUCCION SQL.

        // The statement is closed once it has run.
        try (PreparedStatement Stat = Preparar(Senten, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, Valores)) {//CREACIÓN DE LA SENTENCIA
            Stat.execute();//EJECUTAR LA INSTRUCCION

        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE
            System.err.println("Error aqui: " + e.getMessage());
            throw Fallo(e);
        }
    }//FIN METODO PARA EJECUTAR LA INSTRUCCION SQL

    /**
     * Metodo que crea la consulta y la envia a donde se necesita
     * @param Senten Cadena de la consulta de los datos, con un ? por cada valor
     * @param Valores Los valores de la consulta, en orden
     * @return El conjunto de la consulta para mostrar al usuario
     * @throws RuntimeException si la consulta falla
     */
    public static ResultSet ConsulSQL(String Senten, Object... Valores) {//METODO PARA CONSULTAS SQL.

        try {
            PreparedStatement State1 = Preparar(Senten, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, Valores);//CREACIÓN DE LA CONEXION Y DE LA SENTENCIA
            // The prepared statement runs with its values bound.
            Resul = State1.executeQuery();//EJECUTAR CONSULTA
        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            System.err.println("Error: " + e.getMessage());
            RuntimeException Falla = Fallo(e);
            JOptionPane.showMessageDialog(null, e.getMessage());
            // On failure the caller gets the error.
            throw Falla;
        }
        return Resul;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO

    }//FIN METODO PARA CONSULTAS SQL

    /**
     * Segundo metodo para crear la consulta, sin mostrar dialogo de error
     * @param Senten la cadena de la consulta, con un ? por cada valor
     * @param Valores Los valores de la consulta, en orden
     * @return El conjunto de la consulta para mostrar al usuario
     */
    public static ResultSet ConsultSQL(String Senten, Object... Valores) {//METODO PARA CONSULTAS SQL.

        try {
            PreparedStatement State1 = Preparar(Senten, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, Valores);//CREACIÓN DE LA CONEXION Y DE LA SENTENCIA PREPARADA

            Resul1 = State1.executeQuery();//EJECUTAR CONSULTA

        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            System.err.println("Error: " + e.getMessage());
            // Same rule: a failed query reaches the caller as an error.
            throw Fallo(e);
        }
        return Resul1;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO
    }//FIN METODO PARA CONSULTAS SQL.

    /**
     * Metodo para cargar informacion desde una consulta
     * @param Senten La cadena de sql para cargar a los objetos, con un ? por cada valor
     * @param Valores Los valores de la consulta, en orden
     * @return El conjunto de la consulta a los objetos para mostrar al usuario
     */
    public static ResultSet ConsulSQL1(String Senten, Object... Valores) {//METODO PARA CONSULTAS SQL.

        try {
            PreparedStatement State1 = Preparar(Senten, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, Valores);//CREACIÓN DE LA CONEXION Y DE LA SENTENCIA PREPARADA
            Resul1 = State1.executeQuery();//EJECUTAR CONSULTA
        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            System.err.println("Error: " + e.getMessage());
            throw Fallo(e);
        }
        return Resul1;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO
    }//FIN METODO PARA CONSULTAS SQL.

    /**
     * Metodo para la consulta al reporte
     * @param Senten La cadena de la consulta al reporte, con un ? por cada valor
     * @param Valores Los valores de la consulta, en orden
     * @return El conjunto de la consulta para mostrar al usuario
     */
    public static ResultSet ConsulSQLReport(String Senten, Object... Valores) {//METODO PARA CONSULTAS SQL DE REPORTES. 

        try {
            // A scrollable result lets report code move back and forth and count rows; the
            // updatable mode allows changes through the result itself.
            PreparedStatement State1 = Preparar(Senten, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_UPDATABLE, Valores);//CREACIÓN DE LA CONEXION Y DE LA SENTENCIA PREPARADA CON RESULTADO DESPLAZABLE
            Resul1 = State1.executeQuery();//EJECUTAR CONSULTA

        } catch (SQLException e) {//SI HAY UN ERROR EN LA CONEXION DE LA BASE DE DATOS MUESTRA EL MENSAJE CON EL DETALLE DEL ERROR

            System.err.println("Error: " + e.getMessage());
            throw Fallo(e);
        }
        return Resul1;//RETORNAR EL CONJUNTO DE LA CONSULTA PARA MOSTRAR AL USUARIO
    }//FIN METODO PARA CONSULTAS SQL DE REPORTES.

    /**
     * Metodo para cerrar la conexion y todas las clases que utiliza de statement
     */
    public static void CloseCon() {//METODO PARA CERRAR LA CONEXION.

        // Closing in the order results, statement, connection; errors are ignored so that each
        // later step still runs. Closing the connection also closes every statement it opened.
        if (Resul != null) {//PRIMERO SE CIERRA EL CONJUNTO DE RESULTADOS

            try {
                Resul.close();
            } catch (SQLException e) {
            }//Ignora el error
        }
        if (Resul1 != null) {

            try {
                Resul1.close();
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
