/*
 * Builds the GEF palette for the logic editor, with one drawer each for input, logic cells and
 * output, in that order. getPaletteRoot creates the root on its first call and caches it, so every
 * later call, including refreshPalette, returns the same tree unchanged. Each creation entry holds
 * a SimpleFactory for a model class, so dropping a tool creates a new instance of that class
 * through its no-argument constructor.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.palette;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.composite.Messages;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.ExOrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.palette.PaletteContainer;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteEntry;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gef.requests.SimpleFactory;
import org.eclipse.jface.resource.ImageDescriptor;

public class PaletteFactory {
	
	/**
	 * Built lazily by getPaletteRoot and kept for the factory's lifetime.
	 */
	private PaletteRoot paletteRoot;
	private IConfiguration configuration;
	
	public PaletteFactory(IConfiguration configuration) {
		
		this.configuration= configuration;
	}

	/**
	 * Because the root is cached, this builds the palette only if it does not exist yet and
	 * otherwise changes nothing.
	 */
	public void refreshPalette(){
		getPaletteRoot();
	}
	
	public PaletteRoot getPaletteRoot() {
		
		// Runs on the first call only, so the drawers are added once and the root never receives
		// duplicates.
		if (paletteRoot == null) {
			paletteRoot = new PaletteRoot();
			createChildrenParts(paletteRoot);
		}
		
		return paletteRoot;
	}
	

	private void createChildrenParts(PaletteRoot paletteRoot) {
		// Adds all three drawers in one call, in the order createCategories returns them.
		paletteRoot.addAll(createCategories(paletteRoot));
		
	}
	
	private static PaletteContainer createInputContainer() {

		// The icon path starts with a slash, so it is resolved from the classpath root rather than
		// beside InputDiagramModel.
		PaletteDrawer inputContainer = new PaletteDrawer(Messages.Input,
				ImageDescriptor.createFromFile(InputDiagramModel.class, "/resource/icons/input24.png")); //$NON-NLS-1$

		List<PaletteEntry> entries = new ArrayList<PaletteEntry>();

		// The arguments are the label, short description, object factory, small icon and large
		// icon; here both icons use the same image file.
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.Input,
        		Messages.MaxEleven,
        		new SimpleFactory(InputDiagramModel.class),
        		ImageDescriptor.createFromFile(InputDiagramModel.class, "/resource/icons/inputimage24.png"),
        		ImageDescriptor.createFromFile(InputDiagramModel.class, "/resource/icons/inputimage24.png")));
				
		inputContainer.addAll(entries);

		return inputContainer;
	}
	
	/**
	 * Logic entries appear in the order they are added: pass-through, AND, OR, exclusive OR,
	 * selector, then flip-flop.
	 */
	private static PaletteContainer createLogicDrawer() {

		PaletteDrawer logicContainer = new PaletteDrawer(Messages.LogicCell,
				ImageDescriptor.createFromFile(LogicDeviceModel.class, "/resource/icons/ch_callees.png")); //$NON-NLS-1$

		List<PaletteEntry> entries = new ArrayList<PaletteEntry>();

		// Unlike the input and output entries, each logic entry pairs separate small and large
		// icon files and reuses its label as the description.
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.PassThrough,
        		Messages.PassThrough,
        		new SimpleFactory(PassThroughModel.class),
        		ImageDescriptor.createFromFile(PassThroughModel.class, "/resource/icons/passthrough16.png"),
        		ImageDescriptor.createFromFile(PassThroughModel.class, "/resource/icons/passthrough24.png")));
		
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.AndCircuit,
        		Messages.AndCircuit,
        		new SimpleFactory(AndGateModel.class),
        		ImageDescriptor.createFromFile(AndGateModel.class, "/resource/icons/andgate16.png"),
        		ImageDescriptor.createFromFile(AndGateModel.class, "/resource/icons/andgate24.png")));
		
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.OrCircuit,
        		Messages.OrCircuit,
        		new SimpleFactory(OrGateModel.class),
        		ImageDescriptor.createFromFile(OrGateModel.class, "/resource/icons/orgate16.png"),
        		ImageDescriptor.createFromFile(OrGateModel.class, "/resource/icons/orgate24.png")));
		
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.ExorCircuit,
        		Messages.ExorCircuit,
        		new SimpleFactory(ExOrGateModel.class),
        		ImageDescriptor.createFromFile(ExOrGateModel.class, "/resource/icons/exorgate16.png"),
        		ImageDescriptor.createFromFile(ExOrGateModel.class, "/resource/icons/exorgate24.png")));
		
		
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.Selector,
        		Messages.Selector,
        		new SimpleFactory(SelectorModel.class),
        		ImageDescriptor.createFromFile(SelectorModel.class, "/resource/icons/selector16.png"),
        		ImageDescriptor.createFromFile(SelectorModel.class, "/resource/icons/selector24.png")));
		
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.FlipFlop,
        		Messages.FlipFlop,
        		new SimpleFactory(FlipFlopModel.class),
        		ImageDescriptor.createFromFile(FlipFlopModel.class, "/resource/icons/flipflop16.png"),
        		ImageDescriptor.createFromFile(FlipFlopModel.class, "/resource/icons/flipflop24.png")));
		
		logicContainer.addAll(entries);

		return logicContainer;
	}
	
	private static PaletteContainer createOutputContainer() {

		PaletteDrawer outputContainer = new PaletteDrawer(Messages.Output,
				ImageDescriptor.createFromFile(OutputDiagramModel.class, "/resource/icons/output24.png")); //$NON-NLS-1$

		List<PaletteEntry> entries = new ArrayList<PaletteEntry>();
		
		// Same structure as the input drawer, with Messages.MaxEight as the tool's description.
		entries.add(new CombinedTemplateCreationEntry(
        		Messages.Output,
        		Messages.MaxEight,
        		new SimpleFactory(OutputDiagramModel.class),
        		ImageDescriptor.createFromFile(OutputDiagramModel.class, "/resource/icons/outputimage24.png"),
        		ImageDescriptor.createFromFile(OutputDiagramModel.class, "/resource/icons/outputimage24.png")));
		
		outputContainer.addAll(entries);
		
		return outputContainer;
	}

	
	/**
	 * The list order sets the order in which the drawers appear once they are added to the root.
	 */
	private static List<PaletteContainer> createCategories(PaletteRoot root) {

        List<PaletteContainer> categories = new ArrayList<PaletteContainer>();

        categories.add(createInputContainer());
        
        categories.add(createLogicDrawer()); 
        
        categories.add(createOutputContainer()); 
             
        return categories;
    }
	
	
}
