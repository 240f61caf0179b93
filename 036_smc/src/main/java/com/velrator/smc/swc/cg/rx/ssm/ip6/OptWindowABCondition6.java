/*
 * Decides whether a window A/B comparison setting applies, with the comparison kind set by
 * initialize as CMPA, CMPB, CMPAB, S12CMPAIchk or S12CMPBIchk. getEffective requires
 * DoubleTriggermode at Unuse, then SDFmode at Unused or Extendmode at Use, and then the window or
 * interrupt check that matches the kind. The window checks combine the CMPBChan selection, the
 * Temperature and Internal channels with their CMPA options, and the CMPAChk and CMPBChk switches.
 * attachTo looks up the options and attaches one shared listener, which relays any change to the
 * effective listeners.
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

public class OptWindowABCondition6 implements IComplexCondition {

	/**
	 * Set only by initialize and read by both switch statements, so initialize must run before
	 * getEffective.
	 */
	private String cmpType;
	private IOption optDoubleMode;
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

	public void attachTo(Allocatable allocatable) {
		allocatable.getClass();

		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		optDoubleMode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optExtenMode = options.getOption("Extendmode");
		optCMPBChans = options.getOption("CMPBChan");
		optchkCMPA = options.getOption("CMPAChk");
		optchkCMPB = options.getOption("CMPBChk");
		optS12CMPAIchk = options.getOption("S12CMPAIchk");
		optS12CMPBIchk = options.getOption("S12CMPBIchk");

		// These options are registered without null checks, so the source must supply all of them;
		// only Extendmode and the Temperature/Internal group may be absent.
		optDoubleMode.addSelectionListener(optionSelectionListener);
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
		optInt = options.getOption("Internal");
		optTempCMPA = options.getOption("Temperature_CMPA");
		optIntCMPA = options.getOption("Internal_CMPA");
		// The four Temperature/Internal options get listeners only when all four exist; otherwise
		// none of them gets one.
		if (optTemp != null && optInt != null && optTempCMPA != null && optIntCMPA != null) {
			optTemp.addSelectionListener(optionSelectionListener);
			optInt.addSelectionListener(optionSelectionListener);
			optTempCMPA.addSelectionListener(optionSelectionListener);
			optIntCMPA.addSelectionListener(optionSelectionListener);
		}
	}

	/**
	 * Example: DoubleTriggermode Unuse, SDFmode Use and Extendmode Use passes the mode gate and
	 * moves on to the window checks, but with Extendmode absent the same settings stop at false.
	 */
	public boolean getEffective() {
		boolean enable = optDoubleMode.isActive("Unuse");
		if (enable) {
			enable = optSDFmode.isActive("Unused");
			if (optExtenMode != null) {
				enable = enable || optExtenMode.isActive("Use");
			}
			if (enable) {
				enable = getWindowABEffective() || getWindowABInterruptEffective();
			}
		}
		return enable;
	}

	protected boolean getWindowABEffective() {
		boolean enable = false;
		// Types not listed, including both interrupt types, leave enable false here.
		switch (cmpType) {
		case "CMPA":
			enable = checkWindowAEnableActual();
			break;
		case "CMPB":
			enable = checkWindowBCondition();
			break;
		case "CMPAB":
			// CMPAB needs both switches at Use and both window conditions true.
			boolean cond1 = optchkCMPA.isActive("Use") && checkWindowAEnableActual();
			boolean cond2 = optchkCMPB.isActive("Use") && checkWindowBCondition();
			enable = cond1 && cond2;
			break;
		}
		return enable;
	}

	protected boolean getWindowABInterruptEffective() {
		boolean enable = false;
		// Only the two interrupt types are handled here, and CMPA, CMPB and CMPAB give false, so
		// the OR in getEffective is decided by whichever method handles the type.
		switch (cmpType) {
		case "S12CMPAIchk":
			enable = checkWindowAEnableActual() && optchkCMPA.isActive("Use");
			break;
		case "S12CMPBIchk":
			enable = checkWindowBCondition() && optchkCMPB.isActive("Use");
			break;
		}
		return enable;
	}

	/**
	 * True by default, including when Temperature or Internal is absent. With both at Use, both
	 * CMPA options must be Unuse; with one at Use, only that one's CMPA option counts; with
	 * neither at Use, the result stays true.
	 */
	private boolean checkWindowBCondition() {
		boolean enable = true;
		if (optTemp != null && optInt != null) {
			if (optTemp.isActive("Use") && optInt.isActive("Use")) {
				enable = optTempCMPA.isActive("Unuse") && optIntCMPA.isActive("Unuse");
			}
			else if (optTemp.isActive("Use")) { // Temperature
				enable = optTempCMPA.isActive("Unuse");
			}
			else if (optInt.isActive("Use")) { //Internal
				enable = optIntCMPA.isActive("Unuse");
			}

			// A failed channel test is overridden when CMPAChk is Unuse.
			if (!enable) {
				// below only contain CMPA,CMPB
				enable = optchkCMPA.isActive("Unuse");
			}
		}
		return enable;
	}

	/**
	 * Works out to A or not B: A false and B true gives false, A false and B false gives true, and
	 * A true gives true either way.
	 */
	private boolean checkWindowAEnableActual() {
		boolean enable = false;
		if (!checkWindowACondition() && !checkWindowBCondition()) {
			enable = true;
		} else {
			enable = checkWindowACondition();
		}
		return enable;
	}

	private boolean checkWindowACondition() {
		boolean enable = true;
		if (optTemp != null && optInt != null) {
			// By operator precedence each of these lines reads (x && y) || enable; this first step
			// is true when CMPBChan selects neither Temperature nor Internal.
			enable = !optCMPBChans.isActive("Temperature") && !optCMPBChans.isActive("Internal") && enable;
			// Also true when CMPBChan selects Temperature while the Temperature channel is Unuse;
			// the next line does the same for Internal.
			enable = optCMPBChans.isActive("Temperature") && optTemp.isActive("Unuse") || enable;
			enable = optCMPBChans.isActive("Internal") && optInt.isActive("Unuse") || enable;
			// If every channel test fails, the check passes only when CMPBChk is Unuse.
			if (!enable) {
				//below only contain CMPA,CMPB
				enable = optchkCMPB.isActive("Unuse");
			}
		}
		return enable;
	}

	public void initialize(String parameter) {
		this.cmpType = parameter;
	}

	private class OptListener implements IOptionSelectionListener {
		public OptListener() {
			super();
		}

		public void selectionChanged(OptionSelectionEvent event) {
			// Changes that arrive before any effective listener is added are dropped.
			if (effectiveListeners != null) {

				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptWindowABCondition6.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}

			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * The remaining interface methods are stubs: the condition is never masked and has no
	 * operations, check listeners or adapters.
	 */
	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
