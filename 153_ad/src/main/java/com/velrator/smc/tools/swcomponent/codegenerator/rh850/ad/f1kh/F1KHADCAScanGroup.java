/*
 * Represents one scan group of an F1KH ADCA unit, created by the parent with its zero-based index.
 * initialize attaches a ScanGrpEnableCondition for that index. Id and name come from the Level1
 * channel the parent sets. Option setup masks the trigger input items that belong to the other
 * unit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui.F1KHADCAScanGroupSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractADCAScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ScanGrpEnableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;
import java.util.List;

public class F1KHADCAScanGroup extends AbstractADCAScanGroup {
    /**
     * Zero-based index given to ScanGrpEnableCondition; the parent sets the Level1 channel to this
     * index plus one.
     */
    private int channel;

    /**
     * Trigger items listed for unit 0; masked on every unit whose Level0 channel is not "0".
     */
    private static final String[] triggerSignals0 = new String[] {
            // ADCA0
            "INTTAUJ0I3", "INTTAUD0I7", "INTTAUD0I15", "SEQADTRG", "INTENCA0I1", "TAPATADOUT0", "TAPATADOUT1",
            "ADOPAmADCATTIN00", "INTTAUJ2I3" };

    /**
     * Trigger items listed for unit 1; masked on unit 0.
     */
    private static final String[] triggerSignals1 = new String[] {
            // ADCA1
            "INTTAUJ1I3", "INTTAUB0I7", "INTTAUB0I15", "INTTAUJ3I3" };

    public F1KHADCAScanGroup(int channel) {
        this.channel = channel;
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);

        this.setCondition(new ScanGrpEnableCondition(channel));
    }

    /**
     * get binding ID of scan group.
     *
     * @return binding ID of scan group
     */
    @Override
    protected String getBindingId() {
        return F1KHADCAConstants.F1KM_ADCA_SCAN_GRP_BINDING_ID;
    }

    @Override
    public String getId() {
        // Built from the Level1 channel, so the group with index 0 gets the id "Scan group 1".
        return "Scan group".concat(" [#m]".replace("[#m]", this.getChannel(ChannelLevel.Level1)));
    }

    @Override
    public String getName() {
        return MessagesIP1.scanGroupTab.replace("[#m]", this.getChannel(ChannelLevel.Level1));
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F1KHADCAScanGroupSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        String unitChannel = this.getChannel(ChannelLevel.Level0);

        // Any Level0 value other than "0" counts as the other unit, so unit 1 masks the nine unit
        // 0 signals. Items the option does not contain are skipped.
        List<String> triggerSignalsMasked = "0".equals(unitChannel) ? Arrays.asList(triggerSignals1)
                : Arrays.asList(triggerSignals0);
        Option triggerSignalOpt = optionSource.getAnyOption("triggerInputSignal");
        for (String triggerSignalMasked : triggerSignalsMasked) {
            Item triggerSignalItem = triggerSignalOpt.getAnyItem(triggerSignalMasked);
            if (triggerSignalItem != null) {
                triggerSignalItem.setMasked(true);
            }
        }
    }

}
