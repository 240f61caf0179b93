/*
 * Sets up a diagnostic scan group for a U2C ADCK unit on top of AbstractADCDiagScanGroup. After
 * the base initialization it attaches an SgScanGrpEnableCondition, and it supplies the scanSG
 * binding ID and a U2CADCKDiagScanGroupSource composite. When the option source is prepared,
 * subType always gets a U2CSubtractionStingCondition; only unit A also loses the five ADCKnTRG
 * trigger items and falls back to TAUD0interruptsignal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCDiagScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.SgScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui.U2CADCKDiagScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2CADCKDiagScanGroup extends AbstractADCDiagScanGroup {

	protected String getBindingId() {
		return U2CADCKConstants.U2C_ADCK_SCAN_GRP_SG_BINDING_ID;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CADCKDiagScanGroupSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		super.initialize(parent, allocator);
		this.setCondition(new SgScanGrpEnableCondition());

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		optionSource.getAnyOption("subType").setCondition(
				new U2CSubtractionStingCondition());

		// Units other than "A" keep every triggerInputSignalADCK item; for unit A, ADCKnTRG0 to
		// ADCKnTRG4 are hidden, so the option needs a different default.
		if (this.getChannel(ChannelLevel.Level0).equals("A")) {
			optionSource.getAnyOption("triggerInputSignalADCK")
					.getAnyItem("ADCKnTRG0").setMasked(true);
			optionSource.getAnyOption("triggerInputSignalADCK")
					.getAnyItem("ADCKnTRG1").setMasked(true);
			optionSource.getAnyOption("triggerInputSignalADCK")
					.getAnyItem("ADCKnTRG2").setMasked(true);
			optionSource.getAnyOption("triggerInputSignalADCK")
					.getAnyItem("ADCKnTRG3").setMasked(true);
			optionSource.getAnyOption("triggerInputSignalADCK")
					.getAnyItem("ADCKnTRG4").setMasked(true);
			// The default is set first, and a selection is written only when none exists, so a
			// stored choice is kept while a fresh option starts on TAUD0interruptsignal instead of
			// staying empty.
			optionSource.getAnyOption("triggerInputSignalADCK")
					.setDefaultSelection("TAUD0interruptsignal");

			if (optionSource.getAnyOption("triggerInputSignalADCK")
					.getSelection() == null) {
				optionSource.getAnyOption("triggerInputSignalADCK")
						.setSelection("TAUD0interruptsignal");

			}
		}

	}

}
