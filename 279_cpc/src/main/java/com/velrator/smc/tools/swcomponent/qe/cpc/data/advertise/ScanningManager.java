/*
 * Keeps one process-wide ScanningDataHolder of central-role scan settings, refills it from a JSON
 * string held by a BleDataModel, and turns its values back into JSON. initialize replaces the
 * holder and then loads the scan, filter and connection parts from the objects under the keys
 * "Scan", "ScanFilterData" and "Connection". createAdvertisingData writes that same three-key
 * shape back from a holder, so the two must stay in step. createScanJsonArray and
 * createConnectionJsonArray emit one-element arrays of output fields taken from the current
 * holder's status objects.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.component.DataModel;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.component.BleDataModel;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ConnectionDataStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.OutputAdDataParameterToJson;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ScanningStatus;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
*
* Scanning Data manager class
*
*/
public class ScanningManager  {

	/**
	 * Singleton instance manager
	 */
	private static ScanningManager instance = null;

	/**
	 * Central data holder
	 */
	private ScanningDataHolder centralDataHolder;

	/**
	 * Display names returned by getAdTypeName, one for each listed EnumAdType case.
	 */
	private static final String NAME_FLAGS = "Flags";
	private static final String NAME_SERVICE_CLASS_UUIDS = "Service Class UUIDs";
	private static final String NAME_LOCAL_NAME = "Local Name";
	private static final String NAME_TX_POWER_LEVEL = "Tx Power Level";
	private static final String NAME_SLAVE_CONNECTION_INTERVAL_RANGE = "Slave Connection Interval Range";
	private static final String NAME_SERVICE_SOLUTION_UUIDS = "Service Solicitation UUIDs";
	private static final String NAME_SERVICE_DATA = "Service Data";
	private static final String NAME_PUBLIC_TARGET_ADDRESS = "Public Target Address";
	private static final String NAME_RANDOM_TARGET_ADDRESS = "Random Target Address";
	private static final String NAME_APPEARANCE = "Appearance";
	private static final String NAME_ADVERTISING_INTERVAL = "Advertising Interval";
	private static final String NAME_MANUFACTURER_SPECIFIC_DATA = "Manufacturer Specific Data";

	/**
	 * Top-level keys of the serialized central data; setSerializedData reads them and
	 * createAdvertisingData writes them, so renaming one breaks loading of data saved earlier.
	 */
	private static final String NAME_SCAN_FILTER_DATA = "ScanFilterData";
	private static final String NAME_SCAN_DATA = "Scan";
	private static final String NAME_CONNECTION_DATA = "Connection";

	/**
	 * Output values for scan_type, dev_filter and filter_dups, chosen in createScanJsonObject and
	 * getScanFilterDupsValue.
	 */
	public static final String VALUE_SCAN_TYPE_PASSIVE = "BLE_GAP_SCAN_PASSIVE";
	public static final String VALUE_SCAN_TYPE_ACTIVE = "BLE_GAP_SCAN_ACTIVE";
	public static final String VALUE_SCAN_ALLOW_ADV_ALL = "BLE_GAP_SCAN_ALLOW_ADV_ALL";
	public static final String VALUE_SCAN_ALLOW_ADV_EXCEPT_DIRECTED = "BLE_GAP_SCAN_ALLOW_ADV_EXCEPT_DIRECTED";
	public static final String VALUE_SCAN_FILT_DUPLIC_DISABLE = "BLE_GAP_SCAN_FILT_DUPLIC_DISABLE";
	public static final String VALUE_SCAN_FILT_DUPLIC_ENABLE = "BLE_GAP_SCAN_FILT_DUPLIC_ENABLE";
	public static final String VALUE_SCAN_FILT_DUPLIC_ENABLE_FOR_PERIOD = "BLE_GAP_SCAN_FILT_DUPLIC_ENABLE_FOR_PERIOD";

	/**
	 * Constructor
	 */
	private ScanningManager() {
		// Builds a holder straight away, with no ProfileData, so getHolder never returns null.
		clearAllData(null);
	}

	/**
	 * Get instance of singleton manager
	 * @return manager ScanningManager
	 */
	public static ScanningManager getInstance() {
		// Created on first call and initialized with no configuration, which only builds an empty
		// holder; real settings arrive only through a later initialize call with a configuration.
		if(instance == null) {
			instance = new ScanningManager();
			instance.initialize(null, null);
		}

		return instance;
	}

