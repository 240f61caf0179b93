/*
 * Computes a double value for an attached dynamic item, exposes its actual input string and
 * notifies listeners.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IItemValueCalculator {

    void attachTo(IDynamicItem item);

    void dettachFrom(IDynamicItem item);

    double getValue();
    
    String getActualInput();

    void addItemValueCalculatorListener(IItemValueCalculatorListener listener);

    void removeItemValueCalculatorListener(IItemValueCalculatorListener listener);
}
