package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * LVD Allocatable CodeSource.
 *
 */
public class LVDAllocatableCodeSource extends AllocatableCodeSource {
    
    /**
     * Constructor 
     * @param allocatable Allocatable
     */
    public LVDAllocatableCodeSource(Allocatable allocatable) {
        super(allocatable);
    }
    
    /*
     * Adds the option byte global for channel 0 to the inherited globals.
     */
    @Override
    public Collection<Global> getGlobal() {
        // Copies into a new list so that adding the option byte entry leaves the inherited
        // collection untouched.
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        
        // Get the channel string
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        // Written with the constant first so a null channel adds nothing instead of throwing.
        if ("0".equals(channel)) {
            String namespace = "OptionByte.user_optionByte";
            globles.add(new Global(namespace,"LVD",getOptionByteValue()));
        }
        return globles;
    }
    /**
     * Get Option Byte Value from option. 
     * "7" followed by the voltage level value for reset mode, "F" otherwise
     * 
     * @return the value to config LVD
     */
    private String getOptionByteValue() {
        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        IOption opOperationMode = options.getOption("operationMode");
        IOption opResetLevel    = options.getOption("resetVoltage");
        // For example, reset mode at lvd_3880 gives "7A", reset mode at any other level gives
        // "7B", and interrupt mode gives "F".
        if (opOperationMode.getSelection().getId().equals("resetMode")){
            return "7" + getVolLevelValue(opResetLevel);
        } else {
            return "F";
        }
    }
    
    private String getVolLevelValue(IOption optVolLevel){
        String selectionId = optVolLevel.getSelection().getId();
        // Every id other than lvd_3880 maps to "B", including unexpected ones.
        if (selectionId.equals("lvd_3880")){
            return "A";
        } else {
            return "B";
        }
    }
}
