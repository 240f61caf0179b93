/*
 * Decides whether a channel's counter-clock choice falls in a fixed set of allowed clock ids, and
 * exposes the answer through getEffective. attachTo must run first: it stores the allocatable,
 * fetches its CntClk option, and registers inner listeners for in-use changes and CntClk selection
 * changes. Each such change calls notifyEffectiveChanged, which sends one event to every
 * registered effective listener without checking whether the result changed. The parameter, parent
 * and adapter hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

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

	protected Allocatable allocatable;
	protected IOption optClk;

	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * Clock ids that can make the condition effective; any other selection, such as Div4096, gives
	 * false.
	 */
	private String[] cntClk2Div1 = { "Div1", "Div4", "Div16", "Div64",
			"Div256", "Div1024", "ExtA", "ExtB", "ExtC", "ExtD", "CasMtu2" };

	@Override
	public void initialize(String parameter) {
	}

	/**
	 * An allocatable that is not in use is never effective. On channel "2" with Div256 selected,
	 * the channel check returns false. On channel "3", Div256 passes both checks and is found in
	 * cntClk2Div1, giving true.
	 */
	@Override
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		String chanNo = allocatable.getChannel(ChannelLevel.Level0);
		String clkSelect = optClk.getSelection().getId();
		// Div256 is excluded on channels 0 and 2, Div1024 on channels 0 and 1
		if (clkSelect.equals("Div256")
				&& ("0".equals(chanNo) || "2".equals(chanNo))) {
			return false;
		}
		if (clkSelect.equals("Div1024")
				&& ("0".equals(chanNo) || "1".equals(chanNo))) {
			return false;
		}
	
		return Arrays.asList(cntClk2Div1).contains(clkSelect);
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optClk = options.getOption("CntClk");
		optClk.addSelectionListener(new CondOptionSelection());
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean getMasked() {
		return false;
	}
	
	private class CondAllocatableInuse implements IAllocatableInuseListener {
		public CondAllocatableInuse() {
		}

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionSelection implements IOptionSelectionListener {
		public CondOptionSelection() {
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	/**
	 * Listeners are only told that something changed and must call getEffective again to read the
	 * new value. If no listener was ever added, the set is null and nothing happens.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener l : effectiveListeners) {
				l.effectiveChanged(conditionEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first add. Because it is a HashSet, adding the same listener twice
		// keeps one entry, and removing before any add does nothing.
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
}
