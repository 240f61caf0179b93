package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui.SCI3AsynModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;

/**
 * @brief It is a Abstract Class used to process SCI's class.
 * 
 * This class used to generate allocator of sci's.
 */
public abstract class AbstractSCI3AsynMode extends EditorGeneratedAllcatable
{

    // Constants
    protected static final String MULTIMODE = "Multi";
    /**
     * These are compared with contains() against the selected mode id, so "MultiTransMode" matches
     * both MULTIMODE and TRANSMODE.
     */
    protected static final String TRANSMODE = "Trans";
    protected static final String RECVMODE = "Recv";

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#getSettingId()
     */
    @Override
    protected String getSettingId()
    {
        return IP1Constants.IP1;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable
     * #initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // Subclasses can override this to supply a device-specific composite source.
        return new SCI3AsynModeCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable
     * #initializeOptionSource
     * (com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The option source must define Mode; the result is used without a null check.
        Option option = optionSource.getOption(IP1Constants.OPT_MODE);

        // The editor's mode follows the filter's Mode selection.
        option.setSelection(this.getFilterMode());

        // Add OptionRelocateProperty for relocate
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        // Mode is set by the filter, so it is hidden and excluded from relocation.
        relocateProperty.setHiden(true);
        relocateProperty.setRelocate(false);

        option.registerAdapter(OptionRelocateProperty.class, relocateProperty);

        // Some properties mask or unmask according to selections from mode
        // setting.
        if (option.getSelection().getId().contains(MULTIMODE))
        {
            // Unused properties are masked when "Multiprocessor(Master or
            // Slave)" mode is selected.
            optionSource.getOption(IP1Constants.OPT_DATALETH).getItem(IP1Constants.ITEM_16BIT).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_PARITY).setMasked(true);
        }

        // The three blocks are not exclusive: "MultiRecvMode" runs both the Multi and the Recv
        // block, while "BothMode" runs none.
        if (option.getSelection().getId().contains(TRANSMODE))
        {
            // Unused properties are masked when "Transmission" mode is
            // selected.
            optionSource.getOption(IP1Constants.OPT_ERROR).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_RECEIVEEND).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_ERIPRI).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_RXIPRI).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_BITEDGE).setMasked(true);
        }

        if (option.getSelection().getId().contains(RECVMODE))
        {
            // Unused properties are masked when "Reception" mode is selected.
            optionSource.getAnyOption(IP1Constants.OPT_SCI3NTXD_DRIVE_STRENGTH).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_TRANSEND).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_TEIPRI).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_TXIPRI).setMasked(true);

            optionSource.getOption(IP1Constants.OPT_STOPBIT).setMasked(true);
        }
    }

    /**
     * Get Serial mode type(Transmit or receive or both)
     * 
     * @return Serial mode
     */
    protected String getFilterMode()
    {
        IFilter filter = this.getAllocator().getContext().getFilter();
        Collection<FilterOption> options = filter.getOptions();
        for (FilterOption opt : options)
        {
            if (opt.getId().equals(IP1Constants.OPT_MODE))
            {
                return opt.getSelection().getId();
            }
        }
        // If the filter has no Mode option the result is empty, and none of the substring checks
        // match.
        return "";
    }

}
