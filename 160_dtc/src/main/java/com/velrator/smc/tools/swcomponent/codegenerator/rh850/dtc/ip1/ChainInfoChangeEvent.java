/*
 * Carries one chain change from ChainInfo to its listeners: the chain channel and whether it was
 * added or removed. The two factory methods fix the type, and both fields are set only in the
 * constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1;

public class ChainInfoChangeEvent {

	public enum EventType {
		ADDED, REMOVED
	}

	private String chainChannel;
	private EventType type;

	public ChainInfoChangeEvent(String chainDataId, EventType type) {
		this.chainChannel = chainDataId;
		this.type = type;
	}

	public String getChainChannel() {
		return chainChannel;
	}

	public EventType getType() {
		return type;
	}

	public static ChainInfoChangeEvent getAddedEvent(String chainDataId) {
		return new ChainInfoChangeEvent(chainDataId, EventType.ADDED) {
		};
	}

	public static ChainInfoChangeEvent getRemovedEvent(String chainDataId) {
		return new ChainInfoChangeEvent(chainDataId, EventType.REMOVED) {
		};
	}

}
