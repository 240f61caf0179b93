/*
 * Builds an OSGi event for content generation in progress and delivers it through
 * EventAdminUtility.sendEvent. The property map holds the project, setting, file collection and
 * globals under the public keys, plus a project id string. The getters cast each property back to
 * its type.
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

public class SynContentGeneratingEvent extends Event
{

    public final static String topic = "com/velrator/smc/syn/ContentGenerating";

    public final static String genereatedFiles = "Files";
    public final static String globalVars = "Globals";
    public final static String smcProject = "Project";
    public final static String generationOptions = "GenerationSetting";

    /**
     * This private key stores the project's hashCode as decimal text; no getter reads it.
     */
    private final static String smcProjectId = "ProjectId";

    /**
     * Private; instances are made only by createEvent.
     */
    private SynContentGeneratingEvent( String topic, Map<String, ?> properties )
    {
        super( topic, properties );
    }

    public static Event sendEvent( ISMCProject project, IGenerationSetting generationSetting, FileCollection filesCollection,
            Globals globalsMaps )
    {
        Event event = createEvent( project, generationSetting, filesCollection, globalsMaps );
        EventAdminUtility.sendEvent( event );
        // Returns the same event it passed to sendEvent, so the caller can read its properties
        // afterward.
        return event;
    }

    private static Event createEvent( ISMCProject project, IGenerationSetting generationSetting, FileCollection filesCollection,
            Globals globalsMaps )
    {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put( smcProject, project );
        map.put( generationOptions, generationSetting );
        map.put( genereatedFiles, filesCollection );
        map.put( globalVars, globalsMaps );

        Integer projectId = Integer.valueOf( project.hashCode() );
        // The project must not be null, since hashCode is called on it; a hashCode of 42, for
        // example, is stored as "42".
        map.put( smcProjectId, projectId.toString() );

        return new SynContentGeneratingEvent( topic, map );
    }

    public ISMCProject getProject()
    {
        return (ISMCProject) this.getProperty( smcProject );
    }

    public IGenerationSetting getGenerationSetting()
    {
        return (IGenerationSetting) this.getProperty( generationOptions );
    }

    public FileCollection getFiles()
    {
        // Null when the property is absent; any other type fails the cast.
        return (FileCollection) this.getProperty( genereatedFiles );
    }

    public Globals getGlobals()
    {
        return (Globals) this.getProperty( globalVars );
    }
}
