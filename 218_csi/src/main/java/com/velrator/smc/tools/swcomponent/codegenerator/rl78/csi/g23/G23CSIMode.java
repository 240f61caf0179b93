/*
 * Sets up one G23 CSI channel. It gives the channel an id and name of "CSI" plus the Level2
 * channel, builds the composite UI, adds three code generators with RL78G23 templates, and creates
 * the problem checker. initializeOptionSource first runs the parent setup, then masks options
 * according to the filter mode and channel. It then attaches a G23CSIBaudItemCondition to each
 * fixed bit-rate item and a G23CSIBaudCalculator to the free "BaudrateValue" item. Each
 * initializer calls its parent first, so the G23 settings are applied on top of the parent's.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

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

public class G23CSIMode extends AbstractCSIMode{
	protected String getBindingId(){
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23";
	}
	public String getId() {
		return "CSI"+getChannel(ChannelLevel.Level2);
	}
	public String getName() {
		return "CSI"+getChannel(ChannelLevel.Level2);
	}
	
	protected AbstractCompositeSource initializeComposite() {
		return new G23CSIModeCompositeSource(this);
	}
	
	/**
	 * The parent's codes come first, followed by the header, the body and the user C file, each
	 * with its own template from the bundle.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource){
		super.initializeCode(codeSource);
		ICode code = null;
		code = new G23CSIConfigurationCHeadCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G23/csi.h"));
		codeSource.addCode(code);
		
		code = new G23CSIConfigurationCBodyCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G23/csi.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIUtility.getBundle().getEntry("resource/template/RL78G23/csi_user.c"));
		codeSource.addCode(code);
	}
	protected void initializeOptionSource(AllocatableOptionSource optionSource){
		super.initializeOptionSource(optionSource);
		String channel = getChannel(ChannelLevel.Level2);
		
		Collection<FilterOption>filterOptions = optionSource.getAllocatable().getAllocator().getContext().getFilter().getOptions();
		// If the filter has no options, the loop body never runs and nothing is masked.
		for(FilterOption filterOption:filterOptions){
			// The transmit-mode test masks "RecvEnd" and the receive-mode test masks "TransEnd".
			// "BothMode" matches neither test, so both end options stay visible.
			if("ModeSetting".equals(filterOption.getId())&&filterOption.getSelection().getId().contains("Trans")){
				optionSource.getOption("RecvEnd").setMasked(true);
			}
			if("ModeSetting".equals(filterOption.getId())&&filterOption.getSelection().getId().contains("Recv")){
				optionSource.getOption("TransEnd").setMasked(true);
			}
			// The empty branch keeps "SCKmnOutput" and "SOmnOutput" visible only on channels "00"
			// and "01" outside receive mode. Any other channel masks them on every filter option,
			// and so does "RecvMode". For example, channel "01" with "TransMode" keeps them.
			if(("00".equals(channel)||"01".equals(channel))&&
					(!("ModeSetting".equals(filterOption.getId()))||!(filterOption.getSelection().getId().contains("Recv")))){
			}else{
				optionSource.getOption("SCKmnOutput").setMasked(true);
				optionSource.getOption("SOmnOutput").setMasked(true);				
			}
			// The empty branch keeps "SerialClockInput" and "serialDataInput" visible only on
			// channels "00" and "01" outside transmit mode. For example, channel "01" with
			// "TransMode" masks them, and "BothMode" keeps them.
			if((("00".equals(channel)||"01".equals(channel)))&&
					(!("ModeSetting".equals(filterOption.getId()))||!(filterOption.getSelection().getId().contains("Trans")))){
				
			}else{
				optionSource.getOption("SerialClockInput").setMasked(true);
				optionSource.getOption("serialDataInput").setMasked(true);
				
			}
		}
		// Each fixed-rate item gets a condition built with that item's own id, so that each item
		// is checked against the G23 SDR range of 0 to 127 and the FCLK/2 or FCLK/4 limit.
		Option option = optionSource.getOption("Bitrate");
		option.getItem("Slection9600").setCondition(new G23CSIBaudItemCondition("Slection9600"));
		option.getItem("Slection19200").setCondition(new G23CSIBaudItemCondition("Slection19200"));
		option.getItem("Slection31250").setCondition(new G23CSIBaudItemCondition("Slection31250"));
		option.getItem("Slection38400").setCondition(new G23CSIBaudItemCondition("Slection38400"));
		option.getItem("Slection76800").setCondition(new G23CSIBaudItemCondition("Slection76800"));
		option.getItem("Slection153600").setCondition(new G23CSIBaudItemCondition("Slection153600"));
		option.getItem("Slection312500").setCondition(new G23CSIBaudItemCondition("Slection312500"));

		// The free-entry value is recalculated by the G23 calculator whenever the clock, EVDD or
		// VDD-mode sockets change.
		optionSource.getOption("Bitrate").getItem("BaudrateValue").setValueCalculator(new G23CSIBaudCalculator());
	}
	
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new G23CSIAllocatableProblemChecker(this);
	}
}
