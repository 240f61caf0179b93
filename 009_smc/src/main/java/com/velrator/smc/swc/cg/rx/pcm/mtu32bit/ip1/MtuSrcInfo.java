package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

/**
 * One CounterItem of the MTU source information file, as GetMtuSrcInfo reads it: the item id, its
 * English and Japanese names and its register value.
 */
public class MtuSrcInfo {
	private String itemId;
	private String enName;
	private String jpName;
	private String regValue;

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public String getJpName() {
		return jpName;
	}

	public void setJpName(String jpName) {
		this.jpName = jpName;
	}

	public String getRegValue() {
		return regValue;
	}

	public void setRegValue(String regValue) {
		this.regValue = regValue;
	}
}
