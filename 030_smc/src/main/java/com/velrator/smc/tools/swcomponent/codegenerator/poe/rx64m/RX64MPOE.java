/*
 * Supplies the RX64M-specific parts of a POE code-generator component on top of AbstractPOE: a
 * settings composite, option labels, pin choice lists, option conditions, code templates and tag
 * bindings. Pin-choice options for MTIOC and GTIOC pins are filled from fixed maps of pin name to
 * generated symbol. initializeCode ties each of these options to its enable checkbox and pin tags.
 * Three templates from the plugin's RX64M resource folder are registered as header, body and user
 * code. Tag bindings get fixed symbol values or conditional enables, and are added to the tag
 * source unless inRemovedTagList matches a list of disable tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.AbstractPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1.POEConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx64m.ui.RX64MPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.HashMap;
import java.util.Map;

/** 
 * @brief RX64M POE component.
 */
public class RX64MPOE extends AbstractPOE {
	/**
	 * Builds the RX64M settings composite, bound to this component.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX64MPOECompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The platform of the current project decides the labels: only an exact count of 100 pins
		// renames the two MTIOC7 options, and any other count keeps their existing names.
		ISMCProject smcProject = getProject();
		IPlatform platform = getPlatform(smcProject);
		int pinCount = platform.getPinCount();
		
		if (pinCount == 100) { //if pinCount is 100 then change name to MTIOC7A / MTIOC7B
			optionSource.getOption("cbEnableMTIOC7Ax").setName(Messages.MTIOC7A);
			optionSource.getOption("cbEnableMTIOC7Bx").setName(Messages.MTIOC7B);
		}
		
	}
	
	/**
	 * Each call links an enable checkbox option, a pin-choice option and two tag names, in that
	 * argument order; one checkbox may govern two pins, as cbEnableMTIOC3BD does for MTIOC3B and
	 * MTIOC3D.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		this.setPinTagOptionSetting("cbEnableMTIOC0A", "mtioc0aValue", "MTIOC0A","M0ASEL");
		this.setPinTagOptionSetting("cbEnableMTIOC0B", "mtioc0bValue", "MTIOC0B","M0BSEL");
		this.setPinTagOptionSetting("cbEnableMTIOC0C", "mtioc0cValue", "MTIOC0C","M0CSEL");
		this.setPinTagOptionSetting("cbEnableMTIOC0D", "mtioc0dValue", "MTIOC0D","M0DSEL");
		
		this.setPinTagOptionSetting("cbEnableMTIOC3BD", "mtioc3bValue", "MTIOC3B","M3BSEL");
		this.setPinTagOptionSetting("cbEnableMTIOC3BD", "mtioc3dValue", "MTIOC3D","M3DSEL");
		
		this.setPinTagOptionSetting("cbEnableMTIOC4AC", "mtioc4aValue", "MTIOC4A","M4ASEL");
		// Option id mtioc4dValue carries the MTIOC4C pin here, and mtioc4cValue carries the
		// MTIOC4D pin below; initOptionForMTU fills these ids with the matching MTU4C and MTU4D
		// symbols, so the pairing must change in both places together.
		this.setPinTagOptionSetting("cbEnableMTIOC4AC", "mtioc4dValue", "MTIOC4C","M4CSEL");
		this.setPinTagOptionSetting("cbEnableMTIOC4BD", "mtioc4bValue", "MTIOC4B","M4BSEL");
		this.setPinTagOptionSetting("cbEnableMTIOC4BD", "mtioc4cValue", "MTIOC4D","M4DSEL");
		
		// GTIOC0 to GTIOC3 each use one checkbox for both their A and B pins.
		this.setPinTagOptionSetting("cbEnableGTIOC0AB", "gtioc0aValue", "GTIOC0A","G0ASEL");
		this.setPinTagOptionSetting("cbEnableGTIOC0AB", "gtioc0bValue", "GTIOC0B","G0BSEL");

		this.setPinTagOptionSetting("cbEnableGTIOC1AB", "gtioc1aValue", "GTIOC1A","G1ASEL");
		this.setPinTagOptionSetting("cbEnableGTIOC1AB", "gtioc1bValue", "GTIOC1B","G1BSEL");

		this.setPinTagOptionSetting("cbEnableGTIOC2AB", "gtioc2aValue", "GTIOC2A","G2ASEL");
		this.setPinTagOptionSetting("cbEnableGTIOC2AB", "gtioc2bValue", "GTIOC2B","G2BSEL");

		this.setPinTagOptionSetting("cbEnableGTIOC3AB", "gtioc3aValue", "GTIOC3A","G3ASEL");
		this.setPinTagOptionSetting("cbEnableGTIOC3AB", "gtioc3bValue", "GTIOC3B","G3BSEL");

		
		/* Register code */
		ICode code = new ConfigurationCHeadCode(this);
		// Header template, loaded from the plugin bundle; the same code variable is reused for
		// each of the three entries added to codeSource.
		code.setTempleate(POEPlugin.getEntry("resource/template/RX64M/poe.h"));
		codeSource.addCode(code);

