/*
 * Composite source for the RX231 comparator B. It passes the allocatable straight to the RX130
 * composite source and adds no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx130.ui.RX130CMPBCompositeSource;

public class RX231CMPBCompositeSource extends RX130CMPBCompositeSource {

	public RX231CMPBCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
