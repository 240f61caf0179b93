/*
 * Specializes the RX671 asynchronous SCI component for RX140. initialize derives flags from the
 * channel number and pin count, and the later hooks read them to mask options, cut pins and remove
 * tags, so initialize must run first. TXI and RXI interrupts take their priority from ERIPriority.
 * The TXIPriority tag is bound last and refreshed from that option after each tag update.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx140;

import com.velrator.smc.swc.cg.rx.sciasync.rx140.ui.RX140SCIAsynCompositeSource;
import com.velrator.smc.swc.cg.rx.sciasync.rx671.RX671SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * 
 * Software Component Class of SCI Asynchronous Data Transmission
 */
public class RX140SCIAsync extends RX671SCIAsync {  
	
	/** RX140 CTS - RTS Switch */
	private boolean noCTSnRTSn;
	/**
	 * Per-package CTS/RTS gaps, each set only in initialize; noCTSnRTSn is their OR.
	 */
	private boolean noCTS5RTS5; 
	private boolean noCTS6RTS6;
	private boolean noCTS9RTS9;

	/**
	 * noSCKn marks channel 12 on the 48- or 32-pin package, hasTMRClock marks channels 5, 6 and
	 * 12, and isSCI1and5 marks channels 1 and 5.
	 */
	private boolean noSCKn;
	private boolean hasTMRClock;
	private boolean isSCI1and5 ;
	
    /**
     * These option ids are hidden by maskingOptions, because TXI and RXI both take their priority
     * from ERIPriority.
     */
    protected String[] priMaskOptList = {"TXIPriority", "RXIPriority"};

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        // Assigned after super.initialize, so this folder replaces any value the parent set.
        this.templateFolder = "resource/template/RX140";
        
