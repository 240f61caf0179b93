/*
 * Turns a clock block in the diagram into a hover target. When the pointer enters the block, it
 * highlights every line connected to it, and when the pointer leaves it restores those lines. The
 * lines come from the controller that was set through setControllerHelper, which must be set
 * before the first hover. Lines whose id is an inactive option item are removed first. Line ids
 * are read as "start_end" and are traced from this group's id in both directions.
 */
package com.velrator.smc.riscv.clocks.page;

import com.velrator.smc.riscv.clocks.model.Option;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.shape.Shape;

public class ClockGroup extends Group {
	
	public ClockGroup() {
		this.addMouseEventListener();
	}
	private List<Shape> bindingAllLines = new ArrayList<Shape>(); 
	/**
	 * Highlight style: blue, 6px. The default style below is black, 1px.
	 */
	private static String hightLightLine = "-fx-stroke: #0000ff; -fx-stroke-width:6px;";
	private static String defaultLightLine = "-fx-stroke: #000000;-fx-stroke-width:1px;";
	private IControllerHelper parent;
	/**
	 * Reused buffer that getAllLines clears and refills. bindingHightLine then removes the
	 * inactive lines from it in place.
	 */
	private List<Shape> resultList = new ArrayList<Shape>();
	
	private List<Shape> getAllLines() {
		this.resultList.clear();
		this.resultList.addAll(this.parent.getAllLine());
		
		return this.resultList;
	}
	
	public void setControllerHelper(IControllerHelper controller) {
		this.parent =controller;
	}
	private void setBindingLineDefualt(){
		for(Shape shape:this.bindingAllLines){
			shape.setStyle(ClockGroup.defaultLightLine);
		}
	}
	
	/**
	 * Clears the previous trace and restores its style, then collects the lines that are reachable
	 * from groupIds. If the id is null or empty, it returns early and the previous list is kept.
	 */
	private void bindingAllLine(String groupIds, List<Shape> allLines){
		if(groupIds == null||groupIds.isEmpty())
			return;
		//set default line style
		this.setBindingLineDefualt();
		this.bindingAllLines.clear();
		
		orderFindBindingLine(groupIds, allLines);
		invertOrderFindBindingLine(groupIds, allLines);
	
	}
	
	/**
	 * Depth-first search that follows ids from start to end. For example, from "iclk" it takes
	 * line "iclk_out", then searches again from "out". Every line id must contain "_", or
	 * tempPoints[1] fails.
	 */
	private void orderFindBindingLine(String groupIds, List<Shape> allLines) {
		for(Shape shape:allLines){
			String [] tempPoints = shape.getId().split("_");
			//forward search: line id is "start_end", follow from start to end
			if(groupIds.equals(tempPoints[0]) ){
				this.bindingAllLines.add(shape);
				orderFindBindingLine(tempPoints[1], allLines);
			}
		}
	}

	/**
	 * Searches the same way in the other direction. From "iclk", the line "sel_iclk" leads on to
	 * "hoco_sel", so sources that feed the block are found as well.
	 */
	private void invertOrderFindBindingLine(String groupIds, List<Shape> allLines) {
		for(Shape shape:allLines){
			String [] tempPoints = shape.getId().split("_");
			//reverse search: follow from end back to start
			if(groupIds.equals(tempPoints[1]) ){
				this.bindingAllLines.add(shape);
				this.invertOrderFindBindingLine(tempPoints[0], allLines);
			}
		}
	}
	
	private void getRemoveLines(List<Shape> removeLines) {
		
		for (Shape shape : getAllLines()) {
			
			String id = shape.getId();
			for (Option opt : parent.getClockSetting().getOptions()) {
				
				// A line is dropped at the first option that owns an item with the line's id and
				// reports that item as not active. Lines that are not option items are kept.
				if (opt.getItem(id) != null && !opt.isActive(id)) {
					removeLines.add(shape);
					break;
				}
				
			}
		}
		
	}
	
	/**
	 * Refreshes resultList from the controller, then removes the inactive lines from it.
	 */
	protected void bindingHightLine(){
		List<Shape> removeLines = new LinkedList<Shape>();
		
		getRemoveLines(removeLines);
		
		resultList.removeAll(removeLines);
		
	}
	
	/**
	 * The inactive lines are filtered out before tracing, so a path never passes through a
	 * deselected branch.
	 */
	private void highLightLine(){
		bindingHightLine();
		this.bindingAllLine(this.getId(),this.resultList);
		for(Shape line:this.bindingAllLines){
			line.setStyle(ClockGroup.hightLightLine);
		}
	}
	private void defualtLightLine(){
		for(Shape line:this.bindingAllLines){
			line.setStyle(ClockGroup.defaultLightLine);
		}
	}
	
	/**
	 * Registered in the constructor. The controller also calls these handlers directly, with null,
	 * when a switcher selection changes.
	 */
	private void addMouseEventListener() {
		this.setOnMouseEntered(new EventHandler<Event>() {

			@Override
			public void handle(Event arg0) {
				highLightLine();
			}
		});
		
		this.setOnMouseExited(new EventHandler<Event>() {

			@Override
			public void handle(Event arg0) {
				defualtLightLine();
			}
		});
	}
	
}
