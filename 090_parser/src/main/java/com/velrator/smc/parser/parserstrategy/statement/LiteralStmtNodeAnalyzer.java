/*
 * Wraps a LiteralK node's token text in a LiteralAction bound to the current template.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.LiteralAction;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

public class LiteralStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public LiteralStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        // The literal text is taken unchanged from the node's token. No expression is generated
        // and no child is visited.
        return new LiteralAction(getTemplate(), root.get_token().getValue());
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.LiteralK) {
            return true;
        }
        return false;
    }

}
