/*
 * Runs fixed MySQL-dialect report queries over the Pre_Radicacion, Avaluo and Seguimiento tables
 * and turns their rows into LogConsulta objects, so the class both runs the queries and serves as
 * the row type its lists hold. Each query method picks its statement by tipo: 1 returns all rows,
 * and 2 returns rows passing a caller-written WHERE condition. The method stores that statement in
 * Sente and passes it to the inherited static Conexion_2.ConsulSQL. ConsultaPreRad, ConsultaRad
 * and ConsultaSeg copy named columns into one of three field groups on a fresh LogConsulta per
 * row. The methods ending in Gen return the ResultSet unread.
 */
package Logic;

import Conexion.Conexion_2;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances play two roles. The caller's instance runs queries and keeps the scratch fields Sente,
 * Dat and Consul plus Lista, which every call overwrites, so concurrent calls on one instance
 * overwrite each other's state. The instances created inside the mapping loops only hold row data.
 * A row object fills only the field group of the method that built it, plus EnviarA or Clientes
 * where that method writes them, so getters from another group return null or 0 on it.
 */
public class LogConsulta extends Conexion_2 {

    /**
     * Returns the ResultSet from the latest query run by this instance, or null before any query
     * unless setDat was called. After ConsultaPreRad, ConsultaRad or ConsultaSeg it has already
     * been read to the end. Only the Gen methods leave it with unread rows.
     */
    public ResultSet getDat() {
        return Dat;
    }

    /**
     * Replaces the stored ResultSet. Every query method assigns Dat again before using it, so a
     * value set here lasts only until the next query call on this instance.
     */
    public void setDat(ResultSet Dat) {
        this.Dat = Dat;
    }

    /**
     * Holds the text of the last SQL statement built by any query method on this instance. It is
     * reassigned only inside the tipo 1 and tipo 2 branches. A call with any other tipo therefore
     * sends the statement left by the previous call, or the initial empty text on a fresh
     * instance.
     */
    String Sente = "";
    /**
     * Holds the ResultSet of the most recent ConsulSQL call. The list methods walk it to the end,
     * the Gen methods return it unread, and every later query replaces the reference.
     */
    ResultSet Dat = null;
    ResultSet Tab = null;
    /**
     * Points at the row object currently being filled in a mapping loop. It is reassigned at the
     * start of each row, so after a loop it refers to the last row added, which is also the last
     * element of the returned list.
     */
    LogConsulta Consul;
    /**
     * Filled by ConsultaPreRad from the Cod_PreRadica column with getInt. Rows are grouped by this
     * key, so within one result each value appears once.
     */
    private int CodPreRadica;
    /**
     * Raw PR.Fecha_Registro text. The pre-radicación statements sort on this column in descending
     * order, so the first list entry has the latest registration.
     */
    private String FechaRegistro;
    /**
     * Holds either PR.Fecha_PreRadica as text or the literal 'Sin PreRadicar' when that column is
     * NULL. A null check here never signals a missing date; compare against the literal instead.
     */
    private String FechaPreRadica;
    /**
     * Date and hour joined with one space by concat(Fecha_Solicitud_PreRadica, ' ',
     * Hora_PreRadica). MySQL concat yields NULL if any part is NULL, so this is null when either
     * the date or the hour is missing.
     */
    private String FechaSolicitud;
    /**
     * Copied as-is from PR.Solicitante_PreRadica. Unlike Solicitante further down, it is not
     * assembled from client rows.
     */
    private String SolicitantePreRad;
    /**
     * Comes from ifnull(NumHojas_PreRadica, 0), so a missing count arrives as 0 and cannot be told
     * apart from an explicit zero.
     */
    private int NumHojas;
    /**
     * Holds Resultado_Parametro of the Parametro row whose Cod_Parametro equals
     * PR.EnvioInformacion_PreRadica, or ' -- ' with surrounding spaces when no row matches.
     * ConsultaRad writes this same field, but its fallback is '--' without spaces.
     */
    private String EnviarA;
    private String EstadoPreRad;
    /**
     * 'No' when Cotizacion_PreRadica equals 0, 'Si' for any other number.
     */
    private String Cotizacion;
    /**
     * 'Sin Estudio' when Estudio_PreRadica is 0, 'Estudio Realizado' for any other number.
     */
    private String Estudio;
    /**
     * Producto_Entidad name reached through the pre-radicación's Tipo_ProducEntid row. Both joins
     * are LEFT, so this is null when PR.FK_Cod_TipProEnt matches no type.
     */
    private String ProductoEntidad;
    /**
     * Tipo_ProducEntid name for PR.FK_Cod_TipProEnt. It is null under the same LEFT join when no
     * type is linked.
     */
    private String TipoProductoEntidad;
    /**
     * Text 'Departamento - Ciudad', or 'Sin Ciudad' when either name is NULL, because concat with
     * a NULL part is NULL. For example, department X and city Y give 'X - Y'.
     */
    private String UbicacionPreRad;
    /**
     * Nombre_TipAvaluo reached through Temp_TipoBien, or 'No registra dato'. When a pre-radicación
     * has several Temp_TipoBien rows, GROUP BY keeps the value from just one of them.
     */
    private String TipoAvaluo;
    /**
     * Built in SQL in two tiers. If the pre-radicación has any Temp_Cliente row with
     * Estado_TempCli = 1, those rows are joined as 'doc - name (role)' entries separated by two
     * spaces. Otherwise the Cliente rows linked through Cliente_Preradica are listed the same way.
     * If that is NULL too, the value is 'Sin Solicitante'. Role S prints '(Solicitante)' and T
     * prints '(Persona a Facturar)'. Another code makes its entry NULL, and GROUP_CONCAT skips
     * NULL entries. Example: one active temp client DOC1/NAME1 of type S gives 'DOC1 - NAME1
     * (Solicitante)'.
     */
    private String Solicitante;
    /**
     * GROUP_CONCAT over the Asesor rows linked through Asesor_Preradica. Each entry is the entity
     * name, a space, the office name, then '(Persona a Facturar)' for Tipo_Entidad T or
     * '(Solicitante)' for S, with no space before the parenthesis. Entries are separated by two
     * spaces, and the value is 'Sin Entidad' when no advisor is linked. Example: entity EN with
     * office OF as T gives 'EN OF(Persona a Facturar)'.
     */
    private String Entidad;
    /**
     * ConsultaPreRad clears, refills and returns this list on every call. A caller holding a
     * previous result sees it emptied and replaced by the next call on the same instance.
     * ConsultaRad and ConsultaSeg build their own local lists instead.
     */
    List<LogConsulta> Lista = new ArrayList<>();

    public int getCodPreRadica() {
        return CodPreRadica;
    }

    public void setCodPreRadica(int CodPreRadica) {
        this.CodPreRadica = CodPreRadica;
    }

    public String getFechaRegistro() {
        return FechaRegistro;
    }

    public void setFechaRegistro(String FechaRegistro) {
        this.FechaRegistro = FechaRegistro;
    }

    public String getFechaPreRadica() {
        return FechaPreRadica;
    }

    public void setFechaPreRadica(String FechaPreRadica) {
        this.FechaPreRadica = FechaPreRadica;
    }

    public String getFechaSolicitud() {
        return FechaSolicitud;
    }

    public void setFechaSolicitud(String FechaSolicitud) {
        this.FechaSolicitud = FechaSolicitud;
    }

    public String getSolicitantePreRad() {
        return SolicitantePreRad;
    }

    public void setSolicitantePreRad(String SolicitantePreRad) {
        this.SolicitantePreRad = SolicitantePreRad;
    }

    public int getNumHojas() {
        return NumHojas;
    }

    public void setNumHojas(int NumHojas) {
        this.NumHojas = NumHojas;
    }

    public String getEnviarA() {
        return EnviarA;
    }

    public void setEnviarA(String EnviarA) {
        this.EnviarA = EnviarA;
    }

    public String getEstadoPreRad() {
        return EstadoPreRad;
    }

    public void setEstadoPreRad(String EstadoPreRad) {
        this.EstadoPreRad = EstadoPreRad;
    }

    public String getCotizacion() {
        return Cotizacion;
    }

    public void setCotizacion(String Cotizacion) {
        this.Cotizacion = Cotizacion;
    }

    public String getEstudio() {
        return Estudio;
    }

    public void setEstudio(String Estudio) {
        this.Estudio = Estudio;
    }

    public String getProductoEntidad() {
        return ProductoEntidad;
    }

    public void setProductoEntidad(String ProductoEntidad) {
        this.ProductoEntidad = ProductoEntidad;
    }

    public String getTipoProductoEntidad() {
        return TipoProductoEntidad;
    }

    public void setTipoProductoEntidad(String TipoProductoEntidad) {
        this.TipoProductoEntidad = TipoProductoEntidad;
    }

    public String getUbicacionPreRad() {
        return UbicacionPreRad;
    }

    public void setUbicacionPreRad(String UbicacionPreRad) {
        this.UbicacionPreRad = UbicacionPreRad;
    }

    public String getTipoAvaluo() {
        return TipoAvaluo;
    }

    public void setTipoAvaluo(String TipoAvaluo) {
        this.TipoAvaluo = TipoAvaluo;
    }

    public String getSolicitante() {
        return Solicitante;
    }

    public void setSolicitante(String Solicitante) {
        this.Solicitante = Solicitante;
    }

    public String getEntidad() {
        return Entidad;
    }

    public void setEntidad(String Entidad) {
        this.Entidad = Entidad;
    }

