/*
 * Callback registered through IOutputSocket.addEnableListener; enableChanged receives an
 * OutputSocketEnableEvent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IOutputSocketEnableListener
{
    public void enableChanged(OutputSocketEnableEvent event);
}
