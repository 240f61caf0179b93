/*
 * Event object holding one IInput, assigned in the constructor and exposed read-only through
 * getInput.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class InputNameEvent
{
    private IInput input;

    public InputNameEvent(IInput input)
    {
        this.input = input;
    }

    public IInput getInput()
    {
        return this.input;
    }
}
