/*
 * A condition that is effective only when its allocatable is in use, EnableIrq is Enable and
 * IrqFlt is anything but NoFlt. attachTo must be called before getEffective, because it stores the
 * allocatable and looks up both options. It also registers listeners, so an in-use change or a
 * selection change on either option notifies every registered effective listener. The option and
 * value ids are fixed in the constructor. initialize and setParent ignore their arguments, and
 * getMasked always returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

public class FilterIrqEnableCondition implements IComplexCondition {
	/**
	 * Both options stay null until attachTo looks them up.
	 */
	private IOption option1;
	private IOption option2;

	private String optionId1;
	private String valueId1;
	private String optionId2;
	private String valueId2;

	private Allocatable allocatable;
	/**
	 * Created on the first add; because it is a HashSet, adding the same listener twice keeps a
	 * single entry.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	public FilterIrqEnableCondition() {
		this.optionId1 = IP1Constants.optionIrq;
		this.valueId1 = IP1Constants.valueEnable;
		this.optionId2 = IP1Constants.optionIrqFlt;
		this.valueId2 = IP1Constants.valueIrqFlt_NoFlt;
	}

	@Override
	public void initialize(String parameter) {
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {
		// An allocatable that is not in use makes the condition false whatever the options say.
		if (!allocatable.getInuse()) {
			return false;
		}
		// Example: in use, EnableIrq at Enable and IrqFlt at Div8 gives true; with IrqFlt at NoFlt
		// it gives false.
		if (option1.isActive(valueId1) && !option2.isActive(valueId2)) {
			return true;
		}
		return false;
	}

	/**
	 * One shared instance is registered on both options; it ignores the event and only forwards
	 * the change notice.
	 */
	IOptionSelectionListener valuelistener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	};

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// Each attachTo call adds a new in-use listener.
		this.allocatable.addInuseListener(new IAllocatableInuseListener() {
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// Both option ids must exist in the allocatable's option source, since the result is used
		// straight away to add a listener.
		option1 = options.getOption(optionId1);
		option1.addSelectionListener(valuelistener);
		option2 = options.getOption(optionId2);
		option2.addSelectionListener(valuelistener);
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	private void notifyEffectiveChanged() {
		// Nothing is sent until some listener has been added; one event is built and delivered to
		// each listener in turn.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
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

	/**
	 * Returns null for every adapter type.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
