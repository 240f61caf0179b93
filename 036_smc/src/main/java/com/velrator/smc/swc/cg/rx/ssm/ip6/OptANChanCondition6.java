/*
 * Decides whether an AN channel's add, compare A or compare A level setting is effective, from the
 * channel's own options and a few mode options of the same allocatable. initialize must run first
 * to split its parameter into the channel name and a suffix. attachTo then looks up the options by
 * those names and hangs one shared selection listener on each. Any selection change on them makes
 * that listener notify every registered effective listener, which can then call getEffective to
 * re-evaluate the rule chosen by the suffix.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * The Class OptANChanCondition6
 * 
 * Decides whether the add or compare A options of an AN channel are effective.
 */
public class OptANChanCondition6 implements IComplexCondition {

	/** The optDoubleMode variable */
	private IOption optDoubleMode;

	/** The optExtendmode variable */
	private IOption optExtendmode;

	/** The optSDFmode variable */
	private IOption optSDFmode;

	/** The optWDFAChk variable */
	private IOption optWDFAChk;

	/** The optANChan variable */
	private IOption optANChan;

	/** The optCMPAChan variable */
	private IOption optCMPAChan;

	/** The isAN07 variable */
	private boolean isAN07;

	/** The anChan variable */
	private String anChan;

	/** The chanSufix variable */
	private String chanSufix;

	/** The chAN07 variable */
	private String[] chAN07 = { "ANx00", "ANx01", "ANx02", "ANx03", "ANx04", "ANx05", "ANx06", "ANx07" };

	/** The effectiveListeners variable */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/** The option selection listener variable */
	private OptListener optionSelectionListener = new OptListener();

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getEffective()
	 */
	@Override
	public boolean getEffective() {
		// isAN07 is recomputed on every call, so it always follows anChan; only the eight names
		// ANx00 to ANx07 set it, so AN108 or Temperature leave it false.
		isAN07 = false;

		for (String chan : chAN07) {
			if (anChan.equals(chan)) {
				isAN07 = true;
				break;
			}
		}
		// chanSufix is set by initialize; a String switch dereferences its value, so calling this
		// before initialize throws NullPointerException.
		switch (chanSufix) {
		case "Add":
			return s12adAdd();
		case "CMPA":
			return s12adCMPA();
		case "CMPALEVEL":
			return s12adCMPALevel();
		}

		// Any other suffix, for example "Sampling", makes the condition never effective.
		return false;
	}

	/**
	 * The method s12adAdd to enable AD channel option
	 * 
	 * @return boolean
	 */
	private boolean s12adAdd() {
		// Add needs the channel in use; channels beyond ANx07 also need Extendmode "Unuse" when
		// that option exists, and Temperature or Internal also need DoubleTriggermode "Unuse".
		boolean enable = this.optANChan.isActive("Use");

		if (!isAN07 && optExtendmode != null) {
			enable = enable && optExtendmode.isActive("Unuse");
		}
		// E.g. "Temperature" in use with double trigger "Use" ends up false here, whatever
		// Extendmode says, because isAN07 is false only adds the Extendmode test.
		if (this.anChan.equals("Temperature") || this.anChan.equals("Internal")) {
			enable &= this.optDoubleMode.isActive("Unuse");
		}

		return enable;
	}

	/**
	 * The method s12adCMPA to enable compare A function option
	 * 
	 * @return boolean
	 */
	private boolean s12adCMPA() {
		// Compare A always needs the channel in use and double trigger mode off before the
		// channel-group rules below.
		boolean enables = this.optANChan.isActive("Use") && this.optDoubleMode.isActive("Unuse");

		// For ANx00 to ANx07, Extendmode "Use" allows compare A even with SDF on; other channels
		// need Extendmode "Unuse" and SDF "Unused". E.g. ANx03 and AN108, both in use, double
		// trigger "Unuse", Extendmode "Use", SDF on, CMPAChk "Use": ANx03 gives true, AN108 gives
		// false.
		if (isAN07) {
			if (optExtendmode == null) {
				enables = optSDFmode.isActive("Unused") && enables;
			} else {
				enables = (optExtendmode.isActive("Use") || optSDFmode.isActive("Unused")) && enables;
			}
		} else {
			if (optExtendmode != null) {
				enables = optExtendmode.isActive("Unuse") && optSDFmode.isActive("Unused") && enables;
			} else {
				enables = optSDFmode.isActive("Unused") && enables;
			}
		}
		// The CMPAChk gate is applied last and to every channel, so turning it off disables
		// compare A for all of them.
		enables = optWDFAChk.isActive("Use") && enables;

		return enables;
	}

