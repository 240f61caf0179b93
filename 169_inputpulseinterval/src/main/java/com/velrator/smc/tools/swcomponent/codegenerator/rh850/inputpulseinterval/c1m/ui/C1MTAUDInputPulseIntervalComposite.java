/*
 * Settings panel that builds the inherited input pulse interval layout and then removes two of its
 * groups, so those settings are absent from this TAUD variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputPulseIntervalComposite extends InputPulseIntervalComposite {

    public C1MTAUDInputPulseIntervalComposite(Composite parent, int style) {
        super(parent, style);
    }
    @Override
	protected void initializeUI() {
        // Runs the inherited build first, so the groups exist before they are disposed.
        super.initializeUI();
        grpInputSetting.dispose();
        groupInputSetting.dispose();
    }


}
