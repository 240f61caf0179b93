package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.widgets.Combo;

/**
 * This class implemented the IOptionSelectionListener interface. Every combo
 * creates an OPCmbOptionSelection object, when the Combo option changed,it will
 * response for refresh the UI. the object will response every option's
 * changed-action.
 * 
 */
public class OPCmbOptionSelection implements IOptionSelectionListener {
	/**
	 * the Combo option inside the combo
	 */
	private IOption option;

	/**
	 * the combo that will change its selected element when option changed.
	 */
	private Combo combo;

	/**
	 * The constructor of IP1's Cmb selection. It will be actived
	 * when the option changed.
	 * 
	 * @param opt
	 *            the Cmb selection model
	 * @param cmb
	 *            the combo will be update its selection when
	 *            option changed.
	 */
	public OPCmbOptionSelection(IOption opt, Combo cmb) {
		// Each instance binds one option to one combo, so it needs no dispatch.
		this.option = opt;
		this.combo = cmb;
	}

	/**
	 * response for option's changed-action. move the changed option's
	 * value to combo.
	 */
	public void selectionChanged(OptionSelectionEvent event) {
		// The event is not read. The combo is set to the current selection's display name, and if
		// that name is missing the old selection is kept. A disposed combo is skipped.
		IP1UIConstants.changeCmbOptionSelection(option, combo);
	}

}
