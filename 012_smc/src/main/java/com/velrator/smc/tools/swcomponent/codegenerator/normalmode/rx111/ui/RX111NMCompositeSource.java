/*
 * Adds nothing to RX113NMCompositeSource; its constructor hands the allocatable straight to the
 * parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113.ui.RX113NMCompositeSource;

public class RX111NMCompositeSource extends RX113NMCompositeSource {

    public RX111NMCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }
}
