/*
 * Holds a Service Data value as raw bytes and renders it as a single advertising structure with
 * type 0x16, both as hex text and as an output entry. The first two bytes of the value are written
 * in swapped order and the rest as stored, while JSON serialization keeps the stored order. Error
 * and size-limit results are reported only while the item is checked, and the error flag starts as
 * true.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class ServiceDataDataStatus implements AdvertiseDataSettingInterface {

	private static final String FORMAT_HEX_ONE_BYTE = "%02X";

	private static final String NAME_ADTYPE = "Service Data";
	private static final byte TYPE_ADTYPE = 0x16;

	private static final String NAME_VALUE = "ServiceData";
	private static final String CHECK = "Check";

	private boolean checkStatus = false;

	private byte[] serviceValue;

	private boolean hasError;

	private IParentBleAdvertiseDataItem parent;

	public ServiceDataDataStatus(IParentBleAdvertiseDataItem parent) {
		this.parent = parent;
		hasError = true;
	}

	/**
	 * Replaces a missing value with an empty array, so callers never get null; an empty value
	 * still yields a length of 1 and the text 0116.
	 */
	public byte[] getServiceValue() {
		if (serviceValue == null) {
			serviceValue = new byte[0];
		}
		return serviceValue;
	}

	public void setServiceValue(byte[] serviceValue) {
		this.serviceValue = serviceValue;
	}

	@Override
	public boolean getCheckStatus() {
		return checkStatus;
	}

	@Override
	public void setCheckStatus(boolean status) {
		this.checkStatus = status;
	}

	@Override
	public EnumAdType getAdType() {
		return EnumAdType.SERVICE_DATA;
	}

	/**
	 * Writes the length, the type, then the value with its first two bytes swapped. Example: value
	 * 0F 18 05 gives length 4, so the text is 04 16 18 0F 05 without spaces. A one-byte value is
	 * written as is, and the loop from index 2 adds nothing for values shorter than three bytes.
	 */
	@Override
	public String getByteData() {
		StringBuilder buf = new StringBuilder();
		buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, this.getLength()));
		buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, this.getAdTypeValue()));
		byte[] ba = getServiceValue();
		if (ba.length != 0) {
			if (ba.length == 1) {
				buf.append(AdvertiseManager.byteToHexText(ba[0]));
			} else {
				buf.append(AdvertiseManager.byteToHexText(ba[1]));
				buf.append(AdvertiseManager.byteToHexText(ba[0]));
			}
		}
		for (int i = 2; i < ba.length; i++) {
			buf.append(AdvertiseManager.byteToHexText(ba[i]));
		}
		return buf.toString();
	}

	@Override
	public byte getAdTypeValue() {
		return TYPE_ADTYPE;
	}

	@Override
	public int getLength() {
		return getServiceValue().length + 1;
	}

	@Override
	public List<OutputAdDataParameterToJson> getAdData() {
		OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
		outputToJson.setName(NAME_ADTYPE);
		outputToJson.setSize(this.getLength());
		outputToJson.setType(TYPE_ADTYPE);
		ByteArrayOutputStream arrayByte = new ByteArrayOutputStream();
		byte[] ba = getServiceValue();
		if (ba.length != 0) {
			if (ba.length == 1) {
				arrayByte.write(ba[0]);
			} else {
				arrayByte.write(ba[1]);
				arrayByte.write(ba[0]);
			}
		}
		for (int i = 2; i < ba.length; i++) {
			arrayByte.write(ba[i]);
		}

		byte[] value = arrayByte.toByteArray();
		outputToJson.setValue(value);
		List<OutputAdDataParameterToJson> list = new ArrayList<>();
		list.add(outputToJson);
		return list;
	}

	@Override
	public JSONObject getSerializeData() {
		JSONObject adTypeData = new JSONObject();
		adTypeData.put("Name", NAME_ADTYPE);
		adTypeData.put("AdType", (int) TYPE_ADTYPE);
		adTypeData.put(CHECK, checkStatus);
		adTypeData.put(NAME_VALUE, JSONArray.fromObject(getServiceValue()));
		return adTypeData;
	}

	@Override
	public void setSerializeData(JSONObject objData) {
		checkStatus = objData.getBoolean(CHECK);
		JSONArray array = objData.getJSONArray(NAME_VALUE);
		byte[] ba = new byte[array.size()];
		for (int i = 0; i < array.size(); i++) {
			ba[i] = (byte) array.getInt(i);
		}
		setServiceValue(ba);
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
		// The error flag starts true, so a checked item reports an error until updateError clears
		// it.
		if (getCheckStatus()) {
			return hasError;
		}
		return false;
	}
}
