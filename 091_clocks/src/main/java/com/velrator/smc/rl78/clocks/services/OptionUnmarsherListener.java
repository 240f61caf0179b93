/*
 * Post-processes each object JAXB builds while reading the clock settings. Options, items,
 * conditions and bindings each get their parent and the owning ClockModel, and display strings
 * that start with a single % are replaced by looked-up language text. Options and bindings are
 * also indexed by id. SettingServiceEntry installs this listener on an unmarshaller and then reads
 * the indexes through the getters.
 */
package com.velrator.smc.rl78.clocks.services;

import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Condition;
import com.velrator.smc.rl78.clocks.model.Item;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.Unmarshaller;

public class OptionUnmarsherListener extends Unmarshaller.Listener
{

    /**
     * Keeps options in the order they are first seen; a later option with an id already present is
     * not indexed, but it is still set up below.
     */
    private Map<String, Option> optionMap = new LinkedHashMap<String, Option>();

    /**
     * A plain HashMap, so getBindings returns its bindings in no defined order.
     */
    private Map<String, Binding> bindingMap = new HashMap<String, Binding>();

    protected ClockModel model;

    public OptionUnmarsherListener(ClockModel model)
    {
        this.model = model;
    }

    @Override
    public void afterUnmarshal(Object target, Object parent)
    {
        if (target instanceof Option)
        {
            Option option = (Option) target;
            // Each option starts on its default item; an option without a default keeps whatever
            // selection unmarshalling left it.
            if (option.getDefaultSelection() != null)
            {
                option.setSelection(option.getDefaultSelection().getId());
            }
            if (!optionMap.containsKey(option.getId()))
            {
                optionMap.put(option.getId(), option);
            }
            // parent is the enclosing object that JAXB passes for this element.
            option.setParent(parent);
            option.setClockAllocator(model);
            if (option.getName() != null)
            {
                option.setName(convertString(option.getName()));
            }
            if (option.getTooltip() != null)
            {
                option.setTooltip(convertString(option.getTooltip()));
            }
            if (option.getErrorTooltip() != null)
            {
                option.setErrorTooltip(convertString(option.getErrorTooltip()));
            }
        }
        else if (target instanceof Item)
        {
            ((Option)parent).addItemToOption((Item) target);
            // The item was just attached to its enclosing Option, so an Item nested in anything
            // else fails the cast. Its value is then reset to the default.
            Item item = (Item) target;
            item.setValue(item.getDefaultValue());
            item.setParent(parent);
            item.setClockAllocator(model);
            if (item.getName() != null)
            {
                item.setName(convertString(item.getName()));
            }
            if (item.getTooltip() != null)
            {
                item.setTooltip(convertString(item.getTooltip()));
            }
        }
        else if (target instanceof Condition)
        {
            // Conditions only get their parent and model; they are neither indexed nor
            // text-converted.
            Condition item = (Condition) target;
            item.setParent(parent);
            item.setClockAllocator(model);
        }
        else if (target instanceof Binding)
        {
            Binding binding = (Binding) target;
            // Duplicate ids are handled as for options: the first is kept in the index and later
            // ones are still wired up.
            if (!bindingMap.containsKey(binding.getId()))
            {
                bindingMap.put(binding.getId(), binding);
            }
            if (binding.getName() != null)
            {
                binding.setName(convertString(binding.getName()));
            }
            binding.setParent(parent);
            binding.setClockAllocator(model);
        }
    }

    private String convertString(String name)
    {
        // For example, "%clkName" becomes getLanguageByKey("clkName"), while "%(x)" and text
        // without a leading % come back unchanged.
        if (name.startsWith("%") && !name.startsWith("%("))
        {
            return model.getLanguageByKey(name.substring(1));
        }
        else
        {
            return name;
        }
    }

    public Option getOption(String id)
    {
        return optionMap.get(id);
    }

    public Collection<Option> getOptions()
    {
        // Returns the map's live values view in first-seen order.
        return optionMap.values();
    }

    public Binding getBinding(String id)
    {
        return bindingMap.get(id);
    }

    public Collection<Binding> getBindings()
    {
        return bindingMap.values();
    }
}
