/*
 * Drives an AFE pin-package view in a JavaFX pane: it loads pin data, hides nodes for peripherals
 * and pins the project lacks, then colours the labels, circles and lines for each pin's
 * destination modules. A destination counts as connected when some configuration's allocatable has
 * that module effective and the pin active. The pin can be active directly, through a child
 * channel, or through a dependence binding if it is read-only. Pins found active through a child
 * channel are also added to a pin map keyed by allocatable name plus channel. Warning rectangles
 * are drawn lazily around labels when an AMUX pin and its multiplexed pins are active together.
 * initPinData must run before the other overrides, since they read allPins.
 */
package com.velrator.smc.swc.cg.rx.afe.ip1.ui;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.swc.cg.rx.afe.AFEConstants;
import com.velrator.smc.swc.cg.rx.afe.ip1.PinInfo;
import com.velrator.smc.swc.cg.rx.afe.ip1.PinInfoParser;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.CapabilityBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.IAllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

public class PinController2 extends AbstractPinController {
	
	/**
	 * Used both as the module name matched in updatePinConnection and as the key that selects
	 * colorDA in getHighlightColor.
	 */
	protected static final String DA = "DA";
	
	/**
	 * Separates the lists returned by getDesModule and getMultiplexPin, so "AMUX;S12AD0" splits
	 * into two modules.
	 */
	protected static final String INFO_SPLITOR = ";";
	
	// identifier style for warning pin;
	protected static final String  WARNREC_STYLE = "-fx-stroke: YELLOW; -fx-stroke-type: INSIDE; "
			+ "-fx-stroke-width: 2.5; -fx-fill: TRANSPARENT; -fx-opacity: 0;";
	
	// all the modules properties need concerned on pin packages view.
	protected ArrayList<String> peripheralList =  new ArrayList<String> (
			Arrays.asList("DSAD0", "DSAD1", "S12AD0", "DA"));
		
	// all pins on board.
	protected Map<String, PinInfo> allPins;
	
	// color for the highlight DA label belongs to the IP.
	protected Color colorDA;
	
	@Override
	protected void initPinData(PinInfoParser pinParser) {
		allPins = pinParser.getAllPins();

		// Taken from the legend circle with id "colDA"; if that circle is absent, colorDA stays
		// null and DA highlights get a null colour.
		Circle colDA = (Circle) legendPane.lookup("#" + "colDA");
		if(colDA != null){
			colorDA = (Color) colDA.getFill();
		}
	}
	
	@Override
	protected void initPinPackages() {
		// hide or show module properties on pin package views.
		for(String module : peripheralList) {
			// Every legend and pin-pane node belonging to a module the project's peripheral info
			// does not define is hidden.
			if(AFEConstants.getPeripheralInfoEntry(project).getPeripheral(module) == null) {
				hideModuleInViewPane(module, legendView);
				hideModuleInViewPane(module, pinPane);
			}
		}
		for(String pinName : allPins.keySet()) {
			// TEMPS is always kept; any other pin without a function entry is hidden.
			if(!pinName.equals("TEMPS") && 
					AFEConstants.getPinInfoEntry(project).getFun(pinName) == null) {
				hideModuleInViewPane(pinName, pinPane);
			}
		}
		// Runs after the hiding above so middle lines are judged against the end lines still
		// visible.
		hideMiddleLines(pinPane);
	}
	
	@Override
	protected boolean nodeIdforModule(String id, String module) {
		if(id != null && !id.isBlank()){
			// The prefix group may repeat zero or more times, so for module "DA" the ids "DA",
			// "lblDA", "pinDA_0" and "dotAIN0_DA" match, but "dotDA0" does not.
			String prefix = "(lbl|pin|dot|col|grp|rec)*";
			if(id.endsWith("_" + module) || id.matches(prefix + module) || id.matches(prefix + module + "_.+")){
				return true;
			}else{
				return false;
			}
		}else {
			return false;
		}
	}
	
