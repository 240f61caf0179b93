/*
 * Represents one reference in the PFG organization. It either takes a PFG component's function and
 * id, or acts as a default that pairs a fixed category id with a placeholder component id. The
 * parent category is set only through setCategory. getConfigurations extends the interface default
 * by adding the service entry's ComponentNotSupportConfiguration entries.
 */
package com.velrator.smc.tools.swcomponent.pfg.organization;

import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGComponent;
import com.velrator.smc.tools.swcomponent.pfg.serialize.ComponentNotSupportConfiguration;

import java.util.Collection;

public class Reference implements IReference{

    private String categoryId;

    private String componentId;

    /**
     * Null until setCategory is called; getCategory returns whatever was last set.
     */
    private ICategory parentCategory;
	
	/**
	 * Category id used by the default constructor; both static fields are shared by every default
	 * reference.
	 */
	private static String referenceId = "com.velrator.smc.tools.swcomponent.rl78.drivers.elcl"; //$NON-NLS-1$
	private static String fakeComponentId = "fakeId"; //$NON-NLS-1$
   
	/**
	 * constructor
	 * @param componentInfo
	 */
	Reference(PFGComponent componentInfo){
		// The category id comes from the component's function string, not from a category object.
		this.categoryId = componentInfo.getFunction();
		this.componentId = componentInfo.getId();
	}
	
	/**
	 * constructor
	 */
	Reference(){
		this.categoryId = referenceId;
		this.componentId = fakeComponentId;
	}
	
	
	public String getComponentId() {
		return componentId;
	}

	public String getCategoryId() {
		return categoryId;
	}
	
	public ICategory getCategory() {
		return parentCategory;
	}
	
	public void setCategoryId(String newCategoryId) {
		this.categoryId = newCategoryId;
	}
	
	public void setCategory(ICategory newCategory) {
		this.parentCategory = newCategory;
	}
	
	@Override 
	public Collection<IConfiguration> getConfigurations(IComponentServiceEntry serviceEntry) { 
	    // Starts from the interface's default result and then adds each
	    // ComponentNotSupportConfiguration of the entry that is not yet present; the contains test
	    // keeps duplicates out. For example, a default result of A and an entry holding A and an
	    // unsupported B give A, B. The add calls need the default's collection to accept
	    // additions.
	    Collection<IConfiguration> configurations = IReference.super.getConfigurations(serviceEntry); 
	    for (IConfiguration iConfiguration : serviceEntry.getConfigurations()) { 
	        if ((iConfiguration instanceof ComponentNotSupportConfiguration) && !configurations.contains(iConfiguration)) { 
	            configurations.add(iConfiguration); 
	        } 
	    } 
	    return configurations; 
	} 
	
}
