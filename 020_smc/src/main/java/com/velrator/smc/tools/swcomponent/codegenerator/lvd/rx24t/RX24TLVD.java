/*
 * Adapts the RX23T low-voltage detection setup for the RX24T by swapping in its own channel 0
 * levels. It generates code through RX24TLVDCodeSource, which maps lvd_282 to 1, lvd_251 to 2 and
 * anything else to 0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23t.RX23TLVD;

public class RX24TLVD extends RX23TLVD {

	protected String[] voltLvlRX24TChan0 = new String[] {
			"lvd_384",
			"lvd_282",
			"lvd_251", };

	protected String[] voltLvlRX24TChan0Text = new String[] { Messages.item384,
			Messages.item282, Messages.item251, };

    
    /**
     * Field initializers run before this body, so the RX24T arrays are already filled when they
     * replace the inherited channel 0 lists.
     */
    public RX24TLVD(){
    	voltLvlRX23TChan0 = voltLvlRX24TChan0;
    	voltLvlRX23TChan0Text = voltLvlRX24TChan0Text;
    }

	/**
	 * Initialize code.
	 * 
	 * @return the <code>AllocatableCodeSource</code> represents code.
	 */
	@Override
	protected AllocatableCodeSource initializeCodes() {
		AllocatableCodeSource codeSource = new RX24TLVDCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}

}
