/*
 * Records that a configuration group source gained or lost a set of options. The two static
 * factories fix the event type so listeners can branch on getType; fields are not changed after
 * construction.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import java.util.Collection;

public class ConfigurationOptionSourceEvent {
	public enum EventType {
		Added,
		Removed;
	}

	private Collection<IOption> options;
	private IConfigurationGroupSource source;
	private EventType type;

	/**
	 * None of the arguments is checked, and the options collection is stored as given.
	 */
	public ConfigurationOptionSourceEvent(IConfigurationGroupSource source, Collection<IOption> options, EventType type) {
		this.source = source;
		this.options = options;
		this.type = type;
	}

	public Collection<IOption> getOptions() {
		return options;
	}

	public IConfigurationGroupSource getSource() {
		return source;
	}

	public EventType getType() {
		return type;
	}

	public static ConfigurationOptionSourceEvent getAddedEvent(IConfigurationGroupSource source, Collection<IOption> options) {
		return new ConfigurationOptionSourceEvent(source, options, EventType.Added);
	}

	public static ConfigurationOptionSourceEvent getRemovedEvent(IConfigurationGroupSource source, Collection<IOption> options) {
		return new ConfigurationOptionSourceEvent(source, options, EventType.Removed);
	}
}
