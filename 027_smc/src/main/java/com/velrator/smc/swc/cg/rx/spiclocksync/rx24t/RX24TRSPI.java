/*
 * RX23T RSPI component adapted for RX24T, with its own settings panel source. It renames "PriTx"
 * in "SlaveTx" mode, masks nothing in slave transmit, and keeps the SPEI binding for slave
 * transmit. It also replaces tag cutting with its own isTx/isSlave rule; the inherited mode,
 * chanNo, isTx and isSlave must be set before these run.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24t;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23t.RX23TRSPI;
import com.velrator.smc.swc.cg.rx.spiclocksync.rx24t.ui.RX24TRSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;

public class RX24TRSPI extends RX23TRSPI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX24TRSPICompositeSource(this);
    }

    @Override
    protected void deviceInitializeOption(Option opt) {
        super.deviceInitializeOption(opt);

        if (opt.getId().equals("PriTx") && mode.equals("SlaveTx")) {
            // Every "#n" in the message text becomes the channel number string.
            opt.setName(Messages.textlblPriSTxUnderrun.replaceAll("#n", chanNo));
        }
    }
    
    @Override
    protected void maskOptionSlaveTx(Option opt){
        // Nothing is masked in slave transmit mode
    }
    
    @Override
    protected boolean cutIntBinding(String intId) {
        boolean isCut = super.cutIntBinding(intId);
        
        // Overwrite the value of base class when check SPEI
        if(isTx && isSlave && intId.equals("SPEI")){
            isCut = false;
        }
        
        return isCut;
    }
    
    @Override
    protected boolean cutIntTag(String intId) {
        // Ignores the base rule. Example: transmit master cuts "CbRx", "CbErSpi" and "SPEI_EN";
        // transmit slave cuts only "CbRx"; without transmit nothing is cut.
        boolean isCut = false;
        if(isTx){
            // Cut when tx
            isCut = intId.equals("CbRx");
            
            // Cut addition when master
            if(!isSlave){
                isCut = isCut || intId.equals("CbErSpi") || intId.equals("SPEI_EN");
            }
        }
        
        return isCut;
    }
}
