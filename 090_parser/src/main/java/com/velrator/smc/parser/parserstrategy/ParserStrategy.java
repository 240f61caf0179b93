/*
 * Builds a syntax tree from the tokens of a tag-style template language by recursive descent,
 * using a single lookahead token. parse resets the tokenizer, reads the first token and hands
 * control to stat_list. stat_list dispatches on the lookahead to one method per statement form,
 * and block bodies recurse back into stat_list. Expressions descend from exp through the logical,
 * equality, unary and postfix levels to primary_exp. The methods share the lookahead fields filled
 * by getToken and consume tokens through match or getToken. Syntax errors are counted rather than
 * thrown, so one pass reaches the end of the input and later calls reuse its result.
 */
package com.velrator.smc.parser.parserstrategy;

import com.velrator.smc.parser.parserstrategy.SyntaxTreeNode.ExpKind;
import com.velrator.smc.parser.tokenstrategy.Token;
import com.velrator.smc.parser.tokenstrategy.TokenType;
import com.velrator.smc.parser.tokenstrategy.TokenizerStrategy;

public class ParserStrategy {

    /**
     * Only stores the tokenizer; no token is read until parse runs.
     */
    public ParserStrategy(TokenizerStrategy tok) {
        _tokenizer = tok;
    }

    /**
     * Set before parsing starts, so repeat calls to parse or getRootNode report the first outcome
     * instead of rereading the tokens.
     */
    private boolean _parsed = false;
    private TokenizerStrategy _tokenizer;
    /**
     * Root of the tree: the first statement, with later top-level statements chained as its
     * siblings; null before parse or when the input is empty.
     */
    private SyntaxTreeNode _tnod = null;

    /**
     * Lookahead token; it is refreshed together with _tokenType and _lineNo in getToken, though
     * revertToId callers may afterwards retype the lookahead to Id.
     */
    private Token _token = null;
    private TokenType _tokenType;
    private int _lineNo;

    /**
     * Each syntaxError adds one, and parse reports success only while this stays zero.
     */
    private int _errorCount = 0;

    public SyntaxTreeNode getRootNode() {
        // The first call parses; the root can still be null for empty input or when no statement
        // produced a node.
        if (!_parsed) {
            parse();
        }
        return _tnod;
    }

    public boolean parse() {
        // A second call does not parse again and only turns the stored error count into the
        // result.
        if (_parsed) {
            if (_errorCount == 0) {
                return true;
            } else {
                return false;
            }
        }
        _parsed = true;
        // Reset first so parsing starts at the first token; getToken then fills the lookahead that
        // every grammar method reads.
        _tokenizer.reset();
        getToken();
        // Empty input counts as success with a null tree.
        if (_tokenType == TokenType.EOF) {
            return true;
        }

        _tnod = stat_list();

        // stat_list also stops at block-closing tokens, so a stray closing tag at top level ends
        // up here and is reported.
        if (_tokenType != TokenType.EOF) {
            syntaxError("Code ends before file");
            return false;
        } else if (_errorCount == 0) {
            return true;
        } else {
            return false;
        }
    }


    public void printTree() {
        // Prints whatever parse left in _tnod; before parsing, that is null.
        PrintSyntaxTree prt = new PrintSyntaxTree();
        prt.print(_tnod);
    }


    // Context free grammar
    /*
     * stat-list -> stat { stat }
     */
    private SyntaxTreeNode stat_list() {
        // Statements that yield null (an empty ${} tag, a bare closing slash, an unexpected token)
        // are dropped; if the first is null, the first non-null statement becomes the head.
        SyntaxTreeNode t = stat();

        SyntaxTreeNode p = t;
        // The listed tokens close an enclosing block, so the statement method that opened the
        // block consumes them, not this loop; EOF ends the top level.
        while (_tokenType != TokenType.EOF && _tokenType != TokenType.ElseIf
                && _tokenType != TokenType.Else && _tokenType != TokenType.EndIf
                && _tokenType != TokenType.EndForeach
                && _tokenType != TokenType.EndModule && _tokenType != TokenType.EndInvoke
                && _tokenType != TokenType.EndStyle) { // loop end identify
            SyntaxTreeNode q;
            q = stat();
            if (q != null) {
                if (t == null) {
                    p = q;
                    t = p;
                } else {
                    // Statements form a singly linked sibling chain, and p tracks the tail so each
                    // append is constant time.
                    p.set_sibling(q);
                    p = q;
                }
            }
        }

        return t;
    }

