/*
 * Configures the RX231 asynchronous SCI component on top of the RX64M one. It adds sixteen
 * priority tags keyed on the ERIPriority option. It reshapes options, tags, pins and interrupts
 * according to the channel number, pin count and direction flags (isTx, isRv). It also registers
 * the RX231 header, body and user code templates. TXI and RXI take their priority from
 * ERIPriority, so their own priority options are masked, and ERIPriority is renamed for the
 * direction and kept enabled. The composite source supplies the matching RX231 settings panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.ui.RX231SCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciaync.rx64m.RX64MSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class RX231SCIAsync extends RX64MSCIAsync {
    protected AllocatableTagSource tagSource;
    /**
     * One entry per selectable ERIPriority value; the array index becomes both the level number
     * and the hex digit in each tag value built in initializeTags.
     */
    protected static final String[] VALS_PRI   = {
        "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6", "Level7",
        "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15"
    };
    
    @Override
    protected AllocatableTagSource initializeTags() {
        // Keeps the parent's tag source in the field and appends to it, so the priority tags sit
        // alongside the inherited ones.
        tagSource = super.initializeTags();
        for(int i = 0; i < VALS_PRI.length; i++){
            TagBinding tag = new TagBinding();
            tag.setId("SCI_PRIORITY" + i);
            tag.setKey("SCI_PRIORITY");
            // For example, i=3 gives "_03_SCI_PRIORITY_LEVEL3" and i=10 gives
            // "_0A_SCI_PRIORITY_LEVEL10"; %01X yields one uppercase hex digit for 0 to 15.
            String value = "_0" + String.format(Locale.ENGLISH, "%01X", i) + "_SCI_PRIORITY_LEVEL" + i;
            tag.setValue(value);
            // All sixteen tags share the key SCI_PRIORITY, but each applies only when ERIPriority
            // holds its matching level name, so at most one is selected at a time.
            SelectionCondition cond = new SelectionCondition("ERIPriority", VALS_PRI[i]);
            tag.setCondition(cond);
            tagSource.addBinding(tag);
        }
        return tagSource;
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231SCIAsyncCompositeSource(this);
    }
    
    @Override
    protected void initializeOption(Option option) {
        // Parent setup runs first, so the masks, condition and name set below overwrite whatever
        // it applied.
        super.initializeOption(option);
        maskSCKpinFunOption(option);
        maskHWCtlOption(option);
        maskTXIRXIProrityOption(option);
        removeGrpIntCondition(option);
        addChanNoName(option);
    }
    
    @Override 
    protected void addChanNoName(Option option) {
        // The label reflects direction (receive-only, transmit-only or both), with #x replaced by
        // the channel number.
        if(option.getId().equals("ERIPriority")) {
            if(isRv) {
                option.setName(Messages.SCI_RVPRIORITY.replace("#x", chanNo));
            } else if(isTx) {
                option.setName(Messages.SCI_TXPRIORITY.replace("#x", chanNo));
            } else {
                option.setName(Messages.SCI_PRIORITY.replace("#x", chanNo));
            }
        } 
    }
    
    protected void removeGrpIntCondition(Option option) {
        if(option.getId().equals("ERIPriority")) {
            // TrueCondition keeps ERIPriority enabled regardless of any group interrupt condition
            // the parent attached.
            option.setCondition(new TrueCondition());
        }
    }
    
    protected void maskSCKpinFunOption(Option option) {
        // Applies only to channel 12 on a 48-pin device, where the SCK pin is also cut in
        // isCutPin, so the external clock item cannot be chosen.
        if("12".equals(chanNo) && 48 == pinCount) {
            if(option.getId().equals("SCKPinFun")) {
                option.setMasked(true); //disable option (non editable)
            }
            if(option.getId().equals("TransClock")) {
                option.getItem("External").setMasked(true); //disable "External" item
            }
        }
    }
    
    protected void maskHWCtlOption(Option option) {
        // Flow control is masked for channel 6 on 48- and 64-pin devices and for channel 9 on
        // 64-pin devices; other combinations stay editable.
        if("6".equals(chanNo) && option.getId().equals("FlowControl")) {
            if(48 == pinCount || 64 == pinCount) {
                option.setMasked(true);
            }
        }
        if("9".equals(chanNo) && option.getId().equals("FlowControl")) {
            if(64 == pinCount) {
                option.setMasked(true);
            }
        }
    }
    
    protected void maskTXIRXIProrityOption(Option option) {
        //mask TXI and/or RXI priority depending on the channel direction
        if(isTx) {
            if(option.getId().equals("TXIPriority")) {
                option.setMasked(true);
            }
        } else if(isRv) {
            if(option.getId().equals("RXIPriority")) {
                option.setMasked(true);
            }
        } else {
            if(option.getId().equals("TXIPriority") || option.getId().equals("RXIPriority")) {
                option.setMasked(true);
            }
        }
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Tags are refreshed first; then the header, body and user templates are registered in
        // that order from the RX231 folder.
        updateTags();
        
        ICode code= new ConfigurationCHeadCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX231/sci.h"));
        codeSource.addCode(code);
        
        code= new ConfigurationCBodyCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX231/sci.c"));
        codeSource.addCode(code);
        
        code= new ConfigurationCUserCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX231/sci_user.c"));
        codeSource.addCode(code);
    }
    
    /**
     * Empty override, so the parent's group vector update does not run for this device.
     */
    @Override
    protected void updateGroupVectNo() {
        // group vector numbers are left unchanged
    }
    
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // On 48-pin channel 12, the InternalClock tag applies only when TransClock is Internal,
        // matching the masked External item.
        if("InternalClock".equals(binding.getId()) && 48 == pinCount && "12".equals(chanNo)) {
            SelectionCondition cond = new SelectionCondition("TransClock", "Internal"); //set InternalClock condition
            binding.setCondition(cond);
        }

        // SCK clock and pin-code tags bypass the parent handling: they are added directly, or
        // dropped entirely on 48-pin channel 12, where the SCK pin is cut.
        if("InternalSCKClock".equals(binding.getId()) || "SCKPinCode".equals(binding.getId())) {
            if(48 != pinCount || !"12".equals(chanNo)) {
                tagSource.addBinding(binding);
            }
            return;
        }
        initializeTagSuper(tagSource, binding);
    }
    
    /**
     * Lets a subclass that overrides initializeTag still reach the RX64M handling, skipping the
     * rules above.
     */
    protected void initializeTagSuper(AllocatableTagSource tagSource, TagBinding binding) {
        super.initializeTag(tagSource, binding);
    }
    
    protected void initializeInputSocket(InputSocket socket) {
        if(socket.getKey().equals("CountingClockB")) {
            // Defaults CountingClockB to 32 MHz (32,000,000); other sockets are left untouched.
            socket.setDefaultValue(32.0 * 1000.0 * 1000.0);
        }
    }
    
    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
        // Binds TXI and RXI to the ERIPriority option, so both take the level chosen there before
        // the parent registers the interrupt.
        if(binding.getId().equals("TXI") || binding.getId().equals("RXI")) {
            binding.setInterruptPriority(new InterruptPriority("ERIPriority"));
        }
        super.initializeInt(interruptSource, binding);  //set interrupt source
    }
    
    @Override
    protected boolean isCutPin(String id) {
        boolean cut = super.isCutPin(id);
        
        // Extends the parent's cut list: SCK is also cut on 48-pin channel 12, and a pin the
        // parent already cuts stays cut.
        if(!cut && "SCK".equals(id)) {
            cut = (48 == pinCount) && "12".equals(chanNo);
        }
        
        return cut;
    }
}
