/*
 * Reads the project's code-setting capability from the dependence service and turns its attributes
 * into paths and flags. Every public method goes through getSettingByAttr (or, for hasCustomPath,
 * getCodeSetting), which fetches the project's service entry, picks the capability with the
 * setting id from the setting namespace, and returns one attribute or null. Nothing is cached, so
 * each call queries the service again; the path methods call toString on the attribute, while the
 * flag methods test its runtime type.
 */
package com.velrator.smc.tools.summary.utility;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.nio.file.Paths;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;

public class CustomPathUtil 
{
    private static final String CODESETTING_NAMESPACE = "com.velrator.smc.code";
    private static final String CODESETTING_ID = "com.velrator.smc.code.setting";
    private static final String CODESETTING_GENERATED_LOC_ATTR = "com.velrator.smc.code.generatedloc";
    private static final String CODESETTING_LINKED_LOC_ATTR = "com.velrator.smc.code.linkedloc";
    private static final String CODESETTING_RESOURCE_TYPE_ATTR = "com.velrator.smc.code.type";
    private static final String IS_LINKED_ATTR = "com.velrator.smc.code.islinked";
    
    private CustomPathUtil() 
    {
        
    }
    
    public static String getGeneratedPath(ISMCProject project) 
    {
        return getSettingByAttr(project, CODESETTING_GENERATED_LOC_ATTR).toString();
    }
    
    public static String getCustomPath(ISMCProject smcProject)
    {
        // The generated location is made relative to the project path with Eclipse paths; for
        // example a generated location /ws/proj/src/gen under project /ws/proj gives src/gen.
        return Path.fromOSString(getGeneratedPath(smcProject)).makeRelativeTo(smcProject.getPath()).toString();
    }
    
    public static String getLinkedRelativePath(ISMCProject project) 
    {       
        // Same idea as getCustomPath but using java.nio relativize on the linked location, so a
        // location outside the project gives leading .. segments, e.g. /ws/lib against /ws/proj
        // gives ../lib.
        return Paths.get(project.getPath().toString()).relativize(Paths.get(getLinkedPath(project))).toString();
    }
    
    public static boolean usesFolder(ISMCProject project) 
    {   
        // The resource-type attribute holds a resource object rather than text; a missing setting
        // yields null, which fails both instanceof tests, so usesFolder and usesFile then both
        // return false.
        return getSettingByAttr(project, CODESETTING_RESOURCE_TYPE_ATTR) instanceof IFolder;
    }
    
    
    public static boolean usesFile(ISMCProject project) 
    {       
        return getSettingByAttr(project, CODESETTING_RESOURCE_TYPE_ATTR) instanceof IFile;
    }
    
    public static boolean isLinked(ISMCProject project) 
    {
        Object isLinked = getSettingByAttr(project, IS_LINKED_ATTR);
        // Only a real Boolean attribute counts; a missing setting or any other value type reads as
        // false.
        return isLinked instanceof Boolean ? (Boolean) isLinked : false;
    }

    public static boolean hasCustomPath(ISMCProject project) 
    {       
       if (getCodeSetting(project) != null ) 
       {
           return true;
       }
       return false;
    }
    
    private static String getLinkedPath(ISMCProject project) 
    {
        return getSettingByAttr(project, CODESETTING_LINKED_LOC_ATTR).toString();
    }

    private static ICapability getCodeSetting(ISMCProject project) 
    {
        Collection<ICapability> capabilityList =  getDependenceServiceEntry(project).getCapabilities(CODESETTING_NAMESPACE);
        for (ICapability capability : capabilityList) 
        {
            // The first capability with a matching id wins; later duplicates are ignored, and an
            // empty collection gives null.
            if (CODESETTING_ID.equals(capability.getId())) 
            {
                return capability;
            }
        }
        return null;
    }
    
    private static Object getSettingByAttr(ISMCProject project, String attribute) 
    {
        ICapability capability = getCodeSetting(project);
        if (capability != null) 
        {
            return capability.getAttribute(attribute);
        }
        return null;
    }
    
    private static IDependenceServiceEntry getDependenceServiceEntry(ISMCProject project) 
    {
        ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = 
                new ServiceReader<IDependenceService, IDependenceServiceEntry>(IDependenceService.class)
        {
            @Override
            protected IDependenceServiceEntry operation(IDependenceService service)
            {
                return service.getServiceEntry(project);
            }
        };

        return projectService.run();
    }
}
