/*
 * Settings panel for the C1M TAUJ variant: it builds the inherited layout and then disposes three
 * of its groups, one more than the TAUD panel does.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.ui.InputPulseIntervalComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUJInputPulseIntervalComposite extends InputPulseIntervalComposite {

    public C1MTAUJInputPulseIntervalComposite(Composite parent, int style) {
        super(parent, style);
    }

	@Override
	protected void initializeUI() {
        super.initializeUI();
        // These disposals follow the inherited build, which provides the group fields.
        grpInputSetting.dispose();
        grpInpSetting.dispose();
        groupInputSetting.dispose();
    }

}
