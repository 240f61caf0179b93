/*
 * Record of options added to or removed from a configuration option source, holding the source and
 * the kind of change. ConfigurationOptionSource builds these events through the static factories.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.setting;

import java.util.Collection;

public class ConfigurationOptionSourceEvent {
	public enum EventType {
		Added,Removed;
	}
	
	private Collection<IOption> options;
	private IConfigurationOptionSource source;
	private EventType type;
	/**
	 * @param options the options to set
	 */
	public ConfigurationOptionSourceEvent(IConfigurationOptionSource source, Collection<IOption> options, EventType type) {
		this.source = source;
		this.options = options;
		this.type = type;
	}

	/**
	 * @return the source
	 */
	public IConfigurationOptionSource getSource() {
		return source;
	}

	/**
	 * @return the options
	 */
	public Collection<IOption> getOptions() {
		return options;
	}
	
	/**
	 * @return the type
	 */
	public EventType getType() {
		return type;
	}

	public static ConfigurationOptionSourceEvent getAddedEvent(IConfigurationOptionSource source, Collection<IOption> options){
		// The trailing braces create an anonymous subclass, so getClass() on the result is not
		// ConfigurationOptionSourceEvent itself. The options collection is stored as given, not
		// copied.
		return new ConfigurationOptionSourceEvent(source, options, ConfigurationOptionSourceEvent.EventType.Added){};
	}
	
	public static ConfigurationOptionSourceEvent getRemovedEvent(IConfigurationOptionSource source, Collection<IOption> options){
		return new ConfigurationOptionSourceEvent(source, options, ConfigurationOptionSourceEvent.EventType.Removed){};
	}
}
