/*
 * Holds one result of BitrateCalculation: the achieved frequency and the BGDM, ABCS, BRR, CKS and
 * MDDR register values. Every field starts at zero.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1.ui;

public class BitrateInfo {

	private Double frequency = 0.0;
	private Integer bgdmValue = 0;
	private Integer abcsValue = 0;
	private Integer brrValue = 0;
	private Integer cksValue = 0;
	/**
	 * Set only by calculateValueWithDuty; it stays 0 after calculateWithoutDuty.
	 */
	private Integer mddrValue = 0;

	/**
	 * Read the frequency with this getter; its spelling differs from setFrequency.
	 */
	public Double getFreqency() {
		return frequency;
	}

	public void setFrequency(Double frequency) {
		this.frequency = frequency;
	}

	public Integer getBgdmValue() {
		return bgdmValue;
	}

	public void setBgdmValue(Integer bgdmValue) {
		this.bgdmValue = bgdmValue;
	}

	public Integer getAbcsValue() {
		return abcsValue;
	}

	public void setAbcsValue(Integer abcsValue) {
		this.abcsValue = abcsValue;
	}

	public Integer getBrrValue() {
		return brrValue;
	}

	public void setBrrValue(Integer brrValue) {
		this.brrValue = brrValue;
	}

	public Integer getCksValue() {
		return cksValue;
	}

	public void setCksValue(Integer cksValue) {
		this.cksValue = cksValue;
	}

	public Integer getMddrValue() {
		return mddrValue;
	}

	public void setMddrValue(Integer mddrValue) {
		this.mddrValue = mddrValue;
	}

}
