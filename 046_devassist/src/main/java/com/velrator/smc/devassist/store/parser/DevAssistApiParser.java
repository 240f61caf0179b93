/*
 * Turns the XML text of one componentApi element into an ISMCComponentApi bound to a configuration
 * name. A JAXB context for ComponentApi is built once per parser. Each public parse method
 * unmarshals a stream or a DOM node into ComponentApi and hands it to doParseComponentApi, which
 * copies the root attributes and walks functions and templates in document order into private
 * SMCComponentApi, SMCApiFunction and SMCApiTemplate objects. Along the way every
 * ${ConfigurationName} placeholder in function display, template content and template display is
 * replaced by the configuration name. Each template can also be adapted to an Eclipse text
 * Template for the C context.
 */
package com.velrator.smc.devassist.store.parser;

import com.velrator.smc.devassist.DevAssistUtility;
import com.velrator.smc.devassist.api.ISMCApiFunction;
import com.velrator.smc.devassist.api.ISMCApiTemplate;
import com.velrator.smc.devassist.api.ISMCComponentApi;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.templates.Template;
import org.w3c.dom.Node;

/**
 * Parse the dev_assist_component_api.xml file to get the details
 */
public class DevAssistApiParser {

	/**
	 * JAXB context for ComponentApi
	 */
	private final JAXBContext fJaxbContext;

	// placeholder replaced by the configuration name
	private static final String CONFIG_NAME_KEY = "${ConfigurationName}";//$NON-NLS-1$

	/**
	 * A JAXBException during context creation is logged rather than rethrown, so constructing a
	 * parser never throws for that reason.
	 */
	public DevAssistApiParser() {
		JAXBContext context = null;
		try {
			context = ContextFactory.createContext(new Class<?>[] { ComponentApi.class }, null);
		} catch (JAXBException exception) {
			DevAssistUtility.logException(exception, "Error occured when creating context");//$NON-NLS-1$
		}
		fJaxbContext = context;
	}

	/**
	 * Closes the stream in the finally block, including after a failed unmarshal. A failure leaves
	 * devSupport null, which makes doParseComponentApi return null.
	 */
	public ISMCComponentApi parseComponentApi(InputStream resourceStream, String configurationName) {
		ComponentApi devSupport = null;
		try {
			Unmarshaller unmarshaller = fJaxbContext.createUnmarshaller();
			devSupport = (ComponentApi) unmarshaller.unmarshal(resourceStream);
		} catch (JAXBException exception) {
			DevAssistUtility.logException(exception, "Error occured when parsing component API");//$NON-NLS-1$
		} finally {
			try {
				resourceStream.close();
			} catch (IOException exception) {
				DevAssistUtility.logException(exception, "Error occured when closing component API stream");//$NON-NLS-1$
			}
		}
		return doParseComponentApi(configurationName, devSupport);
	}

	/**
	 * Unlike the stream variant, this one closes nothing because a DOM node holds no resource; a
	 * JAXBException returns null at once.
	 */
	public ISMCComponentApi parseComponentApi(Node node, String configurationName) {
		ISMCComponentApi ret = null;
		ComponentApi devSupport = null;
		try {
			Unmarshaller unmarshaller = fJaxbContext.createUnmarshaller();
			devSupport = (ComponentApi) unmarshaller.unmarshal(node);
		} catch (JAXBException exception) {
			DevAssistUtility.logException(exception, "Error occured when parsing component API");//$NON-NLS-1$
			return ret;
		}

		return doParseComponentApi(configurationName, devSupport);
	}

	/**
	 * A null configuration name or model yields null instead of a partial result. Functions are
	 * added in XML order, so two function elements become getFunctions() entries 0 and 1 in that
	 * order.
	 */
	private ISMCComponentApi doParseComponentApi(String configurationName, ComponentApi devSupport) {
		if (configurationName == null || devSupport == null) {
			return null;
		}
		SMCComponentApi smcComponentApi = new SMCComponentApi();
		smcComponentApi.setComponentId(devSupport.getId());
		smcComponentApi.setConfigName(configurationName);
		smcComponentApi.setAllocatorIdSet(devSupport.getAllocatorIdSet());
		smcComponentApi.setApiManualFile(devSupport.getApiManualFile());
		for (ComponentApi.Function function : devSupport.getFunction()) {
			doParseApiFunction(configurationName, smcComponentApi, function);
		}
		return smcComponentApi;
	}

