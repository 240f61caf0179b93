/*
 * Parses a module XML file into a ModuleInfo tree. getModuleInfo builds a DOM, and the private
 * constructor takes the first module element and builds its Configuration, ResourceBinding and
 * optional Dependent, handing each of them this object through setModuleInfo. A Resource wrapper
 * is built only when the configuration holds resource properties or resources. Property lookups go
 * to the Configuration, and configuration change notices go to the IAllocatable attached through
 * attachAllocatable.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.faa.ui.PropertyUIPlugin;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ModuleInfo extends AbstractNode implements IModuleInfo {
	private Configuration configuration;
	private ResourceBinding resourceBinding;
	private static final String eleRoot = "module";
	private static final String configRoot = "configuration";
	private static final String bindingRoot = "resourceInfo";
	private static final String depenRoot = "dependent";
	private IAllocatable allocatable;
	private boolean inused = false;
	private Resource resource;
	private Dependent dependent;

	/**
	 * Only the first element of nodeList is read. getElementsByTagName searches all descendants,
	 * so configuration, resourceInfo and dependent elements are found at any depth under it.
	 */
	private ModuleInfo(NodeList nodeList, ISMCProject project) {
		super(null);
		Element element = (Element) nodeList.item(0);
		NodeList configrationList = element.getElementsByTagName(configRoot);
		this.configuration = Configuration.constructConfiguration(configrationList, this, project);
		this.configuration.setModuleInfo(this);
		NodeList bindingList = element.getElementsByTagName(bindingRoot);
		this.resourceBinding = ResourceBinding.constructConfiguration(bindingList, this);
		this.resourceBinding.setModuleInfo(this);
		NodeList dependList = element.getElementsByTagName(depenRoot);
		// Dependent stays null when the module has no dependent element, so callers of
		// getDependent must handle null.
		if (dependList != null && dependList.getLength() > 0) {
			dependent = Dependent.constructDependent(dependList, this);
		}

		// Example: a configuration with no resource properties and no resources leaves resource
		// null, while one with either builds a Resource named Resource.
		if (!configuration.getResourceProperties().isEmpty() || !configuration.getResources().isEmpty()) {
			resource = new Resource(configuration);
		}
	}

	/**
	 * Returns null after logging when the file cannot be read or parsed, so callers must check the
	 * result.
	 */
	public static ModuleInfo getModuleInfo(File file, ISMCProject project) {
		try {
			DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			Document document = builder.parse(file);
			NodeList nList = document.getElementsByTagName(eleRoot);
			return new ModuleInfo(nList, project);
		} catch (SAXException | IOException | ParserConfigurationException e) {
			PropertyUIPlugin.logException("An error occurs, when parser moduleinfo file", e);
		}
		return null;
	}

	public Resource getResource() {
		return resource;
	}

	public Configuration getConfiguration() {
		return this.configuration;
	}

	public Dependent getDependent() {
		return this.dependent;
	}

	public ResourceBinding getResourceBinding() {
		return resourceBinding;
	}

	public boolean containPropertyKey(String id) {
		return this.configuration.containPropertyKey(id);
	}

	public Property getProperty(String id) {
		return this.configuration.getProperty(id);
	}

	@Override
	public void attachAllocatable(IAllocatable allocatable) {
		this.allocatable = allocatable;
	}

	/**
	 * attachAllocatable must have run before this, since the notice goes straight to the stored
	 * allocatable.
	 */
	@Override
	public void configurationSettingChanged() {
		this.allocatable.configurationSettingChanged();
	}

	public void setFeatureInused(boolean inused) {
		this.inused = inused;
	}

	@Override
	public boolean getFeatureInused() {
		return inused;
	}

	/**
	 * Groups resource properties for display. One built from a Configuration takes its properties
	 * and child resources from it, while one built from a name starts with an empty property list
	 * and no child resources.
	 */
	public static class Resource {
		private Configuration configuration;
		private String name;
		private Collection<Property> resourceProperties;

		Resource(Configuration configuration) {
			this.configuration = configuration;
			this.name = "Resource";
			this.resourceProperties = this.configuration.getResourceProperties();
		}

		public Resource(String name) {
			this.name = name;
			resourceProperties = new ArrayList<Property>();
		}

		public String getName() {
			return name;
		}

		public Collection<Resource> getResources() {
			if (configuration != null) {
				return configuration.getResources();
			}

			return Collections.emptyList();
		}

		public void addProperty(Property property) {
			resourceProperties.add(property);
		}

		public Collection<Property> getResourceProperties() {
			return resourceProperties;
		}
	}

}
