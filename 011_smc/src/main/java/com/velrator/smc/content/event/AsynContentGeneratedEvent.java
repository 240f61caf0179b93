/*
 * Builds an OSGi event for finished content generation and hands it to
 * EventAdminUtility.postEvent. The static postEvent puts the project, setting, file collection and
 * globals into a property map under the public keys, plus a project id string. Listeners read
 * these back through the typed getters, each of which casts one property.
 */
package com.velrator.smc.content.event;

import com.velrator.smc.content.FileCollection;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynContentGeneratedEvent extends Event
{

    public final static String topic = "com/velrator/smc/asyn/ContentGenerated";

    public final static String generatedFiles = "Files";
    public final static String globalVars = "Globals";
    public final static String smcProject = "Project";
    public final static String generationOptions = "GenerationSetting";

    /**
     * This key has no getter; its value is the decimal text of the project's hashCode.
     */
    private final static String smcProjectId = "ProjectId";

    /**
     * Private, so instances come only from createEvent.
     */
    private AsynContentGeneratedEvent( String topic, Map<String, ?> properties )
    {
        super( topic, properties );
    }

    public static void postEvent( ISMCProject project, IGenerationSetting generationSetting, FileCollection filesCollection,
            Globals globalsMap )
    {
        Event event = createEvent( project, generationSetting, filesCollection, globalsMap );
        EventAdminUtility.postEvent( event );
    }

    private static Event createEvent( ISMCProject project, IGenerationSetting generationSetting, FileCollection filesCollection,
            Globals globalsMap )
    {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put( smcProject, project );
        map.put( generatedFiles, filesCollection );
        map.put( globalVars, globalsMap );
        map.put( generationOptions, generationSetting );

        // The project must be non-null because hashCode is called on it; a hashCode of 42, for
        // example, is stored as "42".
        Integer projectId = Integer.valueOf( project.hashCode() );
        map.put( smcProjectId, projectId.toString() );

        return new AsynContentGeneratedEvent( topic, map );
    }

    public ISMCProject getProject()
    {
        // Casts the stored value; returns null if the property is absent.
        return (ISMCProject) this.getProperty( smcProject );
    }

    public IGenerationSetting getGenerationSetting()
    {
        return (IGenerationSetting) this.getProperty( generationOptions );
    }

    public FileCollection getFiles()
    {
        return (FileCollection) this.getProperty( generatedFiles );
    }

    public Globals getGlobals()
    {
        return (Globals) this.getProperty( globalVars );
    }

}
