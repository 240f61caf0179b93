/*
 * Models one advertising data entry with AD type 0x17 that carries Public Target Addresses as
 * 6-byte groups, all kept in one flat byte array. The array is split into 6-byte groups on demand.
 * The hex string, the value handed to OutputAdDataParameterToJson and the length are all built
 * from those groups, so a trailing partial group is left out of every one of them. The check flag
 * gates error reporting and the size check, and the size check and its message come from the
 * parent item. JSON save and load use the "Check" and "PublicTargetAddress" keys.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.AdvertiseDataSettingInterface;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise.EnumAdType;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.IParentBleAdvertiseDataItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class PublicTargetAddressStatus implements AdvertiseDataSettingInterface
{
    private static final String FORMAT_HEX_ONE_BYTE          = "%02X";

    private static final String NAME_ADTYPE                   = "Public Target Address";
    private static final byte   TYPE_ADTYPE                   = 0x17;

    private static final String NAME_VALUE                    = "PublicTargetAddress";
    private static final String CHECK                        = "Check";

    private byte [] addressData;
    private boolean checkStatus;
    private IParentBleAdvertiseDataItem parent;
    private boolean hasError;

    public PublicTargetAddressStatus(IParentBleAdvertiseDataItem parent)
    {
        this.checkStatus = false;
        this.parent = parent;
        // Starts as true, so once the entry is checked it reports an error until
        // updateError(false) is called.
        this.hasError = true;
    }

    public byte [] getPublicAddressValue()
    {
        return this.addressData;
    }

    /**************************************************************************************************
     * Description: Get bytes array
     *
     * @return: List<byte []>
     *
     *************************************************************************************************/
    private List<byte []> getPublicAddresses()
    {
        List<byte []> list = new ArrayList<byte[]>();
        if(this.addressData != null)
        {
            // The condition i + 5 < length keeps only whole groups: 14 bytes give groups starting
            // at 0 and 6, and the last 2 bytes are skipped.
            for(int i = 0 ; (i + 5) < this.addressData.length ; i += 6 )
            {
                byte [] ba = Arrays.copyOfRange(this.addressData, i, i + 6);
                list.add(ba);
            }
            return list;
        }
        return list;
    }

    public void setPublicAddressValue(byte [] addresses)
    {
        // Stores a copy, so later changes to the caller's array do not reach this entry; a null
        // argument makes Arrays.copyOf throw NullPointerException.
        this.addressData = Arrays.copyOf(addresses, addresses.length);
    }

    @Override
    public boolean getCheckStatus()
    {
        return checkStatus;
    }

    @Override
    public void setCheckStatus(boolean status)
    {
        this.checkStatus = status;
    }

    @Override
    public EnumAdType getAdType()
    {
        return EnumAdType.PUBLIC_TARGET_ADDRESS;
    }

    @Override
    public String getByteData()
    {
        StringBuilder buf = new StringBuilder();
        // Append advertise length byte
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, this.getLength()));
        // Append advertise data type
        buf.append(String.format((Locale) null, FORMAT_HEX_ONE_BYTE, this.getAdTypeValue()));
        // Append advertise data value.
        List<byte []> list = getPublicAddresses();
        // Each address is written last byte first: stored bytes 01 02 03 04 05 06 become
        // "060504030201" after the length and type bytes.
        for(byte [] ba : list)
        {
            if(ba.length == 6)
            {
                //Reverse address
                buf.append(String.format((Locale) null, "%02X%02X%02X%02X%02X%02X", ba[5], ba[4], ba[3], ba[2], ba[1], ba[0]));
            }
        }
        return buf.toString();
    }

    @Override
    public byte getAdTypeValue()
    {
        return TYPE_ADTYPE;
    }

    @Override
    public int getLength()
    {
        // Counts the type byte plus 6 per whole address: two addresses give 13, which getByteData
        // writes as "0D".
        return getPublicAddresses().size() * 6 + 1;
    }

    @Override
    public List<OutputAdDataParameterToJson> getAdData()
    {
        OutputAdDataParameterToJson outputToJson = new OutputAdDataParameterToJson();
        outputToJson.setName(NAME_ADTYPE);
        outputToJson.setSize(this.getLength());
        outputToJson.setType(TYPE_ADTYPE);
        // The value is the concatenation, in list order, of each group after
        // AdvertiseManager.reverseAddressData, while the size reported above also counts the type
        // byte.
        ByteArrayOutputStream arrayByte = new ByteArrayOutputStream();
        List<byte []> lstBytes = this.getPublicAddresses();
        for (byte [] ba : lstBytes)
        {
            //Reverse address
            byte [] reverse = AdvertiseManager.reverseAddressData(ba);
            for(int i = 0 ; i < reverse.length ; i++)
            {
                arrayByte.write(reverse[i]);
            }
        }
        byte [] value = arrayByte.toByteArray();
        outputToJson.setValue(value);
        List<OutputAdDataParameterToJson> list = new ArrayList<OutputAdDataParameterToJson>();
        list.add(outputToJson);
        return list;
    }

    @Override
    public JSONObject getSerializeData()
    {
        JSONObject adTypeData = new JSONObject();
        adTypeData.put("Name",  NAME_ADTYPE);
        adTypeData.put("AdType", (int) TYPE_ADTYPE);
        adTypeData.put(CHECK, this.checkStatus);
        // Saves the raw array, including any trailing partial group, and saves a null array as an
        // empty list.
        byte[] ba = (this.addressData != null) ? this.addressData : new byte[0];
        adTypeData.put(NAME_VALUE, JSONArray.fromObject(ba));
        return adTypeData;
    }

    @Override
    public void setSerializeData(JSONObject objData)
    {
        this.checkStatus = objData.getBoolean(CHECK);
        JSONArray array = objData.optJSONArray(NAME_VALUE);
        this.addressData = new byte[array.size()];
        for (int i = 0; i < array.size(); i++)
        {
            // The cast keeps the low 8 bits, so a byte saved by JSONArray.fromObject as a signed
            // value such as -1 reads back as the same byte 0xFF.
            this.addressData[i] = (byte) array.getInt(i);
        }
    }

    @Override
    public boolean isAllDataOver31()
    {
        // An unchecked entry reports no overflow and does not consult its parent.
        if (this.getCheckStatus())
        {
            return this.getParent().isAllDataOver31();
        }
        return false;
    }

    @Override
    public String getAllDataOver31Message()
    {
        return this.getParent().getAllDataOver31Message();
    }

    @Override
    public IParentBleAdvertiseDataItem getParent()
    {
        return this.parent;
    }

    public void updateError(boolean hasError)
    {
        this.hasError = hasError;
    }

    /**
     * An unchecked entry never reports an error, whatever updateError last set.
     */
    @Override
    public boolean hasError()
    {
        // Get check status of this object
        if (this.getCheckStatus())
        {
            return hasError;
        }
        return false;
    }
}
