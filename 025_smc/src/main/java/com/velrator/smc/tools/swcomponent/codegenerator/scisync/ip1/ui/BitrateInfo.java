package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui;

/**
 * Holds one bitrate search result. Defaults are frequency 0.0 and brr, cks and mddr 0. A
 * calculation sets mddr to 0xFF when no duty correction is chosen.
 */
public class BitrateInfo {

	private Double frequency;
	private Integer brrValue = 0;
	private Integer cksValue = 0;
	private Integer mddrValue = 0;
	
	public BitrateInfo(){
		frequency = 0.0;
	}
	
	/**
	 * @return the frequency
	 */
	public Double getFreqency() {
		// The getter name is spelled getFreqency, so callers must use that spelling.
		return frequency;
	}

	/**
	 * @param frequency the frequency to set
	 */
	public void setFrequency(Double frequency) {
		this.frequency = frequency;
	}

	/**
	 * @return the brrValue
	 */
	public Integer getBrrValue() {
		return brrValue;
	}

	/**
	 * @param brrValue the brrValue to set
	 */
	public void setBrrValue(Integer brrValue) {
		this.brrValue = brrValue;
	}

	/**
	 * @return the cksValue
	 */
	public Integer getCksValue() {
		return cksValue;
	}

	/**
	 * @param cksValue the cksValue to set
	 */
	public void setCksValue(Integer cksValue) {
		this.cksValue = cksValue;
	}
	
	
	/**
	 * @return the mddrValue
	 * Value of Modulation Duty Correction in SCI
	 */
	public Integer getMddrValue() {
		return mddrValue;
	}

	/**
	 * @param mddrValue the mddrValue to set
	 */
	public void setMddrValue(Integer mddrValue) {
		this.mddrValue = mddrValue;
	}


}
