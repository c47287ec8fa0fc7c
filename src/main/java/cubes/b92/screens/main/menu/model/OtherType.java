package cubes.b92.screens.main.menu.model;

/**
 * The fixed links shown below the categories in the menu. title is the row's text.
 */
public enum OtherType {
    Settings("Podešavanja"),
    Marketing("Marketing"),
    Impresum("Impresum"),
    Terms("Pravila korišćenja"),
    Privacy("Politika privatnosti"),
    Contact("Kontakt");

    public final String title;

    OtherType(String title) {
        this.title = title;
    }
}
