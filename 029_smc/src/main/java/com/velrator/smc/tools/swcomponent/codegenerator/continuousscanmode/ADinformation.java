/*
 * Holds one AD channel entry as GetADinformation returns it: the channel's name and ID and its
 * input sampling name and ID, set and read through paired accessors without checks.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

/**
 * 
 * Get Information of AD Channel
 * 
 */
public class ADinformation {
	private String channelname;
	private String channelID;
	private String inputsampling;
	/**
	 * S12ADUtility appends "_Sampling" to this ID to form sampling option IDs, and may replace the
	 * x in channel IDs with a unit number.
	 */
	private String inputsamplingID;

	public void setChanname(String channame) {
		channelname = channame;
	}

	public void setChanID(String chanID) {
		channelID = chanID;
	}

	public void setSampling(String sampling) {
		inputsampling = sampling;
	}

	public void setSamplingID(String samplingID) {
		inputsamplingID = samplingID;
	}

	public String getChanname() {
		return channelname;
	}

	public String getChanID() {
		return channelID;
	}

	public String getSampling() {
		return inputsampling;
	}

	public String getSamplingID() {
		return inputsamplingID;
	}
}
