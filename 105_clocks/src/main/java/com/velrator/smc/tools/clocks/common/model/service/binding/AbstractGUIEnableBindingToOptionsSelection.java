/*
 * Keeps a JavaFX node's disabled state in step with a condition that subclasses compute from
 * option selections and dynamic item input. Subclasses register the OptionItems and DynamicItems
 * they depend on inside initialize. Any selection or input event on those items reruns
 * calculateEnable, which reports its result through setEnable, and setEnable writes to the node
 * only when the value changes. disconnect detaches both listeners from every registered trigger
 * and empties the trigger sets.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import java.util.LinkedHashSet;
import java.util.Set;

import javafx.scene.Node;

/**
 * all sub component's enable depends on the OptionItem's selection pass it
 * to GroupBox 
 */
public abstract class AbstractGUIEnableBindingToOptionsSelection implements IControlBinding {
    private Node node;
    private boolean enabled;
    protected OptionService optionService;
    private Set<OptionItem> triggerOptions = new LinkedHashSet<>();
    private Set<DynamicItem> triggerItems = new LinkedHashSet<>();

    /**
     * There is one listener instance per kind, so the same object can later be removed from each
     * item it was added to.
     */
    private IOptionSelectionListener optSelectionListener = (e) -> {
        this.calculateEnable();
    };

    private IItemInputListener dyItemInputListener = (e) -> {
        this.calculateEnable();
    };

    public AbstractGUIEnableBindingToOptionsSelection(Node node, OptionService optionService) {
        if (node == null || optionService == null)
            return;

        this.node = node;
        this.optionService = optionService;
        // Seeds the cached flag from the node's current state, so setEnable leaves the node alone
        // when the first computed result matches it; for example, an already disabled node gives
        // enabled=false, and setEnable(false) then does nothing.
        this.enabled = !this.node.disableProperty().getValue();
        // initialize and calculateEnable run inside this constructor, before any subclass field
        // initializers or constructor body, so they may use only the state set up here.
        this.initialize();
        this.calculateEnable();
    }

    private void refreshGroupEnable() {
        this.node.setDisable(!this.enabled);
    }

    protected void setEnable(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            this.refreshGroupEnable();
        }
    }


    protected void registerTriggers(OptionItem optionItem) {
        if (optionItem != null && !this.triggerOptions.contains(optionItem)) {
            optionItem.addSelectionListener(this.optSelectionListener);
            this.triggerOptions.add(optionItem);
        }
    }

    protected void unregisterTriggers(OptionItem optionItem) {
        if (optionItem != null && this.triggerOptions.contains(optionItem)) {
            optionItem.removeSelectionListener(this.optSelectionListener);
        }
    }
    
    protected void registerTriggers(DynamicItem dynamicItem) {
        if (dynamicItem != null && !this.triggerItems.contains(dynamicItem)) {
            dynamicItem.addInputListener(this.dyItemInputListener);
            this.triggerItems.add(dynamicItem);
        }
    }

    protected void unregisterTriggers(DynamicItem dynamicItem) {
        if (dynamicItem != null && this.triggerItems.contains(dynamicItem)) {
            dynamicItem.removeInputListener(this.dyItemInputListener);
        }
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IControlBinding#disconnect()
     */
    public void disconnect() {
        for (OptionItem optionItem : this.triggerOptions) {
            this.unregisterTriggers(optionItem);
        }

        for (DynamicItem dyItem : this.triggerItems) {
            this.unregisterTriggers(dyItem);
        }

        this.triggerOptions.clear();
        this.triggerItems.clear();
    }

    protected abstract void initialize();

    protected abstract void calculateEnable();
}
