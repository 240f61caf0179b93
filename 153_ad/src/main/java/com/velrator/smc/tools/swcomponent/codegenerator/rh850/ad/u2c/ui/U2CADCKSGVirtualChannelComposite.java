/*
 * Single group virtual channel panel that adds nothing to AbstractADCSGVirtualChannelComposite and
 * only forwards parent and style to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCSGVirtualChannelComposite;

import org.eclipse.swt.widgets.Composite;

public class U2CADCKSGVirtualChannelComposite extends AbstractADCSGVirtualChannelComposite {

    public U2CADCKSGVirtualChannelComposite(Composite parent, int style) {
        super(parent,style);
    }
}
