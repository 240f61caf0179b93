/*
 * Command settings reuse the RX231 behavior, except that in master mode the SSL2 assert item is
 * always masked, whatever the pin count.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPICMD;

/**
 * SPI(Command)マクロクラス.
 */
public class RX23WSPICMD extends RX231SPICMD {

    /**
     * SSL アサートピンのマスク項目の初期化.
     */
    @Override
    protected void maskPinSSLAssertItem(AllocatableOptionSource optionSource) {
        if (!isSlave) {
            optionSource.getOption("SLAssert").getItem("SSL2").setMasked(true);
        }
    }
}
