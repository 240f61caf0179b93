/*
 * Supplies the RX231 composite source by handing the allocatable to the RX130 composite source,
 * adding no behaviour of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUCompositeSource;

public class RX231MTUCompositeSource extends RX130MTUCompositeSource {
	
	public RX231MTUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}
}
