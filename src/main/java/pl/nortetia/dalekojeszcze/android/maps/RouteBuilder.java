/*
 * Builds a Route from an ordered list of junction and path content URIs, plus optional section
 * URIs, resolving their numeric ids through the app-wide item store. Between two junctions with
 * nothing in between it asks Trails for directions under the chosen weight. When paths lie between
 * them, it tries every choice of one section per path, fills the gaps with directions, and keeps
 * the fastest result. Totals, the junction/path sequence and the section URIs are accumulated into
 * the Route. Construct the builder and then call buildRoute.
 */
package pl.nortetia.dalekojeszcze.android.maps;

import android.content.UriMatcher;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.nortetia.dalekojeszcze.Area;
import pl.nortetia.dalekojeszcze.Junction;
import pl.nortetia.dalekojeszcze.Section;
import pl.nortetia.dalekojeszcze.Trails;
import pl.nortetia.dalekojeszcze.Trails.Weight;
import pl.nortetia.dalekojeszcze.android.AppGlobals;
import pl.nortetia.dalekojeszcze.android.Route;
import pl.nortetia.dalekojeszcze.android.data.DalekoJeszczeProvider;
import pl.nortetia.dalekojeszcze.android.data.ItemStore;
import pl.nortetia.dalekojeszcze.android.data.JunctionColumns;
import pl.nortetia.dalekojeszcze.android.data.PathColumns;
import pl.nortetia.dalekojeszcze.android.data.SectionColumns;

public class RouteBuilder {
    
    /**
     * Match codes used throughout: 1 for a junction, 2 for a path, 3 for a section, each followed
     * by a numeric id. The matcher is static and shared by every builder.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI(DalekoJeszczeProvider.authority, JunctionColumns.contentUri
                .getLastPathSegment() + "/#", 1);
        uriMatcher.addURI(DalekoJeszczeProvider.authority, PathColumns.contentUri
                .getLastPathSegment() + "/#", 2);
        uriMatcher.addURI(DalekoJeszczeProvider.authority, SectionColumns.contentUri
                .getLastPathSegment() + "/#", 3);
    }
    
    public static UriMatcher getUriMatcher() {
        return uriMatcher;
    }

    ItemStore dataStore;
    Trails trails;
    
    /**
     * Ordered input: junction URIs anchor the legs, and path URIs between them are places the
     * route must pass through.
     */
    private List<Uri> points;
    /**
     * Section URIs; when this list is non-empty, buildRoute takes its second branch.
     */
    private List<Uri> intermediatePoints;
    private Weight weight;

    public RouteBuilder(List<Uri> points, List<Uri> intermediatePoints, Weight weight) {
        this.dataStore = AppGlobals.getInstance().getStore();
        this.trails = AppGlobals.getInstance().getTrails();
        this.points = points;
        this.intermediatePoints = intermediatePoints;
        this.weight = weight;
    }
    
    public Route buildRoute() {
        Route result = new Route();
        // The input list is copied, so later changes to the caller's list do not alter the Route.
        result.input = new ArrayList<Uri>(points);
        
        if (intermediatePoints == null || intermediatePoints.isEmpty()) { 
            buildFromUris(result, points);
        } else {
            // The given sections are counted into the totals and the future list in their given
            // order, before the final leg is computed.
            List<Section> intermediateSections = new ArrayList<Section>();
            for (Uri uri : intermediatePoints) {
                intermediateSections.add(getSection(uri));
            }
            accumulateTotals(result, intermediateSections);
            addFutureSections(result,  intermediateSections);
            // Scans backward from the second-to-last point to the nearest junction, collecting the
            // path URIs passed on the way. Example: [J1, P5, J2, P7, J3] gives finish J3,
            // startPoint J2 and intermediate [P7]. points must be non-empty, or get(-1) throws.
            Uri finish = points.get(points.size() - 1);
            ArrayList<Uri> intermediate = new ArrayList<Uri>();
            Uri startPoint = null;
            for (int i = points.size() - 2; i >= 0; --i) {
                if (uriMatcher.match(points.get(i)) == 1) {
                    startPoint = points.get(i);
                    break;
                }
                intermediate.add(points.get(i));
            }
            Collections.reverse(intermediate);
            List<Section> parts;
            // A junction finish closes the leg and its sections go to future. A path finish is
            // added as one more middle point with no end junction, and that leg's sections are not
            // added to future.
            if (uriMatcher.match(finish) == 1) {
                parts = computeSegments(startPoint, intermediate, finish);
                addFutureSections(result, parts);
            } else {
                intermediate.add(finish);
                parts = computeSegments(startPoint, intermediate, null);
            }
            accumulateTotals(result, parts);
            // The leg must produce at least one section, because lastElement throws on an empty
            // list.
            attachFinalJunction(result, parts);
        }
        
        return result;
    }
    
