/*
 * Copies an option's current selection onto one checkbox through UIConstants each time the
 * option's selection changes. It holds one fixed option and checkbox pair.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Button;

public class OPChkOptionSelection implements IOptionSelectionListener {
	private IOption option;
	private Button checkbox;
	
	public OPChkOptionSelection(IOption opt, Button chk){
		option = opt;
		checkbox = chk;
	}
	@Override
	public void selectionChanged(OptionSelectionEvent event) {
		// The event itself is ignored; the state is read again from the option.
		UIConstants.changeChkOptionSelection(option, checkbox);

	}

}