    // tipo 1: consulta sin filtro; tipo 2: Query se agrega como condición del WHERE
    public List<LogConsulta> ConsultaPreRad(int tipo, String Query) {
        // Clearing first keeps rows from an earlier call out of this result. Because the list is a
        // field rather than a local, a SQLException thrown mid-loop leaves the rows read before it
        // in Lista, where getLista can still see them.
        Lista.clear();
        // No branch handles a tipo other than 1 or 2. For such a value Sente keeps its previous
        // text, and that older statement is what runs below.
        if (tipo == 1) {
            // Returns one row per pre-radicación. The LEFT JOINs to advisors, Temp_TipoBien,
            // Preradica_Avaluo, Avaluo and clients can repeat a pre-radicación, and GROUP BY
            // PR.Cod_PreRadica folds those repeats into one row. The client and entity summaries
            // are correlated subqueries keyed on PR.Cod_PreRadica, so the repeats do not duplicate
            // their entries. Columns neither grouped nor aggregated, such as TA.Nombre_TipAvaluo,
            // are accepted only when MySQL does not enforce ONLY_FULL_GROUP_BY, and then carry one
            // row's value. The newest Fecha_Registro comes first.
            Sente = "Select PR.Cod_PreRadica,PR.Fecha_Registro,ifnull(PR.Fecha_PreRadica,'Sin PreRadicar') as FechaPreRadica,concat(PR.Fecha_Solicitud_PreRadica, ' ',PR.Hora_PreRadica) FechaSolicitud,\n"
                    + "PR.Solicitante_PreRadica,ifnull(PR.NumHojas_PreRadica,0) as NumHojas,\n"
                    + "ifnull((Select Resultado_Parametro from Parametro where Cod_Parametro=PR.EnvioInformacion_PreRadica),' -- ') as EnviarA,\n"
                    + "case PR.Estado_PreRadica \n"
                    + "WHEN 'A' THEN 'ASIGNADO' \n"
                    + "WHEN 'P' THEN 'PENDIENTE POR RADICAR' \n"
                    + "WHEN 'N' THEN 'ANUADO' \n"
                    + "WHEN 'C' THEN 'RADICADO'\n"
                    + "WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "END EstadoPreRadica,\n"
                    + "if(PR.Cotizacion_PreRadica=0,'No','Si') CotizacionPreRadica, ifnull(if(PR.Estudio_PreRadica=0,'Sin Estudio','Estudio Realizado'),'Sin Estudio') as EstudioPreRadica,\n"
                    + "PE.Nombre_ProEnt,TPE.Nombre_TipProEnt,ifnull(concat(D.Nombre_Departamento,' - ',Ci.Nombre_Ciudad),'Sin Ciudad') as Ubicacion,\n"
                    + "ifnull(TA.Nombre_TipAvaluo,'No registra dato') TipoAvaluo,\n"
                    + "if( (Select count(*) from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica\n"
                    + "where PR1.Cod_PreRadica=PR.Cod_PreRadica and TC.Estado_TempCli=1)>0,\n"
                    + "(Select group_concat(concat(TC.Numero_DocCliente,' - ',TC.Nombre_Cliente,' ',case TC.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end) \n"
                    + "separator '  ') from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica and \n"
                    + "TC.Estado_TempCli=1) , \n"
                    + "ifnull((Select group_concat(concat(Cl.Numero_DocCliente,' - ',Nombre_Cliente,' ' ,case CP.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end)\n"
                    + "separator '  ')  from Cliente Cl  left join Cliente_Preradica CP on CP.FK_Cod_Cliente=Cl.Cod_Cliente left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=CP.FK_Cod_PreRadica \n"
                    + "where  PR1.Cod_PreRadica=PR.Cod_PreRadica)\n"
                    + ",'Sin Solicitante' )) Solicitante,\n"
                    + "ifnull((Select group_concat(concat(E.Nombre_Entidad,' ',S.Nombre_Oficina,case AP.Tipo_Entidad when 'T' then '(Persona a Facturar)' when 'S'  then '(Solicitante)' end) separator '  ') \n"
                    + "from Asesor A left join  Sucursal S on S.Cod_Sucursal=A.FK_Cod_Sucursal left join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad \n"
                    + "left join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor left join Pre_Radicacion PR1\n"
                    + "on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica  where PR1.Cod_PreRadica=PR.Cod_PreRadica),'Sin Entidad')  Entidad\n"
                    + " from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt left join \n"
                    + " Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                    + " left join Ciudad Ci on Ci.Cod_Ciudad=PR.FK_Cod_Ciudad\n"
                    + " left join Departamento D on D.Cod_Departamento=Ci.FK_Cod_Departamento\n"
                    + " left join Asesor_Preradica AP on AP.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Asesor AR on AR.Cod_Asesor=AP.FK_Cod_Asesor\n"
                    + " left join Sucursal S on S.Cod_Sucursal=AR.FK_Cod_Sucursal\n"
                    + " left join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad\n"
                    + " left join Temp_TipoBien TB on TB.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Tipo_Avaluo TA on TA.Cod_TipAvaluo=TB.FK_Cod_TipAvaluo\n"
                    + " left join Preradica_Avaluo PRA on PRA.FK_CodPreRadica=PR.Cod_PreRadica\n"
                    + " left join Avaluo A on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo\n"
                    + " left join Cliente_Preradica CP on CP.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Cliente C on C.Cod_Cliente=CP.FK_Cod_Cliente GROUP BY PR.Cod_PreRadica order by PR.Fecha_Registro desc";
        } else if (tipo == 2) {
            // Same statement as tipo 1, with Query placed after the joins and before GROUP BY. It
            // therefore filters joined rows before grouping and may use any alias from the FROM
            // list: PR, TPE, PE, Ci, D, AP, AR, S, E, TB, TA, PRA, A, CP or C. Example: Query
            // "PR.Estado_PreRadica = 'P'" yields "... where  PR.Estado_PreRadica = 'P' GROUP BY
            // PR.Cod_PreRadica ...". Query is inserted as raw SQL text, so the caller must quote
            // literals. An empty Query leaves a bare where before GROUP BY, which MySQL rejects.
            Sente = "Select PR.Cod_PreRadica,PR.Fecha_Registro,ifnull(PR.Fecha_PreRadica,'Sin PreRadicar') as FechaPreRadica,concat(PR.Fecha_Solicitud_PreRadica, ' ',PR.Hora_PreRadica) FechaSolicitud,\n"
                    + "PR.Solicitante_PreRadica,ifnull(PR.NumHojas_PreRadica,0) as NumHojas,\n"
                    + "ifnull((Select Resultado_Parametro from Parametro where Cod_Parametro=PR.EnvioInformacion_PreRadica),' -- ') as EnviarA,\n"
                    + "case PR.Estado_PreRadica \n"
                    + "WHEN 'A' THEN 'ASIGNADO' \n"
                    + "WHEN 'P' THEN 'PENDIENTE POR RADICAR' \n"
                    + "WHEN 'N' THEN 'ANUADO' \n"
                    + "WHEN 'C' THEN 'RADICADO'\n"
                    + "WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "END EstadoPreRadica,\n"
                    + "if(PR.Cotizacion_PreRadica=0,'No','Si') CotizacionPreRadica, ifnull(if(PR.Estudio_PreRadica=0,'Sin Estudio','Estudio Realizado'),'Sin Estudio') as EstudioPreRadica,\n"
                    + "PE.Nombre_ProEnt,TPE.Nombre_TipProEnt,ifnull(concat(D.Nombre_Departamento,' - ',Ci.Nombre_Ciudad),'Sin Ciudad') as Ubicacion,\n"
                    + "ifnull(TA.Nombre_TipAvaluo,'No registra dato') TipoAvaluo,\n"
                    + "if( (Select count(*) from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica\n"
                    + "where PR1.Cod_PreRadica=PR.Cod_PreRadica and TC.Estado_TempCli=1)>0,\n"
                    + "(Select group_concat(concat(TC.Numero_DocCliente,' - ',TC.Nombre_Cliente,' ',case TC.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end) \n"
                    + "separator '  ') from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica and \n"
                    + "TC.Estado_TempCli=1) , \n"
                    + "ifnull((Select group_concat(concat(Cl.Numero_DocCliente,' - ',Nombre_Cliente,' ' ,case CP.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end)\n"
                    + "separator '  ')  from Cliente Cl  left join Cliente_Preradica CP on CP.FK_Cod_Cliente=Cl.Cod_Cliente left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=CP.FK_Cod_PreRadica \n"
                    + "where  PR1.Cod_PreRadica=PR.Cod_PreRadica)\n"
                    + ",'Sin Solicitante' )) Solicitante,\n"
                    + "ifnull((Select group_concat(concat(E.Nombre_Entidad,' ',S.Nombre_Oficina,case AP.Tipo_Entidad when 'T' then '(Persona a Facturar)' when 'S'  then '(Solicitante)' end) separator '  ') \n"
                    + "from Asesor A left join  Sucursal S on S.Cod_Sucursal=A.FK_Cod_Sucursal left join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad \n"
                    + "left join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor left join Pre_Radicacion PR1\n"
                    + "on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica  where PR1.Cod_PreRadica=PR.Cod_PreRadica),'Sin Entidad')  Entidad\n"
                    + " from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt left join \n"
                    + " Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                    + " left join Ciudad Ci on Ci.Cod_Ciudad=PR.FK_Cod_Ciudad\n"
                    + " left join Departamento D on D.Cod_Departamento=Ci.FK_Cod_Departamento\n"
                    + " left join Asesor_Preradica AP on AP.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Asesor AR on AR.Cod_Asesor=AP.FK_Cod_Asesor\n"
                    + " left join Sucursal S on S.Cod_Sucursal=AR.FK_Cod_Sucursal\n"
                    + " left join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad\n"
                    + " left join Temp_TipoBien TB on TB.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Tipo_Avaluo TA on TA.Cod_TipAvaluo=TB.FK_Cod_TipAvaluo\n"
                    + " left join Preradica_Avaluo PRA on PRA.FK_CodPreRadica=PR.Cod_PreRadica\n"
                    + " left join Avaluo A on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo\n"
                    + " left join Cliente_Preradica CP on CP.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Cliente C on C.Cod_Cliente=CP.FK_Cod_Cliente  where  " + Query + " GROUP BY PR.Cod_PreRadica order by PR.Fecha_Registro desc";
        }
        // ConsulSQL is the static helper inherited from Conexion_2. Its ResultSet is kept in Dat
        // so getDat can reach it afterwards. Dat.next() is called on it directly, so the loop
        // needs an actual ResultSet object back. Select-list aliases such as EstadoPreRadica
        // cannot be used inside a WHERE condition in MySQL, so a tipo 2 Query must test the
        // underlying columns.
        Dat = Conexion_2.ConsulSQL(Sente);
        // Only SQLException is caught. Any other runtime failure, such as a null Dat, propagates
        // unchanged to the caller.
        try {
            // Each next() moves to one grouped pre-radicación row. An empty result skips the loop,
            // and the cleared list comes back empty.
            while (Dat.next()) {
                // A new LogConsulta is created per row, so list entries are independent objects.
                // Since the class extends Conexion_2, that superclass constructor runs once per
                // row as well.
                Consul = new LogConsulta();
                // Each label below must name a select column or alias; JDBC label matching ignores
                // case but not spelling. Renaming an alias in the SQL without changing its label
                // here makes the getter throw SQLException, which ends the loop. getInt returns 0
                // for a NULL key.
                Consul.setCodPreRadica(Dat.getInt("Cod_PreRadica"));
                Consul.setFechaRegistro(Dat.getString("Fecha_Registro"));
                // Reads the alias FechaPreRadica rather than the raw column, so the 'Sin
                // PreRadicar' fallback is what arrives.
                Consul.setFechaPreRadica(Dat.getString("FechaPreRadica"));
                // FechaSolicitud is the concatenated date-and-hour alias, not a single column.
                Consul.setFechaSolicitud(Dat.getString("FechaSolicitud"));
                // Solicitante_PreRadica has no alias, so it is read under its bare column name;
                // the PR. prefix is not part of the label.
                Consul.setSolicitantePreRad(Dat.getString("Solicitante_PreRadica"));
                // The SQL already defaults NumHojas to 0, so this getInt never meets a NULL.
                Consul.setNumHojas(Dat.getInt("NumHojas"));
                Consul.setEnviarA(Dat.getString("EnviarA"));
                // Reads the word label produced by the CASE, not the one-letter code, so callers
                // compare against texts such as 'PENDIENTE POR RADICAR'.
                Consul.setEstadoPreRad(Dat.getString("EstadoPreRadica"));
                Consul.setCotizacion(Dat.getString("CotizacionPreRadica"));
                Consul.setEstudio(Dat.getString("EstudioPreRadica"));
                // Unaliased columns are read by their bare names, Nombre_ProEnt here and
                // Nombre_TipProEnt next. Two tables exposing the same bare name would make this
                // label ambiguous.
                Consul.setProductoEntidad(Dat.getString("Nombre_ProEnt"));
                Consul.setTipoProductoEntidad(Dat.getString("Nombre_TipProEnt"));
                Consul.setUbicacionPreRad(Dat.getString("Ubicacion"));
                Consul.setTipoAvaluo(Dat.getString("TipoAvaluo"));
                // Solicitante is the tiered client summary; its client entries are separated by
                // two spaces, ready for display.
                Consul.setSolicitante(Dat.getString("Solicitante"));
                Consul.setEntidad(Dat.getString("Entidad"));
                // The row is added only after all setters have run, so an exception mid-row never
                // puts a half-filled object in the list.
                Lista.add(Consul);
            }
        } catch (SQLException e) {
            // Rethrows unchecked with the driver message and keeps the original exception as the
            // cause. The loop stops at the failing row.
            throw new RuntimeException(e.getMessage(), e);
        }
        // Returns the field itself, not a copy. It is the same object getLista returns, and the
        // next ConsultaPreRad call on this instance will clear it.
        return Lista;
    }

