/*
 * Configures the RX23E-A variant of the RX23W single-scan-mode component. It swaps in its own
 * template directory and UI source, and gives every channel's sampling item an RX23E-A
 * sampling-time calculator. It also adds AVCC0/AVSS0 boolean output sockets and capability
 * bindings, each tied to a reference-voltage selection. Pins, tags and channel options are
 * filtered by package pin count using the 48-pin or 40-pin name list. Each override calls the
 * parent first and then adds to or replaces its result.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx23ea;

import com.velrator.smc.swc.cg.rx.ssm.rx23ea.ui.RX23EASSMCompositeSource;
import com.velrator.smc.swc.cg.rx.ssm.rx23w.RX23WSSM;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * 
 * RX23EA Component Class
 * 
 *
 */
public class RX23EASSM extends RX23WSSM {
    /**
     * Replaces the parent's tempDir in initialize.
     */
    private String rx23EaTempDir="resource/template/RX23E-A";

	/**
	 * Channel names filtered for the 48-pin package by cutdiffTags, cutPinBinding and
	 * maskADChanOptions.
	 */
	private String[] rx23EaMask48pinOpts = { "ANx06", "ANx07", "AN016",
			"AN017","AN018","AN019","AN020","AN021","AN022","AN023","AN024","AN025",
			"AN026","AN027","AN028","AN029","AN030","AN031",
			"Temperature", "Internal" };
	
	/**
	 * The 48-pin list plus ANx04 and ANx05.
	 */
	private String[] rx23EaMask40pinOpts = { "ANx04", "ANx05","ANx06", "ANx07", "AN016",
			"AN017","AN018","AN019","AN020","AN021","AN022","AN023","AN024","AN025",
			"AN026","AN027","AN028","AN029","AN030","AN031",
			"Temperature", "Internal" };
	
