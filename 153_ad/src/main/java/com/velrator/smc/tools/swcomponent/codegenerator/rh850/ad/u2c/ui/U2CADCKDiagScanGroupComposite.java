package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCDiagScanGroupComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * U2CADCKDiagScanGroupComposite
 * 
 * 
 */
public class U2CADCKDiagScanGroupComposite extends AbstractADCDiagScanGroupComposite {

    /**
     * Initializes a new instance of the <code>U2CADCKDiagScanGroupComposite</code> class
     * 
     * @param parent
     * @param style
     */
    public U2CADCKDiagScanGroupComposite(Composite parent, int style) {
        // All behaviour is inherited; this type is what U2CADCKDiagScanGroupSource creates.
        super(parent, style);
    }

}
