/*
 * Supplies the PFG organization extension. The reference list is a static collection shared by all
 * instances; parseReference rebuilds it from the component service's PFG components. The list is
 * returned read-only, whatever organization is passed in. Each constructor call rebuilds the list,
 * so creating an instance refreshes what every instance returns.
 */
package com.velrator.smc.tools.swcomponent.pfg.organization;

import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.IOrganizationExtend;
import com.velrator.smc.tools.swcomponent.component.IReference;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGComponent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class PFGOrganizationExtend implements IOrganizationExtend{

	/**
	 * Starts empty; getCategorys only wraps it in a read-only view.
	 */
	private Collection<ICategory> categorys = new LinkedList<ICategory>();
	
    /** references */
    private static Collection<IReference> references = new LinkedList<IReference>();
    
    /**
     * constructor
     */
    public PFGOrganizationExtend(){
    	parseReference();
    }
    
 
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every adapter type, so callers get no adapter from this extension.
		return null;
	}

	public Collection<ICategory> getCategorys() {
		return Collections.unmodifiableCollection(categorys);
	}

	public Collection<IReference> getReferences(IOrganization organization){
		// The organization argument is ignored. The read-only view wraps the live shared list, so
		// it reflects later rebuilds.
		return Collections.unmodifiableCollection(references);
	}

	/**
	 * Rebuilds the references from the PFG components, falling back to a default reference.
	 */
	public static void parseReference(){
		// Clearing first makes each call replace the shared list instead of appending to it.
		references.clear();
		// With no component service available, the list holds only the default reference.
		if(PFGComponent.getComponentService() == null){
			references.add(new Reference());
		}else{
			for(IComponent component : PFGComponent.getComponentService().getComponents()){
				if(component instanceof PFGComponent){
					PFGComponent componentInfo = (PFGComponent)component;
					Reference reference = new Reference(componentInfo);
					references.add(reference);
				}
			}
			// With a service that lists no PFG components, the list falls back to one default
			// Reference, so a completed rebuild never leaves it empty.
			if(references.isEmpty()){
				references.add(new Reference());
			}
		}
	}
}
