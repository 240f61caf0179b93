/*
 * Decides whether a channel's compare-A level tag applies, from a parameter "<channel>_<level>"
 * given to initialize. attachTo resolves and subscribes to the channel's own, "_Add", "_CMPA" and
 * "_CMPALEVEL" options and to the global Extendmode, SDFmode and CMPAChk options, so initialize
 * must run first. getEffective requires the channel, CMPAChk and "_CMPA" to be Use, then applies
 * the mode gate in checkModeUse and the level match in checkCMPALevel. It does not consult the
 * allocatable's in-use state. Any watched selection change is forwarded to the registered
 * effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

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

public class TagCMPALevelCondition  implements IComplexCondition {

	private IOption optExtendmode;
	private IOption optSDFmode;
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optANAddChan;	
	private IOption optCMPAChan;	
	private IOption optCMPALevel;
	/**
	 * Recomputed at the start of each getEffective call, before checkModeUse reads it.
	 */
	private boolean isAN07;
	private String anChan;
	/**
	 * Holds the level part of the parameter, Level0 or Level1, which checkCMPALevel tests.
	 */
	private String cmpbLevel;
	
	/**
	 * Channels that may pass the mode gate through Extendmode Use.
	 */
	private String[] chAN07 = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07"};
	
	/**
	 * Created lazily by addEffectiveListener; while it is null, notifications return early.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	private OptListener optionSelectionListener = new OptListener();
	
	public boolean getEffective() {
		
			isAN07 = false;
			for(String chan:chAN07){
				if(anChan.equals(chan)){
					isAN07 = true;
					break;
				}
			}
	
			boolean result;
			
			//ANChan Use
			result = optANChan.isActive("Use");
			//WDFAChk Use 
			result = result&&optWDFAChk.isActive("Use");
			//CMPA of ANxx Use
			result = result&&optCMPAChan.isActive("Use");	
			//Mode Use
			result = checkModeUse(result);//sdfmode/extendmode
			//level check
			result = checkCMPALevel(result);//cmpalevel
			
		return result;
	}
   
	/**
	 * Without Extendmode, only SDFmode Unused passes. With it, ANx00-ANx07 pass when Extendmode is
	 * Use or SDFmode is Unused, and other channels need both Extendmode Unuse and SDFmode Unused.
	 */
	protected boolean checkModeUse(boolean result){
		if(optExtendmode==null){
			result = optSDFmode.isActive("Unused")&&result;
		} else {
			if(isAN07){
				result = (optExtendmode.isActive("Use")
						||optSDFmode.isActive("Unused"))
						&&result;
			} else {
				result = optExtendmode.isActive("Unuse")
						&&optSDFmode.isActive("Unused")
						&&result;		
			}
		}
		return result;

	}
	
	/**
	 * Level0 accepts Ref0Larger or OutofRef0Ref1, and Level1 accepts Ref0Smaller or
	 * BetweenRef0Ref1; any other level leaves the result unchanged. Example: "ANx02_Level1" with
	 * BetweenRef0Ref1 selected keeps a true result.
	 */
	protected boolean checkCMPALevel(boolean result){
		if("Level0".equals(cmpbLevel)){
			result = result
					&&(optCMPALevel.isActive("Ref0Larger")
					||optCMPALevel.isActive("OutofRef0Ref1"));
		} else if("Level1".equals(cmpbLevel)){
			result = result
					&&(optCMPALevel.isActive("Ref0Smaller")
					||optCMPALevel.isActive("BetweenRef0Ref1"));
		}
		return result;
	}
	/*(non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition#attachTo(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable)
	 */
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");
		optWDFAChk = options.getOption("CMPAChk");
		optANChan = options.getOption(anChan);
		optANAddChan = options.getOption(anChan+"_Add");
		optCMPAChan = options.getOption(anChan+"_CMPA");
		optCMPALevel = options.getOption(anChan+"_CMPALEVEL");
		
		// Only Extendmode is optional here; every other option is subscribed without a null check.
		if(optExtendmode!=null){
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		optANChan.addSelectionListener(optionSelectionListener);
		optANAddChan.addSelectionListener(optionSelectionListener);
		optCMPAChan.addSelectionListener(optionSelectionListener);
		optCMPALevel.addSelectionListener(optionSelectionListener);
	}

	public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    private class OptListener implements IOptionSelectionListener{
        public void selectionChanged(OptionSelectionEvent event) {
            if(effectiveListeners == null)
                return;
            ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagCMPALevelCondition.this);
            for(IConditionEffectiveListener listener : effectiveListeners){
                listener.effectiveChanged(enanbleEvent);
            }

        }
    }

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);		
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);		
	}

	/**
	 * Only the first two underscore-separated pieces are kept, so "ANx05_Level0" gives channel
	 * ANx05 and level Level0.
	 */
	public void initialize(String parameter) {
	    anChan = parameter.split("_")[0];
	    cmpbLevel = parameter.split("_")[1];		
	}

	public void setParent(ICondition parent) {
		
	}

	public boolean getMasked() {
		return false;
	}
}
