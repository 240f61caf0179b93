/*
 * Passed to option enable and selection listeners; holds the Option that fired.
 */
package com.velrator.smc.riscv.clocks.model.listener;

import com.velrator.smc.riscv.clocks.model.Option;

public class OptionEvent {
	private Option option;
	
	public OptionEvent(Option option) {
		this.option = option;
	}
	
	public Option getOption(){
		return option;
	}
}
