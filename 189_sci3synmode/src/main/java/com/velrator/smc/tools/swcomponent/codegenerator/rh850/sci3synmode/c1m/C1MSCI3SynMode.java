/*
 * Configures the SCI3 synchronous-mode component for the C1M IP by filling in the hooks of
 * AbstractSCI3SynMode. The id and name come from the level-0 channel, and initializeCode registers
 * three template-driven code units. The interrupt, pin and tag hooks reach the Mode filter option,
 * built by C1MSCISyncFilter, through the allocator's context. They switch bindings on or off
 * depending on whether the selected mode id contains "Trans" or "Recv". The tag hook then writes
 * the four interrupt numbers for the channel in every mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.SCI3SynUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m.ui.C1MSCI3SynModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.AbstractSCI3SynMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

/**
 * the implementation of SCI3 Synchronous component on C1M IP.
 * overwrite hooks method of abstract component, provide C1M specific information.
 * 
 */
public class C1MSCI3SynMode extends AbstractSCI3SynMode {
    /**
     * Substrings matched against the selected Mode item id: "TransMode" and "RecvMode" each
     * contain one, while "BothMode" contains neither. initializeIntSource uses these constants,
     * but the pin and tag hooks write the same literals inline.
     */
    private static final String TRANSMODE = "Trans";
    private static final String RECVMODE = "Recv";

    /** the drive strength masked items. */
    private String[] driveStrengthMaskedItems = new String[]{ 
            "driveStrength1", "driveStrength2",
            "driveStrength3", "driveStrength4", 
            "driveStrength5" };
    
    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#getBindingId()
     */
    protected String getBindingId() {
        // Same string as C1MSCI3SynModeConstants.BINDINGID, written here as a literal rather than
        // read from that constant.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3.c1m.sci3synmode";
    }
    
    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Passes this component to the C1M composite source from the ui package.
        return new C1MSCI3SynModeCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.model.IComponentModel#getId()
     */
    public String getId() {
        // channel select
        return "SCI3" + this.getChannel(ChannelLevel.Level0);
    }


    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.model.IComponentModel#getName()
     */
    public String getName() {
        // channel select
        return "SCI3" + this.getChannel(ChannelLevel.Level0);
    }

