package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui.RX651ELCCompositeSource;

/**
 * UI composite class for ELC driver
 * 
 */
public class RX64MELCCompositeSource extends RX651ELCCompositeSource {

    /**
     * Constructor.
     * 
     * @param allocatalbe - target allocatable driver
     */
    public RX64MELCCompositeSource(Allocatable allocatalbe) {
        // Adds nothing to the RX651 composite. The same allocatable is passed straight through.
        super(allocatalbe);
    }
}
