/*
 * Holds one register bit's name and bit number, set by SMSDeviceInfoParser through the
 * package-private setters and read through the IRegBitInfo getters; RegInfo keys these objects by
 * bit name.
 */
package com.velrator.smc.tools.swcomponent.sms.device;

public final class RegBitInfo implements IRegBitInfo {
    private String regBitName;
    private int regBitNum;
    

    // Only called by SMSDeviceInfoParser.
    void setRegBitName(String regBitName) {
        this.regBitName = regBitName;
    }
    
    // Only called by SMSDeviceInfoParser.
    void setRegBitNum(int regBitNum) {
        this.regBitNum = regBitNum;
    }

    @Override
    public String getRegBitName() {
        return regBitName;
    }

    @Override
    public int getRegBitNum() {
        return regBitNum;
    }
}
