/*
 * Holds the attributes read from one analog channel element as plain strings, each starting empty
 * so an attribute missing from the XML never reads as null; GetADinformation fills instances and
 * groups them by unit name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1;

public class ADinformation {
	public String channelname="";
	public String channelID="";
	/**
	 * The group and window fields have no accessors, so the parser assigns them directly.
	 */
	public String groupA="";
	public String groupB="";
	public String groupC="";
	public String windowA="";
	public String windowB="";
	public String inputsampling="";
	public String inputsamplingID="";
	
	public ADinformation(){		
	}
	
	public void setChanname(String channame) {
		this.channelname = channame;
	}
	
	public void setChanID(String chanID) {
		this.channelID = chanID;
	}
	public void setSampling(String sampling) {
		this.inputsampling = sampling;
	}
	
	public void setSamplingID(String samplingID) {
		this.inputsamplingID = samplingID;
	}
	
	public String getChanname() {
		return this.channelname;		
	}
	
	public String getChanID() {
		return this.channelID;		
	}
	

	public String getSampling() {
		return this.inputsampling;		
	}

	public String getSamplingID() {
		return this.inputsamplingID;		
	}
	

}
