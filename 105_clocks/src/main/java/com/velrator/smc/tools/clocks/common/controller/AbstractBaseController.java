/*
 * Base class for the controllers of clock diagram blocks. Each block sits on an FXML anchor pane
 * whose mouse-enter and mouse-exit handlers restyle its connecting lines, switching them between a
 * thick blue highlight and a thin black default. Lines are kept in four groups: input lines pushed
 * down from upstream blocks, output lines, always-on lines, and binding lines found by tracing
 * shape ids of the form source_target. Input lines spread recursively through the output
 * controller list, so adding or removing one reaches every block downstream. Services and tag maps
 * arrive through setters, and setting the option service is what builds the UI and options.
 */
package com.velrator.smc.tools.clocks.common.controller;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBindingService;
import com.velrator.smc.tools.clocks.page.ClockPage;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.Group;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.shape.Shape;

public abstract class AbstractBaseController implements Initializable{
	@FXML
	private AnchorPane anchorPane;
	@FXML
	private Group rootGroup;
	
	/**
	 * Null until setOptionService runs, and that setter also triggers the UI build, so subclass
	 * hooks can rely on it being set there.
	 */
	protected OptionService optionService;
	private List<Shape> outPutBindingLine = new ArrayList<Shape>();
	private List<Shape> inPutBindingLine = new ArrayList<Shape>();	
	/**
	 * Downstream blocks that addInPutBindingLine and removeInputBindingLine recurse into when an
	 * input line changes here.
	 */
	private List<AbstractBaseController> outPutControllers = new ArrayList<AbstractBaseController>();
	private List<AbstractBaseController> inputControllers = new ArrayList<AbstractBaseController>();
	private List<Shape> alwaysBindingLines = new ArrayList<Shape>();
	/**
	 * Lines traced by bindingHightLine; each call resets their style, clears the list and rebuilds
	 * it, and subclasses read it through getBindingLines.
	 */
	private List<Shape> bindingLines = new ArrayList<Shape>();
	private boolean disable = false;
	protected Map<String, String> dynamicMarco;
	protected Map<String, String> pinTag;
	
	
	/**
	 * Inline JavaFX CSS applied with setStyle; the highlight is a 6px blue stroke and the default
	 * a 1px black stroke.
	 */
	private static String hightLightLine = "-fx-stroke: #0000ff; -fx-stroke-width:6px;";
	private static String defaultLightLine = "-fx-stroke: #000000;-fx-stroke-width:1px;";
	
	protected IDependenceServiceEntry dependenceServiceEntry;
	
	protected boolean consoleOutPut = false;
	
	protected IPlatformServiceEntry platformServiceEntry;
	protected IPinServiceEntry pinServiceEntry;
	protected IProblemServiceEntry problemServiceEntry;
	protected IPinInformationServiceEntry pinInformationServiceEntry;
	
	protected ClockPage page;
	
	protected CapabilityBindingService capabilityBindingService;
	protected Map<String, ICapability> capabilityMap;
	private AbstractBaseService model;
	
	public void setModel(AbstractBaseService model) {
		this.model = model;
	}
	
	public AbstractBaseService getModel() {
		return model;
	}
	
	public void setCapabilityMap(Map<String, ICapability> capabilityMap) {
		this.capabilityMap = capabilityMap;
	}
	
	public void clearCache(){
	    
	};
	
	public void resetUIStatus() {
		
	}
	
	public void setProblemServiceEntry(IProblemServiceEntry problemServiceEntry) {
		this.problemServiceEntry = problemServiceEntry;
	}
	
	public void setPinInformationServiceEntry(IPinInformationServiceEntry pinInformationServiceEntry){
		this.pinInformationServiceEntry = pinInformationServiceEntry;
	}
	
	public void setPlatformServiceEntry(IPlatformServiceEntry platformServiceEntry) {
		this.platformServiceEntry = platformServiceEntry;
	}
	
	public void setPinserviceEntry(IPinServiceEntry pinService){
		this.pinServiceEntry = pinService;
	}
	
	public void setDependenceEntry(IDependenceServiceEntry dependenceServiceEntry) {
		this.dependenceServiceEntry = dependenceServiceEntry;
	}
		
