/*
 * Base for an LVD allocatable whose ID, name and type are "LVD" plus its Level0 channel.
 * initializeOption records the channel and device group for each option. It then masks options by
 * channel, replaces "#n" in some item names, and on non-zero channels captures the dynamic wait
 * items. initializeTag later uses those items to write hex wait values, so options must be
 * initialized before tags. The refresh methods recompute the stable and LOCO wait tags from the
 * clock socket frequencies.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.LVDConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Locale;

/**
 * Lvd
 */
public abstract class AbstractLVD extends EditorGeneratedAllcatable {
    /**
     * Set in initializeOption and read by maskChannelOpts, setOptChannel and initializeTag.
     */
    protected String channo;
    protected String deviceGroupName;

    /**
     * Captured only on channels other than "0", where iniStableTimeTagValue is the only reader.
     */
    protected IDynamicItem valStableWait;
    protected IDynamicItem valLOCOStableWait;

    /**
     * Option IDs masked on channel "0"; the literals match LVDConstants values such as
     * OPT_CHKDIGFLT and VAL_LVDWAIT.
     */
    protected String[] maskList0 = new String[] { "DigFilt", "SmpClk", "VoltMode", "VolNeg", "IntType", "IntCond", "Priority", "LVDWaitTime",
            "LOCOWaitTime" };

    protected String[] maskList1 = new String[] { "LVD0Start" };

