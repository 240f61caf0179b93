/*
 * Gives access to the options of one allocatable, singly by id or all together, and to the
 * allocatable itself.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

import java.util.Collection;

public interface IAllocatableOptionSource {
    IOption getOption(String optionId);
    AbstractAllocatable getAllocatable();
    Collection<IOption> getOptions();
}
