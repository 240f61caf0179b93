package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * GPT configuration C body code, adding the external trigger interrupt globals
 */
public class GPTConfigCBodyCode extends ConfigurationCBodyCode {

	/** Option source */
	protected IOption optGTETRGPIN;
	protected IOption optETGIP;
	protected IOption optETGIN;

	/**
	 * Constructor
	 * 
	 * @param allocatable
	 *            Configuration component
	 */
	public GPTConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Get Global Stuffs of base class
		Collection<Global> globles = new LinkedList<Global>();
		// Base class globals come first, and the LinkedList keeps that order.
		globles.addAll(super.getGlobal());
		// Get option source
		IAllocatableOptionSource options = getAllocatable().getAdapter(
				IAllocatableOptionSource.class);
		// These fields are refreshed on every call. addETGIglobal reads them, so it must run after
		// this assignment.
		optGTETRGPIN = options.getOption("GPT_GTETRGPIN");
		optETGIP = options.getOption("GPT_ETGIPInt");
		optETGIN = options.getOption("GPT_ETGINInt");

		// check condition of enable interrupt
		if (optGTETRGPIN.isActive("Enable")
				&& (optETGIP.isActive("Enable") || optETGIN
						.isActive("Enable"))) {
			// set key to register interrupt at one time.
			String namespace = "GPT_ETGINT";
			String key = "Type";
			String value = "GPT_ETGINT";
			// "Type" is added once, even when both interrupts are enabled.
			globles.add(new Global(namespace, key, value));

			// set more keys
			addETGIglobal(globles, namespace);
		}
		return globles;
	}

	/**
	 * Add Global for IP
	 * 
	 * @param globles
	 *            a global collection
	 * @param namespace
	 *            namespace type
	 */
	protected void addETGIglobal(Collection<Global> globles, String namespace) {
		// Get infos
		ISMCProject smcProject = getAllocatable().getAllocator().getContext().getProject();
		// Interrupt information is fetched once and shared by both vector lookups.
		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
		// Get interrupt source
		IAllocatableInterruptSource interrupts = getAllocatable().getAdapter(
				IAllocatableInterruptSource.class);

		// add value of key
		if (optETGIP.isActive("Enable")) {
			String intName = interrupts.getBinding("ETGIPInt").getFunctionId();
			String key = "VECT_ETGIP";
			// This value is null when no allocated dynamic interrupt matches intName, and the
			// Global is still added with it.
			String value = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
			globles.add(new Global(namespace, key, value));
		}

		if (optETGIN.isActive("Enable")) {
			String intName = interrupts.getBinding("ETGINInt").getFunctionId();
			String key = "VECT_ETGIN";
			String value = getVectNumberOfDynamicInterrupt(intName, interruptInfos);
			globles.add(new Global(namespace, key, value));
		}
	}

	/**
	 * It reads interrupt infomation.
	 * 
	 * @param project
	 *            An instance of SMCProject interface that makes up a SMC
	 *            Project
	 * @return interrupt informations
	 */
	protected Collection<IInterruptInformation> getInterruptInfos(ISMCProject project) {
		// Get infomation of interrupt function
		ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> getInterruptInfoService = new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
				IInterruptInformationService.class) {
			@Override
			protected IInterruptInformationServiceEntry operation(IInterruptInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		// The entry returned by the service for this project supplies the interrupt list.
		return getInterruptInfoService.run().getInterrupts();
	}

	/**
	 * Get assigned interrupt number of dynamic interrupt
	 * 
	 * @param intName
	 *            interrupt name
	 * @param interruptInfos
	 *            Collection of IInterruptInformation
	 * @return number of assigned interrupt
	 */
	protected String getVectNumberOfDynamicInterrupt(String intName,
			Collection<IInterruptInformation> interruptInfos) {
		String vectNumber = null;
		IRX600InterruptInformation intRX600Item;
		// only get the dynamic type
		for (IInterruptInformation intItem : interruptInfos) {
			// Every item must be an IRX600InterruptInformation; any other type throws
			// ClassCastException here.
			intRX600Item = (IRX600InterruptInformation) intItem;
			if (intRX600Item.getType() != InterruptType.Dynamic) {
				continue;
			}
			// get dynamic functions from interrupt item
			vectNumber = getDynamicNumber(intName, intRX600Item);
			// The first dynamic item that has an allocation for intName wins.
			if (vectNumber != null) {
				break;
			}
		}
		return vectNumber;
	}

	/**
	 * Get Dynamic number from interrupt item
	 * 
	 * @param intName
	 *            interrupt name
	 * @param intRX600Item
	 *            interrupt item
	 * @return number of assigned interrupt
	 */
	protected String getDynamicNumber(String intName, IRX600InterruptInformation intRX600Item) {
		String dynamicNo = null;
		// get dynamic functions from interrupt item
		Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
		for (IRX600InterruptFunction funcItem : dynamicFuncs) {
			// Only functions with an allocation count. The result is the allocated interrupt's
			// number as a decimal string.
			if (funcItem.getId().equals(intName) && funcItem.getAllocate() != null) {
				IInterruptInformation intInfo = funcItem.getAllocate();
				dynamicNo = String.valueOf(intInfo.getNumber());
				break;
			}
		}
		return dynamicNo;
	}
}