	protected void hideMiddleLines(final AnchorPane viewPane){
		ArrayList<String> midLines = new ArrayList<String>();
		ArrayList<String> endLines = new ArrayList<String>();
		// Only Line nodes with an id are sorted; an id whose last two characters are "_" and a
		// digit (e.g. "X_2") is a middle line, any other is an end line.
		for(Node node : viewPane.getChildrenUnmodifiable()){
			String id = node.getId();
			if(id != null && node instanceof Line){
				if(id.charAt(id.length()-2) == '_' && Character.isDigit(id.charAt(id.length()-1))){
					midLines.add(id);
				}else{
					endLines.add(id);
				}
			}
		}
		// hide un-used middle lines
		hideUnuseLines(viewPane, midLines, endLines);
	}

	/**
	 * A visible middle line stays shown only if some visible end line's id contains its id as a
	 * substring, e.g. end "X_2_AIN0" keeps mid "X_2"; otherwise it is hidden.
	 */
	private void hideUnuseLines(final AnchorPane viewPane, ArrayList<String> midLines, ArrayList<String> endLines) {
		for(String mid : midLines){
			boolean used = false;
			for(String end : endLines){
				if(end.contains(mid) && viewPane.lookup("#"+end).isVisible()){
					used = true;
					break;
				}
			}
			if(!used && viewPane.lookup("#"+mid).isVisible()){
				viewPane.lookup("#"+mid).setVisible(false);
			}
		}
	}
	
	@Override
	protected Color getHighlightColor(String desModule) {
		return desModule.equals(DA) ? colorDA : super.getHighlightColor(desModule);
	}

	@Override
	protected void updatePinConnection() {
		// For each pin and each module in its destination list, the matching update is made. An
		// AMUX pin other than TEMPS gets its AFE link plus AMUX links to both DSAD0 and DSAD1. A
		// reference pin also gets a ref-voltage update for every non-AMUX module, so one module
		// can trigger two updates. TEMPS is handled once after the loop.
		for(PinInfo pin : allPins.values()){
			for (String module : pin.getDesModule().split(INFO_SPLITOR)) {
				if (module.equals("AMUX") && !pin.getId().equals("TEMPS")) {
					updateAFEconnection(pin.getId());
					updateAMUXconnection(pin.getId(), "DSAD0");
					updateAMUXconnection(pin.getId(), "DSAD1");
				}
				if(module.equals("S12AD0")){
					updateADconnection(pin.getId(), pin.getMultiplexPin(), module);
				}
				if (module.equals(DA)) {
					updateDAconnection(pin.getId(), module);
				}
				if(pin.isReferencePin() && !module.equals("AMUX")){
					updateRefVolConnection(pin.getId(), pin.getMultiplexPin(), module);
				}
			}
		}
		updateTEMPSconnection();
	}
	
	protected void updateDAconnection(String pinName, String module) {
		// Nothing is highlighted unless some configuration has DA effective and this pin active.
		if(findDesModule(pinName, module).isEmpty()){
			return;
		}
		// highlight connect line and change colors for label/grp/circle
		for (Node node : pinPane.getChildrenUnmodifiable()) {
			if(node.getId() == null){
				continue;
			}
			// The label and circle helpers decide for themselves whether a node matches; lines are
			// restricted to the ids returned by findlines, which is recomputed for each Line node.
			if(node instanceof Label){
				// DAiso --> DA, AMPi1 --> AMP
				highlightLabel((Label)node, pinName, module);
			}else if(node instanceof Circle){
				// circle on UI: pinDAO/pinDSADOTSN/dotDAO_A0/dotDSADO_DA0
				highlightCircle((Circle)node, pinName, module);
			}else if(node instanceof Line && findlines(pinName, module).contains(node.getId())){
				// lines from DSAD to other modules(not include TMPS_)
				highlightLine((Line)node, module, true);
			}
		}
	}

