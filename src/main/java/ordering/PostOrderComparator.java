package ordering;

import app.fgi.android.network.models.postsData.PostsDataItem;

import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * Orders posts by their index in the ordered IDs list.
 * Posts with IDs not present in the positions mapping are sorted to the end.
 */
public final class PostOrderComparator implements Comparator<PostsDataItem> {

    /**
     * Held by reference, not copied, so later changes to this map change the ordering.
     */
    public final LinkedHashMap<Long, Integer> positions;

    public PostOrderComparator(LinkedHashMap<Long, Integer> positions) {
        this.positions = positions;
    }

    @Override
    public int compare(PostsDataItem a, PostsDataItem b) {
        Long aId = a.getId();
        // A missing ID gives null here, not an exception.
        Integer aPos = positions.get(aId);
        Long bId = b.getId();
        Integer bPos = positions.get(bId);
        // Absent IDs take Integer.MAX_VALUE, so no mapped position can rank after them, and two
        // absent posts compare equal.
        return kotlin.jvm.internal.Intrinsics.compare(aPos != null ? aPos : Integer.MAX_VALUE, bPos != null ? bPos : Integer.MAX_VALUE);
    }
}
