/*
 * The condition is effective while the allocatable is enabled and the CntClk option's selection id
 * is one of the listed internal divider ids. attachTo must run first, because it stores the
 * allocatable and the CntClk option that getEffective reads. In-use, enable and CntClk selection
 * changes all call notifyEffectiveChanged. That method informs the effective listeners and then
 * the check listeners. When the condition is not effective, getTrueOperation returns an operation
 * naming the CntClk option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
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

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PeriodUnitCondition implements IComplexCondition
{
	protected IOption optClk;
	protected Allocatable allocatable;
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Created on the first addCheckListener call and null until then.
	 */
	private Set<IConditionCheckListener> checkListeners;

	/**
	 * Selection ids that count as effective; any other CntClk selection id makes getEffective
	 * return false.
	 */
	private static final String[] internalCntClk = new String[] {"Div1", "Div2", "Div4", "Div8", "Div16", "Div32", "Div64", "Div256", "Div1024", "Div4096",};
	
	public boolean getEffective()
	{
		// Only the enable state gates the result; in-use changes still cause a notification
		// through CondAllocatableInuse.
		if(!allocatable.getEnable())
		{
			return false;
		}
		// optClk must be non-null and have a selection. The array is wrapped in a list on each
		// call and searched linearly over its ten ids.
		return Arrays.asList(internalCntClk).contains(optClk.getSelection().getId());
	}
	@Override
	public void initialize(String param)
	{

	}
	
	public void attachTo(Allocatable allocatable)
	{
		this.allocatable=allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		this.allocatable.addEnableListener(new CondAllocatableEnable());
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// Unlike the noise options in NFClkCondition, CntClk is used without a null check, so the
		// option source must define it.
		optClk = options.getOption("CntClk");
		optClk.addSelectionListener(new CondOptionSelection());
	}	
	
	protected class CondAllocatableInuse implements IAllocatableInuseListener
	{

		public void inuseChanged(AllocatableInuseEvent event)
		{
			notifyEffectiveChanged();
			
		}		
	}
	
	protected class CondAllocatableEnable implements IAllocatableEnableListener
	{

		public void enableChanged(AllocatableEnableEvent event)
		{
			notifyEffectiveChanged();
		}
	}
	
	protected class CondOptionSelection implements IOptionSelectionListener
	{

		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
			
		}
		
	}
	
	protected class CondOptionEnable implements IOptionEnableListener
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
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener : effectiveListeners)
			{				
				listener.effectiveChanged(conditionEvent);
			}
			// Check listeners are reached only from inside this branch, so they get no event while
			// effectiveListeners is still null.
			notifyChecked();
		}			
	}	
	
	private void notifyChecked()
	{
		if(checkListeners!=null)
		{ 
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for(IConditionCheckListener listener : checkListeners)
			{				
				listener.checked(event);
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
		if(effectiveListeners == null)
		{
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void setParent(ICondition condParent)
	{
		
	}

	@Override
	public boolean getMasked()
	{
		return false;
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		// The return is inverted: null while effective, otherwise an operation pointing at the
		// clock option.
		if(getEffective())
		{
			return null;
		}
		return new TrueOperation();
	}
	
	/**
	 * It only identifies the option: there is no selection name, and run changes nothing.
	 */
	private class TrueOperation implements ITrueOperation
	{

		@Override
		public String getOptionName()
		{
			return optClk.getName();
		}

		@Override
		public String getSelectionName()
		{
			return null;
		}

		@Override
		public void run()
		{
		}
		
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener)
	{

		// Created on first use; the set keeps a listener once even if it is added twice.
		if(checkListeners == null)
		{
			checkListeners = new HashSet<IConditionCheckListener>(); 
		}
		checkListeners.add(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener)
	{
		if(checkListeners == null)
		{
			return;
		}
		checkListeners.remove(listener);
	}

	@Override
	public <T> T getAdapter(Class<T> type) {
		return null;
	}
}
