/*
 * Builds the advertising payload for service class UUIDs from the services in a ProfileData and a
 * set of checked UUID strings. Each checked UUID is converted to hex text and kept only if it
 * matches a profile service. The matches are split by text length into a group of at most four
 * characters and a longer group. Each non-empty group becomes one length-type-data structure, and
 * its type says whether every profile service of that group was selected. The checked set and the
 * check flag are what get serialized to JSON, and error and size-limit results are reported only
 * while the item is checked.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ServiceClassUUIDsStatus implements AdvertiseDataSettingInterface {

	/**
	 * Formats one value as two upper-case hex digits; for a byte argument a negative value prints
	 * in its unsigned form, so (byte) 0xF0 gives F0.
	 */
	private static final String FORMAT_HEX_ONE_BYTE = "%02X";

	private static final String NAME_ADTYPE1 = "Incomplete List of 16-bit Service Class UUIDs";
	private static final String NAME_ADTYPE2 = "Complete List of 16-bit Service Class UUIDs";
	private static final String NAME_ADTYPE3 = "Incomplete List of 128-bit Service Class UUIDs";
	private static final String NAME_ADTYPE4 = "Complete List of 128-bit Service Class UUIDs";
	/**
	 * Type codes written into the payload: the first two belong to the short-UUID group
	 * (incomplete, complete) and the last two to the long-UUID group.
	 */
	private static final byte TYPE_ADTYPE1 = 0x02;
	private static final byte TYPE_ADTYPE2 = 0x03;
	private static final byte TYPE_ADTYPE3 = 0x06;
	private static final byte TYPE_ADTYPE4 = 0x07;

	private static final String NAME_VALUE = "ServiceUUIDList";

	private static final String CHECK = "Check";

	/**
	 * Whether this item is included; it gates isAllDataOver31 and hasError and is saved under the
	 * Check key.
	 */
	private boolean checkStatus = false;

	private boolean hasError;

	private IParentBleAdvertiseDataItem parent;

	private ProfileData profileData;

	/**
	 * Raw UUID strings the user checked, created on first use by getCheckedServiceSet; entries
	 * that match no profile service stay here but are dropped whenever the payload is built.
	 */
	private Set<String> checkedServiceSet;

	public ServiceClassUUIDsStatus(IParentBleAdvertiseDataItem parent, ProfileData profileData) {
		this.profileData = profileData;
		this.parent = parent;
		hasError = false;
	}

	public Set<String> getCheckedServiceSet() {
		if (checkedServiceSet == null) {
			checkedServiceSet = new HashSet<String>();
		}
		return checkedServiceSet;
	}

	@Override
	public void setCheckStatus(boolean checkStatus) {
		this.checkStatus = checkStatus;
	}

	@Override
	public boolean getCheckStatus() {
		return checkStatus;
	}

	@Override
	public EnumAdType getAdType() {
		return EnumAdType.SERVICE_CLASS_UUIDS;
	}

	/**
	 * Returns the converted hex text of each checked UUID that matches a profile service whose
	 * converted text has at most four characters. Order follows the HashSet's iteration, not the
	 * profile's service order, and the profile list is rebuilt on every call.
	 */
	private List<String> getSelected16bitUuidList() {
		List<String> selectedList = new ArrayList<>();
		List<String> list = profileData.getServices().stream().map(sd -> {
			return ProfileUtil.convertUuidForHexText(sd.getUuid(), true);
		}).filter(s -> s.length() <= 4).collect(Collectors.toList());
		for (String uuid : getCheckedServiceSet()) {
			String u = ProfileUtil.convertUuidForHexText(uuid, true);
			if (list.contains(u)) {
				selectedList.add(u);
			}
		}
		return selectedList;
	}

	/**
	 * Same matching as getSelected16bitUuidList, but keeps only profile services whose converted
	 * text is longer than four characters.
	 */
	private List<String> getSelected128bitUuidList() {
		List<String> list = profileData.getServices().stream().map((sd) -> {
			return ProfileUtil.convertUuidForHexText(sd.getUuid(), true);
		}).filter(s -> s.length() > 4).collect(Collectors.toList());
		List<String> selectedList = new ArrayList<>();
		for (String uuid : getCheckedServiceSet()) {
			String u = ProfileUtil.convertUuidForHexText(uuid, true);
			if (list.contains(u)) {
				selectedList.add(u);
			}
		}
		return selectedList;
	}

	/**
	 * True when the number of short profile services equals the number selected, which chooses the
	 * Complete type. With no short services at all both counts are zero and this is true, but
	 * getByteData and getAdData then emit nothing for the group.
	 */
	private boolean isComplete16bitService() {
		List<String> list = profileData.getServices().stream()
				.map(sd -> ProfileUtil.convertUuidForHexText(sd.getUuid(), true)).filter(s -> s.length() <= 4)
				.collect(Collectors.toList());

		List<String> selectedList = getSelected16bitUuidList();

		if (list.size() == selectedList.size()) {
			return true;
		}
		return false;
	}

	private boolean isComplete128bitService() {
		List<String> list = profileData.getServices().stream()
				.map(sd -> ProfileUtil.convertUuidForHexText(sd.getUuid(), true)).filter(s -> s.length() > 4)
				.collect(Collectors.toList());

		List<String> selectedList = getSelected128bitUuidList();

		if (list.size() == selectedList.size()) {
			return true;
		}
		return false;
	}

	/**
	 * Concatenates the selected hex texts in list order and hands the joined text to
	 * hexTextToByteArray.
	 */
	private byte[] getSelected16bitUuidByteData() {
		List<String> list = getSelected16bitUuidList();
		String s = String.join("", list);
		return AdvertiseManager.hexTextToByteArray(s);
	}

	private byte[] getSelected128bitUuidByteData() {
		List<String> list = getSelected128bitUuidList();
		String s = String.join("", list);
		return AdvertiseManager.hexTextToByteArray(s);
	}

	@Override
	public String getByteData() {
		StringBuilder buf = new StringBuilder();
		byte[] uuids16bit = getSelected16bitUuidByteData();
		if (uuids16bit.length != 0) {
			buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, uuids16bit.length + 1));
			if (isComplete16bitService()) {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE2));
			} else {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE1));
			}
			for (int i = 0; i < uuids16bit.length; i++) {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, uuids16bit[i]));
			}
		}

		byte[] uuid128bit = getSelected128bitUuidByteData();
		if (uuid128bit.length != 0) {
			buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, uuid128bit.length + 1));
			if (isComplete128bitService()) {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE4));
			} else {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE3));
			}
			for (int i = 0; i < uuid128bit.length; i++) {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, uuid128bit[i]));
			}
		}
		return buf.toString();
	}

	/**
	 * Returns the incomplete 16-bit type whatever is selected; the types actually written are
	 * chosen per group in getByteData and getAdData.
	 */
	@Override
	public byte getAdTypeValue() {
		return TYPE_ADTYPE1;
	}

	@Override
	public int getLength() {
		int length = getSelected16bitUuidByteData().length + getSelected128bitUuidByteData().length;
		if (getSelected16bitUuidByteData().length != 0) {
			length++;
		}
		if (getSelected128bitUuidByteData().length != 0) {
			length++;
		}
		if (getSelected16bitUuidByteData().length != 0 && getSelected128bitUuidByteData().length != 0) {
			length++;
		}
		return length;
	}

	@Override
	public List<OutputAdDataParameterToJson> getAdData() {
		List<OutputAdDataParameterToJson> list = new ArrayList<>();
		byte[] uuids16bit = getSelected16bitUuidByteData();
		if (uuids16bit.length != 0) {
			OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
			if (!isComplete16bitService()) {
				outputToJson.setName(NAME_ADTYPE1);
				outputToJson.setType(TYPE_ADTYPE1);
			} else {
				outputToJson.setName(NAME_ADTYPE2);
				outputToJson.setType(TYPE_ADTYPE2);
			}
			outputToJson.setSize(uuids16bit.length + 1);
			outputToJson.setValue(uuids16bit);
			list.add(outputToJson);
		}
		byte[] uuids128bit = getSelected128bitUuidByteData();
		if (uuids128bit.length != 0) {
			OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
			if (!isComplete128bitService()) {
				outputToJson.setName(NAME_ADTYPE3);
				outputToJson.setType(TYPE_ADTYPE3);
			} else {
				outputToJson.setName(NAME_ADTYPE4);
				outputToJson.setType(TYPE_ADTYPE4);
			}
			outputToJson.setSize(uuids128bit.length + 1);
			outputToJson.setValue(uuids128bit);
			list.add(outputToJson);
		}
		return list;
	}

	@Override
	public JSONObject getSerializeData() {
		JSONObject adTypeData = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		for (String uuid : getCheckedServiceSet()) {
			jsonArray.add(uuid);
		}
		adTypeData.put("Name", "ServiceClassUUIDs");
		adTypeData.put("AdType", (int) TYPE_ADTYPE1);
		adTypeData.put(CHECK, checkStatus);
		adTypeData.put(NAME_VALUE, jsonArray);
		return adTypeData;
	}

	@Override
	public void setSerializeData(JSONObject objData) {
		checkStatus = objData.getBoolean(CHECK);
		JSONArray jsonArray = objData.getJSONArray(NAME_VALUE);
		for (Object str : jsonArray) {
			getCheckedServiceSet().add((String) str);
		}
	}

	@Override
	public boolean isAllDataOver31() {
		if (getCheckStatus()) {
			return this.getParent().isAllDataOver31();
		}
		return false;
	}

	@Override
	public String getAllDataOver31Message() {
		return this.getParent().getAllDataOver31Message();
	}

	@Override
	public IParentBleAdvertiseDataItem getParent() {
		return parent;
	}

	public void updateError(boolean hasError) {
		this.hasError = hasError;
	}

	@Override
	public boolean hasError() {
		// The flag set by updateError, which starts false, is reported only while the item is
		// checked.
		if (getCheckStatus()) {
			return this.hasError;
		}
		return false;
	}
}
