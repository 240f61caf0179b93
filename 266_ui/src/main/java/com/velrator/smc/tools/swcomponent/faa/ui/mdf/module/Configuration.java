/*
 * Parses a configuration element into its properties and sorts them for the UI. Only the first
 * element of the given list is read, and every property element under it, at any depth, becomes a
 * Property keyed by id in document order. Properties whose resource type is pin, peripheral or
 * pinCollection go to the resource map and all others to the config map. Resource properties that
 * name a parent attribute are also grouped into ModuleInfo.Resource objects. The getters rebuild
 * parent and child links from parentId each time they are called.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import com.velrator.smc.service.project.ISMCProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Configuration extends AbstractNode {
	/**
	 * All properties by id in document order; a repeated id replaces the earlier Property but
	 * keeps its first position.
	 */
	private Map<String, Property> propertiesMap = new LinkedHashMap<>();

	private Map<String, Property> resourcePropertiesMap;

	private Map<String, ModuleInfo.Resource> resourcesMap;

	private Map<String, Property> configPropertiesMap;

	private static final String propertyRoot = "property";

	private Configuration(final NodeList list, final AbstractNode parent, final ISMCProject project) {
		super(parent);

		final Element element = (Element) list.item(0);
		final NodeList propertList = element.getElementsByTagName(propertyRoot);
		for (int index = 0; index < propertList.getLength(); index++) {
			final Element subElement = (Element) propertList.item(index);
			// Each Property gets the Configuration's parent as its parent, not the Configuration
			// itself.
			final Property property = new Property(subElement, parent, project);
			this.propertiesMap.put(property.getId(), property);
		}
		parserPropertiesMap();
	}

	public static Configuration constructConfiguration(final NodeList list, final AbstractNode parent,
			final ISMCProject project) {
		return new Configuration(list, parent, project);
	}

	@Override
	public void setModuleInfo(final ModuleInfo moduleInfo) {
		super.setModuleInfo(moduleInfo);
		for (final Property property : this.propertiesMap.values()) {
			property.setModuleInfo(moduleInfo);
		}
	}

	public Collection<Property> getAllProperties() {
		return Collections.unmodifiableCollection(this.propertiesMap.values());
	}

	/**
	 * Both split maps are null at construction, so the split always runs then. Resource grouping
	 * comes after it because it reads resourcePropertiesMap.
	 */
	private void parserPropertiesMap() {
		if (resourcePropertiesMap == null || configPropertiesMap == null) {
			resourcePropertiesMap = new LinkedHashMap<>();
			configPropertiesMap = new LinkedHashMap<>();

			propertiesMap.forEach((key, value) -> {
				if ("pin".equals(value.getResourceType())
						|| "peripheral".equals(value.getResourceType())
						|| "pinCollection".equals(value.getResourceType())) {
					resourcePropertiesMap.put(key, value);
				} else {
					configPropertiesMap.put(key, value);
				}
			});
		}

		parserResourcePropertiesMap();
	}

	/**
	 * Groups resource properties by non-empty parentAttribute, one Resource per distinct value, in
	 * first-seen order. With no resource properties, resourcesMap stays null and getResources
	 * returns an empty list.
	 */
	private void parserResourcePropertiesMap() {
		if (!resourcePropertiesMap.isEmpty()) {
			resourcesMap = new LinkedHashMap<>();
			resourcePropertiesMap.values().forEach(value -> {
				final String parentAttribute = value.getParentAttribute();
				if (parentAttribute != null && !parentAttribute.isEmpty()) {
					if (!resourcesMap.containsKey(parentAttribute)) {
						resourcesMap.put(parentAttribute, new ModuleInfo.Resource(parentAttribute));
					}
					resourcesMap.get(parentAttribute).addProperty(value);
				}
			});
		}
	}

	public Collection<ModuleInfo.Resource> getResources() {
		if (resourcesMap == null) {
			return Collections.emptyList();
		}
		return resourcesMap.values();
	}

	/**
	 * Returns config properties that have no parentId and attaches each other one to the config
	 * property its parentId names. That parent must exist in the config map, since get would
	 * otherwise return null.
	 */
	public Collection<Property> getConfigProperties() {
		final Collection<Property> properties = new ArrayList<Property>();
		for (final Property property : configPropertiesMap.values()) {
			final String parentId = property.getParentId();
			if (parentId == null || parentId.isEmpty()) {
				properties.add(property);
			} else {
				final Property parentProperty = configPropertiesMap.get(parentId);
				parentProperty.addChildren(property);
			}
		}
		return Collections.unmodifiableCollection(properties);
	}

	/**
	 * Top-level resource properties are those with neither a parentId nor a parentAttribute; ones
	 * with a parentAttribute are reached through getResources instead. Any parentId must name
	 * another resource property.
	 */
	public Collection<Property> getResourceProperties() {
		final Collection<Property> properties = new ArrayList<Property>();
		for (final Property property : resourcePropertiesMap.values()) {
			final String parentId = property.getParentId();
			if (parentId == null || parentId.isEmpty()) {

				if (property.getParentAttribute() == null || property.getParentAttribute().isEmpty()) {
					properties.add(property);
				}
			} else {
				final Property parentProperty = resourcePropertiesMap.get(parentId);
				parentProperty.addChildren(property);
			}
		}

		return Collections.unmodifiableCollection(properties);
	}

	public boolean containPropertyKey(final String id) {
		if (this.propertiesMap.containsKey(id)) {
			return true;
		}
		return false;
	}

	/**
	 * The assert only fires when assertions are enabled; without them an unknown id returns null.
	 */
	public Property getProperty(final String id) {
		assert this.propertiesMap.containsKey(id);
		return this.propertiesMap.get(id);
	}

}
