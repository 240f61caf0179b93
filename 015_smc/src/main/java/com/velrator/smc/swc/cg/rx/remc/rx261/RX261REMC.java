/*
 * Specializes the inherited RX130REMC component for the RX261 setting id. It supplies its own
 * composite source for the settings UI, renames and masks clock options, gives the compare value
 * an RX671 calculator, adds interrupt-mode and CPC bit-count tags, and registers RX261 templates
 * for generated code. Each option and tag hook calls its super method first and then edits or
 * extends what the parent set up.
 */
package com.velrator.smc.swc.cg.rx.remc.rx261;

import com.velrator.smc.swc.cg.rx.remc.rx261.ui.RX261REMCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.REMCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.rx130.RX130REMC;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671.RX671CmpTxtValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.Locale;

/**
 * RX261REMC
 * 
 */
public class RX261REMC extends RX130REMC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source is bound to this component and later builds the RX261 composite.
		return new RX261REMCCompositeSource(this);
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.remc.ip1.rx261";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Runs first so that the "ClkSel", "FilterClk" and "CompareValue" options already exist
		// when they are masked, renamed or given a calculator below.
		super.initializeOptionSource(optionSource);
		
		// Mask REMHCLK512 bit
		optionSource.getOption("ClkSel").getItem("REMHCLK512").setMasked(true);
		   
		// Clock "REMILCLK" -> "IWDTCLK"
		optionSource.getOption("ClkSel").getItem("REMILCLK").setName("IWDTCLK");
		// The item is renamed in both the clock-select and filter-clock options so that the two
		// lists show the same name for this clock.
		optionSource.getOption("FilterClk").getItem("REMILCLK").setName("IWDTCLK");
		
		// The cast requires the parent to have created this item as a DynamicItem; any other item
		// type throws ClassCastException here.
		DynamicItem item = (DynamicItem)optionSource.getOption("CompareValue").getItem("CompareValue");
		item.setValueCalculator(new RX671CmpTxtValueCalculator());
		
		// Set masked REMSCLK bit if sub-clock pin XCIN is not available
		if(IP1Constants.getPinInfoEntry(getProject()).getFun("XCIN") == null) {
			// The sub-clock choice stays selectable only when the project's pin information has an
			// XCIN function.
			optionSource.getOption("ClkSel").getItem("REMSCLK").setMasked(true);
		}

	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		// Add CON1_INTMD_REG tag
		tagSource.addBinding(IP1Constants.createTag("INTMD", "_80_REMC_CON1_INTMD_SQT", "InterruptMd", "SequentialMode"));
		// These two bindings map the "InterruptMd" items "SequentialMode" and "NormalMode" to
		// INTMD values; RX261REMCComposite binds its radio buttons to the same items.
		tagSource.addBinding(IP1Constants.createTag("INTMD", "_00_REMC_CON1_INTMD_NORM", "InterruptMd", "NormalMode"));
	
		// Add CPC register tags for bit counts 8 to 15
		for(int i = 8; i < 16; i++) {
			// The hex part uses two upper-case digits, so i = 10 gives "_0A_REMC_CPC_CPN_10" and i
			// = 8 gives "_08_REMC_CPC_CPN_8"; Locale.ENGLISH keeps those digits ASCII.
			String value = "_" + String.format(Locale.ENGLISH, "%02X", i) + "_REMC_CPC_CPN_" +  i;
			// The BitCnt item name is the plain decimal count, such as "10".
			tagSource.addBinding(IP1Constants.createTag("REG_REMC_CPC", value, "BitCnt" , "" + i));
		}		
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// No super call is made, so only these three codes are registered: header, body and user
		// source, in that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX261/remc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX261/remc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX261/remc_user.c"));
		codeSource.addCode(code);
	}

}
