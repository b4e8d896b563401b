package pl.nortetia.dalekojeszcze;

public class AreaWeighted extends DelegatingGraph<Junction, Section> {
    public AreaWeighted(b.b.a_2<Junction, Section> graph) {
        super(graph);
    }

    @Override
    public double h(Section edge) {
        return areaOf(edge);
    }

    public double areaOf(Section section) {
        // Throws NullPointerException for a section whose area is null.
        return section.getArea().getArea();
    }
}
