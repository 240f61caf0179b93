/*
 * Specializes the inherited SCI sync component for a part whose channels have fewer features.
 * initialize derives per-channel flags from pin count and channel number, and later steps read
 * them. modifyOptionSource masks flow control, signal inversion, FIFO, the separate TXI/RXI
 * priorities and DMAC choices, and initializeTagSource adds SPTR inversion tags only for channels
 * 1 and 5. TXI and RXI share the IntERIPriority setting, whose label is renamed by mode, and code
 * generation uses the RX140 header, body and user templates.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx140;

import com.velrator.smc.swc.cg.rx.scisync.rx140.ui.RX140SCISyncCompositeSource;
import com.velrator.smc.swc.cg.rx.scisync.rx671.RX671SCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX140SCISync extends RX671SCISync {
    
    /** the channel not have RTSn_ function, TRUE means no RTSn_ function*/
    private boolean noCTSnRTSn;
    
    /**
     * Set in initialize, and true only for channel 5 on a 32-pin part.
     */
    private boolean noCTS5RTS5;
    
    /**
     * True for channel 6 on a 48- or 64-pin part.
     */
    private boolean noCTS6RTS6;
    
    /**
     * True for channel 9 on a 64-pin part.
     */
    private boolean noCTS9RTS9;
    
    /**
     * True for channels 1 and 5, the only channels that keep the TransSignal/RecvSignal options
     * and get SPTR inversion tags.
     */
    private boolean isSCI1and5;
    
    /**
     * The separate TXI and RXI priority options are masked because both interrupts are bound to
     * IntERIPriority instead.
     */
    protected String [] priMaskOptList = new String[] {
            "IntTXIPriority",
            "IntRXIPriority",
    };

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX140SCISyncCompositeSource(this);
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        super.initialize(parent, allocator);
        
        // Example: pinCount 32 with chanNo "5" gives true, while the same channel on a 48-pin part
        // gives false. Calling equals on the constant yields false rather than throwing if chanNo
        // is null.
        noCTS5RTS5 = ( 32 == pinCount && "5".equals(chanNo) );
        noCTS6RTS6 = ( 64 == pinCount || 48 == pinCount ) && "6".equals(chanNo);
        noCTS9RTS9 = ( 64 == pinCount && "9".equals(chanNo) );
        // modifyOptionSource reads only this combined flag.
        noCTSnRTSn = noCTS5RTS5 || noCTS6RTS6 || noCTS9RTS9;
        isSCI1and5 = "1".equals(chanNo) || "5".equals(chanNo);
    }
    
    @Override
    protected void modifyOptionSource(AllocatableOptionSource optionSource) {
        // The FlowControl option is hidden on the channel and pin-count combinations that lack
        // CTS/RTS.
        if( noCTSnRTSn ) {
            Option flowOpt = optionSource.getAnyOption("FlowControl");
            flowOpt.setMasked(true);
        }
        
        // All channels other than 1 and 5 lose both signal-inversion options.
        if( !isSCI1and5 ) {
            Option transOpt = optionSource.getAnyOption("TransSignal");
            transOpt.setMasked(true);
                            
            Option recvOpt = optionSource.getAnyOption("RecvSignal");
            recvOpt.setMasked(true);
        }
        
        // The inherited FIFO option list is masked for every channel.
        maskingOptions(optionSource, fifoMaskOptList);

        maskingOptions(optionSource, priMaskOptList);
        
        maskDMACItem(optionSource);
        
        // update the priority option name
        updatePriOptName(optionSource);
    }
    
    /**
     * Masks only the DMAC item of each data-handling option, so the other items stay selectable in
     * both directions.
     */
    protected void maskDMACItem(AllocatableOptionSource optionSource) {
        Option transHandlOpt = optionSource.getAnyOption("TransDataHandle");
        transHandlOpt.getAnyItem("DMAC").setMasked(true);
        
        Option recvHandlOpt = optionSource.getAnyOption("RecvDataHandle");
        recvHandlOpt.getAnyItem("DMAC").setMasked(true);
    }
    
    /**
     * Relabels IntERIPriority to show which interrupts it now governs, with the channel number
     * substituted for #n. For example, channel 5 in RecvMode gets SCI_PRIRX with #n replaced by 5.
     * A mode that matches none of the three keeps the existing name.
     */
    protected void updatePriOptName(AllocatableOptionSource optionSource) {
        Option optPri = optionSource.getOption("IntERIPriority");
        if ( mode.equals("RecvMode") ) {
            optPri.setName(Messages.SCI_PRIRX.replace("#n", chanNo));
        } else if ( mode.equals("TransMode") ) {
            optPri.setName(Messages.SCI_PRITX.replace("#n", chanNo));
        } else if ( mode.equals("BothMode")) {
            optPri.setName(Messages.SCI_PRIFULL.replace("#n", chanNo));
        }
    }
    
    /**
     * The empty body skips the inherited refresh of the group vector number.
     */
    @Override
    protected void refreshGroupVectNo(IAllocatableTagSource tagSource) {
        // do nothing;
    }
    
    /**
     * Generated code takes its TXI priority from the shared IntERIPriority option rather than from
     * a TXI-specific one.
     */
    @Override
    protected void refreshPriorityTag(IAllocatableTagSource tagSource) {
        // The cast through Object lets the tag be treated as a TagBinding whatever getTag
        // declares, and a tag of another class throws ClassCastException.
        TagBinding priorityTag = (TagBinding) (Object) tagSource.getTag("TXIPriority");
        setPriorityTagValue(priorityTag, "TXIPriority", "IntERIPriority");
    }
    
    /**
     * Replaces the inherited tag setup, since super is not called: SCMR inversion tags are added
     * for every channel and SPTR inversion tags only for channels 1 and 5.
     */
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource) {
        addSCMRInvertTags(tagSource);
        if ( isSCI1and5 ) {
            addSPTRInvertTags(tagSource);
        }
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // The ids are compared case-insensitively, and interrupts other than TXI and RXI keep the
        // priority they already had.
        if ( binding.getId().equalsIgnoreCase("TXI")
             || binding.getId().equalsIgnoreCase("RXI") )
        {
            binding.setInterruptPriority(new InterruptPriority("IntERIPriority"));
        }
        
        // The inherited setup runs after the priority is swapped, so it sees the shared
        // IntERIPriority binding.
        super.initializeInt(interruptSource, binding);
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Tag values are refreshed through the superclass version before any template is
        // registered.
        super.refreshTagValues();
        ICode headCode = new ConfigurationCHeadCode(this);
        headCode.setTempleate(SCISyncPlugin.getEntry("resource/template/RX140/sci.h"));
        codeSource.addCode(headCode);
        
        // The body uses the ip1 SCIConfigurationCBodyCode rather than the generic body code.
        ICode bodyCode = new SCIConfigurationCBodyCode(this);
        bodyCode.setTempleate(SCISyncPlugin.getEntry("resource/template/RX140/sci.c"));
        codeSource.addCode(bodyCode);
        
        ICode userCode = new ConfigurationCUserCode(this);
        userCode.setTempleate(SCISyncPlugin.getEntry("resource/template/RX140/sci_user.c"));
        codeSource.addCode(userCode);
    }
}
