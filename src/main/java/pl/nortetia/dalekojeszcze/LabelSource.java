package pl.nortetia.dalekojeszcze;

/**
 * The texts and label type of a node, as read from the trail data.
 */
public class LabelSource {
    private String primary;
    private String secondary;
    private int type;

    public LabelSource(String primary, String secondary, int type) {
        this.primary = primary;
        this.secondary = secondary;
        this.type = type;
    }

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public int getType() {
        return type;
    }
}
