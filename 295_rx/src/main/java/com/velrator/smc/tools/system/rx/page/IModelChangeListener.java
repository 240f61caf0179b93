package com.velrator.smc.tools.system.rx.page;

/**
 * Told by SystemModel.notifyIsDirty whenever an option selection or item input changes.
 */
public interface IModelChangeListener {
    public void modelChanged();
}
