/*
 * Declares storage of unsent chat messages: a batch insert, the delete of one message, and an Rx
 * Single lookup by company id.
 */
package app.chat3;

import org.evrania.android.data.local.db.entities.UnsentChatMessageEntity;

import io.reactivex.rxjava3.core.Single;

public interface UnsentChatMessageDao {

    void insertAll(UnsentChatMessageEntity... messages);

    void delete(UnsentChatMessageEntity message);

    Single getUnsentMessages(String companyId);

}
