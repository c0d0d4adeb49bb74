package app.events;

/**
 * Read side; EventChannel returns its MutableSharedFlow from this method.
 */
public interface EventSource {
    gf.e_2 getFlow();
}