    /**
     * Throws IndexOutOfBoundsException on an empty list.
     */
    private <T> T lastElement(List<T> l) {
        return l.get(l.size() - 1);
    }

    /**
     * Sets the route's end to the last section's end junction and appends it after the start/path
     * pairs added by accumulateTotals.
     */
    private void attachFinalJunction(Route result, List<Section> parts) {
        result.finalJunction = junctionUri(lastElement(parts).getEnd());
        result.route.add(result.finalJunction);
    }

    /**
     * The route gets each section's start junction and path; the final junction is appended
     * separately by attachFinalJunction. Grade keeps the maximum grade and pathFlags ORs the
     * path flags.
     */
    private void accumulateTotals(Route result, List<Section> parts) {
        for (Section part : parts) {
            result.time += part.getTime();
            result.distance += part.getPath().getDistance();
            result.ascent += part.getAscent();
            result.route.add(junctionUri(part.getStart()));
            result.route.add(pathUri(part.getPath()));
            result.sections.add(sectionUri(part));
            result.descent += part.getDescent();
            result.grade = Math.max(result.grade, part.getPath().getGrade());
            result.pathFlags |= part.getPath().getFlags();
            // Reassigned for every section, so an empty parts list leaves mode unchanged.
            result.mode = getWeight();
        }
    }

    private void addFutureSections(final Route result,
            List<Section> parts) {
        for (Section part : parts) {
            result.future.add(sectionUri(part));
        }
    }
    
    /**
     * Each junction after the first closes a leg from the previous junction through the collected
     * paths. Trailing paths after the last junction form an open leg with no end junction.
     * Example: [J1, P5, J2] computes (J1, [P5], J2), while [J1, P5] computes (J1, [P5], null) at
     * the last index.
     */
    private void buildFromUris(Route result, List<Uri> uris) {
        Uri startPoint = null;
        List<Section> parts = null;
        ArrayList<Uri> intermediatePoints = new ArrayList<Uri>();
        for (int i = 0; i < uris.size(); ++i) {
            Uri uri = uris.get(i);
            switch (getUriMatcher().match(uri)) {
            case 1: // junction
                if (i != 0) {
                    parts = computeSegments(startPoint, intermediatePoints, uri);
                    accumulateTotals(result, parts);
                    addFutureSections(result, parts);
                }
                intermediatePoints.clear();
                startPoint = uri;
                break;
            case 2: // path
                intermediatePoints.add(uri);
                if (i == (uris.size() - 1)) {
                    // This open final leg is counted in the totals but not added to future.
                    parts = computeSegments(startPoint, intermediatePoints, null);
                    accumulateTotals(result, parts);
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported input uri = " + uri
                        + " for directions algorithm input!");
            }
        }
        // With a lone junction no leg is computed, so parts is still null when it is passed here.
        attachFinalJunction(result, parts);
    }
    
    /**
     * With no middle paths, this returns Trails directions between the two junctions. Otherwise it
     * enumerates one section per path. For example, paths with 3 and 2 sections give 6
     * combinations. Each combination is joined into a continuous list, and the one with the least
     * time is kept.
     */
    private List<Section> computeSegments(Uri startUri, ArrayList<Uri> middleUris, Uri endUri) {
        Junction startPoint = getJunction(startUri);
        Junction endPoint = null;
        if (endUri != null) {
            endPoint = getJunction(endUri);
        }
        List<Section> result;
        if (middleUris != null && !middleUris.isEmpty()) {
            ArrayList<Area> middlePoints = new ArrayList<Area>(middleUris.size());
            for (Uri uri : middleUris) {
                middlePoints.add(getPath(uri));
            }
            TreeNode<Section> sections = new TreeNode<Section>();
            buildTree(sections, startPoint, middlePoints, 0, endPoint);
            ArrayList<ArrayList<Section>> segmentsList = collectPaths(sections);
            // keep the combination of sections with the shortest total time
            int bestScore = 9999;
            result = null;
            for (ArrayList<Section> segment : segmentsList) {
                List<Section> validSections = joinSegments(startPoint, segment, endPoint);
                Route segmentRoute = new Route();
                accumulateTotals(segmentRoute, validSections);
                // The comparison is strict, so the first of several equal times wins. If every
                // combination totals 9999 or more, result stays null.
                if (segmentRoute.time < bestScore) {
                    result = validSections;
                    bestScore = segmentRoute.time;
                }
            }
        } else {
            result = trails.getDirections(startPoint, endPoint, getWeight());
        }
        return result;
    }

