/*
 * Wraps a collection of removed components in an event on the syn ComponentRemoved topic and hands
 * it to EventAdminUtility.sendEvent. createEvent stores the collection under removedComponent, and
 * getComponent reads it back with that key.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynComponentRemovedEvent extends Event 
{
	public static final String topic = "com/velrator/smc/swcomponent/syn/ComponentRemoved"; 
	/**
	 * Same text as AsynComponentRemovedEvent's key, so the topic is the only difference between
	 * the two events.
	 */
	public static final String removedComponent = "RemovedComponent";
	
	private SynComponentRemovedEvent(String topic, Map<String, ?> properties) 
	{
		super(topic, properties);
	}
	
	//== interface
	
	public static void sendEvent(Collection<IComponent> component)
	{
		Event event = createEvent(component);
		EventAdminUtility.sendEvent(event);
	}
	
	//== factory
	
	private static Event createEvent(Collection<IComponent> component)
	{
		Map<String, Object> prop = new HashMap<String, Object>();
		prop.put(removedComponent, component);
		return new SynComponentRemovedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IComponent> getComponent()
	{
		// The unchecked cast holds because the private constructor means only createEvent fills
		// this key.
		return (Collection<IComponent>)getProperty(removedComponent);
	}	
}
