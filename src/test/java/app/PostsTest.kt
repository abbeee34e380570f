/*
 * Robolectric tests for posts in list and grid form, bookmarks, pages, custom pages and my apps.
 * Each test instance gets its own BackendStandIn, stopped in stop. The app starts lazily on the
 * first tap, so a test can arm failNext or edit the seed before its first screen loads. list finds
 * the shown lazy list or grid as the first semantics node carrying CollectionInfo. items and
 * perRow read its text nodes' bounds to recover on-screen order and row width. Bookmarks are
 * checked on screen, in the seed's JSON and in Room.
 */
package app

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties.CollectionInfo
import androidx.compose.ui.semantics.SemanticsProperties.Text
import app.fgi.android.base.AppDatabase
import backend.BackendStandIn
import com.google.gson.JsonParser
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Posts (grid, list, reload), bookmarks, pages, custom pages and my apps, each reached as a user would. */
@RunWith(RobolectricTestRunner::class)
class PostsTest {
    /**
     * JUnit builds a new instance for each test, so no backend state crosses tests.
     */
    private val backend = BackendStandIn.start()
    /**
     * Started on first use; failedPagesShowTheError relies on this by arming failNext before its
     * first open.
     */
    private val app: Activity by lazy { Screen.startApp(backend) }

    @After
    fun stop() = backend.stop()

    /**
     * Each tap goes through Screen.click, which settles after clicking.
     */
    private fun open(vararg taps: String) = taps.forEach { Screen.click(app, it) }
    private fun shown() = Screen.texts(app)
    /**
     * The failure message lists every shown text.
     */
    private fun assertShown(vararg texts: String) = assertTrue(shown().toString(), shown().containsAll(texts.toList()))
    /**
     * Compared as JSON text, so order and quoting matter: two bookmarks serialize as ["10","13"].
     */
    private fun bookmarks() = backend.seed.getAsJsonArray("users")[0].asJsonObject["bookmarks"].toString()

    /** Logs in on the login screen a post's Bookmark button opened, and bookmarks the post. */
    private fun loginAndBookmark() {
        assertShown("Log in to your account")
        Screen.type(app, "User name", "demo")
        Screen.type(app, "Password", "secret")
        // "Log in" submits the form; the second "Bookmark" repeats the tap on the post the login
        // led back to.
        open("Log in", "Bookmark")
    }

    /** Ids bookmarked in Room (read off the main thread, as Room asks). */
    private fun roomBookmarks(): List<String> {
        var ids = listOf<String>()
        // join waits for the query and makes the worker's assignment to ids visible to this
        // thread.
        thread { ids = AppDatabase.databaseHolder.getDatabase(app).commonDao().bookmarkedIds }.join()
        return ids
    }

    /** The shown lazy list or grid. */
    private fun list(v: View = app.window.decorView): SemanticsNode? = when {
        !v.isShown -> null
        // Compose hosts switch from the view tree to the semantics tree.
        v is RootForTest -> list(v.semanticsOwner.unmergedRootSemanticsNode)
        // The first match in child order wins.
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { list(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns the node itself when it is a collection, otherwise the first collection found
     * depth-first, so an outer list hides any nested one.
     */
    private fun list(n: SemanticsNode): SemanticsNode? =
        n.takeIf { CollectionInfo in it.config } ?: n.children.firstNotNullOfOrNull { list(it) }

    /** The shown list's or grid's item texts, in the order they are laid out (row by row). */
    private fun items(): List<String> = nodes(list()!!).filter { Text in it.config }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).map { it.config[Text].joinToString() }

    /**
     * Pre-order: the node itself, then each child's subtree.
     */
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** How many items the first row holds: 1 in a list, 2 in the grid. */
    private fun perRow() = nodes(list()!!).filter { Text in it.config }.map { it.boundsInRoot.top }.let { t -> t.count { it == t.min() } }

    @Test
    fun postsShownAsListAndGridAndReloadedOnReconnect() {
        open("Posts")
        // One item in the first row means list form.
        assertEquals(1, perRow())
        assertShown("Mid-year sale", "Recycling", "Gift cards")
        Screen.connection(false)
        // Added while offline, so the app has no chance to fetch it yet.
        backend.seed.getAsJsonArray("posts").add(JsonParser.parseString("""{"id":14,"title":"Autumn news","date":"2024-07-01"}"""))
        assertFalse("Autumn news" in shown())
        Screen.connection(true)
        // items orders by top, then left, so the first two entries are the first two rows; the
        // post added offline now leads.
        assertEquals(listOf("Autumn news", "Mid-year sale"), items().take(2))
        open("Menu", "Posts grid")
        // Two items share the first row in the grid.
        assertEquals(2, perRow())
        assertShown("Autumn news", "Mid-year sale")
    }

    @Test
    fun bookmarkedPostsListedInBookmarkOrderAndMarkedInRoom() {
        // Tapping Bookmark while logged out opens the login screen that loginAndBookmark expects.
        open("Posts", "Summer drop", "Bookmark")
        loginAndBookmark()
        assertShown("Bookmarked")
        open("Posts", "Mid-year sale", "Bookmark")
        open("Profile", "Bookmarks")
        // Listed in the order the posts were bookmarked, not the posts' own order.
        assertEquals(listOf("Summer drop", "Mid-year sale"), items())
        assertEquals("[\"10\",\"13\"]", bookmarks())
        // A set: Room's order is not checked.
        assertEquals(setOf("10", "13"), roomBookmarks().toSet())
    }

    @Test
    fun bookmarkAsksForLoginAndAFailedBookmarkMarksNothing() {
        open("Posts", "Recycling", "Bookmark")
        // Armed after reaching the login screen; the login request is not a bookmarks call, so the
        // failure hits the bookmark tap.
        backend.failNext("bookmarks", 500)
        loginAndBookmark()
        assertShown("Recycling", "Could not bookmark this post")
        assertEquals("[]", bookmarks())
        // Nothing reaches Room when the backend refuses.
        assertEquals(listOf<String>(), roomBookmarks())
    }

    @Test
    fun pagesAndCustomPagesListedAndAPageOpened() {
        open("Menu", "Pages")
        assertShown("About us", "Shipping", "Returns")
        open("About us")
        assertShown("A small shop since 2020.")
        open("Menu", "Custom pages")
        assertShown("Size chart", "FAQ")
    }

    @Test
    fun failedPagesShowTheErrorAndAreRefreshedOnReconnect() {
        // Armed before the first open, so the first pages request fails.
        backend.failNext("pages", 500)
        open("Menu", "Pages")
        assertShown("page 1 could not be loaded")
        Screen.connection(false)
        // Going offline and back online triggers the refresh.
        Screen.connection(true)
        assertShown("About us", "Shipping", "Returns")
    }

    @Test
    fun myAppsListed() {
        open("Menu", "My apps")
        assertShown("FGI Shop", "FGI Blog")
    }

    @Test
    fun postsPagedToTheEndWithoutRepeats() {
        open("Posts")
        // Each scroll moves far past the end and settles, so the next page can load before the
        // next scroll.
        repeat(2) { Screen.scrollDown(app) }
        val titles = backend.seed.getAsJsonArray("posts").map { it.asJsonObject["title"].asString }
        // Sorted on both sides: equal lists mean every seed title appears exactly as often as in
        // the seed, so nothing is missing or repeated.
        assertEquals(titles.sorted(), items().sorted())
    }
}
