package com.velrator.smc.tools.swcomponent.internal.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.Platform;

/*******************************************************************************
 * Description: Describe the organization.
 ******************************************************************************/
class OrganizationDescriptor {
	/*
	 * The extension point name
	 */
	private static final String EXTENSIONPOINT_NAME = "organization";

	/*
	 * All attribute description in the extension point
	 */
	private static final String ATT_ID = "id";

	private static final String ATT_DISPLAY = "display";

	private static final String ATT_DESCRIPTION = "description";
	
	private static final String ATT_ICON = "icon";

	private static final String ATT_DEVICE = "device";

	private static final String ATT_VALUE_SPLITOR_SEMICOLON = ";";

	private static final String ELE_CATEGORY = "category";
	/*
	 * Static information.
	 */
	private static Collection<OrganizationDescriptor> orgainzationDescriptors;

	/*
	 * The extension element.
	 */
	private IConfigurationElement element;

	/*
	 * The parsed data
	 */
	private Set<String> attDevices;

	private Collection<ICategory> categorys;

	/**
	 * Get the organization descriptors/
	 * 
	 * @return the {@link OrganizationDescriptor}s described by extension point.
	 */
	public static Collection<OrganizationDescriptor> getOrganizations() {
		// The descriptor list is built on the first call and reused afterwards. Later registry
		// changes are not seen.
		if (orgainzationDescriptors != null) {
			return orgainzationDescriptors;
		} // end of if ()

		orgainzationDescriptors = new LinkedList<OrganizationDescriptor>();

		// IExtensionRegistry.getExtensionPoint returns null for an undefined point, which would
		// throw NullPointerException here.
		IExtension[] extensions = Platform.getExtensionRegistry()
				.getExtensionPoint("com.velrator.smc.tools.swcomponent", EXTENSIONPOINT_NAME).getExtensions();
		for (IExtension extension : extensions) {
			// Every configuration element of every extension becomes one descriptor, so one
			// extension can contribute several organizations.
			for (IConfigurationElement element : extension.getConfigurationElements()) {
				OrganizationDescriptor organization = new OrganizationDescriptor(element);
				orgainzationDescriptors.add(organization);
			} // end of for ()
		} // end of for ()

		return orgainzationDescriptors;
	}