	private void doParseApiFunction(String configurationName, SMCComponentApi smcComponentApi,
			ComponentApi.Function function) {
		SMCApiFunction smcApiFunction = new SMCApiFunction();
		String display = new String(function.display);
		// String.replace substitutes every occurrence: with configuration name "cfg", the display
		// "Start ${ConfigurationName}" becomes "Start cfg". The anchor is copied unchanged.
		smcApiFunction.setDisplay(display.replace(CONFIG_NAME_KEY, configurationName));
		smcApiFunction.setAnchor(function.anchor);
		for (ComponentApi.Function.TemplateContent template : function.getTemplate()) {
			doParseApiTemplate(configurationName, smcApiFunction, template);
		}
		smcComponentApi.addFunction(smcApiFunction);
	}

	private void doParseApiTemplate(String configurationName, SMCApiFunction smcApiFunction,
			ComponentApi.Function.TemplateContent template) {
		// Category is copied as is, while content and display both get the placeholder
		// substitution, so only those two can refer to the configuration.
		SMCApiTemplate smcApiTemplate = new SMCApiTemplate();
		smcApiTemplate.setCategory(template.getCategory());
		String content = new String(template.getContent());
		smcApiTemplate.setContent(content.replace(CONFIG_NAME_KEY, configurationName));
		String display = new String(template.getDisplay());
		smcApiTemplate.setDisplay(display.replace(CONFIG_NAME_KEY, configurationName));
		smcApiFunction.addTemplate(smcApiTemplate);
	}

	/**
	 * Read-only result of one parse. The setters are used only while this parser builds it, and
	 * getFunctions wraps the list so callers cannot add or remove entries.
	 */
	private static class SMCComponentApi implements ISMCComponentApi {

		private String componentId = ""; //$NON-NLS-1$

		private String configName = ""; //$NON-NLS-1$

		private String allocatorIdSet;

		private String apiManualFile;

		private List<ISMCApiFunction> functions = new LinkedList<ISMCApiFunction>();

		@Override
		public String getComponnetId() {
			return componentId;
		}

		public void setComponentId(String componentId) {
			this.componentId = componentId;
		}

		@Override
		public String getConfigName() {
			return configName;
		}

		public void setConfigName(String configName) {
			this.configName = configName;
		}

		@Override
		public String getAllocatorIdSet() {
			return allocatorIdSet;
		}

		public void setAllocatorIdSet(String allocatorIdSet) {
			this.allocatorIdSet = allocatorIdSet;
		}

		@Override
		public String getApiManualFile() {
			return apiManualFile;
		}

		public void setApiManualFile(String apiManualFile) {
			this.apiManualFile = apiManualFile;
		}

		@Override
		public List<ISMCApiFunction> getFunctions() {
			return Collections.unmodifiableList(functions);
		}

		public void addFunction(ISMCApiFunction apiFunction) {
			functions.add(apiFunction);
		}
	}

	private static class SMCApiFunction implements ISMCApiFunction {

		private String display = ""; //$NON-NLS-1$

		private String anchor = ""; //$NON-NLS-1$

		private List<ISMCApiTemplate> templates = new LinkedList<ISMCApiTemplate>();

		@Override
		public String getDisplay() {
			return display;
		}

		public void setDisplay(String display) {
			this.display = display;
		}

		@Override
		public String getAnchor() {
			return anchor;
		}

		public void setAnchor(String anchor) {
			this.anchor = anchor;

		}

		@Override
		public List<ISMCApiTemplate> getTemplates() {
			return Collections.unmodifiableList(templates);
		}

		public void addTemplate(ISMCApiTemplate template) {
			templates.add(template);
		}
	}

	private static class SMCApiTemplate implements ISMCApiTemplate {

		private String content = ""; //$NON-NLS-1$

		private String category = ""; //$NON-NLS-1$

		private String display = ""; //$NON-NLS-1$

		private final static String TEMPLATE_C_CONTEXT_TYPE = "org.eclipse.cdt.ui.text.templates.c";//$NON-NLS-1$

		@Override
		public String getDisplay() {
			return display;
		}

		public void setContent(String content) {
			this.content = content;
		}

		@Override
		public String getCategory() {
			return category;
		}

		public void setCategory(String category) {
			this.category = category;

		}

		@Override
		public String getContent() {
			return content;
		}

		public void setDisplay(String display) {
			this.display = display;
		}

		/**
		 * A request for Template or any supertype of it, such as Object, gets a new C-context
		 * Template built from this template. Every other type is passed to the platform adapter
		 * manager.
		 */
		@Override
		public <T> T getAdapter(Class<T> adapterType) {
			if (adapterType.isAssignableFrom(Template.class)) {
				return adapterType.cast(adaptToTemplate());
			} else {
				return Platform.getAdapterManager().getAdapter(this, adapterType);
			}
		}

		/**
		 * The display text serves as both the name and the description, the content is the
		 * pattern, and true marks the template as auto-insertable.
		 */
		private Template adaptToTemplate() {
			// This template is for C.
			return new Template(getDisplay(), getDisplay(), TEMPLATE_C_CONTEXT_TYPE, getContent(), true);
		}

	}
}
