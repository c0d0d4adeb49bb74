/*
 * Stand-in for room-rxjava3's EmptyResultSetException (see RxRoom here): a query that must return
 * a row returned none.
 */
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
