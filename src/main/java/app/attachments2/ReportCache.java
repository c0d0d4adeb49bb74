/*
 * Stores lists of Report objects in the app's cache directory using Java serialization, with one
 * file per status group. reportFileName maps status 100 to the complete-list file and any other
 * status to the incomplete-list file. saveReports writes a list, loadReports reads it back, and
 * clearCache deletes both files. The only state shared between calls is the Context's cache
 * directory. A list must have been saved for a status before loading it, or FileInputStream throws
 * FileNotFoundException.
 */
package app.attachments2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.evrania.android.data.model.Report;

public final class ReportCache {
    public static final int DEFAULT_SIZE = 8;
    public static final ReportCacheCompanion Companion = new ReportCacheCompanion();
    private final Context context;

    public ReportCache(Context context) {
        this.context = context;
    }

    private final File cacheFile(String filename) {
        return new File(this.context.getCacheDir(), filename);
    }

    private final void deleteCacheFile(String filename) {
        File cacheDir = this.context.getCacheDir();
        File reportsFile = new File(cacheDir, filename);
        if (reportsFile.exists()) {
            reportsFile.delete();
        }
    }

    // Status 100 selects the complete reports list, any other value the incomplete one.
    private final String reportFileName(int status) {
        return status == 100 ? "Complete reports list" : "Incomplete reports list";
    }

    public final void clearCache() {
        // Passing 100 and 0 covers both names reportFileName can return, because every status
        // other than 100 maps to the incomplete file.
        deleteCacheFile(reportFileName(100));
        deleteCacheFile(reportFileName(0));
    }

    public final ArrayList<Report> loadReports(int status) throws IOException, ClassNotFoundException {
        String filename = reportFileName(status);
        File cacheDir = this.context.getCacheDir();
        File reportsFile = new File(cacheDir, filename);
        FileInputStream file = new FileInputStream(reportsFile);
        ObjectInputStream in = new ObjectInputStream(file);
        ArrayList<Report> result = new ArrayList<>();
        try {
            Object object = in.readObject();
            // If the stored object is not an ArrayList, the empty list created above is returned.
            // The element types are not checked by this cast.
            if (object instanceof ArrayList) {
                result = (ArrayList) object;
            }
            return result;
        } finally {
            in.close();
            file.close();
        }
    }

    public final void saveReports(List<? extends Report> reports, int status) {
        try {
            String filename = reportFileName(status);
            File reportsFile = cacheFile(filename);
            FileOutputStream file = new FileOutputStream(reportsFile);
            ObjectOutputStream out = new ObjectOutputStream(file);
            try {
                // The whole list is written as one object and replaces any earlier file contents.
                // The list and its elements must be Serializable, or writeObject throws
                // NotSerializableException.
                out.writeObject(reports);
            } finally {
                out.close();
                file.close();
            }
        } catch (Throwable throwable) {
            // Any failure, including a checked IOException, reaches the caller unchanged even
            // though the method declares no exceptions. The throw keyword only satisfies the
            // compiler, because sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // without being wrapped.
        throw (T) thrown;
    }

    public static final class ReportCacheCompanion {
        private ReportCacheCompanion() {
        }
    }
}
