package required;

/**
 * The components, 0 to 255, of the program's background colour: a light cream, so black text
 * stays readable.
 */
public class ColorFunctions {

    /**
     * Each component must stay within 0 to 255.
     */
    public static int red() {
        return 255;
    }

    public static int green() {
        return 250;
    }

    public static int blue() {
        return 225;
    }
}
