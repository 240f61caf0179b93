/*
 * Wraps one AdvertisingEventsDataStatus as the only child of a parent item in the BLE advertise
 * data tree, so the tree reaches it through getChildren and hasError. It carries no AD data of its
 * own: its data list is empty, it has no parent or caption, and it never reports the 31-byte
 * overflow.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AdvertisingEventsDataStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AdvertisingEventsData implements IParentBleAdvertiseDataItem {

	/**
	 * Created once in the constructor and never replaced, so every getter call returns the same
	 * status object.
	 */
	private AdvertisingEventsDataStatus advertisingEventsDataStatus;

	public AdvertisingEventsData() {
		advertisingEventsDataStatus = new AdvertisingEventsDataStatus();
	}

	public AdvertisingEventsDataStatus getAdvertisingEventsData() {
		return advertisingEventsDataStatus;
	}

	@Override
	public IParentBleAdvertiseDataItem getParent() {
		return null;
	}

	@Override
	public boolean isAllDataOver31() {
		return false;
	}

	@Override
	public String getAllDataOver31Message() {
		return "";
	}

	@Override
	public String getCaption() {
		return "";
	}

	@Override
	public List<AdvertiseDataSettingInterface> getDataList() {
		return new ArrayList<>();
	}

	@Override
	public int getDataLength() {
		return AdvertiseManager.getDataLength(getDataList());
	}

	@Override
	public List<IBleAdvertiseDataItem> getChildren() {
		List<AdvertisingEventsDataStatus> list = new ArrayList<>();
		list.add(getAdvertisingEventsData());
		// The cast assumes the status implements IBleAdvertiseDataItem; the result is a new
		// one-element list holding the status itself.
		return list.stream().map(p -> (IBleAdvertiseDataItem) p).collect(Collectors.toList());
	}

	@Override
	public boolean hasError() {
		// With exactly one child, this reduces to the status's own hasError result.
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::hasError);
	}
}
