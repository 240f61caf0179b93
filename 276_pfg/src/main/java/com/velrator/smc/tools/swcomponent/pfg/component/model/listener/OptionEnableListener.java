/*
 * No-op callback taking an OptionEvent; overriding enableChanged supplies any reaction.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

public class OptionEnableListener {
	public void enableChanged(OptionEvent event) {
	}
}
