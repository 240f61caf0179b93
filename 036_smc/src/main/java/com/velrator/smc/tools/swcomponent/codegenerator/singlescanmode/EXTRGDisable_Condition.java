/*
 * Decides whether the StartTrigger option has neither "Software" nor "ADTRG" active, and reports
 * changes of that option to registered listeners. attachTo must run first: it fetches the option
 * through the allocatable's IAllocatableOptionSource adapter and stores it in optStarttrigger,
 * which getEffective reads. Until then optStarttrigger is null. attachTo also installs a selection
 * listener that sends one ConditionEffectiveEvent to each effective listener whenever the option's
 * selection changes.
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

public class EXTRGDisable_Condition implements IComplexCondition{

	private IOption optStarttrigger;
	/**
	 * Key passed to getOption in attachTo, so it has to match the option's name in the option
	 * source.
	 */
	private String optionStarttrigger = "StartTrigger";

	/**
	 * Created lazily by the first addEffectiveListener call. Null means nobody has registered, and
	 * the selection listener then sends nothing.
	 */
	private Set<IConditionEffectiveListener> EffectiveListeners;

	@Override
	public boolean getEffective() {
		boolean cond1 = optStarttrigger.isActive("Software");
		boolean cond2 = optStarttrigger.isActive("ADTRG");

		// Effective only when both checks are false. For example, "Software" active gives false,
		// and a third selection with neither active gives true.
		if( (!cond1) && (!cond2) ) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		Class<?> clazz=IAllocatableOptionSource.class;
		IAllocatableOptionSource options = (IAllocatableOptionSource) allocatable.getAdapter(clazz);
		optStarttrigger = options.getOption(optionStarttrigger);

		// Fires on every selection change, not only when the result of getEffective flips.
		// Listeners must call getEffective again to learn the new state.
		optStarttrigger.addSelectionListener(new IOptionSelectionListener() {
			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				if (EXTRGDisable_Condition.this.EffectiveListeners != null){
					ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
							EXTRGDisable_Condition.this);
					for (IConditionEffectiveListener listener : EXTRGDisable_Condition.this.EffectiveListeners) {
						listener.effectiveChanged(enanbleEvent);
					}
				}
			}
		});

	}
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(EffectiveListeners == null){
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		 // Removing before any listener was added does nothing, instead of creating the set.
		 if (EffectiveListeners == null){
		   return;
		 }
		 EffectiveListeners.remove(listener);
	}

	@Override
	public void initialize(String parameter) {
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
