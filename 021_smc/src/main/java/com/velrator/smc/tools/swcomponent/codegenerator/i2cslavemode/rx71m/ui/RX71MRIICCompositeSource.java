/*
 * RX71M composite source that inherits everything from the RX64M one, so it builds the same
 * RX64MRIICComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.ui.RX64MRIICCompositeSource;

public class RX71MRIICCompositeSource extends RX64MRIICCompositeSource {
    public RX71MRIICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
    }
}
