/*
 * Holds one advertising-data entry with a single one-byte value, and renders it as a hex string,
 * as a name/size/type/value record, and as JSON that it can read back. Only the low 8 bits of
 * txValue reach either byte form. The check flag gates hasError and isAllDataOver31, and while
 * checked the over-31 check is answered by the parent item.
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

public class TxPowerLevelStatus implements AdvertiseDataSettingInterface {
    private static final String FORMAT_HEX_ONE_BYTE = "%02X";
    private static final String NAME_ADTYPE = "Tx Power Level";
    /**
     * One type byte plus one value byte.
     */
    private static final int SIZE_ADTYPE = 2;
    private static final byte TYPE_ADTYPE = (byte) 0x0A;

    private static final String NAME_VALUE = "TxPowerLevel";
    private static final String CHECK = "Check";

    private boolean checkStatus = false;
    /**
     * Defaults to 0; unlike the interval range, there is no "unspecified" sentinel.
     */
    private long txValue;
    private boolean hasError;

    private IParentBleAdvertiseDataItem parent;

    public TxPowerLevelStatus(IParentBleAdvertiseDataItem parent) {
        this.parent = parent;
        this.hasError = false;
    }

    public long getTxValue() {
        return txValue;
    }

    public void setTxValue(long txValue) {
        this.txValue = txValue;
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
        return EnumAdType.TX_POEWR_LEVEL;
    }

    @Override
    public String getByteData() {
        // The cast to byte keeps the low 8 bits, and putShort then sign-extends them, so
        // bytesTx[1] is always that low byte. For example, -4 becomes FFFC, giving "FC", and 200
        // becomes (byte) -56, giving "C8".
        byte[] bytesTx = ByteBuffer.allocate(2).putShort((byte) txValue).array();

        StringBuilder buf = new StringBuilder();
        String hex = String.format((Locale) null, FORMAT_HEX_ONE_BYTE, getLength());
        buf.append(hex);
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE));
        // With -4 the full string is "02" + "0A" + "FC" = "020AFC".
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, bytesTx[1]));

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
    public List<OutputAdDataParameterToJson> getAdData() {
        OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
        outputToJson.setName(NAME_ADTYPE);
        outputToJson.setSize(getLength());
        outputToJson.setType(TYPE_ADTYPE);
        // Same low-byte truncation as getByteData, so the record and the hex string carry the same
        // value byte.
        byte[] bytesTx = {(byte) txValue};

        outputToJson.setValue(bytesTx);
        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        list.add(outputToJson);
        return list;
    }

    @Override
    public JSONObject getSerializeData() {
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name", NAME_ADTYPE);
        // Stored as the int 10.
        adTypeData.put("AdType", (int) TYPE_ADTYPE);
        adTypeData.put(CHECK, checkStatus);
        adTypeData.put(NAME_VALUE, txValue);
        return adTypeData;
    }

    @Override
    public void setSerializeData(JSONObject objData) {
        // Reads back only the keys written by getSerializeData, so Name and AdType are ignored.
        this.checkStatus = objData.getBoolean(CHECK);
        this.txValue = objData.getLong(NAME_VALUE);
    }

    @Override
    public boolean isAllDataOver31() {
        // An unchecked entry never reports overflow; a checked one defers to the parent's view of
        // all the data.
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
        // The flag from updateError is reported only while checked, and unchecking does not reset
        // it.
        if (this.getCheckStatus()) {
            return hasError;
        }
        return false;
    }
}
