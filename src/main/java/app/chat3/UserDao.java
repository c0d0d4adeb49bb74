/*
 * Declares access to the stored user: a direct read, a Flowable read and a Single read, plus a
 * batch insert and a delete of all rows.
 */
package app.chat3;

import org.evrania.android.data.local.db.entities.UserEntity;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public interface UserDao {

    UserEntity getUser();

    Flowable findUser();

    Single getUserSingle();

    void insertAll(UserEntity... users);

    void deleteAll();
}
