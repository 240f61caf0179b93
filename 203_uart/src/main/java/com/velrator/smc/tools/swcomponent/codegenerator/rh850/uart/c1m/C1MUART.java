/*
 * Sets up the C1M variant of the UART component on top of AbstractUART: it supplies the settings
 * composite, registers the three code templates and adjusts the option tree.
 * initializeOptionSource first lets the superclass build the tree, then puts a
 * C1MBaudrateCalculator on the "BaudrateValue" item of "CBBaudrate", gives each fixed rate item a
 * C1MBaudItemCondition, and trims the TX pin drive strength choices. Both C1M classes halve their
 * clock input and take their limits from C1MConstants. The tag calculators in this package later
 * read the "BaudrateValue" item's calculator, so they depend on the calculator set here.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.UARTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.c1m.ui.C1MUARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractUART;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The C1MUART class extends AbstractUART class.
 * 
 * Used to initialize the component (C1M)
 * 
 */
public class C1MUART extends AbstractUART {

	// drive strength items masked on the RLIN3n TX pin
	private String[] driveStrengthMaskedItems = {
		"driveStrength1",
		"driveStrength2",
		"driveStrength3",
		"driveStrength4",
		"driveStrength5"
	};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite gets this component so it can work on the same option tree.
		return new C1MUARTCompositeSource(this);
	}
	
	
	/*
	 *  Creates the code source for this component generating from template file
	 *  and engine calls this method automatically.
*/
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Templates come from UARTPlugin.getEntry, which reads the static bundle context set in
		// UARTPlugin.start, so this fails with a NullPointerException if the plugin was never
		// started. One code variable is reused, and the header, body and user file are added in
		// that order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850C1M/uart.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850C1M/uart.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850C1M/uart_user.c"));
		codeSource.addCode(code);
	}
	
	/*
	 * Creates option tree for this component and engine calls this method automatically.
*/
		@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The next three steps only look up options this method does not create, so the superclass
		// tree must be built first.
		super.initializeOptionSource(optionSource);
		addBaudrateCalculator(optionSource);
		addBaudItemCondition(optionSource);
		initDriveStrengthOptions(optionSource);
	}
	
	/*
	 * set the C1M baudrate calculator on the BaudrateValue item
	*/
	private void addBaudrateCalculator(AllocatableOptionSource optionSource) {
		// find the top option
		Option optBaudrate = optionSource.getOption("CBBaudrate");
		// set new calculator in the item of BaudrateValue
		optBaudrate.getItem("BaudrateValue").setValueCalculator(new C1MBaudrateCalculator());
	}
	
		
	/*
	 * add a C1M baudrate condition to each selectable cmBaudrate item
	*/
	private void addBaudItemCondition(AllocatableOptionSource optionSource) {
		// find the top option
		Option optBaudrate = optionSource.getOption("CBBaudrate");
		// The rate passed to each condition matches its item id suffix; a new rate item needs its
		// own line with the same id and number. Each condition works from half the clock socket
		// value within the C1M limits: LBRP 0 to 0xFFFF, LPRS 0 to 7, NSPB 5 to 15, rate at most
		// 8000000.
		optBaudrate.getItem("cmBaudrate_300").setCondition(new C1MBaudItemCondition("cmBaudrate_300", 300));
		optBaudrate.getItem("cmBaudrate_600").setCondition(new C1MBaudItemCondition("cmBaudrate_600", 600));
		optBaudrate.getItem("cmBaudrate_1200").setCondition(new C1MBaudItemCondition("cmBaudrate_1200", 1200));
		optBaudrate.getItem("cmBaudrate_2400").setCondition(new C1MBaudItemCondition("cmBaudrate_2400", 2400));
		optBaudrate.getItem("cmBaudrate_4800").setCondition(new C1MBaudItemCondition("cmBaudrate_4800", 4800));
		optBaudrate.getItem("cmBaudrate_9600").setCondition(new C1MBaudItemCondition("cmBaudrate_9600", 9600));
		optBaudrate.getItem("cmBaudrate_19200").setCondition(new C1MBaudItemCondition("cmBaudrate_19200", 19200));
		optBaudrate.getItem("cmBaudrate_31250").setCondition(new C1MBaudItemCondition("cmBaudrate_31250", 31250));
		optBaudrate.getItem("cmBaudrate_38400").setCondition(new C1MBaudItemCondition("cmBaudrate_38400", 38400));
		optBaudrate.getItem("cmBaudrate_76800").setCondition(new C1MBaudItemCondition("cmBaudrate_76800", 76800));
		optBaudrate.getItem("cmBaudrate_153600").setCondition(new C1MBaudItemCondition("cmBaudrate_153600", 153600));
		optBaudrate.getItem("cmBaudrate_312500").setCondition(new C1MBaudItemCondition("cmBaudrate_312500", 312500));
	}
	
	/*
	 * set the default drive strength of rlin3n_tx 
	*/
	private void initDriveStrengthOptions(AllocatableOptionSource optionSource) {
		// getAnyOption can return null, and then nothing is masked or selected. Ids missing from
		// the option are skipped one by one.
		Option optRLIN3nTXDriveStrength = optionSource.getAnyOption("RLIN3nTXDriveStrength");
		if (optRLIN3nTXDriveStrength != null) {
			for (String maskItemId : driveStrengthMaskedItems) {
				Item subItem = optRLIN3nTXDriveStrength.getAnyItem(maskItemId);
				if (subItem != null) {
					subItem.setMasked(true);
				}
			}
			// The default and the current selection are set to the same item, which is not among
			// the masked ids.
			optRLIN3nTXDriveStrength.setDefaultSelection("driveStrengthLow");
			optRLIN3nTXDriveStrength.setSelection("driveStrengthLow");
		}
	}
	
	protected String getBindingId() {
		return C1MConstants.C1M_BINDING_ID;
	}

	/**
	 * Id and name are the same text; channel "2" gives "UART2".
	 */
	public String getId() {
	    return "UART" + getChannel(ChannelLevel.Level0);
	} 

	public String getName() {
	    return "UART" + getChannel(ChannelLevel.Level0);
	}
}
