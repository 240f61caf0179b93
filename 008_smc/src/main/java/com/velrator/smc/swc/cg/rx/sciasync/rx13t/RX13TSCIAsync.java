/*
 * Adapts the RX23T asynchronous SCI component for RX13T by overriding its hooks. It masks the SCK
 * pin option, the external clock item and flow control on the 32-pin package. It renames the TMR
 * clock item and the TMRClk_ tag values to MTU, reports which channels lack that clock, and
 * supplies its own settings composite source.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx13t;

import com.velrator.smc.swc.cg.rx.sciasync.rx13t.ui.RX13TSCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx23t.RX23TSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * 
 * Software Component Class of SCI Asynchronous Data Transmission
 * 
 */
public class RX13TSCIAsync extends RX23TSCIAsync {
    protected AbstractCompositeSource initializeComposite() {
        return new RX13TSCIAsyncCompositeSource(this);
    }

    @Override
    protected void maskSCKpinFunOption(Option anyOption) {
        // Only channel 1 on the 32-pin package hides the SCK pin setting and the External transfer
        // clock item; every other channel and package leaves both visible.
        if(("1").equals(this.chanNo)&& (32 == this.pinCount)){
            if (anyOption.getId().equals("SCKPinFun")) {
                anyOption.setMasked(true);
            }
            if (anyOption.getId().equals("TransClock")) {
                anyOption.getItem("External").setMasked(true);
            }
        }       
    }
    
    @Override
    protected void maskHWCtlOption(Option anyOption) {
        // On the 32-pin package flow control is masked for every channel, not just channel 1.
        if(32 == this.pinCount){
            if (anyOption.getId().equals("FlowControl")) {
                anyOption.setMasked(true);
            }
        }
    }
    
    @Override
    protected void maskTransClkItem(Option anyOption) {      
        if (anyOption.getId().equals("TransClock")) {
            // Only the display name changes, and every TMR in it becomes MTU; the item is still
            // looked up by the id TMRClk.
            String maskedTMRName = anyOption.getItem("TMRClk").getName().replace("TMR", "MTU");
            anyOption.getItem("TMRClk").setName(maskedTMRName);               
        }        
    }

    @Override
    protected boolean isSupportTMR() {
        boolean support = true;
        // Channels 1, 5 and 12 report no TMR clock; any other channel string returns true. A null
        // chanNo also returns true, because equals is called on the literals.
        if ("5".equals(chanNo) || "1".equals(chanNo) || "12".equals(chanNo)) {
            support = false;
        }
        return support;
    }

    /*
     *  (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx23t.RX23TSCIAsync
     * #initializeTag(com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource, 
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding)
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding tag) {
        // The value is rewritten before the parent's tag setup runs, so that setup sees the MTU
        // form; tags with other ids pass through unchanged.
        if (tag.getId().startsWith("TMRClk_")) {
            String mtuItem = tag.getValue().replace("TMR", "MTU");
            tag.setValue(mtuItem);
        }     
        initializeTagSuper(tagSource, tag);
    }

}
