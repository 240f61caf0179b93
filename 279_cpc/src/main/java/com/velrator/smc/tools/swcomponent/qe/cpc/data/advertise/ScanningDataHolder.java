/*
 * Groups the scanning, connection and filter-data items into one root node of an advertise-data
 * tree; it has no parent, and it answers the error and isAllDataOver31 checks by asking its three
 * children. Only the filter data contributes entries to the data list, and so only the filter data
 * counts toward the length computed by AdvertiseManager. The ProfileData given to the constructor
 * is passed on to the filter data alone.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 *
 *  This class holds scanning, connection and filter data
 *
 */
public class ScanningDataHolder implements IParentBleAdvertiseDataItem {

	private ScanningData scanningData;
	private ConnectionData connectionData;

	private FilterDataData filterDataData;

	/**
	 * Constructor
	 *
	 * @param  pd Tree root data
	 */
	public ScanningDataHolder(ProfileData pd) {
		scanningData = new ScanningData();
		connectionData = new ConnectionData();
		filterDataData = new FilterDataData(pd);
	}

	/**
	 * Getter function for ScanningData
	 * @return ScanningData
	 */
	public ScanningData getScanningData() {
		return scanningData;
	}

	/**
	 * Getter function for ConnectionData
	 * @return ConnectionData
	 */
	public ConnectionData getConnectionData(){
		return connectionData;
	}

	/**
	 * Getter function for FilterDataData
	 * @return FilterDataData
	 */
	public FilterDataData getFilterDataData() {
		return filterDataData;
	}

	/**
	 * Getter function for RootDataList
	 * @return List<IParentBleAdvertiseDataItem>
	 */
	private List<IParentBleAdvertiseDataItem> getRootDataList() {
		// A new list is built on every call, always in the order scanning, connection, filter;
		// wrapping it as unmodifiable keeps callers from adding or removing children through it.
		List<IParentBleAdvertiseDataItem> list = new ArrayList<IParentBleAdvertiseDataItem>();
		list.add(getScanningData());
		list.add(getConnectionData());
		list.add(getFilterDataData());
		return Collections.unmodifiableList(list);
	}

	@Override
	public IParentBleAdvertiseDataItem getParent() {
		return null;
	}

	@Override
	public boolean isAllDataOver31() {
		// Yields true as soon as one child reports true, so a single oversized child marks the
		// whole holder.
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::isAllDataOver31);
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
		List<AdvertiseDataSettingInterface> list = new ArrayList<AdvertiseDataSettingInterface>();
		// Scanning and connection children add nothing here, so getDataLength measures only the
		// filter-data entries.
		list.addAll(getFilterDataData().getFilterDataDataList());
		return list;
	}

	@Override
	public int getDataLength() {
		return AdvertiseManager.getDataLength(getDataList());
	}

	@Override
	public List<IBleAdvertiseDataItem> getChildren() {
		// The cast succeeds only if every child is also an IBleAdvertiseDataItem, otherwise a
		// ClassCastException is raised at runtime; each call returns a fresh list.
		return getRootDataList().stream().map(item -> (IBleAdvertiseDataItem)item).collect(Collectors.toList());
	}

	@Override
	public boolean hasError() {
		// Reports an error if any one of the three children has one; the holder itself adds no
		// checks of its own.
		return getChildren().stream().anyMatch(IBleAdvertiseDataItem::hasError);
	}
}
