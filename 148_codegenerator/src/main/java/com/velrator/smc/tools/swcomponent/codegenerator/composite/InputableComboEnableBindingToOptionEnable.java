package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Combo;

/**
 * Keeps an inputable combo's enabled state equal to the option's enabled state.
 */
public class InputableComboEnableBindingToOptionEnable extends ComboEnableBindingOptionEnable {

	public InputableComboEnableBindingToOptionEnable(Combo combo, IOption option, IDynamicItem item) {
		super(combo, option);
	}
}
