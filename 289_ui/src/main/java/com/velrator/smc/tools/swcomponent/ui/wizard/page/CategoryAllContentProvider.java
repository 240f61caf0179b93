/*
 * Supplies elements and labels for a structured viewer. A Collection input is turned into an array
 * of its elements, and any other input gives no elements. The organization is read once, in the
 * constructor, from the component service entry of the given project. getText uses it to decide
 * which categories are labelled with their display name.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.ICategory;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.model.SubCategory;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;

public class CategoryAllContentProvider extends LabelProvider implements IStructuredContentProvider {
	
	private IOrganization organization;
	private IComponentService iComponentService = ComponentUI.getInstance().getService(IComponentService.class);
	
	public CategoryAllContentProvider(ISMCProject project) {
		organization = iComponentService.getServiceEntry(project).getOrganization();
	}
	@Override
	public String getText(Object element) {
		if (element instanceof ICategory) {
			ICategory category = (ICategory) element;
			// A category shows its display name when its parent id equals the organization id, or
			// its id is "All" in any case, or it is a SubCategory. Every other element falls back
			// to LabelProvider's default text. A null parent id would throw here.
			if (category.getParentId().equals(organization.getId())||category.getId().equalsIgnoreCase("All")) {//$NON-NLS-1$
				return ((ICategory) element).getDisplay();
			}
			if (category instanceof SubCategory) {
				return ((ICategory) element).getDisplay();
			}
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
