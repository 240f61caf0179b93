/*
 * Composite source that passes its Allocatable to the parent unchanged, so it builds the same
 * panel as RX113SCIAsyncCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx113.ui.RX113SCIAsyncCompositeSource;

public class RX111SCIAsyncCompositeSource extends RX113SCIAsyncCompositeSource {

	public RX111SCIAsyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