	@Override
	public void initialize(Allocatable parent, final Allocator allocator) {
		super.initialize(parent, allocator);
		// Assigned after super.initialize returns, so it overrides whatever the parent set.
		tempDir=this.rx23EaTempDir;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX23EASSMCompositeSource(RX23EASSM.this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		// The parent fills in the options first, so the sampling options exist before calculators
		// and sockets are attached.
		this.setSamplingTimeCalculator(optionSource);
		this.addAnalogPinOutputSocket(optionSource);
	}
	
	@Override
	protected void initilizeDependenceSource(
			AllocatableDependenceSource dependenceSource) {
		super.initilizeDependenceSource(dependenceSource);

		// The same string is used as id, name, socket key and dependence key; the condition makes
		// the binding apply when HiPotential is set to AVCC0.
		final CapabilityBinding avcc0OutputBiding = createCapbilityBinding(
				"AVCC0", "AVCC0", "AVCC0", "AVCC0");
		avcc0OutputBiding.setCondition(new SelectionCondition(
				"HiPotential", "AVCC0"));
		
		final CapabilityBinding avss0OutputBiding = createCapbilityBinding(
				"AVSS0", "AVSS0", "AVSS0", "AVSS0");
		
		avss0OutputBiding.setCondition(new SelectionCondition(
				"LowPotential", "AVSS0"));
		
		// Both bindings are registered after the parent's dependence setup.
		initializeOutputBinding(dependenceSource,avcc0OutputBiding);
		initializeOutputBinding(dependenceSource,avss0OutputBiding);
		

	}
	
	/**
	 * 
	 * RX23E-A 用のサンプリング時間の範囲を設定します。
	 * 
	 * @param optionSource
	 */
	private void setSamplingTimeCalculator(AllocatableOptionSource optionSource) {
		for (int i = 0; i < s12adChaninfor.size(); i++) {
			// The option id and the item id are the same, samplingID + "_Sampling"; a channel
			// without that option or item is skipped.
			final String optId = s12adChaninfor.get(i).getSamplingID() + "_Sampling";
			final Option samplingOpt = optionSource.getOption(optId);
			if (samplingOpt != null) {
				final Item samplingItem = samplingOpt.getItem(optId); 
				if (null != samplingItem) {
					// Each sampling item gets its own calculator instance.
					samplingItem.setValueCalculator(new InSampleValueCalculatorRX23EA());
				}
			}
		}
	}	

	/**
	 * RX23E-A用のAD端子のタグ設定に置き換えます。
	 * 
	 * @param tagSource 
	 * @param binding 
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,TagBinding binding) {
		
		boolean cut=false;
		// For any pin count other than "48" or "40", including null, cut stays false and the
		// binding is kept.
		if("48".equals(this.pinCount)){
			cut=this.cutdiffTags(binding, rx23EaMask48pinOpts);
		}else if("40".equals(this.pinCount)){
			cut=this.cutdiffTags(binding, rx23EaMask40pinOpts);
		}
		
		// A cut binding is dropped; all others are registered.
		if(!cut){
			tagSource.addBinding(binding);
		}
	}
	
	
	/**
	 * RX23E-A用のAD端子のピン設定に置き換えます。
	 * 
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,PinBinding binding) {
		
		boolean cut=false;
		if("48".equals(this.pinCount)){
			// Same pin-count choice as initializeTag, applied to pin bindings.
			cut=this.cutPinBinding(binding, rx23EaMask48pinOpts);
		}else if("40".equals(this.pinCount)){
			cut=this.cutPinBinding(binding, rx23EaMask40pinOpts);
		}
		
		if(!cut){
			pinSource.addBinding(binding);
		}
	}

	/**
	 * 
	 * 親クラスのメソッドのオーバーライドです。ここでAD端子のオプション設定のチャンネル選択の項目を設定します。
	 * 
	 */
	@Override
	protected void maskOptions(AllocatableOptionSource optionSource) {
		// Channel options are masked only for the 48- and 40-pin packages.
		if("48".equals(this.pinCount)){
			this.maskADChanOptions(optionSource, rx23EaMask48pinOpts);
		}else if("40".equals(this.pinCount)){
			this.maskADChanOptions(optionSource, rx23EaMask40pinOpts);
		}
		// Masked for every pin count; the option must exist, since the result is used directly.
		Option opt=optionSource.getOption("ANLarger_Sampling");
		opt.setMasked(true);
	}
	
	
	/**
	 * アナログ入力端子の出力socketを作成して、コンポーネントに追加します。
	 * 
	 * @param optionSource
	 */
	private void addAnalogPinOutputSocket(AllocatableOptionSource optionSource) {
		// Both sockets default to true, and their keys match the socket keys of the capability
		// bindings built in initilizeDependenceSource.
		final OutputSocket avcc0Output = createOutputSocket("AVCC0","AVCC0",
				ValueType.Boolean,true);
		
		final OutputSocket avss0Output = createOutputSocket("AVSS0","AVSS0",
				ValueType.Boolean,true);
		
		optionSource.addOutputSocket(avcc0Output);
		optionSource.addOutputSocket(avss0Output);
	}

	/**
	 * output socketを作成するヘルパーメソッドです。
	 * 
	 * @param key
	 *            key
	 * @param name
	 *            name
	 * @param valType
	 *            値のタイプ
	 * @param defaultVal
	 *            デフォルト値
	 * @return 生成した出力socket
	 */
	private OutputSocket createOutputSocket(String key, String name,
			ValueType valType, Object defaultVal) {
		// Fills the four socket fields from the arguments, unchanged.
		final OutputSocket outSocket = new OutputSocket();
		outSocket.setKey(key);
		outSocket.setName(name);
		outSocket.setValueType(valType);
		outSocket.setDefaultValue(defaultVal);
		return outSocket;
	}
	
	/**
	 * Capbility bindingを作成するヘルパーメソッドです。
	 * 
	 * @param id
	 * @param name
	 * @param socketKey
	 * @param dependenceKey
	 * @return 生成したCapability binding
	 */
	private CapabilityBinding createCapbilityBinding(String id, String name,
			String socketKey, String dependenceKey) {
		// Fills the four binding fields from the arguments; the caller sets any condition later.
		final CapabilityBinding outputBinding = new CapabilityBinding();
		outputBinding.setId(id);
		outputBinding.setName(name);
		outputBinding.setSocketKey(socketKey);
		outputBinding.setDependenceKey(dependenceKey);
		return outputBinding;
	}

}
