/*
 * Callback notified with a MessageChangeEvent when a provider's message changes.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

public interface IMessageChangeListener {
    void messageChanged(MessageChangeEvent event);
}
