/*
 * One numbered slot of the shared-memory pool: it counts as allocated while it holds a
 * FeatureService, and realseAllocate clears that holder.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate;

public class CWDWRegister {
	private int bit;
	public CWDWRegister(int bit) {
		this.bit = bit;
	}
	private FeatureService featureService;
	
	public boolean hasAllocated() {
		if (featureService == null) {
			return false;
		}
		return true;
	}
	public String getBit() {
		 
		return String.valueOf(bit);
	}
	public void setAllocate(FeatureService featureService) {
		this.featureService = featureService;
	}
	public void realseAllocate() {
		this.featureService = null;
	}
}
