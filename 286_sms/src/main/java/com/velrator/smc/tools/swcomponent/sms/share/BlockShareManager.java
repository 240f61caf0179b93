/*
 * Builds and keeps, for one diagram, an index of block share infos grouped first by share id and
 * then by table data id. initialize walks the diagram tree depth-first. Each element that adapts
 * to both a group source and a table source, and has an enabled table whose id names an option
 * carrying a share id, yields one share info per table data. addShareInfo builds a BlockShareInfo
 * with one BlockShareSetting per option, seeded from the option's current selection, then
 * registers and stores it. removeShareInfo detaches and drops it. Lookups return read-only views,
 * or null when the share id is unknown.
 */
package com.velrator.smc.tools.swcomponent.sms.share;

import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableSource;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BlockShareManager implements IBlockShareManager {

    private Diagram                                 diagram;

    /**
     * The outer key is the share id and the inner key is the table data id. The inner
     * LinkedHashMap keeps insertion order, so getShareInfos lists infos in the order they were
     * added.
     */
    private Map<String, Map<String, IBlockShareInfo>> sharedInfosMap = new HashMap<String, Map<String, IBlockShareInfo>>();

    public BlockShareManager(Diagram diagram) {
        this.diagram = diagram;
    }

    /**
     * The constructor does not scan, so the index stays empty until this is called.
     */
    public void initialize() {
        initShareInfos(diagram);
    }

    private void initShareInfos(IParentElement parentElement) {
        if (parentElement == null) {
            return;
        }
        for (IElementConnectable subElement : parentElement.getChildren()) {
            initShareInfos(subElement);
        }
    }

    private void initShareInfos(IBaseElement element) {
        // The group source maps a table id to its option, and the table source supplies the
        // tables; both adapters are needed before any share info is made.
        IElementGroupSource groupSource = element.getAdapter(IElementGroupSource.class);
        if (groupSource != null) {
            ITableSource tableSource = element.getAdapter(ITableSource.class);
            if (tableSource != null) {
                for (ITableDataSource tableDataSource : tableSource.getTables()) {
                    // Disabled tables are skipped only during this scan; addShareInfo called
                    // directly does not check enablement.
                    if (!tableDataSource.getEnable()) {
                        continue;
                    }
                    initShareInfos(groupSource, tableDataSource);
                }
            }
        }
        // The element's own tables are indexed before its children are visited.
        if (element instanceof IParentElement) {
            initShareInfos((IParentElement) element);
        }
    }

    private void initShareInfos(IElementGroupSource groupSource, ITableDataSource tableDataSource) {
        String tableId = tableDataSource.getId();
        if (tableId == null) {
            return;
        }
        // The table's id doubles as the option id in the group source, and only an option with a
        // share id makes the table shared.
        IOption option = groupSource.getOption(tableId);
        if (option == null || option.getShareId() == null) {
            return;
        }
        for (ITableData tableData : tableDataSource.getTableDatas()) {
            addShareInfo(option.getShareId(), tableData);
        }
    }

    private void addShareInfo(IBlockShareInfo shareInfo) {
        if (shareInfo == null || shareInfo.getShareId() == null) {
            return;
        }
        Map<String, IBlockShareInfo> shareInfos = sharedInfosMap.get(shareInfo.getShareId());
        // The inner map for a share id is created on first use.
        if (shareInfos == null) {
            shareInfos = new LinkedHashMap<String, IBlockShareInfo>();
            sharedInfosMap.put(shareInfo.getShareId(), shareInfos);
        }
        shareInfos.put(shareInfo.getId(), shareInfo);
    }

    @Override
    public void addShareInfo(String shareId, ITableData tableData) {
        if (shareId == null || tableData == null) {
            return;
        }
        Collection<IOption> options = tableData.getOptions();
        // A table data without options gets no share info, so a later removeShareInfo for it finds
        // nothing.
        if (options == null || options.isEmpty()) {
            return;
        }
        BlockShareInfo shareInfo = new BlockShareInfo(shareId, tableData.getId());
        for (IOption option : options) {
            BlockShareSetting shareSetting = new BlockShareSetting(option.getId());
            IItem selectedItem = option.getSelection();
            if (selectedItem != null) {
                // A dynamic item gives its typed input as both setting and name, with type INPUT.
                // A fixed item gives its id and name with type SELECTION; for example, id "A"
                // named "Alpha" yields setting "A", name "Alpha", SELECTION.
                String setting = selectedItem instanceof IDynamicItem
                    ? ((IDynamicItem) selectedItem).getInput()
                    : selectedItem.getId();
                String settingName = selectedItem instanceof IDynamicItem
                    ? ((IDynamicItem) selectedItem).getInput()
                    : selectedItem.getName();
                IBlockShareSetting.SettingType type = selectedItem instanceof IDynamicItem
                    ? IBlockShareSetting.SettingType.INPUT
                    : IBlockShareSetting.SettingType.SELECTION;
                shareSetting.setSetting(setting);
                shareSetting.setSettingName(settingName);
                shareSetting.setType(type);
            }
            shareSetting.registerSetting(option);
            // The back reference lets the setting's getEnable also depend on the info's sources.
            shareSetting.setBlockShareInfo(shareInfo);
            shareInfo.addShareSetting(shareSetting);
        }
        // Records the table data source, which getEnable of both the info and its settings depends
        // on.
        shareInfo.registerInfo(tableData);
        addShareInfo(shareInfo);
    }

    @Override
    public void removeShareInfo(String shareId, ITableData tableData) {
        if (shareId == null || tableData == null) {
            return;
        }
        Map<String, IBlockShareInfo> shareInfos = sharedInfosMap.get(shareId);
        if (shareInfos != null) {
            IBlockShareInfo shareInfo = shareInfos.get(tableData.getId());
            if (shareInfo != null) {
                // Listeners are detached before the entry is dropped, so the removed info stops
                // reacting to option changes.
                shareInfo.unregisterInfo(tableData);
                shareInfos.remove(tableData.getId());
            }
        }
    }

    @Override
    public Collection<IBlockShareInfo> getShareInfos(String shareId) {
        if (shareId == null) {
            return null;
        }
        Map<String, IBlockShareInfo> shareInfos = sharedInfosMap.get(shareId);
        // Returns null for an unknown share id, but an empty collection once every info under a
        // known id has been removed.
        return shareInfos != null ? Collections.unmodifiableCollection(shareInfos.values()) : null;
    }

    @Override
    public Diagram getDiagram() {
        return diagram;
    }

}
