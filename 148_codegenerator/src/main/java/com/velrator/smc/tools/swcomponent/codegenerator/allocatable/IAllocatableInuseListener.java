/*
 * Single-method callback interface that receives each AllocatableInuseEvent passed to
 * inuseChanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.allocatable;

public interface IAllocatableInuseListener {
    void inuseChanged(AllocatableInuseEvent event);
}
