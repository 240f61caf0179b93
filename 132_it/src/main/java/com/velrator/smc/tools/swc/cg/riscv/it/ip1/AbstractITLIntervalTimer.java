/*
 * Configures the ITL interval-timer editor allocatable: it reports its setting ID and the type
 * "ITL", copies the filter's "FilterMode" selection into a hidden option, and masks the options
 * that do not apply to that mode. initializeOptionSource reads the mode through getFilterMode,
 * which asks the allocator's context for its filter, so the allocator and its context must be
 * available when it runs. getHookedPeripherals then uses the same FilterMode option, plus
 * TriggerSource, to decide which peripheral bindings are hooked.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The abstract Interval Timer is used to realize the function of ITL
 * 
 * 
 */
public abstract class AbstractITLIntervalTimer extends EditorGeneratedAllcatable
{

    @Override
    protected String getSettingId ( )
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl.ip1";
    }

    @Override
    public String getType ( )
    {
        return "ITL";
    }

    /**
     * Scans the context filter's options for one with ID "FilterMode" and returns the ID of its
     * selected item. An empty string comes back when no such option exists.
     */
    protected String getFilterMode ( )
    {
        IFilter filter = getAllocator ( ).getContext ( ).getFilter ( );
        for ( FilterOption opt : filter.getOptions ( ) )
        {
            if ( opt.getId ( ).equals ( "FilterMode" ) )
            {
                // An option with no selection is skipped and the loop keeps going, so it also ends
                // in the empty-string result if no later FilterMode option has a selection.
                if ( opt.getSelection ( ) != null )
                {
                    return opt.getSelection ( ).getId ( );
                }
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
        Option optFilterMode = optionSource.getOption ( "FilterMode" );
        // The selection must be copied in before the isActive checks below, because those checks
        // test this option's selection.
        optFilterMode.setSelection ( getFilterMode ( ) );
        // The adapter marks FilterMode as hidden and not relocatable, so the user never edits it
        // directly.
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty ( );
        relocateProperty.setHiden ( true );
        relocateProperty.setRelocate ( false );
        optFilterMode.registerAdapter ( OptionRelocateProperty.class,
                relocateProperty );

        // In any count mode, the trigger and capture options are masked. For example,
        // "16bitCountMode" masks these six options and leaves IntervalValue and IntervalUnit
        // unmasked. Any other selection, including "16bitCaptureMode" or the empty string, goes to
        // the else branch.
        if ( optFilterMode.isActive ( "8bitCountMode" )
                || optFilterMode.isActive ( "16bitCountMode" )
                || optFilterMode.isActive ( "32bitCountMode" ) )
        {
            optionSource.getOption ( "TriggerSource" ).setMasked ( true );
            optionSource.getOption ( "16BitCounter" ).setMasked ( true );
            optionSource.getOption ( "OperationClock1" ).setMasked ( true );
            optionSource.getOption ( "TriggerIntervalValue" )
                    .setMasked ( true );
            optionSource.getOption ( "TriggerIntervalUnit" ).setMasked ( true );
            optionSource.getOption ( "CaptureCounterClear" ).setMasked ( true );

        }
        else
        {
            optionSource.getOption ( "IntervalValue" ).setMasked ( true );
            optionSource.getOption ( "IntervalUnit" ).setMasked ( true );
        }

    }

    /**
     * Get the hooked peripherals
     * 
     * @param hookedPeripherals
     *            the hooks
     * @param peripheralSource
     *            the peripheral source
     * @param optionSource
     *            the option source
     */
    protected void getHookedPeripherals (
            AllocatableHookedPeripherals hookedPeripherals,
            IAllocatablePeripheralSource peripheralSource,
            IAllocatableOptionSource optionSource )
    {
        // contaionsOption is tested first, so getOption is only called for options that exist. In
        // capture mode, only the "ITL" and "ITL001" bindings are hooked, and "ITL012" and "ITL013"
        // are added only when TriggerSource selects "ITLCMP01".
        if ( optionSource.contaionsOption ( "FilterMode" )
                && optionSource.getOption ( "FilterMode" )
                        .isActive ( "16bitCaptureMode" ) )
        {
            hookedPeripherals.addHookedBinding ( peripheralSource
                    .getBinding ( "ITL" ) );
            hookedPeripherals.addHookedBinding ( peripheralSource
                    .getBinding ( "ITL001" ) );

            if ( optionSource.contaionsOption ( "TriggerSource" )
                    && optionSource.getOption ( "TriggerSource" )
                            .isActive ( "ITLCMP01" ) )
            {
                hookedPeripherals.addHookedBinding ( peripheralSource
                        .getBinding ( "ITL012" ) );
                hookedPeripherals.addHookedBinding ( peripheralSource
                        .getBinding ( "ITL013" ) );
            }

        }

        else
        {

            // Any other mode, or a source without a FilterMode option, hooks every binding the
            // peripheral source returns.
            hookedPeripherals
                    .addHookedBinding ( peripheralSource.getBindings ( ) );
        }

    }

}
