/*
 * A condition that turns effective when thinning is selected on either RD thin option, or on an AD
 * thin option whose AD option is active at "enable". attachTo must run first. It caches six
 * options from the allocatable's option source and subscribes to their selection changes and to
 * the allocatable's in-use changes. Each such change sends a new ConditionEffectiveEvent to every
 * registered listener, which can then re-query getEffective. Operations, adapters, parent and
 * check listeners either do nothing or return null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

public class ThinCountEnableCondition
        implements IComplexCondition
{
    protected Allocatable allocatable;
    protected String idSrcOpt;

    private IOption optAd0;
    private IOption optAd1;
    private IOption optAd0Thin;
    private IOption optAd1Thin;
    private IOption optRd0Thin;
    private IOption optRd1Thin;

    /**
     * Created lazily by addEffectiveListener, and null means no listener was ever added; both
     * notify paths check for that. Because it is a HashSet, a listener added twice is kept once
     * and the notification order is unspecified.
     */
    private Set<IConditionEffectiveListener> effectiveListeners;

    /**
     * Needs the fields set by attachTo. The RD thin options count on their own, while each AD thin
     * selection counts only when its matching AD option is active at "enable".
     */
    public boolean getEffective(){
        if( (optAd0.isActive("enable") && optAd0Thin.getSelection().getId().equals("enable")) ||
            (optAd1.isActive("enable") && optAd1Thin.getSelection().getId().equals("enable")) ||
            optRd0Thin.getSelection().getId().equals("enable") ||
            optRd1Thin.getSelection().getId().equals("enable")){
            return true;
        }else{
            return false;
        }
    }

    public boolean getMasked(){
        return false;
    }

    /**
     * Forwards every selection change of the six options as an effectiveness change, whichever
     * option changed and whether or not getEffective's result actually differs.
     */
    private class OptListener
            implements IOptionSelectionListener
    {

        public void selectionChanged(
                OptionSelectionEvent event){
            if (effectiveListeners != null)
            {
                ConditionEffectiveEvent enanbleEvent =
                        new ConditionEffectiveEvent(
                                ThinCountEnableCondition.this);


                for(IConditionEffectiveListener listener : ThinCountEnableCondition.this.effectiveListeners){
                    listener.effectiveChanged(
                            enanbleEvent);
                }
            }
        }

    }

    /**
     * A single shared instance is registered on all six options in attachTo.
     */
    private OptListener optionSelectionListener =
            new OptListener();

    public void addEffectiveListener(
            IConditionEffectiveListener listener){
        if(this.effectiveListeners == null){
            this.effectiveListeners =
                    new HashSet<IConditionEffectiveListener>();
        }
        this.effectiveListeners.add(
                listener);
    }

    /**
     * Removing a listener that was never added, or removing one before any was added, is a no-op.
     */
    public void removeEffectiveListener(
            IConditionEffectiveListener listener){

        if(this.effectiveListeners == null){
            return;
        }

        this.effectiveListeners.remove(
                listener);
    }

    public IFalseOperation getFalseOperation(){
        return null;
    }

    public ITrueOperation getTrueOperation(){
        return null;
    }

    public void setParent(
            ICondition parent){
    }

    /**
     * The fields are assigned before any selection listener is added, so a callback can reach
     * getEffective with every option in place.
     */
    public void attachTo(
            Allocatable allocatable){
        this.allocatable =
                allocatable;

        this.allocatable.addInuseListener(new CondAllocatableInuse());

        IAllocatableOptionSource opts =

                        allocatable.getAdapter(
                                IAllocatableOptionSource.class);

        this.optAd0 =
                opts.getOption(
                        "optAD0");
        this.optAd1 =
                opts.getOption(
                        "optAD1");
        this.optAd0Thin =
                opts.getOption(
                        "optAD0Thin");
        this.optAd1Thin =
                opts.getOption(
                        "optAD1Thin");
        this.optRd0Thin =
                opts.getOption(
                        "optRD0Thin");
        this.optRd1Thin =
                opts.getOption(
                        "optRD1Thin");
        this.optAd0.addSelectionListener(
                this.optionSelectionListener);
        this.optAd1.addSelectionListener(
                this.optionSelectionListener);
        this.optAd0Thin.addSelectionListener(
                this.optionSelectionListener);
        this.optAd1Thin.addSelectionListener(
                this.optionSelectionListener);
        this.optRd0Thin.addSelectionListener(
                this.optionSelectionListener);
        this.optRd1Thin.addSelectionListener(
                this.optionSelectionListener);

    }

    /**
     * IAllocatableInuseListener実装.<br>
     * 使用状態変更の上位伝搬.<br>
     * 
     */
    protected class CondAllocatableInuse
            implements IAllocatableInuseListener
    {
        public CondAllocatableInuse(){
        }

        /**
         * The event's contents are ignored; any in-use change is treated as a possible change in
         * effectiveness.
         */
        public void inuseChanged(
                AllocatableInuseEvent event){
            notifyEffectiveChanged();
        }
    }

    /**
     * 該条件の有効状態変更を通知する.<br>
     */
    private void notifyEffectiveChanged(){
        // The live set is iterated, so a listener must not add or remove listeners during its
        // callback, or the HashSet iterator throws.
        if(this.effectiveListeners != null){
            ConditionEffectiveEvent conditionEvent =
                    new ConditionEffectiveEvent(
                            this);

            // 収集済みリスナに通知する
            for(IConditionEffectiveListener listener : this.effectiveListeners){
                listener.effectiveChanged(
                        conditionEvent);
            }
        }
    }


    public void addCheckListener(
            IConditionCheckListener checkTarget){
    }

    public void removeCheckListener(
            IConditionCheckListener checkTarget){
    }

    public <T> T getAdapter(
            Class<T> adapter){
        return null;
    }

    /**
     * The parameter is only stored in idSrcOpt.
     */
    public void initialize(
            String param){
        this.idSrcOpt =
                param;
        return;
    }
}
