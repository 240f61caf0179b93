package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui;

/**
 * Bean information class which recoded all related bit rate values, for easy
 * used by com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui.
 *
 */
public class BitrateInfo {
	// Best match bitrate frequency value.
	private Double frequency;
	// Best match BRR register value.
	private Integer brrValue;
	// Best match CKS register value.
	private Integer cksValue;
	// Best match MDDR register value.
	private Integer mddrValue;

	/**
	 * Every field starts at zero, so a caller reads BRR, CKS and MDDR as 0 until a calculation
	 * stores results.
	 */
	public BitrateInfo() {
		// Initializes frequency value as invalid value.
		frequency = 0.0;
		brrValue = 0;
		cksValue = 0;
		mddrValue = 0;
	}

	// Get frequency value.
	public Double getFreqency() {
		return frequency;
	}

	// Set frequency value.
	public void setFrequency(Double freq) {
		// Setters store the given value as is, null included; nothing is range-checked.
		frequency = freq;
	}

	// Get BRR register value.
	public Integer getBrrValue() {
		return brrValue;
	}

	// Set BRR register value.
	public void setBrrValue(Integer brrValue) {
		this.brrValue = brrValue;
	}

	// Get CKS register value.
	public Integer getCksValue() {
		return cksValue;
	}

	// Set CKS register value.
	public void setCksValue(Integer cksValue) {
		this.cksValue = cksValue;
	}

	// Get MDDR register value.
	public Integer getMddrValue() {
		return mddrValue;
	}

	// Set MDDR register value.
	public void setMddrValue(Integer mddrValue) {
		this.mddrValue = mddrValue;
	}

}
