package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESCSItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The class <code>RX64MBUSESCSItemComposite</code> that CSXX is sub composite of RX64M BUSES.
 */
public class RX64MBUSESCSItemComposite extends RX65NBUSESCSItemComposite {

    /*
     * The constructor.
     */
    public RX64MBUSESCSItemComposite(Composite parent, int style) {
        // Adds nothing to the RX65N CS item layout; this type exists so the RX64M source has its
        // own composite class.
        super(parent, style);

    }
}
