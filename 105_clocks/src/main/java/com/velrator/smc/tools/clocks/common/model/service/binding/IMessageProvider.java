/*
 * Supplies changeable message text, notifies registered listeners of changes, and can be disposed.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

public interface IMessageProvider {
    public String getMessage();
    public void dispose();

    public void addMessageChangeListener(final IMessageChangeListener listener);
    public void removeMessageChangeListener(final IMessageChangeListener listener);
}
