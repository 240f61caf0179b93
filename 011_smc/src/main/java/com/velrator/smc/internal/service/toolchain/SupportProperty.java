/*
 * Reads one supportedProperty element: the property attribute names the key to look up in a
 * caller's property map, and the value attribute is what that entry must match.
 */
package com.velrator.smc.internal.service.toolchain;

import org.eclipse.core.runtime.IConfigurationElement;

public class SupportProperty
{
    private static final String attProperty = "property"; //$NON-NLS-1$
    private static final String attValue    = "value"; //$NON-NLS-1$
    
    private IConfigurationElement element;
    
    SupportProperty(IConfigurationElement element)
    {
        this.element = element;
    } 
    

    public String getProperty()
    {
        return element.getAttribute(attProperty);
    }

    public String getValue()
    {
        return element.getAttribute(attValue);
    } 

}
