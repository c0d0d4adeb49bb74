package dao;

/** The unread chat messages. */
public interface ChatUnreadDao {
}
