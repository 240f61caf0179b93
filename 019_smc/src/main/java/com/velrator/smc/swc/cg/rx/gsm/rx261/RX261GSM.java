/*
 * Configures an IP8-based A/D group-scan component by overriding its setting and binding ids,
 * composite source, trigger defaults and template directory, and by adding ANx08 and
 * conversion-cycle tags. During option setup it resolves each name in maskOpts against the
 * project's pin information. It records the channels whose pin function is absent in
 * maskdiffpinOpts and masks their options. initializeTag drops bindings using the same list, so
 * option initialization must run before tag initialization for that filter to remove anything.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx261;

import com.velrator.smc.swc.cg.rx.gsm.ip8.AbstractGSMIP8;
import com.velrator.smc.swc.cg.rx.gsm.rx140.ui.RX140GSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AndCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.DynamicByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1.ui.IP1GRPSConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

public class RX261GSM extends AbstractGSMIP8 {
	/**
	 * Copied into the inherited tempDir during option initialization.
	 */
	private String rx261TempDir = "resource/template/RX261";

	/**
	 * A name with "x" gets the channel number in its place before lookup, so "ANx03" with chanNo
	 * "0" is checked as "AN003"; names without "x", such as "AN016", are checked unchanged.
	 */
	private String[] maskOpts = {"ANx03","ANx04","AN016","AN021","AN022","AN023","AN024","AN025","AN026",
			"AN027","AN028","AN029","AN030","AN031"};
	protected List<String> maskdiffpinOpts = new ArrayList<String>();

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.ip8.rx261";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX140GSMCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Set after super so these values take precedence over whatever the base initialization
		// chose; both the default and the current selection get the same value.
		optionSource.getOption("StartTriggerA").setDefaultSelection("GTADTRA0N");
		optionSource.getOption("StartTriggerA").setSelection("GTADTRA0N");
		optionSource.getOption("StartTriggerB").setDefaultSelection("GTADTRB0N");
		optionSource.getOption("StartTriggerB").setSelection("GTADTRB0N");

		tempDir = rx261TempDir;
		maskOptions(optionSource);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Both helpers run before super.initializeTagSource, so their bindings are added ahead of
		// the base ones. addANx08Tag adds directly, while addConvCycSLTag goes through the
		// pin-mask filter in initializeTag.
		addANx08Tag(tagSource);
		addConvCycSLTag(tagSource);
		super.initializeTagSource(tagSource);
	}

	private void addANx08Tag(AllocatableTagSource tagSource) {

		TagBinding tagANx08SamplingBinding = new TagBinding();
		// The sampling tag's condition lists ANx08 under both GroupA and GroupB. "0B" is only the
		// starting value, because the dynamic byte calculator supplies the emitted one.
		OrCondition condANx08Sampling = new OrCondition("ANx08", "GroupA", "ANx08", "GroupB");
		tagANx08SamplingBinding.setId("ANx08_Sampling");
		tagANx08SamplingBinding.setKey("ADSSTR8");
		tagANx08SamplingBinding.setValue("0B");
		tagANx08SamplingBinding
				.setValueCalculator(new DynamicByteTagValueCalculator());
		tagANx08SamplingBinding.setCondition(condANx08Sampling);
		tagSource.addBinding(tagANx08SamplingBinding);

		SelectionCondition condANx08GroupA = new SelectionCondition("ANx08", "GroupA");
		tagSource.addBinding(createTagBinding("ANx08_GroupA", "ANx08check_GrpA",
				"_0100_AD_AN008_GROUPA_USED", condANx08GroupA));
		SelectionCondition condANx08GroupB = new SelectionCondition("ANx08", "GroupB");
		tagSource.addBinding(createTagBinding("ANx08_GroupB", "ANx08check_GrpB",
				"_0100_AD_AN008_GROUPB_USED", condANx08GroupB));

		OptionRefCondition condANx08addcheck = new OptionRefCondition("ANx08_Add",
				"Use");
		tagSource.addBinding(createTagBinding("ANx08_addcheck", "ANx08check_add",
				"_0100_AD_AN008_ADD_USED", condANx08addcheck));

		OptionRefCondition condANx08CMPAcheck = new OptionRefCondition("ANx08_CMPA",
				"Use");
		tagSource.addBinding(createTagBinding("ANx08_CMPAcheck", "ANx08check_CMPA",
				"_0100_AD_AN008_CMPA_USED", condANx08CMPAcheck));

		OptionRefCondition condANx08CMPALevel00 = new OptionRefCondition(
				"ANx08_CMPALEVEL", "Ref0Larger");
		OptionRefCondition condANx08CMPALevel10 = new OptionRefCondition(
				"ANx08_CMPALEVEL", "OutofRef0Ref1");
		// Level0 and Level1 share the key ANx08_CMPA_Level. Ref0Larger and OutofRef0Ref1 select
		// Level0, and Ref0Smaller and BetweenRef0Ref1 select Level1, so each of these four
		// selections matches exactly one of the two.
		tagSource.addBinding(createTagBinding("ANx08_CMPA_Level0", "ANx08_CMPA_Level",
				"_0000_AD_AN008_CMPA_LEVEL0", orRefCondition(condANx08CMPALevel00,
						condANx08CMPALevel10)));

		OptionRefCondition condANx08CMPALevel01 = new OptionRefCondition(
				"ANx08_CMPALEVEL", "Ref0Smaller");
		OptionRefCondition condANx08CMPALevel11 = new OptionRefCondition(
				"ANx08_CMPALEVEL", "BetweenRef0Ref1");
		tagSource.addBinding(createTagBinding("ANx08_CMPA_Level1", "ANx08_CMPA_Level",
				"_0100_AD_AN008_CMPA_LEVEL1", orRefCondition(condANx08CMPALevel01,
						condANx08CMPALevel11)));

		// The condition pairs ANx08 in GroupA with DoubleTriggermode "Use"; a GroupB selection
		// does not enter this condition.
		AndCondition condANx08DoubleUse = new AndCondition("ANx08", "GroupA",
				"DoubleTriggermode", "Use");
		tagSource.addBinding(createTagBinding("ANx08_DoubleUse", "DBLANS",
				"_0008_AD_DBCHANNEL_AN008", condANx08DoubleUse));

		// Two bindings share this same condition: CMPCHB receives the symbolic channel constant
		// and CMPCHB_NUM the plain number "08".
		OptionRefCondition condCMPBANx08 = new OptionRefCondition("ComparisionBchannel",
				"ANx08");
		tagSource
				.addBinding(createTagBinding("CMPB_ANx08", "CMPCHB", "_08_AD0_AN008_CMPB_CHANNEL",
						condCMPBANx08));
		OptionRefCondition condCMPBANx08NUM = new OptionRefCondition("ComparisionBchannel",
				"ANx08");
		tagSource.addBinding(createTagBinding("CMPB_ANx08_NUM", "CMPCHB_NUM",
				"08", condCMPBANx08NUM));
	}

	/**
	 * ConvertCycle maps to CYCLESL: "2Cycle" gives "1U" and "3Cycle" gives "0U".
	 */
	private void addConvCycSLTag(AllocatableTagSource tagSource) {
		SelectionCondition condConv2Cycle = new SelectionCondition(
				"ConvertCycle", "2Cycle");
		initializeTag(tagSource, createTagBinding("Conversion_2Cycle", "CYCLESL", "1U", condConv2Cycle));

		SelectionCondition condConv3Cycle = new SelectionCondition(
				"ConvertCycle", "3Cycle");
		initializeTag(tagSource, createTagBinding("Conversion_3Cycle", "CYCLESL", "0U", condConv3Cycle));
	}

	/**
	 * updateDifPackage must run first because maskADChanOptions reads the list it fills.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource){
		updateDifPackage();

		maskADChanOptions(optionSource, maskdiffpinOpts.toArray(new String[0]));

	}

	// Collects the channels whose pin function does not exist on the current package
	protected void updateDifPackage(){
		for (String adChan : maskOpts) {
			String adChantemp = adChan;
			adChantemp = adChantemp.replace("x", chanNo);
			// With chanNo "1", "ANx04" is checked as "AN104"; a null function means the pin is
			// absent.
			if (IP1GRPSConstants.getPinInfoEntry(getProject()).getFun(adChantemp) == null) {
				// Stores the unresolved name, such as "ANx03", not the substituted one.
				maskdiffpinOpts.add(adChan);
		    }
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding){
		// The binding is added only when cutdiffTags returns false for the current mask list.
		boolean cut = cutdiffTags(binding,maskdiffpinOpts.toArray(new String[0]));
		if(!cut)
			tagSource.addBinding(binding);
	}

}
