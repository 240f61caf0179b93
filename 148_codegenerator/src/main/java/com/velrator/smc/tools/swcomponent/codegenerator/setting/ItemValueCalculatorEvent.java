/*
 * Event whose only payload is the value calculator it was built with, returned unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public class ItemValueCalculatorEvent {
	public ItemValueCalculatorEvent(IItemValueCalculator calculator) {
		this.calculator = calculator;
	}
	public IItemValueCalculator getCalculator() {
		return calculator;
	}
	
	private IItemValueCalculator calculator;
}
