package com.velrator.smc.tools.swcomponent.sms.gef.factory;

import com.velrator.smc.tools.swcomponent.sms.ErrorReporter;
import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;

import java.io.IOException;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleFactory;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

/**
 * This class manages console showing
 *
 */
public class ConsoleFactory implements IConsoleFactory {
    /**
     * One console shared by every caller in the plugin, so all output collects in a single view.
     */
    private static final MessageConsole console = new MessageConsole(Messages.ConsoleFactory_SMSOutputConsole, null);

    public void openConsole() {
        showConsole();
    }

    /**
     * This function shows console
     *
     */
    public static void showConsole() {
        IConsoleManager consoleManager = ConsolePlugin.getDefault().getConsoleManager();
        // The console is registered before it is shown, because the manager can only show a
        // console it knows about.
        consoleManager.addConsoles(new IConsole[] {console});

        consoleManager.showConsoleView(console);

        // Pending errors are printed after the view is shown, so they appear in the now visible
        // console.
        ErrorReporter.getInstance().printErrors();
    }

    /**
     * This function prints a message to console view
     *
     * @param message Message to print
     * @param activateConsole Option to activate console view if hiding
     */
    public static void printToConsole(String message, boolean activateConsole) {
        // A new stream per message lets the activate flag apply to this message only; the stream
        // is closed when the block ends.
        try(MessageConsoleStream printer = console.newMessageStream()){
            printer.setActivateOnWrite(activateConsole);
            printer.println(message);
        } catch (IOException e) {
            SMSPlugin.logException(e);
        }
    }
}
