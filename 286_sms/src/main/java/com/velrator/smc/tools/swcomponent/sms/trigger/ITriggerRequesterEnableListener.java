/*
 * Callback told when a trigger requester's enabled state flips.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

public interface ITriggerRequesterEnableListener
{
    public void enableChanged(TriggerRequesterEvent event);
}
