/*
 * Read-only view, for one trigger id, of the display names of the elements that request it,
 * grouped by include or exclude type.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface ITriggerRequestInfos
{
    public String getTriggerId();

    public Collection<TriggerRequesterType> getTypes();

    public Map<TriggerRequesterType, Set<String>> getRequestInfos();
}