	@Override
	protected void highlightCircle(Circle node, String pinName, String desModule){
		String id = node.getId();
		// For pinName "AIN0" and desModule "S12AD", both "pinAIN0" and "dotAIN0_S12ADI0" are
		// filled, because the dot check is a substring match on "_S12AD".
		if((id.equals("pin" + pinName)) // "pinDA0"
			|| (id.startsWith("dot" + pinName + "_") && id.contains("_" + desModule))){
			// "dotDA0_DA0" or "dotAIN0_S12ADI0" not "dotAMW0_AMW0"
			node.setFill(getHighlightColor(desModule));
		}
	}

	@Override
	protected String findDesModuleRefVol(String pinName, String module){
		// The first Configuration whose allocatable has the module effective and the pin active
		// wins and returns the module name. Other configuration types are skipped. The empty
		// string means no match, which callers test with isEmpty.
		Collection<IConfiguration> configList = componentEntry.getConfigurations();
		for(IConfiguration cfg : configList) {
			if(cfg instanceof Configuration){
				Configuration config = (Configuration)cfg;
				if(resourceUsed(config.getAllocatable(), module)){
					if(this.checkPinActive2(config.getAllocatable(), pinName, true)){
						return module;
					}
				}
			}
		}
		return "";
	}
	
	@Override
	protected String findDesModule(String pinName, String module){
		// Same search as findDesModuleRefVol, but with refConnect false, so read-only pins are
		// checked through their children's AMUX bindings rather than the allocatable's own
		// bindings.
		Collection<IConfiguration> configList = componentEntry.getConfigurations();
		for(IConfiguration cfg : configList) {
			if(cfg instanceof Configuration){
				Configuration config = (Configuration)cfg;
				if(resourceUsed(config.getAllocatable(), module)){
					if(this.checkPinActive2(config.getAllocatable(), pinName, false)){
						return module;
					}
				}
			}
		}
		return "";
	}
	
	protected boolean resourceUsed(final Allocatable allocator, String resource){
		// Returns the named peripheral's effective flag, or false when the allocatable has no such
		// peripheral.
		IAllocatablePeripheralSource periSrc = allocator.getAdapter(IAllocatablePeripheralSource.class);
		if (periSrc.getPeripheral(resource) != null) {
			return periSrc.getPeripheral(resource).getEffective();
		}
		return false;
	}
	
	@Override
	protected void updateWarningPins() {
		// Only pins whose destination list contains "AMUX" and that have multiplexed pins are
		// checked; one or two multiplexed pins are handled, and longer lists are ignored.
		for(PinInfo pin : allPins.values()){
			// only concern about a pin that be routed to AMUX
			if (pin.getDesModule().contains("AMUX") && !pin.getMultiplexPin().isBlank()) {
				String[] muxPins = pin.getMultiplexPin().split(INFO_SPLITOR);
				if(muxPins.length == 1){
					highlightWarnPins(pin.getId(), muxPins[0]);
				}else if(muxPins.length == 2){
					highlightWarnPins(pin.getId(), muxPins[0], muxPins[1]);
				}
			}
		}
	}
	
	protected void highlightWarnPins(final String pinAIN, final String pinMux1){
		// warn when both the AIN pin and its multiplexed pin are active
		if(isActive(pinAIN) && isActive(pinMux1)){
			highlightWarnPin(pinAIN, pinMux1);
		}
	}
	
	protected void highlightWarnPins(final String pinAIN, final String pinMux1, final String pinMux2){
		// Cases are tried in order: all three active gives one rectangle spanning them; AIN with
		// mux1 spans two; AIN with mux2 gives two separate rectangles; mux1 with mux2 only when
		// they are not both S12AD pins.
		if(isActive(pinAIN) && isActive(pinMux1) && isActive(pinMux2)){
			highlightWarnPin(pinAIN, pinMux1, pinMux2);
		}else if(isActive(pinAIN) && isActive(pinMux1)){
			highlightWarnPin(pinAIN, pinMux1);
		}else if(isActive(pinAIN) && isActive(pinMux2)){
			highlightWarnPin(pinAIN);
			highlightWarnPin(pinMux2);
		}else if(isActive(pinMux1) && isActive(pinMux2) && !isErrorPinPair(pinMux1, pinMux2)){
			highlightWarnPin(pinMux1, pinMux2);
		}
	}

