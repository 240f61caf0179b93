/*
 * Decides whether a setting applies to a channel whose compare window A check is on and whose
 * match level fits the level named in the initialize parameter. Four options of one allocatable
 * feed the decision: the fixed "CMPAChk" plus three whose ids initialize builds from the text
 * before the first underscore. The calls must come in the order initialize, attachTo,
 * getEffective, since each one reads fields the one before it set. Selection changes on any of the
 * four options go through one OptListener, which only tells registered listeners to re-evaluate.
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

//AD conversion target channel with compare window A match level (LEVEL0 / LEVEL1)
public class CMPALevelCondition implements IComplexCondition {
    private IOption optWindowA;
    private IOption optANcheck;
    private IOption optANCMPAcheck;
    private IOption optANCMPAlevel;
    private String optionIdANcheck;
    private String optionIdANCMPAcheck;
    private String optionIdANCMPAlevel;
    /**
     * Null until the first addEffectiveListener call; the set keeps each listener once.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;
    private OptListener optionSelectionListener = new OptListener();
    /**
     * Only "LEVEL0" or "LEVEL1" can pass the level check; any other text makes getEffective return
     * false.
     */
    private String cmpaLevel;

    @Override
    public boolean getEffective() {
        // The window check, the channel check and the channel's CMPA option must all be "Use"
        // before the level matters.
        boolean condCMPA = (optWindowA.isActive("Use") && optANcheck.isActive("Use") && optANCMPAcheck.isActive("Use"));
        boolean condCMPALevel = checkCMPALevelcond();
        
        if(condCMPA && condCMPALevel){
            return true;
        }
        return false;
    }

    /**
     * Maps the requested level onto option values: LEVEL0 matches "Ref0Larger" or "OutofRef0Ref1",
     * and LEVEL1 matches "Ref0Smaller" or "BetweenRef0Ref1". For example, with cmpaLevel "LEVEL1"
     * and the level option at "Ref0Larger", both tests fail and the result stays false. equals is
     * called on cmpaLevel, so initialize must have run first.
     */
    private boolean checkCMPALevelcond(){
        boolean condCMPAlevel = false;
        if(cmpaLevel.equals("LEVEL0")){
            condCMPAlevel =  optANCMPAlevel.isActive("Ref0Larger")
                            || optANCMPAlevel.isActive("OutofRef0Ref1")
                            ;
        }else if(cmpaLevel.equals("LEVEL1")){
            condCMPAlevel =  optANCMPAlevel.isActive("Ref0Smaller")
                            || optANCMPAlevel.isActive("BetweenRef0Ref1")
                            ;
        }
        return condCMPAlevel;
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
        optWindowA = options.getOption("CMPAChk");
        optANcheck = options.getOption(optionIdANcheck);
        optANCMPAcheck = options.getOption(optionIdANCMPAcheck);
        // The level option is looked up under the id initialize built, so attachTo before
        // initialize would look up null ids.
        optANCMPAlevel = options.getOption(optionIdANCMPAlevel);
        optWindowA.addSelectionListener(optionSelectionListener);
        optANcheck.addSelectionListener(optionSelectionListener);
        optANCMPAcheck.addSelectionListener(optionSelectionListener);
        optANCMPAlevel.addSelectionListener(optionSelectionListener);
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
            // Listeners are told on every selection change, even when the effective result is the
            // same as before.
            if (effectiveListeners != null) {
                ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPALevelCondition.this);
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
        // The parameter must contain an underscore or index 1 throws; "X_LEVEL0" gives ids "X",
        // "X_CMPA" and "X_CMPALEVEL" and level "LEVEL0".
        optionIdANcheck = parameter.split("_")[0];
        optionIdANCMPAcheck = parameter.split("_")[0] + "_CMPA";
        optionIdANCMPAlevel = parameter.split("_")[0] + "_CMPALEVEL";
        cmpaLevel = parameter.split("_")[1];
    }

    @Override
    public void setParent(ICondition parent) {
    }
}
