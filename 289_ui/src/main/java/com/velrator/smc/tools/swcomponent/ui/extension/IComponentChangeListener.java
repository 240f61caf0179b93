/*
 * Callback that asks listeners to refresh components, flagged with whether creation completed.
 */
package com.velrator.smc.tools.swcomponent.ui.extension;

public interface IComponentChangeListener {
	public void refreshComponents(boolean isCreateCompleted);
}
