/*
 * Carries one change from AllocatableErrorChecker: the error's key, the error itself and whether
 * it was set or reset. The two static factories fix the type, so callers pass only the key and the
 * error.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.error;

import com.velrator.smc.tools.swcomponent.error.IError;

@Deprecated
public class AllocatableErrorCheckerEvent {

	public enum EventType {
		Setted,
		Resetted
	}

	private String key;
	private IError error;
	private EventType type;

	public AllocatableErrorCheckerEvent(String key, IError error, EventType type) {
		this.key = key;
		this.error = error;
		this.type = type;
	}
	
	public String getKey() {
		return key;
	}
	
	public IError getError() {
		return error;
	}
	
	public EventType getType() {
		return type;
	}
	
	public static AllocatableErrorCheckerEvent getSettedEvent(String key, IError error) {
		return new AllocatableErrorCheckerEvent(key, error, EventType.Setted);
	}
	
	public static AllocatableErrorCheckerEvent getResettedEvent(String key, IError error) {
		return new AllocatableErrorCheckerEvent(key, error, EventType.Resetted);
	}
}
