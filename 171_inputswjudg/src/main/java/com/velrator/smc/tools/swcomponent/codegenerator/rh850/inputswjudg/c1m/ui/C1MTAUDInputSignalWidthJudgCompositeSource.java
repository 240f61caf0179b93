/*
 * Supplies the settings panel for a C1M TAUD allocatable. The constructor hands the allocatable to
 * the inherited source, and the factory hook is overridden so that the panel built is the variant
 * without input setting groups.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class C1MTAUDInputSignalWidthJudgCompositeSource extends InputSignalWidthJudgmentCompositeSource {
	
	public C1MTAUDInputSignalWidthJudgCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new C1MTAUDInputSignalWidthJudgComposite(parent, style);
	}
}
