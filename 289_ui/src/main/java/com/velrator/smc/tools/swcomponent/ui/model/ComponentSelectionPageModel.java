/*
 * Backs the software component selection page: it groups the project's supported components by
 * category and source and gives the page the filtered list and the category tree. initFilterCombox
 * builds functiontypeComponent, a map from filter keys such as rootId_subId or all_all to
 * components, by walking the organization's root categories, their used subcategories and the
 * references under each. Setting the current function type or source type fires a property change
 * and then re-runs dynamicGetComponentList. That method picks the map entry for the function type
 * and narrows it by source display name into componentInfos. getComponentInfos and
 * getLastestComponentInfos then drop unsupported, hidden deprecated and duplicate components from
 * that list.
 */
package com.velrator.smc.tools.swcomponent.ui.model;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.component.Source;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.extension.IComponentFilter;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadComponentFilterRegisteryService;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.wizard.helpers.ComponentPresistent;

import java.beans.PropertyChangeEvent;
import java.math.BigInteger;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ComponentSelectionPageModel implements PropertyChangeListener {

    /**
     * Key into functiontypeComponent for dynamicGetComponentList; the map is filled only under the
     * composed keys built in createFunctionFilterMap.
     */
    private String currentFunctionType = Messages.All;
    /**
     * Display name of the chosen source, or Messages.All for no source filtering.
     */
    private String currentSourceType = Messages.All;
    private ISMCProject project;
    /**
     * extractVersion takes the text after this prefix up to the closing parenthesis; for
     * "Generic(v=1.23)" it yields "1.23".
     */
    private static final String VERSION_PATTERN_GENERIC="Generic(v=";
    /**
     * Sends the change events of the setters below; firePropertyChange sends nothing when the old
     * and new values are equal and non-null.
     */
    private PropertyChangeSupport PropertyChangeSupport = new PropertyChangeSupport(this);

    private List<String> functionTypes = new ArrayList<String>();
    private List<String> types = new ArrayList<String>();

    private List<ICategory> categoryTypes = new ArrayList<ICategory>();
    private List<String> componentDisplayList = new ArrayList<String>();

    private IComponentService iComponentService = ComponentUI.getInstance()
            .getService(IComponentService.class);

    /**
     * Raw filtered list before project checks. It may be null when the function type has no map
     * entry, which getComponentInfos turns into an empty collection.
     */
    private Collection<IComponent> componentInfos;

    /**
     * Maps a filter key to its components; each list keeps first-seen order without repeats, and
     * initFilterCombox rebuilds the map.
     */
    private HashMap<String, Collection<IComponent>> functiontypeComponent;

    /**
     * Looks up an optional IComponentFilter by component source id, for use by
     * componentIsSupportted.
     */
    private ReadComponentFilterRegisteryService componentFilterService = new ReadComponentFilterRegisteryService(
            "componentfilter");

    /**
     * Description of the source of the last match in dynamicGetComponentList; null when the source
     * filter is All or nothing matched.
     */
    private String sourceDiscription;

    /**
     * Takes a ready component list; the filter map is built from the project's organization only
     * when that list is null. This constructor also seeds functionTypes with Messages.All, which
     * the project-only constructor does not.
     */
    public ComponentSelectionPageModel(List<IComponent> componentInfos,ISMCProject project) {
		this.project = project;
		this.functionTypes.add(Messages.All);
		this.componentInfos = componentInfos;
		if(componentInfos == null){
			initFilterCombox();
		}
	}
    
    public List<String> getTypes() {
        return types;
    }

    public List<ICategory> getCategoryTypes() {
        return categoryTypes;
    }

    public void setCategoryTypes(List<ICategory> categoryTypes) {
        this.categoryTypes = categoryTypes;
    }

    public Collection<IComponent> getComponentInfos() {
    	// The returned components are ordered by display name followed by version text, e.g.
    	// ADC1.0 before ADC1.1.
    	if(judgeComponentCurrentProject() == null){
    		return Collections.emptyList();
    	} 
        return judgeComponentCurrentProject();
    }

    public Collection<ICategory> getSubCategories(ICategory pCategory) {

        // The pseudo-category with id all stands for every root category. Its children are the
        // used subcategories of all roots, merged by display name.
        if (pCategory.getId().equals("all")) {
            return removeDuplicateItemsFormAllSubCategories();
        } else {
            IOrganization organization = iComponentService.getServiceEntry(
                    this.project).getOrganization();

            List<ICategory> subCategories = new ArrayList<ICategory>();

            for (ICategory subCategory : organization.getSubCategory(pCategory
                    .getId())) {
                // Only subcategories that reference at least one supported component are offered.
                if (checkSubCategoryIsUsed(subCategory)) {
                    subCategories.add(subCategory);
                }
            }
            return subCategories;
        }
    }

    /**
     * Collects the used subcategories of every root category in root order. The same display name
     * can appear more than once when several roots carry it.
     */
    public List<ICategory> getAllUsedSubCategories() {
        List<ICategory> subCategories = new ArrayList<ICategory>();

        IOrganization organization = iComponentService.getServiceEntry(
                this.project).getOrganization();

        for (ICategory iCategory : this.getRootCategories()) {

            for (ICategory subCategory : organization.getSubCategory(iCategory
                    .getId())) {
                if (checkSubCategoryIsUsed(subCategory)) {
                    subCategories.add(subCategory);
                }
            }
        }
        return subCategories;
    }
    
    /**
     * True when parentCategory has at least one used subcategory; sortRootNode uses this to hide
     * empty root categories.
     */
    private boolean checkParentCategoryIsUsed(ICategory parentCategory) {
        List<ICategory> subCategories = new ArrayList<ICategory>();

        IOrganization organization = iComponentService.getServiceEntry(
                this.project).getOrganization();


        for (ICategory subCategory : organization.getSubCategory(parentCategory
                    .getId())) {
                if (checkSubCategoryIsUsed(subCategory)) {
                    subCategories.add(subCategory);
                }
            }
        
        if (subCategories.isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean checkSubCategoryIsUsed(ICategory subCategory) {

        for (IReference reference : iComponentService
                .getServiceEntry(this.project).getOrganization()
                .getSubReference(subCategory.getId())) {

            // References whose category id differs from the subcategory's are skipped, and a
            // component id that resolves to null counts as unused.
            if (reference.getCategoryId().equals(subCategory.getId())) {
                IComponent component = iComponentService
                        .getComponent(reference.getComponentId());

                if (component != null && componentIsSupportted(component)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps the first subcategory seen for each display name, wrapped as a SubCategory. The
     * HashMap gives no fixed order for the returned values.
     */
    public Collection<ICategory> removeDuplicateItemsFormAllSubCategories() {
        Map<String, ICategory> newSubCategories = new HashMap<String, ICategory>();
        for (ICategory iCategory : this.getAllUsedSubCategories()) {

            if (!newSubCategories.containsKey(iCategory.getDisplay())) {
                SubCategory subCategory = new SubCategory(iCategory);
                newSubCategories.put(iCategory.getDisplay(), subCategory);
            }
        }
        return newSubCategories.values();
    }

    private boolean hideDeprecatedComponent(IComponent iComponent){
    	// A component is hidden only when it is deprecated for this project and the stored
    	// hide-deprecated preference is on.
    	if (iComponent.isDeprecated(this.project) && ComponentPresistent.getHideDeprecatedComponent()) {
    		return true;
    	}
    	return false;
    }

    /**
     * Keeps the components supported by the current project, dropping hidden
     * deprecated ones and duplicates of the same display name and version.
     * 
     * @return The collection of components.
     */
    private Collection<IComponent> judgeComponentCurrentProject() {
        TreeMap<String, IComponent> components = new TreeMap<String, IComponent>();
        if (componentInfos != null){
        	for (IComponent iComponent : componentInfos) {
            // The key is the display name plus the version text, so ADC with 1.2 gives ADC1.2. The
            // first component with a key wins and later ones with the same key are dropped.
            if (iComponent != null && iComponent.isSupport(this.project)
                    &&!hideDeprecatedComponent(iComponent) && !components.containsKey(iComponent.getDisplay() + iComponent.getVersion())) {
                    components.put(iComponent.getDisplay() + iComponent.getVersion(), iComponent);
                }
            }
		}
        return components.values();
    }

    /**
     * Keeps one component per display name, the one with the highest version. Numeric version
     * parts compare as numbers, so "1.10" ranks above "1.9". With equal versions the first one stays.
     */
    public Collection<IComponent> getLastestComponentInfos() {
        // The TreeMap keeps the result sorted by display name.
        TreeMap<String, IComponent> lastComponentMap = new TreeMap<String, IComponent>();

        for (IComponent component : getComponentInfos()) {

            if (lastComponentMap.containsKey(component.getDisplay())) {

                // Both versions pass through extractVersion, so a Generic(v=...) value compares by
                // its inner number. A negative result means the newcomer is newer and replaces the
                // kept one.
                if (compareVersions(extractVersion(lastComponentMap.get(component.getDisplay()).getVersion()),
                		extractVersion(component.getVersion())) < 0) {
                    lastComponentMap.remove(component.getDisplay());
                    lastComponentMap.put(component.getDisplay(), component);
                }
            } else {
                lastComponentMap.put(component.getDisplay(), component);
            }
        }
        return lastComponentMap.values();
    }
    
    /**
     * compVersion must not be null. For a "Generic(v=" value the text after the prefix up to the
     * closing parenthesis is returned.
     */
    private String extractVersion(String compVersion){
		// Without a closing parenthesis the rest of the string is taken, so Generic(v=1.5 gives
		// 1.5; other values come back unchanged.
		if(compVersion.startsWith(VERSION_PATTERN_GENERIC)){
			int start = VERSION_PATTERN_GENERIC.length();
			int end = compVersion.indexOf(')', start);
			compVersion=compVersion.substring(start, end < 0 ? compVersion.length() : end);
		}
		return compVersion;
	}

    /**
     * Compares dot-separated parts left to right, and callers use only the sign of the result.
     * When one version is a prefix of the other, the longer one ranks higher, so 1.2 is below
     * 1.2.0.
     */
    private static int compareVersions(String v1, String v2) {
        String[] p1 = v1.split("\\.");
        String[] p2 = v2.split("\\.");
        for (int i = 0; i < Math.min(p1.length, p2.length); i++) {
            int c;
            // BigInteger keeps digit runs of any length from overflowing. A part with any
            // non-digit, such as 2a, falls back to case-insensitive text order, where 2a ranks
            // above 10 because 2 sorts after 1.
            if (p1[i].matches("\\d+") && p2[i].matches("\\d+")) {
                c = new BigInteger(p1[i]).compareTo(new BigInteger(p2[i]));
            } else {
                c = p1[i].compareToIgnoreCase(p2[i]);
            }
            if (c != 0) {
                return c;
            }
        }
        return p1.length - p2.length;
    }

    /**
     * Groups components by source id and joins the groups. Order inside a group follows the input,
     * while group order comes from HashMap iteration. With isorder false each group is inserted at
     * the front, so groups come out in reverse iteration order; nothing is sorted.
     */
    public Collection<IComponent> sortByType(
            Collection<IComponent> componentInfos, boolean isorder) {
        HashMap<String, List<IComponent>> componentMap = new HashMap<String, List<IComponent>>();
        for (IComponent iComponent : componentInfos) {
            if (componentMap.containsKey(iComponent.getSource())) {
                componentMap.get(iComponent.getSource()).add(iComponent);
            } else {
                List<IComponent> listComponent = new ArrayList<IComponent>();

                listComponent.add(iComponent);
                componentMap.put(iComponent.getSource(), listComponent);
            }
        }
        List<IComponent> displayComponent = new ArrayList<IComponent>();
        if (isorder) {
            for (List<IComponent> iComponent : componentMap.values()) {
                displayComponent.addAll(iComponent);
            }
        } else {
            for (List<IComponent> iComponent : componentMap.values()) {
                displayComponent.addAll(0, iComponent);
            }
        }
        return displayComponent;
    }

    public void setTypes(List<String> types) {
        List<String> oldTypes = this.types;
        this.types = types;
        // The event reaches only listeners registered on this PropertyChangeSupport.
        this.PropertyChangeSupport.firePropertyChange("types", oldTypes,
                this.types);
    }

    public List<String> getComponentDisplayList() {
        return componentDisplayList;
    }

    public void setComponentDisplayList(List<String> componentDisplayList) {
        List<String> oldValue = this.componentDisplayList;
        this.componentDisplayList = componentDisplayList;
        this.PropertyChangeSupport.firePropertyChange("componentDisplayList",
                oldValue, this.componentDisplayList);
    }

    public ComponentSelectionPageModel(ISMCProject project) {
        this.project = project;
        initFilterCombox();
    }

    public Collection<IComponent> getAllComponent() {
        return iComponentService.getComponents();
    }

    /**
     * Create function filter map.
     */
    private void createFunctionFilterMap() {
        // Needs functiontypeComponent to exist already; initFilterCombox creates it just before
        // this call.
        for (ICategory iCategory : this.getRootCategories()) {

            for (ICategory subCategory : getSubCategories(iCategory)) {

                for (IReference reference : iComponentService
                        .getServiceEntry(this.project).getOrganization()
                        .getSubReference(subCategory.getId())) {
                    if (reference.getCategoryId().equals(subCategory.getId())) {
                        IComponent component = iComponentService
                                .getComponent(reference.getComponentId());

                        if (component != null && componentIsSupportted(component)) {
                            // Each supported component is filed under four keys. For root drivers
                            // and subcategory adc shown as ADC, it goes under drivers_adc,
                            // all_ADC, drivers_all and all_all. The all_ key uses the display
                            // name, so same-named subcategories under different roots share one
                            // list.
                            putComponents(iCategory.getId() + "_"
                                    + subCategory.getId(), component);
                            putComponents(
                                    "all_" + subCategory.getDisplay(), component);
                            putComponents(iCategory.getId() + "_" + "all",
                                    component);
                            putComponents("all_" + "all", component);
                        }
                    }
                }
            }
        }
    }

    /**
     * A filter registered for the component's source can veto it: shouldBeFilter returning false
     * rejects the component. Without a filter, only isSupport for the project decides.
     */
    private boolean componentIsSupportted(IComponent component) {
        String sourceId = component.getSource();
        IComponentFilter filter = this.componentFilterService.getComponentFilter(sourceId);
        boolean support = true;
        if (filter != null) {
            support = filter.shouldBeFilter(this.project, component);
        }
        if (support && component.isSupport(project)) {
            return true;
        }
        return false;
    }

    /**
     * Creates the list on first use and skips a component already present by equals, so the list
     * keeps first-seen order without repeats.
     */
    private void putComponents(String key, IComponent component) {
        if (!this.functiontypeComponent.containsKey(key)) {
            this.functiontypeComponent.put(key, new LinkedList<IComponent>());
        }
        if (!this.functiontypeComponent.get(key).contains(component)) {
            this.functiontypeComponent.get(key).add(component);
        }
    }

    /**
     * Rebuilds the filter map, then appends the source display names to types for the source
     * combo. types is not cleared first, so each call appends the names again. The last step
     * recomputes componentInfos for the current filters.
     */
    public void initFilterCombox() {
        this.functiontypeComponent = new HashMap<String, Collection<IComponent>>();
        this.createFunctionFilterMap();

        for (Source iSource : iComponentService.getSources()) {
            types.add(iSource.getDisplay());
        }

        dynamicGetComponentList();
    }

    public List<String> getFunctionTypes() {
        return functionTypes;
    }

    public void setFunctionTypes(List<String> functionTypes) {
        List<String> oldValue = this.functionTypes;
        this.functionTypes = functionTypes;
        this.PropertyChangeSupport.firePropertyChange("functionTypes",
                oldValue, this.functionTypes);
    }

    /**
     * The roots are the organization's direct subcategories, looked up by the organization's own
     * id.
     */
    public Collection<ICategory> getRootCategories() {
        IOrganization organization = iComponentService.getServiceEntry(
                this.project).getOrganization();
        Collection<ICategory> iCategories = organization
                .getSubCategory(organization.getId());
        return iCategories;
    }
    
    /**
	 * Sort categories according to start, dri, middle, application,others and return a categorieslist
	 * @param categories  All root categories
	 * @return List<Object> Sorted category list 
	 */
	public List<Object> sortRootNode(Collection<ICategory> categories){
		
		// the first four slots are reserved for the fixed categories
		Object[] categorieArray = new ICategory[categories.size() + 4];
		List<Object> categoriesList = null;
		// The fixed slots match by substring, so any id containing dri, e.g. drivers, lands in
		// slot 1. A later match overwrites an earlier one, and a category matching two of the
		// words fills two slots.
		for(ICategory iCategory:categories)
		{
			if(iCategory.getId().contains("start"))
			{
				categorieArray[0] = iCategory;
			}
			if(iCategory.getId().contains("dri"))
			{
				categorieArray[1] = iCategory;
			}
			if(iCategory.getId().contains("middle"))
			{
				categorieArray[2] = iCategory;
			}
			if(iCategory.getId().contains("application"))
			{
				categorieArray[3] = iCategory;
			}
		}
		
		// Categories not already in the array, by equals or by id, are appended from slot 4 in
		// input order; a category overwritten in a fixed slot is added here. The array size of n +
		// 4 leaves room for all n. Example: ids startup, drivers, other, application give startup,
		// drivers, empty, application, other.
		int index = 4;
		for(ICategory iCategory:categories)
		{
			boolean exist = false;
			for(Object category : categorieArray)
			{
				if(category != null && (category.equals(iCategory) || ((ICategory)category).getId().equals(iCategory.getId())))
				{
					exist = true;
					break;
				}
			}
		
           if(!exist)
			{
				categorieArray[index] = iCategory;
				index++;
			}
			
		}
		
		categoriesList = new ArrayList<Object>();
		 for(Object object : categorieArray){
	            // Empty slots and roots without a used subcategory are dropped.
	            if (object != null && checkParentCategoryIsUsed((ICategory) object)) {
	                categoriesList.add(object);
	            }
	        }
		
		return categoriesList;
		
		
	}
		
    public String getCurrentFunctionType() {
        return currentFunctionType;
    }

    public void setCurrentFunctionType(String currentFunctionType) {
        String oldValue = this.currentFunctionType;
        this.currentFunctionType = currentFunctionType;
        this.PropertyChangeSupport.firePropertyChange("currentFunctionType",
                oldValue, this.currentFunctionType);
        // componentInfos is recomputed only after the event fires, so listeners reacting to the
        // event still see the previous list.
        this.dynamicGetComponentList();
    }

    public String getCurrentSourceType() {
        return currentSourceType;
    }

    public void setCurrentSourceType(String currentSourceType) {
        String oldValue = this.currentSourceType;
        this.currentSourceType = currentSourceType;
        this.PropertyChangeSupport.firePropertyChange("currentSourceType",
                oldValue, this.currentSourceType);
        // As with the function type, the event fires before componentInfos is recomputed.
        this.dynamicGetComponentList();
    }

    public void dynamicGetComponentList() {
        // This compares by value against the translated All text.
        if (!currentSourceType.equals(Messages.All)) {
            this.componentInfos = new ArrayList<IComponent>();
            sourceDiscription = null;
            // With no map entry, componentInfos stays an empty list.
            if (this.functiontypeComponent.get(this.currentFunctionType) == null) {
				return;
			}
            for (IComponent componentInfo : this.functiontypeComponent
                    .get(this.currentFunctionType)) {
                // The source id is resolved to its Source for each component. The match is on the
                // display name, the same text that initFilterCombox put into types.
                Source iSource = iComponentService.getSource(componentInfo
                        .getSource());
                String source = iSource.getDisplay();
                if (source.equals(this.currentSourceType)) {
                    this.componentInfos.add(componentInfo);
                    // Updated only when a component matches, so with no match it stays null.
                    sourceDiscription = iSource.getDescription();
                }
            }
            return;
        } else {
            sourceDiscription = null;
            // This shares the map's own collection rather than a copy. It is null when the map has
            // no entry for the current function type.
            this.componentInfos = this.functiontypeComponent
                    .get(this.currentFunctionType);
            return;
        }

    }

    public String getSourceDiscription() {
        return sourceDiscription;
    }

    /**
     * Nothing reacts to incoming property changes.
     */
    @Override
    public void propertyChange(PropertyChangeEvent arg0) {
    }

	public ISMCProject getISMCProject() {
		return project;
	}

}