		// The body uses POEConfigurationCBodyCode, the one POE-specific code type of the three.
		code = new POEConfigurationCBodyCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX64M/poe.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(POEPlugin.getEntry("resource/template/RX64M/poe_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * For the option passed in, this method fills its choice list if its id is one of the
	 * pin-choice ids, masks it if it is on the exception list, attaches an enable condition to the
	 * GTIOC0 to GTIOC2 checkboxes, and then calls updateGrpPrtyName.
	 */
	@Override
	protected void initializeOption(Option option) {
		// MTU and POE option items
		Map<String, String> items = new HashMap<String, String>();

		// One new map per call is shared by both fillers; MTU and GTIOC ids never overlap, so at
		// most one filler adds items.
		initOptionForMTU(option,items);
		initOptionForPoe(option,items);

		// Masking covers cbpoe1 to cbpoe3 and poe1mode to poe3mode, matched exactly by
		// isExceptionOption.
		if(isExceptionOption(option.getId())){
		   option.setMasked(true);
		}
		
		setGTIOC012Condition(option);
		updateGrpPrtyName(option);
	}
	
	/**
	 * Scans six fixed ids in order and returns true on the first exact, case-sensitive match; a
	 * null optionId throws NullPointerException on the first equals call.
	 */
	protected boolean isExceptionOption(String optionId){
		String[] exceptList = new String[] {"cbpoe1", "cbpoe2", "cbpoe3", "poe1mode", "poe2mode", "poe3mode"};
		String expName = "";
		for (String key: exceptList){
			expName = key;
			if (optionId.equals(expName)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Only cbEnableGTIOC0AB, cbEnableGTIOC1AB and cbEnableGTIOC2AB get a condition;
	 * cbEnableGTIOC3AB and every other option are left unchanged.
	 */
	protected void setGTIOC012Condition(Option option){
		if (option.getId().equals("cbEnableGTIOC0AB")){
			GTIOC0EnableOptCond optCond = new GTIOC0EnableOptCond();
			option.setCondition(optCond);
		}
		else if (option.getId().equals("cbEnableGTIOC1AB")){
			// GTIOC1EnableOptCond and GTIOC2EnableOptCond are assignable to GTIOC0EnableOptCond,
			// so one variable type serves all three branches.
			GTIOC0EnableOptCond optCond = new GTIOC1EnableOptCond();
			option.setCondition(optCond);
		}
		else if (option.getId().equals("cbEnableGTIOC2AB")){
			GTIOC0EnableOptCond optCond = new GTIOC2EnableOptCond();
			option.setCondition(optCond);
		}
	}

	/**
	 * Keys are the pin names shown as choices and values are the generated symbol for each; only
	 * the branch matching the option id runs, and an unmatched id leaves the map empty and adds
	 * nothing.
	 */
	private void initOptionForPoe(Option option,Map<String,String> items){
		// The first branch skips clear() because initializeOption passes a fresh map; later
		// branches clear it anyway.
		if (option.getId().equals("gtioc0aValue")) {
			items.put("PE5", "_00_POE_GPT0APIN_PE5");
			items.put("P23", "_01_POE_GPT0APIN_P23");
			items.put("PA5", "_02_POE_GPT0APIN_PA5");
			items.put("PD3", "_04_POE_GPT0APIN_PD3");
			items.put("P83", "_03_POE_GPT0APIN_P83");
			addOptionItem(items,option);
		} else if (option.getId().equals("gtioc0bValue")) {
			items.clear();
			items.put("PE2", "_00_POE_GPT0BPIN_PE2");
			items.put("P17", "_10_POE_GPT0BPIN_P17");
			items.put("PA0", "_20_POE_GPT0BPIN_PA0");
			items.put("PD2", "_40_POE_GPT0BPIN_PD2");
			items.put("P81", "_30_POE_GPT0APIN_P81");
			addOptionItem(items,option);
		
		} else if (option.getId().equals("gtioc1aValue")) {
			items.clear();
			items.put("PE4", "_00_POE_GPT1APIN_PE4");
			items.put("P22", "_01_POE_GPT1APIN_P22");
			items.put("PA2", "_02_POE_GPT1APIN_PA2");
			items.put("PC5", "_03_POE_GPT1APIN_PC5");
			items.put("PD1", "_04_POE_GPT1APIN_PD1");
			addOptionItem(items,option);
		} else if (option.getId().equals("gtioc1bValue")) {
			items.clear();
			items.put("PE1", "_00_POE_GPT1BPIN_PE1");
			items.put("PC3", "_30_POE_GPT1BPIN_PC3");
			items.put("PD0", "_40_POE_GPT1BPIN_PD0");
			items.put("P67", "_20_POE_GPT1BPIN_P67");
			items.put("P87", "_10_POE_GPT1BPIN_P87");
			addOptionItem(items,option);
		} else if (option.getId().equals("gtioc2aValue")) {
			items.clear();
			items.put("PE3", "_00_POE_GPT2APIN_PE3");
			items.put("P21", "_01_POE_GPT2APIN_P21");
			items.put("PA1", "_02_POE_GPT2APIN_PA1");
			items.put("P82", "_03_POE_GPT2APIN_P82");
			addOptionItem(items,option);
		} else if (option.getId().equals("gtioc2bValue")) {
			items.clear();
			items.put("PE0", "_00_POE_GPT2BPIN_PE0");
			items.put("PC2", "_30_POE_GPT2BPIN_PC2");
			items.put("P86", "_10_POE_GPT2BPIN_P86");
			items.put("P66", "_20_POE_GPT2BPIN_P66");
			addOptionItem(items,option);
        } else if (option.getId().equals("gtioc3aValue")) {  
        	items.clear();
        	items.put("PC7", "_00_POE_GPT3APIN_PC7");  
        	items.put("PE7", "_04_POE_GPT3APIN_PE7");
        	addOptionItem(items,option);
        } else if (option.getId().equals("gtioc3bValue")) { 
        	items.clear();
        	items.put("PC6", "_00_POE_GPT3BPIN_PC6");
        	items.put("PE6", "_40_POE_GPT3BPIN_PE6");
        	addOptionItem(items,option);
        }
	}
	
	/**
	 * Follows the same pattern as initOptionForPoe for the MTIOC pin-choice options; MTIOC0
	 * options offer two or three pins, while the MTIOC3 and MTIOC4 options offer six each.
	 */
	private void initOptionForMTU(Option option,Map<String,String> items){
		if (option.getId().equals("mtioc0aValue")) {
			items.put("P34", "_00_POE_MTU0APIN_P34");
			items.put("PB3", "_02_POE_MTU0APIN_PB3");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc0bValue")) {
			items.clear();
			items.put("P13", "_00_POE_MTU0BPIN_P13");
			items.put("P15", "_10_POE_MTU0BPIN_P15");
			items.put("PA1", "_20_POE_MTU0BPIN_PA1");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc0cValue")) {
			items.clear();
			items.put("P32", "_00_POE_MTU0CPIN_P32");
			items.put("PB1", "_02_POE_MTU0CPIN_PB1");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc0dValue")) {
			items.clear();
			items.put("P33", "_00_POE_MTU0DPIN_P33");
			items.put("PA3", "_20_POE_MTU0DPIN_PA3");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc3bValue")) {
			items.clear();
			items.put("PE1", "_00_POE_MTU3BPIN_PE1");
			items.put("P22", "_01_POE_MTU3BPIN_P22");
			items.put("P80", "_02_POE_MTU3BPIN_P80");
			items.put("PC5", "_03_POE_MTU3BPIN_PC5");
			items.put("PB7", "_04_POE_MTU3BPIN_PB7");
			items.put("P17", "_05_POE_MTU3BPIN_P17");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc3dValue")) {
			items.clear();
			items.put("PE0", "_00_POE_MTU3DPIN_PE0");
			items.put("P23", "_10_POE_MTU3DPIN_P23");
			items.put("PC4", "_20_POE_MTU3DPIN_PC4");
			items.put("P81", "_30_POE_MTU3DPIN_P81");
			items.put("PB6", "_40_POE_MTU3DPIN_PB6");
			items.put("P16", "_50_POE_MTU3DPIN_P16");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc4aValue")) {
			items.clear();
			items.put("PE2", "_00_POE_MTU4APIN_PE2");
			items.put("P21", "_01_POE_MTU4APIN_P21");
			items.put("PB3", "_02_POE_MTU4APIN_PB3");
			items.put("P82", "_03_POE_MTU4APIN_P82");
			items.put("PA0", "_04_POE_MTU4APIN_PA0");
			items.put("P24", "_05_POE_MTU4APIN_P24");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc4dValue")) {
			items.clear();
			items.put("PE5", "_00_POE_MTU4CPIN_PE5");
			items.put("P87", "_10_POE_MTU4CPIN_P87");
			items.put("PB1", "_20_POE_MTU4CPIN_PB1");
			items.put("P83", "_30_POE_MTU4CPIN_P83");
			items.put("PE1", "_40_POE_MTU4CPIN_PE1");
			items.put("P25", "_50_POE_MTU4CPIN_P25");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc4bValue")) {
			items.clear();
			items.put("PE3", "_00_POE_MTU4BPIN_PE3");
			items.put("P17", "_01_POE_MTU4BPIN_P17");
			items.put("P54", "_02_POE_MTU4BPIN_P54");
			items.put("PC2", "_03_POE_MTU4BPIN_PC2");
			items.put("PD1", "_04_POE_MTU4BPIN_PD1");
			items.put("P30", "_05_POE_MTU4BPIN_P30");
			addOptionItem(items, option);
		} else if (option.getId().equals("mtioc4cValue")) { 
			items.clear();
			items.put("PE4", "_00_POE_MTU4DPIN_PE4");
			items.put("P86", "_10_POE_MTU4DPIN_P86");
			items.put("P55", "_20_POE_MTU4DPIN_P55");
			items.put("PC3", "_30_POE_MTU4DPIN_PC3");
			items.put("PD2", "_40_POE_MTU4DPIN_PD2");
			items.put("P31", "_50_POE_MTU4DPIN_P31");
			addOptionItem(items, option);
		}

	}

     
	/**
	 * Rewrites the values of known tags on the incoming binding and adjusts the PIE and OIE enable
	 * tags with their conditions. It then adds the binding to the tag source only when
	 * inRemovedTagList returns false for the listed disable tag names.
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Each low/high pair gets a fixed symbol for each output level; every low uses the same
		// _0000_ prefix while each high has its own.
		replaceTagValue(binding, "OLSG0Alow", "_0000_POE_MTIOC3BGTIOC0A_LOW");
		replaceTagValue(binding, "OLSG0Ahigh", "_0001_POE_MTIOC3BGTIOC0A_HIGH");

		replaceTagValue(binding, "OLSG0Blow", "_0000_POE_MTIOC3DGTIOC0B_LOW"); 
		replaceTagValue(binding, "OLSG0Bhigh", "_0002_POE_MTIOC3DGTIOC0B_HIGH");

		replaceTagValue(binding, "OLSG1Alow", "_0000_POE_MTIOC4AGTIOC1A_LOW");
		replaceTagValue(binding, "OLSG1Ahigh", "_0004_POE_MTIOC4AGTIOC1A_HIGH");

		replaceTagValue(binding, "OLSG1Blow", "_0000_POE_MTIOC4CGTIOC1B_LOW");
		replaceTagValue(binding, "OLSG1Bhigh", "_0008_POE_MTIOC4CGTIOC1B_HIGH");

		replaceTagValue(binding, "OLSG2Alow", "_0000_POE_MTIOC4BGTIOC2A_LOW");
		replaceTagValue(binding, "OLSG2Ahigh", "_0010_POE_MTIOC4BGTIOC2A_HIGH");

		replaceTagValue(binding, "OLSG2Blow", "_0000_POE_MTIOC4DGTIOC2B_LOW");
		replaceTagValue(binding, "OLSG2Bhigh", "_0020_POE_MTIOC4DGTIOC2B_HIGH");
		
		// The same pattern sets disable and enable symbols for the three ADDMT0ZE tags.
		replaceTagValue(binding, "IC1ADDMT0ZEdisable", "_0000_POE_IC1ADDMT0ZE_DISABLE");
		replaceTagValue(binding, "IC1ADDMT0ZEenable", "_0002_POE_IC1ADDMT0ZE_ENABLE");

		replaceTagValue(binding, "IC2ADDMT0ZEdisable", "_0000_POE_IC2ADDMT0ZE_DISABLE");
		replaceTagValue(binding, "IC2ADDMT0ZEenable", "_0004_POE_IC2ADDMT0ZE_ENABLE");

		replaceTagValue(binding, "IC4ADDMT0ZEdisable", "_0000_POE_IC4ADDMT0ZE_DISABLE");
		replaceTagValue(binding, "IC4ADDMT0ZEenable", "_0010_POE_IC4ADDMT0ZE_ENABLE");

		// Arguments are the enable tag, its checkbox option and a second option id; PIE4 and PIE5
		// share cbOEI4 and differ only in that second id.
		modifyPIEEnableAndCondition(binding, "PIE1enable", "cbOEI1", "cbpoe0");
		modifyPIEEnableAndCondition(binding, "PIE2enable", "cbOEI2", "cbpoe4");
		modifyPIEEnableAndCondition(binding, "PIE3enable", "cbOEI3", "cbpoe8");
		modifyPIEEnableAndCondition(binding, "PIE4enable", "cbOEI4", "cbpoe10");
		modifyPIEEnableAndCondition(binding, "PIE5enable", "cbOEI4", "cbpoe11");

		// OIE enable tags pass the same checkbox id as both option arguments.
		modifyOIEEnableCondition(binding, "OIE1enable", "cbOEI1", "cbOEI1");
		modifyOIEEnableCondition(binding, "OIE2enable", "cbOEI2", "cbOEI2");
		
		if (!inRemovedTagList(binding,
				"PIE1disable", "PIE2disable", "PIE3disable", "PIE4disable",
				"PIE5disable", "POE8Edisable", "POE10Edisable" , 
				"POE11Edisable", "OIE1disable", "OCE1disable", "OCE2disable",
				"OLSENdisable", "OSTSTEdisable")) {
			tagSource.addBinding(binding);
		}
	}

	
}
