/**
 * Plain holder of mutable game fields with no behaviour of its own. The constructor sets
 * difficulty, selectedIndex and lastIndex to -1, mode to 0, and statusText and messageText to
 * empty strings. Numeric fields it leaves unset start at the language default of zero, and every
 * boolean starts false. Because the fields are package-private, any class in the same package
 * reads and writes them directly.
 */
class GameState {
    byte keyState;
    int score;
    int lives;
    int level;
    int speed;
    int maxSpeed;
    int gridWidth;
    int selectedIndex;
    int lastIndex;
    boolean paused;
    boolean soundOn = false;
    boolean vibrate = false;
    byte direction;
    byte nextDirection;
    String playerName;

    short delay;
    short posY;
    short velocityX;
    short velocityY;
    short targetX;
    short targetY;
    short startX;
    short startY;
    short frameCount;
    short timer;
    short pauseTimer;
    short bestScore;
    short hitCount;
    short missCount;
    short comboCount;
    short tileSize;
    int mapWidth;
    int mapHeight;
    byte mode;
    String titleText;
    String menuText;
    String helpText;
    String statusText;
    String messageText;
    byte difficulty;
    int fieldX;
    int fieldY;
    int cursorX;
    int cursorY;
    int rowCount;
    int colCount;
    int rotation;
    int flipped;
    int index;
    int countdown = 0;
    int retries = 0;
    int bonus;
    int penalty;
    boolean visible = false;
    boolean active = false;
    boolean dirty = false;
    boolean selected = false;
    boolean hidden = false;
    boolean loaded = false;
    boolean saved = false;
    boolean connected = false;
    boolean finished = false;
    int roundCount = 0;
    int roundLimit = 0;
    byte flags;

    /**
     * A value of -1 lies below any value a zero-based index can take, so these three fields start
     * outside the normal range.
     */
    GameState() {
        difficulty = -1;
        statusText = "";
        messageText = "";
        mode = 0;
        selectedIndex = -1;
        lastIndex = -1;
    }
}
