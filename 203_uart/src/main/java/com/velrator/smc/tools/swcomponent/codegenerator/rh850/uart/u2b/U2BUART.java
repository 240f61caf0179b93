/*
 * Configures one U2B UART channel for code generation: it supplies the composite UI source, adds
 * header, body and user C templates, and prepares the CBBaudrate option. The BaudrateValue item
 * gets a U2BBaudrateCalculator, each preset rate item gets a U2BBaudItemCondition carrying its
 * rate, and the 4-sample item is unmasked and given its own calculator. Channel 23 is handled
 * apart from the others: its PCLK binding uses a separate clock key, matching the higher baud
 * ceiling the calculator applies to that channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b.ui.U2BUARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class U2BUART extends AbstractUART {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2BUARTCompositeSource(this);
	}

	/**
	 * Each ICode is bound to this component and to one template under resource/template/RH850U2B,
	 * then added to the code source.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		//c head
	    ICode code = new ConfigurationCHeadCode(this);
	    code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2B/uart.h"));
	    codeSource.addCode(code);

	    //c body
	    code = new ConfigurationCBodyCode(this);
	    code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2B/uart.c"));
	    codeSource.addCode(code);

	    //c user
	    code = new ConfigurationCUserCode(this);
	    code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2B/uart_user.c"));
	    codeSource.addCode(code);
	}

	@Override
	protected  void initializeOptionSource(AllocatableOptionSource optionSource) {

		// Base option setup runs first; the steps after it only modify the CBBaudrate and
		// drive-strength options.
		super.initializeOptionSource(optionSource);
		addBaudrateCalculator(optionSource);
		addBaudItemCondition(optionSource);
		//init calculator for cm_baudrate_4sample
		optionSource.getOption("CBBaudrate").getAnyItem("cmBaudrate_4sample").setMasked(false);
		optionSource.getOption("CBBaudrate").getItem("cmBaudrate_4sample").setValueCalculator(new Sample4ValueCalculator());
		// The current input is read and written back as text only after the Sample4ValueCalculator
		// is attached, so the stored value is set again with that calculator in place.
		String input4Sample = String.valueOf(optionSource.getOption("CBBaudrate").getItem("cmBaudrate_4sample").getInput());
		optionSource.getOption("CBBaudrate").getItem("cmBaudrate_4sample").setInput(input4Sample);
		
		initDriveStrengthOptions(optionSource);
	}

	/**
	 * Add baudrate calculator
	 * @param optionSource
	 */
	private void addBaudrateCalculator(AllocatableOptionSource optionSource) {
		// Only the BaudrateValue item gets the search calculator; the preset rate items get
		// conditions instead.
		Option optBaudrate = optionSource.getOption("CBBaudrate");
		optBaudrate.getItem("BaudrateValue").setValueCalculator(new U2BBaudrateCalculator());
	}

	private void addBaudItemCondition(AllocatableOptionSource optionSource) {
		Option optBaudrate = optionSource.getOption("CBBaudrate");
        // Each condition gets the item id and the rate the id names, in baud, e.g. 31250.0 for
        // cmBaudrate_31250.
        optBaudrate.getItem("cmBaudrate_300").setCondition(new U2BBaudItemCondition("cmBaudrate_300", 300.0));
        optBaudrate.getItem("cmBaudrate_600").setCondition(new U2BBaudItemCondition("cmBaudrate_600", 600.0));
        optBaudrate.getItem("cmBaudrate_1200").setCondition(new U2BBaudItemCondition("cmBaudrate_1200", 1200.0));
        optBaudrate.getItem("cmBaudrate_2400").setCondition(new U2BBaudItemCondition("cmBaudrate_2400", 2400.0));
        optBaudrate.getItem("cmBaudrate_4800").setCondition(new U2BBaudItemCondition("cmBaudrate_4800", 4800.0));
        optBaudrate.getItem("cmBaudrate_9600").setCondition(new U2BBaudItemCondition("cmBaudrate_9600", 9600.0));
        optBaudrate.getItem("cmBaudrate_19200").setCondition(new U2BBaudItemCondition("cmBaudrate_19200", 19200.0));
        optBaudrate.getItem("cmBaudrate_31250").setCondition(new U2BBaudItemCondition("cmBaudrate_31250", 31250.0));
        optBaudrate.getItem("cmBaudrate_38400").setCondition(new U2BBaudItemCondition("cmBaudrate_38400", 38400.0));
        optBaudrate.getItem("cmBaudrate_76800").setCondition(new U2BBaudItemCondition("cmBaudrate_76800", 76800.0));
        optBaudrate.getItem("cmBaudrate_153600").setCondition(new U2BBaudItemCondition("cmBaudrate_153600", 153600.0));
        optBaudrate.getItem("cmBaudrate_312500").setCondition(new U2BBaudItemCondition("cmBaudrate_312500", 312500.0));
	}

	private void initDriveStrengthOptions(AllocatableOptionSource optionSource) {
		// getAnyOption can yield null here, so the TX drive-strength option is masked only when
		// the source defines it.
		Option optRLIN3nTXDriveStrength = optionSource.getAnyOption("RLIN3nTXDriveStrength");
		if(null!=optRLIN3nTXDriveStrength){
			optRLIN3nTXDriveStrength.setMasked(true);
		}
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,RequirementBinding binding)
	{
		// Only the PCLK binding is redirected: channel 23 depends on the rlin3ch23output clock and
		// every other channel on rlin3output. The base binding setup then runs for all bindings.
		if(binding.getId().equals("PCLK")){
			String channel = getChannel(ChannelLevel.Level0);
			if("23".equals(channel)){
				binding.setDependenceKey(U2BConstants.CLK_RLIN3_CH23);
			}else{
				binding.setDependenceKey(U2BConstants.CLK_RLIN3);
			}
							
		}
		
		super.initializeInputBinding(dependenceSource, binding);
	}

	protected String getBindingId()
	{
		return U2BConstants.U2B_BINDING_ID;
	}

    public String getId() {
        // Id and name are the same string, e.g. UART3 for channel 3.
        return "UART" + getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "UART" + getChannel(ChannelLevel.Level0);
    }
	

}