	/**
	 * Initialize manager with QEConfiguration
	 * @param config configuration
	 * @param pd Tree root data
	 */
	public void initialize(QEConfiguration config, ProfileData pd) {
		// The holder is replaced before the configuration is checked, so even a null configuration
		// resets all settings, and holders obtained earlier from getHolder are no longer the
		// managed one.
		clearAllData(pd);

		if(config == null) {
			return;
		}

		// Any exception while reading the model or parsing the JSON is logged and not rethrown, so
		// initialize always returns normally.
		try {
			DataModel dataModel = config.getModel();
			// Any other kind of DataModel leaves the freshly cleared holder unchanged.
			if(dataModel instanceof BleDataModel) {
				setSerializedData(((BleDataModel)dataModel).getCentralData());
			}
		}
		catch(Exception e) {
			CpcPlugin.logException(e);
		}
	}

	/**
	 * Clear all data
	 */
	private void clearAllData(ProfileData pd) {
		centralDataHolder = new ScanningDataHolder(pd);
	}

	/**
	 * Holder accessor
	 * @return ScanningDataHolder
	 */
	public ScanningDataHolder getHolder() {
		return centralDataHolder;
	}

	/**
	 * Set serialized data to holders
	 * @param serializedData
	 */
	private void setSerializedData(String serializedData) {
		// A null or empty string keeps the default holder that clearAllData just built.
		if(serializedData == null || serializedData.isEmpty()) {
			return;
		}

		// All three parts are fetched before any of them is applied, so a missing key raises an
		// exception here and leaves the cleared holder untouched; the exception goes on to
		// initialize's catch.
		JSONObject central = JSONObject.fromObject(serializedData);
		JSONObject objSD = central.getJSONObject(NAME_SCAN_DATA);
		JSONArray arraySFD = central.getJSONArray(NAME_SCAN_FILTER_DATA);
		JSONObject objCD = central.getJSONObject(NAME_CONNECTION_DATA);

		ScanningStatus sdv = getHolder().getScanningData().getScanningStatus();
		sdv.setSerializeData(objSD);

		FilterDataData fdd = getHolder().getFilterDataData();
		fdd.setAdTypeJsonData(arraySFD);

		ConnectionDataStatus cdv = getHolder().getConnectionData().getConnectionDataStatus();
		cdv.setSerializeData(objCD);
	}

	/**
	 * Convert from advertising type to key string
	 * @param type Advertising type
	 * @return key string
	 */
	public static String getAdTypeName(EnumAdType type) {
		// A null type throws NullPointerException at the switch, and any type not listed falls to
		// default and yields null, which callers must handle.
		switch(type) {
			case FLAGS:
				return NAME_FLAGS;
			case SERVICE_CLASS_UUIDS:
				return NAME_SERVICE_CLASS_UUIDS;
			case LOCAL_NAME:
				return NAME_LOCAL_NAME;
			case TX_POEWR_LEVEL:
				return NAME_TX_POWER_LEVEL;
			case SLAVE_CONNECTION_INTERVAL_RANGE:
				return NAME_SLAVE_CONNECTION_INTERVAL_RANGE;
			case SERVICE_SOLICITATION_UUIDS:
				return NAME_SERVICE_SOLUTION_UUIDS;
			case SERVICE_DATA:
				return NAME_SERVICE_DATA;
			case PUBLIC_TARGET_ADDRESS:
				return NAME_PUBLIC_TARGET_ADDRESS;
			case RANDOM_TARGET_ADDRESS:
				return NAME_RANDOM_TARGET_ADDRESS;
			case APPEARANCE:
				return NAME_APPEARANCE;
			case ADVERTISING_INTERVAL:
				return NAME_ADVERTISING_INTERVAL;
			case MANUFACTURER_SPECIFIC_DATA:
				return NAME_MANUFACTURER_SPECIFIC_DATA;
			default:
				return null;
		}
	}

	/**
	 * Create Scan JSON
	 *
	 * @return JSONArray
	 */
	public JSONArray createScanJsonArray() {
		// Wraps the single scan object in an array, giving the shape [ { ... } ].
		List<JSONObject> list = new ArrayList<JSONObject>();
		list.add(createScanJsonObject());
		return JSONArray.fromObject(list);
	}

 /**
	 * Create Connection JSON
	 *
	 * @return JSONArray
	 */
	public JSONArray createConnectionJsonArray() {
		List<JSONObject> list = new ArrayList<JSONObject>();
		list.add(createConnectionJsonObject());
		return JSONArray.fromObject(list);
	}

