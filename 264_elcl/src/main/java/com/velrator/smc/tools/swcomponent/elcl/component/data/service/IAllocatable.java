package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import org.eclipse.core.runtime.IAdaptable;

/**
 * The Interface IAllocatable.
 */
public interface IAllocatable extends IAdaptable {

    /**
     * Called when the configuration setting has changed.
     */
    void configurationSettingChanged();
}
