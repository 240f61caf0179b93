/*
 * Groups the connector shapes injected from FXML into arrays of a clock diagram: the full list
 * behind the by-id lookup in getLineMap, the lines returned by outputAlwaysLines, and groups whose
 * fields are named main, hs and ls. Callers get fresh arrays on each call, but the shapes inside
 * are the same scene nodes, so style changes made through one array show in every other. Each call
 * to getHsOscAlwaysBindingLine also installs hover handlers on two text fields that highlight the
 * connector behind each one. FXML injection must therefore finish before that method runs.
 */
package com.velrator.smc.tools.clocks.rh850u2a;

import com.velrator.smc.tools.clocks.common.controller.AbstractLineController;

import java.util.HashMap;
import java.util.Map;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.fxml.FXML;
import javafx.scene.control.TextField;
import javafx.scene.shape.Line;
import javafx.scene.shape.Polyline;
import javafx.scene.shape.Shape;

public class RH850U2A6_156PinLineController extends AbstractLineController {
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
	private Polyline hsOutputLine;
	@FXML
	private TextField ecmOutPut;
	@FXML
	private Polyline hvOutputLine;
	@FXML
	private TextField hvOutPut;
	

	/**
	 * Inline CSS applied while the pointer is over a linked text field; setStyle replaces the
	 * line's whole style string, not only its stroke.
	 */
	private static String hightLightLine = "-fx-stroke: #0000ff; -fx-stroke-width:6px;";
	/**
	 * Written back when the pointer leaves, unconditionally, so any style the line carried before
	 * the hover is not restored.
	 */
	private static String defaultLightLine = "-fx-stroke: #000000;-fx-stroke-width:1px;";

	@Override
	public Shape[] outputAlwaysLines() {
		// lsclkawdtOutLine, mainrcanOutLine and hswdtOutLine also appear in the ls, main and hs
		// groups, so a caller walking several arrays can meet the same shape twice.
		return new Shape[] { lsclkawdtOutLine, mainrcanOutLine,
				pllckUhsbOutLine, pllckCpuOutLine, pllckSbusOutLine,
				pllckHbusOutLine, hswdtOutLine, clkataujOutLine, rlinOutLine,
				mspicOutLine, fout0OutLine, fout1OutLine, rtcaOutLine,
				pllckClkadcSwitchLine };
	}

	protected Shape[] getLines() {
		// hsOutputLine and hvOutputLine are not listed, so getLineMap cannot find them; they are
		// reached only through getHsOscAlwaysBindingLine and getHVBindingLine. pll1PllckLine,
		// exclkPllckLine and the pllck/plck switch lines appear only in this list.
		return new Shape[] { hsTauLine, lsclkawdtOutLine, mainrcanOutLine,
				hsEmlckLine, lsEmlckLine, mainPllLine, pll1PllckLine,
				exclkPllckLine, pllckUhsbOutLine, pllcktauSwitchLine,
				pllckClkadcSwitchLine, pllckCpuOutLine, pllckSbusOutLine,
				pllckHbusOutLine, hswdtOutLine, clkataujOutLine,
				lstauSwitcherLine, maintauSwitcherLine, mainrtcaSwitcherLine,
				lsrtcaSwitcherLine, pllckrlinSwitcherLine, mainrlinSwitcherLine,
				rlinOutLine, pllckmspicLine, mainmspicLine, mspicOutLine,
				lsfout0Line, mainfout0Line, plckfout0Line, hsfout0Line,
				fout0OutLine, hsfout1Line, plckfout1Line, mainfout1Line,
				lsfout1Line, fout1OutLine, rtcaOutLine
				};
	}


	public Map<String, Shape> getLineMap() {
		Map<String, Shape> shapeMap = new HashMap<String, Shape>();
		for (Shape shape : getLines()) {
			// A field stays null when the loaded FXML has no element with its fx:id; skipping it
			// keeps that node out of the map instead of failing on getId.
			if (shape != null) {
				// Keyed by the shape's id: if two shapes share an id the later one in getLines
				// wins, and a shape with no id is stored under the null key.
				shapeMap.put(shape.getId(), shape);
			}
		}
		return shapeMap;
	}


	public Shape getHVBindingLine(){
		
		return hvOutputLine;
	}
	
	public Shape[] getMainAlwaysBindingLine() {
		return new Shape[] {  mainfout0Line, mainfout1Line,
				mainmspicLine, 
				mainPllLine, mainrcanOutLine, mainrlinSwitcherLine, mainrtcaSwitcherLine,
				maintauSwitcherLine
				};
	}
	
	private void addMouseListenerForLine(){

		// setOnMouseEntered and setOnMouseExited replace any handler set before, so repeated calls
		// from getHsOscAlwaysBindingLine do not pile up listeners.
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
	}

	public Shape[] getHsOscAlwaysBindingLine() {
		// Hover wiring is a side effect of this getter and dereferences ecmOutPut and hvOutPut, so
		// calling it before injection throws NullPointerException.
		addMouseListenerForLine();
		return new Shape[] { hsfout0Line, hsfout1Line, hsEmlckLine, hswdtOutLine,
				hsTauLine,hsOutputLine 
				};
	}
	
	public Shape[] getLsAlwaysBindingLine() {
		return new Shape[] { lsEmlckLine, lsclkawdtOutLine,
				lsfout0Line, lsfout1Line, lsrtcaSwitcherLine, lstauSwitcherLine
				};
	}
}
