package app.chat3;

/** The attachments of cached chat messages. */
public interface ChatDocDao {
}
