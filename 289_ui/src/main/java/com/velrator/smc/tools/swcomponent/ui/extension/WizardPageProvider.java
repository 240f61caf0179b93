/*
 * Base wizard page that contributed component pages extend. The setters inject the project,
 * peripheral information, components and dialog before the page is shown. Pages form a chain
 * through nextWizardPage, and the Next button is enabled by asking the following page whether it
 * can be reached. Most hooks here do nothing or return false, null or an empty list, so subclasses
 * must override them to take part.
 */
package com.velrator.smc.tools.swcomponent.ui.extension;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformation;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.page.service.ComponentPageService;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

public class WizardPageProvider extends WizardPage {
	

	protected IComponent iComponent;
	protected List<IComponent> components;
	/**
	 * Next page in the chain, set by setNextpage; null marks the last page, and getNextPage then
	 * returns null.
	 */
	protected WizardPageProvider nextWizardPage;
	protected ISMCProject project;
	protected IPeripheralInformation peripheralInformation;
	protected IWizardContainer wizardDialog;

	@Override
	public WizardPageProvider getNextPage() {
		return nextWizardPage;
	}

	public void setWizardDialog(IWizardContainer aWizardDialog) {
		this.wizardDialog = aWizardDialog;
	}
	
	public void workToDo(){
		// work to do befor open the page
	}
	
	public void updateErrorMessage(boolean error) {
		// true shows the shared Messages.errorMessage text, and false clears the message by
		// passing null.
		if (error) {
			this.setErrorMessage(Messages.errorMessage);
		} else {
			this.setErrorMessage(null);
		}
	}

	/**
	 * Returns an immutable empty list by default, so callers must not add to it.
	 */
	public List<String> getConfigurationNames() {
		return Collections.emptyList();
	}

	public void setIPeripheralInformation(IPeripheralInformation peripheralInformation) {
		this.peripheralInformation = peripheralInformation;
	}
	
	public void setISMCProject(ISMCProject iProject) {
		project = iProject;
		
	}

	/**
	 * The page's own state is not consulted: Next depends only on the following page's
	 * canBeNexted, and is disabled when no page follows.
	 */
	@Override
	public boolean canFlipToNextPage() {
		if (nextWizardPage != null) {
			return nextWizardPage.canBeNexted();
		}
		return false;
	}

	/**
	 * Returns false by default, so a page that does not override this keeps Next disabled on the
	 * page before it.
	 */
	public boolean canBeNexted() {
		return false;
	}

	public void setNextpage(WizardPageProvider nextWizardPage) {
		this.nextWizardPage = nextWizardPage;

	}

	/**
	 * Each instance is registered with the page name "New Component" unless a subclass passes
	 * another name.
	 */
	public WizardPageProvider() {
		super("New Component");
	}


	@Override
	public void createControl(Composite parent) {

	}

	public void setComponents(List<IComponent> values) {
		components = values;

	}

	public void setComponent(IComponent iComponent) {
		this.iComponent = iComponent;
	}

	/**
	 * Returns null by default, so callers must handle null when a page does not override this.
	 */
	public List<IConfiguration> createConfiguration(ComponentPageService componentPageService) {
		return null;

	}

	public void setCanFinished(boolean b) {

	}

	public void setTextFocus() {

	}

	public boolean canCreateConfiguration() {
		return false;
	}

}
