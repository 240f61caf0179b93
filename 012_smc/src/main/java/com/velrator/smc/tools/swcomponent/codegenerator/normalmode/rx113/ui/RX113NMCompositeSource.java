/*
 * Adds nothing to RX130NMCompositeSource; its constructor hands the allocatable straight to the
 * parent constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.ui.RX130NMCompositeSource;

public class RX113NMCompositeSource extends RX130NMCompositeSource {

    public RX113NMCompositeSource(final Allocatable allocatalbe) {
        super(allocatalbe);
    }
}
