/*
 * Extends the code source of a G23 LVD with one option-byte global for channel 0. getGlobal keeps
 * the base globals, then maps the selected LVD0 voltage to a byte value through parallel arrays
 * indexed alike. It uses the reset-mode or the interrupt-mode table depending on operationMode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class LVDAllocatableCodeSource extends AllocatableCodeSource{
    
    private String[] lvd0VoltLvl = { "lvd_1650", "lvd_1860", "lvd_2330", "lvd_2620", 
                                        "lvd_2910", "lvd_3880" };
    /**
     * Parallel to lvd0VoltLvl, so index i of either byte table belongs to voltage item i. The
     * interrupt table matches the reset table except for the first character, for example FD
     * against BD.
     */
    private String[] resetModeOptionByte = { "FF", "FE", "FD", "FC", "FB", "FA" };
    
    private String[] interruptModeOptionByte = { "BF", "BE", "BD", "BC", "BB", "BA" };
    /**
     * Constructor
     * 
     * @param allocatable
     */
    public LVDAllocatableCodeSource(Allocatable allocatable){
        super(allocatable);
    }
    
    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll(super.getGlobal());
        IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
            String channel = getAllocatable().getChannel(ChannelLevel.Level0);
            
            IOption opOperationMode = options.getOption("operationMode");
            IOption opResetLevel = options.getOption( "resetVoltage" );
            IOption opInterruptLevel = options.getOption( "interruptVoltage" );
            String optionByteValue = null;
            // LVD0 voltage level maps to the option byte value of the selected mode
            if( "0".equals(channel) ){
            	// Example: resetMode with resetVoltage lvd_2330 matches index 2 and gives "FD".
            	// Any other mode reads interruptVoltage instead, so interruptMode with lvd_2330
            	// gives "BD". A null operationMode leaves the value unset.
            	for( int i = 0; i < lvd0VoltLvl.length; i++ ){
	            	if( opOperationMode != null ){
		            	if( opOperationMode.getSelection().getId().equals("resetMode")){
	            			if(opResetLevel.getSelection().getId().equals( lvd0VoltLvl[i] ) ){
	            				optionByteValue = resetModeOptionByte[i];
	            				break;
	            			} 
		            	}
		            	else{
		            		if( opInterruptLevel.getSelection().getId().equals( lvd0VoltLvl[i] ) ){
	            				optionByteValue = interruptModeOptionByte[i];
	            				break;
	            			} 
		            	}
	            	}
            	}
            }
            // The global is added under OptionByte.user_optionByte with key LVD only when a match
            // was found; channel 1, a missing mode option or an unlisted level adds nothing.
            if( optionByteValue != null ){
	            String namespace = "OptionByte.user_optionByte";
	            globles.add(new Global(namespace, "LVD", optionByteValue));
            }
	            
        return globles;
    }
}
