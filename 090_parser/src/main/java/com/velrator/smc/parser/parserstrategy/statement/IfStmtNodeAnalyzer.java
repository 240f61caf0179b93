/*
 * Turns an IfK node into a ConditionAction holding an ordered list of selection branches. Each
 * condition/body pair becomes an IfAction, and a trailing lone body becomes an ElseAction. Every
 * condition is coerced to a BooleanExpression through the inherited conversion helper.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.ConditionAction;
import com.velrator.smc.parser.action.ElseAction;
import com.velrator.smc.parser.action.IfAction;
import com.velrator.smc.parser.action.SelectionAction;
import com.velrator.smc.parser.expression.BooleanExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

public class IfStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public IfStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        int size = root.getChildListSize();
        int i = 0;
        BooleanExpression exp;
        List subActions;
        List<SelectionAction> selectionActions = new LinkedList<SelectionAction>();

        // children come in condition/body pairs, optionally followed by a single else body
        while (i < size) {
            // The pre-increment on the next line moves i onto the body child paired with this
            // condition.
            exp = this.convertToBoolenExpression(genExp(root.getChild(i)));

            subActions = gen(root.getChild(++i));
            IfAction IfAction = new IfAction(getTemplate(), exp, subActions);
            selectionActions.add(IfAction);
            i++;
            // The else check runs after every pair. With five children, i is 2 after the first
            // pair and 4 after the second; 4 equals size-1, so child 4 becomes the else. With four
            // children, i reaches 4 after the second pair and the loop ends with no else branch.
            if (i == size - 1) {
                subActions = gen(root.getChild(i));
                ElseAction elseAction = new ElseAction(getTemplate(), subActions);
                selectionActions.add(elseAction);
                i++;
            }
        }
        // Branches are kept in source order: the if branches first, then the optional else last.
        return new ConditionAction(getTemplate(), selectionActions);
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.IfK)
            return true;
        return false;
    }

}
