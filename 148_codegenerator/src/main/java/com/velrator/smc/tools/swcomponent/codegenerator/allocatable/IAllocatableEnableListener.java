/*
 * Single-method callback interface that receives each AllocatableEnableEvent passed to
 * enableChanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public interface IAllocatableEnableListener {
    void enableChanged(AllocatableEnableEvent event);
}
