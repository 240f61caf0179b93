/*
 * Base label for the logic diagram's nodes. Subclasses register their connection anchors in
 * anchorsMap from their constructors, and connections look them up by id through
 * getConnectionAnchor. The model must be set before painting, because subclasses read its text in
 * paintFigure into textString. The two static helpers measure a label in pixels with an SWT GC,
 * trim it to fit the fixed boxes, and pad it with about 40 px of spaces on the side that faces the
 * box's lead line.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.eclipse.draw2d.Label;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Display;

public class NodeFigure extends Label {
	public NodeFigure(){}
	
	public LogicDeviceModel logicDeviceModel;
	public LogicDeviceModel getLogicDeviceModel() {
		return logicDeviceModel;
	}
	public void setLogicDeviceModel(LogicDeviceModel logicDeviceModel) {
		this.logicDeviceModel = logicDeviceModel;
	}
	
	protected DiagramModelService diagramModelService;
	public DiagramModelService getDiagramModelService() {
		return diagramModelService;
	}
	public void setDiagramModelService(DiagramModelService diagramModelService) {
		this.diagramModelService = diagramModelService;
	}

	/**
	 * Keyed by port id. getConnectionAnchor returns null for an id no subclass registered, and a
	 * second put with the same id replaces the first anchor.
	 */
	protected Map<String, FixedConnectionAnchor> anchorsMap = new HashMap<String, FixedConnectionAnchor>();
	public FixedConnectionAnchor getConnectionAnchor(String id){
		return anchorsMap.get(id);
	}
	
	// print-string
	public String textString = "";
	/**
	 * Pixel width of the padding, which matches the 40 px gap the input and output boxes leave for
	 * their lead line or negation bubble.
	 */
	protected static int blankValuesForInputAndOutput = 40;
	/**
	 * Text up to 160 px wide is returned whole; wider text is cut at the first prefix measuring at
	 * least 160 px. The padding goes after the text. Null or empty input comes back unchanged and
	 * unpadded.
	 */
	public static String handleInputString(String originalStr) {
		if (originalStr == null || originalStr.isEmpty()) {
			return originalStr;
		}
		
		GC gc = new GC(Display.getDefault());
		int expectedLength = 160;
		int textLengh = gc.textExtent(originalStr).x;
		String spaceString = "";
		
		// Adds one space at a time until the run is at least 40 px wide. If a space measured 3 px,
		// this stops at 14 spaces (42 px).
		while (gc.textExtent(spaceString).x < blankValuesForInputAndOutput) {
			spaceString += " ";
		}
		
		if (textLengh <= expectedLength) {
			gc.dispose();
			return originalStr + spaceString;
		}
		
		String tempString = "";
		// The whole string measured wider than 160 px, so some prefix reaches the limit by the
		// last character at the latest, and the loop returns before the final line.
		for (char tempchar : originalStr.toCharArray()) {
			tempString += tempchar;
			
			if (gc.textExtent(tempString).x >= expectedLength) {
				gc.dispose();
				return tempString + spaceString;
			}
		}
		
		gc.dispose();
		return ""; // not expect
	}
		
	/**
	 * Works like handleInputString but with a 165 px limit and the padding placed before the text,
	 * which clears the 40 px lead on the output box's left.
	 */
	public static String handleOutputString(String originalStr) {
		if (originalStr == null || originalStr.isEmpty()) {
			return originalStr;
		}
		
		GC gc = new GC(Display.getDefault());
		int expectedLength = 165;
		int textLengh = gc.textExtent(originalStr).x;
		String spaceString = "";
		
		while (gc.textExtent(spaceString).x < blankValuesForInputAndOutput) {
			spaceString += " ";
		}
		
		if (textLengh <= expectedLength) {
			gc.dispose();
			return spaceString + originalStr;
		}
		
		String tempString = "";
		for (char tempchar : originalStr.toCharArray()) {
			tempString += tempchar;
			
			if (gc.textExtent(tempString).x >= expectedLength) {
				gc.dispose();
				return spaceString + tempString;
			}
		}
		
		gc.dispose();
		return ""; // not expect
	}
	
	/**
	 * True only when the default locale's language is "en", e.g. en_US but not de_DE.
	 */
	public static boolean isEnLocale() {
		return "en".equals(Locale.getDefault().getLanguage());
	}
}
