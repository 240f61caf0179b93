/*
 * Extends the generated C body code's globals with entries for a shared GTM error interrupt
 * callback. getGlobal starts from the base class globals and adds more only when at least one
 * error option is set to Enable and the configuration adapts to an interrupt source. It then
 * records the shared namespace as a type. For every effective binding whose id is INTGTMA0ERR, it
 * adds the binding's function id and a callback function name under a sub-namespace named after
 * the configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class TBCMConfigCBodyCode extends ConfigurationCBodyCode
{	
	/**
	 * Namespace for the shared interrupt globals; it is also written as the value of that
	 * namespace's Type entry.
	 */
	private String globalNameSpace = "GTMErroSharedInterrupt";
	
	public TBCMConfigCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		// When every error option is disabled, only the base class globals are returned.
		if (!getCallbackEnable())
		{
			return globles;
		}

		IConfigurationInterruptSource intSource = getAllocatable()
				.getConfiguration().getAdapter(
						IConfigurationInterruptSource.class);
		if (intSource != null)
		{
			String namespace = globalNameSpace;
			String key = "Type";
			String value = namespace;
			globles.add(new Global(namespace, key, value));
			for (IInterruptBinding binding : intSource.getBindings())
			{
				
				if (binding.getEffective() && "INTGTMA0ERR".equals(binding.getId()))
				{
					String configName = getAllocatable().getConfiguration()
							.getName();
					if (getCallbackEnable())
					{
						namespace = namespace + "." + configName + "_callback";
						key = "Type";
						value = binding.getFunctionId();
						globles.add(new Global(namespace, key, value));

						// For a configuration named Cfg, the sub-namespace is
						// GTMErroSharedInterrupt.Cfg_callback and the function name is
						// R_Cfg_Callback_GTM_Error().
						String callbackFunName = "R_"
								+ configName + "_Callback_GTM_Error()";
						key = "functionName";
						value = callbackFunName;
						globles.add(new Global(namespace, key, value));
					}
				}
			}
			
			return globles;
		}
		
		return globles;
	}

	/**
	 * True if any of thirteen error options has the selection id Enable, compared
	 * case-sensitively; |= does not short-circuit, so every option is looked up on each call.
	 */
	private boolean getCallbackEnable()
	{
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		boolean result = options.getOption("errornewval").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorecntofl").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorcntofl").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorgprofl").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errortodetofl").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl0").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl1").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl2").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl3").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl4").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl5").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl6").getSelection().getId()
				.equals("Enable");
		result |= options.getOption("errorglitchdetofl7").getSelection().getId()
				.equals("Enable");
		return result;
	}
}
