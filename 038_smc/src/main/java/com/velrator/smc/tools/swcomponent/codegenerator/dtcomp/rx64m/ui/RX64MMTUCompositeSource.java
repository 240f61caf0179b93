/*
 * Subclass of RX651MTUCompositeSource that adds nothing; its constructor passes the allocatable
 * straight to the parent, so it behaves exactly like the RX651 composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.ui.RX651MTUCompositeSource;

public class RX64MMTUCompositeSource extends RX651MTUCompositeSource {

	public RX64MMTUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
