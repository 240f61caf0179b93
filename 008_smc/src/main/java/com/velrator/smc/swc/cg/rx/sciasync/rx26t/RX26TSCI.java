/*
 * Specialises the RX671 asynchronous SCI composite for RX26T, with its own template folder,
 * setting id and composite source. initialize looks up the project's pin data for the channel's
 * SCK, CTS and RTS functions. The three flags it stores decide which options, pins and tags are
 * cut. Only receive channel 5 keeps the RxdSigSel option, gets the RXDSEL tag and gets an RXD pin
 * condition; updateTags then refreshes that tag's value from the option.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx26t;

import com.velrator.smc.swc.cg.rx.sciasync.rx26t.ui.RX26TSCICompositeSource;
import com.velrator.smc.swc.cg.rx.sciasync.rx671.RX671SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * composite component definition of RX26T SCI
 */
public class RX26TSCI extends RX671SCIAsync {

	/**
	 * True when the pin data has no SCK function for this channel; it stays false until initialize
	 * sets it.
	 */
	private boolean noSCK = false;

	private boolean noCTS = false;

	private boolean noRTS = false;

	public RX26TSCI() {
		super();
		this.templateFolder = "resource/template/RX26T";
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.sciasync.ip3.rx26t";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TSCICompositeSource(this);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// The ids use the bare channel number, e.g. SCK5, CTS5# and RTS5# for channel 5.
		noSCK = (Constants.getPinInfoEntry(getProject()).getFun("SCK" + chanNo) == null);
		noCTS = (Constants.getPinInfoEntry(getProject()).getFun("CTS" + chanNo + "#") == null);
		noRTS = (Constants.getPinInfoEntry(getProject()).getFun("RTS" + chanNo + "#") == null);
	}

	@Override
	protected void updatePinPackageDiff(AllocatableOptionSource optionSource) {
		// Flow control is masked only when both CTS and RTS are missing, so either one alone keeps
		// it.
		if (noCTS && noRTS) { // SCIn no CTS/RTS cut Flow Control option
			optionSource.getAnyOption("FlowControl").setMasked(true);
		}
		if ("12".equals(chanNo)) { // SCI12 does not support 6 Cycles
			optionSource.getAnyOption("BaseClk").getAnyItem("6Cyl").setMasked(true);
		}
		// Without SCK, both the clock output on the SCK pin and the external transfer clock are
		// masked.
		if (noSCK) { // SCIn no SCK pin cut Clock-related options
			optionSource.getAnyOption("SCKPinFun").getAnyItem("ClkOut").setMasked(true);
			optionSource.getAnyOption("TransClock").getAnyItem("External").setMasked(true);
		}
	}

	@Override
	protected boolean cutDeviceDiffPin(String id) {
		// Returning true drops the SCK pin only when the channel has none, and every other pin is
		// kept.
		if ("SCK".equals(id) && noSCK) { // SCK
			return true;
		}
		return false;
	}

	@Override
	protected boolean cutDeviceDiffTag(String id) {
		// Both clock tags are dropped together when there is no SCK pin.
		if (("InternalSCKClock".equals(id) || "ExternalClock".equals(id)) && noSCK) {
			return true;
		}
		return false;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		maskRXDSigSelOpt(optionSource);
	}

	/**
	 * unless it is a receive SCI5, mask the RxdSigSel option.
	 * @param optionSource
	 */
	protected void maskRXDSigSelOpt(AllocatableOptionSource optionSource) {
		// Receive channel 5 keeps the option, and every other channel or direction masks it.
		if (("5".equals(chanNo)) && (! isTx)) {
			return;
		}
		optionSource.getAnyOption("RxdSigSel").setMasked(true);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);

		addRXDSigSelTag(tagSource);
	}

	/**
	 * if it is a receive SCI5, add the RXDSEL tag.
	 * @param tagSource
	 */
	protected void addRXDSigSelTag(AllocatableTagSource tagSource) {
		if (("5".equals(chanNo)) && (! isTx)) {
			TagBinding tagRXDSigSel = new TagBinding();
			tagRXDSigSel.setId("RXDSEL");
			tagRXDSigSel.setKey("RXDSEL");
			tagRXDSigSel.setValue("0");
			// The tag is bound to RXD5, COMP3 or COMP4 being selected, and its initial 0 is
			// overwritten by updateRXDSigSelTag.
			tagRXDSigSel.setCondition(new OrCondition("RxdSigSel", "RXD5",
					"RxdSigSel", "COMP3", "RxdSigSel", "COMP4"));
			tagSource.addBinding(tagRXDSigSel);
		}
	}

	@Override
	protected void updateTags() {
		super.updateTags();

		// Runs after the parent's tag updates each time the tags are refreshed.
		updateRXDSigSelTag();
	}

	/**
	 * update the tag value of RXDSEL, according to the RxdSigSel option setting.
	 */
	protected void updateRXDSigSelTag() {
		TagBinding tagRXDSigSel = (TagBinding)(Object)tags.getTag("RXDSEL");
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optRXDSigSel = options.getOption("RxdSigSel");
		if (optRXDSigSel != null) {
			// COMP4 gives 2, COMP3 gives 1 and anything else gives 0; when the option is absent,
			// the tag keeps its value.
			if (optRXDSigSel.isActive("COMP4")) {
				tagRXDSigSel.setValue("2");
			} else if (optRXDSigSel.isActive("COMP3")) {
				tagRXDSigSel.setValue("1");
			} else {
				tagRXDSigSel.setValue("0");
			}
		}
	}

	protected void initializePinSource(AllocatablePinSource pinSource) {
		updateRXDpin(pinSource);
	}
	
	/**
	 * if it is a receive SCI5, set the pin condition of RXD pin, according to the RxdSigSel option.
	 * @param pinSource
	 */
	protected void updateRXDpin(AllocatablePinSource pinSource) {
		if (("5".equals(chanNo)) && (! isTx)) {
			// The RXD pin is bound only while RXD5 is the chosen signal source.
			SelectionCondition isRXDsig = new SelectionCondition("RxdSigSel", "RXD5");
			pinSource.getBinding("RXD").setCondition(isRXDsig);
		}
	}
}
