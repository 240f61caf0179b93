/*
 * Reads the projectType extension point of the com.velrator.smc namespace from the platform
 * registry. Each projectType, configuration and toolchain element goes into one of three static
 * maps, keyed by its id attribute. parseExtensionPoint must run before any lookup, since nothing
 * else here fills the maps; ToolchainService calls it in its constructor. The contains, get and
 * collection methods only read those shared maps.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.toolchain.IConfiguration;
import com.velrator.smc.service.toolchain.IProjectType;
import com.velrator.smc.service.toolchain.IToolchain;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The Factory of Project type.
 */
public class ProjectTypeExtensionPoint
{
	private static final String extensionPointName 		= "projectType" ;
	
	/**
	 * These maps are shared by all callers for the life of the class. parseExtensionPoint adds to
	 * them and never clears them, so a repeated parse replaces entries by id with new wrapper
	 * objects.
	 */
	private static Map<String, ProjectType>  projectTypes  = new HashMap<String, ProjectType>(); 
	private static Map<String, Configuration> configurations = new HashMap<String, Configuration>();
	private static Map<String, Toolchain>    toolchains    = new HashMap<String, Toolchain>();
	
	/*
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
			// Elements with any other name fall through the switch, which has no default, and are
			// ignored.
			for(IConfigurationElement element : extension.getConfigurationElements())
			{
			    switch (element.getName())
			    {
			    case "projectType" : 
			        ProjectType projectType = new ProjectType(element); 
			        // A later element with the same id replaces the earlier one, across extensions
			        // as well as within one.
			        projectTypes.put(projectType.getId(), projectType);
			        break; 
			        
                case "configuration" : 
                    Configuration configuration = new Configuration(element);
                    configurations.put(configuration.getId(), configuration);
                    break;
                    
                case "toolchain" : 
                    Toolchain toolchain = new Toolchain(element);
                    toolchains.put(toolchain.getId(), toolchain);
                    break;
			    } 
			} 
		}  
	} 
	
	public static boolean containsProjectType(String projectTypeId)
	{ 
	    return projectTypes.containsKey(projectTypeId);
	} 
	
	public static ProjectType getProjectType(String projectTypeId)
	{
	    return projectTypes.get(projectTypeId);
	} 
	
    /**
     * The returned collection is a read-only view rather than a snapshot, so it also shows entries
     * put by a later parse.
     */
    public static Collection<IProjectType> getProjectTypes()
    {
        return Collections.unmodifiableCollection(projectTypes.values());
    }
    
    public static boolean containsConfiguraion(String configurationId)
    {
        return configurations.containsKey(configurationId);
    } 
    
    public static Configuration getConfiguation(String configurationId)
    {
        return configurations.get(configurationId);
    }
    
    public static Collection<IConfiguration> getConfiguations()
    {
        return Collections.unmodifiableCollection(configurations.values());
    } 
    
    public static boolean containsToolchain(String toolchainId)
    {
        return toolchains.containsKey(toolchainId);
    } 
    
    public static Toolchain getToolchain(String toolchainId)
    {
        return toolchains.get(toolchainId);
    }
    
    public static Collection<IToolchain> getToolchains()
    {
        return Collections.unmodifiableCollection(toolchains.values());
    } 
}
