/*
 * Builds the advertising payload for service solicitation UUIDs from a set of checked UUID strings
 * matched against the services of a ProfileData. Matching converts each string to hex text and
 * splits the matches by text length into a group of at most four characters and a longer one. Each
 * non-empty group becomes one structure with a fixed type, 0x14 or 0x15, with no complete or
 * incomplete distinction. The checked set can be edited through the add and remove calls and is
 * what gets serialized, along with the check flag.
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

public class ServiceSolicitationUUIDsStatus implements AdvertiseDataSettingInterface {
	private static final String FORMAT_HEX_ONE_BYTE = "%02X";

	private static final String NAME_ADTYPE1 = "List of 16-bit Service Solicitation UUIDs";
	private static final String NAME_ADTYPE2 = "List of 128-bit Service Solicitation UUIDs";

	/**
	 * Fixed type codes for the short and long UUID groups; each group has a single type whatever
	 * share of the profile is selected.
	 */
	private static final byte TYPE_ADTYPE1 = 0x14;
	private static final byte TYPE_ADTYPE2 = 0x15;

	private static final String NAME_VALUE = "ServiceUUIDList";
	private static final String CHECK = "Check";

	private boolean checkStatus = false;

	private boolean hasError;

	private IParentBleAdvertiseDataItem parent;

	private ProfileData profileData;

	/**
	 * Raw checked UUID strings, created on first use; entries that match no profile service are
	 * kept but skipped when the payload is built.
	 */
	private Set<String> checkedServiceSet;

	public ServiceSolicitationUUIDsStatus(IParentBleAdvertiseDataItem parent, ProfileData profileData) {
		this.profileData = profileData;
		this.parent = parent;
		hasError = false;
	}

	@Override
	public boolean getCheckStatus() {
		return checkStatus;
	}

	@Override
	public void setCheckStatus(boolean status) {
		this.checkStatus = status;
	}

	public Set<String> getCheckedServiceSet() {
		if (checkedServiceSet == null) {
			checkedServiceSet = new HashSet<String>();
		}
		return checkedServiceSet;
	}

	/**
	 * Adds the raw string without conversion. Duplicates are ignored by the set, and a string that
	 * matches no profile service has no effect on the payload.
	 */
	public void addCheckedService(String uuid) {
		getCheckedServiceSet().add(uuid);
	}

	/**
	 * Removes only an entry equal to the given raw string; an entry spelled differently stays,
	 * even if it converts to the same hex text.
	 */
	public void removeCheckedService(String uuid) {
		getCheckedServiceSet().remove(uuid);
	}

	@Override
	public EnumAdType getAdType() {
		return EnumAdType.SERVICE_SOLICITATION_UUIDS;
	}

	/**
	 * Keeps the converted hex text of each checked UUID that matches a profile service whose
	 * converted text has at most four characters, in the set's iteration order.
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
	 * Same as getSelected16bitUuidList, but for profile services whose converted text is longer
	 * than four characters.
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
	 * Joins the selected hex texts and passes the joined text to hexTextToByteArray.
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
			buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE1));
			for (int i = 0; i < uuids16bit.length; i++) {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, uuids16bit[i]));
			}
		}

		byte[] uuid128bit = getSelected128bitUuidByteData();
		if (uuid128bit.length != 0) {
			buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, uuid128bit.length + 1));
			buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE2));
			for (int i = 0; i < uuid128bit.length; i++) {
				buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, uuid128bit[i]));
			}
		}
		return buf.toString();
	}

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
			outputToJson.setName(NAME_ADTYPE1);
			outputToJson.setType(TYPE_ADTYPE1);
			outputToJson.setSize(uuids16bit.length + 1);
			outputToJson.setValue(uuids16bit);
			list.add(outputToJson);
		}
		byte[] uuids128bit = getSelected128bitUuidByteData();
		if (uuids128bit.length != 0) {
			OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
			outputToJson.setName(NAME_ADTYPE2);
			outputToJson.setType(TYPE_ADTYPE2);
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
		adTypeData.put("Name", "ServiceSolicitationUUIDs");
		adTypeData.put("AdType", (int) TYPE_ADTYPE1);
		adTypeData.put(CHECK, checkStatus);
		adTypeData.put(NAME_VALUE, jsonArray);
		return adTypeData;
	}

	@Override
	public void setSerializeData(JSONObject objData) {
		JSONArray jsonArray = objData.getJSONArray(NAME_VALUE);
		checkStatus = objData.getBoolean(CHECK);
		for (Object str : jsonArray) {
			addCheckedService((String) str);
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
		// The flag set by updateError, which starts false, counts only while the item is checked.
		if (getCheckStatus()) {
			return this.hasError;
		}
		return false;
	}
}
