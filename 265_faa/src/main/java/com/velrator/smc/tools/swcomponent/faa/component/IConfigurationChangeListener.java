/*
 * Callback interface notified, without arguments, when configuration settings change.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

public interface IConfigurationChangeListener {
	public void settingsChanged();
}
