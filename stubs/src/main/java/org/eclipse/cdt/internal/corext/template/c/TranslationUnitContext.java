// Stand-in for CDT's C/C++ editor templates (org.eclipse.cdt.ui, not on Maven Central): the context of a template inserted into a C file; the editor creates it.
package org.eclipse.cdt.internal.corext.template.c;

import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.templates.DocumentTemplateContext;
import org.eclipse.jface.text.templates.TemplateContextType;

public abstract class TranslationUnitContext extends DocumentTemplateContext {

	protected TranslationUnitContext(TemplateContextType type, IDocument document, int offset, int length) {
		super(type, document, offset, length);
	}

	/**
	 * @return the translation unit the template is inserted into
	 */
	public abstract ITranslationUnit getTranslationUnit();

	/**
	 * @return the innermost element of the given ICElement type that encloses the template, or
	 *         null
	 */
	public abstract ICElement findEnclosingElement(int type);
}
