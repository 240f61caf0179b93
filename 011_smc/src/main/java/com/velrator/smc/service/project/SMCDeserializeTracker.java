/*
 * Holds the per-tool restore trackers for a project and a single transfer flag. The flag starts
 * true and changes only through setTransfer. getName and getDescription return null here.
 */
package com.velrator.smc.service.project;

import java.util.Map;

public class SMCDeserializeTracker {
	// 是否适配
	private boolean transfer = true;
	// 工具
	private Map<String, IToolDeserializeTracker> toolTrackers;
	
	public SMCDeserializeTracker(Map<String, IToolDeserializeTracker> toolTrackers) {
		// The map is stored by reference, so getChildren returns the instance the caller passed,
		// or null if null was given.
		this.toolTrackers = toolTrackers;
	}
	
	/**
	 * 获取名称
	 */
	public String getName() {
	  return null;
	}
	
	/**
	 * 获取描述
	 * 
	 * @return
	 */
	public String getDescription() {
	  return null;
	}

	/**
	 * 是否适配
	 * 
	 * @return
	 */
	public boolean getTransfer() {
		return transfer;
	}

	/**
	 * 设置是否适配
	 * 
	 * @param transfer
	 */
	public void setTransfer(boolean transfer) {
		this.transfer = transfer;
	}

	  /**
	   * 获取子追踪器
	   * 
	   * @return
	   */
	  public Map<String, IToolDeserializeTracker> getChildren() {
	    return toolTrackers;
	  }
}
