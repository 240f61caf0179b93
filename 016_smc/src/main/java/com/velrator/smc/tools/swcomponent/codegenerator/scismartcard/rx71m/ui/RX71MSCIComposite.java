/*
 * Supplies the RX71M smart-card SCI panel as the IP1B composite unchanged, passing parent and
 * style straight to its constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.ui.SCICompositeIP1B;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCIComposite extends SCICompositeIP1B {

    public RX71MSCIComposite(Composite parent, int style) {
        super(parent, style);
    }
}
