/*
 * Base for objects that hold a message string recomputed from option selections and dynamic item
 * input, and that broadcast it to registered change listeners. Subclasses register their trigger
 * items in initialize and compute the text in refreshMessage, passing it to setMessage. Trigger
 * events rerun refreshMessage. setMessage stores the text and notifies listeners only when it
 * differs. dispose detaches the trigger listeners and empties the trigger sets.
 */
package com.velrator.smc.tools.clocks.common.model.service.binding;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IItemInputListener;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractMessageProvider implements IMessageProvider {
    private String message;
    /**
     * True only while notifyMessageChanged is looping over listeners; setMessage checks it and
     * drops updates made during that loop.
     */
    private boolean inNotifyMessageChanged;
    /**
     * Created lazily on the first addMessageChangeListener call, so null means no listener was
     * ever added; insertion order sets the notification order.
     */
    private Set<IMessageChangeListener> changeListeners;
    protected OptionService optionService;

    private Set<OptionItem> triggerOptions = new LinkedHashSet<>();
    private Set<DynamicItem> triggerItems = new LinkedHashSet<>();

    private IOptionSelectionListener optSelectionListener = (e) -> {
        this.refreshMessage();
    };

    private IItemInputListener dyItemInputListener = (e) -> {
        this.refreshMessage();
    };

    public AbstractMessageProvider(OptionService optionService) {
        this.optionService = optionService;
        // Both abstract hooks run before the subclass's own field initializers and constructor
        // body. The trigger sets and listener fields above are already initialized, so
        // registerTriggers works here.
        this.initialize();
        this.refreshMessage();
    }

    protected abstract void initialize();

    protected abstract void refreshMessage();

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
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IMessageProvider#getMessage()
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    protected void setMessage(String message) {
        // ignore changes made by listeners while they are being notified
        if (this.inNotifyMessageChanged) {
            return;
        }

        // Duplicate values are skipped only when the current message is non-null: "a" then "a"
        // notifies once, but null then null notifies again.
        if (this.message != null && this.message.equals(message)) {
            return;
        }

        this.message = message;

        this.notifyMessageChanged();
    }

    private void notifyMessageChanged() {
        if (this.changeListeners == null)
            return;

        try {
            this.inNotifyMessageChanged = true;
            // A single event carrying the new message is shared by every listener in this round.
            MessageChangeEvent chnageEvent = new MessageChangeEvent(this.message);

            for (IMessageChangeListener listener : this.changeListeners) {
                try {
                    listener.messageChanged(chnageEvent);
                }
                catch (Exception e) {
                    // A failing listener is logged and the loop continues, so later listeners are
                    // still notified.
                    ClockPlugin.logException(e);
                }
            }
        }
        finally {
            // Reset in finally, so an error outside the per-listener catch cannot leave setMessage
            // ignoring updates for good.
            this.inNotifyMessageChanged = false;
        }
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IMessageProvider#addMessageChangeListener(com.velrator.smc.tools.clocks.common.model.service.binding.IMessageChangeListener)
     */
    @Override
    public void addMessageChangeListener(IMessageChangeListener listener) {
        if (this.changeListeners == null) {
            this.changeListeners = new LinkedHashSet<>();
        }

        this.changeListeners.add(listener);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IMessageProvider#removeMessageChangeListener(com.velrator.smc.tools.clocks.common.model.service.binding.IMessageChangeListener)
     */
    @Override
    public void removeMessageChangeListener(IMessageChangeListener listener) {
        if (this.changeListeners == null)
            return;

        this.changeListeners.remove(listener);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.clocks.common.model.service.binding.IMessageProvider#dispose()
     */
    @Override
    public void dispose() {
        // Each registered trigger loses this provider's listener; message change listeners are
        // left as they are.
        for (OptionItem optionItem : this.triggerOptions) {
            this.unregisterTriggers(optionItem);
        }

        for (DynamicItem dyItem : this.triggerItems) {
            this.unregisterTriggers(dyItem);
        }

        this.triggerOptions.clear();
        this.triggerItems.clear();
    }
}
