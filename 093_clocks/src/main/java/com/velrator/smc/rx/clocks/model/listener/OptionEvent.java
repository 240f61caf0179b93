/*
 * Immutable event that carries one Option, which a listener reads back through getOption.
 */
package com.velrator.smc.rx.clocks.model.listener;

import com.velrator.smc.rx.clocks.model.Option;

public class OptionEvent {
	
	private Option option;
	
	public OptionEvent(Option option){
		this.option = option;
	}
	
	public Option getOption(){
		return option;
	}

}
