/*
 * Plugs the C1M panel into the inherited composite-source machinery. The base class is given the
 * allocatable, and the createCompositeInternal factory hook is overridden to build a
 * C1MTAUDInputPluseJudgComposite, so the trimmed panel is the one shown.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputPluseJudgCompositeSource extends InputPulseJudgmentCompositeSource {

	public C1MTAUDInputPluseJudgCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MTAUDInputPluseJudgComposite(parent, style);
	}
}
