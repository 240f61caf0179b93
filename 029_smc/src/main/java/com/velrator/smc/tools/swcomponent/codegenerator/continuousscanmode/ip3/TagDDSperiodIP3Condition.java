package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip3;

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
 * The Class TagDDSperiodIP3Condition.
 * 
 */
public class TagDDSperiodIP3Condition implements IComplexCondition {

	/** The opt chk extendmode. */
	private IOption optchkExtendmode;

	/** The opt SDF mode. */
	private IOption optSDFmode;

	/** The opt DD charge. */
	private IOption optDDcharge;

	/** The opt DD period. */
	private IOption optDDperiod;

	/** The opt Temperature check. */
	private IOption optTempcheck;

	/** The opt Internal check. */
	private IOption optInternalcheck;

	/** The effective listeners. */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/** The option selection listener. */
	private OptListener optionSelectionListener = new OptListener();

	/** The DD period value this condition checks for. */
	private String ddSPeriod;

	/**
	 * Gets the effective.
	 * 
	 * @return the effective
	 */
	@Override
	public boolean getEffective() {

		boolean result;

		// SDF mode unused and precharge or discharge selected
		result = this.optSDFmode.isActive("Unused")
				&& (this.optDDcharge.isActive("Precharge") || this.optDDcharge
						.isActive("Discharge"));

		// ddSPeriod, set by initialize, is matched as a selection of the DDperiod option, so
		// initialize must run before the first evaluation.
		result = result && this.optDDperiod.isActive(this.ddSPeriod);

		// An absent Extendmode option adds no constraint. When present, it must be "Unuse".
		if (this.optchkExtendmode != null) {
			result = result && this.optchkExtendmode.isActive("Unuse");
		}

		// Only the presence of the Temperature option is tested, yet Internal is read whenever
		// Temperature exists, so both are expected together. Both must be "Unuse".
		if (this.optTempcheck != null) {
			result = result && this.optTempcheck.isActive("Unuse")
					&& this.optInternalcheck.isActive("Unuse");
		}

		return result;
	}

	/**
	 * Gets the masked.
	 * 
	 * @return the masked
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	/**
	 * Attach to.
	 * 
	 * @param allocatable
	 *            the allocatable
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// DDcharge, DDperiod and SDFmode must exist. Extendmode, Temperature and Internal may be
		// absent and are listened to only when present.
		this.optchkExtendmode = options.getOption("Extendmode");
		this.optDDcharge = options.getOption("DDcharge");
		this.optDDperiod = options.getOption("DDperiod");
		this.optSDFmode = options.getOption("SDFmode");
		this.optTempcheck = options.getOption("Temperature");
		this.optInternalcheck = options.getOption("Internal");

		if (this.optchkExtendmode != null) {
			this.optchkExtendmode.addSelectionListener(optionSelectionListener);
		}
		this.optDDcharge.addSelectionListener(optionSelectionListener);
		this.optDDperiod.addSelectionListener(optionSelectionListener);
		this.optSDFmode.addSelectionListener(optionSelectionListener);
		if (this.optTempcheck != null) {
			this.optTempcheck.addSelectionListener(optionSelectionListener);
		}
		if (this.optInternalcheck != null) {
			this.optInternalcheck.addSelectionListener(optionSelectionListener);
		}
	}

	/**
	 * Gets the adapter.
	 * 
	 * @return the adapter
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Adds the effective listener.
	 * 
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (this.effectiveListeners == null) {
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}

	/**
	 * Removes the effective listener.
	 * 
	 * @param listener
	 *            the listener
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (this.effectiveListeners == null) {
			return;
		}
		this.effectiveListeners.remove(listener);
	}

	/**
	 * Initialize.
	 * 
	 * @param parameter
	 *            the parameter
	 */
	@Override
	public void initialize(String parameter) {
		// The whole parameter is the DDperiod selection to match. It is not split on underscores.
		this.ddSPeriod = parameter;
	}

	/**
	 * Sets the parent.
	 * 
	 * @param parent
	 *            the parent
	 */
	@Override
	public void setParent(ICondition parent) {

	}

	/**
	 * Listener for option selection changes. Notifies the effective listeners
	 * of this condition whenever an observed option selection changes.
	 */
	private class OptListener implements IOptionSelectionListener {

		/**
		 * Selection changed.
		 * 
		 * @param event
		 *            the event
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// No event is built while no listener is registered. The event names only this
			// condition, so listeners must call getEffective again.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagDDSperiodIP3Condition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

}
