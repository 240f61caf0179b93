/*
 * Decides whether a compare-B level tag applies, using the global CMPBChan, CMPBChk, CMPBLevel,
 * SDFmode and Extendmode options of the attached allocatable and the level name given to
 * initialize. attachTo resolves and subscribes to those options. getEffective combines their
 * selections, and any selection change is forwarded to the registered effective listeners.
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

public class TagCMPBLevelCondition  implements IComplexCondition {

	
	
	private IOption optchkExtendmode;
	private IOption optSDFmode;
	private IOption optCMPBChk;	
	private IOption optCMPBLevel;
	private IOption optCMPBChan;
	/**
	 * Created lazily by addEffectiveListener; while it is null, notifications return early.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * The whole initialize parameter, compared against Level0 and Level1.
	 */
	private String cmpbLevel;
	
	/*(non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#getEffective()
	 */
	public boolean getEffective() {
		boolean result = false;
	
		// Without a CMPBChan option the result stays false; otherwise CMPBChan must be anything
		// but Unused and CMPBChk must be Use.
		if(optCMPBChan!=null){
			result = (!optCMPBChan.isActive("Unused"))
					&&optCMPBChk.isActive("Use");//Register CMPBXX is ENABLE
		}
		// Mode gate: when Extendmode exists, Extendmode Use or SDFmode Unused passes; without it,
		// SDFmode Unused alone is required.
		if(optchkExtendmode!=null){
			result = result&&(optchkExtendmode.isActive("Use")
					||optSDFmode.isActive("Unused"));
		}else{
			result = result&&optSDFmode.isActive("Unused");
		}
		
		// Level0 needs Ref0Larger or OutofRef0Ref1, and Level1 needs Ref0Smaller or
		// BetweenRef0Ref1; any other parameter, such as "Level2", skips the level check and
		// returns the mode result.
		if("Level0".equals(cmpbLevel)){
			result = result
					&&(optCMPBLevel.isActive("Ref0Larger")
					||optCMPBLevel.isActive("OutofRef0Ref1"));
		} else if("Level1".equals(cmpbLevel)){
			result = result
					&&(optCMPBLevel.isActive("Ref0Smaller")
					||optCMPBLevel.isActive("BetweenRef0Ref1"));
		}
		return result;
	}


	/*(non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition#attachTo(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable)
	 */
	public void attachTo(Allocatable allocatable) {
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optchkExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");
		optCMPBChk = options.getOption("CMPBChk");
		optCMPBChan = options.getOption("CMPBChan");
		optCMPBLevel = options.getOption("CMPBLevel");
		
		// Extendmode and CMPBChan may be absent and are subscribed only when found; SDFmode,
		// CMPBChk and CMPBLevel are subscribed unconditionally.
		if(optchkExtendmode!=null){
			optchkExtendmode.addSelectionListener(optionSelectionListener);
		}
		optSDFmode.addSelectionListener(optionSelectionListener);
		optCMPBChk.addSelectionListener(optionSelectionListener);
		if(optCMPBChan!=null){
			optCMPBChan.addSelectionListener(optionSelectionListener);
		}
		optCMPBLevel.addSelectionListener(optionSelectionListener);
	}


	public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    private class OptListener implements IOptionSelectionListener{
        public void selectionChanged(OptionSelectionEvent event) {
            if(effectiveListeners == null)
                return;
            // Every selection change on the watched options notifies all listeners, whether or not
            // the result actually changed.
            ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagCMPBLevelCondition.this);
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

	public void initialize(String parameter) {
	    // Unlike the channel-based tags, the parameter is not split and is used whole as the level
	    // name.
	    cmpbLevel = parameter;		
	}


	public void setParent(ICondition parent) {
		
	}


	public boolean getMasked() {
		return false;
	}

}
