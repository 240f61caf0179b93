/*
 * Wraps one ConnectionDataStatus as the only child of a parent item in the BLE advertise data
 * tree, so error checks reach it through getChildren. It has no AD data, parent or caption of its
 * own, and it never reports the 31-byte overflow.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ConnectionDataStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ConnectionData implements IParentBleAdvertiseDataItem {
	/**
	 * Created once in the constructor and never replaced.
	 */
	private ConnectionDataStatus connectionStatus;

	public ConnectionData() {
		connectionStatus = new ConnectionDataStatus();
	}

	public ConnectionDataStatus getConnectionDataStatus() {
		return connectionStatus;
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
		List<ConnectionDataStatus> list = new ArrayList<>();
		list.add(getConnectionDataStatus());
		// The cast assumes the status implements IBleAdvertiseDataItem; the result is a new
		// one-element list holding it.
		return list.stream().map(p -> (IBleAdvertiseDataItem) p).collect(Collectors.toList());
	}

	@Override
	public boolean hasError() {
		// With exactly one child, this equals the status's own hasError result.
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::hasError);
	}
}