	/**
	 * The method s12adCMPALevel to enable compare A function sub-option
	 * 
	 * @return boolean
	 */
	private boolean s12adCMPALevel() {
		// The level sub-option is effective only when compare A itself is and the channel's own
		// "<anChan>_CMPA" option is "Use".
		if ((this.s12adCMPA()) && this.optCMPAChan.isActive("Use")) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#attachTo(com.velrator.smc.tools
	 * .swcomponent.codegenerator.allocatable.Allocatable)
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		// Throws NullPointerException at once for a null allocatable, before any option is looked
		// up.
		allocatable.getClass();

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optDoubleMode = options.getOption("DoubleTriggermode");

		optExtendmode = options.getOption("Extendmode");

		optWDFAChk = options.getOption("CMPAChk");

		optSDFmode = options.getOption("SDFmode");

		// Both lookups use anChan, so initialize must have been called before attachTo.
		optANChan = options.getOption(anChan);

		optCMPAChan = options.getOption(anChan + "_CMPA");

		// Only Extendmode may be absent; the other five options are dereferenced directly, so a
		// missing one throws NullPointerException below.
		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
		optDoubleMode.addSelectionListener(optionSelectionListener);

		optWDFAChk.addSelectionListener(optionSelectionListener);

		optSDFmode.addSelectionListener(optionSelectionListener);

		optANChan.addSelectionListener(optionSelectionListener);

		optCMPAChan.addSelectionListener(optionSelectionListener);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#setParent(com.velrator.smc
	 * .tools.swcomponent.codegenerator.setting.ICondition)
	 */
	@Override
	public void setParent(ICondition parent) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getMasked()
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getFalseOperation()
	 */
	@Override
	public IFalseOperation getFalseOperation() {
		// No true or false operation is supplied and the condition is never masked; callers only
		// get the boolean from getEffective.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getTrueOperation()
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#getAdapter(java.lang.Class)
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#addCheckListener(com.velrator
	 * .smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener)
	 */
	@Override
	public void addCheckListener(IConditionCheckListener listener) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition#removeCheckListener(com.
	 * velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener)
	 */
	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IEffectManner#
	 * addEffectiveListener
	 * (com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener)
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on the first add; being a HashSet, a listener added twice is stored
		// and notified once.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IEffectManner#
	 * removeEffectiveListener
	 * (com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener)
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add has nothing to remove.
		if ((effectiveListeners == null)) {
			return;
		}

		effectiveListeners.remove(listener);

	}

	/**
	 * The function initialize.
	 * 
	 * @param parameter
	 *            String
	 */

	public void initialize(String parameter) {

		// Parameter form is "<channel>_<suffix>": "ANx03_CMPALEVEL" gives anChan "ANx03" and
		// chanSufix "CMPALEVEL"; text after a second "_" is ignored, and a parameter without "_"
		// throws ArrayIndexOutOfBoundsException.
		String[] parameters = parameter.split("_");

		anChan = parameters[0];
		chanSufix = parameters[1];

	}

	/**
	 * The class OptListener.
	 */
	private class OptListener implements IOptionSelectionListener {

		/*
		 * (non-Javadoc)
		 * 
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener#
		 * selectionChanged
		 * (com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent)
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			// One event with this condition as source is shared by all listeners and carries no
			// result, so each listener must call getEffective itself; with no listeners registered
			// the change is dropped.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptANChanCondition6.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}
}
