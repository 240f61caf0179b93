/*
 * Configures a TRJ timer-mode allocatable for the same two platform groups. It is named from its
 * unit, supplies its own composite and binding id, and registers header, body and user-code
 * templates. On platforms whose group contains F23 it hides the SignalELC clock source after the
 * base option setup, looking the platform up through the platform service for the allocator's
 * project.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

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
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24.ui.F23F24TRJTimerModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.AbstractTRJTimerMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class F23F24TRJTimerMode extends AbstractTRJTimerMode {

    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.ip2.f23f24";
    }

    @Override
    public String getId() {
        // Only the Level0 channel is used, so unit 0 gives TRJ0; getName returns the same string.
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new F23F24TRJTimerModeCompositeSource(this);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base setup runs first; the ClockSource option and its SignalELC item are then used
        // directly, and only group names containing F23 mask the item.
        super.initializeOptionSource(optionSource);
        IPlatform platform = getPlatform();
        if(platform.getGroup().contains("F23")){
            Item SignalELCitem=optionSource.getOption("ClockSource").getItem("SignalELC");
            SignalELCitem.setMasked(true);
        }
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        
        // The base implementation is not called here, so these three entries are the only code
        // this method adds. Each template comes from this plug-in's bundle.
        ICode code;

        code=new ConfigurationCHeadCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.h"));
        codeSource.addCode(code);

        code=new ConfigurationCBodyCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.c"));
        codeSource.addCode(code);

        code=new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78F23F24/trj_user.c"));
        codeSource.addCode(code);
    }
    
    /**
     * Same lookup as in the TAU class: a new platform-service query on each call, returning the
     * platform registered for this project.
     */
    private IPlatform getPlatform() {
        ISMCProject project = getAllocator().getProject();
        ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry entry = service.getServiceEntry(project);
                return entry.getPlatform();
            }
        };
        return getPlatform.run();
    }
}
