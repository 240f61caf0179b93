package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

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
 * The ANAddCheckCondition class for effective condition "ANxx!=Unuse,ANxx_Add==X"
 */
public class ANAddCheckCondition implements IComplexCondition {

	/* AN select option */
	private IOption optANcheck;
	/* AN add select option */
	private IOption optANAddcheck;
	/* The value of AN add option */
	private String valueANAdd;

	/* The option id of AN */
	private String optionIdANcheck;
	/* The option id of AN Add */
	private String optionIdANAddcheck;
	
	/* External condition-effective-change monitors */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * @see IComplexCondition#getEffective()
	 */
	public boolean getEffective() {
		/* Use condANcheck to verify whether enable AN */
		boolean condANcheck = false;
		/* Use condANAddcheck to verify whether use AN add */
		boolean condANAddcheck = false;
		// The add option is read only when the AN option is not "Unuse". Otherwise the result is
		// false whatever the add option holds.
		if (!optANcheck.isActive("Unuse")) {
			condANcheck = true;
			condANAddcheck = optANAddcheck.isActive(valueANAdd);
		}
		if (condANcheck && condANAddcheck) {
			return true;
		}
		return false;
	}

	/**
	 * @see IComplexCondition#attachTo(Allocatable)
	 */
	public void attachTo(Allocatable allocatable /* allocatable */) {
		assert null != allocatable;
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optANcheck = options.getOption(optionIdANcheck); /* Get AN option by AN option id */
		optANAddcheck = options.getOption(optionIdANAddcheck); /* Get AN add option by AN add option id */
		// Both options share one listener, so a change to either one notifies the effective
		// listeners. Those listeners then call getEffective again.
		optANcheck.addSelectionListener(optionSelectionListener);
		optANAddcheck.addSelectionListener(optionSelectionListener);

	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// The listener set is created on the first addEffectiveListener call. Selection
			// changes that happen before then are dropped.
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						ANAddCheckCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * @see IComplexCondition#addEffectiveListener(IConditionEffectiveListener)
	 */
	public void addEffectiveListener(
			IConditionEffectiveListener listener /* listener */) {
		// The set is created lazily. Adding the same listener twice keeps only one entry.
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * @see IComplexCondition#removeEffectiveListener(IConditionEffectiveListener)
	 */
	public void removeEffectiveListener(
			IConditionEffectiveListener listener /* listener */) {
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * @see IComplexCondition#initialize(String)
	 */
	public void initialize(String parameter) {
		// The parameter is split on "_": "AN000_Use" gives option id "AN000", add option id
		// "AN000_Add" and add value "Use". Any parts after the second one are ignored. A parameter
		// without "_" throws at the [1] index below. initialize must run before attachTo, which
		// looks the options up by these ids.
		optionIdANcheck = parameter.split("_")[0]; /* Get AN option id */
		optionIdANAddcheck = optionIdANcheck + "_Add"; /* Get AN add option id */
		valueANAdd = parameter.split("_")[1]; /* Get AN add use or unuse */
	}

	/**
	 * @see IComplexCondition#setParent(ICondition)
	 */
	public void setParent(ICondition parent) {
		// do nothing
	}

	/**
	 * @see IComplexCondition#getMasked()
	 */
	public boolean getMasked() {
		return false;
	}

	/**
	 * @see IComplexCondition#getAdapter(Class)
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
