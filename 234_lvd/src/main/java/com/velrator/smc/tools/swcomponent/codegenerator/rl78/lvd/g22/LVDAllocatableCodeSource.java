/*
 * Adds one global to the component's code source for channel 0: an option-byte entry whose value
 * is a two-letter string built from the selected operation mode and voltage item. Other channels
 * get only the inherited globals.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class LVDAllocatableCodeSource extends AllocatableCodeSource
{

    public LVDAllocatableCodeSource(Allocatable allocatable)
    {
        super( allocatable );
    }

    @Override
    public Collection<Global> getGlobal()
    {
        Collection<Global> globles = new LinkedList<Global>();
        globles.addAll( super.getGlobal() );
        
        String channel = getAllocatable().getChannel( ChannelLevel.Level0 );
        
        if("0".equals( channel ))
        {
            String namespace = "OptionByte.user_optionByte";
            globles.add( new Global(namespace, "LVD", getOptionByteValue()));
        }
        
        return globles;
    }
    
    /**
     * The first letter is "F" for resetMode and "B" for any other mode, followed by one letter for
     * the matching voltage option. For example, resetMode with resetVoltage at lvd_2330 gives
     * "FD", and interruptMode with interruptVoltage at lvd_1860 gives "BE".
     */
    private String getOptionByteValue()
    {
        IAllocatableOptionSource options = getAllocatable().getAdapter( IAllocatableOptionSource.class );
       
       IOption opOperationMode = options.getOption( "operationMode" );
       IOption opResetLevel = options.getOption( "resetVoltage" );
       IOption opInterruptLevel = options.getOption( "interruptVoltage" );

       if(opOperationMode.getSelection().getId().equals( "resetMode" ))
       {
           return "F" + getVolLevelValue(opResetLevel);
       }
       
       return "B" + getVolLevelValue(opInterruptLevel);
    }
    
    private String getVolLevelValue(IOption optVolLevel)
    {
        // Any id not listed, such as the channel 0 default lvd_1650, maps to "F", so the untouched
        // reset default yields "FF".
        switch(optVolLevel.getSelection().getId())
        {
            case "lvd_3880":return "A";
            case "lvd_2910":return "B";
            case "lvd_2620":return "C";
            case "lvd_2330":return "D";
            case "lvd_1860":return "E";
            default:return "F";
        }
    }
}
