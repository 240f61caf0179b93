/*
 * Decides whether the channel named by initialize is effective. The channel option must be "Use"
 * and cmpaChanEnable must allow it. Channels outside ANx00 to ANx07 also need extend mode at
 * "Unuse" when that option exists. attachTo fetches the options, allows the Extendmode, channel
 * and "_CMPA" options to be missing, and registers one shared listener on those present. On each
 * selection change, the listener records the changed option's name and notifies effective
 * listeners, then check listeners. The condition also returns operations: a FalseOperation while
 * effective and a TrueOperation while not. Both carry the name of the last changed option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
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
import java.util.Set;

public class OptCMPBChanIP1Condition implements IComplexCondition {
    
	private IOption optExtendmode;
	
	private IOption optWDFAChk;
    
    private IOption optANChan;
    private IOption optCMPAChan;
      
    /**
     * The option whose selection changed last; only OptListener sets it.
     */
    private IOption activeOption;
    /**
     * Holds Messages.CMPBchanCombox until the first recorded change, then the changed option's
     * name; both operation classes report it from getOptionName.
     */
    private String activeOptionID = Messages.CMPBchanCombox;
    
    /**
     * Recomputed at the start of each getEffective call from anChan.
     */
    private boolean isAN07;
    
    private String anChan;
    
    private String[] chAN07 = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07"};

    private Set<IConditionEffectiveListener> effectiveListeners;
    
    private Set<IConditionCheckListener> checkListeners;

    private OptListener optionSelectionListener = new OptListener();

    @Override
    public boolean getEffective() 
    {
    	boolean result = false;
    	isAN07 = false;
    	for(String chan : chAN07){
        	if(this.anChan.equals(chan)){
        		isAN07 = true;
        		break;
        	}
        }
    	
    	// If the source had no option for this channel, the result stays false.
    	if(null != this.optANChan){
    		if(isAN07){
    			// For ANx00 to ANx07, extend mode is not consulted.
    			result = this.optANChan.isActive("Use") && cmpaChanEnable();
    		}else
    		{
    			if(optExtendmode != null){
    				// Example: "ANx12" with the channel and Extendmode both "Use" gives false,
    				// whatever the CMPA settings are.
    				result = this.optANChan.isActive("Use") && this.optExtendmode.isActive("Unuse") && cmpaChanEnable();
    			}else{
    				result = this.optANChan.isActive("Use") && cmpaChanEnable();
    			}
    		}
    	}
    	
    	return result;
    }
    
    /**
     * Example: with CMPAChk "Use" and ANx03_CMPA "Use" this returns false, so ANx03 is not
     * effective even with its channel set to "Use".
     */
    protected boolean cmpaChanEnable(){
    	// True when CMPAChk is "Unuse", or when it is "Use" and this channel's "_CMPA" option is
    	// "Unuse" or absent; any other CMPAChk selection gives false.
    	return this.optWDFAChk.isActive("Unuse") || (this.optWDFAChk.isActive("Use") && (null == this.optCMPAChan || this.optCMPAChan.isActive("Unuse")));
    }


    @Override
    public void attachTo(Allocatable allocatable) 
    {
          assert null != allocatable;
          IAllocatableOptionSource options =
              allocatable.getAdapter( IAllocatableOptionSource.class );

          this.optExtendmode = options.getOption("Extendmode");
          
          this.optWDFAChk = options.getOption("CMPAChk");
          
          // The channel and its "_CMPA" option may be missing; listeners are added below only to
          // those present, and getEffective and cmpaChanEnable handle their absence.
          this.optANChan = options.getOption(this.anChan);
          this.optCMPAChan =options.getOption(this.anChan + "_CMPA");
    
          if(this.optExtendmode != null)
        	  this.optExtendmode.addSelectionListener(this.optionSelectionListener);
          // CMPAChk gets its listener without a null check, so the option source must provide it.
          this.optWDFAChk.addSelectionListener(this.optionSelectionListener);
          
          if(null != this.optANChan){
        	  this.optANChan.addSelectionListener(this.optionSelectionListener);
          }
          if(null != this.optCMPAChan){
        	  this.optCMPAChan.addSelectionListener(this.optionSelectionListener);
          }
          
    }


    private class OptListener implements IOptionSelectionListener {
          public void selectionChanged( OptionSelectionEvent event ) 
          {
                // The changed option is recorded only when an effective listener exists; with
                // none, activeOptionID is not updated and check listeners are not told.
                if ( null != OptCMPBChanIP1Condition.this.effectiveListeners ) 
                {
                	OptCMPBChanIP1Condition.this.activeOption = event.getOption();
                	OptCMPBChanIP1Condition.this.activeOptionID = OptCMPBChanIP1Condition.this.activeOption.getName();
                      ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                              OptCMPBChanIP1Condition.this);
                      for(IConditionEffectiveListener listener : OptCMPBChanIP1Condition.this.effectiveListeners)
                      {
                              listener.effectiveChanged(enanbleEvent);
                      }
                      // Check listeners hear of the change after every effective listener has run.
                      notifyChecked();
                }
          }
    }
    
    /**
     * Sends one ConditionCheckEvent naming this condition to each check listener, and nothing if
     * none was added.
     */
    protected void notifyChecked() 
    {
    	  if(null != this.checkListeners){
    		  ConditionCheckEvent event = new ConditionCheckEvent( this );
    		  for(IConditionCheckListener listener : this.checkListeners)
    		  {
    			  listener.checked( event );
    		  }
    	  }
    }

    @Override
    public void addCheckListener(IConditionCheckListener listener) 
    {
          // The set is created on first add; duplicate listeners collapse into one entry.
          if(checkListeners == null){
              this.checkListeners = new HashSet<IConditionCheckListener>();
          }
          this.checkListeners.add(listener);
    }


    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) 
    {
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
          // getEffective is evaluated on each call, so for unchanged selections exactly one of
          // getFalseOperation and getTrueOperation returns a non-null operation.
          if(!getEffective()){
              return null;
          }
          
          return new FalseOperation();
    }

    @Override
    public boolean getMasked() 
    {
          return false;
    }

    @Override
    public ITrueOperation getTrueOperation() 
    {
          if(getEffective()){
              return null;
          }
          return new TrueOperation();
    }
    
    /**
     * run does nothing; the operation only reports the last changed option's name, with no
     * selection name.
     */
    private class FalseOperation implements IFalseOperation {

    	@Override
        public void run() 
    	{
    	}
  	   
  	   @Override
        public String getSelectionName() 
  	   {
            return null;
  	   }

  	   @Override
        public String getOptionName() 
  	   {
            // Reads the outer field when called, not when the operation was created, so it
            // reflects later changes.
            return activeOptionID;
       }
    }
    
    /**
     * Like FalseOperation, run does nothing and only the last changed option's name is reported.
     */
    private class TrueOperation implements ITrueOperation {

    	public void run() 
    	{
    	}
  	   
    	@Override
    	public String getSelectionName() 
    	{
    		return null;
    	}

  	   @Override
  	   public String getOptionName() 
  	   {
  		  return activeOptionID;
  	   }
    }
    

    @Override
    public void removeCheckListener(IConditionCheckListener listener) 
    {
          // Removing before any listener was added does nothing.
          if(checkListeners == null){
              return;
          }
          this.checkListeners.remove(listener);

    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) 
    {
          if(effectiveListeners == null){
              return;
          }
          this.effectiveListeners.remove(listener);

    }


    @Override
    public void setParent(ICondition parent) 
    {

    }


	@Override
	public void initialize(String parameter) {
		// The parameter is the bare channel name, e.g. "ANx03", which attachTo also uses to build
		// "ANx03_CMPA".
		this.anChan = parameter;
		
	}

}
