/*
 * A condition that is effective whenever the "StartTrigger" option is not set to "Software".
 * attachTo looks up that option and registers a listener on it. Each selection change sends an
 * event naming this condition to every effective listener added so far.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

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

public class TRGEEnable_Condition implements IComplexCondition{
	private IOption optStarttrigger;
	
	/**
	 * Fixed option id; initialize takes no parameter, so this is the only option the condition
	 * depends on.
	 */
	private String optionStarttrigger = "StartTrigger";
	
    private Set<IConditionEffectiveListener>EffectiveListeners;
	
	/**
	 * 判斷條件是否成立
	 */
	@Override
	public boolean getEffective() {
		// The result is the negation, so "Software" makes the condition false and any other
		// trigger makes it true.
		boolean cond  = optStarttrigger.isActive("Software");
		if(cond == false){
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * 获取option
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optStarttrigger=options.getOption(optionStarttrigger);
		// A new listener is registered on each call, so attaching twice would send each change
		// notice twice.
		optStarttrigger.addSelectionListener(new IOptionSelectionListener() {
			
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				// Changes that occur before any effective listener is added are dropped rather
				// than queued.
				if (EffectiveListeners == null)
					return;
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TRGEEnable_Condition.this);
				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		});
	}
	
	/**
	 * 添加监听
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on the first add; a listener added twice is kept once.
		if (EffectiveListeners == null) {
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}
	
	/**
	 * 移除监听
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add, or removing an unknown listener, does nothing.
		if (EffectiveListeners == null) {
			return;
		}
		EffectiveListeners.remove(listener);
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapter is offered for any type.
		return null;
	}
	
	@Override
	public void initialize(String parameter) {
	}

	/**
	 * The parent is ignored, and getMasked always reports false.
	 */
	@Override
	public void setParent(ICondition parent) {
		
	}
	
	@Override
	public boolean getMasked() {	
		return false;
	}
}
