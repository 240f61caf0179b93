/*
 * Connects the U2C TAUD pulse-judgment panel to the inherited composite source: the allocatable
 * goes unchanged to the parent, and each createCompositeInternal call builds a new
 * U2CTAUDInputPluseJudgComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CTAUDInputPluseJudgCompositeSource extends InputPulseJudgmentCompositeSource{

	public U2CTAUDInputPluseJudgCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite	createCompositeInternal		( Composite parent, int style ) {
		return new U2CTAUDInputPluseJudgComposite(parent, style);
	}
}
