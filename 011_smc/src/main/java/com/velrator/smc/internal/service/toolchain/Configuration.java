/*
 * Wraps one configuration extension element. Id, display and description are read from its
 * attributes on every call, while the supported-property conditions and the referenced toolchain
 * are parsed on first use and cached. clone binds the definition to a property map, producing a
 * ConfigurationClone that carries a cloned toolchain and that map. The clone writes and reads the
 * configuration memento and forwards descriptive and matching calls back to this definition.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IConfiguration;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.Property;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class Configuration implements IConfiguration {
	private static final String attId = "id";
	private static final String attDisplay = "display";
	private static final String attDescription = "description";
	private static final String eleSupportProperty = "supportedProperty";
	private static final String eleToolchainReference = "toolchainReference";
	private static final String attToolchainId = "toolchainId";

	private IConfigurationElement element;
	private Collection<SupportProperty> supportProperties;
	private Toolchain toolchain;
	
	public Configuration(IConfigurationElement element) {
		this.element = element;
	}
	@Override
	public String getId() {
		return element.getAttribute(attId);
	}

	@Override
	public String getDisplay() {
		return element.getAttribute(attDisplay);
	}
	@Override
	public String getDescription() {
		return element.getAttribute(attDescription);
	}
	@Override
	public IToolchain getToolchain() {
		parseToolchain();
		return toolchain;
	}
	@Override
	public boolean supportProperties(Map<String, Property> properties) {
		parseSupportProperties();
		for(SupportProperty supportProperty : supportProperties) {
			if(!properties.containsKey(supportProperty.getProperty()))
				return false;
			Property property = properties.get(supportProperty.getProperty());
			if(!property.match(supportProperty.getValue()))
				return false;
		}
		return true;
	}
	
	@Override
	public IConfiguration clone(Map<String, Property> properties) {
		ConfigurationClone configuration = new ConfigurationClone(this,	properties);		
		// Needs a toolchain reference: without one getToolchain returns null and this call throws
		// NullPointerException.
		configuration.setToolchain(getToolchain().clone(properties));
		return configuration;		
	}

	private void parseSupportProperties() {
		// The result is cached after the first call, so the element's children are read only once.
		if (supportProperties != null) 
			return;
		supportProperties = new LinkedList<SupportProperty>();
		for (IConfigurationElement subElement : element
				.getChildren(eleSupportProperty)) {	
			SupportProperty property = new SupportProperty(subElement);
			supportProperties.add(property);
		}
	}

	private void parseToolchain() {
		if(toolchain != null)
			return;
		IConfigurationElement[] referenceElements = element
				.getChildren(eleToolchainReference);
		// With no reference the field stays null, so the lookup is repeated on every later call.
		if (referenceElements.length == 0)
			return;
		// Only the first reference is used; any further ones are ignored.
		IConfigurationElement referenceElement = referenceElements[0];
		toolchain = ProjectTypeExtensionPoint.getToolchain(referenceElement
				.getAttribute(attToolchainId));
	}

	@Override
	public Memento serialize() {
		return null;
	}

	@Override
	public void deserialize(Memento configMemento) {		
	}
	
	/**
	 * Holds the toolchain cloned for one property map together with that map; descriptive and
	 * matching calls go to the wrapped definition.
	 */
	class ConfigurationClone implements IConfiguration {
		IConfiguration internalConfiguration;
		IToolchain toolchain;	
		Map<String, Property> cloneProperties;
		ConfigurationClone(IConfiguration internalConfiguration,
				Map<String, Property> properties) {
			this.internalConfiguration = internalConfiguration;
			cloneProperties = properties;
		}

		@Override
		public String getId() {
			return internalConfiguration.getId();
		}
		@Override
		public String getDisplay() {
			return internalConfiguration.getDisplay();
		}
		@Override
		public String getDescription() {
			return internalConfiguration.getDescription();
		}

		@Override
		public IToolchain getToolchain() {
			return toolchain;
		}

		@Override
		public boolean supportProperties(Map<String, Property> properties) {
			return internalConfiguration.supportProperties(properties);
		}
		
		@Override
		public IConfiguration clone(Map<String, Property> properties) {
			// Re-clones from the wrapped definition, so this clone's toolchain state is not
			// carried over.
			return internalConfiguration.clone(properties);
		}		
		
		void setToolchain(IToolchain toolchain) {
			this.toolchain = toolchain;
		}

		@Override
		public Memento serialize() {
			// Writes a configuration memento keyed by id, with the toolchain child first and then
			// one child for each property in the map used for cloning.
			Memento configMemento = new Memento("configuration", this.getId());
			configMemento.putChild(getToolchain().serialize());
			for (Property property : cloneProperties.values()) {
				configMemento.putChild(property.serialize());
			}
			return configMemento;
		}

		@Override
		public void deserialize(Memento configMemento) {
			// Restores only the toolchain, from its child named toolchain; the property children
			// are not read back.
			Memento toolchainMemento = configMemento.getChild("toolchain");
			getToolchain().deserialize(toolchainMemento);
		}
	}

}
