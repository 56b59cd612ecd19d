/*
 * Runs a phone game in which a hand is steered over a scrolling field to collect the eggs and
 * chicks a wandering hen leaves, without touching the hen. A Timer fires FieldMover every 50 ms.
 * On the game screen it repaints GameCanvas, whose paint advances and draws one whole frame; on
 * any other screen it calls Intro.scroll1, which consumes menu key flags and repaints Intro. All
 * game and menu state sits in ChickenRun fields that the three canvases share through their owner
 * reference, and key handlers only set flags that the next tick acts on. The best score is kept as
 * one byte in a record store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Holds every piece of shared state as package-visible fields, so the nested canvases and the
 * timer task read and change them directly; startApp and PlayAgain put the game fields back to
 * their starting values.
 */
public class ChickenRun extends MIDlet {


  // Define the display variables
  Display display;

  // Screens and the timer task driving them

  Intro intro;
  GameCanvas gameCanvas;
  Gameover gameover;
  FieldMover mover;
  java.util.Timer timer;

  // Define all the images (game screen background, hand, hen, eggs, chicks, fences etc.)
  public Image imggameover;
  public Image imgintro;
  public Image bg;
  /**
   * hand1 is drawn on ordinary paints and hand2 on paints where the hand touches the hen or a
   * slot.
   */
  public Image hand1, hand2;
  /**
   * hen1 is drawn moving down, hen5 moving up, hen3 sideways, hen2 diagonally down and hen4
   * diagonally up; leftward headings use mirrored draws of hen3, hen2 and hen4.
   */
  public Image hen1, hen2, hen3, hen4, hen5;
  /**
   * egg is drawn for slot ages 2 to 15; chik2 and chik3 or chik33 make up the hatching and running
   * frames; smallmurgi marks each remaining life in the top strip.
   */
  public Image egg, chik2, chik3, chik33, smallmurgi;
  public Image p1, p2, p3, p4, p5, fencehori, fenceverti;

  // Define the variables for various actions to be performed in the game
  int finsc;
  /**
   * Blink counter for the joystick image on screen 1; it counts paints from 1 to 11 and then wraps
   * to 0.
   */
  int introcnt;
  /**
   * 1 once a game paint has run since the last game over, and 0 after Gameover is built; the menu
   * reads it to offer Continue2play.
   */
  int game;
  /**
   * Catch totals: ec grows when a slot is caught at age 15 or less and cc when it is caught older;
   * the score is ec * 2 + cc.
   */
  int ec, cc;
  /**
   * dash counts consecutive paints on which the hand overlaps a catchable slot; lives starts at 3
   * and the game ends when no life icon is left to draw.
   */
  int dash, lives;
  int xran, yran, hran;
  /**
   * Set to 1 when the game ends; GameCanvas then skips moving and drawing the field and ignores
   * key presses.
   */
  int end;
  /**
   * Hand direction flags, at most one of them 1 at a time: GameCanvas.keyPressed sets one and
   * clears the rest, and keyReleased clears all four.
   */
  int up, down, left, right;
  /**
   * Field scroll seen on the latest paint: 0 none, 1 when bgx grew (field shifted right), 2 when
   * it shrank; eggs, chicks and the hen pick their step size from it.
   */
  int move;
  /**
   * bgx as of its last change, compared with bgx on each paint to derive move.
   */
  int oldbgx;
  /**
   * Hand top-left corner; handy2 is kept at handy + 35 and is the lower edge of the band in which
   * a slot can be caught.
   */
  int handx, handy, handy2;
  /**
   * Hen heading: xdir 0 is right and 1 is left, ydir 0 is down and 1 is up; bounces at the field
   * limits flip them and each new random pick may overwrite them.
   */
  int xdir, ydir;
  /**
   * Random pick from 0 to 7 that chooses the hen's movement mode for one cycle: 0 and 1
   * horizontal, 2 and 3 vertical, 4 to 7 diagonal.
   */
  int dirhenran;
  int score;
  /**
   * 1 once Gameover has been built; the next start from the menu calls PlayAgain before showing
   * the game and clears it.
   */
  int gameend;
  /**
   * cnt is the frame clock that paces hen moves and egg laying; eggno is the slot last tried for a
   * new egg, 1 to 8, or 0 after slot 8 so the next increment starts again at 1.
   */
  int cnt, eggno;
  /**
   * Slot flags for up to eight eggs or chicks on the field at once: 1 while the slot is in use, 0
   * when it is free.
   */
  int egg1, egg2, egg3, egg4, egg5, egg6, egg7, egg8;
  int eggx1, eggy1, eggx2, eggy2, eggx3, eggy3, eggx4, eggy4,
      eggx5, eggy5, eggx6, eggy6, eggx7, eggy7, eggx8, eggy8;
  /**
   * Age of each slot in paints, reaching 1 on the paint it is laid and reset to 0 when the slot is
   * freed; the age chooses between egg, hatching and running-chick drawing.
   */
  int t1, t2, t3, t4, t5, t6, t7, t8;
  /**
   * Field offset: every field image is drawn relative to (bgx, bgy); bgy stays 20, just below the
   * status strip, and bgx changes by 5 when the hand pushes against a side.
   */
  int bgx, bgy;
  /**
   * Number of GameCanvas paints since the game began; the game ends when it reaches 3000.
   */
  int gametime;
  /**
   * 1 while the hand blinks after touching the hen, during which the hen can't hit it again;
   * blinkcnt counts blink paints up to 8.
   */
  int uhblink;
  int blinkcnt = 0;
  /**
   * Replaced with a new Random each time the hen picks a movement mode.
   */
  private Random mRandom;

  boolean press = false;

  /**
   * Fetched from the current Graphics on every game paint and used for the horizontally mirrored
   * drawings of the hen and chicks.
   */
  DirectGraphics dg;

  // Define images for various menu screen (menu background image, joystick, etc.)
  public Image imgmenu;
  public Image imgjoy;
  /**
   * Current screen: 0 loading bar, 1 press-to-start, 2 menu, 3 game text, 4 controls text, 5 top
   * score, 6 exit, 10 game; FieldMover repaints GameCanvas only for 10.
   */
  int screen;
  int count;
  /**
   * Set to 5 while screen 1 is painted; a fire press seen with tick 5 opens the menu.
   */
  int tick;
  /**
   * Menu highlight: selectno is the entry from 1 to 6, and selecty is its bar at 83 + 15 *
   * (selectno - 1), so entry 3 sits at 113, just above its text at 115.
   */
  int selectx, selecty, selectno;
  /**
   * Menu key flags set by Intro.keyPressed and consumed by the next scroll1 call.
   */
  int up1, down1, right1, left1;
  /**
   * Fire latch: a fire press sets it only while it is 0, and the scroll1 branch that acts on it
   * clears it.
   */
  int fire;

  /**
   * 0 means sound on and 1 means off; every play call is guarded by a check for 0.
   */
  int sound;
  /**
   * Counts menu paints; the menu tune plays only when it is 1, and nothing resets it, so the tune
   * plays on the first menu paint of the run.
   */
  int sndcnt = 0;

  /**
   * Name of the record store that holds the top score as record 1, one byte long.
   */
  static final String DBNAME = "dtMurgi";
  /**
   * Stays true until Gameover writes a new top score for the current game, so the write happens
   * once even though Gameover repaints; PlayAgain sets it back to true.
   */
  public boolean highscorecheck = true;
  public boolean highscoretext = false;

  // Define all the sounds variables
  byte soundData1[] = hexToBytes("024A3A4D959D9C04000F1CF25451AA28CD0000");
  /**
   * Each tone is built once from its hex string when the MIDlet object is created; field
   * initializers run before the constructor body, so the static hexToBytes is usable here.
   */
  Sound sound1 = new Sound(soundData1, Sound.FORMAT_TONE);

  byte soundData2[] = hexToBytes("024A3A4DA195B804001B1CF2D44998FCDC126A0A3304998800");
  Sound sound2 = new Sound(soundData2, Sound.FORMAT_TONE);

  byte soundData3[] = hexToBytes("024A3A5589A5C991CC04002F1CF27459BA24AD124A8927541CA24D5124689275415824BC0000");
  Sound sound3 = new Sound(soundData3, Sound.FORMAT_TONE);


  /**
   * Builds Intro and GameCanvas and looks up the Display; images, sound gain and the timer are set
   * up only in startApp, which is also where the first screen is shown.
   */
  public ChickenRun() {
    // Creating the objects of classes used

    intro = new Intro(this);

    gameCanvas = new GameCanvas(this);

    display = Display.getDisplay(this);
  }

  /**
   * Puts the per-game fields back to their starting values for a new round: hand at (68, 178), hen
   * at (30, 50), three lives, all eight slots free, counters and scores at 0 and the field
   * unscrolled. Menu state such as screen, selectno and sound is left alone, and highscorecheck is
   * re-armed so the new game can write a top score once.
   */
  public void PlayAgain() {
    highscorecheck = true;
    highscoretext = false;

    handx = 68;
    handy = 178;
    handy2 = handy + 35;
    xran = 30;
    yran = 50;
    lives = 3;
    ec = 0;
    cc = 0;
    end = 0;
    gameend = 0;
    score = 0;
    cnt = 0;
    eggno = 1;
    egg1 = 0;
    egg2 = 0;
    egg3 = 0;
    egg4 = 0;
    egg5 = 0;
    egg6 = 0;
    egg7 = 0;
    egg8 = 0;
    t1 = 0;
    t2 = 0;
    t3 = 0;
    t4 = 0;
    t5 = 0;
    t6 = 0;
    t7 = 0;
    t8 = 0;
    bgx = 0;
    bgy = 20;
    up = 0;
    down = 0;
    right = 0;
    left = 0;
    gametime = 0;
    uhblink = 0;
    blinkcnt = 0;

  }

