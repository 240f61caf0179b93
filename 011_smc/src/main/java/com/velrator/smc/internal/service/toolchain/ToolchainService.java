/*
 * Serves toolchain lookups for SMC projects by passing each call to the static maps of
 * ProjectTypeExtensionPoint, which the constructor fills. createServiceEntry builds a
 * ToolchainServiceEntry for a project, and getServiceEntry casts the base service's entry to that
 * interface. isSupport decides from a saved memento whether its configurations are known here.
 */
package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.internal.service.AbstractSMCService;
import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IConfiguration;
import com.velrator.smc.service.toolchain.IProjectType;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;

import java.util.Collection;

/**
 * Toolchain service for SMC project.
 */
public class ToolchainService extends AbstractSMCService implements IToolchainService
{
    public ToolchainService()
    {   
        // Because the parse runs in the constructor, every new instance fills the shared static
        // maps again; entries with the same id are replaced by new objects, not added twice.
        ProjectTypeExtensionPoint.parseExtensionPoint();
    } 

    public IToolchainServiceEntry getServiceEntry(ISMCProject project)
    { 
        // The cast expects the entry to be the ToolchainServiceEntry that createServiceEntry
        // builds.
        return (IToolchainServiceEntry)getSMCServiceEntry(project);
    } 
    
    protected ISMCServiceEntry createServiceEntry(ISMCProject project) 
    { 
        return new ToolchainServiceEntry(this);
    }   

    public boolean containsProjectType(String projectTypeId)
    {
        return ProjectTypeExtensionPoint.containsProjectType(projectTypeId);
    } 

    public ProjectType getProjectType(String projectTypeId)
    { 
        return ProjectTypeExtensionPoint.getProjectType(projectTypeId);
    } 
    
    public Collection<IProjectType> getProjectTypes()
    {
        return ProjectTypeExtensionPoint.getProjectTypes();
    }
    
    public boolean containsConfiguraion(String configurationId)
    {
        return ProjectTypeExtensionPoint.containsConfiguraion(configurationId);
    }
    
    public Configuration getConfiguation(String configurationId)
    {
        return ProjectTypeExtensionPoint.getConfiguation(configurationId);
    }
    
    public Collection<IConfiguration> getConfiguations()
    {
        return ProjectTypeExtensionPoint.getConfiguations();
    }

    

    public boolean containsToolchain(String toolchainId)
    {
        return ProjectTypeExtensionPoint.containsToolchain(toolchainId);
    } 

    public Toolchain getToolchain(String toolchainId)
    {
        return ProjectTypeExtensionPoint.getToolchain(toolchainId);
    }
    
    public Collection<IToolchain> getToolchains()
    {
        return ProjectTypeExtensionPoint.getToolchains();
    }
    
    public boolean isSupport(Memento root)
    {
        try
        {
            Memento general = root.getChild("general"); //$NON-NLS-1$
            String generalVersion = general.getString("version"); //$NON-NLS-1$
            if("1.0.0.0".equals(generalVersion)) //$NON-NLS-1$
            { 
                return isSupportV1();
            } 
            
            return isSupportV2(general);
        }
        catch(Exception e)
        {
            SMCPlugin.logException(e);
            return false;
        } 
    }
    
    private boolean isSupportV1()
    {   
        return true;
    } 
    
    /**
     * Every configuration child's id must be registered. Example: children with ids a and b where
     * only a is known return false at b, and a general memento with no configuration children
     * gives true.
     */
    private boolean isSupportV2(Memento general)
    {  
        Collection<Memento> configMementos = general.getChildren("configuration"); //$NON-NLS-1$
        for(Memento configMemento : configMementos)
        {
            if (!containsConfiguraion(configMemento.getId()))
            {
                return false;
            } 
        }
        
        return true;
        
    } 
}
