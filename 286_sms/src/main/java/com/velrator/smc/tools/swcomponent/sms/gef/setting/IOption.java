/*
 * Contract for one configurable option inside a setting group: it owns a set of items addressed by
 * id, tracks which item is selected and which is the default, and carries localized names plus
 * data and layout attributes such as control types with a column span per type. Enabled, editable,
 * name, selection and item-set changes each have an add and remove listener pair, and attachTo and
 * dettachFrom bind the option to an IConfiguration.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.device.DeviceInfoType;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.ICondition;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface IOption extends IAdaptable {
    
    String getId();

    String getName();

    void setName(String name);
    
    String getEnName();
    
    void setEnName(String enName);

    String getJpName();

    void setJpName(String jpName);

    String getDataType();

    ICondition getDataUsedRequestCondition();

    String getOrderName();

    String getOrderEnName();

    String getOrderJpName();

    DeviceInfoType getDeviceInfoType();

    String getPeripheralFunId();

    Collection<String> getControlTypes();

    /**
     * Takes one of the control type strings from getControlTypes and gives the number of columns
     * the option spans for that type.
     */
    int getColumnSpan(String controlType);

    String getDataId();
    
    String getShareId();

    int getTableItemSize();

    ISettingGroup getSettingGroup();

    void addItems(Collection<IItem> items);

    void clearItems();

    boolean containsItem(String itemId);

    IItem getItem(String itemId);
    
    IDynamicItem getDynamicItem();
    
    IStatusItem getStatusItem();
    
    IStaticItem getFirstStaticItem();

    Collection<IItem> getItems();

    IItem getSelection();

    /**
     * Selection is set by item id, the same key used by containsItem and getItem, rather than by
     * an IItem reference.
     */
    void setSelection(String itemId);

    IItem getDefaultSelection();

    boolean isActive(String itemId);

    boolean getEnabled();

    void setEnabled(boolean enabled);

    boolean getEditable();

    void setEditable(boolean editable);

    boolean getItemNeeded();

    void attachTo(IConfiguration configuration);

    void dettachFrom(IConfiguration configuration);

    IConfigurationGroupSource getSource();
    
    IElementGroupSource getElementGroupSource();
    
    void addNameChangeListener(IOptionNameChangeListener listener);

    void removeNameChangeListener(IOptionNameChangeListener listener);
    
    void addEnableListener(IOptionEnableListener listener);

    void removeEnableListener(IOptionEnableListener listener);
    
    void addSelectionListener(IOptionSelectionListener listener);

    void removeSelectionListener(IOptionSelectionListener listener);
    
    void addEditableListener(IOptionEditableListener listener); 
    
    void removeEditableListener(IOptionEditableListener listener);

    void addItemsChangeListener(IItemsChangeListener listener);

    void removeItemsChangeListener(IItemsChangeListener listener);
}
