/*
 * RX113 SCI allocatable derived from the RX231 one: after the parent's option setup it hides the
 * Modulate option and the DMA item of the transmit and receive data options, sets two tag values,
 * and provides the RX113 UI source, whose composite disposes the Modulate checkbox.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui.RX113SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.RX231SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/*******************************************************************************
 * @brief RX113 SCI Allocatable
 */
public class RX113SCI extends RX231SCI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX113SCICompositeSource(this);
    }

    @Override
    protected void deviceInitializeOption(Option option) {
        // Parent masks come first; the checks here only add masks on top of them.
        super.deviceInitializeOption(option);
        String id = option.getId();

        if (id.equals("Modulate")) {
            // Matches the UI, where RX113SCIComposite disposes chkModulate.
            option.setMasked(true);
        }

        if (id.equals("DataTx") || id.equals("DataRx")) {
            option.getItem("DataDma").setMasked(true);
        }
    }

    protected void initializeTagSource(AllocatableTagSource tagSource) {
        tagSource.getTag("SCMR_DEFAULT").setValue("_72_SCI_SCMR_DEFAULT");
        tagSource.getTag("DMAC_DTC").setValue("DTC");
    }
}
