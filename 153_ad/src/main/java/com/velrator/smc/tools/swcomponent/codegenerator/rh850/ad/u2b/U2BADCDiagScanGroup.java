/*
 * Specializes the inherited scan-group behaviour for the RH850U2B platform groups. It supplies a
 * binding id and a U2BADCDiagScanGroupSource composite, and attaches an SgScanGrpEnableCondition
 * once base initialization is done. Option setup disables platform-specific trigger items and puts
 * a condition on subType. initializeInt gives the INTADCK_SDn binding a function id derived from
 * the ADC unit before registering it, and registers every other binding unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADCDiagScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.SgScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui.U2BADCDiagScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2BADCDiagScanGroup extends AbstractADCDiagScanGroup {

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.scanSG";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BADCDiagScanGroupSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		this.setCondition(new SgScanGrpEnableCondition());
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		IPlatform platform = ADCAUtility.getPlatform(this);
		// RH850U2B10 disables eight triggerInputSignalADCK items and RH850U2B6 disables four. Any
		// other group falls to default and keeps every item enabled. The items are only disabled
		// here, not removed.
		switch (platform.getGroup()) {
		case "RH850U2B10":
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AL0CMP0").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AL0trgad").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AL1CMP0").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AL1trgad").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S0ADTRG").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S0ADTRG1").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S1ADTRG").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("EMU3S1ADTRG1").setEnabled(false);
			break;
		case "RH850U2B6":
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AS0CMP0").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AS0trgad").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("INTRDC3AS1CMP0").setEnabled(false);
			optionSource.getAnyOption("triggerInputSignalADCK").getAnyItem("RDC3AS1trgad").setEnabled(false);
			break;
		default:
			break;
		}
		// This runs after the switch, so the subType condition is set for every platform group.
		optionSource.getAnyOption("subType").setCondition(new U2BSubtractionStingCondition());
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		int adUnit;
		//Level[0] is for adc unit .
		String adUnitS = this.getChannel(ChannelLevel.Level0);
		// Level0 must hold a decimal integer, otherwise parseInt throws NumberFormatException and
		// no binding is added.
		adUnit = Integer.parseInt(adUnitS);

		String changeid = "";
		// Only INTADCK_SDn is renamed. For unit 2 the id becomes AIR_INTAIRINTREQ57 (55 + 2).
		// Other bindings leave changeid empty and keep their function id.
		if (binding.getId().equals("INTADCK_SDn")) {
			changeid = "AIR_INTAIRINTREQ" + String.valueOf(55 + adUnit);
		}

		if (!changeid.isEmpty()) 
			binding.setFunctionId(changeid);
		// The binding is registered whether or not it was renamed.
		interruptSource.addBinding(binding);
	}

}
