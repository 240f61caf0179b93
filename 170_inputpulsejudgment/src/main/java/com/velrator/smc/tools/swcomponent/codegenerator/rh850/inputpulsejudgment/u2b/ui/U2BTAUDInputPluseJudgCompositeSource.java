/*
 * Supplies the TAUD input pulse judgment panel for an allocatable. It passes the allocatable to
 * the base source and overrides createCompositeInternal. The base flow therefore creates a
 * U2BTAUDInputPluseJudgComposite, with its own input and interrupt groups, instead of the base
 * composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2BTAUDInputPluseJudgCompositeSource extends InputPulseJudgmentCompositeSource {
    public U2BTAUDInputPluseJudgCompositeSource(Allocatable allocatalbe) {
        super(allocatalbe);
    }

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new U2BTAUDInputPluseJudgComposite(parent, style);
	}
}
