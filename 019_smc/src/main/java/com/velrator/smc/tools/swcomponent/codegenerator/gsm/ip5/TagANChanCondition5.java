/*
 * Decides whether one analog input channel counts as effective for an allocatable, from its in-use
 * state and the selections of a channel option and an optional "_Add" option. initialize must run
 * before attachTo, because attachTo looks up both options by the channel ID that initialize parsed
 * from the parameter. Once attached, a change to the in-use state or to either option's selection
 * sends a ConditionEffectiveEvent to every registered effective listener. Those listeners can then
 * call getEffective to read the new result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5;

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

public class TagANChanCondition5 implements IComplexCondition {
	private Allocatable allocatable;
	private IOption optANChan;
	private IOption optANAddChan;
	private String adChan;
	private String chanSufix;

	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * Returns false while the allocatable is not in use; otherwise the suffix chooses the test,
	 * and a suffix outside the four cases leaves the result false. Example: with parameter
	 * "AN000_Pin" and AN000 set to GroupB, s12adChanGroupA is false, s12adChanGroupB is true, so
	 * the result is true.
	 */
	@Override
	@SuppressWarnings("incomplete-switch")
	public boolean getEffective() {
		boolean result = false;
		if (!allocatable.getInuse()) {
			return result;
		}
		// A switch on a null String throws NullPointerException, so this needs initialize to have
		// run first.
		switch (chanSufix) {
		case "GroupA":
			result = s12adChanGroupA();
			break;
		case "GroupB":
			result = s12adChanGroupB();
			break;
		case "Pin":
			result = s12adChanGroupA() || s12adChanGroupB();
			break;
		case "Add":
			result = s12adAdd();
			break;
		}
		return result;
	}

	private boolean s12adChanGroupA() {
		return optANChan.isActive("GroupA");
	}

	private boolean s12adChanGroupB() {
		return optANChan.isActive("GroupB");
	}

	/**
	 * True only when a "_Add" option exists, the channel is assigned to group A or B, and the add
	 * option's "Use" item is active; with no "_Add" option it stays false.
	 */
	private boolean s12adAdd() {
		boolean addChan = false;
		if (optANAddChan != null) {
			addChan = optANChan.isActive("GroupA") || optANChan.isActive("GroupB");
			addChan &= optANAddChan.isActive("Use");
		}
		return addChan;
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		this.allocatable = allocatable;

		// Each call registers a new in-use listener, so attaching twice sends every notification
		// twice.
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optANChan = options.getOption(adChan);
		// This lookup may return null, which is why s12adAdd and the registration below check for
		// it.
		optANAddChan = options.getOption(adChan + "_Add");
		optANChan.addSelectionListener(optionSelectionListener);
		if (optANAddChan != null) {
			optANAddChan.addSelectionListener(optionSelectionListener);
		}

	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}

		private void notifyEffectiveChanged() {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(TagANChanCondition5.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(conditionEvent);
				}
			}
		}

	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagANChanCondition5.this);
				for (IConditionEffectiveListener listeners : effectiveListeners) {
					listeners.effectiveChanged(enanbleEvent);
				}
			}

		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on the first add; until then notifications are skipped. Being a
		// HashSet, adding the same listener again leaves only one entry.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<>();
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
	 * The parent is ignored.
	 */
	@Override
	public void setParent(ICondition parent) {

	}

	@Override
	public void initialize(String parameter) {
		// The parameter is split on "_": part 0 is the option ID and part 1 the suffix, so
		// "AN003_Add" gives "AN003" and "Add". A parameter with no "_" throws
		// ArrayIndexOutOfBoundsException, and any parts after the second are ignored.
		adChan = parameter.split("_")[0];
		chanSufix = parameter.split("_")[1];

	}

	@Override
	public boolean getMasked() {
		// This condition never reports itself as masked.
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered; every type gets null.
		return null;
	}

}
