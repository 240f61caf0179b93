/*
 * Decides whether a channel tag applies, from a parameter "<channel>_<suffix>" and the options of
 * the allocatable it is attached to. initialize must run before attachTo, because attachTo looks
 * up the channel's own, "_Add" and "_CMPA" options by the parsed channel ID. getEffective returns
 * false unless the allocatable is in use and the channel is not "-". Otherwise it dispatches on
 * the suffix AN, Add or CMPA, and any other suffix gives false. Changes to the in-use state or to
 * any watched option are forwarded to the registered effective listeners as a
 * ConditionEffectiveEvent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1;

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

public class TagANChanCondition implements IComplexCondition {
	
	private Allocatable allocatable;
	
	private IOption optExtendmode;
	private IOption optSDFmode;
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optANAddChan;	
	private IOption optCMPAChan;
	/**
	 * Recomputed on each getEffective call before the helper methods read it.
	 */
	private boolean isAN07;
	private String adChan;
	private String chanSufix;
	/**
	 * Channels that are exempt from the Extendmode gate in s12adChan and s12adAdd.
	 */
	private String[] chAN07 = {"ANx00","ANx01","ANx02","ANx03","ANx04","ANx05","ANx06","ANx07"};
	
	/**
	 * Created lazily by addEffectiveListener; while it is null, notifications return early.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	/**
	 * A single instance is shared by every watched option, so every selection change sends the
	 * same notification.
	 */
	private OptListener optionSelectionListener = new OptListener();
	
	public boolean getEffective() {
		
		if(allocatable.getInuse()&&!"-".equals(adChan)){
		
			isAN07 = false;
			for(String chan:chAN07){
				if(adChan.equals(chan)){
					isAN07 = true;
					break;
				}
			}
					
			// Example: parameter "ANx03_Add" gives channel ANx03 and suffix Add, which is routed
			// to s12adAdd.
			switch (chanSufix) {
			case "AN":
				return s12adChan();
			case "Add":
				return s12adAdd();
			case "CMPA":
				return s12adCMPA();
			default:
				break;
			}
			
		}
		
		return false;
	}
    
	/**
	 * True when the channel option is Use; channels outside ANx00-ANx07 also need Extendmode to be
	 * Unuse when that option exists.
	 */
	private boolean s12adChan(){
		boolean anChan = optANChan.isActive("Use");
		if(!isAN07){//channels other than ANx00-ANx07
			if(optExtendmode!=null){
				anChan = anChan&&(optExtendmode.isActive("Unuse"));
			}
		}
		return anChan;
	}
	
	/**
	 * False when there is no "_Add" option; otherwise both the channel and its Add option must be
	 * Use, under the same Extendmode gate as s12adChan.
	 */
	private boolean s12adAdd(){
		boolean addChan = false;
		if(optANAddChan!=null){
			addChan = optANChan.isActive("Use");
			addChan = addChan&&optANAddChan.isActive("Use");
		}
		if(!isAN07){//channels other than ANx00-ANx07
			if(optExtendmode!=null){
				addChan = addChan&&(optExtendmode.isActive("Unuse"));
			}
		} 
		return addChan;
	}
	
	/**
	 * The channel, the global CMPAChk option and the channel's "_CMPA" option must all be Use.
	 * ANx00-ANx07 then need SDFmode Unused, or Extendmode Use when Extendmode exists. Other
	 * channels need SDFmode Unused and Extendmode absent or Unuse.
	 */
	private boolean s12adCMPA(){
		boolean addCMPA = false;
		
		if(optANChan!=null&&optCMPAChan!=null){
			addCMPA = optANChan.isActive("Use");
			addCMPA = addCMPA&&optWDFAChk.isActive("Use");
			addCMPA = addCMPA&&optCMPAChan.isActive("Use");
		}
		
		if(isAN07){
			if(optExtendmode==null){
				addCMPA = optSDFmode.isActive("Unused")&&addCMPA;
			} else {
				addCMPA = (optExtendmode.isActive("Use")
						||optSDFmode.isActive("Unused"))
						&&addCMPA;
			}
		} else {
			addCMPA = (optExtendmode==null||optExtendmode.isActive("Unuse"))
					&&optSDFmode.isActive("Unused")
					&&addCMPA;
		}
			
		return addCMPA;
	}

	public void setParent(ICondition parent) {
		
	}

	public boolean getMasked() {
		return false;
	}

	/*(non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition#attachTo(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable)
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// Registers an in-use listener, so the tag is re-evaluated when the allocatable's usage
		// changes.
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");
		// The global CMPAChk option is held in optWDFAChk.
		optWDFAChk = options.getOption("CMPAChk");
		optANChan = options.getOption(adChan);
		optANAddChan = options.getOption(adChan+"_Add");
		optCMPAChan = options.getOption(adChan+"_CMPA");
		
		// Extendmode and the per-channel options are subscribed only when they are found; SDFmode
		// and CMPAChk are subscribed unconditionally.
		if(optExtendmode!=null){
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		if(optANChan!=null)
			optANChan.addSelectionListener(optionSelectionListener);
		if(optANAddChan!=null)
			optANAddChan.addSelectionListener(optionSelectionListener);
		if(optCMPAChan!=null)
			optCMPAChan.addSelectionListener(optionSelectionListener);
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {
        public void inuseChanged(AllocatableInuseEvent event) {
            notifyEffectiveChanged();
        }


        private void notifyEffectiveChanged() {
            if(effectiveListeners == null)
                return;

            ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(TagANChanCondition.this);
            for(IConditionEffectiveListener listener : effectiveListeners){
                listener.effectiveChanged(conditionEvent);
            }
        }
    }

    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    private class OptListener implements IOptionSelectionListener{
        public void selectionChanged(OptionSelectionEvent event) {
            if(effectiveListeners == null)
                return;
            ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagANChanCondition.this);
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
	 * Splits on underscore and keeps only the first two pieces, so the channel ID must not contain
	 * an underscore.
	 */
	public void initialize(String parameter) {
	    adChan = parameter.split("_")[0];
	    chanSufix = parameter.split("_")[1];
	}
}
