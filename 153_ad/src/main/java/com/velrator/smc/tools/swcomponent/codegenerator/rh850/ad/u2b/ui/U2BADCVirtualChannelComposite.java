/*
 * Gives the U2B virtual channel its settings panel, adding nothing to
 * AbstractADCVirtualChannelCompositeIP4 and passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCVirtualChannelCompositeIP4;

import org.eclipse.swt.widgets.Composite;

public class U2BADCVirtualChannelComposite extends AbstractADCVirtualChannelCompositeIP4 {
    public U2BADCVirtualChannelComposite(Composite parent, int style) {
        super(parent, style);
    }
}
