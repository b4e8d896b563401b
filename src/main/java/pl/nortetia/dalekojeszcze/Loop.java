package pl.nortetia.dalekojeszcze;

public class Loop extends Node {
    private Junction start;
    private Junction end;
    private Section[] sections;

    public Loop(int id, String name, LabelSource type, Junction start, Junction end, Section[] sections) {
        super(id, name, type);
        // Start, end and the sections array are stored as given, without checks.
        this.start = start;
        this.end = end;
        this.sections = sections;
    }
}
