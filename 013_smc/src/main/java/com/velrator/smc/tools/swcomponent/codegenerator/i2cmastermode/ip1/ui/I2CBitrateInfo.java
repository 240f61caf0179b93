/*
 * Holds one bitrate search result: the divider exponent, the high and low counts, and the achieved
 * frequency. All of them start at zero, so an unmatched search leaves zeros behind.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.ui;

public class I2CBitrateInfo {
	private Double frequency;
	private Integer cksValue=0;
	private Integer icbrHValue=0;
	private Integer icbrLValue=0;

	public I2CBitrateInfo() {
		this.frequency = 0.0;
	}
	public Double getFreqency() {
		return frequency;
	}
	public void setFrequency(Double frequency) {
		this.frequency = frequency;
	}
	public Integer getICBRLValue() {
		return icbrLValue;
	}
	public void setICBRLValue(Integer icbrLValue) {
		this.icbrLValue = icbrLValue;
	}
	public Integer getCksValue() {
		return cksValue;
	}
	public void setCksValue(Integer cksValue) {
		this.cksValue = cksValue;
	}
	public Integer getICBRHValue() {
		return icbrHValue;
	}
	public void setICBRHValue(Integer iCBRHValue) {
		icbrHValue = iCBRHValue;
	}
}
