/*
 * Base for conditions that watch an allocatable and a set of its options, and tell registered
 * listeners whenever either may have changed the effective state. optIds must be filled before
 * attachTo, because only the ids present at that moment are resolved. attachTo stores the
 * allocatable, subscribes to its in-use changes, and looks up each id as an option to listen to.
 * Both kinds of change go through notifyEffectiveChanged, which sends one ConditionEffectiveEvent
 * to every listener. getEffective reads allocatable, so it needs attachTo to have run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractNMCondition implements IComplexCondition {
	/**
	 * Only ids whose option existed at attach time get an entry, so a lookup here may return null.
	 */
	protected Map<String, IOption> options = new HashMap<String, IOption>();
	protected List<String> optIds = new ArrayList<String>();
	protected Allocatable allocatable;
	protected String param;
	/**
	 * Created lazily on the first add. It is a set, so adding the same listener twice still
	 * notifies it once per change.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	public boolean getEffective() {
		//when allocatable inuse is unchecked, condition is always false.
		if (!allocatable.getInuse()) {
			return false;
		}
		
		return true;
	}

	/**
	 * add option listener
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		for (String optId : optIds) {
			IOption opt = source.getOption(optId);
			//option may be non-static due to platform options are masked partially.
			if (opt != null) {
				options.put(optId, opt);
				//add option listener
				opt.addSelectionListener(new CondOptionSelection());
			}
		}
		
	}
	
	/**
	 * Never masked, and offers no adapters: getAdapter returns null for every class.
	 */
	public boolean getMasked() {
		return false;
	}
	
	public <T> T getAdapter(Class<T> adapterClass) {
		return null;
	}
	
	public class CondAllocatableInuse implements IAllocatableInuseListener {
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}
	
	public class CondOptionSelection implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}
	
	private void notifyEffectiveChanged() {
		// If no listener was ever added, the set is still null and nothing is sent.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}
	
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * The parameter is only stored in param for later reads.
	 */
	public void initialize(String parameter) {
		this.param = parameter;
	}
}
