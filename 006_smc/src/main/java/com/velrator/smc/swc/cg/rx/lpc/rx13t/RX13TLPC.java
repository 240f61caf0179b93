package com.velrator.smc.swc.cg.rx.lpc.rx13t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.swc.cg.rx.lpc.rx13t.ui.RX13TLPCCompositeSource;
import com.velrator.smc.swc.cg.rx.lpc.rx24t.RX24TLPC;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Low Power Configuration(LPC) IP2.
 * 
 */
public class RX13TLPC extends RX24TLPC
{
	/**
	 * Supplies the RX13T UI source in place of the one inherited from RX24T.
	 */
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX13TLPCCompositeSource(this);
	}

	/**
	 * <ul>
	 * <b>Mask the sleep mode clock settings</b><br>
	 * <li>Option "Output"</li>
	 * <li>Option "ReleaseSleepModeSelect"</li>
	 * <li>InputSocket "CountingClockPclka"</li>
	 * </ul>
	 * 
	 * @param options
	 * @param platform
	 */
	protected void maskSlpMdClk(AllocatableOptionSource options, IPlatform platform)
	{
		// The parent's masking runs first, and these three RX13T masks are added on top of it.
		super.maskSlpMdClk(options, platform);
		options.getOption("Output").setMasked(true);
		options.getOption("ReleaseSleepModeSelect").setMasked(true);
		options.getInputSocket("CountingClockPclka").setMasked(true);
	};

	/**
	 * <ul>
	 * <b>Add the requirement of the binding</b><br>
	 * Bindings "Output", "ReleaseSleepModeSelect", "CountingClockPclka" and
	 * "CountingClockBck" are not added.
	 * </ul>
	 */
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
	{
		// These four IDs get no requirement, so their sockets are never fed by a dependency. Every
		// other binding is added unchanged.
		if (binding.getId().equals("Output")
				|| binding.getId().equals("ReleaseSleepModeSelect")
				|| binding.getId().equals("CountingClockPclka")
				|| binding.getId().equals("CountingClockBck"))
		{
			// Ignore archtecture specific input port.
		} else
		{
			dependenceSource.addRequirement(binding);
		}
	};
}
