package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2.ui.InputSignalWidthJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the F1KH TAUB and TAUD channels: the common InputSignalWidthJudgmentComposite
 * without the TAUJTTIN and TAUD input selection groups, which the F1KH setting does not hold.
 */
public class F1KHInputSignalWidthJudgmentCompositeSource extends InputSignalWidthJudgmentCompositeSource {

	public F1KHInputSignalWidthJudgmentCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new InputSignalWidthJudgmentComposite(parent, style) {
			@Override
			protected void initializeUI() {
				super.initializeUI();
				groupInputSetting.dispose();
				grpInpSetting.dispose();
			}
		};
	}
}
