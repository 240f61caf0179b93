/*
 * Event delivered to IItemValueCalculatorListener, carrying the calculator whose actual input
 * changed so listeners can query it directly.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class ItemValueCalculatorEvent {

    private IItemValueCalculator calculator;

    /** Constructor */
    public ItemValueCalculatorEvent(IItemValueCalculator calculator) {
        this.calculator = calculator;
    }

    /** Getter */
    public IItemValueCalculator getCalculator() {
        return calculator;
    }
}
