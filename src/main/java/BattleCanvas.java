import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

/**
 * The menu shown after the splash. Its own thread repaints it each frame; the highlighted entry
 * is kept in GameState.selectedIndex and the thread runs while GameState.active is set.
 */
public class BattleCanvas extends FullCanvas implements Runnable {
    private static final String[] ENTRIES = { "Exit" };
    private static final int EXIT = 0;
    private static final int FRAME_MS = 60;

    private Display display = null;
    private GameState state = new GameState();

    public BattleCanvas( Display display ) {
        this.display = display;
        // GameState starts at -1, which highlights nothing; the menu opens on its first entry.
        state.selectedIndex = 0;
    }

    public void startThread() {
        // startApp calls this again on each resume, and the running thread must stay the only one.
        if ( state.active )
            return;
        state.active = true;
        new Thread( this ).start();
    }

    public void run() {
        while ( state.active ) {
            repaint();
            try {
                Thread.sleep( FRAME_MS );
            } catch ( InterruptedException e ) {}
        }
    }

    protected void paint( Graphics g ) {
        int width = getWidth();
        int lineHeight = g.getFont().getHeight() + 4;
        int top = ( getHeight() - ENTRIES.length * lineHeight ) >> 1;
        g.setColor( 0xffffff );
        g.fillRect( 0, 0, width, getHeight() );
        for ( int i = 0; i < ENTRIES.length; i++ ) {
            int y = top + i * lineHeight;
            g.setColor( 0x000000 );
            if ( i == state.selectedIndex ) {
                g.fillRect( 0, y, width, lineHeight );
                g.setColor( 0xffffff );
            }
            g.drawString( ENTRIES[i], width >> 1, y + 2, Graphics.HCENTER | Graphics.TOP );
        }
    }

    protected void keyPressed( int keyCode ) {
        switch ( getGameAction( keyCode ) ) {
            case UP:
                state.selectedIndex = ( state.selectedIndex + ENTRIES.length - 1 ) % ENTRIES.length;
                break;
            case DOWN:
                state.selectedIndex = ( state.selectedIndex + 1 ) % ENTRIES.length;
                break;
            case FIRE:
                if ( state.selectedIndex == EXIT ) {
                    state.active = false;
                    Oldwish.quit();
                }
                break;
        }
    }
}
