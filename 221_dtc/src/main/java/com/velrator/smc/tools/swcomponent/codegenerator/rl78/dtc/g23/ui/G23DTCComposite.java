package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is composite for DTC for RL78/G23
 *
 */
public class G23DTCComposite extends DTCComposite {

    /**
     * Adds nothing to DTCComposite; gives G23 DTC pages their own type.
     */
    public G23DTCComposite(Composite parent, int style) {
        super(parent, style);
    }

}
