/*
 * Decides whether channel selections conflict: the condition is false when extend mode is "Use"
 * and any channel from ANx00 to ANx07 other than the one passed to initialize is also "Use".
 * initialize must run first to store that channel name. attachTo then fetches the Extendmode
 * option and the eight channel options and registers one shared listener on all nine. On any
 * selection change, that listener tells every registered effective listener, and getEffective
 * reads the live selections again each time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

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

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptAN07Condition implements IComplexCondition {
	
	private IOption optExtendmode;
	
	private String anChan;
	
	/**
	 * Filled by attachTo and keyed by channel name; the TreeMap keeps the keys in name order,
	 * ANx00 first.
	 */
	protected SortedMap<String,IOption> optchkANchan = new TreeMap<String,IOption>();
	private String[] chAN07 = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07"};
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	private OptListener optionSelectionListener = new OptListener();
	
	@Override
	public boolean getEffective() {
		// Starts true, so before attachTo (optExtendmode still null) or with no conflicting
		// selection the condition holds.
		boolean result = true;
		
		// not effective when extend mode is used and another AN0-7 channel is selected
		if(optExtendmode != null){
			for(Map.Entry<String,IOption>  optAN: optchkANchan.entrySet()){
				// Example: with anChan "ANx03", ANx05 at "Use" and Extendmode at "Use", result
				// becomes false; ANx03 alone at "Use" leaves it true. Later entries can never set
				// it back to true.
				if(!(optAN.getKey().equals(anChan)) && optAN.getValue().isActive("Use") && optExtendmode.isActive("Use"))
				  result = false;
			}
		}
		
		return result;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		assert null != allocatable;
		IAllocatableOptionSource options = allocatable.getAdapter( IAllocatableOptionSource.class );
		this.optExtendmode = options.getOption("Extendmode");
		
		// All nine options share one listener instance, so a notification does not say which
		// option changed.
		for(String chanAN : chAN07){
			  this.optchkANchan.put(chanAN, options.getOption(chanAN));
			  this.optchkANchan.get(chanAN).addSelectionListener(this.optionSelectionListener);
		}
		optExtendmode.addSelectionListener(this.optionSelectionListener);
		
	}
	
	/**
	 * Forwards any selection change as one ConditionEffectiveEvent naming this condition; nothing
	 * is sent until an effective listener has been added.
	 */
	private class OptListener implements IOptionSelectionListener {
        public void selectionChanged( OptionSelectionEvent event ) 
        {
              if ( null != OptAN07Condition.this.effectiveListeners ) 
            {
            	ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                        OptAN07Condition.this);
            	for(IConditionEffectiveListener listener : OptAN07Condition.this.effectiveListeners)
                    {
                            listener.effectiveChanged(enanbleEvent);
                    }
              }
        }
  	}

	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is created on first add; being a HashSet, adding the same listener twice keeps
		// one entry.
		if(effectiveListeners == null){
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		this.effectiveListeners.add(listener);

	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any listener was added does nothing.
		if(effectiveListeners == null){
			return;
		}
		this.effectiveListeners.remove(listener);

	}

	/**
	 * No operation is run when the condition is false or true, so both getters return null.
	 */
	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	/**
	 * Check listeners are not stored, so this condition never sends check events.
	 */
	@Override
	public void addCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public void setParent(ICondition parent) {

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// The parameter is the bare channel name that getEffective compares with the map keys,
		// e.g. "ANx03".
		this.anChan = parameter;

	}

}
