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
 * The Class TagCMPALevelIP3Condition.
 */
public class TagCMPALevelIP3Condition implements IComplexCondition {

	/** The opt extendmode. */
	private IOption optExtendmode;

	/** The opt SDF mode. */
	private IOption optSDFmode;

	/** The opt AN chan. */
	private IOption optANChan;

	/** The opt AN add chan. */
	private IOption optANAddChan;

	/** The opt cmpa chan. */
	private IOption optCMPAChan;

	/** The opt cmpa level. */
	private IOption optCMPALevel;

	/** Whether the channel is one of ANx00 to ANx07. */
	private boolean isAN07;

	/** The an chan. */
	private String anChan;

	/** The cmpb level. */
	private String cmpbLevel;

	/** The ch an07. */
	private String[] chAN07 = new String[] { "ANx00", "ANx01", "ANx02",
			"ANx03", "ANx04", "ANx05", "ANx06", "ANx07", };

	/** The effective listeners. */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/** The option selection listener. */
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * Gets the effective.
	 * 
	 * @return the effective
	 */
	@Override
	public boolean getEffective() {

		// isAN07 is recomputed on every call from anChan, so initialize must run first. The match
		// against ANx00 to ANx07 is exact and case-sensitive.
		isAN07 = false;

		for (String chan : chAN07) {
			if (this.anChan.equals(chan)) {
				isAN07 = true;
				break;
			}
		}

		// The channel and its comparison must both be in use
		boolean result = this.optANChan.isActive("Use")
				&& this.optCMPAChan.isActive("Use");

		// Each check ANDs into result, so a false from an earlier step is never turned back to
		// true.
		result = checkModeUse(result);
		result = checkCMPALevel(result);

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
	 * Check mode use.
	 * 
	 * @param result
	 *            the result
	 * @return true, if successful
	 */
	protected boolean checkModeUse(boolean result) {

		// Without an Extendmode option, only SDFmode gates the result. With it, ANx00 to ANx07
		// pass if Extendmode is "Use" or SDFmode is "Unused". Other channels need Extendmode
		// "Unuse" and SDFmode "Unused".
		if (optExtendmode == null) {
			result = this.optSDFmode.isActive("Unused") && result;
		} else {
			if (isAN07) { // ANx00~ANx07
				result = (this.optExtendmode.isActive("Use") || this.optSDFmode
						.isActive("Unused")) && result;
			} else {
				result = this.optExtendmode.isActive("Unuse")
						&& this.optSDFmode.isActive("Unused") && result;
			}
		}

		return result;
	}

	/**
	 * Check cmpa level.
	 * 
	 * @param result
	 *            the result
	 * @return true, if successful
	 */
	protected boolean checkCMPALevel(boolean result) {

		// "Level0" accepts Ref0Larger or OutofRef0Ref1, and "Level1" accepts Ref0Smaller or
		// BetweenRef0Ref1. Any other level, including null, leaves result unchanged.
		if ("Level0".equals(this.cmpbLevel)) {
			result = result
					&& (this.optCMPALevel.isActive("Ref0Larger") || this.optCMPALevel
							.isActive("OutofRef0Ref1"));
		} else if ("Level1".equals(this.cmpbLevel)) {
			result = result
					&& (this.optCMPALevel.isActive("Ref0Smaller") || this.optCMPALevel
							.isActive("BetweenRef0Ref1"));
		}

		return result;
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

		// Option names are derived from anChan, so initialize must run before attachTo. For
		// channel "ANx03" the names are "ANx03", "ANx03_Add", "ANx03_CMPA" and "ANx03_CMPALEVEL".
		this.optExtendmode = options.getOption("Extendmode");
		this.optSDFmode = options.getOption("SDFmode");
		this.optANChan = options.getOption(anChan);
		this.optANAddChan = options.getOption(anChan + "_Add");
		this.optCMPAChan = options.getOption(anChan + "_CMPA");
		this.optCMPALevel = options.getOption(anChan + "_CMPALEVEL");

		// Extendmode is optional here. Every other option looked up above must exist.
		if (this.optExtendmode != null) {
			this.optExtendmode.addSelectionListener(optionSelectionListener);
		}
		this.optSDFmode.addSelectionListener(optionSelectionListener);
		this.optANChan.addSelectionListener(optionSelectionListener);
		this.optANAddChan.addSelectionListener(optionSelectionListener);
		this.optCMPAChan.addSelectionListener(optionSelectionListener);
		this.optCMPALevel.addSelectionListener(optionSelectionListener);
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
		// The parameter needs at least one underscore. For example, "ANx03_Level1" gives channel
		// "ANx03" and level "Level1". Any parts after the second are ignored.
		this.anChan = parameter.split("_")[0];
		this.cmpbLevel = parameter.split("_")[1];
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
			// Nothing is sent until a listener is added. Listeners receive only this condition as
			// the source and must call getEffective again.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagCMPALevelIP3Condition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}
}