    /**
     * get component type.
     * 
     * @return component type.
     */
    public String getType() {
        // Carries no channel number, unlike getId and getName: for channel "1" the id is "SCI31"
        // but the type stays "SCI3".
        return "SCI3";
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#initializeCode(com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource)
     */
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Registers three code units in order (header, body, user), each bound to a template under
        // resource/template/RH850C1M in this plug-in's bundle, reusing one variable.
        // Bundle.getEntry returns null when the entry is absent, and that null is what the unit
        // would receive.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(SCI3SynUtility.getBundle().getEntry("resource/template/RH850C1M/sci3.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(SCI3SynUtility.getBundle().getEntry("resource/template/RH850C1M/sci3.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(SCI3SynUtility.getBundle().getEntry("resource/template/RH850C1M/sci3_user.c"));
        codeSource.addCode(code);

    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.AbstractSCI3SynMode#initializeOptionSource(
     * com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        // Runs first so the inherited option set exists before it is adjusted. DataLength and
        // Bitrate are read below without a null check, so they must be present after this call.
        super.initializeOptionSource(optionSource);
        // fixd the data length
        Option optDataLength = optionSource.getOption("DataLength");
        // Sets the masked flag on DataLength; the value the parent gave it is not changed here.
        optDataLength.setMasked(true);

        // set bit rate valu calculator
        Option optBitrate = optionSource.getOption("Bitrate");
        // Replaces the Bitrate FreeValue calculator with the C1M subclass. After the base range
        // update, that subclass caps the maximum at 5E06 and at pclk / 8.0; for example, pclk
        // 32E06 gives 4E06, below 5E06, so the cap is 4E06. The Brr, Mddr and CKS tag calculators
        // cast this item's calculator to BitrateValueCalculator, which the subclass satisfies.
        optBitrate.getItem("FreeValue").setValueCalculator(new C1MBitrateValueCalculator());

        // SCI3 SCK signal drive strength
        Option optSCI3nSCKDriveStrength = optionSource.getAnyOption("SCI3nSCKDriveStrength");
        // The null check skips this block when the option source has no SCK drive-strength option.
        if (optSCI3nSCKDriveStrength != null) {
            // Masks driveStrength1 to driveStrength5; any id the option lacks is skipped by the
            // inner null check.
            for (String maskItemId : driveStrengthMaskedItems) {
                Item subItem = optSCI3nSCKDriveStrength.getAnyItem(maskItemId);
                if (subItem != null) {
                    subItem.setMasked(true);
                }
            }
            // Default and current selection are both set to driveStrengthLow, so they agree.
            optSCI3nSCKDriveStrength.setDefaultSelection("driveStrengthLow");
            optSCI3nSCKDriveStrength.setSelection("driveStrengthLow");
        }

        // SCI3 TXD signal drive strength
        Option optSCI3nTXDDriveStrength = optionSource.getAnyOption("SCI3nTXDDriveStrength");
        // Same masking and low default as the SCK option above, applied to the TXD drive-strength
        // option.
        if (optSCI3nTXDDriveStrength != null) {
            for (String maskItemId : driveStrengthMaskedItems) {
                Item subItem = optSCI3nTXDDriveStrength.getAnyItem(maskItemId);
                if (subItem != null) {
                    subItem.setMasked(true);
                }
            }
            optSCI3nTXDDriveStrength.setDefaultSelection("driveStrengthLow");
            optSCI3nTXDDriveStrength.setSelection("driveStrengthLow");
        }

    }
    
    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.AbstractSCI3SynMode#initializeIntSource(
     * com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource)
     */
    protected void initializeIntSource(final AllocatableInterruptSource interruptSource) {
        // Reaches the filter options through allocatable, allocator, context and filter; the loop
        // acts only on the option whose id is "Mode".
        Collection<FilterOption> filterOptions = interruptSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();

        for (FilterOption filterOption : filterOptions) {
            // Transmit-only: the receive and error interrupt bindings are given a FalseCondition.
            if ("Mode".equals(filterOption.getId()) 
                    && filterOption.getSelection().getId().contains(TRANSMODE)) {
                                
                interruptSource.getBinding(C1MSCI3SynModeConstants.RXIINTERRUPT).setCondition(new FalseCondition());
                interruptSource.getBinding(C1MSCI3SynModeConstants.ERIINTERRUPT).setCondition(new FalseCondition());
            }
            
            // Receive-only: the transmit and transmit-end interrupt bindings are turned off. A
            // "BothMode" selection matches neither check, so all four interrupt bindings keep the
            // conditions they had.
            if ("Mode".equals(filterOption.getId()) 
                    && filterOption.getSelection().getId().contains(RECVMODE)) {
                
                interruptSource.getBinding(C1MSCI3SynModeConstants.TXIINTERRUPT).setCondition(new FalseCondition());
                interruptSource.getBinding(C1MSCI3SynModeConstants.TEIINTERRUPT).setCondition(new FalseCondition());
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.AbstractSCI3SynMode#initializePinSource(
     * com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource)
     */
    protected void initializePinSource(final AllocatablePinSource pinSource) {
        // Uses the same lookup as initializeIntSource, but here each branch sets both pin
        // conditions, one true and one false.
        Collection<FilterOption> filterOptions = pinSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();

        for (FilterOption filterOption : filterOptions) {
            // Transmit-only enables the TXD pin binding and disables RXD.
            if ("Mode".equals(filterOption.getId())
                    && filterOption.getSelection().getId().contains("Trans")) {
                pinSource.getBinding(C1MSCI3SynModeConstants.TXDPIN).setCondition(new TrueCondition());
                pinSource.getBinding(C1MSCI3SynModeConstants.RXDPIN).setCondition(new FalseCondition());                
            }
            
            // Receive-only enables RXD and disables TXD; for "BothMode" neither pin binding is
            // changed.
            if ("Mode".equals(filterOption.getId())
                    && filterOption.getSelection().getId().contains("Recv")) {
                pinSource.getBinding(C1MSCI3SynModeConstants.TXDPIN).setCondition(new FalseCondition());
                pinSource.getBinding(C1MSCI3SynModeConstants.RXDPIN).setCondition(new TrueCondition());

            }
           
        }
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.AbstractSCI3SynMode #
     * initializeTagSource(com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource)
     */
    protected void initializeTagSource(final AllocatableTagSource tagSource) {
        // Unlike the interrupt and pin hooks, the two mode checks here are joined by else-if, so
        // each Mode option takes at most one branch.
        Collection<FilterOption> filterOptions = tagSource.getAllocatalbe().getAllocator().getContext().getFilter().getOptions();

        for (FilterOption filterOption : filterOptions) {
            // Transmit-only: enables the Trans_Mode, TXI_INT and TEI_INT tags, disables Recv_Mode
            // and RXI_INT, and disables the ERI and RXI number tags.
            if ("Mode".equals(filterOption.getId())
                    && filterOption.getSelection().getId().contains("Trans")) {
                tagSource.getTag(C1MSCI3SynModeConstants.TRANS_MODE).setCondition(new TrueCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.RECV_MODE).setCondition(new FalseCondition());
                
                tagSource.getTag(C1MSCI3SynModeConstants.TXI_INT).setCondition(new TrueCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.TEI_INT).setCondition(new TrueCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.RXI_INT).setCondition(new FalseCondition());
                
                tagSource.getTag(C1MSCI3SynModeConstants.ERI_NUM).setCondition(new FalseCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.RXI_NUM).setCondition(new FalseCondition());
            } else if ("Mode".equals(filterOption.getId())
                    && filterOption.getSelection().getId().contains("Recv")) {
                // Receive-only mirrors the branch above: Recv_Mode and RXI_INT on, while
                // Trans_Mode, TXI_INT, TEI_INT and the TXI and TEI number tags are off.
                tagSource.getTag(C1MSCI3SynModeConstants.TRANS_MODE).setCondition(new FalseCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.RECV_MODE).setCondition(new TrueCondition());
                
                tagSource.getTag(C1MSCI3SynModeConstants.TXI_INT).setCondition(new FalseCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.TEI_INT).setCondition(new FalseCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.RXI_INT).setCondition(new TrueCondition());
                
                tagSource.getTag(C1MSCI3SynModeConstants.TXI_NUM).setCondition(new FalseCondition());
                tagSource.getTag(C1MSCI3SynModeConstants.TEI_NUM).setCondition(new FalseCondition());
            }
        }
        
        // Runs after the mode loop in every mode, so all four number tags receive values; the
        // branches above change only their conditions.
        caculateInterruptNum(tagSource);
    }
    
    // interrupt numbers start at 289, four consecutive numbers per channel (ERI, RXI, TXI, TEI)
    private void caculateInterruptNum(final AllocatableTagSource tagSource) {
        // Integer.parseInt below throws NumberFormatException if this level-0 channel string is
        // not a decimal integer.
        String channel = tagSource.getAllocatalbe().getChannel(ChannelLevel.Level0);
        TagBinding eriBinding = tagSource.getTag(C1MSCI3SynModeConstants.ERI_NUM);
        TagBinding rxiBinding = tagSource.getTag(C1MSCI3SynModeConstants.RXI_NUM);
        TagBinding txiBinding = tagSource.getTag(C1MSCI3SynModeConstants.TXI_NUM);
        TagBinding teiBinding = tagSource.getTag(C1MSCI3SynModeConstants.TEI_NUM);
        
        int channelValue = Integer.parseInt(channel);
        int value = 289;
        // For channel "2": 289 + 4 * 2 = 297 for ERI, then 298 for RXI, 299 for TXI and 300 for
        // TEI; channel "0" gives 289 to 292.
        eriBinding.setValue(String.valueOf(value + 4 * channelValue));
        rxiBinding.setValue(String.valueOf(value + 4 * channelValue + 1));
        txiBinding.setValue(String.valueOf(value + 4 * channelValue + 2));
        teiBinding.setValue(String.valueOf(value + 4 * channelValue + 3));
    }
}
