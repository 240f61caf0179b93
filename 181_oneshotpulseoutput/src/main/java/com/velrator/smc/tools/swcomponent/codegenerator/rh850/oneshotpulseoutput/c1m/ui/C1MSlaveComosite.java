/*
 * Slave panel for C1M that only forwards parent and style to the ip2 SlaveComposite, adding no
 * behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.SlaveComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MSlaveComosite extends SlaveComposite {

    public C1MSlaveComosite(Composite parent, int style) {
        super(parent, style);
    }
}
