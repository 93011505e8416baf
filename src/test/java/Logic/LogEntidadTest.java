/*
 * Tests LogEntidad's entities, branches and advisers against the database. Each record is inserted
 * through an InserModif method with option 1 and code 0, and updated with option 2 and its own
 * code. It is then found again by scanning a listing for its unique, nanoTime-suffixed name, since
 * the inserts give back no code. nuevaEntidad and nuevoAsesor are shared with other test classes.
 */
package Logic;

import java.sql.ResultSet;
import org.junit.Test;
import static org.junit.Assert.*;

public class LogEntidadTest {

    static final String SUF = "" + System.nanoTime();
    LogEntidad ent = new LogEntidad();

    /**
     * Returns the first entity with exactly this name, or null if there is none.
     */
    static LogEntidad entidadPorNombre(String nombre) {
        for (Object o : new LogEntidad().getEntidad())
            if (nombre.equals(((LogEntidad) o).getNombreEntidad())) return (LogEntidad) o;
        return null;
    }

    static LogEntidad asesorPorNombre(String nombre) {
        for (Object o : new LogEntidad().getAsesorAll())
            if (nombre.equals(((LogEntidad) o).getNombreAsesor())) return (LogEntidad) o;
        return null;
    }

    /** Registers an entity through LogEntidad.InserModifEntidad; returns its Cod_Entidad. */
    public static int nuevaEntidad(String nombre) {
        LogEntidad e = new LogEntidad();
        e.setDocumentoEntidad("E" + System.nanoTime());
        e.setNombreEntidad(nombre);
        e.InserModifEntidad(1, 0, 0);
        return entidadPorNombre(nombre).getCodEntidad();
    }

    /** Registers a branch of the entity; returns its Cod_Sucursal. */
    static int nuevaSucursal(int codEntidad, String nombre, String codCiudad) {
        LogEntidad s = new LogEntidad();
        s.setCodOfic("O" + System.nanoTime());
        s.setNombreOfic(nombre);
        s.setTelefonoOfic("6011234567");
        s.setDireccionOfic("Av 1 # 2-3");
        s.setCodCiudadSucursal(codCiudad);
        // The insert takes the entity code as text, while the listing call below filters by the
        // int code, so setCodEntidad must come before getSucursal. The method returns 0 when the
        // branch is not found.
        s.setCodEntidadSucursal("" + codEntidad);
        s.InserModifSucursal(1, 0, 0);
        s.setCodEntidad(codEntidad);
        for (Object o : s.getSucursal())
            if (nombre.equals(((LogEntidad) o).getNombreOfic())) return ((LogEntidad) o).getCodSucursal();
        return 0;
    }

    /**
     * Builds an unsaved adviser; the tests pass state "1", which the listing shows as Habilitado,
     * or "0", shown as Inhabilitado.
     */
    static LogEntidad asesor(String nombre, String estado, int codSucursal) {
        LogEntidad a = new LogEntidad();
        a.setNombreAsesor(nombre);
        a.setCargoAsesor("Director");
        a.setMailAsesor("asesor" + System.nanoTime() + "@banco.co");
        a.setTelefonoAsesor("3109876543");
        a.setCodEstadoAsesor(estado);
        a.setFk_sucursalAsesor("" + codSucursal);
        return a;
    }

    /** Registers an enabled adviser, with mail, in a new branch of the entity; returns its Cod_Asesor. */
    public static int nuevoAsesor(int codEntidad, String nombre) {
        // The branch is given no city.
        int suc = nuevaSucursal(codEntidad, "Oficina " + nombre, null);
        asesor(nombre, "1", suc).InserModifAsesor(1, 0, 0);
        return asesorPorNombre(nombre).getCodAsesor();
    }

