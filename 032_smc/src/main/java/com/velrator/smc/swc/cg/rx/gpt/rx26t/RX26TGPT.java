/*
 * Sets up one GPT timer channel's settings and code-generation tags, building on the parent GPT
 * class. initialize reads the numeric level-0 channel and whether gptMode is a complementary PWM
 * mode. The option-source hook then masks options and items by mode, channel and pin package, and
 * adds input-capture check options. The tag-source hook binds tag values to option selections. The
 * options and tags fields are set inside those hooks, so the helpers that add bindings through
 * tags only work after initializeTagSource has stored it. In SawPwm2 mode and on 32-pin packages,
 * initializeTag drops bindings whose ids match listed fragments before the parent sees them.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx26t;

import com.velrator.smc.swc.cg.rx.gpt.rx26t.ui.RX26TGPTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.GPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.GTCNTValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.PCLK12CYCLECalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.rx66t.RX66TGPT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.NotCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX26TGPT extends RX66TGPT {
	/*
	 * 当前模式是否为互补PWM模式
	 */
	protected boolean isCompPWM;

	/**
	 * 通道号(Level0)
	 */
	protected int chanN0;

	/**
	 * 公用
	 */
	protected AllocatableOptionSource options;
	/**
	 * Set by initializeOptionSource and initializeTagSource; every tag helper below calls
	 * tags.addBinding, so it relies on that hook having run first.
	 */
	protected AllocatableTagSource tags;

	/*
	 * SawPwm2模式下掩码的选项
	 */
	protected String[] saw2OptMask = {
			"TmrPrd",
			"GptUnit",
			"BufOpt",
			"GTIOCBNeg",
			"GtccrbSrtStpOut",
			"GtccrbCmmOut",
			"GtccrbCndOut",
			"CntDir",
			"GTIOC0APinDty",
			"GTIOC0BPinDty",
			"OADTYROtA",
			"OADTYROtB",
			"PSYE",
			"ExtBufSkpGTPR",
			"GTIOCBRisDelay",
			"GTIOCBFalDelay"
	};

	/*
	 * 输入捕获源及其选项名
	 */
	private String[] icSources = { "FA", "FB", "FC", "FD", "FE", "FF", "FPO",
			"FPU", "CLK" };
	/**
	 * Parallel to icSources: index i of both arrays describes the same capture source, and loops
	 * index icNames by icSources.length, so both must keep the same length and order.
	 */
	private String[] icNames = { Messages.optICxFA, Messages.optICxFB,
			Messages.optICxFC, Messages.optICxFD, Messages.optICxFE,
			Messages.optICxFF, Messages.optICxFPO, Messages.optICxFPU,
			Messages.optICxCLK };

	/*
	 * OPS选项, 仅通道0可用
	 */
	protected String[] optListOPS = { "OPSEN", "GTOUUP", "GTOULO", "GTOVUP",
			"GTOVLO", "GTOWUP", "GTOWLO", "OPSFB", "GTIU", "GTIV", "GTIW",
			"OPSUF", "OPSVF", "OPSWF", "OPSNFEN", "OPSNFCS", "OPSALIGN",
			"OPSRV", "OPSP", "OPSN", "OPSINV", "OPSGODF", "OPSGRP" };
	/*
	 * SawPwm2模式下移除的Tag id
	 */
	protected String[] removeTagsID = { "BufOpt_NoBufOpt",
			"BufOpt_BufOpt", "BufOpt_Non", "BufOpt_SingleBuf",
			"BufOpt_DoubleBuf", "PSYE" };

	/*
	 * SawPwm2模式下移除的Tag id片段
	 */
	protected String[] removeTags = { "TmrPrd_", "GTIOC0APinDty_",
			"GTIOC0BPinDty_", "GTIOCBNeg_", "GtccrbSrtStpOut_",
			"GtccrbCmmOut_", "GtccrbCndOut_", "ExtBufSkpGTPR_",
			"CntDir_", "OADTYROtA_", "OADTYROtB_" };

	public RX26TGPT() {
		// Points the inherited templateFolder at this variant's template directory.
		templateFolder = "resource/template/RX26T/";
	}

	public int getChanN0() {
		return chanN0;
	}

	@Override
	public void initialize(Allocatable allocatable, Allocator allocator) {

		super.initialize(allocatable, allocator);

		// parseInt throws NumberFormatException if the level-0 channel is not a decimal integer;
		// chanN0 drives the OPS and clock-edge masking below.
		chanN0 = Integer.parseInt(getChannel(ChannelLevel.Level0));

		// True for CompPwm1 to CompPwm4, or any other mode name that starts with "CompPwm".
		isCompPWM = gptMode.startsWith("CompPwm");

	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX26TGPTCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gpt.ip2.rx26t";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.gpt.ip2.rx26t";
	}

	@Override
	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {

		options = optionSource;

		checkPinLost();

		// 无PinName 这掩码
		maskNonexistOption(options);

		// The lookup appends the string chanNo to "GTCPPO", so channel "2" checks "GTCPPO2"; PSYE
		// is hidden when the pin info has no such function.
		if (GPTConstants.getPinInfoEntry(getProject()).getFun(
				"GTCPPO" + chanNo) == null) {
			// 掩码 PSYE
			GPTConstants.maskOptions(options, "PSYE");
		}

		// SawPwm2 extra modifications
		if (gptMode.equals("SawPwm2")) {
			// add mask for unavailable Options
			GPTConstants.maskOptions(options, saw2OptMask);
			// add mask for Pwm value
			GPTConstants.maskItems(options, "GtccrbPinFun", "PWMOut");

			// Overwrite GTCIV IntName
			optionSource.getOption("GTCIVInt").setName(
					Messages.GTCIVIntNew.replace("[#n0]", chanNo));

		} else {

			// This masking runs only outside SawPwm2; in SawPwm2, the saw2OptMask list and the
			// PWMOut item of GtccrbPinFun are hidden instead, and GTCIVInt is renamed with chanNo
			// in place of [#n0].
			GPTConstants.maskOptions(options, "CmpGTCCRB",
					"CmbCLRSourceCounter");
		}

		// Attaches a GTCNTValueCalculator to the CntInit item of the CntInit option.
		options.getAnyOption("CntInit").getAnyItem("CntInit")
				.setValueCalculator(new GTCNTValueCalculator());

		// 下降沿项不可与上升沿中已选项相同
		for (Item item : options.getAnyOption("CntSrcExLvlDn").getAnyItems()) {
			// Disable is left unconditioned so both edge selections can be Disable together; any
			// other item X is offered only while CntSrcExLvlUp does not have X selected.
			if (!item.getId().equals("Disable")) {
				NotCondition cond = new NotCondition();
				cond.addChild(new SelectionCondition("CntSrcExLvlUp", item
						.getId()));
				item.setCondition(cond);

			}

		}

		// Double buffer repeat only in TrianglePwm2
		if (!gptMode.equals("TrianglePwm2")) {
			GPTConstants.maskOptions(options, "CcraDBRepeat", "CcrbDBRepeat");
		}
		// Input capture sources
		for (int i = 0; i < icSources.length; i++) {
			// Each source gives two check options, e.g. i = 0 adds "ICAFA" and "ICBFA" under the
			// same name; nine sources give eighteen options, whose ids match the tags from
			// addGTICCTags.
			options.addOption(GPTConstants.createCheckOption("ICA"
					+ icSources[i], icNames[i].replace("[#n0]", chanNo)));
			options.addOption(GPTConstants.createCheckOption("ICB"
					+ icSources[i], icNames[i].replace("[#n0]", chanNo)));
		}

		if (gptMode.equals("SawOneShotMode") || gptMode.equals("TrianglePwm3")) {
			// In these two modes, sources FC to FF are hidden on both A and B, leaving FA, FB,
			// FPO, FPU and CLK.
			GPTConstants.maskOptions(options, "ICAFC", "ICAFD", "ICAFE",
					"ICAFF", "ICBFC", "ICBFD", "ICBFE", "ICBFF");
		}

		// OPS选项仅通道0显示
		if (chanN0 != 0) {
			// Compares the numeric level-0 channel, so channel 1, for example, hides all 23 OPS
			// options.
			GPTConstants.maskOptions(options, optListOPS);
		}

		maskItemFallBothEdge(optionSource);

		int pinCount = GPTConstants.getPinCount(getProject());
		// Only a pin count of exactly 32 triggers the package masking; any other count leaves
		// those options.
		if (pinCount == 32) {
			maskOpts32pin(optionSource);
		}
	}

	/*
	 * 仅非TrianglePwm2模式掩码
	 */
	@Override
	protected void maskDblBufRepeatOptionItem(
			AllocatableOptionSource optionSource) {
		if (!gptMode.equals("TrianglePwm2")) {
			super.maskDblBufRepeatOptionItem(optionSource);
		}
	}

	@Override
	protected void maskModeOptions(AllocatableOptionSource optionSource) {
		super.maskModeOptions(optionSource);
		// SawPwm2 gets maskSAWPWMoptions on top of the parent's mode masking.
		if (gptMode.equals("SawPwm2")) {
			maskSAWPWMoptions(optionSource); // inherits
		}
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tags2) {

		// Stored before the parent hook and the helpers run, because the helpers add their
		// bindings through this field.
		this.tags = tags2;

		super.initializeTagSource(tags2);

		addGTICCTags();

		// Each call binds seven selections, and prefix plus posfix place the digit in an
		// eight-hex-digit value: "_0000000" + "1" + "_GPTn_ADCMSAL" + "_COUNT1_NOT0" gives
		// "_00000001_GPTn_ADCMSAL_COUNT1_NOT0", while ADCMSBL's "_000000" and "0_GPTn_ADCMSBL"
		// shift the digit one place left.
		addADCMSkippingTags("ADCMSAL", "AdCmSkpGTADTRA", "_0000000",
				"_GPTn_ADCMSAL");
		addADCMSkippingTags("ADCMSBL", "AdCmSkpGTADTRB", "_000000",
				"0_GPTn_ADCMSBL");
		addADCMSkippingTags("ADCMBSA", "AdBufSkpGTADTRA", "_000",
				"0000_GPTn_ADCMBSA");
		addADCMSkippingTags("ADCMBSB", "AdBufSkpGTADTRB", "_00",
				"00000_GPTn_ADCMBSB");
		// Same placement scheme, e.g. "_000" + "2" + "0000_GPTn_ADCM2" + "_SKIP_GTADTRB" gives
		// "_00020000_GPTn_ADCM2_SKIP_GTADTRB".
		addADCMCntSrcTags("ADCMC1", "AdCmSkp1CnSrc", "_0000000",
				"_GPTn_ADCM1");
		addADCMCntSrcTags("ADCMC2", "AdCmSkp2CnSrc", "_000", "0000_GPTn_ADCM2");
		// Count 10 for ADCMST1 gives "_000000" + "A" + "0_GPTn_ADCM1_SKIP_" + 10, i.e.
		// "_000000A0_GPTn_ADCM1_SKIP_10".
		addADCMCountTags("ADCMST1", "AdCmSkp1Cn", "_000000",
				"0_GPTn_ADCM1_SKIP_");
		addADCMCountTags("ADCMST2", "AdCmSkp2Cn", "_00",
				"00000_GPTn_ADCM2_SKIP_");
		addADCMCountTags("ADCMSCNT1IV", "AdCmSkp1CnInit", "_00000",
				"00_GPTn_ADCM1_SKIP_INIT_");
		addADCMCountTags("ADCMSCNT2IV", "AdCmSkp2CnInit", "_0",
				"000000_GPTn_ADCM2_SKIP_INIT_");

		addHRPWDLYTags("DLYAR", "GTIOCARisDelay");
		addHRPWDLYTags("DLYAF", "GTIOCAFalDelay");
		// B-side delay tags are skipped in SawPwm2, matching saw2OptMask, which hides
		// GTIOCBRisDelay and GTIOCBFalDelay in that mode.
		if (!gptMode.equals("SawPwm2")) {
			addHRPWDLYTags("DLYBR", "GTIOCBRisDelay");
			addHRPWDLYTags("DLYBF", "GTIOCBFalDelay");
		}

		tags2.getTag("NF2CYC_WAIT").setValueCalculator(
				new PCLK12CYCLECalculator(128));
	}

	/**
	 * 将HRPWM延迟选项(0-31)绑定到Tag
	 */
	protected void addHRPWDLYTags(String tagId, String optId) {
		// For i = 17 the value is "_00" + "11" + "_GPTn_GTIOC_DELAY_17", the selection is
		// "17_32time", and the binding id is optId + "_17_32time".
		for (int i = 0; i < 32; i++) {
			String value = "_00" + String.format(Locale.ENGLISH, "%02X", i)
					+ "_GPTn_GTIOC_DELAY_" + i;
			tags.addBinding(createRefTag(tagId, value, optId, i + "_32time"));
		}
	}
	
	/**
	 * 添加跳过计数(0-15)的Tag
	 */
	private void addADCMCountTags(String tagId, String optId, String prefix,
			String posfix) {

		for (int i = 0; i < 16; i++) {
			// "%X" has no padding, so 0 to 15 always fill exactly one hex digit; i = 12 gives
			// prefix + "C" + posfix + "12".
			String value = prefix + String.format(Locale.ENGLISH, "%X", i)
					+ posfix + i;
			tags.addBinding(createRefTag(tagId, value, optId, "Skip" + i));
		}
	}

	/**
	 * 添加跳过计数源的四项Tag
	 */
	private void addADCMCntSrcTags(String tagId, String optId, String prefix,
			String posfix) {

		// Digits 0 to 3 map to NoSkip, SkipADTRA, SkipADTRB and SkipBothADTR; these bindings come
		// from GPTConstants.createTag rather than createRefTag.
		tags.addBinding(GPTConstants.createTag(tagId, prefix + "0" + posfix
				+ "_SKIP_DISABLE", optId, "NoSkip"));
		tags.addBinding(GPTConstants.createTag(tagId, prefix + "1" + posfix
				+ "_SKIP_GTADTRA", optId, "SkipADTRA"));
		tags.addBinding(GPTConstants.createTag(tagId, prefix + "2" + posfix
				+ "_SKIP_GTADTRB", optId, "SkipADTRB"));
		tags.addBinding(GPTConstants.createTag(tagId, prefix + "3" + posfix
				+ "_SKIP_BOTH", optId, "SkipBothADTR"));
	}

	/**
	 * 添加A/D转换请求跳过设置的Tag
	 */
	private void addADCMSkippingTags(String tagId, String optId, String prefix,
			String posfix) {

		// The selections use digits 0 to 3 and 5 to 7; no selection is bound to digit 4.
		tags.addBinding(createRefTag(tagId, prefix + "0" + posfix
				+ "_NO_SKIP", optId, "NoExtSkp"));
		tags.addBinding(createRefTag(tagId, prefix + "1" + posfix
				+ "_COUNT1_NOT0", optId, "Cnt1No0"));
		tags.addBinding(createRefTag(tagId, prefix + "2" + posfix
				+ "_COUNT2_NOT0", optId, "Cnt2No0"));
		tags.addBinding(createRefTag(tagId, prefix + "3" + posfix
				+ "_COUNT12_NOT0", optId, "Cnt12No0"));
		tags.addBinding(createRefTag(tagId, prefix + "5" + posfix
				+ "_COUNT1_NOTSCNT", optId, "Cnt1NoCn"));
		tags.addBinding(createRefTag(tagId, prefix + "6" + posfix
				+ "_COUNT2_NOTSCNT", optId, "Cnt2NoCn"));
		tags.addBinding(createRefTag(tagId, prefix + "7" + posfix
				+ "_COUNT12_NOTSCNT", optId, "Cnt12NoCn"));
	}

	/**
	 * 创建与选项选择项绑定的Tag
	 */
	protected TagBinding createRefTag(String tagId, String value, String optId,
			String selId) {
		TagBinding tag = new TagBinding();
		// The id takes the form optId_selId, e.g. "AdCmSkp1Cn_Skip3"; the underscore-ended
		// fragments in removeTags and cutIOtag32pin match this pattern, e.g. "GTIOCBRisDelay_"
		// matches every binding from addHRPWDLYTags("DLYBR", ...).
		tag.setId(optId + "_" + selId);
		tag.setKey(tagId);
		tag.setValue(value);
		tag.setCondition(new OptionRefCondition(optId, selId));
		return tag;
	}

	/**
	 * 添加各输入捕获源的禁止/允许Tag
	 */
	protected void addGTICCTags() {

		String tagId;
		String value;

		// Enable for source i sets bit i, with A in the low 16 bits and B in the high 16: i = 3
		// (FD) gives "_00000008_GPTn_ICAFD_ENABLE" and "_00080000_GPTn_ICBFD_ENABLE", and i = 8
		// (CLK) gives 0100 in its half.
		for (int i = 0; i < icSources.length; i++) {

			tagId = "ICA" + icSources[i];
			value = "_00000000_GPTn_" + tagId + "_DISABLE";
			tags.addBinding(GPTConstants.createTag(tagId, value, tagId,
					"Disable"));
			value = "_0000" + String.format(Locale.ENGLISH, "%04X",
					(int) Math.pow(2, i)) + "_GPTn_" + tagId + "_ENABLE";
			tags.addBinding(GPTConstants.createTag(tagId, value, tagId,
					"Enable"));

			tagId = "ICB" + icSources[i];
			value = "_00000000_GPTn_" + tagId + "_DISABLE";
			tags.addBinding(GPTConstants.createTag(tagId, value, tagId,
					"Disable"));
			value = "_" + String.format(Locale.ENGLISH, "%04X",
					(int) Math.pow(2, i)) + "0000_GPTn_" + tagId + "_ENABLE";
			tags.addBinding(GPTConstants.createTag(tagId, value, tagId,
					"Enable"));
		}
	}

	@Override
	protected void setModeTag(AllocatableTagSource tagSource) {
		super.setModeTag(tagSource);
		TagBinding binding = tagSource.getTag("GPT_Mode");
		// Only these six modes overwrite the value; any other mode keeps whatever super.setModeTag
		// set.
		if (gptMode.equals("SawPwmMode")) {
			binding.setValue("_00000000_GPTn_MODE_SAW_WAVE_PWM_1");
		} else if (gptMode.equals("SawPwm2")) {
			binding.setValue("_00020000_GPTn_MODE_SAW_WAVE_PWM_2");
		} else if (gptMode.equals("CompPwm1")) {
			binding.setValue("_000C0000_GPTn_MODE_COMPLEMENT_PWM_1");
		} else if (gptMode.equals("CompPwm2")) {
			binding.setValue("_000D0000_GPTn_MODE_COMPLEMENT_PWM_2");
		} else if (gptMode.equals("CompPwm3")) {
			binding.setValue("_000E0000_GPTn_MODE_COMPLEMENT_PWM_3");
		} else if (gptMode.equals("CompPwm4")) {
			binding.setValue("_000F0000_GPTn_MODE_COMPLEMENT_PWM_4");
		}
	}

	@Override
	protected void setTagValues(IAllocatableOptionSource optionSource,
			IAllocatableTagSource tags) {
		super.setTagValues(optionSource, tags);
		// Runs after the parent's tag values, adding the PCINT_LVL priority taken from the
		// PCINTPty option.
		setIntPrtyTagValue(tags, "PCINT_LVL", optionSource, "PCINTPty");
	}

	/**
	 * Intentionally does nothing
	 */
	@Override
	protected void setIntVectTagValue(IAllocatableTagSource tagSource) {
	}

	/**
	 * Empty override, so nothing is set for this tag here.
	 */
	@Override
	protected void setGTCIAIntANumTag(AllocatableTagSource tagSource) {
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// In SawPwm2, a binding whose id contains a removeTags fragment, or equals a removeTagsID
		// entry, returns before super.initializeTag, so the parent never initializes it.
		if (gptMode.equals("SawPwm2")) {
			for (int count = 0; count <= removeTags.length - 1; count++) {
				if (cutTags(binding, removeTags[count])) {
					return;
				}
			}
			for (int count = 0; count <= removeTagsID.length - 1; count++) {
				if (cutTagsID(binding, removeTagsID[count])) {
					return;
				}
			}
		}

		// The 32-pin removal applies in every mode, after the SawPwm2 checks.
		if (cutIOtag32pin(binding)) {
			return;
		}

		super.initializeTag(tagSource, binding);
	}

	/*
	 * Tag id包含指定字符串时返回true
	 */
	protected boolean cutTags(TagBinding binding, String tagsId) {
		boolean tempReturnTags = false;
		// Substring match, so a fragment matches anywhere in the id, not only at its start.
		tempReturnTags = binding.getId().contains(tagsId);
		return tempReturnTags;
	}

	/*
	 * Tag id与指定字符串一致时返回true
	 */
	protected boolean cutTagsID(TagBinding binding, String tagsId) {
		boolean tempReturnTagsID = false;
		// Exact, case-sensitive match against the whole id.
		tempReturnTagsID = binding.getId().equals(tagsId);
		return tempReturnTagsID;
	}

	@Override
	protected void setSawPWMTri3Tag(AllocatableTagSource tagSource) {
		// For a channel listed in noHRPWMChan, the binding gets an always-true condition and the
		// value "NoChange"; other channels leave it untouched, and the parent's version is not
		// called.
		TagBinding binding = tagSource.getTag("SawPWM_Tri3_HRPWM");
		TrueCondition con = new TrueCondition();
		for (String chan : noHRPWMChan) {
			if (chanNo.equals(chan) && binding != null) {
				binding.setCondition(con);
				binding.setValue("NoChange");
				return;
			}
		}
	}

	/**
	 * GPT3,7 mask ClkEdg Fall and Both
	 */
	protected void maskItemFallBothEdge(
			AllocatableOptionSource optionSource) {
		// Uses the numeric level-0 channel; for channels 3 and 7 the Fall and Both items of ClkEdg
		// are hidden.
		if (chanN0 == 3 || chanN0 == 7) {
			GPTConstants.maskItems(optionSource, "ClkEdg", "Fall",
					"Both");
		}
	}

	/**
	 * 32pin封装下掩码不存在端口相关的选项
	 */
	protected void maskOpts32pin(
			AllocatableOptionSource optionSource) {

		// When the package lacks GTETRGB, it is removed as a clock source along with all seven
		// CntSrc2_3 options; the GTETRGD check below does the same for CntSrc6_7.
		if (GPTConstants.getPinInfoEntry(getProject()).getFun("GTETRGB") == null) {
			GPTConstants.maskItems(optionSource, "ClkSrc", "GTETRGB");
			GPTConstants.maskOptions(optionSource, "CntSrc2_3ICA",
					"CntSrc2_3ICB", "CntSrc2_3Srt", "CntSrc2_3Stp",
					"CntSrc2_3Clr", "CntSrc2_3Up", "CntSrc2_3Dn");
		}
		if (GPTConstants.getPinInfoEntry(getProject()).getFun("GTETRGD") == null) {
			GPTConstants.maskItems(optionSource, "ClkSrc", "GTETRGD");
			GPTConstants.maskOptions(optionSource, "CntSrc6_7ICA",
					"CntSrc6_7ICB", "CntSrc6_7Srt", "CntSrc6_7Stp",
					"CntSrc6_7Clr", "CntSrc6_7Up", "CntSrc6_7Dn");
		}

		// GTIOCnB32pin
		if(noGTIOCnB){
		// Reached only on 32-pin packages; hides the B-side delay options when the inherited
		// noGTIOCnB flag is set.
		GPTConstants.maskOptions(optionSource, "GTIOCBRisDelay",
				"GTIOCBFalDelay");
		}
	}

	protected boolean cutIOtag32pin(TagBinding binding) {

		boolean tmpReturns = false;
		int pinCount = GPTConstants.getPinCount(getProject());
		String tmpStrs = binding.getId();

		// The tag-side checks depend only on the pin count, not on pin-function lookups or
		// noGTIOCnB.
		if (pinCount == 32) {
			// GTIOCnB32pin
			if (tmpStrs.contains("GtccrbNosFlt_")
					|| tmpStrs.contains("NozFltGtccrBClk_")
					|| tmpStrs.contains("GTIOC0BPinDty_")
					|| tmpStrs.contains("GTIOCBNeg_")
					|| tmpStrs.contains("GtccrbSrtStpOut_")
					|| tmpStrs.contains("GtccrbCmmOut_")
					|| tmpStrs.contains("GtccrbCndOut_")
					|| tmpStrs.contains("OADTYROtB_")
					|| tmpStrs.contains("GTIOCBRisDelay_")
					|| tmpStrs.contains("GTIOCBFalDelay_")
					) {
				return true;
			}

			// GTETRGB
			if (tmpStrs.contains("CntSrc2_3")) {
				return true;
			}

			// GTETRGD
			if (tmpStrs.contains("CntSrc6_7")) {
				return true;
			}
		}

		// False for every other pin count, and for ids that match none of the fragments.
		return tmpReturns;
	}

}