	protected boolean isErrorPinPair(String pin1, String pin2) {
		// Both pins must be keys of allPins; the pair counts as an error when both destination
		// lists contain "S12AD".
		if(allPins.get(pin1).getDesModule().contains("S12AD") && allPins.get(pin2).getDesModule().contains("S12AD")){
			return true;
		}
		return false;
	}

	protected void highlightWarnPin(String pin1, String pin2, String pin3) {
		// The id joins all three names, so repeated calls reuse the rectangle already added to the
		// pane; the rectangle spans pin1's label to pin3's, and pin2 appears only in the id.
		String id = "rec" + pin1 + "_" + pin2 + "_" + pin3;
		Rectangle rec = (Rectangle)pinPane.lookup("#" + id);
		if(rec == null){
			rec = drawWarnRec(id, pin1, pin3);
		}
		if(rec != null){
			rec.setOpacity(1.0);
		}
	}
	
	protected void highlightWarnPin(String pin1, String pin2){
		// Activity is checked again here, so a call with an inactive pin draws nothing.
		if(isActive(pin1) && isActive(pin2)){
			String id = "rec" + pin1 + "_" + pin2;
			Rectangle rec = (Rectangle)pinPane.lookup("#" + id);
			if(rec == null){
				// draw a rectangle
				rec = drawWarnRec(id, pin1, pin2);
			}
			if(rec != null){
				// show
				rec.setOpacity(1.0);
			}
		}
	}
	
	protected void highlightWarnPin(String pin){
		String id = "rec" + pin;
		Rectangle rec = (Rectangle)pinPane.lookup("#" + id);
		if(rec == null){
			// draw a rectangle
			rec = drawWarnRec(id, pin);
		}
		if(rec != null){
			// show
			rec.setOpacity(1.0);
		}
	}
	
	/**
	 * The rectangle starts 8 px left of and 1 px above the first label and ends 4 px past the
	 * second label's right edge. Example: labels at x=100 and x=160 with width 30 give startX 92
	 * and width 160-92+30+4=102, ending at 194. When either label is missing it returns null, and
	 * callers then show nothing.
	 */
	protected Rectangle drawWarnRec(String id, String pin1, String pin2) {
		Label lblPin1 = (Label)pinPane.lookup("#" + "lbl" + pin1);
		Label lblPin2 = (Label)pinPane.lookup("#" + "lbl" + pin2);
		if(lblPin1 != null && lblPin2 != null){
			double startX = lblPin1.getLayoutX() - 8;
			double startY = lblPin1.getLayoutY() - 1;
			double width = lblPin2.getLayoutX() - startX + lblPin2.getBoundsInLocal().getWidth() + 4;
			double height = lblPin1.getBoundsInLocal().getHeight() + 2;
			Rectangle rec = new Rectangle(startX, startY, width, height);
			pinPane.getChildren().add(rec);
			rec.setId(id);
			// The style starts the rectangle at opacity 0; callers raise it to 1 after drawing.
			rec.setStyle(WARNREC_STYLE);
			rec.applyCss();
			return rec;
		}
		return null;
	}
	
	protected Rectangle drawWarnRec(String id, String pin) {
		Label lblAIN = (Label)pinPane.lookup("#" + "lbl" + pin);
		if(lblAIN == null){
			return null;
		}else{
			// A 4 px margin on each side, so the width is the label width plus 8.
			double startX = lblAIN.getLayoutX() - 4;
			double startY = lblAIN.getLayoutY() - 1;
			double width = lblAIN.getBoundsInLocal().getWidth() + 2 * 4;
			double height = lblAIN.getBoundsInLocal().getHeight() + 2;
			Rectangle rec = new Rectangle(startX, startY, width, height);
			pinPane.getChildren().add(rec);
			rec.setId(id);
			rec.setStyle(WARNREC_STYLE);
			rec.applyCss();
			return rec;
		}
	}
	
