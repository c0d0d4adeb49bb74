/*
 * Dispatcher that hands a message to the handler it carries as its payload. Delivery happens only
 * when that payload is a Handler2 whose key equals the message key; otherwise the message is
 * dropped without error.
 */
package messaging;

import messages.Dispatcher;
import messages.Handler;
import messages.Message;

public class MessageDispatcher implements Dispatcher {
    public interface Handler2 extends Handler {
        void handle(Message message);
    }

    @Override
    public void dispatch(Message msg) {
        Object handler = msg.getPayload();
        // Payloads that are null or of any other type end dispatch here.
        if (!(handler instanceof Handler2)) {
            return;
        }
        String key = msg.getKey();
        Handler2 handler2 = (Handler2) handler;
        // equals is called on the message key, so a null message key throws NullPointerException,
        // while a null handler key simply fails the match.
        if (!key.equals(handler2.getKey())) {
            return;
        }
        handler2.handle(msg);
    }
}
