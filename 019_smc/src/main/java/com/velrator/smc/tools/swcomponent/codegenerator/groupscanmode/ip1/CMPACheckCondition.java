/*
 * Decides whether a CMPA-check setting applies to an allocatable by combining several of its
 * option selections, and tells registered listeners whenever any of those options changes.
 * initialize splits the parameter into the compare option ID and the CMPA value. attachTo then
 * looks up the options by those IDs and by fixed IDs, and subscribes the shared inner listener to
 * each. getEffective reads the current selections on demand. Calls must come in that order:
 * attachTo needs the IDs from initialize, and getEffective needs the options from attachTo or it
 * throws NullPointerException.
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
 * 
 * CMPA check     
 * 
 *  
 */
/////////////////////////////////////////////////////////////////
//  CMPA check condition
//  Double trigger mode = "Unuse"
//  SFD mode = "Unused"
//  (Anx)Compare mode != "Unuse"
//  CMPA check = specified value
//  Window function A = "Use" (if present)
/////////////////////////////////////////////////////////////////

public class CMPACheckCondition implements IComplexCondition {

	/**
	 * Set only by attachTo. WindowfunctionA may stay null when the option source returns none, so
	 * every use of it is guarded.
	 */
	private IOption optDoublemode;
	private IOption optSDFmode;
	private IOption optWindowA;
	private IOption optANcheck;
	private IOption optANCMPAcheck; 

	// Obtain setting option as condition
	private String valueCMPA;
	/**
	 * Derived from the initialize parameter: for "P_2" these become "P" and "P_CMPA", and
	 * valueCMPA becomes "2".
	 */
	private String optionIdANcheck;
	private String optionIdANCMPAcheck;
	
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Created lazily on the first addEffectiveListener, so null means no one has subscribed yet;
	 * as a set it keeps one entry for a listener added twice.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/*
	 * check CMPA check condition.
	 */
	public boolean getEffective() {
		
		// DoubleTriggermode must be on "Unuse" and SDFmode on "Unused"; the two literals differ
		// and are matched as written.
		boolean condDoubleSDF = optDoublemode.isActive("Unuse")
				&& optSDFmode.isActive("Unused");
		
		// The compare option may be on any selection except "Unuse", while the CMPA option must be
		// on the value taken from the parameter.
		boolean condANCMPA = !optANcheck.isActive("Unuse")
				&& optANCMPAcheck.isActive(valueCMPA);
		
		// If there is Window function A, check whether it is enabled or not. 
		if (optWindowA != null){
			boolean condWindowA = optWindowA.isActive("Use");
			if(condDoubleSDF && condANCMPA && condWindowA){
				return true;
			}else{
				return false;
			}
		}else{
			if(condDoubleSDF && condANCMPA){
				return true;
			}else{
				return false;
			}
		}
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void initialize(String parameter) {

		// parameter is "<option ID>_<CMPA value>"
		// the option IDs are "<option ID>" and "<option ID>_CMPA"
		optionIdANcheck = parameter.split("_")[0];
		optionIdANCMPAcheck = optionIdANcheck + "_CMPA";
		// With no underscore in the parameter, index 1 does not exist and this throws
		// ArrayIndexOutOfBoundsException. With more than one underscore only the first two pieces
		// are used, so "P_Q_2" yields ID "P" and value "Q".
		valueCMPA = parameter.split("_")[1];
		
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optSDFmode = options.getOption("SDFmode");
		optWindowA = options.getOption("WindowfunctionA");
		optANcheck = options.getOption(optionIdANcheck);
		optANCMPAcheck = options.getOption(optionIdANCMPAcheck);

		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		if (optWindowA != null) {
			optWindowA.addSelectionListener(optionSelectionListener);
		}
		optANcheck.addSelectionListener(optionSelectionListener);
		optANCMPAcheck.addSelectionListener(optionSelectionListener);
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Fires on every selection change, whether or not the effective result changed. The
			// event names only this condition, so listeners must call getEffective to learn the
			// new state.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						CMPACheckCondition.this);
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
	public void setParent(ICondition parent) {
		// Nothing to do
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
