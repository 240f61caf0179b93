/*
 * Builds a ForeachAction from a ForeachK node. The first child must produce a call expression, the
 * second child is the loop body, and the node's own token text is passed along as the loop's name.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.ForeachAction;
import com.velrator.smc.parser.expression.CallExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.ErrorReporter;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

import java.util.List;

public class ForeachStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public ForeachStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        // The body is generated before the call is validated, so its actions are built even when
        // the statement is later rejected.
        List subActions = gen(root.getChild(1));
        CallExpression callExp = (CallExpression) this.genExp(root
                .getChild(0));
        // Only a call named getSubTag is accepted as the iteration source. A first child that
        // yields something other than a CallExpression fails the cast above with a
        // ClassCastException.
        if (callExp != null && callExp.getCallName().equals("getSubTag")) {
            ForeachAction action = new ForeachAction(getTemplate(), root
                    .get_token().getValue(), callExp, subActions);
            return action;
        }
        ErrorReporter.getInstance().printError("foreach must have getSubTag() after keyword in");
        // On rejection, an error is reported through the shared ErrorReporter and null is returned
        // instead of an action.
        return null;
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.ForeachK)
            return true;
        return false;
    }

}
