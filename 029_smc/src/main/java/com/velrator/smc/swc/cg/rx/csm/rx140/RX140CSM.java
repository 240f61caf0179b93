/*
 * Sets up the RX140 continuous-scan-mode component on the IP8 base. initialize swaps in the RX140
 * template directory, and option setup hides a fixed set of channel pins. Tag setup adds an ANx08
 * sampling tag and two conversion-cycle tags to what the base class produces. initializeComposite
 * ties the component to the RX140 panel through its composite source.
 */
package com.velrator.smc.swc.cg.rx.csm.rx140;

import com.velrator.smc.swc.cg.rx.csm.ip8.AbstractCSMIP8;
import com.velrator.smc.swc.cg.rx.csm.rx140.ui.RX140CSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.DynamicItemByteTagValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX140CSM extends AbstractCSMIP8 {

	private String rx140TempDir = "resource/template/RX140";
	private String[] maskpinOpts = new String[] { "ANx03", "ANx04", "ANx05", "ANx06", "ANx07", "ANx16",
			"ANx21", "ANx24", "ANx25", "ANx26" };

	public RX140CSM() {

	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// This is assigned after super.initialize, so the RX140 directory replaces whatever the
		// base left in tempDir.
		this.tempDir = rx140TempDir;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX140CSMCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		this.setTriggerOptionItemsX(optionSource);
		this.setLargerChanName(optionSource);//set the name of the largervalue channel
		this.setSDFVoltItemName(optionSource);//set the name of the self-diagnosis voltage
		// The fixed RX140 list is hidden first, then the single-argument overload applies the
		// inherited masking.
		this.maskOptions(optionSource, maskpinOpts);
		this.maskOptions(optionSource);
	}
	
	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();

	    //ANx08 sampling Tag
		TagBinding ANx08sampbinding = new TagBinding();
		ANx08sampbinding.setId("ANx08_Sampling_Tag");
		ANx08sampbinding.setKey("ADSSTR8");
		// 0B is only the starting value; the calculator derives the byte from the ANx08_Sampling
		// option, and the condition emits the ADSSTR8 tag only when ANx08 is set to Use.
		ANx08sampbinding.setValue("0B");
		ANx08sampbinding.setValueCalculator(new DynamicItemByteTagValueCalculator("ANx08_Sampling"));
		ANx08sampbinding.setCondition(new SelectionCondition("ANx08", "Use"));
		tagSource.addBinding(ANx08sampbinding); 	
		
		return tagSource;
		
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {

		// The conversion-cycle tags go in before the base class adds its own tags.
		this.addConvCycSLTag(tagSource);
		super.initializeTagSource(tagSource);

	}

	/**
	 * Adds two tags on the same CYCLESL key whose conditions exclude each other: ConvertCycle set
	 * to 2Cycle writes 1U, and 3Cycle writes 0U.
	 */
	private void addConvCycSLTag(AllocatableTagSource tagSource) {
		/* 2Cycle */
		SelectionCondition condConv2Cycle = new SelectionCondition("ConvertCycle", "2Cycle");
		tagSource.addBinding(createTagBinding("Conversion_2Cycle", "CYCLESL", "1U", condConv2Cycle));

		/* 3Cycle */
		SelectionCondition condConv3Cycle = new SelectionCondition("ConvertCycle", "3Cycle");
		tagSource.addBinding(createTagBinding("Conversion_3Cycle", "CYCLESL", "0U", condConv3Cycle));
	}
	
}
