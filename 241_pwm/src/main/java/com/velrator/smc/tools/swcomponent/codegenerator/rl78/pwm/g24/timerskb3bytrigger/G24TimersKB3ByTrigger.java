/*
 * Configures a code-generation component for a TKB timer unit in the RL78/G24 PWM generator,
 * covering restart-signal and forced-output trigger settings. initializeOptionSource stores the
 * level-0 channel in unitNo and then masks the restart-signal items and forced-output options that
 * this unit cannot use. initializeTagSource and initializeTag read the same unitNo to disable or
 * skip the matching tags, so the option-source step has to run before them. initializeOption
 * attaches value calculators to the trigger and output-function option items. initializeCode
 * registers the header, body and user-code templates that turn these settings into C source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.AbstractAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.PWMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.G24TKBPWMConfigCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger.ui.G24TimersKB3ByTriggerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.AbstractTimersKB3ByTrigger;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.CompTriggerInfoCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.IntpTriggerInfoCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.NotUseTriggerInfoCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO0OperationFun1Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO0OperationFun1Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO0OperationFun1Type3Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO0OperationFun1Type4Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO0OperationFun2Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO0OperationFun2Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO1OperationFun1Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO1OperationFun1Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO1OperationFun1Type3Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO1OperationFun1Type4Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO1OperationFun2Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.TKBO1OperationFun2Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G24TimersKB3ByTrigger extends AbstractTimersKB3ByTrigger{

	/**
	 * Unit number taken from the level-0 channel and set only in initializeOptionSource. The
	 * values "0", "1" and "2" select the unit-specific masking. initializeTagSource and
	 * initializeTag call equals on it, so it must already be set when they run.
	 */
	String unitNo;

	/**
	 * Level-1 channel, stored next to unitNo in initializeOptionSource.
	 */
	String channelNo;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Builds the settings UI source and binds it to this component.
		return new G24TimersKB3ByTriggerCompositeSource(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getType() {
		return "TKB";
	}

	/**
	 * {@inheritDoc}
	 */
	
	public String getName() {
		// Joins the fixed type prefix with the level-0 channel, so unit "2" is named "TKB2".
		return "TKB" + this.getChannel(ChannelLevel.Level0);
	}

	protected String getBindingId() {
		// Holds the same text as G24TimersKB3ByTriggerConstants.G24TKB3PWMID.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.tkb3pwm";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Adds three code generators in order (header, then body, then user code), each reading
		// its template from the PWM bundle; the single code variable is reassigned for each one.
		ICode code = new G24TKBPWMConfigCHeadCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKB3_STANDALONE_TRRIGER/kb3.h"));
		codeSource.addCode(code);

		code = new G24TKBPWMConfigCBodyCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKB3_STANDALONE_TRRIGER/kb3.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PWMUtility.getBundle().getEntry("resource/template/RL78G24/TKB3_STANDALONE_TRRIGER/kb3_user.c"));
		codeSource.addCode(code);

	}

	protected void initializeOption(Option option) {
		// Each block matches one option id and attaches a calculator to each of its named items;
		// an option whose id matches no block is left unchanged.
		if ("intSignal".equals(option.getId())) {
			option.getItem("intSignalNotUse").setValueCalculator(new NotUseTriggerInfoCalculater());
			// The INTP0, INTP20 and INTP21 items each get their own IntpTriggerInfoCalculater
			// instance, and the not-use item gets a different calculator.
			option.getItem("intSignalINTP0").setValueCalculator(new IntpTriggerInfoCalculater());
			option.getItem("intSignalINTP20").setValueCalculator(new IntpTriggerInfoCalculater());
			option.getItem("intSignalINTP21").setValueCalculator(new IntpTriggerInfoCalculater());
		}
		
		if ("comparatorSignal".equals(option.getId())) {
			option.getItem("comparator0Signal").setValueCalculator(new CompTriggerInfoCalculater());
			option.getItem("comparator1Signal").setValueCalculator(new CompTriggerInfoCalculater());
			option.getItem("comparator2Signal").setValueCalculator(new CompTriggerInfoCalculater());
			option.getItem("comparator3Signal").setValueCalculator(new CompTriggerInfoCalculater());
		}

		// Item ids type1 to type4 repeat across the TKBO option groups, so the option id matched
		// here decides which calculator class a given typeN item receives. The TKBO0 and TKBO1
		// Fun1 groups have four types, while the Fun2 groups have only two.
		if ("TKBO0OperationFun1".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(new TKBO0OperationFun1Type1Calculater());
			option.getItem("type2").setValueCalculator(new TKBO0OperationFun1Type2Calculater());
			option.getItem("type3").setValueCalculator(new TKBO0OperationFun1Type3Calculater());
			option.getItem("type4").setValueCalculator(new TKBO0OperationFun1Type4Calculater());
		}
		
		if ("TKBO0OperationFun2".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(new TKBO0OperationFun2Type1Calculater());
			option.getItem("type2").setValueCalculator(new TKBO0OperationFun2Type2Calculater());
		}
		
		if ("TKBO1OperationFun1".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(new TKBO1OperationFun1Type1Calculater());
			option.getItem("type2").setValueCalculator(new TKBO1OperationFun1Type2Calculater());
			option.getItem("type3").setValueCalculator(new TKBO1OperationFun1Type3Calculater());
			option.getItem("type4").setValueCalculator(new TKBO1OperationFun1Type4Calculater());
		}
		
		if ("TKBO1OperationFun2".equals(option.getId())) {
			option.getItem("type1").setValueCalculator(new TKBO1OperationFun2Type1Calculater());
			option.getItem("type2").setValueCalculator(new TKBO1OperationFun2Type2Calculater());
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// unitNo is read before the masking calls below because each of them tests it. Only the
		// calls whose unit matches change anything; for example, unit "1" runs only the KB1
		// restart and KB1 forced-output masking.
		unitNo = this.getChannel(ChannelLevel.Level0);

		channelNo = this.getChannel(ChannelLevel.Level1);
		
		//KB0、KB1、KB2のRestart Signal選択とforced outputの設定
		setRestartSignalTriggerForKB0(optionSource);
		setRestartSignalTriggerForKB1(optionSource);
		setRestartSignalTriggerForKB2(optionSource);
		setTKBOForcedOutputStopForKB0(optionSource);
		setTKBOForcedOutputStopForKB1(optionSource);
		setTKBOForcedOutputStopForKB2(optionSource);
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		
		// Disables the tags that pair with the restart-signal items masked for the same unit in
		// setRestartSignalTriggerForKB0. The tags use the same names without the "signal" prefix,
		// so each masked choice also has its tag condition forced false.
		if (unitNo.equals("0")) {
			tagSource.getTag("TRDIOD1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOD1Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOA1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOA1Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRD20SignalTrigger").setCondition(new FalseCondition());
			
			tagSource.getTag("TRDIOB0Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOB0Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOD0Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOD0Falling").setCondition(new FalseCondition());
		}

		// Unit 1 turns off the same TRD20SignalTrigger, TRDIOB0 and TRDIOD0 tags as unit 0. It
		// differs only in turning off the TRDIOB1/TRDIOC1 pair instead of TRDIOD1/TRDIOA1, which
		// matches setRestartSignalTriggerForKB1.
		if (unitNo.equals("1")) {
			tagSource.getTag("TRDIOB1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOB1Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOC1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOC1Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRD20SignalTrigger").setCondition(new FalseCondition());
			
			tagSource.getTag("TRDIOB0Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOB0Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOD0Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOD0Falling").setCondition(new FalseCondition());
		}
		
		// Unit 2 leaves the TRD20SignalTrigger, TRDIOB0 and TRDIOD0 tags alone. It turns off
		// TRD21SignalTrigger plus the rising and falling tags of TRDIOB1, TRDIOC1, TRDIOD1 and
		// TRDIOA1. A unitNo other than "0", "1" or "2" disables no tag here.
		if (unitNo.equals("2")) {
			tagSource.getTag("TRD21SignalTrigger").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOB1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOB1Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOC1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOC1Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOD1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOD1Falling").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOA1Rising").setCondition(new FalseCondition());
			tagSource.getTag("TRDIOA1Falling").setCondition(new FalseCondition());
		}
	}
	
	//KB0の場合、KB0のRestart Signal選択の場合
	private void setRestartSignalTriggerForKB0(AllocatableOptionSource optionSource) {
		// Runs only for unit "0". It sets the selection to signalTimerRD21, an item left unmasked,
		// while masking signalTimerRD20. It also hides the rising and falling items of TRDIOD1,
		// TRDIOA1, TRDIOB0 and TRDIOD0.
		if (unitNo.equals("0")) {
			optionSource.getOption("signalTimerRD").setSelection("signalTimerRD21");
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTimerRD20").setMasked(true);

			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Falling").setMasked(true);
		}
	}


	//KB1の場合、KB1のRestart Signal選択の場合
	private void setRestartSignalTriggerForKB1(AllocatableOptionSource optionSource) {
		// Unit "1" also selects signalTimerRD21 and masks signalTimerRD20. It differs from unit 0
		// only in hiding the TRDIOB1 and TRDIOC1 edges instead of the TRDIOD1 and TRDIOA1 edges.
		if(unitNo.equals("1")) {
			optionSource.getOption("signalTimerRD").setSelection("signalTimerRD21");
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTimerRD20").setMasked(true);

			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Falling").setMasked(true);
		}
	}
	
	//KB2の場合、KB2のRestart Signal選択の場合
	private void setRestartSignalTriggerForKB2(AllocatableOptionSource optionSource) {
		// Unit "2" reverses the timer choice: it selects signalTimerRD20 and masks
		// signalTimerRD21. It hides the edge items of TRDIOB1, TRDIOC1, TRDIOD1 and TRDIOA1, and
		// leaves the TRDIOB0 and TRDIOD0 items unmasked.
		if(unitNo.equals("2")) {
			optionSource.getOption("signalTimerRD").setSelection("signalTimerRD20");
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTimerRD21").setMasked(true);

			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Falling").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Rising").setMasked(true);
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Falling").setMasked(true);
		}
	}

	//KB0の場合、KB0のforced output selection
	private void setTKBOForcedOutputStopForKB0(AllocatableOptionSource optionSource) {
		// For unit "0", masks the INTP20 and Comparator3 forced-output options for both outputs
		// (TKBO0, TKBO1) and both functions (Fun1, Fun2). initializeTag skips bindings whose ids
		// contain these same two names for this unit.
		if(unitNo.equals("0")) {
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

	//KB1の場合、KB1のforced output selection
	private void setTKBOForcedOutputStopForKB1(AllocatableOptionSource optionSource) {
		// Unit "1" masks the INTP21 and Comparator0 variants of the same eight option ids.
		if(unitNo.equals("1")) {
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

	//KB2の場合、KB2のforced output selection
	private void setTKBOForcedOutputStopForKB2(AllocatableOptionSource optionSource) {
		// Unit "2" shares the INTP21 masking with unit 1 but masks Comparator1 instead of
		// Comparator0. As a result, TKBO0Fun1Comparator1 and TKBO0Fun2Comparator1 are among its
		// masked options.
		if(unitNo.equals("2")) {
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
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Returns without calling super for bindings whose id contains the unit's masked trigger
		// names. The test is a substring match; for example, with unit "1" an id containing
		// "Comparator0" is skipped, while one containing "Comparator1" reaches super.
		if(unitNo.equals("0")) {
			if (binding.getId().contains("INTP20")) {
				return;
			} else if (binding.getId().contains("Comparator3")) {
				return;
			}
		} else if(unitNo.equals("1")){
			if (binding.getId().contains("INTP21")) {
				return;
			} else if (binding.getId().contains("Comparator0")) {
				return;
			}
		} else {
			// This branch covers every unitNo other than "0" and "1", not only "2". It therefore
			// skips INTP21 and Comparator1 bindings for any such unit, whereas the masking methods
			// act only on exactly "2".
			if (binding.getId().contains("INTP21")) {
				return;
			} else if (binding.getId().contains("Comparator1")) {
				return;
			}
		}
		// Every binding not skipped above gets the inherited initialisation.
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected AbstractAllocatableRelocater initializeAllocatableRelocater() {
		// Supplies this component's relocater, constructed with this instance.
		return new G24TKB3ByTriggerAllocatableRelocater(this);
	}
}
