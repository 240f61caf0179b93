/*
 * Wraps one propertyType registry element, reading its attributes on each call, and collects the
 * PropertyValue objects that PropertyTypeExtensionPoint attaches to it while parsing.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.toolchain.IPropertyType;
import com.velrator.smc.service.toolchain.IPropertyValue;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class PropertyType implements IPropertyType
{ 
    private static final String attId          = "id"; //$NON-NLS-1$
    private static final String attDisplay     = "display"; //$NON-NLS-1$
    private static final String attDescription = "description"; //$NON-NLS-1$
    
    private IConfigurationElement element;
    /**
     * Filled only through addValue and keyed by value id, so a second value with the same id
     * replaces the first.
     */
    private Map<String, PropertyValue> values = new HashMap<String, PropertyValue>();
    
    public PropertyType(IConfigurationElement element)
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
    
    /**
     * Read-only view of the attached values, in HashMap order rather than declaration order.
     */
    public Collection<IPropertyValue> getValues()
    {
        return Collections.unmodifiableCollection(values.values());
    } 
    
    void addValue(PropertyValue value)
    {
        values.put(value.getId(), value);
    } 
}