  /**
   * Builds a fresh Gameover, whose constructor marks the game ended and plays the closing tune,
   * then shows it; screen stays 10, so the timer keeps repainting GameCanvas until a key on
   * Gameover sets screen to 2.
   */
  public void End() {
    gameover = new Gameover(this);
    display.setCurrent(gameover);
  }

  /**
   * Replaces the stored top score with sc by deleting the whole store and creating it again with a
   * single record; a new store gives ID 1 to its first record, which is where HighScoreDisplayDB
   * reads. sc is cast to a byte, so only values from 0 to 127 keep their value. Any
   * RecordStoreException is swallowed, and true is returned either way.
   */
  public boolean HighScore(int sc) {
    RecordStore RS;
    try {
      RS = RecordStore.openRecordStore(DBNAME, true);
      try {
        // Reading record 1 does not affect the result; a missing record only raises
        // InvalidRecordIDException, which is ignored so the store can still be closed and deleted.
        RS.getRecord(1);
      } catch (InvalidRecordIDException e) {
      }
      RS.closeRecordStore();
      // The store is closed first because deleteRecordStore fails on a store that is still open.
      RecordStore.deleteRecordStore(DBNAME);

      RS = RecordStore.openRecordStore(DBNAME, true);
      byte[] data1 = new byte[1];
      data1[0] = (byte) sc;
      RS.addRecord(data1, 0, data1.length);
      RS.closeRecordStore();
    } catch (RecordStoreException e) {

    }

    return true;
  }

  /**
   * Returns the stored top-score byte, or 0 when the store can't be opened or has no record 1.
   * Opening with create set to true makes an empty store on first use, and that store then takes
   * the 0 path.
   */
  public byte HighScoreDisplayDB() {

    RecordStore rs;
    try {
      rs = RecordStore.openRecordStore(DBNAME, true);

      try {
        byte[] buffer = rs.getRecord(1);
        rs.closeRecordStore();
        // The store is closed before returning on both the found and the missing-record paths.
        return buffer[0];
      } catch (InvalidRecordIDException e) {
        rs.closeRecordStore();
        return 0;
      }

    } catch (RecordStoreException e) {
      return 0;
    }
  }

  /**
   * Turns a string of hex digit pairs into bytes, high digit first; upper-casing first lets a to f
   * go through the 'A' branch. Example: "1f" becomes "1F", so high = 1 * 16 = 16 and low = 'F' -
   * 'A' + 10 = 15, giving 31. A trailing odd character is ignored because the length is halved.
   */
  public static byte[] hexToBytes(String s) {
    s = s.toUpperCase();
    byte[] buffer = new byte[s.length() / 2];
    int index = 0;
    for (int i = 0, l = s.length() / 2; i < l; i++) {
      int high, low;
      if (s.charAt(index) >= '0' && s.charAt(index) <= '9') {
        high = (s.charAt(index) - '0') * 16;
      } else {
        high = ((s.charAt(index) - 'A') + 10) * 16;
      }


      if (s.charAt(index + 1) >= '0' && s.charAt(index + 1) <= '9') {
        low = (s.charAt(index + 1) - '0');
      } else {
        low = (s.charAt(index + 1) - 'A') + 10;
      }

      // Values from 128 to 255 wrap to negative bytes in the cast, which keeps their bit pattern.
      buffer[i] = (byte) (high + low);
      index += 2;
    }
    return buffer;

  }

  /**
   * Runs on first start and on each resume: it sets starting values, loads every image and starts
   * a new Timer with a new FieldMover. A cancelled Timer takes no more tasks and a TimerTask can
   * be scheduled only once, so both are created again here after pauseApp. Because screen is set
   * to 0, a resume starts again at the loading bar.
   */
  public void startApp() {


    // All the variables are initialized with values to be used in the game

    handx = 68;
    handy = 178;
    handy2 = handy + 35;
    xran = 30;
    yran = 50;
    lives = 3;
    ec = 0;
    cc = 0;
    end = 0;

    screen = 0; //intro screen.
    count = 0;
    up = 0;
    down = 0;
    right = 0;
    left = 0;
    fire = 0;
    sound = 0;

    selectx = 15;
    selecty = 83;
    selectno = 1;

    bgx = 0;
    bgy = 20;
    eggno = 1;
    t1 = 0;
    t2 = 0;
    t3 = 0;
    t4 = 0;
    t5 = 0;
    t6 = 0;
    t7 = 0;
    t8 = 0;

    // Any exception stops loading at that image; the images after it keep their old values, which
    // are null on a first start.
    try {

      // Load all the images to be used
      imgintro = Image.createImage("/intro.png");
      bg = Image.createImage("/bg.png");
      imggameover = Image.createImage("/gameover.png");
      hand1 = Image.createImage("/hand1.png");
      hand2 = Image.createImage("/hand2.png");
      hen1 = Image.createImage("/hen1.png");
      hen2 = Image.createImage("/hen2.png");
      hen3 = Image.createImage("/hen3.png");
      hen4 = Image.createImage("/hen4.png");
      hen5 = Image.createImage("/hen5.png");
      egg = Image.createImage("/egg.png");
      chik2 = Image.createImage("/chik2.png");
      chik3 = Image.createImage("/chik3.png");
      chik33 = Image.createImage("/chik33.png");
      smallmurgi = Image.createImage("/smallmurgi.png");

      imgmenu = Image.createImage("/bgmenu.png");
      imgjoy = Image.createImage("/joystick.png");
      p1 = Image.createImage("/p4.png");
      p2 = Image.createImage("/p2.png");
      p3 = Image.createImage("/p1.png");
      p4 = Image.createImage("/p5.png");
      p5 = Image.createImage("/p3.png");
      fencehori = Image.createImage("/fencehori.png");
      fenceverti = Image.createImage("/fenceverti.png");


    } catch (Exception e) {

    }

    // Sound Gain for the sounds used of highest value = 255
    sound1.setGain(255);
    sound2.setGain(255);
    sound3.setGain(255);


    // Set the app to show the first user screen (intro screen)
    display.setCurrent(intro);

    // A timer and TimerTask like handler is defined to call the run() method every 50ms
    mover = new FieldMover(this);
    timer = new java.util.Timer();
    // Repeats every 50 ms from now on, until pauseApp or destroyApp cancels it.
    timer.schedule(mover, 0, 50);
  }

  /**
   * Cancelling the timer stops all ticks, so no game step or menu handling runs while paused;
   * startApp builds a new timer on resume.
   */
  public void pauseApp() {
    timer.cancel();
  }

  public void destroyApp(boolean unconditional) {
    timer.cancel();
  }

  /**
   * Timer task that picks each 50 ms tick's work from screen; it runs on the timer's thread while
   * key and paint callbacks come from the display, all touching the same owner fields.
   */
  static class FieldMover extends java.util.TimerTask {
    private final ChickenRun owner;

    FieldMover(ChickenRun owner) {
      this.owner = owner;
    }

    public void run() {

      // On screen 10 only the game is redrawn, and scroll1 is not called, so input then reaches
      // the game through GameCanvas key handlers.
      if (owner.screen == 10)
        owner.gameCanvas.repaint();

      else {
        owner.intro.scroll1();
      }
    }
  }

  /**
   * Canvas for every non-game screen: paint draws the page chosen by screen, scroll1 turns key
   * flags into screen and selection changes once per tick, and keyPressed only records flags.
   */
  public static class Intro extends FullCanvas {
    private final ChickenRun owner;

    public Intro(ChickenRun owner) {
      this.owner = owner;
    }

