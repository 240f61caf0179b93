/*
 * Callback told when a value calculator's actual input changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IItemValueCalculatorListener {
	void actualInputChanged(ItemValueCalculatorEvent evnet);
}
