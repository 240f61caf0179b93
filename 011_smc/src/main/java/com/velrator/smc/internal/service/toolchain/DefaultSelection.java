/*
 * Describes one default choice of an option. getValueKey reads the item key from the element, and
 * supportProperties tests whether the choice applies to a property map, using conditions parsed
 * once from the supportedProperty children.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.toolchain.Property;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class DefaultSelection {
	private static final String attKey = "key";
	
	private static final String eleSupportProperty = "supportedProperty";
	
	private IConfigurationElement element;

	private Collection<SupportProperty> supportProperties;
	
	
	/**
	 * Package-private; Option builds these from its defaultSelection children.
	 */
	DefaultSelection(IConfigurationElement element) {
		this.element = element;		
	}
	
	public String getValueKey() {
		return element.getAttribute(attKey);
	}

	public boolean supportProperties(Map<String, Property> properties) {
		parseSupportProperties();		
		// All conditions must be present and match, so a default with no conditions applies to any
		// map.
		for(SupportProperty supportProperty : supportProperties) {
			if(!properties.containsKey(supportProperty.getProperty()))
				return false;
			Property property = properties.get(supportProperty.getProperty());
			if(!property.match(supportProperty.getValue()))
				return false;
		}
		return true;
	}
	
	private void parseSupportProperties() {
		if (supportProperties != null)
			return;
		supportProperties = new LinkedList<SupportProperty>();
		for (IConfigurationElement subElement : element
				.getChildren(eleSupportProperty)) {
			SupportProperty property = new SupportProperty(subElement);
			supportProperties.add(property);
		}
	}
}
