package com.velrator.smc.swc.cg.rx.cmppwmmode.rx13t;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx13t.ui.RX13TCmppwmCompositeSource;
import com.velrator.smc.swc.cg.rx.cmppwmmode.rx23t.RX23TCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * RX13T variant of the RX23T compare-PWM source. It builds its own settings panel, takes its MTU
 * clock from pclkb and hides A/D clearing sources on top of the RX23T behaviour.
 */
public class RX13TCmppwm extends RX23TCmppwm
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// Returns the RX13T composite source, so the RX13T panel is built instead of the RX23T
		// one.
		return new RX13TCmppwmCompositeSource(this);
	}

	/**
	 * Initialize input binding
	 *
	 * @param  dpSource	[IN]		The product source.
	 * @param  binding	[IN]		The current binding.
	 *
	 * @return None
	 */
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dpSource, RequirementBinding binding)
	{
		// The parent runs first, so the key set below is the one that stays. Reversing the order
		// would let the parent's key win.
		super.initializeInputBinding(dpSource, binding);
		// Only the "MTU_PCLK" binding is redirected. All other bindings keep the key the parent
		// gave them.
		if (binding.getId().equals( "MTU_PCLK" ))
		{
			binding.setDependenceKey( "pclkb" );
		}
	}

	/**
	 * Mask the options related to A/D Synchronous Clearing Source Select.
	 *
	 * @param  option	[IO]	The option to be processed.
	 *
	 * @return  None
	 */
	@Override
	protected void maskSynClrSetting(Option option)
	{
		// Mask the options for all channels.
		super.maskComOpt(option);
		// Channel 1 source options are hidden completely. Channel 0 keeps its option and loses
		// only the items listed below.
		if (option.getId().equals("AdSrc1") || option.getId().equals("ADSM1"))
		{
			option.setMasked(true);
		}

		// Mask items for channel 0.
		if (option.getId().equals("AdSrc0"))
		{
			// Mask the TRGA6N.
			option.getItem("TRGA6N").setMasked(true);
			
			// Mask the TRGA7N.
			option.getItem("TRGA7N").setMasked(true);
			
			// Mask the TRG7AN.
			option.getItem("TRG7AN").setMasked(true);
			
			// Mask the TRG7BN.
			option.getItem("TRG7BN").setMasked(true);
			
			// Mask the TRG7ABN.
			option.getItem("TRG7ABN").setMasked(true);
			
			// Mask the TRGA9N.
			option.getItem("TRGA9N").setMasked(true);
			
			// Mask the TRG9N.
			option.getItem("TRG9N").setMasked(true);
			
			// Mask the TRG9AEN.
			option.getItem("TRG9AEN").setMasked(true);
			
			// Mask the TRG0AEN.
			option.getItem("TRG0AEN").setMasked(true);
			
			// Mask the TRGA09N.
			option.getItem("TRGA09N").setMasked(true);
			
			// Mask the TRG09N.
			option.getItem("TRG09N").setMasked(true);
		}

	}
}
