/*
 * Computes whether a window A or window B compare setting is effective, choosing the rule by the
 * string passed to initialize, and fires an effective-changed event whenever any watched option
 * selection changes. attachTo looks up the options and subscribes to them. SDFmode, CMPBChan,
 * CMPAChk, CMPBChk and both S12 interrupt-check options must exist, and Extendmode is optional.
 * Temperature, Internal and their _CMPA options are subscribed only when all four exist.
 * getEffective first applies a mode gate, then dispatches on the type. The check-listener,
 * operation and adapter methods do nothing or return null.
 */
package com.velrator.smc.swc.cg.rx.csm.ip7;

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

public class OptWindowABCondition7 implements IComplexCondition {

	/**
	 * Expected values are CMPA, CMPB, S12CMPAIchk or S12CMPBIchk; any other makes getEffective
	 * false. It must be set by initialize before getEffective, whose switch cannot take null.
	 */
	private String cmpType;
	private IOption optSDFmode;
	protected IOption optExtenMode;
	private IOption optTemp;
	private IOption optInt;
	private IOption optTempCMPA;
	private IOption optIntCMPA;
	private IOption optchkCMPA;
	private IOption optchkCMPB;
	private IOption optCMPBChans;
	private IOption optS12CMPAIchk;
	private IOption optS12CMPBIchk;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	@Override
	public void attachTo(Allocatable allocatable) {

		// get all options
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optSDFmode = options.getOption("SDFmode");
		optExtenMode = options.getOption("Extendmode");
		optCMPBChans = options.getOption("CMPBChan");
		optchkCMPA = options.getOption("CMPAChk");
		optchkCMPB = options.getOption("CMPBChk");
		optS12CMPAIchk = options.getOption("S12CMPAIchk");
		optS12CMPBIchk = options.getOption("S12CMPBIchk");

		optSDFmode.addSelectionListener(optionSelectionListener);
		if (optExtenMode != null) {
			optExtenMode.addSelectionListener(optionSelectionListener);
		}
		optCMPBChans.addSelectionListener(optionSelectionListener);
		optchkCMPA.addSelectionListener(optionSelectionListener);
		optchkCMPB.addSelectionListener(optionSelectionListener);
		optS12CMPAIchk.addSelectionListener(optionSelectionListener);
		optS12CMPBIchk.addSelectionListener(optionSelectionListener);
		optTemp = options.getOption("Temperature");
		optInt = options
				.getOption("Internal");
		optTempCMPA = options
				.getOption("Temperature_CMPA");
		optIntCMPA = options
				.getOption("Internal_CMPA");

		if (optTemp != null && optInt != null && optTempCMPA != null
				&& optIntCMPA != null) {
			optTemp.addSelectionListener(optionSelectionListener);
			optInt.addSelectionListener(optionSelectionListener);
			optTempCMPA.addSelectionListener(optionSelectionListener);
			optIntCMPA.addSelectionListener(optionSelectionListener);
		}
	}

	@Override
	public boolean getEffective() {
		// The gate passes when SDFmode is "Unused" or, if it exists, Extendmode is "Use"; only
		// then is the type-specific rule evaluated.
		boolean effec = optSDFmode.isActive("Unused");

		if (optExtenMode != null) {
			effec = effec || optExtenMode.isActive("Use"); 
		}
		if (effec) {
			// The two helpers switch on different case labels, so for any cmpType at most one of
			// them can return true.
			effec = getWindowABEffective() || getWindowABInterruptEffective();
		}
		return effec;
	}

	protected boolean getWindowABEffective() {
		boolean effec = false;
		switch (cmpType) {
		case "CMPA":
			effec = checkWindowAEnableActual();
			break;
		case "CMPB":
			effec = checkWindowBCondition();
			break;
		default:
			break;
		}
		return effec;
	}

