/*
 * Configures RX72M RIIC slave-mode generation on top of RX66TRIIC. It installs
 * RX72MBitrateValueCalculator on the Bitrate FreeValue item, masks bitrate presets by mode and
 * channel, and adds a fast-mode-plus tag. refreshBitrateTag reads the calculator back from that
 * same item and casts it, so it relies on initializeOptions having run first. All pin bindings are
 * added, and tags are filtered by work mode.
 */
package com.velrator.smc.swc.cg.rx.i2cslavemode.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx66t.RX66TRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MRIIC extends RX66TRIIC {
    /**
     * The parent's options are built first, then the FreeValue item's calculator is replaced. The
     * cast fails if the item is not a DynamicItem.
     */
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource options = super.initializeOptions();
        IOption bitRateOpt = options.getOption("Bitrate");
        DynamicItem item = (DynamicItem) bitRateOpt.getItem("FreeValue");
        item.setValueCalculator(new RX72MBitrateValueCalculator());
        return options;
    }

    /**
     * In I2C mode only channel 0 keeps the 1000 preset. SMBus mode masks both 1000 and 400, in
     * line with the calculator's cap of 100.
     */
    protected void updateBitrateOptItem(AllocatableOptionSource optSrc) {
        if (getWorkMode().equals("I2CMode")) {
            // The channel is compared as the string "0". A null channel counts as not channel 0,
            // so 1000 is masked.
            if (!"0".equals(getChannel(ChannelLevel.Level0))) {
                Option optBitrate = optSrc.getOption("Bitrate");
                Item item1000 = optBitrate.getItem("1000");
                if (item1000 != null) {
                    item1000.setMasked(true);
                }
            }
        } else {
            Option optBitrate = optSrc.getOption("Bitrate");
            Item item1000 = optBitrate.getItem("1000");
            if (item1000 != null) {
                item1000.setMasked(true);
            }
            Item item400 = optBitrate.getItem("400");
            if (item400 != null) {
                item400.setMasked(true);
            }
        }
    }

    /**
     * Every pin binding is added without filtering.
     */
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        pinSource.addBinding(binding);
    }

    /**
     * The common bitrate tags and the FMPE tag are both filled from one calculator instance. The
     * calculator must be the RX72M type, or the cast fails.
     */
    protected void refreshBitrateTag(IAllocatableTagSource tags) {
        IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
        DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
        RX72MBitrateValueCalculator calculator = (RX72MBitrateValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);

        updateBitrateTag(tags, calculator);

        updateFastModeTag(tags, calculator);
    }

    private void updateFastModeTag(IAllocatableTagSource tags, RX72MBitrateValueCalculator cal) {
        TagBinding fastTag = (TagBinding) tags.getTag("FMPE");
        // Fast-mode plus is enabled only above 400. An input of 1000 enables it, and exactly 400
        // disables it.
        if (cal.getinputBitrateValue() > 400) {
            fastTag.setValue("_80_IIC_FASTPLUS_MODE_ENABLE");
        } else {
            fastTag.setValue("_00_IIC_FASTPLUS_MODE_DISABLE");
        }
    }

    /**
     * For example, in I2CMode the SMBusMode binding is never added, while bindings with any other
     * id are always added.
     */
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        String mode = getWorkMode();
        if (binding.getId().equals("I2CMode")) {
            if (mode.equals("I2CMode")) {
                tagSource.addBinding(binding);
            }
        } else if (binding.getId().equals("SMBusMode")) {
            if (mode.equals("SMBusMode")) {
                tagSource.addBinding(binding);
            }
        } else {
            tagSource.addBinding(binding);
        }
    }

}
