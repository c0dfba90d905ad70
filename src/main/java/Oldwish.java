import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The instance is kept in a static field so that quit() can end the MIDlet without a reference
 * being passed in.
 */
public class Oldwish extends MIDlet {
    private static Oldwish instance;

    private Display display = null;
    private BattleCanvas menu = null;
    private SplashCanvas splash = null;

    public Oldwish() {
        instance = this;
        display = Display.getDisplay( this );
        splash = new SplashCanvas();
        menu = new BattleCanvas( display );
    }

    public void startApp() {
        // runLoop blocks until the splash ends, so it runs in its own thread, which calls startApp
        // again to show the menu. Clearing splash first makes that call, and a resume after pause,
        // go straight to the menu.
        if ( splash != null ) {
            final SplashCanvas shown = splash;
            splash = null;
            display.setCurrent( shown );
            new Thread() {
                public void run() {
                    shown.runLoop();
                    startApp();
                }
            }.start();
            return;
        }
        if ( menu != null ) {
            display.setCurrent( menu );
            menu.startThread();
        }
    }

    public void pauseApp() {}

    public void destroyApp( boolean unconditional ) {}

    public static void quit() {
        instance.destroyApp( true );
        instance.notifyDestroyed();
        instance = null;
    }
}
