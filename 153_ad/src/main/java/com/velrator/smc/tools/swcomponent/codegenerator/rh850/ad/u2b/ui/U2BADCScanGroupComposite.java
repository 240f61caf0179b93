/*
 * Gives the U2B scan group its settings panel, adding nothing to AbstractADCScanGroupCompositeIP4
 * and passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui.AbstractADCScanGroupCompositeIP4;

import org.eclipse.swt.widgets.Composite;

public class U2BADCScanGroupComposite extends AbstractADCScanGroupCompositeIP4 {
    public U2BADCScanGroupComposite(Composite parent, int style) {
        super(parent, style);
    }
}
