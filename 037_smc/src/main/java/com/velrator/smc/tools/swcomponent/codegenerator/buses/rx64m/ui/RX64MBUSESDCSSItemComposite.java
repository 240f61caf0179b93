package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESDCSSItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The class <code>RX64MBUSESDCSSItemComposite</code> that CSXX is sub composite of RX64M BUSES.
 */
public class RX64MBUSESDCSSItemComposite extends RX65NBUSESDCSSItemComposite {

    /*
     * The constructor.
     */
    public RX64MBUSESDCSSItemComposite(Composite parent, int style) {
        // Adds nothing to the RX65N layout; it gives RX64M its own composite type.
        super(parent, style);

    }

}
