/*
 * Configures one asynchronous SCI channel for code generation. It drops interrupts, pins and tags
 * that the chosen direction, multiprocessor setting or channel does not use. It then fills tag
 * values from the work mode, the multiprocessor ID, the bitrate calculator and the channel number.
 * initializeCode runs updateTags before it registers the header, body and user code built from the
 * RX64M templates. updateTags must store the shared tags field before its helper methods read it.
 * Subclasses can override the composite, the binding ID, TMR support and each individual tag
 * update.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.AbstractSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX64MSCIAsync extends AbstractSCI {
	/**
	 * Tag source cached by updateTags and read by every update helper; it stays null until
	 * updateTags has run.
	 */
	protected IAllocatableTagSource tags;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCICompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.rx64m";
	}

	public String getType() {
		return "SCI";
	}

	/**
	 * Both the ID and the name follow the level-0 channel, so channel 3 gives "SCI3".
	 */
	public String getId() {
		return "SCI" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "SCI" + getChannel(ChannelLevel.Level0);
	}

	protected void initializeInt(AllocatableInterruptSource interruptSource,
			InterruptBinding binding) {
		String id = binding.getId();

		boolean cut = false;
		// A receive-only channel drops the transmit interrupts, and a transmit-only channel drops
		// the receive interrupts; any other interrupt ID is always added.
		if (id.equals("TXI") || id.equals("TEI")) {
			cut = isRv;
		} else if (id.equals("RXI") || id.equals("ERI")) {
			cut = isTx;
		}

		if (!cut) {
			interruptSource.addBinding(binding);
		}
	}

	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String id = binding.getId();
		boolean cut = isCutPin(id);

		if (!cut) {
			pinSource.addBinding(binding);
		}
	}

	/**
	 * Returns true for TXD when isRv is set and for RXD when isTx is set; any other pin ID is
	 * kept.
	 */
	protected boolean isCutPin(String id) {
		boolean cut = false;
		if (id.equals("TXD")) {
			cut = isRv;
		} else if (id.equals("RXD")) {
			cut = isTx;
		}
		return cut;
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		String id = binding.getId();
		// Skipping the binding here means super.initializeTag never registers it, so a removed tag
		// produces no output at all.
		if (isRemoveTag(id)) {
			return; // don't add to tag source, go directly to the next as we
					// want to remove
		}

		super.initializeTag(tagSource, binding);
	}

	/**
	 * Example: with multiprocessor mode off on channel 1, "MultiEnable" and "TMRClk_A" are both
	 * removed. On channel 5, "TMRClk_A" is kept because isSupportTMR returns false there.
	 */
	protected boolean isRemoveTag(String id) {
		boolean cut = false;
		if (isMultiProcessor) {
			/* Remove unused multiprocessor tags and parity control. */
			cut = "MultiDisable".equals(id) || id.startsWith("Parity_");
		} else {
			/* Remove unused multiprocessor tags. */
			cut = "MultiEnable".equals(id);
		}
		if (isSupportTMR()) {
			/* Remove TMR clock tags. */
			cut = cut || id.startsWith("TMRClk_");
		}
		return cut;
	}

	protected boolean isSupportTMR() {
		// Channels 5, 6 and 12 report no TMR support; every other chanNo value, including null,
		// returns true.
		if ("5".equals(chanNo) || "6".equals(chanNo) || "12".equals(chanNo)) {
			return false;
		} else {
			return true;
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values must be computed before the code objects are added, so that the templates see
		// the current mode, bitrate and vector values.
		updateTags();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIAsyncPlugin
				.getEntry("resource/template/RX64M/sci.h"));
		codeSource.addCode(code);

		code = new SCIConfigCBodyCode(this);
		code.setTempleate(SCIAsyncPlugin
				.getEntry("resource/template/RX64M/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIAsyncPlugin
				.getEntry("resource/template/RX64M/sci_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * The order matters only in that the tags field is assigned first; each helper calls
	 * tags.getTag without a null check.
	 */
	protected void updateTags() {

		tags = getAdapter(IAllocatableTagSource.class);
		updateWorkModeTag();
		updateMultiIDTag();
		updateBitrateTags();
		updateGroupVectNo();
	}

	protected void updateWorkModeTag() {
		TagBinding workModeTag = (TagBinding) tags.getTag("WorkMode");
		// Any mode string not listed falls through to BOTH; a null mode throws
		// NullPointerException in the string switch.
		switch (mode) {
		case "TransMode":
			workModeTag.setValue("TX");
			break;
		case "RecvMode":
			workModeTag.setValue("RV");
			break;
		case "MultiTransMode":
			workModeTag.setValue("MULTX");
			break;
		case "MultiRecvMode":
			workModeTag.setValue("MULRV");
			break;
		case "MultiBothMode":
			workModeTag.setValue("MULBOTH");
			break;
		default: /* BothMode */
			workModeTag.setValue("BOTH");
			break;
		}
	}

	protected void updateMultiIDTag() {
		TagBinding multiIDTag = (TagBinding) tags.getTag("MultiIDValue");
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		// When no MultiID option exists, the tag is left untouched. When it does exist, DataLength
		// is assumed to exist as well.
		if (options.getOption("MultiID") != null) {
			IDynamicItem val = (IDynamicItem) options.getOption("MultiID")
					.getSelection();
			IOption optDataLength = options.getOption("DataLength");
			// An ID of 10 becomes "0A", or "000A" when 9-bit data length is active.
			String newValue = String
					.format(Locale.ENGLISH, "%02X", val.getValue());
			if (optDataLength.isActive("9Bits")) {
				newValue = String.format(Locale.ENGLISH, "%04X", val.getValue());
			}
			multiIDTag.setValue(newValue);
		}
	}

	protected void updateBitrateTags() {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		DynamicItem brrItem = (DynamicItem) options
				.getOption("Bitrate").getItem("FreeValue");
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem
				.getAdapter(IItemValueCalculator.class);

		TagBinding brrTag = (TagBinding) tags.getTag("BrrValue");
		// Written as at least two uppercase hex digits, so a BRR of 25 becomes "19".
		String strValue = String.format("%02X", calculator.getBRRValue());
		brrTag.setValue(strValue);

		updatemddrTag(calculator);

		TagBinding cksTag = (TagBinding) tags.getTag("CKSValue");
		int cks = calculator.getCKSValue();

		// CKS values 0 to 3 select PCLK divided by 1, 4, 16 or 64; any other value leaves the
		// tag's earlier value in place.
		if (cks == 0) {
			cksTag.setValue("_00_SCI_CLOCK_PCLK");
		} else if (cks == 1) {
			cksTag.setValue("_01_SCI_CLOCK_PCLK_4");
		} else if (cks == 2) {
			cksTag.setValue("_02_SCI_CLOCK_PCLK_16");
		} else if (cks == 3) {
			cksTag.setValue("_03_SCI_CLOCK_PCLK_64");
		}

		TagBinding abcsTag = (TagBinding) tags.getTag("ABCSINTERValue");
		int abcs = calculator.getABCSValue();

		// ABCS 0 selects the 16-cycle base clock and 1 selects the 8-cycle base clock; other
		// values leave the tag unchanged.
		if (abcs == 0) {
			abcsTag.setValue("_00_SCI_16_BASE_CLOCK");
		} else if (abcs == 1) {
			abcsTag.setValue("_10_SCI_8_BASE_CLOCK");
		}

		updatebgdmTag(calculator);

	}

	/**
	 * Kept as a separate hook so that subclasses can change how the MDDR tag is written. A value
	 * of 200 gives "C8".
	 */
	protected void updatemddrTag(BitrateValueCalculator calculator) {
		TagBinding mddrTag = (TagBinding) tags.getTag("MddrValue");
		String strValue = String.format("%02X", calculator.getMDDRValue());
		mddrTag.setValue(strValue);
	}

	protected void updatebgdmTag(BitrateValueCalculator calculator) {
		TagBinding bgdmTag = (TagBinding) tags.getTag("BGDMValue");

		int bgdm = calculator.getBGDMValue();
		// BGDM 0 maps to single rate and 1 to double rate; other values leave the tag unchanged.
		if (bgdm == 0) {
			bgdmTag.setValue("_00_SCI_BAUDRATE_SINGLE");
		} else if (bgdm == 1) {
			bgdmTag.setValue("_40_SCI_BAUDRATE_DOUBLE");
		}
	}

	protected void updateGroupVectNo() {
		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
		// Channels 0 to 7 get TEI = 2n and ERI = 2n+1, so channel 3 gives 6 and 7. Channel 12
		// continues the sequence with 16 and 17. Any other channel leaves both tags unchanged.
		switch (getChannel(ChannelLevel.Level0)) {
		case "0":
			teiVectTag.setValue("0");
			eriVectTag.setValue("1");
			break;
		case "1":
			teiVectTag.setValue("2");
			eriVectTag.setValue("3");
			break;
		case "2":
			teiVectTag.setValue("4");
			eriVectTag.setValue("5");
			break;
		case "3":
			teiVectTag.setValue("6");
			eriVectTag.setValue("7");
			break;
		case "4":
			teiVectTag.setValue("8");
			eriVectTag.setValue("9");
			break;
		case "5":
			teiVectTag.setValue("10");
			eriVectTag.setValue("11");
			break;
		case "6":
			teiVectTag.setValue("12");
			eriVectTag.setValue("13");
			break;
		case "7":
			teiVectTag.setValue("14");
			eriVectTag.setValue("15");
			break;
		case "12":
			teiVectTag.setValue("16");
			eriVectTag.setValue("17");
			break;
		default:
			break;
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		maskRvOptionInstantTrans(optionSource);

	}

	protected void maskRvOptionInstantTrans(AllocatableOptionSource optionSource) {
		// A receive-only channel has no transmission, so the instant-transmit option is masked.
		if (isRv) {
			optionSource.getAnyOption("TransInstant").setMasked(true);
		}
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		addInstantTransNoWaitTimeTag(tagSource);
	}

	protected void addInstantTransNoWaitTimeTag(AllocatableTagSource tagSource) {
		// Both tags share the INSTRANS_EN name and differ only in value and in the TransInstant
		// selection that enables them. They go through initializeTag, so isRemoveTag still
		// applies, and a receive-only channel gets neither.
		if (!isRv) {
			SelectionCondition condEnable = new SelectionCondition(
					"TransInstant", "Enable");
			initializeTag(
					tagSource,
					Constants.createTag("TransInstantEn", "INSTRANS_EN",
							"Enable", condEnable));

			SelectionCondition condDisable = new SelectionCondition(
					"TransInstant", "Disable");
			initializeTag(
					tagSource,
					Constants.createTag("TransInstantDis", "INSTRANS_EN",
							"Disable", condDisable));
		}
	}
}