    /**
     * Filled by ConsultaRad from A.Cod_Avaluo of the driving Avaluo row. ConsultaRad orders its
     * rows by this value in ascending order.
     */
    private int NAvaluoRad;
    /**
     * Holds S.Numero_Bien_Seguimiento read through the alias NBien. It is 0 when the avalúo has no
     * Seguimiento, because the LEFT JOIN leaves the column NULL and getInt maps NULL to 0.
     */
    private int NBienRad;
    private int Cod_SegRad;
    /**
     * PR.Fecha_Registro of the pre-radicación linked through Preradica_Radicacion. It is null when
     * the avalúo has no such link.
     */
    private String fechaRegRad;
    /**
     * Raw PR.Fecha_PreRadica without the 'Sin PreRadicar' fallback used by FechaPreRadica, so here
     * null means the date is missing.
     */
    private String FechaPreRad;
    /**
     * Raw A.Fecha_Radicado of the avalúo as text.
     */
    private String Fecha_Rad;
    private String EstadoAvaRad;
    private String ObservacionesRad;
    /**
     * Text form of FN_IntDiasFecha(PR.Fecha_Registro, now()). Because now() is passed, the value
     * is evaluated against the moment the query runs, not stored with the row.
     */
    private String TiempoTransRegsRad;
    /**
     * Text form of FN_IntDiasFecha(PR.Fecha_PreRadica, now()), evaluated at query time like the
     * registration figure.
     */
    private String TiempoTransPreRad;
    /**
     * Text form of FN_IntDiasFecha(A.Fecha_Radicado, now()), evaluated at query time.
     */
    private String TiempoTransRad;
    private String DetalleRad;
    private String FechaRadicado;
    /**
     * Holds A.Fecha_Solicitud of the avalúo, which is a different column from the pre-radicación's
     * request date and hour in FechaSolicitud.
     */
    private String FechaSolicitudRad;
    private String RegPorRad;
    /**
     * Name ('nombre apellido') of an employee whose Seguimiento_Empleados row for this seguimiento
     * has Estado_AsignaA = 1 and Tipo_Proceso 'R'. LIMIT 1 picks one when several qualify; the
     * value is null when none qualify.
     */
    private String RadAsignado;
    /**
     * Same lookup as RadAsignado but for Tipo_Proceso 'S'.
     */
    private String AsigaSegRad;
    private String TipoAvaluoRad;
    /**
     * Text 'Departamento - Ciudad' taken from the Seguimiento's city. There is no fallback text,
     * so it is null when the city or department name is missing.
     */
    private String UbicacionRad;
    /**
     * Text 'producto - tipo' from the avalúo's own Tipo_ProducEntid, not the pre-radicación's.
     * concat makes it null if either name is missing.
     */
    private String ProdEntRad;
    /**
     * Holds Ct.Fecha_Cita, or 'SIN CITA PROGRAMADA' when no Cita row is joined or its date is
     * NULL.
     */
    private String FechaCitaRad;
    /**
     * Holds Ct.Visto_Cita, or 'POR VERIFICAR CITA' when the flag is NULL or no Cita row exists.
     */
    private String Visto_Cita;
    /**
     * Stage dates of the Seguimiento: this one holds Fecha_Entrega, and the next three hold the
     * jurídica, técnica and impresión dates. Each falls back to '--' when its column is NULL.
     */
    private String FechaEntrgRad;
    private String FechaJuridicaRad;
    private String FechaTecnRad;
    private String FechaImpRad;
    /**
     * FN_InfClienteAvaluo(A.Cod_Avaluo), or 'Sin Cliente' when it returns NULL. ConsultaSeg writes
     * this same field as well.
     */
    private String Clientes;
    /**
     * FN_InfEntidadAvaluo(A.Cod_Avaluo), or 'Sin Entidad' when it returns NULL.
     */
    private String EntidadesRad;
    private String TiempoMaxRad;
    private String FechaMaxComplRad;
    private String EstadoTiemRad;
    private String TiempoRestRad;
    private String PorCulminarRad;
    /**
     * FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega), or '--' when it returns NULL. Each stage
     * duration starts from the previous stage's date: cita to entrega, entrega to jurídica,
     * jurídica to técnica, técnica to impresión.
     */
    private String TmpTransEntrRad;
    /**
     * Duration from Fecha_Entrega to Fecha_Juridica, or '--'.
     */
    private String TmpTransJuridRad;
    /**
     * Duration from Fecha_Juridica to Fecha_Tecnica, or '--'.
     */
    private String TmpTransTecRad;
    /**
     * Duration from Fecha_Tecnica to Fecha_Impresion, or '--'.
     */
    private String TmpTransImpRad;

    public int getNAvaluoRad() {
        return NAvaluoRad;
    }

    public void setNAvaluoRad(int NAvaluoRad) {
        this.NAvaluoRad = NAvaluoRad;
    }

    public String getEstadoAvaRad() {
        return EstadoAvaRad;
    }

    public void setEstadoAvaRad(String EstadoAvaRad) {
        this.EstadoAvaRad = EstadoAvaRad;
    }

    public String getTmpTransEntrRad() {
        return TmpTransEntrRad;
    }

    public void setTmpTransEntrRad(String TmpTransEntrRad) {
        this.TmpTransEntrRad = TmpTransEntrRad;
    }

    public String getTmpTransJuridRad() {
        return TmpTransJuridRad;
    }

    public void setTmpTransJuridRad(String TmpTransJuridRad) {
        this.TmpTransJuridRad = TmpTransJuridRad;
    }

    public String getTmpTransTecRad() {
        return TmpTransTecRad;
    }

    public void setTmpTransTecRad(String TmpTransTecRad) {
        this.TmpTransTecRad = TmpTransTecRad;
    }

    public String getTmpTransImpRad() {
        return TmpTransImpRad;
    }

    public void setTmpTransImpRad(String TmpTransImpRad) {
        this.TmpTransImpRad = TmpTransImpRad;
    }

    public int getNBienRad() {
        return NBienRad;
    }

    public void setNBienRad(int NBienRad) {
        this.NBienRad = NBienRad;
    }

    public int getCod_SegRad() {
        return Cod_SegRad;
    }

    public void setCod_SegRad(int Cod_SegRad) {
        this.Cod_SegRad = Cod_SegRad;
    }

    public String getFechaRegRad() {
        return fechaRegRad;
    }

    public void setFechaRegRad(String fechaRegRad) {
        this.fechaRegRad = fechaRegRad;
    }

    public String getFechaPreRad() {
        return FechaPreRad;
    }

    public void setFechaPreRad(String FechaPreRad) {
        this.FechaPreRad = FechaPreRad;
    }

    public String getFecha_Rad() {
        return Fecha_Rad;
    }

