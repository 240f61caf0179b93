/*
 * Carries one change to the interrupt bindings of a ConfigurationInterruptSource: the source, the
 * affected bindings, and whether they were added or removed. ConfigurationInterruptSourceListener
 * switches on the type to update the project's interrupt service.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;

import java.util.Collection;

public class ConfigurationInterruptSourceEvent {

    public enum EventType {
        ADDED, REMOVED
    }

    private ConfigurationInterruptSource source;
    private Collection<IInterruptBinding> bindings;
    private EventType type;

    public ConfigurationInterruptSourceEvent(ConfigurationInterruptSource source,
            Collection<IInterruptBinding> bindings, EventType type) {
        this.source = source;
        this.bindings = bindings;
        this.type = type;
    }

    public ConfigurationInterruptSource getSource() {
        return source;
    }

    public Collection<IInterruptBinding> getBindings() {
        return bindings;
    }

    public EventType getType() {
        return type;
    }

    /**
     * Builds an ADDED event, and getRemovedEvent does the same with REMOVED, so callers never pass
     * the type themselves.
     */
    public static ConfigurationInterruptSourceEvent getAddedEvent(ConfigurationInterruptSource source,
            Collection<IInterruptBinding> bindings) {
        return new ConfigurationInterruptSourceEvent(source, bindings, EventType.ADDED) {

        };
    }

    public static ConfigurationInterruptSourceEvent getRemovedEvent(ConfigurationInterruptSource source,
            Collection<IInterruptBinding> bindings) {
        return new ConfigurationInterruptSourceEvent(source, bindings, EventType.REMOVED) {

        };
    }
}
