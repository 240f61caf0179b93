/*
 * Configures the TAU interval-timer editor allocatable: it reports its setting ID and the type
 * "TAU", and copies the filter's "FilterMode" selection into an option that it hides. Unlike the
 * ITL variant, it masks no other options. The mode is read from the allocator's context filter, so
 * that context must be available when initializeOptionSource runs.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The abstract Interval Timer is used to realize the function of TAU
 * 
 * 
 */
public abstract class AbstractTAUIntervaltimer
        extends EditorGeneratedAllcatable
{

    @Override
    protected String getSettingId ( )
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau.ip1";
    }

    @Override
    public String getType ( )
    {
        return "TAU";
    }

    /**
     * Returns the selected item ID of the first filter option with ID "FilterMode", or an empty
     * string when the filter has no such option.
     */
    protected String getFilterMode ( )
    {
        IFilter filter = getAllocator ( ).getContext ( ).getFilter ( );
        for ( FilterOption opt : filter.getOptions ( ) )
        {
            if ( opt.getId ( ).equals ( "FilterMode" ) )
            {
                return opt.getSelection ( ).getId ( );
            }
        }

        return "";
    }

    /**
     * Initialize the option source(such as hide the non-relative options based
     * on the current selection)
     * 
     * @param optionSource
     *            AllocatableOptionSource
     */
    @Override
    protected void initializeOptionSource ( AllocatableOptionSource optionSource )
    {
        //set FilterModeOption ,make it to be invisible
        Option option = optionSource.getOption ( "FilterMode" );
        // The adapter keeps the copied mode hidden and not relocatable, so the value is driven
        // only by the filter.
        option.setSelection ( getFilterMode ( ) );
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty ( );
        relocateProperty.setHiden ( true );
        relocateProperty.setRelocate ( false );
        option.registerAdapter ( OptionRelocateProperty.class,
                relocateProperty );
    }

}
