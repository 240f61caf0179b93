/*
 * Callback for changes to an option's enabled state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

public interface IOptionEnableListener {
	public void enableChanged(OptionEnableEvent event);
}
