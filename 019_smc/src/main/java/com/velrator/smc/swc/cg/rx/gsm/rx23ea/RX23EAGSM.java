/*
 * Tailors the inherited RX23W group scan mode setup to the RX23E-A. initialize switches the
 * template directory and picks the analog pin mask by pin count. initializeOptionSource masks
 * channel, sampling and trigger choices, installs an RX23E-A sampling-time calculator, renames the
 * trigger items and adds AVCC0 and AVSS0 output sockets. initilizeDependenceSource adds capability
 * bindings for those two sockets, each tied to a potential option selecting it. The pinCount,
 * triggerInfo, isJa and s12adChaninfor fields it reads are inherited.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23ea;

import com.velrator.smc.swc.cg.rx.gsm.rx23ea.ui.RX23EAGSMCompositeSource;
import com.velrator.smc.swc.cg.rx.gsm.rx23w.RX23WGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.TriggerInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.List;

public class RX23EAGSM extends RX23WGSM {

	private String rx23EaTempDir = "resource/template/RX23E-A";

	// Mask 48 pin option
	private String[] rx23EaMask48pinOpts = new String[] {
			"ANx06","ANx07","AN016","AN017","AN018","AN019",
			"AN020","AN021","AN022","AN023","AN024","AN025",
			"AN026","AN027","AN028","AN029","AN030","AN031"
	};
	/**
	 * Plays the same role as the 48-pin list for 40-pin packages, and additionally masks ANx04 and
	 * ANx05.
	 */
	private String[] rx23EaMask40pinOpts = new String[] {
			"ANx04","ANx05","ANx06","ANx07","AN016","AN017",
			"AN018","AN019","AN020","AN021","AN022","AN023",
			"AN024","AN025","AN026","AN027","AN028","AN029",
			"AN030","AN031"
	};
	/**
	 * Trigger item ids hidden from both start-trigger options.
	 */
	protected String maskedTriggerItems[] = new String[] {
			"TRGAN1", "TRG4ABN1"
	};

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Set after super.initialize, so the RX23E-A directory replaces whatever the parent
		// assigned.
		tempDir = rx23EaTempDir;
		// mask analog option
		if("48".equals(pinCount)){
			// For any pin count other than 48 or 40, maskpinOpts keeps the value the parent left.
			maskpinOpts = rx23EaMask48pinOpts;
		}else if("40".equals(pinCount)){
			maskpinOpts = rx23EaMask40pinOpts;
		}

	}

	protected AbstractCompositeSource initializeComposite() {
		return new RX23EAGSMCompositeSource(this);
	}


	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {


    	// Only 48-pin and 40-pin packages lose A/D channel choices here; other pin counts get no
    	// channel masking in this method.
    	if("48".equals(pinCount)){
    		maskADChanOptions(optionSource, rx23EaMask48pinOpts);
		}else if("40".equals(pinCount)){
    		maskADChanOptions(optionSource, rx23EaMask40pinOpts);
		}

		// The larger-sampling option is masked for every pin count.
		optionSource.getOption("ANLarger_Sampling").setMasked(true);
		// set the sampling time calculator
		setSamplingTimeCalculator(optionSource);
		Option optTrigA = optionSource.getOption("StartTriggerA");
		Option optTrigB = optionSource.getOption("StartTriggerB");
		// TRGAN1 and TRG4ABN1 are masked in both start-trigger options before renaming.
		maskdiffOptItems(optTrigA, maskedTriggerItems);
		maskdiffOptItems(optTrigB, maskedTriggerItems);
		// update the item names of the trigger options
		updateTriggerName(optTrigA);
		updateTriggerName(optTrigB);

		// Sockets are added last, after all masking; initilizeDependenceSource binds to the same
		// AVCC0 and AVSS0 keys.
		addAnalogPinOutputSocket(optionSource);
	}

	@Override
	protected void initilizeDependenceSource(AllocatableDependenceSource dependenceSource) {
		super.initilizeDependenceSource(dependenceSource);

		// Id, name, socket key and dependence key all use one string, which matches the key of the
		// output socket made in addAnalogPinOutputSocket.
		CapabilityBinding avcc0OutputBiding = createCapbilityBinding("AVCC0", "AVCC0", "AVCC0", "AVCC0");
		// Ties this binding to the HiPotential option with the AVCC0 value; the AVSS0 binding
		// below uses LowPotential the same way.
		avcc0OutputBiding.setCondition(new SelectionCondition("HiPotential", "AVCC0"));

		CapabilityBinding avss0OutputBiding = createCapbilityBinding("AVSS0", "AVSS0", "AVSS0", "AVSS0");
		avss0OutputBiding.setCondition(new SelectionCondition("LowPotential", "AVSS0"));

		initializeOutputBinding(dependenceSource,avcc0OutputBiding);
		initializeOutputBinding(dependenceSource,avss0OutputBiding);
	}

	protected void addAnalogPinOutputSocket(AllocatableOptionSource optionSource) {

		// Both sockets carry Boolean values that default to true.
		OutputSocket avcc0Output = createOutputSocket("AVCC0", "AVCC0", ValueType.Boolean, true);
		OutputSocket avss0Output = createOutputSocket("AVSS0", "AVSS0", ValueType.Boolean, true);

		optionSource.addOutputSocket(avcc0Output);
		optionSource.addOutputSocket(avss0Output);

	}

	private OutputSocket createOutputSocket(String key,String name,
			ValueType valType,Object defaultVal){
		OutputSocket outSocket = new OutputSocket();
		outSocket.setKey(key);
		outSocket.setName(name);
		outSocket.setValueType(valType);
		outSocket.setDefaultValue(defaultVal);
		return outSocket;
	}
	private CapabilityBinding createCapbilityBinding(String id,String name,String socketKey,String dependenceKey){
		CapabilityBinding outputBinding = new CapabilityBinding();
		outputBinding.setId(id);
		outputBinding.setName(name);
		outputBinding.setSocketKey(socketKey);
		outputBinding.setDependenceKey(dependenceKey);
		return outputBinding;
	}

	protected void updateTriggerName(final Option optTrig){
		// Trigger list A is the default: it is used for StartTriggerA and for any option id other
		// than StartTriggerB.
		List<TriggerInformation> trigList = triggerInfo.get("A");
		if (!"StartTriggerA".equals(optTrig.getId())) {
			if ("StartTriggerB".equals(optTrig.getId())) {
				trigList = triggerInfo.get("B");
			}
		}

		for (int i=0; i<trigList.size(); i++) {
			String trigId = trigList.get(i).getItemId();
			// Entries whose id has no item in this option are skipped, so the trigger list may
			// hold more ids than the option has items.
			if (optTrig.getItem(trigId) == null) {
				continue;
			}
    		// When isJa is set the Japanese name is used; otherwise the default name is used.
    		if (isJa) {
    			optTrig.getItem(trigId).setName(trigList.get(i).getItemNameJp());
    		} else {
    			optTrig.getItem(trigId).setName(trigList.get(i).getItemName());
    		}
		}
	}


	protected void setSamplingTimeCalculator(AllocatableOptionSource optionSource){

		// For each channel entry, the option and its item share the id samplingID plus
		// "_Sampling"; for example, a sampling id ANx gives ANx_Sampling.
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			String optId = s12adChaninfor.get(i).getSamplingID()
					+ "_Sampling";
			Option samplingOpt = optionSource.getOption(optId);
			if (samplingOpt != null) {
				Item samplingItem = samplingOpt.getItem(optId);
				if (samplingItem != null) {
					// Each item gets its own calculator, which sets min and max from the B and A/D
					// clock values in MHz. The minimum is 5 divided by ADCLK, or 6 divided by it
					// when PCLKB is slower. The maximum is 255 divided by ADCLK. For example,
					// ADCLK 32 MHz gives a minimum of 5/32 = 0.15625 before formatting.
					samplingItem.setValueCalculator(new InSamplingValueCalculatorRX23EA());
				}
			}

		}
	}
}
