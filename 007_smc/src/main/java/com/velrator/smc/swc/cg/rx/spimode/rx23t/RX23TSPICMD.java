/*
 * Command-level SPI settings for this device, reusing the RX231 command logic. It supplies the
 * RX66T panel source and masks SSL assert items according to the package pin count.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui.RX66TSPICMDCompositeSource;

public class RX23TSPICMD extends RX231SPICMD {
    /**
     * Composite Source の初期生成.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TSPICMDCompositeSource(this);
    }

    /**
     * SSL アサートピンのマスク項目の初期化.
     */
    @Override
    protected void maskPinSSLAssertItem(AllocatableOptionSource optionSource) {
        // Masking happens only in master mode; in slave mode every SSL assert item stays
        // selectable. With pinCount "48", SSL2 and SSL3 are masked, with "52" only SSL2 is masked,
        // and any other count masks nothing.
        if (!isSlave) {
            if ("48".equals(pinCount)) {
                optionSource.getOption("SLAssert").getItem("SSL2").setMasked(true);
                optionSource.getOption("SLAssert").getItem("SSL3").setMasked(true);

            } else if ("52".equals(pinCount)) {
                optionSource.getOption("SLAssert").getItem("SSL2").setMasked(true);
            }
        }
    }
}
