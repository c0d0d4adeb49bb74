package app.chat3;

import java.util.List;

import io.reactivex.Single;

import org.evrania.android.data.local.db.entities.CompanyEntity;

/** The companies of the account. */
public interface CompanyDao {

    Single<List<CompanyEntity>> getAll();

    void insert(CompanyEntity companyEntity);

    void deleteAll();
}
