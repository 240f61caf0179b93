/*
 * Carries the Option given at construction to option listeners; getOption returns that same
 * reference.
 */
package com.velrator.smc.tools.clocks.model.listener;

import com.velrator.smc.tools.clocks.model.Option;

public class OptionEvent {
	
	private Option option;
	
	public OptionEvent(Option option) {
		super();
		this.option = option;
	}

	public Option getOption() {
		return option;
	}

}
