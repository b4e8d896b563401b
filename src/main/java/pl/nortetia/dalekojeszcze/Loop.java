/*
 * Named node recording a start junction, an end junction and the sections between them, all stored
 * as given without checks.
 */
package pl.nortetia.dalekojeszcze;

public class Loop extends Node {
    private Junction start;
    private Junction end;
    private Section[] sections;

    public Loop(int id, String name, LabelSource label, Junction start, Junction end, Section[] sections) {
        super(id, name, label);
        this.start = start;
        this.end = end;
        this.sections = sections;
    }
}
