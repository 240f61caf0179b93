/*
 * Event that carries the manager whose trigger requests changed, so a listener can query it again.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

public class RequestTriggerIdChangedEvent
{
    private ITriggerRequesterManager manager;

    public RequestTriggerIdChangedEvent(ITriggerRequesterManager manager)
    {
        this.manager = manager;
    }

    public ITriggerRequesterManager getTriggerRequesterManager()
    {
        return this.manager;
    }
}
