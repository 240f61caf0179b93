/*
 * Wraps one IOption so it can be handed on as a selection event.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public class OptionSelectionEvent {

	private IOption option;

	public OptionSelectionEvent(IOption option) {
		super();
		this.option = option;
	}

	public IOption getOption() {
		return option;
	}
	
}
