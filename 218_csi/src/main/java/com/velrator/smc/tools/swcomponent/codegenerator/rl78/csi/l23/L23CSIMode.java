/*
 * Configures one CSI channel of the L23 device. It names the channel, supplies the settings
 * composite, and adds header, body and user code generated from bundle templates. It also masks or
 * wires up settings according to the channel and the filter's mode selection.
 * initializeOptionSource relies on the superclass having filled the option source and on the
 * context's filter, so both must exist when it runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.CSIUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23.ui.G23CSIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.AbstractCSIMode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Collection;

public class L23CSIMode extends AbstractCSIMode {

	@Override
	protected String getBindingId() {
		return L23CSIModeConstants.BINDINGID;
	}

	/**
	 * Id and display name are identical: "CSI" plus the level-2 channel, for example "CSI00".
	 */
	public String getId() {
		return  "CSI"+getChannel( ChannelLevel.Level2);
	}

	public String getName() {
		return  "CSI"+getChannel( ChannelLevel.Level2);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new  G23CSIModeCompositeSource(this);
	}
	
		
	/**
	 * @param codeSource
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The superclass adds its codes first. The three added here follow in header, body, user
		// order, each built from its own template entry.
		super.initializeCode(codeSource);
		ICode code = new L23CSIConfigurationCHeadCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78L23/csi.h"));
		codeSource.addCode(code);
		code = new L23CSIConfigurationCBodyCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78L23/csi.c"));
		codeSource.addCode(code);		
		code = new ConfigurationCUserCode(this);
		code.setTempleate( CSIUtility.getBundle().getEntry("resource/template/RL78L23/csi_user.c"));
		codeSource.addCode(code);
	}
	/**
	 * @param optionSource
	 */
	@Override	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Options must exist before they can be masked, so the superclass fills the source first.
		super.initializeOptionSource(optionSource);
		String channel =  getChannel( ChannelLevel.Level2);
		Collection<FilterOption> filterOptions = optionSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
		// All masking happens inside this loop. With no filter options, nothing is masked,
		// including the channel-based input and output options.
		for (FilterOption filterOption : filterOptions) {
			// Selection ids are matched by substring. "TransMode" masks the receive-end setting,
			// "RecvMode" masks the transmit-end one, and "BothMode" masks neither.
			if("ModeSetting".equals(filterOption.getId()) &&filterOption.getSelection().getId().contains(L23CSIModeConstants.TRANSMODE)){
				optionSource.getOption("RecvEnd").setMasked(true);
			}
			if("ModeSetting".equals(filterOption.getId()) &&filterOption.getSelection().getId().contains(L23CSIModeConstants.RECVMODE)){
				optionSource.getOption("TransEnd").setMasked(true);
			}
			// Output routing options are masked for any channel other than 00 and 01, or whenever
			// receive mode is selected. For example, channel "10" masks them in every mode.
			if(!( ( L23CSIModeConstants.CHANNEL_0.equals(channel)) || ("01".equals(channel) ) ) 
				||("ModeSetting".equals(filterOption.getId()) && filterOption.getSelection().getId().contains(L23CSIModeConstants.RECVMODE)))			
			{
				optionSource.getOption(L23CSIModeConstants.OPT_SERIALCLOCKOUTPUT_ELCL).setMasked(true);
				optionSource.getOption(L23CSIModeConstants.OPT_SERIALDATAOUTPUT_ELCL).setMasked(true);				
			}
			// Input routing options mirror the output rule: they are masked for channels other
			// than 00 and 01, or when transmit mode is selected. With both mode on channel 01, all
			// four stay visible.
			if(!( ( L23CSIModeConstants.CHANNEL_0.equals(channel)) || ("01".equals(channel) ) ) 
					||("ModeSetting".equals(filterOption.getId()) && filterOption.getSelection().getId().contains(L23CSIModeConstants.TRANSMODE)) ){
					optionSource.getOption(L23CSIModeConstants.OPT_SERIALCLOCKINPUT).setMasked(true);
					optionSource.getOption(L23CSIModeConstants.OPT_SERIALDATAINPUT).setMasked(true);	
				}
		}
		
		Option option =optionSource.getOption("Bitrate"); 		
		// Each listed bit rate item gets its own condition, keyed by that item's id, and the
		// computed bit rate value comes from L23CSIBaudCalculator. Every id here must exist in the
		// Bitrate option.
		option.getItem( "Slection9600").setCondition(new L23CSIBaudItemCondition("Slection9600"));
		option.getItem( "Slection19200").setCondition(new L23CSIBaudItemCondition("Slection19200"));
		option.getItem( "Slection31250").setCondition(new L23CSIBaudItemCondition("Slection31250"));
		option.getItem( "Slection38400").setCondition(new L23CSIBaudItemCondition("Slection38400"));
		option.getItem( "Slection76800").setCondition(new L23CSIBaudItemCondition("Slection76800"));
		option.getItem( "Slection153600").setCondition(new L23CSIBaudItemCondition("Slection153600"));
		option.getItem( "Slection312500").setCondition(new L23CSIBaudItemCondition("Slection312500"));
		option.getItem( "BaudrateValue").setValueCalculator(new L23CSIBaudCalculator());
	}

	@Override
	 protected AbstractAllocatableProblemChecker initializeProblemChecker(){
		// Problems for this channel are checked by an L23-specific checker bound to this mode.
		return new L23CSIAllocatableProblemChecker( this );
	 }		
	
}
