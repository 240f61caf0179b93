/*
 * Builds the top-level BLE JSON document and writes it to a file. createBleAbsJsonObject gathers
 * three sections: advertise from AdvertiseManager, and scan and connection from ScanningManager.
 * writeToBleAbsFile serialises that object with four-space indentation in UTF-8. One shared
 * instance is reached through getInstance, and the class holds no other state, so its methods may
 * be called in any order.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import net.sf.json.JSONObject;

public class BleAbsManager {
	/**
	 * JSON key names for the document and its sections. Several constants share one string, such
	 * as every name, size, type and value key, both fast_period keys and both slow_period keys,
	 * because they name fields inside different enclosing objects; only the enclosing object tells
	 * them apart in the output.
	 */
	public static final String KEY_JSON_SIZE = "size";
	public static final String KEY_JSON_TYPE = "type";
	public static final String KEY_JSON_NAME = "name";
	public static final String KEY_JSON_VALUE = "value";
	public static final String KEY_JSON_ADVERTISE = "advertise";
	public static final String KEY_JSON_ADVERTISE_FAST_ADV_INTV = "fast_adv_intv";
	public static final String KEY_JSON_ADVERTISE_FAST_PERIOD = "fast_period";
	public static final String KEY_JSON_ADVERTISE_SLOW_ADV_INTV = "slow_adv_intv";
	public static final String KEY_JSON_ADVERTISE_SLOW_PERIOD = "slow_period";
	public static final String KEY_JSON_ADVERTISE_ADV_CH_MAP = "adv_ch_map";
	public static final String KEY_JSON_ADVERTISE_O_ADDR_TYPE = "o_addr_type";
	public static final String KEY_JSON_ADVERTISE_ADV_DATA = "adv_data";
	public static final String KEY_JSON_ADVERTISE_SRES_DATA = "sres_data";
	public static final String KEY_JSON_SCAN = "scan";
	public static final String KEY_JSON_SCAN_FAST_WINDOW = "fast_window";
	public static final String KEY_JSON_SCAN_FAST_INTV = "fast_intv";
	public static final String KEY_JSON_SCAN_FAST_PERIOD = "fast_period";
	public static final String KEY_JSON_SCAN_SLOW_WINDOW = "slow_window";
	public static final String KEY_JSON_SCAN_SLOW_INTV = "slow_intv";
	public static final String KEY_JSON_SCAN_SLOW_PERIOD = "slow_period";
	public static final String KEY_JSON_SCAN_SCAN_TYPE = "scan_type";
	public static final String KEY_JSON_SCAN_DEV_FILTER = "dev_filter";
	public static final String KEY_JSON_SCAN_FILTER_DUPS = "filter_dups";
	public static final String KEY_JSON_SCAN_FILTER_DATA = "filter_data";
	public static final String KEY_JSON_CONNECTION = "connection";
	public static final String KEY_JSON_CONNECTION_CONN_INTV = "conn_intv";
	public static final String KEY_JSON_CONNECTION_CONN_LATENCY = "conn_latency";
	public static final String KEY_JSON_CONNECTION_CONN_SUP_TO = "sup_to";
	public static final String KEY_JSON_CONNECTION_CONN_CONN_TO = "conn_to";
	public static final String KEY_JSON_ADV_DATA_NAME = "name";
	public static final String KEY_JSON_ADV_DATA_SIZE = "size";
	public static final String KEY_JSON_ADV_DATA_TYPE = "type";
	public static final String KEY_JSON_ADV_DATA_VALUE = "value";
	public static final String KEY_JSON_SRES_DATA_NAME = "name";
	public static final String KEY_JSON_SRES_DATA_SIZE = "size";
	public static final String KEY_JSON_SRES_DATA_TYPE = "type";
	public static final String KEY_JSON_SRES_DATA_VALUE = "value";
	public static final String KEY_JSON_FILTER_DATA_NAME = "name";
	public static final String KEY_JSON_FILTER_DATA_SIZE = "size";
	public static final String KEY_JSON_FILTER_DATA_TYPE = "type";
	public static final String KEY_JSON_FILTER_DATA_VALUE = "value";

	/**
	 * Created by the first getInstance call and then kept for the rest of the run.
	 */
	private static BleAbsManager instance;

	private BleAbsManager() {
		//doNothing
	}

	/**
	 * Every call after the first returns the instance created by that first call.
	 */
	public static BleAbsManager getInstance() {
		if (instance == null) {
			instance = new BleAbsManager();
		}
		return instance;
	}

	/**
	 * Write the BLE abs JSON data to the given file
	 * @param file
	 * @throws IOException
	 */
	public void writeToBleAbsFile(File file) throws IOException {
		// A FileOutputStream opened without append replaces any existing contents, and the file is
		// opened, and so emptied, before createBleAbsJsonObject runs. Try-with-resources closes
		// the writers in reverse order, and closing the BufferedWriter flushes the text before the
		// underlying stream closes.
		try (FileOutputStream fos = new FileOutputStream(file );
				OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
				BufferedWriter bw = new BufferedWriter(osw))
		{
			//write json string to file
			bw.write(createBleAbsJsonObject().toString(4));
		}
	}

	/**
	 * Create JSON object
	 * @return JSON object
	 */
	public JSONObject createBleAbsJsonObject() {
		// Each call builds a new object from the managers' current state, so two calls reflect any
		// change made between them. Both the scan and the connection sections come from
		// ScanningManager.
		JSONObject jsonObj = new JSONObject();
		jsonObj.put(KEY_JSON_ADVERTISE, AdvertiseManager.getInstance().createAdvertiseJsonArray());
		jsonObj.put(KEY_JSON_SCAN, ScanningManager.getInstance().createScanJsonArray());
		jsonObj.put(KEY_JSON_CONNECTION, ScanningManager.getInstance().createConnectionJsonArray());
		return jsonObj;
	}
}
