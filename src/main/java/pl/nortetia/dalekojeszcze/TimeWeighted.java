package pl.nortetia.dalekojeszcze;

public class TimeWeighted extends DelegatingGraph<Junction, Section> {
    public TimeWeighted(b.b.a_2<Junction, Section> graph) {
        super(graph);
    }

    @Override
    public double h(Section edge) {
        return timeOf(edge);
    }

    /**
     * The int time is widened to double without scaling.
     */
    public double timeOf(Section section) {
        return section.getTime();
    }
}
