/*
 * Joins the values of the ids that exist with " | " and skips missing ones, so X, a missing id,
 * and Y give "X | Y", while no existing ids append nothing.
 */
package com.velrator.smc.parser.action;

import com.velrator.smc.parser.expression.IdExpression;
import com.velrator.smc.parser.template.Template;

import java.util.List;

/** 
 *  @brief This class for process <@ regor @> action.
 */
public class RegorAction extends Action{
	private List<IdExpression> _ids;
	
	public RegorAction(Template template, List<IdExpression> ids){
		super(template);
		_ids = ids;
	}

	@Override
	public void generateCode(StringBuilder resultBuffer) {
		boolean first = true;
        char lastC;

		for(IdExpression id : _ids ){
			if(id.exist()){
				if(!first){
					resultBuffer.append(" | ");
				}else{
                    // Before the first value, a trailing operator character in the buffer gets a
                    // separating space, so the output reads "= X" rather than "=X".
                    if(resultBuffer.length() > 0){
                        lastC = resultBuffer.charAt(resultBuffer.length() - 1);
                        if(lastC == '=' || lastC == '|' || lastC == '&' || lastC == '+' || lastC == '-' || lastC == '*' || lastC == '/'){
                            resultBuffer.append(" ");//if before the regor is not a space, it is a char.
                        }
                    }
					first = false;
				}
				resultBuffer.append(id.value());
			}
		}
	}
}
