/*
 * Runs the ChickenRun MIDlet once in the headless emulator through Phone and checks it by sending
 * keys and by painting its canvases into a recording Screen. The first group checks what a player
 * sees: loading, menu, play, catching, pausing, game over, sound and top score. The second group
 * checks the rules those rest on. Every test shares one MIDlet m, so each test sets the fields it
 * depends on before acting. frozenGame keeps the timer off the game canvas, so each game() call is
 * the only paint that counts.
 */
import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ChickenRunTest extends Phone {

  /**
   * Boots once for the whole class, so state left by one test carries into the next.
   */
  @BeforeClass
  public static void boot() {
    start();
  }

  // The jobs

  @Test
  public void startLoadsImagesFillsTheBarAndShowsTheTitle() throws Exception {
    // getFields sees only public fields, so this checks that every public Image was loaded at
    // start.
    for (Field f : ChickenRun.class.getFields())
      if (f.getType() == Image.class)
        assertNotNull(f.getName(), f.get(m));
    // Setting screen and count back to 0 replays the loading bar, and each intro paint widens it
    // by 5: paint 3 draws "bar 15|", and paint 20 reaches 100.
    show(m.gameCanvas);
    m.screen = 0;
    m.count = 0;
    for (int paint = 1; paint <= 20; paint++)
      assertTrue(intro().text.toString().endsWith("bar " + paint * 5 + "|"));
    // After the full bar the screen is still 0, and it moves to the title (1) only on the 21st
    // paint.
    assertEquals(0, m.screen);
    intro();
    assertEquals(1, m.screen);
    show(m.intro);
    // Waits for tick 5, the same condition title() waits on, before checking the title art.
    waitFor("the title", () -> m.tick == 5);
    assertTrue(intro().images.contains(m.imgjoy));
    // The phone pauses and starts the MIDlet again: one clock stops, and one starts afresh.
    MIDletBridge.getMIDletAccess().pauseApp();
    assertTheClockStopped();
    MIDletBridge.getMIDletAccess().startApp();
    // After the restart, the FIRE latched by assertTheClockStopped must be cleared to 0.
    waitFor("the title after the loading bar", () -> m.screen == 1 && m.fire == 0);
  }

  @Test
  public void menuOpensByFireOrLeftSoftKeyAndMovesTheHighlight() {
    title();
    key(code(Canvas.FIRE));
    waitFor("the menu", () -> m.screen == 2);
    // selecty follows 68 + 15 * row as menu() sets it, so row 1 is 83 and row 2 is 98.
    m.selectno = 1;
    m.selecty = 83;
    key(code(Canvas.DOWN));
    waitFor("row 2", () -> m.selectno == 2 && m.selecty == 98);
    key(code(Canvas.UP));
    waitFor("row 1", () -> m.selectno == 1 && m.selecty == 83);
    String rows = intro().text.toString();
    assertTrue(rows, rows.contains("Game2play|How2play|Sound(on)|Top Score|Exit|"));
    title();
    // -6 is the raw code the test name calls the left soft key; it has no game action.
    key(-6);
    waitFor("the menu by -6", () -> m.screen == 2);
    // With row 2 highlighted, one FIRE reaches screen 3, so the FIRE that opened the menu is not
    // replayed on it.
    m.selectno = 2;
    m.selecty = 98;
    key(code(Canvas.FIRE));
    waitFor("the row taken by the first FIRE", () -> m.screen == 3);
  }

  @Test
  public void aKeyThatCannotMoveTheHighlightIsDropped() {
    menu(1);
    // UP on the top row cannot move the highlight, and the later ticks show it was not queued
    // either.
    key(code(Canvas.UP));
    key(code(Canvas.DOWN));
    waitFor("row 2", () -> m.selectno == 2);
    someTicks();
    assertEquals("Up on the top row", 2, m.selectno);
    key(code(Canvas.FIRE));
    waitFor("Game2play", () -> m.screen == 3);
    // DOWN on the Game2play screen must not shift the menu highlight it returns to.
    key(code(Canvas.DOWN));
    key(code(Canvas.FIRE));
    waitFor("the menu", () -> m.screen == 2);
    someTicks();
    assertEquals("Down on Game2play", 2, m.selectno);
  }

  @Test
  public void playLaysEggsAndMovesTheHandOneWayUntilReleased() {
    // PlayAgain resets the shared game before it is entered from the menu.
    m.PlayAgain();
    menu(1);
    key(code(Canvas.FIRE));
    waitFor("the game", () -> display().getCurrent() == m.gameCanvas && m.screen == 10);
    waitFor("an egg", () -> m.egg1 + m.egg2 + m.egg3 + m.egg4 + m.egg5 + m.egg6 + m.egg7 + m.egg8 > 0);
    int x = m.handx;
    // Only a press is sent here, so the hand keeps moving until the release clears right.
    display().keyPressed(code(Canvas.RIGHT));
    waitFor("the hand moving", () -> m.handx > x);
    display().keyReleased(code(Canvas.RIGHT));
    waitFor("the release", () -> m.right == 0);
    int stopped = m.handx;
    int time = m.gametime;
    // gametime grows once per game paint, so more than three paints pass with the hand still.
    waitFor("more paints", () -> m.gametime > time + 3);
    assertEquals(stopped, m.handx);
    // At its right limit of 143 the hand stays put, and holding RIGHT scrolls the field instead
    // (bgx below 0).
    display().keyPressed(code(Canvas.RIGHT));
    waitFor("the field scrolling", () -> m.bgx < 0);
    display().keyReleased(code(Canvas.RIGHT));
    assertEquals(143, m.handx);
  }

  @Test
  public void catchingCountsAnEggAndAChick() {
    frozenGame();
    // sound 0 means on, and the counting Tones stands in for the catch sound so its plays can be
    // counted.
    Tones catchTone = new Tones();
    m.sound1 = catchTone;
    m.sound = 0;
    // Age 5 counts as an egg, and a catch needs two paints in a row, so the second paint's Screen
    // shows hand2 and the "= 1" tally.
    eggAtHand(3, 5);
    game();
    Screen caught = game();
    assertEquals(1, m.ec);
    assertEquals(0, m.egg3);
    assertTrue(caught.images.contains(m.hand2));
    assertTrue(caught.text.toString(), caught.text.toString().contains("= 1|"));
    // Age 20 is past 15, so this catch counts as a chick, and the catch tone has played twice in
    // all.
    eggAtHand(5, 20);
    game();
    game();
    assertEquals(1, m.cc);
    assertEquals(2, catchTone.plays);
  }

  @Test
  public void henHitCostsALifeResetsTheHandAndBlinksItImmune() {
    frozenGame();
    // The hand is put at xran,yran, which this test treats as a hit.
    m.handx = m.xran;
    m.handy = m.yran;
    Screen hit = game();
    assertEquals(2, m.lives);
    // The hit puts the hand back at 68,178 and starts the blink (uhblink 1).
    assertEquals(68, m.handx);
    assertEquals(178, m.handy);
    assertEquals(1, m.uhblink);
    assertEquals(2, hit.count(m.smallmurgi));
    // Moves cnt far away so the hen and the spawn stay out of the blink loop.
    m.cnt = -1000;
    int shown = 0;
    for (int paint = 1; paint <= 8; paint++) {
      // On paint 4 the hand sits on the hit point, and lives must still stay 2 while blinking.
      if (paint == 4) {
        m.handx = m.xran;
        m.handy = m.yran;
      }
      shown += game().count(m.hand1);
      assertEquals("immune while blinking", 2, m.lives);
      m.handx = 68;
      m.handy = 178;
    }
    // The hand shows on 4 of the 8 paints, and the blink has ended by the last one.
    assertEquals(4, shown);
    assertEquals(0, m.uhblink);
  }

  @Test
  public void pauseReturnsToTheMenuAndContinueResumesTheSameGame() {
    m.PlayAgain();
    menu(1);
    key(code(Canvas.FIRE));
    waitFor("the game", () -> display().getCurrent() == m.gameCanvas && m.screen == 10);
    // -6 in play pauses to the menu, where the first row becomes Continue2play.
    display().keyPressed(-6);
    waitFor("the menu", () -> display().getCurrent() == m.intro && m.screen == 2);
    assertTrue(intro().text.toString().contains("Continue2play"));
    // An ec set while paused must survive Continue, which shows the game is not reset.
    m.ec = 7;
    int time = m.gametime;
    m.selectno = 1;
    m.selecty = 83;
    key(code(Canvas.FIRE));
    waitFor("the game again", () -> display().getCurrent() == m.gameCanvas && m.gametime > time + 2);
    assertEquals(7, m.ec);
  }

  @Test
  public void gameOverShowsTheScoreStoresABetterOneAndPlayAgainStartsFresh() {
    // The stored value is the score divided by five: 3 eggs × 10 + 1 chick × 5 = 35, stored as 7.
    m.HighScore(5);
    frozenGame();
    m.highscorecheck = true;
    m.ec = 3;
    m.cc = 1;
    m.lives = 0;
    game();
    waitFor("the better score stored", () -> !m.highscorecheck);
    assertEquals(7, m.HighScoreDisplayDB());
    Screen over = new Screen();
    m.gameover.paint(over);
    assertEquals("You caught 3 eggs and 1|chick.|Your score is 35.|", over.text.toString());

    frozenGame();
    m.highscorecheck = true;
    m.ec = 1;
    m.lives = 0;
    // -1 lets the wait see when the game-over path has written finsc.
    m.finsc = -1;
    game();
    waitFor("the game-over paint", () -> m.finsc == 7);
    over = new Screen();
    m.gameover.paint(over);
    assertEquals("You caught 1 egg and 0|chick.|Your score is 10.|", over.text.toString());
    // A score of 10 is below the stored 35 (7), so the stored value stays.
    assertEquals("a worse score is not stored", 7, m.HighScoreDisplayDB());

    // FIRE on game over leads to the menu, and Play Again there starts with ec 0 and 3 lives.
    key(code(Canvas.FIRE));
    waitFor("the menu", () -> display().getCurrent() == m.intro && m.screen == 2);
    assertTrue(intro().text.toString().contains("Play Again"));
    m.selectno = 1;
    m.selecty = 83;
    key(code(Canvas.FIRE));
    waitFor("a fresh game", () -> display().getCurrent() == m.gameCanvas);
    assertEquals(0, m.ec);
    assertEquals(3, m.lives);
  }

  /**
   * Opens menu row, checks that it reaches screen with heading at the top, then returns to the
   * menu with FIRE.
   */
  private void openAndBack(int row, int screen, String heading) {
    menu(row);
    key(code(Canvas.FIRE));
    waitFor("screen " + screen, () -> m.screen == screen);
    assertTrue(intro().text.toString().startsWith(heading));
    key(code(Canvas.FIRE));
    waitFor("the menu", () -> m.screen == 2);
  }

  @Test
  public void game2playOpensAndFireGoesBack() {
    openAndBack(2, 3, "Game2play ");
  }

  @Test
  public void how2playOpensAndFireGoesBack() {
    openAndBack(3, 4, "How2play ");
  }

  @Test
  public void soundRowTogglesAndTonesPlayOnlyWhileOn() {
    // sound toggles between 0 (on) and 1 (off) on each FIRE of row 4.
    menu(4);
    m.sound = 0;
    key(code(Canvas.FIRE));
    waitFor("sound off", () -> m.sound == 1);
    assertTrue(intro().text.toString().contains("Sound(off)"));
    key(code(Canvas.FIRE));
    waitFor("sound on", () -> m.sound == 0);
    // Pass 0 has sound on and pass 1 off; fresh Tones each pass keep the counts apart.
    for (int sound = 0; sound <= 1; sound++) {
      Tones catchTone = new Tones();
      Tones hitTone = new Tones();
      Tones tune = new Tones();
      m.sound1 = catchTone;
      m.sound2 = hitTone;
      m.sound3 = tune;
      m.sound = sound;
      frozenGame();
      // Waiting for more than one menu paint gives the menu tune its chance to play.
      m.sndcnt = 0;
      waitFor("menu paints", () -> m.sndcnt > 1);
      // One hen hit, one catch and a game over: with sound on that is one hit tone, one catch tone
      // and two tunes.
      m.handx = m.xran;
      m.handy = m.yran;
      game();
      eggAtHand(1, 5);
      game();
      game();
      m.lives = 0;
      game();
      int plays = sound == 0 ? 1 : 0;
      assertEquals(plays, catchTone.plays);
      assertEquals(plays, hitTone.plays);
      assertEquals("menu and game over", 2 * plays, tune.plays);
    }
    // Turns sound back on for the tests that follow, since m is shared.
    m.sound = 0;
  }

  @Test
  public void topScoreShowsTheStoredValueTimesFive() {
    // 21 × 5 = 105 is the shown top score.
    m.HighScore(21);
    openAndBack(5, 5, "Top Score|The maximum booty collected|is 105.|");
  }

  @Test
  public void hexToBytesTurnsDigitPairsIntoBytes() {
    // 02→2, 4A→74, 3A→58, and FF→255, which is -1 as a signed byte.
    assertArrayEquals(new byte[] {2, 74, 58, -1}, ChickenRun.hexToBytes("024A3AFF"));
  }

  // The rules the jobs rest on

  @Test
  public void aNewEggTooCloseToALiveOneIsDroppedAndRetried() {
    frozenGame();
    m.egg3 = 1;
    m.t3 = 5;
    // The spawn lands at yran + 25, so this puts it 14 pixels from egg 3, too close, and slot 2
    // stays empty.
    m.eggy3 = m.yran + 25 + 14;
    m.cnt = 20;
    m.eggno = 1;
    game();
    assertEquals(0, m.egg2);
    assertEquals(-20, m.eggy2);
    assertEquals("retried two paints later", 19, m.cnt);
    // At a gap of 15 the spawn is accepted, and slot 4 lands at eggy3 - 15, which is yran + 25.
    m.eggy3 = m.yran + 25 + 15;
    m.cnt = 20;
    game();
    assertEquals(1, m.egg4);
    assertEquals(m.eggy3 - 15, m.eggy4);
  }

  @Test
  public void aBusySlotPassesTheSpawnOnInTheSamePaint() {
    frozenGame();
    // Slot 6 is busy, so the spawn meant for it (eggno 5) goes to slot 7 in the same paint.
    m.egg6 = 1;
    m.t6 = 5;
    m.eggy6 = -50;
    m.cnt = 20;
    m.eggno = 5;
    game();
    assertEquals(1, m.egg7);
    assertEquals(7, m.eggno);
  }

  @Test
  public void ageFifteenCountsAsAnEggAndOlderAsAChickThatRunsOff() {
    frozenGame();
    // Age 13 plus the two paints a catch needs gives 15, which still counts as an egg; 14 plus two
    // counts as a chick.
    eggAtHand(4, 13);
    game();
    game();
    assertEquals(1, m.ec);
    eggAtHand(4, 14);
    game();
    game();
    assertEquals(1, m.ec);
    assertEquals(1, m.cc);
    m.egg1 = 1;
    m.t1 = 30;
    // An old chick at bgx + 308 is past the fence: its slot clears and cc does not change.
    m.eggx1 = m.bgx + 308;
    m.eggy1 = 60;
    game();
    assertEquals("past the fence", 0, m.egg1);
    assertEquals(1, m.cc);
  }

  @Test
  public void aCatchNeedsTwoPaintsInARow() {
    frozenGame();
    eggAtHand(2, 5);
    game();
    // Moving the hand away for one paint breaks the run, so two more paints are needed.
    m.handx += 60;
    game();
    m.handx -= 60;
    game();
    assertEquals(0, m.ec);
    game();
    assertEquals(1, m.ec);
  }

  @Test
  public void theHandStopsAtItsLimitsAndScrollsTheFieldAtTheSides() {
    frozenGame();
    // 60 paints are enough to reach each limit: handy runs from 18 to 188, and handx from 8 to
    // 143.
    m.up = 1;
    for (int paint = 0; paint < 60; paint++)
      game();
    assertEquals(18, m.handy);
    m.up = 0;
    m.down = 1;
    for (int paint = 0; paint < 60; paint++)
      game();
    assertEquals(188, m.handy);
    m.down = 0;
    m.left = 1;
    for (int paint = 0; paint < 60; paint++)
      game();
    assertEquals(8, m.handx);
    // Past the left limit the field scrolls to bgx 175, and past the right one to -170.
    assertEquals(175, m.bgx);
    m.left = 0;
    m.handx = 68;
    m.handy = 178;
    m.bgx = 0;
    m.right = 1;
    for (int paint = 0; paint < 60; paint++)
      game();
    assertEquals(143, m.handx);
    assertEquals(-170, m.bgx);
  }

  @Test
  public void theGameEndsAt3000PaintsAndAtTheScoreCap() {
    frozenGame();
    // The paint that brings gametime to 2999 does not end the game; the one that reaches 3000
    // does.
    m.gametime = 2998;
    m.ec = 61;
    m.cc = 1;
    game();
    assertEquals(0, m.end);
    game();
    assertEquals(1, m.end);
    frozenGame();
    // 61 eggs and 2 chicks score 620 and end the game at once, where 61 and 1 (615) did not.
    m.ec = 61;
    m.cc = 2;
    game();
    assertEquals(1, m.end);
    waitFor("game over", () -> display().getCurrent() == m.gameover);
  }

  @Test
  public void theTopScoreIsOneSignedByteThatEachWriteReplaces() {
    m.HighScore(125);
    assertEquals(125, m.HighScoreDisplayDB());
    // 130 comes back as 130 - 256 = -126.
    m.HighScore(130);
    assertEquals(-126, m.HighScoreDisplayDB());
  }

  @Test
  public void hexToBytesTakesLowerCaseAndDropsAnOddLastDigit() {
    // 4a→74, ab→171, which is -85 signed, and the lone 7 is dropped.
    assertArrayEquals(new byte[] {74, -85}, ChickenRun.hexToBytes("4aab7"));
  }
}
