package pl.nortetia.dalekojeszcze;

public class Marker extends Entity {

    private int rgb;
    private String color;

    public Marker(int id, String name, String color) {
        super(id, name);
        this.color = color;
        this.rgb = parseColor(color);
    }

    /**
     * The blaze colour code (1 red, 2 blue, 3 green, 4 yellow, 5 black, 6 none): the marker table
     * holds one row per colour, numbered by that code.
     */
    public int getColor() {
        return getId();
    }

    public int getRgb() {
        return rgb;
    }

    private int parseColor(String color) {
        // Expects '#' followed by exactly 8 hex digits; other hex content fails in Long.parseLong
        // with NumberFormatException.
        if (color.length() != 9 || color.charAt(0) != '#') {
            throw new IllegalArgumentException("Unknown marker color format");
        }

        String colorString = color.substring(1);
        // Parsed as long so the top digit may exceed 7, then narrowed; "#FF000000" gives
        // -16777216.
        return (int)Long.parseLong(colorString, 16);
    }
}
