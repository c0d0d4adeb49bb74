package app.chat3;

import java.util.List;

import org.evrania.android.data.local.db.entities.ChatDocEntity;

/** The attachments of cached chat messages. */
public interface ChatDocDao {

    void insertAll(ChatDocEntity... docs);

    List<ChatDocEntity> getDocs(String messageId, String companyId);
}
