/*
 * Models the RX72M DTC on the IP2 base. It starts with one item and creates RX72M-specific items,
 * a deserializer and a settings panel. Option setup hides the non-GUI options and builds the
 * activation source list from the project's interrupt information. It also sets the default vector
 * base address and attaches RX72MBaseAddressCalculator, which accepts two address areas. Code
 * setup attaches the RX72M dtc.h, dtc.c and dtc_user.c templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.device.rx.rx600.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.DTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.DTCConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.AbstractIP2DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m.ui.RX72MDTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

import java.util.Collection;

/**
 * <p>
 * DTC Class for RX72M.
 * </p>
 * 
 * 
 */
public class RX72MDTC extends AbstractIP2DTC {
	
	/**
	 * DTC Base Address Value item
	 */
	protected DynamicItem itemBaseAddressValue;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// Base initialisation runs before the first child is added, so a new DTC starts with item
		// 0 on channel "0".
		super.initialize(parent, allocator);
		
		addOneChild(0);
	}
	
	@Override
	public void addOneChild(int index) {
		RX72MDTCItem item = new RX72MDTCItem();
		item.setChannel(ChannelLevel.Level1, String.valueOf(index));
		addChild(item);
	}
	
	@Override
	public void removeOneChild(int index) {
		// For index 2 the child removed is the one with id "DTC_Item2"; containsChild looks
		// children up with the same id pattern.
		removeChild("DTC_Item" + index);
	}


	@Override
	public boolean containsChild(int index) {
		return containsChild("DTC_Item" + index);
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IAllocatableDeserializer.class) {
			// A fresh RX72MDTCDeserializer is made per request; all other adapter types go to the
			// superclass.
			return (T) (new RX72MDTCDeserializer(this));
		} else {
			return super.getAdapter(adapterType);
		}
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX72MDTCCompositeSource(this);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2.rx11x"; //$NON-NLS-1$
	}
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip2"; //$NON-NLS-1$
	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.hideNonGUIOptions(optionSource);

		Option optActSource = optionSource.getOption("activationSource"); //$NON-NLS-1$
		// The activation source option gets one entry per DTC-trigger function found in the
		// project's interrupt information.
		addActSourceOptionItems(optActSource);
		
		Option optBaseAddress = optionSource.getOption("dtcBaseAddress"); //$NON-NLS-1$
		setDefaultInput(optBaseAddress);
		
		// RX72MBaseAddressCalculator accepts 0 to 0x7FC00 or 0x800000 to 0x87FC00, each a multiple
		// of 1024. The default 0x0087FC00 set just above is therefore the top of the second area.
		optBaseAddress.getAnyItem("dtcBaseAddress").setValueCalculator(new RX72MBaseAddressCalculator());
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The vector address area is calculated before any code object is created.
		calculateVectAddressArea();

		ICode code = new DTCConfigurationCHeadCode(this);
		// Each template comes from the RX72M resource folder; the header, the body and the user
		// file are added in that order.
		code.setTempleate(DTCPlugin.getEntry("resource/template/RX72M/dtc.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DTCPlugin.getEntry("resource/template/RX72M/dtc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCPlugin.getEntry("resource/template/RX72M/dtc_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * set default input
	 * 
	 * @param optBaseAddress
	 *            base address option.
	 */
	protected void setDefaultInput(Option optBaseAddress) {
		// Long.decode reads the hex prefix, so the stored default value is 0x87FC00 (8911872),
		// while the text form is kept as the default input and the current input.
		String defaultValue = "0x0087FC00"; //$NON-NLS-1$
		optBaseAddress.getItem("dtcBaseAddress").setDefaultInput(defaultValue); //$NON-NLS-1$
		optBaseAddress.getItem("dtcBaseAddress").setDefaultValue(Long.decode(defaultValue)); //$NON-NLS-1$
		optBaseAddress.getItem("dtcBaseAddress").setInput(defaultValue); //$NON-NLS-1$
	}
	
	/**
	 * Add all activation source to option Item
	 * 
	 * @param option
	 *            option
	 */
	protected void addActSourceOptionItems(Option option) {
		// Add additional items
		loadActivationSourceItems();
		
		// The loop reads the list filled by loadActivationSourceItems just above. Each source
		// becomes an enabled StaticItem whose id and name are both the source text.
		for (String actItem: getActSourceList()) {
			// Add option item to item list
			StaticItem optItem = new StaticItem();
			optItem.setEnabled(true);
			optItem.setId(actItem);
			optItem.setName(actItem);
			option.addValue(optItem);
		}

	}
	/**
	 * Load Activation source from the interrupt information of the project
	 */
	private void loadActivationSourceItems() {
		// The interrupt information comes from the project held by the allocator's context.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		Collection<IInterruptInformation> interruptInfos = getInterruptInfos(smcProject);

		for (IInterruptInformation intItem: interruptInfos) {
			// Entries must be RX600 interrupt information or the cast throws. Types other than
			// Normal and Dynamic add nothing.
			IRX600InterruptInformation intRX600Item = (IRX600InterruptInformation) intItem; 
			if (intRX600Item.getType() == InterruptType.Normal) {
				addNormalActSource(intRX600Item);
			} else if (intRX600Item.getType() == InterruptType.Dynamic) {
				addDynamicActSource(intRX600Item);
			}
		}
	}
	/**
	 * Add Dynamic type Activate Source 
	 * 
	 * @param intRX600Item
	 *            interrupt information
	 */
	private void addDynamicActSource(IRX600InterruptInformation intRX600Item) {
		Collection<IRX600InterruptFunction> dynamicFuncs = intRX600Item.getDynamicFunctions();
		for (IRX600InterruptFunction funcItem: dynamicFuncs) {
			// Only functions marked as DTC triggers become activation sources.
			if (!funcItem.getDTCTrigger()) {
				continue;
			}
			// A function named F on peripheral P gives the source text "P(F)".
			String actItem = funcItem.getPeripheralName() + "(" + funcItem.getName() + ")";
			if (containSourceItem(actItem)) {
				break;
			}
			addItemToSource(actItem);	
		}
	}
	/**
	 * Add Normal type Activate Source 
	 * 
	 * @param intRX600Item
	 *            interrupt information
	 */
	private void addNormalActSource(IRX600InterruptInformation intRX600Item) {
		Collection<IRX600InterruptFunction> normalFuncs = intRX600Item.getNormalFunctions();
		for (IRX600InterruptFunction funcItem: normalFuncs) {
			if (!funcItem.getDTCTrigger()) {
				continue;
			}
			// Unlike the dynamic case, normal functions are added without checking whether the
			// text is already present.
			String actItem = funcItem.getPeripheralName() + "(" + funcItem.getName() + ")";
			addItemToSource(actItem);
		}
	}
	
	@Override
	protected void setRam2StartAddress() {
		// The second RAM area starts at 0x800000 (8388608), the same start the base address
		// calculator uses for its second area.
		ram2StartAddress = 0x800000L;
	}
}
