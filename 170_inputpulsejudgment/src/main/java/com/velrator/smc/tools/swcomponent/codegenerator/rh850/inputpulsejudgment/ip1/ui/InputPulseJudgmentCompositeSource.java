/*
 * Lets the composite framework build the input pulse judgment panel on demand: the allocatable
 * goes to the base source, and each request creates a new InputPulseJudgmentComposite with the
 * given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class InputPulseJudgmentCompositeSource extends AbstractCompositeSource{

	public InputPulseJudgmentCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		
		return new InputPulseJudgmentComposite(parent, style);
	}
	
}
