package com.velrator.smc.swc.cg.rx.icu.rx24t;

import com.velrator.smc.swc.cg.rx.icu.rx24t.ui.RX24TICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.RX71MICU;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * ICU Code Gerneration class for RX24T.
 * RX24T doesn't support Software Interrupt 2, but it is the same
 * with other parts of RX71M.
 *
 */
public class RX24TICU extends RX71MICU
{
	/**
	 * Variables
	 */
	protected int irqnumsource = 8;
	
	/**
	 * Constructor
	 */
	public RX24TICU() 
	{
		super();
		// Set after super(), so it replaces the parent's folder; subclasses that don't reassign it
		// also use this one.
		templateFolder = "resource/template/RX24T";
	}
	
	/**
	 * Initialize composite part.
	 * @return
	 */
	@Override
    protected AbstractCompositeSource initializeComposite()
	{
		return new RX24TICUCompositeSource(this);
	}
	
	/**
	 * Add Children of IP 'ICU'
	 */
	@Override
	protected void addIRQChildren() 
	{
		// Subclasses narrow this range by reassigning irqnumsource in their constructors, e.g. 6
		// gives IRQ0 to IRQ5.
		for(int i = 0; i < irqnumsource; i++)
		{
			// Add according to the normal IRQ 
			addIRQChild(i);	
		}	
	}
	
	/**
	 * Override this method accordingly, as there is no software interrupt2 for RX24T,
	 * so that set it to masked.
	 * @param option
	 */
	@Override
    protected void initializeOption(Option option)
	{
		// The parent setup runs first, so the mask below is applied last and the parent cannot
		// undo it.
		super.initializeOption(option);
		// If the option is for Software Interrupt2, set it to be 'disabled'.
		if(option.getId().equals(Constants.OPT_SWINT2))
		{
			option.setMasked(true); // 'Disable'
		}
	}
	
	/**
	 * Override this method accordingly, as there is no software interrupt2 for RX24T,
	 * so that the interrupt source binding will not be loaded from the IP information.
	 */
	@Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
	{
		// If the Interrupt source is Software interrupt2, ignore it.
		if(binding.getId().equals(Constants.INT_SW2))
		{
			// Skipping the parent call means no interrupt source is initialized for SWINT2 at all.
			return;
		}
		super.initializeInt(interruptSource, binding);
	}
}
