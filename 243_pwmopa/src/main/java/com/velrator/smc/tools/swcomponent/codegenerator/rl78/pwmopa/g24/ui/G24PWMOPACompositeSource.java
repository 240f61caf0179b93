/*
 * Supplies the G24 PWM option page: the allocatable goes to the base source, and
 * createCompositeInternal builds a G24PWMOPAComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24PWMOPACompositeSource extends AbstractCompositeSource {	
	public G24PWMOPACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24PWMOPAComposite(parent,style) ;
	}	
}
