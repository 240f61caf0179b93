/*
 * Extends the option-enable label binding so that the label is also hidden whenever its option is
 * disabled. The base refresh runs first, then visibility is set from the option's enabled state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelEnableBindingToOptionEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Label;

public class ActualLabelEnableBindingToOptionEnable extends LabelEnableBindingToOptionEnable {

	public ActualLabelEnableBindingToOptionEnable(Label label, IOption option) {
		super(label, option);
	}

	@Override
	protected void refreshEnable() {
		super.refreshEnable();
		label.setVisible(option.getEnabled());
	}

}
