/*
 * Supplies the C1M ADCC virtual channel panel by reusing the IP3 virtual channel composite with no
 * changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ui.AbstractADCVirtualChannelCompositeIP3;

import org.eclipse.swt.widgets.Composite;

public class C1MADCCVirtualChannelComposite extends AbstractADCVirtualChannelCompositeIP3 {

    public C1MADCCVirtualChannelComposite(Composite parent, int style) {
        super(parent, style);
    }

}
