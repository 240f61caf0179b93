/*
 * Holds the twelve advertising data items in a fixed order, each created with this object as its
 * parent and, for the two UUID lists, the profile data as well. It loads them from a JSON array by
 * matching each entry's AdType to an item and serializes all of them back. It reports an error
 * when the checked items exceed the 31-byte limit or when any item reports one.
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

public class AdvertisingData implements IParentBleAdvertiseDataItem
{

	public static final String ADVERTISING_DATA = "Advertising Data"; //$NON-NLS-1$

	public static final String MESSAGE_OVER_31BYTE = Messages.E_QE002_0025;
	/**
	 * Replaced by a new list on each setAdTypeJsonData call, so a reference taken from
	 * getAdvertisingDataList can go stale after loading.
	 */
	private List<AdvertiseDataSettingInterface> advertisingDataList;

	private ProfileData profileData;

	public AdvertisingData(ProfileData pd)
	{
		this.profileData = pd;
		createFilterDataAdType();
	}

	public List<AdvertiseDataSettingInterface> getAdvertisingDataList()
	{
		return advertisingDataList;
	}

	/**
	 * Appends to the current list; an item added here is lost the next time setAdTypeJsonData
	 * rebuilds the list.
	 */
	public void setAdvertisingDataLiat(AdvertiseDataSettingInterface obj)
	{
		advertisingDataList.add(obj);
	}

	/**
	 * Serializes every item, checked or not, in list order, so the array always has one entry per
	 * item.
	 */
	public JSONArray getAdTypeJsonData()
	{
		List<JSONObject> jsonList = new ArrayList<JSONObject>();

		for (int i = 0; i < advertisingDataList.size(); i++)
		{
			jsonList.add(advertisingDataList.get(i).getSerializeData());
		}
		return JSONArray.fromObject(jsonList);
	}

	public void setAdTypeJsonData(JSONArray arr)
	{

		// Starting from fresh items means anything not present in the array falls back to each
		// item's defaults.
		createFilterDataAdType();
		Map<Integer, AdvertiseDataSettingInterface> enumAdTypeMap = new HashMap<Integer, AdvertiseDataSettingInterface>();
		for (AdvertiseDataSettingInterface adInterface : advertisingDataList)
		{
			// Keys are the AD type values cast to int so they compare with the integer AdType read
			// from JSON.
			enumAdTypeMap.put((int) adInterface.getAdTypeValue(), adInterface);
		}


		for (int i = 0; i < arr.size(); i++)
		{
			JSONObject advertisingDataObj = arr.getJSONObject(i);
			int adInt = advertisingDataObj.getInt("AdType"); //$NON-NLS-1$
			AdvertiseDataSettingInterface matched = enumAdTypeMap.get(adInt);
			// Entries whose AdType matches no item are skipped; an AdType repeated in the array is
			// applied again to the same item.
			if (matched != null)
			{

				matched.setSerializeData(advertisingDataObj);
			}
		}
	}
	
	
	/**
	 * The order added here fixes the order of serialization, byte output and flattened JSON
	 * output.
	 */
	private void createFilterDataAdType(){
		advertisingDataList = new ArrayList<>();
		advertisingDataList.add(new FlagStatus(this));
		advertisingDataList.add(new ServiceClassUUIDsStatus(this,profileData));
		advertisingDataList.add(new LocalNameStatus(this));
		advertisingDataList.add(new TxPowerLevelStatus(this));
		advertisingDataList.add(new SlaveConnectionIntervalRangeStatus(this));
		advertisingDataList.add(new ServiceSolicitationUUIDsStatus(this,profileData));
		advertisingDataList.add(new ServiceDataDataStatus(this));
		advertisingDataList.add(new PublicTargetAddressStatus(this));
		advertisingDataList.add(new RandomTargetAddressStatus(this));
		advertisingDataList.add(new AppearanceStatus(this));
		advertisingDataList.add(new AdvertisingIntervalStatus(this));
		advertisingDataList.add(new ManufacturerSpecificDataStatus(this));
	}

	@Override
	public IParentBleAdvertiseDataItem getParent()
	{
		return null;
	}

	@Override
	public boolean isAllDataOver31()
	{
		// Compares the total from getDataLength, which counts checked items plus one length byte
		// each; a total of 32 is an error, and 31 is not.
		if(this.getDataLength() > AdvertiseManager.MAX_ADTYPE_LENGTH){
			return true;
		}
		return false;
	}

	@Override
	public String getAllDataOver31Message()
	{
		return MESSAGE_OVER_31BYTE;
	}

	@Override
	public String getCaption()
	{
		return ADVERTISING_DATA;
	}

	@Override
	public List<AdvertiseDataSettingInterface> getDataList()
	{
		return getAdvertisingDataList();
	}

	@Override
	public int getDataLength()
	{
		return AdvertiseManager.getDataLength(getDataList());
	}

	@Override
	public List<IBleAdvertiseDataItem> getChildren()
	{
		// The identity map only widens the element type to IBleAdvertiseDataItem.
		return getAdvertisingDataList().stream().map(p -> p).collect(Collectors.toList());
	}

	@Override
	public boolean hasError()
	{
		// The length check comes first, so an over-long set is an error even when every item is
		// valid on its own.
		if (isAllDataOver31())
		{
			return true;
		}
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::hasError);
	}

}
