/*
 * Reads a project's code-generation setting from the dependence service and turns its attributes
 * into paths and flags. Each query goes through getSettingByAttr. That method uses a ServiceReader
 * to get the project's service entry, picks the capability in the code namespace whose id matches
 * the setting id, and reads one attribute from it. Nothing is cached, so every call repeats the
 * service lookup.
 */
package com.velrator.smc.content;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceService;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import java.nio.file.Paths;
import java.util.Collection;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class CustomPathUtil
{

    /**
     * Every key below is built on this namespace; for example, the setting id becomes
     * "com.velrator.smc.code.setting".
     */
    private static final String CODESETTING_NAMESPACE = "com.velrator.smc.code";
    private static final String CODESETTING_ID = CODESETTING_NAMESPACE + ".setting";
    private static final String CODESETTING_GENERATED_LOC_ATTR = CODESETTING_NAMESPACE + ".generatedloc";
    private static final String CODESETTING_LINKED_LOC_ATTR = CODESETTING_NAMESPACE + ".linkedloc";
    private static final String CODESETTING_RESOURCE_TYPE_ATTR = CODESETTING_NAMESPACE + ".type";
    private static final String IS_LINKED_ATTR = CODESETTING_NAMESPACE + ".islinked";

    /**
     * Only static helpers live here, so no instance can be created.
     */
    private CustomPathUtil()
    {
    }

    public static String getGeneratedPath( ISMCProject project )
    {
        return getSettingByAttr( project, CODESETTING_GENERATED_LOC_ATTR ).toString();
    }

    public static String getCustomPath( ISMCProject smcProject )
    {
        String generatedPath = getGeneratedPath( smcProject );
        // Gives the generated location relative to the project: a generated path /ws/proj/src-gen
        // with project path /ws/proj yields src-gen.
        IPath customPath = Path.fromOSString( generatedPath ).makeRelativeTo( smcProject.getPath() );
        return customPath.toString();
    }

    public static String getLinkedRelativePath( ISMCProject project )
    {
        // java.nio relativize adds .. segments for a linked location outside the project: project
        // /ws/proj and linked /ws/lib/gen give ../lib/gen.
        return Paths.get( project.getPath().toString() ).relativize( Paths.get( getLinkedPath( project ) ) )
                .toString();
    }

    public static boolean usesFolder( ISMCProject project )
    {
        Object outputVal = getSettingByAttr( project, CODESETTING_RESOURCE_TYPE_ATTR );
        // A missing setting or attribute comes back as null, and instanceof then yields false.
        return outputVal instanceof IFolder;
    }

    public static boolean usesFile( ISMCProject project )
    {
        Object outputVal = getSettingByAttr( project, CODESETTING_RESOURCE_TYPE_ATTR );
        // The name is fully qualified because an unqualified IFile here would mean this package's
        // own IFile interface.
        return outputVal instanceof org.eclipse.core.resources.IFile;
    }

    public static boolean isLinked( ISMCProject project )
    {
        Object isLinkedVal = getSettingByAttr( project, IS_LINKED_ATTR );
        if ( isLinkedVal instanceof Boolean )
        {
            return ( (Boolean) isLinkedVal ).booleanValue();
        }
        // Any value that is not a Boolean, including a missing one, counts as not linked.
        return false;
    }

    public static boolean hasCustomPath( ISMCProject project )
    {
        // True whenever the setting capability exists, whatever attributes it carries.
        ICapability codeSetting = getCodeSetting( project );
        if ( codeSetting != null )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private static String getLinkedPath( ISMCProject project )
    {
        return getSettingByAttr( project, CODESETTING_LINKED_LOC_ATTR ).toString();
    }

    private static ICapability getCodeSetting( ISMCProject project )
    {
        IDependenceServiceEntry entry = getDependenceServiceEntry( project );
        Collection<ICapability> capabilityList = entry.getCapabilities( CODESETTING_NAMESPACE );
        for ( ICapability capability : capabilityList )
        {
            // With the constant on the left, a capability with a null id cannot throw here; the
            // first match in iteration order is returned.
            if ( CODESETTING_ID.equals( capability.getId() ) )
            {
                return capability;
            }
        }
        return null;
    }

    private static Object getSettingByAttr( ISMCProject project, String attribute )
    {
        ICapability codeSetting = getCodeSetting( project );
        if ( codeSetting != null )
        {
            return codeSetting.getAttribute( attribute );
        }
        else
        {
            return null;
        }
    }

    private static IDependenceServiceEntry getDependenceServiceEntry( ISMCProject project )
    {
        ServiceReader<IDependenceService, IDependenceServiceEntry> projectService = new ServiceReader<IDependenceService, IDependenceServiceEntry>(
                IDependenceService.class )
        {
            @Override
            protected IDependenceServiceEntry operation( IDependenceService service )
            {
                // Runs with the service the reader obtained; the project parameter is captured by
                // this anonymous subclass.
                return service.getServiceEntry( project );
            }
        };

        return projectService.run();
    }

}
