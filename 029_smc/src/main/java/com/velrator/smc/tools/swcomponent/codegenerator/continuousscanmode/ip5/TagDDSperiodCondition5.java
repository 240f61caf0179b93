/*
 * Evaluates whether a discharge-period setting applies, reading the DDcharge, DDperiod and
 * optional SDFmode selections afresh on each getEffective call. The period item name comes from
 * initialize. attachTo fetches the options and registers a shared listener. Any selection change
 * then triggers a notification to all effective listeners, which re-query the result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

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
 * Effective only when SDFmode is absent or "Unused", DDcharge is "Precharge" or "Discharge", and DDperiod
 * has the item named by the initialize parameter active.
 */
public class TagDDSperiodCondition5  implements  IComplexCondition {
	
	private IOption optSDFmode;
	private IOption optDDcharge;
	private IOption optDDperiod;
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Item id checked in DDperiod; it must be set through initialize before getEffective, because
	 * it is passed straight to isActive.
	 */
	private String ddSPeriod;

	
	@Override
	public boolean getEffective() {
		
		// A missing SDFmode option counts as satisfied. For example, with no SDFmode and DDcharge
		// on "Discharge", the result rests on the DDperiod check alone.
		boolean result = ( optSDFmode == null || optSDFmode.isActive("Unused") ) && ( optDDcharge.isActive("Precharge") || optDDcharge.isActive("Discharge") );
		
		// Short-circuit: when the first part is false, DDperiod is not queried.
		result = result && optDDperiod.isActive(ddSPeriod);
		
		return result;
	}

	@Override
	public boolean getMasked() {
		return false;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		assert( allocatable != null );
		final IAllocatableOptionSource options = 
				allocatable.getAdapter(IAllocatableOptionSource.class);
		optDDcharge = options.getOption("DDcharge");
		optDDperiod = options.getOption("DDperiod");
		optSDFmode = options.getOption("SDFmode");
		
		optDDcharge.addSelectionListener(optionSelectionListener);
		optDDperiod.addSelectionListener(optionSelectionListener);
		// The listener is attached to SDFmode only when the option exists, matching the null check
		// in getEffective.
		if ( optSDFmode != null ) {
			optSDFmode.addSelectionListener(optionSelectionListener);			
		}
	}

	@Override
	public void setParent(ICondition parent) {
	}
	
	private class OptListener implements IOptionSelectionListener {
		
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// 选项发生变化时，通知所有有效性变化事件监听器
			if (effectiveListeners != null) {
				// Notification fires on every change to any watched option, whether or not the
				// computed result actually flipped.
				final ConditionEffectiveEvent enanbleEvent =
						new ConditionEffectiveEvent(TagDDSperiodCondition5.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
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
		// Removing a listener before any was added does nothing.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);		
	}

	@Override
	public void initialize(String parameter) {
		ddSPeriod = parameter;
	}
}
