package com.velrator.smc.tools.swcomponent.codegenerator.setting;

/**
 * Presents option enable changed event.
 * 
 */
public class OptionEnableEvent {
	/**
	 * Changed option.
	 */
	private IOption option;
	
	/**
	 * Creates OptionEnableEvent.
	 * @param option changed option.
	 */
	public OptionEnableEvent(IOption option) {
		// Sent after the enabled field is updated, so getEnabled returns the new value.
		this.option = option;
	}
	
	/**
	 * Returns changed option.
	 * @return changed option.
	 */
	public IOption getOption() {
		return option;
	}
}
