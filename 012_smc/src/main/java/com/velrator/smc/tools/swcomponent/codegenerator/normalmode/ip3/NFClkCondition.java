/*
 * The condition is effective only while its allocatable is in use and at least one of four noise
 * options (NoiseA to NoiseD) is enabled with its "Enable" choice active. attachTo must run before
 * getEffective, because it stores the allocatable and looks up the options, and getEffective reads
 * the allocatable without a null check. In-use changes on the allocatable, and selection or enable
 * changes on each option found, all lead to notifyEffectiveChanged. That method sends one
 * ConditionEffectiveEvent to every registered effective listener. The other interface methods do
 * nothing or return false or null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class NFClkCondition implements IComplexCondition
{
	/**
	 * Any of these four may be null when the option source has no option with that id, so each
	 * read checks for null first.
	 */
	protected IOption optNFPinA;
	protected IOption optNFPinB;
	protected IOption optNFPinC;
	protected IOption optNFPinD;
	protected Allocatable allocatable;
	/**
	 * Created on the first addEffectiveListener call; while null, notifications are skipped. Being
	 * a HashSet, adding the same listener twice keeps one entry.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	public void initialize(String param)
	{
		
	}

	public boolean getEffective()
	{
		if(!allocatable.getInuse())
		{
			return false;
		}
		// A missing option counts as not enabling. For example, if only NoiseC exists, is enabled
		// and has "Enable" selected, the result is true.
		boolean enNFA = optNFPinA!=null&&optNFPinA.getEnabled()&&optNFPinA.isActive("Enable");
		boolean enNFB = optNFPinB!=null&&optNFPinB.getEnabled()&&optNFPinB.isActive("Enable");
		boolean enNFC = optNFPinC!=null&&optNFPinC.getEnabled()&&optNFPinC.isActive("Enable");
		boolean enNFD = optNFPinD!=null&&optNFPinD.getEnabled()&&optNFPinD.isActive("Enable");
		if((enNFA||enNFB||enNFC||enNFD))
		{
			return true;
		}
		return false;
	}

	public void attachTo(Allocatable allocatable)
	{
		this.allocatable=allocatable;
		// This listener does not compute anything; it only forwards the change, so listeners must
		// call getEffective again to learn the new state.
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		
		// The adapter result is used without a null check, so the allocatable must provide an
		// option source.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optNFPinA = options.getOption("NoiseA");
		optNFPinB = options.getOption("NoiseB");
		optNFPinC = options.getOption("NoiseC");
		optNFPinD = options.getOption("NoiseD");
		
		// Both selection and enable changes are watched because getEffective depends on getEnabled
		// and on isActive.
		if (optNFPinA!=null) {
			optNFPinA.addSelectionListener(new CondOptionSelection());
			optNFPinA.addEnableListener(new CondOptionEnable());
		}
		if (optNFPinB!=null) {
			optNFPinB.addSelectionListener(new CondOptionSelection());
			optNFPinB.addEnableListener(new CondOptionEnable());
		}
		if (optNFPinC!=null) {
			optNFPinC.addSelectionListener(new CondOptionSelection());
			optNFPinC.addEnableListener(new CondOptionEnable());
		}
		if (optNFPinD!=null) {
			optNFPinD.addSelectionListener(new CondOptionSelection());
			optNFPinD.addEnableListener(new CondOptionEnable());
		}
	}

	private class CondAllocatableInuse implements IAllocatableInuseListener
	{

		public void inuseChanged(AllocatableInuseEvent event)
		{
			notifyEffectiveChanged();
			
		}		
	}
	
	private class CondOptionSelection implements IOptionSelectionListener
	{

		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
			
		}
		
	}
	
	private class CondOptionEnable implements IOptionEnableListener
	{

		public void enableChanged(OptionEnableEvent event)
		{
			notifyEffectiveChanged();
		}
	}
	
	private void notifyEffectiveChanged()
	{
		if(effectiveListeners!=null)
		{ 
			// One event object is shared by all listeners, and it is sent on every trigger even if
			// the effective state did not change.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener : effectiveListeners)
			{				
				listener.effectiveChanged(conditionEvent);
			}
		}		
	}	

	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if(effectiveListeners == null)
		{
			effectiveListeners = new HashSet<IConditionEffectiveListener>();	
		}
		effectiveListeners.add(listener);
		
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		// Removing a listener before any was added does nothing.
		if(effectiveListeners == null)
		{
			return;
		}
		effectiveListeners.remove(listener);
		
	}

	/**
	 * This condition has no parent, masking, operations, check listeners or adapters, so these
	 * methods are empty or return false or null.
	 */
	public void setParent(ICondition condParent)
	{
		
	}

	public boolean getMasked()
	{
		return false;
	}

	public IFalseOperation getFalseOperation()
	{
		return null;
	}

	public ITrueOperation getTrueOperation()
	{
		return null;
	}

	public void addCheckListener(IConditionCheckListener listener)
	{
		
	}

	public void removeCheckListener(IConditionCheckListener listener)
	{
		
	}

	public <T> T getAdapter(Class<T> type) {
		return null;
	}

}
