/*
 * Field injector that sets a ChatMessageView's presenter field to the given ChatPresenter2.
 */
package app.chat4;

import dagger.MembersInjector;

public abstract class ChatStateInjector implements MembersInjector<ChatMessageView> {

    public static void setState(ChatMessageView instance, ChatPresenter2 state) {
        instance.presenter = state;
    }
}
