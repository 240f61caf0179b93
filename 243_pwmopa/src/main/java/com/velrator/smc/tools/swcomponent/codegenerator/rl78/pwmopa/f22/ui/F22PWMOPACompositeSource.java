/*
 * Supplies the F22 panel to the composite-source framework: the superclass receives the
 * allocatable, and createCompositeInternal builds the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F22PWMOPACompositeSource extends AbstractCompositeSource {

	public F22PWMOPACompositeSource(Allocatable allocatable) {
		super(allocatable); 
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) { 
		return new F22PWMOPAComposite(parent, style);
	}   
}
