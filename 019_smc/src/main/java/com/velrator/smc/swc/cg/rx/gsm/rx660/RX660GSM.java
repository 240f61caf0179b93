/*
 * Configures the RX660 group scan component on top of AbstractGSM4. initialize builds maskListChan
 * from the project, chanNo and largestPin, then switches the template directory and the wait time.
 * That mask list drives both option masking in initializeOptionSource and tag removal in cutTags.
 * Start triggers A, B and C get their own option items and tags, while several inherited hooks are
 * left empty. On 64-pin and 48-pin parts the ANLarger_Sampling option is masked and its tags are
 * cut.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx660;

import com.velrator.smc.swc.cg.rx.gsm.rx660.ui.RX660GSMCompositeSource;
import com.velrator.smc.swc.cg.rx.gsm.ultility.S12ADUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4.AbstractGSM4;
import com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t.RX66TGSMConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * GSM model for RX660
 */
public class RX660GSM extends AbstractGSM4 {

	/**
	 * Starts empty and is replaced in initialize; cutTags treats each entry as a substring to look
	 * for in tag ids.
	 */
	protected String[] maskListChan = new String[0];
	protected String largestPin = "144";
	private String rx660TempDir = "resource/template/RX660";

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.ip4.rx660";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.gsm.rx660";
	}

	/**
	 * The code generation initializing routine
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);		
		// Runs after super.initialize and reads getProject() and chanNo as they stand at that
		// point.
		maskListChan = S12ADUtility.createListMaskChan(getProject(), chanNo, largestPin);
		tempDir = rx660TempDir;
		// This value is what initializeCode passes when it refreshes the WAIT200US tag.
		tempWait = 200.0;
	}
	
	//No need to set analog path options
	@Override
	protected void setAnalogPathOptionItem(AllocatableOptionSource optionSource) {
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// Each of the three start triggers gets its items through setTriggerOptionItemsX, since
		// the inherited setTriggerOptionItems hook is overridden below to do nothing.
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerA"));
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerB"));
		setTriggerOptionItemsX(optionSource.getOption("StartTriggerC"));
		// Masking runs after the inherited setup and the trigger items, using the channel list
		// built in initialize.
		maskOptions(optionSource, maskListChan);
		maskANLargerSamplingOption(optionSource);
	}

	/**
	 * Initialize the tag source bindings
	 * 
	 * @param tagSource
	 *            the tag source
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		
		addTriggerTagX(tagSource, "A");
		addTriggerTagX(tagSource, "B");
		addTriggerTagX(tagSource, "C");
				
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		super.initializeCode(codeSource);
		IAllocatableTagSource tagSource = this.getAdapter(IAllocatableTagSource.class);	
		refreshWaitTimeTag(tagSource, "WAIT200US", tempWait);
	}

	@Override
	protected void setBodyCode() {
		// The C body is generated with the RX66T configuration body code class.
		bodyCode = new RX66TGSMConfigurationCBodyCode(this);
	}
	@Override
	protected String getAdInfoPath() {
		return S12ADUtility.getAdInfoPath(deviceName, pinCount);
	}

	/**
	 * Can use this function to cut some tags
	 * @return
	 * 			<code>true</code> if this tag needs to be removed
	 * 			<code>false</code> otherwise
	 */
	@Override
	protected boolean cutTags(TagBinding binding) {
		
		//Delete Tag
		if(this.maskListChan != null) {
		   // A binding is cut when its id contains any masked entry, except the exact id
		   // ANx00SDF_Sampling, which is kept even if it matches.
		   for (String opt : this.maskListChan) {
			   String bindingId = binding.getId();
			   if (!"ANx00SDF_Sampling".equals(bindingId)) {
				   if (bindingId.contains(opt)) {
					   return true;
				   }
			   }
		   }
		}		
		// Bindings the channel mask did not cut fall through to the pin-count check for
		// ANLarger_Sampling.
		return maskANLargerSamplingTag(binding);
	}
	
	@Override
	protected void addTriggerCTag(AllocatableTagSource tagSource) {
		
	}
	
	@Override
	protected String setTagChan(String tagID) {
		return tagID;
	}
	
	@Override
	protected void setTriggerOptionItems(AllocatableOptionSource options) {
		//do nothing
	}
	
	@Override
	protected void setANLargerSamplingOption(AllocatableOptionSource options) {
		// do nothing
	}


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX660GSMCompositeSource(this);
	}
	
	//Mask ANLarger_Sampling in 64pin and 48pin MCU (RX660)
	protected void maskANLargerSamplingOption(AllocatableOptionSource optionSource) {
		// Only pinCount "64" or "48" masks the option; any other value, null included, leaves it
		// visible.
		if ("64".equals(pinCount) || "48".equals(pinCount)) {
			optionSource.getAnyOption("ANLarger_Sampling").setMasked(true);
		}
	}	
	
	protected boolean maskANLargerSamplingTag(TagBinding binding) {
		boolean needCut = false;
		// Matching is by substring, so every tag id containing ANLarger_Sampling is cut on those
		// pin counts, in step with the option masking above.
		if (binding.getId().contains("ANLarger_Sampling")) {
			if ("64".equals(pinCount) || "48".equals(pinCount)) {
				needCut = true;		
			}
		}
		return needCut;
	}
}