    public void setFecha_Rad(String Fecha_Rad) {
        this.Fecha_Rad = Fecha_Rad;
    }

    public String getObservacionesRad() {
        return ObservacionesRad;
    }

    public void setObservacionesRad(String ObservacionesRad) {
        this.ObservacionesRad = ObservacionesRad;
    }

    public String getTiempoTransRegsRad() {
        return TiempoTransRegsRad;
    }

    public void setTiempoTransRegsRad(String TiempoTransRegsRad) {
        this.TiempoTransRegsRad = TiempoTransRegsRad;
    }

    public String getTiempoTransPreRad() {
        return TiempoTransPreRad;
    }

    public void setTiempoTransPreRad(String TiempoTransPreRad) {
        this.TiempoTransPreRad = TiempoTransPreRad;
    }

    public String getTiempoTransRad() {
        return TiempoTransRad;
    }

    public void setTiempoTransRad(String TiempoTransRad) {
        this.TiempoTransRad = TiempoTransRad;
    }

    public String getDetalleRad() {
        return DetalleRad;
    }

    public void setDetalleRad(String DetalleRad) {
        this.DetalleRad = DetalleRad;
    }

    public String getFechaRadicado() {
        return FechaRadicado;
    }

    public void setFechaRadicado(String FechaRadicado) {
        this.FechaRadicado = FechaRadicado;
    }

    public String getFechaSolicitudRad() {
        return FechaSolicitudRad;
    }

    public void setFechaSolicitudRad(String FechaSolicitudRad) {
        this.FechaSolicitudRad = FechaSolicitudRad;
    }

    public String getRegPorRad() {
        return RegPorRad;
    }

    public void setRegPorRad(String RegPorRad) {
        this.RegPorRad = RegPorRad;
    }

    public String getRadAsignado() {
        return RadAsignado;
    }

    public void setRadAsignado(String RadAsignado) {
        this.RadAsignado = RadAsignado;
    }

    public String getAsigaSegRad() {
        return AsigaSegRad;
    }

    public void setAsigaSegRad(String AsigaSegRad) {
        this.AsigaSegRad = AsigaSegRad;
    }

    public String getTipoAvaluoRad() {
        return TipoAvaluoRad;
    }

    public void setTipoAvaluoRad(String TipoAvaluoRad) {
        this.TipoAvaluoRad = TipoAvaluoRad;
    }

    public String getUbicacionRad() {
        return UbicacionRad;
    }

    public void setUbicacionRad(String UbicacionRad) {
        this.UbicacionRad = UbicacionRad;
    }

    public String getProdEntRad() {
        return ProdEntRad;
    }

    public void setProdEntRad(String ProdEntRad) {
        this.ProdEntRad = ProdEntRad;
    }

    public String getFechaCitaRad() {
        return FechaCitaRad;
    }

    public void setFechaCitaRad(String FechaCitaRad) {
        this.FechaCitaRad = FechaCitaRad;
    }

    public String getVisto_Cita() {
        return Visto_Cita;
    }

    public void setVisto_Cita(String Visto_Cita) {
        this.Visto_Cita = Visto_Cita;
    }

    public String getFechaEntrgRad() {
        return FechaEntrgRad;
    }

    public void setFechaEntrgRad(String FechaEntrgRad) {
        this.FechaEntrgRad = FechaEntrgRad;
    }

    public String getFechaJuridicaRad() {
        return FechaJuridicaRad;
    }

    public void setFechaJuridicaRad(String FechaJuridicaRad) {
        this.FechaJuridicaRad = FechaJuridicaRad;
    }

    public String getFechaTecnRad() {
        return FechaTecnRad;
    }

    public void setFechaTecnRad(String FechaTecnRad) {
        this.FechaTecnRad = FechaTecnRad;
    }

    public String getFechaImpRad() {
        return FechaImpRad;
    }

    public void setFechaImpRad(String FechaImpRad) {
        this.FechaImpRad = FechaImpRad;
    }

    public String getClientes() {
        return Clientes;
    }

    public void setClientes(String Clientes) {
        this.Clientes = Clientes;
    }

    public String getEntidadesRad() {
        return EntidadesRad;
    }

    public void setEntidadesRad(String EntidadesRad) {
        this.EntidadesRad = EntidadesRad;
    }

    public String getTiempoMaxRad() {
        return TiempoMaxRad;
    }

    public void setTiempoMaxRad(String TiempoMaxRad) {
        this.TiempoMaxRad = TiempoMaxRad;
    }

    public String getFechaMaxComplRad() {
        return FechaMaxComplRad;
    }

    public void setFechaMaxComplRad(String FechaMaxComplRad) {
        this.FechaMaxComplRad = FechaMaxComplRad;
    }

    public String getEstadoTiemRad() {
        return EstadoTiemRad;
    }

    public void setEstadoTiemRad(String EstadoTiemRad) {
        this.EstadoTiemRad = EstadoTiemRad;
    }

    public String getTiempoRestRad() {
        return TiempoRestRad;
    }

    public void setTiempoRestRad(String TiempoRestRad) {
        this.TiempoRestRad = TiempoRestRad;
    }

    public String getPorCulminarRad() {
        return PorCulminarRad;
    }

    public void setPorCulminarRad(String PorCulminarRad) {
        this.PorCulminarRad = PorCulminarRad;
    }

