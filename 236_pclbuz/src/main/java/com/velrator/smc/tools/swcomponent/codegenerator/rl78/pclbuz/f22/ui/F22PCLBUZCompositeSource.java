/*
 * Composite source for the F22 variant that keeps PCLBUZCompositeSource's behaviour but makes it
 * build an F22PCLBUZComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22PCLBUZCompositeSource extends PCLBUZCompositeSource {

	public F22PCLBUZCompositeSource(Allocatable allocatable){
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {		
		// This is the only override, and each call creates a new panel under the given parent with
		// the given style.
		return new F22PCLBUZComposite(parent, style);
	}

}
