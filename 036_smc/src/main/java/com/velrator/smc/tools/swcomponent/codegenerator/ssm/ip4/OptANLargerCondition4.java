/*
 * Holds when at least one "larger" AN channel option is active at "Use". attachTo takes the
 * channel names from AbstractSSM.getANLargerchan, keeps only names that have an option, stores
 * them in a name-sorted map and listens to each. A selection change only notifies effective
 * listeners, once any have been added. Check listeners, adapters and true/false operations are not
 * supported: registration does nothing and the getters return null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptANLargerCondition4 implements IComplexCondition 
{
	/**
	 * TreeMap keeps channels in name order; only names with an existing option are stored.
	 */
	private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>();//<AN_CHan,IOption>
	private List<String> samplingChan;
	



	public boolean getEffective()
	{
		// Stays false for an empty map; the loop stops at the first channel active at "Use".
		boolean cond = false;
		for( Map.Entry<String, IOption> opt : optionANLargeChan.entrySet())
		{
			// Looking up by the entry's key yields the same option as the entry's value.
			cond = optionANLargeChan.get(opt.getKey()).isActive("Use");
			if(cond){
				break;
			}
		}
		return cond;
	}

	public void attachTo( Allocatable allocatable )
	{
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);	
		// Checks the allocatable itself; the loop below requires samplingChan to be set, which
		// only happens for an AbstractSSM.
		if (allocatable instanceof AbstractSSM)
		{
			AbstractSSM ssm = (AbstractSSM)allocatable;
			samplingChan = ssm.getANLargerchan();
		}
		for(String anchan:samplingChan){
			// Channel names with no matching option are skipped and never watched.
			if(options.getOption(anchan)!=null){
				optionANLargeChan.put(anchan, options.getOption(anchan));
				optionANLargeChan.get(anchan).addSelectionListener(this.optionSelectionListener);
			}
		}

		
	}
	

	private OptionSelectionListener optionSelectionListener = new OptionSelectionListener();
	private class OptionSelectionListener implements IOptionSelectionListener
	{
		public void selectionChanged(OptionSelectionEvent event) 
		{
			// Changes before the first addEffectiveListener are not reported.
			if (probeEffectiveListeners != null)
	        {
	            ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptANLargerCondition4.this);
	            for (IConditionEffectiveListener listener : probeEffectiveListeners)
	            {
	                listener.effectiveChanged(enanbleEvent);
	            }
	        }
			
		}	
	}

	private Set<IConditionEffectiveListener> probeEffectiveListeners;

	public void addEffectiveListener( IConditionEffectiveListener listener )
	{
		if(probeEffectiveListeners==null){
			probeEffectiveListeners=new HashSet<IConditionEffectiveListener>();
		}
		probeEffectiveListeners.add(listener);
	}

	public void removeEffectiveListener( IConditionEffectiveListener listener )
	{
		if(probeEffectiveListeners==null){
			return;
		}
		probeEffectiveListeners.remove(listener);
	}

	public void initialize( String parameter )
	{
		// nothing to do
	}

	public void setParent( ICondition parent )
	{
		// nothing to do
		
	}

	public boolean getMasked()
	{
		return false;
	}

	public <T> T getAdapter( Class<T> adapter )
	{
		return null;
	}

	/**
	 * Null regardless of state, as is getTrueOperation, so this condition yields no operation
	 * either way.
	 */
	public IFalseOperation getFalseOperation() 
	{
		return null;
	}
	
	public ITrueOperation getTrueOperation()
	{
		return null;
	}
	
	public void addCheckListener( IConditionCheckListener listener )
	{
	}

	public void removeCheckListener( IConditionCheckListener listener )
	{
	}


}
