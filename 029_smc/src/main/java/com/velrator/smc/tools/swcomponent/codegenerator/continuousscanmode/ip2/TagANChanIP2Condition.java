/*
 * Decides whether one analog channel tag is in effect for code generation, from the current
 * selections of several options on an allocatable. The tag is chosen by an initialization
 * parameter such as "ANx_Add". The parameter is split into a channel name and a suffix. attachTo
 * then looks up the channel's own option, its "_Add" and "_CMPA" companions and the shared
 * "SDFmode" and "CMPAChk" options, and registers one inner listener on each. getEffective
 * evaluates the rule for the suffix on demand, while the listener only tells registered effective
 * listeners that something changed so they can ask again. initialize must run before attachTo, and
 * attachTo before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2;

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

public class TagANChanIP2Condition implements IComplexCondition {

	private IOption optSDFmode;

	private IOption optWDFAChk;

	private IOption optANChan;

	private IOption optANAddChan;

	private IOption optCMPAChan;

	/**
	 * Channel name from the first "_"-separated part of the parameter; every per-channel option
	 * name looked up in attachTo is built from it.
	 */
	private String adChan;
    /**
     * Second part of the parameter; selects which rule getEffective applies.
     */
    private String chanSufix;

	private OptListener optionSelectionListener = new OptListener();
	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public boolean getEffective() {

		// Suffixes other than "AN", "Add" and "CMPA" fall through to false.
		switch (chanSufix) {
		case "AN":
        	return s12adChan();
		case "Add":
        	return s12adAdd();
		case "CMPA":
        	return s12adCMPA();
		default:
			break;
		}
        return false;
	}

    private boolean s12adChan() {
       return optANChan.isActive("Use");
    }

    private boolean s12adAdd() {
        boolean result = false;
        // The "_Add" option may be absent for a channel; without it the Add rule yields false
        // instead of dereferencing it.
        if(this.optANAddChan != null) {
            result = optANChan.isActive("Use") && optANAddChan.isActive("Use");
        }
        return result;
    }

    private boolean s12adCMPA() {
        boolean addCMPA = optANChan.isActive("Use") && optWDFAChk.isActive("Use") && optCMPAChan.isActive("Use");
        // The CMPA rule also requires SDFmode at "Unused", so all four options must match for
        // true.
        addCMPA = optSDFmode.isActive("Unused") && addCMPA;
        return addCMPA;
    }


	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			if (effectiveListeners == null) {
				return;
			}

			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagANChanIP2Condition.this);
			// The event carries no new value; each listener calls getEffective to learn the
			// current result.
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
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
	public void attachTo(Allocatable allocatalbe) {

		assert allocatalbe.getClass() != null;
		IAllocatableOptionSource allocatableOptionSource = allocatalbe.getAdapter(IAllocatableOptionSource.class);

		this.optSDFmode = allocatableOptionSource.getOption("SDFmode");
		this.optWDFAChk = allocatableOptionSource.getOption("CMPAChk");
		this.optANChan = allocatableOptionSource.getOption(adChan);
		this.optANAddChan = allocatableOptionSource.getOption(adChan + "_Add");
		this.optCMPAChan = allocatableOptionSource.getOption(adChan + "_CMPA");

		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		optANChan.addSelectionListener(optionSelectionListener);
		if(optANAddChan != null) {
			optANAddChan.addSelectionListener(optionSelectionListener);			
		}
		optCMPAChan.addSelectionListener(optionSelectionListener);

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);

	}

	@Override
	public void setParent(ICondition condition) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapterClass) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// For "ANx_CMPA" this gives adChan "ANx" and chanSufix "CMPA"; a parameter without "_" has
		// no second element, and reading channels[1] then throws.
		String[] channels = parameter.split("_");
		adChan = channels[0];
		chanSufix = channels[1];
	}

}
