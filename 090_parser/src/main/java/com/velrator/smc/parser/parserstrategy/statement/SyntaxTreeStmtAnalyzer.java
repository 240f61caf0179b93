/*
 * Common base for statement analyzers. Each subclass reports which StmtKind it handles and
 * converts a node of that kind into an Action, using genExp, gen and getTemplate inherited from
 * SyntaxTreeNodeAnalyzer.
 */
package com.velrator.smc.parser.parserstrategy.statement;

import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode;
import com.velrator.smc.parser.parserstrategy.SyntaxTreeNodeAnalyzer;

public abstract class SyntaxTreeStmtAnalyzer extends SyntaxTreeNodeAnalyzer {

    protected SyntaxTreeStmtAnalyzer(ActionBuilder actionBuilder) {
        super(actionBuilder);
    }

    /**
     * May return null, as the foreach and built-in function analyzers do, when a node cannot be
     * turned into an action.
     */
    abstract public Action buildAction(SyntaxTreeNode root);
    
    /**
     * True for each statement kind this subclass's buildAction translates.
     */
    abstract public boolean matchType(StmtKind kind);
}
