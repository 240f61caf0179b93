/*
 * Panel factory for the F1KH variant: F1KHDCRA creates it with itself as the allocatable, and
 * DCRALayoutSource calls createCompositeInternal to obtain a fresh F1KHComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.ui.DCRALayoutSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHCompositeSource extends DCRALayoutSource {

	public F1KHCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new panel under the given parent.
		return new F1KHComposite(parent,style);
	}

}
