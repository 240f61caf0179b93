/*
 * Behaves as the RX23T port generator but reads its templates from the RX13T folder.
 */
package com.velrator.smc.swc.cg.rx.port.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.port.rx23t.RX23TPort;

public class RX13TPort extends RX23TPort
{

    public RX13TPort()
    {
        this.templateFolder = "resource/template/RX13T/";
    }
}
