/*
 * Immutable holder that passes a single Option to listeners; the option is fixed when constructed.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

import com.velrator.smc.tools.swcomponent.pfg.component.model.Option;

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
