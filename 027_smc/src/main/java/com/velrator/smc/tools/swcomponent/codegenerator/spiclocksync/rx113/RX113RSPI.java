/*
 * RX113 RSPI allocatable built on the RX231 one: it adds two option masks on top of the parent's,
 * sets the DMAC_DTC tag to DTC, and supplies the RX113 UI source, whose composite drops the
 * AutoStp group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui.RX113RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.RX231RSPI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * @brief RX113 RSPI Allocatable
 */
public class RX113RSPI extends RX231RSPI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX113RSPICompositeSource(this);
    }

    @Override
    protected void deviceInitializeOption(Option option) {
        // Parent masks are applied first, so the checks below only add masks and never undo them.
        super.deviceInitializeOption(option);
        if (option.getId().equals("DataFx")) {
            option.getItem("DataDma").setMasked(true);
        }

        if (option.getId().equals("AutoStp")) {
            option.setMasked(true);
        }
    }

    protected void initializeTagSource(AllocatableTagSource tagSource) {
        tagSource.getTag("DMAC_DTC").setValue("DTC");
    }

}
