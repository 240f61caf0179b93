/*
 * Defines the U2A DMAC channel allocatable that ties the generator pieces together. It names the
 * channel DMAC<level0>_<level1> and supplies its UI composite. It registers the header, body and
 * user C code with their templates. It installs the address-error handler for the INTSDMACERR
 * binding and seeds the masterSPID defaults by controller.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.DMAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip2.AbstractDMACnm;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2a.ui.U2ADMACnmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2ADMACnm extends AbstractDMACnm
{

    @Override
    protected String getBindingId()
    {
        return U2ADMACConstants.U2A_DMAC_BINDING_CHAN_ID;
    }
    
    @Override
    public String getId()
    {
        // For example, levels "1" and "3" give "DMAC1_3". getName builds the same string.
        return "DMAC[#n]_[#m]" //$NON-NLS-1$
                .replace("[#n]", getChannel(ChannelLevel.Level0)) 
                .replace("[#m]", getChannel(ChannelLevel.Level1)); 
    }

    @Override
    public String getName()
    {
        return "DMAC[#n]_[#m]" //$NON-NLS-1$
                .replace("[#n]", getChannel(ChannelLevel.Level0)) 
                .replace("[#m]", getChannel(ChannelLevel.Level1)); 
    }


    @Override
    protected ICompositeSource initializeComposite()
    {
        return new U2ADMACnmCompositeSource(this);
    }

    /**
     * The superclass codes are added first, then the header, the configuration body and the user
     * code, each with its RH850U2A template.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        super.initializeCode(codeSource);

        ICode code = new U2ADMACCHeadCode(this);
        code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2A/dmac.h"));
        codeSource.addCode(code);
        
        code = new U2ADMACConfigCBody(this);
        code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2A/dmac.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DMAPlugin.getEntry("resource/template/RH850U2A/dmac_user.c"));
        codeSource.addCode(code);
        
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, final InterruptBinding binding)
    {
        String id = binding.getId();
        // Only the INTSDMACERR binding gets a custom handler. It is set on the binding before the
        // binding is passed on to the superclass.
        if (id.equals(U2ADMACConstants.INTSDMACERR_BINDING_ID))
        {
            binding.setInterruptHanlder(new AbstractInterruptHandler()
            {

                @Override
                public void attachTo(IInterruptBinding binding)
                {
                    super.attachTo(binding);

                    // The handler name is set after super.attachTo has run for the binding.
                    setHandler("r_sdmac_address_error_interrupt");
                }

            });
        }
        
        super.initializeInt(interruptSource, binding);
    }
    
    @Override
    protected void initializeOption(Option option)
    {
        // Only the masterSPID option is customised here. Level0 "0" gets the DMAC0 defaults (0x1C,
        // 28), and any other level0 gets the DMAC1 defaults (0x1B, 27).
        if (option.getId().equals("masterSPID"))
        {
            // The cast assumes the masterSPIDValue item is a DynamicItem. Input, default input and
            // default value are all set, so the displayed text and the numeric default agree.
            DynamicItem item = (DynamicItem) option.getItem("masterSPIDValue");
            String m0 = getChannel(ChannelLevel.Level0);
            item.setInput(m0.equals("0")
                    ? U2ADMACConstants.SPID_DEFAULT_STR_VALUE_DMAC0
                    : U2ADMACConstants.SPID_DEFAULT_STR_VALUE_DMAC1);
            item.setDefaultInput(m0.equals("0")
                    ? U2ADMACConstants.SPID_DEFAULT_STR_VALUE_DMAC0
                    : U2ADMACConstants.SPID_DEFAULT_STR_VALUE_DMAC1);
            item.setDefaultValue(m0.equals("0")
                    ? U2ADMACConstants.SPID_DEFAULT_INT_VALUE_DMAC0
                    : U2ADMACConstants.SPID_DEFAULT_INT_VALUE_DMAC1);
        }
    }

}
