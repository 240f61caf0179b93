/*
 * Decides whether a channel option is effective under one of three rule sets, chosen by the suffix
 * of the parameter: "Add", "CMPA" or "CMPALEVEL". initialize splits the parameter into channel
 * name and suffix. attachTo then fetches Extendmode, SDFmode, CMPAChk, the channel option and its
 * "_CMPA" option, and registers one shared listener on each of them that it has. getEffective
 * works out ANx00 to ANx07 membership and dispatches to a helper that reads the live selections.
 * There, ANx00 to ANx07 have extend-mode rules that differ from the other channels. Every
 * selection change is forwarded to effective listeners; check listeners are ignored.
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
import java.util.Set;

public class OptANChanCondition implements IComplexCondition {
    
	private IOption optExtendmode;
	private IOption optSDFmode;
	private IOption optWDFAChk;    
    private IOption optANChan;
    private IOption optCMPAChan;
    /**
     * Recomputed at the start of each getEffective call; the three helpers read it, so they give
     * correct results only when reached through getEffective.
     */
    private boolean isAN07;
    private String anChan;
    /**
     * The part after the first "_" of the parameter; it picks the helper that getEffective runs.
     */
    private String chanSufix;

    private String[] chAN07 = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07"};

    private Set<IConditionEffectiveListener> effectiveListeners;

    private OptListener optionSelectionListener = new OptListener();

    @Override
    public boolean getEffective() 
    {
    	// Reset before the scan so a true from an earlier channel name cannot carry over.
    	isAN07 = false;
    	for(String chan : chAN07){
        	if(this.anChan.equals(chan)){
        		isAN07 = true;
        		break;
        	}
        }
    	
    	// A switch on a null string throws NullPointerException, so initialize must run before
    	// this. Any suffix other than the three listed falls through to false. Example:
    	// "ANx10_CMPA" runs s12adCMPA with isAN07 false.
    	switch(chanSufix){
    	case "Add":return s12adAdd();
    	case "CMPA":return s12adCMPA();
    	case "CMPALEVEL":return s12adCMPALevel();
    	}
    	
    	return false;
    }
    
    /**
     * Needs the channel at "Use"; channels outside ANx00 to ANx07 also need Extendmode at "Unuse"
     * when that option exists. Example: with the channel and Extendmode both "Use", ANx02 gives
     * true but ANx10 gives false.
     */
    private boolean s12adAdd(){
    	boolean result;
    	
    	result = this.optANChan.isActive("Use");
    	if(!isAN07 && optExtendmode != null){
    		result = result && this.optExtendmode.isActive("Unuse");
    	}
    	return result;
    }
    
    /**
     * The channel and CMPAChk must be "Use". For ANx00 to ANx07, extend mode "Use" lifts the SDF
     * mode requirement; other channels need extend mode "Unuse" (when present) and SDF mode "Unused". SDFmode is
     * compared with "Unused", the others with "Unuse".
     */
    private boolean s12adCMPA(){
    	boolean result;
    	
    	result = this.optANChan.isActive("Use") && this.optWDFAChk.isActive("Use");
    	if(isAN07){
    		if(optExtendmode == null){
    			result = result && this.optSDFmode.isActive("Unused");
    		}else{
    			result = result && (this.optExtendmode.isActive("Use") || this.optSDFmode.isActive("Unused"));
    		}
    	}else{
    		result = result && (optExtendmode == null || this.optExtendmode.isActive("Unuse"))&& this.optSDFmode.isActive("Unused");
    	}
    	
    	return result;
    }
    
    /**
     * Same rules as s12adCMPA, plus this channel's "_CMPA" option must be "Use". Example: ANx03
     * with the channel, CMPAChk and ANx03_CMPA at "Use" and Extendmode at "Use" gives true,
     * whatever SDFmode is.
     */
    private boolean s12adCMPALevel(){
    	boolean result;
    	
    	result = this.optANChan.isActive("Use") && this.optWDFAChk.isActive("Use") && this.optCMPAChan.isActive("Use");
    	if(isAN07){
    		if(optExtendmode == null){
    			result = result && this.optSDFmode.isActive("Unused");
    		}else{
    			result = result && (this.optExtendmode.isActive("Use") || this.optSDFmode.isActive("Unused"));
    		}
    	}else{
    		result = result && (optExtendmode == null || this.optExtendmode.isActive("Unuse"))&& this.optSDFmode.isActive("Unused");
    	}
		
    	return result;
    }


    @Override
    public void attachTo(Allocatable allocatable) 
    {
          assert null != allocatable;
          IAllocatableOptionSource options =
              allocatable.getAdapter( IAllocatableOptionSource.class );

          // Extendmode is the only one of these options checked for null; the other four get their
          // listeners added directly below.
          this.optExtendmode = options.getOption("Extendmode");
          this.optSDFmode = options.getOption("SDFmode");
          this.optWDFAChk = options.getOption("CMPAChk");
          this.optANChan = options.getOption(this.anChan);
          // E.g. channel "ANx10" reads the option named "ANx10_CMPA".
          this.optCMPAChan =options.getOption(this.anChan + "_CMPA");
    
          if(optExtendmode != null)
        	  this.optExtendmode.addSelectionListener(this.optionSelectionListener);
          this.optSDFmode.addSelectionListener(this.optionSelectionListener);
          this.optWDFAChk.addSelectionListener(this.optionSelectionListener);
          this.optANChan.addSelectionListener(this.optionSelectionListener);
          this.optCMPAChan.addSelectionListener(this.optionSelectionListener);
    }


    /**
     * Sends one ConditionEffectiveEvent naming this condition to each effective listener on any
     * watched selection change, and nothing if none was added.
     */
    private class OptListener implements IOptionSelectionListener {
          public void selectionChanged( OptionSelectionEvent event ) 
          {
                if ( null != OptANChanCondition.this.effectiveListeners ) 
                {
                      ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
                              OptANChanCondition.this);
                      for(IConditionEffectiveListener listener : OptANChanCondition.this.effectiveListeners)
                      {
                              listener.effectiveChanged(enanbleEvent);
                      }
                }
          }
    }

    /**
     * Check listeners are not stored, so no check events are ever sent.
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


	@Override
	public void initialize(String parameter) {
		// parameter has the form "<channel>_<suffix>"
		this.anChan = parameter.split("_")[0];
		// Example: "ANx05_CMPALEVEL" gives anChan "ANx05" and chanSufix "CMPALEVEL". A parameter
		// without "_" throws ArrayIndexOutOfBoundsException here, and text after a second "_" is
		// dropped.
		this.chanSufix = parameter.split("_")[1];
		
	}

}