    @Test
    public void entidades() {
        // cat[1] is the code the entity later reports through getCodTipoRegim; the regime and
        // classification names are built from the "Ent " prefix.
        int[] cat = LogClienteTest.catalogos("Ent " + SUF);
        ent.setDocumentoEntidad("NIT" + SUF);
        ent.setNombreEntidad("Banco " + SUF);
        ent.setCodTipoRegim(cat[1]);
        ent.InserModifEntidad(1, 0, 0);
        LogEntidad e = entidadPorNombre("Banco " + SUF);
        assertEquals("NIT" + SUF, e.getDocumentoEntidad());
        assertEquals("Reg Ent " + SUF, e.getNombreRegimen());
        assertEquals("Calif Ent " + SUF, e.getNombreTipoRegim());
        assertEquals(cat[1], e.getCodTipoRegim());

        ent.setNombreEntidad("Banco nuevo " + SUF);
        // ent still holds cat[1], so the update keeps the regime type as well as the entity code.
        ent.InserModifEntidad(2, 0, e.getCodEntidad());
        LogEntidad despues = entidadPorNombre("Banco nuevo " + SUF);
        assertEquals(e.getCodEntidad(), despues.getCodEntidad());
        assertEquals(cat[1], despues.getCodTipoRegim());
    }

    @Test
    public void sucursales() {
        LogUbicacion ciu = LogUbicacionTest.nuevaCiudad("Dep Suc " + SUF, "Ciu Suc " + SUF);
        int codEnt = nuevaEntidad("Entidad Suc " + SUF);
        int suc = nuevaSucursal(codEnt, "Sucursal " + SUF, "" + ciu.getIdCiu());
        assertTrue(suc > 0);
        LogEntidad s = null;
        for (Object o : ent.getSucursalAll())
            if (((LogEntidad) o).getCodSucursal() == suc) s = (LogEntidad) o;
        assertEquals("Entidad Suc " + SUF, s.getNombreEntidadSucursal());
        assertEquals("Ciu Suc " + SUF, s.getNombreCiudadSucursal());
        assertEquals("Dep Suc " + SUF, s.getNombreDeptoSucursal());
        // The entity code comes back as text.
        assertEquals("" + codEnt, s.getCodEntidadSucursal());

        s.setNombreOfic("Sucursal nueva " + SUF);
        // The listed object is updated as read, so only its name changes.
        s.InserModifSucursal(2, 0, suc);
        boolean combo = false;
        for (Object o : ent.getSucursalAllCombo())
            combo |= ((LogEntidad) o).getCodSucursal() == suc && ("Sucursal nueva " + SUF).equals(((LogEntidad) o).getNombreOfic());
        assertTrue(combo);
    }

    @Test
    public void asesores() throws Exception {
        int codEnt = nuevaEntidad("Entidad Ase " + SUF);
        int codAse = nuevoAsesor(codEnt, "Asesor " + SUF);
        LogEntidad a = asesorPorNombre("Asesor " + SUF);
        assertEquals("Habilitado", a.getNombreEstadoAsesor());
        assertEquals("Entidad Ase " + SUF, a.getNombreEntidadAsesor());
        assertEquals("Oficina Asesor " + SUF, a.getNombreSucursalAsesor());
        // The adviser's branch code is kept as text.
        int suc = Integer.parseInt(a.getFk_sucursalAsesor());

        ent.setCodSucursal(suc);
        // The branch is new, so this adviser is its only one.
        assertEquals(1, ent.getAsesor().size());
        assertEquals(codAse, ((LogEntidad) ent.getAsesor().get(0)).getCodAsesor());
        ent.setCodEntidad(codEnt);
        ent.setCodAsesor(codAse);
        ResultSet rs = ent.ConsulInfEntAsesor();
        assertTrue(rs.next());
        assertEquals("Asesor " + SUF, rs.getString("Nombre_Asesor"));
        assertEquals("Entidad Ase " + SUF, rs.getString("Nombre_Entidad"));

        // Updating the same code with state "0" changes the name and the state, while the code
        // stays the same.
        asesor("Asesor nuevo " + SUF, "0", suc).InserModifAsesor(2, 0, codAse);
        a = asesorPorNombre("Asesor nuevo " + SUF);
        assertEquals(codAse, a.getCodAsesor());
        assertEquals("Inhabilitado", a.getNombreEstadoAsesor());
        // An adviser inserted already disabled reports the same state.
        asesor("Asesor Inh " + SUF, "0", suc).InserModifAsesor(1, 0, 0);
        assertEquals("Inhabilitado", asesorPorNombre("Asesor Inh " + SUF).getNombreEstadoAsesor());
    }
}
