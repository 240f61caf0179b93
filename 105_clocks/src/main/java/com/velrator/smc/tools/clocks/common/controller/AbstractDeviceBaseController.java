/*
 * Base class for device-level controllers that own a map of child block controllers and an
 * injected line view, which supplies line shapes by id and the lines that are always active. The
 * active lines are the shapes keyed by the selection of each enabled option item, plus the always
 * lines. refreshpage re-traces every child's binding lines from that set, rechecks oscillator
 * enablement, and then recomputes output values unless the page is being deserialized.
 */
package com.velrator.smc.tools.clocks.common.controller;

import com.velrator.smc.report.common.SectionItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.fxml.FXML;
import javafx.scene.Parent;
import javafx.scene.shape.Shape;

public abstract class AbstractDeviceBaseController extends AbstractBaseController{
	
	@FXML
	protected Parent lineView;
	@FXML
	protected AbstractLineController lineViewController;
		
	private HashMap<String, AbstractBaseController> controllerMap = new HashMap<String,AbstractBaseController>();
	protected HashMap<String,CommonOutPutController> outPutMap = new HashMap<String, CommonOutPutController>();
	
	
	protected void putControllerMap(String key,AbstractBaseController controller){
		controllerMap.put(key, controller);
	}
	
	public Map<String,AbstractBaseController> getControllerMap(){
		return controllerMap;
	}
	
	public void resetUIStatus() {
		for(AbstractBaseController controller : controllerMap.values()){
			controller.resetUIStatus();
		}
	}
	
	/**
	 * An option item contributes a line only when it is enabled and its selection id is a key in
	 * the line map; selections with no matching shape are skipped.
	 */
	protected List<Shape> getActiveLines(){
		List<Shape> activityLines = new ArrayList<Shape>();
		Map<String, Shape> map = lineViewController.getLineMap();
		for(OptionItem optionItem : optionService.getOptionItems()){
			if(map.containsKey(optionItem.getSelection()) && optionItem.getEnable()){
				activityLines.add(map.get(optionItem.getSelection()));
			}
		}
		
		for(Shape shape:lineViewController.outputAlwaysLines()){
			activityLines.add(shape);
		}
		return activityLines;
	}
	
	
	@Override	
	public void initialize(URL location, ResourceBundle resources) {
	}
	
	public abstract void generateReport(SectionItem sectionItem);
	
	public void refreshpage(){
		refreshOutPutLine();
		// Line state is always refreshed, but output values are left alone while the page is
		// deserializing.
		if(!page.getIsDeserialing()){
			refreshOutPutValue();
		}
	}
	
	
	protected void refreshOutPutLine(){
		for(Map.Entry<String, AbstractBaseController> controllerM : getControllerMap().entrySet()){
			// The map key serves as the block id for tracing, so child controllers must be
			// registered under ids matching the source_target line ids.
			controllerM.getValue().bindingHightLine(controllerM.getKey(), getActiveLines());
			if(controllerM.getValue() instanceof AbstractOscillatorController){
				((AbstractOscillatorController)controllerM.getValue()).judgeDisabledOrEnabled();
			}
		}
	}
	
	protected abstract void refreshOutPutValue();

	
}
