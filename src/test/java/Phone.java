import com.nokia.mid.sound.Sound;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Test helper: runs ChickenRun in MicroEmulator's headless device and drives it by keys.
 */
class Phone {
  static ChickenRun m;

  /** Starts the game as the phone does and waits for the title. */
  static void start() {
    System.setProperty("java.awt.headless", "true");
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "ChickenRun"});
    waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof ChickenRun);
    m = (ChickenRun) MIDletBridge.getCurrentMIDlet();
    waitFor("the title after the loading bar", () -> m.screen == 1);
  }

  interface Condition {
    boolean holds();
  }

  static void waitFor(String what, Condition c) {
    long end = System.currentTimeMillis() + 5000;
    while (!c.holds()) {
      if (System.currentTimeMillis() > end)
        fail("timed out waiting for " + what);
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /** Waits while the timer ticks the intro a few times. */
  static void someTicks() {
    int paints = m.count;
    waitFor("three paints", () -> m.count > paints + 3);
  }

  /** Fails if the timer still ticks: a FIRE latched on the title must stay unread. */
  static void assertTheClockStopped() throws InterruptedException {
    Thread.sleep(100);
    m.tick = 5;
    m.fire = 1;
    Thread.sleep(300);
    assertEquals("a tick read FIRE", 1, m.fire);
  }

  static DisplayAccess display() {
    return MIDletBridge.getMIDletAccess().getDisplayAccess();
  }

  /** A key press and release on the current canvas, as the phone delivers it. */
  static void key(int code) {
    display().keyPressed(code);
    display().keyReleased(code);
  }

  static int code(int action) {
    return m.intro.getKeyCode(action);
  }

  static void show(Displayable d) {
    m.display.setCurrent(d);
    waitFor("the screen", () -> display().getCurrent() == d);
  }

  /** The title screen. */
  static void title() {
    m.screen = 1;
    show(m.intro);
    waitFor("the title", () -> m.tick == 5);
  }

  /** The menu, left from the title by FIRE, with the highlight on row. */
  static void menu(int row) {
    title();
    key(code(Canvas.FIRE));
    waitFor("the menu", () -> m.screen == 2 && m.tick == 0);
    m.selectno = row;
    m.selecty = 68 + 15 * row;
  }

  /**
   * A fresh game that only the test paints: the intro is shown, so the timer drives no game
   * paint. cnt is held far from the hen's and the spawn's values, no slot of an earlier game is
   * left in the way, and its game over writes no top score unless the test sets highscorecheck.
   */
  static void frozenGame() {
    m.screen = 2;
    m.tick = 0;
    show(m.intro);
    m.PlayAgain();
    m.highscorecheck = false;
    m.cnt = -1000;
    m.move = m.oldbgx = 0;
    m.eggy1 = m.eggy2 = m.eggy3 = m.eggy4 = m.eggy5 = m.eggy6 = m.eggy7 = m.eggy8 = -50;
  }

  /** Makes slot a live egg of the given age under the hand. */
  static void eggAtHand(int slot, int age) {
    try {
      ChickenRun.class.getDeclaredField("egg" + slot).setInt(m, 1);
      ChickenRun.class.getDeclaredField("t" + slot).setInt(m, age);
      ChickenRun.class.getDeclaredField("eggx" + slot).setInt(m, m.handx);
      ChickenRun.class.getDeclaredField("eggy" + slot).setInt(m, m.handy);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  /** One game paint, done by the test. */
  static Screen game() {
    Screen s = new Screen();
    m.gameCanvas.paint(s);
    return s;
  }

  static Screen intro() {
    Screen s = new Screen();
    m.intro.paint(s);
    return s;
  }

  /** Records what a paint draws. */
  static class Screen extends Graphics {
    final StringBuilder text = new StringBuilder();
    final List<Image> images = new ArrayList<Image>();

    public void drawString(String s, int x, int y, int anchor) {
      text.append(s).append('|');
    }

    public void drawImage(Image img, int x, int y, int anchor) {
      images.add(img);
    }

    public void drawRegion(Image img, int xs, int ys, int w, int h, int t, int x, int y, int a) {
      images.add(img);
    }

    public void fillRect(int x, int y, int width, int height) {
      text.append("bar ").append(width).append('|');
    }

    public void setColor(int rgb) {
    }

    public void setFont(Font font) {
    }

    int count(Image img) {
      int n = 0;
      for (Image i : images)
        if (i == img)
          n++;
      return n;
    }
  }

  /** Counts the tones the game starts. */
  static class Tones extends Sound {
    int plays;

    Tones() {
      super(new byte[0], Sound.FORMAT_TONE);
    }

    public void play(int loop) {
      plays++;
    }
  }
}
