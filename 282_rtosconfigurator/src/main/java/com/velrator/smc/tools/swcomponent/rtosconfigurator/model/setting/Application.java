/*
 * Builds an in-memory model of one application setting from a DOM element, then reports which
 * boards that setting touches. The constructor reads six named attributes and passes the element
 * to the inherited parseAttribute. It then sorts each child element by tag name into a typed list,
 * a single slot, or the inherited parseFilter. Most adders are private, so most lists are filled
 * only during construction, while the public getters hand out the lists themselves.
 * collectSupportedBoards walks every child list, the nested post-generation application and this
 * node's own boards, merging them into one ordered list without repeats.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AsmIncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.BdfExtension;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ExcludeBuildPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ImportDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.IncludeDir;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkDirectory;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerScript;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.LinkerSection;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MacroDefinition;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.MemoryRequirement;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ObjectGenPath;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.OpenFile;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Option;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.PreInclude;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ResourceFilter;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ScfgTemplate;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.StandardLibrary;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.XmlNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.gcc.GccSection;

import java.util.Collection;
import java.util.LinkedList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Application extends AbstractBaseNodeModel
{
	/**
	 * Each string starts empty and is overwritten in the constructor; DOM getAttribute returns an
	 * empty string for a missing attribute, so these stay non-null after parsing.
	 */
	private String id = "" ; //$NON-NLS-1$
	private String value= ""; //$NON-NLS-1$
	private String name = "" ; //$NON-NLS-1$
	private String description = ""; //$NON-NLS-1$
	private String defaultsetting = ""; //$NON-NLS-1$
	private String filterOption = ""; //$NON-NLS-1$
	/**
	 * Each list keeps children in document order and keeps duplicates; nothing here sorts or
	 * merges entries.
	 */
	private Collection<SourceEdit> sourceEdits = new LinkedList<SourceEdit>();	
	private Collection<ConfigNode> configNodes = new LinkedList<ConfigNode>();
	private Collection<Dependency> dependencies = new LinkedList<Dependency>();	
	/**
	 * Stays null when the element has no "paths" child.
	 */
	private BuildPaths buildPath;
	private Collection<IncludeDir> incdirs = new LinkedList<IncludeDir>();	
	private Collection<LinkDirectory> linkDirectory = new LinkedList<LinkDirectory>();	
	private Collection<ImportDirectory> importDirectory = new LinkedList<ImportDirectory>();	
	private Collection<StandardLibrary> standardLibraries = new LinkedList<StandardLibrary>();
	private Collection<XmlNodeModel> linkedResources = new LinkedList<XmlNodeModel>();
	private Collection<XmlNodeModel> buildVariables = new LinkedList<XmlNodeModel>();
	private Collection<LinkerScript> linkerScripts = new LinkedList<LinkerScript>();
	private Collection<AsmIncludeDir> asmIncludeDirs = new LinkedList<AsmIncludeDir>();
	private Collection<MacroDefinition> macrodefinitions = new LinkedList<MacroDefinition>();
	private Collection<LinkerSection> linkerSections = new LinkedList<LinkerSection>();
	private Collection<PreInclude> preIncludes = new LinkedList<PreInclude>();	
	private Collection<ScfgTemplate> scfgTemplates = new LinkedList<ScfgTemplate>();	
	/**
	 * Holds the result of collectSupportedBoards; it is only appended to and never cleared, so
	 * repeated calls return the same list object.
	 */
	private Collection<String> supportedBoards = new LinkedList<String>();
	private Collection<Option> options = new LinkedList<Option>();
	private Collection<GccSection> gccSections = new LinkedList<GccSection>();
	private Collection<ExcludeBuildPath> excludePaths = new LinkedList<ExcludeBuildPath>();	
	private Collection<BdfExtension> bdfExtensions = new LinkedList<BdfExtension>();	
	private Collection<OpenFile> openFiles = new LinkedList<OpenFile>();	
	private Collection<MemoryRequirement> memoryRequirements = new LinkedList<MemoryRequirement>();
	private Collection<ObjectGenPath> objectGenPaths = new LinkedList<ObjectGenPath>();
	/**
	 * A nested Application built from a "postscgen" child with the same parsing rules, or null
	 * when there is none.
	 */
	private Application postSCGen ;
	private Collection<ResourceFilter> resourceFilters = new LinkedList<ResourceFilter>();	
	/**
	 * Filled from "removesections" children; it uses the same LinkerSection type as linkerSections
	 * but is kept in a separate list.
	 */
	private Collection<LinkerSection> removeLinkerSections = new LinkedList<LinkerSection>();	
	
	public Application(Element application)
	{
		// The whole element goes to the inherited parseAttribute before the named attributes below
		// are read.
		parseAttribute(application);
		
		setId(application.getAttribute("id")); //$NON-NLS-1$
		setValue(application.getAttribute("value")); //$NON-NLS-1$
		setName(application.getAttribute("name")); //$NON-NLS-1$
		setDescription(application.getAttribute("description")); //$NON-NLS-1$
		setDefaultSetting(application.getAttribute("defaultsetting")); //$NON-NLS-1$
		// The attribute name is matched exactly as written, in lower case; if the element has no
		// such attribute, filterOption is empty.
		setFilterOption(application.getAttribute("filteroption"));			
		
		// getChildNodes also returns text, comment and other nodes, so the type check below keeps
		// only elements. Only direct children are visited; deeper elements are left to the child
		// model constructors.
		NodeList nodeList = application.getChildNodes();			
		for(int i = 0 ; i < nodeList.getLength() ; i ++)
		{
			Node child = nodeList.item(i);
			if(child.getNodeType() == Node.ELEMENT_NODE)
			{
				Element element = (Element)child;
				String nodeName = element.getTagName();
				// The string switch matches tag names exactly and case-sensitively; each
				// recognised tag builds its own model object from the child element.
				switch(nodeName)
				{
					case "sourceedit": //$NON-NLS-1$
					{
						addSourceEditor(new SourceEdit(element));
						break;
					}
					case "configs": //$NON-NLS-1$
					{					
						addConfigNode(new ConfigNode(element));
						break;
					}
					case "dependency": //$NON-NLS-1$
					{
						addDependency(new Dependency(element));
						break;
					}
					case "paths": //$NON-NLS-1$
					{
						// This is a single slot, not a list, so a second "paths" child replaces
						// the first.
						setBuildPaths(new BuildPaths(element));
						break;
					}
					// Both tag spellings land in the same incdirs list, so callers cannot tell
					// them apart afterwards.
					case "additionalincdir": //$NON-NLS-1$
					case "incdir": //$NON-NLS-1$
					{								
						addIncdir(new IncludeDir(element));							
						break;
					}
					case "linkdir": //$NON-NLS-1$
					{								
						addLinkDir(new LinkDirectory(element));							
						break;
					}
					case "impdir": //$NON-NLS-1$
					{								
						addImportDir(new ImportDirectory(element));							
						break;
					}
					case "preinc": //$NON-NLS-1$
					{								
						addPreInclude(new PreInclude(element));							
						break;
					}
					case "sections": //$NON-NLS-1$
					{
						addLinkerSection(new LinkerSection(element));
						break;
					}
					case "removesections": //$NON-NLS-1$
					{
						addRemoveLinkerSection(new LinkerSection(element));
						break;
					}
					case "standardlibrary": //$NON-NLS-1$
					{
						addStandardLibrary(new StandardLibrary(element));
						break;
					}
					case "linkedresource": //$NON-NLS-1$
					{
						addLinkedResource(new XmlNodeModel(element));
						break;
					}
					case "buildvariable": //$NON-NLS-1$
					{
						addBuildVariable(new XmlNodeModel(element));
						break;
					}
					case "asmincdir": //$NON-NLS-1$
					{
						addASMIncludeDirs(new AsmIncludeDir(element));
						break;
					}
					case "linkerscript": //$NON-NLS-1$
					{
						addLinkerScript(new LinkerScript(element));
						break;
					}
					case "macrodefinition": //$NON-NLS-1$
					{
						addMacroDefinition(new MacroDefinition(element));
						break;
					}
					case "scfgtemplate": //$NON-NLS-1$
					{
						addScfgTemplate(new ScfgTemplate(element));
						break;
					}
					// As with include directories, plain and additional options share one list in
					// document order.
					case "option": //$NON-NLS-1$
					case "additionaloption": //$NON-NLS-1$
					{
						addOption(new Option(element));
						break;
					} 
					case "gccsection": //$NON-NLS-1$
					{
						addGccSection(new GccSection(element));
						break;
					} 
					case "excludebuild": //$NON-NLS-1$
					{
						addExcludePath(new ExcludeBuildPath(element));
						break;
					} 	
					case "bdfextension": //$NON-NLS-1$
					{
						addBdfExtension(new BdfExtension(element));
						break;					
					}
					case "openfile": //$NON-NLS-1$
					{
						addOpenFile(new OpenFile(element));
						break;
					}
					case "memoryreq": //$NON-NLS-1$
					{
						addMemoryRequirement(new MemoryRequirement(element));
						break;
					}
					case "objectgenpath": //$NON-NLS-1$
					{
						addObjectGenPath(new ObjectGenPath(element));
						break;
					}
					case "postscgen": //$NON-NLS-1$
					{
						// Recursion: the nested element is parsed as a full Application, so it may
						// carry its own postscgen child; a later postscgen sibling replaces an
						// earlier one.
						setPostSCGen(new Application(element));
						break;
					}
					case "resourcefilter": //$NON-NLS-1$
					{
						addResourceFilter(new ResourceFilter(element));
						break;
					}
					default:
					{
						// Any tag not named above is passed with its name to the inherited
						// parseFilter.
						parseFilter(nodeName, element);	
						break;
					}
				}
			}
		}
	}
	
	public String getId()
	{
		return id;
	}
	
	private void setId(String id)
	{
		this.id = id;
	}
	
	public String getValue()
	{
		return value;
	}
	
	private void setValue(String value)
	{
		this.value = value;
	}	
	
	private void setName(String name)
	{
		this.name = name;
	}	

	public String getName()
	{
		return name;
	}
		
	private void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}	
	
	private void setDefaultSetting(String setting)
	{
		this.defaultsetting = setting;
	}

	public String getDefaultSetting()
	{
		return defaultsetting;
	}	
	
	private void setFilterOption(String filterOption)
	{
		this.filterOption = filterOption;
	}

	public String getFilterOption()
	{
		return filterOption;
	}	
	
	/**
	 * The getters return the live lists rather than copies, so changes made by callers show up in
	 * this model and in later collectSupportedBoards results.
	 */
	public Collection<ConfigNode> getConfigNode()
	{
		return configNodes;
	}
	
	private void addConfigNode(ConfigNode configNode)
	{
		configNodes.add(configNode);
	}
	
	public Collection<Dependency> getDependency()
	{
		return dependencies;
	}
	
	private void addDependency(Dependency dependency)
	{
		dependencies.add(dependency);
	}

	public BuildPaths getBuildPaths()
	{
		return buildPath;
	}
	
	private void setBuildPaths(BuildPaths paths)
	{
		buildPath = paths;
	}	

	public Collection<IncludeDir> getIncdirs()
	{
		return incdirs;
	}
	
	private void addIncdir(IncludeDir incdir)
	{
		incdirs.add(incdir);		
	}

	private void addLinkDir(LinkDirectory dir)
	{
		linkDirectory.add(dir);		
	}

	public Collection<LinkDirectory> getLinkDir()
	{
		return linkDirectory;
	}

	private void addImportDir(ImportDirectory dir)
	{
		importDirectory.add(dir);		
	}
	
	public Collection<ImportDirectory> getImportDir()
	{
		return importDirectory;
	}
	
	public Collection<PreInclude> getPreInclude()
	{
		return preIncludes;
	}
	
	private void addPreInclude(PreInclude include)
	{
		preIncludes.add(include);
	}
	
	public Collection<LinkerSection> getLinkerSections()
	{
		return linkerSections;
	}
	
	private void addLinkerSection(LinkerSection section)
	{
		linkerSections.add(section);
	}
	
	public Collection<StandardLibrary> getStandardLibraries()
	{
		return standardLibraries;
	}
	
	private void addStandardLibrary(StandardLibrary library)
	{
		standardLibraries.add(library);
	}
	
	public Collection<XmlNodeModel> getLinkedResources()
	{
		return linkedResources;
	}
	
	private void addLinkedResource(XmlNodeModel resource)
	{
		linkedResources.add(resource);
	}
	
	public Collection<XmlNodeModel> getBuildVariables()
	{
		return buildVariables;
	}
	
	private void addBuildVariable(XmlNodeModel buildVariable)
	{
		buildVariables.add(buildVariable);
	}
	
	public Collection<AsmIncludeDir> getASMIncludeDirs()
	{
		return asmIncludeDirs;
	}
	
	private void addASMIncludeDirs(AsmIncludeDir dir)
	{
		asmIncludeDirs.add(dir);
	}
	
	private void addLinkerScript(LinkerScript linker)
	{
		linkerScripts.add(linker);
	}
	
	public Collection<LinkerScript> getLinkerScripts()
	{
		return linkerScripts;
	}
	
	private void addMacroDefinition(MacroDefinition macrodef)
	{
		macrodefinitions.add(macrodef);
	}
	
	public Collection<MacroDefinition> getMacroDefinition()
	{
		return macrodefinitions;	
	}
	
	public Collection<ScfgTemplate> getScfgTemplate()
	{
		return scfgTemplates;
	}
	
	private void addScfgTemplate(ScfgTemplate template)
	{
		scfgTemplates.add(template);
		
	}
	
	private void addOption(Option option)
	{
		options.add(option);
	}	
	
	public Collection<Option> getOptions()
	{
		return options;
	}

	private void addGccSection(GccSection gccSection)
	{
		gccSections.add(gccSection);
	}	
	
	public Collection<GccSection> getGccSections()
	{
		return gccSections;
	}

	/**
	 * Visits the child lists in a fixed order, then the nested post-generation application, the
	 * object-gen paths, resource filters and removed sections, and finally this node's own boards.
	 * Example: config nodes list boards A and B, a dependency lists B and C, and this node lists
	 * D; the result is A, B, C, D. Because the result is the supportedBoards field, a second call
	 * adds nothing already present and returns the same list.
	 */
	public Collection<String> collectSupportedBoards()
	{
		for(ConfigNode item : configNodes)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(Dependency item : dependencies)
		{
			addSupportedBoard(item.getBoards());
		}

		for(AsmIncludeDir item : asmIncludeDirs)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(ImportDirectory item : importDirectory)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(IncludeDir item : incdirs)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(LinkDirectory item : linkDirectory)
		{
			addSupportedBoard(item.getBoards());
		}		
		
		for(LinkerScript item : linkerScripts)
		{
			addSupportedBoard(item.getBoards());
		}

		for(LinkerSection item : linkerSections)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(MacroDefinition item : macrodefinitions)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(PreInclude item : preIncludes)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(ScfgTemplate item : scfgTemplates)
		{
			addSupportedBoard(item.getBoards());
		}							
		
		for(StandardLibrary item : standardLibraries)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(XmlNodeModel item : linkedResources)
		{
			addSupportedBoard(item.getBoards());
		}

		for(XmlNodeModel item : buildVariables)
		{
			addSupportedBoard(item.getBoards());
		}

		for(Option item : options)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(GccSection item : gccSections)
		{
			addSupportedBoard(item.getBoards());
		}			
		
		for(ExcludeBuildPath item : excludePaths)
		{
			addSupportedBoard(item.getBoards());
		}

		for(BdfExtension item : bdfExtensions)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(OpenFile item : openFiles)
		{
			addSupportedBoard(item.getBoards());
		}	
		
		for(MemoryRequirement item : memoryRequirements)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(SourceEdit item : sourceEdits)
		{
			addSupportedBoard(item.getBoards());
		}
		
		if(postSCGen != null)
		{
			// The nested application collects its own boards, including any deeper postscgen, into
			// its own list; those boards are then merged into this one.
			addSupportedBoard(postSCGen.collectSupportedBoards());
		}
		
		for(ObjectGenPath item : objectGenPaths)
		{
			addSupportedBoard(item.getBoards());
		}
		
		for(ResourceFilter item : resourceFilters)
		{
			addSupportedBoard(item.getBoards());
		}

		for(LinkerSection item : removeLinkerSections)
		{
			addSupportedBoard(item.getBoards());
		}		
		
		// This node's own boards are added last, so boards named only on the application element
		// come after those found on its children.
		addSupportedBoard(getBoards());
		
		return supportedBoards;
	}	
	
	/**
	 * Appends each board not already present and keeps first-seen order, so a board added from an
	 * earlier list keeps its position. contains is a linear scan, so the cost grows with the
	 * product of the incoming and accumulated sizes.
	 */
	private void addSupportedBoard(Collection<String> boards)
	{
		for(String item : boards)
		{		
			if(!supportedBoards.contains(item))
			{
				supportedBoards.add(item);
			}
		}	
	}
	
	public Collection<SourceEdit> getSourceEditor()
	{
		return sourceEdits;
	}
	
	private void addSourceEditor(SourceEdit sourceEdit)
	{
		sourceEdits.add(sourceEdit);
	}
	
	private void addExcludePath(ExcludeBuildPath excludeBuildPath)
	{
		excludePaths.add(excludeBuildPath);
	}
	
	public Collection<ExcludeBuildPath> getExcludePath()
	{
		return excludePaths;
	}
	
	public Collection<BdfExtension> getBdfExtensions()
	{
		return bdfExtensions;
	}
	
	/**
	 * Public, unlike most adders, so code outside this class can append BDF extensions after
	 * parsing; addOpenFile below is public too.
	 */
	public void addBdfExtension(BdfExtension bdfExtension)
	{
		bdfExtensions.add(bdfExtension);
	}	
	
	public Collection<OpenFile> getOpenFiles()
	{
		return openFiles;
	}
	
	public void addOpenFile(OpenFile openFile)
	{
		openFiles.add(openFile);
	}	
	
	public Collection<MemoryRequirement> getMemoryRequirement()
	{
		return memoryRequirements;
	}
	
	private void addMemoryRequirement(MemoryRequirement memReq)
	{
		memoryRequirements.add(memReq);
	}
	
	/**
	 * Null when the element had no "postscgen" child.
	 */
	public Application getPostSCGen()
	{
		return postSCGen;
	}
	
	private void setPostSCGen(Application postSCGen)
	{
		this.postSCGen = postSCGen;
	}	
	
	private void addObjectGenPath(ObjectGenPath objectGenPath)
	{
		objectGenPaths.add(objectGenPath);
	}
	
	public Collection<ObjectGenPath> getObjectGenPaths()
	{
		return objectGenPaths;
	}
	
	private void addResourceFilter(ResourceFilter resourceFilter)
	{
		resourceFilters.add(resourceFilter);
	}
	
	public Collection<ResourceFilter> getResourceFilter()
	{
		return resourceFilters;
	}
	
	private void addRemoveLinkerSection(LinkerSection removeSection)
	{
		removeLinkerSections.add(removeSection);
	}	
	
	public Collection<LinkerSection> getRemoveLinkerSections()
	{
		return removeLinkerSections;
	}
}
