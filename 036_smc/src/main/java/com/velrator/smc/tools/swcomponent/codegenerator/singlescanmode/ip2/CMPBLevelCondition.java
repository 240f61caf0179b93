/*
 * Decides whether a setting applies when compare window B is on, a channel is chosen for it and
 * the match level fits the level given to initialize. All three option ids are fixed, so attachTo
 * can look them up regardless of initialize, but getEffective calls equals on the stored level and
 * so needs initialize first. Selection changes on the three options flow through one OptListener,
 * which tells registered listeners to re-read getEffective without passing a value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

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

//AD conversion target channel with compare window B match level (LEVEL0 / LEVEL1)
public class CMPBLevelCondition implements IComplexCondition {
    private IOption optWindowB;
    private IOption optCMPBchan;
    private IOption optANCMPBlevel;
    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();
    /**
     * Holds the level for window B despite its name; it is set straight from the initialize
     * parameter.
     */
    private String cmpaLevel;

    @Override
    public boolean getEffective() {
        
        // The level check is computed first and the window check after; both always run, and the
        // results are combined with AND.
        boolean result = checkCMPBLevelcond();
        // Window B must be "Use" and the channel option may hold any value but "Unused"; no
        // particular channel is required here.
        boolean condCMPB = (optWindowB.isActive("Use") && !optCMPBchan.isActive("Unused"));
        
        result = result && condCMPB;
        return result;
    }

    /**
     * LEVEL0 matches "Ref0Larger" or "OutofRef0Ref1", and LEVEL1 matches "Ref0Smaller" or
     * "BetweenRef0Ref1". For example, "LEVEL0" with the level option at "OutofRef0Ref1" gives
     * true, and then getEffective depends only on the window and channel check.
     */
    private boolean checkCMPBLevelcond(){
        boolean condCMPBlevel = false;
        if(cmpaLevel.equals("LEVEL0")){
            condCMPBlevel =  optANCMPBlevel.isActive("Ref0Larger")
                            || optANCMPBlevel.isActive("OutofRef0Ref1")
                            ;
        }else if(cmpaLevel.equals("LEVEL1")){
            condCMPBlevel =  optANCMPBlevel.isActive("Ref0Smaller")
                            || optANCMPBlevel.isActive("BetweenRef0Ref1")
                            ;
        }
        return condCMPBlevel;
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
    public void attachTo(Allocatable allocatable) {       
        IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
        optWindowB = options.getOption("CMPBChk");
        optCMPBchan = options.getOption("CMPBChan");
        // All three ids are fixed strings, not built from the parameter.
        optANCMPBlevel = options.getOption("CMPBLevel");
        optWindowB.addSelectionListener(optionSelectionListener);
        optCMPBchan.addSelectionListener(optionSelectionListener);
        optANCMPBlevel.addSelectionListener(optionSelectionListener);
    }

    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if(effectiveListeners == null){
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    private class OptListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Every selection change notifies listeners, even when the combined result is the same
            // as before.
            if (effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPBLevelCondition.this);
                for (IConditionEffectiveListener listener : effectiveListeners) {
                    listener.effectiveChanged(enanbleEvent);
                }
            }
        }
    }
    
    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if(effectiveListeners == null){
            return;
        }
        effectiveListeners.remove(listener);
    }

    @Override
    public void initialize(String parameter) {
        // The parameter is kept whole; only "LEVEL0" and "LEVEL1" can make getEffective true.
        cmpaLevel = parameter;
    }

    @Override
    public void setParent(ICondition parent) {
    }
}
