/*
 * Sets up the RX140 group scan mode A/D code generator on top of the IP8 base. It points templates
 * at the RX140 directory and masks analog input channels that the project's pin table lacks. It
 * also adds tag bindings for channel ANx08 and for the conversion cycle setting. maskdiffpinOpts
 * is filled during option setup and read by initializeTag, so tags are filtered only after option
 * setup has run.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx140;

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
import java.util.Arrays;
import java.util.List;

public class RX140GSM extends AbstractGSMIP8 {

	/**
	 * This is copied into the inherited tempDir only after the base option setup, so it replaces
	 * whatever directory the base set.
	 */
	private String rx140TempDir = "resource/template/RX140";

	protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231";
    }
	
	// remove unused analog input channel
	private String[] maskOpts = {
		"ANx03",
		"ANx04",
		"ANx05",
		"ANx06",
		"ANx07",
		"AN016",
		"AN021",
		"AN024",
		"AN025",
		"AN026",
	};

	/**
	 * Holds the channel names found missing from the pin table, plus the inherited cutBinding
	 * entries. Each call to initializeOptionSource appends to this list again.
	 */
	protected List<String>	maskdiffpinOpts			=	new ArrayList<String>();

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX140GSMCompositeSource(this);
	}

	/**
	 * overwrite the existing options and tag
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base setup runs first, so the options exist before they are masked below.
		super.initializeOptionSource(optionSource);
		tempDir = rx140TempDir;
		// The list is passed before cutBinding is appended. cutBinding names therefore do not
		// reach maskADChanOptions here, but they still filter tags in initializeTag.
		maskOptions(optionSource);
		maskdiffpinOpts.addAll(Arrays.asList(cutBinding));
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// The ANx08 and conversion-cycle bindings are added before the inherited tag bindings.
		addANx08Tag(tagSource);
		
		// RX140
		addConvCycSLTag(tagSource);
		
		super.initializeTagSource(tagSource);
	}

	/**
	 * Adds each binding straight to tagSource. Unlike addConvCycSLTag, these bindings skip the
	 * maskdiffpinOpts filter in initializeTag.
	 */
	private void addANx08Tag(AllocatableTagSource tagSource) {
		TagBinding tagANx08SamplingBinding = new TagBinding();
		// The sampling tag's condition is built from the ANx08/GroupA and ANx08/GroupB pairs.
		OrCondition condANx08Sampling = new OrCondition(
				"ANx08",
				"GroupA",
				"ANx08",
				"GroupB"
				);
		tagANx08SamplingBinding.setId("ANx08_Sampling");
		tagANx08SamplingBinding.setKey("ADSSTR8");
		tagANx08SamplingBinding.setValue("0B");
		tagANx08SamplingBinding.setValueCalculator(new DynamicByteTagValueCalculator());
		tagANx08SamplingBinding.setCondition(condANx08Sampling);
		tagSource.addBinding(tagANx08SamplingBinding);

		SelectionCondition condANx08GroupA = new SelectionCondition(
				"ANx08", 
				"GroupA");
		tagSource.addBinding(createTagBinding("ANx08_GroupA", "ANx08check_GrpA", "_0100_AD_AN008_GROUPA_USED", condANx08GroupA));
		
		SelectionCondition condANx08GroupB = new SelectionCondition(
				"ANx08", 
				"GroupB");
		tagSource.addBinding(createTagBinding("ANx08_GroupB", "ANx08check_GrpB", "_0100_AD_AN008_GROUPB_USED", condANx08GroupB));

		OptionRefCondition condANx08addcheck = new OptionRefCondition(
				"ANx08_Add", 
				"Use");
		tagSource.addBinding(createTagBinding("ANx08_addcheck", "ANx08check_add", "_0100_AD_AN008_ADD_USED", condANx08addcheck));

		OptionRefCondition condANx08CMPAcheck = new OptionRefCondition(
				"ANx08_CMPA", 
				"Use");
		tagSource.addBinding(createTagBinding("ANx08_CMPAcheck", "ANx08check_CMPA", "_0100_AD_AN008_CMPA_USED", condANx08CMPAcheck));

		OptionRefCondition condANx08CMPALevel00 = new OptionRefCondition(
				"ANx08_CMPALEVEL", 
				"Ref0Larger");
		OptionRefCondition condANx08CMPALevel10 = new OptionRefCondition(
				"ANx08_CMPALEVEL", 
				"OutofRef0Ref1");
		// Both level tags write the same key, ANx08_CMPA_Level. LEVEL0 is used for Ref0Larger or
		// OutofRef0Ref1, and LEVEL1 for Ref0Smaller or BetweenRef0Ref1.
		tagSource.addBinding(createTagBinding(
				"ANx08_CMPA_Level0", 
				"ANx08_CMPA_Level", "_0000_AD_AN008_CMPA_LEVEL0", 
				orRefCondition(condANx08CMPALevel00, condANx08CMPALevel10)));

		OptionRefCondition condANx08CMPALevel01 = new OptionRefCondition(
				"ANx08_CMPALEVEL", 
				"Ref0Smaller");
		OptionRefCondition condANx08CMPALevel11 = new OptionRefCondition(
				"ANx08_CMPALEVEL", 
				"BetweenRef0Ref1");
		tagSource.addBinding(createTagBinding(
				"ANx08_CMPA_Level1", 
				"ANx08_CMPA_Level", 
				"_0100_AD_AN008_CMPA_LEVEL1", 
				orRefCondition(condANx08CMPALevel01, condANx08CMPALevel11)));

		// The double-trigger channel tag needs ANx08 in group A together with DoubleTriggermode
		// set to Use.
		AndCondition condANx08DoubleUse = new AndCondition(
				"ANx08",
				"GroupA",
				"DoubleTriggermode",
				"Use"
				);
		tagSource.addBinding(createTagBinding("ANx08_DoubleUse", "DBLANS", "_0008_AD_DBCHANNEL_AN008", condANx08DoubleUse));
		
		OptionRefCondition condCMPBANx08 = new OptionRefCondition(
				"ComparisionBchannel", 
				"ANx08");
		tagSource.addBinding(createTagBinding("CMPB_ANx08", "CMPCHB", "_08_AD0_AN008_CMPB_CHANNEL", condCMPBANx08));
		
		// Uses the same condition as the CMPCHB tag above, and gives the plain channel number 08
		// under a second key.
		OptionRefCondition condCMPBANx08NUM = new OptionRefCondition(
				"ComparisionBchannel", 
				"ANx08");
		tagSource.addBinding(createTagBinding("CMPB_ANx08_NUM", "CMPCHB_NUM","08", condCMPBANx08NUM));
	}
	
	// RX140
	private void addConvCycSLTag(AllocatableTagSource tagSource)
	{
		// Conversion Cycle Set Change
		SelectionCondition condConv2Cycle = new SelectionCondition(
				"ConvertCycle",
				"2Cycle");
		// CYCLESL is 1U for two-cycle conversion and 0U for three-cycle conversion. Both bindings
		// go through initializeTag, so they can be cut.
		initializeTag(tagSource, createTagBinding("Conversion_2Cycle", "CYCLESL" , "1U", condConv2Cycle));

		SelectionCondition condConv3Cycle = new SelectionCondition(
				"ConvertCycle",
				"3Cycle");
		initializeTag(tagSource, createTagBinding("Conversion_3Cycle", "CYCLESL", "0U", condConv3Cycle));		
	}

	// for mask option procedure
	protected void maskOptions(AllocatableOptionSource optionSource) {
		// for difference package
		updateDifPackage();
		// The array is a snapshot of the list as it stands after updateDifPackage.
		maskADChanOptions(optionSource, maskdiffpinOpts.toArray(new String[0]));
	}
	// for mask difference pin option in ADC
	protected void updateDifPackage() {
		// specail channel setting
		String adChantemp;
		for (String adChan : maskOpts) {
			adChantemp = adChan;
			// Only the x placeholder is replaced. For example, with chanNo "0", ANx05 is looked up
			// as AN005, while fixed names such as AN016 are looked up unchanged.
			adChantemp = adChantemp.replace("x", chanNo);
			// A null function means the pin table has no such pin. The placeholder name, not the
			// substituted one, is then added for masking.
			if(IP1GRPSConstants.getPinInfoEntry(getProject()).getFun(adChantemp)==null){
				maskdiffpinOpts.add(adChan);
			}
		}							
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// A binding that cutdiffTags matches against maskdiffpinOpts is dropped; any other binding
		// is added as is.
		boolean cut = cutdiffTags(binding, maskdiffpinOpts.toArray(new String[0]));
		// add item to Tag source
		if (!cut) {
			tagSource.addBinding(binding);
		}		
	}
}
