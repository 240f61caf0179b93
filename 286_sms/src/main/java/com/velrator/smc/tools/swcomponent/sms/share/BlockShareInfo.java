/*
 * Holds the share settings of one table data entry under a share id, keyed by option id, plus the
 * table data sources that registered it. Settings must be added with addShareSetting before
 * registerInfo, because registerInfo only looks them up. registerInfo hands each option to the
 * setting with the same id, skips options that have no setting, and records the source.
 * unregisterInfo undoes both steps. getEnable reads the recorded sources.
 */
package com.velrator.smc.tools.swcomponent.sms.share;

import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class BlockShareInfo implements IBlockShareInfo {

    private String                         id;

    private String                         shareId;

    /**
     * Keyed by the setting's id, so adding a second setting with the same id replaces the first.
     */
    private Map<String, IBlockShareSetting> shareSettingMap = new HashMap<String, IBlockShareSetting>();

    /**
     * A set, so two table datas sharing one source keep it once, and unregistering either of them
     * drops it.
     */
    private Set<ITableDataSource>          tableDataSources = new HashSet<ITableDataSource>();

    public BlockShareInfo(String shareId, String id) {
        this.shareId = shareId;
        this.id = id;
    }

    void addShareSetting(IBlockShareSetting shareSetting) {
        if (shareSetting == null) {
            return;
        }
        shareSettingMap.put(shareSetting.getId(), shareSetting);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getShareId() {
        return shareId;
    }

    @Override
    public boolean getEnable() {
        // True as soon as one recorded source is enabled; with no sources registered this returns
        // false.
        for (ITableDataSource tableDataSource : tableDataSources) {
            if (tableDataSource.getEnable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void registerInfo(ITableData tableData) {
        if (tableData == null) {
            return;
        }
        // Options with no setting of the same id are ignored.
        for (IOption option : tableData.getOptions()) {
            IBlockShareSetting shareSetting = getShareSetting(option.getId());
            if (shareSetting == null) {
                continue;
            }
            shareSetting.registerSetting(option);
        }
        tableDataSources.add(tableData.getTableDataSource());
    }

    @Override
    public void unregisterInfo(ITableData tableData) {
        if (tableData == null) {
            return;
        }
        for (IOption option : tableData.getOptions()) {
            IBlockShareSetting shareSetting = getShareSetting(option.getId());
            if (shareSetting == null) {
                continue;
            }
            shareSetting.unregisterSetting(option);
        }
        tableDataSources.remove(tableData.getTableDataSource());
    }

    @Override
    public IBlockShareSetting getShareSetting(String optionId) {
        if (optionId == null) {
            return null;
        }
        return shareSettingMap.get(optionId);
    }

    @Override
    public Collection<IBlockShareSetting> getShareSettings() {
        // A read-only view over the live map, so later additions show through it.
        return Collections.unmodifiableCollection(shareSettingMap.values());
    }

}
