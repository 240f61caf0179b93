/*
 * Loads the properties extension point of the com.velrator.smc namespace into two static maps, one
 * of property types and one of property values, each keyed by id. The static initializer runs the
 * parse when the class is initialized, so lookups need no separate setup call. Parsing makes two
 * passes over the same extensions so that every property type exists before any value tries to
 * attach itself to one.
 */
package com.velrator.smc.internal.service.toolchain;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class PropertyTypeExtensionPoint
{
    private static final String extensionPointName  = "properties" ; //$NON-NLS-1$ 
    private static final String elePropertyType     = "propertyType"; //$NON-NLS-1$
    private static final String elePropertyValue    = "propertyValue"; //$NON-NLS-1$
    
    private static Map<String, PropertyType> propertyTypes = new HashMap<String, PropertyType>(); 
    private static Map<String, PropertyValue> propertyValues = new HashMap<String, PropertyValue>();
    
    /**
     * Runs once, when the class is initialized, so both maps are full before any static method
     * here returns.
     */
    static 
    {
        parseExtensionPoint();
    }
    
    /**
     * Parse extension point.
     */
    static void parseExtensionPoint()
    { 
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint("com.velrator.smc", extensionPointName);
        
        // Get all extension definitions
        IExtension[] extensions = extensionPoint.getExtensions();
    
        for(IExtension extension : extensions)
        {
            for(IConfigurationElement element : extension.getConfigurationElements())
            {
                if (element.getName().equals(elePropertyType))
                {
                    PropertyType propertyType = new PropertyType(element); 
                    propertyTypes.put(propertyType.getId(), propertyType);
                } 
            } 
        }
        
        // Second pass: a value whose type is declared in a later extension, or later in the same
        // one, still finds that type, because the first pass has already finished.
        for(IExtension extension : extensions)
        {
            for(IConfigurationElement element : extension.getConfigurationElements())
            {
                if (element.getName().equals(elePropertyValue))
                {
                    PropertyValue propertyValue = new PropertyValue(element); 
                    propertyValues.put(propertyValue.getId(), propertyValue);
                    
                    // A value that names an unregistered type is still kept in propertyValues and
                    // can be found by id, but it belongs to no PropertyType.
                    if (containsPropertyType(propertyValue.getTypeId()))
                    {
                        PropertyType propertyType = getPropertyType(propertyValue.getTypeId());
                        propertyType.addValue(propertyValue);
                    } 
                } 
            } 
        }
    }  
    
    public static boolean containsPropertyType(String propertyTypeId)
    { 
        return propertyTypes.containsKey(propertyTypeId);
    } 
    
    public static PropertyType getPropertyType(String propertyTypeId)
    {
        return propertyTypes.get(propertyTypeId);
    } 
    

    public static Collection<PropertyType> getPropertyTypes()
    {
        return Collections.unmodifiableCollection(propertyTypes.values());
    }
    

    public static boolean containsPropertyValue(String propertyValueId)
    { 
        return propertyValues.containsKey(propertyValueId);
    } 
    
    public static PropertyValue getPropertyValue(String propertyValueId)
    {
        return propertyValues.get(propertyValueId);
    }
}
