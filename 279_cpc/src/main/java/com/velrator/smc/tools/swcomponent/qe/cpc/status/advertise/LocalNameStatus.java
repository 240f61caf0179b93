/*
 * Holds a local name and whether it goes out as a shortened or a complete name, which picks AD
 * type 0x08 or 0x09 in getByteData and getAdData. The name is encoded as UTF-8 each time it is
 * needed, so lengths count bytes, not characters. A null name reads as empty everywhere it is
 * used. The JSON form keeps the check status, the short or complete choice and the name text. The
 * over-31 check and its message come from the parent, and the error flag counts only while the
 * entry is checked.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

/**
 * Local Name
 * 
 */
public class LocalNameStatus implements AdvertiseDataSettingInterface {

    private static final String FORMAT_HEX_ONE_BYTE = "%02X"; //$NON-NLS-1$
    private static final String NAME_ADTYPE1 = "Shortened Local Name"; //$NON-NLS-1$
    private static final String NAME_ADTYPE2 = "Complete Local Name"; //$NON-NLS-1$
    private static final byte TYPE_ADTYPE1 = 0x08;
    private static final byte TYPE_ADTYPE2 = 0x09;
    private static final String NAME_SHORT = "ShortName"; //$NON-NLS-1$
    private static final String NAME_NAME = "Local Name"; //$NON-NLS-1$
    private static final String NAME_VALUE = "LocalName"; //$NON-NLS-1$
    private static final String CHECK = "Check"; //$NON-NLS-1$

    /**
     * The default is false, so an entry is treated as a complete name until setShortName(true) is
     * called.
     */
    private boolean isShortName = false;
    private String localName;
    private boolean checkStatus = false;
    private boolean hasError;
    
    /** Parent **/
    private IParentBleAdvertiseDataItem parent;
    
    public LocalNameStatus(IParentBleAdvertiseDataItem parent) {
        this.parent = parent;
        hasError = false;
    }

    public boolean isShortName() {
        return isShortName;
    }
    
    public boolean isCompleteName() {
        return !isShortName;
    }

    public String getLocalName() {
        // Null is returned as empty so that encoding and serializing never see null, but the field
        // itself stays null.
        if (localName == null) {
            return "";
        }
        return localName;
    }

    public void setLocalName(String shortLocalName) {
        this.localName = shortLocalName;
    }
    
    /**
     * The bytes are recomputed on every call, so getLength and getByteData always reflect the
     * current name.
     */
    private byte[] getSettingValue() {
        return getLocalName().getBytes(StandardCharsets.UTF_8);
    }

    public void setShortName(boolean isShortName) {
        this.isShortName = isShortName;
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
        return EnumAdType.LOCAL_NAME;
    }

    @Override
    public byte getAdTypeValue() {
        return TYPE_ADTYPE1;
    }

    /**
     * The length counts UTF-8 bytes: "Dev" gives 4, while "é" gives 3 because it encodes as two
     * bytes.
     */
    @Override
    public int getLength() {
        // type + value
        return 1 + getSettingValue().length;
    }

    @Override
    public String getByteData() {

        // For a complete name "AB" the output is 03, 09, 41 and 42 joined together: 03094142; with
        // isShortName set, the type part becomes 08.
        StringBuilder buf = new StringBuilder();

        // length
        buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, getLength()));

        // type
        if (isShortName) {
            buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE1));
        } else {
            buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, TYPE_ADTYPE2));
        }

        // Local Name as UTF-8 bytes
		byte[] ba = getSettingValue();
		for (int i = 0; i < ba.length; i++) {
			// %02X prints a byte in its unsigned two-digit form, so the UTF-8 byte 0xC3 of é
			// prints as C3 and not as a negative value.
			buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, ba[i]));
		}
		
        return buf.toString();
    }
    
    @Override
    public List<OutputAdDataParameterToJson> getAdData() {
        
        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        
        // The two branches build the same record and differ only in the name text and the type
        // byte.
        if (isShortName) {
            OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
            
            // Name
            outputToJson.setName(NAME_ADTYPE1);
        
            // Length
            outputToJson.setSize(getLength());
        
            // AD type
            outputToJson.setType(TYPE_ADTYPE1);
        
            // value
            byte[] value = getSettingValue();
            outputToJson.setValue(value);
            
            list.add(outputToJson);
        } else {
            OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
            
            // Name
            outputToJson.setName(NAME_ADTYPE2);
        
            // Length
            outputToJson.setSize(getLength());
        
            // AD type
            outputToJson.setType(TYPE_ADTYPE2);
        
            // value
            byte[] value = getSettingValue();
            outputToJson.setValue(value);
            
            list.add(outputToJson);
        }
        return list;
    }
    
    @Override
    public JSONObject getSerializeData() {
        
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name", NAME_NAME); //$NON-NLS-1$
        // The stored AdType is always the shortened-name value; the chosen kind is carried by the
        // ShortName key instead.
        adTypeData.put("AdType", TYPE_ADTYPE1); //$NON-NLS-1$
        adTypeData.put(CHECK, checkStatus);
        adTypeData.put(NAME_SHORT, isShortName);
        adTypeData.put(NAME_VALUE, getLocalName());

        return adTypeData;
    }
    
    @Override
    public void setSerializeData(JSONObject objData) {
        this.checkStatus = objData.getBoolean(CHECK);
        this.isShortName = objData.getBoolean(NAME_SHORT);
        // optString gives an empty string when the key is absent, whereas Check and ShortName must
        // be present for getBoolean.
        this.localName = objData.optString(NAME_VALUE);
    }
    
    @Override
    public boolean isAllDataOver31() {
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
        // An error set through updateError is reported only while the entry is checked.
        if (getCheckStatus()) {
            return hasError;
        }
        return false;
    }
    
}
