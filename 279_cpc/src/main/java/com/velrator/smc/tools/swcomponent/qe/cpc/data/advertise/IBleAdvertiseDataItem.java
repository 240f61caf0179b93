package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

/**
 * The Interface IBleAdvertiseDataItem
 */
public interface IBleAdvertiseDataItem {

	/**
	 * Get parent item of this item.
	 *
	 * @return IParentBleAdvertiseDataItem instance
	 */
	IParentBleAdvertiseDataItem getParent();

	/**
	 * Confirm the data length of all AD data.
	 *
	 * @return true, if all data is over 31byte.
	 */
	boolean isAllDataOver31();

	/**
	 * Get error message when the all data is over 31byte
	 *
	 * @return the all data over 31 message
	 */
	String getAllDataOver31Message();

	/**
	 * If true -> error Other ->no error;
	 *
	 * @return true, if there is an error
	 */
	boolean hasError();
}
