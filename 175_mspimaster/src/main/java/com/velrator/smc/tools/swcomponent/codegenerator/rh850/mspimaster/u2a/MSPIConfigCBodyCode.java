/*
 * Produces the global entries for the MSPI configuration's C source: the inherited globals, a
 * shared-interrupt root entry, and one namespace per qualifying interrupt binding. Each binding
 * namespace carries the ISR type, function name, title text, interrupt number and configuration
 * name, plus a nested callback namespace holding the callback function name. getGlobal drives the
 * whole walk and calls getInterruptNumber once per binding, which reads the number from the
 * project's interrupt information service.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

public class MSPIConfigCBodyCode extends ConfigurationCBodyCode {

	public MSPIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Root namespace; each binding's namespace is this name plus a dot and the binding's function
	 * id.
	 */
	private String globalNameSpace = "MspiSharedInterrupt";
	/**
	 * Title template whose xxx is replaced by the function id, so function id F gives "handles the
	 * F interrupt".
	 */
	private String titleAbstract = "handles the xxx interrupt";

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		// Level-0 channel, spliced into the per-unit name "mspi<chan>_interrupt" below.
		String chan = getAllocatable().getChannel(ChannelLevel.Level0);

		IConfigurationInterruptSource intSource = getAllocatable().getConfiguration().getAdapter(IConfigurationInterruptSource.class);
		// Without an interrupt-source adapter, only the inherited globals are returned, not even
		// the root entry.
		if (null == intSource) {
			return globles;
		}

		String namespace = globalNameSpace;
		String key = "Type";
		String value = namespace;
		globles.add(new Global(namespace, key, value));

		Collection<IInterruptBinding> bindings = intSource.getBindings();
		for (IInterruptBinding binding : bindings) {
			// Only effective bindings count, and ids ending in "n" are skipped.
			if (binding.getEffective() && !binding.getId().endsWith("n")) {
				namespace = globalNameSpace + "." + binding.getFunctionId();
				key = "Type";
				value = "MSPIISR_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));

				IInterruptHandler interruptHandler = binding.getAdapter(IInterruptHandler.class);
				String configISR = interruptHandler.getHandler();
				String configName = getAllocatable().getConfiguration().getName();

				key = "MSPIISRFunctionName";
				// The configuration name inside the handler name is swapped for
				// "mspi<chan>_interrupt"; replaceAll reads configName as a regular expression, and
				// a handler name that lacks it passes through unchanged.
				value = configISR.replaceAll(configName, "mspi" + chan + "_interrupt");
				globles.add(new Global(namespace, key, value));

				key = "MSPIISRTitleAbstract";
				value = titleAbstract.replace("xxx", binding.getFunctionId());
				globles.add(new Global(namespace, key, value));

				key = "MSPIISRInterruptNumber";
				// Looked up once per binding through the interrupt information service.
				value = getInterruptNumber(binding.getFunctionId(), getProject());
				globles.add(new Global(namespace, key, value));

				key = "MSPIISRConfigurationName";
				value = configISR.replaceAll(configName, "mspi" + chan + "_interrupt");
				globles.add(new Global(namespace, key, value));

				// 回调函数实现参数
				namespace = namespace + "." + getAllocatable().getChannel(ChannelLevel.Level1) + "callback";
				// The nested namespace appends the level-1 channel directly before "callback" with
				// no dot, for example MspiSharedInterrupt.F.0callback.
				key = "Type";
				value = "MSPICallback_" + binding.getFunctionId();
				globles.add(new Global(namespace, key, value));

				// Worked example: handler r_mspi0_interrupt_send with configuration name Cfg
				// becomes r_Cfg_Callback_Interrupt_send(). Replacing the first two characters with
				// R_ then gives R_Cfg_Callback_Interrupt_send(), and the checks below turn it into
				// R_Cfg_Callback_Interrupt_Send().
				String callbackFunName = configISR.replace("mspi" + chan + "_interrupt", configName + "_Callback_Interrupt") + "()";
				callbackFunName = "R_" + callbackFunName.substring(2);
				// Each suffix check capitalises one handler kind; the four checks are independent,
				// so a name matching none of them stays as built.
				if (callbackFunName.contains("send()")) {
					callbackFunName = callbackFunName.replace("send()", "Send()");
				}
				if (callbackFunName.contains("frameend()")) {
					callbackFunName = callbackFunName.replace("frameend()", "Frameend()");
				}
				if (callbackFunName.contains("error()")) {
					callbackFunName = callbackFunName.replace("error()", "Error()");
				}
				if (callbackFunName.contains("receive()")) {
					callbackFunName = callbackFunName.replace("receive()", "Receive()");
				}
				key = "functionName";
				value = callbackFunName;
				globles.add(new Global(namespace, key, value));
			}
		}

		return globles;
	}

	/**
	 * Builds a ServiceReader whose operation fetches the project's interrupt information entry,
	 * looks up interruptFunctionID in it, and returns the number of the first interrupt in that
	 * function's collection as a decimal string.
	 */
	private String getInterruptNumber(String interruptFunctionID, final ISMCProject project) {
		final ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		// toArray()[0] takes the first element in the collection's iteration order, and an empty
		// collection throws ArrayIndexOutOfBoundsException.
		IInterruptInformation intInfo = (IInterruptInformation) getInterruptInfoService.run().getFunction(interruptFunctionID).getInterrupts().toArray()[0];

		return String.valueOf(intInfo.getNumber());
	}

}
