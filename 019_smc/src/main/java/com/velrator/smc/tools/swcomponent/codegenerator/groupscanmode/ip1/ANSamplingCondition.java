/*
 * Decides whether an AN sampling channel is in effect from up to three options: the channel's own
 * AN option, "SDFmode" and "DoubleTriggermode". The option id from initialize selects the rule:
 * "ANx00" takes either the AN option or the SDF/double-trigger test, "-" takes only the
 * SDF/double-trigger test, and any other id takes only the AN option. attachTo must follow
 * initialize, because it resolves the AN option by the stored id; the two mode options are looked
 * up by fixed ids. A selection change on any subscribed option is forwarded as a
 * ConditionEffectiveEvent to the registered listeners.
 */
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
 * ANSamplingCondition class to verify whether channel AN is using
 */
public class ANSamplingCondition implements IComplexCondition {
	/**
	 * May stay null when no option exists for the id; the "-" branch of getEffective never reads
	 * it.
	 */
	private IOption optANcheck; /* AN function option */
	/**
	 * Compared against "Unused", unlike the other options, which use "Unuse".
	 */
	private IOption optSDFmode; /* AN self diagnose option */
	private IOption optDoublemode; /* AN double trigger mode option */
	
	/**
	 * Selects the branch in getEffective and names the AN option to look up.
	 */
	private String optionIdANcheck; 
	
	/* External condition-effective-change monitors */
	private Set<IConditionEffectiveListener> effectiveListeners; 
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * @see IComplexCondition#getEffective()
	 */
	public boolean getEffective() {
		boolean cond;
		// Case-insensitive, so "anx00" also takes this branch, while "-" must match exactly.
		if (optionIdANcheck.equalsIgnoreCase("ANx00")) {
			// The AN option wins first; e.g. AN set to "Unuse", SDFmode set to a value other than
			// "Unused" and DoubleTriggermode set to "Unuse" still gives true through the second
			// test.
			cond = (!optANcheck.isActive("Unuse")) ? true :
				((!optSDFmode.isActive("Unused") && optDoublemode.isActive("Unuse")) ? true : false);	
		} else if ("-".equals(optionIdANcheck)) {
			// With id "-" only the self-diagnose and double-trigger modes decide the result.
			cond = (!optSDFmode.isActive("Unused") && optDoublemode.isActive("Unuse")) ? 
				true : false;
		} else {
				// Every other id depends only on its own AN option not being "Unuse".
				cond = (!optANcheck.isActive("Unuse")) ? true : false;  
		}
		return cond;
	}

	/**
	 * @see IComplexCondition#attachTo(Allocatable)
	 */
	public void attachTo(Allocatable allocatable /* allocatable */) {
		assert null != allocatable;
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// Returns null for an id with no option, such as "-", which the guard below allows for.
		optANcheck = options.getOption(optionIdANcheck); /* Get AN option by AN option id */
		// Fixed ids, independent of the channel parameter.
		optDoublemode = options.getOption("DoubleTriggermode"); /* Get AN double trigger mode option */
		optSDFmode = options.getOption("SDFmode"); /* Get AN self diagnose option */
		
		// Only a found AN option is subscribed; the two mode options below are subscribed
		// unconditionally.
		if(optANcheck != null) {
			optANcheck.addSelectionListener(optionSelectionListener);
		}
		optSDFmode.addSelectionListener(optionSelectionListener);
		optDoublemode.addSelectionListener(optionSelectionListener);
	}

	/**
	 * Notifies on every selection change without checking whether the effective value actually
	 * changed.
	 */
	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						ANSamplingCondition.this);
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
		// The listener set is created lazily on the first add.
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
		// Without a set there is nothing to remove.
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);

	}

	/**
	 * @see IComplexCondition#initialize(String)
	 */
	public void initialize(String parameter) {
		// The parameter is used unchanged as the AN option id and branch selector.
		optionIdANcheck = parameter;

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
		// This condition is never masked.
		return false;
	}

	/**
	 * @see IComplexCondition#getAdapter(Class)
	 */
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered for any type.
		return null;
	}

}
