/*
 * Tailors the RX231 RSPI component for the RX23EA. It renames the parity and priority options
 * according to mode, masks PriExSpi in maskOptionSlaveTx, and picks which interrupt tags and
 * bindings to drop based on isTx and isSlave.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.ui.RX23EARSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.RX231RSPI;

/**
 * [RX23EA] RSPI
 * 		
 */

public class RX23EARSPI extends RX231RSPI{

	protected AbstractCompositeSource initializeComposite() {
		return new RX23EARSPICompositeSource(this);
	}

	
	protected void deviceInitializeOption(Option option) {
		if(this.isTx && option.getId().equals("Parity")){
			option.getItem("ParityEven").setName(Messages.parityEvenTx);
			option.getItem("ParityOdd").setName(Messages.parityOddTx);
		}
		if (option.getId().equals("PriTx")) {
			// Full-duplex master wording is the default, and the other three modes replace it. In
			// the chosen text, #n becomes the channel number.
			String name = Messages.textSpiPriMFull;
			if (mode.equals("SlaveFull")){
				name = Messages.textSpiPriSFull;
			} else if (mode.equals("MasterTx")){
				name = Messages.textSpiPriMTx;				
			} else if (mode.equals("SlaveTx")){
				name = Messages.textlblPriSTxUnderrun;				
			}
			option.setName(name.replaceAll("#n", chanNo));
		}
	}

	protected void maskOptionSlaveTx(Option option) {
		String optID = option.getId();
		boolean org = optID.equals("PriExSpi");
		if(org){
			this.maskOption(option);
		}	
	}

	protected boolean cutIntTag(String id) {
		boolean orgFlag = false;
		if(isTx){
			orgFlag = id.equals("CbRx");
			if(!isSlave){
				// Example: master transmit drops CbRx, CbErSpi and SPEI_EN, and slave transmit
				// drops only CbRx. With isTx false, nothing is cut.
				orgFlag = orgFlag || id.equals("CbErSpi") || id.equals("SPEI_EN");
			}			
		}
		return orgFlag;
	}

	protected boolean cutIntBinding(String id) {
		boolean orgFlag = false;
		// Example: slave transmit cuts SPII and SPRI, and master transmit cuts SPRI and SPEI. A
		// slave without isTx cuts only SPII.
		if(isSlave){
			orgFlag = id.equals("SPII");
		}
		if(isTx){
			orgFlag = orgFlag || id.equals("SPRI");
			if(!isSlave){
				orgFlag = orgFlag || id.equals("SPEI");
			}			
		}
		return orgFlag;
	}

}
