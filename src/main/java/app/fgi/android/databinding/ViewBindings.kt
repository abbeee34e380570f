/*
 * Each binding class below is built the same way. Its companion inflate calls inflateLayout, casts
 * the returned root to the class's root type and passes it to the constructor, whose property
 * initialisers fetch each child with requireViewById in declaration order. A missing id therefore
 * throws while the binding is built, and a layout whose root has a different type throws
 * ClassCastException in inflate. inflateLayout inflates with attachToRoot false, so a non-null
 * parent only supplies layout params; it adds the view itself only when attach is true and parent
 * is non-null.
 */
package app.fgi.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.fgi.android.R
import com.appmysite.baselibrary.custompost.AMSPageListComposeView
import com.appmysite.baselibrary.custompost.AMSPostListComposeView
import com.appmysite.baselibrary.custompost.AMSProductListComposeView
import com.appmysite.baselibrary.myapps.AMSMyAppComposeView
import com.appmysite.baselibrary.titlebar.AMSTitleBar

// Hand-written view bindings (no Android Gradle plugin generates them here): one class per layout, with
// inflate, getRoot and a public field per bound view.

/** Inflates [layout] into [parent]'s context, adding it to [parent] when [attach] is true. */
internal fun inflateLayout(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): View =
    inflater.inflate(layout, parent, false).also { if (attach) parent?.addView(it) }

class FragmentBookmarkBinding(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val postView: AMSPostListComposeView = rootView.requireViewById(R.id.postView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentBookmarkBinding(inflateLayout(inflater, R.layout.fragment_bookmark, parent, attach) as LinearLayout)
    }
}

class FragmentCartBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * Fields are fetched top to bottom, so if both ids were missing, construction would fail on
     * amsTitleBar first.
     */
    @JvmField val amsTitleBar: AMSTitleBar = rootView.requireViewById(R.id.amsTitleBar)
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentCartBinding(inflateLayout(inflater, R.layout.fragment_cart, parent, attach) as LinearLayout)
    }
}

/**
 * This is one of two bindings with a FrameLayout root; fragment_compose must keep a FrameLayout at
 * the top, or the cast in inflate fails.
 */
class FragmentComposeBinding(private val rootView: FrameLayout) : ViewBinding {
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentComposeBinding(inflateLayout(inflater, R.layout.fragment_compose, parent, attach) as FrameLayout)
    }
}

/**
 * It uses the same two ids as FragmentPageListComposeBinding but looks them up in
 * fragment_custom_page_list, so the two layouts can change independently.
 */
class FragmentCustomPageListBinding(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    @JvmField val amsPageListView: AMSPageListComposeView = rootView.requireViewById(R.id.amsPageListView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentCustomPageListBinding(inflateLayout(inflater, R.layout.fragment_custom_page_list, parent, attach) as LinearLayout)
    }
}

/**
 * Binds only the my-apps compose view; the root of fragment_my_apps must be a LinearLayout.
 */
class FragmentMyAppsBinding(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val amsMyApp: AMSMyAppComposeView = rootView.requireViewById(R.id.amsMyApp)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentMyAppsBinding(inflateLayout(inflater, R.layout.fragment_my_apps, parent, attach) as LinearLayout)
    }
}

/**
 * The compose view is fetched first and the page list second; both must exist in
 * fragment_page_list_compose.
 */
class FragmentPageListComposeBinding(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    @JvmField val amsPageListView: AMSPageListComposeView = rootView.requireViewById(R.id.amsPageListView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentPageListComposeBinding(inflateLayout(inflater, R.layout.fragment_page_list_compose, parent, attach) as LinearLayout)
    }
}

class FragmentPaymentsBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * This is a plain TextView, unlike the library views bound elsewhere, and it is found by the
     * same requireViewById lookup.
     */
    @JvmField val tvRedirection: TextView = rootView.requireViewById(R.id.tvRedirection)
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentPaymentsBinding(inflateLayout(inflater, R.layout.fragment_payments, parent, attach) as LinearLayout)
    }
}

/**
 * It has the same shape as FragmentBookmarkBinding, one post list view, but is built from
 * fragment_post_compose_list.
 */
class FragmentPostComposeListBinding(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val postView: AMSPostListComposeView = rootView.requireViewById(R.id.postView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentPostComposeListBinding(inflateLayout(inflater, R.layout.fragment_post_compose_list, parent, attach) as LinearLayout)
    }
}

/**
 * This is the other FrameLayout-rooted binding. requireViewById searches the whole subtree, so
 * views at any depth, including ones inside a scroll view, are found from the root.
 */
class FragmentProductDetailsBinding(private val rootView: FrameLayout) : ViewBinding {
    @JvmField val viewPager: ViewPager2 = rootView.requireViewById(R.id.viewPager)
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    @JvmField val llReviews: LinearLayout = rootView.requireViewById(R.id.llReviews)
    @JvmField val nestedScrollView: NestedScrollView = rootView.requireViewById(R.id.nestedScrollView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentProductDetailsBinding(inflateLayout(inflater, R.layout.fragment_product_details, parent, attach) as FrameLayout)
    }
}

/**
 * Fetches composeView and the product list view; FragmentWishListBinding repeats the same two ids
 * against fragment_wish_list.
 */
class FragmentProductListComposeBinding(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    @JvmField val amsProductListComposeView: AMSProductListComposeView = rootView.requireViewById(R.id.amsProductListComposeView)
    override fun getRoot() = rootView
    companion object {
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentProductListComposeBinding(inflateLayout(inflater, R.layout.fragment_product_list_compose, parent, attach) as LinearLayout)
    }
}

class FragmentWishListBinding(private val rootView: LinearLayout) : ViewBinding {
    @JvmField val composeView: ComposeView = rootView.requireViewById(R.id.composeView)
    @JvmField val amsProductListComposeView: AMSProductListComposeView = rootView.requireViewById(R.id.amsProductListComposeView)
    override fun getRoot() = rootView
    companion object {
        /**
         * Casts to LinearLayout, like every binding here except the compose and product-details
         * ones.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentWishListBinding(inflateLayout(inflater, R.layout.fragment_wish_list, parent, attach) as LinearLayout)
    }
}
