/*
 * Assembles the list of C files that code generation emits for the RX140 device. Four files are
 * always listed, then one peripheral header per group of component IDs, each flagged for
 * generation by whether those components are in use, and finally a header that only the GCC
 * toolchain gets. getFiles stores the project in a field that getGlobals later reads through
 * getDeviceGlobals, so getFiles must run before getGlobals. Platform, toolchain and component data
 * come from services, each queried through a local ServiceReader subclass whose operation callback
 * captures the project parameter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rx140.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.code.CodeUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rx140.RX140;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

public class RX140CodeGenerator extends AbstractGenerator
{
	/**
	 * Assigned only in getFiles; getDeviceGlobals reads it to find the platform, so globals are
	 * only correct after files have been built for the same project.
	 */
	private ISMCProject project;

	/**
	 * The collection returned by the superclass is extended in place by addAll, and the device
	 * globals are appended after the inherited ones.
	 */
	public Collection<Global> getGlobals()
	{
		Collection<Global> globals = super.getGlobals();
		globals.addAll(getDeviceGlobals());
		return globals;
	}

	private Collection<Global> getDeviceGlobals()
	{
		Collection<Global> globles = new LinkedList<Global>();
		String type;
		String romSize;
		String device;

		type = "General";
		device = RX140CodeGenerator.getPlatform(project).getId();
		// Takes the single character at index 7 of the platform ID as the ROM size value, e.g. an
		// ID "ABCDEFGHIJ" gives "H". An ID shorter than 8 characters makes substring throw
		// StringIndexOutOfBoundsException.
		romSize = device.substring(7, 8);
		// Both globals go into the group "General", and the Type global's value is that group name
		// itself.
		globles.add(new Global(type, "Type", type));
		globles.add(new Global(type, "RomSize", romSize));

		return globles;
	}

	/**
	 * The order of additions here is the order of the returned list: fixed files, then timer
	 * headers, then the other peripheral headers, then the GCC header.
	 */
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project)
	{
		this.project = project;
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		GeneralCHeadCode cfile;
		GeneralCBodyCode cBodyfile;
		// One version string taken from RX140 is stamped on every file this generator lists.
		String bspVersion = RX140.getVersion();

		// macrodriver.h

		cfile = new RX140HeaderCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/macrodriver.h"));
		cfile.setFileName("r_cg_macrodriver");
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// userdefine.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/userdefine.h"));
		cfile.setFileName("r_cg_userdefine");
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// smc_entry.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/smc_entry.h"));
		cfile.setFileName("r_smc_entry");
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// hardware_setup.c

		cBodyfile = new GeneralCBodyCode(project);
		cBodyfile.setTempleate(RX140.getEntry("resource/template/hardware_setup.c"));
		cBodyfile.setFileName("r_cg_hardware_setup");
		cBodyfile.setVersion(bspVersion);
		files.add(cBodyfile);

		// Component files
		addComponentFiles(project, files, bspVersion);

		// GCC files
		addGCCfiles(project, files, bspVersion);

		return files;
	}

	/**
	 * Each header is added to the list whether or not its components are in use; only its generate
	 * flag changes, so the list always has the same entries for this device.
	 */
	private void addComponentFiles(ISMCProject project, Collection<AbstractSWCFile> files, String bspVersion)
	{
		GeneralCHeadCode cfile;

		// Timer header files
		addTimerComponentFiles(project, files, bspVersion);

		// cac.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/cac.h"));
		cfile.setFileName("r_cg_cac");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.CACID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// da.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/da.h"));
		cfile.setFileName("r_cg_da");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.DAID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// icu.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/icu.h"));
		cfile.setFileName("r_cg_icu");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.ICUID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// port.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/port.h"));
		cfile.setFileName("r_cg_port");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.PORTID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// s12ad.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/s12ad.h"));
		cfile.setFileName("r_cg_s12ad");
		// Any one of the three scan-mode components can decide this single A/D header, since all
		// three IDs are passed in one check.
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.SINGLESCANID, ComponentIDConstants.GRPSCANID, ComponentIDConstants.CONSCANID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// lpc.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/lpc.h"));
		cfile.setFileName("r_cg_lpc");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.LPCID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// crc.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/crc.h"));
		cfile.setFileName("r_cg_crc");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.CRCID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// sci.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/sci.h"));
		cfile.setFileName("r_cg_sci");
		// SCI is switched on by the async, sync or smart-card components, or by the SPI clock-sync
		// or I2C master component when its type is "SCI". The same two IDs with other types decide
		// r_cg_rspi and r_cg_riic.
		cfile.setGenerate(
				cfile.checkComponentsInuse(ComponentIDConstants.SCIASYNCID, ComponentIDConstants.SCISYNCID, ComponentIDConstants.SMTCARDID)
						|| cfile.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "SCI")
						|| cfile.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "SCI"));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// dtc.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/dtc.h"));
		cfile.setFileName("r_cg_dtc");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.DTCID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// lvd.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/lvd.h"));
		cfile.setFileName("r_cg_lvd");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.LVDID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// doc.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/doc.h"));
		cfile.setFileName("r_cg_doc");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.DOCID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// poe.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/poe.h"));
		cfile.setFileName("r_cg_poe");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.POEID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// riic.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/riic.h"));
		cfile.setFileName("r_cg_riic");
		// The I2C slave component counts with no type check, but the I2C master only counts when
		// its type is "RIIC"; with type "SCI" it goes to r_cg_sci instead.
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.I2CSLAVEID) || cfile.checkComponentTypeInuse(ComponentIDConstants.I2CMASTERID, "RIIC"));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// bsc.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/bsc.h"));
		cfile.setFileName("r_cg_bsc");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.BUSID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// cmpb.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/cmpb.h"));
		cfile.setFileName("r_cg_cmpb");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.COMPARATORID));
		cfile.setVersion(bspVersion);
		files.add(cfile);
	}

	private void addTimerComponentFiles(ISMCProject project, Collection<AbstractSWCFile> files, String bspVersion)
	{
		GeneralCHeadCode cfile;

		// mtu.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/mtu.h"));
		// The output name r_cg_mtu2 differs from the template name mtu.h, so renaming one does not
		// rename the other.
		cfile.setFileName("r_cg_mtu2");
		cfile.setGenerate(
				cfile.checkComponentsInuse(ComponentIDConstants.NORMALMODEID, ComponentIDConstants.PWMID, ComponentIDConstants.CMPPWMMODEID, ComponentIDConstants.PHASECNTID,
						ComponentIDConstants.DTCMPID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// cmt.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/cmt.h"));
		cfile.setFileName("r_cg_cmt");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.CMTWID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// iwdt.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/iwdt.h"));
		cfile.setFileName("r_cg_iwdt");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.WDTIWDTID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// elc.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/elc.h"));
		cfile.setFileName("r_cg_elc");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.ELCID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// tmr.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/tmr.h"));
		cfile.setFileName("r_cg_tmr");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.TMRID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// rtc.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/rtc.h"));
		cfile.setFileName("r_cg_rtc");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.RTCID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// lpt.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/lpt.h"));
		cfile.setFileName("r_cg_lpt");
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.LPTID));
		cfile.setVersion(bspVersion);
		files.add(cfile);

		// rspi.h

		cfile = new GeneralCHeadCode(project);
		cfile.setTempleate(RX140.getEntry("resource/template/rspi.h"));
		cfile.setFileName("r_cg_rspi");
		// rspi.h is switched on by the SPI mode component, or by the SPI clock-sync component when
		// its type is "RSPI" rather than "SCI".
		cfile.setGenerate(cfile.checkComponentsInuse(ComponentIDConstants.SPIMODEID) || cfile.checkComponentTypeInuse(ComponentIDConstants.SPICLKSYNCID, "RSPI"));
		cfile.setVersion(bspVersion);
		files.add(cfile);
	}

	private void addGCCfiles(ISMCProject project, Collection<AbstractSWCFile> files, String bspVersion)
	{
		// 	Add interrupt_handlers.h for the GCC toolchain
		String toolchainId = getToolchainId(project);
		// A substring match, so any toolchain ID containing "toolchain.gccrx" qualifies. For other
		// toolchains nothing is added.
		if (toolchainId.contains("toolchain.gccrx"))
		{
			// 	Get the init API mode
			boolean apiMode = CodeUtility.getInitAPIMode(project);
			RX140HeaderCode cfile = new RX140HeaderCode(project);
			cfile.setTempleate(RX140.getEntry("resource/template/interrupt_handlers.h"));
			cfile.setFileName("r_cg_interrupt_handlers");
			cfile.setVersion(bspVersion);
			// The interrupt handlers header is listed for GCC but only generated when the init API
			// mode is false.
			cfile.setGenerate(!apiMode);
			files.add(cfile);
			
			RX140GeneralCode cfile2 = new RX140GeneralCode(project);
			cfile2.setGenerate(false);
		}
	}

	/**
	 * The local reader's operation gets the project's service entry, takes its active entry and
	 * returns that toolchain, whose ID this method returns. run() yields the value operation
	 * returns for the IToolchainService.
	 */
	protected String getToolchainId(ISMCProject project)
	{
		class ToolchainReader extends ServiceReader<IToolchainService, IToolchain>
		{
			public ToolchainReader(Class<IToolchainService> serviceIntf)
			{
				super(serviceIntf);
			}

			@Override
			protected IToolchain operation(IToolchainService service)
			{
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		}

		ToolchainReader getToolchain = new ToolchainReader(IToolchainService.class);
		IToolchain toolchain = getToolchain.run();
		return toolchain.getId();
	}

	/**
	 * Returns the version of the first component, in the order the component service lists them,
	 * whose ID contains "r_bsp" and which has a non-null, non-empty configuration collection in
	 * this project's service entry. If none matches, it returns null.
	 */
	public static String getBSPVersion(ISMCProject project)
	{
		class ComponentReader extends ServiceReader<IComponentService, IComponent>
		{
			public ComponentReader(Class<IComponentService> serviceIntf)
			{
				super(serviceIntf);
			}

			@Override
			protected IComponent operation(IComponentService service)
			{
				IComponentServiceEntry componentSeviceEntry = service.getServiceEntry(project);

				Collection<IComponent> components = service.getComponents();
				Iterator<IComponent> iter = components.iterator();
				while (iter.hasNext())
				{
					IComponent component = iter.next();
					if (component.getId().contains("r_bsp"))
					{

						// The null check must come before isEmpty, or a component with no
						// configuration entry would raise a NullPointerException. The collection
						// is fetched twice, once per check.
						if (componentSeviceEntry.getConfigurations(component.getId()) != null)
						{
							if (!componentSeviceEntry.getConfigurations(component.getId()).isEmpty())
							{
								return component;
							}
						}
					}
				}
				return null;
			}
		}

		ComponentReader getComponent = new ComponentReader(IComponentService.class);

		// Get Version
		IComponent bspComponent = getComponent.run();
		// bspComponent is null when no configured BSP component was found, and the caller then
		// receives null as the version.
		if (bspComponent != null)
		{
			return bspComponent.getVersion();
		}
		else
		{
			return null;
		}
	}

	/**
	 * Returns the platform recorded in the platform service entry for this project.
	 * getDeviceGlobals reads its ID to derive the ROM size global.
	 */
	public static IPlatform getPlatform(ISMCProject project)
	{
		class PlatformReader extends ServiceReader<IPlatformService, IPlatform>
		{
			public PlatformReader(Class<IPlatformService> serviceIntf)
			{
				super(serviceIntf);
			}

			@Override
			protected IPlatform operation(IPlatformService service)
			{
				return service.getServiceEntry(project).getPlatform();
			}
		}
		PlatformReader getPlatform = new PlatformReader(IPlatformService.class);
		return getPlatform.run();

	}

}
