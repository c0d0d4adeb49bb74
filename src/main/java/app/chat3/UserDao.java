package app.chat3;

import entities.User;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Access to the users table; every read returns at most one row.
 */
public interface UserDao {

    User getUser();

    Flowable findUser();

    Single getUserSingle();

    void insertAll(User... users);

    void deleteAll();
}
