/*
 * Supplies the per-channel DTCDn panel for RL78/G23: everything is inherited from
 * DTCDnCompositeSource except the widget factory, which returns a G23DTCDnComosite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is composite source for DTCDn
 *
 */
public class G23DTCDnComositeSource extends DTCDnCompositeSource {

    public G23DTCDnComositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style are forwarded unchanged, so all layout and styling comes from the
        // inherited DTCDnComposite.
        return new G23DTCDnComosite(parent, style);
    }
}
