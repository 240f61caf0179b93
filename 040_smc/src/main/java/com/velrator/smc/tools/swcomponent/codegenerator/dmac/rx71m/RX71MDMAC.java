/*
 * Models an RX71M DMAC channel for code generation on top of the RX231 component. Each interrupt
 * binding gets its function id from the channel, and channels 4 to 7 are folded into one shared
 * interrupt. Both the activation-source list and the vector lookup for a chosen source walk the
 * project's interrupt information, handling normal and dynamic interrupts separately. The lookup
 * matches on the same peripheral and function names that make up each source label. Code output
 * uses the RX64M header, body and user templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.DMACInterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.DMACPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1.DMACConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx231.RX231DMAC;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.ui.RX71MDMACCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class RX71MDMAC extends RX231DMAC {

	/**
	 * Channel numbers, held as strings, that use the shared 74 interrupt instead of one of their
	 * own.
	 */
	private static final String CHANNELFOUR = "4";
	private static final String CHANNELFIVE = "5";
	private static final String CHANNELSIX = "6";
	private static final String CHANNELSEVEN = "7";
	
	/**
	 * Constructor.
	 */
	public RX71MDMAC() {
		super();
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MDMACCompositeSource(this);
	}
	
	/**
	 * Only bindings with id DMACInt are edited; any other binding is added as it came. For
	 * example, on channel 3 the #x in the function id becomes 3 and the binding is not shared. On
	 * channel 6 #x becomes 74, the binding is marked shared and it gets the dmac74i handler.
	 */
	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		if (binding.getId().equals("DMACInt")) {
			String funcID = binding.getFunctionId();
			
			String strChannel = getChannel(ChannelLevel.Level0);
			//チャネルが4,5,6,7の場合、DMAC74I-Int
			if (strChannel.equals(CHANNELFOUR) || strChannel.equals(CHANNELFIVE) || strChannel.equals(CHANNELSIX)
					|| strChannel.equals(CHANNELSEVEN)) {
				funcID = funcID.replace("#x", "74");
				binding.setShare(true);
				binding.setInterruptHanlder(new DMACInterruptHandler("r_dmac_dmac74i_interrupt"));
			} else {
				funcID = funcID.replace("#x", getChannel(ChannelLevel.Level0));
				
				binding.setShare(false);
			}
			// The rewritten id has to be stored back, because String.replace returns a new string.
			binding.setFunctionId(funcID);
		}
		interruptSource.addBinding(binding);
	}
	
	/**
	 * Builds the activation-source labels for the project. Each interrupt info is cast to the
	 * RX600 interface, so an info of any other kind would throw ClassCastException. Interrupt
	 * types other than Normal and Dynamic add nothing to the list.
	 */
	@Override
	protected ArrayList<String> getActivationSourceList() {
		ArrayList<String> sourceList = new ArrayList<String>();

		ISMCProject smcProject = getAllocator().getContext().getProject();
		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
		
		for (Iterator<IInterruptInformation> ite = interruptInfos.iterator(); ite.hasNext(); ) {
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) ite.next();
			
			if (intRX600Item.getType() == InterruptType.Normal) {
				addNormalInterrupts(sourceList, intRX600Item);
			} else if (intRX600Item.getType() == InterruptType.Dynamic) {
				addDynamicInterrupts(sourceList, intRX600Item);
			}
		}
		
		return sourceList;
	}
	
	/**
	 * 動的割り込みの中で、DMAC活性要因項目を追加する。
	 */
	private void addDynamicInterrupts(ArrayList<String> sourceList, IRX600InterruptInformation intRX600Item) {
		// Only functions flagged as DMAC triggers yield a label, written as peripheral(name):
		// peripheral P with function F gives P(F).
		for (IRX600InterruptFunction funcItem
				: intRX600Item.getDynamicFunctions()) {
			if (!funcItem.getDMACTrigger()) {
				continue;
			}
			
			String actItem
				= funcItem.getPeripheralName() + "(" + funcItem.getName() + ")";
			// Meeting a label that is already listed ends the loop, so the remaining dynamic
			// functions of this interrupt are skipped, not just this one.
			if (sourceList.contains(actItem)) {
				break;
			}
			sourceList.add(actItem);
		}
	}
	
	/**
	 * 普通割り込みの中で、DMAC活性要因項目を追加する。
	 */
	private void addNormalInterrupts(ArrayList<String> sourceList, IRX600InterruptInformation intRX600Item) {
		// Unlike the dynamic case, each DMAC-trigger function is appended with no check for a
		// label already present.
		for (IRX600InterruptFunction funcItem
				: intRX600Item.getNormalFunctions()) {
			if (!funcItem.getDMACTrigger()) {
				continue;
			}
			String actItem
				= funcItem.getPeripheralName() + "(" + funcItem.getName() + ")";
			sourceList.add(actItem);
		}
	}
	
	/**
	 * The body is empty and makes no super call, so the inherited value-calculator setup does not
	 * run for this component.
	 */
	@Override
	protected void setValueCalculator(AllocatableOptionSource optSource) {
	}
	
	/**
	 * Adds three code items in a fixed order: header, body and user source. Each is bound to an
	 * RX64M template from the DMAC plugin, and the body uses DMACConfigurationCBodyCode.
	 */
	@Override
	protected void generateCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac.h"));
		codeSource.addCode(code);
		
		code = new DMACConfigurationCBodyCode(this);
		code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DMACPlugin.getEntry("resource/template/RX64M/dmac_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Returns the vector number of the source with this peripheral and function name, or an empty
	 * string if nothing matches. The scan stops at the first non-empty result, so the earliest
	 * matching interrupt info wins.
	 */
	protected String getVectNumberforActSourceInterrupt(String peripheralName, String intName) {
		String vectNumber = "";
		
		ISMCProject smcProject = getAllocator().getContext().getProject();
		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);
		
		for (Iterator<IInterruptInformation> ite = interruptInfos.iterator(); ite.hasNext(); ) {
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) ite.next();
			if (intRX600Item.getType() == InterruptType.Normal) {
				vectNumber = getNormalVectNumber(peripheralName, intName, intRX600Item);
			} else if (intRX600Item.getType() == InterruptType.Dynamic) {
				vectNumber = getDynamicVectNumber(peripheralName, intName, intRX600Item);
			}
			
			//vectNumberがみつかるとループを抜け出す
			if (!vectNumber.isEmpty()) {
				break;
			}
		}
		
		return vectNumber;
	}
	
	/**
	 * 普通割り込みの要因項目の中で、DMAC活性要因項目に該当するベクタ番号を取得する
	 * @param peripheralName
	 * @param intName
	 * @param intRX600Item
	 * @return String
	 */
	private String getNormalVectNumber(String peripheralName, String intName, IRX600InterruptInformation intRX600Item) {
		String vectNumber = "";
		// For a normal interrupt the vector is the interrupt info's own id, and it is returned
		// once any of its functions matches both names.
		for (IRX600InterruptFunction funcItem
				: intRX600Item.getNormalFunctions()) {
			if (funcItem.getPeripheralName().equals(peripheralName)
					&& funcItem.getName().equals(intName)) {
				vectNumber = intRX600Item.getId();
				break;
			}
		}
		return vectNumber;
	}
	
	/**
	 * 動的割り込みの要因項目の中で、DMAC活性要因項目に該当するベクタ番号を取得する
	 * @param peripheralName
	 * @param intName
	 * @param intRX600Item
	 */
	private String getDynamicVectNumber(String peripheralName, String intName, IRX600InterruptInformation intRX600Item) {
		String vectNumber = "";
		// A matching dynamic function yields a number only when it is allocated to an interrupt;
		// the number is that interrupt's, turned into a string. An unallocated match lets the
		// search go on.
		for (IRX600InterruptFunction funcItem
				: intRX600Item.getDynamicFunctions()) {
			if (!funcItem.getPeripheralName().equals(peripheralName)) {
				continue;
			}
			if (!funcItem.getName().equals(intName)) {
				continue;
			}
			IInterruptInformation intInfo =  funcItem.getAllocate();
			if (intInfo != null) {
				vectNumber = String.valueOf(intInfo.getNumber());
				break;
			}
		}
		return vectNumber;
	}
}
