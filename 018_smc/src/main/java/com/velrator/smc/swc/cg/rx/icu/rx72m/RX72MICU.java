package com.velrator.smc.swc.cg.rx.icu.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.RX71MICU;

/**
 * ICU Code Gerneration class for RX72M
 *
 */
public class RX72MICU extends RX71MICU
{
	/**
	 * Constructor
	 */
	public RX72MICU()
	{		
		super();
		// Use another template folder.
		templateFolder = "resource/template/RX66T";
	}	
}
