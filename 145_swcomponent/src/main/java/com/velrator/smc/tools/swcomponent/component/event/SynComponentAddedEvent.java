/*
 * Wraps a collection of added components in an event on the syn ComponentAdded topic and hands it
 * to EventAdminUtility.sendEvent. createEvent stores the collection under addedComponent, and
 * getComponent casts it back.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class SynComponentAddedEvent extends Event
{	
	public static final String topic = "com/velrator/smc/swcomponent/syn/ComponentAdded"; 
	/**
	 * Lower-case "addedComponent" differs from AsynComponentAddedEvent's "AddedComponent". Keys
	 * are case-sensitive, so read through this constant.
	 */
	public static final String addedComponent = "addedComponent";
	
	/**
	 * Private, so createEvent is the only builder, which keeps the getComponent cast sound.
	 */
	private SynComponentAddedEvent(String topic, Map<String, ?> properties) 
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
		prop.put(addedComponent, component);
		return new SynComponentAddedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IComponent> getComponent()
	{
		return (Collection<IComponent>)getProperty(addedComponent);
	}	
}
