/*
 * Sets up one scan group of a U2C ADCK unit, taking the unit from the Level0 channel and the group
 * number from Level1. initialize adds a ScanGrpEnableCondition for the group, and getId and
 * getName label it by group number. initializeOptionSource runs the base setup, then two helpers
 * mask trigger and timer options by unit and group; both are passed masked as true, so here they
 * only hide things.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractADCScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.MessagesIP5;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.ScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c.ui.U2CADCKScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2CADCKScanGroup extends AbstractADCScanGroup {

    /**
     * Hidden for units 1 and 2; the list includes externalTriggerPin, which unit A instead uses as
     * its default trigger.
     */
    private String[] maskedTrigger1_2 = { "INTTAUD2I7", "INTTAUD2I15",
            "INTTAUJ2I3", "INTTAUJ3I3", "SEQADTRG", "externalTriggerPin" };
    /**
     * The five ADCJnTRG items, hidden for unit A only.
     */
    private String[] maskedTriggerA = { "ADCJnTRG0", "ADCJnTRG1", "ADCJnTRG2",
            "ADCJnTRG3", "ADCJnTRG4" };

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {

        super.initialize(parent, allocator);
        this.setCondition(new ScanGrpEnableCondition(
                this.getChannel(ChannelLevel.Level1)));

    }

    protected String getBindingId() {
        return U2CADCKConstants.U2C_ADCK_SCAN_GRP_BINDING_ID;
    }

    /**
     * For a Level1 channel of "3" this returns "Scan group 3".
     */
    public String getId() {
        return "Scan group [#m]".replace("[#m]",
                this.getChannel(ChannelLevel.Level1));
    }

    public String getName() {
        return MessagesIP5.bind(MessagesIP5.scanGroupTab,
                this.getChannel(ChannelLevel.Level1));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2CADCKScanGroupSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        this.setTriggerInputMasked(optionSource, true);
        this.setADTimerMasked(optionSource, true);

    }

    private void setTriggerInputMasked(AllocatableOptionSource optionSource,
            boolean masked) {
        if (optionSource == null) {
            return;
        }
        // The unit is matched exactly against "1", "2" and "A"; any other value leaves
        // triggerInputSignalADCJ0_1 and scanGroupSynStartEnable untouched.
        String adcChan = this.getChannel(ChannelLevel.Level0);
        if (adcChan.equals("1") || adcChan.equals("2")) {
            for (String item : maskedTrigger1_2) {
                optionSource.getOption("triggerInputSignalADCJ0_1")
                        .getAnyItem(item).setMasked(masked);
            }
        } else if (adcChan.equals("A")) {
            for (String item : maskedTriggerA) {
                optionSource.getOption("triggerInputSignalADCJ0_1")
                        .getAnyItem(item).setMasked(masked);
            }
            // The default goes in before the selection check, so a stored choice survives and an
            // empty one becomes externalTriggerPin, which is not in unit A's masked list.
            optionSource.getOption("triggerInputSignalADCJ0_1")
                    .setDefaultSelection("externalTriggerPin");
            if (optionSource.getOption("triggerInputSignalADCJ0_1")
                    .getSelection() == null) {
                optionSource.getOption("triggerInputSignalADCJ0_1")
                        .setSelection("externalTriggerPin");
            }
            optionSource.getOption("scanGroupSynStartEnable").setMasked(masked);
        }
    }

    private void setADTimerMasked(AllocatableOptionSource optionSource,
            boolean masked) {
        if (optionSource == null) {
            return;
        }
        String scanGrpChan = this.getChannel(ChannelLevel.Level1);
        String unit = this.getChannel(ChannelLevel.Level0);
        // Groups 3 and 4 keep their timer options, except that unit A hides timerSynStartEnable;
        // every other group hides both timer trigger items and the three timer options. For
        // example, unit 1 group 0 masks all five, unit 1 group 3 masks nothing, and unit A group 4
        // masks only timerSynStartEnable.
        if (scanGrpChan.equals("3") || scanGrpChan.equals("4")) {
            if (unit.equals("A")) {
                optionSource.getOption("timerSynStartEnable").setMasked(masked);
            }

        } else {
            optionSource.getOption("triggerModeSelect").getItem("timerSoftTrigger").setMasked(masked);
            optionSource.getOption("triggerModeSelect").getItem("timerHardTrigger").setMasked(masked);
            optionSource.getOption("timerSynStartEnable").setMasked(masked);
            optionSource.getOption("timerInitialSetting").setMasked(masked);
            optionSource.getOption("timerCycleSetting").setMasked(masked);
        }
    }

}
