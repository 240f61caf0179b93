/*
 * Template variable resolver that offers a newline followed by a tab as the value, but only when
 * the variable type lists at least one parameter.
 */
package com.velrator.smc.devassist.parameters;

import java.util.List;

import org.eclipse.jface.text.templates.TemplateContext;
import org.eclipse.jface.text.templates.TemplateVariable;
import org.eclipse.jface.text.templates.TemplateVariableResolver;

public class NewLineResolver extends TemplateVariableResolver {
    @Override
    public void resolve(TemplateVariable variable, TemplateContext context) {
        List<String> params = variable.getVariableType().getParams();
        if (!params.isEmpty()) {
            variable.setValues(new String[] { "\n\t" });
        }
        // Two or more parameters make the value ambiguous.
        variable.setUnambiguous(params.size() <= 1);
        variable.setResolved(true);
    }
}
