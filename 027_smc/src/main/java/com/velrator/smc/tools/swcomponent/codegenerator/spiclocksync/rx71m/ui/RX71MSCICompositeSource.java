/*
 * Supplies the SCI channel composite: createCompositeInternal returns a new RX71MSCIComposite on
 * the given parent and style, and the allocatable passes unchanged to AbstractCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCICompositeSource extends AbstractCompositeSource {

	public RX71MSCICompositeSource(Allocatable allocatalbe) {		
		super(allocatalbe);	
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX71MSCIComposite(parent, style);
	}
	
}
