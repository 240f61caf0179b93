/*
 * Models the Flags advertising entry. getFlagValue packs five booleans into one flag byte and
 * setSettingValue unpacks it; that byte is emitted as hex text and as an
 * OutputAdDataParameterToJson record. For saving, each boolean is stored under its own JSON key.
 * When the parent is an AdvertisingData, the constructor and setCheckStatus keep the entry
 * checked, so it cannot be switched off there. The over-31 check and its message come from the
 * parent, and the error flag counts only while the entry is checked.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertisingData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

/**
 * Flag
 * 
 */
public class FlagStatus implements AdvertiseDataSettingInterface {

    private static final String FORMAT_HEX_ONE_BYTE = "%02X"; //$NON-NLS-1$
    private static final String NAME_ADTYPE = "Flags"; //$NON-NLS-1$
    /**
     * The length byte counts one type byte plus one flag byte.
     */
    private static final int SIZE_ADTYPE = 2;
    private static final byte TYPE_ADTYPE = 0x01;
    private static final String NAME_LIMITED = "LimitediscoverableMode"; //$NON-NLS-1$
    private static final String NAME_GENERAL = "GeneralDiscoverableMode"; //$NON-NLS-1$
    private static final String NAME_NON_DIS = "NonDiscoverableMode"; //$NON-NLS-1$
    private static final String NAME_NOT = "NotSupported"; //$NON-NLS-1$
    private static final String NAME_CONTROLLER = "Controller"; //$NON-NLS-1$
    private static final String NAME_HOST = "Host"; //$NON-NLS-1$
    private static final String CHECK = "Check"; //$NON-NLS-1$

    /**
     * This flag is not part of the flag byte: getFlagValue and setSettingValue ignore it, and it
     * only travels through its getter, its setter and the JSON.
     */
    private boolean nonDiscoverableMode = false;
    private boolean limitedDiscoverableMode = false;
    /**
     * Together with bredrNotSupported, also true by default, a fresh entry packs to 0x06.
     */
    private boolean generalDiscoverableMode = true;
    private boolean bredrNotSupported = true;
    private boolean controller = false;
    private boolean host = false;

    private boolean checkStatus;

    /**
     * getByteData writes this value; it starts equal to TYPE_ADTYPE and no code here changes it.
     */
    private byte adTypeValue = TYPE_ADTYPE;

    private boolean hasError;
    
    /** Parent **/
    private IParentBleAdvertiseDataItem parent;
    
    /**
     * The entry starts checked only when the parent is an AdvertisingData; any other parent starts
     * it unchecked.
     */
    public FlagStatus(IParentBleAdvertiseDataItem parent) {
        this.parent = parent;
        hasError = false;
        if (parent instanceof AdvertisingData) {
            checkStatus = true;
        } else {
            checkStatus = false;
        }
    }
    
    public boolean getNonDiscoverableMode() {
        return nonDiscoverableMode;
    }

    public boolean getLimitedDiscoverableMode() {
        return limitedDiscoverableMode;
    }

    public boolean getGeneralDiscoverableMode() {
        return generalDiscoverableMode;
    }

    public boolean getBredrNotSupported() {
        return bredrNotSupported;
    }

    public boolean getController() {
        return controller;
    }

    public boolean getHost() {
        return host;
    }

    public void setNonDiscoverableMode(boolean nonDiscoverableMode) {
        this.nonDiscoverableMode = nonDiscoverableMode;
    }

    public void setLimitedDiscoverableMode(boolean limitedDiscoverableMode) {
        this.limitedDiscoverableMode = limitedDiscoverableMode;
    }

    public void setGeneralDiscoverableMode(boolean generalDiscoverableMode) {
        this.generalDiscoverableMode = generalDiscoverableMode;
    }

    public void setBredrNotSupported(boolean bredrNotSupported) {
        this.bredrNotSupported = bredrNotSupported;
    }

