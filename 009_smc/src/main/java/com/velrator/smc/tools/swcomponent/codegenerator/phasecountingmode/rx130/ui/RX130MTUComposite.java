/*
 * RX130 MTU settings widget that adds nothing to MTUComposite and only passes its parent and style
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.ip2.ui.MTUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130MTUComposite extends MTUComposite {
    public RX130MTUComposite(Composite parent, int style) {
        super(parent, style);
    }
}
