/*
 * Writes messages to a named message console and turns file and folder paths inside those messages
 * into clickable console hyperlinks. For a message piece with paths, showMessage attaches a
 * DocumentListener to the console document before printing. When the printed text arrives, the
 * listener finds the message line and places links at the offsets MessageWrapper recorded from the
 * piece's paths, offsets and lengths. FileLink opens a file in an editor, through
 * CompareEditorUtility or with the system program; FolderLink opens a folder with the system
 * program. findConsole reuses a console by name or registers a new one.
 */
package com.velrator.smc.ui.utils;

import com.velrator.smc.service.message.AbstractMessagePieceBase;
import com.velrator.smc.service.message.CoreMessagePieceBaseType;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.ui.Messages;
import com.velrator.smc.ui.content.compare.CompareEditorUtility;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IHyperlink;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.ide.IDE;

public class ConsoleUtility {
	
	/**
	 * Each call opens a fresh stream on the console, so a colour set on one stream does not affect
	 * streams from other calls.
	 */
	public static MessageConsoleStream getMessageConsoleStream(String consoleName) {
		MessageConsole myConsole = findConsole(consoleName);
		MessageConsoleStream out = myConsole.newMessageStream();
		return out;
	}

	public static MessageConsole findConsole(String name) {
		ConsolePlugin plugin = ConsolePlugin.getDefault();
		IConsoleManager conMan = plugin.getConsoleManager();
		IConsole[] existing = conMan.getConsoles();
		// Matching is by exact, case-sensitive name and returns the first hit. The cast throws
		// ClassCastException if a console of another type has that name.
		for (int i = 0; i < existing.length; i++)
			if (name.equals(existing[i].getName()))
				return (MessageConsole) existing[i];
		// no console found, so create a new one
		MessageConsole myConsole = new MessageConsole(name, null);
		// Registering the new console lets later lookups by the same name find it instead of
		// creating another.
		conMan.addConsoles(new IConsole[] { myConsole });
		return myConsole;
	}
	
	public void showMessage(String message) {
		MessageConsoleStream out = getMessageConsoleStream(Messages.Console_Name);
		out.println(message);
	}
	
