package com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise;

/**
 * One AD structure of the advertising data as it is written to the JSON file: its name, its size
 * (the type byte plus the value bytes), its AD type and its value bytes.
 */
public class OutputAdDataParameterToJson {

    private String name;
    private int size;
    private byte type;
    private byte[] value = new byte[0];

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }
}