    /**
     * Invoked when it needs to be drawn.
     *
     * @param g the Graphics object to be used for rendering the
     *          Canvas
     */
    public void paint(Graphics g) {
      // count drives the loading bar and is reset when screen 1 begins.
      owner.count++;

      // Display the intro screens
      if (owner.screen == 0) {
        g.drawImage(owner.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(255, 0, 0);
        g.fillRect(39, 162, 105, 8);
        g.setColor(0, 0, 0);
        // The black bar grows 5 px per paint over the 105 px red track; at count 21 it is 105 px
        // wide, and the same paint moves on to screen 1.
        g.fillRect(39, 162, owner.count * 5, 8);
        owner.tick = 0;
        if (owner.count > 20) {
          owner.screen = 1;
          owner.count = 0;
          owner.tick = 0;
        }
      }

      else if (owner.screen == 1) {
        g.drawImage(owner.imgintro, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0, 0, 0);
        g.fillRect(39, 162, 105, 8);
        g.setColor(255, 255, 255);
        owner.introcnt++;
        // The joystick image is skipped when introcnt is a multiple of 5, which with the wrap
        // after 11 means at 5 and 10, so it blinks.
        if (owner.introcnt % 5 != 0) {
          g.drawImage(owner.imgjoy, 40, 162, Graphics.TOP | Graphics.LEFT);
        }
        if (owner.introcnt > 10) {
          owner.introcnt = 0;
        }
        // tick 5 tells scroll1 that a fire press may now open the menu.
        owner.tick = 5;
      }

      else if (owner.screen == 2) {
        // Menu screen
        owner.sndcnt++;
        // Plays the menu tune once, on the first menu paint of the run, stopping any other tone
        // first.
        if (owner.sndcnt == 1 && owner.sound == 0) {
          owner.sound1.stop();
          owner.sound2.stop();
          owner.sound3.stop();
          owner.sound3.play(1);
        }
        g.drawImage(owner.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0xffcc00);
        // The highlight bar is painted before the labels so the text stays on top of it.
        g.fillRect(owner.selectx, owner.selecty, 145, 14);
        g.setColor(0x00000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // First entry label: Continue2play when game is 1, Play Again after a game over,
        // Start2play otherwise. Gameover sets game to 0 and gameend to 1, and every game paint
        // sets game back to 1, so leaving a running game for the menu shows Continue2play.
        if (owner.gameend == 1) {
          if (owner.game == 1)
            g.drawString("Continue2play", 40, 85, Graphics.TOP | Graphics.LEFT);
          else
            g.drawString("Play Again", 40, 85, Graphics.TOP | Graphics.LEFT);
        }

        if (owner.gameend != 1) {
          if (owner.game == 1)
            g.drawString("Continue2play", 40, 85, Graphics.TOP | Graphics.LEFT);
          else
            g.drawString("Start2play", 40, 85, Graphics.TOP | Graphics.LEFT);
        }
        g.drawString("Game2play", 40, 100, Graphics.TOP | Graphics.LEFT);
        g.drawString("How2play", 40, 115, Graphics.TOP | Graphics.LEFT);
        if (owner.sound == 0) {
          g.drawString("Sound(on)", 40, 130, Graphics.TOP | Graphics.LEFT);
        } else {
          g.drawString("Sound(off)", 40, 130, Graphics.TOP | Graphics.LEFT);
        }
        g.drawString("Top Score", 40, 145, Graphics.TOP | Graphics.LEFT);
        g.drawString("Exit", 40, 160, Graphics.TOP | Graphics.LEFT);
      }

      else if (owner.screen == 3) {
        // Game help screen ===================================================================================
        g.drawImage(owner.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x00000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString("Game2play ", getWidth() / 2, 40, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("Your gold-egg-laying hen has", 5, 60, Graphics.TOP | Graphics.LEFT);
        g.drawString("escaped! Catch the eggs, if the ", 5, 72, Graphics.TOP | Graphics.LEFT);
        g.drawString("eggs hatch, catch the chicks.", 5, 84, Graphics.TOP | Graphics.LEFT);
        g.drawString("But don't bump into the hen,", 5, 96, Graphics.TOP | Graphics.LEFT);
        g.drawString("you don't want to kill her", 5, 108, Graphics.TOP | Graphics.LEFT);
        g.drawString("now, do you?", 5, 120, Graphics.TOP | Graphics.LEFT);
      }

      else if (owner.screen == 4) {
        // Instructions screen
        g.drawImage(owner.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x00000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString("How2play ", getWidth() / 2, 40, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("Up or key 2 to move ahead.", 5, 60, Graphics.TOP | Graphics.LEFT);
        g.drawString("Down or key 8 to move back.", 5, 72, Graphics.TOP | Graphics.LEFT);
        g.drawString("Left or key 4 to move left.", 5, 84, Graphics.TOP | Graphics.LEFT);
        g.drawString("Right or key 6 to move right.", 5, 96, Graphics.TOP | Graphics.LEFT);
        g.drawString("Move your hand over the eggs ", 5, 108, Graphics.TOP | Graphics.LEFT);
        g.drawString("and chicks to collect them.", 5, 120, Graphics.TOP | Graphics.LEFT);
      }

      else if (owner.screen == 5) {
        // High score screen
        g.drawImage(owner.imgmenu, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x00000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.drawString("Top Score", getWidth() / 2, 40, Graphics.HCENTER | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.drawString("The maximum booty collected", getWidth() / 2, 75, Graphics.HCENTER | Graphics.TOP);
        // The stored byte is the raw score ec * 2 + cc; it is shown times 5 to match the points on
        // the game-over screen, so a stored 11 reads 55.
        g.drawString("is " + owner.HighScoreDisplayDB() * 5 + ".", getWidth() / 2, 90, Graphics.HCENTER | Graphics.TOP);
      }

      else if (owner.screen == 6) {
        // To exit the game==========================================================================================================
        owner.destroyApp(false);
        // destroyApp cancels the timer before the MIDlet reports itself destroyed.
        owner.notifyDestroyed();
      }

      else if (owner.screen == 10) {
        // To start the game ===================================================================================
        if (owner.gameend == 1) {
          // After a game over the round is reset before the game is shown; a game left through the
          // menu resumes with its state intact because gameend is still 0.
          owner.PlayAgain();
          owner.gameend = 0;
        }
        owner.display.setCurrent(owner.gameCanvas);
      }
    }

    /**
     * Runs once per tick while not in the game. Up and down move the highlight only on the menu
     * but are cleared on every screen, so presses elsewhere are dropped. Fire is handled by the
     * first matching branch of one else-if chain; a press that matches no branch stays latched, so
     * fire pressed during the loading bar takes effect as soon as screen 1 sets tick to 5. It ends
     * with repaint so the new state is drawn.
     */
    public void scroll1() {

      // Selection stops at 1 and 6; each step moves the bar 15 px to line up with the entries,
      // which are 15 px apart.
      if (owner.up1 == 1) {
        if (owner.screen == 2) {
          if (owner.selectno > 1) {
            owner.selectno--;
            owner.selecty -= 15;
          }
        }
        owner.up1 = 0;
      }

      if (owner.down1 == 1) {
        if (owner.screen == 2) {
          if (owner.selectno < 6) {
            owner.selectno++;
            owner.selecty += 15;
          }
        }
        owner.down1 = 0;
      }

      // Checked first and without a screen test; tick is cleared here, so later fire presses fall
      // through to the menu branches.
      if (owner.fire == 1 && owner.tick == 5) {
        owner.screen = 2;
        owner.tick = 0;
        owner.fire = 0;

      } else if (owner.fire == 1 && owner.screen == 2 && owner.selectno == 1) {
        // Start the game
        owner.screen = 10;
        owner.fire = 0;
      } else if (owner.fire == 1 && owner.screen == 2 && owner.selectno == 2) {
        // Game description
        owner.screen = 3;
        owner.fire = 0;
      } else if (owner.fire == 1 && owner.screen == 3 && owner.selectno == 2) {
        // Go back
        owner.screen = 2;
        // An info page closes on fire only while selectno still names it, which holds because up
        // and down are ignored off the menu.
        owner.fire = 0;
      } else if (owner.fire == 1 && owner.screen == 2 && owner.selectno == 3) {
        // How to play?
        owner.screen = 4;
        owner.fire = 0;
      } else if (owner.fire == 1 && owner.screen == 4 && owner.selectno == 3) {
        // Go back
        owner.screen = 2;
        owner.fire = 0;
      }
      // Sound switched on/off
      else if (owner.fire == 1 && owner.screen == 2 && owner.selectno == 4 && owner.sound == 0) {
        // The on and off branches share the else-if chain, so one fire press flips sound exactly
        // once, and this tick's repaint shows the new label.
        owner.sound = 1;
        owner.fire = 0;
      }
      else if (owner.fire == 1 && owner.screen == 2 && owner.selectno == 4 && owner.sound == 1) {
        owner.sound = 0;
        owner.fire = 0;
      } else if (owner.fire == 1 && owner.screen == 2 && owner.selectno == 5) {
        // High Score
        owner.screen = 5;
        owner.fire = 0;
      } else if (owner.fire == 1 && owner.screen == 5 && owner.selectno == 5) {
        // Go Back
        owner.screen = 2;
        owner.fire = 0;
      } else if (owner.fire == 1 && owner.screen == 2 && owner.selectno == 6) {
        // Exit the game
        owner.screen = 6;
      }
      repaint();
    }

    /**
     * Only records input for scroll1 to act on at the next tick; flags are set only while clear,
     * so repeated presses before a tick count once. Key code -6 jumps straight to the menu from
     * any Intro screen.
     */
    public void keyPressed(int keycode) {
      switch (getGameAction(keycode)) {
        case FIRE:
          if (owner.fire == 0)
            owner.fire = 1;
          break;

        case UP:
          if (owner.up1 == 0)
            owner.up1 = 1;
          break;

        case DOWN:
          if (owner.down1 == 0)
            owner.down1 = 1;
          break;

        case LEFT:
          break;

        case RIGHT:
          break;

        default:
          if (keycode == -6) {
            owner.screen = 2;
            owner.tick = 0;
          }
          break;
      }
    }
  }


  /**
   * Game-over screen: its constructor closes out the game state, and paint computes the final
   * score, saves it if it beats the stored one and shows the totals.
   */
  public static class Gameover extends FullCanvas {
    private final ChickenRun owner;

    public Gameover(ChickenRun owner) {
      this.owner = owner;
      // gameend makes the next start call PlayAgain, and game 0 turns the first menu entry into
      // Play Again.
      owner.gameend = 1;
      owner.game = 0;
      if (owner.sound == 0) {
        owner.sound1.stop();
        owner.sound2.stop();
        owner.sound3.stop();
        owner.sound3.play(1);
      }
    }

    /**
     * Invoked when it needs to be drawn.
     *
     * @param g the Graphics object to be used for rendering the
     *          Canvas
     */
    public void paint(Graphics g) {
      // The score is recomputed on every paint; for 4 eggs and 3 chicks it is 4 * 2 + 3 = 11.
      owner.score = owner.ec * 2 + owner.cc;

      owner.finsc = owner.HighScoreDisplayDB();
      // highscorecheck limits the write to the first paint that beats the stored value, since
      // paint may run many times; a score of 11 against a stored 9 rewrites the store once with
      // 11.
      if (owner.finsc < owner.score && owner.highscorecheck) {
        owner.highscoretext = owner.HighScore(owner.score);
        owner.highscorecheck = false;
      }
      g.drawImage(owner.imggameover, 0, 0, Graphics.TOP | Graphics.LEFT);
      g.setColor(0x00ffffff);
      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      // The singular egg is used for 0 or 1 and the plural above that; the chick word is drawn
      // separately at x 138.
      if (owner.ec <= 1)
        g.drawString("You caught " + owner.ec + " egg and " + owner.cc, 10, 175, Graphics.TOP | Graphics.LEFT);
      else
        g.drawString("You caught " + owner.ec + " eggs and " + owner.cc, 10, 175, Graphics.TOP | Graphics.LEFT);
      if (owner.cc <= 1)
        g.drawString("chick.", 138, 175, Graphics.TOP | Graphics.LEFT);
      else
        g.drawString("chicks.", 138, 175, Graphics.TOP | Graphics.LEFT);
      // Points shown are 5 times the stored score: 4 eggs and 3 chicks give 40 + 15 = 55.
      g.drawString("Your score is " + (owner.ec * 10 + owner.cc * 5) + ".", 10, 190, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Fire or key code -6 goes back to the menu by setting screen 2 and showing Intro, after which
     * the timer's scroll1 calls drive it again.
     */
    public void keyPressed(int keycode) {
      switch (getGameAction(keycode)) {
        case FIRE:
          owner.screen = 2;
          owner.display.setCurrent(owner.intro);
          break;

        default:
          if (keycode == -6) {
            owner.screen = 2;
            owner.display.setCurrent(owner.intro);
          }
          break;
      }
    }
  }


  /**
   * Game screen where each paint is one game step. The order inside paint matters: field, egg
   * laying, egg and chick aging, hen movement, hand movement, scroll detection, collisions, then
   * the status strip and end checks.
   */
  public static class GameCanvas extends FullCanvas {
    private final ChickenRun owner;

    /**
     * Built once, in the ChickenRun constructor, so these two assignments happen only at startup;
     * PlayAgain resets them for later games.
     */
    public GameCanvas(ChickenRun owner) {
      this.owner = owner;
      owner.highscorecheck = true;
      owner.highscoretext = false;
    }

    /**
     * Invoked when it needs to be drawn.
     *
     * @param g the Graphics object to be used for rendering the
     *          Canvas
     */
    public void paint(Graphics g) {
      // game 1 lets the menu offer Continue2play if the player leaves mid-game.
      owner.game = 1;
      // At one paint per 50 ms tick, the 3000 limit checked at the end comes after about 150
      // seconds; repaint requests the display merges make it take longer.
      owner.gametime++;
      owner.dg = DirectUtils.getDirectGraphics(g);

      if (owner.end != 1) {

        // Draw the background at the required position
        g.setColor(0x0000);
        // The black strip across the top 20 px holds the lives, egg and chick counters, and the
        // field starts at bgy 20 below it.
        g.fillRect(0, 0, getWidth(), 20);
        g.drawImage(owner.bg, 0, owner.bgy, Graphics.TOP | Graphics.LEFT);

        // Fence pieces repeat about 87 px apart from bgx - 176 to bgx + 258, with the top row at
        // bgy and the bottom row at bgy + 178, so adding 5 to bgx shifts the whole enclosure 5 px
        // right.
        g.drawImage(owner.fencehori, owner.bgx - 176, owner.bgy, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx - 89, owner.bgy, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx - 3, owner.bgy, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx + 84, owner.bgy, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx + 171, owner.bgy, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx + 258, owner.bgy, Graphics.TOP | Graphics.LEFT);

        g.drawImage(owner.fencehori, owner.bgx - 176, owner.bgy + 178, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx - 89, owner.bgy + 178, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx - 3, owner.bgy + 178, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx + 84, owner.bgy + 178, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx + 171, owner.bgy + 178, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fencehori, owner.bgx + 258, owner.bgy + 178, Graphics.TOP | Graphics.LEFT);

        // Side fences at bgx - 176 and bgx + 336, two pieces each, close the enclosure on the left
        // and right.
        g.drawImage(owner.fenceverti, owner.bgx - 176, owner.bgy, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fenceverti, owner.bgx - 176, owner.bgy + 94, Graphics.TOP | Graphics.LEFT);

        g.drawImage(owner.fenceverti, owner.bgx + 336, owner.bgy, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.fenceverti, owner.bgx + 336, owner.bgy + 94, Graphics.TOP | Graphics.LEFT);

        g.drawImage(owner.p1, owner.bgx - 153, owner.bgy + 20, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.p2, owner.bgx - 25, owner.bgy + 72, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.p3, owner.bgx + 123, owner.bgy + 74, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.p4, owner.bgx + 207, owner.bgy + 32, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.p5, owner.bgx + 280, owner.bgy + 135, Graphics.TOP | Graphics.LEFT);

        // cnt is 20 once per 20-paint hen cycle, so laying is tried every 20 paints. eggno is
        // advanced first, and each slot test that finds its slot busy pushes eggno to the next, so
        // one pass tries slots from the new eggno up to 8. Example: eggno 2 becomes 3; slot 3 is
        // busy, so it moves to 4; slot 4 is free and is laid there, 15 px right of and 25 px below
        // the hen's corner. Since PlayAgain sets eggno to 1, a new game lays its first egg in slot
        // 2.
        if (owner.cnt == 20) {
          owner.eggno++;

          if (owner.eggno == 1 && owner.egg1 == 0) {
            owner.egg1 = 1;
            owner.t1 = 0;
            owner.eggx1 = owner.xran + 15;
            owner.eggy1 = owner.yran + 25;
          } else if (owner.eggno == 1 && owner.egg1 != 0)
            owner.eggno++;
          if (owner.eggno == 2 && owner.egg2 == 0) {
            owner.egg2 = 1;
            owner.t2 = 0;
            owner.eggx2 = owner.xran + 15;
            owner.eggy2 = owner.yran + 25;
          } else if (owner.eggno == 2 && owner.egg2 != 0)
            owner.eggno++;
          if (owner.eggno == 3 && owner.egg3 == 0) {
            owner.egg3 = 1;
            owner.t3 = 0;
            owner.eggx3 = owner.xran + 15;
            owner.eggy3 = owner.yran + 25;
          } else if (owner.eggno == 3 && owner.egg3 != 0)
            owner.eggno++;
          if (owner.eggno == 4 && owner.egg4 == 0) {
            owner.egg4 = 1;
            owner.t4 = 0;
            owner.eggx4 = owner.xran + 15;
            owner.eggy4 = owner.yran + 25;
          } else if (owner.eggno == 4 && owner.egg4 != 0)
            owner.eggno++;
          if (owner.eggno == 5 && owner.egg5 == 0) {
            owner.egg5 = 1;
            owner.t5 = 0;
            owner.eggx5 = owner.xran + 15;
            owner.eggy5 = owner.yran + 25;
          } else if (owner.eggno == 5 && owner.egg5 != 0)
            owner.eggno++;
          if (owner.eggno == 6 && owner.egg6 == 0) {
            owner.egg6 = 1;
            owner.t6 = 0;
            owner.eggx6 = owner.xran + 15;
            owner.eggy6 = owner.yran + 25;
          } else if (owner.eggno == 6 && owner.egg6 != 0)
            owner.eggno++;
          if (owner.eggno == 7 && owner.egg7 == 0) {
            owner.egg7 = 1;
            owner.t7 = 0;
            owner.eggx7 = owner.xran + 15;
            owner.eggy7 = owner.yran + 25;
          } else if (owner.eggno == 7 && owner.egg7 != 0)
            owner.eggno++;
          if (owner.eggno == 8 && owner.egg8 == 0) {
            owner.egg8 = 1;
            owner.t8 = 0;
            owner.eggx8 = owner.xran + 15;
            owner.eggy8 = owner.yran + 25;
            // Slot 8 wraps eggno to 0 whether or not it lays, so the next pass starts again at
            // slot 1; when every slot from the starting point up is busy, no egg is laid this
            // time.
            owner.eggno = 0;
          } else if (owner.eggno == 8 && owner.egg8 != 0)
            owner.eggno = 0;
        }

        // Egg life by age t: at 1 the placement check runs and nothing is drawn; 2 to 15 it is an
        // egg; 16 to 24 are hatching frames, with chik3 at 19 and 20; ages 2 to 24 drift with the
        // field; from 25 the chick runs off. Slots 1, 3, 4 and 6 run right; 2, 5, 7 and 8 run
        // left with mirrored frames.
        if (owner.egg1 == 1) {
          // Egg 1 has appeared

          owner.t1++;
          // The egg, and the chick while it hatches, shifts the same 5 px the background moved, so
          // it stays on its spot of the field while it scrolls.
          if (owner.t1 > 1 && owner.t1 <= 24 && owner.move == 1)
            owner.eggx1 += 5;
          else if (owner.t1 > 1 && owner.t1 <= 24 && owner.move == 2)
            owner.eggx1 -= 5;
          if (owner.t1 == 1) {
            // Placement check on the egg's first paint: if its y lies within 15 px above or 18 px
            // below the y of any other slot, the egg is dropped. Only rows are compared, never x.
            // Example: a new y of 100 against another slot at 90 passes 100 > 75 and 100 < 108, so
            // it is dropped. Freed slots park y at -20 or -50, which clash only with y from -35 to
            // -2 or from -65 to -32.
            if ((owner.eggy1 > owner.eggy2 - 15 && owner.eggy1 < owner.eggy2 + 18)
                || (owner.eggy1 > owner.eggy3 - 15 && owner.eggy1 < owner.eggy3 + 18)
                || (owner.eggy1 > owner.eggy4 - 15 && owner.eggy1 < owner.eggy4 + 18)
                || (owner.eggy1 > owner.eggy5 - 15 && owner.eggy1 < owner.eggy5 + 18)
                || (owner.eggy1 > owner.eggy6 - 15 && owner.eggy1 < owner.eggy6 + 18)
                || (owner.eggy1 > owner.eggy7 - 15 && owner.eggy1 < owner.eggy7 + 18)
                || (owner.eggy1 > owner.eggy8 - 15 && owner.eggy1 < owner.eggy8 + 18)) {
              owner.t1 = 0;
              owner.egg1 = 0;
              // cnt 18 retries laying soon: this paint's cnt++ makes 19, the next paint makes 20,
              // and the paint after that tries again; it also shortens the hen's current movement
              // cycle.
              owner.cnt = 18;
              owner.eggy1 = -20;
            }
          } else if (owner.t1 > 1 && owner.t1 <= 15) {
            g.drawImage(owner.egg, owner.eggx1, owner.eggy1, Graphics.TOP | Graphics.LEFT);
          } else if ((owner.t1 > 15 && owner.t1 <= 18) || (owner.t1 > 20 && owner.t1 <= 24)) {
            g.drawImage(owner.chik2, owner.eggx1, owner.eggy1, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t1 > 18 && owner.t1 <= 20) {
            g.drawImage(owner.chik3, owner.eggx1, owner.eggy1, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t1 > 24) {
            // A right-running chick steps 3 px on a still field, 6 px when the field scrolls right
            // and -2 px when it scrolls left, so relative to the field it moves right by 3, 1 and
            // 3 px.
            if (owner.move == 0) {
              owner.eggx1 += 3;
            } else if (owner.move == 1) {
              owner.eggx1 += 6;
            } else if (owner.move == 2) {
              owner.eggx1 -= 2;
            }
            // The exit test is relative to bgx so it moves with the field; once the chick is past
            // bgx + 310, the slot is freed and parked at y -20.
            if (owner.eggx1 > owner.bgx + 310) {
              owner.t1 = 0;
              owner.egg1 = 0;
              owner.eggy1 = -20;
            }
            g.drawImage(owner.chik3, owner.eggx1, owner.eggy1, Graphics.TOP | Graphics.LEFT);
          }
        }

        if (owner.egg2 == 1) {
          owner.t2++;
          if (owner.t2 > 1 && owner.t2 <= 24 && owner.move == 1)
            owner.eggx2 += 5;
          else if (owner.t2 > 1 && owner.t2 <= 24 && owner.move == 2)
            owner.eggx2 -= 5;
          if (owner.t2 == 1) {
            if ((owner.eggy2 > owner.eggy1 - 15 && owner.eggy2 < owner.eggy1 + 18)
                || (owner.eggy2 > owner.eggy3 - 15 && owner.eggy2 < owner.eggy3 + 18)
                || (owner.eggy2 > owner.eggy4 - 15 && owner.eggy2 < owner.eggy4 + 18)
                || (owner.eggy2 > owner.eggy5 - 15 && owner.eggy2 < owner.eggy5 + 18)
                || (owner.eggy2 > owner.eggy6 - 15 && owner.eggy2 < owner.eggy6 + 18)
                || (owner.eggy2 > owner.eggy7 - 15 && owner.eggy2 < owner.eggy7 + 18)
                || (owner.eggy2 > owner.eggy8 - 15 && owner.eggy2 < owner.eggy8 + 18)) {
              owner.t2 = 0;
              owner.egg2 = 0;
              owner.cnt = 18;
              owner.eggy2 = -20;
            }
          } else if (owner.t2 > 1 && owner.t2 <= 15) {
            g.drawImage(owner.egg, owner.eggx2, owner.eggy2, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t2 > 15 && owner.t2 <= 18 || owner.t2 > 20 && owner.t2 <= 24) {
            // dg draws the chick2 frame mirrored for the left-running slots, while chik33 is drawn
            // unflipped.
            owner.dg.drawImage(owner.chik2, owner.eggx2, owner.eggy2, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          } else if (owner.t2 > 18 && owner.t2 <= 20) {
            g.drawImage(owner.chik33, owner.eggx2, owner.eggy2, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t2 > 24) {
            // A left-running chick steps -3 px on a still field, +2 px when the field scrolls
            // right and -6 px when it scrolls left, so relative to the field it moves left by 3, 3
            // and 1 px.
            if (owner.move == 0) {
              owner.eggx2 -= 3;
            } else if (owner.move == 1) {
              owner.eggx2 += 2;
            } else if (owner.move == 2) {
              owner.eggx2 -= 6;
            }

            // Left runners are freed once past bgx - 155, again measured from the field so the
            // point scrolls with it.
            if (owner.eggx2 < owner.bgx - 155) {
              owner.t2 = 0;
              owner.egg2 = 0;
              owner.eggy2 = -20;
            }

            g.drawImage(owner.chik33, owner.eggx2, owner.eggy2, Graphics.TOP | Graphics.LEFT);
          }
        }

        if (owner.egg3 == 1) {
          owner.t3++;
          if (owner.t3 > 1 && owner.t3 <= 24 && owner.move == 1)
            owner.eggx3 += 5;
          else if (owner.t3 > 1 && owner.t3 <= 24 && owner.move == 2)
            owner.eggx3 -= 5;
          if (owner.t3 == 1) {
            if ((owner.eggy3 > owner.eggy2 - 15 && owner.eggy3 < owner.eggy2 + 18)
                || (owner.eggy3 > owner.eggy1 - 15 && owner.eggy3 < owner.eggy1 + 18)
                || (owner.eggy3 > owner.eggy4 - 15 && owner.eggy3 < owner.eggy4 + 18)
                || (owner.eggy3 > owner.eggy5 - 15 && owner.eggy3 < owner.eggy5 + 18)
                || (owner.eggy3 > owner.eggy6 - 15 && owner.eggy3 < owner.eggy6 + 18)
                || (owner.eggy3 > owner.eggy7 - 15 && owner.eggy3 < owner.eggy7 + 18)
                || (owner.eggy3 > owner.eggy8 - 15 && owner.eggy3 < owner.eggy8 + 18)) {
              owner.t3 = 0;
              owner.egg3 = 0;
              owner.cnt = 18;
              owner.eggy3 = -20;
            }
          } else if (owner.t3 > 1 && owner.t3 <= 15) {
            g.drawImage(owner.egg, owner.eggx3, owner.eggy3, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t3 > 15 && owner.t3 <= 18 || owner.t3 > 20 && owner.t3 <= 24) {
            g.drawImage(owner.chik2, owner.eggx3, owner.eggy3, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t3 > 18 && owner.t3 <= 20) {
            g.drawImage(owner.chik3, owner.eggx3, owner.eggy3, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t3 > 24) {
            if (owner.move == 0) {
              owner.eggx3 += 3;
            } else if (owner.move == 1) {
              owner.eggx3 += 6;
            } else if (owner.move == 2) {
              owner.eggx3 -= 2;
            }
            if (owner.eggx3 > owner.bgx + 310) {
              owner.t3 = 0;
              owner.egg3 = 0;
              owner.eggy3 = -20;
            }
            g.drawImage(owner.chik3, owner.eggx3, owner.eggy3, Graphics.TOP | Graphics.LEFT);
          }
        }

        if (owner.egg4 == 1) {
          owner.t4++;
          if (owner.t4 > 1 && owner.t4 <= 24 && owner.move == 1)
            owner.eggx4 += 5;
          else if (owner.t4 > 1 && owner.t4 <= 24 && owner.move == 2)
            owner.eggx4 -= 5;
          if (owner.t4 == 1) {
            if ((owner.eggy4 > owner.eggy2 - 15 && owner.eggy4 < owner.eggy2 + 18)
                || (owner.eggy4 > owner.eggy3 - 15 && owner.eggy4 < owner.eggy3 + 18)
                || (owner.eggy4 > owner.eggy1 - 15 && owner.eggy4 < owner.eggy1 + 18)
                || (owner.eggy4 > owner.eggy5 - 15 && owner.eggy4 < owner.eggy5 + 18)
                || (owner.eggy4 > owner.eggy6 - 15 && owner.eggy4 < owner.eggy6 + 18)
                || (owner.eggy4 > owner.eggy7 - 15 && owner.eggy4 < owner.eggy7 + 18)
                || (owner.eggy4 > owner.eggy8 - 15 && owner.eggy4 < owner.eggy8 + 18)) {

              owner.t4 = 0;
              owner.egg4 = 0;
              owner.cnt = 18;
              owner.eggy4 = -20;
            }
          } else if (owner.t4 > 1 && owner.t4 <= 15) {
            g.drawImage(owner.egg, owner.eggx4, owner.eggy4, Graphics.TOP | Graphics.LEFT);
          } else if ((owner.t4 > 15 && owner.t4 <= 18) || (owner.t4 > 20 && owner.t4 <= 24)) {
            g.drawImage(owner.chik2, owner.eggx4, owner.eggy4, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t4 > 18 && owner.t4 <= 20) {
            g.drawImage(owner.chik3, owner.eggx4, owner.eggy4, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t4 > 24) {
            if (owner.move == 0) {
              owner.eggx4 += 3;
            } else if (owner.move == 1) {
              owner.eggx4 += 6;
            } else if (owner.move == 2) {
              owner.eggx4 -= 2;
            }
            if (owner.eggx4 > owner.bgx + 310) {
              owner.t4 = 0;
              owner.egg4 = 0;
              owner.eggy4 = -20;
            }
            g.drawImage(owner.chik3, owner.eggx4, owner.eggy4, Graphics.TOP | Graphics.LEFT);
          }
        }

        if (owner.egg5 == 1) {
          owner.t5++;
          if (owner.t5 > 1 && owner.t5 <= 24 && owner.move == 1)
            owner.eggx5 += 5;
          else if (owner.t5 > 1 && owner.t5 <= 24 && owner.move == 2)
            owner.eggx5 -= 5;
          if (owner.t5 == 1) {
            if ((owner.eggy5 > owner.eggy2 - 15 && owner.eggy5 < owner.eggy2 + 18)
                || (owner.eggy5 > owner.eggy3 - 15 && owner.eggy5 < owner.eggy3 + 18)
                || (owner.eggy5 > owner.eggy4 - 15 && owner.eggy5 < owner.eggy4 + 18)
                || (owner.eggy5 > owner.eggy1 - 15 && owner.eggy5 < owner.eggy1 + 18)
                || (owner.eggy5 > owner.eggy6 - 15 && owner.eggy5 < owner.eggy6 + 18)
                || (owner.eggy5 > owner.eggy7 - 15 && owner.eggy5 < owner.eggy7 + 18)
                || (owner.eggy5 > owner.eggy8 - 15 && owner.eggy5 < owner.eggy8 + 18)) {

              owner.t5 = 0;
              owner.egg5 = 0;
              owner.cnt = 18;
              owner.eggy5 = -20;
            }
          } else if (owner.t5 > 1 && owner.t5 <= 15) {
            g.drawImage(owner.egg, owner.eggx5, owner.eggy5, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t5 > 15 && owner.t5 <= 18 || owner.t5 > 20 && owner.t5 <= 24) {
            owner.dg.drawImage(owner.chik2, owner.eggx5, owner.eggy5, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          } else if (owner.t5 > 18 && owner.t5 <= 20) {
            g.drawImage(owner.chik33, owner.eggx5, owner.eggy5, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t5 > 24) {
            if (owner.move == 0) {
              owner.eggx5 -= 3;
            } else if (owner.move == 1) {
              owner.eggx5 += 2;
            } else if (owner.move == 2) {
              owner.eggx5 -= 6;
            }

            if (owner.eggx5 < owner.bgx - 155) {
              owner.t5 = 0;
              owner.egg5 = 0;
              owner.eggy5 = -20;
            }

            g.drawImage(owner.chik33, owner.eggx5, owner.eggy5, Graphics.TOP | Graphics.LEFT);
          }
        }

        if (owner.egg6 == 1) {
          owner.t6++;
          if (owner.t6 > 1 && owner.t6 <= 24 && owner.move == 1)
            owner.eggx6 += 5;
          else if (owner.t6 > 1 && owner.t6 <= 24 && owner.move == 2)
            owner.eggx6 -= 5;
          if (owner.t6 == 1) {
            if ((owner.eggy6 > owner.eggy2 - 15 && owner.eggy6 < owner.eggy2 + 18)
                || (owner.eggy6 > owner.eggy3 - 15 && owner.eggy6 < owner.eggy3 + 18)
                || (owner.eggy6 > owner.eggy4 - 15 && owner.eggy6 < owner.eggy4 + 18)
                || (owner.eggy6 > owner.eggy5 - 15 && owner.eggy6 < owner.eggy5 + 18)
                || (owner.eggy6 > owner.eggy1 - 15 && owner.eggy6 < owner.eggy1 + 18)
                || (owner.eggy6 > owner.eggy7 - 15 && owner.eggy6 < owner.eggy7 + 18)
                || (owner.eggy6 > owner.eggy8 - 15 && owner.eggy6 < owner.eggy8 + 18)) {

              owner.t6 = 0;
              owner.egg6 = 0;
              owner.cnt = 18;
              owner.eggy6 = -20;
            }
          } else if (owner.t6 > 1 && owner.t6 <= 15) {
            g.drawImage(owner.egg, owner.eggx6, owner.eggy6, Graphics.TOP | Graphics.LEFT);
          } else if ((owner.t6 > 15 && owner.t6 <= 18) || (owner.t6 > 20 && owner.t6 <= 24)) {
            g.drawImage(owner.chik2, owner.eggx6, owner.eggy6, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t6 > 18 && owner.t6 <= 20) {
            g.drawImage(owner.chik3, owner.eggx6, owner.eggy6, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t6 > 24) {
            if (owner.move == 0) {
              owner.eggx6 += 3;
            } else if (owner.move == 1) {
              owner.eggx6 += 6;
            } else if (owner.move == 2) {
              owner.eggx6 -= 2;
            }
            if (owner.eggx6 > owner.bgx + 310) {
              owner.t6 = 0;
              owner.egg6 = 0;
              owner.eggy6 = -20;
            }
            g.drawImage(owner.chik3, owner.eggx6, owner.eggy6, Graphics.TOP | Graphics.LEFT);
          }
        }

        if (owner.egg7 == 1) {
          owner.t7++;
          if (owner.t7 > 1 && owner.t7 <= 24 && owner.move == 1)
            owner.eggx7 += 5;
          else if (owner.t7 > 1 && owner.t7 <= 24 && owner.move == 2)
            owner.eggx7 -= 5;
          if (owner.t7 == 1) {
            if ((owner.eggy7 > owner.eggy2 - 15 && owner.eggy7 < owner.eggy2 + 18)
                || (owner.eggy7 > owner.eggy3 - 15 && owner.eggy7 < owner.eggy3 + 18)
                || (owner.eggy7 > owner.eggy4 - 15 && owner.eggy7 < owner.eggy4 + 18)
                || (owner.eggy7 > owner.eggy5 - 15 && owner.eggy7 < owner.eggy5 + 18)
                || (owner.eggy7 > owner.eggy6 - 15 && owner.eggy7 < owner.eggy6 + 18)
                || (owner.eggy7 > owner.eggy1 - 15 && owner.eggy7 < owner.eggy1 + 18)
                || (owner.eggy7 > owner.eggy8 - 15 && owner.eggy7 < owner.eggy8 + 18)) {

              owner.t7 = 0;
              owner.egg7 = 0;
              owner.cnt = 18;
              owner.eggy7 = -20;
            }
          } else if (owner.t7 > 1 && owner.t7 <= 15) {
            g.drawImage(owner.egg, owner.eggx7, owner.eggy7, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t7 > 15 && owner.t7 <= 18 || owner.t7 > 20 && owner.t7 <= 24) {
            owner.dg.drawImage(owner.chik2, owner.eggx7, owner.eggy7, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          } else if (owner.t7 > 18 && owner.t7 <= 20) {
            g.drawImage(owner.chik33, owner.eggx7, owner.eggy7, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t7 > 24) {
            if (owner.move == 0) {
              owner.eggx7 -= 3;
            } else if (owner.move == 1) {
              owner.eggx7 += 2;
            } else if (owner.move == 2) {
              owner.eggx7 -= 6;
            }

            if (owner.eggx7 < owner.bgx - 155) {
              owner.t7 = 0;
              owner.egg7 = 0;
              owner.eggy7 = -20;
            }

            g.drawImage(owner.chik33, owner.eggx7, owner.eggy7, Graphics.TOP | Graphics.LEFT);
          }
        }

        if (owner.egg8 == 1) {
          owner.t8++;
          if (owner.t8 > 1 && owner.t8 <= 24 && owner.move == 1)
            owner.eggx8 += 5;
          else if (owner.t8 > 1 && owner.t8 <= 24 && owner.move == 2)
            owner.eggx8 -= 5;
          if (owner.t8 == 1) {
            if ((owner.eggy8 > owner.eggy2 - 15 && owner.eggy8 < owner.eggy2 + 18)
                || (owner.eggy8 > owner.eggy3 - 15 && owner.eggy8 < owner.eggy3 + 18)
                || (owner.eggy8 > owner.eggy4 - 15 && owner.eggy8 < owner.eggy4 + 18)
                || (owner.eggy8 > owner.eggy5 - 15 && owner.eggy8 < owner.eggy5 + 18)
                || (owner.eggy8 > owner.eggy6 - 15 && owner.eggy8 < owner.eggy6 + 18)
                || (owner.eggy8 > owner.eggy7 - 15 && owner.eggy8 < owner.eggy7 + 18)
                || (owner.eggy8 > owner.eggy1 - 15 && owner.eggy8 < owner.eggy1 + 18)) {

              owner.t8 = 0;
              owner.egg8 = 0;
              owner.cnt = 18;
              owner.eggy8 = -20;
            }
          }

          if (owner.t8 > 1 && owner.t8 <= 15) {
            g.drawImage(owner.egg, owner.eggx8, owner.eggy8, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t8 > 15 && owner.t8 <= 18 || owner.t8 > 20 && owner.t8 <= 24) {
            owner.dg.drawImage(owner.chik2, owner.eggx8, owner.eggy8, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
          } else if (owner.t8 > 18 && owner.t8 <= 20) {
            g.drawImage(owner.chik33, owner.eggx8, owner.eggy8, Graphics.TOP | Graphics.LEFT);
          } else if (owner.t8 > 24) {
            if (owner.move == 0) {
              owner.eggx8 -= 3;
            } else if (owner.move == 1) {
              owner.eggx8 += 2;
            } else if (owner.move == 2) {
              owner.eggx8 -= 6;
            }

            if (owner.eggx8 < owner.bgx - 155) {
              owner.t8 = 0;
              owner.egg8 = 0;
              owner.eggy8 = -20;
            }

            g.drawImage(owner.chik33, owner.eggx8, owner.eggy8, Graphics.TOP | Graphics.LEFT);
          }
        }

        // cnt advances after the eggs, so the laying test above and the hen step below see
        // different values within one paint.
        owner.cnt++;

        // A new movement mode is picked when cnt reaches 5, and cnt then jumps to 6. With cnt
        // starting at 0, the hen is not drawn on the first four paints of a game, because it is
        // drawn only inside the 6 to 25 window.
        if (owner.cnt == 5) {

          owner.mRandom = new Random();
          // nextInt() % 8 ranges from -7 to 7 because Java's remainder keeps the sign of the
          // dividend; negating a negative result gives 0 to 7.
          owner.dirhenran = owner.mRandom.nextInt() % 8;
          if (owner.dirhenran < 0)
            owner.dirhenran = -owner.dirhenran;

          // Modes 0 and 1 set only xdir and modes 2 and 3 only ydir, leaving the other heading as
          // it was; modes 4 to 7 set both: 4 right-up, 5 right-down, 6 left-up, 7 left-down.
          if (owner.dirhenran == 0) {
            owner.xdir = 0;
          } else if (owner.dirhenran == 1) {
            owner.xdir = 1;
          } else if (owner.dirhenran == 2) {
            owner.ydir = 0;
          } else if (owner.dirhenran == 3) {
            owner.ydir = 1;
          } else if (owner.dirhenran == 4) {
            owner.xdir = 0;
            owner.ydir = 1;
          } else if (owner.dirhenran == 5) {
            owner.xdir = 0;
            owner.ydir = 0;
          } else if (owner.dirhenran == 6) {
            owner.xdir = 1;
            owner.ydir = 1;
          } else if (owner.dirhenran == 7) {
            owner.xdir = 1;
            owner.ydir = 0;
          }
          owner.cnt = 6;
        }

        // The hen moves once per paint for cnt 6 to 25, 20 paints; cnt then drops to 4, and the
        // next paint picks a new mode.
        if (owner.cnt >= 6 && owner.cnt <= 25) {
          // Horizontal speed depends on the scroll: heading right the hen steps 5, 7 or 2 px for
          // move 0, 1 and 2, and heading left -5, +2 or -7 px. It turns at x 130 and x 10, and the
          // same rules apply to the x part of the diagonal modes.
          if (owner.dirhenran == 0 || owner.dirhenran == 1) {
            // Horizontal movement
            if (owner.xdir == 0) {
              // Move in right direction

              if (owner.move == 0) {
                owner.xran = owner.xran + 5;
              } else if (owner.move == 1) {
                owner.xran = owner.xran + 7;
              } else if (owner.move == 2) {
                owner.xran += 2;
              }

              if (owner.xran >= 130)
                owner.xdir = 1;
              if (owner.xran <= 10)
                owner.xdir = 0;
              g.drawImage(owner.hen3, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT);
            } else if (owner.xdir == 1) {
              // Move in left direction

              if (owner.move == 0) {
                owner.xran = owner.xran - 5;
              } else if (owner.move == 1) {
                owner.xran += 2;
              } else if (owner.move == 2) {
                owner.xran -= 7;
              }

              if (owner.xran >= 130)
                owner.xdir = 1;
              if (owner.xran <= 10)
                owner.xdir = 0;
              owner.dg.drawImage(owner.hen3, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);
            }
          } else if (owner.dirhenran == 2 || owner.dirhenran == 3) {
            // Vertical movement
            if (owner.ydir == 0) {
              // Move downwards
              owner.yran = owner.yran + 5;
              // The hen moves down until y reaches the canvas height minus 70 and up until y drops
              // below 40; the diagonal modes use the same turn points.
              if (owner.yran >= getHeight() - 70)
                owner.ydir = 1;
              g.drawImage(owner.hen1, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT);
            } else if (owner.ydir == 1) {
              // Move upwards
              owner.yran = owner.yran - 5;
              if (owner.yran < 40)
                owner.ydir = 0;
              g.drawImage(owner.hen5, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT);
            }
          } else if (owner.dirhenran == 4 || owner.dirhenran == 5 || owner.dirhenran == 6 || owner.dirhenran == 7) {
            // Diagonal direction of motion
            if (owner.xdir == 0 && owner.ydir == 0) {
              // Move in right-downward direction

              if (owner.move == 0) {
                owner.xran = owner.xran + 5;
              } else if (owner.move == 1) {
                owner.xran = owner.xran + 7;
              } else if (owner.move == 2) {
                owner.xran += 2;
              }

              if (owner.xran >= 130)
                owner.xdir = 1;
              if (owner.xran <= 10)
                owner.xdir = 0;

              owner.yran = owner.yran + 5;
              if (owner.yran >= getHeight() - 70)
                owner.ydir = 1;
              g.drawImage(owner.hen2, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT);

            } else if (owner.xdir == 0 && owner.ydir == 1) {
              // Move in right-upward direction

              if (owner.move == 0) {
                owner.xran = owner.xran + 5;
              } else if (owner.move == 1) {
                owner.xran = owner.xran + 7;
              } else if (owner.move == 2) {
                owner.xran += 2;
              }

              if (owner.xran >= 130)
                owner.xdir = 1;
              if (owner.xran <= 10)
                owner.xdir = 0;

              owner.yran = owner.yran - 5;
              if (owner.yran < 40)
                owner.ydir = 0;
              g.drawImage(owner.hen4, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT);
            } else if (owner.xdir == 1 && owner.ydir == 0) {
              // Move in left-downward direction

              if (owner.move == 0) {
                owner.xran = owner.xran - 5;
              } else if (owner.move == 1) {
                owner.xran += 2;
              } else if (owner.move == 2) {
                owner.xran -= 7;
              }

              if (owner.xran >= 130)
                owner.xdir = 1;
              if (owner.xran <= 10)
                owner.xdir = 0;

              owner.yran = owner.yran + 5;
              if (owner.yran >= getHeight() - 70)
                owner.ydir = 1;
              owner.dg.drawImage(owner.hen2, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

            } else if (owner.xdir == 1 && owner.ydir == 1) {
              // Move in left-upward direction

              if (owner.move == 0) {
                owner.xran = owner.xran - 5;
              } else if (owner.move == 1) {
                owner.xran += 2;
              } else if (owner.move == 2) {
                owner.xran -= 7;
              }

              if (owner.xran >= 130)
                owner.xdir = 1;
              if (owner.xran <= 10)
                owner.xdir = 0;

              owner.yran = owner.yran - 5;
              if (owner.yran < 40)
                owner.ydir = 0;
              owner.dg.drawImage(owner.hen4, owner.xran, owner.yran, Graphics.TOP | Graphics.LEFT, DirectGraphics.FLIP_HORIZONTAL);

            }
          }
          if (owner.cnt == 25)
            owner.cnt = 4;
        }

        if (owner.up == 1) {
          // Move hand upwards

          if (owner.handy >= 20) {
            // handy2 follows handy on every step, so the catch band moves with the hand.
            owner.handy -= 5;
            owner.handy2 = owner.handy + 35;
          }
        }

        if (owner.down == 1) {
          // Move hand downwards

          if (owner.handy <= getHeight() - 35) {
            owner.handy += 5;
            owner.handy2 = owner.handy + 35;
          }
        }

        if (owner.left == 1) {
          // Move hand leftwards
          if (owner.handx > 12) {
            // Moving left from the reset x of 68, the hand walks down to x 8, then stays there
            // while the field scrolls right 5 px per paint as long as handx >= bgx - 166; with
            // handx 8 that stops at bgx 175.
            owner.handx -= 5;
          } else if (owner.handx <= 12 && owner.handx >= owner.bgx - 166)
            owner.bgx += 5;
        }

        if (owner.right == 1) {
          // Move hand rightwards
          if (owner.handx < getWidth() - 35) {
            // Moving right mirrors this: once handx reaches width - 35, the hand stays and bgx
            // drops 5 per paint while handx <= bgx + 312.
            owner.handx = owner.handx + 5;
          } else if (owner.handx >= getWidth() - 35 && owner.handx <= owner.bgx + 312)
            owner.bgx -= 5;
        }

        // move is set here, after the eggs and hen have moved, so they react to a scroll on the
        // next paint, and oldbgx follows bgx only when it changes. Example: left held at handx 8
        // raises bgx from 0 to 5, move becomes 1, and on the next paint eggs drift +5 and the hen
        // uses its move 1 speeds.
        if (owner.oldbgx < owner.bgx) {
          owner.move = 1;
          owner.oldbgx = owner.bgx;
        } else if (owner.oldbgx > owner.bgx) {
          owner.move = 2;
          owner.oldbgx = owner.bgx;
        } else {
          owner.move = 0;
        }

        // The hen test comes first in one else-if chain, so each paint handles at most a hen hit
        // or one slot catch, with slots checked in order 1 to 8. The hand touches the hen when
        // handx is within -15 to +20 of xran and handy within 22 px of yran, but not while the
        // hand blinks.
        if (owner.handx >= owner.xran - 15 && owner.handx <= owner.xran + 20 && owner.handy >= owner.yran - 22 &&
            owner.handy <= owner.yran + 22 && owner.uhblink == 0) {
          // The hand collides with the hen

          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
          // A hit costs a life, sends the hand back to (68, 178), starts the blink and sets cnt to
          // 4, so the hen picks a new mode on the next paint.
          owner.lives--;
          owner.handx = 68;
          owner.handy = 178;
          owner.handy2 = owner.handy + 35;

          owner.uhblink = 1;
          owner.cnt = 4;

          if (owner.sound == 0) {
            owner.sound1.stop();
            owner.sound2.stop();
            owner.sound3.stop();
            owner.sound2.play(1);
          }

        } else if (owner.handx >= owner.eggx1 - 12 && owner.handx <= owner.eggx1 + 10 &&
            owner.eggy1 > owner.handy - 12 && owner.eggy1 < owner.handy2 && owner.egg1 != 0) {
          // The hand catches egg 1

          owner.dash++;
          // A catch needs the hand over a slot on two paints in a row: dash reaches 2 and resets,
          // and any paint without overlap zeroes it in the final else. dash is shared by all
          // slots, so overlapping one slot and then another also counts.
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx1 = -50;
            owner.eggy1 = -50;
            owner.egg1 = 0;
            // The age at catch time decides the tally: 15 or less counts as an egg and older as a
            // chick. The slot is freed and parked at (-50, -50) so it can't be caught again.
            if (owner.t1 <= 15)
              owner.ec++;
            else if (owner.t1 > 15)
              owner.cc++;
            owner.t1 = 0;

            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else if (owner.handx >= owner.eggx2 - 15 && owner.handx <= owner.eggx2 + 7 &&
            owner.eggy2 > owner.handy - 12 && owner.eggy2 < owner.handy2 && owner.egg2 != 0) {
          // The hand catches egg 2

          owner.dash++;
          // Slots 2 to 8 use an x window of -15 to +7 around the slot, while slot 1 uses -12 to
          // +10; the y test needs the slot's y strictly between handy - 12 and handy2.
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx2 = -50;
            owner.eggy2 = -50;
            owner.egg2 = 0;
            if (owner.t2 <= 15)
              owner.ec++;
            else if (owner.t2 > 15)
              owner.cc++;
            owner.t2 = 0;

            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else if (owner.handx >= owner.eggx3 - 15 && owner.handx <= owner.eggx3 + 7 &&
            owner.eggy3 > owner.handy - 12 && owner.eggy3 < owner.handy2 && owner.egg3 != 0) {
          // The hand catches egg 3

          owner.dash++;
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx3 = -50;
            owner.eggy3 = -50;
            owner.egg3 = 0;
            if (owner.t3 <= 15)
              owner.ec++;
            else if (owner.t3 > 15)
              owner.cc++;
            owner.t3 = 0;
            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else if (owner.handx >= owner.eggx4 - 15 && owner.handx <= owner.eggx4 + 7 &&
            owner.eggy4 > owner.handy - 12 && owner.eggy4 < owner.handy2 && owner.egg4 != 0) {
          // The hand catches egg 4

          owner.dash++;
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx4 = -50;
            owner.eggy4 = -50;
            owner.egg4 = 0;
            if (owner.t4 <= 15)
              owner.ec++;
            else if (owner.t4 > 15)
              owner.cc++;
            owner.t4 = 0;

            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else if (owner.handx >= owner.eggx5 - 15 && owner.handx <= owner.eggx5 + 7 &&
            owner.eggy5 > owner.handy - 12 && owner.eggy5 < owner.handy2 && owner.egg5 != 0) {
          // The hand catches egg 5

          owner.dash++;
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx5 = -50;
            owner.eggy5 = -50;
            owner.egg5 = 0;
            if (owner.t5 <= 15)
              owner.ec++;
            else if (owner.t5 > 15)
              owner.cc++;
            owner.t5 = 0;

            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else if (owner.handx >= owner.eggx6 - 15 && owner.handx <= owner.eggx6 + 7 &&
            owner.eggy6 > owner.handy - 12 && owner.eggy6 < owner.handy2 && owner.egg6 != 0) {
          // The hand catches egg 6

          owner.dash++;
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx6 = -50;
            owner.eggy6 = -50;
            owner.egg6 = 0;
            if (owner.t6 <= 15)
              owner.ec++;
            else if (owner.t6 > 15)
              owner.cc++;
            owner.t6 = 0;

            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else if (owner.handx >= owner.eggx7 - 15 && owner.handx <= owner.eggx7 + 7 &&
            owner.eggy7 > owner.handy - 12 && owner.eggy7 < owner.handy2 && owner.egg7 != 0) {
          // The hand catches egg 7

          owner.dash++;
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx7 = -50;
            owner.eggy7 = -50;
            owner.egg7 = 0;
            if (owner.t7 <= 15)
              owner.ec++;
            else if (owner.t7 > 15)
              owner.cc++;
            owner.t7 = 0;

            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else if (owner.handx >= owner.eggx8 - 15 && owner.handx <= owner.eggx8 + 7 &&
            owner.eggy8 > owner.handy - 12 && owner.eggy8 < owner.handy2 && owner.egg8 != 0) {
          // The hand catches egg 8

          owner.dash++;
          if (owner.dash == 2) {
            owner.dash = 0;
            owner.eggx8 = -50;
            owner.eggy8 = -50;
            owner.egg8 = 0;
            if (owner.t8 <= 15)
              owner.ec++;
            else if (owner.t8 > 15)
              owner.cc++;
            owner.t8 = 0;
            if (owner.sound == 0) {
              owner.sound1.stop();
              owner.sound2.stop();
              owner.sound3.stop();
              owner.sound1.play(1);
            }
          }
          g.drawImage(owner.hand2, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
        } else {
          // dash resets here because the hand overlaps nothing on this paint.
          owner.dash = 0;
          // Hand is not on either egg
          if (owner.uhblink == 1) {

            // While blinking, the hand is drawn only on blinkcnt 1, 3, 5 and 7, and the blink ends
            // at 8; blinkcnt advances only on paints that reach this branch, so paints spent over
            // a slot lengthen the blink.
            owner.blinkcnt++;
            if (owner.blinkcnt == 1 || owner.blinkcnt == 3 || owner.blinkcnt == 5 || owner.blinkcnt == 7)
              g.drawImage(owner.hand1, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
            if (owner.blinkcnt == 8) {
              owner.uhblink = 0;
              owner.blinkcnt = 0;
            }
          } else {
            g.drawImage(owner.hand1, owner.handx, owner.handy, Graphics.TOP | Graphics.LEFT);
          }
        }

        g.drawImage(owner.egg, 65, 3, Graphics.TOP | Graphics.LEFT);
        g.drawImage(owner.chik2, 120, 3, Graphics.TOP | Graphics.LEFT);
        // Life icons are drawn at x 2, 18 and 34, and with no lives left the game ends here.
        if (owner.lives == 3) {
          g.drawImage(owner.smallmurgi, 2, 3, Graphics.TOP | Graphics.LEFT);
          g.drawImage(owner.smallmurgi, 18, 3, Graphics.TOP | Graphics.LEFT);
          g.drawImage(owner.smallmurgi, 34, 3, Graphics.TOP | Graphics.LEFT);
        } else if (owner.lives == 2) {
          g.drawImage(owner.smallmurgi, 2, 3, Graphics.TOP | Graphics.LEFT);
          g.drawImage(owner.smallmurgi, 18, 3, Graphics.TOP | Graphics.LEFT);
        } else if (owner.lives == 1) {
          g.drawImage(owner.smallmurgi, 2, 3, Graphics.TOP | Graphics.LEFT);
        } else {
          owner.end = 1;
          owner.End();
        }
      }

      // ec * 2 + cc rises by at most 2 per paint, so a game that ends on score stops at 124 or
      // 125, which fits the single signed byte that HighScore writes.
      if (owner.gametime == 3000 || owner.ec * 2 + owner.cc >= 124) {
        owner.end = 1;
        owner.End();
      }

      // The counts sit beside the egg and chick icons drawn at x 65 and 120 in the status strip.
      g.setColor(0x00ffffff);
      g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
      g.drawString("= " + owner.ec, 85, 3, Graphics.TOP | Graphics.LEFT);
      g.drawString("= " + owner.cc, 140, 3, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Sets one direction flag and clears the rest, so the most recent direction wins, and movement
     * itself happens in paint. Keys are ignored once end is 1. Key code -6 returns to the menu
     * without touching game state, which is why the menu then offers to continue.
     */
    public void keyPressed(int keycode) {
      if (owner.end != 1) {
        switch (getGameAction(keycode)) {
          case UP:
            owner.up = 1;
            owner.down = 0;
            owner.left = 0;
            owner.right = 0;
            break;

          case DOWN:
            owner.down = 1;
            owner.up = 0;
            owner.left = 0;
            owner.right = 0;
            break;

          case LEFT:
            owner.left = 1;
            owner.down = 0;
            owner.up = 0;
            owner.right = 0;
            break;

          case RIGHT:
            owner.right = 1;
            owner.down = 0;
            owner.left = 0;
            owner.up = 0;
            break;

          default:

            if (keycode == -6) {
              owner.screen = 2;
              owner.display.setCurrent(owner.intro);
            }
            break;
        }
      }
    }

    /**
     * Releasing any direction stops all movement, even while another direction key is still held;
     * key code -6 also returns to the menu here, and unlike keyPressed this still works after the
     * game ends.
     */
    public void keyReleased(int keycode) {
      switch (getGameAction(keycode)) {
        case UP:
          owner.up = 0;
          owner.down = 0;
          owner.left = 0;
          owner.right = 0;
          break;

        case DOWN:
          owner.up = 0;
          owner.down = 0;
          owner.left = 0;
          owner.right = 0;
          break;

        case LEFT:
          owner.up = 0;
          owner.down = 0;
          owner.left = 0;
          owner.right = 0;
          break;

        case RIGHT:
          owner.up = 0;
          owner.down = 0;
          owner.left = 0;
          owner.right = 0;
          break;

        default:
          if (keycode == -6) {
            owner.screen = 2;
            owner.display.setCurrent(owner.intro);
          }
          break;
      }
    }
  }

  public void soundStateChanged(Sound sound, int event) {
  }

}
