/*
 * Builds the AVSEG settings panel from the IP5 base layout but leaves out the interrupt setting
 * group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui.AbstractADCAVSEGCompositeIP5;

import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKAVSEGComposite
 */
public class U2CADCKAVSEGComposite extends AbstractADCAVSEGCompositeIP5 {
    /**
     * Initializes a new instance of the <code>U2CADCKAVSEGComposite</code> class
     */
    public U2CADCKAVSEGComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Left empty, so no interrupt setting widgets are added to parent for this panel.
     */
    @Override
    protected void initInterruptSettingGrpGUI(Composite parent, int style) {
        // Not implement
    }
}
