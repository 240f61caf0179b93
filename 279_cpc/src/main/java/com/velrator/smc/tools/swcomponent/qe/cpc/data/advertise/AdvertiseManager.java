/*
 * Keeps one shared AdvertisingDataHolder for the BLE advertising settings and converts it to and
 * from JSON. initialize rebuilds the holder from a ProfileData and then, when the configuration's
 * model is a BleDataModel, fills it from the peripheral JSON text that model stores.
 * createAdvertisingData writes the same three-section shape back. createAdvertiseJsonArray
 * produces a second, flattened form with intervals, channel map, address type and a name, size,
 * type and hex value list per item. The static helpers compute AD lengths and byte strings and
 * convert between hex text, byte arrays and reversed address or UUID byte order.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise;

import com.velrator.smc.tools.swcomponent.qe.component.DataModel;
import com.velrator.smc.tools.swcomponent.qe.component.QEConfiguration;
import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.component.BleDataModel;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.AdvertisingEventsDataStatus;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.OutputAdDataParameterToJson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class AdvertiseManager
{
	static public final String VALUE_ADV_CH_37 = "BLE_GAP_ADV_CH_37"; //$NON-NLS-1$
	static public final String VALUE_ADV_CH_38 = "BLE_GAP_ADV_CH_38"; //$NON-NLS-1$
	static public final String VALUE_ADV_CH_39 = "BLE_GAP_ADV_CH_39"; //$NON-NLS-1$
	static public final String VALUE_ADDR_PUBLIC = "BLE_GAP_ADDR_PUBLIC"; //$NON-NLS-1$
	static public final String VALUE_ADDR_RAND = "BLE_GAP_ADDR_RAND"; //$NON-NLS-1$

	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static AdvertiseManager instance = null;

	/**
	 * Replaced by a new object on every initialize call, so callers should fetch it through
	 * getHolder after initializing rather than keep an older reference.
	 */
	private AdvertisingDataHolder peripheralDataHolder;

	private static final String NAME_FLAGS = "Flags"; //$NON-NLS-1$
	private static final String NAME_SERVICE_CLASS_UUIDS = "Service Class UUIDs"; //$NON-NLS-1$
	private static final String NAME_LOCAL_NAME = "Local Name"; //$NON-NLS-1$
	private static final String NAME_TX_POWER_LEVEL = "Tx Power Level"; //$NON-NLS-1$
	private static final String NAME_SLAVE_CONNECTION_INTERVAL_RANGE = "Slave Connection Interval Range"; //$NON-NLS-1$
	private static final String NAME_SERVICE_SOLUTION_UUIDS = "Service Solicitation UUIDs"; //$NON-NLS-1$
	private static final String NAME_SERVICE_DATA = "Service Data"; //$NON-NLS-1$
	private static final String NAME_PUBLIC_TARGET_ADDRESS = "Public Target Address"; //$NON-NLS-1$
	private static final String NAME_RANDOM_TARGET_ADDRESS = "Random Target Address"; //$NON-NLS-1$
	private static final String NAME_APPEARANCE = "Appearance"; //$NON-NLS-1$
	private static final String NAME_ADVERTISING_INTERVAL = "Advertising Interval"; //$NON-NLS-1$
	private static final String NAME_MANUFACTURER_SPECIFIC_DATA = "Manufacturer Specific Data"; //$NON-NLS-1$

	/**
	 * Byte limit that AdvertisingData checks its summed AD length against; that total includes one
	 * length byte per checked item.
	 */
	public static final int MAX_ADTYPE_LENGTH = 31;

	/**
	 * These keys must match the literals read in setSerializedData so that createAdvertisingData
	 * output can be loaded back.
	 */
	private static final String NAME_ADVERTISING_DATA = "AdvertisingData"; //$NON-NLS-1$
	private static final String NAME_SCAN_DATA = "Scan"; //$NON-NLS-1$
	private static final String NAME_ADVERTISING_EVENTS_DATA = "AdvertisingEventsData"; //$NON-NLS-1$

	private AdvertiseManager()
	{
		// Gives the holder a value with no profile data, so getHolder never returns null even
		// before initialize.
		clearAllData(null);
	}

	public void initialize(QEConfiguration config, ProfileData pd)
	{
		// Cleared first so that a null config, or a model that is not a BleDataModel, leaves empty
		// default settings tied to the given profile rather than the previous ones.
		clearAllData(pd);

		if (config == null)
		{
			return;
		}

		try
		{
			DataModel dataModel = config.getModel();
			if (dataModel instanceof BleDataModel)
			{
				setSerializedData(((BleDataModel) dataModel).getPeripheralData());
			}
		}
		catch (Exception e)
		{
			// Parsing failures are logged, not thrown; any sections applied before the failure
			// stay in the holder.
			CpcPlugin.logException(e);
		}
	}

	private void clearAllData(ProfileData pd)
	{
		peripheralDataHolder = new AdvertisingDataHolder(pd);
	}

	public AdvertisingDataHolder getHolder()
	{
		return peripheralDataHolder;
	}

	private void setSerializedData(String serializedData)
	{

		if ((serializedData == null) || (serializedData.isEmpty()))
		{
			// まだユーザーがデータを書いていない場合
			return;
		}

		// All three sections are required: json-lib throws when a key is missing or has the wrong
		// type, and that exception reaches the catch in initialize.
		JSONObject peripheral = JSONObject.fromObject(serializedData);
		JSONArray arrayAD = peripheral.getJSONArray("AdvertisingData"); //$NON-NLS-1$
		JSONArray arraySRD = peripheral.getJSONArray("Scan"); //$NON-NLS-1$
		JSONObject objAED = peripheral.getJSONObject("AdvertisingEventsData"); //$NON-NLS-1$

		AdvertisingData ad = getHolder().getAdvertisingData();
		// Each setAdTypeJsonData call rebuilds its item list before applying the JSON, so items
		// absent from the text stay at their defaults.
		ad.setAdTypeJsonData(arrayAD);

		ScanResponseData srd = getHolder().getScanResponseData();
		srd.setAdTypeJsonData(arraySRD);

		AdvertisingEventsDataStatus aed = getHolder().getAdvertisingEventsData().getAdvertisingEventsData();
		aed.setSerializeData(objAED);

	}

	public static AdvertiseManager getInstance()
	{
		if (instance == null)
		{
			instance = new AdvertiseManager();
			// Loads nothing because the config is null; real settings arrive only when a caller
			// later calls initialize with a configuration.
			instance.initialize(null, null);
		}
		return instance;
	}

	/**
	 * Returns the display name for each listed AD type; any constant not listed here yields null.
	 */
	public static String getAdTypeName(EnumAdType type)
	{
		switch (type)
		{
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
				break;
		}
		return null;
	}

	/**
	 * Sums only checked items; for example, checked items of length 3 and 5 plus an unchecked one
	 * of length 7 give (3+1)+(5+1)=10. An empty list returns 0.
	 */
	public static int getDataLength(List<AdvertiseDataSettingInterface> list)
	{
		int settingLength = 0;
		if (!list.isEmpty())
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (list.get(i).getCheckStatus())
				{
					// one extra byte per AD structure for its length field
					settingLength = list.get(i).getLength() + 1 + settingLength;
				}
			}
			return settingLength;
		}
		return settingLength;
	}

	/**
	 * Concatenates the byte strings of checked items in list order. An empty list returns null,
	 * while a non-empty list with nothing checked returns an empty string, so callers must handle
	 * both.
	 */
	public static String getByteData(List<AdvertiseDataSettingInterface> list)
	{
		StringBuilder buf = new StringBuilder();
		if (!list.isEmpty())
		{
			for (int i = 0; i < list.size(); i++)
			{
				if (list.get(i).getCheckStatus())
				{
					buf.append(list.get(i).getByteData());
				}
			}
			return buf.toString();
		}
		return null;
	}

	/**
	 * Wraps the single settings object in a one-element JSON array.
	 */
	public JSONArray createAdvertiseJsonArray()
	{
		List<JSONObject> list = new ArrayList<JSONObject>();
		list.add(createAdvertiseJsonObject());
		return JSONArray.fromObject(list);
	}

	/**
	 * Reads from the current holder, so the output reflects whatever initialize or later edits
	 * last left there.
	 */
	private JSONObject createAdvertiseJsonObject()
	{
		JSONObject json = new JSONObject();
		AdvertisingEventsDataStatus adv = getHolder().getAdvertisingEventsData().getAdvertisingEventsData();
		AdvertisingData advData = getHolder().getAdvertisingData();
		ScanResponseData sresData = getHolder().getScanResponseData();

		json.put("fast_adv_intv", adv.getFastAdvIntvValue()); //$NON-NLS-1$
		json.put("fast_period", adv.getFastPeriodValue()); //$NON-NLS-1$
		json.put("slow_adv_intv", adv.getSlowAdvIntvValue()); //$NON-NLS-1$
		json.put("slow_period", adv.getSlowPeriodValue()); //$NON-NLS-1$
		json.put("adv_ch_map", createChannelMapJsonArray(adv)); //$NON-NLS-1$
		// The address flag picks one of the two address constants; no other value is written.
		json.put("o_addr_type", adv.isPublicAddress() ? VALUE_ADDR_PUBLIC : VALUE_ADDR_RAND); //$NON-NLS-1$

		json.put("adv_data", createAdvDataJsonArray(advData)); //$NON-NLS-1$
		json.put("sres_data", createSresDataJsonArray(sresData)); //$NON-NLS-1$

		return json;
	}

	/**
	 * LinkedHashMap keeps the order 37, 38, 39, and only checked channels pass the filter: with 37
	 * and 39 checked the array is [BLE_GAP_ADV_CH_37, BLE_GAP_ADV_CH_39], and with none checked it
	 * is empty.
	 */
	private JSONArray createChannelMapJsonArray(AdvertisingEventsDataStatus adv)
	{
		JSONArray jsonArray = new JSONArray();
		Map<String, Boolean> map = new LinkedHashMap<String, Boolean>();
		map.put(VALUE_ADV_CH_37, adv.isCheckChannel37());
		map.put(VALUE_ADV_CH_38, adv.isCheckChannel38());
		map.put(VALUE_ADV_CH_39, adv.isCheckChannel39());
		jsonArray.addAll(map.entrySet().
						stream().filter(Map.Entry::getValue).map(Map.Entry::getKey).
						collect(Collectors.toList()));
		return jsonArray;
	}

	/**
	 * An unchecked item contributes nothing; a checked item can contribute several JSON objects,
	 * one per entry from getAdData, kept in list order.
	 */
	private JSONArray createAdvDataJsonArray(AdvertisingData advData)
	{
		JSONArray jsonArray = new JSONArray();
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (AdvertiseDataSettingInterface ad : advData.getAdvertisingDataList())
		{
			if (ad.getCheckStatus())
			{
				for (OutputAdDataParameterToJson adData : ad.getAdData())
				{
					list.add(createAdvertiseDataSettingJsonObject(adData));
				}
			}
		}

		jsonArray.addAll(list);
		return jsonArray;
	}

	/**
	 * Same flattening as createAdvDataJsonArray, applied to the scan response items.
	 */
	private JSONArray createSresDataJsonArray(ScanResponseData sresData)
	{
		JSONArray jsonArray = new JSONArray();
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (AdvertiseDataSettingInterface ad : sresData.getScanResponseDataList())
		{
			if (ad.getCheckStatus())
			{
				for (OutputAdDataParameterToJson adData : ad.getAdData())
				{
					list.add(createAdvertiseDataSettingJsonObject(adData));
				}
			}
		}

		jsonArray.addAll(list);
		return jsonArray;
	}

	public static JSONObject createAdvertiseDataSettingJsonObject(OutputAdDataParameterToJson ad)
	{
		JSONObject jsonObject = new JSONObject();
		String formatText = "0x%02x"; //$NON-NLS-1$
		jsonObject.put("name", ad.getName()); //$NON-NLS-1$
		jsonObject.put("size", ad.getSize()); //$NON-NLS-1$
		// toUnsignedInt keeps bytes above 0x7F from printing as negative; a type byte of -1
		// becomes 0xff, in lower case.
		jsonObject.put("type", String.format(Locale.ROOT, formatText, Byte.toUnsignedInt(ad.getType()))); //$NON-NLS-1$

		// each value byte is written as its own hex string
		byte[] valueBytes = ad.getValue();
		List<String> list = IntStream.range(0, valueBytes.length).
				mapToObj(i -> String.format(Locale.ROOT, formatText, Byte.toUnsignedInt(valueBytes[i]))).
				collect(Collectors.toList());
		// For value bytes {0x02, 0xA0} the array is [0x02, 0xa0]; an empty value gives an empty
		// array.
		jsonObject.put("value", JSONArray.fromObject(list)); //$NON-NLS-1$

		return jsonObject;
	}

	/**
	 * Produces the three-key object that setSerializedData reads, unlike the flattened
	 * createAdvertiseJsonArray form; the advertising list holds every item's serialized data,
	 * checked or not.
	 */
	public static JSONObject createAdvertisingData(AdvertisingDataHolder holder)
	{
		JSONObject json = new JSONObject();
		JSONObject adv = holder.getAdvertisingEventsData().getAdvertisingEventsData().getSerializeData();
		JSONArray advData = holder.getAdvertisingData().getAdTypeJsonData();
		JSONArray sresData = holder.getScanResponseData().getAdTypeJsonData();

		json.put(NAME_ADVERTISING_DATA, advData);
		json.put(NAME_SCAN_DATA, sresData);
		json.put(NAME_ADVERTISING_EVENTS_DATA, adv);
		return json;
	}

	/**
	 * Reads two characters per byte after trimming, so "0aFF" becomes {0x0a, (byte) 0xFF}. An odd
	 * trailing character is dropped, and a pair that fails to parse is logged and leaves 0 in its
	 * slot.
	 */
	public static byte[] hexTextToByteArray(String text)
	{

		String s = text.trim();
		byte ba[] = new byte[s.length() / 2];
		for (int i = 0; i < ba.length; ++i)
		{
			String v = s.substring(i * 2, i * 2 + 2);
			try
			{
				int byteVal = Integer.parseInt(v, 16);
				ba[i] = (byte) byteVal;
			}
			catch (Exception ex)
			{
				CpcPlugin.logException(ex);
			}
		}
		return ba;
	}

	/**
	 * Always returns six bytes in reverse order: {1,2,3,4,5,6} becomes {6,5,4,3,2,1}. Missing
	 * input bytes become leading zeros, so {1,2,3,4} becomes {0,0,4,3,2,1}, and bytes past the
	 * sixth are ignored.
	 */
	public static byte[] reverseAddressData(byte address[])
	{
		byte ba[] = new byte[6];
		for (int i = 0; i < 6; i++)
		{
			int j = 5 - i;
			if (address.length > i)
			{
				ba[j] = address[i];
			}
			else
			{
				ba[j] = 0;
			}
		}

		return ba;
	}

	/**
	 * Reverses all bytes into a new array of the same length, with no padding or truncation.
	 */
	public static byte[] reverseUuidData(byte uuid[])
	{
		byte ba[] = new byte[uuid.length];
		for (int i = 0; i < ba.length; i++)
		{
			ba[i] = uuid[uuid.length - 1 - i];
		}
		return ba;
	}

	/**
	 * Gives two upper-case hex digits without a prefix, so 10 becomes 0A and -1 becomes FF, unlike
	 * the lower-case 0x form used in the JSON output.
	 */
	public static String byteToHexText(byte b)
	{

		int v = Byte.toUnsignedInt(b);
		String s = Integer.toHexString(v).toUpperCase(Locale.ROOT);
		if (s.length() < 2)
		{
			s = "0" + s;
		}
		return s;
	}

	public static final String REPLACEMENT_RANGE_MIN = "{MIN}"; //$NON-NLS-1$
	public static final String REPLACEMENT_RANGE_MAX = "{MAX}"; //$NON-NLS-1$
}
