/*
 * Keeps the RX140 port behaviour but uses RX261 channels. It always loads the plain pin-count
 * file, such as "64pin.xml", and skips the RX140 ROM-size rule.
 */
package com.velrator.smc.swc.cg.rx.port.rx261;

import com.velrator.smc.swc.cg.rx.port.rx140.RX140Port;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;

public class RX261Port extends RX140Port
{

    @Override
    protected PortChan addNewPortChan(String param)
    {
        return new RX261PortChan(portinfor.get(param), pdrdefaultValue.get(param));
    }

    @Override
    protected String getPinExtension()
    {
        return pinpack + "pin.xml";
    }
}
