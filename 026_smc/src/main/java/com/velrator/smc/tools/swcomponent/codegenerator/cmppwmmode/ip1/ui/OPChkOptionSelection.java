package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Button;

/**
 * This class implemented the IOptionSelectionListener interface. Every checkbox
 * creates an OPChkOptionSelection object, when the Button option changed,it will
 * response for refresh the UI. the object will response every option's
 * changed-action.
 * 
 */
public class OPChkOptionSelection implements IOptionSelectionListener {
	/**
	 * the Button option inside the check-Button
	 */
	private IOption option;

	/**
	 * the check-Button
	 */
	private Button checkbox;

	/**
	 * The constructor of IP1's Button selection. It will be actived
	 * when the option changed.
	 * 
	 * @param opt
	 *            the Button selection model
	 * @param chk
	 *            the check-Button will be changed its check status
	 *            when option be changed.
	 */
	public OPChkOptionSelection(IOption opt, Button chk) {
		// Each instance binds one option to one checkbox, so it needs no dispatch.
		this.option = opt;
		this.checkbox = chk;

	}

	/**
	 * response for option's changed-action.
	 */
	public void selectionChanged(OptionSelectionEvent event) {
		// The event is not read. The checkbox is always reloaded from the bound option, and
		// nothing happens once it is disposed.
		IP1UIConstants.changeChkOptionSelection(option, checkbox);
	}

}
