/*
 * Shared base for WDT allocatables whose behaviour depends on the level-0 channel string. It
 * defaults the composite to WDTCompositeSource, fixes the setting id to the IP1 WDT constant, and
 * substitutes the channel into strings. The two binding hooks are filters: each incoming clock
 * requirement or tag binding is added only when it fits the current channel, so channels 0 and 1
 * end up with different clock inputs and interrupt tags. Any channel other than 0 or 1 gets no
 * clock requirement and no tag bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.wdt.ip1.ui.WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractWDT extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new WDTCompositeSource(this);
    }

    @Override
    protected String getSettingId() {
        return IP1Constants.IP1WDT;
    }

    @Override
    protected String parseChannel(String string) {
        // Every occurrence of the level-0 placeholder is replaced, so with channel 1 each
        // placeholder in the string becomes 1.
        return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0));
    }

    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,
            RequirementBinding binding) {
        // Channel 0 takes only WDT0inputclk and channel 1 takes only WDT1inputclk; every other
        // requirement id is dropped.
        if ("0".equals(getChannel(ChannelLevel.Level0)) && "WDT0inputclk".equals(binding.getId())) {
            dependenceSource.addRequirement(binding);
        }
        if ("1".equals(getChannel(ChannelLevel.Level0)) && "WDT1inputclk".equals(binding.getId())) {
            dependenceSource.addRequirement(binding);
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Channel 0 keeps every tag except InterruptNum41, and channel 1 keeps every tag except
        // InterruptNum40.
        if ("0".equals(getChannel(ChannelLevel.Level0))
                && !"InterruptNum41".equals(binding.getId())) {
            tagSource.addBinding(binding);
        }
        if ("1".equals(getChannel(ChannelLevel.Level0))
                && !"InterruptNum40".equals(binding.getId())) {
            tagSource.addBinding(binding);
        }
    }

}
