/*
 * Single no-argument callback, registered with a model to hear of its changes.
 */
package com.velrator.smc.tools.system.riscv.page;

public interface IModelChangeListener {
    public void modelChanged();
}
