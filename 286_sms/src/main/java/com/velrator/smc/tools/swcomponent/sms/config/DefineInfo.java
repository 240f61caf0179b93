package com.velrator.smc.tools.swcomponent.sms.config;

/**
 * Filled only by ConfigInfoParser through package-private setters.
 */
final class DefineInfo implements IDefineInfo {

	// define id
	private String id;

	// define value
	private String value;

	void setId(String id) {
		this.id = id;
	}

	void setValue(String value) {
		this.value = value;
	}

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public String getValue() {
		return this.value;
	}
}