    public void setController(boolean controller) {
        this.controller = controller;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    /**
     * The bits are: bit 0 limited, bit 1 general, bit 2 BR/EDR not supported, bit 3 controller and
     * bit 4 host, while bits 5–7 stay zero, so limited plus general gives 0x03.
     */
    private byte getFlagValue() {
        byte b = 0x0;
        b |= limitedDiscoverableMode ? 1 : 0;
        b |= generalDiscoverableMode ? 2 : 0;
        b |= bredrNotSupported ? 4 : 0;
        b |= controller ? 8 : 0;
        b |= host ? 0x10 : 0;

        return b;
    }
    
    public void setSettingValue(byte settingValue) {
        // Bits 5–7 of the input are discarded, so 0x9F sets all five flags and reads back from
        // getFlagValue as 0x1F, and nonDiscoverableMode is left untouched.
        int intVal = Byte.toUnsignedInt(settingValue);
        this.limitedDiscoverableMode = ((intVal & 0x01) != 0);
        this.generalDiscoverableMode = ((intVal & 0x02) != 0);
        this.bredrNotSupported = ((intVal & 0x04) != 0);
        this.controller = ((intVal & 0x08) != 0);
        this.host = ((intVal & 0x10) != 0);
    }

    @Override
    public boolean getCheckStatus() {
        return checkStatus;
    }

    @Override
    public EnumAdType getAdType() {
        return EnumAdType.FLAGS;
    }

    @Override
    public void setCheckStatus(boolean checkStatus) {
        // For an AdvertisingData parent the argument is ignored and the entry stays checked.
        if (parent instanceof AdvertisingData) {
            this.checkStatus = true;
        } else {
            this.checkStatus = checkStatus;
        }
    }
    
    @Override
    public String getByteData() {
        // With the default flags the output is 02, 01 and 06 joined together: 020106.
        StringBuilder buf = new StringBuilder();

        // length
        String hex = String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, getLength());
        buf.append(hex);

        // type
        buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, adTypeValue));

        // Flags
        buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, Byte.toUnsignedInt(getFlagValue())));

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
            
        // Name
        outputToJson.setName(NAME_ADTYPE);
    
        // Length
        outputToJson.setSize(getLength());
    
        // AD type
        outputToJson.setType(TYPE_ADTYPE);
    
        // The value is a single byte, and the size reported with it is 2 because the size also
        // counts the type byte.
        byte[] value = new byte[]{getFlagValue()};
        outputToJson.setValue(value);
        
        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        list.add(outputToJson);
        return list;
    }
    
    @Override
    public JSONObject getSerializeData() {
        
        // nonDiscoverableMode is saved here even though it never reaches the flag byte.
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name", NAME_ADTYPE); //$NON-NLS-1$
        adTypeData.put("AdType", TYPE_ADTYPE); //$NON-NLS-1$
        adTypeData.put(CHECK, checkStatus);
        adTypeData.put(NAME_LIMITED, limitedDiscoverableMode);
        adTypeData.put(NAME_GENERAL, generalDiscoverableMode);
        adTypeData.put(NAME_NON_DIS, nonDiscoverableMode);
        adTypeData.put(NAME_NOT, bredrNotSupported);
        adTypeData.put(NAME_CONTROLLER, controller);
        adTypeData.put(NAME_HOST, host);

        return adTypeData;
    }
    
    @Override
    public void setSerializeData(JSONObject objData) {
        // All seven keys must be present, because json-lib getBoolean fails on a missing key.
        this.checkStatus = objData.getBoolean(CHECK);
        
        this.limitedDiscoverableMode = objData.getBoolean(NAME_LIMITED);
        this.generalDiscoverableMode = objData.getBoolean(NAME_GENERAL);
        this.nonDiscoverableMode = objData.getBoolean(NAME_NON_DIS);
        this.bredrNotSupported = objData.getBoolean(NAME_NOT);
        this.controller = objData.getBoolean(NAME_CONTROLLER);
        this.host = objData.getBoolean(NAME_HOST);
    }
    
    @Override
    public boolean isAllDataOver31() {
        // An unchecked entry never reports the parent's over-31 condition.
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