	/**
	 * Read-only pins are decided by dependence bindings alone. A pin owned directly by the
	 * allocatable returns its own effective flag. Otherwise every child with the pin effective is
	 * recorded in the pin map, and the loop does not stop at the first one. pinName must be a key
	 * of allPins.
	 */
	protected boolean checkPinActive2(final Allocatable allocator, String pinName, boolean refConnect){
		if(allPins.get(pinName).isReadOnly()){
			return refConnect? checkReadOnlyPinREF(allocator, pinName) :
				checkReadOnlyPinAMUX(allocator, pinName);
		}
		
		IAllocatablePinSource pinSource = allocator.getAdapter(IAllocatablePinSource.class);
		if(pinSource.getPin(pinName) != null){
			return pinSource.getPin(pinName).getEffective();
		}
		
		boolean isActive = false;
		// check the pin which didn't belong to allocator directly.(AIN1-1/AIN2_2)
		for(Allocatable child : allocator.getChildren()){
			IAllocatablePinSource childPinSrc = child.getAdapter(IAllocatablePinSource.class);
			if(childPinSrc.getPin(pinName) != null && childPinSrc.getPin(pinName).getEffective()){
				updateActivePinMap2(allocator, pinName, child);
				isActive = true;
			}
		}
		return isActive;
	}

	private void updateActivePinMap2(Allocatable allocator, String pinName, Allocatable child) {
		if(!allPins.get(pinName).getDesModule().contains("AMUX")){
			return;
		}
		// The key is the allocatable name concatenated with the child's Level1 channel.
		String key = allocator.getName() + child.getChannel(ChannelLevel.Level1);
		if(pinName.equals("TEMPS")){
			this.addPinToMap(key,  pinName);
		}else{
			IAllocatableOptionSource childOptSrc = child.getAdapter(IAllocatableOptionSource.class);
			IOutputSocket posSocket = childOptSrc.getOutputSocket("PosInSig");
			IOutputSocket negSocket = childOptSrc.getOutputSocket("NegInSig");
			// The socket value is cast to String and matched by prefix, so the entry added is the
			// full socket value tagged " (P)" or " (N)".
			if(posSocket != null && ((String)posSocket.getValue()).startsWith(pinName)){
				this.addPinToMap(key, posSocket.getValue() + " (P)", 0);
			}
			if(negSocket != null && ((String)negSocket.getValue()).startsWith(pinName)){
				this.addPinToMap(key, negSocket.getValue() + " (N)");
			}
		}
	}
	
	private boolean checkReadOnlyPinREF(Allocatable allocator, String pinName) {
		// read only pin always SHOW connect to ref-voltage socket/config socket
		IAllocatableDependenceSource outputBindings = allocator.getAdapter(IAllocatableDependenceSource.class);
		// The first CapabilityBinding whose dependence key equals the pin name decides the result.
		for(ICapability binding : outputBindings.getCapabilities()){
			if(binding instanceof CapabilityBinding && ((CapabilityBinding)binding).getDependenceKey().equals(pinName)){
				return binding.getEffective();
			}
		}
		return false;
	}
	//	VCC/VCL/VSS/VSFLT1/VSFLT2/VSFLT3/VSFLT4 to
	//	AMUXCTLS0/AMUXCTLS1/AMUXCTLS2/ AMUXCTLS3/AMUXCTLCAPG1
	//	AMUXCTLS0/AMUXCTLS1/AMUXCTLS2/ AMUXCTM0/AMUXCTM1
	private boolean checkReadOnlyPinAMUX(Allocatable allocator, String pinName) {
		boolean isActive = false;
		// The break stops at the first effective binding within a child, but all children are
		// still scanned, so several channels can be recorded.
		for(Allocatable child : allocator.getChildren()){
			IAllocatableDependenceSource outputBindings = child.getAdapter(IAllocatableDependenceSource.class);
			for(ICapability binding : outputBindings.getCapabilities()){
				if(binding instanceof CapabilityBinding && ((CapabilityBinding)binding).getDependenceKey().equals(pinName)){
					if(binding.getEffective()){
						updateActivePinMap2(allocator, pinName, child);
						isActive = true;
						break;
					}
				}
			}
		}
		return isActive;
	}
}
