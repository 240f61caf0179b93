/*
 * Supplies the TAU interval timer settings panel for this device group. The base class is built
 * with the allocatable, and its creation hook returns an F23F24TAUComposite on the given SWT
 * parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24TAUCompositeSource extends AbstractCompositeSource {

	public F23F24TAUCompositeSource(Allocatable allocator) {
		super(allocator);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F23F24TAUComposite(parent, style);
	}



}
