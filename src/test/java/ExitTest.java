import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Exit ends the MIDlet, so it runs in a JVM of its own.
 */
public class ExitTest extends Phone {

  @Test
  public void exitDestroysTheMidletAndStopsItsTimer() throws InterruptedException {
    start();
    menu(6);
    key(code(Canvas.FIRE));
    waitFor("the launcher", () -> !(MIDletBridge.getCurrentMIDlet() instanceof ChickenRun));
    assertTheClockStopped();
  }
}