    /**
     * Returns the ResultSet unread, and its columns depend on tipo. Tipo 1 is a per-seguimiento
     * tracking statement with deadline columns, while tipo 2 is the pre-radicación statement of
     * ConsultaPreRad filtered by Query. Callers must read columns by the labels of the branch they
     * requested. Any other tipo reruns the last Sente of this instance.
     */
    public ResultSet ConsultPreRadicacionGen(int tipo, String Query) {
        // For the tipo 1 deadline columns, the Parametro row whose Argumento_Parametro equals the
        // product's Cod_ProEnt supplies TiempoMaxAvaluo. FechaMaxCompletar is Cita.Fecha_Cita plus
        // LEFT(Resultado_Parametro, 1) days, so only the first character is used. A value
        // beginning with '3' adds 3 days, putting the limit for a 10:00 cita on day D at 10:00 on
        // day D+3. Without a matching Parametro these columns read 'No se ha definido tiempos'.
        if (tipo == 1) {
            // Driven FROM Seguimiento_Empleados, so only seguimientos with at least one assignment
            // row appear, one row each under GROUP BY S.Cod_Seguimiento. Detalle reports the first
            // missing stage: no Visto_Cita, then no entrega, jurídica, técnica or impresión date,
            // and 'En facturación' when all are set. Example: cita seen and entrega done but no
            // jurídica gives 'En revisión Juridica'. RadicaAsig and AsignadoASeg have no LIMIT,
            // and MySQL raises an error when a scalar subquery returns several rows. Each
            // therefore needs at most one active assignment of its type per seguimiento.
            Sente = "Select A.Cod_Avaluo,S.Numero_Bien_Seguimiento NBien,S.Cod_Seguimiento,PRD.Fecha_Registro,PRD.Fecha_PreRadica,A.Fecha_Radicado, \n"
                    + "   case A.Estado_Avaluo \n"
                    + "  when 'R' then 'RADICADO'  \n"
                    + "  when 'P' then 'EN PROCESO' \n"
                    + " when 'N' then 'ANULADO' \n"
                    + " when 'I' then 'IMPEDIDO' \n"
                    + " when 'D' then 'DEVUELTO'  \n"
                    + " END Estado_Avaluo, \n"
                    + "     (Select FN_ObservaAvaluo(A.Cod_Avaluo,S.Numero_Bien_Seguimiento)) AS Observacion, \n"
                    + "    (Select FN_IntDiasFecha(PRD.Fecha_Registro,now()) limit 1) Tiempo_TranscurridoRegis, \n"
                    + "  (Select FN_IntDiasFecha(PRD.Fecha_PreRadica,now()) limit 1) Tiempo_TranscurridoPreRadicac, \n"
                    + " (Select FN_IntDiasFecha(A.Fecha_Radicado,now()) limit 1) Tiempo_TranscurridoRadicac, \n"
                    + "  (Select if(Ct.Visto_Cita is null,'Por confirmar cita', \n"
                    + " if(S1.Fecha_Entrega is null,'En entrega de Informe', \n"
                    + " if(S1.Fecha_Juridica is null,'En revisión Juridica', \n"
                    + " if(S1.Fecha_Tecnica is null,'En revisión Tecnica',  \n"
                    + " if(S1.Fecha_Impresion is null,'En Impresión','En facturación') \n"
                    + " )))) as Detalle from Seguimiento as S1 left join Cita Ct on Ct.FK_Cod_Seguimiento=S1.Cod_Seguimiento \n"
                    + " where S1.Cod_Seguimiento=S.Cod_Seguimiento) as Detalle,A.Fecha_Radicado,A.Fecha_Solicitud,\n"
                    + " concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados) as RegistradoPor ,\n"
                    + " (Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1 \n"
                    + " left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados \n"
                    + " where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='R' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                    + " ) as RadicaAsig, \n"
                    + " (Select concat(E1.Nombre_Empleados,' ',E1.Apellido_Empleados)  as Nom from Empleados E1 \n"
                    + " left join Seguimiento_Empleados SE1 on SE1.FK_Cod_Empleados=E1.Cod_Empleados \n"
                    + " where SE1.Estado_AsignaA=1 and SE1.Tipo_Proceso='S' and SE1.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                    + " ) as AsignadoASeg, \n"
                    + " TA.Nombre_TipAvaluo,ifnull(concat(D.Nombre_Departamento,' - ',C.Nombre_Ciudad), 'No registra') as Ubicacion, \n"
                    + " concat(PRE.Nombre_ProEnt,' - ',PE.Nombre_TipProEnt) as Producto_Entidad, \n"
                    + " if(Cita.Fecha_Cita is null,'Sin agendar',Cita.Fecha_Cita) as Fecha_Cita,  \n"
                    + " if(Cita.Visto_Cita is null,'Sin confirmar',Cita.Visto_Cita) as Visto_Cita,  \n"
                    + " if(S.Fecha_Entrega is null,'Informe no entregado',S.Fecha_Entrega) as Fecha_Entrega, \n"
                    + " if(S.Fecha_Juridica is null,'No realizada',S.Fecha_Juridica) as Fecha_Juridica, \n"
                    + " if(S.Fecha_Tecnica is null,'No realizada',Fecha_Tecnica) as Fecha_Tecnica, \n"
                    + " if(S.Fecha_Impresion is null,'No realizada',Fecha_Impresion) as Fecha_Impresion, \n"
                    + " ifnull((Select FN_InfClienteAvaluo(A.Cod_Avaluo)),'Sin Cliente') Clientes,ifnull((Select FN_InfEntidadAvaluo(A.Cod_Avaluo)),'Sin Entidad') Entidades, \n"
                    + " if (PRE.Cod_ProEnt = P.Argumento_Parametro,P.Resultado_Parametro,'No se ha definido tiempos')  as TiempoMaxAvaluo, \n"
                    + " if (PRE.Cod_ProEnt = P.Argumento_Parametro,ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),'No se ha definido tiempos') as FechaMaxCompletar, \n"
                    + " if (Cita.Visto_Cita is not null, \n"
                    + " if (PRE.Cod_ProEnt = P.Argumento_Parametro,if (now() >= ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),'Atrasado','Por completar'),'No se ha definido tiempos'), \n"
                    + " 'No se ha confirmado la visita') \n"
                    + " as EstadoTiempos, \n"
                    + " if (Cita.Visto_Cita is not null, \n"
                    + " if (PRE.Cod_ProEnt = P.Argumento_Parametro,concat( EXTRACT(day FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())),' dia(s) ', \n"
                    + " EXTRACT(hour FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())),' hora(s) ', \n"
                    + " EXTRACT(minute FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())),' minutos(s) '),'No se ha definido tiempos'), \n"
                    + " 'No se ha confirmado la visita')  \n"
                    + " as Tiempo_Restante, \n"
                    + " if (Cita.Visto_Cita is not null, \n"
                    + " if (PRE.Cod_ProEnt = P.Argumento_Parametro, \n"
                    + " if ( EXTRACT(day FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())) = 0  \n"
                    + " and EXTRACT(hour FROM TIMEDIFF(ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),now())) < 2 and now() <= ADDDATE(Cita.Fecha_Cita, INTERVAL LEFT(P.Resultado_Parametro,1) DAY),\n"
                    + " 'Si','No'), \n"
                    + " 'No se ha definido tiempos'), \n"
                    + " 'No se ha confirmado la visita')  \n"
                    + " as Por_culminar  \n"
                    + " from Seguimiento_Empleados SE \n"
                    + " left join Empleados E on  SE.FK_Cod_Empleados=E.Cod_Empleados \n"
                    + " left join Seguimiento S on SE.FK_Cod_Seguimiento=S.Cod_Seguimiento  \n"
                    + " left join Seguimiento_Perito SP on SP.FK_Cod_Seguimiento=S.Cod_Seguimiento \n"
                    + " left join Avaluo A on S.FK_Cod_Avaluo=A.Cod_Avaluo   \n"
                    + " left join Preradica_Radicacion PRR on PRR.Fk_Cod_Avaluo = A.Cod_Avaluo \n"
                    + " left join Pre_Radicacion PRD on PRR.Fk_CodPreRadica = PRD.Cod_PreRadica \n"
                    + " left join Empleados E1 on  A.FK_Cod_Empleados=E1.Cod_Empleados  \n"
                    + " left join Tipo_Avaluo TA on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo  \n"
                    + " left join Tipo_ProducEntid PE on A.FK_Cod_TipProEnt=PE.Cod_TipProEnt  \n"
                    + " left join Producto_Entidad PRE on PE.FK_CodProEnt=PRE.Cod_ProEnt  \n"
                    + " left join Ciudad C on S.FK_Cod_Ciudad= C.Cod_Ciudad  \n"
                    + " left join Departamento D on C.FK_Cod_Departamento=D.Cod_Departamento  \n"
                    + " left join Cita on Cita.FK_Cod_Seguimiento = S.Cod_Seguimiento   \n"
                    + " left join Parametro P on P.Argumento_Parametro = PRE.Cod_ProEnt  GROUP BY  S.Cod_Seguimiento; \n "
                    + "";
        } else if (tipo == 2) {
            // Same text and column labels as ConsultaPreRad's tipo 2 statement, with Query placed
            // before GROUP BY. A caller can read this ResultSet with the labels that method uses,
            // such as EstadoPreRadica, Solicitante and Entidad.
            Sente = "Select PR.Cod_PreRadica,PR.Fecha_Registro,ifnull(PR.Fecha_PreRadica,'Sin PreRadicar') as FechaPreRadica,concat(PR.Fecha_Solicitud_PreRadica, ' ',PR.Hora_PreRadica) FechaSolicitud,\n"
                    + "PR.Solicitante_PreRadica,ifnull(PR.NumHojas_PreRadica,0) as NumHojas,\n"
                    + "ifnull((Select Resultado_Parametro from Parametro where Cod_Parametro=PR.EnvioInformacion_PreRadica),' -- ') as EnviarA,\n"
                    + "case PR.Estado_PreRadica \n"
                    + "WHEN 'A' THEN 'ASIGNADO' \n"
                    + "WHEN 'P' THEN 'PENDIENTE POR RADICAR' \n"
                    + "WHEN 'N' THEN 'ANUADO' \n"
                    + "WHEN 'C' THEN 'RADICADO'\n"
                    + "WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "END EstadoPreRadica,\n"
                    + "if(PR.Cotizacion_PreRadica=0,'No','Si') CotizacionPreRadica, ifnull(if(PR.Estudio_PreRadica=0,'Sin Estudio','Estudio Realizado'),'Sin Estudio') as EstudioPreRadica,\n"
                    + "PE.Nombre_ProEnt,TPE.Nombre_TipProEnt,ifnull(concat(D.Nombre_Departamento,' - ',Ci.Nombre_Ciudad),'Sin Ciudad') as Ubicacion,\n"
                    + "ifnull(TA.Nombre_TipAvaluo,'No registra dato') TipoAvaluo,\n"
                    + "if( (Select count(*) from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica\n"
                    + "where PR1.Cod_PreRadica=PR.Cod_PreRadica and TC.Estado_TempCli=1)>0,\n"
                    + "(Select group_concat(concat(TC.Numero_DocCliente,' - ',TC.Nombre_Cliente,' ',case TC.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end) \n"
                    + "separator '  ') from Temp_Cliente TC left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=TC.FK_Cod_PreRadica where PR1.Cod_PreRadica=PR.Cod_PreRadica and \n"
                    + "TC.Estado_TempCli=1) , \n"
                    + "ifnull((Select group_concat(concat(Cl.Numero_DocCliente,' - ',Nombre_Cliente,' ' ,case CP.Tipo_Cliente when 'S' then '(Solicitante)' when 'T' then '(Persona a Facturar)' end)\n"
                    + "separator '  ')  from Cliente Cl  left join Cliente_Preradica CP on CP.FK_Cod_Cliente=Cl.Cod_Cliente left join Pre_Radicacion PR1 on PR1.Cod_PreRadica=CP.FK_Cod_PreRadica \n"
                    + "where  PR1.Cod_PreRadica=PR.Cod_PreRadica)\n"
                    + ",'Sin Solicitante' )) Solicitante,\n"
                    + "ifnull((Select group_concat(concat(E.Nombre_Entidad,' ',S.Nombre_Oficina,case AP.Tipo_Entidad when 'T' then '(Persona a Facturar)' when 'S'  then '(Solicitante)' end) separator '  ') \n"
                    + "from Asesor A left join  Sucursal S on S.Cod_Sucursal=A.FK_Cod_Sucursal left join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad \n"
                    + "left join Asesor_Preradica AP on AP.FK_Cod_Asesor=A.Cod_Asesor left join Pre_Radicacion PR1\n"
                    + "on PR1.Cod_PreRadica=AP.FK_Cod_PreRadica  where PR1.Cod_PreRadica=PR.Cod_PreRadica),'Sin Entidad')  Entidad\n"
                    + " from Pre_Radicacion PR left join Tipo_ProducEntid TPE on TPE.Cod_TipProEnt=PR.FK_Cod_TipProEnt left join \n"
                    + " Producto_Entidad PE on PE.Cod_ProEnt=TPE.FK_CodProEnt\n"
                    + " left join Ciudad Ci on Ci.Cod_Ciudad=PR.FK_Cod_Ciudad\n"
                    + " left join Departamento D on D.Cod_Departamento=Ci.FK_Cod_Departamento\n"
                    + " left join Asesor_Preradica AP on AP.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Asesor AR on AR.Cod_Asesor=AP.FK_Cod_Asesor\n"
                    + " left join Sucursal S on S.Cod_Sucursal=AR.FK_Cod_Sucursal\n"
                    + " left join Entidad E on E.Cod_Entidad=S.FK_Cod_Entidad\n"
                    + " left join Temp_TipoBien TB on TB.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Tipo_Avaluo TA on TA.Cod_TipAvaluo=TB.FK_Cod_TipAvaluo\n"
                    + " left join Preradica_Avaluo PRA on PRA.FK_CodPreRadica=PR.Cod_PreRadica\n"
                    + " left join Avaluo A on A.FK_Cod_TipAvaluo=TA.Cod_TipAvaluo\n"
                    + " left join Cliente_Preradica CP on CP.FK_Cod_PreRadica=PR.Cod_PreRadica\n"
                    + " left join Cliente C on C.Cod_Cliente=CP.FK_Cod_Cliente  where  " + Query + " GROUP BY PR.Cod_PreRadica order by PR.Fecha_Registro desc";
        }
        // In the tipo 1 result, absent dates come back as text fallbacks rather than NULL.
        // Fecha_Cita reads 'Sin agendar', Visto_Cita 'Sin confirmar', Fecha_Entrega 'Informe no
        // entregado', and the jurídica, técnica and impresión dates 'No realizada'. A NULL test on
        // those columns never matches.
        Dat = Conexion_2.ConsulSQL(Sente);
        // For tipo 1, EstadoTiempos is 'Atrasado' once now() reaches FechaMaxCompletar and 'Por
        // completar' before that. Por_culminar is 'Si' only when the extracted day part of the
        // remaining time is 0, the hour part is below 2, and the deadline has not yet passed.
        // Example: a day part of 0 with an hour part of 1 gives 'Si', while an hour part of 3
        // gives 'No'. Both columns read 'No se ha confirmado la visita' while Visto_Cita is NULL.
        return Dat;
    }

    /**
     * Returns the same list object ConsultaPreRad fills, so it reflects the latest call and will
     * be cleared by the next. Results of ConsultaRad and ConsultaSeg are never stored here.
     */
    public List<LogConsulta> getLista() {
        return Lista;
    }

    /**
     * Replaces the list that ConsultaPreRad will clear and fill, so the list passed in must
     * support clear and add. Passing null makes the next ConsultaPreRad throw NullPointerException
     * at clear.
     */
    public void setLista(List<LogConsulta> Lista) {
        this.Lista = Lista;
    }

    /**
     * Runs the avalúo tracking statement and maps each row into the second field group of a fresh
     * LogConsulta, plus the EnviarA field. It returns a new list on each call, so earlier results
     * and Lista are unaffected. Only the columns read in the loop reach the objects; exposing
     * another selected column means adding a setter call there with that column's alias.
     */
    public List<LogConsulta> ConsultaRad(int tipo, String Query) {
        // A local list that shadows the Lista field, so this method leaves getLista's contents
        // untouched.
        List<LogConsulta> Lista = new ArrayList<>();
        // Tipo 1 lists every avalúo and tipo 2 only those passing Query. As elsewhere, another
        // tipo reuses the previous Sente.
        if (tipo == 1) {
            // Driven FROM Avaluo, so every avalúo appears even with no Seguimiento, pre-radicación
            // or cita. The joins to clients, advisors and peritos can repeat a seguimiento, and
            // GROUP BY S.Cod_Seguimiento folds those repeats. Every avalúo without a Seguimiento
            // has S.Cod_Seguimiento NULL, and GROUP BY puts all NULLs in one group, so such
            // avalúos collapse into a single row. Rows are ordered by A.Cod_Avaluo ascending.
            // Stage durations fall back to '--' when FN_IntDiasFecha returns NULL.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "          \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "ORDER BY A.Cod_Avaluo";

        } else if (tipo == 2) {
            // Same statement as tipo 1, with Query placed after the last join and before GROUP BY.
            // The condition may use A, S, TPE, PE, PRR, PR, C, D, Ct, VC, Cl, VA, AR, Sl, E, SP, P
            // or PMTRO. Example: "A.Estado_Avaluo = 'R'" keeps only radicado avalúos. At this
            // level E means Entidad, while inside the assigned-employee subqueries E is rebound to
            // Empleados. Query sees only the outer meaning.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "         where  " + Query + "   \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "  ORDER BY A.Cod_Avaluo";
        }
        // Runs whatever statement Sente now holds and keeps its ResultSet in Dat for getDat.
        Dat = Conexion_2.ConsulSQL(Sente);
        // Only SQLException is converted below. The local list is discarded with the exception, so
        // a failure returns no partial result.
        try {
            // An empty result skips the loop and returns an empty list.
            while (Dat.next()) {
                // A fresh row object per row; its first-group fields stay unset except EnviarA.
                Consul = new LogConsulta();
                // Cod_Avaluo and NBien are read with getInt, so a NULL becomes 0. NBien is NULL
                // for the merged row of avalúos without a Seguimiento.
                Consul.setNAvaluoRad(Dat.getInt("Cod_Avaluo"));
                Consul.setNBienRad(Dat.getInt("NBien"));
                // ProEnt is the 'producto - tipo' alias built from the avalúo's type.
                Consul.setProdEntRad(Dat.getString("ProEnt"));
                Consul.setFechaSolicitudRad(Dat.getString("Fecha_Solicitud"));
                Consul.setFechaRegRad(Dat.getString("Fecha_Registro"));
                // Durations are read with getString, so the caller receives the database's text
                // form of FN_IntDiasFecha's result rather than an int.
                Consul.setTiempoTransRegsRad(Dat.getString("TiempoTransRegistro"));
                Consul.setFechaPreRad(Dat.getString("Fecha_PreRadica"));
                Consul.setTiempoTransPreRad(Dat.getString("TiempoTranPreRad"));
                // Fecha_Radicado is selected twice in other statements but only once here, so its
                // label is unambiguous.
                Consul.setFecha_Rad(Dat.getString("Fecha_Radicado"));
                Consul.setTiempoTransRad(Dat.getString("TiempoTransRadica"));
                Consul.setEstadoAvaRad(Dat.getString("Estado_Avaluo"));
                Consul.setUbicacionRad(Dat.getString("Ubicacion"));
                // Writes EnviarA, a field of the first group, rather than a second-group field.
                // The fallback in this statement is '--'.
                Consul.setEnviarA(Dat.getString("EnviarA"));
                // Read from the VistoCita alias, which holds the text 'POR VERIFICAR CITA' when no
                // confirmation flag exists.
                Consul.setVisto_Cita(Dat.getString("VistoCita"));
                Consul.setFechaCitaRad(Dat.getString("FechaCita"));
                Consul.setFechaEntrgRad(Dat.getString("FechaEntrega"));
                // Durations come from the Tiempo* aliases and land in the Tmp* fields; each pairs
                // with the stage date read just before it.
                Consul.setTmpTransEntrRad(Dat.getString("TiempoTransEntrega"));
                Consul.setFechaJuridicaRad(Dat.getString("FechaJuridica"));
                Consul.setTmpTransJuridRad(Dat.getString("TiempoTransJuridica"));
                Consul.setFechaTecnRad(Dat.getString("FechaTecnica"));
                Consul.setTmpTransTecRad(Dat.getString("TiempoTransTecnica"));
                Consul.setFechaImpRad(Dat.getString("FechaImpresion"));
                Consul.setTmpTransImpRad(Dat.getString("TiempoTranImpresion"));
                // RadicadorAsig and SeguimientoAsig each hold one employee name or null; LIMIT 1
                // in the SQL keeps each to a single value.
                Consul.setRadAsignado(Dat.getString("RadicadorAsig"));
                Consul.setAsigaSegRad(Dat.getString("SeguimientoAsig"));
                // Both summaries come from database functions with the text fallbacks 'Sin
                // Cliente' and 'Sin Entidad', so they are non-null.
                Consul.setClientes(Dat.getString("Clientes"));
                Consul.setEntidadesRad(Dat.getString("Entidades"));
                // Appended only after every setter has succeeded.
                Lista.add(Consul);
            }
        } catch (SQLException e) {
            // Keeps the driver message and the cause while turning the exception unchecked.
            throw new RuntimeException(e.getMessage(), e);
        }
        // A new list per call, owned by the caller.
        return Lista;
    }

    /**
     * Returns the raw ResultSet of the same two statements ConsultaRad maps, with whitespace
     * differences only. The caller can read every selected column, including NumDoc_Perito,
     * ValorAvaluo, Asignacion_Perito, Perito and PreRadicaAsociado, which ConsultaRad does not
     * copy.
     */
    public ResultSet ConsultRadicacionGen(int tipo, String Query) {
        if (tipo == 1) {
            // ValorAvaluo is FORMAT(S.ValorAvaluo, 2): text with thousands separators and two
            // decimals, so 1234567.891 becomes '1,234,567.89' under the default locale, or '--'
            // when NULL. Strip the commas before parsing it back. Asignacion_Perito is
            // SP.Fecha_Asignacion or 'SIN ASIGNAR PERITO', and Perito is NULL when no perito is
            // joined. PreRadicaAsociado is one FK_CodPreRadica linked to the avalúo through
            // Preradica_Radicacion (LIMIT 1), or NULL when none exists.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "          \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "ORDER BY A.Cod_Avaluo";
        } else if (tipo == 2) {
            // Tipo 2 adds Query before GROUP BY under the same alias rules as ConsultaRad. The
            // filter applies to joined rows, so a condition on a client (Cl) or entity (E) keeps
            // the whole grouped seguimiento row when any joined client or entity matches.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "        where  " + Query + "  \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "  ORDER BY A.Cod_Avaluo";
        }
        // Stores the ResultSet in Dat and returns it. This instance keeps the same reference, so a
        // later query call replaces Dat without affecting the object already returned.
        Dat = Conexion_2.ConsulSQL(Sente);
        // Returned unread and positioned before the first row.
        return Dat;
    }

    /**
     * Filled by ConsultaSeg from the Cod_Avaluo column, read under the label cod_Avaluo. JDBC
     * label lookup ignores case, so the lowercase c still matches.
     */
    private int codAvaluo;
    /**
     * Holds Numero_Bien_Seguimiento through the alias NBien. It is 0 when the column is NULL.
     */
    private int NBien;
    /**
     * Text 'producto - tipo' from the alias ProEnt, null if either name is missing.
     */
    private String producto_Entidad;
    private String fecha_Solicitud;
    /**
     * PR.Fecha_Registro of the linked pre-radicación, null when the avalúo has none.
     */
    private String fecha_Registro;
    /**
     * Text of FN_IntDiasFecha(PR.Fecha_Registro, now()), evaluated when the query runs.
     */
    private String tiempoTranscurridoRegistro;
    /**
     * Raw PR.Fecha_PreRadica; null here means no date, since this statement applies no fallback
     * text.
     */
    private String fechaPreRadicaSeg;
    private String tiempoTranscurridoPR;
    private String fechaRadicadoSeg;
    private String tiempoTranscurridoR;
    /**
     * Formatted text such as '1,234,567.89', or '--'. It is not a number, so sorting or arithmetic
     * on it needs parsing first.
     */
    private String valorAvaluo;
    private String estadoAvaluo;
    private String ubicacion;
    /**
     * SP.Fecha_Asignacion of the perito assignment, or 'SIN ASIGNAR PERITO'.
     */
    private String fechaAsigPerito;
    /**
     * Perito first and last name joined by a space. It is null when no perito is joined, since
     * concat of NULL parts is NULL.
     */
    private String nombrePerito;
    /**
     * Parametro text looked up from PR.EnvioInformacion_PreRadica, or '--'.
     */
    private String enviar_a;
    /**
     * Ct.Visto_Cita, or 'POR VERIFICAR CITA'.
     */
    private String verificacionCita;
    /**
     * Ct.Fecha_Cita, or 'SIN CITA PROGRAMADA'.
     */
    private String fechaCita;
    private String fechaEntrega;
    /**
     * Duration from cita to entrega, or '--'; the next pairs follow the same chain through
     * jurídica, técnica and impresión.
     */
    private String timeTransEntrega;
    private String fechaJuridica;
    private String timeTransJuridica;
    private String fechaTecnica;
    /**
     * ConsultaSeg stores the jurídica-to-técnica duration column TiempoTransTecnica here, not a
     * date, despite the field's name.
     */
    private String fechaTransTecni;
    private String fechaImpresion;
    private String timeTransImpre;
    /**
     * One employee name for active assignment type 'R', or null.
     */
    private String radicaAsig;
    /**
     * One employee name for active assignment type 'S', or null.
     */
    private String asignadoASeg;
    private String clientes;
    /**
     * FN_InfEntidadAvaluo result, or 'Sin Entidad'.
     */
    private String entidades;

    public int getCodAvaluo() {
        return codAvaluo;
    }

    public void setCodAvaluo(int codAvaluo) {
        this.codAvaluo = codAvaluo;
    }

    public String getProducto_Entidad() {
        return producto_Entidad;
    }

    public void setProducto_Entidad(String producto_Entidad) {
        this.producto_Entidad = producto_Entidad;
    }

    public String getFecha_Solicitud() {
        return fecha_Solicitud;
    }

    public void setFecha_Solicitud(String fecha_Solicitud) {
        this.fecha_Solicitud = fecha_Solicitud;
    }

    public String getFecha_Registro() {
        return fecha_Registro;
    }

    public void setFecha_Registro(String fecha_Registro) {
        this.fecha_Registro = fecha_Registro;
    }

    public String getTiempoTranscurridoRegistro() {
        return tiempoTranscurridoRegistro;
    }

    public void setTiempoTranscurridoRegistro(String tiempoTranscurridoRegistro) {
        this.tiempoTranscurridoRegistro = tiempoTranscurridoRegistro;
    }

    public String getFechaPreRadicaSeg() {
        return fechaPreRadicaSeg;
    }

    public void setFechaPreRadicaSeg(String fechaPreRadicaSeg) {
        this.fechaPreRadicaSeg = fechaPreRadicaSeg;
    }

    public String getTiempoTranscurridoPR() {
        return tiempoTranscurridoPR;
    }

    public void setTiempoTranscurridoPR(String tiempoTranscurridoPR) {
        this.tiempoTranscurridoPR = tiempoTranscurridoPR;
    }

    public String getFechaRadicadoSeg() {
        return fechaRadicadoSeg;
    }

    public void setFechaRadicadoSeg(String fechaRadicadoSeg) {
        this.fechaRadicadoSeg = fechaRadicadoSeg;
    }

    public String getTiempoTranscurridoR() {
        return tiempoTranscurridoR;
    }

    public void setTiempoTranscurridoR(String tiempoTranscurridoR) {
        this.tiempoTranscurridoR = tiempoTranscurridoR;
    }

    public String getValorAvaluo() {
        return valorAvaluo;
    }

    public void setValorAvaluo(String valorAvaluo) {
        this.valorAvaluo = valorAvaluo;
    }

    public String getEstadoAvaluo() {
        return estadoAvaluo;
    }

    public void setEstadoAvaluo(String estadoAvaluo) {
        this.estadoAvaluo = estadoAvaluo;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public String getFechaAsigPerito() {
        return fechaAsigPerito;
    }

    public void setFechaAsigPerito(String fechaAsigPerito) {
        this.fechaAsigPerito = fechaAsigPerito;
    }

    public String getNombrePerito() {
        return nombrePerito;
    }

    public void setNombrePerito(String nombrePerito) {
        this.nombrePerito = nombrePerito;
    }

    public String getEnviar_a() {
        return enviar_a;
    }

    public void setEnviar_a(String enviar_a) {
        this.enviar_a = enviar_a;
    }

    public String getVerificacionCita() {
        return verificacionCita;
    }

    public void setVerificacionCita(String verificacionCita) {
        this.verificacionCita = verificacionCita;
    }

    public String getFechaCita() {
        return fechaCita;
    }

    public void setFechaCita(String fechaCita) {
        this.fechaCita = fechaCita;
    }

    public String getFechaEntrega() {
        return fechaEntrega;
    }

    public void setFechaEntrega(String fechaEntrega) {
        this.fechaEntrega = fechaEntrega;
    }

    public String getTimeTransEntrega() {
        return timeTransEntrega;
    }

    public void setTimeTransEntrega(String timeTransEntrega) {
        this.timeTransEntrega = timeTransEntrega;
    }

    public String getFechaJuridica() {
        return fechaJuridica;
    }

    public void setFechaJuridica(String fechaJuridica) {
        this.fechaJuridica = fechaJuridica;
    }

    public String getTimeTransJuridica() {
        return timeTransJuridica;
    }

    public void setTimeTransJuridica(String timeTransJuridica) {
        this.timeTransJuridica = timeTransJuridica;
    }

    public String getFechaTecnica() {
        return fechaTecnica;
    }

    public void setFechaTecnica(String fechaTecnica) {
        this.fechaTecnica = fechaTecnica;
    }

    public String getFechaTransTecni() {
        return fechaTransTecni;
    }

    public void setFechaTransTecni(String fechaTransTecni) {
        this.fechaTransTecni = fechaTransTecni;
    }

    public String getFechaImpresion() {
        return fechaImpresion;
    }

    public void setFechaImpresion(String fechaImpresion) {
        this.fechaImpresion = fechaImpresion;
    }

    public String getTimeTransImpre() {
        return timeTransImpre;
    }

    public void setTimeTransImpre(String timeTransImpre) {
        this.timeTransImpre = timeTransImpre;
    }

    public String getRadicaAsig() {
        return radicaAsig;
    }

    public void setRadicaAsig(String radicaAsig) {
        this.radicaAsig = radicaAsig;
    }

    public String getAsignadoASeg() {
        return asignadoASeg;
    }

    public void setAsignadoASeg(String asignadoASeg) {
        this.asignadoASeg = asignadoASeg;
    }

    public String getEntidades() {
        return entidades;
    }

    public void setEntidades(String entidades) {
        this.entidades = entidades;
    }

    public int getNBien() {
        return NBien;
    }

    public void setNBien(int NBien) {
        this.NBien = NBien;
    }

    /**
     * Returns the raw ResultSet of the statements ConsultaSeg maps. The text matches
     * ConsultRadicacionGen's for both tipos apart from whitespace, so for the same arguments both
     * methods yield the same columns and rows.
     */
    public ResultSet ConsultSegGen(int tipo, String Query) {
        // Tipo 1 is unfiltered, tipo 2 applies Query, and any other value reruns the previous
        // Sente.
        if (tipo == 1) {
            // Same avalúo-driven statement as ConsultaRad. NULL seguimientos fold into one group,
            // and rows are sorted by Cod_Avaluo.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "          \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "ORDER BY A.Cod_Avaluo";
        } else if (tipo == 2) {
            // Query goes between the last join and GROUP BY, so it filters joined rows before
            // grouping. Only FROM aliases are valid in it, not select aliases such as
            // Estado_Avaluo.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "        where  " + Query + "  \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "  ORDER BY A.Cod_Avaluo";
        }
        // Keeps the ResultSet in Dat and hands it back unread.
        Dat = Conexion_2.ConsulSQL(Sente);
        return Dat;
    }

    /**
     * Runs the same statements as ConsultaRad but maps each row into the third field group, plus
     * the shared Clientes field. It returns a new list per call, leaving Lista untouched.
     */
    public List<LogConsulta> ConsultaSeg(int tipo, String Query) {
        // A local list, separate from the Lista field and from ConsultaRad's result.
        List<LogConsulta> Lista2 = new ArrayList<>();
        // Only tipo 1 and 2 assign Sente; another value reruns whatever statement this instance
        // last built.
        if (tipo == 1) {
            // Same avalúo-driven statement as ConsultaRad tipo 1, grouped by seguimiento and
            // ordered by Cod_Avaluo. Every column the loop below reads is produced here.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "          \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "ORDER BY A.Cod_Avaluo";
        } else if (tipo == 2) {
            // Same filtered statement as ConsultaRad tipo 2. The Query text must be a complete
            // condition over the FROM aliases and must not be empty.
            Sente = "SELECT P.NumDoc_Perito,\n"
                    + "       A.Cod_Avaluo,\n"
                    + "       S.Numero_Bien_Seguimiento NBien,\n"
                    + "       PMTRO.Resultado_Parametro,\n"
                    + "       concat(PE.Nombre_ProEnt, ' - ', TPE.Nombre_TipProEnt) ProEnt,\n"
                    + "       A.Fecha_Solicitud,\n"
                    + "       PR.Fecha_Registro,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_Registro, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRegistro,\n"
                    + "       PR.Fecha_PreRadica,\n"
                    + "       (SELECT FN_IntDiasFecha(PR.Fecha_PreRadica, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTranPreRad,\n"
                    + "       A.Fecha_Radicado,\n"
                    + "       (SELECT FN_IntDiasFecha(A.Fecha_Radicado, now())\n"
                    + "         LIMIT 1)\n"
                    + "          TiempoTransRadica,\n"
                    + "       ifnull(format(S.ValorAvaluo, 2), '--') ValorAvaluo,\n"
                    + "       CASE A.Estado_Avaluo\n"
                    + "          WHEN 'R' THEN 'RADICADO'\n"
                    + "          WHEN 'P' THEN 'EN PROCESO'\n"
                    + "          WHEN 'N' THEN 'ANULADO'\n"
                    + "          WHEN 'I' THEN 'IMPEDIDO'\n"
                    + "          WHEN 'D' THEN 'DEVUELTO'\n"
                    + "       END\n"
                    + "          Estado_Avaluo,\n"
                    + "       concat(D.Nombre_Departamento, ' - ', C.Nombre_Ciudad) Ubicacion,\n"
                    + "       ifnull(SP.Fecha_Asignacion, 'SIN ASIGNAR PERITO') Asignacion_Perito,\n"
                    + "       concat(P.Nombre_Perito, ' ', P.Apellido_Perito) Perito,\n"
                    + "       ifnull((SELECT Resultado_Parametro\n"
                    + "                 FROM Parametro\n"
                    + "                WHERE Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          EnviarA,\n"
                    + "       ifnull(Ct.Visto_Cita, 'POR VERIFICAR CITA') VistoCita,\n"
                    + "       ifnull(Ct.Fecha_Cita, 'SIN CITA PROGRAMADA') FechaCita,\n"
                    + "       ifnull(S.Fecha_Entrega, '--') FechaEntrega,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(Ct.Fecha_Cita, S.Fecha_Entrega)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransEntrega,\n"
                    + "       ifnull(S.Fecha_Juridica, '--') FechaJuridica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Entrega, S.Fecha_Juridica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransJuridica,\n"
                    + "       ifnull(S.Fecha_Tecnica, '--') FechaTecnica,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Juridica, S.Fecha_Tecnica)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTransTecnica,\n"
                    + "       ifnull(S.Fecha_Impresion, '--') FechaImpresion,\n"
                    + "       ifnull((SELECT FN_IntDiasFecha(S.Fecha_Tecnica, S.Fecha_Impresion)\n"
                    + "                LIMIT 1),\n"
                    + "              '--')\n"
                    + "          TiempoTranImpresion,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "   FROM Empleados E\n"
                    + "        LEFT JOIN Seguimiento_Empleados SE\n"
                    + "           ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "        LEFT JOIN Seguimiento S1\n"
                    + "           ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "  WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "        AND SE.Estado_AsignaA = 1\n"
                    + "        AND Tipo_Proceso = 'R' limit 1)\n"
                    + "          RadicadorAsig,\n"
                    + "       (SELECT concat(E.Nombre_Empleados, ' ', E.Apellido_Empleados)\n"
                    + "          FROM Empleados E\n"
                    + "               LEFT JOIN Seguimiento_Empleados SE\n"
                    + "                  ON SE.FK_Cod_Empleados = E.Cod_Empleados\n"
                    + "               LEFT JOIN Seguimiento S1\n"
                    + "                  ON S1.Cod_Seguimiento = SE.FK_Cod_Seguimiento\n"
                    + "         WHERE     S1.Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "               AND SE.Estado_AsignaA = 1\n"
                    + "               AND Tipo_Proceso = 'S' limit 1)\n"
                    + "          SeguimientoAsig,\n"
                    + "       ifnull((SELECT FN_InfClienteAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Cliente')\n"
                    + "          Clientes,\n"
                    + "       ifnull((SELECT FN_InfEntidadAvaluo(A.Cod_Avaluo)\n"
                    + "                LIMIT 1),\n"
                    + "              'Sin Entidad')\n"
                    + "          Entidades,\n"
                    + "       (SELECT PRR1.FK_CodPreRadica\n"
                    + "          FROM    Preradica_Radicacion PRR1\n"
                    + "               LEFT JOIN\n"
                    + "                  Avaluo A1\n"
                    + "               ON A1.Cod_Avaluo = PRR1.FK_Cod_Avaluo\n"
                    + "         WHERE A1.Cod_Avaluo = A.Cod_Avaluo\n"
                    + "         LIMIT 1)\n"
                    + "          PreRadicaAsociado\n"
                    + "  FROM Avaluo A\n"
                    + "       LEFT JOIN Seguimiento S\n"
                    + "          ON S.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Tipo_ProducEntid TPE\n"
                    + "          ON TPE.Cod_TipProEnt = A.FK_Cod_TipProEnt\n"
                    + "       LEFT JOIN Producto_Entidad PE\n"
                    + "          ON PE.Cod_ProEnt = TPE.FK_CodProEnt\n"
                    + "       LEFT JOIN Preradica_Radicacion PRR\n"
                    + "          ON PRR.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Pre_Radicacion PR\n"
                    + "          ON PR.Cod_PreRadica = PRR.FK_CodPreRadica\n"
                    + "       LEFT JOIN Ciudad C\n"
                    + "          ON C.Cod_Ciudad = S.FK_Cod_Ciudad\n"
                    + "       LEFT JOIN Departamento D\n"
                    + "          ON D.Cod_Departamento = C.FK_Cod_Departamento\n"
                    + "       LEFT JOIN Cita Ct\n"
                    + "          ON Ct.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN ValpacCliente VC\n"
                    + "          ON VC.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Cliente Cl\n"
                    + "          ON Cl.Cod_Cliente = VC.FK_Cod_Cliente\n"
                    + "       LEFT JOIN Valpac_Asesor VA\n"
                    + "          ON VA.FK_Cod_Avaluo = A.Cod_Avaluo\n"
                    + "       LEFT JOIN Asesor AR\n"
                    + "          ON AR.Cod_Asesor = VA.FK_Cod_Asesor\n"
                    + "       LEFT JOIN Sucursal Sl\n"
                    + "          ON Sl.Cod_Sucursal = AR.FK_Cod_Sucursal\n"
                    + "       LEFT JOIN Entidad E\n"
                    + "          ON E.Cod_Entidad = Sl.FK_Cod_Entidad\n"
                    + "       LEFT JOIN Seguimiento_Perito SP\n"
                    + "          ON SP.FK_Cod_Seguimiento = S.Cod_Seguimiento\n"
                    + "       LEFT JOIN Perito P\n"
                    + "          ON P.Cod_Perito = SP.FK_Cod_Perito\n"
                    + "       LEFT JOIN Parametro PMTRO\n"
                    + "          ON PMTRO.Cod_Parametro = PR.EnvioInformacion_PreRadica\n"
                    + "         where  " + Query + "   \n"
                    + "GROUP BY S.Cod_Seguimiento\n"
                    + "  ORDER BY A.Cod_Avaluo";
        }
        // Runs the chosen statement and keeps the ResultSet in Dat.
        Dat = Conexion_2.ConsulSQL(Sente);
        // A SQLException at any row discards the local list and surfaces as RuntimeException.
        try {
            // Each next() yields one grouped seguimiento row. An empty result returns an empty
            // list.
            while (Dat.next()) {
                // A fresh row object per row, so the list entries share no state.
                Consul = new LogConsulta();
                // The label cod_Avaluo differs only in case from the Cod_Avaluo column and still
                // matches it; getInt returns 0 for NULL.
                Consul.setCodAvaluo(Dat.getInt("cod_Avaluo"));
                Consul.setNBien(Dat.getInt("NBien"));
                Consul.setProducto_Entidad(Dat.getString("ProEnt"));
                Consul.setFecha_Solicitud(Dat.getString("Fecha_Solicitud"));
                Consul.setFecha_Registro(Dat.getString("Fecha_Registro"));
                Consul.setTiempoTranscurridoRegistro(Dat.getString("TiempoTransRegistro"));
                Consul.setFechaPreRadicaSeg(Dat.getString("Fecha_PreRadica"));
                Consul.setTiempoTranscurridoPR(Dat.getString("TiempoTranPreRad"));
                Consul.setFechaRadicadoSeg(Dat.getString("Fecha_Radicado"));
                Consul.setTiempoTranscurridoR(Dat.getString("TiempoTransRadica"));
                // Keeps the formatted text from FORMAT, including commas, rather than a numeric
                // value.
                Consul.setValorAvaluo(Dat.getString("ValorAvaluo"));
                Consul.setEstadoAvaluo(Dat.getString("Estado_Avaluo"));
                Consul.setUbicacion(Dat.getString("Ubicacion"));
                // Reads the perito assignment date, or its 'SIN ASIGNAR PERITO' fallback.
                Consul.setFechaAsigPerito(Dat.getString("Asignacion_Perito"));
                Consul.setNombrePerito(Dat.getString("Perito"));
                // Writes the third-group field enviar_a, not the EnviarA field that ConsultaRad
                // fills.
                Consul.setEnviar_a(Dat.getString("EnviarA"));
                Consul.setVerificacionCita(Dat.getString("VistoCita"));
                Consul.setFechaCita(Dat.getString("FechaCita"));
                Consul.setFechaEntrega(Dat.getString("FechaEntrega"));
                Consul.setTimeTransEntrega(Dat.getString("TiempoTransEntrega"));
                Consul.setFechaJuridica(Dat.getString("FechaJuridica"));
                Consul.setTimeTransJuridica(Dat.getString("TiempoTransJuridica"));
                Consul.setFechaTecnica(Dat.getString("FechaTecnica"));
                // Stores the TiempoTransTecnica duration into the fechaTransTecni field.
                Consul.setFechaTransTecni(Dat.getString("TiempoTransTecnica"));
                Consul.setFechaImpresion(Dat.getString("FechaImpresion"));
                Consul.setTimeTransImpre(Dat.getString("TiempoTranImpresion"));
                Consul.setRadicaAsig(Dat.getString("RadicadorAsig"));
                Consul.setAsignadoASeg(Dat.getString("SeguimientoAsig"));
                // Writes the second-group field Clientes, which ConsultaRad also uses, so both
                // result shapes expose clients through getClientes.
                Consul.setClientes(Dat.getString("Clientes"));
                Consul.setEntidades(Dat.getString("Entidades"));
                // Added only after all setters have succeeded for this row.
                Lista2.add(Consul);
            }
        } catch (SQLException e) {
            // Rethrown unchecked with the driver message and the original cause.
            throw new RuntimeException(e.getMessage(), e);
        }
        // A new list owned by the caller; later calls on this instance do not change it.
        return Lista2;
    }
}
