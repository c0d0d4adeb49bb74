package app.chat3;

import org.evrania.android.data.local.db.entities.UserEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Access to the users table; every read returns at most one row.
 */
public interface UserDao {

    UserEntity getUser();

    Flowable findUser();

    Single getUserSingle();

    void insertAll(UserEntity... users);

    void deleteAll();
}
