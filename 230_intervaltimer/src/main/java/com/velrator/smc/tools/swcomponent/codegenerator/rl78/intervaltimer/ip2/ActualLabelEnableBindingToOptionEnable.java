/*
 * Binds a label to an option so that, besides the base enable handling, the label is visible only
 * while the option is enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class ActualLabelEnableBindingToOptionEnable extends
		LabelEnableBindingToOptionEnable {

	public ActualLabelEnableBindingToOptionEnable(Label label, IOption option) {
		super(label, option);
	}
	
	@Override
	protected void refreshEnable() {
		super.refreshEnable();
		// Runs after the base refresh, so visibility follows the option's enabled state.
		label.setVisible(option.getEnabled());
	}

}
