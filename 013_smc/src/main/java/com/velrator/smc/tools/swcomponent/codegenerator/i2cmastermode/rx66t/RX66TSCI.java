/*
 * Adapts the RX113 simple-I2C-over-SCI component for the RX66T. It swaps in the RX66T UI,
 * templates and bitrate calculator, and fixes per-channel details: the clock dependency for
 * channel 11, TEI label naming, and group vector numbers. Option setup installs
 * RX66TBitrateValueCalculator on the bitrate free-value item. At code generation, refreshTagValues
 * runs the base refresh, which includes priority and bitrate tags, and then sets group vectors.
 * The bitrate tag update also writes the MDDR value found by the calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113SCI;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TSCI extends RX113SCI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TSCICompositeSource(this);
    }
    
    @Override
    protected String getBindingId() {
        // Reuses the rx64m SCI binding id.
        return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.rx64m"; 
    }
    
    /**
     * For channel 11 only, the CountingClockB requirement is tied to "pclka". Every binding,
     * changed or not, is then added to the dependence source.
     */
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding ) {
        if("11".equals(this.getChannel(ChannelLevel.Level0))) {
            if(binding.getId().equals("CountingClockB")){
                binding.setDependenceKey("pclka");
            }
        }
        
        
        dependenceSource.addRequirement(binding);
    }
    
    /**
     * Customize some option settings for different channels.
     * 
     * @return AllocatableOptionSource - the allocatable option source.
     */
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Runs the base option setup first because the Bitrate option and its items must exist
        // before they are renamed or changed.
        AllocatableOptionSource allocatableOptionSource = super.initializeOptions();        
        modifyTEIPriOptName(allocatableOptionSource);
        // 1. Bitrate settings   
        IOption optionBR = allocatableOptionSource.getOption("Bitrate");
        // The FreeValue item must be a DynamicItem for the cast to succeed. Its calculator is
        // replaced so free bitrate entries use the RX66T search, which is aware of MDDR.
        DynamicItem calItem = (DynamicItem) optionBR.getItem("FreeValue");
        calItem.setValueCalculator(new RX66TBitrateValueCalculator());
        
        Option optTXIPri = allocatableOptionSource.getOption("IntTXIPriority");
        // Modify description
        optTXIPri.setName(Messages.SCI_TXIPRIORITY.replace("#x", getChannel(ChannelLevel.Level0)));    
        return allocatableOptionSource;
    }
    
    protected void modifyTEIPriOptName(AllocatableOptionSource allocatableOptionSource){
        Option optTEIPri = allocatableOptionSource.getOption("IntTEIPriority");
        String channelNo = getChannel(ChannelLevel.Level0);
        if("11".equals(channelNo)){
            // Edits the existing name text: channel 11 changes "BL0" to "AL0", channels 8 and 9
            // change it to "BL1", and other channels keep the name as it is.
            optTEIPri.setName(optTEIPri.getName().replace("BL0", "AL0"));
        }else if("8".equals(channelNo) || "9".equals(channelNo)){
            optTEIPri.setName(optTEIPri.getName().replace("BL0", "BL1"));
        }
    }
    
    /**
     * Left empty on purpose, so none of the masking done by the base class happens here.
     */
    @Override
    protected void maskUnsupportSettings(AllocatableOptionSource allocatableOptionSource){
        
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Refreshes tags first so group vector, priority and MDDR tags are current before the
        // header, body and user code objects are registered.
        this.refreshTagValues();
        
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX66T/sci.h"));
        codeSource.addCode(code);

        code = new SCIConfigurationCBodyCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX66T/sci.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX66T/sci_user.c"));

        codeSource.addCode(code);            
    }
    
    
    @Override
    protected void refreshTagValues() {
        super.refreshTagValues();
        IAllocatableTagSource soureTags = this.getAdapter(IAllocatableTagSource.class);
        
        // Runs after the base refresh, so the channel-specific vector numbers below replace any
        // values the base set.
        refreshGroupVectNo(soureTags);
        
    }
    
    @Override
    protected void refreshPriorityTag(IAllocatableTagSource soureTags) {
        // Adds the RXI priority tag on top of whatever priority tags the base class sets.
        super.refreshPriorityTag(soureTags);
        TagBinding rxiPriorityTag = (TagBinding) soureTags.getTag("RXIPriority");
        this.setPriorityTagValue(rxiPriorityTag, "RXIPriority", "IntRXIPriority");
    }
    
    protected void refreshGroupVectNo(IAllocatableTagSource soureTags) {
        TagBinding teiVectTag = (TagBinding) soureTags.getTag("TEIGroupVect");
        // Both tags are cast and used directly, so the tag source must define TEIGroupVect and
        // ERIGroupVect.
        TagBinding groupVectTag = (TagBinding) soureTags.getTag("ERIGroupVect");
        String channelNo = this.getChannel(ChannelLevel.Level0);
        // Each listed channel gets a TEI/ERI vector pair, such as 2/3 for channel 1. Channels 6
        // and 11 share 12/13. Any other channel keeps its previous values.
        switch(channelNo) {
            case "1":
                teiVectTag.setValue("2");
                groupVectTag.setValue("3");
                break;
            case "5":
                teiVectTag.setValue("10");
                groupVectTag.setValue("11");
                break;
            case "6":
            case "11":
                teiVectTag.setValue("12");
                groupVectTag.setValue("13");
                break;
            case "8":
                teiVectTag.setValue("24");
                groupVectTag.setValue("25");
                break;
            case "9":
                teiVectTag.setValue("26");
                groupVectTag.setValue("27");
                break;
            case "12":
                teiVectTag.setValue("16");
                groupVectTag.setValue("17");
                break;                
            default:
                break;
                
                
        }
        
    }
    
    @Override
    protected void updateBitrateTag(IAllocatableTagSource soureTags, BitrateValueCalculator calculator){
        super.updateBitrateTag(soureTags, calculator);
        
        TagBinding mddrTag = (TagBinding) soureTags.getTag("MddrValue");
        // Formats MDDR as two upper-case hex digits, so an MDDR of 200 becomes "0xC8".
        String strValue = String.format("0x%02X", calculator.getMDDRValue());
        mddrTag.setValue(strValue);
        
    }

}
