/*
 * Builds a RegorAction from a RegorK node, using one IdExpression per child in the sibling chain
 * that starts at the first child.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.RegorAction;
import com.velrator.smc.parser.expression.IdExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

public class RegorStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public RegorStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        List<IdExpression> ids = new LinkedList<IdExpression>();
        for (SyntaxTreeNode child = root.getChild(0); child != null; child = child
                .get_sibling()) {
            // Identifiers are created directly from each token's text and the template's symbol
            // table, without going through genExp. If the first child is null, the list stays
            // empty. For example, children x and y give two IdExpressions, in that order.
            ids.add(new IdExpression(getTemplate().getSymbolTable()
                    , child.get_token().getValue()));
        }
        return new RegorAction(getTemplate(), ids);
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.RegorK) {
            return true;
        }
        return false;
    }

}
