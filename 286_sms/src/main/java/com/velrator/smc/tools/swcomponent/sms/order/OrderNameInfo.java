/*
 * Holds an order name template pair, the En name set at construction and the Jp name set
 * afterwards, which the order infos expand by replacing "[#index]".
 */
package com.velrator.smc.tools.swcomponent.sms.order;

class OrderNameInfo {
	
	private String enOrderName;
	
	private String jpOrderName;
	
	public OrderNameInfo(String enOrderName) {
		
		this.enOrderName = enOrderName;
	}
	
	void setEnOrderName(String enOrderName) {
	
		this.enOrderName = enOrderName;
	}
	
	void setJpOrderName(String jpOrderName) {
	
		this.jpOrderName = jpOrderName;
	}
	
	String getEnOrderName() {
		
		return this.enOrderName;
	}
	
	String getJpOrderName() {
		
		return this.jpOrderName;
	}
}