	protected boolean getWindowABInterruptEffective() {
		boolean effec = false;
		switch (cmpType) {
		case "S12CMPAIchk":
			// Interrupt variants add the matching check option: S12CMPAIchk needs window A enabled
			// and CMPAChk "Use", and S12CMPBIchk needs window B and CMPBChk "Use".
			effec = checkWindowAEnableActual()
					&& optchkCMPA.isActive("Use"); 
			break;
		case "S12CMPBIchk":
			effec = checkWindowBCondition()
					&& optchkCMPB.isActive("Use"); 
			break;
		default:
			break;
		}
		return effec;
	}

	/**
	 * True when every used Temperature or Internal option has its _CMPA option on "Unuse";
	 * otherwise CMPAChk "Unuse" still makes it true. Example: Temperature "Use", Internal "Unuse"
	 * and Temperature_CMPA "Use" set itemEn false, so the result is CMPAChk "Unuse". If any of the
	 * four options is absent, the result is true.
	 */
	private boolean checkWindowBCondition() {

		boolean itemEn = true;
		if (optTemp != null && optInt != null && optTempCMPA != null
				&& optIntCMPA != null) {
			// check temperature and AD channel rules
			if (optTemp.isActive("Use")
					&& optInt.isActive("Use")) { 
				itemEn = optTempCMPA.isActive("Unuse")
						&& optIntCMPA.isActive("Unuse");
			} else if (optTemp.isActive("Use")) { 
				itemEn = optTempCMPA.isActive("Unuse");
			} else if (optInt.isActive("Use")) { 
				itemEn = optIntCMPA.isActive("Unuse");
			}
			if (!itemEn) {
				itemEn = optchkCMPA.isActive("Unuse");
				} 
		}
		return itemEn;
	}

	/**
	 * Window A is enabled when neither the window A nor the window B
	 * condition holds; otherwise it follows the window A condition.
	 */
	private boolean checkWindowAEnableActual() {
		boolean enable = false;
		// The branches reduce to "A or not B": A true gives true, A false with B true gives false,
		// and both false gives true.
		if (checkWindowACondition() || checkWindowBCondition()) {
			enable = checkWindowACondition();
		} else {
			enable = true;
		}
		return enable;
	}

	/**
	 * True when CMPBChan selects neither Temperature nor Internal, or selects one whose own option
	 * is "Unuse"; otherwise it is true only if CMPBChk is "Unuse". Example: CMPBChan "Internal"
	 * with Internal on "Use" fails both terms, so the result is CMPBChk "Unuse". Without both
	 * Temperature and Internal options, the result is true.
	 */
	private boolean checkWindowACondition() {

		boolean itemEn0 = true; // window A enable single condition to check
		boolean itemEn1 = true; // window A enable combination condition to
								// check

		if (optTemp != null && optInt != null) {
			// check temperature and AD channel rules
			itemEn0 = itemEn0 && (!optCMPBChans.isActive("Temperature"))
					&& (!optCMPBChans.isActive("Internal"));
			itemEn1 = itemEn1
					&& ((optCMPBChans.isActive("Temperature") && optTemp
							.isActive("Unuse")) || (optCMPBChans
							.isActive("Internal") && optInt
							.isActive("Unuse")));
			itemEn0 = itemEn0 || itemEn1;
			if (!itemEn0) {
				return optchkCMPB.isActive("Unuse"); 
				}
		}
		return itemEn0;
	}

	/**
	 * Initialize this condition by additional parameter
	 */
	@Override
	public void initialize(String parameter) {
		cmpType = parameter;
	}

	/**
	 * Allocatable option listener for selection change, notify effective
	 * changed if any one is changed.
	 * 
	 */
	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// notify all listeners if any effective changed
			if (effectiveListeners != null) {
				// The event carries only this condition, not the new effective value.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptWindowABCondition7.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {

		// The set is created lazily, so before the first add a selection change notifies nobody.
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
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public IFalseOperation getFalseOperation() {

		// Returns null in both cases; this condition supplies no operations.
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
