/*
 * Wraps one projectType registry element. Its id, display and description attributes are read from
 * the element on each call, and two cached views of its children are built on first use.
 * getConfigurations resolves each configurationReference child through the configurations held by
 * ProjectTypeExtensionPoint, so it gives full results only after that class has parsed the
 * extension point. supportProperties checks the element's supportedProperty children against a
 * caller's property map.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.toolchain.IConfiguration;
import com.velrator.smc.service.toolchain.IProjectType;
import com.velrator.smc.service.toolchain.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

public class ProjectType implements IProjectType
{
    private static final String attId          = "id"; //$NON-NLS-1$
    private static final String attDisplay     = "display"; //$NON-NLS-1$
    private static final String attDescription = "description"; //$NON-NLS-1$
    private static final String eleSupportProperty           = "supportedProperty"; //$NON-NLS-1$
    private static final String eleConfigurationReference    = "configurationReference"; //$NON-NLS-1$
    private static final String eleConfigurationId           = "configurationId"; //$NON-NLS-1$
 
    /**
     * Registry element that every attribute and child is read from; set once in the constructor.
     */
    private IConfigurationElement       element;
    /**
     * Configurations keyed by id. The field stays null until parseConfigurations first runs, and
     * that null is how the method knows it still has to parse.
     */
    private Map<String, Configuration>  configuraitons;
    private Collection<SupportProperty> supportProperties;
        
    ProjectType(IConfigurationElement element)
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
    
    public Collection<IConfiguration> getConfigurations()
    {
        parseConfigurations();
        
        return Collections.unmodifiableCollection(configuraitons.values());
    } 
    

    /**
     * Returns true only when every supportedProperty child names a key present in properties and
     * that entry's match accepts the child's value; the first miss ends the loop with false. With
     * no supportedProperty children the loop never runs and the result is true, even for an empty
     * map. Example: a child with property "os" and value "x" checked against a map without "os"
     * gives false.
     */
    public boolean supportProperties(Map<String, Property> properties)
    {
        parseSupportProperties();
                
        for(SupportProperty supportProperty : supportProperties)
        {
            if (!properties.containsKey(supportProperty.getProperty()))
            { 
                return false;
            } 
            
            Property property = properties.get(supportProperty.getProperty()); 
            if (!property.match(supportProperty.getValue()))
            {
                return false;
            } 
        } 
        
        return true;
    } 
    
    private void parseSupportProperties()
    {
        if (supportProperties != null)
        {
            return;
        } 
        
        supportProperties = new LinkedList<SupportProperty>();
        for(IConfigurationElement subElement : element.getChildren(eleSupportProperty))
        {
            SupportProperty property = new SupportProperty(subElement);
            supportProperties.add(property);
        }  
    } 
    
    /**
     * Parsing waits until first use, so references resolve against the complete configurations map
     * even when configuration elements come after this project type in the registry. Once built,
     * the cached map is kept and not rebuilt.
     */
    private void parseConfigurations()
    { 
        if (configuraitons != null)
        { 
            return;
        } 
        
        configuraitons = new HashMap<String, Configuration>();
        for(IConfigurationElement referenceElement : element.getChildren(eleConfigurationReference))
        {
            // An id with no registered configuration gives null here, and that reference is
            // skipped. When two references share an id, the later one replaces the earlier.
            Configuration configuration = ProjectTypeExtensionPoint.getConfiguation(referenceElement.getAttribute(eleConfigurationId)); 
            if (configuration == null)
            {
                continue;
            }
            configuraitons.put(configuration.getId(), configuration);
        }  
    } 
}
