/*
 * Adapts the RX671 SCIF asynchronous component to RX660 by supplying the RX660 SCIF composite for
 * the UI. It masks flow-control options when the channel has no matching pins, and answers false
 * to both device-difference checks.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx660;

import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.swc.cg.rx.sciasync.rx660.ui.RX660SCIFCompositeSource;
import com.velrator.smc.swc.cg.rx.sciasync.rx671.RX671SCIFAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * this class is used for setting RX660 baudrate and so on
 *
 */
public class RX660SCIF extends RX671SCIFAsync {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX660SCIFCompositeSource(this);
    }

    @Override
    protected void updatePinPackageDiff(AllocatableOptionSource optionSource) {
        IPinInformationServiceEntry pinInfo = Constants.getPinInfoEntry(this.getProject());
        // When the pin information lists neither CTS nor RTS for this channel, both FlowControl
        // and OutActiveNum are masked together, e.g. channel 9 checks CTS9# and RTS9#.
        if (!pinInfo.containsFun("CTS" + this.chanNo + "#") && !pinInfo.containsFun("RTS" + this.chanNo + "#")) {
            optionSource.getAnyOption("FlowControl").setMasked(true);
            optionSource.getAnyOption("OutActiveNum").setMasked(true);
        }
    }

    @Override
    protected boolean cutDeviceDiffTag(String id) {
        // Answers false for every tag id here and for every pin id below.
        return false;
    }

    @Override
    protected boolean cutDeviceDiffPin(String id) {
        return false;
    }
}
