/*
 * Runs the MIDlet headless once for the whole class through Emulator.start, which returns only
 * after the menu canvas and its repaint thread appear. Every test then checks that same running
 * MIDlet, and none of them ends it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The MIDlet as its host starts it: the splash, then the menu with its one thread.
 */
public class OldwishTest {
    @BeforeClass
    public static void startMidlet() throws InterruptedException {
        Emulator.start();
    }

    @Test
    public void splashEndsInTheMenu() {
        assertTrue( Emulator.current() instanceof BattleCanvas );
        // Exactly one thread: a second one would mean startThread ran again without its guard.
        assertEquals( 1, Emulator.menuThreads() );
    }

    @Test
    public void startReturnsWhileTheSplashPlays() {
        // The slogan's reveal and the 2 s hold alone take over 4 s.
        assertTrue( "the menu came " + Emulator.menuAfterStartMs + " ms after start returned",
                    Emulator.menuAfterStartMs > 4000 );
    }

    @Test
    public void resumeGoesStraightToTheSameMenu() throws Exception {
        Displayable menu = Emulator.current();
        // Pausing and then starting again is how the host resumes the MIDlet.
        MIDletBridge.getMIDletAccess().pauseApp();
        long start = System.currentTimeMillis();
        MIDletBridge.getMIDletAccess().startApp();
        // Replaying the splash would take over 4 s, so the 1 s bound shows the resume skips it.
        assertTrue( System.currentTimeMillis() - start < 1000 );
        assertSame( menu, Emulator.current() );
        assertEquals( 1, Emulator.menuThreads() );
    }

    @Test
    public void keyWithNoUseLeavesTheMenuOpen() throws InterruptedException {
        Displayable menu = Emulator.current();
        // LEFT matches no case in keyPressed, so the selection and the screen stay as they were.
        Emulator.press( "LEFT" );
        // Gives the key event time to be handled before the checks.
        Thread.sleep( 200 );
        assertTrue( Emulator.midlet() instanceof Oldwish );
        assertSame( menu, Emulator.current() );
        assertEquals( 1, Emulator.menuThreads() );
    }
}
