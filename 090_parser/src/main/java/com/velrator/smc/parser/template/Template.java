/*
 * Compiles one template, read from a stream or a character array, through a buffer, tokenizer and
 * parser chain, then turns the parse result into actions whose generated text forms the output.
 * getCode parses once and caches the action list, so later calls only rerun code generation.
 * Module definitions can be pulled out of a main template's action list and rendered later by
 * name. Each instance owns its own TagStrategy, while the built-in statement registrations are
 * static and shared.
 */
package com.velrator.smc.parser.template;

import com.velrator.smc.parser.BufferStrategy;
import com.velrator.smc.parser.action.Action;
import com.velrator.smc.parser.action.ModuleAction;
import com.velrator.smc.parser.parserstrategy.ActionBuilder;
import com.velrator.smc.parser.parserstrategy.ErrorReporter;
import com.velrator.smc.parser.parserstrategy.ParserStrategy;
import com.velrator.smc.parser.parserstrategy.StmtKind;
import com.velrator.smc.parser.tagstrategy.TagStrategy;
import com.velrator.smc.parser.tokenstrategy.Token;
import com.velrator.smc.parser.tokenstrategy.TokenType;
import com.velrator.smc.parser.tokenstrategy.TokenizerStrategy;
import com.velrator.smc.service.project.ISMCProject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Template {
    /**< buffer strategy */
    private BufferStrategy _buf;
    /**< tokenizer strategy */
    private TokenizerStrategy _tok;
    /**< parser strategy */
    private ParserStrategy _parser;
    /**< dictionary strategy */
    private TagStrategy _symbolTable;

    private boolean _mainTemplate = false;

    private  Map<String, ModuleAction> _subModules = null;
    
    StringBuilder oldCode = new StringBuilder();

    private List<Action> actions = null;

    private ISMCProject project = null;

    private static Map<String, BuiltInFunctionService> _builtInfunctions = null;

    static{
        // Runs once when the class loads. Each contributed built-in statement maps its token name
        // to a new TokenType in Token.reservedToken, and that TokenType to its StmtKind in
        // Token.builtInFunctionToken.
        _builtInfunctions = BuiltInFunctionService.parseExtensionPoint();
        for(BuiltInFunctionService statement:_builtInfunctions.values()) {
            TokenType tokentype = new TokenType(statement.getTokenType());
            StmtKind stmtkind = new StmtKind(statement.getStmtKind());
            Token.reservedToken.put(statement.getTokenName(), tokentype);
            Token.builtInFunctionToken.put(tokentype, stmtkind);
        }
    }

	public Template(InputStream is, ISMCProject project){
		_buf = new BufferStrategy(is);
        // The tokenizer reads from the buffer and the parser from the tokenizer, so each is built
        // from the one before.
        _tok = new TokenizerStrategy(_buf);
        _parser = new ParserStrategy(_tok);
        _symbolTable = new TagStrategy();
        this.project = project;
	}
	
    public Template(char[] buf, ISMCProject project){
        _buf = new BufferStrategy(buf);
        _tok = new TokenizerStrategy(_buf);
        _parser = new ParserStrategy(_tok);
        _symbolTable = new TagStrategy();
        this.project = project;
    }
	
	public boolean isMainTemplate() {
		return this._mainTemplate;
	}

	public void setMainTemplate(boolean mainTemplate) {
		this._mainTemplate = mainTemplate;
	}

	public TagStrategy getSymbolTable() {
		return _symbolTable;
	}

	public Map<String, BuiltInFunctionService> getStatementExtension() {
	    return _builtInfunctions;
	}

	public ParserStrategy getParser() {
		return _parser;
	}

	public ISMCProject getProject(){
		return project;
	}

	public Template ReadFromStream(InputStream stream){
		// The new template shares this project but gets a fresh symbol table and no parsed
		// actions.
		return new Template(stream, project);
	}
 
    public void executeActions(List<Action> actions, StringBuilder resultBuffer) {
    	for(Action action : actions){
			action.generateCode(resultBuffer);
		}
    }

    public StringBuilder getOldCode() {
        return oldCode;
    }

	public StringBuilder getCode() {
		ActionBuilder actionBuilder ;
		StringBuilder resultBuffer = new StringBuilder();
		// Parsing and action building happen only on the first call; later calls replay the cached
		// actions into a fresh buffer.
		if(actions==null) {
			actionBuilder = new ActionBuilder(this);
			boolean isSuccess = _parser.parse();
			if(isSuccess){
				resultBuffer = new StringBuilder();
				actions = actionBuilder.gen();
			} else {
				// After a failed parse with reported errors, the count is printed and the shared
				// ErrorReporter is reset so the next template starts from zero. An empty result is
				// then returned.
				if(ErrorReporter.getInstance().getErrorCount() > 0){
					System.out.printf("%n=== Totol errors: %d ===%n", ErrorReporter.getInstance().getErrorCount());
					ErrorReporter.getInstance().reset();
					return new StringBuilder();
				}
			}
		}
		executeActions(actions,resultBuffer);
		if(resultBuffer!=null) {
            // \R matches any line break and treats \r\n as one unit, so mixed endings all become
            // the platform separator. Where that separator is \r\n, "a\nb\r\nc" becomes
            // "a\r\nb\r\nc".
            String resultBufferStr = resultBuffer.toString().replaceAll("\\R", System.lineSeparator());
            resultBuffer.setLength(0);
            resultBuffer.append(resultBufferStr);
		}
		return resultBuffer;
	}

	public StringBuilder getModuleCode(String moduleName, List<String> arguments){
		// Parses again, then looks the module up in _subModules, which extractModules must already
		// have filled. An unknown name returns null, not an empty builder.
		_parser.parse();
    	StringBuilder builderBuffer = null;
    	ModuleAction action = _subModules.get(moduleName);
    	if(action != null) {
    	    action.setArguments(arguments);
    	    builderBuffer = new StringBuilder();
			action.generateCodeWithoutCheckName(builderBuffer);
    	}
		return builderBuffer;
	}

	public StringBuilder getModuleCode(String moduleName){
	    return getModuleCode(moduleName,null);
	}

	public ModuleAction getModule(String moduleName){
    	return _subModules.get(moduleName);
    }

	public void extractModules(List<Action> actions) {
		// Only a main template keeps a module table, and only the first call builds it; later
		// calls leave both the table and the list untouched.
		if(this._mainTemplate == false){
		   return; 
		}

		if(_subModules != null){
    		return;
    	}

   		 _subModules = new HashMap<String, ModuleAction>();

    	Iterator<Action> itor = actions.iterator();
    	while(itor.hasNext()){
    		Action action = itor.next();
    		if(action instanceof ModuleAction){
    			ModuleAction module = (ModuleAction)action;
    			if(_subModules.containsKey(module.getModuleName())){
    			    System.out.printf("Duplicate module name %s", module.getModuleName());
    			}
    			_subModules.put(module.getModuleName(), module);
    			// Module actions are removed from the caller's list so they are not emitted with
    			// the rest of the output. For a repeated name a message is printed and the later
    			// module replaces the earlier one.
    			itor.remove();
    		}
    	}
	}

    public void printToken(){
        // Takes tokens directly from the tokenizer the parser reads, printing each type and value
        // until EOF.
        Token tok = _tok.getToken();
        while(!tok.getType().equals(TokenType.EOF)){
        	System.out.println(tok.getType().toString() + "[" + tok.getValue() + "]");
        	System.out.println();
        	tok = _tok.getToken();
        }
    }
    
    public void printSyntaxTree(){
        _parser.parse();
        _parser.printTree();
    }
}
