/*
 * Refreshes the selectable items of device-resource options in an element's setting groups from
 * the data model's device info. updateResourceInfos walks each top-level group and then its
 * sub-groups, depth-first. In each group, a port page option is refilled from the device's port
 * pages, and the next port channel option is refilled from that page type's channels. Peripheral
 * function options are refilled from the function's channels. Only entries whose
 * isSupport(project) is true become StaticItems, and updateResourceCustomized runs last as a hook
 * for subclasses.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model.refresh;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.sms.component.SMSDataModel;
import com.velrator.smc.tools.swcomponent.sms.device.DeviceInfoType;
import com.velrator.smc.tools.swcomponent.sms.device.IPeripheralChannel;
import com.velrator.smc.tools.swcomponent.sms.device.IPeripheralFunction;
import com.velrator.smc.tools.swcomponent.sms.device.IPortChannel;
import com.velrator.smc.tools.swcomponent.sms.device.IPortPage;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ISettingGroup;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.condition.SelectionCondition;
import com.velrator.smc.tools.swcomponent.sms.issue.StaticItemIssueChecker;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class BaseResourceRefresher implements IResourceRefresher {

    protected IElementGroupSource groupSource;

    protected SMSDataModel dataModel;

    public BaseResourceRefresher( IElementGroupSource groupSource, SMSDataModel dataModel ) {
        this.groupSource = groupSource;
        this.dataModel = dataModel;
    }

    @Override
    public void updateResourceInfos() {
        // With no group source, data model or device info, nothing is touched, and the subclass
        // hook doesn't run either.
        if (groupSource == null || dataModel == null) {
            return;
        }

        ISMSDeviceInfo deviceInfo = dataModel.getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }

        for (ISettingGroup settingGroup : groupSource.getSettingGrps()) {
            updateResourceOption(settingGroup);
        }

        // Runs after every group has been refreshed, so overrides see the rebuilt items.
        updateResourceCustomized();
    }

    /**
     * 部品追加用に各部品独自のJudgmentを処理を行う
     */
    protected void updateResourceCustomized() {
        // part dependent condition

    }

    private void updateResourceOption(ISettingGroup settingGroup) {
        // This group's own options are handled before its sub-groups are entered.
        updatePortResource(settingGroup);
        updatePeripheralFuns(settingGroup);

        for (ISettingGroup subSettingGroup : settingGroup.getSettingGroups()) {
            updateResourceOption(subSettingGroup);
        }
    }

    private void updatePortResource(ISettingGroup settingGroup) {
        // Holds the latest port page option until a port channel option uses it; it is local to
        // one group, so a page option never pairs with a channel option in another group.
        IOption portPageOpt = null;
        for (IOption option : settingGroup.getOptions()) {
            DeviceInfoType type = option.getDeviceInfoType();
            if (type == null) {
                continue;
            }

            switch (type) {
            case PORT_PAGE_IO:
            case PORT_PAGE_I:
            case PORT_PAGE_O:
                // The page option is filled at once, so its items exist before any following
                // channel option is handled.
                portPageOpt = option;
                addPortPageItems(portPageOpt);
                continue;
            case PORT_CHANNEL_IO:
            case PORT_CHANNEL_I:
            case PORT_CHANNEL_O:
                // A channel option with no page option waiting before it is left unchanged; after
                // pairing the page option is released, so with [page, channel A, channel B] only A
                // is refilled.
                if (portPageOpt != null) {
                    addPortChannelItems(option, portPageOpt.getId(), portPageOpt.getDeviceInfoType());
                    portPageOpt = null;
                }
                continue;
            default:
                continue;
            }
        }
    }

    private void addPortPageItems(IOption option) {
        ISMSDeviceInfo deviceInfo = dataModel.getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }

        DeviceInfoType type = option.getDeviceInfoType();
        // Pages are looked up by the option's own type, e.g. a PORT_PAGE_I option lists only what
        // the device returns for PORT_PAGE_I.
        Collection<IPortPage> portPages = deviceInfo.getPortPages(type);
        if (portPages == null) {
            return;
        }

        ISMCProject project = dataModel.getContext().getProject();

        List<IItem> items = new LinkedList<IItem>();
        for (IPortPage portPage : portPages) {
            if (!portPage.isSupport(project)) {
                continue;
            }

            StaticItem item = new StaticItem();
            item.setId(portPage.getId());
            item.setEnName(portPage.getEnName());
            item.setJpName(portPage.getJpName());
            item.setTags(portPage.getTags());
            item.setIssueChecker(new StaticItemIssueChecker());

            items.add(item);
        }

        // Old items are replaced outright and the first new item becomes the selection; with no
        // supported pages the option ends up empty and its selection is not set.
        option.clearItems();
        option.addItems(items);
        if (!items.isEmpty()) {
            option.setSelection(items.get(0).getId());
        }
    }

    private void addPortChannelItems(IOption option, String optPortPageId, DeviceInfoType portPageType) {
        ISMSDeviceInfo deviceInfo = dataModel.getDeviceInfo();
        if (deviceInfo == null || optPortPageId == null || portPageType == null) {
            return;
        }

        // Pages come from the paired page option's type, and each supported page then adds its
        // channels of this option's own channel type.
        Collection<IPortPage> portPages = deviceInfo.getPortPages(portPageType);
        if (portPages == null) {
            return;
        }

        DeviceInfoType portChanType = option.getDeviceInfoType();

        ISMCProject project = dataModel.getContext().getProject();

        List<IItem> items = new LinkedList<IItem>();
        for (IPortPage portPage : portPages) {
            if (!portPage.isSupport(project)) {
                continue;
            }

            Collection<IPortChannel> channels = deviceInfo.getPortChannels(portPage, portChanType);
            // Channels from all pages collect into one list, so the channel option offers the
            // channels of every supported page.
            addPortChannelItems(channels, items, optPortPageId);
        }

        option.clearItems();
        option.addItems(items);
        if (!items.isEmpty()) {
            option.setSelection(items.get(0).getId());
        }
    }

    private void addPortChannelItems(Collection<IPortChannel> channels, List<IItem> items, String optPortPageId) {
        if (channels == null || items == null || optPortPageId == null) {
            return;
        }

        ISMCProject project = dataModel.getContext().getProject();

        for (IPortChannel channel : channels) {
            if (!channel.isSupport(project)) {
                continue;
            }

            for (String channelNum : channel.getChannelNums()) {
                String channelId = channel.getChannelId(channelNum);
                String channelName = channel.getChannelName(channelNum);
                // A channel number that lacks an id or a name produces no item.
                if (channelId == null || channelName == null) {
                    continue;
                }

                StaticItem item = new StaticItem();
                item.setId(channelId);
                item.setName(channelName);
                item.setIssueChecker(new StaticItemIssueChecker());
                // The condition is built from the page option's id and the id of the channel's
                // parent, linking each item to that page option.
                item.setCondition(new SelectionCondition(optPortPageId, channel.getParent().getId()));
                item.setTags(channel.getTags(channelNum));
                items.add(item);
            }

        }
    }

    private void updatePeripheralFuns(ISettingGroup settingGroup) {
        for (IOption option : settingGroup.getOptions()) {
            DeviceInfoType type = option.getDeviceInfoType();
            // Only PERIHPERAL_FUNCTION options are handled here; port types are left to
            // updatePortResource.
            if (type == null || !type.equals(DeviceInfoType.PERIHPERAL_FUNCTION)) {
                continue;
            }

            addPeripheralFunItems(option, option.getPeripheralFunId());
        }
    }

    private void addPeripheralFunItems(IOption option, String peripheralFunId) {
        ISMSDeviceInfo deviceInfo = dataModel.getDeviceInfo();
        if (deviceInfo == null) {
            return;
        }

        ISMCProject project = dataModel.getContext().getProject();

        IPeripheralFunction peripheralFunction = deviceInfo.getPeripheralFunction(peripheralFunId);
        // A missing or unsupported function, or one with no channels, returns before clearItems,
        // so the option keeps its old items and selection.
        if (peripheralFunction == null || !peripheralFunction.isSupport(project)) {
            return;
        }

        Collection<IPeripheralChannel> channels = peripheralFunction.getChannels();
        if (channels == null || channels.isEmpty()) {
            return;
        }

        List<IItem> items = new LinkedList<IItem>();
        for (IPeripheralChannel channel : channels) {
            if (!channel.isSupport(project)) {
                continue;
            }

            StaticItem item = new StaticItem();
            item.setId(channel.getId());
            item.setEnName(channel.getEnName());
            item.setJpName(channel.getJpName());
            item.setIssueChecker(new StaticItemIssueChecker());
            item.setTags(channel.getTags());
            items.add(item);
        }

        option.clearItems();
        option.addItems(items);
        // Unlike the port options, an empty result here sets the selection to null.
        option.setSelection(items.isEmpty() ? null : items.get(0).getId());
    }
}
