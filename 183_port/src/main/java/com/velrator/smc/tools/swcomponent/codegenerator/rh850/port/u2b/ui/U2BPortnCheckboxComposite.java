/*
 * A U2B port checkbox composite that adds nothing to its base class and only passes the parent and
 * style on to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class U2BPortnCheckboxComposite extends PortnCheckboxComposite {
    public U2BPortnCheckboxComposite(Composite parent, int style) {
        super(parent, style);
    }
}
