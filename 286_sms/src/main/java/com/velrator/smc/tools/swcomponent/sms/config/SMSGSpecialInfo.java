/*
 * Holds one parsed SMSGSpecialInfos entry. ConfigInfoParser fills it through the package-private
 * setters, and other code reads it through ISMSGSpecialInfo. The read/write type is null when the
 * entry's type code was not recognised.
 */
package com.velrator.smc.tools.swcomponent.sms.config;

final class SMSGSpecialInfo implements ISMSGSpecialInfo {

	// SMSG number
	private int SMSGNum;

	// SMSG read/write type
	private SMSGRWType RWType;

	// SMSG default value
	private String SMSGDefaultValue;

	void setSMSGNum(int SMSGNum) {
		this.SMSGNum = SMSGNum;
	}

	void setRWType(SMSGRWType RWType) {
		this.RWType = RWType;
	}

	void setSMSGDefaultValue(String SMSGDefaultValue) {
		this.SMSGDefaultValue = SMSGDefaultValue;
	}

	@Override
	public int getSMSGNum() {
		return this.SMSGNum;
	}

	@Override
	public SMSGRWType getRWType() {
		return this.RWType;
	}

	@Override
	public String getSMSGDefaultValue() {
		return this.SMSGDefaultValue;
	}
}
