/*
 * Represents one tag bound to an allocatable. It has a stored value that a value calculator can
 * override, and an enabled flag driven by a condition. addTo links the binding to its
 * AllocatableTagSource. initialize then attaches the condition, syncs the flag, subscribes to
 * condition changes and attaches the calculator. deinitialize unsubscribes. Each real change of
 * the flag is pushed to the effective-changed listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;

import java.util.HashSet;
import java.util.Set;

public class TagBinding implements ITagBinding {
    
    private String id;
    
    private String key;
    
    private String value;
    
    private boolean enable;
    
    private AllocatableTagSource peers;
    
    private Allocatable allocatable;
    
    private ICondition condition;
    
    private ITagValueCalculator valueCalculator;
    
    private Set<ITagEffectiveChangedListener> effectiveChangedListeners;
    
    /**
     * On each condition event the listener re-reads the condition's effective state instead of
     * reading it from the event. setEnable then drops the update if the flag would stay the same.
     */
    private IConditionEffectiveListener conditionListener = new IConditionEffectiveListener() {
        public void effectiveChanged(ConditionEffectiveEvent event) {
            setEnable(TagBinding.this.condition.getEffective());
        }
    };
    
    public TagBinding() {
    
    }
    
    public String getId() {
        return this.id;
    }
    
    public void setId(String id) {
        this.id = id;
    }
    
    public String getKey() {
        return this.key;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public String getValue() {
        return this.getValue(true);
    }
    
    /**
     * When calculate is true and a calculator is set, the stored value is ignored. Passing false
     * returns the stored value even when a calculator exists.
     */
    public String getValue(boolean calculate) {
        if (calculate && this.valueCalculator != null) {
            return this.valueCalculator.getValue();
        }
        return this.value;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
    
    @Override
    public boolean getEffective() {
        return this.enable;
    }
    
    public void setEnable(boolean enable) {
        // Listeners fire only on a real transition; for example, setting true when the flag is
        // already true does nothing.
        if (this.enable == enable) {
            return;
        }
        this.enable = enable;
        notifyEnableChanged();
    }
    
    private void notifyEnableChanged() {
        // The listener set is created lazily, so a binding with no listeners sends no events.
        if (this.effectiveChangedListeners == null) {
            return;
        }
        
        TagEffectiveChangedEvent event = new TagEffectiveChangedEvent(this);
        for (ITagEffectiveChangedListener listener : this.effectiveChangedListeners) {
            listener.effectiveChanged(event);
        }
    }
    
    public IAllocatableTagSource getPeers() {
        return this.peers;
    }
    
    public ITagValueCalculator getValueCalculator() {
        return valueCalculator;
    }
    
    public void setValueCalculator(ITagValueCalculator valueCalculator) {
        this.valueCalculator = valueCalculator;
    }
    
    public void setCondition(ICondition condition) {
        this.condition = condition;
    }
    
    /**
     * AllocatableTagSource.addBinding calls this. The captured allocatable is what initialize
     * attaches the condition to and what getAdapter returns.
     */
    public void addTo(AllocatableTagSource peers) {
        this.peers = peers;
        this.allocatable = peers.getAllocatalbe();
    }
    
    @SuppressWarnings ("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // Only Allocatable is adapted; any other class gives null.
        if (adapter == Allocatable.class) {
            return (T)this.allocatable;
        }
        return null;
    }
    
    @Override
    public void initialize() {
        // setCondition and addTo must run first, because the condition is dereferenced here and
        // the allocatable is passed to it.
        this.condition.attachTo(this.allocatable);
        // A masked condition leaves the flag at its current value and gets no listener, so later
        // condition changes do not affect this tag.
        if (!this.condition.getMasked()) {
            this.setEnable(this.condition.getEffective());
            this.condition.addEffectiveListener(this.conditionListener);
        }
        
        if (valueCalculator != null) {
            valueCalculator.attachTo(this);
        }
    }
    
    @Override
    public void deinitialize() {
        this.condition.removeEffectiveListener(this.conditionListener);
    }
    
    public void addEffectiveChangedListener(ITagEffectiveChangedListener listener) {
        if (this.effectiveChangedListeners == null) {
            this.effectiveChangedListeners = new HashSet<ITagEffectiveChangedListener>();
        }
        this.effectiveChangedListeners.add(listener);
    }
    
    public void removeEffectiveChangedListener(ITagEffectiveChangedListener listener) {
        if (this.effectiveChangedListeners == null) {
            return;
        }
        this.effectiveChangedListeners.remove(listener);
    }
}
