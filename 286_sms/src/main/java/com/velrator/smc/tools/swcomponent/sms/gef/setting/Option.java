/*
 * Holds one configurable option: its localized names, a map of items keyed by id with one stored
 * selection id, and its enabled, editable and supported flags. Changes to names, selection,
 * enabled state, editable state and items go to listener sets that are created on first use, and
 * selection and item changes also mark the owning configuration dirty. Callers first place the
 * option in an element group source or table data, which sets its element and recomputes the
 * supported flags. Then attachTo binds a configuration, wires the enable condition and attaches
 * the items. Memento serializers and deserializers come from getAdapter as inner classes that read
 * and write this option's fields.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.device.DeviceInfoType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.sms.issue.IOptionIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionDeserializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializeTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.IOptionSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.OptionItemMatchTracker;
import com.velrator.smc.tools.swcomponent.sms.serialize.OptionItemMismatchTracker;
import com.velrator.smc.tools.swcomponent.sms.setting.support.IBaseSupportCondition;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class Option implements IOption {

    /**
     * Option id.
     */
    private String id;

    /**
     * English name of option.
     */
    private String enName;

    /**
     * Japanese name of option.
     */
    private String jpName;

    /**
     * Id of selected item.
     */
    private String selection;

    /**
     * Default selection
     */
    private String defaultSelection;

    /**
     * True if option is enabled, false otherwise.
     */
    private boolean enabled = true;

    /**
     * True if option is supported, false otherwise.
     */
    private boolean supported = true;

    /**
     * True if option is editable, false otherwise.
     */
    private boolean editable = false;

    /**
     * Whether the Item is needed
     */
    private boolean itemNeeded = true;

    /**
     * Setting group that the option belongs to.
     */
    private ISettingGroup settingGroup;

    /**
     * Configuration group source that option belongs to.
     */
    private IConfigurationGroupSource source;
    /**
     * Set by addToElementGrpSource. The element it yields shares one field with the table data
     * path, so whichever of the two setters ran last decides the element.
     */
    private IElementGroupSource elementGroupSource;

    /**
     * Configuration that option belongs to.
     */
    private IConfiguration configuration;

    /**
     * Table data
     */
    private ITableData tableData;

    /**
     * BaseElement
     */
    private IBaseElement element;

    /**
     * Notifying name change or not.
     */
    private boolean inNotifyNameChanged;

    /**
     * Notifying enable change or not.
     */
    private boolean inNotifyEnableChanged;

    /**
     * Notifying selection change or not.
     */
    private boolean inNotifySelectionChanged;

    /**
     * Notifying editable change or not.
     */
    private boolean inNotifyEditableChanged;

    /**
     * Notifying items change or not.
     */
    private boolean inNotifyItemsChanged;

    /**
     * Condition for dynamic evaluate enable or not.
     */
    private ICondition condition;

    /**
     * Condition that the effective listener has been added to.
     */
    private ICondition listenedCondition;

    /**
     * Condition for dynamic evaluate dataUsedFlg.
     */
    private ICondition dataUsedRequestCondition;

    /**
     * Condition for evaluate support or not.
     */
    private IBaseSupportCondition supportCondition;

    /**
     * Data type
     */
    private String dataType;

    /**
     * Issue checker.
     */
    private IOptionIssueChecker issueChecker;

    /**
     * Data id
     */
    private String dataId;

    /**
     * Share id.
     */
    private String shareId;

    /**
     * English Order Name of option.
     */
    private String orderEnName;

    /**
     * Japanese Order Name of option.
     */
    private String orderJpName;

    /**
     * Table item size
     */
    private int tableItemSize;

    /**
     * Device info type
     */
    private DeviceInfoType deviceInfoType;

    /**
     * Peripheral function id
     */
    private String peripheralFunId;

    /**
     * Map from control types to column span.
     */
    private Map<String, Integer> controlTypesToColumnSpan = new LinkedHashMap<String, Integer>();

    /**
     * Map from item id to items.
     */
    private Map<String, IItem> items = new LinkedHashMap<String, IItem>();

    /**
     * Set of option name change listeners.
     */
    private Set<IOptionNameChangeListener> nameChangeListeners;

    /**
     * Set of option enable listeners.
     */
    private Set<IOptionEnableListener> enableListeners;

    /**
     * Set of option selection change listeners.
     */
    private Set<IOptionSelectionListener> selectionListeners;

    /**
     * Set of option editable change listeners.
     */
    private Set<IOptionEditableListener> editableListeners;

    /**
     * Set of item change listeners.
     */
    private Set<IItemsChangeListener> itemsChangeListeners;

    /**
     * Registered adapters
     */
    private Map<Class<?>, Object> adapters = new HashMap<Class<?>, Object>();

    /**
     * Register adapter for the specified type.
     *
     * @param type
     * @param object
     */
    public void registerAdapter(Class type, Object object) {
        // A later registration for the same type replaces the earlier one. Registered objects take
        // precedence over the built-in adapters in getAdapter, so registering a serializer type
        // here overrides the inner classes below.
        this.adapters.put(type, object);
    }

    /**
     * The lookup uses the exact Class object as the key, so a registration under a supertype does
     * not match a request for a subtype.
     */
    @SuppressWarnings("unchecked")
	@Override
    public <T> T getAdapter(Class<T> adapter) {
        // check if there is corresponding adapter.
        if (this.adapters.containsKey(adapter))
            return (T) this.adapters.get(adapter);

        // Built-in adapters. The three serializer types get a new inner-class instance on each
        // call, and each instance reads this option's current fields when it runs.
        if (IOptionIssueChecker.class == adapter) {
            return (T) this.issueChecker;
        } else if (ICondition.class == adapter) {
            return (T) this.condition;
        } else if (IBaseElement.class == adapter) {
            return (T) this.element;
        } else if (ITableData.class == adapter) {
            return (T) this.tableData;
        } else if (IOptionSerializer.class == adapter) {
            return (T) new OptionSerializer();
        } else if (IOptionDeserializer.class == adapter) {
            return (T) new OptionDeserializer();
        } else if (IOptionFullSerializer.class == adapter) {
            return (T) new OptionFullSerializer();
        } else
            return null;

    }

    @Override
    public String getId() {
        return this.id;
    }

    /**
     * Set id
     *
     * @param id option id
     */
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getName() {
        // The locale is checked on every call. The Japanese branch goes through getJpName, so it
        // falls back to the English name when no Japanese name is set.
        return SMSUtility.isJpLocale() ? getJpName() : getEnName();
    }

    @Override
    public void setName(String name) {
        if (SMSUtility.isJpLocale())
            setJpName(name);
        else
            setEnName(name);
    }

    @Override
    public String getEnName() {
        return this.enName;
    }

    @Override
    public void setEnName(String enName) {
        // A setter called from inside a name listener is dropped silently, so a listener cannot
        // start a second broadcast while the first is still running.
        if (this.inNotifyNameChanged)
            return;

        if (this.enName == enName)
            return;

        this.enName = enName;
        notifyNameChanged();
    }

    @Override
    public String getJpName() {
        // Both a null and an empty Japanese name fall back to the English one. For example, with
        // jpName "" and enName "Clock", "Clock" is returned.
        return this.jpName == null || this.jpName.isEmpty() ? this.enName : this.jpName;
    }

    @Override
    public void setJpName(String jpName) {
        if (this.inNotifyNameChanged)
            return;

        if (this.jpName == jpName)
            return;

        this.jpName = jpName;
        notifyNameChanged();
    }

    /**
     * Notifies name changed.
     */
    private void notifyNameChanged() {
        // If no listener was ever added, nothing happens. The exception from each listener is
        // logged so the other listeners still run, and finally clears the guard even if logging
        // throws.
        if (this.nameChangeListeners != null) {
            try {
                this.inNotifyNameChanged = true;
                OptionEvent event = new OptionEvent(this);
                for (IOptionNameChangeListener listener : this.nameChangeListeners) {
                    try {
                        listener.nameChanged(event);
                    } catch (Exception e) {
                        SMSPlugin.logException(e);
                    }
                }
            } finally {
                this.inNotifyNameChanged = false;
            }
        }
    }

    /**
     * Set english order name.
     *
     * @param orderEnName english order name.
     */
    void setOrderEnName(String orderEnName) {
        this.orderEnName = orderEnName;
    }

    /**
     * Set japanese order name.
     *
     * @param orderJpName japanese order name.
     */
    void setOrderJpName(String orderJpName) {
        this.orderJpName = orderJpName;
    }

    /**
     * Add mapping between a control type and a column span.
     *
     * @param controlType   control type
     * @param columnSpan    number of columns this control types will span.
     */
    void addControlType(String controlType, int columnSpan)
    {
        // A control type added again gets its new span but keeps its first place in the iteration
        // order of the linked map.
        controlTypesToColumnSpan.put(controlType, columnSpan);
    }

    /**
     * Add mapping between a control type and a column span that equals to one.
     * @see {@link #addControlType(String, int)}
     */
    void addControlType(String controlType)
    {
        addControlType(controlType, 1);
    }

    /**
     * Add mapping between control types and column spans.
     *
     * @see {@link #addControlType(String, int)}
     */
    void addControlTypes(Map<String, Integer> controlTypes)
    {
        if (controlTypes == null)
            return;

        // A null span value in the map fails with a NullPointerException when it is unboxed to
        // int.
        for (Map.Entry<String, Integer> entry : controlTypes.entrySet()) {
            addControlType(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public String getOrderName() {
        return SMSUtility.isJpLocale() ? getOrderJpName() : getOrderEnName();
    }

    @Override
    public String getOrderEnName() {
        return this.orderEnName;
    }

    @Override
    public String getOrderJpName() {
        // Falls back to the English order name in the same way getJpName does, for both null and
        // empty values.
        return this.orderJpName == null || this.orderJpName.isEmpty() ? this.orderEnName
                : this.orderJpName;
    }

    /**
     * Set device info type
     *
     * @param deviceInfoType device info type
     */
    void setDeviceInfoType(DeviceInfoType deviceInfoType) {
        this.deviceInfoType = deviceInfoType;
    }

    @Override
    public DeviceInfoType getDeviceInfoType() {
        return this.deviceInfoType;
    }

    /**
     * get peripheral function id
     *
     * @return peripheral function id
     */
    @Override
    public String getPeripheralFunId() {
        return this.peripheralFunId;
    }

    /**
     * set peripheral function id
     *
     * @param peripheralFunId peripheral function id
     */
    void setPeripheralFunId(String peripheralFunId) {
        this.peripheralFunId = peripheralFunId;
    }

    /**
     * Set dataId.
     *
     * @param dataId data id
     */
    void setDataId(String dataId) {
        this.dataId = dataId;
    }

    @Override
    public String getDataId() {
        return this.dataId;
    }

    /**
     * Set shareId.
     *
     * @param shareId share id
     */
    void setShareId(String shareId) {
        this.shareId = shareId;
    }

    @Override
    public String getShareId() {
        return this.shareId;
    }

    /**
     * Set table item size
     *
     * @param tableItemSize table item size
     */
    void setTableItemSize(int tableItemSize) {
        this.tableItemSize = tableItemSize;
    }

    @Override
    public int getTableItemSize() {
        return tableItemSize;
    }

    @Override
    public Collection<String> getControlTypes()
    {
        // Returns the live key view in insertion order. Control types added later through
        // addControlType appear in a view that was handed out earlier.
        return controlTypesToColumnSpan.keySet();
    }

    @Override
    public int getColumnSpan(String controlType)
    {
        // A type that was never added makes get return null, and unboxing that null throws
        // NullPointerException. Callers must therefore pass a type taken from getControlTypes.
        return controlTypesToColumnSpan.get(controlType);
    }

    @Override
    public boolean containsItem(String itemId) {
        // An absent item and an unsupported item both give false here. containsAnyItem ignores the
        // supported flag.
        IItem item = this.items.get(itemId);
        if (item == null)
            return false;
        return ((Item)item).getSupported();
    }

    @Override
    public IItem getItem(String itemId) {
        // Unsupported items are hidden, so getSelection and getDefaultSelection also return null
        // for them.
        IItem item = this.items.get(itemId);
        if (item == null)
            return null;
        return ((Item)item).getSupported() ? item : null;
    }

    @Override
    public IDynamicItem getDynamicItem() {
        // Scans every item, supported or not, in insertion order and returns the first dynamic
        // one. The status and static lookups below scan in the same way.
        for (IItem item : this.items.values()) {
            if (item instanceof IDynamicItem)
                return (IDynamicItem) item;
        }
        return null;
    }

    @Override
    public IStatusItem getStatusItem() {
        for (IItem item : this.items.values()) {
            if (item instanceof IStatusItem)
                return (IStatusItem) item;
        }
        return null;
    }

    @Override
    public IStaticItem getFirstStaticItem() {
        for (IItem item : this.items.values()) {
            if (item instanceof IStaticItem)
                return (IStaticItem)item;
        }
        return null;
    }

    @Override
    public Collection<IItem> getItems() {
        // A new list is built on each call, so callers may change it without affecting the option.
        // getAnyItems, by contrast, returns a read-only live view that includes unsupported items.
        Collection<IItem> result = new LinkedList<IItem>();
        for (IItem item : this.items.values()) {
            if (((Item)item).getSupported())
                result.add(item);
        }
        return result;
    }

    /**
     * Whether contains a item no matter supported or not
     *
     * @param itemId item id
     * @return true contains, false otherwise
     */
    public boolean containsAnyItem(String itemId) {
        return this.items.containsKey(itemId);
    }

    /**
     * Get a item, no matter whether item supported or not
     *
     * @param itemId item id
     * @return item matches provided itemId, or null if no matched found.
     */
    public IItem getAnyItem(String itemId) {
        return this.items.get(itemId);
    }

    /**
     * Get all items, no matter supported or not.
     *
     * @return collections of items.
     */
    public Collection<IItem> getAnyItems() {
        return Collections.unmodifiableCollection(this.items.values());
    }

    @Override
    public IItem getSelection() {
        // Resolves the stored id through getItem. An id whose item is missing or unsupported gives
        // null here, while the id itself stays stored and isActive still matches it.
        return getItem(this.selection);
    }

    @Override
    public void setSelection(String itemId) {
        // Ignored while selection listeners are being notified, so a listener that sets the
        // selection again has no effect.
        if (this.inNotifySelectionChanged) {
            return;
        }

        if (itemId == this.selection) {
            return;
        }

        // The id is stored without checking that an item with this id exists. A later addItems can
        // make it resolve.
        this.selection = itemId;
        notifySelectionChanged();
    }

    /**
     * Notifies selection changed.
     */
    private void notifySelectionChanged() {
        if (this.selectionListeners != null) {
            try {
                this.inNotifySelectionChanged = true;
                OptionSelectionEvent event = new OptionSelectionEvent(this);
                for (IOptionSelectionListener listener : this.selectionListeners) {
                    try {
                        listener.selectionChanged(event);
                    } catch (Exception e) {
                        SMSPlugin.logException(e);
                    }
                }
            } finally {
                this.inNotifySelectionChanged = false;
            }
        }
        // set dirty
        if (this.configuration != null) {
            // This runs whether or not any selection listener exists, but only after attachTo has
            // bound a configuration. It marks the configuration dirty, sends the synchronous
            // event, and then posts the asynchronous one.
            this.configuration.setDirty(true);
            SynConfigurationSettingChangedEvent.sendEvent(this.configuration.getProject(), this.configuration);
            AsynConfigurationSettingChangedEvent.postEvent(configuration.getProject(), configuration);
        }

    }

    @Override
    public IItem getDefaultSelection() {
        // Resolved through getItem like the selection, so an unsupported default gives null.
        return getItem(this.defaultSelection);
    }

    /**
     * Set default selection
     *
     * @param defaultSelection default selection
     */
    public void setDefaultSelection(String defaultSelection) {
        this.defaultSelection = defaultSelection;
    }

    /**
     * Compares against the raw stored id, so it does not check whether that item exists or is
     * supported.
     */
    @Override
    public boolean isActive(String itemId) {
        // A null stored selection id matches no item.
        return this.selection != null && this.selection.equals(itemId);
    }

    @Override
    public boolean getEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.inNotifyEnableChanged) {
            return;
        }

        // Setting the current value again does not notify listeners. A set made from inside an
        // enable listener is dropped by the guard above.
        if (this.enabled == enabled) {
            return;
        }

        this.enabled = enabled;
        notifyEnableChanged();
    }

    /**
     * Notifies enable changed.
     */
    private void notifyEnableChanged() {
        if (this.enableListeners != null) {
            try {
                this.inNotifyEnableChanged = true;
                OptionEnableEvent event = new OptionEnableEvent(this);
                for (IOptionEnableListener listener : this.enableListeners) {
                    try {
                        listener.enableChanged(event);
                    } catch (Exception e) {
                        SMSPlugin.logException(e);
                    }
                }
            } finally {
                this.inNotifyEnableChanged = false;
            }
        }
    }

    @Override
    public boolean getEditable() {
        return editable;
    }

    @Override
    public void setEditable(boolean editable) {
        if (this.inNotifyEditableChanged) {
            return;
        }

        // Same rules as setEnabled: no event for an unchanged value, and no event for a change
        // made from inside an editable listener.
        if (this.editable == editable) {
            return;
        }

        this.editable = editable;
        notifyEditableChanged();
    }

    @Override
    public boolean getItemNeeded() {
        return this.itemNeeded;
    }

    /**
     * Set itemNeeded
     *
     * @param itemNeeded consumer need item
     */
    void setItemNeeded(boolean itemNeeded) {
        // Read by testDeserialize. An option without supported items is considered for restore
        // only when this is true.
        this.itemNeeded = itemNeeded;
    }

    /**
     * Notifies editable changed.
     */
    private void notifyEditableChanged() {
        if (this.editableListeners != null) {
            try {
                this.inNotifyEditableChanged = true;
                OptionEvent event = new OptionEvent(this);
                for (IOptionEditableListener listener : this.editableListeners) {
                    try {
                        listener.editableChanged(event);
                    } catch (Exception e) {
                        SMSPlugin.logException(e);
                    }
                }
            } finally {
                this.inNotifyEditableChanged = false;
            }
        }
    }

    /**
     * Starts true and changes only in calculateSupported, and only when a support condition is
     * set.
     */
    public boolean getSupported() {
        return this.supported;
    }

    /**
     * Set condition for dynamic evaluate the option is enabled or not.
     *
     * @param condition
     */
    public void setCondition(ICondition condition) {
        this.condition = condition;
    }

    /**
     * Set condition for specifying if this option is supported for current
     * device or not
     *
     * @param condition condition
     */
    public void setSupportCondition(IBaseSupportCondition condition) {
        this.supportCondition = condition;
    }

    /**
     * Set data type
     *
     * @param dataType data type
     */
    void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Override
    public String getDataType() {
        return this.dataType;
    }

    /**
     * Set data used request condition for dynamic evaluate dataUsedFlg.
     *
     * @param condition data used request condition
     */
    public void setDataUsedRequestCondition(ICondition condition) {
        this.dataUsedRequestCondition = condition;
    }

    @Override
    public ICondition getDataUsedRequestCondition() {
        return this.dataUsedRequestCondition;
    }

    /**
     * Set issue checker.
     *
     * @param issueChecker issue checker.
     */
    public void setIssueChecker(IOptionIssueChecker issueChecker) {
        this.issueChecker = issueChecker;
    }

    @Override
    public void attachTo(IConfiguration configuration) {
        this.configuration = configuration;
        // The group source obtained from the configuration's adapter is what notifyItemsChanged
        // later uses to reach a configuration to mark dirty.
        this.source = configuration
                .getAdapter(IConfigurationGroupSource.class);

        // The issue checker receives this option after the configuration and source fields are
        // set, so it can already read them.
        if (issueChecker != null)
            issueChecker.attachTo(this);

        if (this.condition != null) {
            // The condition is bound to the element and table data left by the last
            // addToElementGrpSource or addToTableData call. Either may still be null if that call
            // has not happened.
            this.condition.attachTo(element, tableData);
            // A masked condition leaves enabled unchanged and registers no listener.
            if (!this.condition.getMasked()) {
                // Enabled takes the current effective value at once, then follows changes through
                // the listener. The listener is added only once per condition.
                setEnabled(this.condition.getEffective());
                if (this.listenedCondition != this.condition) {
                    this.listenedCondition = this.condition;
                    this.condition
                            .addEffectiveListener(new IConditionEffectiveListener()
                            {
                                @Override
                                public void effectiveChanged(
                                        ConditionEffectiveEvent event) {
                                    // Reads the option's condition field when the event fires, not
                                    // the condition that was current when the listener was
                                    // registered.
                                    setEnabled(Option.this.condition.getEffective());
                                }
                            });
                }
            }
        }
        // Only supported items are attached here, whereas dettachFrom walks every item, supported
        // or not.
        for (IItem item : getItems()) {
            item.attachTo(configuration);
        }
    }

    @Override
    public void dettachFrom(IConfiguration configuration) {
        for (Map.Entry<String, IItem> entry : this.items.entrySet()) {
            entry.getValue().dettachFrom(configuration);
        }
    }

    @Override
    public void addItems(Collection<IItem> items)
    {
        // A null collection is a no-op. Calls made from inside an items listener are also dropped,
        // and in both cases no notification is sent.
        if (items == null)
            return;

        if (this.inNotifyItemsChanged) {
            return;
        }

        for (IItem item : items) {
            // An id already present is replaced by the new item, which keeps the old position in
            // order. Each item must be an Item because setParent is reached through a cast. A null
            // element fails on getId.
            this.items.put(item.getId(), item);
            ((Item)item).setParent(this);
        }
        // One notification covers the whole batch, however many items were added.
        notifyItemsChanged();
    }

    @Override
    public void clearItems() {
        if (this.inNotifyItemsChanged) {
            return;
        }

        // Listeners are notified and the configuration is marked dirty even when the map was
        // already empty.
        this.items.clear();
        notifyItemsChanged();
    }

    /**
     * Notifies items changed.
     */
    private void notifyItemsChanged() {
        if (this.itemsChangeListeners != null) {
            try {
                this.inNotifyItemsChanged = true;
                OptionEvent event = new OptionEvent(this);
                for (IItemsChangeListener listener : this.itemsChangeListeners) {
                    try {
                        listener.itemsChanged(event);
                    } catch (Exception e) {
                        SMSPlugin.logException(e);
                    }
                }
            } finally {
                this.inNotifyItemsChanged = false;
            }
        }

        // Marks dirty through the group source captured by attachTo, not through the configuration
        // field. Before attachTo, item changes mark nothing.
        if (this.source != null) {
            IConfiguration configuration = this.source.getConfiguration();
            configuration.setDirty(true);
        }
    }

    @Override
    public IConfigurationGroupSource getSource() {
        return this.source;
    }

    @Override
    public IElementGroupSource getElementGroupSource() {
        return this.elementGroupSource;
    }

    @Override
    public ISettingGroup getSettingGroup() {
        return this.settingGroup;
    }

    /**
     * Set parent setting group.
     *
     * @param settingGroup setting group
     */
    void setParent(ISettingGroup settingGroup) {
        this.settingGroup = settingGroup;
    }

    /**
     * Add to element group source
     *
     * @param elementGroupSource element group source
     */
    void addToElementGrpSource(IElementGroupSource elementGroupSource) {
        this.elementGroupSource = elementGroupSource;
        this.element = elementGroupSource.getElement();
        // Supported flags for the option and all of its items are recomputed against the new
        // element.
        calculateSupported();
    }

    /**
     * Add element table data from element group source
     *
     * @param diagramData table data
     */
    void addToTableData(ITableData diagramData) {
        this.tableData = diagramData;
        // Overwrites the element that addToElementGrpSource set, so whichever of the two calls
        // came last decides support and condition evaluation.
        this.element = diagramData.getTableDataSource().getElement();
        calculateSupported();
    }

    /**
     * Without a support condition the option keeps its previous supported value, which starts as
     * true. Items are recomputed over getAnyItems, so an item marked unsupported earlier can
     * become supported again.
     */
    private void calculateSupported() {
        if (this.supportCondition != null) {
            this.supportCondition.attachTo(this.element);
            this.supported = this.supportCondition.getSupportResult();
        }

        // calculate items supported
        for (IItem item : getAnyItems()) {
            ((Item) item).calculateSupported();
        }
    }

    @Override
    public void addNameChangeListener(IOptionNameChangeListener listener) {
        // The set is created on the first add. A LinkedHashSet notifies listeners in registration
        // order and ignores a listener that is added twice. The other four add methods follow the
        // same rule.
        if (this.nameChangeListeners == null) {
            this.nameChangeListeners = new LinkedHashSet<IOptionNameChangeListener>();
        }
        this.nameChangeListeners.add(listener);
    }

    @Override
    public void removeNameChangeListener(IOptionNameChangeListener listener) {
        // Removing before any listener was added is a no-op.
        if (this.nameChangeListeners == null) {
            return;
        }
        this.nameChangeListeners.remove(listener);
    }

    @Override
    public void addEnableListener(IOptionEnableListener listener) {
        if (this.enableListeners == null) {
            this.enableListeners = new LinkedHashSet<IOptionEnableListener>();
        }
        this.enableListeners.add(listener);
    }

    @Override
    public void removeEnableListener(IOptionEnableListener listener) {
        if (this.enableListeners == null) {
            return;
        }
        this.enableListeners.remove(listener);
    }

    @Override
    public void addSelectionListener(IOptionSelectionListener listener) {
        if (this.selectionListeners == null) {
            this.selectionListeners = new LinkedHashSet<IOptionSelectionListener>();
        }
        this.selectionListeners.add(listener);
    }

    @Override
    public void removeSelectionListener(IOptionSelectionListener listener) {
        if (this.selectionListeners == null) {
            return;
        }
        this.selectionListeners.remove(listener);
    }

    @Override
    public void addEditableListener(IOptionEditableListener listener) {
        if (this.editableListeners == null) {
            this.editableListeners = new LinkedHashSet<IOptionEditableListener>();
        }
        this.editableListeners.add(listener);
    }

    @Override
    public void removeEditableListener(IOptionEditableListener listener) {
        if (this.editableListeners == null) {
            return;
        }
        this.editableListeners.remove(listener);
    }

    @Override
    public void addItemsChangeListener(IItemsChangeListener listener) {
        if (this.itemsChangeListeners == null) {
            this.itemsChangeListeners = new LinkedHashSet<IItemsChangeListener>();
        }
        this.itemsChangeListeners.add(listener);
    }

    @Override
    public void removeItemsChangeListener(IItemsChangeListener listener) {
        if (this.itemsChangeListeners == null) {
            return;
        }
        this.itemsChangeListeners.remove(listener);
    }

    /**
     * Option(Selection) serializer class
     *
     * @see IOptionSerializer
     */
    private class OptionSerializer implements IOptionSerializer
    {
        @Override
        public Memento serialize() {
            // Writes the option id and name. Only when getSelection resolves to a supported item
            // does it also write the selection id, plus the input text for a dynamic item or the
            // item name for any other item.
            Memento optionMemento = new Memento("option",
                    Option.this.getId());
            optionMemento.putString("name", Option.this.getName());

            if (Option.this.getSelection() != null) {
                optionMemento.putString("selection",
                        Option.this.getSelection().getId());
                IItem selectItem = Option.this.getSelection();
                if (selectItem instanceof DynamicItem) {
                    optionMemento.putString("input",
                            ((DynamicItem) selectItem).getInput());
                } else {
                    optionMemento.putString("name",
                            selectItem.getName());
                }
            }
            return optionMemento;
        }

    }

    /**
     * Option(Selection) deserializer class
     *
     * @see IOptionDeserializer
     */
    private class OptionDeserializer implements IOptionDeserializer {

        @Override
        public void deserialize(IOptionSerializeTracker optionTracker) {
            // When the tracker says not to transfer, neither the option nor the tracker is
            // touched, so success is never set.
            if (!optionTracker.getTransfer()) {
                return;
            }
            Memento optionMemento = optionTracker.getMemento();
            // Writes the field directly instead of calling setSelection, so no selection listener
            // runs and the configuration is not marked dirty. A missing key stores whatever
            // getString returns.
            Option.this.selection = optionMemento
                    .getString("selection");
            // The input text is restored only when the restored id resolves to a supported dynamic
            // item.
            IItem selectIItem = Option.this.getSelection();
            if (selectIItem != null
                    && selectIItem instanceof DynamicItem) {
                ((DynamicItem) selectIItem)
                        .setInput(optionMemento.getString("input"));
            }
            optionTracker.setSuccess(true);
        }

        @Override
        public IOptionSerializeTracker testDeserialize(Memento optionMemento) {
            // An option that has no supported items and does not need one takes no part in
            // restore.
            if (getItems().isEmpty() && !getItemNeeded()) {
                return null;
            }
            String mementoSelection = optionMemento
                    .getString("selection");
            // A memento without a selection, or with an empty one, has nothing to restore and
            // yields no tracker.
            if (mementoSelection == null || mementoSelection.isEmpty()) {
                return null;
            }

            // Returns a match tracker when the saved id names a supported item here. For example,
            // a saved selection "a" whose item "a" is absent or unsupported gives a mismatch
            // tracker.
            if (containsItem(mementoSelection)) {
                return new OptionItemMatchTracker(Option.this, optionMemento);
            } else {
                return new OptionItemMismatchTracker(Option.this, optionMemento);
            }
        }

    }

    /**
     * class to create full memento
     */
    private class OptionFullSerializer implements IOptionFullSerializer {

        @Override
        public Memento serialize() {
            // Writes the same keys in the same order as OptionSerializer, under the same rule that
            // the selection part appears only for a supported selected item.
            Memento optionMemento = new Memento(
                    "option", Option.this.getId());
            optionMemento.putString("name", Option.this.getName());
            if (Option.this.getSelection() != null) {
                optionMemento.putString(
                        "selection", Option.this
                                .getSelection().getId());
                IItem selectItem = Option.this.getSelection();
                if (selectItem instanceof DynamicItem) {
                    optionMemento.putString("input",
                            ((DynamicItem) selectItem).getInput());
                } else {
                    optionMemento.putString("name",
                            selectItem.getName());
                }
            }
            return optionMemento;
        }
    }

}
