package com.velrator.smc.parser.action;

import com.velrator.smc.parser.template.Template;

import java.util.List;

public class StyleAction extends Action {
	private List<Action> _subActions;
	private boolean _flagLineLength120 = false;
	
	public StyleAction(Template template, String flag, List<Action> subActions) {
		super(template);
		// Any other flag writes the sub-actions unchanged, without reflow.
		_flagLineLength120 = flag.equals("linelength120");
				
		_subActions = subActions;
	}
	
	public void generateCode(StringBuilder resultBuffer){
		if(_flagLineLength120){
			int i = 0;
			int spaceStartPlace = 0;
			int spaceCount = 0;
			StringBuilder tmpBuffer = new StringBuilder();
			
			// Rendered to a temporary buffer so the whole text can be reflowed before it is
			// appended.
			_template.executeActions(_subActions, tmpBuffer);
						
	        Line120Action line120process = new Line120Action();
	        
	        /* Calculate the space number of the 2nd line; lines are separated by the system line separator. */
            String sysType = System.lineSeparator();
            //Get the position of second line
            spaceStartPlace = tmpBuffer.indexOf(sysType) + sysType.length();
            //Calculate how many spaces in second line.
    	    for(i = spaceStartPlace; i < tmpBuffer.length() - 1; i++){
    	    	// The indent of the second line, e.g. "\r\n    x" gives 4. It stays 0 if only
    	    	// spaces and breaks follow. The last character is not examined.
    	    	if((tmpBuffer.charAt(i) != ' ') && (tmpBuffer.charAt(i) != '\r') && (tmpBuffer.charAt(i) != '\n')){
    	    		spaceCount = i - spaceStartPlace;
    				break;
    			}
    		}	    	
	    	 	    	
	    	resultBuffer.append(line120process.process(tmpBuffer, spaceCount));
			
		}else{
			_template.executeActions(_subActions, resultBuffer);
		}
	}
    
}
