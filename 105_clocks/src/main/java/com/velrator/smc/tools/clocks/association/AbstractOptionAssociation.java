/*
 * Base for objects that keep some options in step with others: a subclass registers the
 * OptionItems and DynamicItems it depends on, and any selection or input change on them calls
 * refresh, which runs the subclass's refreshOptions. The constructor runs initialize and then
 * refresh once, so a subclass sets up its triggers in initialize and gets one refresh at creation.
 * dispose detaches the shared listeners from every registered item.
 */
package com.velrator.smc.tools.clocks.association;

import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractOptionAssociation
        implements IOptionAssociation {
    protected OptionService optionService;

    /**
     * LinkedHashSet stops a listener being added twice to an equal item and keeps registration
     * order for dispose.
     */
    private Set<OptionItem> triggerOptions;
    private Set<DynamicItem> triggerItems;

    /**
     * One listener object per kind, so the very instance that was added is the one later removed.
     */
    private IOptionSelectionListener optSelectionListener = e -> refresh();
    private IItemInputListener dyItemInputListener = e -> refresh();

    public AbstractOptionAssociation(OptionService optionService) {
        // The sets must exist before initialize, which is where a subclass calls registerTriggers.
        triggerOptions = new LinkedHashSet<>();
        triggerItems = new LinkedHashSet<>();

        this.optionService = optionService;
        // Both calls run before any subclass field initializer or constructor body, so initialize
        // and refreshOptions can rely only on optionService and what they set themselves.
        initialize();
        refresh();
    }

    protected void registerTriggers(OptionItem optionItem) {
        if (optionItem != null && !triggerOptions.contains(optionItem)) {
            optionItem.addSelectionListener(optSelectionListener);
            triggerOptions.add(optionItem);
        }
    }

    protected void unregisterTriggers(OptionItem optionItem) {
        if (optionItem != null && triggerOptions.contains(optionItem)) {
            // Only the listener is detached; the item stays in the set until dispose clears it.
            optionItem.removeSelectionListener(optSelectionListener);
        }
    }

    protected void registerTriggers(DynamicItem dynamicItem) {
        if (dynamicItem != null && !triggerItems.contains(dynamicItem)) {
            dynamicItem.addInputListener(dyItemInputListener);
            triggerItems.add(dynamicItem);
        }
    }

    protected void unregisterTriggers(DynamicItem dynamicItem) {
        if (dynamicItem != null && triggerItems.contains(dynamicItem)) {
            dynamicItem.removeInputListener(dyItemInputListener);
        }
    }

    protected boolean setDynamicItemInput(OptionItem optionItem, String input) {
        if (optionItem == null || input == null) {
            return false;
        }
        // Looks at the item for the current selection; if that is not a DynamicItem the call
        // returns false.
        Options.Option.Item item = optionItem.getItem(optionItem.getSelection());
        if (item != null && item instanceof DynamicItem) {
            DynamicItem dynamicItem = (DynamicItem) item;
            // Input and value are set to the same string.
            dynamicItem.setInput(input);
            dynamicItem.setValue(input);
        } else {
            return false;
        }
        return true;
    }

    abstract protected void refreshOptions();

    abstract protected void initialize();

    @Override
    public void refresh() {
        refreshOptions();
    }
    @Override
    public void dispose() {
        for (OptionItem optionItem : triggerOptions) {
            unregisterTriggers(optionItem);
        }
        for (DynamicItem dyItem : triggerItems) {
            unregisterTriggers(dyItem);
        }
        // Cleared after the loops because unregisterTriggers only acts on items still in the sets.
        triggerOptions.clear();
        triggerItems.clear();
    }
}
