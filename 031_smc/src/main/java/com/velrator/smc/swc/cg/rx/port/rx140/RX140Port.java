/*
 * Builds the RX140 port component by creating RX140 channels and choosing the pin-definition file
 * from the package and ROM size. Before the base class generates code, it refreshes port C's PDR
 * default.
 */
package com.velrator.smc.swc.cg.rx.port.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.PortChan;

public class RX140Port extends Port
{

    public RX140Port()
    {
        templateFolder = templateFolder.replace("RX", "RX140");
    }

    @Override
    protected PortChan addNewPortChan(String param)
    {
        return new RX140PortChan(portinfor.get(param), pdrdefaultValue.get(param));
    }

    @Override
    protected String getPinExtension()
    {
        if ("64".equals(pinpack))
        {
            // For example, a 64-pin device whose getRomSize() returns 256 gets
            // "64pin_ROM128_256.xml". Smaller ROM sizes and other packages fall back to the base
            // file name.
            if (getPlatform(getProject()).getRomSize() >= 128)
            {
                return pinpack + "pin_ROM128_256.xml";
            }
        }
        return super.getPinExtension();
    }

    @Override
    protected void initializeCode(AllocatableCodeSource code)
    {
        RX140PortChan portC = (RX140PortChan) getChild("PORTC_Chan");

        // This must run before super.initializeCode so that code generation sees the PDRC default
        // computed from port C's current pin use.
        portC.updatePDRDefault();

        super.initializeCode(code);
    }
}
