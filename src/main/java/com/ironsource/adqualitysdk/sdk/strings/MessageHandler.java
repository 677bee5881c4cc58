/*
 * Handler bound to the given looper: a message whose what equals MessageDispatcher.MSG_DELIVER
 * makes it call the dispatcher's deliverPending on that looper's thread, and any other message
 * goes to the default Handler handling.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {
    private MessageDispatcher owner;

    MessageHandler(MessageDispatcher messageDispatcher, Looper looper) {
        super(looper);
        this.owner = messageDispatcher;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != MessageDispatcher.MSG_DELIVER) {
            super.handleMessage(message);
        } else {
            this.owner.deliverPending();
        }
    }
}
