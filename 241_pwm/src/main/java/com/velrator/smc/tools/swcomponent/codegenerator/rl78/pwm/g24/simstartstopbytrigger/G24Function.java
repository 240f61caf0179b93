/*
 * Configures the options and tags of one timer unit, whose number is read from the allocatable's
 * level-0 channel. initializeOptionSource stores that number in unitNo. For unit "0", "1" or "2"
 * it picks the restart signal and masks the option items and options that unit cannot use, and for
 * any unit other than "0" it ties each clock source item to TKB0. initializeTagSource and
 * initializeTag later read unitNo to disable or skip the matching tags and bindings, so
 * initializeOptionSource has to run before them. initializeOption attaches value calculators to
 * the trigger and output-operation items by option id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.ui.G24FunctionCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.AbstractFunction;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.CompTriggerInfoCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.IntpTriggerInfoCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.NotUseTriggerInfoCalculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO0OperationFun1Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO0OperationFun1Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO0OperationFun1Type3Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO0OperationFun1Type4Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO0OperationFun2Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO0OperationFun2Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO1OperationFun1Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO1OperationFun1Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO1OperationFun1Type3Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO1OperationFun1Type4Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO1OperationFun2Type1Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.TKBO1OperationFun2Type2Calculater;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G24Function extends AbstractFunction {
	/**
	 * Unit number as text, compared against "0", "1" and "2"; it stays null until
	 * initializeOptionSource runs, and any method reading it earlier throws NullPointerException.
	 */
	protected String unitNo;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24FunctionCompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option) {
		
		// Each block matches a different option id, so at most one block runs per call, and every
		// listed item gets its own calculator instance.
		if("intSignal".equals(option.getId())){ //$NON-NLS-1$
			// The INTP0, INTP20 and INTP21 items all use the INTP calculator type; only the
			// not-use item gets a different one.
			option.getItem("intSignalNotUse").setValueCalculator(new NotUseTriggerInfoCalculater()); //$NON-NLS-1$
			option.getItem("intSignalINTP0").setValueCalculator(new IntpTriggerInfoCalculater()); //$NON-NLS-1$

			option.getItem("intSignalINTP20").setValueCalculator(new IntpTriggerInfoCalculater()); //$NON-NLS-1$
			option.getItem("intSignalINTP21").setValueCalculator(new IntpTriggerInfoCalculater()); //$NON-NLS-1$
		}
			
		if("comparatorSignal".equals(option.getId())){ //$NON-NLS-1$
			option.getItem("comparator0Signal").setValueCalculator(new CompTriggerInfoCalculater()); //$NON-NLS-1$
			option.getItem("comparator1Signal").setValueCalculator(new CompTriggerInfoCalculater()); //$NON-NLS-1$

			option.getItem("comparator2Signal").setValueCalculator(new CompTriggerInfoCalculater()); //$NON-NLS-1$
			option.getItem("comparator3Signal").setValueCalculator(new CompTriggerInfoCalculater()); //$NON-NLS-1$
		}
			
		// Item ids type1 to type4 recur across the four TKBO operation options, so the option id
		// alone decides which calculator class each item gets; for example type2 under
		// TKBO1OperationFun1 receives a TKBO1OperationFun1Type2Calculater.
		if("TKBO0OperationFun1".equals(option.getId())){ //$NON-NLS-1$
			option.getItem("type1").setValueCalculator(new TKBO0OperationFun1Type1Calculater()); //$NON-NLS-1$
			option.getItem("type2").setValueCalculator(new TKBO0OperationFun1Type2Calculater()); //$NON-NLS-1$
			option.getItem("type3").setValueCalculator(new TKBO0OperationFun1Type3Calculater()); //$NON-NLS-1$
			option.getItem("type4").setValueCalculator(new TKBO0OperationFun1Type4Calculater()); //$NON-NLS-1$
		}
		
		// The Fun2 options configure only type1 and type2.
		if("TKBO0OperationFun2".equals(option.getId())) { //$NON-NLS-1$
			option.getItem("type1").setValueCalculator(new TKBO0OperationFun2Type1Calculater()); //$NON-NLS-1$
			option.getItem("type2").setValueCalculator(new TKBO0OperationFun2Type2Calculater()); //$NON-NLS-1$
		}
		
		if("TKBO1OperationFun1".equals(option.getId())) { //$NON-NLS-1$
			option.getItem("type1").setValueCalculator(new TKBO1OperationFun1Type1Calculater()); //$NON-NLS-1$
			option.getItem("type2").setValueCalculator(new TKBO1OperationFun1Type2Calculater()); //$NON-NLS-1$
			option.getItem("type3").setValueCalculator(new TKBO1OperationFun1Type3Calculater()); //$NON-NLS-1$
			option.getItem("type4").setValueCalculator(new TKBO1OperationFun1Type4Calculater()); //$NON-NLS-1$
		}
		
		if("TKBO1OperationFun2".equals(option.getId())) { //$NON-NLS-1$
			option.getItem("type1").setValueCalculator(new TKBO1OperationFun2Type1Calculater()); //$NON-NLS-1$
			option.getItem("type2").setValueCalculator(new TKBO1OperationFun2Type2Calculater());						 //$NON-NLS-1$
		}
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The unit number is stored first, because every setter below and both tag methods compare
		// against it.
		unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
		// Each setter checks its own unit number, so calling all of them in turn changes only what
		// matches; for unitNo "1" only the KB1 restart and forced-stop setters act, followed by
		// the clock setup that applies to every unit but "0".
		setRestartSignalTriggerForKB0(optionSource);
		setRestartSignalTriggerForKB1(optionSource);
		setRestartSignalTriggerForKB2(optionSource);
		
		setTKBOForcedOutputStopForKB0(optionSource);
		setTKBOForcedOutputStopForKB1(optionSource);
		setTKBOForcedOutputStopForKB2(optionSource);
		
		setClockSourceForSlave(optionSource);
	}
	
	/**
	 * Replaces the condition of each tag the current unit cannot use with a FalseCondition; units
	 * "0", "1" and "2" each have their own set, and any other unit number leaves all tags
	 * unchanged.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource){
		if (unitNo.equals("0")) { //$NON-NLS-1$
			tagSource.getTag("TRDIOD1Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOD1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$

			tagSource.getTag("TRDIOA1Rising").setCondition(new FalseCondition());					 //$NON-NLS-1$
			tagSource.getTag("TRDIOA1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			// Units "0" and "1" disable the TRD20 trigger tag, in step with their restart setters,
			// which select signalTimerRD21 and mask signalTimerRD20.
			tagSource.getTag("TRD20SignalTrigger").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOB0Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOB0Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOD0Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOD0Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
		}
		
		if (unitNo.equals("1")) { //$NON-NLS-1$
			tagSource.getTag("TRDIOB1Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOB1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$

			tagSource.getTag("TRDIOC1Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOC1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRD20SignalTrigger").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOB0Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOB0Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOD0Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOD0Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
		}
		
		if (unitNo.equals("2")) { //$NON-NLS-1$
			// Unit "2" is the mirror case: the TRD21 tag is disabled because its restart setter
			// selects signalTimerRD20 and masks signalTimerRD21.
			tagSource.getTag("TRD21SignalTrigger").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOB1Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOB1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOC1Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOC1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOD1Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOD1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
			
			tagSource.getTag("TRDIOA1Rising").setCondition(new FalseCondition()); //$NON-NLS-1$
			tagSource.getTag("TRDIOA1Falling").setCondition(new FalseCondition()); //$NON-NLS-1$
		}
	}
	/**
	 * For unit "0", fixes the restart trigger to signalTimerRD21 and masks the signalTimerRD items
	 * whose tags initializeTagSource disables for the same unit, so option items and tags stay in
	 * step.
	 */
	private void setRestartSignalTriggerForKB0(AllocatableOptionSource optionSource) {		
		if (unitNo.equals("0")) { //$NON-NLS-1$
			// signalTimerRD21 is not among the items masked below, so the selected item itself
			// stays unmasked.
			optionSource.getOption("signalTimerRD").setSelection("signalTimerRD21"); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTimerRD20").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	/**
	 * Unit "1" makes the same selection as unit "0" but masks the B1 and C1 edge items in place of
	 * D1 and A1.
	 */
	private void setRestartSignalTriggerForKB1(AllocatableOptionSource optionSource) {		
		if (unitNo.equals("1")) { //$NON-NLS-1$
			optionSource.getOption("signalTimerRD").setSelection("signalTimerRD21"); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTimerRD20").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB0Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD0Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Unit "2" swaps the two timer signals: it selects signalTimerRD20 and masks signalTimerRD21,
	 * together with the B1, C1, D1 and A1 edge items.
	 */
	private void setRestartSignalTriggerForKB2(AllocatableOptionSource optionSource) {		
		if (unitNo.equals("2")) { //$NON-NLS-1$
			optionSource.getOption("signalTimerRD").setSelection("signalTimerRD20"); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOB1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOC1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTimerRD21").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOD1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Rising").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
			optionSource.getOption("signalTimerRD").getItem("signalTRDIOA1Falling").setMasked(true); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
	
	/**
	 * Masks whole options rather than items: for unit "0", the INTP20 and Comparator3 variants for
	 * both TKBO outputs and both functions, four options per signal. initializeTag skips bindings
	 * containing the same two substrings for this unit.
	 */
	private void setTKBOForcedOutputStopForKB0(AllocatableOptionSource optionSource){
		if (unitNo.equals("0")) { //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun1INTP20").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun2INTP20").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun1INTP20").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun2INTP20").setMasked(true); //$NON-NLS-1$
			
			optionSource.getOption("TKBO0Fun1Comparator3").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun2Comparator3").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun1Comparator3").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun2Comparator3").setMasked(true); //$NON-NLS-1$
		}
	}
	
	/**
	 * Unit "1" masks the INTP21 and Comparator0 variants.
	 */
	private void setTKBOForcedOutputStopForKB1(AllocatableOptionSource optionSource){
		if (unitNo.equals("1")) { //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun1INTP21").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun2INTP21").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun1INTP21").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun2INTP21").setMasked(true); //$NON-NLS-1$
			
			optionSource.getOption("TKBO0Fun1Comparator0").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun2Comparator0").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun1Comparator0").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun2Comparator0").setMasked(true); //$NON-NLS-1$
		}
	}
	
	/**
	 * Unit "2" shares INTP21 with unit "1" but masks Comparator1 in place of Comparator0.
	 */
	private void setTKBOForcedOutputStopForKB2(AllocatableOptionSource optionSource){
		if (unitNo.equals("2")) { //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun1INTP21").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun2INTP21").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun1INTP21").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun2INTP21").setMasked(true); //$NON-NLS-1$
			
			optionSource.getOption("TKBO0Fun1Comparator1").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO0Fun2Comparator1").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun1Comparator1").setMasked(true); //$NON-NLS-1$
			optionSource.getOption("TKBO1Fun2Comparator1").setMasked(true); //$NON-NLS-1$
		}
	}
	
	/**
	 * For every unit but "0", gives each clock source item a condition tied to TKB0 and a
	 * ClockItemIssueChecker. The parameter "TKB0/clk4", for example, sends "TKB0" to the base
	 * parser and builds selection children for clk4, clk2 and clk, so that condition's
	 * calculateEffective is true when any unmasked one of the three is effective.
	 */
	private void setClockSourceForSlave(AllocatableOptionSource optionSource) {
		if (!unitNo.equals("0")) { //$NON-NLS-1$
			Option optClock = optionSource.getOption("clockSource"); //$NON-NLS-1$
			
			optClock.getItem("clk16").setCondition(new ClockSettingAttachToBrotherCond("TKB0/clk16"));		 //$NON-NLS-1$ //$NON-NLS-2$
			optClock.getItem("clk16").setIssueChecker(new ClockItemIssueChecker()); //$NON-NLS-1$
			
			optClock.getItem("clk8").setCondition(new ClockSettingAttachToBrotherCond("TKB0/clk8"));		 //$NON-NLS-1$ //$NON-NLS-2$
			optClock.getItem("clk8").setIssueChecker(new ClockItemIssueChecker()); //$NON-NLS-1$
			
			optClock.getItem("clk4").setCondition(new ClockSettingAttachToBrotherCond("TKB0/clk4"));		 //$NON-NLS-1$ //$NON-NLS-2$
			optClock.getItem("clk4").setIssueChecker(new ClockItemIssueChecker());			 //$NON-NLS-1$
			
			optClock.getItem("clk2").setCondition(new ClockSettingAttachToBrotherCond("TKB0/clk2"));		 //$NON-NLS-1$ //$NON-NLS-2$
			optClock.getItem("clk2").setIssueChecker(new ClockItemIssueChecker()); //$NON-NLS-1$
			
			optClock.getItem("clk").setCondition(new ClockSettingAttachToBrotherCond("TKB0/clk"));		 //$NON-NLS-1$ //$NON-NLS-2$
			optClock.getItem("clk").setIssueChecker(new ClockItemIssueChecker()); //$NON-NLS-1$
		}
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// Skips the base tag setup for bindings whose id contains the substrings that the
		// forced-output-stop setters mask for this unit; contains is a substring test, so for unit
		// "0" any id with INTP20 anywhere in it is skipped.
		if (unitNo.equals("0")) { //$NON-NLS-1$
			if (binding.getId().contains("INTP20") || binding.getId().contains("Comparator3"))  //$NON-NLS-1$ //$NON-NLS-2$
			{
				return;
			}
		} else if (unitNo.equals("1")) { //$NON-NLS-1$
			if (binding.getId().contains("INTP21") || binding.getId().contains("Comparator0"))  //$NON-NLS-1$ //$NON-NLS-2$
			{
				return;
			}
		} else {
			if (binding.getId().contains("INTP21") || binding.getId().contains("Comparator1"))  //$NON-NLS-1$ //$NON-NLS-2$
			{
				return;
			}
		}
		// Only bindings that passed the unit filter reach the base initialization.
		super.initializeTag(tagSource, binding);
	}
}
