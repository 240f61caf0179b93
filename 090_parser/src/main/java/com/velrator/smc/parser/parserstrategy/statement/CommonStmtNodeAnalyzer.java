/*
 * Handles CommonK statements by producing a CommonAction that carries the current template and the
 * node token's text.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.CommonAction;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

public class CommonStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public CommonStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        // No children are read. The token's value alone becomes the content of the action, so any
        // child nodes are ignored.
        return new CommonAction(getTemplate(), root.get_token().getValue());
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.CommonK) {
            return true;
        }
        return false;
    }

}
