package com.velrator.smc.devassist.parameters;

import com.velrator.smc.devassist.DevAssistUtility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.dom.ast.ASTTypeUtil;
import org.eclipse.cdt.core.dom.ast.DOMException;
import org.eclipse.cdt.core.dom.ast.EScopeKind;
import org.eclipse.cdt.core.dom.ast.IASTCompletionNode;
import org.eclipse.cdt.core.dom.ast.IASTName;
import org.eclipse.cdt.core.dom.ast.IBinding;
import org.eclipse.cdt.core.dom.ast.IVariable;
import org.eclipse.cdt.core.index.IIndex;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.cdt.internal.corext.template.c.TranslationUnitContext;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateVariable;
import org.eclipse.jface.text.templates.TemplateVariableResolver;

/**
 * SMC template variable resolver to provide completions for parameters. It
 * collects the local variables visible at the template position.
 * 
 * The completions are filtered according to the parameter types defined in
 * the template variable.
 */
public class ParemeterResolver extends TemplateVariableResolver {
	/**
	 * Read once when the class loads; an unset option parses as false. When true, each variable's
	 * raw and normalized type strings are printed to standard output during matching.
	 */
	private static final boolean DEBUG = Boolean.parseBoolean(Platform.getDebugOption("com.velrator.smc.devassist/debug/parameterresolver"));
	/**
	 * Removed only as whole words, and only in the second matching pass.
	 */
	private static final String[] QUALIFIERS = {"const", "volatile"};
	
	/**
	 * Resolves the variable with the names of matching local variables when
	 * the template is inserted inside a function body.
	 * 
	 * @param variable
	 *            variable from template which will be resolved.
	 * @param context
	 *            context in which the template is analyzed.
	 */
	@Override
	public void resolve(TemplateVariable variable, TemplateContext context) {
		// Each parameter is a wanted type name. An empty list means every local variable in scope
		// qualifies.
		List<String> wantedTypes = new ArrayList<>(variable.getVariableType().getParams());
		List<String> suitableNames = new ArrayList<>();
		
		if(context instanceof TranslationUnitContext) {
			TranslationUnitContext tuContext = (TranslationUnitContext) context;
			if (isFunctionBody(tuContext)) {
				suitableNames.addAll(getValidCompletions(tuContext.getTranslationUnit(), tuContext.getStart(), wantedTypes));
			}
		}
		// Values are set only when at least one variable matched.
		if(!suitableNames.isEmpty()) {
			variable.setValues(suitableNames.toArray(new String[0]));
		}
		// Marked ambiguous even when there is a single candidate.
		variable.setUnambiguous(false);
		variable.setResolved(true);
	}
	
	/**
	 * Check if current position is function body.
	 * 
	 * @param context
	 *            context in which template is resolved
	 * 
	 * @return true if position is in function body - otherwise false
	 */
	private static boolean isFunctionBody(TranslationUnitContext context) {
        // The position counts as a function body when either element kind encloses it. It is
        // rejected only when both are absent.
        if(context.findEnclosingElement(70) == null &&
           context.findEnclosingElement(74) == null) {
           return false;
        }
		return true;
	}
	
	/**
	 * Gets valid local variables completions. The completions are only these
	 * whose type matches one of the given type names; if no type names are
	 * given, all local variables are used.
	 * 
	 * @param tu
	 *            translation unit in which the template is resolved
	 * @param offset
	 *            offset in translation unit in which template is resolved
	 * @param typeNames
	 *            wanted type names defined in template
	 * @return list with suitable completions
	 */
	private static List<String> getValidCompletions(ITranslationUnit tu, int offset, List<String> typeNames) {
		List<String> completions = new ArrayList<>();
		
		try {
			IIndex index = CCorePlugin.getIndexManager().getIndex(tu.getCProject());
			// The lock is acquired before the inner try, so the release in finally runs only after
			// the lock is actually held. If getting the index or the lock fails, the error is
			// logged and an empty list is returned.
			index.acquireReadLock();
			try {
				List<IVariable> validVariables = getLocalVariables(tu, offset, index);
				for (IVariable var : getMatchingVariables(validVariables, typeNames)) {
				    completions.add(var.getName());
                }
			} finally {
				index.releaseReadLock();
	        }
		} catch (CoreException | InterruptedException e) {
		    DevAssistUtility.logException(e, "Error occured when getting local variables");
        }
		return completions;
	}

