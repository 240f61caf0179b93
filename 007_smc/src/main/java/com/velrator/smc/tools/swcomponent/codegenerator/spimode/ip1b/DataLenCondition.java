/*
 * Decides whether one data-length choice, named by the id passed to initialize, is available,
 * based on the parent's "BufWid" option and its optional "Swap" option. Call initialize and then
 * attachTo before getEffective: attachTo stores the allocatable, fetches the options and registers
 * listeners. A change in the allocatable's in-use state or in either option's selection notifies
 * the effective listeners and then the check listeners. While the condition does not hold,
 * getTrueOperation returns an operation that names the options involved and does nothing when run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

public class DataLenCondition implements IComplexCondition {
    private Allocatable allocatable;
    private Set<IConditionEffectiveListener> effectiveListeners;
    private Set<IConditionCheckListener> checkListeners;
    protected IOption optBufWid;
    protected IOption optSwap;
    protected String itemId;

    /**
     * The expected ids are "8bit", "16bit", "20bit", "24bit" and "32bit". Any other id uses the
     * default rule in getItemEnable.
     */
    public void initialize(String parameter) {
        itemId = parameter;
    }

    public void attachTo(Allocatable allocatable) {
        this.allocatable = allocatable;
        this.allocatable.addInuseListener(new CondAllocatableInuse());
        
        IAllocatableOptionSource rspiOptions = 
                allocatable.getParent().getAdapter(IAllocatableOptionSource.class);
        // The parent must supply an IAllocatableOptionSource with a "BufWid" option, which is used
        // without a null check. "Swap" may be absent.
        optBufWid = rspiOptions.getOption("BufWid");
        optBufWid.addSelectionListener(new CondOptionSelection());
        optSwap = rspiOptions.getOption("Swap");
        if(optSwap != null){
            optSwap.addSelectionListener(new CondOptionSelection());
        }
    }

    /**
     * A disabled allocatable is never effective, whatever the options say.
     */
    public boolean getEffective() {
        if (!allocatable.getEnable()) {
            return false;
        }
        
        return this.getItemEnable();
    }
    
    protected boolean getItemEnable() {
        // A missing Swap option counts the same as Swap set to "Disable".
        boolean noSwap = (optSwap == null)?true:optSwap.isActive("Disable");
        boolean wordBuf = optBufWid.isActive("Word") || optBufWid.isActive("LWord");
        // itemId must already be set, because a switch on a null String throws
        // NullPointerException. For example, with BufWid "Word" and Swap "Disable", 8bit and 16bit
        // are allowed, but 20bit, 24bit and 32bit are not, since those need "LWord".
        switch(itemId){
            case "8bit":
                return noSwap;
            case "16bit":
                return wordBuf;
            case "20bit":case "24bit":
                return optBufWid.isActive("LWord") && noSwap;
            case "32bit":
                return optBufWid.isActive("LWord");
        }
        // Any other id needs a Word or LWord buffer and no swap.
        return wordBuf && noSwap;
    }
    
    private class CondAllocatableInuse implements IAllocatableInuseListener {
        public void inuseChanged(AllocatableInuseEvent event) {
            notifyEffectiveChanged();
        }
    }
    
    private class CondOptionSelection implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            notifyEffectiveChanged();
        }
    }
    
    /**
     * If no effective listener was ever added, this returns before notifying the check listeners,
     * so they are not told either.
     */
    private void notifyEffectiveChanged() {
        if (effectiveListeners == null) {
            return;
        }
        ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
        for (IConditionEffectiveListener listener : effectiveListeners) {
            listener.effectiveChanged(conditionEvent);
        }
        this.notifyChecked();
    }
    
    private void notifyChecked(){
        if(this.checkListeners == null){
            return;
        }
        ConditionCheckEvent event = new ConditionCheckEvent(this);
        for (IConditionCheckListener listener : checkListeners) {
            listener.checked(event);
        }
    }
    
    @Override
    public void addEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            // The set is created lazily, and a listener that is added twice is still held only
            // once.
            effectiveListeners = new HashSet<IConditionEffectiveListener>();
        }
        effectiveListeners.add(listener);
    }

    @Override
    public void removeEffectiveListener(IConditionEffectiveListener listener) {
        if (effectiveListeners == null) {
            return;
        }
        effectiveListeners.remove(listener);
    }

    @Override
    public void addCheckListener(IConditionCheckListener listener) {
        if(this.checkListeners == null){
            this.checkListeners = new HashSet<IConditionCheckListener>();
        }
        this.checkListeners.add(listener);
    }

    @Override
    public void removeCheckListener(IConditionCheckListener listener) {
        if(this.checkListeners == null){
            return;
        }
        this.checkListeners.remove(listener);
    }
    
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void setParent(ICondition parent) {
    }

    @Override
    public boolean getMasked() {
        return false;
    }

    @Override
    public IFalseOperation getFalseOperation() {
        return null;
    }

    /**
     * Returns null when the condition holds. Otherwise it returns a TrueOperation that only
     * reports names.
     */
    @Override
    public ITrueOperation getTrueOperation() {
        if (this.getEffective()) {
            return null;
        }
        return new TrueOperation();
    }

    private class TrueOperation implements ITrueOperation {

        @Override
        public String getOptionName() {
            // Gives "BufWid"'s name alone when Swap is absent. Otherwise it gives both names
            // joined by "/", with Swap first.
            if(optSwap == null){
                return optBufWid.getName();
            }
            return optSwap.getName() + "/" + optBufWid.getName();
        }

        @Override
        public String getSelectionName() {
            return null;
        }

        @Override
        public void run() {
        }

    }
}
