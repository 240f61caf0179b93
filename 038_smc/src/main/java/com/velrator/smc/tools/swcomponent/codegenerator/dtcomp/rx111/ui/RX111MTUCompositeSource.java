/*
 * An RX111 composite source that reuses the RX130 one unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUCompositeSource;

public class RX111MTUCompositeSource extends RX130MTUCompositeSource {

	public RX111MTUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
