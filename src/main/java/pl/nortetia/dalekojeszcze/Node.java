package pl.nortetia.dalekojeszcze;

public class Node extends Entity {
    private LabelSource label;

    public Node(int id, String name, LabelSource label) {
        super(id, name);
        // The label is stored as given; null is accepted.
        this.label = label;
    }

    public LabelSource getLabel() {
        return label;
    }


}
