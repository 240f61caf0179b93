/*
 * Adds nothing to RX64MCMTCompositeSource and only forwards the allocatable, so the RX130 panel is
 * whatever that parent creates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui.RX64MCMTCompositeSource;

public class RX130CMTCompositeSource extends RX64MCMTCompositeSource {

    public RX130CMTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

}
