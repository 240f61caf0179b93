/*
 * Builds the text of one entry in a generated brace initializer. Plain strings are stored as
 * given. A list of macros becomes an indented brace block, and adding one makes toString put the
 * closing brace on its own line. The single-element flag is read when a macro list is added, so it
 * must be set before then to change that block's indentation.
 */
package com.velrator.smc.tools.swcomponent.fit.rz.code;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("restriction")
public class OutputStructureMember {

	private List<String> structElements = new ArrayList<String>();
    private boolean hasEndLineBreak = false;
    private boolean isSingleElement;
    private static final int MACRO_PER_LINE = 1;
    private static final int TAB_INDENT = 4;

    public void addStructElement(String structElement) {
        structElements.add(structElement);
    }
    
    /**
     * With two macros A and B and the flag unset, this yields a newline, four spaces and "{", then
     * each macro on its own line with eight spaces and a trailing ", ", then a newline, four
     * spaces and "}". Every macro starts a new line because MACRO_PER_LINE is 1.
     */
    public void addStructElement(List<String> macros) {
        StringBuilder outputString = new StringBuilder();
        int baseIndent = TAB_INDENT;
        if (isSingleElement) {
            baseIndent = 0;
            outputString.append(addSpaces(baseIndent) + "{");
        }else {
            outputString.append(System.lineSeparator() + addSpaces(baseIndent) + "{");
        }
        
        for (int i = 0; i < macros.size(); i++) {
            if ((i % MACRO_PER_LINE) == 0) {
                outputString.append(System.lineSeparator() + addSpaces(baseIndent + TAB_INDENT));
            }
            outputString.append(macros.get(i) + ", ");
        }
        outputString.append(System.lineSeparator() + addSpaces(baseIndent) + "}");
        structElements.add(outputString.toString());
        hasEndLineBreak = true;
    }
	
    public void setSingleElement(boolean isSingleElement) {
        this.isSingleElement = isSingleElement;
    }
    
    @Override
    public String toString() {
        // Only the first element is rendered here, and an empty list throws
        // IndexOutOfBoundsException.
        if (isSingleElement)
            return structElements.get(0) + ",";
        
        String outputString = "";
        // With elements "1" and "2" and no macro block, the result is "{ 1, 2 },".
        if (hasEndLineBreak) {
            outputString = "{ " + String.join(", ", structElements) + System.lineSeparator() + "},";
        }else {
            outputString = "{ " + String.join(", ", structElements) + " },";
        }
        
        return outputString;
    }
    private String addSpaces(int numberOfSpace) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < numberOfSpace; i++) {
            spaces.append(" ");
        }
        return spaces.toString();
    }
}
