/*
 * Key return allocatable for another device family. It is built like the F1KH one, with its own
 * binding id, panel source and header, body and user templates. In addition it reads the project's
 * platform and, for an S1 group device with 48 pins, masks the KRnI6 and KRnI7 options.
 * S1S4KeyReturnComposite applies the same test to dispose the matching buttons, so both checks
 * must change together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kms1s4;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.KeyPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kms1s4.ui.S1S4KeyReturnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1.AbstractKeyReturn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class S1S4KeyReturn extends AbstractKeyReturn
{
    @Override
    protected String getBindingId()
    {
        return S1S4KeyReturnConstants.F1KM_ADCA_BINDING_ID;
    }

    @Override
    public String getId()
    {
        // A level-0 channel of 1 yields the id and the name "Key return 1".
        return "Key return [#n0]".replace("[#n0]", getChannel(ChannelLevel.Level0));
    }

    @Override
    public String getName()
    {
        return "Key return [#n0]".replace("[#n0]", getChannel(ChannelLevel.Level0));
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new S1S4KeyReturnCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Templates come from this bundle's F1KMS1S4 folder; the header, body and user code are
        // registered in that order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(KeyPlugin.getEntry("resource/template/RH850F1KMS1S4/key.h"));
        codeSource.addCode(code);

        ConfigurationCBodyCode keyBodyCode = new ConfigurationCBodyCode(this);
        keyBodyCode.setTempleate(KeyPlugin.getEntry("resource/template/RH850F1KMS1S4/key.c"));
        codeSource.addCode(keyBodyCode);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(KeyPlugin.getEntry("resource/template/RH850F1KMS1S4/key_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        IPlatform platform = getPlatform();
        // Example: a group string containing "S1" with getPinCount() 48 masks both options, while
        // the same group with 64 pins, or 48 pins in a group without "S1", leaves every option
        // unmasked.
        if(platform.getGroup().contains("S1") && platform.getPinCount() == 48)
        {
            // The [#m] placeholder becomes 6 and then 7, giving the option keys KRnI6 and KRnI7.
            optionSource.getOption("KRnI[#m]".replace("[#m]","6")).setMasked(true);
            optionSource.getOption("KRnI[#m]".replace("[#m]","7")).setMasked(true);
        }
    }
    
    /**
     * Finds the platform of the allocator's project through an anonymous ServiceReader over
     * IPlatformService; its operation asks the service for the project's entry and returns that
     * entry's platform, and run() hands back the result.
     */
    private IPlatform getPlatform()
    {
        final ISMCProject project = getAllocator().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class)
        {
            protected IPlatform operation(IPlatformService service)
            {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        return getPlatform.run();
    }
}
