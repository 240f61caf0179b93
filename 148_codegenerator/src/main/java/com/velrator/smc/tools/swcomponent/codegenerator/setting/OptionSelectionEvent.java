package com.velrator.smc.tools.swcomponent.codegenerator.setting;

/**
 * Presents option selection changed event.
 * 
 */
public class OptionSelectionEvent {
	
	/**
	 * Changed option.
	 */
	private IOption option;
	
	/**
	 * Creates OptionSelectionEvent
	 * @param option changed option.
	 */
	public OptionSelectionEvent(IOption option) {
		// Sent after the selection is stored, so getSelection returns the new item.
		this.option = option;
	}
	
	/**
	 * Return changed option.
	 * @return changed option.
	 */
	public IOption getOption() {
		return option;
	}
}
