/*
 * Configures the RX23E-A continuous-scan-mode component on top of the RX23W one. It changes the
 * template directory, clears maskPins, installs its own input-sampling calculator, and hides
 * channel options by pin count along with ANLarger_Sampling. It also adds Boolean AVCC0 and AVSS0
 * output sockets. Each socket is bound to its matching dependence key when the high or low
 * reference potential selects that pin.
 */
package com.velrator.smc.swc.cg.rx.csm.rx23ea;

import com.velrator.smc.swc.cg.rx.csm.rx23ea.ui.RX23EACSMCompositeSource;
import com.velrator.smc.swc.cg.rx.csm.rx23w.RX23WCSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;

public class RX23EACSM extends RX23WCSM {

	private String rx23EaTempDir = "resource/template/RX23E-A";

	/**
	 * These are the channel options hidden when pinCount is 48.
	 */
	private String[] mask48pinOpts = new String[] { "ANx06", "ANx07", "ANx16", "ANx17",
			"ANx18", "ANx19", "ANx20", "ANx21", "ANx22", "ANx23", "ANx24", "ANx25",
			"ANx26", "ANx27", "ANx28", "ANx29", "ANx30", "ANx31" };
	
	/**
	 * These are the channel options hidden when pinCount is 40: the 48-pin list plus ANx04 and
	 * ANx05.
	 */
	private String[] mask40pinOpts = new String[] { "ANx04", "ANx05", "ANx06", "ANx07", "ANx16", "ANx17",
			"ANx18", "ANx19", "ANx20", "ANx21", "ANx22", "ANx23", "ANx24", "ANx25",
			"ANx26", "ANx27", "ANx28", "ANx29", "ANx30", "ANx31" };

	public RX23EACSM() {

	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Both assignments come after super.initialize, so they override whatever the inherited
		// setup left in tempDir and maskPins.
		this.tempDir = rx23EaTempDir;
		//Set for mask pin
		this.maskPins = null;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EACSMCompositeSource(this);
	}

	@Override
	protected void setSamplingItemCalculator(Item samplingItem) {
		// A null item is left alone rather than raising an error.
		if (samplingItem != null) {
			samplingItem.setValueCalculator(new RX23EAInputSamplingValueCalculator());
		}
	}

	/***
	 * Hides the channel options which are not available for the pin count
	 * and the ANLarger_Sampling option.
	 * 
	 * @param optionSource
	 *            The option source holding the options.
	 */
	@Override
	protected void maskOptions(AllocatableOptionSource optionSource) {
		// Any other pin count, including null, masks no channel options, yet ANLarger_Sampling is
		// masked in every case.
		if ("48".equals(this.pinCount)) {
			this.maskOptions(optionSource, mask48pinOpts);
		}else if ("40".equals(this.pinCount)) {
			this.maskOptions(optionSource, mask40pinOpts);
		}

		//Set the ANLarger_Sampling unvisible
		optionSource.getOption("ANLarger_Sampling").setMasked(true);
	}


	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options are set up first, then the two sockets are added, each a Boolean that
		// defaults to true.
		super.initializeOptionSource(optionSource);
		//create the output socket
		OutputSocket avcc0Output = createOutputSocket("AVCC0", "AVCC0", ValueType.Boolean, true);
		OutputSocket avss0Output = createOutputSocket("AVSS0", "AVSS0", ValueType.Boolean, true);
		optionSource.addOutputSocket(avcc0Output);
		optionSource.addOutputSocket(avss0Output);
	}

	private OutputSocket createOutputSocket(String key,String name,ValueType valType,Object defaultVal){
		OutputSocket outSocket = new OutputSocket();
		outSocket.setKey(key);
		outSocket.setName(name);
		outSocket.setValueType(valType);
		outSocket.setDefaultValue(defaultVal);
		return outSocket;
	}

	@Override
	protected void initilizeDependenceSource(AllocatableDependenceSource dependenceSource) {
		super.initilizeDependenceSource(dependenceSource);
		CapabilityBinding avcc0OutputBiding = createCapbilityBinding("AVCC0", "AVCC0", "AVCC0", "AVCC0");
		// Each output binding applies only when its condition holds: AVCC0 when HiPotential is
		// AVCC0, and AVSS0 when LowPotential is AVSS0.
		avcc0OutputBiding.setCondition(new SelectionCondition("HiPotential","AVCC0"));
		CapabilityBinding avss0OutputBiding = createCapbilityBinding("AVSS0", "AVSS0", "AVSS0","AVSS0");
		avss0OutputBiding.setCondition(new SelectionCondition("LowPotential","AVSS0"));

		//Bind the AVCC0 and AVSS0 outputs
		this.initializeOutputBinding(dependenceSource, avcc0OutputBiding);
		this.initializeOutputBinding(dependenceSource, avss0OutputBiding);
	}

	/**
	 * Takes one string each for id, name, socket key and dependence key; here the socket keys
	 * match the sockets added in initializeOptionSource.
	 */
	private CapabilityBinding createCapbilityBinding(String id,String name,
			String socketKey,String dependenceKey){
		CapabilityBinding outputBinding = new CapabilityBinding();
		outputBinding.setId(id);
		outputBinding.setName(name);
		outputBinding.setSocketKey(socketKey);
		outputBinding.setDependenceKey(dependenceKey);
		return outputBinding;
	}
}
