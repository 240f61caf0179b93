/*
 * Gives this platform its own chip-select panel type, with all behavior inherited from
 * CSnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.CSnComposite;

import org.eclipse.swt.widgets.Composite;

public class RX66TCSnComposite extends CSnComposite {

    public RX66TCSnComposite(Composite parent, int style) {
        super(parent, style);
    }
}
