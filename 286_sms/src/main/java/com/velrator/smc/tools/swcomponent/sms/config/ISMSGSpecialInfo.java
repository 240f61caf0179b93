package com.velrator.smc.tools.swcomponent.sms.config;

/**
 * One parsed SMSG entry. The RW type may be null.
 */
public interface ISMSGSpecialInfo {

	/**
	 * Get SMSG number.
	 * 
	 * @return SMSG number.
	 */
	int getSMSGNum();

	/**
	 * Get SMSG Read/Write type.
	 * 
	 * @return read/write type.
	 */
	SMSGRWType getRWType();

	/**
	 * Get default value.
	 * 
	 * @return default value.
	 */
	String getSMSGDefaultValue();
}
