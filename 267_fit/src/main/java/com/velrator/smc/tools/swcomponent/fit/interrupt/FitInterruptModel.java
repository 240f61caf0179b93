/*
 * Keeps one shared list of interrupt module descriptions read from an XML file and answers lookups
 * on it by configuration name and property id. loadInterruptModel reads the file as UTF-8 and
 * parses it with a builder that ignores DOCTYPE. parseXML then refills the list with one
 * FitConfigurationInterrupt per "module" child of an "interruptdata" root. Everything is static,
 * so all callers see whatever the last parse left. Before any parse, lookups return null or empty
 * collections.
 */
package com.velrator.smc.tools.swcomponent.fit.interrupt;

import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class FitInterruptModel 
{
	/**
	 * Shared by all callers and never reassigned; parseXML clears and refills this same list.
	 */
	private static Collection<FitConfigurationInterrupt> interruptDataList = new ArrayList<FitConfigurationInterrupt>();

	/**
	 * Load the file which is contained the infomation of interrupt data
	 * @param interruptFile
	 */
	public static void loadInterruptModel(final File interruptFile)
	{
		// Any error from opening, reading or parsing is logged through Activator and swallowed, so
		// the caller gets no exception; the list stays as it was when the error happened.
		try{
			// A null or missing file does nothing, so data from an earlier load stays in place.
			if(null == interruptFile || !interruptFile.exists()){
				return;
			}
			// try-with-resources closes the reader and its file stream even when parsing throws.
			try(Reader reader = new InputStreamReader(new FileInputStream(interruptFile), StandardCharsets.UTF_8);) {
			    DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
				InputSource inputSource = new InputSource(reader);
				Document doc = builder.parse(inputSource);
				Element rootElement = doc.getDocumentElement();
				parseXML(rootElement);
			}
		}catch(Exception e) {
			Activator.logException(e);
		}
	}
	
	/**
	 * Parse the "interruptdata" root element and collect its "module" children.
	 * @param rootElement
	 */
	private static void parseXML(Element rootElement)
	{
		// The root tag check is case-sensitive, unlike the "module" check below; any other root
		// leaves the existing list untouched.
		if(!"interruptdata".equals(rootElement.getTagName())){
			return;
		}
		// Clearing only after the root check makes a load replace earlier data instead of
		// appending to it, so loading the same file twice does not duplicate modules.
		interruptDataList.clear();
		
		NodeList children = rootElement.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node childNode = children.item(i);
			// Skips text, comment and other non-element children, such as the whitespace between
			// tags.
			if (childNode.getNodeType() != Node.ELEMENT_NODE) {
				continue;
			}
			Element childElement = (Element)childNode;
			String name = childElement.getTagName();
			// Case-insensitive, so "Module" also counts; elements with any other name are ignored.
			if ("module".equalsIgnoreCase(name)) {
				interruptDataList.add(new FitConfigurationInterrupt(childElement));
			}
		}
	}
	
	/**
	 * There is no infomation in interruptDataList.
	 * 
	 * @return
	 */
	public static boolean isEmpty() {
		return interruptDataList.isEmpty();
	}
	
	/**
	 * Get the information of interrupt module according to the configurationName
	 * @param configurationName
	 * @return
	 */
	public static FitConfigurationInterrupt getInterruptModule(String configurationName) {
		// Linear case-insensitive scan that returns the first match, so with duplicate names the
		// module that came earlier in the file wins; configurationName must not be null because
		// equalsIgnoreCase is called on it.
		for ( FitConfigurationInterrupt fitConfigurationInterrupt : interruptDataList) {
			if (configurationName.equalsIgnoreCase(fitConfigurationInterrupt.getConfigurationName())) {
				return fitConfigurationInterrupt;
			}
		}
		return null;
	}
	
	public static Collection<FitInterruptBindingItem> getInterruptBindingList(String configurationName, String propertyId) {
		FitConfigurationInterrupt fitConfigurationInterrupt = getInterruptModule(configurationName);
		if(fitConfigurationInterrupt != null && fitConfigurationInterrupt.getFitInterruptPropertyById(propertyId) != null) {
			return fitConfigurationInterrupt.getFitInterruptPropertyById(propertyId).getInterruptBindingList();
		}
		// A fresh empty list when no module or property matches, so callers never get null here.
		return new ArrayList<>();
	}

	public static Collection<FitInterruptNestedIntItem> getNestedIntItemList(String configurationName, String propertyId) {
		FitConfigurationInterrupt fitConfigurationInterrupt = getInterruptModule(configurationName);
		if(fitConfigurationInterrupt != null && fitConfigurationInterrupt.getFitInterruptPropertyById(propertyId) != null) {
			return fitConfigurationInterrupt.getFitInterruptPropertyById(propertyId).getNestIntProperty();
		}
		return new ArrayList<>();
	}
	
	/**
	 * Get the binding items with an interrupt constraint which are related to the given dependent property.
	 * 
	 * @param configurationName
	 * @param dependentPropertyId
	 * @return
	 */
	public static Collection<FitInterruptBindingItem> getInterruptConstraintsByDependentProperty(String configurationName, String dependentPropertyId) {
		Collection<FitInterruptBindingItem> bindingList = new ArrayList<FitInterruptBindingItem>();
		FitConfigurationInterrupt fitConfigurationInterrupt = getInterruptModule(configurationName);
		// Proceeds only when a module matches and at least one of its properties lists
		// dependentPropertyId as dependent.
		if(fitConfigurationInterrupt != null && !fitConfigurationInterrupt.getFitInterruptPropertyByDependentPropertyId(dependentPropertyId).isEmpty()) {
			Collection<FitInterruptBindingItem> interruptbindingList = new ArrayList<>();
			// Flattens the binding items of every such property into one list. For example, two
			// properties with two bindings each give four items.
			fitConfigurationInterrupt.getFitInterruptPropertyByDependentPropertyId(dependentPropertyId).forEach(e->interruptbindingList.addAll(e.getInterruptBindingList()));
			for (FitInterruptBindingItem bind : interruptbindingList) {
				// Keeps only items that have a binding constraint. If one binding of each property
				// in the example has a constraint, two items are returned.
				if(!bind.getBindingConstraint().isEmpty()) {
					bindingList.add(bind);
				}
			}
			return bindingList;
		}
		return new ArrayList<>();
	}
}
