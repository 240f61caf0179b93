/*
 * Turns a UsercodeK node into a UsercodeAction carrying the value expression generated from its
 * first child.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.UsercodeAction;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

public class UsercodeStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {
    public UsercodeStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        // Only the first child is used, and its expression must be a ValueExpression for the cast
        // to succeed.
        return new UsercodeAction(getTemplate(),
                (ValueExpression) genExp(root.getChild(0)));
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.UsercodeK)
            return true;
        return false;
    }
}
