/*
 * Configures one channel. It masks input pins that the project's pin info lacks and filters the
 * matching pin and tag bindings. On some devices it also masks low oversampling ratios.
 * initializeOptionSource fills maskedPinList, which initializeTag then reads, so option setup must
 * come before tag setup.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.SSMDSADChanIP1;
import com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb.ui.RX23EBSSMDSADChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("restriction")
public class RX23EBSSMChan  extends SSMDSADChanIP1{
	protected String[] listPinDSAD = new String[]{"AIN0", "AIN1", "AIN2", "AIN3", "AIN4", "AIN5", "AIN6", "AIN7", "AIN8", "AIN9", "AIN10", "AIN11",
			"AIN12", "AIN13", "AIN14", "AIN15","HVAIN0","HVAIN1","HVAIN2","HVAIN3","HVCOM"};
	/**
	 * uptPosINSigItems appends to this list on each call, and the positive and negative signal
	 * options and tags are filtered against it.
	 */
	protected List<String> maskedPinList = new ArrayList<>();
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.swc.cg.rx.ssmdsad.chan.ip1.rx23eb";
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.swc.cg.rx.ssmdsad.chan.binding.ip1.rx23eb";
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new RX23EBSSMDSADChanCompositeSource(this);
	}
	protected void uptPosINSigItems()
	{
		for(String maskedItem:listPinDSAD)
		{
			if(Constants.getPinInfoEntry(this.getProject()).getFun(maskedItem)==null)
			{
				maskedPinList.add(maskedItem);
			}
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		uptPosINSigItems();
		Constants.maskItems(optionSource, "PosInSig", maskedPinList.toArray(new String[]{}));
		Constants.maskItems(optionSource, "NegInSig", maskedPinList.toArray(new String[]{}));
		if(is3125kSPS())
		{
			for (Item item : optionSource.getAnyOption("FstOvSmpRatio").getAnyItems()) {
				// Item ids are parsed as integers, so "64" is masked and "128" stays selectable.
				if (Integer.valueOf(item.getId())<128)
					item.setMasked(true);
			}
		}

	}
	private boolean is3125kSPS(){
		String deviceId=Constants.getPlatform(this.getProject()).getId();
		// Checks the single character at index 8 of the platform id, which therefore must have at
		// least nine characters.
		if("M".equals(deviceId.substring(8,9)) || "N".equals(deviceId.substring(8,9)))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Bindings whose function is absent from the pin info are left out.
		if(Constants.getPinInfoEntry(this.getProject()).getFun(binding.getFunctionId())==null)
		{
			return;
		}
		pinSource.addBinding(binding);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
 		// For example, if "AIN15" is masked, the tag "PosInSig_AIN15" is dropped.
 		boolean cut=cutdiffTags(binding,"PosInSig_",maskedPinList.toArray(new String[]{}));
 		// The short-circuit skips the negative check when the positive check already matched.
 		cut=cut||cutdiffTags(binding,"NegInSig_",maskedPinList.toArray(new String[]{}));
		if (!cut) {
			tagSource.addBinding(binding);
		}
	}
	/**
	 * Returns true when the binding id equals linkedStr joined to any item; a null list gives
	 * false.
	 */
	protected boolean cutdiffTags(TagBinding binding,String linkedStr,String[] itemList)
	{
		boolean needCut=false;
		if(itemList!=null)
		{
			for(String item:itemList)
			{
				if(binding.getId().equals(linkedStr+item))
				{
					needCut=true;
					break;
				}
			}
		}
		return needCut;
	}
}
