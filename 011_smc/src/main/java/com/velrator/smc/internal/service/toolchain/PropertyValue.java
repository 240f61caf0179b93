/*
 * Wraps one propertyValue registry element: its own id, display and description, plus the id of
 * the property type it belongs to, taken from the property attribute.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.toolchain.IPropertyValue;
import com.velrator.smc.service.toolchain.Property;

import org.eclipse.core.runtime.IConfigurationElement;

public class PropertyValue implements IPropertyValue
{ 
    private static final String attId          = "id"; //$NON-NLS-1$
    private static final String attDisplay     = "display"; //$NON-NLS-1$
    private static final String attDescription = "description"; //$NON-NLS-1$
    private static final String attProperty    = "property"; //$NON-NLS-1$
    
    private IConfigurationElement element;
    
    public PropertyValue(IConfigurationElement element)
    {
        this.element = element;
    }

    public String getId()
    {
        return element.getAttribute(attId);
    }

    public String getDisplay()
    {
        return element.getAttribute(attDisplay);
    }
    
    public String getDescription()
    {
        return element.getAttribute(attDescription);
    } 

    public String getTypeId()
    {
        return element.getAttribute(attProperty);
    } 
    
    /**
     * Each call builds a new Property. Its type id is this value's property attribute, and it
     * holds one value, this value's own id.
     */
    public Property createProperty()
    {
        Property property = new Property();
        property.setTypeId(this.getTypeId()); 
        property.addValue(getId());
        
        return property;
    } 

}
