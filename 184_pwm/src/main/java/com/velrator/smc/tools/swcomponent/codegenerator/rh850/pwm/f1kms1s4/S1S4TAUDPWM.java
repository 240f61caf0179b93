/*
 * Lets AbstractPWM create children through two hooks, which pass the work to public static helpers
 * that can also be called without an instance. Each helper builds one master or slave child, sets
 * its Level1 channel and attaches it to the given parent. Code generation adds three
 * template-backed code entries to the code source. Tag setup formats one option value as
 * hexadecimal text for the matching binding and then hands every binding to the superclass.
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
 * TAUD PWM allocatable for f1kms1s4. It creates master and slave children, registers the taud
 * templates and formats the masterValue tag.
 */
public class S1S4TAUDPWM extends AbstractPWM
{
	@Override
	protected S1S4PWMCompositeSource initializeComposite()
	{
		return new S1S4PWMCompositeSource(this);
	}

	@Override
	protected void addDefaultChild(Allocatable parentAllocatable,
			String childChannel) {
		// Hook override that passes straight to the static helper, so the hook and a direct call
		// build the same child.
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
        // The channel is set before addChild, so the master already carries its Level1 channel
        // when it joins the parent.
        S1S4TAUDMaster cmd = new S1S4TAUDMaster();
        cmd.setChannel(ChannelLevel.Level1, childChannel);

        parentAllocatable.addChild(cmd);
	}
	
	public static void addslaveildRH850F1KM(Allocatable parentAllocatable,
	                String childChannel)
	{
	    // The slave is built the same way as the master, with the channel set first and then the
	    // slave attached to the given parent.
	    S1S4TAUDSlave cmd = new S1S4TAUDSlave();

        cmd.setChannel(ChannelLevel.Level1, childChannel);

        parentAllocatable.addChild(cmd);
	}	
	
	protected String getBindingId() {
		return S1S4PWMConstants.BINDINGTAUDID;
	}

	@Override
	public String getId()
	{
        // Id and name are identical: TAUD plus the allocator's level-0 channel. For example, "1"
        // gives TAUD1.
        return "TAUD" + this.getAllocator().getChannelLevel0();
	}

	public String getName()
	{
	    return "TAUD" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getType()
	{
		return "TAUD";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
	    // One local is reused for all three entries, and each is added right after its template is
	    // set: header, then body, then user file.
	    ICode code = null;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(PWMPlugin.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
        codeSource.addCode(code);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
    
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // Only the masterValue binding is rewritten here; any other binding reaches the superclass
        // unchanged.
        if (binding.getId().equals("masterValue")) {
            // Expects the IntervalValue option to exist and its selection to be an IDynamicItem;
            // otherwise this line throws.
            IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = item.getValue();
            // Upper-case hexadecimal padded with zeros to at least four digits: 1000 gives 03E8,
            // 70000 gives 11170 and is not cut to four, and -1 gives FFFFFFFFFFFFFFFF.
            String regValue = String.format(Locale.ENGLISH, "%04X", value);
            binding.setValue(regValue);
        }
        // Runs for every binding, after the masterValue text has been set.
        super.initializeTag(tagSource, binding);
    
	}

}
