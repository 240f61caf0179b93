/*
 * Decides whether one AD channel's compare-A setting, or one of its two level selections, is
 * effective, and notifies listeners when the allocatable's in-use state or any watched option
 * changes. The initialize parameter names the channel and the variant. It must come before
 * attachTo, which looks up the channel's own, "_CMPA" and "_CMPALEVEL" options by that name.
 * attachTo also stores the allocatable, so getEffective can first require it to be in use. Every
 * variant relies on s12adCMPA, and the level variants also check the level option.
 */
package com.velrator.smc.swc.cg.rx.csm.ip7;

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

public class TagANChanCondition7 implements IComplexCondition {

	private Allocatable allocatable;

	private IOption optExtendmode; 
	private IOption optSDFmode;
	private IOption optWDFAChk;
	private IOption optWDFBChk;
	private IOption optANChan;
	private IOption optCMPAChan;
	private IOption optCMPALevel;
	private IOption optCMPBChan;
	/**
	 * Recomputed at the start of each getEffective call that gets past the in-use check.
	 */
	private boolean isAN07;
	private String adChan; 
	private String sufix; 

	private String[] chAN07 = { 
		"ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06",
			"ANx07"
		};

	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		// A channel of "-" is never effective, and no channel is effective while the allocatable
		// is not in use.
		if (!allocatable.getInuse() || "-".equals(this.adChan)) {
			return false;
		} else {
			this.isAN07 = false;
			for (String chan : this.chAN07) {
				if (this.adChan.equals(chan)) { 
					this.isAN07 = true;
					break;
				}
			}
		}
		// Any suffix other than CMPA, Level0 or Level1 falls through to false.
		switch (this.sufix) {
		case "CMPA": {
			return this.s12adCMPA();
		}
		case "Level0": {
			return this.s12adCMPA() && this.checkCMPALevel();
		}
		case "Level1": {
			return this.s12adCMPA() && this.checkCMPALevel();
		}
		}
		return false;
	}

	/**
	 * The base rule needs the channel, CMPAChk and the channel's _CMPA option all on "Use", and is
	 * false if the channel or _CMPA option is missing. ANx00 to ANx07 then pass the mode gate with
	 * Extendmode "Use" or SDFmode "Unused". Other channels need SDFmode "Unused" and, if it
	 * exists, Extendmode "Unuse". Example: ANx02 with Extendmode "Use" passes the gate even when
	 * SDFmode is not "Unused".
	 */
	private boolean s12adCMPA() {
		boolean addCMPA = false;
		if (optANChan != null && this.optCMPAChan != null) {
			addCMPA = this.optANChan.isActive("Use")
					&& this.optWDFAChk.isActive("Use")
					&& this.optCMPAChan.isActive("Use");
		}
		if (this.isAN07) {
			// Without Extendmode, both channel groups reduce to the same SDFmode "Unused" test.
			if (this.optExtendmode == null) {
				addCMPA = this.optSDFmode.isActive("Unused")
						&& addCMPA;
			} else {
				addCMPA = (this.optExtendmode
						.isActive("Use") || this.optSDFmode
						.isActive("Unused")) && addCMPA;
			}
		} else {
			if (this.optExtendmode == null) {
				addCMPA = this.optSDFmode.isActive("Unused")
						&& addCMPA;
			} else {
				addCMPA = this.optExtendmode
						.isActive("Unuse")
						&& this.optSDFmode.isActive("Unused")
						&& addCMPA;
			}
		}
		// With CMPBChk on "Use", compare B may not take the Internal or Temperature channel at the
		// same time as this compare A.
		if (this.optWDFBChk.isActive("Use")) { 
			addCMPA = !this.optCMPBChan.isActive("Internal") 
					&& !this.optCMPBChan.isActive("Temperature") 
					&& addCMPA;
		}
		return addCMPA;
	}

	/**
	 * Level0 accepts Ref0Larger or OutofRef0Ref1, Level1 accepts Ref0Smaller or BetweenRef0Ref1,
	 * and any other suffix gives false.
	 */
	protected boolean checkCMPALevel() {
		boolean result = false;
		if ("Level0".equals(this.sufix)) { 
			result = optCMPALevel.isActive("Ref0Larger")
					|| optCMPALevel.isActive("OutofRef0Ref1");
		} else if ("Level1".equals(this.sufix)) { 
			result = optCMPALevel.isActive("Ref0Smaller") 
					|| optCMPALevel.isActive("BetweenRef0Ref1");
		}
		return result;
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		this.allocatable = allocatable;
		// getEffective depends on getInuse, so in-use changes must notify listeners too.
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		/* get all options */
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		this.optExtendmode = options.getOption("Extendmode");
		this.optSDFmode = options.getOption("SDFmode");
		this.optWDFAChk = options.getOption("CMPAChk");
		this.optWDFBChk = options.getOption("CMPBChk");
		this.optANChan = options.getOption(this.adChan); 
		this.optCMPAChan = options.getOption(this.adChan + "_CMPA"); 
		this.optCMPALevel = options.getOption(this.adChan + "_CMPALEVEL"); 
		this.optCMPBChan = options.getOption("CMPBChan");

		// Only Extendmode may be absent; every other option is subscribed without a null check, so
		// each must exist.
		if (this.optExtendmode != null) {
			this.optExtendmode.addSelectionListener(optionSelectionListener);
		}
		this.optSDFmode.addSelectionListener(optionSelectionListener);
		this.optWDFAChk.addSelectionListener(optionSelectionListener);
		this.optWDFBChk.addSelectionListener(optionSelectionListener);
		this.optANChan.addSelectionListener(optionSelectionListener);
		this.optCMPAChan.addSelectionListener(optionSelectionListener);
		this.optCMPALevel.addSelectionListener(optionSelectionListener);
		this.optCMPBChan.addSelectionListener(optionSelectionListener);

	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}

		/**
		 * Fires the same kind of event as OptListener, so listeners cannot tell an in-use change
		 * from a selection change.
		 */
		private void notifyEffectiveChanged() {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
						TagANChanCondition7.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(conditionEvent);
				}
			}
		}
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagANChanCondition7.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void initialize(String parameter) {
		// Example: "ANx05_Level1" gives channel "ANx05" and suffix "Level1". The parameter must
		// contain an underscore, and anything after a second one is ignored.
		this.adChan = parameter.split("_")[0]; 
		this.sufix = parameter.split("_")[1];
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
