/*
 * Supplies the rows of the module property tree. getChildren forwards to getElements, so the same
 * type dispatch serves the root and every nested level. A ModuleInfo expands to its optional
 * Dependent, its Configuration and its optional Resource, in that order. Configurations and
 * Properties show only supported properties, a Resource shows supported properties followed by its
 * sub-resources, and a Dependent shows its items. hasChildren decides where expand arrows appear.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.ui;

import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.AbstractNode;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Configuration;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Dependent;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.ModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.NoModuleInfo;
import com.velrator.smc.tools.swcomponent.faa.ui.mdf.module.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;

public class ConfigContentPropertyProvider implements ITreeContentProvider {

    @Override
    public Object[] getChildren(Object inputElement) {
        return getElements(inputElement);
    }

    @Override
    public Object[] getElements(Object inputElement) {
        ArrayList<Object> filteredChildList = new ArrayList<>();
        if(inputElement instanceof NoModuleInfo) {        
            // When a NoModuleInfo is the input, it shows up as a single row of its own.
            filteredChildList.add(inputElement);
            return filteredChildList.toArray();
        } else if(inputElement instanceof ModuleInfo) {
        	Dependent dependent = ((ModuleInfo) inputElement).getDependent();
        	if ( dependent != null) {
        		filteredChildList.add(dependent);
        	}
        	
            filteredChildList.add(((ModuleInfo) inputElement).getConfiguration());
    
            ModuleInfo.Resource resource = ((ModuleInfo) inputElement).getResource();
            if ( resource != null) {
                filteredChildList.add(resource);
            }
            return filteredChildList.toArray();
        } else if(inputElement instanceof Configuration) {
        	// Passing null makes GetSupportList start a fresh list.
        	return GetSupportList(((Configuration)inputElement).getConfigProperties(), null);
        } else if(inputElement instanceof ModuleInfo.Resource ) {
        	// The shared list is filled in place, so the supported properties come before the
        	// nested resources in the result.
        	GetSupportList(((ModuleInfo.Resource)inputElement).getResourceProperties(), filteredChildList);
        	filteredChildList.addAll(((ModuleInfo.Resource)inputElement).getResources());
        	return filteredChildList.toArray();
        } else if(inputElement instanceof Dependent) {
            return ((Dependent) inputElement).getItems().toArray();
        } else if(inputElement instanceof Property) {
        	return GetSupportList(((Property)inputElement).getChildrenProperties(), null);
        }
        
        // Element types not handled above get no children.
        return filteredChildList.toArray();
    }

    @Override
    public Object getParent(Object element) {
        // Anything that is not an AbstractNode reports no parent and is treated as a root.
        if(element instanceof AbstractNode) {        
           return ((AbstractNode)element).getParent();
        }
        return null;
    }

    
    @Override
    public boolean hasChildren(Object element) {
        if(element instanceof ModuleInfo) {
        	ModuleInfo node = (ModuleInfo) element;
            // A ModuleInfo counts as having children whenever its configuration is non-null,
            // whatever its Dependent or Resource hold.
            if (node.getConfiguration() != null){
                return true;
            }
        } else if (element instanceof Configuration) {
        	Configuration configuration = (Configuration) element;
        	if (configuration.getConfigProperties() != null) {
        		return !configuration.getConfigProperties().isEmpty();
        	}
        } else if (element instanceof ModuleInfo.Resource) {
            ModuleInfo.Resource resource = (ModuleInfo.Resource) element;
            if (resource.getResourceProperties() != null || !resource.getResources().isEmpty()) {
            	// This is true when either list has entries. Example: properties is an empty list
            	// and resources is empty, so the outer test passes but this one returns false.
            	if((resource.getResourceProperties() == null || resource.getResourceProperties().isEmpty()) && resource.getResources().isEmpty()) {
            		return false;
            	}
                return true;
            }
        } else if (element instanceof Property) {
        	Property property = (Property) element;

            if (property.getChildrenProperties() != null){
                return !property.getChildrenProperties().isEmpty();
            }
        } else if(element instanceof Dependent) {
        	Dependent dependent = (Dependent) element;
        	// A Dependent is expandable only when it has at least one item.
        	if(dependent.getItems().isEmpty()) {
        		return false;
        	}
        	return true;
        }
        return false;
    }
    
	// Collects the supported properties, appending to the given list when one is passed.
	private Object[] GetSupportList(Collection<Property> srcProperty, List<Object> supportProperties){
		// The result is the whole list, including entries the caller added before. A null or empty
		// source adds nothing.
		if(supportProperties == null)
			supportProperties = new ArrayList<>();
		
		if(srcProperty != null && !srcProperty.isEmpty())
			for(Property property : srcProperty) {
				if(property.isSupport()) {
					supportProperties.add(property);
				}
			}
		
		return supportProperties.toArray();
	}
}
