/*
 * Callback interface whose single valueChanged method receives an InputValueEvent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputValueListener
{
    public void valueChanged(InputValueEvent event);
}
