/*
 * Turns a TagReplacementK node into a TagReplacementAction whose content is the value expression
 * generated from the node's first child.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.TagReplacementAction;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

public class TagReplacementStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public TagReplacementStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        // Only the first child is read. It must yield a ValueExpression, otherwise the cast fails
        // with a ClassCastException.
        TagReplacementAction tagAction = new TagReplacementAction(getTemplate(),
                (ValueExpression) genExp(root.getChild(0)));
        return tagAction;
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.TagReplacementK)
            return true;
        return false;
    }
}
