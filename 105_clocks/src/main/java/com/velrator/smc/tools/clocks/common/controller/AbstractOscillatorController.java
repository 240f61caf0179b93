/*
 * Base class for oscillator blocks that enables or disables itself depending on whether any traced
 * binding line starts at its own id.
 */
package com.velrator.smc.tools.clocks.common.controller;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.scene.shape.Shape;

public abstract class AbstractOscillatorController extends AbstractBaseController {
	
	@Override
	public void initialize(URL location, ResourceBundle resources) {
	
		super.initialize(location, resources);
	}
	
	protected void setDisabled(boolean disable){
		super.setDisabled(disable);
		setOperationEnable(disable);
	}
	
	/**
	 * Example: with id OSC, a binding line OSC_MUX enables the block, while only PLL_OSC disables
	 * it. The same flag is also passed to setOperationEnable.
	 */
	public void judgeDisabledOrEnabled(){
		boolean disabled = true;
		for(Shape line : getBindingLines()){
			String[] id = line.getId().split("_");
			if(getId().equals(id[0])){
				disabled = false;
				break;
			}
		}
		setDisabled(disabled);
	}
	
	protected abstract void setOperationEnable(boolean disable);
	
	public abstract double getOutPutFrequency();
}
