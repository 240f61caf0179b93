/*
 * Port panel that only forwards its parent and style to PortComposite and adds nothing else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortComposite;

import org.eclipse.swt.widgets.Composite;

public class L23PortComposite extends PortComposite {

    public L23PortComposite(Composite parent, int style) {
        super(parent, style);

    }

}
