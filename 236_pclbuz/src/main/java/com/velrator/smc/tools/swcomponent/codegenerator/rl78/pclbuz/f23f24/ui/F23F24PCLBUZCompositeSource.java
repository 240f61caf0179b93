/*
 * Composite source for the F23/F24 variant that keeps PCLBUZCompositeSource's behaviour but makes
 * it build an F23F24PCLBUZComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui.PCLBUZCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24PCLBUZCompositeSource extends PCLBUZCompositeSource {

	public F23F24PCLBUZCompositeSource(Allocatable allocatable){
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {		
		// This is the only override, and each call creates a new panel under the given parent with
		// the given style.
		return new F23F24PCLBUZComposite(parent, style);
	}

}
