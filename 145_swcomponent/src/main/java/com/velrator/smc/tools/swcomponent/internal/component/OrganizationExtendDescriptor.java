/*
 * Collects the contributions to the organizationExtend extension point of the
 * com.velrator.smc.tools.swcomponent namespace and groups them by their organizationId attribute.
 * The grouping lives in a static map that is filled on the first call to getOrganizationExtends
 * and then reused. Each descriptor wraps one configuration element. It turns the element's
 * category and reference children into cached ICategory and IReference views. It also appends
 * whatever an optional IOrganizationExtend class returns, and that class is instantiated afresh on
 * every query.
 */
package com.velrator.smc.tools.swcomponent.internal.component;

import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.IOrganizationExtend;
import com.velrator.smc.tools.swcomponent.component.IReference;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

class OrganizationExtendDescriptor
{
	//  extention point defination
	private static final String EXTENSIONPOINT_NAME = "organizationExtend";
	/**
	 * Attribute names read from the contribution element itself; ATT_CLASS is also the attribute
	 * name passed to createExecutableExtension.
	 */
	private static final String ATT_ID = "id";
	private static final String ATT_ORGANIZATIONID = "organizationId";
	private static final String ATT_CLASS = "class";
	private static final String ELE_CATEGORY = "category";
	private static final String ELE_REFERENCE = "reference";
	
	//  instance fields
	private IConfigurationElement element;
	
	//  instance fields cache
	private Collection<ICategory> categorys;
	/**
	 * Per-descriptor caches of the child-element views: null means not parsed yet, and after the
	 * first query they hold the parsed list for the life of the descriptor.
	 */
	private Collection<IReference> references; 
	
	//  static fields cache
	private static Map<String, Collection<OrganizationExtendDescriptor>> extendDescriptorMap;
	
	private OrganizationExtendDescriptor(IConfigurationElement element)
	{
		this.element = element;
	}
	
	/**
	 * Builds the map if needed, then looks up by the organization's id; an id with no
	 * contributions yields an empty immutable list, otherwise the stored list itself is returned
	 * rather than a copy.
	 */
	public static Collection<OrganizationExtendDescriptor> getOrganizationExtends(OrganizationDescriptor organizationDescriptor)
	{
		parseExtendDescriptors();
		if (extendDescriptorMap.containsKey(organizationDescriptor.getId()))
			return extendDescriptorMap.get(organizationDescriptor.getId());
		else
			return Collections.emptyList();
	}
	
	private static void parseExtendDescriptors()
	{
		// Lazy one-time build: later calls return here and reuse the existing map.
		if (extendDescriptorMap != null)
			return;
		
		extendDescriptorMap = new HashMap<String, Collection<OrganizationExtendDescriptor>>();
		
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint organizationExtendPoint = pluginRegistry.getExtensionPoint("com.velrator.smc.tools.swcomponent", EXTENSIONPOINT_NAME);
		for(IExtension extension : organizationExtendPoint.getExtensions())
		{
			for(IConfigurationElement element : extension.getConfigurationElements())
			{
				OrganizationExtendDescriptor extendDescriptor = new OrganizationExtendDescriptor(element);
				
				// Contributions naming the same organizationId share one list, so two extensions
				// for one organization both appear; a missing organizationId gives a null key,
				// which HashMap accepts.
				if (!extendDescriptorMap.containsKey(extendDescriptor.getOrganizationId()))
					extendDescriptorMap.put(extendDescriptor.getOrganizationId(), new LinkedList<OrganizationExtendDescriptor>());
				
				Collection<OrganizationExtendDescriptor> extendDescriptors = extendDescriptorMap.get(extendDescriptor.getOrganizationId());
				extendDescriptors.add(extendDescriptor);
			}
		}
	}

	/**
	 * @return the id
	 */
	public String getId()
	{
		return element.getAttribute(ATT_ID);
	}

	/**
	 * @return the organizationId
	 */
	public String getOrganizationId()
	{
		return element.getAttribute(ATT_ORGANIZATIONID);
	}
	
	
	/**
	 * Returns a new list on each call, so callers can change it without touching the cache: cached
	 * child categories come first, then any supplied by the contribution class.
	 */
	public Collection<ICategory> getCategorys()
	{
		Collection<ICategory> resultCategorys = new LinkedList<ICategory>();
		
		pareseCategorys(resultCategorys);
		
		return resultCategorys;
	}
	
