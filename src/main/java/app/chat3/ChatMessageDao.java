package app.chat3;

/** The cached chat messages. */
public interface ChatMessageDao {

    void deleteAll();
}
