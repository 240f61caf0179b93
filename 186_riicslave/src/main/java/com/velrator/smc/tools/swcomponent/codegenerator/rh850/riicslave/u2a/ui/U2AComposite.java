package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui.RiicSlaveLayout;

import org.eclipse.swt.widgets.Composite;

/**
 * The composite to edit the RIIC slave
 *
 */
public class U2AComposite extends RiicSlaveLayout {
    /**
     * @param parent
     * @param style
     */
    public U2AComposite(Composite parent, int style) {
        // This adds nothing to RiicSlaveLayout and only gives the U2A composite its own type.
        super(parent, style);
    }
}
