/*
 * Describes the RX24T D/A component: its settings panel, its pin binding, three generated C files
 * and which options to hide. The platform's RAM size, fetched through the platform service,
 * decides both whether pins are bound and whether the channel 1 and A/D sync options are masked.
 * RX24TDAComposite makes the same RAM check, so the panel and the option set agree.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx24t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx24t.ui.RX24TDACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public class RX24TDA extends AbstractDA1B{
    /**
     * Option ids masked in initializeOptions; the constructor fills the six ids every RX24T
     * variant hides, and initializeOptions may append two more.
     */
    protected List<String> disOpts = new ArrayList<String>();
    /**
     * Compared with IPlatform.getRamSize(); only an exact match keeps channel 1 and the pin
     * binding.
     */
    private static final int RAMSIZE = 32;
    
	public RX24TDA(){
        disOpts.add("EnableDA0ASW");
        disOpts.add("EnableDA1ASW");
        disOpts.add("DAConverControl");
        disOpts.add("EnableDA0Amp");
        disOpts.add("EnableDA1Amp");
        disOpts.add("VRefSelect");
    }
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX24TDACompositeSource(this);
    }

    /**
     * With a RAM size of 32 the binding is added; with any other value, such as 16, no pins are
     * bound for this component.
     */
    @Override
    protected void initializePin(final AllocatablePinSource pinSource, final PinBinding binding){
        final IPlatform platform = this.getPlatform();
        int ramSize = platform.getRamSize();
        if(ramSize == RAMSIZE){
            pinSource.addBinding(binding);
        }
    }

    @Override
    protected String getBindingId() {
    	return "com.velrator.smc.tools.swcomponent.codegenerator.da.rx24t";
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DAPlugin.getEntry("resource/template/RX24T/da.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DAPlugin.getEntry("resource/template/RX24T/da.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DAPlugin.getEntry("resource/template/RX24T/da_user.c"));
        codeSource.addCode(code);
    }
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // load options from properties
        AllocatableOptionSource optionSource = super.initializeOptions();
        
        final IPlatform platform = this.getPlatform();
        int ramSize = platform.getRamSize();
        // A RAM size other than 32 also hides the second channel and its A/D sync option, matching
        // the widgets the composite disposes.
        if (ramSize != RAMSIZE)
        {
            disOpts.add("EnableDA1");
            disOpts.add("EnableS12AD1");
        }
        for(String optId : disOpts ){
            Option disOption = optionSource.getOption(optId);
            // Ids that are not in this option source are skipped instead of failing.
            if(disOption != null){
                disOption.setMasked(true);
            }
        }
        
        return optionSource;
    }
    
    /**
     * Looks up the platform of the allocator's project through the platform service; used by both
     * initializePin and initializeOptions.
     */
    protected IPlatform getPlatform()
    {
        final ISMCProject project = this.getAllocator().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
                IPlatformService.class) {
            @Override
		protected IPlatform operation(IPlatformService service)
            {
                return service.getServiceEntry(project).getPlatform();
            }
        };
        IPlatform platform = getPlatform.run();
        return platform;
    }
}
