package com.velrator.smc.tools.swcomponent.elcl.component.data.service.eventsource;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.sourceevent.EventSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The service for an event source.
 * 
 * 
 */
public class EventSourceService {

    private List<EventSourceItemService> eventSourceItemServices;

    /**
     * Constructor of the event source service.
     * 
     * @param eventSource
     *            the event source to construct the item services from.
     */
    public EventSourceService(EventSource eventSource) {
        // One item service per source item, in the order getSourceItem returns them.
        this.eventSourceItemServices = new ArrayList<EventSourceItemService>();
        for (EventSource.SourceItem sourceItem : eventSource.getSourceItem()) {
            // An item whose registers fail to parse still gets a service here; its error is only
            // logged.
            eventSourceItemServices.add(new EventSourceItemService(sourceItem));
        }
    }
    
    public List<EventSourceItemService> getEventSourceItemServices() {
        return this.eventSourceItemServices;
    }
}
