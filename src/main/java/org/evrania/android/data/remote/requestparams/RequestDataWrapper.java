/*
 * Wraps a request body of type T in a single final data field, read through getData.
 */
package org.evrania.android.data.remote.requestparams;

public class RequestDataWrapper<T> {

    private final T data;

    public RequestDataWrapper() {
        this(null);
    }

    public RequestDataWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
