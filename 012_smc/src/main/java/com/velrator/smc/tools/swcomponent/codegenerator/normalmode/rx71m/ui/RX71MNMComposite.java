/*
 * Extends the RX64M normal-mode panel. After the base options are set up, channel MTU7 on a
 * 100-pin device loses its IOC and IOD label and combo controls and its noise C and D checkboxes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx64m.ui.RX64MNMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * RX71M normal mode composite
 */
@SuppressWarnings("restriction")
public class RX71MNMComposite extends RX64MNMComposite {
    public RX71MNMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeOption() {
        super.initializeOption();
        // pinCount is compared as the string "100", and both conditions must hold. Other channels
        // or pin counts keep all six controls.
        if("MTU7".equals(this.resource)
                && "100".equals(this.pinCount)) {
        	lblIOC.dispose();
        	cmbIOC.dispose();
        	chkNoiseC.dispose();
        	lblIOD.dispose();
        	cmbIOD.dispose();
        	chkNoiseD.dispose();
        }
    }
}
