/*
 * Builds an InvokeAction for an InvokeK node, naming the invoked module by the node's token text.
 * An optional argument list hangs off the first child as a chain of siblings, and an optional
 * second child supplies a body of sub-actions.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.InvokeAction;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

public class InvokeStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public InvokeStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        String moduleName = root.get_token().getValue();
        InvokeAction invokeAction = new InvokeAction(getTemplate(), moduleName);

        // Arguments are collected by following sibling links from the first child, not by indexing
        // the child list. For example, a call with a, b and c yields three ValueExpressions in
        // that order. setArguments is not called at all when the node has no children.
        if (root.getChildListSize() > 0) {
            List<ValueExpression> arguments = new LinkedList<ValueExpression>();
            SyntaxTreeNode node = root.getChild(0);
            while (node != null) {
                ValueExpression argument = (ValueExpression) genExp(node);
                arguments.add(argument);
                node = node.get_sibling();
            }
            invokeAction.setArguments(arguments);
        }

        // The body is read only when a second child exists. With a single child, the action gets
        // arguments but no sub-actions.
        if (root.getChildListSize() > 1) {
            List subActions = gen(root.getChild(1));
            invokeAction.setSubActions(subActions);
        }
        return invokeAction;
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.InvokeK) {
            return true;
        }
        return false;
    }

}
