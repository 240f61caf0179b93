/*
 * Composite source for this device's CMT allocatable. It overrides nothing, so it builds the same
 * RX64MCMTComposite as its parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.ui.RX64MCMTCompositeSource;

public class RX651CMTCompositeSource extends RX64MCMTCompositeSource {

	public RX651CMTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
