/*
 * Plain holder for a tag's id, key and value, plus its enable and write flags and a back reference
 * to the AllocatableTagSource it was added to.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.tag;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;

public class TagBinding implements ITagBinding
{
	private String key;
	private String value;
	private String id;
	private boolean enable;
	
	private AllocatableTagSource peers;
	private AbstractAllocatable allocatable;
	private boolean write = false;
	
	public TagBinding()
	{
		
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Reports the flag set through setEnable; false until set.
	 */
	public boolean getEffective() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}



	public AllocatableTagSource getPeers() {
		return peers;
	}

	public void setPeers(AllocatableTagSource peers) {
		this.peers = peers;
	}

	public AbstractAllocatable getAllocatable() {
		return allocatable;
	}

	public void setAllocatable(AbstractAllocatable allocatable) {
		this.allocatable = allocatable;
	}

	/**
	 * Called by AllocatableTagSource.addBinding; copies the source's allocatable so the two match,
	 * overwriting any value given earlier through setAllocatable.
	 */
	public void addTo(AllocatableTagSource peers) 
	{
		this.peers = peers;
		this.allocatable = peers.getAllocatable();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}


	public boolean isWrite() {
		return write;
	}


	/**
	 * Returns the stored flag, which always equals the argument.
	 */
	public boolean setWrite(boolean write) {
		this.write = write;
		return this.write;
	}
	
}
