/*
 * Configures one device's component on top of AbstractSSM2B by filtering, by package pin count,
 * what the base class feeds it. For 85 or 83 pins, tag, pin and option entries whose ids contain a
 * name from mask85pinOpts are dropped; for 56 pins, mask56pinOpts is used instead. Pin bindings
 * naming VREFH0 or VREFL0 are dropped for every package. Several base hooks are overridden to do
 * nothing, and templates come from the RX23W directory assigned after base initialization.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.AbstractSSM2B;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx231.RX231SSMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX23WSSM extends AbstractSSM2B {

	/**
	 * Directory for Templates
	 */
	private String rx23wTempDir = "resource/template/RX23W" ;


	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// This is set after super.initialize, so if the base initialization assigns tempDir, this
		// value still takes effect.
		tempDir = rx23wTempDir ;
		

	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The panel comes from RX231SSMCompositeSource, which matches the rx231 binding id
		// returned below.
		return new RX231SSMCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.rx231";
	}

	@Override
	protected void initializeOption(Option option) {
		return;
	}

	@Override
	protected void setSsmOptions(AllocatableOptionSource optionSource) {
		return;
	}

	@Override
	protected void maskCMPBChan(AllocatableOptionSource optionSource) {
		return;
	}

	/**
	 * Array of Option names which hidden depended on Target device
	 */
	private String[] mask85pinOpts = new String[]{
																				 "AN021","AN022","AN023","AN024","AN025","AN026",
																				 "AN028","AN029","AN030","AN031"
																				 };
	private String[] mask56pinOpts = new String[]{
																				 "ANx00","ANx02","ANx03","ANx04","AN016","AN017",
																				 "AN021","AN022","AN023","AN024","AN025","AN026",
																				 "AN028","AN029","AN030","AN031"
																				 };
	private String[] maskPowerPins = new String[]{"VREFH0", "VREFL0"};

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		maskOptions(optionSource);
		setTriggerOptionItemsX(optionSource);

		setLargerChanName(optionSource);
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		addADTriggerTagX(tagSource);
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		boolean cut = false;
	
		// Any pin count other than 85, 83 and 56 leaves cut false, so every tag binding is added
		// unfiltered.
		if( "85".equals(pinCount) || "83".equals(pinCount)){
			cut = cutdiffTags(binding, mask85pinOpts);
		}else if ("56".equals(pinCount)){
			cut = cutdiffTags(binding, mask56pinOpts);
		}

		if(cut == false){
			tagSource.addBinding(binding);
		}
	}

	@Override
	protected boolean cutdiffTags(TagBinding binding, String[] options){
		boolean needCut = false;
		if (options != null){
			for (String opt : options) {
				String bindingId = binding.getId() ;
				// Matching is by substring, so an id such as AN021_Sampling would be cut by AN021.
				// ANx00_Sampling is exempt even though mask56pinOpts holds ANx00.
				if ("ANx00_Sampling".equals(bindingId)){
					// this tag is always kept
				}else if(bindingId.contains(opt)){
					needCut = true;		
					break;
				}
			}
		}
		return needCut;
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		 boolean cut = false;

		if( "85".equals(pinCount) || "83".equals(pinCount)){
			cut = cutPinBinding( binding, mask85pinOpts);
		}else if ("56".equals(pinCount)){
			cut = cutPinBinding( binding, mask56pinOpts);
		}
		// The power-pin check runs for every package, including pin counts with no channel mask,
		// so bindings whose id contains VREFH0 or VREFL0 are never added.
		if (cut == false){
			cut = cutPinBinding( binding, maskPowerPins);
		}	
		
		if(cut == false){
			pinSource.addBinding(binding);
		}
	}
	
	protected boolean cutPinBinding( PinBinding binding, String[] cutPins){
		boolean cut = false;
		if (cutPins != null){
			for(String pin : cutPins){
				// Any substring match cuts the binding, and a null cutPins array cuts nothing.
				if(binding.getId().contains(pin)){
					cut = true;
					break;
				}
			}
		}
		return cut;
	}

	/**
	 * No trigger tags are added for this device.
	 */
	@Override
	protected void addTriggerTags(AllocatableTagSource tagSource)
	{	
	}
	
	/**
	 * The pin-count cases are the same as in the tag and pin filters, so options are masked for
	 * the same channels whose tags and pins are removed.
	 */
	protected void maskOptions(AllocatableOptionSource optionSource) {
		if( "85".equals(pinCount) || "83".equals(pinCount)){
			maskADChanOptions(optionSource, mask85pinOpts);
		}else if ("56".equals(pinCount)){
			maskADChanOptions(optionSource, mask56pinOpts);
		}
	}

}
