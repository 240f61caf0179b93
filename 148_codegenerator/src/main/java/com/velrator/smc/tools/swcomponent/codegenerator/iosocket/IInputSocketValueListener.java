/*
 * Callback whose valueChanged receives an InputSockectValueEvent carrying the affected
 * InputSocket.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputSocketValueListener
{
    public void valueChanged(InputSockectValueEvent event);
}