    /**
     * ID, name and type are identical; for example, channel "1" gives "LVD1" for all three.
     */
    public String getId() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }

    public String getType() {
        return "LVD" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new LVDCompositeSource(this);
    }

    protected String getSettingId() {
        return LVDConstants.IP1LVD;
    }

    /**
     * Replaces every occurrence of the Level0 placeholder sequence with this channel's number.
     */
    protected String parseChannel(String string) {
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

    @Override
    protected void initializeOption(Option option) {
        // Assigned before the masking and renaming steps below, which read channo.
        channo = getChannel(ChannelLevel.Level0);
        deviceGroupName = getDeviceGroupName(getProject());
        super.initializeOption(option);
        maskChannelOpts(option);
        setOptChannel(option);

    }

    protected void setOptChannel(Option option) {
        if (option.getId().equals(LVDConstants.OPT_CMBVOLTMODE) || option.getId().equals(LVDConstants.OPT_CMBVOLNEG)
                || option.getId().equals(LVDConstants.OPT_INTCOND)) {
            for (IItem item : option.getItems()) {
                // For example, on channel "2" an item named "LVD#n" becomes "LVD2"; only VoltMode,
                // VolNeg and IntCond items are renamed.
                item.setName(item.getName().replace("#n", channo));
            }
        } else {
            return;
        }
    }


    protected void maskChannelOpts(Option option) {
        // Channel "0" masks the maskList0 options; any other channel masks only LVD0Start and
        // captures the wait items.
        if (LVDConstants.CHANEL_0.equals(channo)) {
            for (String mask : maskList0) {
                if (option.getId().equals(mask)) {
                    option.setMasked(true);
                }
            }
        } else {
            for (String mask : maskList1) {
                if (option.getId().equals(mask)) {
                    option.setMasked(true);
                }
            }
            setDynamicitem(option);
        }

    }

    protected void setDynamicitem(Option option) {
        if (option.getId().equalsIgnoreCase(LVDConstants.VAL_LVDWAIT)) {
            // The option's selection must implement IDynamicItem, or the cast throws
            // ClassCastException.
            valStableWait = (IDynamicItem) option.getSelection();
        }

        if (option.getId().equalsIgnoreCase(LVDConstants.VAL_LOCOWAIT)) {
            valLOCOStableWait = (IDynamicItem) option.getSelection();
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Skipped on channel "0" because the wait items are not captured there. The value is set
        // before super.initializeTag runs.
        if (!LVDConstants.CHANEL_0.equals(channo)) {
            iniStableTimeTagValue(binding);
        }
        super.initializeTag(tagSource, binding);

    }

    protected void iniStableTimeTagValue(TagBinding binding) {
        if (LVDConstants.TAG_STABLE_WAIT.equalsIgnoreCase(binding.getId())) {
            // Four-digit upper-case hex; for example, 300 becomes "012C".
            String newValue = String.format(Locale.ENGLISH, "%04X", valStableWait.getValue());
            binding.setValue(newValue);
        }
        if (LVDConstants.TAG_LOCO_WAIT.equalsIgnoreCase(binding.getId())) {
            String newValue = String.format(Locale.ENGLISH, "%04X", valLOCOStableWait.getValue());
            binding.setValue(newValue);
        }
    }

    /**
     * Tag `key` gets ceil((clk × ICLK in MHz + 1) / 5) as four hex digits. For example, ICLK
     * 32,000,000 Hz gives 32; with clk 10 that is (320 + 1) / 5 = 64.2, rounded up to 65, written
     * as "0041". A non-positive ICLK leaves the tag unchanged.
     */
    protected void refreshStableTimeTagValue(IAllocatableTagSource tags, String key, double clk) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        String reference = key;
        IInputSocket inputsocket = options.getInputSocket(LVDConstants.CLK_I);
        double iclkf = (double) inputsocket.getValue();
        iclkf = iclkf / 1000000;

        if (0 < iclkf) {
            int value = Double.valueOf(Math.ceil(((clk * iclkf) + 1) / 5)).intValue();
            TagBinding tagStableWait = (TagBinding) tags.getTag(reference);
            tagStableWait.setValue(String.format("%04X", value));
        }

    }

    /**
     * Cycles are ceil((ICLK × (2 × divisor + 3) / LOCO + 1) / 5), with both frequencies in MHz.
     * For example, ICLK 32 MHz, LOCO 0.25 MHz and LOCO4 give 32 × 11 / 0.25 = 1408; then (1408 +
     * 1) / 5 = 281.8, rounded up to 282, written as "011A".
     */
    protected void refreshLOCOWaitTagValue(IAllocatableTagSource tags) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);

        IInputSocket inputsocketICLK = options.getInputSocket(LVDConstants.CLK_I);
        IInputSocket inputsocketLOCO = options.getInputSocket(LVDConstants.CLK_LOCO);
        IOption optcmbSmpClk = options.getOption(LVDConstants.OPT_CMBCLK);

        double iclkf = (double) inputsocketICLK.getValue();
        double locof = (double) inputsocketLOCO.getValue();

        iclkf = iclkf / 1000000;
        locof = locof / 1000000;
        if (0 < locof && 0 < iclkf) {
            // Divisor stays 1 when none of LOCO2 to LOCO16 is active.
            double locoClk = 1;
            if (optcmbSmpClk.isActive(LVDConstants.VAL_LOCO_2)) {
                locoClk = 2;
            } else if (optcmbSmpClk.isActive(LVDConstants.VAL_LOCO_4)) {
                locoClk = 4;
            } else if (optcmbSmpClk.isActive(LVDConstants.VAL_LOCO_8)) {
                locoClk = 8;
            } else if (optcmbSmpClk.isActive(LVDConstants.VAL_LOCO_16)) {
                locoClk = 16;
            }
            double value = (iclkf * (((double) 2 * locoClk + 3) / locof));
            int locowaitCycle = Double.valueOf(Math.ceil((value + 1) / 5)).intValue();
            TagBinding tagLocoWait = (TagBinding) tags.getTag(LVDConstants.TAG_LOCO_WAIT);
            tagLocoWait.setValue(String.format("%04X", locowaitCycle));
        }

    }

    /**
     * Looks up the IPlatformService entry for the project through ServiceReader and returns its
     * platform's group name.
     */
    protected String getDeviceGroupName(ISMCProject project) {
        ServiceReader<IPlatformService, String> getGroup = new ServiceReader<IPlatformService, String>(IPlatformService.class) {
            @Override
            protected String operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(project);
                return platformServiceEntry.getPlatform().getGroup();
            }

        };
        return getGroup.run();
    }

}
