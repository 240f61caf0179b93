/*
 * Slave-specific option setup layered on the MSPI base. After the base step sets the Mode option,
 * it masks options that do not apply to the filter's mode and relabels the "phase" items
 * "shiftevenedges" and "shiftoddedges" with mode-specific message texts. It then masks every
 * hardware trigger source listed in hwTrigerMask on the "hwTrigger" option. getSettingId supplies
 * this package's name as the setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Abstract MSPISlave component
 *
 */
public abstract class AbstractMspiSlave extends AbstractMspiAllcatable
{
    /**
     * Item ids of the "hwTrigger" option that initializeOptionSource masks: 4 IRQ, 30 GTM, 32 ATU
     * and 7 TAUD entries, 73 in all. The array is public and static, so any change to it applies
     * to every later call.
     */
    public static String[] hwTrigerMask = new String[] { "IRQ0", "IRQ1", "IRQ2", "IRQ3", "GTMMSPICFG00",
            "GTMMSPICFG01", "GTMMSPICFG02", "GTMMSPICFG10", "GTMMSPICFG11", "GTMMSPICFG12", "GTMMSPICFG20",
            "GTMMSPICFG21", "GTMMSPICFG22", "GTMMSPICFG30", "GTMMSPICFG31", "GTMMSPICFG32", "GTMMSPICFG40",
            "GTMMSPICFG41", "GTMMSPICFG42", "GTMMSPICFG50", "GTMMSPICFG51", "GTMMSPICFG52", "GTMMSPICFG60",
            "GTMMSPICFG61", "GTMMSPICFG62", "GTMMSPICFG70", "GTMMSPICFG71", "GTMMSPICFG72", "GTMMSPICFG80",
            "GTMMSPICFG81", "GTMMSPICFG82", "GTMMSPICFG90", "GTMMSPICFG91", "GTMMSPICFG92",
            "AtuInterruptTriggerChannel0", "AtuInterruptTriggerChannel1", "AtuInterruptTriggerChannel2",
            "AtuInterruptTriggerChannel3", "AtuInterruptTriggerChannel4", "AtuInterruptTriggerChannel5",
            "AtuInterruptTriggerChannel6", "AtuInterruptTriggerChannel7", "AtuInterruptTriggerChannel8",
            "AtuInterruptTriggerChannel9", "AtuInterruptTriggerChannel10", "AtuInterruptTriggerChannel11",
            "AtuInterruptTriggerChannel12", "AtuInterruptTriggerChannel13", "AtuInterruptTriggerChannel14",
            "AtuInterruptTriggerChannel15", "AtuInterruptTriggerChannel16", "AtuInterruptTriggerChannel17",
            "AtuInterruptTriggerChannel18", "AtuInterruptTriggerChannel19", "AtuInterruptTriggerChannel20",
            "AtuInterruptTriggerChannel21", "AtuInterruptTriggerChannel22", "AtuInterruptTriggerChannel23",
            "AtuInterruptTriggerChannel24", "AtuInterruptTriggerChannel25", "AtuInterruptTriggerChannel26",
            "AtuInterruptTriggerChannel27", "AtuInterruptTriggerChannel28", "AtuInterruptTriggerChannel29",
            "AtuInterruptTriggerChannel30", "AtuInterruptTriggerChannel31", "INTTAUDX1", "INTTAUDX2", "INTTAUDX3",
            "INTTAUDX4", "INTTAUDX5", "INTTAUDX6", "INTTAUDX7" };

    protected String getSettingId()
    {
        String settingId = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1";
        return settingId;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The base setup runs first, setting the Mode option and masking drive strength before
        // this method masks the mode-specific options.
        super.initializeOptionSource(optionSource);

        // The mode comparison ignores case, so "Transmit" and "TRANSMIT" both take this branch.
        // Each getFilterMode call rescans the filter options.
        if (getFilterMode().equalsIgnoreCase("transmit"))
        {
            // A transmit-only slave hides the receive priority and receive callback options.
            optionSource.getOption("rxpriority").setMasked(true);
            optionSource.getOption("receivecallback").setMasked(true);
            optionSource.getOption("phase").getItem("shiftevenedges")
                    .setName(Messages.transmitDataphaseItemEvenName);
            optionSource.getOption("phase").getItem("shiftoddedges")
                    .setName(Messages.transmitDataphaseItemOddName);
        }
        else if (getFilterMode().equalsIgnoreCase("receive"))
        {
            // A receive-only slave hides the data consistency, transmit priority, transmit
            // callback and frame operation options.
            optionSource.getOption("DataConsistency").setMasked(true);
            optionSource.getOption("txpriority").setMasked(true);
            optionSource.getOption("transmitcallback").setMasked(true);
            optionSource.getOption("frameoperation").setMasked(true);
            optionSource.getOption("phase").getItem("shiftevenedges")
                    .setName(Messages.receiveDataphaseItemOddName);
            optionSource.getOption("phase").getItem("shiftoddedges")
                    .setName(Messages.receiveDataphaseItemEvenName);
        }
        else
        {
            // when the component is TR slave, rename the dataphase items.
            optionSource.getOption("phase").getItem("shiftevenedges").setName(Messages.trDataphaseItemEvenName);
            // Any other mode, including "" when the filter has no Mode option, reaches this
            // branch. It masks nothing and only applies the TR labels to both phase items.
            optionSource.getOption("phase").getItem("shiftoddedges").setName(Messages.trDataphaseItemOddName);
        }

        // Runs in every mode, after the mode-specific masking.
        for (String item : hwTrigerMask)
        {
            optionSource.getOption("hwTrigger").getItem(item).setMasked(true);
        }
    }

}
