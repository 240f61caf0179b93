/*
 * Configures a TRJ square-wave allocatable named from its Level0 channel. It supplies the G24 TRJ
 * panel, attaches a clock-frequency calculator to each ClockSource item, relabels the FSL item as
 * fSX, and masks SlowMode. It then registers head, body and user-code generators from the RL78G24
 * trj templates. These generators are the generic configuration classes, so no TAU-style init or
 * include globals are added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.SquareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj.ui.G24TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.trj.AbstractTRJPulse;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

public class G24TRJ extends AbstractTRJPulse {

    /** The id of binding. */
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj";

    @Override
    protected String getBindingId() {
        return BINDING_ID;
    }

    @Override
    public String getId() {
        // For example, Level0 channel "0" gives "TRJ0", and getName returns the same string.
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }
    
    @Override
    protected ICompositeSource initializeComposite() {
        return new G24TRJCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        // Each of the five items gets its own calculator instance, because each instance caches
        // the sockets and option it registers in its own fields.
        optionSource.getOption("ClockSource").getAnyItem("FCLK1")
                .setValueCalculator(new G24ClockSourceCalculator());
        optionSource.getOption("ClockSource").getAnyItem("FCLK2")
                .setValueCalculator(new G24ClockSourceCalculator());
        optionSource.getOption("ClockSource").getAnyItem("FCLK8")
                .setValueCalculator(new G24ClockSourceCalculator());
        optionSource.getOption("ClockSource").getAnyItem("FIL")
                .setValueCalculator(new G24ClockSourceCalculator());
        optionSource.getOption("ClockSource").getAnyItem("FSL")
        .setValueCalculator(new G24ClockSourceCalculator());
        // Only the display name changes, with fSL replaced by fSX; the item id stays FSL, which
        // G24ClockSourceCalculator still switches on.
        final Item fSX = optionSource.getOption("ClockSource").getAnyItem("FSL");
        if(fSX != null){
            fSX.setName(fSX.getName().replace("fSL", "fSX"));
        }
        
        // SlowMode is masked for every TRJ channel, without any condition.
        optionSource.getOption("SlowMode").setMasked(true);
    }

    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        // Head, body and user code are added in that order, each bound to its trj template.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G24/trj.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G24/trj.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(SquareUtility.getBundle().getEntry("resource/template/RL78G24/trj_user.c"));
        codeSource.addCode(code);
    }

}
