package com.velrator.smc.tools.swcomponent.codegenerator.setting;

/**
 * Comes from ICondition.getTrueOperation. AndCondition gives one only while it is not effective.
 */
public interface ITrueOperation {
	/**
	 * @return optionName
	 */
	public String getOptionName();

	/**
	 * @return selectionName
	 */
	public String getSelectionName();

	/**
	 * Run the operation.
	 */
	public void run();
}
