package app.listeners;

/**
 * Told about clicks on a message's file; ViewMessage holds one.
 */
public interface FileClickListener {
}
