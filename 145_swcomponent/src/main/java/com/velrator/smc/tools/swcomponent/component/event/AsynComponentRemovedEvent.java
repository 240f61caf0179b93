/*
 * Wraps a collection of removed components in an event on the asyn ComponentRemoved topic and
 * passes it to EventAdminUtility.postEvent. createEvent puts the collection under
 * removedComponent, and getComponent casts it back out.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynComponentRemovedEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ComponentRemoved"; 
	/**
	 * Same key text as SynComponentRemovedEvent uses, so a handler on both topics can read either
	 * event with this constant; only the topic tells them apart.
	 */
	public static final String removedComponent = "RemovedComponent";
	
	private AsynComponentRemovedEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void postEvent(Collection<IComponent> component)
	{
		Event event = createEvent(component);
		EventAdminUtility.postEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(Collection<IComponent> component)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(removedComponent, component);
		return new AsynComponentRemovedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IComponent> getComponent()
	{
		// The unchecked cast holds because the private constructor leaves createEvent as the only
		// writer of this key.
		return (Collection<IComponent>)getProperty(removedComponent);
	}	
}
