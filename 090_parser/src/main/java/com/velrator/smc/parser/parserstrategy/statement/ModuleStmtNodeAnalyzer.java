/*
 * Builds a ModuleAction from a ModuleK node. The node's token text is the module name, the sibling
 * chain under the first child gives the parameter names, and the second child is the body.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.ModuleAction;
import com.velrator.smc.parser.expression.IdExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;

import java.util.LinkedList;
import java.util.List;

public class ModuleStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {

    public ModuleStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        // The list stays null, not empty, when there is no first child, so a module without
        // parameters passes null to ModuleAction.
        List<String> idNameList = null;
        SyntaxTreeNode idNode = root.getChild(0);
        if (idNode != null) {
            idNameList = new LinkedList();
            while (idNode != null) {
                // Each parameter node must produce an IdExpression, of which only the name is
                // kept. Following the siblings, parameters a and b yield the list [a, b].
                IdExpression v = (IdExpression) genExp(idNode);
                idNameList.add(v.getName());
                idNode = idNode.get_sibling();
            }
        }

        // The body is always generated from the second child, whether or not parameters exist.
        List subActions = gen(root.getChild(1));
        ModuleAction action = new ModuleAction(getTemplate(), root
                .get_token().getValue(), idNameList, subActions);
        return action;
    }

    @Override
    public boolean matchType(StmtKind kind) {
        if (kind == StmtKind.ModuleK) {
            return true;
        }
        return false;
    }

}
