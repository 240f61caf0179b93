/*
 * A value object for one error change: the error's key, the error itself and whether it was set or
 * reset. There are no setters, so the fields never change after construction. The static factories
 * fix the type: getSettedEvent(k, e) yields Setted and getResettedEvent(k, e) yields Resetted.
 */
package com.velrator.smc.tools.swcomponent.error;

/**
 * 
 * <P>
 * DESCRIPTION : A event for error checker changed.
 * </P>
 */
@Deprecated
public class ConfigurationErrorCheckerEvent {
	private String key;
	private IError error;
	private EventType type;
	public ConfigurationErrorCheckerEvent(String key, IError error, EventType type){
		this.key = key;
		this.error = error;
		this.type = type;
	}
	public String getKey(){
		return this.key;
	}
	public IError getError(){
		return this.error;
	}
	public EventType getType(){
		return this.type;
	}
	public static ConfigurationErrorCheckerEvent getSettedEvent(String key, IError error){
		return new ConfigurationErrorCheckerEvent(key, error, EventType.Setted);
	}
	public static ConfigurationErrorCheckerEvent getResettedEvent(String key, IError error){
		return new ConfigurationErrorCheckerEvent(key, error, EventType.Resetted);
	}
	public enum EventType{
		Setted,
		Resetted,
	}
}
