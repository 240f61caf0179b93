/*
 * Adapts the RX71M settings panel for RX660. After the inherited UI is built, it disposes the
 * power-control group and the power-supply label when their options are null. Every check box,
 * combo and label binding is routed through the Constants bind-or-dispose helpers.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX660LPCComposite extends RX71MLPCComposite {

    public RX660LPCComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    protected void initializeUI() {
    	// Runs first, so the inherited setup is complete before optPowerControlSelect and
    	// optPowerSelect are tested for null.
    	super.initializeUI();

    	// dispose the power controls when their options are masked
    	if (optPowerControlSelect == null) {
    		Constants.disposeControl(grpPowerControl);
    	}
    	if (optPowerSelect == null) {
    		Constants.disposeControl(lblPowerSupplyTo);
    	}
    }

	@Override
	protected void bindingCheckButton(Button checkbox, IOption option) {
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
