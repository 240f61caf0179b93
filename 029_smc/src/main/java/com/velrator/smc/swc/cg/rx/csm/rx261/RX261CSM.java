/*
 * Configures continuous-scan A/D settings for the RX261 on top of the RX140 setup. After base
 * initialization it switches to the RX261 template directory. It builds the option list without
 * calling the RX140 option setup, masking the listed analog inputs. Tag setup adds two CYCLESL
 * register bindings keyed on the ConvertCycle setting, then runs the RX140 tag setup.
 */
package com.velrator.smc.swc.cg.rx.csm.rx261;

import com.velrator.smc.swc.cg.rx.csm.rx140.RX140CSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class RX261CSM extends RX140CSM {
	
	private String rx261TempDir = "resource/template/RX261";
	
	private String[] maskpinOpts = { 
			"ANx03", "ANx04", "ANx16",
			"ANx21", "ANx22", "ANx23", "ANx24", "ANx25", "ANx26", "ANx27", "ANx28", "ANx29", "ANx30", "ANx31"
	};

	public void initialize(Allocatable parent, Allocator allocator) {
		
		super.initialize(parent, allocator);
		// Assigned after super.initialize, so this directory is the one left in place whatever the
		// base sets.
		tempDir = rx261TempDir;
	}
	
	protected String getSettingId() { return "com.velrator.smc.swc.cg.rx.csm.ip8.rx261"; }
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// super.initializeOptionSource is never called, so only these steps shape the options.
		setTriggerOptionItemsX(optionSource);
		
		setLargerChanName(optionSource);
		setSDFVoltItemName(optionSource);
		
		// mask N/A options
		maskOptions(optionSource, maskpinOpts);
		maskOptions(optionSource);
		
		return;
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		
		addConvCycSLTag(tagSource);
		super.initializeTagSource(tagSource);
		
		return;
	}
	
	/**
	 * Add bindings of CYCLESL register
	 * @param tagSource
	 */
	private void addConvCycSLTag(AllocatableTagSource tagSource) {

		// Conversion cycles is 2
		SelectionCondition condConv2Cycle = new SelectionCondition("ConvertCycle", "2Cycle");
		// 2Cycle maps CYCLESL to 1U and 3Cycle maps it to 0U.
		tagSource.addBinding(createTagBinding("Conversion_2Cycle", "CYCLESL", "1U", condConv2Cycle));
		
		// Conversion cycles is 3
		SelectionCondition condConv3Cycle = new SelectionCondition("ConvertCycle", "3Cycle");
		tagSource.addBinding(createTagBinding("Conversion_3Cycle", "CYCLESL", "0U", condConv3Cycle));
		
		return;
	}
}
