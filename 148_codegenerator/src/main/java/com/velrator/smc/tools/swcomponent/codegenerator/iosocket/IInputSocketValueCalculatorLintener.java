/*
 * Callback whose formatedValueChanged receives an InputSockectValueCalculatorEvent naming the
 * calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IInputSocketValueCalculatorLintener
{
    public void formatedValueChanged(InputSockectValueCalculatorEvent event);
}
