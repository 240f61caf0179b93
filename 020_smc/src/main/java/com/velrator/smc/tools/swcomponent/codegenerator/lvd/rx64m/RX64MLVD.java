/*
 * Sets up a low voltage detection component for one RX64M channel, and nearly every step branches
 * on whether the channel number string is "0". For channel 0 it fills the voltage-level option
 * with three values but adds no level tags or code files, so that level reaches the output only as
 * the OFS1 global built by RX64MLVDCodeSource. For any other channel it offers a different set of
 * three levels, binds each one to an LVDnLVL tag value, and registers header, body and user C
 * templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.AbstractLVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.ui.RX64MLVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * LVD component for the RX64M
 */
public class RX64MLVD extends AbstractLVD {
	
    /**
     * Holds the body code that initializeCode creates for a non-zero channel. It stays null for
     * channel 0 and is replaced each time initializeCode runs.
     */
    private RX64MLVDConfigCBodyCode rx64mlvdBodyCode;

	/**
	 * Get the view of the LVD accordingly
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MLVDCompositeSource(this);
	}
	
	/**
	 * Gets the plugin ID for the plugin which defines for the intended target
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m";
	}

	/**
	 * Initialize the options for the LVD
	 */
	@Override
	protected void initializeOption(Option option) {
		// Only the LVD_VoltLvl option is changed here, and its values are added before the base
		// class initialises the option.
		initializeVol(option);
		super.initializeOption(option);
	}
	
	protected void initializeVol(Option option) {
		// Channel 0 offers 294, 287 and 280, with 280 as both default and current selection. Any
		// other channel offers 299, 292 and 285, with 285 selected. These ids must match
		// RX64MLVDConstants, the composite's lists and the checks in RX64MLVDCodeSource.
		if (option.getId().equals("LVD_VoltLvl")) {
			if ("0".equals(this.channo)) {
				StaticItem item294 = new StaticItem();
				item294.setId("lvd_294");
				item294.setName(Messages.item294);
				item294.setEnabled(true);

				StaticItem item287 = new StaticItem();
				item287.setId("lvd_287");
				item287.setName(Messages.item287);
				item287.setEnabled(true);

				StaticItem item280 = new StaticItem();
				item280.setId("lvd_280");
				item280.setName(Messages.item280);
				item280.setEnabled(true);

				option.addValue(item294);
				option.addValue(item287);
				option.addValue(item280);
				option.setDefaultSelection("lvd_280");
				option.setSelection("lvd_280");
			} else {
				StaticItem item299 = new StaticItem();
				item299.setId("lvd_299");
				item299.setName(Messages.item299);
				item299.setEnabled(true);

				StaticItem item292 = new StaticItem();
				item292.setId("lvd_292");
				item292.setName(Messages.item292);
				item292.setEnabled(true);

				StaticItem item285 = new StaticItem();
				item285.setId("lvd_285");
				item285.setName(Messages.item285);
				item285.setEnabled(true);

				option.addValue(item299);
				option.addValue(item292);
				option.addValue(item285);
				option.setDefaultSelection("lvd_285");
				option.setSelection("lvd_285");
			}
		}
	}
      
	/**
	 * Gets the tag source for the LVD
	 */
	@Override
	protected AllocatableTagSource initializeTags() {
		// The base tags are built first, so the channel-specific level bindings are appended to
		// them.
		AllocatableTagSource tagSource = super.initializeTags();
		addVoltLevelTags(tagSource);
		return tagSource;
	}
	
	/**
	 * Adds the voltage level tags for channels other than 0
	 */
	protected void  addVoltLevelTags(AllocatableTagSource tagSource){
		// Channel 0 gets no LVDnLVL bindings because its level is written through the OFS1 global.
		// For other channels all three bindings share one key, and each is chosen only when
		// LVD_VoltLvl holds its matching id. For example, selecting lvd_292 yields 0xAU.
		if (!"0".equals(this.channo))
		{
			TagBinding tagVot299 = new TagBinding();
			TagBinding tagVot292 = new TagBinding();
			TagBinding tagVot285 = new TagBinding();
			
			tagVot299.setId("LVD_VoltLvl_lvd_299");
			tagVot292.setId("LVD_VoltLvl_lvd_292");
			tagVot285.setId("LVD_VoltLvl_lvd_285");
			
			tagVot299.setKey("LVDnLVL");
			tagVot292.setKey("LVDnLVL");
			tagVot285.setKey("LVDnLVL");
			
			SelectionCondition conV299 = new SelectionCondition("LVD_VoltLvl", "lvd_299");
			SelectionCondition conV292 = new SelectionCondition("LVD_VoltLvl", "lvd_292");
			SelectionCondition conV285 = new SelectionCondition("LVD_VoltLvl", "lvd_285");
			
			tagVot299.setCondition(conV299);
			tagVot292.setCondition(conV292);
			tagVot285.setCondition(conV285);
			
			tagVot299.setValue("0x9U");
			tagVot292.setValue("0xAU");
			tagVot285.setValue("0xBU");	
			
			tagSource.addBinding(tagVot299);
			tagSource.addBinding(tagVot292);
			tagSource.addBinding(tagVot285);
		}
	}
	
	/**
	 * Initialize the tag of UI screen
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {

		// The placeholder is substituted before the base handling runs. For channel "1", each "#n"
		// becomes "1", while bindings with other keys stay unchanged.
		iniIntTypeIntCondTag(binding);
		super.initializeTag(tagSource, binding);
	}
	
	protected void iniIntTypeIntCondTag(TagBinding binding) {
		if ("LVDnIRQSEL".equals(binding.getKey()) || "LVDnIDTSEL".equals(binding.getKey()))
		{
			binding.setValue(binding.getValue().replace("#n", this.channo));
		}
	}
	
	/**
	 * Gets the code source for the LVD
	 */
	@Override
	protected AllocatableCodeSource initializeCodes() {
		AllocatableCodeSource codeSource = new RX64MLVDCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}

	/**
	 * Gets the code of lvd for RX64M
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Channel 0 registers no templates, so its code source stays empty. For other channels the
		// stable-wait tag is refreshed with a wait time of 10 and the LOCO wait tag is refreshed
		// before the header, body and user templates are added, in that order.
		if (!"0".equals(this.channo)) { 
			IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
			double waitTime = 10;
			refreshStableTimeTagValue(tags, "LVD_STABLE_WAIT_VALUE", waitTime);
			refreshLOCOWaitTagValue(tags);
			ICode code = new ConfigurationCHeadCode(this);
			code.setTempleate(LVDPlugin.getEntry("resource/template/RX64M/lvd.h"));
			codeSource.addCode(code);
			// The body code is kept in the field as well as being added to the source.
			rx64mlvdBodyCode = new RX64MLVDConfigCBodyCode(this);
			rx64mlvdBodyCode.setTempleate(LVDPlugin.getEntry("resource/template/RX64M/lvd.c"));
			codeSource.addCode((ConfigurationCode) rx64mlvdBodyCode);
			code = new ConfigurationCUserCode(this);
			code.setTempleate(LVDPlugin.getEntry("resource/template/RX64M/lvd_user.c"));
			codeSource.addCode(code);
		}
	}
}
