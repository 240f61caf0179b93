/*
 * Adapts the RX113 I2C component for the RX66T. It supplies the RX66T composite UI, the binding id
 * and the RX66T header, body and user templates. When tags are refreshed it sets group vector
 * numbers for channel 0 and fills only the TXI and RXI priority tags. It also leaves the FMPE tag
 * out of setup, puts the channel number into the TEI priority label, and gives the SCL and SDA
 * pins their function ids before base pin setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.I2CConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113I2C;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.ui.RX66TI2CCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * This class defines a RX66T I2C component.
 * 
 */
public class RX66TI2C extends RX113I2C {
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX66TI2CCompositeSource(this);
    }    
    
    @Override
    protected String getBindingId() {
        // Reuses the rx64m binding id rather than an RX66T-specific one.
        return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.rx64m";
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Refreshes tags first so the group vector and priority tags carry current values before
        // any code object is registered.
        this.refreshTagValues();
        ICode code = new ConfigurationCHeadCode(this);
        // Code objects are added in this order: header, then body, then user file.
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX66T/i2c.h"));
        codeSource.addCode(code);

        code = new I2CConfigurationCBodyCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX66T/i2c.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX66T/i2c_user.c"));
        codeSource.addCode(code);        
    }
    
    @Override
    protected void refreshTagValues() {
        super.refreshTagValues();
        IAllocatableTagSource soureTags = this.getAdapter(IAllocatableTagSource.class);
        refreshGroupVectNo(soureTags);
    }
    
    protected void refreshGroupVectNo(IAllocatableTagSource soureTags) {
        // Both tags are cast and used directly, so the tag source must define TEIGroupVect and
        // EEIGroupVect.
        TagBinding teiVectTag = (TagBinding) soureTags.getTag("TEIGroupVect");
        TagBinding eeiVectTag = (TagBinding) soureTags.getTag("EEIGroupVect");
        
        String channelNo = getChannel(ChannelLevel.Level0);
        // Only channel 0 gets values here (TEI 13, EEI 14). Other channels keep whatever the base
        // refresh left.
        if ("0".equals(channelNo)){
            teiVectTag.setValue("13");
            eeiVectTag.setValue("14");
        }
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource allocatableTagSource, TagBinding tagBinding){
        // The match ignores case, so any spelling of FMPE skips base initialization completely.
        if(tagBinding.getId().equalsIgnoreCase("FMPE")){
            return;
        }
        
        super.initializeTag(allocatableTagSource, tagBinding);
    }
    
    @Override
    protected void refreshPriorityTag(IAllocatableTagSource soureTags) {
        // Does not call the base method, so only TXI and RXI priority tags are set; the variable
        // is reused for the RXI tag.
        TagBinding txiPriorityTag = (TagBinding) soureTags.getTag("TXIPriority");
        this.setPriorityTagValue(txiPriorityTag, "TXIPriority", "IntTXIPriority");
        txiPriorityTag = (TagBinding) soureTags.getTag("RXIPriority");
        this.setPriorityTagValue(txiPriorityTag, "RXIPriority", "IntRXIPriority");
    }

    @Override
    protected void modifyOptionName(AllocatableOptionSource allocatableOptionSource) {
        IOption option = allocatableOptionSource.getOption("IntTEIPriority");
        String lblText = Messages.I2C_TEIPRIORITY;
        // Replaces the "#x" placeholder with the channel number, so channel 0 puts "0" into the
        // label text.
        lblText = lblText.replace("#x", this.getChannel(ChannelLevel.Level0));
        option.setName(lblText);
    }
    
    /**
     * initialize a pin
     * 
     */
    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding bingding){
        // Ids match without regard to case but are stored as upper-case function ids. Other pins
        // pass to the base unchanged.
        if("SCL".equalsIgnoreCase(bingding.getId())){
            bingding.setFunctionId("SCL");
        }
        if("SDA".equalsIgnoreCase(bingding.getId())){
            bingding.setFunctionId("SDA");
        }
        
        super.initializePin(pinSource, bingding);
    }

}
