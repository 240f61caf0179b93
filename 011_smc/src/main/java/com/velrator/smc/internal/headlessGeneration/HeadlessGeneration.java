/*
 * Runs as an Eclipse headless application that generates code from an SCFG file named on the
 * command line. start reads the options and parses the file into a Memento to confirm it loads. It
 * then asks the project service whether the file's device and toolchain are supported, and each
 * failed check prints a message and returns. After the checks pass it calls createSMCProject,
 * generateProjectContent and closeSMCProject in that order. Each of these works inside a
 * ServiceWriter on IProjectService, so the project registered by the first is the one the second
 * generates for and the third removes.
 */
package com.velrator.smc.internal.headlessGeneration;

import com.velrator.smc.SMCPlugin;
import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.content.GenerationResult;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.event.SynPostContentGeneratedEvent;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.utility.ServiceReader;
import com.velrator.smc.utility.ServiceWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

public class HeadlessGeneration implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		// The help option is checked first, so when it is present only the usage text is printed
		// and any other option is ignored.
		boolean isHelp = hasCommandLineOption(HeadlessGenerationConstants.COMMAND_LINE_OPTION_HELP);
		if (isHelp) {
			printUsage();
			return EXIT_OK;
		}
		
		// This only checks that the option is present; its value is read separately below.
		boolean hasScfg = hasCommandLineOption(HeadlessGenerationConstants.COMMAND_LINE_OPTION_SCFG);
		if (!hasScfg) {
			printMessage("Missing \"" + HeadlessGenerationConstants.COMMAND_LINE_OPTION_SCFG + "\" option. Please using \"" + HeadlessGenerationConstants.COMMAND_LINE_OPTION_HELP + "\" to show more inforamtion.");
			return EXIT_OK;
		}
		
		String scfgFilePath = getCommandLineOption(HeadlessGenerationConstants.COMMAND_LINE_OPTION_SCFG);
		// A null value means the option was the last argument, so no path followed it.
		if (scfgFilePath == null) {
			printMessage("SCFG file spcecified by \"" + HeadlessGenerationConstants.COMMAND_LINE_OPTION_SCFG + "\" option do not exist.");
			return EXIT_OK;
		}
		IPath scfgFile = new Path(scfgFilePath);
		if (!scfgFile.toFile().exists()) {
			printMessage("SCFG file spcecified by \"" + HeadlessGenerationConstants.COMMAND_LINE_OPTION_SCFG + "\" option do not exist.");
			return EXIT_OK;
		}
		
		// check scfg file
		Memento rootMemento = null;
		// The file is parsed here to validate it, and the Memento is reused for the support
		// checks; createSMCProject parses the same file a second time.
		try {
			try(Reader reader = new InputStreamReader(new FileInputStream(scfgFile.toFile()), "UTF-8")) {
				rootMemento = Memento.load(reader);
			}
		} catch (Exception e) {
			printMessage("Scfg file is not a valid scfg file.");
			return EXIT_OK;
		}
		
		// check scfg content, such as device, toolchain
		final Memento innerRootMemento = rootMemento;
		// The anonymous readers capture innerRootMemento, a final copy, because rootMemento is
		// assigned more than once above.
		ServiceReader<IProjectService, Boolean> isSupportPlatformService = new ServiceReader<IProjectService, Boolean>(IProjectService.class) {
			@Override
			protected Boolean operation(IProjectService service) {
				return service.isSupportPlatform(innerRootMemento);
			}
		};
		if (!isSupportPlatformService.run()) {
			printMessage("Device in scfg file is not supported");
			return EXIT_OK;
		}
		
		ServiceReader<IProjectService, Boolean> isSupportToolchainService = new ServiceReader<IProjectService, Boolean>(IProjectService.class) {
			@Override
			protected Boolean operation(IProjectService service) {
				return service.isSupportToolchain(innerRootMemento);
			}
		};
		if (!isSupportToolchainService.run()) {
			printMessage("Toolchian in scfg file is not supported");
			return EXIT_OK;
		}
		
		// create project and load scfg content into smc project
		ISMCProject smcProject = createSMCProject(scfgFile);
		
		// generate code
		generateProjectContent(smcProject);
		
		// remove smc project
		closeSMCProject(smcProject);
		
		// EXIT_OK is returned on this path and on every early return above, so the exit status
		// alone does not tell success from a failed check.
		return EXIT_OK;
	}
	
	/**
	 * Wraps the SCFG file in a minimal project whose path is the file's folder and whose name is
	 * the file name without its extension, then registers it with the project service along with
	 * the parsed content. For example, /work/demo/app.scfg gives the path /work/demo and the name
	 * app.
	 */
	public static ISMCProject createSMCProject(IPath scfgFile) {
		final ISMCProject smcProject = new ISMCProject() {
			@Override
			public IPath getPath() {
				return scfgFile.removeLastSegments(1);
			}
			
			@Override
			public String getName() {
				return scfgFile.removeFileExtension().lastSegment();
			}
		};
		ServiceWriter<IProjectService> writer = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				Memento rootMemento = null;
				// If reading fails with an IOException, the error is logged and setProject still
				// runs, with a null Memento.
				try {
					try(Reader reader = new InputStreamReader(new FileInputStream(scfgFile.toFile()), "UTF-8")) {
						rootMemento = Memento.load(reader);
					}
				} catch (IOException e) {
					SMCPlugin.logException(e);
				}
				
				service.setProject(smcProject, rootMemento, scfgFile, scfgFile, false);
			}
		};
		writer.run();
		
		return smcProject;
	}
	
	/**
	 * Builds generation settings for the project and sends a pre-generation event, then runs
	 * generation and sends a post-generation event with the files and globals produced. With a
	 * null project it does nothing.
	 */
	public static void generateProjectContent(final ISMCProject smcProject) {
		ServiceWriter<IProjectService> writer = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				if (smcProject == null) {
					return;
				}

				AbstractGenerationSetting generationSetting = ContentUtility.createGenerateSetting(smcProject);
				generationSetting.setAutoGenerate(true);

				SynPreContentGeneratingEvent preEvent = (SynPreContentGeneratingEvent) SynPreContentGeneratingEvent.sendEvent(smcProject, generationSetting);
				// When the pre-event comes back canceled, neither generation nor the
				// post-generation event takes place.
				if (preEvent.getCanceled()) {
					return;
				}

				GenerationResult generationResult = generateProjectCode(smcProject, generationSetting);

				SynPostContentGeneratedEvent.sendEvent(smcProject, generationSetting, generationResult.getFiles(), generationResult.getGlobals());
			}
		};
		
		writer.run();
	}
	
	/**
	 * The result object is created outside the anonymous writer so the values copied into it
	 * during run can be returned afterwards.
	 */
	private static GenerationResult generateProjectCode(ISMCProject smcProject, AbstractGenerationSetting generationSetting) {
		final GenerationResult result = new GenerationResult();
		ServiceWriter<IProjectService> writer = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				// The LinkedHashMap keeps the section keys in insertion order, from Summary to
				// MMU. Every value is null, so only the keys are filled here.
				Map<String, IFileSource> fileSourceEntrys = new LinkedHashMap<String, IFileSource>();
				
				fileSourceEntrys.put("Summary", null);
				fileSourceEntrys.put("Device", null);
				fileSourceEntrys.put("Clock", null);
				fileSourceEntrys.put("System", null);
				fileSourceEntrys.put("Component", null);
				fileSourceEntrys.put("Pin", null);
				fileSourceEntrys.put("Interrupt", null);
				fileSourceEntrys.put("MMU", null);
				
				GenerationResult generationResult = service.generateCode(smcProject, generationSetting, fileSourceEntrys, null);
				result.setFiles(generationResult.getFiles());
				result.setGlobals(generationResult.getGlobals());
			}
		};
		
		writer.run();
		
		return result;
	}
	
	/**
	 * Removes the project from the project service inside a writer; a null project is ignored.
	 */
	public static void closeSMCProject(final ISMCProject smcProject) {
		ServiceWriter<IProjectService> writer = new ServiceWriter<IProjectService>(IProjectService.class) {
			@Override
			protected void operation(IProjectService service) {
				if (smcProject == null) {
					return;
				}
				
				service.removeProject(smcProject);
			}
		};
		
		writer.run();
	}

	/**
	 * The option must match an argument exactly and with the same case, so an argument such as
	 * -scfg=app.scfg is not counted as the option.
	 */
	private boolean hasCommandLineOption(String option) {
		boolean hasOption = false;
		String[] arguments = Platform.getCommandLineArgs();
		for (String argument : arguments) {
			if (argument.equals(option)) {
				hasOption = true;
				break;
			}
		}

		return hasOption;
	}

	/**
	 * Returns the argument that follows the first occurrence of the option. For example, the
	 * arguments -scfg app.scfg give app.scfg, while a lone -scfg gives null.
	 */
	private String getCommandLineOption(String option) {
		String value = null;
		String[] arguments = Platform.getCommandLineArgs();
		for (int ii = 0; ii < arguments.length; ii++) {
			if (arguments[ii].equals(option)) {
				if (ii + 1 < arguments.length) {
					value = arguments[ii + 1];
					break;
				}
			}
		}

		return value;
	}

	@Override
	public void stop() {
	}

	private void printUsage() {
		System.out.println("Usage:");
		printHelp(HeadlessGenerationConstants.COMMAND_LINE_OPTION_HELP, "Show help information");
		printHelp(HeadlessGenerationConstants.COMMAND_LINE_OPTION_APPLICATION + "=\"<com.velrator.smc.headlessGeneration>\"", "Use com.velrator.smc.headlessGeneration application");
		printHelp(HeadlessGenerationConstants.COMMAND_LINE_OPTION_SCFG + "=\"<SCFG file path>\"", "SCFG file path to generate code");
	}

	/**
	 * Pads the command with spaces up to 60 characters so the help texts line up in one column.
	 * For example, -help, which has 5 characters, gets 55 spaces. A command of 60 or more
	 * characters gets no padding, and its help text follows it directly.
	 */
	private void printHelp(String command, String help) {
		StringBuffer buffer = new StringBuffer();

		buffer.append(command);
		for (int ii = 0; ii < 60 - command.length(); ii++) {
			buffer.append(' ');
		}
		buffer.append(help);

		System.out.println(buffer.toString());
	}

	private void printMessage(String message) {
		System.out.println(message);
	}
}