	/*
	 * Only used by {@link #getOrganizations()}.
	 */
	private OrganizationDescriptor(IConfigurationElement element) {
		this.element = element;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getId()
	 */
	public String getId() {
		return element.getAttribute(ATT_ID);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getDisplay()
	 */
	public String getDisplay() {
		return element.getAttribute(ATT_DISPLAY);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getDescription()
	 */
	public String getDescription() {
		return element.getAttribute(ATT_DESCRIPTION);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getIcon()
	 */
	public URL getIcon() {
		// The icon path resolves inside the contributing bundle, named by the contributor.
		String symbolicNam = element.getContributor().getName();
		String resourcePath = element.getAttribute(ATT_ICON);
		return SWPlugin.getEntry(symbolicNam, resourcePath);
	}

	/**
	 * Can the organization support specific project. Can't support means the organization
	 * attribute 'device' is not 'empty' and contains none of the project platform's id, group,
	 * series or family.
	 * 
	 * @param entryProject : the project.
	 * @return true means the organization can support the project, otherwise false.
	 */
	public boolean isSupport(ISMCProject entryProject) {
		// The device set is parsed once per descriptor and cached.
		if (attDevices == null) {
			attDevices = analysisDevices();
		} // end of if ()

		// A missing or blank device attribute means the organization supports every project,
		// without consulting the platform service.
		if (attDevices.isEmpty()) {
			return true;
		} // end of if ()

		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(entryProject).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();

		// Matching is exact and case-sensitive. Any one of id, group, series or family in the
		// device set is enough.
		if (attDevices.contains(platform.getId()) || attDevices.contains(platform.getGroup())) {
			return true;
		} // end of if ()

		if (attDevices.contains(platform.getSeries()) || attDevices.contains(platform.getFamily())) {
			return true;
		} // end of if ()

		return false;
	}

	/*
	 * Analysis the attribute value 'device'.
	 */
	private Set<String> analysisDevices() {
		Set<String> devices = new HashSet<String>();

		String strDevices = element.getAttribute(ATT_DEVICE);
		if (strDevices == null) {
			return devices;
		} // end of if ()

		// Entries are split on ';' and trimmed, and blanks are dropped. For example, " A ;; B;"
		// gives {"A", "B"}.
		for (String device : strDevices.split(ATT_VALUE_SPLITOR_SEMICOLON)) {
			device = device.trim();
			if (device.isEmpty()) {
				continue;
			} // end of if ()
			devices.add(device);
		} // end of for ()

		return devices;
	}

	/**
	 * @return the category describe in the {@link OrganizationDescriptor}.
	 * @see Category
	 */
	public Collection<ICategory> getCategorys() {
		// Categories are parsed once. The same cached list is returned on every call.
		this.parseCategorys();
		return categorys;
	}

	/*
	 * Parse all categorys.
	 */
	private void parseCategorys() {
		if (categorys != null) {
			return;
		} // end of if ()
		categorys = new LinkedList<ICategory>();
		// Top-level categories take the organization id as their parent id.
		parseSubCategorys(this.getId(), this.element);
	}

	/*
	 * Parse the sub categorys
	 */
	private void parseSubCategorys(String parentId,
			IConfigurationElement parentElement) {
		// Depth-first and parent before children, so each category precedes its nested ones.
		// Non-category children are skipped along with anything nested in them.
		for (IConfigurationElement childElement : parentElement.getChildren()) {
			if (ELE_CATEGORY.equals(childElement.getName())) {
				ICategory category = new Category(parentId, childElement);
				categorys.add(category);
				parseSubCategorys(category.getId(), childElement);
			}
		}
	}

	/**
	 * @return the extend descriptors associated with this {@link OrganizationDescriptor}.
	 */
	public Collection<OrganizationExtendDescriptor> getExtendDescriptors() {
		return OrganizationExtendDescriptor.getOrganizationExtends(this);
	}

	/**
	 * 
	 * Create the organization from descriptor.
	 * 
	 * @param project
	 * @return the created organization.
	 */
	public IOrganization createOrganization(ISMCProject project) {
		// The project argument is not used. Each call builds and loads a new Organization.
		return new Organization(this);
	}

	/*
	 * The internal organization.
	 */
	private class Organization implements IOrganization {
		/*
		 * The associated organization descriptor.
		 */
		private OrganizationDescriptor descriptor;

		/*
		 * All cached category.
		 */
		private Map<String, ICategory> categorys;

		/*
		 * All cached reference.
		 */
		private Map<String, IReference> references;

		/*
		 * All cached sub category.
		 */
		private Map<String, Map<String, ICategory>> subCategorys;

		/*
		 * All cached sub reference.
		 */
		private Map<String, Map<String, IReference>> subReferences;

		public Organization(OrganizationDescriptor descriptor) {
			categorys = new HashMap<String, ICategory>();
			references = new HashMap<String, IReference>();
			subCategorys = new HashMap<String, Map<String, ICategory>>();
			subReferences = new HashMap<String, Map<String, IReference>>();

			this.descriptor = descriptor;

			// Loading in the constructor means the lookup maps are filled before the object is
			// returned.
			this.load();
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getId()
		 */
		@Override
		public String getId() {
			return descriptor.getId();
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getDisplay()
		 */
		@Override
		public String getDisplay() {
			return descriptor.getDisplay();
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getDescription()
		 */
		@Override
		public String getDescription() {
			return descriptor.getDescription();
		}

		/**
		 * @see com.velrator.smc.tools.swcomponent.component.IOrganization#getIcon()
		 */
		@Override
		public URL getIcon() {
			return descriptor.getIcon();
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.velrator.smc.tools.swcomponent.component.IOrganization#referesh()
		 */
		@Override
		public void referesh() {
			this.categorys.clear();
			this.references.clear();
			this.subCategorys.clear();
			this.subReferences.clear();
			// The descriptor's own categories come from its cache, so a refresh does not re-read
			// them from the extension.
			this.load();
		}

		/*
		 * load the organization data like category, reference, etc.
		 */
		private void load() {
			// All categories are registered before any references, so getReferences(this) sees a
			// complete category set. The descriptor's own categories go first, and an extend
			// category with the same id replaces it.
			registerCategorys(descriptor.getCategorys());
			for (OrganizationExtendDescriptor extend : descriptor
					.getExtendDescriptors()) {
				registerCategorys(extend.getCategorys());
			}

			for (OrganizationExtendDescriptor extend : descriptor
					.getExtendDescriptors()) {
				registerReferences(extend.getReferences(this));
			}
		}

		/*
		 * Register all categories to organization.
		 */
		private void registerCategorys(Collection<ICategory> categorys) {
			for (ICategory category : categorys) {
				registerCategory(category);
			}
		}

		/*
		 * Register the category to organization.
		 */
		private void registerCategory(ICategory category) {
			// A later category with the same id replaces the earlier one in this map.
			categorys.put(category.getId(), category);

			if (!subCategorys.containsKey(category.getParentId())) {
				subCategorys.put(category.getParentId(), 
						new HashMap<String, ICategory>());
			}

			Map<String, ICategory> subCategory = subCategorys.get(category.getParentId());
			subCategory.put(category.getId(), category);
		}

		/**
		 * The the category with specific id is defined in the organization.
		 * 
		 * @param categoryId : the category identifier.
		 * @return true means the category defined in the organization, otherwise false.
		 */
		@Override
		public boolean containsCategory(String categoryId) {
			return categorys.containsKey(categoryId);
		}

		/**
		 * @see IOrganization#getCategory(String)
		 */
		@Override
		public ICategory getCategory(String categoryId) {
			if (this.containsCategory(categoryId)) {
				return categorys.get(categoryId);
			}

			return null;
		}

		/**
		 * The the sub category with specific parent id is defined in the organization.
		 * 
		 * @param categoryId : the category parent identifier.
		 * @return true means the category defined in the organization, otherwise false.
		 */
		@Override
		public boolean containsSubCategory(String categoryId) {
			return subCategorys.containsKey(categoryId);
		}

		/**
		 * @see IOrganization#getSubCategory(String)
		 */
		@Override
		public Collection<ICategory> getSubCategory(String categoryId) {
			if (this.containsSubCategory(categoryId)) {
				// A read-only view over the cached map, not a copy.
				return Collections.unmodifiableCollection(subCategorys.get(
						categoryId).values());
			}

			return Collections.<ICategory> emptyList();
		}

		/*
		 * Register all references to organization.
		 */
		private void registerReferences(Collection<IReference> referneces) {
			for (IReference reference : referneces) {
				registerReference(reference);
			}
		}

		/*
		 * Register the reference to organization.
		 */
		private void registerReference(IReference reference) {
			// References are keyed by component id, so each component has at most one reference
			// here, and a later one replaces an earlier one.
			references.put(reference.getComponentId(), reference);

			if (!subReferences.containsKey(reference.getCategoryId())) {
				subReferences.put(reference.getCategoryId(), 
						new HashMap<String, IReference>());
			}

			Map<String, IReference> subReference = subReferences.get(reference.getCategoryId());
			subReference.put(reference.getComponentId(), reference);
		}

		/**
		 * The the reference with specific id is defined in the organization.
		 * 
		 * @param referenceId : the reference identifier.
		 * @return true means the reference defined in the organization, otherwise false.
		 */
		@Override
		public boolean containsReference(String referenceId) {
			return references.containsKey(referenceId);
		}

		/**
		 * @see IOrganization#getReference(String)
		 */
		@Override
		public IReference getReference(String referenceId) {
			if (this.containsReference(referenceId)) {
				return references.get(referenceId);
			}

			return null;
		}

		/**
		 * Is there any reference corresponding to specific category.
		 * 
		 * @param categoryId : the category identifier.
		 * @return True means there is some reference in the organization with the specific category,
		 *         otherwise false.
		 */
		@Override
		public boolean containsSubReference(String categoryId) {
			return subReferences.containsKey(categoryId);
		}

		/**
		 * @see IOrganization#getSubReference(String)
		 */
		@Override
		public Collection<IReference> getSubReference(String categoryId) {
			if (this.containsSubReference(categoryId)) {
				return Collections.unmodifiableCollection(subReferences
						.get(categoryId).values());
			}

			return Collections.<IReference> emptyList();
		}

		/**
		 * @see IOrganization#getAdapter(Class)
		 */
		@Override
		public <T> T getAdapter(Class<T> adapter) {
			// This organization offers no adapters.
			return null;
		}
	}

	/*
	 * The category parsed from a 'category' extension element.
	 */
	private static class Category implements ICategory {
		/*
		 * The category attributes.
		 */
		private static final String ATT_ID = "id";

		private static final String ATT_DISPLAY = "display";

		private static final String ATT_DESCRIPTION = "description";

		private String parentId;

		private IConfigurationElement element;

		Category(String parentId, IConfigurationElement element) {
			this.parentId = parentId;
			this.element = element;
		}

		/**
		 * @see ICategory#getId()
		 */
		@Override
		public String getId() {
			return element.getAttribute(ATT_ID);
		}

		/**
		 * @see ICategory#getDisplay()
		 */
		@Override
		public String getDisplay() {
			return element.getAttribute(ATT_DISPLAY);
		}

		/**
		 * @see ICategory#getDescription()
		 */
		@Override
		public String getDescription() {
			return element.getAttribute(ATT_DESCRIPTION);
		}

		/**
		 * @see ICategory#getParentId()
		 */
		@Override
		public String getParentId() {
			return parentId;
		}
	}

}