    /*
     * stat -> assignment-stat | call-stat | module-def-stat | if-stat | foreach-stat
     * | assignment-stat -> variable /= exp / stag
     */
    private SyntaxTreeNode stat() {
        SyntaxTreeNode t = null;
        // Built-in function tokens are tried first because their types come from a lookup table
        // rather than from the branches below.
        t = built_in_function_stat();
        if (null != t) {
            return t;
        }
        // A slash and end tag with no statement before them are consumed and give no node.
        if (_tokenType.equals(TokenType.Slash)) {
            match(TokenType.Slash);
            match(TokenType.EndStatementTag);
        } else if (_tokenType.equals(TokenType.Global) || _tokenType.equals(TokenType.Local)
                || _tokenType.equals(TokenType.Id)) {
            // assignment-stat
            t = assignment_stat();
        } else if (_tokenType.equals(TokenType.Module)) {
            // module-def-stat
            t = module_def_stat();
        } else if (_tokenType.equals(TokenType.Invoke)) {
            // module-invoke
            t = call_stat();
        } else if (_tokenType.equals(TokenType.VariableTag)) {
            // replacement_stat
            t = replacement_stat();
        } else if (_tokenType.equals(TokenType.If)) {
            // if-stat
            t = selection_stat();
        } else if (_tokenType.equals(TokenType.Foreach)) {
            // foreach-stat
            t = iteration_stat();
        } else if (_tokenType.equals(TokenType.Include)) {
            t = include_stat();
        } else if (_tokenType.equals(TokenType.Literal)) {
            t = literal_stat();
        } else if (_tokenType.equals(TokenType.Regor)) {
            t = regor_stat();
        } else if (_tokenType.equals(TokenType.Common)) {
            t = common_stat();
        } else if (_tokenType.equals(TokenType.Usercode)) {
            t = usercode_stat();
        } else if (_tokenType.equals(TokenType.Subcode)) {
            t = subcode_stat();
        } else if (_tokenType.equals(TokenType.Style)) {
            t = style_stat();
        } else {
            // Consumes the bad token, so the loop in stat_list always moves forward.
            unexpectedToken();
        }
        return t;
    }

    /*
     * aligment-stmt -> (global | local) variable /= exp / estag
     */
    private SyntaxTreeNode assignment_stat() {
        // The resulting node has the variable as child 0 and the value expression as child 1.
        SyntaxTreeNode t;
        if (_tokenType == TokenType.Global) {
            match(TokenType.Global);
            t = SyntaxTreeNode.newStmtNode(StmtKind.GlobalK, _lineNo);
        } else if (_tokenType == TokenType.Local) {
            match(TokenType.Local);
            t = SyntaxTreeNode.newStmtNode(StmtKind.LocalK, _lineNo);
        } else {
            // A bare identifier with neither global nor local is treated as a local assignment.
            t = SyntaxTreeNode.newStmtNode(StmtKind.LocalK, _lineNo);
        }

        // The IdK child is added even when the name is missing, which keeps the value expression
        // at child 1; match below reports the missing name.
        SyntaxTreeNode c = SyntaxTreeNode.newExpNode(ExpKind.IdK, _lineNo);
        if (_tokenType == TokenType.Id) {
			/*
			 * All variables have to start with "var_"
			 */
            c.set_token(_token);
            // var_count passes; count is reported, but parsing goes on with the node already
            // built.
            if (!_token.getValue().startsWith("var_")) {
                syntaxError("%s variable should be prefixed with var_", _token.getValue());
            }
        }
        match(TokenType.Id);
        t.addChild(c);
        // For plain or concatenating assignment, the operator token is stored on the statement
        // node itself, so consumers read the operator there rather than from a child.
        if (_tokenType == TokenType.Assign || _tokenType == TokenType.ConcatAssign) {
            t.set_expKind(ExpKind.OpK);
            t.set_token(_token);
            getToken();
        } else {
            unexpectedToken();
        }

        t.addChild(exp());


        // A missing slash or end tag is reported without consuming anything.
        match(TokenType.Slash);
        match(TokenType.EndStatementTag);
        return t;
    }

