/*
 * Callback registered through IOutputSocket.addValueListener; valueChanged receives an
 * OutputSockectValueEvent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IOutputSocketValueListener
{
    public void valueChanged(OutputSockectValueEvent event);
}
