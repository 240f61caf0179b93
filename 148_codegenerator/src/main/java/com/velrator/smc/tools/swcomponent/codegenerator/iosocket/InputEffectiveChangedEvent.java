/*
 * Event object holding one IInput, set once in the constructor and never reassigned.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class InputEffectiveChangedEvent
{
    private IInput input;

    public InputEffectiveChangedEvent(IInput input)
    {
        this.input = input;
    }

    public IInput getInput()
    {
        return input;
    }

}
