/*
 * No-op callback taking an OptionEvent; overriding selectionChanged supplies any reaction.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.listener;

public class OptionSelectionListener {
	public void selectionChanged(OptionEvent event) {
	}
}