	/**
	 * The order matters: initialUi runs before initializOptions, so option setup can use controls
	 * the UI step created.
	 */
	public void setOptionService(OptionService optionService) {
		this.optionService = optionService;
		initialUi();
		initializOptions();
	}
	
	public void setCapabilityBindingService(CapabilityBindingService capabilityBindingService) {
		this.capabilityBindingService = capabilityBindingService;
	}
	
	public OptionService getOptionService() {
		return optionService;
	}
	
	public void setOutputConsole(boolean outputConsole){
		this.consoleOutPut = outputConsole;
	}
	
	public AnchorPane getAnchorPane(){
		return anchorPane;
	}
	
	/**
	 * Reads the id of the FXML-injected pane; AbstractOscillatorController matches it against the
	 * source half of line ids.
	 */
	public String getId(){
		return anchorPane.getId();
	}
	
	public abstract double getOutPutFrequency();
	
	public void setInputValue(double inputValue){
		
	}
	
	/**
	 * Previously found lines go back to default before the trace. Example: with active lines A_B,
	 * B_C and X_A and id A, the forward pass finds A_B and then B_C, the backward pass finds X_A,
	 * and bindingLines becomes [A_B, B_C, X_A]. Lines are only collected here; they are
	 * highlighted when the mouse-enter handler runs.
	 */
	public void bindingHightLine(String id,List<Shape> activeLines){
		setBindingLineDefualt();
		bindingLines.clear();
		orderFindBindingLine(id,activeLines);
		invertOrderFindBindingLine(id,activeLines);
	}
	
	private void setBindingLineDefualt(){
		for(Shape shape:bindingLines){
			shape.setStyle(defaultLightLine);
		}
	}
	
	/**
	 * Depth-first walk along source to target: each line whose source matches is kept, and the
	 * walk continues from its target. Every line id must contain an underscore, otherwise
	 * lineId[1] throws ArrayIndexOutOfBoundsException.
	 */
	private void orderFindBindingLine(String id,List<Shape> activeLines){
		for(Shape shape:activeLines){
			String[] lineId = shape.getId().split("_");
			if(id.equals(lineId[0])){
				bindingLines.add(shape);
				orderFindBindingLine(lineId[1],activeLines);
			}
		}
	}
	
	/**
	 * Mirror of the forward walk: it matches on the target half and continues from the source,
	 * collecting the lines that feed into id.
	 */
	private void invertOrderFindBindingLine(String id,List<Shape> activeLines){
		for(Shape shape:activeLines){
			String[] lineId = shape.getId().split("_");
			if(id.equals(lineId[1])){
				bindingLines.add(shape);
				invertOrderFindBindingLine(lineId[0],activeLines);
			}
		}
	}
	
	
	protected List<Shape> getBindingLines(){
		return bindingLines;
	}
	
	public boolean getDisable(){
		return disable;
	}
	
	protected abstract void initializOptions();
	protected abstract void initialUi();
	
	private void highLightLine(){
		for(Shape line:getOutPutBindingLine()){
			line.setStyle(hightLightLine);
		}
		
		for(Shape line:getInPutBindingLine()){
			line.setStyle(hightLightLine);
		}
		
		for(Shape line:alwaysBindingLines){
			line.setStyle(hightLightLine);
		}
		
		for(Shape bindingLine:bindingLines){
			bindingLine.setStyle(hightLightLine);
		}
	}
	
	private void defualtLightLine(){
		for(Shape line:getOutPutBindingLine()){
			line.setStyle(defaultLightLine);
		}
		
		for(Shape line:getInPutBindingLine()){
			line.setStyle(defaultLightLine);
		}
		
		for(Shape line:alwaysBindingLines){
			line.setStyle(defaultLightLine);
		}
		
		for(Shape bindingLine:bindingLines){
			bindingLine.setStyle(defaultLightLine);
		}
	}
	
	/**
	 * Replays the pane's mouse-enter handler with a null event. The handler installed by
	 * addMouseEventListener ignores its argument, so this re-highlights the current lines as if
	 * the pointer had entered.
	 */
	public void refreshLineShowStatus(){
		if(getAnchorPane() != null){
			EventHandler<? super MouseEvent> eventHandler = this.getAnchorPane().getOnMouseEntered();
			if(eventHandler != null){
				eventHandler.handle(null);
			}
		}
	}
	
