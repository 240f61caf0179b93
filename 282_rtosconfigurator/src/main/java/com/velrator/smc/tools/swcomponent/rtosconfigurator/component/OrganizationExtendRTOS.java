/*
 * Supplies the references that place RTOS components into categories of a component organization.
 * The constructor rebuilds a static reference list from three sources in turn: registered RTOS
 * packages whose application is one of three listed kinds, the library components of LTS packages,
 * and the RTOS configurations of each active project. Each reference pairs a component id with a
 * category id made by prefixing the package or component category name, or the generic category
 * when none is given. Only the first reference for a given component id is kept, so earlier
 * sources take priority. getReferences then moves any reference whose category the organization
 * lacks to the generic category.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.IOrganizationExtend;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LibraryComponent;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.RTOSVersionInfo;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OrganizationExtendRTOS implements IOrganizationExtend {
	private Collection<ICategory> categories = new LinkedList<ICategory>();

	/**
	 * Static, so every instance shares one list, and each new instance's constructor clears and
	 * refills it.
	 */
	private static Collection<IReference> references = new LinkedList<IReference>();

	private static final String PREFIX_CATEGORY_ID = "com.velrator.smc.tools.swcomponent.rtosconfigurator.category.";
	
	/** Default category id for those does not match with any known categories */
	private final static String DEFAULT_CATEGORY_ID = PREFIX_CATEGORY_ID + "rtos.generic";

	/**
	 * Ids already added to references, used to drop duplicates; it is cleared together with
	 * references so the two stay in step.
	 */
	Collection<String> componentIdList = new LinkedList<>();

	public OrganizationExtendRTOS() {
		parseReference();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {

		return null;
	}

	@Override
	public Collection<ICategory> getCategorys() {
		return Collections.unmodifiableCollection(categories);
	}

	/**
	 * Overwrites the category id on the stored reference itself, so the change persists for later
	 * calls; the cast holds because addComponentRef only stores RTOSReference objects.
	 */
	@Override
	public Collection<IReference> getReferences(IOrganization organization) {
		// NOTE: If the category does not exist, we change the category to the default
		for (IReference ref : references) {
			if (!organization.containsCategory(ref.getCategoryId()))
				((RTOSReference) ref).setCategoryId(DEFAULT_CATEGORY_ID);
		}
		return Collections.unmodifiableCollection(references);
	}

	private void parseReference() {
		// RTOS
		references.clear();
		componentIdList.clear();
		for (RTOS rtos : RTOSManager.getRtos()) {
			
			// Check if the RTOS is a Azure RTOS type
			List<String> azureComponent = List.of("AzureRTOSKernel" , "AzureRTOSLibrary" , "AzureRTOSApplication");
			String categoryId = DEFAULT_CATEGORY_ID;
			// A category such as "rtos.kernel" becomes the prefix followed by "rtos.kernel".
			String category  = rtos.getPackage().getCategory();
			if (category != null  && !category.isEmpty()) {
				categoryId = resolveCategory(category);
			}
			
			String application = rtos.getPackage().getApplication();
			if (application !=null && azureComponent.contains(application)) {
				// The id is the name and version joined with no separator.
				String componentId = rtos.getName() + rtos.getVersion();
				addComponentRef(componentId,categoryId);
			}
		}
		
		// Add internal reference
		Map<String, Collection<RTOS>> rtosLTSes = ModelUtility.getFreeRTOSLTSGroupByPackage();
		for (Map.Entry<String, Collection<RTOS>> entry : rtosLTSes.entrySet()) {
			entry.getValue().stream().forEach(e -> {
				String categoryId = OrganizationExtendRTOS.DEFAULT_CATEGORY_ID;
				// Get LibraryComponent from rtos library
				RTOS source = ModelUtility.getFreeRTOSLTS(entry.getKey());
				String category = "";
				if (source != null && source.getPackage() != null) {
					LibraryComponent libComponent = source.getPackage().getLibComponents().stream()
							.filter(lib -> lib.getName().equals(e.getName())).findFirst().orElse(null);
						// The registered package's library component, matched by exact name, gives
						// the category first; the element's own package category is used only when
						// that leaves it empty.
						if (libComponent != null)
							category = libComponent.getCategory();
				}
				// Get LibraryComponent from rtos import
				if (category.isEmpty())
					category = e.getPackage().getCategory();

				// Get the content of the category field from rtos common package
				// if final category value is not empty, then override with defined category from each library component.
				if (category != null && !category.isEmpty()) {
					categoryId = resolveCategory(category);
				}

				String componentId = e.getName() + entry.getKey();
				addComponentRef(componentId, categoryId);
			});
		}

		/** Add import external references */
		IComponentService componentService = RTOSConfigDataUtility.getService(IComponentService.class);
		Collection<ISMCProject> ismcProjects = RTOSConfigDataUtility.getActiveProject();
		for (ISMCProject ismcProject : ismcProjects) {
			RTOSVersionInfo rtosVersion = RTOSConfigDataUtility.getRTOSVersionBasedOnRTOSId(ismcProject);
			// Projects without RTOS version information contribute no references.
			if (rtosVersion == null)
				continue;
			IComponentServiceEntry ce = componentService.getServiceEntry(ismcProject);
			for (IConfiguration config : ce.getConfigurations()) {
				// Add reference
				if (config instanceof RTOSConfiguration) {
					RTOSConfiguration rtosConfiguration = (RTOSConfiguration) config;
					String category = getCategoryId(rtosConfiguration);
					String categoryId = DEFAULT_CATEGORY_ID;
					if (category != null && !category.isEmpty()) {
						categoryId = resolveCategory(category);
					}
					// getComponentId can return an empty id when nothing matches; that empty id is
					// deduplicated like any other.
					String componentId = getComponentId(rtosConfiguration);
					addComponentRef(componentId, categoryId);
				} else if (config instanceof ComponentNotSupportedConfiguration) {
					// represents the link between component not support and category not support.
					addComponentRef(config.getComponent(), DEFAULT_CATEGORY_ID);
				}
			}

		}

	}

	/**
	 * Starts from "rtos.object" or "rtos.kernel", chosen by component name or id, then lets AZURE
	 * and FREERTOSLTS configurations replace it with the category from their model.
	 */
	private String getCategoryId(RTOSConfiguration config) {
		String category = "";
		if ("FreeRTOS_Object".equalsIgnoreCase(config.getRtosComponent().getComponentName())
				|| config.getRtosComponent().getId()
						.contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object")) {
			category = "rtos.object";
		} else if (config.getRtosComponent().getId()
				.contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel")) {
				category = "rtos.kernel";
		}

		/** Module referer */
		if (RTOSType.AZURE.equals(config.getRtosType())) {
			if (config.getRtosComponent().getRTOSInfo() != null) {
				RTOS rtosModel = config.getRtosComponent().getRTOSInfo();
				category = rtosModel.getPackage().getCategory();
			}
		} else if (RTOSType.FREERTOSLTS.equals(config.getRtosType())) {
			RTOS model = ModelUtility.getFreeRTOSLTS(config.getRtosVersion());
			if (model == null) {
				model = ModelUtility.getFreeRTOSLTSImport(config.getRtosVersion());
			}
			// With no LTS model or package, the object or kernel category found above, or an empty
			// string, is returned.
			if(model == null ||model.getPackage() == null) {
				return category;
			}
			for (LibraryComponent component : model.getPackage().getLibComponents()) {
				// The loop does not stop at a match, so with several case-insensitive name matches
				// the last one's category wins.
				if (config.getName().equalsIgnoreCase(component.getName())) {
					category = component.getCategory();
				}
			}
		}
		return category;

	}

	/**
	 * Object and kernel components keep their own id, AZURE uses model name plus version, and
	 * FREERTOSLTS uses library name plus version; an empty string comes back when nothing applies.
	 */
	private String getComponentId(RTOSConfiguration config) {
		String componentId = "";
		if ("FreeRTOS_Object".equalsIgnoreCase(config.getRtosComponent().getComponentName())
				|| config.getRtosComponent().getId()
						.contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object")
				|| config.getRtosComponent().getId()
						.contains("com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.kernel")) {
			componentId = config.getRtosComponent().getId();
		}

		/** Module referer */
		if (RTOSType.AZURE.toString().equals(config.getRtosType().toString())) {
			if (config.getRtosComponent().getRTOSInfo() != null) {
				RTOS rtosModel = config.getRtosComponent().getRTOSInfo();
				componentId = rtosModel.getName() + rtosModel.getVersion();
			}
		} else if (RTOSType.FREERTOSLTS.toString().equals(config.getRtosType().toString())) {
			String prjName = String.format("[%s]", config.getProject().getName());
			// A component id containing the bracketed project name marks an imported LTS
			// component; for project "demo" the id is library name, version and "[demo]".
			if (config.getRtosComponent().getId().contains(prjName)) {
				RTOS model = ModelUtility.getFreeRTOSLTSImport(config.getRtosVersion());
				if (model == null || model.getPackage() == null ) {
					return componentId;
				}
				for (LibraryComponent component : model.getPackage().getLibComponents()) {
						if (config.getName().equalsIgnoreCase(component.getName())) {
						componentId = component.getName() + model.getVersion() + prjName;
					}
				}
			} else {
				// Non-imported LTS components use the registered model and get no project suffix.
				RTOS model = ModelUtility.getFreeRTOSLTS(config.getRtosVersion());
				if (model == null || model.getPackage() == null) {
					return componentId;
				}
				for (LibraryComponent component : model.getPackage().getLibComponents()) {
					if (config.getName().equalsIgnoreCase(component.getName())) {
						componentId = component.getName() + model.getVersion();
					}
				}
			}

		}

		return componentId;
	}

	/**
	 * The first call for an id decides its category; later calls with the same id are ignored.
	 */
	private void addComponentRef(String componentId, String categoryId) {
		if (!componentIdList.contains(componentId)) {
			references.add(new RTOSReference(componentId, categoryId));
			componentIdList.add(componentId);
		}
	}

	private String resolveCategory(String category) {
		return PREFIX_CATEGORY_ID + category;
	}
}
