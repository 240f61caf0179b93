package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;

import java.util.List;

/**
 * The Interface IParentBleAdvertiseDataItem
 */
public interface IParentBleAdvertiseDataItem extends IBleAdvertiseDataItem {

	/**
	 * Gets the caption.
	 *
	 * @return the caption
	 */
	String getCaption();

	/**
	 * Gets the children.
	 *
	 * @return the children
	 */
	List<IBleAdvertiseDataItem> getChildren();

	/**
	 * Gets the data list.
	 *
	 * @return the data list
	 */
	List<AdvertiseDataSettingInterface> getDataList();

	/**
	 * Get data length.
	 *
	 * @return the data length
	 */
	int getDataLength();
}
