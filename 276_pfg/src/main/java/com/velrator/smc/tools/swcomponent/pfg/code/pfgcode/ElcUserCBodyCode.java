/*
 * Supplies template tags for the ELCL user C body. If any interrupt binding of the configuration's
 * interrupt source is effective, it adds the interrupt name and the active toolchain's type. It
 * also adds a bank value whenever a matching global exists. Generated content passes through
 * unchanged, and the toolchain is read from the project's active toolchain service entry.
 */
package com.velrator.smc.tools.swcomponent.pfg.code.pfgcode;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.parser.tagstrategy.TagDictionary;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.pfg.code.AbstractPfgCode;
import com.velrator.smc.tools.swcomponent.pfg.component.Constants;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGConfiguration;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.runtime.IPath;

public class ElcUserCBodyCode extends AbstractPfgCode {
	/**
	 * Emitted as the interrupt binding tag and appended to "Interrupt_Bank" to build the global
	 * lookup name, giving "Interrupt_BankINTELCL".
	 */
	private final String elclInterruptName="INTELCL";
	protected final String typeKey="Type";
	/**
	 * Key passed with that global name when putBindingTag looks up the bank global.
	 */
	protected final String bankKey = "Bank"; 
	/**
	 * Instantiates a new pfg code.
	 *
	 * @param generateFileName the generate file name
	 * @param templateFileName the template file name
	 */
	protected ElcUserCBodyCode(
			String generateFileName,
			String templateFileName,
			IPath generatePath,
			PFGConfiguration configuration) {
		super(generateFileName, templateFileName, generatePath, configuration);
	}

	@Override
	public void putBindingTag(TagDictionary topTag, Globals globals) {
		IConfigurationInterruptSource source =
		getConfiguration().getAdapter(IConfigurationInterruptSource.class);

		// True as soon as one binding is effective; only then are the interrupt and compiler tags
		// added.
		boolean highPriority = getInterruptBindingEffective(source);
		if(highPriority)
		{
			topTag.addTag(Constants.INTERRUPTBIND, elclInterruptName);
			topTag.addTag("compiler", getToolchain().getType());
		}
		
		//add global variable support
		Global bank = globals.getGlobal("Interrupt_Bank"+elclInterruptName, bankKey);

		// This check does not depend on the interrupt check, so the bank tag is added whenever the
		// global exists, even with no effective binding.
		if(bank!=null)
		{
			topTag.addTag("bankValue", bank.getValue());
		}
	}
	
	@Override
	public String getContentResult(String inputContent, String functionInfo) {
		// Returns the input as is; functionInfo is ignored.
		return inputContent;
	}
	
	/**
	 * Gets the toolchain of current project.
	 * 
	 * @return toolchain
	 */
	public IToolchain getToolchain(){
		// The anonymous reader's operation gets the service entry for this configuration's project
		// and takes the toolchain of its active entry; run() returns that result.
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
			protected IToolchain operation(IToolchainService toolchainService) {
				IToolchainServiceEntry serviceEntry = toolchainService.getServiceEntry(ElcUserCBodyCode.this.getConfiguration().getProject());
				return serviceEntry.getActive().getToolchain();
			}
		};
		IToolchain toolchain = getToolchain.run();
		return toolchain;
	}
	
	/**
	 * @return true if any interrupt binding of the source is effective
	 */
	private boolean getInterruptBindingEffective(IConfigurationInterruptSource source){
		// An empty binding collection yields false, so no interrupt or compiler tag is written.
		for (IInterruptBinding binding : source.getBindings()) {
			boolean effective = binding.getEffective();
			if(effective)
			{
				return true;
			}
		}
		return false;
	}
}
