/*
 * Defines a G24 CSI channel as an allocatable. It names itself from its Level2 channel, attaches
 * header, source and user code templates, and adjusts its options after the inherited setup.
 * Option setup reads the mode selection from the context filter to mask the unused end-of-transfer
 * option. It also swaps in G24 bitrate conditions and calculators, and masks SSIPin on every
 * channel except 00. Problems are checked by a G24CSIAllocatableProblemChecker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24.ui.G24CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.AbstractCSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

/**
 * csi mode.
 */
public class G24CSIMode extends AbstractCSIMode {

    /**
     * get the SettingID.
     */
    @Override
    protected String getSettingId() {
        return G24CSIModeConstants.IP1A_SETTING_ID;
    }

    /**
     * get the BindingID.
     */
    @Override
    protected String getBindingId() {
        return G24CSIModeConstants.BINDINGID;
    }

    @Override
    public String getId() {
        // The id and the name are the same string; a Level2 channel of 00 gives CSI00.
        return "CSI" + getChannel(ChannelLevel.Level2);
    }

    @Override
    public String getName() {
        return "CSI" + getChannel(ChannelLevel.Level2);
    }

    protected AbstractCompositeSource initializeComposite() {
        return new G24CSIModeCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The inherited code is added first, then three templates from the CSI bundle are
        // registered in order: header, source body and user source. The header and body code
        // classes add the Include and Init globals.
        super.initializeCode(codeSource);
        ICode code = new G24CSIConfigCHeadCode(this);
        code.setTempleate(CSIUtility.getBundle().getEntry(
                "resource/template/RL78G24/csi.h"));
        codeSource.addCode(code);
        code = new G24CSIConfigCBodyCode(this);
        code.setTempleate(CSIUtility.getBundle().getEntry(
                "resource/template/RL78G24/csi.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CSIUtility.getBundle().getEntry(
                "resource/template/RL78G24/csi_user.c"));
        codeSource.addCode(code);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The inherited setup runs before the G24 adjustments below, so these masks and
        // replacements are applied on top of it.
        super.initializeOptionSource(optionSource);
        // modify the mask of the option according to the filter
        Collection<FilterOption> filterOptions = optionSource.getAllocatable()
                .getAllocator().getContext().getFilter().getOptions();
        // Only the ModeSetting option is considered, and its selection id is tested with contains:
        // TransMode masks RecvEnd, RecvMode masks TransEnd, and BothMode masks neither.
        for (FilterOption filterOption : filterOptions) {
            // At Trans mode , RecvEnd option should be masked
            if ("ModeSetting".equals(filterOption.getId())
                    && filterOption.getSelection().getId().contains(
                            G24CSIModeConstants.TRANSMODE)) {
                optionSource.getOption("RecvEnd")
                        .setMasked(true);
            }
            // At Recv mode, TransEnd should be masked
            if ("ModeSetting".equals(filterOption.getId())
                    && filterOption.getSelection().getId().contains(
                            G24CSIModeConstants.RECVMODE)) {
                optionSource.getOption("TransEnd")
                        .setMasked(true);
            }
        }
        // the baudrate should calculate by CSI00 & CSIxx different
        Option option = optionSource.getOption("Bitrate");
        // Each static bitrate item gets a condition keyed by its own id, and each dynamic item
        // gets a new baud calculator; both use the channel 00 versus other-channel limits, and any
        // other item kind is left unchanged.
        for (Item item : option.getAnyItems()) {
            if (item instanceof StaticItem) {
                item.setCondition(new G24CSIBaudItemCondition(item.getId()));
            } else if (item instanceof DynamicItem) {
                item.setValueCalculator(new G24CSIBaudCalculator());
            }
        }
        // the ssiPin only CSI00 can have
        if (!G24CSIModeConstants.CSI00
                .equals(getChannel(ChannelLevel.Level2))) {
            // Here the Level2 channel is compared exactly, while the bitrate condition compares it
            // ignoring case.
            optionSource.getOption(G24CSIModeConstants.OPT_SSIPIN).setMasked(
                    true);
        }
    }

    /**
     * The checker reports effective synchronized bindings that share a key but have different
     * selections.
     */
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new G24CSIAllocatableProblemChecker(this);
    }

}
