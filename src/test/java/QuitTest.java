import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Choosing Exit on the menu ends the MIDlet through Oldwish.quit() and stops the menu's thread.
 */
public class QuitTest {
    @Test
    public void selectOnExitEndsTheMidlet() throws InterruptedException {
        Emulator.start();
        // Exit is the only entry, so moving the highlight keeps it there.
        Emulator.press( "DOWN" );
        Emulator.press( "UP" );
        assertTrue( Emulator.midlet() instanceof Oldwish );
        Emulator.press( "SELECT" );
        Thread.sleep( 500 );
        assertFalse( Emulator.midlet() instanceof Oldwish );
        assertEquals( 0, Emulator.menuThreads() );
    }
}