    /*
     * module-def-stat -> <Module module-name? ( parameter-list ) > stat /> </Module >
     */
    private SyntaxTreeNode module_def_stat() {
        match(TokenType.Module);

        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.ModuleK, _lineNo);

        // revertToId lets a name the tokenizer typed as a keyword serve as the module name, and
        // rewriting the lookahead type to Id makes match accept it.
        if (_token.revertToId()) {
            _tokenType = TokenType.Id;
        }
        t.set_token(_token);
        match(TokenType.Id);
        // Child 0 is the parameter chain or null in both branches, so the body always sits at
        // child 1.
        if (_tokenType == TokenType.LeftParen) {
            match(TokenType.LeftParen);
            t.addChild(para_list());
            match(TokenType.RightParen);
        } else {
            t.addChild(null);
        }

        match(TokenType.EndStatementTag);
        t.addChild(stat_list());
        // The body's stat_list stops at EndModule, which is consumed here.
        match(TokenType.EndModule);
        return t;
    }

    /*
     * parameter-list => parameter | e
     * parameter-list 1 => P ->P C
     *
     */
    private SyntaxTreeNode para_list() {
        // Empty parentheses give a null list.
        if (_tokenType == TokenType.RightParen) { // e
            return null;
        }
		/*
		 * All parameters have to start with "var_"
		 */
        SyntaxTreeNode t = SyntaxTreeNode.newExpNode(ExpKind.IdK, _lineNo);
        t.set_token(_token);
        if (!_token.getValue().startsWith("var_")) {
            syntaxError("parameter %s should be prefixed with var_", _token.getValue());
        }
        match(TokenType.Id);

        // The result is the head of a sibling chain of IdK nodes, one per parameter in source
        // order; t walks the tail.
        SyntaxTreeNode head = t; // Parameter 1
        SyntaxTreeNode s;
        while (_tokenType == TokenType.Comma) {
            // Skips the comma; the next token must be the parameter name.
            getToken();
            s = SyntaxTreeNode.newExpNode(ExpKind.IdK, _lineNo);

            s.set_token(_token);
			/*
			 * all parameters have to start with "var_"
			 */
            if (!_token.getValue().startsWith("var_")) {
                syntaxError("parameter %s should be prefixed with var_", _token.getValue());
            }
            match(TokenType.Id);
            t.set_sibling(s);
            t = s;
        }

        return head;
    }

    /*
     * module-invoke -> <m module-argument-list? /> | <m module-argument-list? >
     * stat </m >
     */
    private SyntaxTreeNode call_stat() {
        match(TokenType.Invoke);

        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.InvokeK, _lineNo);

        // When the name is missing, the node keeps no token and match reports the error.
        if (_tokenType == TokenType.Id) {
            t.set_token(_token);
        }
        match(TokenType.Id);

        // Child 0 is the argument chain or null, keeping the body, when present, at child 1.
        if (_tokenType == TokenType.LeftParen) {
            match(TokenType.LeftParen);
            t.addChild(argument_list());
            match(TokenType.RightParen);
        } else {
            t.addChild(null);
        }

        // A slash makes the call self-closing with one child; otherwise the body is read up to
        // EndInvoke as child 1.
        if (_tokenType == TokenType.Slash) {
            match(TokenType.Slash);
            match(TokenType.EndStatementTag);
        } else {
            // The case <m module-argument-list? > stat </m >:
            match(TokenType.EndStatementTag);
            t.addChild(stat_list());
            match(TokenType.EndInvoke);
        }

        return t;
    }

    /*
     * replacement-stat -> ${ postfix-exp }
     */
    private SyntaxTreeNode replacement_stat() {
        match(TokenType.VariableTag);
        SyntaxTreeNode t = null;
        // Only a non-empty tag gets a node, and stat_list skips the null returned for ${}.
        if (_tokenType != TokenType.EndVariableTag) {
            t = SyntaxTreeNode.newStmtNode(StmtKind.TagReplacementK, _lineNo);
            t.addChild(postfix_exp());
        }
        // If tag is empty, it's a comment like ${}
        match(TokenType.EndVariableTag);
        return t;
    }

    /*
     * selection -> <if exp > stat-list <elseif exp/> stat-list <else/> stat-list </if>
     */
    private SyntaxTreeNode selection_stat() {
        // Children alternate condition and block: if-condition, if-block, then a pair for each
        // elseif, then the else block alone. One elseif plus an else gives five children, so an
        // odd count means the last child is the else block.
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.IfK, _lineNo);
        match(TokenType.If);
        t.addChild(exp());
        match(TokenType.EndStatementTag);
        t.addChild(stat_list()); // CHILD 0 : IF block
        // Unlike the opening if, an elseif condition tag closes with a slash before its end tag.
        while (_tokenType == TokenType.ElseIf) {
            match(TokenType.ElseIf);
            t.addChild(exp());
            match(TokenType.Slash);
            match(TokenType.EndStatementTag);
            t.addChild(stat_list());
        }

        if (_tokenType == TokenType.Else) {
            match(TokenType.Else);
            match(TokenType.Slash);
            match(TokenType.EndStatementTag);
            t.addChild(stat_list());
        }

        // Every branch's stat_list stops at ElseIf, Else or EndIf, and only EndIf is consumed here
        // to close the statement.
        match(TokenType.EndIf);
        return t;
    }

    /*
     * iteration-stat -> <foreach identifier in postfix-exp> stat-list </foreach>
     */
    private SyntaxTreeNode iteration_stat() {
        match(TokenType.Foreach);
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.ForeachK, _lineNo);
        // The loop variable is kept as the node's token, not as a child; the children are the
        // collection expression and the body.
        if (_tokenType == TokenType.Id) {
            t.set_token(_token);
        }
		/*
		 * All variables in the for statement have to start with "var_"
		 */
        if (!_token.getValue().startsWith("var_")) {
            syntaxError(
                    "%s variable in for statement should be prefixed with var_",
                    _token.getValue());
        }
        match(TokenType.Id);
        match(TokenType.In);
        // The collection is a postfix expression, so member access, indexing and calls are
        // accepted, but + and comparisons are not.
        t.addChild(postfix_exp());
        match(TokenType.EndStatementTag);
        t.addChild(stat_list());
        match(TokenType.EndForeach);

        return t;
    }

    private SyntaxTreeNode include_stat() {
        match(TokenType.Include);
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.IncludeK, _lineNo);
        // A template path token is stored on the node with no children; any other form is read as
        // a concatenation expression that becomes the only child.
        if (_tokenType == TokenType.CompilerTemplatePath) {
            t.set_token(_token);
            match(TokenType.CompilerTemplatePath);
        } else {
            t.addChild(simple_concatenation_exp());
        }
        match(TokenType.Slash);
        match(TokenType.EndStatementTag);
        return t;
    }

    private SyntaxTreeNode literal_stat() {
        // Keeps the single Literal token on the node and consumes it.
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.LiteralK, _lineNo);
        t.set_token(_token);
        match(TokenType.Literal);
        return t;
    }

    private SyntaxTreeNode regor_stat() {
        match(TokenType.Regor);
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.RegorK, _lineNo);
        // Arguments are read only when an Id follows, and without parentheses: the list ends at
        // the closing slash.
        if (_tokenType == TokenType.Id) {
            t.addChild(argument_list());
        }
        match(TokenType.Slash);
        match(TokenType.EndStatementTag);
        return t;
    }

    private SyntaxTreeNode common_stat() {
        match(TokenType.Common);
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.CommonK, _lineNo);
        // As for module names, revertToId lets a keyword-typed token be used as the name.
        if (_token.revertToId()) {
            _tokenType = TokenType.Id;
        }
        if (_tokenType == TokenType.Id) {
            t.set_token(_token);
        }
        match(TokenType.Id);
        match(TokenType.Slash);
        match(TokenType.EndStatementTag);
        return t;
    }

    private SyntaxTreeNode usercode_stat() {
        match(TokenType.Usercode);
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.UsercodeK, _lineNo);
        // The single child is a concatenation expression ending at the closing slash.
        t.addChild(simple_concatenation_exp());
        match(TokenType.Slash);
        match(TokenType.EndStatementTag);
        return t;
    }

    private SyntaxTreeNode subcode_stat() {
        match(TokenType.Subcode);
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.SubcodeK, _lineNo);
        // Only a plain identifier is accepted as the name, with no revertToId step.
        if (_tokenType == TokenType.Id) {
            t.set_token(_token);
        }
        match(TokenType.Id);
        match(TokenType.Slash);
        match(TokenType.EndStatementTag);
        return t;
    }

    private SyntaxTreeNode style_stat() {
        match(TokenType.Style);
        SyntaxTreeNode t = SyntaxTreeNode.newStmtNode(StmtKind.StyleK, _lineNo);
        // The style name may also be a keyword-typed token; the body is child 0 and stops at
        // EndStyle.
        if (_token.revertToId()) {
            _tokenType = TokenType.Id;
        }
        t.set_token(_token);
        match(TokenType.Id);
        match(TokenType.EndStatementTag);
        t.addChild(stat_list());
        match(TokenType.EndStyle);
        return t;
    }
    /*
     * exp -> logical-or-exp
     * | postfix-exp assign-operator exp
     * | postfix-exp + simple-concatenation-exp
     * | postfix-exp equality-operator simple-concatenation-exp
     * | ! postfix-exp
     * | ? postfix-exp
     *
     * ! = test non_exist, ? = test exist
     */

    private SyntaxTreeNode exp() {
        // A leading ! or ? cannot start an assignment, so the whole expression goes through the
        // precedence chain starting at logical_or_exp.
        if (_tokenType == TokenType.Not || _tokenType == TokenType.Exist) {
            return logical_or_exp();
        }

        SyntaxTreeNode t = postfix_exp();
        // Assignment is right-associative because exp recurses for the right side: var_a = var_b =
        // 1 gives assign(var_a, assign(var_b, 1)).
        if (_tokenType == TokenType.Assign || _tokenType == TokenType.ConcatAssign) { // operator
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(exp());
            return p;
        }

        // postfix-exp + simple-concatenation-exp
        while (_tokenType == TokenType.Concat) { // +
            // Each + wraps the tree so far, so var_a + var_b + var_c gives +(+(var_a, var_b),
            // var_c).
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(postfix_exp());
            t = p;
        }
        // postfix-exp equality-operator simple-concatenation-exp
        if (_tokenType == TokenType.Equal ||
                _tokenType == TokenType.NotEqual || _tokenType.equals(TokenType.Larger) || _tokenType.equals(TokenType.Smaller)) { // equality-operator
            // Only one comparison is taken here, and its right side is a concatenation, not a full
            // exp.
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);

            p.set_token(_token);
            getToken();
            p.addChild(t);

            p.addChild(simple_concatenation_exp());
            t = p;
        }
        // logical-and-expression ->
        while (_tokenType == TokenType.And) {
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(equality_exp());
            t = p;
        }
        // logical-or-expression ->
        while (_tokenType == TokenType.Or) {
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(logical_and_exp());
            t = p;
        }
        return t;
    }

    /*
     * logical-or-exp -> logical-or-exp || logical-and-exp | logical-and-exp
     */
    private SyntaxTreeNode logical_or_exp() {
        // Left-associative: each || wraps the tree built so far with the next and-level operand.
        SyntaxTreeNode t = logical_and_exp();
        while (_tokenType == TokenType.Or) {
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(logical_and_exp());
            t = p;
        }
        return t;
    }

    /*
     * logical-and-exp -> logical-and-exp && equality-exp | equality-exp
     */
    private SyntaxTreeNode logical_and_exp() {
        // Left-associative in the same way, with equality-level operands.
        SyntaxTreeNode t = equality_exp();
        while (_tokenType == TokenType.And) {
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(equality_exp());
            t = p;
        }
        return t;
    }

    /*
     * equality-exp -> postfix-exp + simple-concatenation-exp | postfix-exp
     * equality-operator simple-concatenation-exp | unary-exp
     */
    private SyntaxTreeNode equality_exp() {
        // A ! or ? operand from unary_exp is returned as it is, so no + or comparison follows it
        // at this level.
        if (_tokenType == TokenType.Not || _tokenType == TokenType.Exist) {
            return unary_exp();
        }

        SyntaxTreeNode t = postfix_exp();
        // case 1: postfix-exp + simple-concatenation-exp
        while (_tokenType == TokenType.Concat) { // +
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(postfix_exp());
            t = p;

        }
        // case 2: postfix-exp equality-operator simple-concatenation-exp
        if (_tokenType == TokenType.Equal ||
                _tokenType == TokenType.NotEqual || _tokenType.equals(TokenType.Larger) || _tokenType.equals(TokenType.Smaller)) { // equality-operator
            // The comparison takes the concatenated left side as child 0 and a further
            // concatenation as child 1.
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(simple_concatenation_exp());
            t = p;
        }
        return t;
    }

    /*
     * unary-exp -> ! postfix-exp | ? postfix-exp | postfix-exp
     */
    private SyntaxTreeNode unary_exp() {
        SyntaxTreeNode t;

        if (_tokenType == TokenType.Exist) {
            // ? wraps exactly one postfix operand.
            t = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            t.set_token(_token);
            getToken();
            t.addChild(postfix_exp());
        } else if (_tokenType == TokenType.Not) {
            t = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            t.set_token(_token);
            getToken();
            // operand node: the nested ? node for "! ?", otherwise the ! node itself
            SyntaxTreeNode target = t;
            // ! ? var_x gives a Not node whose only child is an Exist node, which holds var_x.
            if (_tokenType == TokenType.Exist) {
                SyntaxTreeNode c = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
                c.set_token(_token);
                getToken();
                t.addChild(c);
                target = c;
            }
            target.addChild(postfix_exp());
        } else {
            t = postfix_exp();
        }
        return t;
    }

    /*
     * simple-concatenation-exp -> postfix-exp + simple-concatenation-exp | postfix-exp
     */
    private SyntaxTreeNode simple_concatenation_exp() {
        // Left-associative + chain over postfix operands, used wherever the grammar allows only
        // concatenation.
        SyntaxTreeNode t = postfix_exp();
        while (_tokenType == TokenType.Concat) { // +
            SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            p.set_token(_token);
            getToken();
            p.addChild(t);
            p.addChild(postfix_exp());
            t = p;
        }
        return t;
    }

    /*
     * postfix-exp -> primary-exp | postfix-exp [ simple-concatenation-exp ] | postfix-exp . identifier
     * | postfix-exp ( argument-list )
     */
    private SyntaxTreeNode postfix_exp() {
        // Each suffix wraps the tree built so far, left to right: var_a.b[var_i] gives [(.(var_a,
        // b), var_i), with the bracket or dot token on each node.
        SyntaxTreeNode t = primary_exp();

        while (true) {
            if (_tokenType == TokenType.LeftBracket) {
                SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
                p.set_token(_token);
                getToken();
                p.addChild(t);
                p.addChild(simple_concatenation_exp());
                match(TokenType.RightBracket);
                t = p;
            } else if (_tokenType == TokenType.Dot) {
                SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
                p.set_token(_token);
                getToken();
                p.addChild(t);
                // When the member name is missing, the dot node keeps only its base child and
                // match reports the error.
                if (_tokenType == TokenType.Id) {
                    t = SyntaxTreeNode.newExpNode(ExpKind.IdK, _lineNo);
                    t.set_token(_token);
                    p.addChild(t);
                }
                match(TokenType.Id);
                t = p;
            } else if (_tokenType == TokenType.LeftParen) {
                // A call is a CallK node with the callee as child 0 and the head of the argument
                // sibling chain as child 1; child 1 is left out when there are no arguments.
                SyntaxTreeNode p = SyntaxTreeNode.newExpNode(ExpKind.CallK, _lineNo);
                p.set_token(_token);
                getToken();
                p.addChild(t);
                t = p;
                SyntaxTreeNode arg = argument_list();
                if (arg != null)
                    t.addChild(arg);
                match(TokenType.RightParen);
            } else {
                return t;
            }
        }
    }

    /*
     * primary-exp -> identifier | integer-constant | string-literal | ( exp )
     */
    private SyntaxTreeNode primary_exp() {
        SyntaxTreeNode t;

        if (_tokenType == TokenType.Id) {
            // Identifiers become IdK nodes, while numbers and strings below both become ConstK
            // nodes told apart only by their token.
            t = SyntaxTreeNode.newExpNode(ExpKind.IdK, _lineNo);

            t.set_token(_token);
            getToken(); // take it
        } else if (_tokenType == TokenType.Num) {
            t = SyntaxTreeNode.newExpNode(ExpKind.ConstK, _lineNo);
            t.set_token(_token);
            getToken(); // take it
        } else if (_tokenType == TokenType.String) {
            t = SyntaxTreeNode.newExpNode(ExpKind.ConstK, _lineNo);
            t.set_token(_token);
            getToken(); // take it
        } else if (_tokenType == TokenType.LeftParen) {
            // Parentheses are kept as an OpK node whose only child is the inner exp, so grouping
            // stays visible in the tree.
            t = SyntaxTreeNode.newExpNode(ExpKind.OpK, _lineNo);
            t.set_token(_token);
            getToken(); // take it
            t.addChild(exp());
            match(TokenType.RightParen);
        } else {
            // Returns a ConstK placeholder holding the bad token so that callers always get a
            // non-null node to attach, and unexpectedToken then skips the token.
            t = SyntaxTreeNode.newExpNode(ExpKind.ConstK, _lineNo);
            t.set_token(_token);
            unexpectedToken();
        }
        return t;
    }

    private SyntaxTreeNode argument_list() {
        // Empty parentheses give a null list; otherwise the result is the head of a sibling chain
        // of concatenation expressions.
        if (_tokenType == TokenType.RightParen) {
            return null;
        }
        SyntaxTreeNode t = simple_concatenation_exp();
        SyntaxTreeNode head = t;
        SyntaxTreeNode s;
        while (_tokenType == TokenType.Comma) {
            getToken();
            s = simple_concatenation_exp();
            t.set_sibling(s);
            t = s;
        }
        return head;
    }

    // ERROR HANDLING
    private void syntaxError(String format, Object... args) {
        // The reported line and position are those of the current lookahead, so the message points
        // at the token after the last one consumed.
        String message;
        // Format the message
        message = String.format(format, args);

        // Print an error message with line number and position
        ErrorReporter.getInstance().printError("Syntax error at line %d, pos %d: %s", _lineNo,
                _tokenizer.getLinePos(), message);
        _errorCount++;
    }

    private void unexpectedToken() {
        // Reports and then consumes the offending token, unlike match, so loops that call it
        // always make progress.
        syntaxError("Unexpected token -> %s", _token.getType().toString());
        getToken();
    }

    private void getToken() {
        // The line number is read from the tokenizer after the token has been taken, which keeps
        // it with that token.
        _token = _tokenizer.getToken();
        _tokenType = _token.getType();
        _lineNo = _tokenizer.getLineNo();
    }

    private void match(TokenType expected) {
        // On mismatch nothing is consumed: parsing goes on as if the expected token had been
        // there, and the same lookahead is tried by the next rule.
        if (_tokenType == expected) {
            getToken();
        } else {
            syntaxError("unexpected token -> %s", _token.getType().toString());
        }
    }

    private SyntaxTreeNode built_in_function_stat(){
        SyntaxTreeNode t = null;
        // The table both decides whether the lookahead starts a built-in call and supplies the
        // statement kind for its node.
        if(!Token.builtInFunctionToken.containsKey(_tokenType)){
            return  t;
        }else{
            t = SyntaxTreeNode.newStmtNode(Token.builtInFunctionToken.get(_tokenType), _lineNo);
            // Retyping the keyword to Id lets postfix_exp read the function name as an identifier,
            // so the name and any suffixes, such as an argument list, form the node's single
            // child.
            if (_token.revertToId()) {
                _tokenType = TokenType.Id;
            }
        }
        t.addChild(postfix_exp());
        match(TokenType.Slash);
        match(TokenType.EndStatementTag);
        return t;
    }

}
