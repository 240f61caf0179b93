/*
 * Event carrying the option whose selection changed, passed to IOptionSelectionListener callbacks.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

public class OptionSelectionEvent {

	private IOption option;
	
	public OptionSelectionEvent(IOption option) {
		this.option = option;
	}
	
	public IOption getOption() {
		return option;
	}

}
