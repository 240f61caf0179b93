/*
 * Reports effective when the "DoubleTriggermode" option is at "Unuse", the check option named by
 * the parameter is not at "Unuse", and its companion "_Add" option is at the selection named by
 * the parameter. `initialize` must run before `attachTo`, which looks up options by the names
 * `initialize` derived. `attachTo` in turn must run before `getEffective`. A change on any of the
 * three options notifies every effective listener.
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
 * Effective when double trigger mode is not used and the given addition setting is selected
 */
public class TEMPIREFAddCondition implements IComplexCondition{
	
	private IOption optDoublemode;
	private IOption optTempIrefcheck;
	private IOption optTempIrefadd;
	/**
	 * Option names and the wanted selection, all derived from the parameter in `initialize`.
	 */
	private String optionTempIrefcheck;
	private String optionTempIrefadd; 
	private Set<IConditionEffectiveListener> effectiveListeners;//store up ConditionEffectiveListener
	private OptListener optionSelectionListener = new OptListener();
	private String tempirefadd;
	
	public boolean getEffective(){
		boolean isNotDoublemode = optDoublemode.isActive("Unuse");
		// Example: with the check option at any value other than "Unuse", and the add option at
		// the value stored in `tempirefadd`, this is true.
		boolean tempirefaddSetting = (!optTempIrefcheck.isActive("Unuse"))&&optTempIrefadd.isActive(tempirefadd);
		
		if(isNotDoublemode&&tempirefaddSetting){
			return true;
		}
		return false;
	}
	
	public void attachTo(Allocatable allocatable){
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optTempIrefcheck = options.getOption(optionTempIrefcheck);
		optTempIrefadd = options.getOption(optionTempIrefadd);
		
		// All three lookups must return non-null, because listeners are added without a null
		// check.
		optDoublemode.addSelectionListener(optionSelectionListener);
		optTempIrefcheck.addSelectionListener(optionSelectionListener);
		optTempIrefadd.addSelectionListener(optionSelectionListener);
	}
	
	/**
	 * Shared by the three options; receivers read `getEffective` themselves, since the event holds
	 * only this condition.
	 */
	private class OptListener implements IOptionSelectionListener {
		// notify the effective listeners whenever a watched option changes
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TEMPIREFAddCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
			return;
		}
	}
	
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
		return;
	}
	
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
		return;
	}
	
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	
	public void setParent(ICondition parent) {
	}
	
	public boolean getMasked() {
		return false;
	}
	
	// parameter has the form "<checkOption>_<addSetting>"
	public void initialize(String parameter) {
		// Example: "A_B" gives check option "A", add option "A_Add" and selection "B"; with
		// "A_B_C" the "C" part is ignored, and a parameter without "_" throws
		// ArrayIndexOutOfBoundsException at index 1.
		optionTempIrefcheck = parameter.split("_")[0];
		optionTempIrefadd = parameter.split("_")[0]+"_Add";
		tempirefadd = parameter.split("_")[1];
	}
}
