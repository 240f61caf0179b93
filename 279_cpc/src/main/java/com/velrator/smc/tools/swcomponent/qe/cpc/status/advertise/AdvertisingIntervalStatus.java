/*
 * Models the advertising-interval entry of advertise data: a check flag, an interval value held as
 * a long but encoded in 16 bits, and the parent item passed in at construction. The value is
 * encoded as a length byte, a type byte and the two value bytes in low-byte-first order, both as a
 * hex string and as a byte array for JSON output. The flag and the value round-trip through a
 * JSONObject. Error and over-31 answers count only while the entry is checked, the latter by
 * asking the parent. The error flag is set in the constructor and afterwards changes only through
 * updateError.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sf.json.JSONObject;

/**
 * This is class to AdvertisingIntervalStatus
 *
 */
public class AdvertisingIntervalStatus implements AdvertiseDataSettingInterface {

    // ---------------------------------------------------------------------------------
    // Constant 
    // ---------------------------------------------------------------------------------
    /** MIN_INTERVAL_VALUE */
    public static final long MIN_INTERVAL_VALUE = 0x20;

    /** MAX_INTERVAL_VALUE */
    public static final long MAX_INTERVAL_VALUE = 0x4000;

    /** FORMAT_HEX_ONE_BYTE */
    private static final String FORMAT_HEX_ONE_BYTE = "%02X";
    /** NAME_ADTYPE */
    private static final String NAME_ADTYPE = "Advertising Interval";
    /** SIZE_ADTYPE */
    private static final int SIZE_ADTYPE = 3;
    /** TYPE_ADTYPE */
    private static final byte TYPE_ADTYPE = 0x1A;

    /** NAME_VALUE */
    private static final String NAME_VALUE = "AdvertisingInterval";
    /** CHECK */
    private static final String CHECK = "Check";

    // ---------------------------------------------------------------------------------
    // Attribute 
    // ---------------------------------------------------------------------------------
    /** ADVERTISE_INTERVAL_VALUE */
    private long advertiseIntervalValue = 0;
    /** ADVERTISE_INTERVAL_CHK_STATUS */
    private boolean checkStatus = false;
    /** The parent */
    private IParentBleAdvertiseDataItem parent;

    /** value over limit */
    private boolean hasError;

    // ---------------------------------------------------------------------------------
    // Method
    // ---------------------------------------------------------------------------------

    /**
     * constructor
     */
    public AdvertisingIntervalStatus(IParentBleAdvertiseDataItem parent) {
        this.parent = parent;
        // The value starts at 0, below the 0x20 (32) lower bound, so hasError starts true; it is
        // not recomputed when the value changes.
        hasError = isRange(advertiseIntervalValue);
    }

    // ---------------------------------------------------------------------------------
    // Getter/Setter
    // ---------------------------------------------------------------------------------
    /**
     * Gets the AdvertiseIntervalValue
     * 
     * @return the AdvertiseIntervalValue
     */
    public long getAdvertiseIntervalValue() {
        return advertiseIntervalValue;
    }

    /**
     * Sets the AdvertiseIntervalValue
     * 
     * @param advertiseIntervalValue the AdvertiseIntervalValue to set
     */
    public void setAdvertiseIntervalValue(long advertiseIntervalValue) {
        // Only stores the value; the error flag keeps whatever was last passed to updateError.
        this.advertiseIntervalValue = advertiseIntervalValue;
    }

    /**
     * Validate Advertise Interval value
     * 
     * @param value the value
     * @return validate advertiseInterval.
     */
    public boolean isRange(long value) {
        // Returns true when the value lies outside 0x20..0x4000 (32 to 16384), with both ends
        // allowed; for example, 32 gives false, while 31 and 16385 give true.
        if (value < MIN_INTERVAL_VALUE || value > MAX_INTERVAL_VALUE) {
            return true;
        } else {
            return false;
        }
    }

    // ---------------------------------------------------------------------------------
    // Implements Method
    // ---------------------------------------------------------------------------------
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
        return EnumAdType.ADVERTISING_INTERVAL;
    }

    @Override
    public String getByteData() {
        // ByteBuffer writes big-endian, so bytes[0] is the high byte. The cast keeps only the low
        // 16 bits, so a value of 0x10020 is encoded as 0x0020.
        byte[] bytes = ByteBuffer.allocate(2).putShort((short) advertiseIntervalValue).array();
        StringBuilder buf = new StringBuilder();

        // A null locale means no localization; %02X prints a byte as two unsigned hex digits, so
        // (byte) 0xC0 prints as C0.
        String hex = String.format((Locale) null, FORMAT_HEX_ONE_BYTE, getLength());
        buf.append(hex);
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, getAdTypeValue()));
        // Low byte first: a value of 0x0140 gives "031A4001", which is length 03, type 1A, then 40
        // and 01.
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, bytes[1]));
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, bytes[0]));
        return buf.toString();
    }

    @Override
    public byte getAdTypeValue() {
        return TYPE_ADTYPE;
    }

    @Override
    public int getLength() {
        // Counts the bytes after the length byte: one type byte plus the two value bytes.
        return SIZE_ADTYPE;
    }

    @Override
    public List<OutputAdDataParameterToJson> getAdData() {
        OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();

        outputToJson.setName(NAME_ADTYPE);
        outputToJson.setSize(SIZE_ADTYPE);
        outputToJson.setType(TYPE_ADTYPE);

        byte[] bytes = ByteBuffer.allocate(2).putShort((short) advertiseIntervalValue).array();
        
        // Rebuilds the two value bytes in the same low-byte-first order as getByteData, so 0x0140
        // yields {0x40, 0x01}.
        ByteBuffer byteBuf = ByteBuffer.allocate(2);
        byteBuf.put(bytes[1]);
        byteBuf.put(bytes[0]);

        byte[] value = byteBuf.array();
        outputToJson.setValue(value);

        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        list.add(outputToJson);
        return list;
    }

    @Override
    public JSONObject getSerializeData() {
        // Formatter:OFF
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name", NAME_ADTYPE);
        // Cast to int so the JSON stores a plain number for the type byte.
        adTypeData.put("AdType", (int) TYPE_ADTYPE);
        adTypeData.put(CHECK, checkStatus);
        adTypeData.put(NAME_VALUE, advertiseIntervalValue);
        return adTypeData;
        // Formatter:ON
    }

    @Override
    public void setSerializeData(JSONObject objData) {
        // Reads back only the check and value keys that getSerializeData writes, ignoring Name and
        // AdType. A missing key makes json-lib throw, and hasError is left unchanged.
        checkStatus = objData.getBoolean(CHECK);
        advertiseIntervalValue = objData.getLong(NAME_VALUE);
    }

    @Override
    public boolean isAllDataOver31() {
        if (getCheckStatus()) {
            // Only a checked entry asks the parent to test the whole data set, and the parent
            // given to the constructor must then be non-null.
            return getParent().isAllDataOver31();
        }
        return false;
    }

    @Override
    public String getAllDataOver31Message() {
        // Always delegates, checked or not, so it also needs a non-null parent.
        return getParent().getAllDataOver31Message();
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
        // An unchecked entry reports no error even while its stored flag is true.
        if (getCheckStatus()) {
            return hasError;
        }
        return false;
    }
}
