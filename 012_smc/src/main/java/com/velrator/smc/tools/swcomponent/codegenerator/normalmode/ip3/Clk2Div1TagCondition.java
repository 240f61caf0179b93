/*
 * Reports whether the counter clock selection counts as effective for an allocatable. The
 * allocatable must be in use, and the "CntClk" selection must be one of the listed item ids,
 * except Div256 on channels 0, 2 and 9 and Div1024 on channels 0, 1 and 9. attachTo must run
 * before getEffective, because it sets the allocatable and the clock option. It also registers
 * listeners, so any in-use change or clock selection change notifies the effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class Clk2Div1TagCondition implements IComplexCondition {

	/** The allocatable it relates to */
	protected Allocatable allocatable;
	/**
	 * Created on the first addEffectiveListener; being a set, a listener added twice is notified
	 * only once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	protected IOption optClk;
	private String[] cntClk2Div1 = new String[]{"Div1", "Div4", "Div16", "Div64", "Div256", "Div1024", "ExtA", "ExtB", "ExtC", "ExtD", "CasMtu2"};

	@Override
	public void initialize(String parameter) {
		//do nothing
	}

	@Override
	public boolean getEffective() {
		//Check Inuse
		if (!this.allocatable.getInuse())
			return false;
		//Check Channel
		String chanNo = this.allocatable.getChannel(ChannelLevel.Level0);
		//Check Clock
		String clkSelect = this.optClk.getSelection().getId();
		// For example, channel "2" with Div256 gives false, while channel "1" with Div256 falls
		// through to the list check and gives true.
		if (clkSelect.equals("Div256") && ("0".equals(chanNo) || "2".equals(chanNo) || "9".equals(chanNo)) )
			return false;
		if (clkSelect.equals("Div1024") && ("0".equals(chanNo) || "1".equals(chanNo) || "9".equals(chanNo)) )
			return false;
		// Any selection id not in this list, even on an allowed channel, gives false.
		if (Arrays.asList(this.cntClk2Div1).contains(clkSelect))
			return true;
		else
			return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// The allocatable's option source must provide a "CntClk" option for the listener to be
		// attached.
		this.optClk = options.getOption("CntClk");
		this.optClk.addSelectionListener(new CondOptionSelection());

	}

	@Override
	public boolean getMasked() {
		// This condition is never masked.
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered; every request returns null.
		return null;
	}

	/**
	 * Only signals a change; listeners call getEffective themselves to get the new result.
	 */
	private class CondAllocatableInuse implements IAllocatableInuseListener {
		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	private void notifyEffectiveChanged() {
		// Before any listener is added the set is null, so the change is dropped.
		if(this.effectiveListeners != null) {
			// One event instance is shared by all listeners for this change.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener: this.effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(this.effectiveListeners == null) {
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing a listener before any were added does nothing.
		if(this.effectiveListeners == null) {
			return;
		}
		this.effectiveListeners.remove(listener);
	}

	@Override
	public void setParent(ICondition parent) {
		//do nothing
	}

}
