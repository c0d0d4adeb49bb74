package pin;

/**
 * What the PIN screen is opened for.
 */
public enum PinOperation {
    ENABLE_PIN,
    DISABLE_PIN,
    CHANGE_PIN,
    CHECK_PIN_START,
    CHECK_PIN_RUNNING
}
