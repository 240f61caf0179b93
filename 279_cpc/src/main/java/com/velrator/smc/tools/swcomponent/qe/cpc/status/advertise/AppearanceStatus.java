/*
 * Holds a two-byte appearance value for one advertising-data entry. It renders that value three
 * ways: as hex text in getByteData, as a single OutputAdDataParameterToJson record in getAdData,
 * and as a JSON object for saving and loading. The value is kept as a long, but only its low 16
 * bits reach either output, low byte first. The over-31 check and its message come from the
 * parent, and the error flag counts only while the entry is checked.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

/**
 * Appearance.
 * 
 */
public class AppearanceStatus implements AdvertiseDataSettingInterface {

    private static final String FORMAT_HEX_ONE_BYTE = "%02X"; //$NON-NLS-1$
    private static final String NAME_ADTYPE = "Appearance"; //$NON-NLS-1$
    private static final byte TYPE_ADTYPE = 0x19;
    private static final String NAME_VALUE = "Appearance"; //$NON-NLS-1$
    private static final String CHECK = "Check"; //$NON-NLS-1$

    /**
     * Only bits 0–15 are emitted because both outputs mask the value, so 0x103C1 goes out as
     * 0x03C1.
     */
    private long appearanceValue;
    private boolean checkStatus = false;
    private boolean hasError;
    
    /** Parent **/
    private IParentBleAdvertiseDataItem parent;
    
    /**
     * The entry starts unchecked with no error, and the parent is kept for the over-31 check and
     * its message.
     */
    public AppearanceStatus(IParentBleAdvertiseDataItem parent) {
        this.parent = parent;
        hasError = false;
    }
    
    public long getAppearanceValue() {
        return appearanceValue;
    }

    public void setAppearanceValue(long appearanceValue) {
        this.appearanceValue = appearanceValue;
    }
    
    @Override
    public boolean getCheckStatus() {
        return checkStatus;
    }

    @Override
    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
    
    @Override
    public EnumAdType getAdType() {
        return EnumAdType.APPEARANCE;
    }

    @Override
    public String getByteData() {

        // The hex text is length, then type, then value: for appearanceValue 0x03C1 this is 03 and
        // 19, then the byteToHexText text of 0xC1 and then of 0x03.
        StringBuilder buf = new StringBuilder();

        // length
        buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, getLength()));

        // type
        String type = String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, getAdTypeValue());
        buf.append(type);

        // data order = Little Endian
        // 8bit: LSB Appearance
        buf.append(AdvertiseManager.byteToHexText((byte) (appearanceValue & 0xFF)));
        // 8bit MSB Appearance 
        buf.append(AdvertiseManager.byteToHexText((byte) ((appearanceValue >> 8) & 0xFF)));

        return buf.toString();
    }
    
    @Override
    public byte getAdTypeValue() {
        return TYPE_ADTYPE;
    }
    
    /**
     * The length is one type byte plus the two value bytes, and it is fixed because the value is
     * always encoded in exactly two bytes.
     */
    @Override
    public int getLength() {
        return 3;
    }
    
    @Override
    public List<OutputAdDataParameterToJson> getAdData() {
        
        OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
            
        // Name
        outputToJson.setName(NAME_ADTYPE);
    
        // Length
        outputToJson.setSize(getLength());
    
        // AD type
        outputToJson.setType(getAdTypeValue());
    
        // For 0x03C1 the value array becomes {0xC1, 0x03}, the same little-endian order that
        // getByteData uses.
        ByteArrayOutputStream arrayByte = new ByteArrayOutputStream();
        // 8bit: LSB Appearance
        arrayByte.write((byte) (appearanceValue & 0xFF));
         // 8bit MSB Appearance 
        arrayByte.write((byte) ((appearanceValue >> 8) & 0xFF));
    
        // value
        byte[] value = arrayByte.toByteArray();
        outputToJson.setValue(value);
        
        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        list.add(outputToJson);
        return list;
    }
    
    @Override
    public JSONObject getSerializeData() {
        
        // The keys are Name, AdType, Check and Appearance; since NAME_ADTYPE and NAME_VALUE are
        // the same text, Name holds the label and the Appearance key holds the number.
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name", NAME_ADTYPE); //$NON-NLS-1$
        adTypeData.put("AdType", TYPE_ADTYPE); //$NON-NLS-1$
        adTypeData.put(CHECK, checkStatus);
        adTypeData.put(NAME_VALUE, appearanceValue);

        return adTypeData;
    }
    
    @Override
    public void setSerializeData(JSONObject objData) {
        // json-lib getters fail when a key is absent, so saved data must contain both Check and
        // Appearance.
        checkStatus = objData.getBoolean(CHECK);
        appearanceValue = objData.getLong(NAME_VALUE);
    }
    
    @Override
    public boolean isAllDataOver31() {
        // An unchecked entry never counts toward the parent's over-31 result.
        if (getCheckStatus()) {
            return getParent().isAllDataOver31();
        }
        return false;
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
        // An error set through updateError is hidden while the entry is unchecked.
        if (getCheckStatus()) {
            return hasError;
        }
        return false;
    }
    
}
