/*
 * Runs a JFace wizard that adds components to a project: it starts on a component selection page,
 * then builds a chain of provider pages from a registry, one page per selected source. getNextPage
 * looks up a provider for each key of the selection page's source map and orders them.
 * getWizardPageLinker links them and returns the head. The fields wizardPage and
 * wizardPageProviders are shared and rewritten by both getNextPage and multPageSelectionChecker.
 * canFinish first rejects duplicate configuration names, then applies a check for either one
 * provider or several, depending on pageNum.
 */
package com.velrator.smc.tools.swcomponent.ui.wizard;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.ui.ComponentUI;
import com.velrator.smc.tools.swcomponent.ui.extension.WizardPageProvider;
import com.velrator.smc.tools.swcomponent.ui.extension.service.ReadWizardPageRegistryService;
import com.velrator.smc.tools.swcomponent.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.ui.wizard.page.ComponentSelectionPage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class AddComponentWizard extends Wizard {
    public final static String WIZARD_TITLE = Messages.NewComponent;

    private ComponentSelectionPage newComponentPage;
    /**
     * One registry instance serves three jobs: building the next pages, the finish checks and the
     * scan for duplicate names.
     */
    private ReadWizardPageRegistryService readWizardPageRegistryService = new ReadWizardPageRegistryService("wizardPage");


    public ReadWizardPageRegistryService getReadWizardPageRegistryService() {
    	return this.readWizardPageRegistryService;
    }
    /**
     * Chooses the flow. A value of 2 adds the selection page in addPages, and a value of 1 sends
     * canFinish straight to oneProviderPageChecker.
     */
    private int pageNum;
    /**
     * Holds the provider fetched or returned most recently, so oneProviderPageChecker reads
     * whatever an earlier call left here, or null if none has run.
     */
    private WizardPageProvider wizardPage;
    private ISMCProject project;
    private List<WizardPageProvider> wizardPageProviders;

    public AddComponentWizard(int pageNum, ISMCProject project) {
        super();
        setNeedsProgressMonitor(true);
        setWindowTitle(WIZARD_TITLE);
        setDefaultPageImageDescriptor(ComponentUI
                .getImageDescriptor("icons/package.gif"));
        newComponentPage = new ComponentSelectionPage(getWindowTitle(), null, project);
        this.pageNum = pageNum;
        this.project = project;
    }


    public AddComponentWizard(IConfiguration cfg, List<IComponent> componentList, ISMCProject project) {
        super();
        setNeedsProgressMonitor(true);
        setWindowTitle(WIZARD_TITLE);
        setDefaultPageImageDescriptor(ComponentUI
                .getImageDescriptor("icons/package.gif"));
        newComponentPage = new ComponentSelectionPage(getWindowTitle(), componentList, project);
        // This constructor always uses page number 2.
        this.pageNum = 2;
        this.project = project;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.wizard.Wizard#addPages()
     */
    @Override
    public void addPages() {
        // Only page number 2 registers the selection page; for any other value this wizard adds no
        // page of its own.
        switch (this.pageNum) {
            case 2:
                addPage(newComponentPage);
                break;
            default:
                break;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.wizard.Wizard#getNextPage(org.eclipse.jface.wizard.
     * IWizardPage)
     */
    @Override
    public IWizardPage getNextPage(IWizardPage page) {
        // A provider page supplies its own successor, and this wizard is attached to it only if it
        // has no wizard yet.
        if (page instanceof WizardPageProvider) {
            wizardPage = ((WizardPageProvider) page).getNextPage();
            if (wizardPage.getWizard() == null) {
                wizardPage.setWizard(this);
            }
            return wizardPage;
        } else {
            // The list is rebuilt on every Next from the selection page, so a changed selection is
            // picked up when the user returns and moves forward again.
            wizardPageProviders = new ArrayList<WizardPageProvider>();
            for (String source : newComponentPage.getSourceComponentsMap().keySet()) {
                wizardPage = (WizardPageProvider) readWizardPageRegistryService
                        .getWizardPageProvider(source);

                // Without a project, the provider gets no context and its old next-page link is
                // not cleared before relinking.
                if (project != null) {
                    wizardPage.setISMCProject(project);
                    wizardPage.setWizard(this);
                    wizardPage.setWizardDialog(getContainer());
                    wizardPage.setNextpage(null);

                }
                // Chainable providers go to the front and the rest go to the back; for example,
                // sources A (not chainable), B and C taken in key order give [C, B, A].
                if (wizardPage.canBeNexted()) {
                    wizardPageProviders.add(0, wizardPage);
                } else {
                    wizardPageProviders.add(wizardPage);
                }
            }
            // The list must hold at least one provider, because the linker returns element 0.
            wizardPage = getWizardPageLinker();
            if (wizardPage.getWizard() == null) {
                wizardPage.setWizard(this);
            }
            return wizardPage;
        }
    }

    @Override
    public boolean needsPreviousAndNextButtons() {
        return true;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.wizard.Wizard#performFinish()
     */
    @Override
    public boolean performFinish() {
        // Returns true with no further work, so closing on Finish depends only on canFinish.
        return true;
    }

    public IWizardPage getComponentPage() {
        return this.newComponentPage;
    }

    /**
     * For each provider, follows its next-page chain to the end, or to a page already in the list,
     * and links that tail to the following provider if that one can be chained. With [C, B, A],
     * C's tail links to B; A is not chainable, so it is never linked.
     */
    public WizardPageProvider getWizardPageLinker() {
        int i;
        WizardPageProvider pageProvider;

        for (i = 0; i < wizardPageProviders.size(); i++) {
            pageProvider = wizardPageProviders.get(i);
            while ((pageProvider.getNextPage() != null)
                    && (!wizardPageProviders.contains(pageProvider
                            .getNextPage()))) {
                pageProvider = pageProvider.getNextPage();
            }
            if (i < wizardPageProviders.size() - 1) {

                if (wizardPageProviders.get(i + 1).canBeNexted()) {
                    pageProvider.setNextpage(wizardPageProviders.get(i + 1));
                }
            }
        }
        return wizardPageProviders.get(0);
    }
    
    /**
     * Reports whether the selection page's chosen component is a selection component.
     */
    private boolean checkIsSelectionComponent(){
    	//check the Component selected is a Selection component
        boolean checkIsSelectComponent = newComponentPage.isSelectionComponent();
        return checkIsSelectComponent;
    }

    /**
     * On the selection page, finishing needs a selection component and a provider left in
     * wizardPage that can create a configuration; on a provider page, that page decides; on any
     * other page the result is false.
     */
    private boolean oneProviderPageChecker() {
        if ((getContainer().getCurrentPage()) == null) {
            return false;
        }
        if (getContainer().getCurrentPage().equals(newComponentPage)) {
            if((newComponentPage.isSelectionComponent())) {
                if(wizardPage==null){
                return false;}
                return  wizardPage.canCreateConfiguration();
            }
            else 
                return false;
            
                }

        if ((getContainer().getCurrentPage()) instanceof WizardPageProvider) {
            return ((WizardPageProvider) getContainer().getCurrentPage())
                    .canCreateConfiguration();
        }
        return false;
    }

    /**
     * Fetches the providers again and reorders them as getNextPage does, but without setting the
     * wizard or links, and it replaces the shared list.
     */
    private boolean multPageSelectionChecker() {
        if (pageNum != 1) {
            boolean canFinish = true;
            boolean isFirst = false;

            boolean canbennext = false;
            wizardPageProviders = new ArrayList<WizardPageProvider>();

            if (getContainer().getCurrentPage().equals(newComponentPage)) {
                isFirst = true;
            }
            for (String source : newComponentPage.getSourceComponentsMap()
                    .keySet()) {
                wizardPage = (WizardPageProvider) readWizardPageRegistryService
                        .getWizardPageProvider(source);
                if (project != null) {
                    wizardPage.setISMCProject(project);
                }
                // Because of short-circuit evaluation, after the first false no later provider is
                // asked, though each one is still fetched and ordered.
                canFinish = canFinish && wizardPage.canCreateConfiguration();
                if (wizardPage.canBeNexted()) {
                    wizardPageProviders.add(0, wizardPage);
                    canbennext = true;
                } else {
                    wizardPageProviders.add(wizardPage);
                }
            }
            // From the selection page, any chainable provider enables Finish even if some provider
            // cannot create its configuration.
            if (isFirst && canbennext) {
                return true;
            }
            return canFinish;

        }

        return oneProviderPageChecker();
    }


    
    /**
     * Scans the names of every registered provider, not only the selected ones; the first repeat
     * fails. For example, with P1 ["a","b"] and P2 ["b"], the check stops at P2's "b".
     */
    private boolean checkConfigurationName() {
         List<String> configurationNames = new LinkedList<String>();
          for(Object providerObject :  readWizardPageRegistryService.getWizardPageValues()){
              WizardPageProvider provider = (WizardPageProvider)providerObject;
              if(provider.getConfigurationNames() != null) {
                  for(String oriConfigname : provider.getConfigurationNames()) {
                      if(configurationNames.contains(oriConfigname)) {
                          updateErrorMessage(true);
                          return false;
                      }
                      else {
                          configurationNames.add(oriConfigname);
                          continue;
                      }
                      
                  }
              }
              else
                  continue;
          }
          updateErrorMessage(false);
          return true;
    }

    /**
     * The error state reaches the user only when the current page is a provider, which also gets
     * the dialog again.
     */
    private void updateErrorMessage(boolean isSame){
        IWizardPage currentPage = getContainer().getCurrentPage();
        if( currentPage instanceof WizardPageProvider) {
            WizardPageProvider pageProvider =(WizardPageProvider)currentPage;
            pageProvider.updateErrorMessage(isSame);
            pageProvider.setWizardDialog(getContainer());
            }
    }
    
    
    @Override
    public boolean canFinish() {
        IWizardPage iWizardPage = getContainer().getCurrentPage();
        // A registered provider page that still has a successor cannot finish, so Finish is
        // enabled only at the end of the chain; this returns before any error message is updated.
        if(readWizardPageRegistryService.getWizardPageValues().contains(iWizardPage)
            && iWizardPage.getNextPage() != null )
            return false;
        
        // check if there is same configuration name here
        if(! checkConfigurationName())
            return false;
        
	// Page number 1 skips the selection-component test; any other number needs a selection
	// component, or Finish stays disabled.
	if (pageNum == 1) {
	    return oneProviderPageChecker();
	}
	if (checkIsSelectionComponent()) {
        return multPageSelectionChecker();
    }
	return false;
	
    }
}