	/**
	 * Works like getCategorys, but the organization is handed through to the contribution class so
	 * it can tailor its references.
	 */
	public Collection<IReference> getReferences(IOrganization organization)
	{
		Collection<IReference> resultReferences = new LinkedList<IReference>();
		
		pareseReferencess(resultReferences, organization);
		
		return resultReferences;
	}
	
	private void pareseCategorys(Collection<ICategory> resultCategorys)
	{
		// Child elements are walked only once; later calls reuse the cached views.
		if (categorys == null)
		{
			categorys = new LinkedList<ICategory>();
			
			for(IConfigurationElement childElement : element.getChildren())
			{
				// Only children named category are taken, so reference children are skipped here
				// and picked up by pareseReferencess.
				if (ELE_CATEGORY.equals(childElement.getName()))
				{
					Category category = new Category(childElement);
					
					categorys.add(category);
				}
			}
		}
		
		//  add the plain contributions
		resultCategorys.addAll(categorys);
		
		//  add the organization contributions
		String attClass = element.getAttribute(ATT_CLASS);
		
		// With no class attribute only the plain child contributions are returned; otherwise the
		// class is instantiated on every call, and a CoreException is logged while the plain
		// contributions already added are kept.
		if (attClass != null)
		{
			try
			{
				IOrganizationExtend extend = (IOrganizationExtend) element.createExecutableExtension(ATT_CLASS);
				
				resultCategorys.addAll(extend.getCategorys());
			}
			catch (CoreException e)
			{
				SWPlugin.logException(e);
			}
		}
	}
	
	/**
	 * Mirrors pareseCategorys for reference children, with its own cache and its own instance of
	 * the contribution class.
	 */
	private void pareseReferencess(Collection<IReference> resultReferences, IOrganization organization)
	{
		if (references == null)
		{
			references = new LinkedList<IReference>();
			
			for(IConfigurationElement childElement : element.getChildren())
			{
				if (ELE_REFERENCE.equals(childElement.getName()))
				{
					Reference reference = new Reference(childElement);
					
					references.add(reference);
				}
			}
		}
		//  add the plain contributions
		resultReferences.addAll(references);
		
		//  add the organization contributions
		String attClass = element.getAttribute(ATT_CLASS);
		
		if (attClass != null)
		{
			try
			{
				IOrganizationExtend extend = (IOrganizationExtend) element.createExecutableExtension(ATT_CLASS);
				
				resultReferences.addAll(extend.getReferences(organization));
			}
			catch (CoreException e)
			{
				SWPlugin.logException(e);
			}
		}
	}	

	
	/**
	 * Read-only ICategory view over one category child element; each getter reads the attribute at
	 * call time and copies nothing.
	 */
	private static class Category implements ICategory
	{
		private IConfigurationElement element;
		
		Category(IConfigurationElement element)
		{
			super();
			this.element = element;
		}

		//  const string
		private static final String ATT_ID = "id";
		private static final String ATT_DISPLAY = "display";
		private static final String ATT_DESCRIPTION = "description";
		private static final String ATT_PARENTID = "parentId";
		
		
		@Override
		public String getId()
		{
			return element.getAttribute(ATT_ID);
		}

		@Override
		public String getDisplay()
		{
			return element.getAttribute(ATT_DISPLAY);
		}

		@Override
		public String getDescription()
		{
			return element.getAttribute(ATT_DESCRIPTION);
		}
		
		@Override
		public String getParentId()
		{
			return element.getAttribute(ATT_PARENTID);
		}
	}
	
	/**
	 * Read-only IReference view over one reference child element, linking a component id to a
	 * category id through its attributes.
	 */
	private static class Reference implements IReference
	{

		private IConfigurationElement element;
		
		Reference(IConfigurationElement element)
		{
			super();
			this.element = element;
		}

		// Const string
		private static final String ATT_CATEGORYID = "categoryId";
		private static final String ATT_COMPONENTID = "componentId";
		
		@Override
		public String getComponentId()
		{
			return element.getAttribute(ATT_COMPONENTID);
		}

		@Override
		public String getCategoryId()
		{
			return element.getAttribute(ATT_CATEGORYID);
		}
	}
	
	
}
