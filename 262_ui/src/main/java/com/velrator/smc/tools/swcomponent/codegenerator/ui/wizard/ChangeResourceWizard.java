/*
 * Two-page wizard for moving a configuration to another resource, with a resource selection page
 * followed by a conflict display page. createConflictDisplay builds an allocatable from the chosen
 * allocator, test-relocates the source allocatable into it, and turns the resulting tracker tree
 * into a ConflictDispalyTreeModel for the second page. The allocatable, relocater and tracker from
 * that call are kept in fields, so getChangeData and getAllocatable depend on it having run first.
 * getChangeData applies the stored tracker only when the conflict page reports reuse.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IAllocatableRelocater;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.IOptionRelocateTracker;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.message.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflicDisplayModel;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.model.ConflictDispalyTreeModel;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.page.ConflictDisplayWizardPage;
import com.velrator.smc.tools.swcomponent.codegenerator.ui.wizard.page.ResourceSelectWizardPage;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;

public class ChangeResourceWizard extends Wizard {

	public static final String WIZARD_TITLE = Messages.ResourceSelection;
	private ConflictDisplayWizardPage conflictDisplayWizardPage;
	private ResourceSelectWizardPage resourceSelectWizardPage;
	private Allocatable allocatable;
	/**
	 * Relocater adapter of the most recently created allocatable; getChangeData applies the stored
	 * tracker through it.
	 */
	private IAllocatableRelocater allocatableResourceTransfer;

	/**
	 * Result of the latest testRelocate, reused by getChangeData so the relocation applied is the
	 * one whose conflicts were displayed.
	 */
	private IAllocatableRelocateTracker transferCategory;

	public ChangeResourceWizard(Allocator allocator,
			ISMCProject projectContext) {
		setNeedsProgressMonitor(true);
		setWindowTitle(WIZARD_TITLE);
		conflictDisplayWizardPage = new ConflictDisplayWizardPage(getWindowTitle());
		resourceSelectWizardPage = new ResourceSelectWizardPage(getWindowTitle(), allocator, projectContext);
	}
	
	/**
	 * Get ConflicDisplyaModel
	 * @param allocator
	 * @param sourceAllcatable
	 * @return
	 */
	private ConflictDispalyTreeModel getConflicDisplyaModel(Allocator allocator, Allocatable sourceAllcatable){
		
		// Each call replaces the stored allocatable, relocater and tracker, so only the most
		// recent conflict display can be applied.
		allocatable = allocator.createAllocatable();
		
		allocatableResourceTransfer = allocatable
				.getAdapter(IAllocatableRelocater.class);
		
		// Only testRelocate is called here; relocate is called later, in getChangeData, with this
		// same tracker.
		transferCategory = allocatableResourceTransfer.testRelocate(sourceAllcatable);
		
		ConflictDispalyTreeModel conflictDispalyTreeModel = new ConflictDispalyTreeModel(transferCategory.getName());
		
		traversingTransferCategory(transferCategory, conflictDispalyTreeModel);
		return conflictDispalyTreeModel;
		
	}
	
	/**
	 * Walks the tracker tree depth-first. Each node's visible options become rows of the current
	 * model node, and each child tracker becomes a named subnode filled by recursion, so the model
	 * tree mirrors the tracker hierarchy.
	 */
	public void traversingTransferCategory(IAllocatableRelocateTracker transferCategory,ConflictDispalyTreeModel conflictDispalyTreeModel) {
		
		conflictDispalyTreeModel.addConfictDisplayModels(getTransferSettingConflict(transferCategory));
		for (IAllocatableRelocateTracker subTransferCategory : transferCategory.getChildren()) {
			ConflictDispalyTreeModel subNode = new ConflictDispalyTreeModel(subTransferCategory.getName());
			conflictDispalyTreeModel.addSubNodes(subNode);
			traversingTransferCategory(subTransferCategory, subNode);
		}
	}
	
	public List<ConflicDisplayModel> getTransferSettingConflict(IAllocatableRelocateTracker transferCategory) {
		List<ConflicDisplayModel> conflicDisplayModels = new LinkedList<ConflicDisplayModel>();
		// Hidden options are skipped. Each visible option becomes a row of name, value and a match
		// column, so a matching option gives (name, value, Messages.Yes) and a non-matching one
		// gives Messages.No.
		for(IOptionRelocateTracker transferSetting : transferCategory.getOptionTrackers()){
			if(!transferSetting.getVisible()) continue;
			if(transferSetting.getMatch()){
				ConflicDisplayModel conflicDisplayModel = new ConflicDisplayModel(transferSetting.getName(),transferSetting.getValue(),Messages.Yes);
				conflicDisplayModels.add(conflicDisplayModel);
			}else{
				ConflicDisplayModel conflicDisplayModel = new ConflicDisplayModel(transferSetting.getName(),transferSetting.getValue(),Messages.No);
				conflicDisplayModels.add(conflicDisplayModel);
			}
		}
		return conflicDisplayModels;
	}
	
	public void getChangeData() {
		// When reuse is off nothing is relocated, and the new allocatable keeps the state
		// createAllocatable gave it.
		if(conflictDisplayWizardPage.isReuse()){
			allocatableResourceTransfer.relocate(transferCategory);
		}
	}
	
	public Allocatable getAllocatable() {
		return allocatable;
	}


	
	public void ClearControl(){
		conflictDisplayWizardPage.ClearControl();
	}
	
	public void createConflictDisplay(Allocator newAllocator, Allocatable sourceAllcatable){
		conflictDisplayWizardPage.addConflictDisplayPage(getConflicDisplyaModel(newAllocator,sourceAllcatable));
	}
	
	@Override
	public void addPages() {
		addPage(resourceSelectWizardPage);
		addPage(conflictDisplayWizardPage);
	}
	
	public Allocator getAllocator(){
		return resourceSelectWizardPage.getAllocator();
	}
	
	@Override
	public boolean performFinish() {
		return false;
	}
	
	@Override
	public boolean canFinish() {
		
		// Finish stays off while the selection page is showing, so the user must first reach the
		// conflict page.
		if (getContainer().getCurrentPage().equals(resourceSelectWizardPage)) {
			return false;
		}
		
		// Finish is also blocked when the selection page reports it cannot finish. Otherwise the
		// JFace Wizard rule applies, which requires every page to be complete.
		if (resourceSelectWizardPage != null && resourceSelectWizardPage.canFinish() == false ) {
			return false;
		}
		return super.canFinish();
	}
}
