/*
 * Narrows the RX72M single-scan-mode component for smaller packages. initialize first runs the
 * parent setup, then derives pin-count flags from pinCount and chanNo, then caches the ANLarger
 * sampling name. The flags and mask lists then steer later hooks: which options and sampling tags
 * are masked, the AN116–AN118 condition on the ANLarger option and tag, option renaming, and which
 * pin bindings are added.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MLPCSSM extends RX72MSSM{

	/**
	 * The pin flags start false and are set only by lostPinfunction. is144pin and is100pin cannot
	 * both be true, because pinCount matches a single string.
	 */
	private boolean is144pin = false;
	private boolean is100pin = false;
	private boolean is100pinCh1 = false;
	/**
	 * Each entry doubles as a tag-id prefix: cutSamplingTagCheck matches "ANx05" against
	 * "ANx05_Sampling_Tag".
	 */
	private String[] ch0MaskList144pin = {"ANx05","ANx06","ANx07"};
	private String[] ch0MaskList100pin = {"ANx03","ANx04","ANx05","ANx06","ANx07"};
	private String[] ch1MaskList100pin = {"ANx00","ANx04","ANx05","AN108",
			"AN111","AN112","AN113","AN119","AN120"};
	
	/**
	 * Holds the sampling text of the first ANLarger entry found by updateAnSamplName, or null if
	 * none matched.
	 */
	protected String anLargeChan;

	@Override
	public void initialize(Allocatable parent, Allocator allocator){
		super.initialize(parent, allocator);
		lostPinfunction();
		updateAnSamplName();
	}
	
	private void lostPinfunction(){
		if("144".equals(pinCount)){
			is144pin = true;
		}
		if("100".equals(pinCount)){
			is100pin = true;
		}
		// is100pinCh1 is true only when is100pin is also true.
		if("100".equals(pinCount)&& "1".equals(chanNo)){
			is100pinCh1 = true;
		}
	}
	
	

	/**
	 * Adds package masks on top of the parent's. At most one of the two lists applies.
	 */
	protected void maskCh0Options(AllocatableOptionSource optionSource) {
		super.maskCh0Options(optionSource);
		if(is144pin){
			maskADChanOptions(optionSource,ch0MaskList144pin);
		}
		if(is100pin){
		   maskADChanOptions(optionSource,ch0MaskList100pin);	
		}
	}

	protected void maskCh1Options(AllocatableOptionSource optionSource) {
		super.maskCh1Options(optionSource);
		if(is100pin){
			maskADChanOptions(optionSource,ch1MaskList100pin);
			// On 100-pin parts, channel 1 also masks the extend-mode option.
			maskOption(optionSource,"Extendmode");
		}
		
	}
	
	/**
	 * super runs first so the ANLarger option exists before its condition and name are changed
	 * here.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		this.updateOptCondANLarger(optionSource);
		setOptAnSamplName(optionSource);
	}
	private void updateOptCondANLarger(AllocatableOptionSource optionSource){
		if(is100pinCh1){
			// On 100-pin channel 1, the ANLarger option is conditioned on any of AN116, AN117 or
			// AN118 being set to "Use".
			Option ANLarger = optionSource.getAnyOption("ANLarger_Sampling");
			ANLarger.setCondition(new OrCondition("AN116","Use","AN117","Use","AN118","Use"));
		}
	}
	
	/**
	 * A tag is cut if the parent cut it or its id matches a masked channel. Once cut is true, the
	 * remaining checks are skipped.
	 */
	protected boolean cutCha0Tags(TagBinding binding){
		boolean cut = super.cutCha0Tags(binding);
		if(!cut&&is144pin){
			cut = cutSamplingTagCheck(binding,ch0MaskList144pin);
		}
		if(!cut&&is100pin){
			cut = cutSamplingTagCheck(binding,ch0MaskList100pin);
		}
		return cut;
	}
	
	protected  boolean cutCha1Tags(TagBinding binding){
		boolean cut = super.cutCha1Tags(binding);
		if(!cut&&is100pin){
			cut = cutSamplingTagCheck(binding,ch1MaskList100pin);
		}
		return cut;
	}
	
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		this.updateTagCondANLarger(tagSource);
	}
	
	private void updateTagCondANLarger(AllocatableTagSource tagSource){
		if(is100pinCh1){
			TagBinding tagAnlager = tagSource.getTag("ANLarger_Sampling_Tag");
			tagAnlager.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.binding.OrCondition("AN116","Use","AN117","Use","AN118","Use"));
		}
	}
	
	/**
	 * VREFH0/VREFL0 bind only on channel 0. PinANEX0/1 bind only on channel 1 of non-100-pin
	 * parts; for example, a 100-pin channel 1 drops both. Every other binding is added.
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		
		if("VREFH0".equals(binding.getId())||"VREFL0".equals(binding.getId())){
			if("0".equals(chanNo)){
				pinSource.addBinding(binding);
			}
		} else if("PinANEX0".equals(binding.getId())||"PinANEX1".equals(binding.getId())){
			if(!is100pin&&"1".equals(chanNo)){
				pinSource.addBinding(binding);
			}
		} else {
			pinSource.addBinding(binding);
		}
	}
	
	/**
	 * On channel 1, "ANx00" is skipped, so its sampling tag is kept even though the 100-pin
	 * channel 1 list names it.
	 */
	private boolean cutSamplingTagCheck(TagBinding binding,String[] maskList){
		boolean cut = false;
		for(String chan:maskList){
			if("ANx00".equals(chan)&&"1".equals(chanNo)){
				continue;
			}
			if(binding.getId().equals(chan+"_Sampling_Tag")){
				cut = true;
				break;
			}
		}
		return cut;
	}
	
	/**
	 * Stops at the first entry whose inputsamplingID equals "ANLarger", ignoring case.
	 */
	protected void updateAnSamplName(){
		for(int i = 0;i<s12adChaninfor.size();i++){ 
			if("ANLarger".equalsIgnoreCase(s12adChaninfor.get(i).inputsamplingID)){
				anLargeChan = s12adChaninfor.get(i).getSampling();
				break;
			}
		}
	}

	protected void setOptAnSamplName(AllocatableOptionSource optionSource){
		Option anLarge = optionSource.getOption("ANLarger_Sampling");
		if(anLarge!=null){
			// anLargeChan is passed as is, including null when updateAnSamplName found no match.
			anLarge.setName(anLargeChan);
		}
		// On 100-pin channel 1, the ANx00 sampling option is relabelled with the self-diagnosis
		// message.
		if(is100pinCh1){
			Option selfdiagOpt = optionSource.getOption("ANx00_Sampling");
			selfdiagOpt.setName(Messages.ANx00Selfdiagnosis);
		}
	}

}
