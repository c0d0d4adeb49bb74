package app.attachments2

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.auth2.AuthProvider
import app.auth2.EndpointSettings
import app.extensions.openFile
import app.resources.StringIds
import java.io.File
import java.lang.ref.WeakReference

class DocumentDownloader(
    private val authProvider: AuthProvider,
    private val endpointProvider: EndpointSettings
) {
    /**
     * Weak references keep the downloader from holding a finished activity or fragment alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null

    private var fileUri: Uri? = null
    private var fileName: String? = null
    private var useExternalPublic = false

    /**
     * Toast после постановки загрузки в очередь, текст зависит от наличия сети
     */
    private fun notifyIfOffline() {
        val connectivityManager = getContext()
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return
        val info = connectivityManager.activeNetworkInfo
        if (info == null || !info.isConnected) {
            getContext()?.let {
                Toast.makeText(
                    it,
                    StringIds.downloadNoConnectionMessage,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            getContext()?.let {
                Toast.makeText(
                    it,
                    StringIds.downloadStartedMessage,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Колбек, выполняющийся в момент первоначальной проверки разрешений
     */
    private fun onPermissionCheck(hasPermission: Boolean) {
        if (hasPermission) {
            // Always true here, so the file goes to the public Downloads folder.
            useExternalPublic = hasPermission
            startDownload()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Проверяем, есть ли разрешения на запись и чтение
     *
     * @return true, если разрешения есть, false, если нет
     */
    private fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }

        // Without a context the permission is treated as granted.
        val context = getContext() ?: return true

        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Создаем [Uri] для скачивания
     *
     * @param documentId id документа
     */
    private fun buildDocumentUri(documentId: String): Uri =
        Uri.parse("${endpointProvider.restApiEndpoint}Outsource/Main/api/public/v1/documents/${documentId}/download")


    /**
     * Готовим запрос к [DownloadManager]
     *
     * @return экземпляр [DownloadManager.Request], готовый к загрузке, или null, если нет ссылки или имени файла
     */
    private fun buildRequest(): DownloadManager.Request? {
        // Null here means enqueue2 does nothing and no toast is shown.
        val currentFileUri = fileUri ?: return null
        val currentFileName = fileName ?: return null

        return DownloadManager.Request(currentFileUri).apply {
            setTitle(currentFileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            if (currentFileUri.host == Uri.parse(endpointProvider.restApiEndpoint).host) {
                addRequestHeader("Authorization", authProvider.getAccessToken())
            }
            allowScanningByMediaScanner()
            setMimeType(getMimeType(currentFileName))
            /* если разрешение на запись дано,
             * то скачиваем в публичную папку загрузок
             */
            if (useExternalPublic) {
                // This destination must match the File built in startDownload, or the downloaded
                // file is never found for opening.
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    currentFileName
                )
            } else {
                getContext()?.let {
                    setDestinationInExternalFilesDir(
                        it,
                        Environment.DIRECTORY_DOWNLOADS,
                        currentFileName
                    )
                }
            }
        }
    }

    /**
     * Ставит запрос в очередь [DownloadManager]
     */
    private fun enqueue2(request: DownloadManager.Request?) {
        if (request == null) {
            return
        }

        // Without a context or the service, the request is dropped without any notice.
        val downloadManager =
            (getContext()?.getSystemService(Context.DOWNLOAD_SERVICE) ?: return) as DownloadManager

        downloadManager.enqueue(request)
        // The toast comes after enqueue, so it is shown even when offline; only its text changes.
        notifyIfOffline()
    }

    /**
     * Получить активный контекст
     *
     * @return контекст активити или фрагмента, либо null
     */
    private fun getContext(): Context? {
        // The activity is preferred; the fragment is consulted only when there is no live
        // activity.
        activityRef?.get()?.let {
            return it
        }

        fragmentRef?.get()?.let {
            return it.context
        }

        return null
    }

    private fun getMimeType(fileName: String): String? {
        return MimeTypeMap
            .getSingleton()
            .getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(fileName)
            )
    }

    /**
     * Открываем уже скачанный файл или запускаем скачивание
     */
    private fun startDownload() {
        // Only the part after the last '/' is kept, and runs of dots are shortened. For example,
        // "a/b/report..pdf" becomes "report.pdf".
        val fileName = (fileName ?: return)
            .substringAfterLast('/')
            .replace("..", ".")
            .replace("...", ".")
            .replace("....", ".")
            .replace(".....", ".")
        // Empty or dot-only names end the call quietly; neither opening nor downloading happens.
        if (fileName.isEmpty() || fileName == "." || fileName == "..") return
        val context = getContext() ?: return

        val file = if (useExternalPublic) {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                fileName
            )
        } else {
            File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        }

        // The cleaned name is stored so buildRequest uses it for the title and destination.
        this.fileName = fileName

        if (!context.openFile(file)) {
            // скачиваем файл, если нельзя открыть
            enqueue2(buildRequest())
        }
    }

    /**
     * Запрашиваем разрешения
     */
    private fun requestStoragePermission() {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val activity = this.activityRef?.get()

        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_STORAGE_PERMISSION)
            return
        }

        fragmentRef?.get()?.requestPermissions(permissions, REQUEST_STORAGE_PERMISSION)
    }


    fun setFragment(fragment: Fragment) {
        this.fragmentRef = WeakReference(fragment)
    }

    /**
     * Очищает ссылки на активити и фрагмент
     */
    fun clearReferences() {
        activityRef?.clear()
        fragmentRef?.clear()
    }

    /**
     * Скачать загруженный документ
     *
     * @param fileName Имя файла, с которым будет сохранен файл; если null, берется имя по умолчанию
     * @param fileId ид файла, для которого строим ссылку
     */
    fun downloadDocument(fileName: String?, fileId: String) {
        this.fileUri = buildDocumentUri(fileId)
        // Falls back to the resource name, and then to "", which startDownload rejects.
        this.fileName = fileName ?: getContext()?.getString(StringIds.defaultDocumentName) ?:""
        onPermissionCheck(hasStoragePermission())
    }

    /**
     * Скачать файл по внешней ссылке
     *
     * @param name   Имя файла, с которым будет сохранен файл
     * @param url    ссылка на файл
     */
    fun downloadFromUrl(name: String, url: String) {
        this.fileUri = Uri.parse(url)
        this.fileName = name
        onPermissionCheck(hasStoragePermission())
    }

    /**
     * Обрабатывает результат запроса разрешений
     *
     * @param requestCode код запроса
     * @param grantResults результаты запроса
     */
    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // Any single granted result switches to the public folder.
                if (grantResults.isNotEmpty() &&
                    grantResults.contains(
                        PackageManager.PERMISSION_GRANTED
                    )
                ) {
                    useExternalPublic = true
                }

                // Runs even when denied; the download then goes to the app-specific Downloads
                // folder.
                startDownload()
            }
        }
    }

    companion object {
        /**
         * The caller must forward this same code to onRequestPermissionsResult, or the result is
         * ignored.
         */
        private const val REQUEST_STORAGE_PERMISSION = 114
    }
}
