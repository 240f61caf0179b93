/*
 * Callback receiving an ItemValueCalculatorEvent when a calculator's actual input changes.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IItemValueCalculatorListener {

    void actualInputChanged(ItemValueCalculatorEvent event);
}
