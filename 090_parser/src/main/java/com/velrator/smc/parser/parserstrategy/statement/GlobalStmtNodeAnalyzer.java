/*
 * Converts a GlobalK node into a GlobalAssignmentAction. The first child's token text is the
 * variable name, and the second child becomes the assigned value expression.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.GlobalAssignmentAction;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

public class GlobalStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public GlobalStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
            // The name is read directly from the child's token rather than through genExp, so that
            // child is expected to be a plain identifier node.
            SyntaxTreeNode child=root.getChild(0);
            String idName=child.get_token().getValue();
            // The right-hand side must yield a ValueExpression; any other expression type fails
            // this cast.
            ValueExpression valueExp=(ValueExpression)genExp(root.getChild(1));
            return new GlobalAssignmentAction(getTemplate(),idName,valueExp);
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if(kind==StmtKind.GlobalK)
            return true;
        return false;
    }

}
