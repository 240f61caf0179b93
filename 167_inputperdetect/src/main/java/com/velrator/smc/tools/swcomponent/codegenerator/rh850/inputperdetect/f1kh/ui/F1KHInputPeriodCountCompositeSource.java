package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.IP2Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.ui.InputPeriodCountDetectionCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite source of the F1KH TAUB and TAUD period count detection: the common panel without the
 * TAUD input selection and TAUJTTIN groups, which the F1KH setting does not hold.
 */
public class F1KHInputPeriodCountCompositeSource extends InputPeriodCountDetectionCompositeSource {

	public F1KHInputPeriodCountCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new InputPeriodCountDetectionComposite(parent, style) {
			@Override
			protected void initializeUI() {
				super.initializeUI();
				grpInpSetting.dispose();
				groupInputSetting.dispose();
				// TAUB has no CK3 divider (its setting holds no Bauevalue), as 169's TAUB panel drops it.
				if (getAllocatable().getAdapter(IAllocatableOptionSource.class)
						.getOption(IP2Constants.OPTION_BAUEVALUE) == null) {
					lblBaud.dispose();
					textBaud.dispose();
				}
			}
		};
	}
}
