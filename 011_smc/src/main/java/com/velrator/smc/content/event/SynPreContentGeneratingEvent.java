package com.velrator.smc.content.event;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynPreContentGeneratingEvent  extends Event
{
	public final static String TOPIC="com/velrator/smc/syn/PreContentGenerating";
	public final static String SMC_PROJECT="Project";
	private final static String smcProjectId="ProjectId";
	private final static String generationSettingKey="GenerationSetting";
	
	/**
	 * The cancel state is a field, not an event property, so it is seen only through this
	 * instance. Once set it is never cleared.
	 */
	private boolean canceled=false;
	
	/** create a serious of file generating events that are aims to CodeGenerator */
	private SynPreContentGeneratingEvent(String topic,Map<String, ?> properties)
	{
		super(topic, properties);		
	}
	
	/** does nothing and returns null */
	public static Event sendEvent(ISMCProject project)
	{
		// Callers of this overload get no event, so they have nothing to check getCanceled on.
		return null;
	}
	
	/** fire the event */
	public static Event sendEvent(ISMCProject project, IGenerationSetting setting)
	{
		// The returned instance is the one passed to EventAdminUtility, so a cancel set on it by a
		// listener shows through getCanceled here.
		Event event=createEvent(project,setting);
		EventAdminUtility.sendEvent(event);
		return event;
	}
	
	/** create event for content before */
	private static Event createEvent(ISMCProject project, IGenerationSetting setting)
	{
		Map<String,Object> map=new HashMap<String,Object>();
		map.put(SMC_PROJECT, project);
		// project must not be null. ProjectId is its hash code as a string.
		Integer projectId=project.hashCode();
		map.put(smcProjectId, projectId.toString());
		map.put(generationSettingKey, setting);
		Event event=new SynPreContentGeneratingEvent(TOPIC, map);
		
		return event;
	}
	
	/** get smc project */
	public ISMCProject getProject()
	{
		return (ISMCProject)(getProperty(SMC_PROJECT));
	}
	/** get generation setting */
	public IGenerationSetting getGenerationSetting()
	{
		return (IGenerationSetting)(getProperty(generationSettingKey));
	}
	
	/** set the status this event is canceled, when it's listener answer to YES to cancel the event. */
	public void setCanceled()
	{
		canceled=true;
	}
	/** get the status this event is canceled, which means this oeration can not continue */
	public boolean getCanceled()
	{
		return canceled;
	}
}
