/*
 * Builds the editor options and code-generation tags for one timer channel, using the channel
 * number and the mode chosen in the filter. initialize caches the channel (chanNo) and the
 * filter's "Mode" selection (gptMode). initializeOptions and the tag methods then read those two
 * fields. initializeOptions forces and hides the mode option, renames the GTCCRC~F buffer items
 * and masks the options and items that the chosen mode does not use. initializeTagSource writes
 * the mode tag, nine interrupt vector tags derived from startVect and the channel, and one
 * division tag per peripheral clock item. The interrupt helpers resolve vector numbers and
 * priority levels from the project's interrupt data and the option selections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * Subclasses supply the rest of the allocatable behaviour and can override setStartVect or the
 * mask methods to change the vector base or the masking per mode.
 */
public abstract class AbstractGPTIP2 extends EditorGeneratedAllcatable {

	/**
	 * Channel text at ChannelLevel.Level0, cached by initialize; setGTCIAIntANumTag parses it as a
	 * decimal int, so non-numeric text throws NumberFormatException there.
	 */
	protected String chanNo;

	/**
	 * Id of the filter's "Mode" selection; it stays null if the filter has no "Mode" option, and
	 * then maskModeOptions and setModeTag throw NullPointerException.
	 */
	protected String gptMode;

	/**
	 * Distance between the vector blocks of consecutive channels; it matches the nine vector tags
	 * (offsets 0 to 8) that setGTCIAIntANumTag assigns per channel.
	 */
	protected int intGPTNo = 9;

	/**
	 * Vector base for channel 0; setStartVect assigns it again before every vector computation.
	 */
	protected int startVect;

	/**
	 * Shared by maskHRPWMoptions and cutHRPWMTags, so an id added here both masks that option and
	 * drops every tag whose id contains the id followed by "_".
	 */
	protected String[] maskHRPWMopts = {
		"HRPWM",
		"HRPWMClk",
		"RisFalAdj",
		"GTIOCARisDelay",
		"GTIOCAFalDelay",
		"GTIOCBRisDelay",
		"GTIOCBFalDelay" };

	/**
	 * Options masked in SawPwmMode; ids that the option source lacks are skipped.
	 */
	protected String[] maskSAWPWMList = {
		"DteOtStpDect",
		"AutoDT",
		"GTDVUDSameVal",
		"GTDBUBuf",
		"GTDBDBuf",
		"GTDVUVal",
		"GTDVDVal",
		"GDTEInt",
		"GDTEPty",
		"ExtBufSkpGTDVU",
		"ExtBufSkpGTDVD" };

	/**
	 * Options masked in SawOneShotMode; the array is separate from maskTriangle3List, so changing
	 * one list leaves the other unchanged.
	 */
	protected String[] maskSAWONESHOTList = {
		"GtccrcVal",
		"GtccrdVal",
		"GtccreVal",
		"GtccrfVal",
		"GTCICInt",
		"GTCIDInt",
		"GTCIEInt",
		"GTCIFInt",
		"GTCICPty",
		"GTCIDPty",
		"GTCIEPty",
		"GTCIFPty",
		"LnkGTCICSkpFun",
		"LnkGTCIDSkpFun",
		"LnkGTCIESkpFun",
		"LnkGTCIFSkpFun",
		"ExtIntSkpGTCCRC",
		"ExtIntSkpGTCCRD",
		"ExtIntSkpGTCCRE",
		"ExtIntSkpGTCCRF" };

	/**
	 * Options masked in TrianglePwm3; the content currently equals maskSAWONESHOTList.
	 */
	protected String[] maskTriangle3List = {
		"GtccrcVal",
		"GtccrdVal",
		"GtccreVal",
		"GtccrfVal",
		"GTCICInt",
		"GTCIDInt",
		"GTCIEInt",
		"GTCIFInt",
		"GTCICPty",
		"GTCIDPty",
		"GTCIEPty",
		"GTCIFPty",
		"LnkGTCICSkpFun",
		"LnkGTCIDSkpFun",
		"LnkGTCIESkpFun",
		"LnkGTCIFSkpFun",
		"ExtIntSkpGTCCRC",
		"ExtIntSkpGTCCRD",
		"ExtIntSkpGTCCRE",
		"ExtIntSkpGTCCRF" };

