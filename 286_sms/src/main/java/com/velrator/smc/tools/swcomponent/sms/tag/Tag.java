package com.velrator.smc.tools.swcomponent.sms.tag;

/**
 * A key/value pair for the code templates. A tag made without a type is NORMAL.
 */
public class Tag implements ITag {
    private final String key;
    private final String value;
    private final TagType type;

    public Tag(String key, String value) {
        this(key, value, TagType.NORMAL);
    }

    public Tag(String key, String value, TagType type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public TagType getType() {
        return type;
    }
}
