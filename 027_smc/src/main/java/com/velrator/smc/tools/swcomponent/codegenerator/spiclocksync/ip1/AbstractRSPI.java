package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractClockSync;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

/**
 * Abstract class of {@link com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable} for RSPI
 */
public abstract class AbstractRSPI extends AbstractClockSync {
    private RSPIConfigTagCustomize tagCustomize;

    /**
     * Parallel to CMDNUM: both arrays keep 12 entries in the same order.
     */
    protected static final String[] VALS_CMDNUM = {"1CMD1FR", "1CMD2FR", "1CMD3FR", "1CMD4FR",
            "2CMD2FR", "2CMD4FR", "3CMD3FR", "4CMD4FR", "5CMD5FR", "6CMD6FR", "7CMD7FR", "8CMD8FR" };

    /**
     * Command count for the VALS_CMDNUM entry at the same index. For example, index 5 "2CMD4FR"
     * gives 2 and index 11 "8CMD8FR" gives 8.
     */
    protected static final int[] CMDNUM = {1, 1, 1, 1,
        2, 2, 3, 4, 5, 6, 7, 8 };

    @Override
    protected String getSettingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspi";
    }

    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        if (adapterType == IConfiguraitonTagCustomize.class) {
            // Created once on first request and reused for later requests.
            if (tagCustomize == null) {
                tagCustomize = new RSPIConfigTagCustomize(this);
            }
            return adapterType.cast(tagCustomize);
        }
        return super.getAdapter(adapterType);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Every RSPI starts with the channel "0" child, added after the superclass setup.
        addDefaultChild(this, "0");
    }

    /**
     * Add default child for RSPI
     * @param parentAllocatable Parent allocatable
     * @param channel Channel number
     */
    protected abstract void addDefaultChild(Allocatable parentAllocatable, String channel);

    /**
     * Add allocatable for RSPI Command
     * @param parentAllocatable Parent allocatable
     * @param ch Channel number
     */
    public void addChildCMD(Allocatable parentAllocatable, String ch) {
        // do nothing.
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Hidden only after the superclass has set up the option source, so the option exists when
        // it is hidden.
        hideOption(optionSource, "regSPBR");
    }

    @Override
    protected void initializeOption(Option option) {
        // The masks below run after the superclass setup. mode must already be non-null, since it
        // is compared with equals directly.
        super.initializeOption(option);
        // When slave mode is selected, disable control properties
        if (isSlave) {
            this.maskOptionSlave(option);
        }

        // When Transmit Only mode is selected, disable control properties
        if (isTx) {
            this.maskOptionTxOnly(option);
        }
        // For Master Transmit Only mode
        if (mode.equals("MasterTx")) {
            this.maskOptionMasterTx(option);
        }
        // Hide "ConfigFx" option
        if (option.getId().equals("ConfigFx")) {
            this.maskOption(option);
        }
    }

    /**
     * Mask options for slave mode
     * @param option Option
     */
    protected void maskOptionSlave(Option option) {
        String id = option.getId();

        // Options that have no effect in slave mode are masked.
        boolean maskedOpt = id.equals("Bitrate") || id.equals("CKdelay");
        maskedOpt = maskedOpt || id.equals("SLNdelay") || id.equals("NAdelay");
        maskedOpt = maskedOpt || id.equals("AutoStp") || id.equals("MosiIdle") || id.equals("Loop") ;

        if (maskedOpt) {
            this.maskOption(option);
        }

        // Mask 2CMD/3CMD/4CMD/5CMD/6CMD/7CMD/8CMD
        if (id.equals("CmdNum")) {
            // Only items whose id starts with "1CMD" stay selectable. For example, "1CMD3FR" stays
            // and "2CMD2FR" is masked. Items that are not Item instances are left unchanged.
            for ( IItem value : option.getItems() ) {
                if (!value.getId().startsWith("1CMD")) {
                    if (value instanceof Item) {
                        ((Item)value).setMasked(true);
                    }
                }
            }
            return;
        }
    }

    /**
     * Mask options for Tx Only mode
     * @param option Option
     */
    protected void maskOptionTxOnly(Option option) {
        String id = option.getId();
        boolean maskedOpt = id.equals("CbRx") || id.equals("PriRx");
        if (maskedOpt) {
            this.maskOption(option);
        }
    }

    /**
     * Mask options for Master Tx Only mode
     * @param option Option
     */
    protected void maskOptionMasterTx(Option option) {
        String id = option.getId();
        boolean maskedOpt = id.equals("EriSpi") || id.equals("CbErSpi");
        if (maskedOpt) {
            this.maskOption(option);
        }
    }

    /**
     * Mask options in the given source
     * @param optSrc Options
     * @param opts Option ids to mask
     */
    protected void maskOptions(AllocatableOptionSource optSrc, String[] opts) {
        // Ids that the source does not contain are skipped.
        for (int i = 0; i < opts.length; i++) {
            if (optSrc.getOption(opts[i]) != null) {
                optSrc.getOption(opts[i]).setMasked(true);
            }
        }
    }

}
