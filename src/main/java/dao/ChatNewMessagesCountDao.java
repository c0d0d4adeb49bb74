package dao;

/** The count of new chat messages. */
public interface ChatNewMessagesCountDao {
}
