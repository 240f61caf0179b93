/*
 * Inherits LPT1BCompositeSource unchanged, so the RX113 settings UI shows the same LPT1BComposite
 * as the RX231 one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1b.ui.LPT1BCompositeSource;

public class RX113LPTCompositeSource extends LPT1BCompositeSource {

	public RX113LPTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
