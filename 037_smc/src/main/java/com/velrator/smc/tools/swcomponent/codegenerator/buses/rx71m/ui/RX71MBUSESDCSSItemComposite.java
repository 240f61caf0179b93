/*
 * Reuses the RX65N DCSS item panel as is for RX71M, only passing the parent and SWT style on to
 * it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESDCSSItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MBUSESDCSSItemComposite extends RX65NBUSESDCSSItemComposite {
    public RX71MBUSESDCSSItemComposite(Composite parent, int style) {
        super(parent,  style);
    }

}
