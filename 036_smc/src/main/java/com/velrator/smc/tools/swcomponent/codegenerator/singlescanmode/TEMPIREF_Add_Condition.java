/*
 * A condition that holds when double trigger mode and extend mode are both "Unuse", a check option
 * is "Use", and its "_Add" companion has a chosen selection. initialize names the check option and
 * the selection from its parameter, and it must be called before attachTo, which looks these
 * options up. The condition listens to all four options. On any change, it notifies its registered
 * listeners, who then re-read getEffective.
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

public class TEMPIREF_Add_Condition implements IComplexCondition{
	private IOption optDoublemode;
	
	private IOption optExtendmode;
	
	private IOption optTempIrefcheck;
	
	private IOption optTempIrefadd;
	
	/**
	 * These two ids are fixed; the check option, the add option and the expected selection come
	 * from initialize.
	 */
	private String optionDoublemode = "DoubleTriggermode";
	
	private String optionExtendmode = "Extendmode";
	
	private String optionTempIrefcheck;
	
	private String optionTempIrefadd;
	
	private String tempiref_add;
	
    private Set<IConditionEffectiveListener>EffectiveListeners;
	
	/**
	 * 判斷條件是否成立
	 */
	@Override
	public boolean getEffective() {
		// Both parts must hold. The add option must have the selection named by tempiref_add
		// active, not simply "Use".
		boolean cond1  = optDoublemode.isActive("Unuse") && optExtendmode.isActive("Unuse");
		boolean cond2  = optTempIrefcheck.isActive("Use") && optTempIrefadd.isActive(tempiref_add);
		if(cond1 && cond2 == true){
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
		// Option ids must already be set by initialize, or the lookups use null names.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optDoublemode=options.getOption(optionDoublemode);
		optExtendmode=options.getOption(optionExtendmode);
		optTempIrefcheck=options.getOption(optionTempIrefcheck);
		optTempIrefadd=options.getOption(optionTempIrefadd);
		optDoublemode.addSelectionListener(option_SelectionListener);
		optExtendmode.addSelectionListener(option_SelectionListener);
		optTempIrefcheck.addSelectionListener(option_SelectionListener);
		optTempIrefadd.addSelectionListener(option_SelectionListener);
	}
	/**
	 * A single listener is shared by all four options. It fires the event whether or not the
	 * effective value changed, and it drops events if no listener has been added yet.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {

			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				if (EffectiveListeners == null)
					return;
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TEMPIREF_Add_Condition.this);
				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		};
	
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
		// Only the first two underscore-separated parts are used. "A_B" gives check option "A",
		// add option "A_Add" and selection "B". A parameter without "_" fails on index 1.
		optionTempIrefcheck  = parameter.split("_")[0];
		optionTempIrefadd  = parameter.split("_")[0]+"_Add";
		tempiref_add  = parameter.split("_")[1];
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
