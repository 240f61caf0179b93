/*
 * Provides the RL78/G23 DTC settings panel by keeping the inherited composite-source behaviour and
 * overriding only which widget gets built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui.DTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is composite source for DTC for RL78/G23
 *
 */
public class G23DTCCompositeSource extends DTCCompositeSource {

    public G23DTCCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        // Parent and style go unchanged to the new G23DTCComposite.
        return new G23DTCComposite(parent, style);
    }
}