    /**
     * Level index of the tree holds the sections of paths[index], so every root-to-leaf chain
     * picks one section per path. A path with no sections gives its parent node no children, so
     * that parent becomes a leaf with a shorter chain.
     */
    private void buildTree(TreeNode<Section> currentNode, Junction start, ArrayList<Area> paths, int index, Junction end) {
        if (index == paths.size()) {
            return;
        }
        Area path = paths.get(index);
        for (Section section : path.getSections()) {
            TreeNode<Section> node = new TreeNode<Section>();
            node.value = section;
            currentNode.children.add(node);
            buildTree(node, start, paths, index + 1, end);
        }
    }

    /**
     * The root carries no value, so collection starts at its children. With no children the list
     * is empty, and computeSegments then returns null.
     */
    private ArrayList<ArrayList<Section>> collectPaths(TreeNode<Section> root) {
        ArrayList<ArrayList<Section>> sections = new ArrayList<ArrayList<Section>>();
        for (TreeNode<Section> node : root.children) {
            collectPathsRecursive(sections, new ArrayList<Section>(), node);
        }
        return sections;
    }

    private void collectPathsRecursive(List<ArrayList<Section>> result, 
            ArrayList<Section> sections, TreeNode<Section> root) {
        if (root.children.isEmpty()) {
            // The leaf gets its own copy, so later changes to the working list do not change lists
            // already stored; an inner node takes its section off again after its children.
            ArrayList<Section> copy = new ArrayList<Section>(sections);
            copy.add(root.value);
            result.add(copy);
        } else {
            sections.add(root.value);
            for (TreeNode<Section> node : root.children) {
                collectPathsRecursive(result, sections, node);
            }
            sections.remove(sections.size() - 1);
        }
    }
    
    /**
     * Walks the chosen sections, keeping start at the junction reached so far. Whenever a section
     * does not begin there, directions to its start fill the gap. Example: start J1, sections
     * [J2→J3], finish J4 give directions J1→J2, then the section, then directions J3→J4.
     */
    private ArrayList<Section> joinSegments(Junction start, ArrayList<Section> segment, Junction finish) {
        ArrayList<Section> result = new ArrayList<Section>();
        for (Section section : segment) {
            if (section.getStart().getId() == start.getId()) {
                result.add(section);
            } else {
                // The null middle list sends this call straight to Trails directions,
                // round-tripping the junctions through their URIs.
                List<Section> local = computeSegments(junctionUri(start), null, junctionUri(section.getStart()));
                result.addAll(local);
                result.add(section);
            }
            start = section.getEnd();
        }
        // When finish is null, as for an open final leg, the list ends at the last chosen section.
        if (finish != null && !finish.equals(start)) {
            List<Section> last = computeSegments(junctionUri(start), null, junctionUri(finish));
            result.addAll(last);
        }
        return result;
    }
    
    /**
     * The last path segment must be a decimal integer, or parseInt throws NumberFormatException;
     * the same holds for getSection and getPath.
     */
    private Junction getJunction(Uri uri) {
        return dataStore.getJunction(Integer.parseInt(uri.getLastPathSegment()));
    }
    
    private Section getSection(Uri uri) {
        return dataStore.getSection(Integer.parseInt(uri.getLastPathSegment()));
    }
    
    private Area getPath(Uri uri) {
        return dataStore.getPath(Integer.parseInt(uri.getLastPathSegment()));
    }

    /**
     * The URIs built here, a content URI plus a decimal id, are of the forms the static matcher
     * recognizes, so they can be fed back as input.
     */
    private Uri junctionUri(Junction junction) {
        return Uri.withAppendedPath(JunctionColumns.contentUri, Integer.toString(junction.getId()));
    }
    
    private Uri sectionUri(Section section) {
        return Uri.withAppendedPath(SectionColumns.contentUri, Integer.toString(section.getId()));
    }
    
    private Uri pathUri(Area path) {
        return Uri.withAppendedPath(PathColumns.contentUri, Integer.toString(path.getId()));
    }
    
    private Weight getWeight() {
        return weight;
    }
}
