package pl.nortetia.dalekojeszcze;

public class Node extends Entity {
    private LabelSource type;

    public Node(int id, String name, LabelSource type) {
        super(id, name);
        // The type is stored as given; null is accepted.
        this.type = type;
    }

    public LabelSource getType() {
        return type;
    }


}
