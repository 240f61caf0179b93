/*
 * Decides whether an AN pin is in effect: its allocatable must be in use and the AN option looked
 * up by the id from initialize must not be "Unuse". initialize has to run before attachTo, because
 * attachTo resolves the option by the stored id and subscribes to it at once. Two change sources
 * feed the same notification path: selection changes on the AN option through OptListener, and
 * in-use changes on the allocatable through CondAllocatableInuse. Each sends a
 * ConditionEffectiveEvent to every listener added with addEffectiveListener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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
 * ANPinCondition class to read select value of AN pin
 */
public class ANPinCondition implements IComplexCondition {
	/**
	 * Resolved in attachTo; getEffective dereferences it whenever the allocatable is in use.
	 */
	private IOption optANcheck; /* AN option */
	/**
	 * Kept so getEffective can check the in-use state on every call.
	 */
	private Allocatable allocatable; /* The allocate of this condition */

	/**
	 * Option id taken verbatim from the initialize parameter.
	 */
	private String optionIdANcheck;

	/* External condition-effective-change monitors */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Shared listener for selection changes on the AN option.
	 */
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * @see IComplexCondition#getEffective()
	 */
	public boolean getEffective() {
		// In-use state takes priority: an allocatable that is not in use gives false whatever the
		// AN option holds.
		if (allocatable.getInuse() == false) { /* If the allocate is not in use, return false */
			return false;
		}

		// In use and option set to anything other than "Unuse" gives true; "Unuse" gives false.
		return optANcheck.isActive("Unuse") ? false : true;
	}

	/**
	 * @see IComplexCondition#attachTo(Allocatable)
	 */
	public void attachTo(Allocatable allocatable /* allocatable */) {
		assert null != allocatable;

		// Stored before the listener is added, since the in-use listener and getEffective both
		// rely on it.
		this.allocatable = allocatable;

		// Lets the effective value be refreshed when the allocatable is taken or released, not
		// only when the option changes.
		this.allocatable.addInuseListener(new CondAllocatableInuse()); /* Add the allocate inuse listener */

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// Uses the id stored by initialize, so calling attachTo first would look up a null id.
		optANcheck = options.getOption(optionIdANcheck); /* Get AN option by optionIdANcheck */

		optANcheck.addSelectionListener(optionSelectionListener);

	}

	/**
	 * Forwards AN option selection changes as effective-change events.
	 */
	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						ANPinCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * Forwards allocatable in-use changes through the same notification used for option changes.
	 */
	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		public void inuseChanged(AllocatableInuseEvent event) {
			// The event contents are not read; any in-use change triggers a notification.
			notifyEffectiveChanged();
		}

		/**
		 * Sends nothing until at least one effective listener has been added.
		 */
		private void notifyEffectiveChanged() {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
						ANPinCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(conditionEvent);
				}
			}
		}
	}

	/**
	 * @see IComplexCondition#addEffectiveListener(IConditionEffectiveListener)
	 */
	public void addEffectiveListener(
			IConditionEffectiveListener listener /* listener */) {
		// The listener set is created on first registration.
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
		// No set means no listener was ever added, so removal is a no-op.
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * @see IComplexCondition#initialize(String)
	 */
	public void initialize(String parameter) {
		// The whole parameter is the AN option id, with no splitting.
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
