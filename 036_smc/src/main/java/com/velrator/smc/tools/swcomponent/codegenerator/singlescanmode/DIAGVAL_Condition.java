/*
 * Decides whether an item is effective from DoubleTriggermode, SDFmode, an SDF voltage selection
 * and, except on channel 0, Extendmode, and passes option changes on to registered listeners. The
 * voltage selection id comes from initialize, the channel and options come from attachTo, and
 * getEffective combines them, so both calls must come before getEffective. The channel is read
 * once, at attach time, from level 0 of the allocatable's channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;

import java.util.HashSet;
import java.util.Set;

public class DIAGVAL_Condition implements IComplexCondition {
	/*
	 * Channel name
	 */
	private String chan = "";

	/*
	 * Option
	 */
	private IOption optDoublemode;
	private IOption optExtendmode;
	private IOption optSDFmode;
	private IOption optSDFvoltage;

	/*
	 * Option name definition
	 */
	private String optionDoublemode = "DoubleTriggermode";
	private String optionExtendmode = "Extendmode";
	private String optionSDFmode = "SDFmode";
	private String optionSDFvoltage = "SDFVolt";

	/*
	 * Parameters
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;
	/**
	 * Selection id compared against the SDFVolt option; initialize sets it.
	 */
	private String SDFVoltage;

	@Override
	public boolean getEffective() {
		boolean cond1 = optDoublemode.isActive("Unuse");
		// Starts false, so when no Extendmode option exists, every channel other than "0" yields
		// false.
		boolean cond2 = false;
		if (optExtendmode != null) {
			cond2 = optExtendmode.isActive("Unuse");
		}
		// Only indexes 1 and 2 of valuesSDFmode satisfy this test.
		boolean cond3 = optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[1]) || optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[2]);
		boolean cond4 = optSDFvoltage.isActive(SDFVoltage);
		// Channel 0 does not depend on Extendmode
		if (chan.equals("0")) {
			if (cond1 == true && cond3 == true && cond4 == true) {
				return true;
			} else {
				return false;
			}
		} else {
			// On channels other than "0", all four must hold. With DoubleTriggermode on Unuse,
			// SDFmode at index 1 and a matching voltage, the result is true only if Extendmode
			// exists and is on Unuse, whereas channel "0" would already return true.
			if (cond1 == true && cond2 == true && cond3 == true && cond4 == true) {
				return true;
			} else {
				return false;
			}
		}
	}

	/*
	 * Use Listener
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		// Get an interface that provides Option.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		// The level-0 channel selects the branch in getEffective; it is read here once and not
		// refreshed on later option changes.
		chan = allocatable.getChannel(ChannelLevel.Level0);

		/*
		 * Get Option
		 */
		// Getting the DoubleTriggermode Option
		optDoublemode = options.getOption(optionDoublemode);
		// Getting the Extendmode Option
		optExtendmode = options.getOption(optionExtendmode);
		// Getting the SDFmode Option
		optSDFmode = options.getOption(optionSDFmode);
		// Getting the SDFvoltage Option
		optSDFvoltage = options.getOption(optionSDFvoltage);

		/*
		 * Associate Option and Listener
		 */
		optDoublemode.addSelectionListener(option_SelectionListener);
		// Extendmode is the only option subscribed conditionally; the other three are expected to
		// exist.
		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(option_SelectionListener);
		}
		optSDFmode.addSelectionListener(option_SelectionListener);
		optSDFvoltage.addSelectionListener(option_SelectionListener);
	}

	/**
	 * Shared by all four watched options; each change produces a fresh event naming this
	 * condition, whether or not the effective result moved.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (EffectiveListeners != null) {
				// Generate conditional listener notifications.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(DIAGVAL_Condition.this);
				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	};

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (EffectiveListeners == null) {
			// The listener set is created on first use; adding the same listener again leaves one
			// entry.
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// No listener was ever registered, so removal is a no-op.
		if (EffectiveListeners == null) {
			return;
		}
		EffectiveListeners.remove(listener);
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public void initialize(String parameter) {
		// Getting the Selection Id of the SDFvoltage Option
		SDFVoltage = parameter;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
