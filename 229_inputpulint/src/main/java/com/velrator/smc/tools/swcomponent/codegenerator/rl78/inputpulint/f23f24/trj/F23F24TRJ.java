/*
 * Device-specific TRJ timer allocatable for RL78F23 and RL78F24: it supplies its binding id,
 * identity, settings composite, code templates and option adjustments to the base TRJ class. Code
 * setup registers header, body and user C templates from the plug-in bundle; option setup masks
 * the ELC clock source item on RL78F23. The device check reads the platform's package path
 * property and caches the platform on first use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj.ui.F23F24TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.AbstractTRJ;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F23F24TRJ extends AbstractTRJ {

    /**
     * Filled lazily by isDevice and reused on later calls.
     */
    private IPlatform platform;

    /**
     * Same string as F23F24TRJConstants.BINDING_ID.
     */
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.trj";

    @Override
    protected String getBindingId() {
        return BINDING_ID;
    }

    @Override
    public String getId() {
        // Id and name are identical, both built from the level-0 channel, e.g. unit 0 gives TRJ0.
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    protected ICompositeSource initializeComposite() {
        return new F23F24TRJCompositeSource(this);
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {        
        // Base code entries are registered first, then header, body and user code in that order,
        // each bound to its own template file.
        super.initializeCode(codeSource);
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F23F24/trj.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F23F24/trj_user.c"));
        codeSource.addCode(code);
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {        
        Option optClockSource = optionSource.getAnyOption("ClockSource");
        // Without a ClockSource option there is nothing to mask.
        if (optClockSource == null) {
            return;
        }
        maskELCItem(optClockSource);
    }

    // The ELC clock source is not available on RL78F23
    private void maskELCItem(Option optClockSource) {
        Item item = optClockSource.getAnyItem("ELC");
        if (item != null && isDevice("RL78F23")){
            item.setMasked(true);
        }
    }

    public boolean isDevice(String deviceName) {
        // Null names are never a match and do not trigger the platform lookup.
        if (deviceName == null) {
            return false;
        }
        if (platform == null) {
            platform = InputPulIntUtility.getPlatform(this);
        }
        // Matching is a substring test on the package path, so any path containing the device name
        // counts as that device.
        String packagePath = platform.getProperty(F23F24TRJConstants.PACKAGE_PATH);
        return packagePath.contains(deviceName);
    }
}
