/*
 * Plugs the serial-channel settings UI into the composite-source framework: the Allocatable goes
 * up to AbstractCompositeSource, and each createCompositeInternal call returns a new SCIComposite
 * built on the given parent with the given style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SCICompositeSource extends AbstractCompositeSource {

	public SCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/*
	 * @see AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SCIComposite(parent, style);
	}

}
