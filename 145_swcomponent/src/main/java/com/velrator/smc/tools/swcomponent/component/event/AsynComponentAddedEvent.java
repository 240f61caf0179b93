/*
 * Wraps a collection of added components in an event on the asyn ComponentAdded topic and passes
 * it to EventAdminUtility.postEvent. postEvent builds the event through createEvent, which stores
 * the collection under the addedComponent key, and getComponent reads it back with that same key.
 */
package com.velrator.smc.tools.swcomponent.component.event;

import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.utility.EventAdminUtility;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.osgi.service.event.Event;

public class AsynComponentAddedEvent extends Event
{	
	public static final String topic = "com/velrator/smc/swcomponent/asyn/ComponentAdded"; 
	/**
	 * The key is case-sensitive and differs from SynComponentAddedEvent's "addedComponent", so
	 * listeners should read it through this constant or getComponent.
	 */
	public static final String addedComponent = "AddedComponent";
	
	/**
	 * Private, so createEvent is the only place an instance is built, which is what lets
	 * getComponent cast the property without checking.
	 */
	private AsynComponentAddedEvent(String topic, Map<String, ?> properties) 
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
		prop.put(addedComponent, component);
		return new AsynComponentAddedEvent(topic, prop);
	}
	
	//== prop
	
	public Collection<IComponent> getComponent()
	{
		return (Collection<IComponent>)getProperty(addedComponent);
	}	
}
