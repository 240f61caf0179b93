package com.velrator.smc.tools.swcomponent.fit.pin;

import com.velrator.smc.service.pin.IPinBinding;

import java.util.Collection;

/**
 * ConfigurationPinSourceEvent indicates that there is a "change" to started pin list
 *
 */
public class ConfigurationPinSourceEvent {

	/**
	 * ConfigurationPinSourceListener turns ADDED into addBinding and REMOVED into removeBinding on
	 * the project's pin service entry.
	 */
	public enum EventType {
		ADDED,
		REMOVED
	}

	private ConfigurationPinSource source;
	private Collection<IPinBinding> bindings;
	private EventType type;

	/**
	 * Constructor
	 *
	 * @param source
	 *            the source of this event
	 * @param bindings
	 *            the affected bindings
	 * @param type
	 *            the kind of change
	 */
	public ConfigurationPinSourceEvent(ConfigurationPinSource source, Collection<IPinBinding> bindings, EventType type) {
		this.source = source;
		// The collection is kept as passed in, so later changes to it show through getBindings.
		this.bindings = bindings;
		this.type = type;
	}

	public ConfigurationPinSource getSource() {
		return source;
	}

	public Collection<IPinBinding> getBindings() {
		return bindings;
	}
	
	public EventType getType() {
		return type;
	}
	
	public static ConfigurationPinSourceEvent getAddedEvent(ConfigurationPinSource source, Collection<IPinBinding> bindings) {
		// The trailing braces make an anonymous subclass on each call, so getClass() is not
		// ConfigurationPinSourceEvent itself.
		return new ConfigurationPinSourceEvent(source, bindings, EventType.ADDED) {};
	}

	public static ConfigurationPinSourceEvent getRemovedEvent(ConfigurationPinSource source,
			Collection<IPinBinding> bindings) {
		return new ConfigurationPinSourceEvent(source, bindings, EventType.REMOVED) {};
	}
	
}
