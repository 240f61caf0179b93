package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import net.sf.json.JSONObject;

/**
 * Represents a named bit range within a field data element.
 */
public class BitData {

    private FieldData parent;
    private String name;
    private int bitIndex;
    private int bitWidth;
    private long value;

    /**
     * A new bit starts as a single bit at index 0, with an empty name and a value of 0.
     */
    public BitData(FieldData parent) {
        this.parent = parent;
        name = "";
        bitIndex = 0;
        bitWidth = 1;
        value = 0;
    }

    /**
     * Get copy of the data object. This allocates a new data object and copies all values into
     * this new object.
     *
     * @param parent The parent object used for the copied data element
     * @return Newly allocated data object
     */
    public BitData createCopiedData(FieldData parent) {
        // The copy is attached to the given parent, not to this object's parent, so it can be
        // placed under a copied field.
        BitData bd = new BitData(parent);
        bd.name = name;
        bd.bitIndex = bitIndex;
        bd.bitWidth = bitWidth;
        bd.value = value;
        return bd;
    }

    /**
     * Creates JSON object for this bit data definition.
     *
     * @return JSON Object representing this bit data definition
     */
    public JSONObject createServiceDefinitionJsonObject() {
        // The keys differ from the member names: bitIndex is written as "offset" and bitWidth as
        // "width".
        JSONObject obj = new JSONObject();
        obj.put("name", getName());
        obj.put("offset", getBitIndex());
        obj.put("width", getBitWidth());
        obj.put("value", getValue());
        return obj;
    }

    public FieldData getParent() {
        return parent;
    }

    public void setParent(FieldData field) {
        parent = field;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBitIndex() {
        return bitIndex;
    }

    public void setBitIndex(int index) {
        bitIndex = index;
    }

    public int getBitWidth() {
        return bitWidth;
    }

    public void setBitWidth(int width) {
        bitWidth = width;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