	public void setPinTag(Map<String,String> pinTag){
		this.pinTag = pinTag;
	}
	
	public void setDynamicTag(Map<String,String> dynamicTag){
		this.dynamicMarco = dynamicTag;
	}
	
	public void setParentPage(ClockPage page){
		this.page = page;
	}
	
	private void addMouseEventListener(){
		anchorPane.setOnMouseEntered(new EventHandler<Event>() {

			@Override
			public void handle(Event event) {
					highLightLine();
			}
		});
		
		anchorPane.setOnMouseExited(new EventHandler<Event>() {

			@Override
			public void handle(Event event) {
					defualtLightLine();
			}
		});
	}
	
	public Collection<Shape> getOutPutBindingLine() {
		return outPutBindingLine;
	}
	
	public Collection<AbstractBaseController> getOutputControllers() {
		return outPutControllers;
	}
	
	public Collection<AbstractBaseController> getInputControllers() {
		return inputControllers;
	}
	
	/**
	 * Needs the map from setPinTag(Map) first, or it throws NullPointerException; the
	 * remove-then-put replaces any existing value for the key.
	 */
	public void setPinTag(String key,String value){
		if(pinTag.containsKey(key)){
			pinTag.remove(key);
		}
		
		pinTag.put(key, value);
	}
	
	/**
	 * Resets and empties only this block's list; unlike removeInputBindingLine, nothing reaches
	 * downstream controllers.
	 */
	public void clearInputLines(){
		for(Shape shape : inPutBindingLine){
			shape.setStyle(defaultLightLine);
		}
		inPutBindingLine.clear();
		
	}
	
	/**
	 * Keeps the flag returned by getDisable in step with the disabled state of the injected root
	 * group.
	 */
	protected void setDisabled(boolean disable){
		this.disable = disable;
		rootGroup.setDisable(disable);
	}
	
	/**
	 * Besides dropping the controller, it removes each of that controller's input lines from this
	 * block and, through removeInputBindingLine, from every block downstream.
	 */
	protected void removeInputController(AbstractBaseController controller){
		if(inputControllers.contains(controller)){
			inputControllers.remove(controller);
			for(Shape shape : controller.getInPutBindingLine()){
				removeInputBindingLine(shape) ;
			}
		}
	}
	

	public Collection<Shape> getInPutBindingLine() {
		return inPutBindingLine;
	}

	/**
	 * The contains check keeps a line from being added twice and stops the recursive push once a
	 * block already holds it.
	 */
	public void addInPutBindingLine(Shape inPutBindingLine) {
		if(!this.inPutBindingLine.contains(inPutBindingLine)){
			this.inPutBindingLine.add(inPutBindingLine);
			for(AbstractBaseController controller : outPutControllers){
				controller.addInPutBindingLine(inPutBindingLine);
			}
		}
	}
	
	protected void addInputBindingLines(Shape[] inputBindLines){
		for(Shape shape : inputBindLines){
			addInPutBindingLine(shape);
		}
	}
	
	/**
	 * Resets the line's style and recurses into output controllers only if this block held the
	 * line, so branches that never received it are skipped.
	 */
	public void removeInputBindingLine(Shape inputShape){
		if(inPutBindingLine.contains(inputShape)){
			inPutBindingLine.remove(inputShape);
			inputShape.setStyle(defaultLightLine);
			
			// recursion
			for(AbstractBaseController controller : outPutControllers){
				controller.removeInputBindingLine(inputShape);
			}
		}
	}
	
	
	
	public void addAlwaysBindingLines(Shape[] lines) {
		for(Shape shape : lines){
			addAlwaysBindingLine(shape);
		}
	}
	
	public void addAlwaysBindingLine(Shape line){
		if(!alwaysBindingLines.contains(line)){
			alwaysBindingLines.add(line);
	    }
	}


	/**
	 * Installs the hover handlers once FXML injection has set anchorPane; subclasses that override
	 * this must call super to keep hover highlighting.
	 */
	@Override
	public void initialize(URL location, ResourceBundle resources) {
		addMouseEventListener();
	}
	
	/**
	 * release resource
	 */
	public abstract void dispose();
}
