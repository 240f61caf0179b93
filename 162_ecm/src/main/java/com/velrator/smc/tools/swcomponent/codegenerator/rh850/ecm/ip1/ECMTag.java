package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1;

/**
 * Holder for the key and value attributes of one Tag element of an error source.
 */
public class ECMTag implements IECMTag {
    private String key;
    private String value;

    /**
     * @return key
     */
    @Override
    public String getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    @Override
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return value
     */
    @Override
    public String getValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    @Override
    public void setValue(String value) {
        this.value = value;
    }
}
