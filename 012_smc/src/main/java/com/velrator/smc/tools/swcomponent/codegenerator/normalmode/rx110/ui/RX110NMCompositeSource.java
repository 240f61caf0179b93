/*
 * Adds nothing to RX111NMCompositeSource; its constructor hands the allocatable straight to the
 * parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx110.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111.ui.RX111NMCompositeSource;

public class RX110NMCompositeSource extends RX111NMCompositeSource {

    public RX110NMCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }
}
