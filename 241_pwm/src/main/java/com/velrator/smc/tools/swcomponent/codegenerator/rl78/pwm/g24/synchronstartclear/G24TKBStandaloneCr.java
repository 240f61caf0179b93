/*
 * Represents one TKB unit inside the G24 synchronous mode, chosen by its level-1 channel: "0", "1"
 * or anything else, which is treated as unit 2. For that unit it masks the options that do not
 * apply, skips tag bindings whose id names the trigger sources it lacks, and only unit 0 registers
 * the syn binding. Units 1 and 2 also mask clock and period options, while unit 0 keeps them. The
 * masks and skipped tags line up with the widgets G24FunctionComposite disposes for the same unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.synchronstartclear.ui.G24TKBSynchChildCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.AbstractSynchChildMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Standalone CR Mode<br>
 * 
 */
public class G24TKBStandaloneCr extends AbstractSynchChildMode {

	/**
	 * Creates the composite source for this channel.
	 * 
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The child composite source receives this channel, so the UI it builds can read the
		// unit's masked options.
		return new G24TKBSynchChildCompositeSource(this);
	}

	/**
	 * Is return Resource Allocation Type.
	 * 
	 * @return the type
	 *         <br>
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable
	 *      #getType()
	 */
	@Override
	public String getType() {
		return "TKB";
	}

	@Override
	protected String getBindingId() {
		return G24TKBSynchConstants.G24KB3SynchChildBinding;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Parent options are registered first, because the getOption calls below expect those
		// option ids to exist already.
		super.initializeOptionSource(optionSource);

		// The level-1 channel holds the unit number; G24Synchronous sets it to the same value as
		// level 0.
		String operatingMode = this.getChannel(ChannelLevel.Level1);

		// Unit "0" keeps the clock and period options and masks pwmDelay0 plus every INTP20 and
		// Comparator 3 option for both functions and both outputs.
		if(operatingMode.equals("0")) {
			/* TKB0 */
			optionSource.getOption("pwmDelay0").setMasked(true);
			
			/* INTP20 */
			optionSource.getOption("TKBO0Fun1INTP20").setMasked(true);
			optionSource.getOption("TKBO0Fun2INTP20").setMasked(true);
			optionSource.getOption("TKBO1Fun1INTP20").setMasked(true);
			optionSource.getOption("TKBO1Fun2INTP20").setMasked(true);
			/* Comparator 3 */
			optionSource.getOption("TKBO0Fun1Comparator3").setMasked(true);
			optionSource.getOption("TKBO0Fun2Comparator3").setMasked(true);
			optionSource.getOption("TKBO1Fun1Comparator3").setMasked(true);
			optionSource.getOption("TKBO1Fun2Comparator3").setMasked(true);
		} else {
			/* TKB1, TKB2: operation clock, count clock source and PWM period are grayed-out */
			optionSource.getOption("operationClock").setMasked(true);
			optionSource.getOption("clockSource").setMasked(true);
			optionSource.getOption("pwmPeriod").setMasked(true);
			optionSource.getOption("pwmPeriodUnit").setMasked(true);

			// Unit "1" masks INTP21 and Comparator 0. The else branch takes every other value,
			// masking INTP21 and Comparator 1.
			if(operatingMode.equals("1")) {
				/* TKB1 */
				/* INTP21 */
				optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
			
				/* Comparator 0 */
				optionSource.getOption("TKBO0Fun1Comparator0").setMasked(true);
				optionSource.getOption("TKBO0Fun2Comparator0").setMasked(true);
				optionSource.getOption("TKBO1Fun1Comparator0").setMasked(true);
				optionSource.getOption("TKBO1Fun2Comparator0").setMasked(true);
			} else {
				/* TKB2 */
				/* INTP21 */
				optionSource.getOption("TKBO0Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO0Fun2INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun1INTP21").setMasked(true);
				optionSource.getOption("TKBO1Fun2INTP21").setMasked(true);
				
				/* Comparator 1 */
				optionSource.getOption("TKBO0Fun1Comparator1").setMasked(true);
				optionSource.getOption("TKBO0Fun2Comparator1").setMasked(true);
				optionSource.getOption("TKBO1Fun1Comparator1").setMasked(true);
				optionSource.getOption("TKBO1Fun2Comparator1").setMasked(true);
			}

		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {

		// A binding is skipped when its id contains the name of a trigger source the unit lacks.
		// For example, unit "1" skips any id containing "INTP21" or "Comparator0".
		String operatingMode = this.getChannel(ChannelLevel.Level1);
 
		if(operatingMode.equals("0")) {
			/* TKB0: skip INTP20 and Comparator 3 tags */
			if (binding.getId().contains("INTP20") || binding.getId().contains("Comparator3")) {
				return;
			}

		} else if(operatingMode.equals("1")) {
			/* TKB1: skip INTP21 and Comparator 0 tags */
			if (binding.getId().contains("INTP21") || binding.getId().contains("Comparator0")) {
				return;
			}

		} else {
			/* TKB2: skip INTP21 and Comparator 1 tags */
			if (binding.getId().contains("INTP21") || binding.getId().contains("Comparator1")) {
				return;
			}
		}
		// Reached only for bindings that pass the unit's filter; skipped bindings return early and
		// never reach the parent.
		super.initializeTag(tagSource, binding);

	}

	@Override
	protected void initializeSyn(AllocatableSynSource synSource,
			SynBinding synBinding) {
		
		// Only unit "0" adds the binding, and the parent method is never called here, so units 1
		// and 2 register no syn binding.
		String operatingMode = this.getChannel(ChannelLevel.Level1);
		if(operatingMode.equals("0")) {
			/* Only channel 0 adds the syn binding. */
			synSource.addSynBinding(synBinding);
		}
	}

	@Override
	public String getName() {
		// Uses the level-1 channel, whereas G24Synchronous names itself from level 0; for unit "2"
		// this gives "TKB2".
		return "TKB" + getChannel(ChannelLevel.Level1);
	}
}
