/*
 * Describes one LVD channel as a code-generator component, keyed by the channel read from
 * ChannelLevel.Level0. initializeOptionSource masks voltage items, sets the default selections and
 * masks the socket the channel does not use. It also stores the channel in a field that the code,
 * input-binding and output-binding hooks read later, so it has to run before them. Header, body
 * and user templates are generated for channel 1, and for channel 0 only in interrupt mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.LVDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22.ui.G22LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Arrays;
import java.util.List;

public class G22LVD extends AbstractLVDn
{

    public G22LVD()
    {
    }

    /**
     * Id, name and type are the same string, "LVD" plus the channel; for example, channel "0"
     * gives "LVD0".
     */
    public String getId()
    {
        return "LVD" + getChannel( ChannelLevel.Level0 );
    }

    public String getName()
    {
        return "LVD" + getChannel( ChannelLevel.Level0 );
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new G22LVDCompositeSource( this );
    }

    protected String getBindingId()
    {
        return G22Constants.G22_LVD_BINDING_ID;
    }

    public String getType()
    {
        return "LVD" + getChannel( ChannelLevel.Level0 );
    }

    /**
     * Item ids masked on both voltage options: the four-item list for channel 1 and the
     * sixteen-item list for channel 0.
     */
    private String[] lvd1MaskItems = {"lvd_1650", "lvd_1860", "lvd_2330", "lvd_2620"};
    private String[] lvd0MaskItems = {"lvd_1630", "lvd_1740", "lvd_1840", "lvd_1940",
        "lvd_2040", "lvd_2150", "lvd_2250", "lvd_2350", "lvd_2450", "lvd_2600",
        "lvd_2760", "lvd_3060", "lvd_3270", "lvd_3470", "lvd_3670", "lvd_4080"};
    /**
     * Channel cached by initializeOptionSource; it stays null until that method runs and is
     * compared with "0" and "1" by the later hooks.
     */
    private String channel;
    
    protected void initializeOptionSource( AllocatableOptionSource optionSource )
    {
        channel = getChannel( ChannelLevel.Level0 );
        
        // Only the exact string "0" selects this branch; any other channel value, not just "1",
        // takes the else branch.
        if ( channel.equals( "0" ) )
        {
            initLVD0VoltageLvl(optionSource.getOption( "resetVoltage" ));
            initLVD0VoltageLvl(optionSource.getOption( "interruptVoltage" ));
            
            //Disabled input LVD1Input and set the default opertaion mode to resetMode
            Option optMode = optionSource.getOption( "operationMode" );
            optMode.setDefaultSelection( "resetMode" );
            optMode.setSelection( "resetMode" );
                
            optionSource.getInputSocket( "LVD1Input" ).setMasked( true );
        }
        else
        {
            initLVD1VoltageLvl(optionSource.getOption( "resetVoltage" ));
            initLVD1VoltageLvl(optionSource.getOption( "interruptVoltage" ));
            // LVD0Enabled is masked for this channel, and initializeOutputBinding skips binding it
            // for channel "1".
            optionSource.getOutputSocket( "LVD0Enabled" ).setMasked( true );
            
        }
    }
    
    /**
     * A missing option is ignored. Otherwise the channel 0 list is masked and lvd_1650 becomes
     * both the default and the current selection, so reset and interrupt voltage start on the same
     * item.
     */
    private void initLVD0VoltageLvl(Option option)
    {
        if(option != null)
        {
            maskItems(option, Arrays.asList( lvd0MaskItems ));
            option.setDefaultSelection( "lvd_1650" );
            option.setSelection( "lvd_1650" );
        }
    }
    
    /**
     * Works like initLVD0VoltageLvl but masks the four-item list and starts on lvd_2250. Each of
     * the three listed items also gets its own new LVDVoltageLevelCalculator, which can raise a
     * selection issue when that item is chosen.
     */
    private void initLVD1VoltageLvl(Option option)
    {
        if(option != null)
        {
            maskItems(option, Arrays.asList( lvd1MaskItems ));
            option.setDefaultSelection( "lvd_2250" );
            option.setSelection( "lvd_2250" );
            option.getAnyItem( "lvd_1630" ).setValueCalculator( new LVDVoltageLevelCalculator() );
            option.getAnyItem( "lvd_1740" ).setValueCalculator( new LVDVoltageLevelCalculator() );
            option.getAnyItem( "lvd_1840" ).setValueCalculator( new LVDVoltageLevelCalculator() );
        }
    }

    // mask the item option so that user can't modify it.
    private void maskItems( Option opt, List<String> itemIDs )
    {
        for ( String id : itemIDs )
        {
            Item item = opt.getItem( id );
            // Ids with no matching item are skipped, so a list may name items the option lacks.
            if ( item != null )
            {
                item.setMasked( true );
            }
        }
    }

    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        IAllocatableOptionSource options = this.getAdapter( IAllocatableOptionSource.class );
        IOption optMode = options.getOption( "operationMode" );
        boolean isIntMode = optMode.getSelection().getId().equals( "interruptMode" );
        // add code to code source.
        if ( this.channel.equals( "1" ) || (this.channel.equals( "0" ) && isIntMode))
        {
            // Templates are added in the order header, body, user. The body uses
            // LVDConfigCBodyCode so that it adds the shared-interrupt globals. Channel 0 in reset
            // mode gets no generated files.
            ICode code = null;
            code = new ConfigurationCHeadCode( this );
            code.setTempleate( LVDUtility.getBundle().getEntry(
                "resource/template/RL78G22/lvd.h" ) );
            codeSource.addCode( code );

            code = new LVDConfigCBodyCode( this );
            code.setTempleate( LVDUtility.getBundle().getEntry(
                "resource/template/RL78G22/lvd.c" ) );
            codeSource.addCode( code );

            code = new ConfigurationCUserCode( this );
            code.setTempleate( LVDUtility.getBundle().getEntry(
                "resource/template/RL78G22/lvd_user.c" ) );
            codeSource.addCode( code );
        }
    }

    @Override
    protected AllocatableCodeSource initializeCodes()
    {
        // The LVD-specific code source is used so that channel 0 can add its option-byte global.
        AllocatableCodeSource codeSource = new LVDAllocatableCodeSource( this );
        initializeCode( codeSource );
        return codeSource;
    }
    
    protected void initializeIntSource (AllocatableInterruptSource interruptSource)
    {
        // The INTLVI binding gets a handler that names r_lvd_interrupt as its routine.
        InterruptBinding binding = interruptSource.getBinding( "INTLVI" );
        binding.setInterruptHanlder( new LVDInterruptHandler("r_lvd_interrupt") );
    }
    
    @Override
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
    {
        // Channel 0 never binds LVD1Input, which matches the socket masked in
        // initializeOptionSource; other bindings go to the inherited logic.
        if(binding.getId().equals( "LVD1Input" ) && channel.equals( "0" ))
        {
            return;
        }
        super.initializeInputBinding( dependenceSource, binding );
    }
    
    @Override
    protected void initializeOutputBinding(AllocatableDependenceSource dependenceSource, CapabilityBinding binding)
    {
        // Channel 1 skips binding LVD0Enabled, which matches the masked output socket; every other
        // binding is handled by the superclass.
        if(binding.getId().equals( "LVD0Enabled" ) && channel.equals( "1" ))
        {
            return;
        }
        super.initializeOutputBinding( dependenceSource, binding );
    }
}