	//Interrupt Priority Items
	protected String[] optIntValues = {
		"Level0",
		"Level1",
		"Level2",
		"Level3",
		"Level4",
		"Level5",
		"Level6",
		"Level7",
		"Level8",
		"Level9",
		"Level10",
		"Level11",
		"Level12",
		"Level13",
		"Level14",
		"Level15" };

	/**
	 * Parallel to optIntValues by index: setIntPrtyTagValue maps the active level at index i to
	 * the entry at i, so both arrays must keep 16 entries in the same order.
	 */
	protected String[] tagIntValues = {
		"_00_GPT_PRIORITY_LEVEL0",
		"_01_GPT_PRIORITY_LEVEL1",
		"_02_GPT_PRIORITY_LEVEL2",
		"_03_GPT_PRIORITY_LEVEL3",
		"_04_GPT_PRIORITY_LEVEL4",
		"_05_GPT_PRIORITY_LEVEL5",
		"_06_GPT_PRIORITY_LEVEL6",
		"_07_GPT_PRIORITY_LEVEL7",
		"_08_GPT_PRIORITY_LEVEL8",
		"_09_GPT_PRIORITY_LEVEL9",
		"_0A_GPT_PRIORITY_LEVEL10",
		"_0B_GPT_PRIORITY_LEVEL11",
		"_0C_GPT_PRIORITY_LEVEL12",
		"_0D_GPT_PRIORITY_LEVEL13",
		"_0E_GPT_PRIORITY_LEVEL14",
		"_0F_GPT_PRIORITY_LEVEL15" };

	@Override
	public void initialize(
		Allocatable parent,
		Allocator allocator) {

		super.initialize(parent, allocator);
		// Cached before getFilterOperation, because the later option and tag steps read both
		// chanNo and gptMode.
		chanNo = this.getChannel(ChannelLevel.Level0);
		getFilterOperation();
	}

	/**
	 * getId, getType and getName all produce the same text; channel "3" gives "GPT3".
	 */
	public String getId() {
		return "GPT" + this.getChannel(ChannelLevel.Level0);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2";
	}

	/**
	 * Replaces every occurrence of the Level0 placeholder sequence in text with this channel's
	 * number.
	 */
	protected String parseChannel(
		String text) {
		return text.replace(
			ChannelLevel.Level0.subSequence(),
			this.getChannel(ChannelLevel.Level0));
	}

	public String getType() {
		return "GPT" + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "GPT" + this.getChannel(ChannelLevel.Level0);
	}

