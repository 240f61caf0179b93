/*
 * Holds one error code entry for a service definition: a name, a numeric code and a description,
 * with copying and JSON export. New instances start with empty strings and the code
 * ERROR_CODE_START.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import net.sf.json.JSONObject;

public class ErrorCodeData
{
    /**
     * Bounds of the error-code range, 0x80 to 0x9F (128 to 159); the constructor starts at the
     * lower one.
     */
    public static final int ERROR_CODE_START = 0x80;
    public static final int ERROR_CODE_END = 0x9F;
    private String name;
    private int errorCode;
    private String description;

    public ErrorCodeData ()
    {
        this.name = "";
        this.errorCode = ERROR_CODE_START;
        this.description = "";
    }

    public ErrorCodeData createCopiedData ()
    {
        // Uses the default constructor first, then overwrites all three fields, so the copy
        // matches this entry exactly.
        ErrorCodeData ecd = new ErrorCodeData ();
        ecd.name = this.name;
        ecd.errorCode = this.errorCode;
        ecd.description = this.description;
        return ecd;
    }

    public JSONObject createServiceDefinitionJsonObject ()
    {
        JSONObject obj = new JSONObject ();

        obj.put ("name", getName ());
        // The code is written as a hex string from ProfileUtil.toHexStringForByte rather than as a
        // number.
        obj.put ("code", ProfileUtil.toHexStringForByte (getCode ()));
        obj.put ("description", getDescription ());

        return obj;
    }

    public void setName (String name)
    {
        this.name = name;
    }
    public String getName ()
    {
        return this.name;
    }
    public void setCode (int code)
    {
        this.errorCode = code;
    }
    public int getCode ()
    {
        return this.errorCode;
    }
    public String getDescription ()
    {
        return description;
    }
    public void setDescription (String description)
    {
        this.description = description;
    }

}
