/*
 * Turns a StyleK node into a StyleAction, named by the node's token text, whose sub-actions come
 * from the single body child.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.StyleAction;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

import java.util.List;

public class StyleStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public StyleStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        // For this kind, the body is the first child, not the second as in foreach or module
        // nodes.
        List subActions = gen(root.getChild(0));
        StyleAction action = new StyleAction(getTemplate(), root.get_token()
                .getValue(), subActions);
        return action;
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.StyleK)
            return true;
        return false;
    }

}
