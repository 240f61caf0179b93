/*
 * Builds the RX23EB port component with RX23EB channels and the template folder with "RX" replaced
 * by "RX140". For 64- and 40-pin packages it picks an HV or noHV pin file.
 */
package com.velrator.smc.swc.cg.rx.port.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;

public class RX23EBPort extends Port
{

    public RX23EBPort()
    {
        this.templateFolder = this.templateFolder.replace("RX", "RX140");
    }

    @Override
    protected PortChan addNewPortChan(String param)
    {
        return new RX23EBPortChan(portinfor.get(param), pdrdefaultValue.get(param));
    }

    @Override
    protected String getPinExtension()
    {
        if (!"64".equals(pinpack) && !"40".equals(pinpack))
            return super.getPinExtension();

        // Reads the ninth character of the platform id. An id shorter than nine characters throws
        // StringIndexOutOfBoundsException.
        char version = getPlatform(getProject()).getId().charAt(8);
        if (version == 'K' || version == 'L')
            return pinpack + "pin_HV.xml";

        return pinpack + "pin_noHV.xml";
    }
}
