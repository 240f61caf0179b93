/*
 * RX651 composite source that inherits everything from the RX66T one, so it builds the same ip1b
 * RIICComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t.ui.RX66TRIICCompositeSource;

public class RX651RIICCompositeSource extends RX66TRIICCompositeSource {

	public RX651RIICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
