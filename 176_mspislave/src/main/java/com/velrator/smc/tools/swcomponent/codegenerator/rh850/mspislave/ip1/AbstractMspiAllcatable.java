/*
 * Shared base for MSPI allocatables. It supplies an MspiSlaveLayoutSource composite and reports
 * the Level0 channel as both id and name. It prepares the option source by copying the filter's
 * "Mode" selection into the "Mode" option, hiding that option from relocation, and then masking
 * the drive-strength option. Subclasses also call getFilterMode, which reads the allocator
 * context's filter, to branch on the mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.ip1.ui.MspiSlaveLayoutSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Abstract MSPI component
 *
 */
public abstract class AbstractMspiAllcatable extends EditorGeneratedAllcatable
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new MspiSlaveLayoutSource(this);
    }

    public String getId()
    {
        return getChannel(ChannelLevel.Level0);
    }

    public String getName()
    {
        return getChannel(ChannelLevel.Level0);
    }

    public String getType()
    {
        return "";
    }

    /**
     * get filter mode from the selection of mode option
     * 
     * @return
     */
    protected String getFilterMode()
    {
        // Returns the selection id of the first filter option whose id is exactly "Mode". If there
        // is no such option, the result is "", which AbstractMspiSlave treats as neither transmit
        // nor receive.
        IFilter filter = getAllocator().getContext().getFilter();

        for (FilterOption opt : filter.getOptions())
        {
            if (opt.getId().equals("Mode"))
            {
                return opt.getSelection().getId();
            }
        }
        return "";
    }

    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The option mirrors the filter's mode, and setSelection receives "" when the filter has
        // no Mode option.
        Option option = optionSource.getOption("Mode");
        option.setSelection(getFilterMode());

        // register the relocatable interface
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        relocateProperty.setRelocate(false);
        option.registerAdapter(OptionRelocateProperty.class, relocateProperty);

        // Runs after the Mode option is set up. Subclasses may override initDriveStrengthOptions,
        // and the base version only masks MSPInSODriveStrength.
        initDriveStrengthOptions(optionSource);

    }

    /**
     * Set mask for options of MSPInSODriveStrength
     * 
     * @param optionSource Option source
     */
    protected void initDriveStrengthOptions(AllocatableOptionSource optionSource)
    {
        // mask the MSPInSODriveStrength option
        optionSource.getAnyOption("MSPInSODriveStrength").setMasked(true);
    }
}
