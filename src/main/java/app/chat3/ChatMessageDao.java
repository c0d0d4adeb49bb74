package app.chat3;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

import org.evrania.android.data.local.db.entities.ChatMessageEntity;

/** The cached chat messages. */
public interface ChatMessageDao {

    void insertAll(ChatMessageEntity... messages);

    /** The newest {@code limit} messages of the company, newest first. */
    Single<List<ChatMessageEntity>> getMessages(String companyId, int limit);

    void deleteAll();
}