    /**
     * Gets all local variables which are valid in current {@code offset}.
     * 
     * @param tu
     *            translation unit in which template is resolved
     * @param offset
     *            offset in translation unit in which template is resolved.
     * @param index
     *            reference to {@link IIndex}
     * @return List of local variables.
     */
	private static List<IVariable> getLocalVariables(ITranslationUnit tu, int offset, IIndex index) {
        IASTCompletionNode completionNode;
        try {
            // If the completion node cannot be built, no variables are offered.
            completionNode = tu.getCompletionNode(index, 6, offset);
        } catch (CoreException e) {
            DevAssistUtility.logException(e, "Error occured when getting local variables");
            return Collections.emptyList();
        }
			
		List<IVariable> validBindings = new ArrayList<>();
		// Bindings are looked up by prefix for every name at the completion point. Only variables
		// with a local scope are kept, and the list is not de-duplicated.
		for (IASTName name : completionNode.getNames()) {
			for (IBinding binding : name.getCompletionContext().findBindings(name, true))	{
				try {
					if ((binding instanceof IVariable) && (binding.getScope().getKind() == EScopeKind.eLocal))	{
						validBindings.add((IVariable)binding);
					}
				} catch (DOMException e) {
				    DevAssistUtility.logException(e, "Error occured when getting local variables");
				}
			}
		}

        return validBindings;
	}

    /**
     * Gets matching local variables with type names.
     * 
     * @param variables
     *            - list of local variables
     * @param typeNames
     *            - name of the type in static string format
     * @return The matching variables
     */
    private static List<IVariable> getMatchingVariables(List<IVariable> variables, List<String> typeNames) {
        // With no wanted types, the input list itself is returned unfiltered.
        if (typeNames.isEmpty()) {
            return variables;
        }
        if(DEBUG) {
            for (IVariable var : variables) {
                System.out.println(ASTTypeUtil.getType(var.getType(), false));
                System.out.println(ASTTypeUtil.getType(var.getType(), true));
            }
        }
        
        // normalize types
        List<String> conditionedTypeNames = new ArrayList<>(typeNames.size());
        // Wanted names keep their qualifiers and only get whitespace normalized. For example,
        // "const  char *" becomes "const char*".
        for (String type : typeNames) {
            conditionedTypeNames.add(conditionTypeName(type, false));
        }

        List<IVariable> matches = new ArrayList<>();
        for (IVariable var : variables) {
            if (variableIsOfType(var, conditionedTypeNames)) {
                matches.add(var);
            }
        }
        return matches;
    }
    
    /**
     * Tries four spellings of the variable's type: raw and normalized, each with and without
     * qualifiers. It returns on the first exact match. Because wanted names keep their qualifiers,
     * a wanted "char*" matches a "const char*" variable, but a wanted "const char*" never matches
     * a plain "char*" one.
     */
    private static boolean variableIsOfType(IVariable var, List<String> typeNames) {
        for (boolean normalize : new boolean[] {false, true}) {
            for (boolean removeQualifiers : new boolean[] {false, true}) {
                String varTypeName = conditionTypeName(ASTTypeUtil.getType(var.getType(), normalize), removeQualifiers);
                for (String typeName : typeNames) {
                    if(varTypeName.equals(typeName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Modify the content of typename by following rules:
     * <ul>
     * <li> remove qualifiers, if requested</li>
     * <li> remove extra spaces</li>
     * <li> remove spaces around pointers <code>*</code></li>
     * </ul>
     * 
     * @param type
     *            type name to be modified.
     * @param removeQualifiers
     *            whether qualifiers like {@code const} are removed.
     * 
     * @return modified type name.
     */
    private static String conditionTypeName(final String type, boolean removeQualifiers) {
        String temp = type;
        // Qualifiers are removed before trimming so the gaps they leave are collapsed. For
        // example, "const  unsigned char * volatile" becomes "unsigned char*".
        if(removeQualifiers) {
            for (String qualifier : QUALIFIERS) {
                temp = temp.replaceAll("\\b" + qualifier + "\\b", "");
            }
        }
        temp = temp.trim();
        temp = temp.replaceAll(" +", " ");
        // Also joins stacked pointers, so "int * *" becomes "int**".
        temp = temp.replaceAll(" *\\* *", "*");
        return temp;
    }
}
