/*
 * Context helpers that copy text to the clipboard, resolve colors and drawables through compat
 * helpers, and open a file in another app through a FileProvider content URI.
 */
@file:JvmName("ContextUtilsKt")

package app.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.resources.StringIds
import java.io.File

fun Context.copyToClipboard(text: String, label: String? = null, toast: Toast? = null) {
    // Blank text (empty or whitespace only) does nothing: no clip is set and the toast is not
    // shown.
    if (!text.isBlank()) {
        val labelE = label ?: getString(StringIds.clipboardLabel)
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText(labelE, text)
        clipboardManager.setPrimaryClip(clipData)
        toast?.show()
    }
}

@ColorInt
fun Context.getColor(@ColorRes color: Int): Int {
    return ContextCompat.getColor(this, color);
}

fun Context.getDrawable(id: Int): Drawable? {
    return AppCompatResources.getDrawable(this, id)
}


 /**
  * Returns true whenever the file exists, even if no app could open it; false only for a missing
  * file, before any intent is built.
  */
 fun Context.openFile(fileToOpen: File): Boolean {
    if (fileToOpen.exists()) {
        val mapFile = MimeTypeMap.getSingleton()
        val ext = MimeTypeMap.getFileExtensionFromUrl(fileToOpen.name)
        val type = mapFile.getMimeTypeFromExtension(ext)

        val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
            // The authority is the package name plus .fileprovider, so a provider must be declared
            // with exactly that authority; getUriForFile runs outside the try below.
            this.setDataAndType(FileProvider.getUriForFile(
                this@openFile,
                applicationContext.packageName + ".fileprovider",
                fileToOpen
            ), type)


            // Lets the receiving app read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        try {
            this.startActivity(intent)
        } catch (t: Throwable) {
            Toast.makeText(
                this,
                getString(StringIds.noAppToOpenFile),
                Toast.LENGTH_LONG
            ).show()
        }

        return true
    } else {
        return false
    }
}
