/*
 * Callback registered through IInputSource.addNameListener; nameChanged receives an
 * InputSourceNameEvent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputSourceNameListener
{
    public void nameChanged(InputSourceNameEvent event);
}
