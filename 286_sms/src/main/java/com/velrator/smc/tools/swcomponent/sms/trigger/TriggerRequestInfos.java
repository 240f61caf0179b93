/*
 * Collects, for one trigger id, the display names of the elements that request it, grouped by
 * include or exclude type. The manager creates one per enabled trigger id and feeds it requesters
 * one at a time. Callers then read unmodifiable views of the gathered data.
 */
package com.velrator.smc.tools.swcomponent.sms.trigger;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class TriggerRequestInfos implements ITriggerRequestInfos
{
    private String triggerId;

    /**
     * Insertion-ordered, so types and names come back in the order the requesters were added.
     */
    private Map<TriggerRequesterType, Set<String>> requestInfos = new LinkedHashMap<TriggerRequesterType, Set<String>>();

    public TriggerRequestInfos(String triggerId)
    {
        this.triggerId = triggerId;
    }

    /**
     * Adds the requester's element name under its type and creates the set for that type on first
     * use; a name given twice is kept once because the set drops duplicates.
     */
    void addRequestInfos(ITriggerRequester triggerRequester)
    {
        // Null requesters and requesters for another trigger id are ignored, so this map only ever
        // holds infos for this id.
        if (triggerRequester == null || !triggerRequester.getTriggerId().equals(this.triggerId))
            return;

        TriggerRequesterType type = triggerRequester.getType();
        Set<String> infos = this.requestInfos.get(type);

        if (infos == null)
        {
            infos = new LinkedHashSet<String>();
            this.requestInfos.put(type, infos);
        }

        // The stored text is the display text of the element that the requester adapts to.
        IBaseElement element = triggerRequester.getAdapter(IBaseElement.class);
        infos.add(element.getElementDisplay());
    }

    /**
     * Replaces the whole map; the given map is used as is, not copied.
     */
    void setRequestInfos(Map<TriggerRequesterType, Set<String>> requestInfos)
    {
        this.requestInfos = requestInfos;
    }

    @Override
    public String getTriggerId()
    {
        return this.triggerId;
    }

    @Override
    public Collection<TriggerRequesterType> getTypes()
    {
        // Both getters return views over the live map, so they show later additions but refuse
        // changes made through them.
        return Collections.unmodifiableCollection(this.requestInfos.keySet());
    }

    @Override
    public Map<TriggerRequesterType, Set<String>> getRequestInfos()
    {
        return Collections.unmodifiableMap(this.requestInfos);
    }
}
