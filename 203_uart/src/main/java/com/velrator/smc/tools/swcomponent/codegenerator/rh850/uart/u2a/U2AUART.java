/*
 * Configures one U2A UART channel for the generator. It supplies the settings UI source, registers
 * templates for the generated header, body and user files, and customises the inherited option
 * source. Option setup runs the base setup first, then installs the U2A baudrate calculator on the
 * CBBaudrate option's BaudrateValue item. It then attaches a U2ABaudItemCondition to each of
 * twelve fixed baudrate items and masks drive strength choices. Id and name are both built from
 * the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.UARTPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.ip1.AbstractUART;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a.ui.U2AUARTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * 
 * UART IP class
 */

public class U2AUART extends AbstractUART
{
	
	// Drive strength items that get masked on this device
	private String [] driveStrengthMaskedItems = 
	{
		"driveStrengthHigh", //$NON-NLS-1$
		"driveStrengthLow", //$NON-NLS-1$
		"driveStrengthMid" //$NON-NLS-1$
	};

	protected AbstractCompositeSource initializeComposite() 
	{
		// The composite source receives this instance as its allocatable.
		return new U2AUARTCompositeSource(this);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) 
	{
		// Each code object is tied to this allocatable and given a template from the plugin's
		// RH850U2A resource folder before being added. One variable is reused for all three.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2A/uart.h"));//$NON-NLS-1$
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2A/uart.c"));//$NON-NLS-1$
		codeSource.addCode(code);		
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UARTPlugin.getEntry("resource/template/RH850U2A/uart_user.c"));//$NON-NLS-1$
		codeSource.addCode(code);				

	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The inherited setup runs first. The two baudrate steps then call getOption and getItem
		// without null checks, so the CBBaudrate option and every item they name must exist by
		// that point.
		super.initializeOptionSource(optionSource);
		
		addBaudrateCalculator(optionSource);
		addBaudItemCondition(optionSource);
		initDriveStrengthOptions(optionSource);
	}
	
	/**
	 * Sets the BaudrateValue item's value calculator, which the LPRS and NSPB tag calculators
	 * later cast to AbstractBaudrateCalculator.
	 */
	private void addBaudrateCalculator(AllocatableOptionSource optionSource)
	{
		Option optBaudrate = optionSource.getOption("CBBaudrate");//$NON-NLS-1$
		
		Item itemBauderateValue = optBaudrate.getItem("BaudrateValue");//$NON-NLS-1$
		itemBauderateValue.setValueCalculator(new U2ABaudrateCalculator());
	}
	
	/**
	 * Each condition receives the id of the item it is attached to and the rate that id names, as
	 * a double. Adding a baudrate choice needs a matching item id and a new pair of calls here.
	 */
	private void addBaudItemCondition(AllocatableOptionSource optionSource)
	{
		Option optBaudrate = optionSource.getOption("CBBaudrate");//$NON-NLS-1$
		
		Item itemBaudrate = optBaudrate.getItem("cmBaudrate_300");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_300", 300));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_600");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_600", 600));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_1200");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_1200", 1200));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_2400");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_2400", 2400));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_4800");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_4800", 4800));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_9600");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_9600", 9600));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_19200");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_19200", 19200));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_31250");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_31250", 31250));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_38400");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_38400", 38400));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_76800");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_76800", 76800));//$NON-NLS-1$
		
		itemBaudrate = optBaudrate.getItem("cmBaudrate_153600");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_153600", 153600));//$NON-NLS-1$

		itemBaudrate = optBaudrate.getItem("cmBaudrate_312500");//$NON-NLS-1$
		itemBaudrate.setCondition(new U2ABaudItemCondition("cmBaudrate_312500", 312500));//$NON-NLS-1$
		
	}	
	
	/**
	 * Unlike the baudrate steps, this uses getAnyOption and getAnyItem with null checks, so a
	 * missing option or item is skipped silently. Each item listed in driveStrengthMaskedItems
	 * that is found is marked masked.
	 */
	private void initDriveStrengthOptions(AllocatableOptionSource optionSource)
	{
		Option optSCI3nSCKDriveStrength = optionSource.getAnyOption("RLIN3nTXDriveStrength");//$NON-NLS-1$
		if (optSCI3nSCKDriveStrength != null)
		{
			for (String maskItemId : driveStrengthMaskedItems)
			{
				Item subItem = optSCI3nSCKDriveStrength.getAnyItem(maskItemId);
				if (subItem != null)
				{
					subItem.setMasked(true);
				}
			}
		}
	}
	
	@Override
	protected String getBindingId() 
	{
		return U2AConstants.U2A_BINDING_ID;
	}

	/**
	 * getId and getName return identical strings; for example, channel "3" gives "UART3".
	 */
	public String getId()
	{
		return "UART" + getChannel(ChannelLevel.Level0);//$NON-NLS-1$
	}
	
	public String getName()
	{
		return "UART" + getChannel(ChannelLevel.Level0);//$NON-NLS-1$
	}
}
