/*
 * The base port generator, with every "RX" in the template folder path replaced by "RX23EA".
 */
package com.velrator.smc.swc.cg.rx.port.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;

public class RX23EAPort extends Port
{

    public RX23EAPort()
    {
        this.templateFolder = this.templateFolder.replace("RX", "RX23EA");
    }

}
