package app.extensions

import androidx.appcompat.widget.Toolbar

/** Shows the title on the screen's own toolbar. */
fun setToolbarTitle(toolbar: Toolbar, title: String?) {
    toolbar.title = title
}
