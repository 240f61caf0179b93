/*
 * Extends the generic code source so the LVD setting also reaches the user option byte. getGlobal
 * returns the inherited globals plus one Global named "LVD" in namespace
 * "OptionByte.user_optionByte", whose value is a two-character hex string. updateOptionByte
 * chooses the mapping by operation mode: reset mode uses resetVoltage, interrupt-and-reset uses
 * interruptVoltage1, and every other mode uses interruptVoltage. Each mapping switches on the
 * selected voltage id, with a fallback for unlisted ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f23f24;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class LVDAllocatableCodeSource extends AllocatableCodeSource{

	public LVDAllocatableCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// A new list is built on each call so the inherited collection is not modified; inherited
		// globals come first, and the LVD entry comes last.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		// LVD option byte value for the user option byte
		String namespace = "OptionByte.user_optionByte";
		String nameVariable = "LVD";
		globles.add(new Global(namespace, nameVariable, updateOptionByte()));

		return globles;
	}

	private String updateOptionByte(){
		String optionByte = "";
		
		Allocatable allocatable = this.getAllocatable();
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);	
		IOption opOperationMode =options.getOption( "operationMode" );
		IOption optResetVoltageLevel = options.getOption( "resetVoltage" );
		IOption optInterruptVoltageLevel = options.getOption( "interruptVoltage" );
		IOption optInterruptVoltageLevel1 = options.getOption( "interruptVoltage1" );
		
		// All four options are looked up before the mode is checked, but only the one matching the
		// mode is read; "interruptMode" and any unknown mode fall to the else branch.
		if( opOperationMode.getSelection().getId().equals("resetMode") ){
			optionByte = resetGenerationLevel(optResetVoltageLevel);
		} else if( opOperationMode.getSelection().getId().equals("interruptAndResetMode") ){
			optionByte = interruptGenerationLevel1(optInterruptVoltageLevel1);
		} else {
			optionByte = interruptGenerationLevel(optInterruptVoltageLevel);
		}		
		
		return optionByte;
	}

	/**
	 * Example: a selected id of "lvd_4520" yields "53", and an id not listed here yields "7F".
	 */
	private String resetGenerationLevel(IOption optResetVoltageLevel){
		String optionByte = "";
		String optResetVoltageLevel_value = optResetVoltageLevel.getSelection().getId();
		
		switch( optResetVoltageLevel_value ){
			case "lvd_4640":
				optionByte = "73";
				break;
			case "lvd_4520":
				optionByte = "53";
				break;
			case "lvd_4320":
				optionByte = "33";
				break;
			case "lvd_3150":
				optionByte = "77";
				break;
			case "lvd_2960":
				optionByte = "17";
				break;
			default:
				optionByte = "7F";
				break;
		}
		return optionByte;
	}

	/**
	 * Only three ids are listed, so "lvd_3150", "lvd_2960" and any other id all produce the
	 * default "76".
	 */
	private String interruptGenerationLevel1( IOption optInterruptVoltageLevel1 ){
		String optionByte = "";
		String optInterruptVoltageLevel1_value = optInterruptVoltageLevel1.getSelection().getId();
		
		switch( optInterruptVoltageLevel1_value ){
			case "lvd_4640":
				optionByte = "72";
				break;
			case "lvd_4520":
				optionByte = "52";
				break;
			case "lvd_4320":
				optionByte = "32";
				break;
			default:
				optionByte = "76";
				break;
		}
		return optionByte;
	}

	/**
	 * Example: "lvd_3150" yields "75", while an unlisted id falls to "7D".
	 */
	private String interruptGenerationLevel(IOption optInterruptVoltageLevel ) {
		String optionByte = "";
		String optInterruptVoltageLevel_value = optInterruptVoltageLevel.getSelection().getId();
		switch( optInterruptVoltageLevel_value ){
			case "lvd_4640":
				optionByte = "71";
				break;
			case "lvd_4520":
				optionByte = "51";
				break;
			case "lvd_4320":
				optionByte = "31";
				break;
			case "lvd_3150":
				optionByte = "75";
				break;
			case "lvd_2960":
				optionByte = "15";
				break;
			default:
				optionByte = "7D";
				break;
		}
		return optionByte;
	}
}
