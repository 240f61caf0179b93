/*
 * Decides whether a software-triggered flag condition is in effect for one allocatable. It is true
 * only while the allocatable is in use, its activation source is "Software", and the flag-control
 * option does not hold the value that conflicts with the mode chosen in initialize. attachTo hooks
 * the in-use state and both options so that any change calls notifyEffectiveChanged, which tells
 * the registered listeners. attachTo must run before getEffective, which otherwise dereferences
 * null fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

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

public class SWFlagComplexCondition implements IComplexCondition
{
	/**
	 * Set by initialize and false by default; it selects which flag-control value disables the
	 * condition.
	 */
	private boolean isCleared;
	private Allocatable allocatable;
	private IOption optionActSource;
	private IOption optionFlagCtrl;
	
	/**
	 * Ids used in attachTo to look up the two options from the allocatable's option source.
	 */
	private String optionActSourceId = "ActivationSource";
	private String optionFlagCtrlId = "FlagControl";
	
	/**
	 * Created on the first add; while it is null, notifyEffectiveChanged does nothing.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterClass) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new IAllocatableInuseListener() {
			
			@Override
			public void inuseChanged(AllocatableInuseEvent e) {
				notifyEffectiveChanged();
			}
		});
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		
		// The selection listener fields are already set here, because field initializers run
		// before any method.
		optionActSource = options.getOption(optionActSourceId);
		optionActSource.addSelectionListener(optActSource_SelectionListener);
		
		optionFlagCtrl = options.getOption(optionFlagCtrlId);
		optionFlagCtrl.addSelectionListener(optFlagCtrl_SelectionListener);
	}

	@Override
	public boolean getEffective() {
		if( !allocatable.getInuse()){
			return false;
		}
		if( !optionActSource.isActive("Software")){
			return false;
		}
		
		// Example: initialize("ClearInterrupt") sets isCleared to true, so a flag control of
		// "IssueInterrupt" gives false. With any other parameter, a flag control of
		// "ClearInterrupt" gives false.
		if(isCleared){
			if( optionFlagCtrl.isActive("IssueInterrupt")){
				return false;
			}
		}else{
			if( optionFlagCtrl.isActive("ClearInterrupt")){
				return false;
			}
		}
		
		return true;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if( this.effectiveListeners == null){
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);
		
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if( this.effectiveListeners == null){
			return;
		}
		this.effectiveListeners.remove(listener);
		
	}

	@Override
	public void setParent(ICondition parent) {
		//nothing to be done
	}

	@Override
	public void initialize(String parameter) {
		// A null parameter throws NullPointerException, and every string other than
		// "ClearInterrupt" leaves isCleared false.
		if(parameter.equals("ClearInterrupt")){
			isCleared = true;
		}else{
			isCleared = false;
		}
		
	}

	
	private void notifyEffectiveChanged(){
		if( this.effectiveListeners != null){
			// One event is shared by every listener, and the HashSet calls them in no fixed order.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for( IConditionEffectiveListener listener : this.effectiveListeners){
				listener.effectiveChanged(conditionEvent);
			}	
		}
	}
	
	/**
	 * Any selection change fires a notification, even when getEffective would return the same
	 * value as before.
	 */
	private IOptionSelectionListener optActSource_SelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent e) {
			notifyEffectiveChanged();
		}
	};
	
	private IOptionSelectionListener optFlagCtrl_SelectionListener = new IOptionSelectionListener() {
		public void selectionChanged(OptionSelectionEvent e) {
			notifyEffectiveChanged();
		}
	};
}
