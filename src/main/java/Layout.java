/**
 * Five short coordinate fields, all starting at zero, with no methods.
 */
public class Layout {
    short originX = 0;
    short originY = 0;
    short offsetX = 0;
    short offsetY = 0;
    short step = 0;
}
