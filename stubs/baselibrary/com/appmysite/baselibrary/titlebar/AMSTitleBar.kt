// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** A screen's title bar: the title and a row of right buttons. */
class AMSTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class LeftButtonType { NONE, BACK, MENU, CLOSE }

    enum class RightButtonType { NONE, WISH, PROFILE_ICON, CART, SEARCH }

    /** Called with the type of the right button that was clicked. */
    var onButtonClick: ((RightButtonType) -> Unit)? = null

    val titleView = TextView(context)
    val rightButtons = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButtons, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    /** Rebuilds the right buttons, in order; each is labelled with its type's name. */
    fun setRightButton(types: List<RightButtonType>) {
        rightButtons.removeAllViews()
        types.filter { it != RightButtonType.NONE }.forEach { type ->
            rightButtons.addView(Button(context).apply {
                text = type.name
                setOnClickListener { onButtonClick?.invoke(type) }
            })
        }
    }
}