	/**
	 * Create scan's JsonObject
	 *
	 * @return JSONObject
	 */
	private JSONObject createScanJsonObject() {
		JSONObject json = new JSONObject();

		ScanningStatus scan = getHolder().getScanningData().getScanningStatus();

		json.put("fast_window", scan.getFastScanWindowValue());
		json.put("fast_intv", scan.getFastScanIntvValue());
		json.put("fast_period", scan.getFastScanPeriodValue());

		json.put("slow_window", scan.getSlowScanWindowValue());
		json.put("slow_intv", scan.getSlowScanIntvValue());
		json.put("slow_period", scan.getSlowScanPeriodValue());

		// Each boolean picks one of two constants, for example passive scanning true gives
		// BLE_GAP_SCAN_PASSIVE and false gives BLE_GAP_SCAN_ACTIVE.
		json.put("scan_type", scan.isPassiveScanning()
													? VALUE_SCAN_TYPE_PASSIVE : VALUE_SCAN_TYPE_ACTIVE);
		json.put("dev_filter", scan.isAllowAll()
													? VALUE_SCAN_ALLOW_ADV_ALL : VALUE_SCAN_ALLOW_ADV_EXCEPT_DIRECTED);
		json.put("filter_dups", getScanFilterDupsValue(scan));
		// The filter entries are read from the same holder as the scan values, so both reflect one
		// state.
		json.put("filter_data", createFilterDataJsonArray(getHolder().getFilterDataData()));

		return json;
	}

	/**
	 * Create conection's JsonObject
	 *
	 * @return JSONObject
	 */
	private JSONObject createConnectionJsonObject() {
		JSONObject json = new JSONObject();

		ConnectionDataStatus con = getHolder().getConnectionData().getConnectionDataStatus();

		// Connection values come from the holder's ConnectionDataStatus under fixed output keys.
		json.put("conn_intv", con.getIntervalValue());
		json.put("conn_latency", con.getLatency());
		json.put("sup_to", con.getSupervisionTimeOutValue());
		json.put("conn_to", con.getConnectionTiomeOut());

		return json;
	}

	/**
	 * Get Scan Filter Dups Value
	 *
	 * @param scan Scanning Data
	 * @return String
	 */
	private String getScanFilterDupsValue(ScanningStatus scan) {
		// The reset check counts only when filtering is on: enabled and reset gives
		// ENABLE_FOR_PERIOD, enabled alone gives ENABLE, and disabled gives DISABLE whatever the
		// reset setting.
		if(scan.isFilterEnabled() && scan.isCheckFilterReset()) {
			return VALUE_SCAN_FILT_DUPLIC_ENABLE_FOR_PERIOD;
		}
		else if(scan.isFilterEnabled()) {
			return VALUE_SCAN_FILT_DUPLIC_ENABLE;
		}
		else {
			return VALUE_SCAN_FILT_DUPLIC_DISABLE;
		}

	}

	/**
	 * Create filter data's JsonArray
	 *
	 * @param filterData filter data
	 * @return JSONArray
	 */
	private JSONArray createFilterDataJsonArray(FilterDataData filterData) {
		JSONArray jsonArray = new JSONArray();
		List<JSONObject> list = new ArrayList<JSONObject>();
		// Only checked entries are written, and each one adds one object per ad data item in list
		// order; with nothing checked the array is empty.
		for ( AdvertiseDataSettingInterface ad : filterData.getFilterDataDataList() ){
			if ( ad.getCheckStatus() ){
				for ( OutputAdDataParameterToJson adData : ad.getAdData() ){
					list.add( AdvertiseManager.createAdvertiseDataSettingJsonObject( adData ) );
				}
			}
		}
		// The objects are collected in a list first and then added to the array in one step,
		// keeping their order.
		jsonArray.addAll(list);

		return jsonArray;
	}

	/**
	 * Create Advertisement Data
	 *
	 * @param holder ScanningDataHolder
	 * @return json JSONObject
	 */
	public static JSONObject createAdvertisingData(ScanningDataHolder holder) {
		// Reads from the holder passed in, not the managed one, and produces the serialized form
		// that setSerializedData reads back under the same three keys.
		JSONObject json = new JSONObject();
		JSONObject scanData = holder.getScanningData().getScanningStatus().getSerializeData();
		JSONArray filData = holder.getFilterDataData().getAdTypeJsonData();
		JSONObject connData = holder.getConnectionData().getConnectionDataStatus().getSerializeData();

		json.put(NAME_SCAN_DATA, scanData);
		json.put(NAME_SCAN_FILTER_DATA,filData);
		json.put(NAME_CONNECTION_DATA, connData);

		return json;
	}


}
