/*
 * Defines shared string constants in one place: keys built from a terminal name plus a suffix such
 * as neg, source or category for inputs 0 and 1, selector, set, reset, clock and outputs 1 to 8,
 * along with check, usage and interrupt keys, anchor model names and the display names of the
 * diagram models. The class holds only static strings and has a private constructor, so it is
 * never instantiated.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.dialog;

public class Constants {

	private Constants() {
	}

	/**
	 * Terminal keys follow one pattern, the lower-case terminal name joined with neg, category or
	 * source; for example input0 gives input0neg, input0category and input0source.
	 */
	public static String input0Neg = "input0neg";

	public static String input0category = "input0category";

	public static String input0source = "input0source";

	public static String input1Neg = "input1neg";

	public static String input1source = "input1source";

	public static String input1category = "input1category";

	public static String inputsource = "inputsource";

	public static String inputcategory = "inputcategory";

	public static String selectorNeg = "selectorneg";

	public static String selectorcategory = "selectorcategory";

	public static String selectorsource = "selectorsource";

	public static String setNeg = "setneg";

	public static String setsource = "setsource";

	public static String setcategory = "setcategory";

	public static String resetNeg = "resetneg";

	public static String resetsource = "resetsource";

	public static String resetcategory = "resetcategory";

	public static String clockNeg = "clockneg";

	public static String clocksource = "clocksource";

	public static String clockcategory = "clockcategory";

	/**
	 * Unlike the other keys, this value keeps an upper-case C, so a comparison against a
	 * lower-case outputcategory string would not match it.
	 */
	public static String outputcategory = "outputCategory";

	public static String outputsource = "outputsource";

	/**
	 * Output terminals 1 to 8 each have a plain key and a neg key; the plain key carries no source
	 * or category suffix.
	 */
	public static String output1Neg = "output1neg";

	public static String output1 = "output1";

	public static String output2Neg = "output2neg";

	public static String output2 = "output2";

	public static String output3Neg = "output3neg";

	public static String output3 = "output3";

	public static String output4Neg = "output4neg";

	public static String output4 = "output4";

	public static String output5Neg = "output5neg";

	public static String output5 = "output5";

	public static String output6Neg = "output6neg";

	public static String output6 = "output6";

	public static String output7Neg = "output7neg";

	public static String output7 = "output7";

	public static String output8Neg = "output8neg";

	public static String output8 = "output8";

	public static String check = "check";

	public static String checked = "checked";

	public static String used = "used";

	/**
	 * The field is named ctrl but its value is ctl, so code comparing against the value must use
	 * ctl.
	 */
	public static String ctrl = "ctl";

	/**
	 * These three values contain spaces and read as labels rather than compact keys.
	 */
	public static String logicCellOutput = "logic cell output";

	public static String externalInput = "external input";

	public static String externalOutput = "external output";

	public static String interruptblock = "interruptblock";

	public static String interruptcell0 = "interruptcell0";

	public static String interruptmodel0 = "interruptmodel0";

	public static String interruptuse = "interruptuse";

	public static String interruptcategory = "interruptcategory";

	/**
	 * Anchor model names are written in UpperCamelCase, unlike the lower-case keys above.
	 */
	public static String flipFlopClockAnchorModel = "FlipFlopClockAnchorModel";
	public static String flipFlopInputAnchorModel = "FlipFlopInputAnchorModel";
	public static String flipFlopResetAnchorModel = "FlipFlopResetAnchorModel";
	public static String flipFlopSetAnchorModel = "FlipFlopSetAnchorModel";
	public static String inputDiagramAnchorModel = "InputDiagramAnchorModel";
	public static String logicCellOutputAnchorModel = "LogicCellOutputAnchorModel";
	public static String outputDiagramAnchorModel = "OutputDiagramAnchorModel";
	public static String selectorAnchorModel = "SelectorAnchorModel";
	/**
	 * Model display names mix case and punctuation, for example flip-flop and EX-OR circuit, so
	 * they must be reproduced exactly wherever they are compared.
	 */
	public static String flipFlopModelName = "flip-flop";
	public static String selectorModelName = "selector";
	public static String passThroughModelName = "pass-through circuit";
	public static String andGateModelName = "AND circuit";
	public static String orGateModelName = "OR circuit";
	public static String exorGateModelName = "EX-OR circuit";
	public static String inputDiagramModelName = "input";
	public static String outputDiagramModelName = "output";

	public static String passThroughInputAnchorModel = "PassThroughInputAnchorModel";
	public static String logicCellInputOneAnchorModel = "LogicCellInputOneAnchorModel";
	public static String logicCellInputZeroAnchorModel = "LogicCellInputZeroAnchorModel";

}
