package com.velrator.smc.tools.swcomponent.codegenerator.setting;

/**
 * Comes from ICondition.getFalseOperation. AndCondition gives one only while it is effective.
 */
public interface IFalseOperation {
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
