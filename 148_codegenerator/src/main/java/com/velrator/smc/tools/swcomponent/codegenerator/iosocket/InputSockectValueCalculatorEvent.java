/*
 * Event passed to formatedValueChanged, carrying the IInputSocketValueCalculator so a listener can
 * query that calculator directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public class InputSockectValueCalculatorEvent
{
    private IInputSocketValueCalculator calculator;

    public InputSockectValueCalculatorEvent(IInputSocketValueCalculator calculator)
    {
        this.calculator = calculator;
    }

    public IInputSocketValueCalculator getCalculator()
    {
        return this.calculator;
    }
}
