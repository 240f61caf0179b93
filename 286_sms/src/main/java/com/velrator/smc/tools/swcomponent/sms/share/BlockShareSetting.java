/*
 * Tracks the current value of one shared option id across every IOption registered to it. The
 * value is kept as a setting string, a display name and a type. It is refreshed through listeners
 * that are added on register and removed on unregister, whenever a registered option's selection
 * changes or its dynamic item's input changes. Any registered option's change overwrites the
 * shared value, so the last event wins. Enablement needs the owning share info, if set, to be
 * enabled and at least one registered option to be enabled.
 */
package com.velrator.smc.tools.swcomponent.sms.share;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOptionSelectionListener;

import java.util.HashSet;
import java.util.Set;

class BlockShareSetting implements IBlockShareSetting {

    private String              id;

    private String              setting;

    private String              settingName;

    private SettingType         type;

    private IBlockShareInfo     blockShareInfo;

    /**
     * A set, so registering the same option twice keeps it once.
     */
    private Set<IOption>        options = new HashSet<IOption>();

    /**
     * The listeners are held in fields so that the exact objects passed to add can later be passed
     * to remove; a fresh lambda on each call would not match the one registered.
     */
    private IOptionSelectionListener selectionListener = event -> refreshSetting(event.getOption());
    
    private IItemInputListener       inputListener = event -> refreshSetting(event.getItem());

    public BlockShareSetting(String id) {
        this(id, null, null, null);
    }

    public BlockShareSetting(String id, String setting, String settingName, SettingType type) {
        this.id = id;
        setSetting(setting);
        setSettingName(settingName);
        setType(type);
    }

    void setSetting(String setting) {
        this.setting = setting;
    }

    void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    void setType(SettingType type) {
        this.type = type;
    }

    void setBlockShareInfo(IBlockShareInfo blockShareInfo) {
        this.blockShareInfo = blockShareInfo;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSetting() {
        return setting;
    }

    @Override
    public String getSettingName() {
        return settingName;
    }

    @Override
    public SettingType getType() {
        return type;
    }

    @Override
    public boolean getEnable() {
        // With no owner this check is skipped; an owner with no enabled source forces false even
        // when options are enabled.
        if (blockShareInfo != null && !blockShareInfo.getEnable()) {
            return false;
        }
        for (IOption option : options) {
            if (option.getEnabled()) {
                return true;
            }
        }
        // No registered option, or none enabled, gives false.
        return false;
    }

    @Override
    public void registerSetting(IOption option) {
        if (option == null) {
            return;
        }
        option.addSelectionListener(selectionListener);
        IDynamicItem dynamicItem = option.getDynamicItem();
        // The input listener is attached only when the option has a dynamic item.
        if (dynamicItem != null) {
            dynamicItem.addInputListener(inputListener);
        }
        options.add(option);
    }

    @Override
    public void unregisterSetting(IOption option) {
        if (option == null) {
            return;
        }
        option.removeSelectionListener(selectionListener);
        IDynamicItem dynamicItem = option.getDynamicItem();
        if (dynamicItem != null) {
            dynamicItem.removeInputListener(inputListener);
        }
        options.remove(option);
    }

    @Override
    public IBlockShareInfo getBlockShareInfo() {
        return blockShareInfo;
    }

    private void refreshSetting(IOption option) {
        IItem selectedItem = option.getSelection();
        // Clearing the selection clears all three values, leaving the type null.
        if (selectedItem == null) {
            setSetting(null);
            setSettingName(null);
            setType(null);
        } else {
            // Same mapping as when the manager seeds the setting: a dynamic item gives its input
            // for both values with type INPUT, and a fixed item gives its id and name with type
            // SELECTION.
            setSetting(selectedItem instanceof IDynamicItem
                ? ((IDynamicItem) selectedItem).getInput()
                : selectedItem.getId());
            setSettingName(selectedItem instanceof IDynamicItem
                ? ((IDynamicItem) selectedItem).getInput()
                : selectedItem.getName());
            setType(selectedItem instanceof IDynamicItem
                ? SettingType.INPUT
                : SettingType.SELECTION);
        }
    }

    private void refreshSetting(IDynamicItem dynamicItem) {
        if (dynamicItem == null) {
            setSetting(null);
            setSettingName(null);
            setType(null);
        } else {
            // An input event sets the value from the item's input alone, used as both setting and
            // name, with type INPUT.
            setSetting(dynamicItem.getInput());
            setSettingName(dynamicItem.getInput());
            setType(SettingType.INPUT);
        }
    }

}
