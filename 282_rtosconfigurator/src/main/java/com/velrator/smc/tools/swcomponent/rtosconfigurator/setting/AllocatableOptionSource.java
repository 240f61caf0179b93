/*
 * Holds the options of one allocatable, keyed by option id, and hands them out in insertion order.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class AllocatableOptionSource implements IAllocatableOptionSource {

    private AbstractAllocatable allocatable;
    /**
     * LinkedHashMap keeps first-insertion order, and adding an option whose id is already present
     * replaces the earlier one in the same slot.
     */
    private Map<String, Option> options = new LinkedHashMap<String, Option>();

    public AllocatableOptionSource(AbstractAllocatable allocatable) {
        this.allocatable = allocatable;
    }

    @Override
    public Option getOption(String optionId) {
        return options.get(optionId);
    }

    public void addOption(Option option) {
        options.put(option.getId(), option);
        // Links the option back to this source's allocatable, so the option's
        // getAdapter(AbstractAllocatable.class) returns it.
        option.setAllocatable(this);
    }
    
    @Override
    public AbstractAllocatable getAllocatable() {
        return allocatable;
    }

    @Override
    public Collection<IOption> getOptions() {
        // Builds a new list on every call, so callers can change it without touching the map.
        Collection<IOption> result = new LinkedList<IOption>();
        for (Option option : options.values()) {
            result.add((IOption) option);
        }
        return result;
    }
}
