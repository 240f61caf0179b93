/*
 * Contract for a request, bound to a diagram element, that a trigger be included or excluded. Its
 * enabled state and its display info can change, and listeners registered here are told of each
 * change. As an IAdaptable it can be asked for related objects by class.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import org.eclipse.core.runtime.IAdaptable;

public interface ITriggerRequester extends IAdaptable
{
    public String getTriggerId();

    public TriggerRequesterType getType();

    public boolean getEnable();

    /**
     * Connects the requester to its element and condition so that its enabled state and info start
     * following them.
     */
    public void attachTo(IConfiguration configuration);

    public void dettachFrom(IConfiguration configuration);

    public void addEnableListener(ITriggerRequesterEnableListener listener);

    public void removeEnableListener(ITriggerRequesterEnableListener listener);

    public void addInfoListener(ITriggerRequesterInfoListener listener);

    public void removeInfoListener(ITriggerRequesterInfoListener listener);
}
