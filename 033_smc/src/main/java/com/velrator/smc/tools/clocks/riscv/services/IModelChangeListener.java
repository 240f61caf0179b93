/*
 * Callback interface with a single method, modelChanged, for implementers.
 */
package com.velrator.smc.tools.clocks.riscv.services;

public interface IModelChangeListener
{
    public void modelChanged();
}
