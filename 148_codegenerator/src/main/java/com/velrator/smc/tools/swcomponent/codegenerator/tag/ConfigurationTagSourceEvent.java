/*
 * Describes a change to the tag bindings of a configuration tag source: the source, the affected
 * bindings, and whether they were added or removed.
 * IConfigurationTagSourceListener.tagBindingChanged takes it as its argument.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tag;

import java.util.Collection;

public class ConfigurationTagSourceEvent {
    
    private IConfigurationTagSource source;
    
    private Collection<ITagBinding> bindings;
    
    private EventType type;
    
    public ConfigurationTagSourceEvent(IConfigurationTagSource source,
                                       Collection<ITagBinding> bindings,
                                       EventType type) {
        this.source = source;
        this.bindings = bindings;
        this.type = type;
    }
    
    public IConfigurationTagSource getSource() {
        return this.source;
    }
    
    public Collection<ITagBinding> getBindings() {
        return this.bindings;
    }
    
    public EventType getType() {
        return this.type;
    }
    
    public static ConfigurationTagSourceEvent getAddedEvent(IConfigurationTagSource source,
                                                            Collection<ITagBinding> bindings) {
        // Both factories return an instance of an anonymous subclass, so getClass on the result
        // differs from ConfigurationTagSourceEvent. The bindings collection is stored exactly as
        // passed in.
        return new ConfigurationTagSourceEvent(source, bindings, EventType.Added) {};
    }
    
    public static ConfigurationTagSourceEvent getRemovedEvent(IConfigurationTagSource source,
                                                              Collection<ITagBinding> bindings) {
        return new ConfigurationTagSourceEvent(source, bindings, EventType.Removed) {};
    }
    
    /**
     * Kind of change the event carries.
     */
    public enum EventType {
        Added,
        
        Removed,
    }
}
