/*
 * Holds an arbitrary byte array as the manufacturer specific data entry, AD type 0xFF. It emits
 * the array as hex text, as an OutputAdDataParameterToJson record, and as a JSON array for saving.
 * A null array is replaced by an empty one on first read, so the length is at least 1, for the
 * type byte. The error flag starts set, so a checked entry reports an error until updateError
 * clears it. The over-31 check and its message come from the parent.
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

/**
 * Manufacturer Specific Data
 * 
 */
public class ManufacturerSpecificDataStatus implements AdvertiseDataSettingInterface {

    private static final String FORMAT_HEX_ONE_BYTE = "%02X"; //$NON-NLS-1$
    private static final String NAME_ADTYPE = "Manufacturer Specific Data"; //$NON-NLS-1$
    private static final byte TYPE_ADTYPE = (byte) 0xFF;
    private static final String NAME_VALUE = "ManufacturerSpecificData"; //$NON-NLS-1$
    private static final String CHECK = "Check"; //$NON-NLS-1$

    private boolean checkStatus = false;
    /**
     * The setter stores the caller's own array, so later changes to that array show up in every
     * output.
     */
    private byte[] manufactureValue;
    private boolean hasError;
    
    /** Parent **/
    private IParentBleAdvertiseDataItem parent;
    
    public ManufacturerSpecificDataStatus(IParentBleAdvertiseDataItem parent) {
        this.parent = parent;
        hasError = true;
    }
    
    public byte[] getManufactureValue() {
        // Null is swapped for an empty array, and that empty array then stays in the field.
        if (manufactureValue == null) {
            manufactureValue = new byte[0];
        }
        
        return manufactureValue;
    }

    public void setManufactureValue(byte[] manufactureValue) {
        this.manufactureValue = manufactureValue;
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
        return EnumAdType.MANUFACTURER_SPECIFIC_DATA;
    }

    @Override
    public String getByteData() {

        // For the value {0x12, 0x34} the output is the length 03 and the type FF, followed by the
        // byteToHexText text of each byte in order.
        StringBuilder buf = new StringBuilder();

        // length
        buf.append(String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, getLength()));

        // type
        String type = String.format((java.util.Locale) null, FORMAT_HEX_ONE_BYTE, getAdTypeValue());
        buf.append(type);

        // Manufacture Specific Data
		byte[] ba = getManufactureValue();
		for (int i = 0; i < ba.length; i++) {
			buf.append(AdvertiseManager.byteToHexText(ba[i]));
		}
		
        return buf.toString();
    }
    
    @Override
    public byte getAdTypeValue() {
        return TYPE_ADTYPE;
    }
    
    /**
     * The length is one type byte plus the data bytes: {0x12, 0x34} gives 3, and an empty array
     * gives 1.
     */
    @Override
    public int getLength() {
        // type + value
        return 1 + getManufactureValue().length;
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
    
        // toByteArray returns a new array, so the record's value does not share storage with
        // manufactureValue.
        ByteArrayOutputStream arrayByte = new ByteArrayOutputStream();
		byte[] ba = getManufactureValue();
		for (int i = 0; i < ba.length; i++) {
            arrayByte.write(ba[i]);
		}
		
		// value
        byte[] value = arrayByte.toByteArray();
        outputToJson.setValue(value);
        
        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        list.add(outputToJson);
        return list;
    }
    
    @Override
    public JSONObject getSerializeData() {
        
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name", NAME_ADTYPE); //$NON-NLS-1$
        adTypeData.put("AdType", TYPE_ADTYPE); //$NON-NLS-1$
        adTypeData.put(CHECK, checkStatus);
        adTypeData.put(NAME_VALUE, JSONArray.fromObject(getManufactureValue()));

        return adTypeData;
    }
    
    @Override
    public void setSerializeData(JSONObject objData) {
        this.checkStatus = objData.getBoolean(CHECK);
        // Each number is cast to a byte, which keeps its low eight bits, so 255 and -1 both come
        // back as 0xFF; an absent Check or value key makes the json-lib getter fail.
        JSONArray array = objData.getJSONArray(NAME_VALUE);
        byte[] ba = new byte[array.size()];
                
        for (int i = 0; i < array.size(); i++) {
            ba[i] = (byte)array.getInt(i); 
        }
        setManufactureValue(ba);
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
        // Because hasError starts true, a newly checked entry reports an error until
        // updateError(false) is called.
        if (getCheckStatus()) {
            return hasError;
        }
        return false;
    }
    
}
