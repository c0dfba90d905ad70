import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.Device;
import org.microemu.device.DeviceFactory;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Starts Oldwish in MicroEmulator without a window, as its host does, and presses the
 * emulator's buttons as a user would.
 */
class Emulator {
    /** How long the menu took to come after the host's start returned. */
    static long menuAfterStartMs;

    static void start() throws InterruptedException {
        Thread host = new Thread() {
            public void run() {
                Headless.main( new String[] { "--resizableDevice", "128", "128",
                                              "--appclassloader", "system", "Oldwish" } );
            }
        };
        host.setDaemon( true );
        host.start();
        host.join( 30000 );
        long started = System.currentTimeMillis();
        // A missing image keeps the splash loading forever, so the wait for the menu and its
        // thread is bounded.
        while ( !( current() instanceof BattleCanvas && menuThreads() > 0 ) ) {
            if ( System.currentTimeMillis() - started > 30000 )
                throw new AssertionError( "the splash did not end" );
            Thread.sleep( 100 );
        }
        menuAfterStartMs = System.currentTimeMillis() - started;
    }

    static MIDlet midlet() {
        return MIDletBridge.getCurrentMIDlet();
    }

    static Displayable current() {
        return Display.getDisplay( midlet() ).getCurrent();
    }

    static void press( String name ) {
        Device device = DeviceFactory.getDevice();
        Vector buttons = device.getButtons();
        for ( int i = 0; i < buttons.size(); i++ ) {
            J2SEButton button = ( J2SEButton ) buttons.elementAt( i );
            if ( button.getName().equals( name ) ) {
                J2SEInputMethod input = ( J2SEInputMethod ) device.getInputMethod();
                input.buttonPressed( button, '\0' );
                input.buttonReleased( button, '\0' );
                return;
            }
        }
        throw new AssertionError( "no button " + name );
    }

    /** The threads running BattleCanvas.run, found by their stacks. */
    static int menuThreads() {
        int count = 0;
        for ( StackTraceElement[] stack : Thread.getAllStackTraces().values() )
            for ( StackTraceElement frame : stack )
                if ( frame.getClassName().equals( "BattleCanvas" ) &&
                     frame.getMethodName().equals( "run" ) ) {
                    count++;
                    break;
                }
        return count;
    }
}
