/*
 * Adapts the RX71M settings panel for the RX26T. Its UI setup removes the warning label and three
 * groups, and binds the sleep release combo to clock-dependent items. Its binding hooks either
 * bind a widget or dispose of it through the Constants helpers.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboDecorationBindingToClockItemActived;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.ui.ComboItemsBindingClockOptionItems;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX26TLPCComposite extends RX71MLPCComposite {
	public RX26TLPCComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// Replaces the parent's UI setup entirely rather than extending it.
		lblWarning.dispose();
		// Both the items and the decoration of the sleep release combo follow the same option.
		new ComboItemsBindingClockOptionItems(cmbReleaseSleepMode, optReleaseSleepModeSelect);
		new ComboDecorationBindingToClockItemActived(cmbReleaseSleepMode, optReleaseSleepModeSelect);
		Constants.disposeControl(grpPowerControl);
		Constants.disposeControl(grpSoftware);
		Constants.disposeControl(grpReleaseDeep);
	}

	@Override
	protected void bindingCheckButton(Button checkbox, IOption option) {
		// The combo and label hooks below use the same bind-or-dispose pattern.
		Constants.checkboxBindingOrDispose(checkbox, option);
	}

	@Override
	protected void bindingCombo(Combo combo, IOption option) {
		Constants.bindingComboOrDispose(combo, option);
	}

	@Override
	protected void bindingLabel(Label label, IOption option) {
		Constants.bindingLabelorDispose(label, option);
	}
}
