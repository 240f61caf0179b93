/*
 * Value object telling source listeners which bindings of a ConfigurationPeripheralSource were
 * added or removed. Each static factory fixes the type and returns an instance of an empty
 * anonymous subclass. As a result, getClass() on those instances is not this class itself.
 */
package com.velrator.smc.tools.swcomponent.fit.peripheral;

import com.velrator.smc.service.peripheral.IPeripheralBinding;

import java.util.Collection;

public class ConfigurationPeripheralSourceEvent {
	private ConfigurationPeripheralSource source;
	private Collection<IPeripheralBinding> bindings;
	private EventType type;
	
	public enum EventType {
		Added,
		Removed
	}
	
	public ConfigurationPeripheralSourceEvent(ConfigurationPeripheralSource source, Collection<IPeripheralBinding> bindings, EventType type) {
		this.source = source;
		this.bindings = bindings;
		this.type = type;
	}
	
	public ConfigurationPeripheralSource getSource() {
		return source;
	}
	
	public Collection<IPeripheralBinding> getBindings() {
		return bindings;
	}
	
	public EventType getType() {
		return type;
	}
	
	public static ConfigurationPeripheralSourceEvent getAddedEvent(ConfigurationPeripheralSource source, Collection<IPeripheralBinding> bindings) {
		return new ConfigurationPeripheralSourceEvent(source, bindings, EventType.Added) {
		};
	}
	
	public static ConfigurationPeripheralSourceEvent getRemovedEvent(ConfigurationPeripheralSource source, Collection<IPeripheralBinding> bindings) {
		return new ConfigurationPeripheralSourceEvent(source, bindings, EventType.Removed) {
		};
	}
}
