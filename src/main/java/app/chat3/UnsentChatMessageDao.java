package app.chat3;

import entities.UnsentChatMessage;

import io.reactivex.Single;

public interface UnsentChatMessageDao {

    void insertAll(UnsentChatMessage... messages);

    void insert(UnsentChatMessage message);

    /**
     * Emits the unsent messages stored for the given company id.
     */
    Single getUnsentMessages(String companyId);

}
