package app.auth2;

import app.auth.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.evrania.android.data.model.tasksandfiles.DocumentClientData;

import io.reactivex.rxjava3.core.Single;

/**
 * The company's documents for the files tab, one page at a time.
 */
public final class FilesRepository {
    private final ApiService apiService;

    public FilesRepository(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }

    /** One page of documents from offset; a response without data is an empty page. */
    public final Single<List<DocumentClientData>> fetchDocuments(int offset, int limit) {
        Map<String, String> query = new HashMap<>();
        query.put("offset", String.valueOf(offset));
        query.put("limit", String.valueOf(limit));
        return apiService.getDocuments(query).map(response ->
                response.getData() == null ? new ArrayList<DocumentClientData>() : response.getData());
    }
}
