/*
 * A Room row of the posts table, keyed by id; Room fills rows through the no-argument constructor,
 * and code builds them through the @Ignore one.
 */
package app.fgi.android.base;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A post kept locally; bookmark is 1 when bookmarked. */
@Entity(tableName = "posts")
public class PostEntity {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String title;
    public int bookmark;

    public PostEntity() {}

    @Ignore
    public PostEntity(@NonNull String id, String title, int bookmark) {
        this.id = id;
        this.title = title;
        this.bookmark = bookmark;
    }
}
