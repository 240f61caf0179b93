/*
 * Identifies a device family from a name string. Each constant carries a value, which for RX110
 * and RX651 is another family's name.
 */
package com.velrator.smc.tools.interrupt.model;

public enum DeviceType {
	RX110("RX111"), RX111("RX111"), RX113("RX113"), RX13T("RX13T"), RZA1("RZA1"), RX64M("RX64M"), RX65N("RX65N"), RX651("RX65N"), RX130("RX130"), RX140("RX140"), RX230(
			"RX230"), RX231("RX231"), RX24T("RX24T"), RX24U("RX24U"), RX23T("RX23T"), RX26T("RX26T"), RX260("RX260"), RX261("RX261"), RX23W("RX23W"), RX71M(
					"RX71M"), RX66T("RX66T"), RX66N("RX66N"), RX660("RX660"), RX671("RX671"), RX72T("RX72T"), RX72M("RX72M"), RX72N("RX72N"), RX23EB(
							"RX23E-B"), RX23EA("RX23E-A");

	private String value;

	private DeviceType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The hyphenated names are checked first because no constant name contains a hyphen. After
	 * that, the first constant in declaration order whose name occurs in value wins, so "RX651"
	 * gives RX651. No match returns null, and a null value throws at contains.
	 */
	public static DeviceType findMatchType(String value) {
		DeviceType output = null;
		if ("RX23E-A".equals(value)) //$NON-NLS-1$
		{
			return RX23EA;
		}

		if ("RX23E-B".equals(value)) //$NON-NLS-1$
		{
			return RX23EB;
		}

		for (DeviceType one : DeviceType.values()) {
			if (value.contains(one.toString())) {
				output = one;
				break;
			}
		}
		return output;
	}
}
