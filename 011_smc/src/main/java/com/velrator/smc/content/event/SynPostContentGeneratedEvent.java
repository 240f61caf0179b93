/*
 * Builds and dispatches an OSGi event saying that content generation for a project has finished.
 * The event carries the project, the generation setting, the generated file collection and the
 * globals. sendEvent assembles the property map through createEvent, passes the event to
 * EventAdminUtility and returns it. Handlers read each value back through the typed getters, each
 * of which casts the stored property to its type.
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

public class SynPostContentGeneratedEvent extends Event
{
	/**
	 * The topic and key constants are public so that handlers can subscribe to the topic and read
	 * the properties by key. The keys Project, Globals and ProjectId are spelled the same as in
	 * the file generating event.
	 */
	public final static String topic="com/velrator/smc/syn/PostContentGenerated";
	public final static String smc_project="Project";
	public final static String genereatedFiles="Files";
	public final static String globalVars="Globals";
	public final static String generationOptions="GenerationSetting";
	private final static String smcProjectId="ProjectId";
	
	/** create a serious of file generating events that are aims to CodeGenerator */
	private SynPostContentGeneratedEvent(String topic,Map<String, ?> properties)
	{
		super(topic, properties);		
	}
	
	/** fire the event */
	public static Event sendEvent(ISMCProject project, IGenerationSetting setting, FileCollection files, Globals globals)
	{
		Event event=createEvent(project, setting, files, globals);
		EventAdminUtility.sendEvent(event);
		return event;
	}
	
	/** create the post content generated event */
	private static Event createEvent(ISMCProject project, IGenerationSetting setting, FileCollection files, Globals globals)
	{
		Map<String,Object> map=new HashMap<String,Object>();
		map.put(smc_project, project);
		map.put(genereatedFiles, files);
		// Unlike the file generating event, globals are put into the map without a null check.
		map.put(globalVars, globals);
		map.put(generationOptions, setting);
		// ProjectId is the project's hashCode as a decimal string, so the project must not be
		// null. It is reachable only through the key ProjectId.
		Integer projectId=project.hashCode();
		map.put(smcProjectId, projectId.toString());
		Event event=new SynPostContentGeneratedEvent(topic, map);
		
		return event;
	}
	
	/** get smc project */
	public ISMCProject getProject()
	{
		return (ISMCProject)(getProperty(smc_project));
	}
	
	/** get generation setting */
	public IGenerationSetting getGenerationSetting()
	{
		return (IGenerationSetting)(getProperty(generationOptions));
	}
	
	/** get generated files */
	public FileCollection getFiles()
	{
		return (FileCollection)(getProperty(genereatedFiles));
	}
	
	/** get global variables */
	public Globals getGlobals()
	{
		return (Globals)(getProperty(globalVars));
	}

}
