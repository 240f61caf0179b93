/*
 * Holds the AD type settings sent as scan response data and checks them as a parent item in the
 * BLE advertise data tree. The constructor builds a fixed list of eleven status objects, the
 * filter data set without Flags, each given this object as its parent. getAdTypeJsonData
 * serialises the list, and setAdTypeJsonData rebuilds it and applies saved JSON matched by AD type
 * value. hasError combines a check of the total length, computed by AdvertiseManager, against 31
 * bytes with each child's own check; getCaption names the group.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AdvertisingIntervalStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AppearanceStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.LocalNameStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ManufacturerSpecificDataStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.PublicTargetAddressStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.RandomTargetAddressStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceClassUUIDsStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceDataDataStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceSolicitationUUIDsStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.SlaveConnectionIntervalRangeStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.TxPowerLevelStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Scan response data class
 *
 */
public class ScanResponseData implements IParentBleAdvertiseDataItem {
	/**
	 * Caption returned by getCaption for this group.
	 */
	public static final String SCANRESPONSE_DATA = "ScanResponse Data";
	/**
	 * Error text returned by getAllDataOver31Message when the total length goes above 31.
	 */
	public static final String MESSAGE_SCAN_RESPONSE_DATA_OVER_31BYTE =	Messages.E_QE002_0032;
	/**
	 * Replaced rather than cleared whenever createFilterDataAdType runs, so a list obtained
	 * earlier through a getter then refers to the discarded list.
	 */
	private List<AdvertiseDataSettingInterface> scanResponseDataList;
	private ProfileData profileData;

	public ScanResponseData(ProfileData profileData) {
		// Must be assigned before the list is built, because the two UUID statuses receive it in
		// their constructors.
		this.profileData = profileData;
		createFilterDataAdType();
	}

	/**
	 * Get scan response data AD type list
	 * @return
	 */
	public List<AdvertiseDataSettingInterface> getScanResponseDataList() {
		return scanResponseDataList;
	}

	/**
	 * Add an AD type to the scan response data list
	 * @param obj
	 */
	public void setScanResponseDataLiat(AdvertiseDataSettingInterface obj) {
		// Appends to the current list, so the item counts toward getDataLength, getChildren and
		// the JSON output. A later setAdTypeJsonData call rebuilds the list and drops anything
		// appended here.
		scanResponseDataList.add(obj);
	}
	
	/**
	 * Get scan response data AD type as JSON format
	 * @return
	 */
	public JSONArray getAdTypeJsonData() {
		List<JSONObject> jsonList = new ArrayList<JSONObject>();
		// Holds one JSON object per list entry in list order, including any items appended through
		// setScanResponseDataLiat.
		for (int i = 0; i < scanResponseDataList.size(); i++) {
			jsonList.add(scanResponseDataList.get(i).getSerializeData());
		}
		return JSONArray.fromObject(jsonList);
	}

	/**
	 * set scan response AD type from JSON object
	 * @param arr
	 */
	public void setAdTypeJsonData(JSONArray arr) {
		//Initialize AD type
		createFilterDataAdType();
		// Because the list is rebuilt first, AD types absent from arr keep a freshly constructed
		// state, and earlier appended items are gone.
		Map<Integer, AdvertiseDataSettingInterface> enumAdTypeMap = new HashMap<Integer, AdvertiseDataSettingInterface>();
		//Map AD types by their value
		for (AdvertiseDataSettingInterface adInterface : scanResponseDataList) {
			// If two statuses reported the same AD type value, only the later one stays in the map
			// and receives data.
			enumAdTypeMap.put((int) adInterface.getAdTypeValue(), adInterface);
		}

		for (int i = 0; i < arr.size(); i++) {
			JSONObject scanResponceDataObj = arr.getJSONObject(i);
			// Every entry must carry a numeric AdType key; json-lib's getInt throws when the key
			// is missing or not numeric.
			int adInt = scanResponceDataObj.getInt("AdType");
			AdvertiseDataSettingInterface dataSetting = enumAdTypeMap.get(adInt);
			// Unmatched AdType values are ignored, and a repeated AdType is applied once per
			// occurrence, in array order.
			if(dataSetting!=null) {
				dataSetting.setSerializeData(scanResponceDataObj);
			}
		}

	}

	private void createFilterDataAdType() {
		// Builds scanResponseDataList; the order of the additions below sets the order of
		// getDataList, getChildren and the JSON array.
		scanResponseDataList = new ArrayList<>();
		// Add Service Class UUIDs
		scanResponseDataList.add(new ServiceClassUUIDsStatus(this, profileData));
		// Add Local name
		scanResponseDataList.add(new LocalNameStatus(this));
		// Add TX power level
		scanResponseDataList.add(new TxPowerLevelStatus(this));
		// Add Slave Connection Interval Range
		scanResponseDataList.add(new SlaveConnectionIntervalRangeStatus(this));
		// Add Service Solicitation UUIDs
		scanResponseDataList.add(new ServiceSolicitationUUIDsStatus(this, profileData));
		// Add Service Data
		scanResponseDataList.add(new ServiceDataDataStatus(this));
		// Add Public Target Address
		scanResponseDataList.add(new PublicTargetAddressStatus(this));
		// Add Random Target Address
		scanResponseDataList.add(new RandomTargetAddressStatus(this));
		// Add Appearance
		scanResponseDataList.add(new AppearanceStatus(this));
		// Add Advertising Interval
		scanResponseDataList.add(new AdvertisingIntervalStatus(this));
		// Add Manufacture Specific Data
		scanResponseDataList.add(new ManufacturerSpecificDataStatus(this));
	}

	@Override
	public IParentBleAdvertiseDataItem getParent() {
		return null;
	}

	@Override
	public boolean isAllDataOver31() {
		// The comparison is strict: 31 bytes is accepted, and 32 is flagged.
		if (getDataLength() > 31) {
			return true;
		}
		return false;
	}

	@Override
	public String getAllDataOver31Message() {
		return MESSAGE_SCAN_RESPONSE_DATA_OVER_31BYTE;
	}

	@Override
	public String getCaption() {
		return SCANRESPONSE_DATA;
	}

	@Override
	public List<AdvertiseDataSettingInterface> getDataList() {
		return getScanResponseDataList();
	}

	@Override
	public int getDataLength() {
		return AdvertiseManager.getDataLength(getDataList());
	}

	@Override
	public List<IBleAdvertiseDataItem> getChildren() {
		return getScanResponseDataList().stream().map(p -> (IBleAdvertiseDataItem) p).collect(Collectors.toList());
	}

	@Override
	public boolean hasError() {
		// The length check short-circuits, so children are examined only when the total is 31
		// bytes or less.
		if (isAllDataOver31()) {
			return true;
		}
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::hasError);
	}
}
