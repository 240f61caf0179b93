/*
 * Configures one U2B DMA channel for the code generator, identified by its unit (level 0) and
 * channel number (level 1). It names the channel DMACn_m, supplies its settings panel and
 * resource-query adapter, registers the header, config body and user code templates, and gives the
 * address-error interrupt its handler. The unit picks the default master SPID. The channel number
 * decides redundancy: channels 0 to 7 get an unmasked redundantEnable option and an extra binding
 * to mirror channel 15 - m, and for them the hooked-peripheral filter keeps only bindings to the
 * channel's own DMAC peripheral.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2.AbstractDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b.ui.U2BDMACnmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;
import java.util.stream.Collectors;

public class U2BDMACnm extends AbstractDMACnm {

    protected String getBindingId() {
        return U2BDMACConstants.U2B_DMAC_BINDING_CHAN_ID;
    }

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dmac.ip4.channel.settings";
    }

    @Override
    public String getId() {
        // Id and name use the same pattern, e.g. unit 1 with channel 12 gives "DMAC1_12".
        return "DMAC[#n]_[#m]".replace("[#n]",
                getChannel(ChannelLevel.Level0)).replace("[#m]", getChannel(ChannelLevel.Level1));
    }

    public String getName() {
        return "DMAC[#n]_[#m]".replace("[#n]",
                getChannel(ChannelLevel.Level0)).replace("[#m]", getChannel(ChannelLevel.Level1));
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // Each request for IResourcePeripheralQuery gets a new U2BResourcePeripheralQuery over
        // this channel; every other adapter type falls through to the base class.
        if (adapterType == IResourcePeripheralQuery.class) {
            return (T) new U2BResourcePeripheralQuery(this);
        }
        return super.getAdapter(adapterType);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new U2BDMACnmCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Base codes are added first, then the header, the config body and the user code, in that
        // order, each given its RH850U2B template through DMAPlugin.getEntry.
        super.initializeCode(codeSource);
        ICode code = new U2BDMACCHeadCode(this);
        code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2B/dmac.h"));
        // add code to code source
        codeSource.addCode(code);

        code = new U2BDMACConfigCBody(this);
        code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2B/dmac.c"));
        // add code to code source
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2B/dmac_user.c"));
        // add code to code source
        codeSource.addCode(code);
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // set handler
        String id = binding.getId();
        // Only the INTSDMACERR binding gets a custom handler. It is set before super.initializeInt
        // runs, so the base step receives the binding with the handler already attached.
        if (id.equals(U2BDMACConstants.INTSDMACERR_BINDING_ID)) {
            binding.setInterruptHanlder(new AbstractInterruptHandler() {
                @Override
                public void attachTo(IInterruptBinding binding) {
                    super.attachTo(binding);
                    setHandler("r_sdmac_address_error_interrupt");
                }
            });
        }
        super.initializeInt(interruptSource, binding);
    }

    protected void initializeOption(Option option) {
        // Only the masterSPID option is changed: unit "0" gets 0x1C (28) and every other unit gets
        // 0x1B (27), written to the input, default input and default value alike.
        if (option.getId().equals("masterSPID")) {
            DynamicItem item = (DynamicItem) (Object) option.getItem("masterSPIDValue");
            String channel = getChannel(ChannelLevel.Level0);

            item.setInput(channel.equals("0") ? U2BDMACConstants.SPID_DEFAULT_STR_VALUE_DMAC0
                    : U2BDMACConstants.SPID_DEFAULT_STR_VALUE_DMAC1);
            item.setDefaultInput(channel.equals("0") ? U2BDMACConstants.SPID_DEFAULT_STR_VALUE_DMAC0
                    : U2BDMACConstants.SPID_DEFAULT_STR_VALUE_DMAC1);
            item.setDefaultValue(channel.equals("0") ? U2BDMACConstants.SPID_DEFAULT_INT_VALUE_DMAC0
                    : U2BDMACConstants.SPID_DEFAULT_INT_VALUE_DMAC1);
        }
    }

    @Override
    protected AllocatablePeripheralSource initializePeripherals() {
        AllocatablePeripheralSource peripheralSource = super.initializePeripherals();
        // Level 1 must parse as a decimal integer, or Integer.valueOf throws
        // NumberFormatException.
        int channel = Integer.valueOf(getChannel(ChannelLevel.Level1));
        String Level1 = getChannel(ChannelLevel.Level1);
        String Level0 = getChannel(ChannelLevel.Level0);
        // %01d sets a minimum width of one, so the number prints as plain decimal: 3 gives "3",
        // and a level such as "03" is normalised to "3".
        Level1 = String.format("%01d", Integer.valueOf(channel));
        // Mirror channel, e.g. channel 3 gives "12", so in unit 0 binding "channel03" points at
        // peripheral "DMAC012".
        String LevelCal = String.format("%01d", Integer.valueOf(15 - channel));

        if (channel <= U2BDMACConstants.CHANNEL_REDUNDANT) {
            // redundant channel pairs with DMAC channel (15 - channel)
            PeripheralBinding itlSecA = new PeripheralBinding();
            itlSecA.setId("channel" + Level0 + Level1);
            itlSecA.setPeripheralId("DMAC" + Level0 + LevelCal);
            itlSecA.setShare(false);
            // The partner binding is exclusive and applies only while redundantEnable is checked.
            SelectionCondition itlSecConA = new SelectionCondition("redundantEnable", "checked");
            itlSecA.setCondition(itlSecConA);
            peripheralSource.addBinding(itlSecA);

        }

        return peripheralSource;
    }

    @Override
    protected AllocatableOptionSource initializeOptions() {
        AllocatableOptionSource optionSource = super.initializeOptions();
        int channel = Integer.valueOf(getChannel(ChannelLevel.Level1));

        Option sourOption = optionSource.getAnyOption("redundantEnable");
        // Redundancy is offered only to channels 0 to 7: channel 7 leaves redundantEnable
        // unmasked, channel 8 masks it.
        if (channel > U2BDMACConstants.CHANNEL_REDUNDANT) {
            sourOption.setMasked(true);
        } else {
            sourOption.setMasked(false);
        }
        return optionSource;
    }

    @Override
    protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals,
            IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
        int channel = Integer.valueOf(getChannel(ChannelLevel.Level1));
        String Level1 = getChannel(ChannelLevel.Level1);
        String Level0 = getChannel(ChannelLevel.Level0);

        // Channels above 7 hook every binding. Channels 0 to 7 hook only bindings whose peripheral
        // id equals their own "DMAC" + unit + channel, which leaves out the mirror binding added
        // in initializePeripherals.
        hookedPeripherals.addHookedBinding((Collection) peripheralSource.getBindings().stream().filter(i -> {
            if ((channel > U2BDMACConstants.CHANNEL_REDUNDANT)
                    || (channel <= U2BDMACConstants.CHANNEL_REDUNDANT
                            && i.getPeripheralId().equals("DMAC" + Level0 + Level1))) {
                return true;
            } else {
                return false;
            }
        }).collect(Collectors.toList()));
    }
}
