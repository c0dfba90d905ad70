/*
 * Plays a two-stage splash animation on a white 128 by 128 area before the caller moves on.
 * runLoop first loads four images and then advances a state machine about every 60 ms. In state 1
 * a widening clip reveals the slogan from left to right beside a fixed logo. In state 2 the box
 * image slides in from the left, then the second image slides in from the right. State 3 ends the
 * loop, and runLoop blocks until then. advanceFrame and slideBox update progress and the static
 * slideX, which paint reads after each step.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends FullCanvas {
    /**
     * Shared horizontal position: the clip width in state 1 and the image x in state 2.
     */
    private static int slideX = 0;
    private static int phase = 0;
    /**
     * 0 while loading images, 1 for the slogan reveal, 2 for the slides, and above 2 to stop.
     */
    private static byte state = 0;
    private static Image sloganImage;
    private static Image boxImage;
    private static Image gilImage;
    private static Image monternetImage;

    /**
     * Step counter behind slideX, reset at each stage change.
     */
    private int progress = 0;
    private boolean done = false;
    private static final int FRAME_MS = 60;

    /**
     * Read once at construction; paint fills a fixed 128 by 128 area but centres images with these
     * values.
     */
    private int screenWidth = getWidth();
    private int screenHeight = getHeight();
    int boxWidth;
    int boxHeight;
    int gilWidth;
    int gilHeight;

    protected void paint( Graphics g ) {
        if ( state == 1 ) {
            g.setColor( 255, 255, 255 );
            g.fillRect( 0, 0, 128, 128 );
            g.translate( 5, 92 );
            if ( slideX < 54 )
                g.setClip( 0, 0, slideX, 25 );                              // slogan hẹp, cắt khung hình theo chiều ngang
            else
                g.setClip( 0, 0, slideX + 5, 25 );                          // slogan cho chữ hết độ rộng gốc thì mở rộng vùng cắt để hiện chữ
            g.drawImage( sloganImage, 0, 0, Graphics.LEFT | Graphics.TOP );
            g.translate( -5, -92 );                                         // đưa toạ độ về gốc
            g.setClip( 0, 0, 128, 128 );                                    // mở rộng vùng cắt toàn màn hình
            g.drawImage( monternetImage, 62, 49, Graphics.HCENTER | Graphics.VCENTER );
        } else if ( state == 2 ) {
            g.setColor( 0xffffff );
            g.fillRect( 0, 0, 128, 128 );

            switch ( phase ) {
                case 0:
                    // This centres the box-over-gil stack vertically, e.g. screen 128, box 40, gil
                    // 30 gives y = (128-40-30)>>1 = 29.
                    g.drawImage( boxImage, slideX, ( screenHeight - boxHeight - gilHeight ) >> 1,
                                 Graphics.LEFT | Graphics.TOP );
                    break;
                case 1:
                    g.drawImage( boxImage, ( screenWidth - boxWidth ) >> 1,
                                 ( screenHeight - boxHeight - gilHeight ) >> 1,
                                 Graphics.LEFT | Graphics.TOP );
                    g.drawImage( gilImage, slideX,
                                 ( ( screenHeight - boxHeight - gilHeight ) >> 1 ) + boxHeight,
                                 Graphics.LEFT | Graphics.TOP );
                    break;
            }
        }
    }

    private void advanceFrame() {
        progress += 7;
        // progress runs 7, 14, 21 and so on, so slideX changes only on every second frame, in
        // jumps of 14.
        if ( progress % 14 == 0 )
            slideX = progress;
        // After 36 frames progress reaches 252. Starting at -boxWidth places the box fully off the
        // left edge.
        if ( progress >= 250 ) {
            state = 2;
            progress = -boxWidth;
            slideX = progress;
        }
    }

    private void slideBox() {
        switch ( phase ) {
            case 0:
                progress += 5;
                // The box stops near centre, e.g. screen 128 and box 60 give 34; since progress
                // moves in steps of 5 it may pass that value, and paint then draws the box exactly
                // centred in phase 1.
                if ( progress >= ( screenWidth - boxWidth ) >> 1 ) {
                    phase = 1;
                    // The second image starts just past the right edge.
                    progress = screenWidth;
                    slideX = progress;
                } else {
                    slideX = progress;
                }
                break;
            case 1:
                progress -= 5;
                if ( progress <= ( screenWidth - gilWidth ) >> 1 ) {
                    try {
                        synchronized ( this ) {
                            // This blocks the loop thread for two seconds with the last frame
                            // still shown, before state 3 ends the splash.
                            Thread.sleep( 2000 );
                        }
                    } catch ( Exception e ) {}
                    state = 3;
                } else {
                    slideX = progress;
                }
                break;
        }
    }

    public void runLoop() {
        while ( true ) {
            long start = System.currentTimeMillis();
            if ( done )
                break;
            // The flag is set before the switch, so one more repaint runs and the next iteration
            // breaks.
            if ( state > 2 )
                done = true;
            switch ( state ) {
                case 0:
                    try {
                        sloganImage = Image.createImage( "/slogan.png" );
                        boxImage = Image.createImage( "/box.png" );
                        gilImage = Image.createImage( "/gil.png" );
                        monternetImage = Image.createImage( "/monternet.png" );
                        boxWidth = boxImage.getWidth();
                        boxHeight = boxImage.getHeight();
                        gilWidth = gilImage.getWidth();
                        gilHeight = gilImage.getHeight();
                    } catch ( Exception e ) {}
                    // If any image fails to load, state stays 0 and loading is retried on the next
                    // frame.
                    if ( ( sloganImage != null ) && ( boxImage != null ) &&
                         ( monternetImage != null ) && ( gilImage != null ) )
                        state = 1;
                    break;
                case 1:
                    advanceFrame();
                    break;
                case 2:
                    // paint no longer draws these two images in state 2, so they are released.
                    sloganImage = null;
                    monternetImage = null;
                    System.gc();
                    slideBox();
                    break;
            }
            repaint();
            serviceRepaints();
            System.gc();
            // This keeps frames about 60 ms apart, e.g. a 20 ms step sleeps 40 ms, while a step of
            // 60 ms or more does not sleep.
            long elapsed = System.currentTimeMillis() - start;
            if ( elapsed < FRAME_MS ) {
                try {
                    synchronized ( this ) {
                        Thread.sleep( FRAME_MS - elapsed );
                    }
                } catch ( Exception e ) {}
            }
        }
        // The box and gil images are dropped once the splash finishes.
        boxImage = null;
        gilImage = null;
        System.gc();
    }
}
