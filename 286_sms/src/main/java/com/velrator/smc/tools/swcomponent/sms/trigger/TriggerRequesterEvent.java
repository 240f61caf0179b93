/*
 * Event that carries the requester whose enabled state or display info changed.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

public class TriggerRequesterEvent
{
    private ITriggerRequester requester;

    public TriggerRequesterEvent(ITriggerRequester requester)
    {
        this.requester = requester;
    }

    public ITriggerRequester getTriggerRequester()
    {
        return this.requester;
    }
}
