package com.velrator.smc.tools.swcomponent.codegenerator.poe;

/**
 * One pin entry of a pin tag XML file, as read by GetPinTagInfo. A pin number or name of the form
 * "A/B" names two pins.
 */
public class PinTagInfo {
    private String pinNo;
    private String tagId;
    private String tagValue;
    private String pinName;

    public String getPinNo() {
        return pinNo;
    }

    public void setPinNo(String pinNo) {
        this.pinNo = pinNo;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getPinName() {
        return pinName;
    }

    public void setPinName(String pinName) {
        this.pinName = pinName;
    }
}
