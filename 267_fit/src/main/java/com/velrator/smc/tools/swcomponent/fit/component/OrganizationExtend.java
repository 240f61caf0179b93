/*
 * Supplies this organization's component references. parseReference rebuilds a list from the
 * module registry's component list, tagging each entry with its record's category id, or with a
 * default category when no record exists. The list is static, so every construction clears and
 * rebuilds the one list that all instances share. getReferences moves any reference whose category
 * the given organization lacks to the default category, changing the shared entries in place, and
 * then returns a read-only view.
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

public class OrganizationExtend
    implements IOrganizationExtend
{
    private static final String DEFAULT_CATEGORY_ID = "com.velrator.smc.tools.swcomponent.rx.middleware.generic"; //$NON-NLS-1$
    
    private Collection<ICategory> categorys = new LinkedList<ICategory>();
    /**
     * Shared by all instances, and parseReference adds only Reference objects to it, which is what
     * makes the cast in getReferences hold.
     */
    private static Collection<IReference> references = new LinkedList<IReference>();
    
    public OrganizationExtend()
    {
        parseReference();
    }
    
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }
    
    public Collection<ICategory> getCategorys()
    {
        return Collections.unmodifiableCollection(categorys);
    }
    
    public Collection<IReference> getReferences(IOrganization organization)
    {
        for(IReference reference: references)
        {
            // The new id stays in the shared list, so later calls see the default category even
            // for a different organization.
            if (!organization.containsCategory(reference.getCategoryId()))
            {
                ((Reference)reference).setCategoryId(DEFAULT_CATEGORY_ID);
            }
        }
        
        return Collections.unmodifiableCollection(references);
    }
    
    public static void parseReference()
    {
        references.clear();
        // Iterate over all components for the organization and get the matching component record
        for (RefInfo refInfo : ModuleRegistry.getInstance().getComponentListForOrganization())
        {
            // Get the record for this RefInfo if it exists
            RecordInfo record = ModuleRegistry.getInstance().getComponentRecord(refInfo);

            // If we found the record then create the reference
            if (record != null)
            {
                Reference reference = new Reference(refInfo, record.categoryID);
                references.add(reference);
            }
            else
            {
                // Add reference with default category id
                Reference reference = new Reference(refInfo, DEFAULT_CATEGORY_ID);
                references.add(reference);
                // The debug line reads the first package's name, so each RefInfo without a record
                // must have at least one package.
                SmcDebug.printf("Could not find record info for %s\n", refInfo.packages.get(0).name);  //$NON-NLS-1$
            }
        }
    }
}
