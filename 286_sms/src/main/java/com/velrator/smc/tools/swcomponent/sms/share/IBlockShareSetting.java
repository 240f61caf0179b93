/*
 * Contract for one shared option value: its id, setting string, display name, and whether it came
 * from a fixed selection or from typed input.
 */
package com.velrator.smc.tools.swcomponent.sms.share;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;

public interface IBlockShareSetting {

    public static enum SettingType {
        SELECTION, INPUT
    }

    public String getId();

    public String getSetting();

    public String getSettingName();

    public SettingType getType();

    public boolean getEnable();

    public void registerSetting(IOption option);

    public void unregisterSetting(IOption option);

    public IBlockShareInfo getBlockShareInfo();

}
