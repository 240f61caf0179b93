/*
 * A check-box action that toggles whether an RTOS configuration uses its user configuration file.
 * The constructor mirrors the configuration's current flag in the check state.
 * isShownEnableUserConfig tells callers whether to offer the action at all. run flips the flag,
 * refreshes the configuration's grid and marks the configuration dirty.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.tree.action;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.SourcePackage;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.ui.panel.GridComposite;

import org.eclipse.jface.action.Action;

/**
 * This action is used to enable or disable the usage of the user configuration file.
 *
 */
public class EnableUserConfigAction extends Action {
	private RTOSConfiguration configuration;
	private static final String APP_USERCONFIG_ID = "userconfig"; //$NON-NLS-1$

	public EnableUserConfigAction(RTOSConfiguration configuration) {
		super(Messages.msgEnableUserConfig, AS_CHECK_BOX);
		this.configuration = configuration;
		this.setChecked(configuration.isEnable());
	}

	/**
	 * Returns false when the component has no RTOS info, package or application node. Otherwise it
	 * returns true only if some application's id matches "userconfig" ignoring case, so
	 * "UserConfig" also counts.
	 */
	public boolean isShownEnableUserConfig() {
		final RTOSComponent rtosComponent = configuration.getRtosComponent();
		if (rtosComponent.getRTOSInfo() == null || rtosComponent.getRTOSInfo().getPackage() == null)
			return false;
		final SourcePackage data = rtosComponent.getRTOSInfo().getPackage();
		if (data.getAppNode() == null) {
			return false;
		}

		for (Application app : data.getAppNode().getAppList()) {
			if (APP_USERCONFIG_ID.equalsIgnoreCase(app.getId())) {
				return true;
			}
		}
		return false;

	}

	@Override
	public void run() {
		// The new value comes from the model's own flag, not from the action's check state.
		configuration.setEnable(!configuration.isEnable());
		// The grid adapter is null when no grid is shown for this configuration, so only the model
		// changes then.
		final GridComposite pgrid = configuration.getAdapter(GridComposite.class);
		if (pgrid != null) {
			pgrid.updateComposite();
		}
		configuration.setDirty(true);
	}
}
