/*
 * Composite source created by RX71MGPT; it adds nothing to RX64MGPTCompositeSource and only
 * forwards the allocatable to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx64m.ui.RX64MGPTCompositeSource;

public class RX71MGPTCompositeSource extends RX64MGPTCompositeSource {

    public RX71MGPTCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

}
