/*
 * Groups the FXML connector shapes of a clock diagram into arrays in the same way as
 * RH850U2A6_156PinLineController, and adds the adca0 lines, hsLpsSwitchLine, hsadca0line and an
 * LPS output field with its label and unit. outputAlwaysLines also rewrites the LPS label text
 * each time it is called. setCLKALPSDisabled greys out the three LPS controls together.
 * getHsOscAlwaysBindingLine installs hover handlers on three text fields, each of which highlights
 * one connector while the pointer is over it. Injection must be complete before either of those
 * two methods is called.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import com.velrator.smc.tools.clocks.common.controller.AbstractLineController;
import com.velrator.smc.tools.clocks.rh850f1km.common.Messages;

import java.util.HashMap;
import java.util.Map;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

public class RH850U2ALineController extends AbstractLineController {
	@FXML
	private Line hsTauLine;
	@FXML
	private Line lsclkawdtOutLine;
	@FXML
	private Line mainrcanOutLine;
	@FXML
	private Polyline hsEmlckLine;
	@FXML
	private Polyline lsEmlckLine;
	@FXML
	private Polyline mainPllLine;
	@FXML
	private Line pll1PllckLine;
	@FXML
	private Polyline exclkPllckLine;
	@FXML
	private Polyline pllckUhsbOutLine;
	@FXML
	private Polyline pllcktauSwitchLine;
	@FXML
	private Polyline pllckClkadcSwitchLine;
	@FXML
	private Polyline pllckCpuOutLine;
	@FXML
	private Polyline pllckSbusOutLine;
	@FXML
	private Polyline pllckHbusOutLine;
	@FXML
	private Polyline hsLpsSwitchLine;
	@FXML
	private Polyline hswdtOutLine;
	@FXML
	private Line clkataujOutLine;
	@FXML
	private Polyline lstauSwitcherLine;
	@FXML
	private Polyline maintauSwitcherLine;
	@FXML
	private Polyline mainrtcaSwitcherLine;
	@FXML
	private Polyline lsrtcaSwitcherLine;
	@FXML
	private Polyline pllckrlinSwitcherLine;
	@FXML
	private Polyline mainrlinSwitcherLine;
	@FXML
	private Line rlinOutLine;
	@FXML
	private Polyline pllckadca0Line;
	@FXML
	private Polyline mainadca0Line;
	@FXML
	private Line adca0OutLine;
	@FXML
	private Line adca0DividerOutLine;
	@FXML
	private Polyline pllckmspicLine;
	@FXML
	private Polyline mainmspicLine;
	@FXML
	private Line mspicOutLine;
	@FXML
	private Polyline lsfout0Line;
	@FXML
	private Polyline mainfout0Line;
	@FXML
	private Polyline plckfout0Line;
	@FXML
	private Polyline hsfout0Line;
	@FXML
	private Line fout0OutLine;
	@FXML
	private Polyline hsfout1Line;
	@FXML
	private Polyline plckfout1Line;
	@FXML
	private Polyline mainfout1Line;
	@FXML
	private Polyline lsfout1Line;
	@FXML
	private Line fout1OutLine;
	@FXML
	private Line rtcaOutLine;
	@FXML
	private Polyline hsadca0line;
	@FXML
	private Polyline hsOutputLine;
	@FXML
	private TextField ecmOutPut;
	@FXML
	private Polyline hvOutputLine;
	@FXML
	private TextField hvOutPut;

	@FXML
	private TextField lpsOutput;
	@FXML
    private Label lpsTxt;
    @FXML
    private Label lpsUnit;
	/**
	 * Hover style, blue and 6px wide; setStyle swaps the line's entire inline style for this
	 * string.
	 */
	private static String hightLightLine = "-fx-stroke: #0000ff; -fx-stroke-width:6px;";
	/**
	 * Restored on mouse exit regardless of what style the line held before the pointer entered.
	 */
	private static String defaultLightLine = "-fx-stroke: #000000;-fx-stroke-width:1px;";

	@Override
	public Shape[] outputAlwaysLines() {
	    // The label is rebuilt on every call from Messages.clockString, which comes from the
	    // rh850f1km Messages class. The text therefore reflects whatever that field holds at call
	    // time.
	    lpsTxt.setText("LPS " + Messages.clockString + "(CLKA_LPS)"); 
		// hsLpsSwitchLine is listed here and in the hs group. lsclkawdtOutLine, mainrcanOutLine
		// and hswdtOutLine likewise sit in both this array and a source group.
		return new Shape[] { lsclkawdtOutLine, mainrcanOutLine,
				pllckUhsbOutLine, pllckCpuOutLine, pllckSbusOutLine,
				pllckHbusOutLine, hswdtOutLine, clkataujOutLine,rlinOutLine,
				adca0OutLine,adca0DividerOutLine,mspicOutLine,
				fout0OutLine, fout1OutLine,rtcaOutLine,pllckClkadcSwitchLine,hsLpsSwitchLine };
	}

	protected Shape[] getLines() {
		// Source for getLineMap; hsOutputLine and hvOutputLine are absent, so they cannot be
		// looked up by id. pllckadca0Line and the pllck/plck switch lines occur only here.
		return new Shape[] { hsTauLine, lsclkawdtOutLine, mainrcanOutLine,
				hsEmlckLine, lsEmlckLine, mainPllLine, pll1PllckLine,
				exclkPllckLine, pllckUhsbOutLine, pllcktauSwitchLine,
				pllckClkadcSwitchLine, pllckCpuOutLine, pllckSbusOutLine,
				pllckHbusOutLine, hsLpsSwitchLine, hswdtOutLine, clkataujOutLine,
				lstauSwitcherLine, maintauSwitcherLine, mainrtcaSwitcherLine,
				lsrtcaSwitcherLine, pllckrlinSwitcherLine, mainrlinSwitcherLine,
				rlinOutLine, pllckadca0Line,mainadca0Line,adca0OutLine,adca0DividerOutLine,
				pllckmspicLine, mainmspicLine, mspicOutLine,
				lsfout0Line, mainfout0Line, plckfout0Line, hsfout0Line,
				fout0OutLine, hsfout1Line, plckfout1Line, mainfout1Line,
				lsfout1Line, fout1OutLine, rtcaOutLine,hsadca0line
				};
	}


	public Map<String, Shape> getLineMap() {
		Map<String, Shape> shapeMap = new HashMap<String, Shape>();
		for (Shape shape : getLines()) {
			// Drops fields left null because the FXML lacks their fx:id, instead of failing on
			// getId.
			if (shape != null) {
				// A repeated id keeps the later shape; a shape without an id goes under the null
				// key, which HashMap allows.
				shapeMap.put(shape.getId(), shape);
			}
		}
		return shapeMap;
	}


	public Shape getHVBindingLine(){
		
		return hvOutputLine;
	}
	
	public void setCLKALPSDisabled(boolean disabled){
	    // In JavaFX a disabled node receives no mouse events, so disabling lpsOutput also stops
	    // its hover highlight of hsLpsSwitchLine.
	    lpsTxt.setDisable(disabled);
	    lpsOutput.setDisable(disabled);
	    lpsUnit.setDisable(disabled);
	}
	
	public Shape[] getMainAlwaysBindingLine() {
		// Unlike the 156-pin controller, this group begins with mainadca0Line; every other entry
		// matches that controller's main group.
		return new Shape[] { mainadca0Line, mainfout0Line, mainfout1Line,
				mainmspicLine, 
				mainPllLine, mainrcanOutLine, mainrlinSwitcherLine, mainrtcaSwitcherLine,
				maintauSwitcherLine
				};
	}
	
	private void addMouseListenerForLine(){

		ecmOutPut.setOnMouseEntered(new EventHandler<Event>() {

			public void handle(Event arg0) {
				hsOutputLine.setStyle(hightLightLine);
			}
		});
		ecmOutPut.setOnMouseExited(new EventHandler<Event>() {

			public void handle(Event event) {
				hsOutputLine.setStyle(defaultLightLine);
			}
		});
		
		hvOutPut.setOnMouseEntered(new EventHandler<Event>() {

			public void handle(Event arg0) {
				hvOutputLine.setStyle(hightLightLine);
			}
		});
		hvOutPut.setOnMouseExited(new EventHandler<Event>() {

			public void handle(Event arg0) {
				hvOutputLine.setStyle(defaultLightLine);
			}
		});
		
		// Third hover pair: entering lpsOutput highlights hsLpsSwitchLine and leaving writes the
		// default style back.
		lpsOutput.setOnMouseEntered(new EventHandler<Event>() {
	            public void handle(Event arg0) {
	                hsLpsSwitchLine.setStyle(hightLightLine);
	            }
	        });
		lpsOutput.setOnMouseExited(new EventHandler<Event>() {
	            public void handle(Event arg0) {
	                hsLpsSwitchLine.setStyle(defaultLightLine);
	            }
	        });
	}

	public Shape[] getHsOscAlwaysBindingLine() {
		// Reinstalls all six handlers on each call; the setters replace earlier handlers rather
		// than adding more.
		addMouseListenerForLine();
		return new Shape[] { hsfout0Line, hsfout1Line, hsEmlckLine,hsLpsSwitchLine, hswdtOutLine,
				hsTauLine,hsadca0line,hsOutputLine 
				};
	}
	
	public Shape[] getLsAlwaysBindingLine() {
		return new Shape[] { lsEmlckLine, lsclkawdtOutLine,
				lsfout0Line, lsfout1Line, lsrtcaSwitcherLine, lstauSwitcherLine
				};
	}
}
