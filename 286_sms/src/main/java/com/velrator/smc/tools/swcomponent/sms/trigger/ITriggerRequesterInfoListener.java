/*
 * Callback told when the element display info of a trigger requester changes.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

public interface ITriggerRequesterInfoListener
{
    public void infoChanged(TriggerRequesterEvent event);
}
