/*
 * Holds, for one model element, three maps from SWT controls to the setting objects they show:
 * options, items and setting groups. Add methods skip null arguments and replace the entry of a
 * control already present, and remove methods skip a null control. Getters return read-only views
 * that still reflect later changes. settingUIBinding passes the three live maps to
 * CompositeParser, groups first, then options, then items.
 */
package com.velrator.smc.tools.swcomponent.sms.composite;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Control;

/**
 * <p>
 * Contains the mapping relationship between the graphic model and the graphical
 * interface component.
 * </p>
 */
public class SettingUIMap implements ISettingUIMap
{
    /**
     * Only stored and returned by getElement; none of the maps depend on it.
     */
    private IBaseElement element;

    private Map<Control, IOption> optionsUIMap = new HashMap<Control, IOption>();

    private Map<Control, IItem> itemsUIMap = new HashMap<Control, IItem>();

    private Map<Control, ISettingGroup> settingGrpsUIMap = new HashMap<Control, ISettingGroup>();

    public SettingUIMap(IBaseElement element)
    {
        this.element = element;
    }

    /**
     * @return an unmodifiable view of the option UI map
     */
    @Override
    public Map<Control, IOption> getOptionUIMap()
    {
        // The view is backed by the live map, so callers see later additions and removals but
        // cannot change the map through it.
        return Collections.unmodifiableMap(optionsUIMap);
    }

    /**
     * @return an unmodifiable view of the item UI map
     */
    @Override
    public Map<Control, IItem> getItemUIMap()
    {
        return Collections.unmodifiableMap(itemsUIMap);
    }

    /**
     * @return an unmodifiable view of the setting group UI map
     */
    @Override
    public Map<Control, ISettingGroup> getSettingGrpUIMap()
    {
        return Collections.unmodifiableMap(settingGrpsUIMap);
    }

    @Override
    public void addOptionUI(Control control, IOption option)
    {
        // Null arguments are dropped silently instead of raising an error.
        if (control == null || option == null)
        {
            return;
        }

        optionsUIMap.put(control, option);
    }

    @Override
    public void addAllOptionUI(Map<Control, IOption> optionUIMap)
    {
        if (optionUIMap == null)
        {
            return;
        }

        // Entries are copied as given, without the per-entry null check of addOptionUI, and
        // existing keys are overwritten.
        optionsUIMap.putAll(optionUIMap);
    }

    @Override
    public void addItemUI(Control control, IItem item)
    {
        if (control == null || item == null)
        {
            return;
        }

        itemsUIMap.put(control, item);
    }

    @Override
    public void addAllItemUI(Map<Control, IItem> itemUIMap)
    {
        if (itemUIMap == null)
        {
            return;
        }
        itemsUIMap.putAll(itemUIMap);
    }

    @Override
    public void addSettingGrpUI(Control control, ISettingGroup settingGroup)
    {
        if (control == null || settingGroup == null)
        {
            return;
        }

        // A control can appear in several maps at once, since each map is kept separately.
        settingGrpsUIMap.put(control, settingGroup);
    }

    @Override
    public void addAllSettingGrpUI(Map<Control, ISettingGroup> settingGrpUIMap)
    {
        if (settingGrpUIMap == null)
        {
            return;
        }

        settingGrpsUIMap.putAll(settingGrpUIMap);
    }

    @Override
    public void removeOptionUI(Control control)
    {
        if (control == null)
        {
            return;
        }

        // Removing a control that was never added leaves the map unchanged.
        optionsUIMap.remove(control);
    }

    @Override
    public void removeItemUI(Control control)
    {
        if (control == null)
        {
            return;
        }

        itemsUIMap.remove(control);
    }

    @Override
    public void removeSettingGrpUI(Control control)
    {
        if (control == null)
        {
            return;
        }

        settingGrpsUIMap.remove(control);
    }

    @Override
    public void settingUIBinding()
    {
        // The maps themselves, not copies, are handed over, so the parser works on the current
        // bindings.
        CompositeParser.settingGroupUIBinding(settingGrpsUIMap);
        CompositeParser.optionUIBinding(optionsUIMap);
        CompositeParser.itemUIBinding(itemsUIMap);
    }

    @Override
    public IBaseElement getElement()
    {
        return element;
    }
}
