package pl.nortetia.dalekojeszcze;

public class DistanceWeighted extends DelegatingGraph<Junction, Section> {
    public DistanceWeighted(b.b.a_2<Junction, Section> graph) {
        super(graph);
    }

    @Override
    public double h(Section edge) {
        return distanceOf(edge);
    }

    /**
     * The int distance is widened to double without scaling.
     */
    public double distanceOf(Section section) {
        return section.getDistance();
    }
}
