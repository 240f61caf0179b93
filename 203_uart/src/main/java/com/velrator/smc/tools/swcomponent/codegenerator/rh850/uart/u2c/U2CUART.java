/*
 * Defines the U2C variant of the UART component. It supplies the U2C composite UI and adds three
 * code templates, a header, a body and a user file. It customises the inherited options:
 * U2CBaudrateCalculator goes on BaudrateValue, a U2CBaudItemCondition goes on each fixed baud
 * item, the 4-sample item is unmasked with a PCLK/4 calculator, and the TX drive strength option
 * is masked. The PCLK input binds to a clock key chosen by channel. The id and name are "UART"
 * plus the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.UARTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractUART;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c.ui.U2CUARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2CUART extends AbstractUART
{
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponent#initializeComposite()
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2CUARTCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// A single ICode variable is reused. Each template is loaded from the plugin resources and
		// added to codeSource before the variable is reassigned.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2C/uart.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2C/uart.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2C/uart_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The inherited option setup runs first; the steps below fetch options such as CBBaudrate
		// from the filled source.
		super.initializeOptionSource(optionSource);
		addBaudrateCalculator(optionSource);
		addBaudItemCondition(optionSource);
		// The 4-sample item is fetched with getAnyItem and unmasked, then given a
		// Sample4ValueCalculator, which keeps its input at PCLK/4.
		optionSource.getOption("CBBaudrate").getAnyItem("cmBaudrate_4sample").setMasked(false);
		optionSource.getOption("CBBaudrate").getItem("cmBaudrate_4sample").setValueCalculator(new Sample4ValueCalculator());
		// The item's current input is read and set back unchanged as a String, now that the
		// calculator is attached.
		String input4Sample = String.valueOf(optionSource.getOption("CBBaudrate").getItem("cmBaudrate_4sample").getInput());
		optionSource.getOption("CBBaudrate").getItem("cmBaudrate_4sample").setInput(input4Sample);
		
		
		initDriveStrengthOptions(optionSource);
	}
	
	private void addBaudrateCalculator(AllocatableOptionSource optionSource)
	{
		Option optBaudrate = optionSource.getOption("CBBaudrate");
		// LPRSTagValueCalculator and NSPBTagValueCalculator cast this item's calculator to
		// U2CBaudrateCalculator, so it must stay this type.
		optBaudrate.getItem("BaudrateValue").setValueCalculator(new U2CBaudrateCalculator());
	}
	
	private void addBaudItemCondition(AllocatableOptionSource optionSource)
	{
		Option optBaudrate = optionSource.getOption("CBBaudrate");
		// Each fixed baud item gets a condition built from its own id and baud value. A new fixed
		// rate needs both a CBBaudrate item and a matching line here.
		optBaudrate.getItem("cmBaudrate_300").setCondition(new U2CBaudItemCondition("cmBaudrate_300", 300));
		optBaudrate.getItem("cmBaudrate_600").setCondition(new U2CBaudItemCondition("cmBaudrate_600", 600));
		optBaudrate.getItem("cmBaudrate_1200").setCondition(new U2CBaudItemCondition("cmBaudrate_1200", 1200));
		optBaudrate.getItem("cmBaudrate_2400").setCondition(new U2CBaudItemCondition("cmBaudrate_2400", 2400));
		optBaudrate.getItem("cmBaudrate_4800").setCondition(new U2CBaudItemCondition("cmBaudrate_4800", 4800));
		optBaudrate.getItem("cmBaudrate_9600").setCondition(new U2CBaudItemCondition("cmBaudrate_9600", 9600));
		optBaudrate.getItem("cmBaudrate_19200").setCondition(new U2CBaudItemCondition("cmBaudrate_19200", 19200));
		optBaudrate.getItem("cmBaudrate_31250").setCondition(new U2CBaudItemCondition("cmBaudrate_31250", 31250));
		optBaudrate.getItem("cmBaudrate_38400").setCondition(new U2CBaudItemCondition("cmBaudrate_38400", 38400));
		optBaudrate.getItem("cmBaudrate_76800").setCondition(new U2CBaudItemCondition("cmBaudrate_76800", 76800));
		optBaudrate.getItem("cmBaudrate_153600").setCondition(new U2CBaudItemCondition("cmBaudrate_153600", 153600));
		optBaudrate.getItem("cmBaudrate_312500").setCondition(new U2CBaudItemCondition("cmBaudrate_312500", 312500));
	}
	
	private void initDriveStrengthOptions(AllocatableOptionSource optionSource)
	{
		// getAnyOption may return null when the option is absent, so masking only happens when it
		// exists.
		Option optRLIN3nTXDriveStrength = optionSource.getAnyOption("RLIN3nTXDriveStrength");
		if(null != optRLIN3nTXDriveStrength)
		{
			optRLIN3nTXDriveStrength.setMasked(true);
		}
	}
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
	{
		// Only the PCLK binding is redirected: channel "23" uses CLK_RLIN3_CH23 and all other
		// channels use CLK_RLIN3, set before delegating to the inherited binding setup.
		if(binding.getId().equals("PCLK")) 
		{
			String channel = getChannel(ChannelLevel.Level0);
			
			if("23".equals(channel))
			{
				binding.setDependenceKey(U2CConstants.CLK_RLIN3_CH23);
			}
			else
			{
				binding.setDependenceKey(U2CConstants.CLK_RLIN3);
			}
		}
		
		super.initializeInputBinding(dependenceSource,binding);
	}
	
	@Override	
	protected String getBindingId()
	{
		return U2CConstants.U2C_BINDING_ID;
	}
	
	@Override
	public String getId()
	{
		// The id and name are identical, for example channel "23" gives "UART23".
		return "UART" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName()
	{
		return "UART" + getChannel(ChannelLevel.Level0);
	}
}
