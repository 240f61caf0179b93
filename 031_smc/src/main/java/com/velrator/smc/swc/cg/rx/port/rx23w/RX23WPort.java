/*
 * Keeps the RX23EA port behaviour but reads templates from the RX23W folder.
 */
package com.velrator.smc.swc.cg.rx.port.rx23w;

import com.velrator.smc.swc.cg.rx.port.rx23ea.RX23EAPort;

public class RX23WPort extends RX23EAPort
{
	public RX23WPort()
	{
		this.templateFolder = "resource/template/RX23W/";
	}
}