	/**
	 * The first filter option with id "Mode" wins. The cast throws ClassCastException if the
	 * context filter is not an AbstractFilter.
	 */
	protected void getFilterOperation() {
		AbstractFilter filter =
			(AbstractFilter) this.getAllocator().getContext().getFilter();

		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				this.gptMode = opt.getSelection().getId();
				break;
			}
		}

	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		Option optMode = optionSource.getOption("Mode");
		// Sets the option to the mode already chosen in the filter, then registers a relocate
		// property marked hidden on it.
		optMode.setSelection(gptMode);
		OptionRelocateProperty relocateProperty =
			new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		optMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);

		//GPT ch GTCCRC~F set Buf.. Name
		setGTCCRCtoFBufName(optionSource);

		// Masking runs after the renaming, so masked items keep their renamed text.
		maskModeOptions(optionSource);
		return optionSource;
	}

	/**
	 * Modes not listed here mask nothing. Mode masking never touches the HRPWM options; those are
	 * masked only through maskHRPWMoptions or maskHRPWMClkOption.
	 */
	protected void maskModeOptions(
		AllocatableOptionSource optionSource) {
		switch (gptMode) {
		case "SawPwmMode":
			maskSAWPWMoptions(optionSource);
			break;
		case "SawOneShotMode":
			maskSAWONESHOToptions(optionSource);
			break;
		// TrianglePwm1 and TrianglePwm2 share the same masking. TrianglePwm3 differs in its last
		// step, where it calls maskTriangle3options instead of maskDblBufRepeatOptionItem.
		case "TrianglePwm1":
		case "TrianglePwm2":
			maskGTADTRBufTRSTmUOFItem(optionSource);
			maskGTCIUVSkipFunUOFItems(optionSource);
			maskExtIntSkipFunUOFItems(optionSource);
			maskDblBufRepeatOptionItem(optionSource);
			break;
		case "TrianglePwm3":
			maskGTADTRBufTRSTmUOFItem(optionSource);
			maskGTCIUVSkipFunUOFItems(optionSource);
			maskExtIntSkipFunUOFItems(optionSource);
			maskTriangle3options(optionSource);
			break;
		}
	}

	/**
	 * Masks each HRPWM option that exists in the source. It is not called from maskModeOptions.
	 */
	protected void maskHRPWMoptions(
		AllocatableOptionSource optionSource) {
		for (String optId : maskHRPWMopts) {
			if (optionSource.getOption(optId) != null) {
				optionSource.getOption(optId).setMasked(true);
			}
		}
	}

	protected void maskHRPWMClkOption(
		AllocatableOptionSource optionSource) {
		if (optionSource.getOption("HRPWMClk") != null) {
			optionSource.getOption("HRPWMClk").setMasked(true);
		}
	}

	/**
	 * Masks the listed options first, then masks individual items: double-buffer repeat,
	 * crest/trough buffer transfer timing and crest/trough skip sources.
	 */
	protected void maskSAWPWMoptions(
		AllocatableOptionSource optionSource) {

		/* mask SAW PWM mode proc.. */
		for (String option : maskSAWPWMList) {
			if (optionSource.getOption(option) != null) {
				optionSource.getOption(option).setMasked(true);
			}
		}
		maskDblBufRepeatOptionItem(optionSource);
		maskGTADTRBufTRSTmItems(optionSource);
		maskGTCIUVSkipFunItems(optionSource);
	}

	/**
	 * Besides the listed options, this forces double buffering on GTCCRA/B and buffer-register use
	 * on GTCCRC~F.
	 */
	protected void maskSAWONESHOToptions(
		AllocatableOptionSource optionSource) {

		/* mask SAW ONE-SHOT mode proc.. */
		for (String option : maskSAWONESHOTList) {
			if (optionSource.getOption(option) != null) {
				optionSource.getOption(option).setMasked(true);
			}
		}
		maskGTCCRBufOptNoSingleItems(optionSource);
		maskGTICCtoFcompareMatchItem(optionSource);
		maskGTADTRBufTRSTmItems(optionSource);
		maskGTCIUVSkipFunItems(optionSource);
	}

	/**
	 * Shares the GTCCR buffer forcing with the one-shot mode but keeps the crest/trough transfer
	 * and skip items.
	 */
	protected void maskTriangle3options(
		AllocatableOptionSource optionSource) {

		/* mask TRIANGLE WAVE mode proc.. */
		for (String option : maskTriangle3List) {
			if (optionSource.getOption(option) != null) {
				optionSource.getOption(option).setMasked(true);
			}
		}
		// GTCCRA~FBuf selection
		maskGTCCRBufOptNoSingleItems(optionSource);
		maskGTICCtoFcompareMatchItem(optionSource);
	}

	/**
	 * The presence of GTADTRABufTrsTm alone guards both calls, so GTADTRBBufTrsTm and both
	 * TransUOF items are expected to exist whenever it does.
	 */
	protected void maskGTADTRBufTRSTmUOFItem(
		AllocatableOptionSource optionSource) {

		if (optionSource.getOption("GTADTRABufTrsTm") != null) {
			optionSource.getOption("GTADTRABufTrsTm")
				.getItem("TransUOF")
				.setMasked(true);
			optionSource.getOption("GTADTRBBufTrsTm")
				.getItem("TransUOF")
				.setMasked(true);
		}
	}

	protected void maskGTCIUVSkipFunUOFItems(
		AllocatableOptionSource optionSource) {

		if (optionSource.getOption("GTCIUVSkpFun") != null) {
			optionSource.getOption("GTCIUVSkpFun")
				.getItem("SkipUOF")
				.setMasked(true);
		}
	}

	/**
	 * Has no null checks: both skip-source options and their SkipUOF items must exist, otherwise a
	 * NullPointerException is thrown.
	 */
	protected void maskExtIntSkipFunUOFItems(
		AllocatableOptionSource optionSource) {

		optionSource.getOption("ExtIntSkp1CnSrc").getItem("SkipUOF").setMasked(true);
		optionSource.getOption("ExtIntSkp2CnSrc").getItem("SkipUOF").setMasked(true);
	}

	/**
	 * Masks the no-buffer and single-buffer items. Double buffering becomes both the default and
	 * the current selection for GTCCRA and GTCCRB.
	 */
	protected void maskGTCCRBufOptNoSingleItems(
		AllocatableOptionSource optionSource) {

		// GTCCRA~FBuf selection
		optionSource.getOption("GtccraBufOpt").getItem("NoBufOpt").setMasked(true);
		optionSource.getOption("GtccraBufOpt").getItem("SingleBuf").setMasked(true);
		optionSource.getOption("GtccraBufOpt").setDefaultSelection("DoubleBuf");
		optionSource.getOption("GtccraBufOpt").setSelection("DoubleBuf");

		optionSource.getOption("GtccrbBufOpt").getItem("NoBufOpt").setMasked(true);
		optionSource.getOption("GtccrbBufOpt").getItem("SingleBuf").setMasked(true);
		optionSource.getOption("GtccrbBufOpt").setDefaultSelection("DoubleBuf");
		optionSource.getOption("GtccrbBufOpt").setSelection("DoubleBuf");
	}

	/**
	 * Masks plain compare match on GTCCRC~F. C and E get BufReg, and D and F get DblBufReg, as
	 * both default and current selection.
	 */
	protected void maskGTICCtoFcompareMatchItem(
		AllocatableOptionSource optionSource) {

		// CCRC~F Compare Match or functions compire MatchA/Bselection
		optionSource.getOption("GtccrcOpt").getItem("CMatch").setMasked(true);
		optionSource.getOption("GtccrdOpt").getItem("CMatch").setMasked(true);
		optionSource.getOption("GtccreOpt").getItem("CMatch").setMasked(true);
		optionSource.getOption("GtccrfOpt").getItem("CMatch").setMasked(true);
		optionSource.getOption("GtccrcOpt").setDefaultSelection("BufReg");
		optionSource.getOption("GtccrdOpt").setDefaultSelection("DblBufReg");
		optionSource.getOption("GtccreOpt").setDefaultSelection("BufReg");
		optionSource.getOption("GtccrfOpt").setDefaultSelection("DblBufReg");
		optionSource.getOption("GtccrcOpt").setSelection("BufReg");
		optionSource.getOption("GtccrdOpt").setSelection("DblBufReg");
		optionSource.getOption("GtccreOpt").setSelection("BufReg");
		optionSource.getOption("GtccrfOpt").setSelection("DblBufReg");
	}

	/**
	 * Passes the placeholder "xx" with the letter "A" for the C and D items and "B" for the E and
	 * F items. This pairs each register with the GTCCRA or GTCCRB buffer it serves.
	 */
	protected void setGTCCRCtoFBufName(
		AllocatableOptionSource optionSource) {

		GPTConstants.replaceItmName(optionSource, "GtccrcOpt", "BufReg", "xx", "A");
		GPTConstants.replaceItmName(optionSource, "GtccrdOpt", "DblBufReg", "xx", "A");
		GPTConstants.replaceItmName(optionSource, "GtccreOpt", "BufReg", "xx", "B");
		GPTConstants.replaceItmName(optionSource, "GtccrfOpt", "DblBufReg", "xx", "B");
	}

	protected void maskDblBufRepeatOptionItem(
		AllocatableOptionSource optionSource) {

		GPTConstants.maskItems(optionSource, "GtccraBufOpt", "DoubleBufRepeat");
		GPTConstants.maskItems(optionSource, "GtccrbBufOpt", "DoubleBufRepeat");
	}

	/**
	 * Masks the crest, trough and both-ends choices on the two transfer-timing options and the two
	 * external skip sources.
	 */
	protected void maskGTADTRBufTRSTmItems(
		AllocatableOptionSource optionSource) {

		GPTConstants.maskItems(
			optionSource,
			"GTADTRABufTrsTm",
			"TransCrest",
			"TransThough",
			"TransBothCT");
		GPTConstants.maskItems(
			optionSource,
			"GTADTRBBufTrsTm",
			"TransCrest",
			"TransThough",
			"TransBothCT");
		GPTConstants.maskItems(
			optionSource,
			"ExtIntSkp1CnSrc",
			"SkipCrest",
			"SkipThough",
			"SkipBothCT");
		GPTConstants.maskItems(
			optionSource,
			"ExtIntSkp2CnSrc",
			"SkipCrest",
			"SkipThough",
			"SkipBothCT");
	}

	protected void maskGTCIUVSkipFunItems(
		AllocatableOptionSource optionSource) {
		GPTConstants.maskItems(optionSource, "GTCIUVSkpFun", "SkipCrest", "SkipThough", "SkipBothCT");
	}

	/**
	 * Writes the mode tag, then the vector tags, then the clock-division tags.
	 */
	protected void initializeTagSource(
		AllocatableTagSource tagSource) {

		setModeTag(tagSource);
		setGTCIAIntANumTag(tagSource);
		addCounterDivisionTags(tagSource);
	}

	/**
	 * If the mode matches none of the five cases, the tag keeps whatever value it already had.
	 */
	protected void setModeTag(
		AllocatableTagSource tagSource) {

		TagBinding binding = tagSource.getTag("GPT_Mode");
		if (gptMode.equals("SawPwmMode")) {
			binding.setValue("_00000000_GPTn_MODE_SAW_WAVE_PWM");
		} else if (gptMode.equals("SawOneShotMode")) {
			binding.setValue("_00010000_GPTn_MODE_SAW_WAVE_ONESHOT");
		} else if (gptMode.equals("TrianglePwm1")) {
			binding.setValue("_00040000_GPTn_MODE_TRIANGLE_WAVE_PWM_1");
		} else if (gptMode.equals("TrianglePwm2")) {
			binding.setValue("_00050000_GPTn_MODE_TRIANGLE_WAVE_PWM_2");
		} else if (gptMode.equals("TrianglePwm3")) {
			binding.setValue("_00060000_GPTn_MODE_TRIANGLE_WAVE_PWM_3");
		}

	}

	/**
	 * Each vector is startVect + offset + channel * intGPTNo, written as hex with at least two
	 * uppercase digits. For channel "2": 56 + 2*9 = 74, so GTCIA is "4A", GTCIB "4B" and GTCIU
	 * (offset 8) "52". GDTE takes offset 4, which puts GTCIE and GTCIF at 5 and 6.
	 */
	protected void setGTCIAIntANumTag(
		AllocatableTagSource tagSource) {

		int intTagA;
		int intTagB;
		int intTagC;
		int intTagD;
		int intTagE;
		int intTagF;
		int intTagGDTE;
		int intTagV;
		int intTagU;

		// Called first, so a subclass override of setStartVect sets the base used by every offset
		// below.
		setStartVect();
		TagBinding tagGTCIA = tagSource.getTag("REG_SLI_VECT_GTCIA");
		TagBinding tagGTCIB = tagSource.getTag("REG_SLI_VECT_GTCIB");
		TagBinding tagGTCIC = tagSource.getTag("REG_SLI_VECT_GTCIC");
		TagBinding tagGTCID = tagSource.getTag("REG_SLI_VECT_GTCID");
		TagBinding tagGDTE = tagSource.getTag("REG_SLI_VECT_GDTE");
		TagBinding tagGTCIE = tagSource.getTag("REG_SLI_VECT_GTCIE");
		TagBinding tagGTCIF = tagSource.getTag("REG_SLI_VECT_GTCIF");
		TagBinding tagGTCIV = tagSource.getTag("REG_SLI_VECT_GTCIV");
		TagBinding tagGTCIU = tagSource.getTag("REG_SLI_VECT_GTCIU");

		intTagA = startVect + Integer.parseInt(chanNo) * intGPTNo;
		intTagB = startVect + 1 + Integer.parseInt(chanNo) * intGPTNo;
		intTagC = startVect + 2 + Integer.parseInt(chanNo) * intGPTNo;
		intTagD = startVect + 3 + Integer.parseInt(chanNo) * intGPTNo;
		intTagGDTE = startVect + 4 + Integer.parseInt(chanNo) * intGPTNo;
		intTagE = startVect + 5 + Integer.parseInt(chanNo) * intGPTNo;
		intTagF = startVect + 6 + Integer.parseInt(chanNo) * intGPTNo;
		intTagV = startVect + 7 + Integer.parseInt(chanNo) * intGPTNo;
		intTagU = startVect + 8 + Integer.parseInt(chanNo) * intGPTNo;

		tagGTCIA.setValue(String.format(Locale.ENGLISH, "%02X", intTagA));
		tagGTCIB.setValue(String.format(Locale.ENGLISH, "%02X", intTagB));
		tagGTCIC.setValue(String.format(Locale.ENGLISH, "%02X", intTagC));
		tagGTCID.setValue(String.format(Locale.ENGLISH, "%02X", intTagD));
		tagGDTE.setValue(String.format(Locale.ENGLISH, "%02X", intTagGDTE));
		tagGTCIE.setValue(String.format(Locale.ENGLISH, "%02X", intTagE));
		tagGTCIF.setValue(String.format(Locale.ENGLISH, "%02X", intTagF));
		tagGTCIV.setValue(String.format(Locale.ENGLISH, "%02X", intTagV));
		tagGTCIU.setValue(String.format(Locale.ENGLISH, "%02X", intTagU));
	}

	/**
	 * Fixed base of 56, which subclasses may override.
	 */
	protected void setStartVect() {
		this.startVect = 56;
	}

	/**
	 * True when the binding id contains any masked HRPWM id followed by "_". For "HRPWMClk_X", the
	 * "HRPWM_" entry does not match, but the "HRPWMClk_" entry does.
	 */
	protected boolean cutHRPWMTags(
		TagBinding binding) {

		boolean cut = false;

		for (String opt : maskHRPWMopts) {
			if (binding.getId().contains(opt + "_")) {
				cut = true;
				break;
			}
		}

		return cut;
	}

	/**
	 * Narrower than cutHRPWMTags: it matches only the clock option's tag prefix.
	 */
	protected boolean cutHRPWMClkTags(
		TagBinding binding) {

		return binding.getId().contains("HRPWMClk_");
	}

	/**
	 * For each interrupt binding, looks up its function id in the project's dynamic interrupts and
	 * writes the allocated number to the matching VECT_ tag. GTCIA, GTCIB, GTCIV and GTCIU
	 * bindings are read without null checks. C~F and GDTE are written only when their binding
	 * exists. If no dynamic allocation is found, the tag value becomes null.
	 */
	protected void setIntVectTagValue(
		IAllocatableTagSource tags) {
		TagBinding tag;

		//	Read interrupt information from project
		ISMCProject smcProject = this.getAllocator()
			.getContext()
			.getProject();
		// Fetched once and reused for every lookup below.
		Collection<IInterruptInformation> interruptInfos =
			this.getInterruptInfos(smcProject);

		IAllocatableInterruptSource interrupts =
			getAdapter(IAllocatableInterruptSource.class);

		//GTCIAInt
		String intName =
			interrupts.getBinding("GTCIAInt")
				.getFunctionId();
		String vectGTCIA =
			getVectNumberOfDynamicInterrupt(intName, interruptInfos);
		tag = (TagBinding) tags.getTag("VECT_GTCIA");
		tag.setValue(vectGTCIA);

		//GTCIBInt
		intName =
			interrupts.getBinding("GTCIBInt")
				.getFunctionId();
		String vectGTCIB =
			getVectNumberOfDynamicInterrupt(intName, interruptInfos);
		tag = (TagBinding) tags.getTag("VECT_GTCIB");
		tag.setValue(vectGTCIB);

		//GTCICInt
		if (interrupts.getBinding("GTCICInt") != null) {
			intName =
				interrupts.getBinding("GTCICInt")
					.getFunctionId();
			String vectGTCIC =
				getVectNumberOfDynamicInterrupt(intName, interruptInfos);
			tag = (TagBinding) tags.getTag("VECT_GTCIC");
			tag.setValue(vectGTCIC);
		}

		//GTCIDInt
		if (interrupts.getBinding("GTCIDInt") != null) {
			intName =
				interrupts.getBinding("GTCIDInt")
					.getFunctionId();
			String vectGTCID =
				getVectNumberOfDynamicInterrupt(intName, interruptInfos);
			tag = (TagBinding) tags.getTag("VECT_GTCID");
			tag.setValue(vectGTCID);
		}

		//GTCIEInt
		if (interrupts.getBinding("GTCIEInt") != null) {
			intName =
				interrupts.getBinding("GTCIEInt")
					.getFunctionId();
			String vectGTCIE =
				getVectNumberOfDynamicInterrupt(intName, interruptInfos);
			tag = (TagBinding) tags.getTag("VECT_GTCIE");
			tag.setValue(vectGTCIE);
		}

		//GTCIFInt
		if (interrupts.getBinding("GTCIFInt") != null) {
			intName =
				interrupts.getBinding("GTCIFInt")
					.getFunctionId();
			String vectGTCIF =
				getVectNumberOfDynamicInterrupt(intName, interruptInfos);
			tag = (TagBinding) tags.getTag("VECT_GTCIF");
			tag.setValue(vectGTCIF);
		}

		//GDTEInt
		if (interrupts.getBinding("GDTEInt") != null) {
			intName =
				interrupts.getBinding("GDTEInt")
					.getFunctionId();
			String vectGDTE =
				getVectNumberOfDynamicInterrupt(intName, interruptInfos);
			tag = (TagBinding) tags.getTag("VECT_GDTE");
			tag.setValue(vectGDTE);
		}

		//GTCIVInt
		intName =
			interrupts.getBinding("GTCIVInt")
				.getFunctionId();
		String vectGTCIV =
			getVectNumberOfDynamicInterrupt(intName, interruptInfos);
		tag = (TagBinding) tags.getTag("VECT_GTCIV");
		tag.setValue(vectGTCIV);

		//GTCIUInt
		intName =
			interrupts.getBinding("GTCIUInt")
				.getFunctionId();
		String vectGTCIU =
			getVectNumberOfDynamicInterrupt(intName, interruptInfos);
		tag = (TagBinding) tags.getTag("VECT_GTCIU");
		tag.setValue(vectGTCIU);
	}

	/**
	 * Wraps the interrupt-information service in a ServiceReader whose operation returns the entry
	 * for this project. Only that entry's interrupt collection is returned.
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(
		final ISMCProject project) {
		final ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService =
			new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {

				@Override
				protected IInterruptInformationServiceEntry operation(
					IInterruptInformationService service) {

					return service.getServiceEntry(project);
				}
			};
		// Only the interrupt list of the service result is used.
		return getInterruptInfoService.run().getInterrupts();
	}

	/**
	 * Casts every entry to IRX600InterruptInformation, so another type throws ClassCastException.
	 * Only Dynamic-type entries are searched, and the first non-null number wins. Returns null
	 * when no dynamic entry allocates intName.
	 */
	protected String getVectNumberOfDynamicInterrupt(
		String intName,
		Collection<IInterruptInformation> interruptInfos) {

		IRX600InterruptInformation intRX600Item;
		String vectNumber = null;

		for (IInterruptInformation intItem : interruptInfos) {
			intRX600Item = (IRX600InterruptInformation) intItem;
			if (intRX600Item.getType() == InterruptType.Dynamic) {
				vectNumber = this.getDynamicNumber(intName, intRX600Item);
				if (vectNumber != null) {
					break;
				}
			}
		}

		return vectNumber;
	}

	/**
	 * A function with the right id but no allocation does not end the search; a later function
	 * with the same id can still match. The number is returned as a decimal string, unlike the hex
	 * vectors of setGTCIAIntANumTag.
	 */
	protected String getDynamicNumber(
		String intName,
		IRX600InterruptInformation intRX600Item) {

		String dynamicNo = null;
		IRX600InterruptFunction funcItem;
		IInterruptInformation intInfo;

		Collection<IRX600InterruptFunction> dynamicFuncs =
			intRX600Item.getDynamicFunctions();

		for (Iterator<IRX600InterruptFunction> funcIte =
			dynamicFuncs.iterator(); funcIte.hasNext();) {
			funcItem = funcIte.next();
			if (funcItem.getId().equals(intName)) {
				if (funcItem.getAllocate() != null) {
					intInfo = funcItem.getAllocate();
					dynamicNo = String.valueOf(intInfo.getNumber());
					break;
				}
			}
		}

		return dynamicNo;
	}

	/**
	 * Writes the tag for the first active priority level. For example, if "Level5" is active, the
	 * tag becomes "_05_GPT_PRIORITY_LEVEL5". If the option is missing or no level is active, the
	 * tag is left unchanged.
	 */
	protected void setIntPrtyTagValue(
		IAllocatableTagSource tags,
		String tagId,
		IAllocatableOptionSource optionSource,
		String optId) {

		int i;
		IOption option = optionSource.getOption(optId);
		TagBinding tag = (TagBinding) tags.getTag(tagId);
		if (option != null) {

			for (i = 0; i < optIntValues.length; i++) {
				if (option.isActive(optIntValues[i])) {
					tag.setValue(tagIntValues[i]);
					break;
				}
			}
		}
	}

	/**
	 * Attaches the calculator to the item whose id equals the option's own id. The cast requires
	 * that item to be an Item.
	 */
	protected void setItemCalculator(
		IOption option,
		AbstractItemValueCalculator itemCal) {
		if (option != null && option.getItem(option.getId()) != null) {
			Item item = (Item) option.getItem(option.getId());
			item.setValueCalculator(itemCal);
		}
	}

	public String getGptMode() {
		return this.gptMode;
	}

	/**
	 * Adds one tag for each ClkSrc item whose id starts with "Pclk". Each tag uses the shared key
	 * COUNTER_DIVISION and is conditioned on that item being selected. Nothing is added when the
	 * option is absent.
	 */
	protected void addCounterDivisionTags(
		AllocatableTagSource tagSource) {

		String key = "COUNTER_DIVISION";
		String counterOptionId = "ClkSrc";
		String divItemPrefix = "Pclk";
		IAllocatableOptionSource options =
			getAdapter(IAllocatableOptionSource.class);
		IOption option = options.getOption(counterOptionId);
		if (null == option) {
			return;
		}

		for (IItem item : option.getItems()) {
			if (item.getId().startsWith(divItemPrefix)) {
				TagBinding tag = new TagBinding();
				tag.setId(key + item.getId());
				tag.setKey(key);
				// Keeps only the digits of the item id. "Pclk64" gives id "COUNTER_DIVISIONPclk64"
				// with value "64"; a bare "Pclk" has no digits and gets "1".
				String value = item.getId().replaceAll("\\D+", "");
				if (value.isEmpty()) {
					value = "1";
				}
				tag.setValue(value);
				SelectionCondition cond =
					new SelectionCondition(counterOptionId, item.getId());
				tag.setCondition(cond);
				tagSource.addBinding(tag);
			}
		}
	}
}
