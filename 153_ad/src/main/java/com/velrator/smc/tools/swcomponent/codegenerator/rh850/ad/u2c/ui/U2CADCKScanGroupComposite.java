package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui.AbstractADCScanGroupCompositeIP5;

import org.eclipse.swt.widgets.Composite;

/**
 * The <code>U2CADCKScanGroupComposite</code> is composite class for Scan group
 */
public class U2CADCKScanGroupComposite extends AbstractADCScanGroupCompositeIP5 {
    /**
     * Initializes a new instance of the <code>U2CADCKScanGroupComposite</code> class
     */
    public U2CADCKScanGroupComposite(Composite parent, int style) {
        // All behaviour comes from the IP5 scan group composite.
        super(parent, style);
    }
}
