/*
 * Configures one RSCI channel of the code generator for clock-synchronous serial use, on top of
 * the inherited SCIF-style component: it picks setting and binding ids, maps pin functions, masks
 * options by work mode and channel number, filters tag bindings, fills bitrate and priority tags
 * and registers header, body and user C templates. Two inherited values drive most decisions: the
 * work mode (TransMode, RecvMode or another value) and the channel number string chanNo. In
 * RecvMode the transmit clock is forced to External, so internal-clock options are masked and
 * internal-clock tags are cut. Pin-function ids are built from a prefix, a zero padding and
 * chanNo, then looked up in the project's pin table to decide which flow control the device
 * offers.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx261;

import com.velrator.smc.swc.cg.rx.scisync.rx261.ui.RX261RSCISyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx660.RX660BitrateValueCalculator;
import com.velrator.smc.swc.cg.rx.scisync.rx671.RX671SCIFSync;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class RX261RSCISync extends RX671SCIFSync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261RSCISyncCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.scisync.rsci.ip1";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.scisync.rsci.binding.ip1.rx660";
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Only channels below 10 are handled. The function id is padded to three digits, so chanNo
		// "5" gives "CTS005#" and "TXD005". For chanNo 10 or more this method does nothing, not
		// even the inherited initialization. Integer.parseInt throws NumberFormatException if
		// chanNo is not a decimal number.
		String id = binding.getId();
		if (Integer.parseInt(chanNo) < 10) {
			// Ids other than these five keep whatever function id the binding already had.
			switch (id) {
			case "CTS":
				binding.setFunctionId("CTS00" + chanNo + "#");
				break;
			case "RTS":
				binding.setFunctionId("RTS00" + chanNo + "#");
				break;
			case "RXD":
				binding.setFunctionId("RXD00" + chanNo);
				break;
			case "SCK":
				binding.setFunctionId("SCK00" + chanNo);
				break;
			case "TXD":
				binding.setFunctionId("TXD00" + chanNo);
				break;
			}
			// Skip the CTS pin in receive mode when the device lacks it
			boolean cut = cutDeviceDiffPin(id);
			// cutDeviceDiffPin is also true for a missing RTS, but only CTS is dropped, and only
			// in RecvMode. In other modes a missing pin is still passed to the base class.
			if (!(cut && "RecvMode".equals(getWorkMode()) && "CTS".equals(binding.getId()))) {
				super.initializePin(pinSource, binding);
			}
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// In transmit-only mode the receive sampling, timing, half-duplex, loopback and
		// receive/error interrupt options are masked.
		if ("TransMode".equals(getWorkMode())) {
			optionSource.getAnyOption("RecvSampTimingAdjust").setMasked(true);
			optionSource.getAnyOption("TimingSelect").setMasked(true);
			optionSource.getAnyOption("HalfDuplexSel").setMasked(true);
			optionSource.getAnyOption("Loopback").setMasked(true);
			optionSource.getAnyOption("MultiIntRXIEnable").setMasked(true);
			optionSource.getAnyOption("MultiIntERIEnable").setMasked(true);
		}
		// In receive-only mode half-duplex, loopback and the transmit interrupt options are
		// masked. The clock-related masking for this mode is done in maskInternalClockSetting.
		if ("RecvMode".equals(getWorkMode())) {
			optionSource.getAnyOption("HalfDuplexSel").setMasked(true);
			optionSource.getAnyOption("Loopback").setMasked(true);
			optionSource.getAnyOption("Loopback").setMasked(true);
			optionSource.getAnyOption("Loopback").setMasked(true);
			optionSource.getAnyOption("MultiIntTXIEnable").setMasked(true);
			optionSource.getAnyOption("MultiIntTEIEnable").setMasked(true);
		}
		maskInternalClockSetting(optionSource);
		updateGroupInterruptName(optionSource);
		updateOptItmNaming(optionSource);
		maskFIFOSetting(optionSource);
		// Copies the Mode selection from the allocator's filter into both this.mode and the Mode
		// option, and the option is then hidden. The loop stops at the first Mode entry; if there
		// is none, this.mode keeps its previous value. The cast throws ClassCastException for a
		// filter of another type.
		AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				this.mode = opt.getSelection().getId();
				optionSource.getOption("Mode").setSelection(this.mode);
				break;
			}

		}
		IP1Constants.hideOption(optionSource, "Mode");
	}

	/**
	 * In RecvMode the Internal clock item is masked and both the default and the current
	 * TransClock selection become External. The bitrate, sampling-adjust and timing options are
	 * masked together with every item in them, as is the CTS flow-control item. Other modes are
	 * left untouched.
	 */
	protected void maskInternalClockSetting(AllocatableOptionSource optionSource){
		if("RecvMode".equals(getWorkMode())){
			Option optTransClk = optionSource.getAnyOption("TransClock");
			optTransClk.getAnyItem("Internal").setMasked(true);
			optTransClk.setDefaultSelection("External");
			optTransClk.setSelection("External");
			optionSource.getAnyOption("Bitrate").setMasked(true);
			optionSource.getAnyOption("Bitrate").getAnyItems().forEach(e -> e.setMasked(true));
			optionSource.getAnyOption("RecvSampTimingAdjust").setMasked(true);
			optionSource.getAnyOption("RecvSampTimingAdjust").getAnyItems().forEach(e -> e.setMasked(true));	
			optionSource.getAnyOption("TimingSelect").setMasked(true);
			optionSource.getAnyOption("TimingSelect").getAnyItems().forEach(e -> e.setMasked(true));
			optionSource.getAnyOption("FlowControl").getAnyItem("CTS").setMasked(true);
		}
	}

	@Override
	protected void modifyOptionSource(AllocatableOptionSource options) {
		// Channels below 10 get "00" and the rest get "0", which gives three-digit ids: chanNo "5"
		// looks up "CTS005#" and chanNo "11" looks up "CTS011#".
		String chanPrefix = Integer.parseInt(chanNo) < 10 ? "00" : "0";

		boolean isCTSpinLoss = IP1Constants.getPinInfoEntry(getProject()).getFun("CTS" + chanPrefix + chanNo + "#") == null;
		boolean isRTSpinLoss = IP1Constants.getPinInfoEntry(getProject()).getFun("RTS" + chanPrefix + chanNo + "#") == null;
		// A pin function missing from the project's pin table masks its own flow-control item.
		// When both are missing, the whole FlowControl option is also masked, and a missing RTS
		// also masks OutActiveNum.
		if (isCTSpinLoss && isRTSpinLoss) {
			options.getAnyOption("FlowControl").setMasked(true);
		}
		if (isCTSpinLoss) {
			options.getAnyOption("FlowControl").getAnyItem("CTS").setMasked(true);
		}
		if (isRTSpinLoss) {
			options.getAnyOption("FlowControl").getAnyItem("RTS").setMasked(true);
			options.getAnyOption("OutActiveNum").setMasked(true);
		}
	}

	/**
	 * For channels below 10 the FIFOMode option, both its items and the FIFO-related count options
	 * are masked; higher channels keep them.
	 */
	protected void maskFIFOSetting(AllocatableOptionSource optionSource) {
		if (Integer.parseInt(chanNo) < 10) {
			Option optFIFO = optionSource.getAnyOption("FIFOMode");
			optFIFO.setMasked(true);
			optFIFO.getAnyItem("NonFIFO").setMasked(true);
			optFIFO.getAnyItem("FIFO").setMasked(true);
			optionSource.getAnyOption("OutActiveNum").setMasked(true);
			optionSource.getAnyOption("TransFIFONum").setMasked(true);
			optionSource.getAnyOption("RecvFIFONum").setMasked(true);
		}
	}

	protected void updateOptItmNaming(AllocatableOptionSource optionSource) {
		if (Integer.parseInt(chanNo) < 10) {
			Option halfDuplexOpt = optionSource.getAnyOption("HalfDuplexSel");
			Item hdDisItm = halfDuplexOpt.getAnyItem("HalfDuplexDis");
			Item hdEnItm = halfDuplexOpt.getAnyItem("HalfDuplexEn");
			Option flowControlOpt = optionSource.getAnyOption("FlowControl");
			Item ctsControlItm = flowControlOpt.getAnyItem("CTS");
			Item rtsControlItm = flowControlOpt.getAnyItem("RTS");
			// Inside this block chanNo is always below 10, so the test reduces to chanNo > 0:
			// channels 1 to 9 use "0" and channel 0 uses "00".
			String replaceChan = Integer.parseInt(chanNo) < 10 && Integer.parseInt(chanNo) > 0 ? "0" : "00";
			// String.replace changes every occurrence, so each match in the name gains one zero.
			// With chanNo "3", a name containing "03" ends up containing "003", the same padding
			// the pin ids in this class use.
			hdDisItm.setName(hdDisItm.getName().replace(replaceChan, replaceChan + "0"));
			hdEnItm.setName(hdEnItm.getName().replace(replaceChan, replaceChan + "0"));
			ctsControlItm.setName(ctsControlItm.getName().replace(replaceChan, replaceChan + "0"));
			rtsControlItm.setName(rtsControlItm.getName().replace(replaceChan, replaceChan + "0"));
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// TXI and RXI are bound to the shared IntERIPriority option instead of options of their
		// own; the id check here is case-sensitive.
		if (binding.getId().equals("TXI") || binding.getId().equals("RXI")) {
			binding.setInterruptPriority(new InterruptPriority("IntERIPriority"));
		}
		super.initializeInt(interruptSource, binding);
	}

	protected void updateGroupInterruptName(AllocatableOptionSource optionSource) {
		// The shared IntERIPriority option is relabelled to match the work mode, and in RecvMode
		// its condition is also replaced by a TrueCondition. Any mode other than RecvMode and
		// TransMode gets the RSCI_PRIFULL label.
		Option optBL1 = optionSource.getOption("IntERIPriority");
		if ("RecvMode".equals(getWorkMode())) {
			optBL1.setName(Messages.RSCI_PRIRX);
			optBL1.setCondition(new TrueCondition());
		} else if ("TransMode".equals(getWorkMode())) {
			optBL1.setName(Messages.RSCI_PRITX);
		} else {
			optBL1.setName(Messages.RSCI_PRIFULL);
		}
	}

	@Override
	protected void refreshPriorityTag(IAllocatableTagSource tags) {
		// Both the TXIPriority and RXIPriority tags are filled from the single IntERIPriority
		// option, through the override below that rewrites SCI to RSCI.
		TagBinding priorityTagTXI = (TagBinding) tags.getTag("TXIPriority");
		setPriorityTagValue(priorityTagTXI, "TXIPriority", "IntERIPriority");
		TagBinding priorityTagRXI = (TagBinding) tags.getTag("RXIPriority");
		setPriorityTagValue(priorityTagRXI, "RXIPriority", "IntERIPriority");
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// A binding is added only if it is not a FIFO tag, which is cut in every mode, and not an
		// internal-clock tag, which is cut only in RecvMode. Dropped bindings never reach the tag
		// source.
		if (!cutFIFOtags(binding) && !cutInternalClockTags(binding)) {
			tagSource.addBinding(binding);
		}
	}

	/**
	 * Returns true only in RecvMode and only for the listed clock, bitrate, CTS and
	 * sampling-timing tag ids. The list is rebuilt on each call.
	 */
	protected boolean cutInternalClockTags(TagBinding binding) {
		String bindingId = binding.getId();
		boolean cut = false;
		if ("RecvMode".equals(getWorkMode())) {
			List<String> internalClkCutTags = new LinkedList<String>(Arrays.asList(
					"InternalClock", "CKSValue", "BrrValue", "DoubleSpeedMode", "CTSCtrl",
					"RecvSamplingTimingAdjust_En", "RecvSamplingTimingAdjust_Dis",
					"RecvSamplingTiming_PCLK1", "RecvSamplingTiming_PCLK2",
					"RecvSamplingTiming_PCLK3", "RecvSamplingTiming_PCLK4"));
			cut = internalClkCutTags.contains(bindingId);
		}
		return cut;
	}

	/**
	 * Always looks up ids with a "00" prefix, which matches the three-digit form only for
	 * single-digit channels; initializePin, its caller here, calls it only for those. Returns true
	 * when id is CTS or RTS and that function is missing from the pin table, and false for any
	 * other id.
	 */
	protected boolean cutDeviceDiffPin(String id) {
		boolean noCTS = false;
		boolean noRTS = false;
		noCTS = IP1Constants.getPinInfoEntry(getProject()).getFun("CTS00" + chanNo + "#") == null;
		noRTS = IP1Constants.getPinInfoEntry(getProject()).getFun("RTS00" + chanNo + "#") == null;

		if (("CTS".equals(id) && noCTS) || ("RTS".equals(id) && noRTS)) {
			return true;
		}
		return false;
	}

	protected boolean cutFIFOtags(TagBinding binding) {
		String bindingId = binding.getId();
		boolean cut = false;
		cut = isCutNoFIFO(bindingId);
		return cut;
	}

	/**
	 * Returns true for the listed FIFO tag ids, whatever the mode or channel.
	 */
	protected boolean isCutNoFIFO(String bindingId) {
		List<String> fifoCutTags = new LinkedList<String>(Arrays.asList("FIFOMode", "NonFIFOMode", "TTDataNum",
				"FIFOTXReset", "RTDataNum", "FIFORXReset", "RTDataHexNum", "RSTDataNum"));

		return fifoCutTags.contains(bindingId);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed before any code unit is created. After that, the header, body
		// and user units are registered in that order, each bound to its RX261 RSCI template.
		super.refreshTagValues();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX261/rsci.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX261/rsci.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCISyncPlugin.getEntry("resource/template/RX261/rsci_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Empty override, so the inherited group vector number refresh does nothing for this class.
	 */
	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
	}

	@Override
	protected void setPriorityTagValue(TagBinding binding, String bindingID, String optionID) {
		super.setPriorityTagValue(binding, bindingID, optionID);
		// After the base class sets the priority value, every "SCI" in it is replaced with "RSCI".
		binding.setValue(binding.getValue().replace("SCI", "RSCI"));
	}

	/**
	 * Empty override, so the inherited trigger number refresh does nothing here.
	 */
	@Override
	protected void refreshTriggerNum(IAllocatableTagSource tags) {
	}

	@Override
	protected void refreshBitrateTag(IAllocatableTagSource tags) {
		// In RecvMode the clock is external and Bitrate is masked, so the bitrate tags keep their
		// current values.
		if ("RecvMode".equals(getWorkMode())) {
			return;
		}
		// The BRR, BGDM and CKS values all come from the calculator attached to the Bitrate
		// option's FreeValue item. The casts throw ClassCastException if another item or
		// calculator type is attached.
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
		RX660BitrateValueCalculator calculator = (RX660BitrateValueCalculator) brrItem
				.getAdapter(IItemValueCalculator.class);

		TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
		// Formatted as at least two uppercase hex digits: 25 gives "19" and 5 gives "05", while a
		// value above 255 gives three digits.
		String strValue = String.format("%02X", calculator.getBRRValue());
		brrTag.setValue(strValue);

		TagBinding bgdmTag = (TagBinding) tags.getTag("DoubleSpeedMode");
		int bgdm = calculator.getBGDMValue();
		// Only a BGDM of exactly 1 selects double speed; any other value gives the single-speed
		// constant.
		if (bgdm == 1) {
			bgdmTag.setValue("_00000010_RSCI_BAUDRATE_DOUBLE");
		} else {
			bgdmTag.setValue("_00000000_RSCI_BAUDRATE_SINGLE");
		}

		TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
		int cks = calculator.getCKSValue();
		// CKS 0 to 3 selects PCLK divided by 1, 4, 16 or 64. Any other value leaves the CKSValue
		// tag unchanged.
		if (cks == 0) {
			cksTag.setValue("_00000000_RSCI_CLOCK_PCLK");
		} else if (cks == 1) {
			cksTag.setValue("_00100000_RSCI_CLOCK_PCLK_4");
		} else if (cks == 2) {
			cksTag.setValue("_00200000_RSCI_CLOCK_PCLK_16");
		} else if (cks == 3) {
			cksTag.setValue("_00300000_RSCI_CLOCK_PCLK_64");
		}
	}

	/**
	 * Empty override, so no tag-source initialization from the base class runs here.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {

	}

	@Override
	protected boolean isSupportHWFlowControl() {
		// Uses the same three-digit ids as modifyOptionSource. Hardware flow control counts as
		// supported when either the CTS or the RTS function exists.
		String chanPrefix = Integer.parseInt(chanNo) < 10 ? "00" : "0";
		return IP1Constants.getPinInfoEntry(getProject()).getFun("CTS" + chanPrefix + chanNo + "#") != null
				|| IP1Constants.getPinInfoEntry(getProject()).getFun("RTS" + chanPrefix + chanNo + "#") != null;
	}

	/**
	 * Sets the requirement's dependence key to pclkb before registering it with the dependence
	 * source.
	 */
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		binding.setDependenceKey("pclkb");
		dependenceSource.addRequirement(binding);
	}

}
