package app.fgi.android.base;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/** Posts and bookmarks. Blocking calls: run them off the main thread. */
@Dao
public interface CommonDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPosts(List<PostEntity> posts);

    @Query("UPDATE posts SET bookmark = :value WHERE id IN (:ids)")
    void updateBookmark(List<String> ids, int value);

    @Query("SELECT id FROM posts WHERE bookmark = 1")
    List<String> getBookmarkedIds();
}
