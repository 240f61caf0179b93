/*
 * Holds one enumeration entry of a FieldData: a display name, a numeric key, a description and the
 * owning field. createCopiedData repeats the entry under a new parent, and
 * createServiceDefinitionJsonObject exports it for the service definition.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import net.sf.json.JSONObject;

public class EnumerationData
{
    private FieldData parent;
    private String name;
    private long key;
    private String description;

    public EnumerationData (String name, long key, String description, FieldData parent)
    {
        this.key = key;
        this.name = name;
        this.description = description;
        this.parent = parent;
    }

    /**
     * Strings are shared with the original; only the parent differs.
     */
    public EnumerationData createCopiedData (FieldData parent)
    {
        return new EnumerationData (this.name, this.key, this.description, parent);
    }

    public JSONObject createServiceDefinitionJsonObject ()
    {
        JSONObject obj = new JSONObject ();

        // The name is exported under the "value" key, and the key as a JSON number.
        obj.put ("value", getName ());
        obj.put ("key", getKey ());
        obj.put ("description", getDescription ());

        return obj;
    }

    public FieldData getParent ()
    {
        return parent;
    }
    public long getKey ()
    {
        return key;
    }
    public String getName ()
    {
        return name;
    }
    public void setKey (long key)
    {
        this.key = key;
    }
    public void setName (String name)
    {
        this.name = name;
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
