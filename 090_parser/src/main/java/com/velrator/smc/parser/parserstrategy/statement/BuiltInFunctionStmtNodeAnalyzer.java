/*
 * Turns a built-in function statement node into an Action. It searches the template's statement
 * extensions for the first service whose statement kind name equals the node's kind name. It then
 * hands that service's action provider the template and the node's first child, converted into a
 * value expression. matchType accepts any kind that appears as a value in the shared built-in
 * function token table.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.buildinfunction.IBuiltInActionProvider;
import com.velrator.smc.parser.expression.ValueExpression;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.template.BuiltInFunctionService;
import com.velrator.smc.parser.tokenstrategy.Token;
import com.velrator.smc.parser.tokenstrategy.TokenType;

import java.util.Map;

public class BuiltInFunctionStmtNodeAnalyzer extends SyntaxTreeStmtAnalyzer {
    /**
     * Set as a side effect of a successful matchType call, so it holds the token name from the
     * most recent match.
     */
    String _functionName;

    public BuiltInFunctionStmtNodeAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    @Override
    public Action buildAction(SyntaxTreeNode root) {
        try {

            for (BuiltInFunctionService bsrv : this.getTemplate().getStatementExtension()
                    .values()) {
                // Kinds are matched by name string, not by identity. If several services share a
                // name, the first one in the map's iteration order wins.
                if (bsrv.getStmtKind().equals(root.get_stmtKind().GetKindName())) {
                    IBuiltInActionProvider provider = bsrv
                            .getActionProvider();
                    return provider.GetAction(getTemplate(), (ValueExpression) genExp(root.getChild(0)));
                }
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached when no extension matches, or when one of the two caught exceptions occurs; the
        // caller then gets no action.
        return null;
    }

    @Override
    public boolean matchType(StmtKind kind) {
        for (Map.Entry<TokenType, StmtKind> pair : Token.builtInFunctionToken.entrySet()) {
            if (pair.getValue() == kind) {
                // Only the first entry whose value is the very same StmtKind instance is recorded.
                _functionName = pair.getKey().toString();
                return true;
            }
        }

        return false;
    }

}
