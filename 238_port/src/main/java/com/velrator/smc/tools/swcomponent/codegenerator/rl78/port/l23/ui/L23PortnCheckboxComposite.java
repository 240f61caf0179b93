/*
 * Port check box panel that only forwards its parent and style to PortnCheckboxComposite and adds
 * nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortnCheckboxComposite;

import org.eclipse.swt.widgets.Composite;

public class L23PortnCheckboxComposite extends PortnCheckboxComposite {

    public L23PortnCheckboxComposite(Composite parent, int style) {
        super(parent, style);
    }
}
