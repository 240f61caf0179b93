/*
 * Builds the input pulse interval settings panel, then disposes the controls that do not apply to
 * the chosen channel. Which controls go depends on two things: whether the project has 16 pins,
 * and whether the first channel level is "5" or "7". Any other channel level disposes the whole
 * input source group.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.sap5.ui;

import com.velrator.smc.tools.swc.cg.riscv.measurement.MeasurementUtility;
import com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1.ui.AbstractInputPulIntComposite;

import org.eclipse.swt.widgets.Composite;

public class SAP5InputPulIntComposite extends AbstractInputPulIntComposite {

	public SAP5InputPulIntComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		// The superclass must create the widgets first, because the branches below dispose them.
		super.initializeOption();
		int pinCounts = MeasurementUtility.getPinCounts(this.getAllocatable().getProject());
		if (pinCounts == 16 && "5".equals(this.getAllocatable().getAllocator().getChannelLevel1())) {
			btnfRXD.dispose();
			btnfSUB.dispose();
			lblTimnFixed.dispose();
		} else if (pinCounts == 16 && "7".equals(this.getAllocatable().getAllocator().getChannelLevel1())) {
			btnfRXD.dispose();
			btnfSUB.dispose();
			btnfIL.dispose();
			btnfIMP.dispose();
		} else if (pinCounts != 16 && "5".equals(this.getAllocatable().getAllocator().getChannelLevel1())) {
			btnfRXD.dispose();
			lblTimnFixed.dispose();
		} else if (pinCounts != 16 && "7".equals(this.getAllocatable().getAllocator().getChannelLevel1())) {
			btnfSUB.dispose();
			btnfIL.dispose();
			btnfIMP.dispose();
			lblTimnFixed.dispose();
		} else {
			grpInSrcSet.dispose();
		}
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		int pinCounts = MeasurementUtility.getPinCounts(this.getAllocatable().getProject());
		if (pinCounts == 16 && "7".equals(this.getAllocatable().getAllocator().getChannelLevel1())) {
			// Here the button is only hidden, not disposed, and only in the 16-pin, level "7"
			// case.
			btnTi.setVisible(false);
		}
	}

}
