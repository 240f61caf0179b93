/*
 * Builds an OSGi event about one generated file and hands it to EventAdminUtility.sendEvent. The
 * property map carries the file, the project, an optional globals map keyed by tag id, and a
 * project id string. The getters cast these properties back to their types.
 */
package com.velrator.smc.content.event;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynFileGeneratedEvent extends Event
{
    public final static String TOPIC = "com/velrator/smc/syn/FileGenerated";

    public final static String TARGET_FILE = "File";
    public final static String globalVars = "Globals";
    public final static String SMC_PROJECT = "Project";

    /**
     * This key is private and has no getter; it holds the project's hashCode as text.
     */
    private final static String smcProjectId = "ProjectId";

    private SynFileGeneratedEvent( String topic, Map<String, ?> properties )
    {
        super( topic, properties );
    }

    public static void sendEvent( ISMCProject project, IFile file, Map<String, Global> globals )
    {
        Event event = createEvent( project, file, globals );
        EventAdminUtility.sendEvent( event );
    }

    private static Event createEvent( ISMCProject project, IFile file, Map<String, Global> globals )
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put( TARGET_FILE, file );
        map.put( SMC_PROJECT, project );
        // Leaves the globals key out when globals is null, so getGlobals then returns null because
        // the property is absent.
        if ( globals != null )
        {
            map.put( globalVars, globals );
        }

        // A non-null project is required because its hashCode becomes the id string.
        Integer projectId = Integer.valueOf( project.hashCode() );
        map.put( smcProjectId, projectId.toString() );

        return new SynFileGeneratedEvent( TOPIC, map );
    }

    public IFile getFile()
    {
        return (IFile) this.getProperty( TARGET_FILE );
    }

    public ISMCProject getProject()
    {
        return (ISMCProject) this.getProperty( SMC_PROJECT );
    }

    /**
     * Unchecked cast: the generic types cannot be checked at runtime, so a wrongly typed map fails
     * only when its entries are used.
     */
    @SuppressWarnings( "unchecked" )
    public Map<String, Global> getGlobals()
    {
        return (Map<String, Global>) this.getProperty( globalVars );
    }
}
