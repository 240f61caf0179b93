package com.velrator.smc.service.toolchain;

/**
 * OptionSelectionEvent, which is an event for listening the option.
 * 
 * 
 */
public class OptionSelectionEvent {
	private IOption option;

	/**
	 * OptionSelectionEvent, which is an event for listening the option.
	 * 
	 * @param option
	 *            The option whose item is selected.
	 */
	public OptionSelectionEvent(IOption option) {
		super();
		// The reference is stored as given, with no copy or null check, so getOption returns it
		// unchanged.
		this.option = option;
	}

	/**
	 * Get the option whose item is selected.
	 * 
	 * @return The option whose item is selected.
	 */
	public IOption getOption() {
		return this.option;
	}
}
