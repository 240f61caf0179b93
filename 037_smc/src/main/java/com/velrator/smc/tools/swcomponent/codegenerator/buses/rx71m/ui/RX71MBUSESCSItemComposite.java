/*
 * Reuses the RX65N chip-select item panel as is for RX71M, only passing the parent and SWT style
 * on to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESCSItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MBUSESCSItemComposite extends RX65NBUSESCSItemComposite {
    public RX71MBUSESCSItemComposite(Composite parent, int style) {
        super(parent,  style);
    }
}
