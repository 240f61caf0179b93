/*
 * Content and label provider for a structured viewer. A Collection input becomes an array of its
 * elements and any other input gives none. Each ICategory is labelled with its display name, and
 * other elements get LabelProvider's default text.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page;

import com.velrator.smc.tools.swcomponent.component.ICategory;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;

public class CategoryTypeContentProvider extends LabelProvider implements IStructuredContentProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof ICategory) {
			return  ((ICategory)element).getDisplay();
		}
		return super.getText(element);
	}
	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			Collection<?> models  = (Collection<?>)inputElement;	
			return models.toArray();
		}
		return new Object[0];
	}
}
