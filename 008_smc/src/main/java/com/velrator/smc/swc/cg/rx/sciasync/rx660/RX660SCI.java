/*
 * Adapts the RX671 SCI asynchronous component to RX660 by supplying the RX660 SCI composite for
 * the UI. It also masks options that this channel's pins or package cannot support, and answers
 * false to both device-difference checks for tags and pins.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx660;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.swc.cg.rx.sciasync.rx660.ui.RX660SCICompositeSource;
import com.velrator.smc.swc.cg.rx.sciasync.rx671.RX671SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * this class is used for setting RX660 baudrate and so on
 * 
 */
public class RX660SCI extends RX671SCIAsync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660SCICompositeSource(this);
	}

	@Override
	protected void updatePinPackageDiff(AllocatableOptionSource optionSource) {
		IPinInformationServiceEntry pinInfo = Constants.getPinInfoEntry(this.getProject());
		// Flow control is masked only when the pin information has neither a CTS nor an RTS
		// function for this channel, e.g. channel 5 checks CTS5# and RTS5#.
		if (!pinInfo.containsFun("CTS" + this.chanNo + "#") && !pinInfo.containsFun("RTS" + this.chanNo + "#")) {
			optionSource.getAnyOption("FlowControl").setMasked(true);
		}
		// Channel 12 loses the 6Cyl base clock item, and channel 6 on a 48-pin package loses the
		// TMRClk transfer clock item.
		if (("12").equals(this.chanNo)) {
			optionSource.getAnyOption("BaseClk").getAnyItem("6Cyl").setMasked(true);
		}
		if ("6".equals(this.chanNo) && 48 == this.pinCount) {
			optionSource.getAnyOption("TransClock").getAnyItem("TMRClk").setMasked(true);
		}
	}

	@Override
	protected boolean cutDeviceDiffTag(String id) {
		// Answers false for every tag id here and for every pin id below.
		return false;
	}

	@Override
	protected boolean cutDeviceDiffPin(String id) {
		return false;
	}
}
