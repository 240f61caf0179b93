/*
 * Plain holder for one channel's name, ID, sampling input and sampling ID, filled through setters.
 * AbstractConvTimeCalculator reads getChanID, uses it as an option key, and skips entries whose ID
 * is "-".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode;

public class GROUPADinfor {
	private String channelname;
	private String channelID;
	private String inputsampling;
	private String inputsamplingID;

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
