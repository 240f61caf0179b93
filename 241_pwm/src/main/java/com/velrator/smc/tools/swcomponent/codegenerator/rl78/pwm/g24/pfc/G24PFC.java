/*
 * Configures one timer unit for the G24 PFC function. It names the unit from its level-0 channel
 * and registers header, body and user C templates. It attaches value calculators to the
 * operation-function options and masks the INTP and comparator options that belong to the unit
 * itself. initializeOptionSource stores the unit number in unitNo, and initializeTag later reads
 * it to drop tag bindings for the same inputs that were masked. The option source must therefore
 * be set up before any tag, because while unitNo is still null the equals call in initializeTag
 * throws NullPointerException. The panel and the relocater come from the two factory overrides.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc.ui.G24PFCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.AbstractPFC;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO0OperationFun1Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO0OperationFun1Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO0OperationFun1Type3Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO0OperationFun1Type4Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO0OperationFun2Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO0OperationFun2Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO1OperationFun1Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO1OperationFun1Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO1OperationFun1Type3Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO1OperationFun1Type4Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO1OperationFun2Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.TKBO1OperationFun2Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G24PFC extends AbstractPFC {
	/**
	 * Level-0 channel, compared against "0", "1" and "2"; set only in initializeOptionSource and
	 * null until then.
	 */
	String unitNo;
	String channelNo;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24PFCCompositeSource(this);
	}

	@Override
	public String getType() {
		return "TKB";
	}

	@Override
	public String getName() {
		// The name is built from the level-0 channel, so unit "1" gives "TKB1".
		return "TKB" + this.getChannel(ChannelLevel.Level0);
	}

	@Override
	protected String getBindingId() {
		// Same literal as G24PFCConstants.PFC_BINDING_ID; edit the two together so they stay
		// equal.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tkb3.pfc";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three templates are registered, each resolved by path from the PWM bundle: the header
		// through G24TKBPWMConfigCHeadCode, the body through G24TKBPWMConfigCBodyCode, and the
		// user file through ConfigurationCUserCode. The code variable is reused for each one.
		ICode code = new G24TKBPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/TKB3_PFC/kb3.h"));
		codeSource.addCode(code);

		code = new G24TKBPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/TKB3_PFC/kb3.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry(
				"resource/template/RL78G24/TKB3_PFC/kb3_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOption(Option option) {
		// Each branch matches one option ID exactly, so at most one applies per call. Fun1 options
		// get calculators for items type1 to type4, Fun2 options only for type1 and type2, and any
		// other ID is left untouched.
		if ("TKBO0OperationFun1".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(
					new TKBO0OperationFun1Type1Calculater());
			option.getItem("type2").setValueCalculator(
					new TKBO0OperationFun1Type2Calculater());
			option.getItem("type3").setValueCalculator(
					new TKBO0OperationFun1Type3Calculater());
			option.getItem("type4").setValueCalculator(
					new TKBO0OperationFun1Type4Calculater());
		}

		if ("TKBO0OperationFun2".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(
					new TKBO0OperationFun2Type1Calculater());
			option.getItem("type2").setValueCalculator(
					new TKBO0OperationFun2Type2Calculater());
		}

		// The TKBO1 branches repeat the TKBO0 pattern with the TKBO1 calculator classes.
		if ("TKBO1OperationFun1".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(
					new TKBO1OperationFun1Type1Calculater());
			option.getItem("type2").setValueCalculator(
					new TKBO1OperationFun1Type2Calculater());
			option.getItem("type3").setValueCalculator(
					new TKBO1OperationFun1Type3Calculater());
			option.getItem("type4").setValueCalculator(
					new TKBO1OperationFun1Type4Calculater());
		}
		
		if ("TKBO1OperationFun2".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(
					new TKBO1OperationFun2Type1Calculater());
			option.getItem("type2").setValueCalculator(
					new TKBO1OperationFun2Type2Calculater());
		}
		
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// This must run before initializeTag, which reads unitNo without a null check.
		unitNo = this.getChannel(ChannelLevel.Level0);
		channelNo = this.getChannel(ChannelLevel.Level1);
		// All three are called, but each tests unitNo itself, so only the one for the matching
		// unit masks anything; a unit other than "0", "1" or "2" masks nothing here.
		setTKBOForcedOutputStopForKB0(optionSource);
		setTKBOForcedOutputStopForKB1(optionSource);
		setTKBOForcedOutputStopForKB2(optionSource);
	}

	/**
	 * Unit "0" masks the INTP20 and Comparator3 variants of the TKBO0/TKBO1 Fun1/Fun2 option
	 * groups, eight options in all.
	 */
	private void setTKBOForcedOutputStopForKB0(
			AllocatableOptionSource optionSource) {
		if(unitNo.equals("0")){
			optionSource.getOption("TKBO0Fun1INTP20").setMasked(true);
			optionSource.getOption("TKBO0Fun2INTP20").setMasked(true);
			optionSource.getOption("TKBO1Fun1INTP20").setMasked(true);
			optionSource.getOption("TKBO1Fun2INTP20").setMasked(true);
			
			optionSource.getOption("TKBO0Fun1Comparator3").setMasked(true);
			optionSource.getOption("TKBO0Fun2Comparator3").setMasked(true);
			optionSource.getOption("TKBO1Fun1Comparator3").setMasked(true);
			optionSource.getOption("TKBO1Fun2Comparator3").setMasked(true);
		}
	}
	
	
	/**
	 * Unit "1" masks the INTP21 and Comparator0 variants, using the same eight-option pattern as
	 * unit "0".
	 */
	private void setTKBOForcedOutputStopForKB1(
			AllocatableOptionSource optionSource) {
		if(unitNo.equals("1")){
			optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
			optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
			optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
			optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
			
			optionSource.getOption("TKBO0Fun1Comparator0").setMasked(true);
			optionSource.getOption("TKBO0Fun2Comparator0").setMasked(true);
			optionSource.getOption("TKBO1Fun1Comparator0").setMasked(true);
			optionSource.getOption("TKBO1Fun2Comparator0").setMasked(true);
		}
	}
	
	/**
	 * Unit "2" masks INTP21 as unit "1" does, but Comparator1 in place of Comparator0.
	 */
	private void setTKBOForcedOutputStopForKB2(
			AllocatableOptionSource optionSource) {
		if(unitNo.equals("2")){
			optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
			optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
			optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
			optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
			
			optionSource.getOption("TKBO0Fun1Comparator1").setMasked(true);
			optionSource.getOption("TKBO0Fun2Comparator1").setMasked(true);
			optionSource.getOption("TKBO1Fun1Comparator1").setMasked(true);
			optionSource.getOption("TKBO1Fun2Comparator1").setMasked(true);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		// Bindings whose ID contains the input names masked for this unit return before the super
		// call. The match is by substring, so for unit "0" any ID containing "INTP20" or
		// "Comparator3" is dropped.
		if(unitNo.equals("0")){
			if(binding.getId().contains("INTP20") || binding.getId().contains("Comparator3")){
				return;
			}
		}else if(unitNo.equals("1")){
			if(binding.getId().contains("INTP21") || binding.getId().contains("Comparator0")){
				return;
			}
		}else{
			if(binding.getId().contains("INTP21") || binding.getId().contains("Comparator1")){
				return;
			}
		}
		
		// Every binding not dropped above goes through the inherited handling.
		super.initializeTag(tagSource, binding);
	}	
	
	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		// The relocater tests relocation against a TKB0 child of the source when one exists.
		return new G24PFCAllocatableRelocater(this);
	}	
	
}
