/*
 * Holds one advertising-data entry that carries a minimum and a maximum connection interval, and
 * renders it in three forms: a hex string (getByteData), a name/size/type/value record
 * (getAdData), and a JSON object that setSerializeData reads back. Both values go out as 16-bit
 * little-endian fields after the type byte. The check flag gates the error and over-31 answers.
 * While checked, hasError returns the flag set by updateError, and isAllDataOver31 passes the
 * question to the parent item.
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

public class SlaveConnectionIntervalRangeStatus implements AdvertiseDataSettingInterface {
    /**
     * These bounds are public for callers; the setters store any long without clamping to them.
     */
    public static final long MIN_INTERVAL_VALUE = 6;
    public static final long MAX_INTERVAL_VALUE = 3200;
    /**
     * Both fields start here, so a fresh instance encodes FF FF for each value, because (short)
     * 65535 is -1.
     */
    public static final long UNSPECIFIED_VALUE = 65535; // N/A

    private static final String FORMAT_HEX_ONE_BYTE = "%02X";
    private static final String NAME_ADTYPE = "Slave Connection Interval Range";
    /**
     * Used as the length byte and record size: one type byte plus the four value bytes.
     */
    private static final int SIZE_ADTYPE = 5;
    private static final byte TYPE_ADTYPE = (byte) 0x12;

    private static final String NAME_MAX_VALUE = "MaxValue";
    private static final String NAME_MIN_VALUE = "MinValue";
    private static final String CHECK = "Check";

    private boolean checkStatus = false;
    private long minValue = UNSPECIFIED_VALUE;
    private long maxValue = UNSPECIFIED_VALUE;
    /**
     * Kept apart from checkStatus, so unchecking an item hides an error without clearing it.
     */
    private boolean hasError;

    private IParentBleAdvertiseDataItem parent;

    @Override
    public List<OutputAdDataParameterToJson> getAdData() {
        OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
        outputToJson.setName(NAME_ADTYPE);
        outputToJson.setSize(getLength());
        outputToJson.setType(TYPE_ADTYPE);

        // Only the low 16 bits of each long survive the cast, and the ByteBuffer stores them
        // big-endian, high byte at index 0.
        byte[] bytesMin = ByteBuffer.allocate(2).putShort((short) minValue).array();
        byte[] bytesMax = ByteBuffer.allocate(2).putShort((short) maxValue).array();

        ByteBuffer byteBuf = ByteBuffer.allocate(4);
        // Writing index 1 before index 0 makes each value little-endian: min 6 and max 3200
        // (0x0C80) give 06 00 80 0C.
        byteBuf.put(bytesMin[1]);
        byteBuf.put(bytesMin[0]);
        byteBuf.put(bytesMax[1]);
        byteBuf.put(bytesMax[0]);
        byte[] value = byteBuf.array();
        outputToJson.setValue(value);

        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        list.add(outputToJson);
        return list;
    }

    public SlaveConnectionIntervalRangeStatus(IParentBleAdvertiseDataItem parent) {
        // The parent answers the over-31 queries below.
        this.parent = parent;
        this.hasError = false;
    }

    @Override
    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public long getMinValue() {
        return minValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public boolean getCheckStatus() {
        return checkStatus;
    }

    @Override
    public EnumAdType getAdType() {
        return EnumAdType.SLAVE_CONNECTION_INTERVAL_RANGE;
    }

    @Override
    public String getByteData() {
        byte[] bytesMin = ByteBuffer.allocate(2).putShort((short) minValue).array();
        byte[] bytesMax = ByteBuffer.allocate(2).putShort((short) maxValue).array();

        StringBuilder buf = new StringBuilder();
        // A null locale means no localisation is applied to the hex text. The same example gives
        // "05" + "12" + "0600" + "800C" = "05120600800C"; negative bytes such as 0x80 print as two
        // unsigned digits.
        String hex = String.format((Locale) null, FORMAT_HEX_ONE_BYTE, getLength());
        buf.append(hex);
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE));
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, bytesMin[1]));
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, bytesMin[0]));
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, bytesMax[1]));
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, bytesMax[0]));

        return buf.toString();
    }

    @Override
    public byte getAdTypeValue() {
        return TYPE_ADTYPE;
    }

    @Override
    public int getLength() {
        return SIZE_ADTYPE;
    }

    @Override
    public JSONObject getSerializeData() {
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name", NAME_ADTYPE);
        // Stored as the int 18, not as a byte.
        adTypeData.put("AdType", (int) TYPE_ADTYPE);
        adTypeData.put(CHECK, checkStatus);
        adTypeData.put(NAME_MIN_VALUE, minValue);
        adTypeData.put(NAME_MAX_VALUE, maxValue);
        return adTypeData;
    }

    @Override
    public void setSerializeData(JSONObject objData) {
        // Reads the same three keys that getSerializeData writes; Name and AdType are not read
        // back.
        checkStatus = objData.getBoolean(CHECK);
        minValue = objData.getLong(NAME_MIN_VALUE);
        maxValue = objData.getLong(NAME_MAX_VALUE);
    }

    @Override
    public boolean isAllDataOver31() {
        // An unchecked entry never counts toward overflow; a checked one defers to the parent,
        // which judges the whole data set.
        if (getCheckStatus()) {
            return getParent().isAllDataOver31();
        } else {
            return false;
        }
    }

    @Override
    public String getAllDataOver31Message() {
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
        // A stored error counts only while the entry is checked.
        if (this.getCheckStatus()) {
            return hasError;
        }
        return false;
    }
}
