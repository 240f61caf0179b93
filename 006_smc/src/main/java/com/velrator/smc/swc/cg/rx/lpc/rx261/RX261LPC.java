/*
 * Configures the RX261 variant on top of RX140LPC. The option, dependence and tag setup methods
 * each call the parent version first and then add RX261 items. These are renamed A/D snooze
 * options, a "CountingClockPclka" socket with requirements feeding it and "VCCSel", and tag
 * bindings that choose register constant names from option selections. Generated code comes from
 * three templates under templateFolder. The "CountingClockPclka" and "VCCSel" sockets set up here
 * are the ones RX261PowerControlCondition reads to compute its frequency limit.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx261;

import com.velrator.smc.swc.cg.rx.lpc.rx140.RX140LPC;
import com.velrator.smc.swc.cg.rx.lpc.rx261.ui.RX261LPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.OptionRefCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/** Class RX261LPC.
 * 
 *
 */
public class RX261LPC extends RX140LPC {

	/**
	 * Prefix for all three template paths in initializeCode; the file names are appended directly,
	 * so a replacement value must end with a slash.
	 */
	protected String templateFolder = "resource/template/RX261/";
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261LPCCompositeSource(this);
	}

	@Override
	protected String getSettingId() {
		// Replaces the setting id inherited from RX140LPC with the RX261 one.
		return "com.velrator.smc.swc.cg.rx.lpc.ip2.rx261";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The parent setup runs first; the lookups below expect "AdSnz2" and "AdSnz3" to exist
		// afterwards, since a null option would make setName throw a NullPointerException.
		super.initializeOptionSource(optionSource);

		Option option = optionSource.getOption("AdSnz2");
		// The suffixes " 2" and " 3" are appended to the existing names, so a name "X" becomes "X
		// 2" here and "X 3" below.
		option.setName(option.getName() + " 2");
		
		option = optionSource.getOption("AdSnz3");
		option.setName(option.getName() + " 3");
		
		// Adds the PCLKA counting-clock socket, created with 64.0 as a Double;
		// initilizeDependenceSource binds a requirement to it, and RX261PowerControlCondition
		// reads it as inputPCLKA.
		InputSocket inSocket = IP1Constants.createInputSocket("CountingClockPclka", 64.0, ValueType.Double);
		optionSource.addInputSocket(inSocket);
	}

	@Override
	protected void initilizeDependenceSource(AllocatableDependenceSource dependenceSource) {
		super.initilizeDependenceSource(dependenceSource);

		// pclka
		RequirementBinding pclkaInput = new RequirementBinding();
		// Binds dependence key "pclka" to the "CountingClockPclka" socket added in
		// initializeOptionSource, with a TrueCondition instead of a selection test.
		pclkaInput.setDependenceKey("pclka");
		pclkaInput.setName("PCLKA");
		pclkaInput.setSocketKey("CountingClockPclka");
		pclkaInput.setId("CountingClockPclka");
		pclkaInput.setCondition(new TrueCondition());
		dependenceSource.addRequirement(pclkaInput);
		
		// Binds "BSP_CFG_MCU_VCC_MV" to "VCCSel"; RX261PowerControlCondition parses that value as
		// a String and divides it by 1000, so "3300" gives 3.3.
		RequirementBinding vccInput = new RequirementBinding();
		vccInput.setDependenceKey("BSP_CFG_MCU_VCC_MV");
		vccInput.setName("PowerVol");
		vccInput.setSocketKey("VCCSel");
		vccInput.setId("VCCSel");
		vccInput.setCondition(new TrueCondition());
		dependenceSource.addRequirement(vccInput);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		// Each of the four RAM address options gets two bindings on one key, and their conditions
		// test different selections of the same option: "Enabled" picks the _ENABLED constant and
		// "Disabled" picks the _DISABLED one.
		TagBinding tagRamAdr0 = createNewTag("TagRamAdr0", "RamAdr0", "_01_LPC_RPSCR_PSA0_ENABLED");
		SelectionCondition conEn0 = new SelectionCondition("RamAdr0", "Enabled");
		TagBinding tagRamAdr0Ds = createNewTag("TagRamAdr0Ds", "RamAdr0", "_00_LPC_RPSCR_PSA0_DISABLED");
		SelectionCondition conEn0Ds = new SelectionCondition("RamAdr0", "Disabled");

		TagBinding tagRamAdr1 = createNewTag("TagRamAdr1", "RamAdr1", "_02_LPC_RPSCR_PSA1_ENABLED");
		SelectionCondition conEn1 = new SelectionCondition("RamAdr1", "Enabled");
		TagBinding tagRamAdr1Ds = createNewTag("TagRamAdr1Ds", "RamAdr1", "_00_LPC_RPSCR_PSA1_DISABLED");
		SelectionCondition conEn1Ds = new SelectionCondition("RamAdr1", "Disabled");

		TagBinding tagRamAdr2 = createNewTag("TagRamAdr2", "RamAdr2", "_04_LPC_RPSCR_PSA2_ENABLED");
		SelectionCondition conEn2 = new SelectionCondition("RamAdr2", "Enabled");
		TagBinding tagRamAdr2Ds = createNewTag("TagRamAdr2Ds", "RamAdr2", "_00_LPC_RPSCR_PSA2_DISABLED");
		SelectionCondition conEn2Ds = new SelectionCondition("RamAdr2", "Disabled");

		TagBinding tagRamAdr3 = createNewTag("TagRamAdr3", "RamAdr3", "_08_LPC_RPSCR_PSA3_ENABLED");
		SelectionCondition conEn3 = new SelectionCondition("RamAdr3", "Enabled");
		TagBinding tagRamAdr3Ds = createNewTag("TagRamAdr3Ds", "RamAdr3", "_00_LPC_RPSCR_PSA3_DISABLED");
		SelectionCondition conEn3Ds = new SelectionCondition("RamAdr3", "Disabled");

		// Each tag must get the condition built beside it; swapping them would emit the disabled
		// constant for an enabled selection.
		tagRamAdr0.setCondition(conEn0);
		tagRamAdr1.setCondition(conEn1);
		tagRamAdr2.setCondition(conEn2);
		tagRamAdr3.setCondition(conEn3);
		
		tagRamAdr0Ds.setCondition(conEn0Ds);
		tagRamAdr1Ds.setCondition(conEn1Ds);
		tagRamAdr2Ds.setCondition(conEn2Ds);
		tagRamAdr3Ds.setCondition(conEn3Ds);
		
		tagSource.addBinding(tagRamAdr0);
		tagSource.addBinding(tagRamAdr1);
		tagSource.addBinding(tagRamAdr2);
		tagSource.addBinding(tagRamAdr3);

		tagSource.addBinding(tagRamAdr0Ds);
		tagSource.addBinding(tagRamAdr1Ds);
		tagSource.addBinding(tagRamAdr2Ds);
		tagSource.addBinding(tagRamAdr3Ds);

		// REMCSNZ, AD2SNZ and AD3SNZ share one pattern: a "NoSnz" selection maps to a _0000_
		// constant, and the option's own snooze selection (SnzRemc, SnzAd2, SnzAd3) maps to the
		// other constant.
		TagBinding tagREMCSNZ0 = createNewTag("TagREMCSNZ0", "REMCSNZ", "_0000_LPC_SNZCR_REMC_NO_SNZ");
		SelectionCondition conREMCSNZ0 = new SelectionCondition("Remc", "NoSnz");
		tagREMCSNZ0.setCondition(conREMCSNZ0);
		tagSource.addBinding(tagREMCSNZ0);
		
		TagBinding tagREMCSNZ1 = createNewTag("TagREMCSNZ1", "REMCSNZ", "_0200_LPC_SNZCR_REMC_SNZ");
		SelectionCondition conREMCSNZ1 = new SelectionCondition("Remc", "SnzRemc");
		tagREMCSNZ1.setCondition(conREMCSNZ1);
		tagSource.addBinding(tagREMCSNZ1);

		// "AdSnz2" and "AdSnz3" are the same strings used to look up these options in
		// initializeOptionSource, where only their names were changed.
		TagBinding tagAd2SNZ0 = createNewTag("TagAd2SNZ0", "AD2SNZ", "_0000_LPC_SNZCR_AD2_NO_SNZ");
		SelectionCondition conAd2SNZ0 = new SelectionCondition("AdSnz2", "NoSnz");
		tagAd2SNZ0.setCondition(conAd2SNZ0);
		tagSource.addBinding(tagAd2SNZ0);
		
		TagBinding tagAd2SNZ1 = createNewTag("TagAd2SNZ1", "AD2SNZ", "_0800_LPC_SNZCR_AD_SNZ_OP2");
		SelectionCondition conAd2SNZ1 = new SelectionCondition("AdSnz2", "SnzAd2");
		tagAd2SNZ1.setCondition(conAd2SNZ1);
		tagSource.addBinding(tagAd2SNZ1);

		TagBinding tagAd3SNZ0 = createNewTag("TagAd3SNZ0", "AD3SNZ", "_0000_LPC_SNZCR_AD3_NO_SNZ");
		SelectionCondition conAd3SNZ0 = new SelectionCondition("AdSnz3", "NoSnz");
		tagAd3SNZ0.setCondition(conAd3SNZ0);
		tagSource.addBinding(tagAd3SNZ0);
		
		TagBinding tagAd3SNZ1 = createNewTag("TagAd3SNZ1", "AD3SNZ", "_2000_LPC_SNZCR_AD_SNZ_OP3");
		SelectionCondition conAd3SNZ1 = new SelectionCondition("AdSnz3", "SnzAd3");
		tagAd3SNZ1.setCondition(conAd3SNZ1);
		tagSource.addBinding(tagAd3SNZ1);

		// ADE2 and ADE3 use OptionRefCondition rather than SelectionCondition, testing
		// "IntAD2"/"IntAD3" for "NotEvt" or "EvtSelect"; each pair again shares one key.
		TagBinding tagIntAD20 = createNewTag("TagIntAD20", "ADE2", "_0000_LPC_SNZCR2_ADE2_NOEVT");
		OptionRefCondition conIntAD20 = new OptionRefCondition("IntAD2", "NotEvt");
		tagIntAD20.setCondition(conIntAD20);
		tagSource.addBinding(tagIntAD20);
		
		TagBinding tagIntAD21 = createNewTag("TagIntAD21", "ADE2", "_0400_LPC_SNZCR2_ADE2_EVT");
		OptionRefCondition conIntAD21 = new OptionRefCondition("IntAD2", "EvtSelect");
		tagIntAD21.setCondition(conIntAD21);
		tagSource.addBinding(tagIntAD21);
		
		TagBinding tagIntAD30 = createNewTag("TagIntAD30", "ADE3", "_0000_LPC_SNZCR2_ADE3_NOEVT");
		OptionRefCondition conIntAD30 = new OptionRefCondition("IntAD3", "NotEvt");
		tagIntAD30.setCondition(conIntAD30);
		tagSource.addBinding(tagIntAD30);
		
		TagBinding tagIntAD31 = createNewTag("TagIntAD31", "ADE3", "_1000_LPC_SNZCR2_ADE3_EVT");
		OptionRefCondition conIntAD31 = new OptionRefCondition("IntAD3", "EvtSelect");
		tagIntAD31.setCondition(conIntAD31);
		tagSource.addBinding(tagIntAD31);
	}

	/**
	 * Create a new tagBinding.
	 * 
	 * @param id
	 * @param key
	 * @param value
	 * @return tagBinding
	 */
	private TagBinding createNewTag(final String id, final String key, final String value) {
		// The condition is left unset; every caller in initializeTagSource attaches one before
		// adding the binding.
		TagBinding tag = new TagBinding();
		tag.setId(id);
		tag.setKey(key);
		tag.setValue(value);
		
		return tag;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds head, body and user code in that order; each path is templateFolder plus a file
		// name, e.g. "resource/template/RX261/lpc.c" for the body.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry(templateFolder + "lpc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry(templateFolder + "lpc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry(templateFolder + "lpc_user.c"));
		codeSource.addCode(code);
	}
}
