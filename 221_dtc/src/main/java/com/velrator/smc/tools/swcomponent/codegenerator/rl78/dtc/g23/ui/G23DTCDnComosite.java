/*
 * Per-channel DTCDn settings widget for RL78/G23 that adds nothing to the inherited DTCDnComposite
 * and only forwards parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCDnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is composite for DTCDn
 *
 */
public class G23DTCDnComosite extends DTCDnComposite {

    public G23DTCDnComosite(Composite parent, int style) {
        super(parent, style);
    }

}
