/*
 * Supplies the software tree from the project's component organization. The organization input
 * yields its top-level categories in a fixed order, and a category yields its sub-categories that
 * hold configurations, followed by its own configurations. Empty sub-categories are hidden. A
 * configuration belongs to a category through a reference whose category id matches it. The
 * service entry is fetched from the component service on every lookup, and getNodeParents walks
 * from a configuration's category to the top level, recording each category in one shared list.
 */
package com.velrator.smc.tools.swcomponent.ui.page.treehelpers;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class SoftwareBoxContentProvider implements ITreeContentProvider, INodeParents {

    private static Object[]        EMPTY_ARRAY             = new Object[0];
    private IComponentService      iComponentService       = ComponentUI.getInstance()
            .getService(IComponentService.class);
    private ISMCProject                  project;

   
    public SoftwareBoxContentProvider(ISMCProject project) {
        this.project =project;
    }
    
    /**
     * Fetched on every call instead of being stored in a field.
     */
    private IComponentServiceEntry getComponentSeviceComponentEntry() {
        return iComponentService.getServiceEntry(project);
    }

    public IOrganization getSoftWareTreeModel() {
        return getComponentSeviceComponentEntry().getOrganization();
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    private Object[] sortRootNode(Collection<ICategory> categories) {
        // Slots 0 to 3 are reserved for the preferred categories, and the remaining n categories
        // fill at most n slots from index 4, so n + 4 always suffices.
        Object[] categorieArray = new ICategory[categories.size() + 4];

        for (ICategory iCategory : categories) {
            // Ids are matched by substring, so a later category whose id contains the same word
            // replaces the earlier one in that slot.
            if (iCategory.getId().contains("start"))
                categorieArray[0] = iCategory;

            if (iCategory.getId().contains("dri"))
                categorieArray[1] = iCategory;

            if (iCategory.getId().contains("middle"))
                categorieArray[2] = iCategory;

            if (iCategory.getId().contains("application"))
                categorieArray[3] = iCategory;

        }
        // Appends each category not already placed, compared by equality or by id. For example,
        // ids "startup", "drivers" and "misc" fill slots 0 and 1 and put "misc" at 4, and dropping
        // the nulls gives [startup, drivers, misc].
        int index = 4;
        for (ICategory iCategory : categories) {
            boolean exist = false;
            for (Object category : categorieArray) {
                if (category != null) {
                    if (category.equals(iCategory) || ((ICategory) category).getId().equals(iCategory.getId())) {
                        exist = true;
                        break;
                    }
                }
            }

            if (!exist) {
                categorieArray[index] = iCategory;
                index++;
            }

        }
        List<Object> categoriesList = new ArrayList<Object>();

        for (Object object : categorieArray) {
            if (object != null) {
                categoriesList.add(object);
            }
        }
        return categoriesList.toArray();
    }

    private Object[] getCategoryChildren(Object[] subCategories, Object[] configuratons) {

        // Sub-categories come first, then configurations, each in the order given.
        Object[] c = new Object[subCategories.length + configuratons.length];
        System.arraycopy(subCategories, 0, c, 0, subCategories.length);
        System.arraycopy(configuratons, 0, c, subCategories.length, configuratons.length);

        return c;
    }

    @Override
    public Object[] checkCategoryHasConfiguration(Object category) {

        ICategory iCategory = null;
        if (category instanceof ICategory) {

            iCategory = (ICategory) category;
            // The references from getSubReference are filtered again by exact category id before
            // their configurations are added.
            Collection<IReference> iReferences = getComponentSeviceComponentEntry().getOrganization()
                    .getSubReference(iCategory.getId());
            List<IConfiguration> configurationsArray = new ArrayList<IConfiguration>();

            for (IReference object : iReferences) {

                if (object.getCategoryId().equals(iCategory.getId()))
                    configurationsArray.addAll(object.getConfigurations(getComponentSeviceComponentEntry()));

            }

            // distinct uses equals to drop a configuration reached through two references.
            return configurationsArray.stream().distinct().toArray();
        }

        return EMPTY_ARRAY;
    }

    public List<ICategory> getSubCategories(ICategory pCategory) {
        Collection<ICategory> subCategories = getComponentSeviceComponentEntry().getOrganization()
                .getSubCategory(pCategory.getId());

        // Keeps only sub-categories with configurations of their own. A sub-category whose
        // configurations sit only in deeper categories is dropped.
        List<ICategory> hasConfigruation = new ArrayList<ICategory>();

        for (ICategory iCategory : subCategories) {
            if (checkCategoryHasConfiguration(iCategory).length > 0)
                hasConfigruation.add(iCategory);
        }
        return hasConfigruation;
    }

    public Object[] getChildren(Object parentElement) {
        if (parentElement instanceof IOrganization) {
            IOrganization organization = (IOrganization) parentElement;

            List<Object> roots = new ArrayList<Object>();

            // A top-level category is kept when at least one of its direct sub-categories has
            // configurations; its own direct configurations are not checked here.
            for (Object object : sortRootNode(organization.getSubCategory(organization.getId()))) {

                ICategory category = (ICategory) object;

                for (ICategory sub : organization.getSubCategory(category.getId())) {
                    // The contains check stops a category with several qualifying sub-categories
                    // from being added more than once.
                    if (checkCategoryHasConfiguration(sub).length > 0)
                        if (!roots.contains(object))
                            roots.add(object);

                }

            }
            return roots.toArray();

        } else if (parentElement instanceof ICategory) {

            // Sub-categories pass the same direct-configuration test used for the top level.
            return getCategoryChildren(getSubCategories((ICategory) parentElement).toArray(), checkCategoryHasConfiguration((ICategory) parentElement));
        }
        return EMPTY_ARRAY;

    }

    @Override
    public Object getParent(Object element) {

        // Returns null for every element; configuration ancestry is exposed through
        // getNodeParents.
        return null;
    }

    /**
     * Returns the top-level category above the configuration's component and, through
     * getParentCategory, records every category on the way. A component without a reference yields
     * null and records nothing.
     */
    private Object getConfigurationParent(Object configuration) {
        if (configuration instanceof IConfiguration) {
            IOrganization organization = getComponentSeviceComponentEntry().getOrganization();
            IReference reference = organization.getReference(((IConfiguration) configuration).getComponent());

            if (reference == null)
                return null;

            ICategory iCategory = organization.getCategory(reference.getCategoryId());
            return getParentCategory(iCategory);
        }
        return null;
    }

    /**
     * Filled by getParentCategory and returned directly by getNodeParents; the next getNodeParents
     * call clears it.
     */
    private List<Object> objects               = new ArrayList<Object>();

    /**
     * Adds the category, then recurses through parent ids until a category's parent id equals the
     * organization id. For example, a configuration in "can" under "dri" under the organization
     * records [can, dri] and returns dri.
     */
    private ICategory getParentCategory(ICategory iCategory) {
        objects.add(iCategory);
        IOrganization organization = getComponentSeviceComponentEntry().getOrganization();
        if (iCategory.getParentId().equals(organization.getId()))
            return iCategory;

        return getParentCategory(organization.getCategory(iCategory.getParentId()));
    }

    public boolean hasChildren(Object element) {

        // Builds the whole child array, including the reference scans, only to test its length.
        if (getChildren(element).length > 0)
            return true;

        return false;
    }

    public Object[] getElements(Object inputElement) {

        return getChildren(inputElement);
    }

    @Override
    public List<Object> getNodeParents(Object object) {
        // With an Object argument this resolves to the private overload that walks to the top
        // level, not the public one that returns only the immediate category.
        objects.clear();
        getConfigurationParent(object);
        return objects;
    }

    @Override
    public void dispose(List<Object> objects) {
        // Clears the list passed in. Given the list from getNodeParents, it empties the shared
        // field.
        objects.clear();
    }

    @Override
    public Object getConfigurationParent(IConfiguration configuration) {
        // Returns the configuration's own category without walking up, or null when its component
        // has no reference.
        IOrganization organization = getComponentSeviceComponentEntry().getOrganization();
        IReference reference = organization.getReference(configuration.getComponent());
        if (reference == null)
            return null;
        ICategory iCategory = organization.getCategory(reference.getCategoryId());
        return iCategory;
    }

    

}
