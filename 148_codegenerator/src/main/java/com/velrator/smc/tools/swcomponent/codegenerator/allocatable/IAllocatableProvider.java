/*
 * Supplies an Allocatable via getAllocatable and accepts an Allocator through initialize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

public interface IAllocatableProvider {
    Allocatable getAllocatable();

    void initialize(Allocator allocator) ;

}
