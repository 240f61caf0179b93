package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCSrcInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.GetDTCInfo;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g22.ui.G22DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.IP1DTCDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.SelectIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;
import java.util.Locale;

/**
 * <!-- begin-UOML-doc --><!-- end-UOML-doc -->
 * @generated
 */
public class G22DTC extends EditorGeneratedAllcatable {
	/**
	 * judge whether lang is ja
	 */
	protected boolean isJa = Locale.getDefault().getLanguage().equals(new Locale("ja").getLanguage());
	/**
	 * the tag class of allocatable
	 */
	protected AllocatableTagSource tagSource;
	/**
	 * the count of pins
	 */
	protected int pinCount;
	/**
	 * the end of slave channel
	 */
	protected int slaveendchannel =24;
	/**
	 * the info of actual source
	 */
	protected List<DTCSrcInfo> srcInfo;
	/**
	 * <!-- begin-UOML-doc -->initialize composite.<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22DTCCompositeSource(this);
	}

	/**
	 * <!-- begin-UOML-doc -->string of bindingId<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected String getBindingId() {
		return G22DTCConstants.BINDINGTCID;
	}

	/**
	 * <!-- begin-UOML-doc -->string of id<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getId() {
		return "DTC";
	}

	/**
	 * <!-- begin-UOML-doc -->get name of comp<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getName() {
		return "DTC";
	}

	/**
	 * <!-- begin-UOML-doc -->get type of comp<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getType() {
		return "DTC";
	}

	/**
	 * <!-- begin-UOML-doc -->initial code<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		/** set CHeadCode **/
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G22/dtc.h"));
		codeSource.addCode(code);
		/** set CBodyCode **/
		code = new DTCConfigCBodyCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G22/dtc.c"));
		codeSource.addCode(code);
		/** set User Code **/
		code = new ConfigurationCUserCode(this);
		code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78G22/dtc_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * <!-- begin-UOML-doc -->initial allocatable<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		pinCount = DTCUtility.getPlatform(getProject()).getPinCount();
		GetDTCInfo dtcInfoGetter = new GetDTCInfo("resource/DTCActSourceInfo/DTCInfo_RL78G22.xml",pinCount);
		srcInfo = dtcInfoGetter.getSrcInfo();
		
		for (int channel = 0; channel < slaveendchannel; channel++) {
			G22DTCDn cmd = new G22DTCDn();
			cmd.setChannel(ChannelLevel.Level2, String.valueOf(channel));
			addChild(cmd);
		}

	}

	/**
	 * <!-- begin-UOML-doc -->initial setting id<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1";
	}

	/**
	 * <!-- begin-UOML-doc -->initial option source<!-- end-UOML-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		
		for (int channel = 0; channel < slaveendchannel; channel++) {
			addSrcEventItems(optionSource, channel);
		}
		
		//for calculate basevalue
		optionSource.getAnyOption("BaseValue").getAnyItem("BaseValue").setValueCalculator(new G22BaseAddressCalculator());
	}

	/**
	 * add src event items
	 * 
	 * @param optionSource
	 */
	protected void addSrcEventItems(AllocatableOptionSource optionSource,
			int channel) {

		Option optSrcEvt = optionSource.getOption("actsrc" + channel);
		for (int itemIndex = 0; itemIndex < srcInfo.size(); itemIndex++) {
			DTCSrcInfo info = srcInfo.get(itemIndex);
			String name = isJa ? info.getJpName() : info.getEnName();
			addOptItem(optSrcEvt, info.getItemId(), name);
			if (itemIndex == channel || this.srcInfo.size()-1 < channel && itemIndex == srcInfo.size() - 1) {
				optSrcEvt.setDefaultSelection(info.getItemId());
				optSrcEvt.setSelection(info.getItemId());
			}
		}
	}

	/**
	 * add option item to given option
	 * 
	 * @param opt
	 *            option
	 * @param itemId
	 *            item id
	 * @param itemName
	 *            item name
	 */
	private void addOptItem(Option opt, String itemId, String itemName) {
		StaticItem optItem = new StaticItem();
		optItem.setEnabled(true);
		optItem.setId(itemId);
		optItem.setName(itemName);

		optItem.setIssueChecker(new SelectIssueChecker(opt));

		opt.addValue(optItem);
	}
	
	/**
	 * 
	 * @return DTC table information list
	 */
	public List<DTCSrcInfo> getSrcInfo(){
		return srcInfo;
	}
	
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer() {
		return new IP1DTCDeserializer(this);
	}
}
