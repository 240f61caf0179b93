/*
 * Callback told that the trigger requests tracked by a manager may have changed.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

public interface IRequestTriggersChangedListener
{
    void requestTriggerIdChanged(RequestTriggerIdChangedEvent event);
}
