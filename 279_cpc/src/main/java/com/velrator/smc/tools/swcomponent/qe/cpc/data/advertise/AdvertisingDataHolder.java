/*
 * Groups the advertising data, scan response data and advertising events settings, creating all
 * three together from the same profile data, and acts as the root of the item tree. Error and
 * over-limit checks are delegated to the three sections, while getDataList and getDataLength
 * combine only the advertising and scan response items.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class AdvertisingDataHolder implements IParentBleAdvertiseDataItem {
	private AdvertisingData advertisingData;
	private ScanResponseData scanResponseData;
	private AdvertisingEventsData advertisingEventsData;

	public AdvertisingDataHolder(ProfileData pd) {
		advertisingData = new AdvertisingData(pd);
		scanResponseData = new ScanResponseData(pd);
		advertisingEventsData = new AdvertisingEventsData();
	}
	
	public AdvertisingData getAdvertisingData(){
		return advertisingData;
	}
	
	public ScanResponseData getScanResponseData(){
		return scanResponseData;
	}
	
	public AdvertisingEventsData getAdvertisingEventsData(){
		return advertisingEventsData;
	}
	
	private List<IParentBleAdvertiseDataItem> getRootDataList() {
		List<IParentBleAdvertiseDataItem> list = new ArrayList<IParentBleAdvertiseDataItem>();
		list.add(getAdvertisingData());
		list.add(getScanResponseData());
		list.add(getAdvertisingEventsData());
		// A new unmodifiable list on each call fixes the child order as advertising, scan
		// response, events.
		return Collections.unmodifiableList(list);
	}
	
	
	@Override
	public IParentBleAdvertiseDataItem getParent() {
		return null;
	}
	@Override
	public boolean isAllDataOver31() {
		// True when any section is over its own limit; the combined getDataLength total is not
		// checked here.
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::isAllDataOver31);
	}

	@Override
	public String getAllDataOver31Message() {
		// The root has no message or caption of its own, so empty strings are returned.
		return "";
	}

	@Override
	public String getCaption() {
		return "";
	}

	@Override
	public List<AdvertiseDataSettingInterface> getDataList() {
		// Advertising items come before scan response items; events settings are not included.
		List<AdvertiseDataSettingInterface> list = new ArrayList<AdvertiseDataSettingInterface>();
		list.addAll(getAdvertisingData().getAdvertisingDataList());
		list.addAll(getScanResponseData().getScanResponseDataList());
		return list;
	}

	@Override
	public int getDataLength() {
		return AdvertiseManager.getDataLength(getDataList());
	}

	@Override
	public List<IBleAdvertiseDataItem> getChildren() {
		return getRootDataList().stream().map(p -> p).collect(Collectors.toList());
	}
	

	@Override
	public boolean hasError() {
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::hasError);
	}
}