        // For example, chanNo 6 with pinCount 48 sets noCTS6RTS6 and so noCTSnRTSn, while chanNo 6
        // on 32 pins sets none of the three.
        this.noCTS5RTS5 = (32 == this.pinCount) && "5".equals(this.chanNo);
        this.noCTS6RTS6 = ((64 == this.pinCount) || (48 == this.pinCount)) && "6".equals(this.chanNo);
        this.noCTS9RTS9 = (64 == this.pinCount) && "9".equals(this.chanNo);
        this.noCTSnRTSn = this.noCTS5RTS5 || this.noCTS6RTS6 || this.noCTS9RTS9;
        this.noSCKn = ((48 == this.pinCount) || (32 == this.pinCount)) && "12".equals(this.chanNo);
        this.hasTMRClock = "5".equals(this.chanNo) || "6".equals(this.chanNo) || "12".equals(this.chanNo);
        this.isSCI1and5 = ("1".equals(this.chanNo) || "5".equals(this.chanNo)) ;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX140SCIAsynCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The parent options are set up first; then the DMAC items are masked, the two priority
        // options are hidden and ERIPriority is renamed for the current mode.
        super.initializeOptionSource(optionSource);
        maskDMACItem(optionSource);
        maskingOptions(optionSource, priMaskOptList);
        updatePriOptName(optionSource);
    }
    
    /**
     * Mask the DMAC item  
     * @param optionSource optionSource
     */
    protected void maskDMACItem(AllocatableOptionSource optionSource) {      
        Option transChHandlOption = optionSource.getAnyOption("TransDataHandle");
        // The results of getAnyOption and getAnyItem are dereferenced directly, so both handle
        // options and their DMAC items must be present.
        transChHandlOption.getAnyItem("DMAC").setMasked(true);
        
        Option recvChHandlOption = optionSource.getAnyOption("RecvDataHandle");
        recvChHandlOption.getAnyItem("DMAC").setMasked(true);
    }
     
    @Override
    protected void maskWorkModeDiffOpt(AllocatableOptionSource optionSource) {
        // Channels other than 1 and 5 hide all six adjust options in every mode; on channels 1 and
        // 5, transmit-only mode hides the receive ones and receive-only mode the transmit ones.
        if (isTx || !this.isSCI1and5) {
            optionSource.getAnyOption("AdjustRecv").setMasked(true);
            optionSource.getAnyOption("RecvSignal").setMasked(true);
            optionSource.getAnyOption("RecvTiming").setMasked(true);
        }
        if (isRv || !this.isSCI1and5) {
            optionSource.getAnyOption("AdjustTrans").setMasked(true);
            optionSource.getAnyOption("TransSignal").setMasked(true);
            optionSource.getAnyOption("TransTiming").setMasked(true);
        }
    }
    
    @Override
    protected void maskDataMatchOpt(AllocatableOptionSource optionSource) {
        // Data match options stay only on channels 1 and 5 when not in transmit-only mode, and
        // even there IDFrame is hidden unless multiprocessor mode is on.
        if (this.isSCI1and5 && !isTx) {
            if (!isMultiProcessor) {             
                optionSource.getOption("IDFrame").setMasked(true);
            }
        } else {
            optionSource.getOption("DataMatch").setMasked(true);
            optionSource.getOption("CmpData").setMasked(true);
            optionSource.getOption("IDFrame").setMasked(true);
        }
    }
    
    /*
     *  (Update the priority option name)
     */
    protected void updatePriOptName(AllocatableOptionSource optionSource) {
        Option optPri = optionSource.getAnyOption("ERIPriority");
        if (optPri.getId().equals("ERIPriority")) {
            // Receive-only mode is checked before transmit-only mode; #x in each message is
            // replaced by the channel number, so chanNo 5 puts 5 into the name.
            if (isRv) {
                optPri.setName(Messages.SCI_RVPRIORITY.replace("#x", chanNo));
            } else if (isTx) {
                optPri.setName(Messages.SCI_TXPRIORITY.replace("#x", chanNo));
            } else {
                optPri.setName(Messages.SCI_PRIORITY.replace("#x", chanNo));
            }
        }
    }

    @Override
    protected void updateGroupInterruptName(AllocatableOptionSource optionSource) {
        // do nothing
    }
    
    @Override
    protected void updatePinPackageDiff(AllocatableOptionSource optionSource) {
        // Each mask below is driven by a flag computed in initialize, not by the current option
        // values.
        if (this.noCTSnRTSn) {
            optionSource.getAnyOption("FlowControl").setMasked(true);
        }

        if (this.noSCKn) {
            // On channel 12 of the 48- and 32-pin packages, both clock output and the external
            // transfer clock are unavailable.
            optionSource.getAnyOption("SCKPinFun").getAnyItem("ClkOut").setMasked(true);
            optionSource.getAnyOption("TransClock").getAnyItem("External").setMasked(true);
        }

        if (!this.isSCI1and5) {
            // The 6Cyl base clock item is kept only on channels 1 and 5.
            optionSource.getAnyOption("BaseClk").getAnyItem("6Cyl").setMasked(true);
        }
    }
    
    @Override
    protected void updateTags() {
        // The parent updates tags first; the priority tag is then refreshed so it reflects
        // ERIPriority after every update.
        super.updateTags();
        //update priority option tag name
        refreshPriorityTag(this.tags);
    }
    
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        // Transmit tags are added unless in receive-only mode and receive tags unless in
        // transmit-only mode, and both sets only for channels 1 and 5.
        if (!isRv && this.isSCI1and5) {
            addInstantTransmitTag(tagSource);
            addTransmitInvertTag(tagSource);
            addTransAdjustTag(tagSource);
            addTransAdjustTimingTag(tagSource);
        }
        if (!isTx && this.isSCI1and5) {
            addReceiveInvertTag(tagSource);
            addRecvAdjustTag(tagSource);
            addRecvAdjustTimingTag(tagSource);
        }
       
        addInstantTransTagWithCond(tagSource);     
        addDataInvertTag(tagSource);       
        
        // Ensure the Priority Tag have the last value
        ICondition trueCond = new TrueCondition();    
        // Built with an always-true condition, so the TXIPriority tag is bound in every mode and
        // channel.
        TagBinding priorityTag = createTagBinding("TXIPriority", "SCI_PRIORITY", "x", trueCond);
        tagSource.addBinding(priorityTag);
    }
    
    /*
     *  Refresh the tags - TXIPriority
     */
    protected void refreshPriorityTag(IAllocatableTagSource tags) {
        // The cast requires the tag under TXIPriority to be a TagBinding, which
        // initializeTagSource creates; both option ids go to setPriorityTagValue.
        TagBinding priorityTag = (TagBinding)tags.getTag("TXIPriority");
        setPriorityTagValue(priorityTag, "TXIPriority", "ERIPriority");     
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource intSource, InterruptBinding intBinding) {
        // TXI and RXI, matched case-insensitively, are given ERIPriority before the parent setup
        // runs; other interrupts keep their own priority.
        if (intBinding.getId().equalsIgnoreCase("TXI") || intBinding.getId().equalsIgnoreCase("RXI")) {
            intBinding.setInterruptPriority(new InterruptPriority("ERIPriority"));
        }

        super.initializeInt(intSource, intBinding);
    }
    
    /*
     * (Overridden to exclude some special package variance)
     */
    protected boolean isCutPin(String pinName){
        // Only pins the parent keeps are reconsidered: SCK is cut when noSCKn is set, CTS or RTS
        // when noCTSnRTSn is set, and every other pin stays.
        boolean isCutPin = super.isCutPin(pinName);
        if (!isCutPin) {
            // Remove SCK pin for RX140
            if ("SCK".equals(pinName)) {
                isCutPin = this.noSCKn;
            }
            // Remove CTS and RTS pin for SCI
            if ("CTS".equals(pinName) || "RTS".equals(pinName)) {
                isCutPin = this.noCTSnRTSn;
            }
        }
        return isCutPin ;
    }
    
    @Override
    protected boolean isRemoveTag(String tagId) {
        // A tag the parent removes stays removed. Otherwise the SCK clock tags follow noSCKn and
        // the CTS/RTS control tags follow noCTSnRTSn. The two TMR clock tags go on channels
        // without the TMR clock, so chanNo 1 drops them and chanNo 5 keeps them.
        boolean isRemove = super.isRemoveTag(tagId);
        if (!isRemove) {
            //remove SCK related tags for RX140
            boolean isRelatedSCKTags = ("InternalSCKClock".equals(tagId) || "ExternalClock".equals(tagId));
            if (isRelatedSCKTags) {
                isRemove = this.noSCKn;
            }

            //remove CTS and RTS related tags for SCI
            boolean isRelatedCTSRTSTags = ("CTSCtrl".equals(tagId) || "RTSCtrl".equals(tagId));
            if (isRelatedCTSRTSTags) {
                isRemove = this.noCTSnRTSn;
            }

            //remove TMR tags for specific channel
            boolean isRelatedMTUClock = ("TMRClk_CKE".equals(tagId) || "TMRClk_ACS0".equals(tagId));
            if (isRelatedMTUClock) {
                isRemove = !this.hasTMRClock;
            }            
        }
        return isRemove; 
    }
    
    @Override
    protected void changeNameInstantTrans(AllocatableOptionSource optionSource) {
        // Only channels other than 1 and 5, outside receive-only mode, get the no-wait name for
        // TransInstant.
        if (!isRv && !this.isSCI1and5) {
            optionSource.getAnyOption("TransInstant").setName(Messages.SCI_INSTANTTRANS_NOWAIT);
        }
    }
    
    @Override
    protected void addInstantTransTagWithCond(AllocatableTagSource tagSource) {
        // Channels 1 and 5 skip this; when not in receive-only mode they get addInstantTransmitTag
        // in initializeTagSource instead.
        if (!this.isSCI1and5) {
            addInstantTransNoWaitTimeTag(tagSource);
        }
    }
}
