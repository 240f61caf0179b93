/*
 * Lets AbstractPWM create TAUJ children through two hooks, which pass the work to public static
 * helpers. Each helper builds an S1S4TAUJMaster or S1S4TAUJSlave, sets its Level1 channel and
 * attaches it to the parent passed in. Code generation adds three code entries from the tauj
 * templates. Tag setup turns the IntervalValue selection into hexadecimal text for masterValue and
 * then gives every binding to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.PWMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.f1kms1s4.ui.S1S4PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.pwm.ip1.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * TAUJ PWM allocatable for f1kms1s4. It creates master and slave children, registers the tauj
 * templates and formats the masterValue tag.
 */
public class S1S4TAUJPWM extends AbstractPWM
{
	@Override
	protected S1S4PWMCompositeSource initializeComposite()
	{
		return new S1S4PWMCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable,
			String childChannel) {
		// Override that only calls the static helper, so this hook and outside callers build
		// masters the same way.
		addChildRH850F1KM(parentAllocatable, childChannel);
	}
	
	@Override
    protected void addDefaultslaveChild(Allocatable parentAllocatable,
                    String childChannel) {
	    addslaveildRH850F1KM(parentAllocatable, childChannel);
    }

	public static void addChildRH850F1KM(Allocatable parentAllocatable,
			    String childChannel)
	{
        // The Level1 channel is set before addChild, so the master joins the parent already
        // numbered; its initialize later parses that channel as an int.
        S1S4TAUJMaster cmd = new S1S4TAUJMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);

        parentAllocatable.addChild(cmd);
	}
	
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable,
	                String childChannel)
	{
	    // The slave is built the same way: its channel must be a decimal string, because the
	    // slave's initialize parses it.
	    S1S4TAUJSlave cmd = new S1S4TAUJSlave();

        cmd.setChannel(ChannelLevel.Level1, childChannel);

        parentAllocatable.addChild(cmd);
	}	
	
	protected String getBindingId() {
		return S1S4PWMConstants.BINDINGTAUJID;
	}

	@Override
	public String getId()
	{
        // Id and name are identical: TAUJ plus the allocator's level-0 channel. For example, "1"
        // gives TAUJ1.
        return "TAUJ" + this.getAllocator().getChannelLevel0();
	}

	public String getName()
	{
	    return "TAUJ" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getType()
	{
		return "TAUJ";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
	    // One variable is reused, and each entry is added to the code source as soon as its
	    // template is set: header first, then body, then user file.
	    ICode code = null;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KMS1S4/tauj_user.c"));
        codeSource.addCode(code);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
    
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // Bindings other than masterValue are left for the superclass alone.
        if (binding.getId().equals("masterValue")) {
            // The IntervalValue option must exist and hold an IDynamicItem selection, or this cast
            // and call throw.
            IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            // At least four upper-case hex digits: 255 gives 00FF, 70000 gives 11170 with no
            // truncation, and -1 gives sixteen Fs.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        // Called for each binding, after masterValue has received its text.
        super.initializeTag(tagSource, binding);
    
	}

}
