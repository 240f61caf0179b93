/*
 * Describes a set of capabilities and requirements that were added to or removed from a
 * configuration dependence source. Every field is set once by the constructor and has no setter.
 * The two static factories set the type to Added or Removed. The collections are stored as passed,
 * not copied, so the receiver sees later changes the sender makes to them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dependence;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;

import java.util.Collection;

/**
 * This is a event for dependence data changed in IConfigurationDependenceSource
 *
 */
public class ConfigurationDependenceSourceEvent {

	/**
	 * Tells whether the event's capabilities and requirements were added to or removed from the
	 * source.
	 */
	public enum EventType {
		Added, Removed
	}

	private Collection<ICapability> capabilities;
	private Collection<IRequirement> requirements;
	private IConfigurationDependenceSource source;
	private EventType type;

	public ConfigurationDependenceSourceEvent(IConfigurationDependenceSource source,
			Collection<ICapability> capabilities, Collection<IRequirement> requirements, EventType eventType) {
		this.source = source;
		this.capabilities = capabilities;
		this.requirements = requirements;
		this.type = eventType;
	}

	/**
	 * It's the configuration dependence source which dependence changes
	 */
	public IConfigurationDependenceSource getSource() {
		return source;
	}

	/**
	 * Returns the collection exactly as given to the constructor, which may be null if the caller
	 * passed null.
	 */
	public Collection<ICapability> getCapabilities() {
		return capabilities;
	}

	public Collection<IRequirement> getRequirements() {
		return requirements;
	}

	public EventType getType() {
		return type;
	}

	public static ConfigurationDependenceSourceEvent getAddedEvent(IConfigurationDependenceSource source,
			Collection<ICapability> capabilities, Collection<IRequirement> requirements) {
		// The empty braces create an anonymous subclass, so the returned object's class is not
		// ConfigurationDependenceSourceEvent itself, although it behaves the same.
		return new ConfigurationDependenceSourceEvent(source, capabilities, requirements, EventType.Added) {
		};
	}

	public static ConfigurationDependenceSourceEvent getRemovedEvent(IConfigurationDependenceSource source,
			Collection<ICapability> capabilities, Collection<IRequirement> requirements) {
		return new ConfigurationDependenceSourceEvent(source, capabilities, requirements, EventType.Removed) {
		};
	}
}
