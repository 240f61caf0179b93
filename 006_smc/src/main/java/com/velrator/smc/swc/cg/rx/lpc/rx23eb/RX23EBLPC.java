package com.velrator.smc.swc.cg.rx.lpc.rx23eb;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.swc.cg.rx.lpc.rx23eb.ui.RX23EBCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.LPCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx231.RX231LPC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * Low Power Configuration(LPC) IP1.
 * 
 */
public class RX23EBLPC extends RX231LPC
{
	public RX23EBLPC()
	{
		super();
		// Assigned after super(). initializeCode builds all three template paths from this folder,
		// so it must end with a slash.
		templatePath = "resource/template/RX23EB/";
	}

	protected AbstractCompositeSource initializeComposite()
	{
		return new RX23EBCompositeSource(this);
	}

	/**
	 * Adds no device tag for RX23EB.
	 */
	@Override
	protected void addDeviceTag(IPlatform platform, AllocatableTagSource source)
	{
	}

	/**
	 * <ul>
	 * <b>Initialize option items of low power configuration</b>
	 * <li>Mask the option "Output".</li>
	 * <li>Mask the input socket "CountingClockBck" and add the input socket
	 * "CountingClockPclkc".</li>
	 * <li>Set the conditions of "High", "Mdl" and "Low" items in the option
	 * "PowerControl".</li>
	 * <li>Mask the "Low", "LOCO", "HOCO", "Main" items when XCIN is not
	 * existing.</li>
	 * <li>Set the conditions of "HOCO" and "LOCO" items in the option
	 * "ReleaseSleepModeSelect".</li>
	 * </ul>
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		optionSource.getAnyOption("Output").setMasked(true);

		// The PCLKC socket is added before the PowerControl conditions are set, because
		// RX23EBPowerControlCondition looks up "CountingClockPclkc".
		updateInputSocket(optionSource);

		updatePowerCondition(optionSource);

		// XCIN masking runs after the PowerControl conditions are set. The ReleaseSleepModeSelect
		// conditions below are then set even on items it has masked.
		handleSubClockMissing(optionSource);

		updateHocoClkSrcCond(optionSource);
	}

	@Override
	protected void maskOptionItem(AllocatableOptionSource options)
	{
		// no option mask in RX23EB
	}

	/**
	 * Replaces the parent's dependence setup without calling super. Only the PCLKC requirement is
	 * added here.
	 */
	@Override
	protected void initilizeDependenceSource(
			AllocatableDependenceSource dependenceSource)
	{
		// Add requirement of PCLKC
		RequirementBinding pclkcInput = new RequirementBinding();
		pclkcInput.setDependenceKey("pclkc");
		pclkcInput.setName("PCLKC");
		// This socket key must match the socket created in updateInputSocket, so the PCLKC value
		// reaches that socket.
		pclkcInput.setSocketKey("CountingClockPclkc");
		pclkcInput.setId("CountingClockPclkc");
		// TrueCondition keeps this requirement active at all times.
		pclkcInput.setCondition(new TrueCondition());
		dependenceSource.addRequirement(pclkcInput);
	}

	/**
	 * <ul>
	 * <b>Add the requirement of the binding</b><br>
	 * The binding "CountingClockBck" is not added.
	 * </ul>
	 */
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
	{
		// Only "CountingClockBck" is dropped, since its socket is masked and PCLKC is counted
		// instead. All other bindings go through the parent's handling.
		if (binding.getId().equals("CountingClockBck"))
		{
			// "CountingClockBck" is not bound.
		} else
		{
			super.initializeInputBinding(dependenceSource, binding);
		}
	}

	/**
	 * <ul>
	 * <b>Add ConfigurationCHeadCode, ConfigurationCBodyCode,
	 * ConfigurationCUserCode with their templates.</b><br>
	 * </ul>
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(LPCPlugin.getEntry(templatePath + "lpc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(LPCPlugin.getEntry(templatePath + "lpc.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(LPCPlugin.getEntry(templatePath + "lpc_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Update condition of HOCO and LOCO item.
	 * 
	 * @param optionSource
	 */
	private void updateHocoClkSrcCond(AllocatableOptionSource optionSource)
	{
		// Each item gets its own condition instance, parameterised by its item name.
		optionSource.getAnyOption("ReleaseSleepModeSelect").getAnyItem("HOCO")
				.setCondition(new RX23EBExitSleepCondition("HOCO"));

		optionSource.getAnyOption("ReleaseSleepModeSelect").getAnyItem("LOCO")
				.setCondition(new RX23EBExitSleepCondition("LOCO"));
	}

	/**
	 * Mask the items when the subclock Pin is not present.
	 * 
	 * @param optionSource
	 */
	private void handleSubClockMissing(AllocatableOptionSource optionSource)
	{
		if (null == Constants.getPinInfoEntry(getProject()).getFun("XCIN"))
		{
			Constants.maskItems(optionSource, "PowerControl", "Low");
			Constants.maskItems(optionSource, "ReleaseSleepModeSelect",
					"LOCO", "HOCO", "Main");
		}
	}

	/**
	 * Mask the input socket "CountingClockBck" and add the input socket
	 * "CountingClockPclkc".
	 * 
	 * @param optionSource: Option source that be updated.
	 */
	private void updateInputSocket(AllocatableOptionSource optionSource)
	{	
		optionSource.getInputSocket(
				"CountingClockBck").setMasked(true);
		
		// The default value is 32.0 in MHz, the same unit as the maxFreq limits in
		// RX23EBPowerControlCondition.
		InputSocket inSocket = IP1Constants.createInputSocket(
				"CountingClockPclkc", 32.000, ValueType.Double);

		optionSource.addInputSocket(inSocket);
	}

	/**
	 * Update condition of "Mdl", "High" item in the option "PowerControl" and
	 * add condition of "Low" item.
	 * 
	 * @param optionSource
	 */
	private void updatePowerCondition(AllocatableOptionSource optionSource)
	{
		// Each mode gets its own condition instance. The mode name selects the frequency limit in
		// updateMaxFreq.
		optionSource.getAnyOption("PowerControl").getAnyItem("High")
				.setCondition(new RX23EBPowerControlCondition("High"));

		optionSource.getAnyOption("PowerControl").getAnyItem("Mdl")
				.setCondition(new RX23EBPowerControlCondition("Mdl"));

		optionSource.getAnyOption("PowerControl").getAnyItem("Low")
				.setCondition(new RX23EBPowerControlCondition("Low"));
	}
}
