package com.velrator.smc.swc.cg.rx.port.rx261;

import com.velrator.smc.swc.cg.rx.port.rx140.RX140PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.ui.PortPin;

import java.util.List;

/**
 * Represents a node on the Port component tree representing the
 * configuraitons for a given port channel. Provides mechanisms to record
 * configuration settings, store data, manage user interface elements and a
 * method to retrieve the SFR tag binding array of the configuration, which will
 * be used by the code generator to modify the registries based on user
 * choices.
 * 
 */
public class RX261PortChan extends RX140PortChan
{

    /**
     * Adds nothing to RX140PortChan, so channel C keeps the PDRC_DYNDEFAULT handling and the
     * package-dependent default.
     */
    public RX261PortChan(List<PortPin> portnInfor, String pdrDefaultValue)
    {
        super(portnInfor, pdrDefaultValue);
    }
}
