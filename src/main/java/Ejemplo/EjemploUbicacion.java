/*
 * Registers the department Cundinamarca and two cities under it through one LogUbicacion, whose
 * fields carry the department id between calls, then prints every department and city the database
 * holds.
 */
package Ejemplo;

import Logic.LogUbicacion;

/** Example: registers a department and two of its cities, then lists what the database holds. */
public class EjemploUbicacion {

    public static void main(String[] args) {
        LogUbicacion ubi = new LogUbicacion();
        ubi.setNomDep("Cundinamarca");
        ubi.InserDepto(0);
        // InserDepto's result is not used, so the new row is found by name; with duplicate names
        // the last match wins.
        for (LogUbicacion d : ubi.ConsulDepto()) {
            if ("Cundinamarca".equals(d.getNomDep())) ubi.setIdDep(d.getIdDep());
        }
        for (String ciudad : new String[] {"Bogota", "Soacha"}) {
            ubi.setNomCiu(ciudad);
            ubi.InserCiudad(0);
        }
        for (LogUbicacion d : ubi.ConsulDepto()) {
            System.out.println("Departamento " + d.getIdDep() + ": " + d.getNomDep());
        }
        for (LogUbicacion c : ubi.ConsulCiudad()) {
            System.out.println("Ciudad " + c.getIdCiu() + ": " + c.getNomCiu() + " (" + c.getNomDep() + ")");
        }
        System.exit(0);
    }
}
