/*
 * Represents one DTC channel of the U2C family, identified by its Level1 channel text. When its
 * options are built, it unmasks the items in unmaskedItems and gives the channelID item of the
 * nextChainChannel option its own NextChannelvalueCalculator. It then fills in the
 * transferRequestgroup items from the trigger source provided for the project at this channel's
 * number. Reserved groups are masked, usable groups are renamed with their trigger text, and the
 * first usable group becomes both the default and the current selection. If no group is usable,
 * the whole option is masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.AbstractDTCn;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.DTCTriggerSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.ip1.triggersource.TriggerSourceProvider;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c.ui.U2CDTCnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * DTC channel
 *
 */
public class U2CDTCn extends AbstractDTCn {

    /**
     * Transfer request group items that are unmasked right after the base option setup.
     */
    private String[] unmaskedItems = new String[] { "group4" };

    @Override
    protected String getBindingId() {
        return U2CDTCConstants.U2C_DTC_BINDING_CHAN_ID;
    }

    @Override
    public String getId() {
        // Channel "5" gives the ID "DTC channel5", the form that the deserializer, the relocater
        // and U2CDTC.addDTCChanChild look up.
        String targetDTCChannel = "DTC channel";
        targetDTCChannel += "[#n1]";
        return targetDTCChannel.replace("[#n1]",
                this.getChannel(ChannelLevel.Level1));
    }

    @Override
    public String getName() {
        // Display name, for example "DTS5" for channel "5".
        String targetDTCChannel = "DTS[#n1]";
        return targetDTCChannel.replace("[#n1]",
                this.getChannel(ChannelLevel.Level1));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2CDTCnCompositeSource(this);
    }

    @Override
    @SuppressWarnings("rawtypes")
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // This runs after the base setup, so its unmasking overrides any mask set there. The group
        // handling below can still mask group4 again when its trigger text is reserved.
        modifyItems(optionSource);

        Option groupSelect = optionSource.getOption("transferRequestgroup");
        // The channel text is parsed as a decimal number, so "005" gives 5, and that number
        // selects the trigger-source entry. Text that is not a number throws
        // NumberFormatException.
        int channel = Integer.parseInt(this.getChannel(ChannelLevel.Level1));

        DTCTriggerSource dtcTriggerSource = TriggerSourceProvider.getTriggerSource(getProject());
        DTCTriggerSource.TriggerSource triggerSource = dtcTriggerSource.getTriggerSource().get(
                channel);

        Option nextChainChannel = optionSource.getOption("nextChainChannel");
        Item channelIdItem = nextChainChannel.getItem("channelID");
        // Each channel gets its own calculator instance for the next chained channel.
        channelIdItem.setValueCalculator(new NextChannelvalueCalculator());

        // Every group is handled the same way. Null trigger text leaves the item untouched, text
        // containing "Reserved" masks the item, and any other text replaces "xxx" in the item
        // name. The defaultGroup tests pass only while no earlier group has been chosen, so the
        // lowest usable group wins. For example, with group0 reserved, group1 null, and group2 and
        // group3 usable, the default is group2.
        String triggerInfo = null;
        Item item = null;
        String defaultGroup ="";
        triggerInfo = triggerSource.getGroup0TriggerInfo();
        item = groupSelect.getItem("group0");
        if (triggerInfo != null){
            if (triggerInfo.contains("Reserved")){
                item.setMasked(true);
            } else
            {
                item.setName(item.getName().replace("xxx", triggerInfo));
                defaultGroup = "group0";
            }
        }
        triggerInfo = triggerSource.getGroup1TriggerInfo();
        item = groupSelect.getItem("group1");
        if (triggerInfo != null){
            if (triggerInfo.contains("Reserved")){
                item.setMasked(true);
            } else
            {
                item.setName(item.getName().replace("xxx", triggerInfo));
                if(!defaultGroup.equals("group0")){
                    defaultGroup = "group1";
                }
            }
        }
        triggerInfo = triggerSource.getGroup2TriggerInfo();
        item = groupSelect.getItem("group2");
        if (triggerInfo != null){
            if (triggerInfo.contains("Reserved")){
                item.setMasked(true);
            } else
            {
                item.setName(item.getName().replace("xxx", triggerInfo));
                if(!defaultGroup.equals("group0") && !defaultGroup.equals("group1")){
                    defaultGroup = "group2";
                }
            }
        }
        triggerInfo = triggerSource.getGroup3TriggerInfo();
        item = groupSelect.getItem("group3");
        if (triggerInfo != null){
            if (triggerInfo.contains("Reserved")){
                item.setMasked(true);
            } else
            {
                item.setName(item.getName().replace("xxx", triggerInfo));
                if(!defaultGroup.equals("group0") && !defaultGroup.equals("group1") && !defaultGroup.equals("group2")){
                    defaultGroup = "group3";
                }
            }
        }
        triggerInfo = triggerSource.getGroup4TriggerInfo();
        item = groupSelect.getItem("group4");
        if (triggerInfo != null){
            if (triggerInfo.contains("Reserved")){
                item.setMasked(true);
            } else
            {
                item.setName(item.getName().replace("xxx", triggerInfo));
                if(!defaultGroup.equals("group0") && !defaultGroup.equals("group1") && !defaultGroup.equals("group2") && !defaultGroup.equals("group3")){
                    defaultGroup = "group4";
                }
            }
        }

        // An empty defaultGroup means that no group was usable, and in that case the option itself
        // is masked.
        if (defaultGroup.length()>0){
            groupSelect.setDefaultSelection(defaultGroup);
            groupSelect.setSelection(defaultGroup);
        } else
        {
            groupSelect.setMasked(true);
        }

    }

    /**
     * Unmasks the transfer request group items listed in unmaskedItems.
     *
     * @param optionSource
     */
    private void modifyItems(AllocatableOptionSource optionSource) {
        Option sourOption = optionSource.getAnyOption("transferRequestgroup");
        for(String itemId : this.unmaskedItems) {
            Item item = sourOption.getAnyItem(itemId);
            // Items that the option does not return are skipped.
            if(item != null) {
                item.setMasked(false);
            }
        }
    }
}
