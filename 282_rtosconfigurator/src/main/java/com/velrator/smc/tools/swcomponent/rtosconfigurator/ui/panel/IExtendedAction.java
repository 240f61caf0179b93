package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel;

/**
 * Interface extends event handling for property viewers
 */
public interface IExtendedAction {
	/**
	 * Run custom actions according to the given parameters
	 * 
	 * @param propertyId - id of selected item
	 * @param postValue  - the new value
	 * @param preValue   - the previous value
	 * @return false if the action was cancelled
	 */
	public boolean run(String propertyId, String postValue, String preValue);

	/**
	 * Check need a UI refresh.
	 * 
	 * @return true need a UI refresh
	 */
	public boolean isUIRefreshed();
}
