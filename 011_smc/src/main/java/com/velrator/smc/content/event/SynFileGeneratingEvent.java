/*
 * Builds and dispatches an OSGi event saying that one target file is about to be generated for a
 * project. Handlers read the file, the project and the optional global variables back out of the
 * event. The only way to get an instance is sendEvent, which fills a property map through
 * createEvent, hands the event to EventAdminUtility and returns the same event to the caller.
 */
package com.velrator.smc.content.event;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.IFile;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynFileGeneratingEvent extends Event
{
	public final static String TOPIC="com/velrator/smc/syn/FileGenerating";
	public final static String TARGET_FILE="File";
	public final static String globalVars="Globals";
	public final static String SMC_PROJECT="Project";
	private final static String smcProjectId="ProjectId";
	
	/** create a serious of file generating events that are aims to CodeGenerator */
	private SynFileGeneratingEvent(String topic,Map<String, ?> properties)
	{
		super(topic, properties);		
	}
	
	/** fire the event */
	public static Event sendEvent(ISMCProject project, IFile target, Map<String,Global> globals)
	{
		Event event=createEvent(project, target,globals);
		EventAdminUtility.sendEvent(event);
		return event;
	}
	
	/** create the file generating event */
	private static Event createEvent(ISMCProject project, IFile target, Map<String,Global> globals)
	{
		Map<String,Object> map=new HashMap<String,Object>();
		map.put(TARGET_FILE, target);
		map.put(SMC_PROJECT, project);
		// When globals is null the Globals key is left out of the map, so getGlobals then returns
		// null.
		if(globals!=null)
			map.put(globalVars, globals);
		// The ProjectId property is the project's hashCode written as a decimal string, so a
		// project with hashCode 42 gives "42". A null project throws NullPointerException here. No
		// getter exists for it, so handlers read it by the key ProjectId.
		Integer projectId=project.hashCode();
		map.put(smcProjectId, projectId.toString());
		Event event=new SynFileGeneratingEvent(TOPIC, map);
		
		return event;
	}
	
	/** get target file */
	public IFile getFile()
	{
		return (IFile)getProperty(TARGET_FILE);
	}
	/** get smc project */
	public ISMCProject getProject()
	{
		return (ISMCProject)(getProperty(SMC_PROJECT));
	}
	
	public Map<String,Global> getGlobals()
	{
		return (Map<String,Global>)getProperty(globalVars);
	}
}
