package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.template.Template;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 
 * @brief This class for process <@ usercode @> action.
 */
public class UsercodeAction extends Action{
	private final String _beginMerge = "/* Start user code#for. Do not edit comment generated here */";
	private final String _endMerge = "/* End user code. Do not edit comment generated here */";
	
	private final String startMatchString = "/\\* Start user code#for. Do not edit comment generated here \\*/";
	private final String endMatchString = "/\\* End user code. Do not edit comment generated here \\*/";
	
	private ValueExpression _value;
	
	public UsercodeAction(Template template,ValueExpression value){
		super(template);
		_value = value;
	}

    @Override
    public void generateCode(StringBuilder resultBuffer) {  
    	int wp;
    	int blankNum = 0;
        //get value
        String value = _value.value();
        
        //adjust the / * start ... / * end to code alignment
        if( resultBuffer.length() > 0)
        {
        	int lastIndex = resultBuffer.length()-1;
        	for(wp=lastIndex;wp>=0;wp--)
        	{
        		char wp1 = resultBuffer.charAt(wp);
              	if(wp1 != ' ')
              		break;
              	blankNum++;
        	}
            
        }
        else 
        {
            for( int count = 0; count < 4;count++ )
             {
                 resultBuffer.append(' ');
             }
             blankNum = 4;
        }
              
        //keep the user code found between the old marks
		if(_template.getOldCode().length() != 0){
			String tmpString = startMatchString.replace("#for", " for " + _value.value());
			
			//find start string
			Matcher match = Pattern.compile(tmpString).matcher(_template.getOldCode());
			
			if(match.find()){
				
				int startOffset = match.end();
				//find end string
				Matcher match1 = Pattern.compile(endMatchString).matcher(_template.getOldCode().substring(startOffset));
				if(match1.find()){
					
                    resultBuffer.append(match.group());
					int endOffset = match1.end();
					resultBuffer.append(_template.getOldCode().substring(startOffset,startOffset + endOffset));
					
					return;
				}
			 }
 
			}
		
        //no old user code, write empty marks
        resultBuffer.append(_beginMerge.replace("#for", " for " + value));
		resultBuffer.append("\r\n");
		for( int i = blankNum; i  > 0; i--){
 			resultBuffer.append(" ");
 		}
		resultBuffer.append(_endMerge);	
		return;
    }
}
