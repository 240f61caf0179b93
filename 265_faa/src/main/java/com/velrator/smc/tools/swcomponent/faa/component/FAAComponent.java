/*
 * Registers a single FAA component with the component service and loads FAA library definitions
 * from XML files under the plugin's module download folder into static caches shared across
 * instances. getLibraries and getCommonFunctions scan the folder on first use, while
 * reGetLibraries clears the library map and scans again. Project support goes through the context
 * descriptors: isSupport asks whether any descriptor accepts the project, and createContext
 * returns that descriptor's new context or a placeholder that reports no support.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.faa.Constants;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.paser.FAALibrary;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.eclipse.core.runtime.IAdaptable;

public class FAAComponent implements IComponent, IAdaptable {

	private Collection<FAAContextDescriptor> contexts;
	
	/**
	 * Placeholder context returned when no descriptor accepts the project: it keeps only the
	 * project and component, reports no support, and has no model or adapters. It overrides the
	 * getters because its initialize does nothing, so the parent's fields stay unset.
	 */
	private class NullComponentContext extends FAAComponentContext {
		private FAAComponent component;
		private ISMCProject project;

		public NullComponentContext(FAAComponent faaComponent, ISMCProject project) {
			this.component = faaComponent;
			this.project = project;
		}

		public void initialize(FAAContextDescriptor contextDescriptor, ISMCProject project) {

		}

		@Override
		public <T> T getAdapter(Class<T> adapter) {
			return null;
		}
		
		@Override
		public ISMCProject getProject() {
			return this.project;
		}

		@Override
		public FAAComponent getComponent() {
			return this.component;
		}

		@Override
		public boolean isSupport() {
			return false;
		}

		@Override
		public FAADataModel getModel() {
			return null;
		}

	}
		/**
		 * Static caches shared by every FAAComponent, keyed by the parent folder path of each
		 * faa_lib_ file, with the linked map keeping scan order; commonFunctions holds the
		 * functions of the last faa_common_ file read.
		 */
		private static Map<String, FAALibrary> faaLibraries = new LinkedHashMap<String, FAALibrary>();
		private static FAALibrary.Functions commonFunctions = null;

	static void parseComponent(IComponentService container) {
		Collection<IComponent> components = new LinkedList<IComponent>();
		FAAComponent component = new FAAComponent();
		components.add(component);
		container.loadComponents(components);
	}

	public static Map<String, FAALibrary> getLibraries() {
		// An empty map triggers a scan, so when no library file loads, each call scans the folder
		// again.
		if (faaLibraries.isEmpty()) {
			parserLibaryFile();
		}
		return faaLibraries;
	}

	public static Map<String, FAALibrary> reGetLibraries() {
		// Clearing first makes folders removed from disk drop out; commonFunctions is replaced
		// only if a common file is read again.
		faaLibraries.clear();
		parserLibaryFile();
		return faaLibraries;
	}

	public static FAALibrary.Functions getCommonFunctions() {
		// The scan also refills the library map, overwriting entries under the same folder keys.
		if (commonFunctions == null) {
			parserLibaryFile();
		}
		return commonFunctions;
	}

	private static void parserLibaryFile() {
		File functionSourceFile = new File(FAAPlugin.getFAAModuleDownloadPath());
		// A missing download folder leaves both caches as they are.
		if (!functionSourceFile.exists()) {
			return;
		}

		// Only subfolders are read; files lying directly in the download folder are ignored.
		for (File functionFile : functionSourceFile.listFiles()){
			if (functionFile.isDirectory() && functionFile.isDirectory()) {
				parserFeatureFile(functionFile);
			}
		}
	}

	// Reader with DTDs and external entities disabled
	private static XMLStreamReader createSafeReader(InputStream is) throws XMLStreamException {
		XMLInputFactory inputFactory = XMLInputFactory.newFactory();
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		return inputFactory.createXMLStreamReader(is);
	}

	private static void parserFeatureFile(File featureFile) {
		if (featureFile.isDirectory()) {
			for (File xmlFile : featureFile.listFiles()) {
				// Example: download/featA/faa_lib_x.xml is stored under the key download/featA, so
				// a second faa_lib_ file in the same folder replaces the first, in listing order.
				if (xmlFile.getName().endsWith(".xml") && xmlFile.getName().startsWith("faa_lib_")) {
					try {
						// A JAXB context for the parser package is built per file, using this
						// class's loader so the plugin's bound classes are found.
						JAXBContext jaxbContext = ContextFactory.createContext(
								"com.velrator.smc.tools.swcomponent.faa.allocate.paser", FAAComponent.class.getClassLoader(), null);
						Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
						try (InputStream is = new FileInputStream(xmlFile)) {
							faaLibraries.put(xmlFile.getParent(),(FAALibrary) unmarshaller.unmarshal(createSafeReader(is)));
						}
					} catch (JAXBException | IOException | XMLStreamException e) {
						FAAPlugin.logException("read feature failed", e);
					}
				} else if (xmlFile.getName().endsWith(".xml") && xmlFile.getName().startsWith("faa_common_")) {
					try {
						JAXBContext jaxbContext = ContextFactory.createContext(
								"com.velrator.smc.tools.swcomponent.faa.allocate.paser", FAAComponent.class.getClassLoader(), null);
						Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
						try (InputStream is = new FileInputStream(xmlFile)) {
							// Each faa_common_ file found replaces the previous value, so the last
							// one read wins.
							commonFunctions = ((FAALibrary) unmarshaller.unmarshal(createSafeReader(is))).getFunctions();
						}
					} catch (JAXBException | IOException | XMLStreamException e) {
						FAAPlugin.logException("read common function file failed", e);
					}
				}
			}
		}
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public String getId() {
		return "com.velrator.smc.tools.swcomponent.faa";
	}

	public String getName() {
		return Constants.COMPONENT_NAME;
	}

	@Override
	public String getDisplay() {
		return Constants.COMPONENT_DISPLAY;
	}

	@Override
	public String getDescription() {
		return Constants.COMPONENT_DESCRIPTION;
	}

	@Override
	public String getDetailDescription() {
		return Constants.COMPONENT_DETAIL_DESCRIPTION;
	}

	@Override
	public String getSource() {
		return "com.velrator.smc.tools.swcomponent.faa.source";
	}

	@Override
	public String getVersion() {
		return "1.2.0";
	}

	public URL getIcon() {
		String resourcePath = "resources/icons/Icons_FAA_Configurator.png";
		return FAAPlugin.getEntry("com.velrator.smc.tools.swcomponent.faa",  resourcePath);
	}

	@Override
	public boolean isSupport(ISMCProject project) {
		// Each check builds a fresh context and data model through the descriptor.
		for (FAAContextDescriptor context : parseContexts()) {
			if (context.isSupport(project))
				return true;
		}
		return false;
	}

	@Override
	public IModelContext createContext(ISMCProject project) {
		// The first accepting descriptor creates a new context, separate from the one its
		// isSupport check built; with none, the placeholder is returned, so this method never
		// returns null.
		for (FAAContextDescriptor context : parseContexts()) {
			if (context.isSupport(project)) {
				return context.createContext(project);
			}
		}
		return new NullComponentContext(this, project);
	}

	private Collection<FAAContextDescriptor> parseContexts() {

		// Built on first use and reused; it holds one descriptor tied to this component.
		if (contexts == null) {
			this.contexts = new LinkedList<FAAContextDescriptor>();
			this.contexts.add(new FAAContextDescriptor(this));
		}
		return contexts;
	}

}
