/*
 * Condition whose effectiveness depends on both its allocatable being in use and one option,
 * looked up by id, being active. attachTo binds it to an allocatable, resolves the option through
 * that allocatable's AllocatableOptionSource and subscribes to in-use, selection and enable
 * changes. Each change re-notifies the effective listeners and, once the configuration is
 * initialized, runs the project's automatic check. attachTo must run before getEffective or any
 * notification, since both read the stored allocatable.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;

import java.util.HashSet;
import java.util.Set;

public class Condition implements ICondition {
	
	private IOption option;
	private String optionId;
	private GridCompositeWrapper allocatable;
	private Set<IConditionEffectiveListener> effectiveListeners;

	public Condition(String optionId) {
		this.optionId = optionId;
	}
	
	@Override
	public boolean getEffective() {
		// An allocatable not in use makes the condition ineffective whatever the option's state.
		if(! allocatable.getInuse()) {
			return false;
		}
		if(option == null) {
			SmcDebug.printf("Option not initialized for %s\n", optionId);
			return false;
		}
		return option.isActive();
	}

	/**
	 * @param allocatable 不可为null
	 */
	@Override
	public void attachTo(GridCompositeWrapper allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new IAllocatableInuseListener() {
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});
		AllocatableOptionSource options = allocatable.getAdapter(AllocatableOptionSource.class);
		// getOption returns null for an unknown id; option then stays null and getEffective
		// reports false.
		option = options.getOption(optionId);
		if(option != null) {
			option.addSelectionListener(new IOptionSelectionListener()  {
				@Override
				public void selectionChanged(OptionSelectionEvent event) {
					notifyEffectiveChanged();
				}
				
			});
			option.addEnableListener(new IOptionEnableListener() {
				public void enableChanged(OptionEnableEvent event) {
					notifyEffectiveChanged();
				}
			});
		} else {
			SmcDebug.printf("Option binding id not found: %s\n", optionId);
		}
	}

	/**
	 * Fires on every upstream change without comparing old and new effectiveness, so listeners may
	 * receive several events carrying the same value.
	 */
	private void notifyEffectiveChanged() {
		if(effectiveListeners != null) {
			ConditionEffectiveEvent e = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(e);
			}
			/* 配置器已经完成初始化过程，后面用户操作是才触发自动检测  */
			if(allocatable.getConfiguration().isInitialized()){
				SmcServiceUtil.getProblemServiceEntry(allocatable.getConfiguration().getProject()).autoCheck();
			}
				
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

}
