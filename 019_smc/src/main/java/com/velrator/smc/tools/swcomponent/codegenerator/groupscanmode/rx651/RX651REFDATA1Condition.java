package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * The REFDATA1 condition for RX651GroupScan Mode Component.
 */
public class RX651REFDATA1Condition implements IComplexCondition {

	/** The double-trigger option. */
	private IOption optDoublemode;
	/** The sequential data duplication function option. */
	private IOption optSDFmode;
	/** The option of 'Window Function'. */
	private IOption optWDF;
	/** The option of 'Window Function for A/B. */
	private IOption optWindowAB;
	/** The effective listeners for this condition. */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/** The listener of option selection state change.*/
	private OptListener optionSelectionListener = new OptListener();

	/** The option id of 'Window Function for A/B */
	private String optionIDWindowAB;
	
	/**
	 * Get the effective state of the Condition.
	 * @return the effective state.
	 */
	@Override
	public boolean getEffective() {
		// The condition is effective only while all four hold. Windowfunction uses the value name
		// "WDFUse", unlike the "Use" of the A/B option.
		final boolean condDouble = optDoublemode.isActive("Unuse");
		final boolean condSDF = optSDFmode.isActive("Unused");
		final boolean condWindow = optWDF.isActive("WDFUse");
		final boolean condWindowAB = optWindowAB.isActive("Use");
		
		if(condDouble && condSDF && condWindowAB && condWindow) {
			return true;
		}
		return false;
	}

	/**
	 * Get the masked of the Condition(not implement).
	 * @return false.
	 */
	@Override
	public boolean getMasked() {
		// Masking is not supported, so this condition is never masked.
		return false;
	}

	/**
	 * Get the adapter refer to the adapter type.
	 * @param adapter the adapter type.
	 * @return the adapter.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every adapter type, so callers get no adapter from this condition.
		return null;
	}

	/**
	 * Set Condition parent(not implement).
	 * @param parent the parent condition(not care).
	 */
	@Override
	public void setParent(ICondition parent) {
		
	}

	/**
	 * Reset the parameter for parent condition.
	 * @param parameter the comparison target, "CMPA" or "CMPB".
	 */
	@Override
	public void initialize(String parameter) {
		// This must run before attachTo, which looks up the A/B option by this id. Any other
		// parameter leaves the id unchanged, so it stays null if it was never set.
		if("CMPA".equals(parameter)) {
			optionIDWindowAB = "WindowfunctionA";
		} else if("CMPB".equals(parameter)) {
			optionIDWindowAB = "WindowfunctionB";
		}
	}

	/**
	 * Attach the listener to target allocatable.
	 * @param allocatable the allocatable.
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		// A change to any of the four options notifies the effective listeners. These are the same
		// four options that getEffective reads.
		final IAllocatableOptionSource options = 
			allocatable.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optWDF = options.getOption("Windowfunction");
		optWindowAB = options.getOption(optionIDWindowAB);
		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWindowAB.addSelectionListener(optionSelectionListener);
		optWDF.addSelectionListener(optionSelectionListener);
	}
	
	/**
	 * Add the listener to condition monitor the effective.
	 * @param listener The listener monitor the effective.
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first add. Because it is a HashSet, adding the same listener twice
		// still notifies it only once.
		if(effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Remove the listener about condition effective state.
	 * @param listener The listener monitor the effective.
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing a listener before any was added does nothing.
		if(effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * The option selection listener.
	 */
	private class OptListener implements IOptionSelectionListener {
		/**
		 * Monitor the option selection changed.
		 * @param event the change event.
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if(effectiveListeners == null) {
				return;
			}
			
			// One event is shared by all listeners. It is sent on every selection change, even
			// when getEffective has not changed, and listeners read the state themselves.
			final ConditionEffectiveEvent enanbleEvent = 
				new ConditionEffectiveEvent(RX651REFDATA1Condition.this);
			// Listeners must not add or remove effective listeners inside effectiveChanged,
			// because the HashSet is being iterated at that point.
			for(final IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}
}
