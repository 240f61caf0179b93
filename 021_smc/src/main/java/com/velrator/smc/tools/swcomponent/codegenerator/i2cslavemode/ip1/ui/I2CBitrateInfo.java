/*
 * Mutable holder for one result of the I2C bitrate search: the divider exponent, the high and low
 * counts, and the achieved rate. I2CBitrateCalculation writes these values through the setters.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui;

public class I2CBitrateInfo {

	private Double frequency;
	private Integer cksValue;
	private Integer icbrHValue;
	private Integer icbrLValue;

	/**
	 * All fields start at zero, so the getters return 0 rather than null before any search fills
	 * them.
	 */
	public I2CBitrateInfo() {
		super();
		frequency = 0.0;
		cksValue = 0;
		icbrHValue = 0;
		icbrLValue = 0;
	}

	public Double getFreqency() {
		return frequency;
	}

	public void setFrequency(Double freq) {
		frequency = freq;
	}

	public Integer getICBRLValue() {
		return icbrLValue;
	}

	public void setICBRLValue(Integer value) {
		icbrLValue = value;
	}

	public Integer getCksValue() {
		return cksValue;
	}

	public void setCksValue(Integer value) {
		cksValue = value;
	}

	public Integer getICBRHValue() {
		return icbrHValue;
	}

	public void setICBRHValue(Integer value) {
		icbrHValue = value;
	}

}
