/*
 * Configures one F22 LVD channel, and the channel number read at ChannelLevel.Level0 decides which
 * options, outputs, bindings and generated code exist. Channel "0" is fixed to reset mode and
 * reports its setting only through an option-byte global. Channel "1" is fixed to interrupt mode
 * and, while that mode is selected, gets C header, body and user templates. initializeCodes wraps
 * the code hook in an LVDAllocatableCodeSource, so channel 0's option byte is still emitted even
 * though it adds no code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.LVDUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22.ui.F22LVDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.AbstractLVDn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F22LVD extends AbstractLVDn
{

	public String getId()
	{
		// For channel "1" this gives "LVD1"; getName and getType build the same string.
		return "LVD" + getChannel(ChannelLevel.Level0);
	}

	public String getName()
	{
		return "LVD" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new F22LVDCompositeSource(this);
	}

	protected String getBindingId()
	{

		return F22Constants.F22_LVD_BINDING_ID;
	}

	@Override
	protected String getSettingId()
	{

		return F22Constants.F22_SETTING_ID;
	}

	public String getType()
	{
		return "LVD" + getChannel(ChannelLevel.Level0);
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
	  String channel = getChannel(ChannelLevel.Level0);
	  Option intVoltageOption = optionSource.getOption("interruptVoltage");
	  Option resetVoltageOption = optionSource.getOption("resetVoltage");
	  
	  // Channel 0 offers only reset mode: the interrupt-voltage and priority options and the
	  // interruptMode item are masked, and the selection is set to resetMode so it does not rest
	  // on the masked item.
	  if (F22Constants.CHANNEL_0.equals(channel))
	  {
		intVoltageOption.setMasked(true);
		optionSource.getOption("priority").setMasked(true);
		optionSource.getOption("operationMode").getItem("interruptMode").setMasked(true);
		optionSource.getOption("operationMode").setSelection("resetMode");
	  }
	  else
	  {
	    // Each selectable interrupt-voltage item gets its own calculator instance, which raises an
	    // issue for a bad LVD1 input or VDD range combination.
	    intVoltageOption.getAnyItem("lvd_1940").setValueCalculator(new LVDVoltageLevelCalculator());
	    intVoltageOption.getAnyItem("lvd_1840").setValueCalculator(new LVDVoltageLevelCalculator());
	    intVoltageOption.getAnyItem("lvd_2040").setValueCalculator(new LVDVoltageLevelCalculator());
	    
	    // Channel 1 is the mirror case: the reset voltage, the LVD0Enabled output and the
	    // resetMode item are hidden, and interruptMode is selected.
	    resetVoltageOption.setMasked(true);
	    optionSource.getOutputSocket("LVD0Enabled").setMasked(true);
	    optionSource.getOption("operationMode").getItem("resetMode").setMasked(true);
	    optionSource.getOption("operationMode").setSelection("interruptMode");
	  }
	}
	
  protected void initializeCode(AllocatableCodeSource codeSource)
  {
    IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
    IOption optMode = options.getOption("operationMode");
    String channel = getChannel(ChannelLevel.Level0);
    boolean isIntMode = optMode.getSelection().getId().equals("interruptMode");
    
    // Only channel 1 in interrupt mode generates C files; for channel 0 no code is added here, and
    // its setting reaches the option byte instead.
    if (F22Constants.CHANNEL_1.equals(channel) && isIntMode)
    {
      ICode code = new ConfigurationCHeadCode(this);
      code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F22/lvd.h"));
      codeSource.addCode(code);

      // The body uses LVDConfigCBodyCode so that effective interrupt bindings add the
      // shared-interrupt global.
      code = new LVDConfigCBodyCode(this);
      code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F22/lvd.c"));
      codeSource.addCode(code);

      code = new ConfigurationCUserCode(this);
      code.setTempleate(LVDUtility.getBundle().getEntry("resource/template/RL78F22/lvd_user.c"));
      codeSource.addCode(code);
    }
  }
  
	@Override
	protected AllocatableCodeSource initializeCodes()
	{
		// The LVD code source is used instead of the plain one so that channel 0 can add its
		// option-byte global.
		AllocatableCodeSource codeSource = new LVDAllocatableCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}
	
  protected void initializeIntSource(AllocatableInterruptSource interruptSource)
  {
    InterruptBinding binding = interruptSource.getBinding("INTLVI");
    // The INTLVI interrupt gets a handler carrying the name r_lvd_interrupt, which it applies when
    // attached to the binding.
    binding.setInterruptHanlder(new LVDInterruptHandler("r_lvd_interrupt"));
  }
  @Override
  protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
  {
    String channel = getChannel(ChannelLevel.Level0);
    
    // Channel 0 skips setting up the LVD1Input requirement, and the next method likewise skips
    // LVD0Enabled for channel 1, matching the options masked for each channel.
    if (binding.getId().equals("LVD1Input") && F22Constants.CHANNEL_0.equals(channel))
      return;
    
    super.initializeInputBinding(dependenceSource, binding);
  }

  @Override
  protected void initializeOutputBinding(AllocatableDependenceSource dependenceSource, CapabilityBinding binding)
  {
    String channel = getChannel(ChannelLevel.Level0);
    
    if (binding.getId().equals("LVD0Enabled") && F22Constants.CHANNEL_1.equals(channel))
      return;
    
    super.initializeOutputBinding(dependenceSource, binding);
  }
}
