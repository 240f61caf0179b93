/*
 * Builds coded messages from localized Messages strings, sends them to the IMessageService
 * console, converts paths into project-relative text and styles SWT Text fields. getMsg stores its
 * result in a static field that getMsgLenght reads. logConsoleMessageFile relies on that order to
 * place a hyperlink after the code prefix. relativePath chooses how to relativize a File or IPath
 * according to the RTOS type.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.message.IMessageService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.Messages;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.utility.ServiceWriter;

import java.io.File;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

public class MessageUtility {

	/**
	 * Holds the result of the most recent getMsg call, shared by all callers.
	 */
	private static String message = "";
	public static final String MSG_FILE_GENERATED 	= "FILE_GENERATED";
	public static final String MSG_FILE_REMOVED 	= "FILE_REMOVED";
	public static final String MSG_FILE_MODIFIED 	= "FILE_MODIFIED";

	/**
	 * For a known code, [Y] becomes the type and [X] becomes the code plus ": ". For example,
	 * getMsg("0011","M") starts with "M04050011: " followed by the localized text.
	 */
	public static String getMsg(String errCode, String type) {
		message = "[Y]0405[X]";

		// An unmatched type for a known code keeps the bare prefix
		switch (errCode) {
		case "0001":// First character error / generated code
			if ("E".equalsIgnoreCase(type)) {
				message += getMsgErrFirstChar();
			}else if ("M".equalsIgnoreCase(type)){
				message += getMsgGenerateCode();
			}

			break;

		case "0002": // Number error / interrupt warning
			if ("E".equalsIgnoreCase(type)) {
				message += getMsgErrNumber();
			} else if ("W".equalsIgnoreCase(type)) {
				message += getMsgInterruptWarning();
			}
			break;

		case "0003": // Character error / Azure interrupt warning
			if ("E".equalsIgnoreCase(type)) {
				message += getMsgErrCharacter();
			}else if ("W".equalsIgnoreCase(type)) {
				message += getMsgAzureInterruptWarning();
			}
			break;

		case "0004": // input value with Empty
			if ("E".equalsIgnoreCase(type)) {
				message += getMsgErrEmpty();
			}else if("M".equalsIgnoreCase(type)) {
				message += getMsgComponentAdded();
			}
			break;

		case "0005":// Out of char limit
			if ("E".equalsIgnoreCase(type)) {
				message += getMsgErrCharLimit();
			}else if("M".equalsIgnoreCase(type)) {
				message += getMsgConfigurationAction();
			}
			break;

		case "0006": // Out of number limit
			if ("E".equalsIgnoreCase(type)) {
				message += getMsgErrNumLimit();
			}else if("M".equalsIgnoreCase(type)) {
				message += getMsgComponentRemoved();
			}
			break;

		case "0007": // Duplicate character
			// Codes from 0007 upward ignore the type for the choice of text, but the type is still
			// inserted into the prefix.
			message += getMsgErrDuplicateChar();
			break;

		case "0008": // Unavailable package
			message += getunavailablePackge();
			break;

		case "0010":// Removed message
			message += getMsgRemovedCode();
			break;

		case "0011":// Modified message
			message += getMsgModifiedCode();
			break;

		case "0012": // Invalid Name
			message += getMsgErrInvaidName();
			break;

		case "0013": // Exist Name
			message += getMsgErrExistName();
			break;
		case "0014": // Removed dependency
			message += Messages.msgRemovedDependencyMessage;
			break;
		default:
			// Unknown codes give an empty string, which the check below leaves unchanged.
			message = "";
			break;
		}

		if (!message.isEmpty()) {
			message = message.replace("[Y]", type).replace("[X]",
					errCode + ": ");
		}
		return message;
	}

	// Returns message 0001
	public static String getMsgErrFirstChar() {
		return Messages.msg_err_first_character;
	}

	// Returns message 0002
	public static String getMsgErrNumber() {
		return Messages.msg_err_number;
	}

	// Returns message 0003
	public static String getMsgErrCharacter() {
		return Messages.msg_err_character;
	}

	// Returns message 0004
	public static String getMsgErrEmpty() {
		return Messages.msg_err_empty;
	}

	// Returns message 0005
	public static String getMsgErrCharLimit() {
		return Messages.msg_err_char_limit;
	}

	// Returns message 0006
	public static String getMsgErrNumLimit() {
		return Messages.msg_err_num_limit;
	}

	// Returns message 0007
	public static String getMsgErrDuplicateChar() {
		return Messages.msg_err_duplicate_character;
	}

	public static String getMsgGenerateCode() {
		return Messages.GeneratedMessageCode;
	}

	/**
	 * Length of the last getMsg result, used as the offset where a hyperlink starts.
	 */
	public static int getMsgLenght() {
		return message.length();
	}

	public static String getMsgNAValue() {
		return Messages.msg_NA_value;
	}

	public static String getunavailablePackge() {
		return Messages.msg_Unavailable_Pkg;
	}

	public static String getMsgRemovedCode() {
		return Messages.RemovedMessageCode;
	}

	public static String getMsgModifiedCode() {
		return Messages.ModifiedMessageCode;
	}

	public static String getMsgErrInvaidName() {
		return Messages.msgErrInvalidName;
	}

	public static String getMsgErrExistName() {
		return Messages.msgErrExistName;
	}

	public static String getMsgInterruptWarning() {
		return Messages.rtosPriorityWarningMsg;
	}

	public static String getMsgAzureInterruptWarning() {
		return Messages.azureRtosPriorityWarningMsg;
	}
	public static String getMsgComponentAdded() {
		return Messages.ComponentAddedMessageCode;
	}
	public static String getMsgComponentRemoved() {
		return Messages.ComponentRemovedMessageCode;
	}
	public static String getMsgConfigurationAction() {
		return Messages.ConfigurationActionMessageCode;
	}
	/**
	 * Wraps the call in a ServiceWriter for IMessageService and runs it at once; offset and lengt
	 * give the span that hyperLink covers.
	 */
	public static void sendMessage(final String value,final int offset,
			   final int lengt, final String hyperLink) {

		ServiceWriter<IMessageService> send = new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(final IMessageService service) {
				service.sendMessage(value, offset, lengt, hyperLink);
			}
		};
		send.run();
	}

	public static void sendMessage(final String value) {

		ServiceWriter<IMessageService> send = new ServiceWriter<IMessageService>(IMessageService.class) {
			@Override
			protected void operation(final IMessageService service) {
				service.sendMessage(value);
			}
		};
		send.run();
	}

	public static String relativePath(RTOSConfiguration configuration, Object source){
		return relativePath(configuration.getProject(),configuration.getRtosType(), source);
	}

	/**
	 * For a null source, for an unhandled type or when neither branch matches, the result is the
	 * empty string.
	 */
	public static String relativePath(ISMCProject project,RTOSType rtosType, Object source){
		String relativePath = "";

		if (source != null) {
			try {
				switch (rtosType) {
				case FREERTOSLTS:
				case FREERTOS:
				case AZURE:
					// URI.relativize returns the file URI unchanged when the file is not under the
					// project, and separators become backslashes. For example, project /ws/p and
					// file /ws/p/src/a.c give "src\a.c".
					if(source instanceof File){
						relativePath = project.getPath().toFile().toURI().relativize(((File)source).toURI()).toString().replace("/",
								"\\");
					}
					if(source instanceof IPath){
						relativePath = ((IPath)source).makeRelativeTo(project.getPath()).toOSString();
					}
					break;
				case AMAZONFREERTOS:
				{
					File inputfile = null;
					if(source instanceof File){
						inputfile = (File)source;
					}
					if(source instanceof IPath){
						inputfile = ((IPath)source).toFile();
					}
					if(inputfile == null){
						break;
					}
					// Tries to resolve the file as a project resource; when that fails, only paths
					// containing the skeleton or startup folder names are made relative, and the
					// rest stay empty.
					IPath path = FileUtility.getResourcePathInProject(FileUtility.getProject(project), inputfile);
					if(path == null){
						if((inputfile.toString().contains("frtos_skeleton") || inputfile.toString().contains("frtos_startup"))){
							relativePath = new Path(inputfile.toString()).makeRelativeTo(project.getPath()).toOSString();
						}
					}
					else{
						// The resource path is extended with the file name to form the result.
						relativePath = path.append(inputfile.getName()).toOSString();
					}
				}
				break;
				default:
					break;
				}

			} catch (Exception e) {
				RTOSConfiguratorPlugin.logException(e);
			}
		}
		return relativePath;
	}

	/**
	 * Only colours the field red and sets a tooltip prefixed with "-" while the text stays
	 * unchanged; Display.getCurrent is null off the UI thread.
	 */
	public static void sendMessageNAValue(Text text){
		Text textNA = text;
		textNA.setForeground(Display.getCurrent().getSystemColor(
				SWT.COLOR_RED));
		String resultNA = "-" + getMsgNAValue();
		textNA.setToolTipText(resultNA);
	}

	public static void clear(Text text,Color color) {
		text.setText("");
		text.setForeground(color);
		text.setToolTipText(null);
	}

	public static void sendMessUnavailablePkg( String version) {

			// The version fills the {0} argument of the 0008 error text.
			sendMessage(MessageFormat.format(getMsg("0008", "E"), version));
	}

	/**
	 * Modified files are reported here with a hyperlink, generated and removed files go to
	 * FileUtility, and other types are ignored.
	 */
	public static void logConsoleMessageFile(String type, IPath path,IPath prjPath){
		switch (type) {
		case MSG_FILE_MODIFIED:
			IPath relativePath = path.makeRelativeTo(prjPath);
			// Java evaluates arguments from left to right, so getMsgLenght sees the prefix built
			// by getMsg. The link therefore starts after the prefix and spans the relative path.
			MessageUtility.sendMessage(MessageUtility.getMsg("0011","M")+ relativePath.toOSString() ,
					MessageUtility.getMsgLenght(),
					relativePath.toOSString().length(), path.toOSString());
			break;
		case MSG_FILE_GENERATED:
			FileUtility.logAddedFile(path,prjPath);
			break;
		case MSG_FILE_REMOVED:
			FileUtility.logRemovedFile(path,prjPath);
			break;
		default:
			break;
		}
	}
}
