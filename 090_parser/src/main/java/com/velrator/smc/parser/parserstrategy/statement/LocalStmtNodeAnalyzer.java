/*
 * Converts a LocalK node into a LocalAssignmentAction. The first child's token text is the
 * variable name, and the second child becomes the assigned value expression.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.LocalAssignmentAction;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

public class LocalStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public LocalStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        SyntaxTreeNode child = root.getChild(0);
        // The name comes straight from the child's token rather than through genExp, so that child
        // is expected to be a plain identifier node.
        String idName = child.get_token().getValue();
        // The right-hand side must yield a ValueExpression; any other expression type fails this
        // cast.
        ValueExpression valueExp = (ValueExpression) genExp(root.getChild(1));
        return new LocalAssignmentAction(getTemplate(), idName, valueExp);
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.LocalK)
            return true;
        return false;
    }

}
