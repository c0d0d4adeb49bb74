/*
 * Kotlin top-level and extension functions that forward to static helpers in the ...Kt classes,
 * passing the receiver as the first argument. They also supply default values for Kotlin callers.
 * Compose Color arguments are sent as color.value.toLong(), the packed 64-bit colour. The
 * @Composable wrappers pass currentComposer and 0 by hand as the trailing arguments of the static
 * form.
 */
package app.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.Dimen
import com.bumptech.glide.request.RequestOptions
import java.util.Date
import org.evrania.android.data.remote.apierrors.ApiError
import org.evrania.android.data.remote.apierrors.AuthApiError

// The helpers written as Java statics (ViewExtKt, RecyclerViewExtKt, ...), as the top-level and
// extension functions that Kotlin code imports from this package.

fun View.visible() = ViewExtKt.visible(this)

fun View.gone() = ViewExtKt.gone(this)

fun View.invisible() = ViewExtKt.invisible(this)

fun dpToPx(dp: Int): Int = ViewExtKt.dpToPx(dp)

/**
 * When no resource is passed, the spacing comes from Dimen.defaultSpacing.
 */
fun RecyclerView.addSpacing(dimenRes: Int = Dimen.defaultSpacing) = RecyclerViewExtKt.addSpacing(this, dimenRes)

fun RecyclerView.setFlexboxLayoutManager() = RecyclerViewExtKt.setFlexboxLayoutManager(this)

fun SwipeRefreshLayout.setupRefresh(onRefresh: () -> Unit) = SwipeRefreshExtKt.setupRefresh(this, onRefresh)

fun SwipeRefreshLayout.hideRefreshIndicator() = SwipeRefreshExtKt.hideRefreshIndicator(this)

fun Intent.withNewClearTask(): Intent = IntentExtKt.withNewClearTask(this)

fun String.toSpanned(): Spanned = HtmlTextExtKt.toSpanned(this)

fun String.stripTags(): String = HtmlTextExtKt.stripTags(this)

fun Throwable.toApiError(): ApiError = ApiErrorMapperKt.toApiError(this)

fun Throwable.toAuthApiError(): AuthApiError = ApiErrorMapperKt.toAuthApiError(this)

fun Throwable.toMultipleFieldsApiError(): ApiError = ApiErrorMapperKt.toMultipleFieldsApiError(this)

fun ImageView.loadAvatar(avatar: String, authorization: String?) = ImageViewExtKt.loadAvatar(this, avatar, authorization)

/**
 * requestOptions defaults to null and is passed on as it is.
 */
fun ImageView.loadDrawable(drawable: Drawable?, requestOptions: RequestOptions? = null) =
    ImageViewExtKt.loadDrawable(this, drawable, requestOptions)

/**
 * other is nullable and is passed to DateUtils2 unchanged.
 */
fun isSameDay(date: Date, other: Date?): Boolean = DateUtils2.isSameDay(date, other)

/**
 * Color.value is a ULong holding the packed colour; toLong keeps the same 64 bits, so the helper
 * can take a plain long for each colour.
 */
fun Fragment.setSystemUiColors(statusBarColor: Color, navigationBarColor: Color, lightStatusBar: Boolean, lightNavigationBar: Boolean) =
    WindowExtKt.setSystemUiColors(this, statusBarColor.value.toLong(), navigationBarColor.value.toLong(), lightStatusBar, lightNavigationBar)

/**
 * currentComposer and 0 fill the composer and changed-flags parameters that the static form takes
 * after the colours and flags.
 */
@Composable
fun SystemUiColors(statusBarColor: Color, navigationBarColor: Color, darkStatusIcons: Boolean, darkNavigationBarIcons: Boolean) =
    ComposeExtensionsKt.SystemUiColors(
        statusBarColor.value.toLong(), navigationBarColor.value.toLong(), darkStatusIcons, darkNavigationBarIcons, currentComposer, 0,
    )

/**
 * This overload takes only the click action; the other options are the helper's own.
 */
fun Modifier.rippleClickable(onClick: () -> Unit): Modifier = ComposeExtensionsKt.rippleClickable(this, onClick)

fun Fragment.createComposeView(context: Context): ComposeView = ComposeExtensionsKt.createComposeView(this, context)

/**
 * formatArgs goes over as a single array without a spread, because in the static form that
 * parameter sits before the composer arguments instead of being a trailing vararg.
 */
@Composable
fun quantityStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    ComposeExtensionsKt.quantityStringResource(id, count, formatArgs, currentComposer, 0)
