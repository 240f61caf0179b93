/*
 * Points the inherited template folder at RX23T by replacing every "RX" in it with "RX23T".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.Port;

public class RX23TPort extends Port {

	public RX23TPort()
	{
		templateFolder = templateFolder.replace("RX", "RX23T");
	}
}
