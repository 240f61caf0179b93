/*
 * Contract for an object bound to an IOutputSocket through attachTo that exposes a formatted
 * string and notifies registered IOutputSocketValueCalculatorLintener callbacks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.iosocket;

public interface IOutputSocketValueCalculator
{
    public void attachTo(IOutputSocket outputSocket);

    public String getFormatedValue();

    public void addCalculateListener(final IOutputSocketValueCalculatorLintener listener);
    public void removeCalculateListener(final IOutputSocketValueCalculatorLintener listener);
}
