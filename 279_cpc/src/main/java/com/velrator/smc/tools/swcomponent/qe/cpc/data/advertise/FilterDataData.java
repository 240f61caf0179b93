/*
 * Holds the AD type settings used as scan filter data and checks them as a parent item in the BLE
 * advertise data tree. The constructor builds a fixed list of twelve status objects, each given
 * this object as its parent. getAdTypeJsonData serialises that list, and setAdTypeJsonData
 * rebuilds it and applies saved JSON matched by AD type value. hasError combines a check of the
 * total length, computed by AdvertiseManager, against 31 bytes with each child's own error check.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AdvertisingIntervalStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AppearanceStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.FlagStatus;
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
 * Filter data class
 *
 */
public class FilterDataData implements IParentBleAdvertiseDataItem {
	/**
	 * Error text returned by getAllDataOver31Message when the filter data length goes above 31.
	 */
	public static final String MESSAGE_FILTER_DATA_OVER_31BYTE = Messages.E_QE002_0035;
	/**
	 * Replaced rather than cleared each time createFilterDataAdType runs, so a list obtained
	 * earlier through getFilterDataDataList or getDataList then refers to the discarded list.
	 */
	private List<AdvertiseDataSettingInterface> filterDataDataList;
	private ProfileData profileData;

	public FilterDataData(ProfileData profileData) {
		// Must be assigned before createFilterDataAdType, because the two UUID statuses receive it
		// in their constructors.
		this.profileData = profileData;
		createFilterDataAdType();
	}

	/**
	 * Get filter data AD type list
	 * @return
	 */
	public List<AdvertiseDataSettingInterface> getFilterDataDataList() {
		return filterDataDataList;
	}

	/**
	 * Get filter data AD type as JSON format
	 * @return
	 */
	public JSONArray getAdTypeJsonData() {
		// Holds one JSON object per AD type in list order, so the array has exactly as many
		// entries as the list.
		List<JSONObject> jsonList = new ArrayList<JSONObject>();
		for (int i = 0; i < filterDataDataList.size(); i++) {
			jsonList.add(filterDataDataList.get(i).getSerializeData());
		}
		return JSONArray.fromObject(jsonList);
	}

	/**
	 * Set filter data AD type from JSON object
	 * @param arr
	 */
	public void setAdTypeJsonData(JSONArray arr) {
		// Initialize AD type
		createFilterDataAdType();
		// Because the list is rebuilt first, every AD type absent from arr keeps the state of a
		// freshly constructed status, not the state it had before this call.
		Map<Integer, AdvertiseDataSettingInterface> enumAdTypeMap = new HashMap<Integer, AdvertiseDataSettingInterface>();
		// Map AD types by their value
		for (AdvertiseDataSettingInterface adInterface : filterDataDataList) {
			// If two statuses reported the same AD type value, the later one would replace the
			// earlier in the map and only it would receive data.
			enumAdTypeMap.put((int) adInterface.getAdTypeValue(), adInterface);
		}

		for (int i = 0; i < arr.size(); i++) {
			JSONObject scanFilterDataObj = arr.getJSONObject(i);
			// Every entry must carry a numeric AdType key; json-lib's getInt throws when the key
			// is missing or not numeric.
			int adInt = scanFilterDataObj.getInt("AdType");
			AdvertiseDataSettingInterface dataSetting = enumAdTypeMap.get(adInt);
			// Entries whose AdType matches no status are skipped, and an AdType repeated in arr is
			// applied once per occurrence, in array order.
			if (dataSetting != null) {
				dataSetting.setSerializeData(scanFilterDataObj);
			}
		}

	}

	private void createFilterDataAdType() {
		// The order of the additions below sets the order of getDataList, getChildren and the JSON
		// array.
		filterDataDataList = new ArrayList<>();
		// Add Flags
		filterDataDataList.add(new FlagStatus(this));
		// Add Service Class UUIDs
		filterDataDataList.add(new ServiceClassUUIDsStatus(this, profileData));
		// Add Local name
		filterDataDataList.add(new LocalNameStatus(this));
		// Add TX power level
		filterDataDataList.add(new TxPowerLevelStatus(this));
		// Add Slave Connection Interval Range
		filterDataDataList.add(new SlaveConnectionIntervalRangeStatus(this));
		// Add Service Solicitation UUIDs
		filterDataDataList.add(new ServiceSolicitationUUIDsStatus(this, profileData));
		// Add Service Data
		filterDataDataList.add(new ServiceDataDataStatus(this));
		// Add Public Target Address
		filterDataDataList.add(new PublicTargetAddressStatus(this));
		// Add Random Target Address
		filterDataDataList.add(new RandomTargetAddressStatus(this));
		// Add Appearance
		filterDataDataList.add(new AppearanceStatus(this));
		// Add Advertising Interval
		filterDataDataList.add(new AdvertisingIntervalStatus(this));
		// Add Manufacture Specific Data
		filterDataDataList.add(new ManufacturerSpecificDataStatus(this));
	}

	@Override
	public IParentBleAdvertiseDataItem getParent() {
		return null;
	}

	@Override
	public boolean isAllDataOver31() {
		// The comparison is strict: a length of 31 passes, and 32 is flagged.
		if (getDataLength() > 31) {
			return true;
		}
		return false;
	}

	@Override
	public String getAllDataOver31Message() {
		return MESSAGE_FILTER_DATA_OVER_31BYTE;
	}

	@Override
	public String getCaption() {
		return "";
	}

	@Override
	public List<AdvertiseDataSettingInterface> getDataList() {
		return getFilterDataDataList();
	}

	@Override
	public int getDataLength() {
		return AdvertiseManager.getDataLength(getDataList());
	}

	@Override
	public List<IBleAdvertiseDataItem> getChildren() {
		return getFilterDataDataList().stream().map(p -> (IBleAdvertiseDataItem) p).collect(Collectors.toList());
	}

	@Override
	public boolean hasError() {
		// The length check runs first and short-circuits, so when it fails the children's hasError
		// is not called.
		if (isAllDataOver31()) {
			return true;
		}
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::hasError);
	}
}
