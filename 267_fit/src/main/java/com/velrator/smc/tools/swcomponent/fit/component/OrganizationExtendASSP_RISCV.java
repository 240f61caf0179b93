/*
 * Supplies component references for this organization. It builds them from the module registry
 * exactly as OrganizationExtend does, but marks unmatched references with a RISC-V default
 * category id. Its static list is separate from OrganizationExtend's, yet both are filled from the
 * same registry component list. Every construction clears and rebuilds this class's list.
 * getReferences rewrites entries in place to the default category when the given organization
 * lacks their category, so the change persists for later callers.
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
 * Organisation for RISC-V project assets only
 * 
 */
public class OrganizationExtendASSP_RISCV implements IOrganizationExtend
{
    private static final String DEFAULT_CATEGORY_ID = "com.velrator.smc.tools.swcomponent.riscv.middleware.generic"; //$NON-NLS-1$

    private Collection<ICategory> categories = new LinkedList<ICategory>();
    /**
     * Only Reference objects are added by parseReference, so the cast in getReferences holds for
     * every entry.
     */
    private static Collection<IReference> references = new LinkedList<IReference>();

    public OrganizationExtendASSP_RISCV()
    {
        parseReference();
    }

    @Override
    public <T> T getAdapter(Class<T> adapter)
    {
        return null;
    }

    @Override
    public Collection<ICategory> getCategorys()
    {
        return Collections.unmodifiableCollection(categories);
    }

    @Override
    public Collection<IReference> getReferences(IOrganization organization)
    {
        for (IReference reference : references)
        {
            // An entry rewritten here keeps the default id until parseReference rebuilds the list.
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
        for(RefInfo refInfo : ModuleRegistry.getInstance().getComponentListForOrganization())
        {
            //Get the record for this RefInfo if it exists
            RecordInfo record = ModuleRegistry.getInstance().getComponentRecord(refInfo);
            
            //If we found the record then create the reference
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
                // The debug line reads the first package's name, so a RefInfo without a record
                // must carry at least one package.
                SmcDebug.printf("Could not find record info for %s\n", refInfo.packages.get(0).name);  //$NON-NLS-1$
            }
        }

    }

}
