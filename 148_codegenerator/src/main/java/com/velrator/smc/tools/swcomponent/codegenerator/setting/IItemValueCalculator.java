/*
 * Attached to one item, it derives that item's actual input and reports a general error, a roof
 * error and a bottom error, each as a flag and a message. Listeners are told when the actual input
 * changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IItemValueCalculator {
	public void attachTo(IItem item);
	/**
	 * @return actualInput
	 */
	public String getActualInput();
	public boolean hasError();
	public String getError();
	public boolean hasErrorRoof();
	public String getErrorRoof();
	public boolean hasErrorBottom();
	public String getErrorBottom();
	public void addItemValueCalculatorListener(IItemValueCalculatorListener listener);
	public void removeItemValueCalculatorListener(IItemValueCalculatorListener listener);
}
