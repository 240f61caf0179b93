/*
 * Contract for one table data's shared settings under a share id: identity, enablement, option
 * registration and lookup of settings by option id.
 */
package com.velrator.smc.tools.swcomponent.sms.share;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

import java.util.Collection;

public interface IBlockShareInfo {

    public String getId();
    
    public String getShareId();

    public boolean getEnable();

    public void registerInfo(ITableData tableData);

    public void unregisterInfo(ITableData tableData);

    public IBlockShareSetting getShareSetting(String optionId);

    public Collection<IBlockShareSetting> getShareSettings();

}
