/*
 * Virtual channel panel that keeps AbstractADCVirtualChannelCompositeIP5 unchanged and only passes
 * the parent and SWT style through its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ui.AbstractADCVirtualChannelCompositeIP5;

import org.eclipse.swt.widgets.Composite;

/**
 * The <code>U2CADCKVirtualChannelComposite</code>
 */
public class U2CADCKVirtualChannelComposite extends AbstractADCVirtualChannelCompositeIP5 {

    public U2CADCKVirtualChannelComposite(Composite parent, int style) {
        super(parent, style);
    }

}
