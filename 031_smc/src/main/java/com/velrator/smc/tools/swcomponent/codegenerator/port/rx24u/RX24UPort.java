/*
 * Reuses the RX23T port unchanged, including its template-folder rewrite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.port.rx23t.RX23TPort;

public class RX24UPort extends RX23TPort {

	public RX24UPort()
	{
		super();
	}
}
