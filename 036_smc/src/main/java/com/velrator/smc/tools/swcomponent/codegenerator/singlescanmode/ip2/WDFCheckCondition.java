/*
 * Decides whether the window-function setting is effective from four allocatable options, and
 * notifies listeners whenever any of those options changes selection. attachTo looks up the
 * options by id and registers one shared listener on each. initialize supplies the window choice
 * that getEffective tests, so both must run before getEffective. Extendmode may be absent, and is
 * then treated as "Use".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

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

public class WDFCheckCondition implements IComplexCondition {
	
	private IOption optDoublemode;
	private IOption optExtendmode;
	private IOption optSDFmode;
	private IOption optWDF;
	/**
	 * Created on the first add; because it is a HashSet, adding the same listener twice keeps one
	 * copy, and notification order is not fixed.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private String windowUse;
	private OptListener optionSelectionListener = new OptListener();
	

	/**
	 * When Extendmode is absent or "Use", the SDFmode check is dropped: WDF active for windowUse
	 * plus DoubleTriggermode "Unuse" gives true even if SDFmode is in use. Otherwise SDFmode must
	 * also be "Unused".
	 */
	public boolean getEffective() {
		boolean result = optWDF.isActive(windowUse);
		boolean condSDFmode = optSDFmode.isActive("Unused");
		boolean condDouble = optDoublemode.isActive("Unuse");
		boolean condExtmode = true;
		if(optExtendmode!=null){
			condExtmode = optExtendmode.isActive("Use");
		}
		if(condExtmode){
			result = result && condDouble;
		}else{
			result = result && condDouble && condSDFmode;
		}
		return result;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");
		optWDF = options.getOption("WDFuntion");
		
		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDF.addSelectionListener(optionSelectionListener);
		// Only Extendmode is null-checked; the other three options are registered without a check.
		if(optExtendmode!=null){
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null){
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	private class OptListener implements IOptionSelectionListener{

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if(effectiveListeners!=null){
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(WDFCheckCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
				return;		
			}
		}

	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners==null){
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void initialize(String parameter) {
		windowUse = parameter;

	}

	/**
	 * The parent is ignored, so this condition evaluates only its own options.
	 */
	@Override
	public void setParent(ICondition parent) {
		
	}

}
