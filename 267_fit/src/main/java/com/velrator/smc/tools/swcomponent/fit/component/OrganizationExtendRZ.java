/*
 * Builds the list of FIT component references for an RZ organization, with category ids checked
 * against the caller's organization. References come from ModuleRegistry and are kept in a static
 * list that every instance shares and each constructor rebuilds. getReferences moves any reference
 * whose category the organization does not contain to the RZ generic middleware category before
 * returning a read-only view.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.common.utility.SmcDebug;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.IOrganizationExtend;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.fit.model.categories.RecordInfo;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Maintains the map of modules to categories and FIT-components
 *
 */
public class OrganizationExtendRZ implements IOrganizationExtend {

	/**
	 * Constants definition
	 */
	private final static String DEFAULT_CATEGORY_ID ="com.velrator.smc.tools.swcomponent.rz.middleware.generic";
	
	/**
	 * The category in organization
	 */
	private Collection<ICategory> categorys = new LinkedList<ICategory>();
	
	/**
	 * Storage for reference
	 */
	private static Collection<IReference> references = new LinkedList<IReference>();
	
	/**
	 * Constructor
	 */
	public OrganizationExtendRZ() {
	    // Rebuilding the static list here means the newest instance decides the contents for all
	    // instances.
	    parseReference();
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public Collection<ICategory> getCategorys() {
		return Collections.unmodifiableCollection(categorys);
	}

	@Override
	public Collection<IReference> getReferences(IOrganization organization) {
		/**
		 * Set default category id if could not find the dependence FIT module in categories
		 */
		for (IReference reference : references) {
			// The replacement sticks, because the shared Reference object itself is modified.
			if(!organization.containsCategory(reference.getCategoryId())){
				((Reference) reference).setCategoryId(DEFAULT_CATEGORY_ID);
			}
		}
		return Collections.unmodifiableCollection(references);
	}
	
	public static void parseReference(){
		references.clear();
		// Entries lacking a record are not dropped; they fall back to the default category.
		for (RefInfo refInfo : ModuleRegistry.getInstance().getComponentListForOrganization()) {
			RecordInfo record = ModuleRegistry.getInstance().getComponentRecord(refInfo);
		    if(record != null){
		    	Reference reference = new Reference(refInfo, record.categoryID);
	    		references.add(reference);
		    } else {
		    	Reference reference = new Reference(refInfo, DEFAULT_CATEGORY_ID);
		    	references.add(reference);
		    	// Reads packages.get(0), so each RefInfo must carry at least one package.
		    	SmcDebug.printf("Could not find record info for %s\n", new Object[]{refInfo.packages.get(0).name});
		    }
		}
	}
}
