/*
 * Concrete IItem that stores English and Japanese names and order names, falls back to the English
 * value when the Japanese one is null or empty, and picks between them by the current locale.
 * attachTo binds an optional condition to the parent option's element and table data, copies its
 * effective state into the enabled flag and keeps it in step through a listener, then attaches the
 * optional issue checker. Name and enable changes go to lazily created listener sets, and setter
 * calls made while those listeners run are dropped. getAdapter answers registered types first,
 * then the issue checker and condition.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.sms.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.setting.support.IBaseSupportCondition;
import com.velrator.smc.tools.swcomponent.sms.tag.ITag;
import com.velrator.smc.tools.swcomponent.sms.tag.Tag;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class Item implements IItem {

    private String id;

    private String enName;

    private String jpName;

    private String orderEnName;

    private String orderJpName;

    private boolean enabled = true;

    /**
     * Starts true and only calculateSupported changes it, so an item without a support condition
     * counts as supported.
     */
    private boolean supported = true;

    /**
     * Parent set by setParent; attachTo and calculateSupported read its adapters, so it must be
     * set before either runs when a condition or support condition exists.
     */
    protected Option option;

    private ICondition condition;

    private IBaseSupportCondition supportCondition;

    protected IConfiguration configuration;

    private IItemIssueChecker issueChecker;

    // condition that already holds this item's effective listener
    private ICondition listenedCondition;

    // guards against re-entrant changes while listeners are being notified
    private boolean inNotifyNameChanged;

    private boolean inNotifyEnableChanged;

    /**
     * Created on the first add; null means no listener was ever added, and notification is
     * skipped.
     */
    private Set<IItemNameListener> nameListeners;

    private Set<IItemEnableListener> enableListeners;

    // tag
    private Collection<ITag> tags = new LinkedList<ITag>();

    private Map<Class, Object> adapters = new HashMap<Class, Object>();

    /**
     * A second call with the same type replaces the earlier object, and registering
     * IItemIssueChecker or ICondition here overrides the fields getAdapter would otherwise return.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void registerAdapter(Class type, Object object) {
        adapters.put(type, object);
    }

    @Override
    public void attachTo(IConfiguration configuration) {
        this.configuration = configuration;
        if (condition != null) {
            // Binds the condition to the parent option's IBaseElement and ITableData adapters, so
            // option must already be set through setParent.
            condition.attachTo(option.getAdapter(IBaseElement.class), option.getAdapter(ITableData.class));
            if (!condition.getMasked()) {
                this.setEnabled(condition.getEffective());
                // The listener is added once per condition, and dettachFrom does not remove it.
                if (listenedCondition != condition) {
                    listenedCondition = condition;
                    condition.addEffectiveListener(new IConditionEffectiveListener() {

                        @Override
                        public void effectiveChanged(ConditionEffectiveEvent event) {
                            // Reads the condition field at event time, so after setCondition swaps
                            // it this listener reports the new condition's state.
                            Item.this.setEnabled(condition.getEffective());
                        }
                    });
                }
            }
        }
        if (issueChecker != null) {
            issueChecker.attachTo(this);
        }
    }

    @Override
    public void dettachFrom(IConfiguration configuration) {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public <T> T getAdapter(final Class<T> adapter) {
        // Lookup uses the exact Class object, so a subtype or supertype of a registered key falls
        // through to the later branches.
        if (adapters.containsKey(adapter)) {
            return (T)adapters.get(adapter);
        } else if (IItemIssueChecker.class == adapter) {
            return (T)issueChecker;
        } else if (ICondition.class == adapter) {
            return (T)condition;
        }

        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        if (SMSUtility.isJpLocale()) {
            return getJpName();
        }
        return getEnName();
    }

    @Override
    public void setName(String name) {
        if (SMSUtility.isJpLocale()) {
            setJpName(name);
        } else {
            setEnName(name);
        }
    }

    @Override
    public String getEnName() {
        return enName;
    }

    @Override
    public void setEnName(String enName) {
        // A listener that renames this item during nameChanged is ignored, including a change to
        // the other language name, since both setters share this flag.
        if (inNotifyNameChanged) {
            return;
        }
        // Reference comparison: only the same String object, or two nulls, counts as unchanged, so
        // an equal but distinct string still notifies.
        if (this.enName == enName) {
            return;
        }
        this.enName = enName;
        notifyNameChanged();
    }

    @Override
    public String getJpName() {
        // Falls back to enName when jpName is null or empty; for example enName "Clock" with no
        // jpName returns "Clock".
        return jpName == null || jpName.isEmpty() ? enName : jpName;
    }

    @Override
    public void setJpName(String jpName) {
        if (inNotifyNameChanged) {
            return;
        }
        if (this.jpName == jpName) {
            return;
        }
        this.jpName = jpName;
        notifyNameChanged();
    }

    private void notifyNameChanged() {
        if (nameListeners != null) {
            try {
                inNotifyNameChanged = true;
                ItemNameEvent event = new ItemNameEvent(this);
                for (IItemNameListener listener : nameListeners) {
                    try {
                        // Each listener's exception is logged and the loop continues, so one
                        // failing listener does not stop the rest.
                        listener.nameChanged(event);
                    } catch (Exception e) {
                        SMSPlugin.logException(e);
                    }
                }
            } finally {
                inNotifyNameChanged = false;
            }
        }
    }

    @Override
    public String getOrderName() {
        return SMSUtility.isJpLocale() ? getOrderJpName() : getOrderEnName();
    }

    /**
     * Package-private and silent: unlike setEnName, changing an order name fires no listener.
     */
    void setOrderEnName(String orderEnName) {
        this.orderEnName = orderEnName;
    }

    @Override
    public String getOrderEnName() {
        return orderEnName;
    }

    void setOrderJpName(String orderJpName) {
        this.orderJpName = orderJpName;
    }

    @Override
    public String getOrderJpName() {
        return orderJpName == null || orderJpName.isEmpty() ? orderEnName : orderJpName;
    }

    public boolean getSupported() {
        return supported;
    }

    /**
     * Attaches the support condition to the parent option's element and stores its result; without
     * a support condition the flag keeps its previous value.
     */
    void calculateSupported() {
        if (supportCondition != null) {
            supportCondition.attachTo(option.getAdapter(IBaseElement.class));
            supported = supportCondition.getSupportResult();
        }
    }

    @Override
    public IOption getOption() {
        return option;
    }

    public void setParent(Option option) {
        this.option = option;
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (inNotifyEnableChanged) {
            return;
        }
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        notifyEnableChanged();
    }

    private void notifyEnableChanged() {
        if (enableListeners != null) {
            try {
                inNotifyEnableChanged = true;
                ItemEnableEvent event = new ItemEnableEvent(this);
                for (IItemEnableListener listener : enableListeners) {
                    try {
                        listener.enableChanged(event);
                    } catch (Exception e) {
                        SMSPlugin.logException(e);
                    }
                }
            } finally {
                inNotifyEnableChanged = false;
            }
        }
    }

    /**
     * Takes effect at the next attachTo; setting it does not change enabled on its own.
     */
    public void setCondition(ICondition condition) {
        this.condition = condition;
    }

    public void setSupportCondition(IBaseSupportCondition condition) {
        supportCondition = condition;
    }

    /**
     * Attached to this item in attachTo, and returned from getAdapter for IItemIssueChecker unless
     * a registered adapter overrides it.
     */
    public void setIssueChecker(IItemIssueChecker issueChecker) {
        this.issueChecker = issueChecker;
    }

    @Override
    public void addNameListener(IItemNameListener listener) {
        // Backed by a LinkedHashSet, so a listener added twice is notified once, in first-added
        // order.
        if (nameListeners == null) {
            nameListeners = new LinkedHashSet<IItemNameListener>();
        }
        nameListeners.add(listener);
    }

    @Override
    public void removeNameListner(IItemNameListener listener) {
        if (nameListeners == null) {
            return;
        }
        nameListeners.remove(listener);
    }

    @Override
    public void addEnableListener(IItemEnableListener listener) {
        if (enableListeners == null) {
            enableListeners = new LinkedHashSet<IItemEnableListener>();
        }
        enableListeners.add(listener);
    }

    @Override
    public void removeEnableListener(IItemEnableListener listener) {
        if (enableListeners == null) {
            return;
        }
        enableListeners.remove(listener);
    }

    public void setTags(Map<String, String> itemTags) {
        if (itemTags == null) {
            return;
        }
        // Entries are appended, so calling setTags twice keeps the earlier tags and may repeat
        // keys; order follows the map's iteration.
        for (Map.Entry<String, String> e : itemTags.entrySet()) {
            tags.add(new Tag(e.getKey(), e.getValue()));
        }
    }

    @Override
    public Collection<ITag> getTags() {
        // Returns the internal list itself, so changes made by callers show up in this item.
        return tags;
    }

}
