/*
 * Gives the U2B scan-group virtual channel its settings panel, adding nothing to
 * AbstractADCSGVirtualChannelComposite and passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCSGVirtualChannelComposite;

import org.eclipse.swt.widgets.Composite;

public class U2BADCSGVirtualChannelComposite extends AbstractADCSGVirtualChannelComposite {
    public U2BADCSGVirtualChannelComposite(Composite parent, int style) {
        super(parent, style);
    }
}