	public void showNoticeMessage(String message) {
		// The work runs on the display thread and the caller blocks until it is done, because it
		// uses a Display system colour. Only this call's stream is turned red.
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				MessageConsoleStream out = getMessageConsoleStream(Messages.Console_Name);
				out.setColor(Display.getDefault().getSystemColor(SWT.COLOR_RED));
				out.println(message);
			}
		});
	
	}
	/**
	 * The listener is attached before printing so that it sees the document change the print
	 * causes. Only pieces with at least one path get a listener. Notice pieces print in red and
	 * mark their links as conflict files; every other type prints plain.
	 */
	public void showMessage(AbstractMessagePieceBase messagePiece) {
		switch (messagePiece.getCoreMessagePieceBaseType()) {
        case Notice:
            if(!messagePiece.getPaths().isEmpty()) {
				findConsole(Messages.Console_Name).getDocument().addDocumentListener(new DocumentListener(messagePiece, true));
			}
        	showNoticeMessage(messagePiece.getMessage());    	
	    break;
	    default:
	    	if(!messagePiece.getPaths().isEmpty()) {
				findConsole(Messages.Console_Name).getDocument().addDocumentListener(new DocumentListener(messagePiece));
			}
	    	showMessage(messagePiece.getMessage());
	    break;
		}
	}

	/**
	 * Waits for console text changes, places the message's hyperlinks, and detaches itself once at
	 * least one link has been placed.
	 */
	public static class DocumentListener implements IDocumentListener {

		private MessageWrapper messageWrapper;

		public DocumentListener(AbstractMessagePieceBase messagePieceProcess, boolean showConflict) {
			messageWrapper = new MessageWrapper(messagePieceProcess, showConflict);
		}

		public DocumentListener(AbstractMessagePieceBase messagePieceProcess) {
			this(messagePieceProcess, false);
		}

		@Override
		public void documentAboutToBeChanged(DocumentEvent event) {
			// NOP
		}

		@Override
		public void documentChanged(DocumentEvent event) {
			MessageConsole console = findConsole(Messages.Console_Name);
			String quotedMessage = Pattern.quote(messageWrapper.getMessage());
			// Quoting makes regex characters in the message match literally. With MULTILINE, ^ and
			// $ require the message to fill a whole line of the inserted text, so a message that
			// is only part of a line is never matched.
			Matcher matcher = Pattern.compile("^" + quotedMessage + "$", Pattern.MULTILINE).matcher(event.getText());
			while (matcher.find()) {
				// Turns a match position inside the inserted text into a document position: text
				// inserted at offset 100 with the match at 5 gives 105.
				int msgPos = event.getOffset() + matcher.start();
				// When no link could be placed at this occurrence, the next matching line is tried
				// and the listener stays registered.
				if (addHyperLinks(console, msgPos)) {
					// once link are added, remove the document listener
					event.getDocument().removeDocumentListener(this);
					break;
				}
			}
		}

		private boolean addHyperLinks(MessageConsole console, int msgPos) {
			boolean alreadyAdded = false;
			for (IHyperlink link : messageWrapper.getHyPerLinks()) {
				if (link == null) {
					continue;
				}
				// Link offsets are relative to the message start, so a message at 105 with a path
				// at offset 12 gives 117.
				int linkPos = msgPos + messageWrapper.getOffsetByLink(link);
				// A position that already holds a hyperlink is skipped so repeated messages do not
				// stack links. Skipped links do not count as added.
				if (console.getHyperlink(linkPos) != null) {
					continue;
				}
				try {
					console.addHyperlink(link, linkPos, messageWrapper.getLengthByLink(link));
					alreadyAdded = true;
				} catch (BadLocationException e) {
					Activator.getDefault().logException(e);
				}
			}
			return alreadyAdded;
		}

	}

	public static class FileLink implements IHyperlink {

		private String fullPath;
		private boolean isConflictFile;

		public FileLink(String fullPath, boolean isConflictFile) {
			this.fullPath = fullPath;
			this.isConflictFile = isConflictFile;
		}

		@Override
		public void linkEntered() {
			// NOP
		}

		@Override
		public void linkExited() {
			// NOP
		}

		@Override
		public void linkActivated() {

			// When SmcSupport.isNoneWorkbench reports true, no workbench page is consulted.
			// Conflict files go to CompareEditorUtility and other files go to the operating
			// system's associated program.
			if (SmcSupport.isNoneWorkbench()) {
				if (isConflictFile) {
					CompareEditorUtility.displayEditor(fullPath);
				} else {
					Program.launch(fullPath);
				}
				return;
			}

			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = null;
			if (window != null) {
				page = window.getActivePage();
			}

			// Without an active window or page, even conflict files are opened with the system
			// program.
			if (page == null) {
				// no active page found, use system app to open file
				// and return directly
				Program.launch(fullPath);
				return;
			}
			
			if (isConflictFile) {
				CompareEditorUtility.displayEditor(fullPath);
			} else {
				try {
					// Editor lookup allows content-type inference and an interactive choice.
					// Failures to open, or a cancelled choice, are logged rather than rethrown.
					IEditorDescriptor editorDescriptor = IDE.getEditorDescriptor(fullPath, true, true);
					IDE.openEditor(page, new File(fullPath).toURI(), editorDescriptor.getId(), true);	
				} catch (PartInitException | OperationCanceledException e) {
					Activator.getDefault().logException(e);
				}
			}
		}

	}

	public static class FolderLink implements IHyperlink {

		private String fullPath;

		public FolderLink(String fullPath) {
			this.fullPath = fullPath;
		}

		@Override
		public void linkEntered() {
			// NOP
		}

		@Override
		public void linkExited() {
			// NOP
		}

		@Override
		public void linkActivated() {
			Program.launch(fullPath);
		}

	}

	public static class MessageWrapper {

		private String message;
		private Map<IHyperlink, Integer> linkToOffset;
		private Map<IHyperlink, Integer> linkToLength;

		public MessageWrapper(AbstractMessagePieceBase messagePieceProcess, boolean isConflictFile) {
			this.message = messagePieceProcess.getMessage();
			this.linkToOffset = new HashMap<IHyperlink, Integer>();
			this.linkToLength = new HashMap<IHyperlink, Integer>();
			for (int i = 0; i < messagePieceProcess.getPaths().size(); i++) {
				String path = messagePieceProcess.getPaths().get(i);
				File file = new File(path);
				IHyperlink hyperLink = new FileLink(path, isConflictFile);
				// Each path starts as a FileLink and is replaced by a FolderLink when it names an
				// existing directory. The i-th path pairs with the i-th offset and length, so
				// shorter offset or length lists throw IndexOutOfBoundsException.
				if (file.isDirectory()) {
					hyperLink = new FolderLink(path);
				}
				// Neither link class overrides equals, so keys are compared by identity and two
				// identical paths still yield two separate entries.
				linkToOffset.put(hyperLink, messagePieceProcess.getOffsets().get(i));
				linkToLength.put(hyperLink, messagePieceProcess.getLenghts().get(i));
			}
		}

		public String getMessage() {
			return message;
		}

		/**
		 * Returns the union of both maps' keys, which the constructor fills with the same links. A
		 * new set is built on each call.
		 */
		public Set<IHyperlink> getHyPerLinks() {
			Set<IHyperlink> links = new HashSet<IHyperlink>();
			links.addAll(linkToOffset.keySet());
			links.addAll(linkToLength.keySet());
			return links;
		}

		public int getOffsetByLink(IHyperlink link) {
			Integer result = linkToOffset.get(link);
			// -1 marks a link this wrapper does not know.
			return result == null ? -1 : result;
		}

		public int getLengthByLink(IHyperlink link) {
			Integer result = linkToLength.get(link);
			return result == null ? -1 : result;
		}

		public String getTextByLink(IHyperlink link) {
			if (getOffsetByLink(link) == -1) {
				return null;
			}
			if (getLengthByLink(link) == -1) {
				return null;
			}
			// Returns the linked part of the message: "See a.txt" with offset 4 and length 5 gives
			// "a.txt".
			return message.substring(getOffsetByLink(link), getOffsetByLink(link) + getLengthByLink(link));
		}

		/**
		 * Produces one header line, one line per link with its text, offset and length, and a
		 * closing "<" line; the link order follows HashSet iteration.
		 */
		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("Message: " + message + " >" + String.format("%n"));
			getHyPerLinks().forEach(link -> {
				builder.append("Link: " + getTextByLink(link) + " ");
				builder.append("Offset: " + getOffsetByLink(link) + " ");
				builder.append("Length: " + getLengthByLink(link));
				builder.append(String.format("%n"));
			});
			builder.append("<" + String.format("%n"));
			return builder.toString();
		}

	}
}
