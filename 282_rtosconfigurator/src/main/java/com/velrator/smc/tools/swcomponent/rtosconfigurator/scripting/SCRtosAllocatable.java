/*
 * Wraps an AbstractAllocatable for the scripting API and exposes its options and child
 * allocatables as scripting objects. Options come from the allocatable's IAllocatableOptionSource
 * adapter and are each wrapped in an SCRtosOption. Children are wrapped in new SCRtosAllocatable
 * instances on every call, so wrappers are not reused between calls. createConfiguration adds a
 * GenericRtosAllocatable child to the wrapped allocatable and returns a wrapper for it.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.scripting;

import com.velrator.smc.configuration.scripting.api.ISCAllocatable;
import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IAllocatableOptionSource;

import java.util.Optional;

public class SCRtosAllocatable implements ISCAllocatable {

    private AbstractAllocatable fAllocatable;

    public SCRtosAllocatable(AbstractAllocatable allocatable) {
        fAllocatable = allocatable;
    }

    @Override
    public ISCOption[] getOptions() {
        IAllocatableOptionSource optionSource = fAllocatable.getAdapter(IAllocatableOptionSource.class);
        // Without an option source the allocatable has no options, which gives an empty array here
        // and null from getOption.
        if (optionSource != null) {
            return optionSource.getOptions().stream().map(SCRtosOption::new).toArray(SCRtosOption[]::new);
        }
        return new ISCOption[] {};
    }

    @Override
    public ISCOption getOption(String id) {
        IAllocatableOptionSource optionSource = fAllocatable.getAdapter(IAllocatableOptionSource.class);
        if (optionSource != null) {
            // Matches ids exactly and case-sensitively; if two options share an id, the first in
            // the source's order is returned.
            return optionSource.getOptions().stream().filter(option -> option.getId().equals(id)).map(SCRtosOption::new).findFirst().orElse(null);
        }
        return null;
    }

    @Override
    public String getId() {
        return fAllocatable.getId();
    }

    @Override
    public SCRtosAllocatable[] getConfigurations() {
        return fAllocatable.getChildren().stream().map(SCRtosAllocatable::new).toArray(SCRtosAllocatable[]::new);
    }

    public SCRtosAllocatable getConfiguration(String id) {
        return Optional.ofNullable(fAllocatable.getChild(id)).map(SCRtosAllocatable::new).orElse(null);
    }

    public SCRtosAllocatable createConfiguration(String id, String settingId) {
        GenericRtosAllocatable childAllocatable = new GenericRtosAllocatable(id, settingId);
        fAllocatable.addChild(childAllocatable);
        return new SCRtosAllocatable(childAllocatable);
    }

}
