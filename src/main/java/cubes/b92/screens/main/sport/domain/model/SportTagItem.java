/*
 * A plain data holder for a sport tag: an id, a title and a logo string, all as public mutable
 * fields.
 */
package cubes.b92.screens.main.sport.domain.model;

public class SportTagItem {

    public int id;
    public String title;
    public String logo;

}
