/*
 * Builds the list of source-file objects generated for an RL78F25 project. Each object gets a
 * template resource from the RL78 bundle, a base file name and a shared version string. getFiles
 * creates the objects in a fixed order and adds each one to a LinkedList, which keeps that order.
 * Three objects are created only when the project's active toolchain id contains the LLVM RL78
 * marker. Most of the others get a generate flag computed from which component ids, or which
 * component ids with a given type name, the project uses, and the rest have no flag set here.
 * getToolchainId supplies the toolchain id by asking the toolchain service for the project's
 * active toolchain.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.f25.code;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.AbstractSWCFile;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.GeneralCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.RL78Utility;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Extends AbstractGenerator and supplies the RL78F25 file list through getFiles; the class
 * declares no fields, so each call builds a fresh list from the project it is given.
 */
public class RL78F25CodeGenerator extends AbstractGenerator {


	/**
	 * Every block follows the same steps: construct an object with the project, set its template
	 * from RL78Utility.getBundle(), optionally call setGenerate, then set the file name and
	 * version and add it. The list order is exactly the order of the blocks in this method. A
	 * header and a body object for one peripheral share a base name, such as r_cg_sau_common, but
	 * they stay separate list entries of different types.
	 */
	protected Collection<AbstractSWCFile> getFiles(ISMCProject project) {
		Collection<AbstractSWCFile> files = new LinkedList<AbstractSWCFile>();
		// The version is read once and passed to every object, so all files built in one call
		// carry the same version string.
		String version = RL78Utility.getVersion();
		// The macrodriver header has no setGenerate call, so its flag keeps whatever value the
		// object starts with, unlike the component-gated files further down.
		GeneralCHeadCode hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/macrodriver.h"));
		hCode.setFileName("r_cg_macrodriver");
		hCode.setVersion(version);
		files.add(hCode);


		// hCode is reused as a plain variable; each reassignment creates a new object, and the
		// previous object is already held by the list.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/userdefine.h"));
		hCode.setFileName("r_cg_userdefine");
		hCode.setVersion(version);
		files.add(hCode);

		// The toolchain id decides whether the three interrupt and vector-table files below are
		// created at all; for other toolchains they are never added to the list, rather than being
		// added with a false flag.
		String toolchainName = getToolchainId(project);
		// contains is a case-sensitive substring test, so an id such as "a.toolchain.llvmrl78.b"
		// also takes this branch.
		if (toolchainName.contains("toolchain.llvmrl78"))
		{
			// An RL78F25GeneralHeadCode is stored in a GeneralCHeadCode variable, so Java requires
			// it to be a subclass of GeneralCHeadCode.
			hCode = new RL78F25GeneralHeadCode(project);
			hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/interrupt_handlers.h"));
			hCode.setFileName("r_cg_interrupt_handlers");
			hCode.setVersion(version);
			files.add(hCode);

			// This cbCode is local to the if block; the cbCode declared at the systeminit step is
			// a separate variable, which is why the same name can be declared twice.
			GeneralCBodyCode cbCode = new GeneralCBodyCode(project);
			cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/inthandler.c"));
			cbCode.setFileName("r_cg_inthandler");
			cbCode.setVersion(version);
			files.add(cbCode);

			// F25GeneralCBodyCode is assigned to a GeneralCBodyCode variable, so it must extend
			// that class; only the vector table uses this subclass.
			cbCode = new F25GeneralCBodyCode(project);
			cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/vect_table.c"));
			cbCode.setFileName("r_cg_vect_table");
			cbCode.setVersion(version);
			files.add(cbCode);
		}

		// Declared after the if block closes, so it does not clash with the block-local cbCode;
		// systeminit is added for every toolchain and has no generate flag set here.
		GeneralCBodyCode cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/systeminit.c"));
		cbCode.setFileName("r_cg_systeminit");
		cbCode.setVersion(version);
		files.add(cbCode);

		// From here on, most blocks pass setGenerate the result of checks made on the object
		// itself. All four LVD objects test the same component id, so they all get the same flag
		// value.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/lvd.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"));
		hCode.setFileName("r_cg_lvd");
		hCode.setVersion(version);
		files.add(hCode);

		// RL78F25EntryHeadCode is used for the lvd, iica, trj, rtc, dtc, rlin3 and ad common
		// headers, while the sau, tau, trd, comp and da common headers use RL78F25GeneralHeadCode.
		// Swapping the class changes which subclass handles the file.
		hCode = new RL78F25EntryHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/lvd_common.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		 "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"));
		hCode.setFileName("r_cg_lvd_common");
		hCode.setVersion(version);
		files.add(hCode);

		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/lvd_common.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
				   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"));
		cbCode.setFileName("r_cg_lvd_common");
		cbCode.setVersion(version);
		files.add(cbCode);

		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/lvd_common_user.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
				   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd"));
		cbCode.setFileName("r_cg_lvd_common_user");
		cbCode.setVersion(version);
		files.add(cbCode);



		// The INTC header depends only on whether the intp component id is in use.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/intc.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp"));
		hCode.setFileName("r_cg_intc");
		hCode.setVersion(version);
		files.add(hCode);



		// The SAU files have three possible triggers: an iicmaster with type IICmaster, a uart
		// with type UART, or a csi id checked without a type. The || operator stops at the first
		// true check; for example, a project with a UART-typed uart never reaches the csi check.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/sau.h"));
		// checkComponentTypeInuse takes a component id plus a type name, while
		// checkComponentsInuse takes ids only; both return a boolean, since they are combined with
		// ||.
		hCode.setGenerate(hCode.checkComponentTypeInuse(
		          "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster")
		       || hCode.checkComponentTypeInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UART")
		       || hCode.checkComponentsInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"));
		hCode.setFileName("r_cg_sau");
		hCode.setVersion(version);
		files.add(hCode);

		// The same three-way condition is repeated verbatim on each SAU object, so changing the
		// SAU triggers means editing all three blocks to keep the header and body flags in step.
		hCode = new RL78F25GeneralHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/sau_common.h"));
		hCode.setGenerate(hCode.checkComponentTypeInuse(
		          "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster")
		       || hCode.checkComponentTypeInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UART")
		       || hCode.checkComponentsInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"));
		hCode.setFileName("r_cg_sau_common");
		hCode.setVersion(version);
		files.add(hCode);

		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/sau_common.c"));
		cbCode.setGenerate(cbCode.checkComponentTypeInuse(
		          "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICmaster")
		       || cbCode.checkComponentTypeInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","UART")
		       || cbCode.checkComponentsInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi"));
		cbCode.setFileName("r_cg_sau_common");
		cbCode.setVersion(version);
		files.add(cbCode);

		// IICA is chosen by an iicaslave id or by an iicmaster with type IICAmaster. The iicmaster
		// id therefore enables the SAU files when its type is IICmaster and the IICA files when
		// its type is IICAmaster.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/iica.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		           "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave")
				|| hCode.checkComponentTypeInuse(
				    "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICAmaster")
		);

		hCode.setFileName("r_cg_iica");
		hCode.setVersion(version);
		files.add(hCode);

		hCode = new RL78F25EntryHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/iica_common.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave")
				|| hCode.checkComponentTypeInuse(
				    "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICAmaster")
	    );
		hCode.setFileName("r_cg_iica_common");
		hCode.setVersion(version);
		files.add(hCode);

		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/iica_common.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
	             "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave")
					|| cbCode.checkComponentTypeInuse(
					    "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster","IICAmaster")
		   );
		cbCode.setFileName("r_cg_iica_common");
		cbCode.setVersion(version);
		files.add(cbCode);


		// TAU is chosen by three ids passed to a single checkComponentsInuse call, or by six ids
		// checked with type TAU. For example, a pwm with type TRD fails its check here and is
		// instead matched by the TRD block below.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/tau.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
				      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
				      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
				      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput")
				// timer array
				|| hCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU")
				|| hCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU")
				|| hCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TAU")
				|| hCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TAU")
				|| hCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TAU")
				|| hCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TAU")
		   );

		hCode.setFileName("r_cg_tau");
		hCode.setVersion(version);
		files.add(hCode);
		// the TAU common files are checked through the tau.h object
		GeneralCHeadCode tauCode = hCode;


		// hCode is reassigned on this line, so tauCode has to be set before it to keep pointing at
		// the tau.h object. The checks below run on tauCode, not on the new tau_common object;
		// moving the alias after this line would make them run on the new object instead.
		hCode = new RL78F25GeneralHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/tau_common.h"));
		hCode.setGenerate(tauCode.checkComponentsInuse(
				      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
				      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
				      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput")
				      // timer array
				|| tauCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU")
				|| tauCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU")
				|| tauCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TAU")
				|| tauCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TAU")
				|| tauCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TAU")
				|| tauCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TAU")
		);
		hCode.setFileName("r_cg_tau_common");
		hCode.setVersion(version);
		files.add(hCode);


		// The body repeats the tauCode checks, so its flag comes from the same object and the same
		// conditions as the tau_common header.
		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/tau_common.c"));
		cbCode.setGenerate(tauCode.checkComponentsInuse(
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput")
				      //timer array
					|| tauCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TAU")
					|| tauCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TAU")
					|| tauCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TAU")
					|| tauCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TAU")
					|| tauCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TAU")
					|| tauCode.checkComponentTypeInuse(
			                "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TAU")
		);
		cbCode.setFileName("r_cg_tau_common");
		cbCode.setVersion(version);
		files.add(cbCode);

		// The TRJ files use five ids checked with type TRJ. pwm is not among them, so a pwm
		// component can only enable the TAU or TRD files.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/trj.h"));
		// Example: an intervaltimer with type TRJ fails the TAU-typed check in the TAU blocks but
		// passes here, so only the TRJ group is flagged for it.
		hCode.setGenerate(hCode.checkComponentTypeInuse(
				   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TRJ")
				|| hCode.checkComponentTypeInuse(
			       "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TRJ")
			    || hCode.checkComponentTypeInuse(
			    	"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TRJ")
			    || hCode.checkComponentTypeInuse(
				    "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TRJ")
				|| hCode.checkComponentTypeInuse(
					"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TRJ")
		);
		hCode.setFileName("r_cg_trj");
		hCode.setVersion(version);
		files.add(hCode);


		// The TRJ common header and body check themselves rather than through an alias of trj.h,
		// unlike the TAU and TRD groups.
		hCode = new RL78F25EntryHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/trj_common.h"));
		hCode.setGenerate(hCode.checkComponentTypeInuse(
				   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TRJ")
				|| hCode.checkComponentTypeInuse(
			       "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TRJ")
			    || hCode.checkComponentTypeInuse(
			    		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TRJ")
			    || hCode.checkComponentTypeInuse(
				        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TRJ")
				|| hCode.checkComponentTypeInuse(
				        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TRJ")
		);
		hCode.setFileName("r_cg_trj_common");
		hCode.setVersion(version);
		files.add(hCode);


		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/trj_common.c"));
		cbCode.setGenerate(cbCode.checkComponentTypeInuse(
				   "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square","TRJ")
				|| cbCode.checkComponentTypeInuse(
			       "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer","TRJ")
			    || cbCode.checkComponentTypeInuse(
				        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount","TRJ")
			    || cbCode.checkComponentTypeInuse(
				        "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure","TRJ")
				|| cbCode.checkComponentTypeInuse(
						"com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint","TRJ")
		);
		cbCode.setFileName("r_cg_trj_common");
		cbCode.setVersion(version);
		files.add(cbCode);


		// TRD is chosen by four ids passed to one checkComponentsInuse call, or by a pwm with type
		// TRD; trdCode then holds this object for the common files, as tauCode does for TAU.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/trd.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
				     "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
				     "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture",
	                 "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare",
	                 "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa")
		              || hCode.checkComponentTypeInuse(
		        				"com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TRD"));
		hCode.setFileName("r_cg_trd");
		hCode.setVersion(version);
		files.add(hCode);
		// the TRD common files are checked through the trd.h object
		GeneralCHeadCode trdCode = hCode;


		// trdCode was set before this reassignment, so the conditions below still run on the trd.h
		// object.
		hCode = new RL78F25GeneralHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/trd_common.h"));
		hCode.setGenerate(trdCode.checkComponentsInuse(
			     "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
			     "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture",
                 "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare",
                 "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa")
	              || trdCode.checkComponentTypeInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TRD"));
		hCode.setFileName("r_cg_trd_common");
		hCode.setVersion(version);
		files.add(hCode);

		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/trd_common.c"));
		cbCode.setGenerate(trdCode.checkComponentsInuse(
			     "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3",
			     "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture",
                 "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare",
                 "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa")
	              || trdCode.checkComponentTypeInuse(
	              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm","TRD"));
		cbCode.setFileName("r_cg_trd_common");
		cbCode.setVersion(version);
		files.add(cbCode);



		// For the comparator, the body is added before the common header, the reverse of most
		// other groups; list order follows code order.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/comp.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"));
		hCode.setFileName("r_cg_comp");
		hCode.setVersion(version);
		files.add(hCode);

		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/comp_common.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"));
		cbCode.setFileName("r_cg_comp_common");
		cbCode.setVersion(version);
		files.add(cbCode);

		hCode = new  RL78F25GeneralHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/comp_common.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator"));
		hCode.setFileName("r_cg_comp_common");
		hCode.setVersion(version);
		files.add(hCode);



		// Port adds only a header and no common files, gated by the port component id.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/port.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port"));
		hCode.setFileName("r_cg_port");
		hCode.setVersion(version);
		files.add(hCode);


		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/rtc.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"));
		hCode.setFileName("r_cg_rtc");
		hCode.setVersion(version);
		files.add(hCode);

		// The three RTC objects all test the same rtc id and so get identical flags.
		hCode = new RL78F25EntryHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/rtc_common.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"));
		hCode.setFileName("r_cg_rtc_common");
		hCode.setVersion(version);
		files.add(hCode);

		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/rtc_common.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc"));
		cbCode.setFileName("r_cg_rtc_common");
		cbCode.setVersion(version);
		files.add(cbCode);


		// WDT, PCLBUZ, KR and ELC each add a single header with no common files.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/wdt.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt"));
		hCode.setFileName("r_cg_wdt");
		hCode.setVersion(version);
		files.add(hCode);



		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/pclbuz.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz"));
		hCode.setFileName("r_cg_pclbuz");
		hCode.setVersion(version);
		files.add(hCode);


		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/da.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da"));
		hCode.setFileName("r_cg_da");
		hCode.setVersion(version);
		files.add(hCode);


		// The DA common header and body follow the da.h check on the same component id.
		hCode = new RL78F25GeneralHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/da_common.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da"));
		hCode.setFileName("r_cg_da_common");
		hCode.setVersion(version);
		files.add(hCode);


		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/da_common.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.da"));
		cbCode.setFileName("r_cg_da_common");
		cbCode.setVersion(version);
		files.add(cbCode);


		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/kr.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr"));
		hCode.setFileName("r_cg_kr");
		hCode.setVersion(version);
		files.add(hCode);

		// DTC also adds its body before its common header.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/dtc.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"));
		hCode.setFileName("r_cg_dtc");
		hCode.setVersion(version);
		files.add(hCode);


		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/dtc_common.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"));
		cbCode.setFileName("r_cg_dtc_common");
		cbCode.setVersion(version);
		files.add(cbCode);


		hCode = new RL78F25EntryHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/dtc_common.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc"));
		hCode.setFileName("r_cg_dtc_common");
		hCode.setVersion(version);
		files.add(hCode);

		// The RLIN3 files depend on a uart with type RLIN3. A uart component therefore enables the
		// SAU files or the RLIN3 files depending on its type, and a type that is neither UART nor
		// RLIN3 passes neither check.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/rlin3.h"));
		hCode.setGenerate(hCode.checkComponentTypeInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","RLIN3"));
		hCode.setFileName("r_cg_rlin3");
		hCode.setVersion(version);
		files.add(hCode);


		hCode = new RL78F25EntryHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/rlin3_common.h"));
		hCode.setGenerate(hCode.checkComponentTypeInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","RLIN3"));
		hCode.setFileName("r_cg_rlin3_common");
		hCode.setVersion(version);
		files.add(hCode);


		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/rlin3_common.c"));
		cbCode.setGenerate(cbCode.checkComponentTypeInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart","RLIN3"));
		cbCode.setFileName("r_cg_rlin3_common");
		cbCode.setVersion(version);
		files.add(cbCode);

		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/elc.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
		              "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc"));
		hCode.setFileName("r_cg_elc");
		hCode.setVersion(version);
		files.add(hCode);


		// The r_smc_entry header is a plain GeneralCHeadCode with no generate flag set; it is the
		// only file here whose name is not prefixed r_cg_.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/smc_entry.h"));
		hCode.setFileName("r_smc_entry");
		hCode.setVersion(version);
		files.add(hCode);


		// All three AD scan-mode ids go to a single checkComponentsInuse call, and the header,
		// common header and body repeat that same call.
		hCode = new GeneralCHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/ad.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan")
		);
		hCode.setFileName("r_cg_ad");
		hCode.setVersion(version);
		files.add(hCode);

		hCode = new RL78F25EntryHeadCode(project);
		hCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/ad_common.h"));
		hCode.setGenerate(hCode.checkComponentsInuse(
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan")
		);
		hCode.setFileName("r_cg_ad_common");
		hCode.setVersion(version);
		files.add(hCode);


		cbCode = new GeneralCBodyCode(project);
		cbCode.setTempleate(RL78Utility.getBundle().getEntry("resource/template/RL78F25/ad_common.c"));
		cbCode.setGenerate(cbCode.checkComponentsInuse(
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan",
			      "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan")
		          );
		cbCode.setFileName("r_cg_ad_common");
		cbCode.setVersion(version);
		files.add(cbCode);

		// Objects whose flag was set to false are still in the returned list; nothing in this
		// method removes them.
		return files;
	}

	/**
	 * project is declared final so that the anonymous ServiceReader subclass below can read it
	 * inside operation.
	 */
	protected String getToolchainId(final ISMCProject project)
	{

	     ServiceReader<IToolchainService, IToolchain> getToolchain
	     = new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class)
	     {
	          // The ServiceReader is bound to IToolchainService; this override turns the service
	          // into the project's IToolchain, which run() then returns.
	          protected IToolchain operation(IToolchainService service)
	          {
	               // Looks up the service entry for this project; getActive().getToolchain()
	               // yields the toolchain whose id getFiles tests for the LLVM marker.
	               IToolchainServiceEntry entry = service.getServiceEntry(project);
	               return entry.getActive().getToolchain();
	          }
	     };
	     // run is called on every getToolchainId call and nothing is cached, so each getFiles call
	     // sees the toolchain active at that moment.
	     IToolchain toolchain = getToolchain.run();
	     // The id is returned unchanged; getFiles matches it by substring, not by equality.
	     String id = toolchain.getId();
	     return id;
	 }


	/**
	 * Returns null for any requested adapter class, so this generator provides no adapters through
	 * this method.
	 */
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}



}
