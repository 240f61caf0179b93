/*
 * Holds when extend mode is "Unuse" and at least one channel from the allocatable's
 * getANLargerchan list is set to "Use". attachTo reads that list only when the allocatable is an
 * AbstractCSM. It keeps each listed channel whose option the option source actually returns, and
 * registers one shared listener on those options and on Extendmode. getEffective rereads the live
 * selections on every call. Any selection change is forwarded to effective listeners, while
 * initialize and the check-listener methods do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.AbstractCSM;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptANLargerCondition implements IComplexCondition {
    
    /**
     * Holds only channels the option source returned, so a listed name with no option is skipped
     * and never counts toward getEffective.
     */
    private SortedMap<String,IOption> optionANLargeChan = new TreeMap<String,IOption>();
    
    private IOption optchkExtendmode;
    
    /**
     * Set only in attachTo, and only when the allocatable is an AbstractCSM; otherwise it stays
     * null.
     */
    private List<String> samplingChan;
    
    private Set<IConditionEffectiveListener> effectiveListeners;
    
    private OptListener optionSelectionListener = new OptListener();

    @Override
    public boolean getEffective() 
    {
        // Example: Extendmode "Unuse" with any kept channel at "Use" gives true. Extendmode "Use"
        // gives false whatever the channels, and so does an empty channel map.
        boolean condExtend = this.optchkExtendmode.isActive("Unuse");
        boolean cond = false;
        for(Map.Entry<String,IOption> opt : optionANLargeChan.entrySet()){
              // The lookup returns the same option as opt.getValue(). Once cond is true the OR
              // keeps it true, and the loop still visits every entry.
              cond = cond || this.optionANLargeChan.get(opt.getKey()).isActive("Use");
        }
        if(cond && condExtend)
              return true;
        return false;
    }

    @Override
    public void attachTo(Allocatable allocatable) 
    {
          assert null != allocatable;
          IAllocatableOptionSource options =
              allocatable.getAdapter( IAllocatableOptionSource.class );
          
          AbstractCSM tempCSM = null;
          // The channel list comes only from AbstractCSM allocatables; other types leave
          // samplingChan untouched.
          if(allocatable instanceof AbstractCSM){
        	  tempCSM = (AbstractCSM)allocatable;
        	  this.samplingChan = tempCSM.getANLargerchan();
          }
          
          this.optchkExtendmode = options.getOption("Extendmode");
          // Extendmode gets its listener without a null check, so the option source must provide
          // it.
          this.optchkExtendmode.addSelectionListener(this.optionSelectionListener);
          
          for(String anchan : this.samplingChan){
        	  // A channel is added and listened to only when the source returns a non-null option
        	  // for its name.
        	  if(options.getOption(anchan) != null){
        		  this.optionANLargeChan.put(anchan, options.getOption(anchan));
        		  this.optionANLargeChan.get(anchan).addSelectionListener(this.optionSelectionListener);
        	  }
          }
          
    }


    /**
     * Sends one ConditionEffectiveEvent naming this condition to each effective listener on any
     * watched change, and nothing if none was added.
     */
    private class OptListener implements IOptionSelectionListener {
          public void selectionChanged( OptionSelectionEvent event ) 
          {
                if ( null != OptANLargerCondition.this.effectiveListeners ) 
                {
                      ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                              OptANLargerCondition.this);
                      for(IConditionEffectiveListener listener : OptANLargerCondition.this.effectiveListeners)
                      {
                              listener.effectiveChanged(enanbleEvent);
                      }
                }
          }
    }

    /**
     * Check listeners are not stored, so no check events are sent.
     */
    @Override
    public void addCheckListener(IConditionCheckListener listener) 
    {
    }


    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) 
    {
          // The set is created on first add; duplicate listeners collapse into one entry.
          if(effectiveListeners == null){
                this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
          }
          this.effectiveListeners.add(listener);
    }

    @Override
    public <T> T getAdapter(Class<T> adapter) 
    {
          return null;
    }

    @Override
    public IFalseOperation getFalseOperation() 
    {
          return null;
    }

    @Override
    public boolean getMasked() 
    {
          return false;
    }

    @Override
    public ITrueOperation getTrueOperation() 
    {
          return null;
    }

    @Override
    public void removeCheckListener(IConditionCheckListener listener) 
    {

    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) 
    {
          // Removing before any listener was added does nothing.
          if(effectiveListeners == null){
              return;
          }
          this.effectiveListeners.remove(listener);

    }


    @Override
    public void setParent(ICondition parent) 
    {

    }


	/**
	 * The parameter is ignored; this condition takes all its configuration from the allocatable.
	 */
	@Override
	public void initialize(String parameter) {
		
	}

}
