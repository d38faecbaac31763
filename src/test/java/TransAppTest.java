/*
 * Drives the real window that TransApp.open builds on a fresh Trans_State and Stub, and checks
 * each job through it. Events go straight to components with dispatchEvent, and the test then
 * reads the shared state, label texts, bar values, or pixels painted into an image. Creating a
 * Frame needs a display, so these tests cannot run headless.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs, through the window that the start opens on one Trans_State and one Stub.
 */
public class TransAppTest
  {
  /**
   * Each test gets a new state and stub because the panels write into them, so values from one
   * test must not reach the next.
   */
  private Trans_State state;
  private Stub stub;
  private Frame frame;

  @Before
  public void open()
    {
    state = new Trans_State();
    stub = new Stub(0.0, 0.25);
    frame = TransApp.open(state, stub);
    }

  /**
   * Disposing each window keeps frames from piling up across tests.
   */
  @After
  public void close()
    {
    frame.dispose();
    }

  /**
   * Returns the first child of the frame that has the given type, or fails the test if there is
   * none.
   */
  private <T> T panel(Class<T> type)
    {
    for (Component c : frame.getComponents())
      if (type.isInstance(c)) return type.cast(c);
    throw new AssertionError("no " + type.getName() + " in the window");
    }

  /**
   * A TYPE_INT_RGB image starts with every pixel black, so any pixel that paint leaves untouched
   * reads as black. The background set here only affects clearRect calls.
   */
  private static BufferedImage painted(Component c)
    {
    BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setBackground(c.getBackground());
    c.paint(g);
    g.dispose();
    return img;
    }

  /**
   * Counts exact RGB matches in the half-open rectangle x0..x1-1 by y0..y1-1.
   */
  private static int count(BufferedImage img, Color color, int x0, int y0, int x1, int y1)
    {
    int n = 0;
    for (int x = x0; x < x1; x++)
      for (int y = y0; y < y1; y++)
        if (img.getRGB(x, y) == color.getRGB()) n++;
    return n;
    }

  // Moves the bar and delivers its event as AWT does for a drag.
  private static void move(Scrollbar bar, int value)
    {
    // Scrollbar.setValue alone notifies no AdjustmentListener, so the event is sent by hand.
    // dispatchEvent delivers it on this thread, so the state can be checked on the next line.
    bar.setValue(value);
    bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

  @Test
  public void startOpensOneWindowWithThePanelsAndClosingEndsIt()
    {
    assertTrue(frame.isShowing());
    assertEquals(3, frame.getComponentCount());
    panel(TitlePanel.class);
    panel(TransLoadPanel.class);
    panel(StubPanelNew.class);
    // The closing listener disposes the window, which makes it no longer displayable.
    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
    assertFalse(frame.isDisplayable());
    }

  @Test
  public void titlePaintsBevelsAndShadowedTitles()
    {
    BufferedImage img = painted(panel(TitlePanel.class));
    int w = img.getWidth(), h = img.getHeight();
    // The outer corners are white top-left and black bottom-right, and the inner corners are
    // reversed, which gives the two bevels.
    assertEquals(Color.white.getRGB(), img.getRGB(0, 0));
    assertEquals(Color.black.getRGB(), img.getRGB(w-1, h-1));
    assertEquals(Color.black.getRGB(), img.getRGB(5, 5));
    assertEquals(Color.white.getRGB(), img.getRGB(w-5, h-5));
    assertTrue(count(img, Color.black, 14, 6, w-6, 20) > 0);
    assertTrue(count(img, Color.red.darker(), 100, 20, w-6, 33) > 0);
    assertTrue(count(img, Color.lightGray, 100, 20, w-6, 34) > 0);
    }

  @Test
  public void loadPanelShowsZLAndPaintsSubscriptAndFrames()
    {
    TransLoadPanel load = panel(TransLoadPanel.class);
    // The fields hold Double.toString of the parts, so 100.0 shows as "100.0".
    assertEquals("" + state.ZL.Real(), load.text1[0].getText());
    assertEquals("" + state.ZL.Imaginary(), load.text2[0].getText());
    BufferedImage img = painted(load);
    Color bg = load.getBackground();
    assertEquals(bg.brighter().getRGB(), img.getRGB(0, 0));
    assertEquals(bg.darker().getRGB(), img.getRGB(img.getWidth()-1, img.getHeight()-1));
    // "L =" shows below the label lab1[0], which covers 20..52 x 63..75.
    assertTrue(count(img, Color.black, 23, 75, 52, 85) > 0);
    // These three points must be dark red, taken here as the panel's frame lines.
    for (int xy[] : new int[][] {{52, 57}, {177, 57}, {117, 117}})
      assertEquals(Color.red.darker().getRGB(), img.getRGB(xy[0], xy[1]));
    }

  @Test
  public void loadSwitchesBetweenImpedanceAndAdmittance()
    {
    TransLoadPanel load = panel(TransLoadPanel.class);
    assertTrue(load.c1.getParent() == load && load.c2.getParent() == load);
    // Selecting c2 switches the row to admittance: label, unit and fields change to YL, and the
    // shared flag changes with them.
    load.c2.dispatchEvent(new ItemEvent(load.c2, ItemEvent.ITEM_STATE_CHANGED, load.c2, ItemEvent.SELECTED));
    assertEquals("Y", load.lab1[0].getText());
    assertEquals("[ S ]", load.lab3[0].getText());
    assertEquals("" + state.YL.Real(), load.text1[0].getText());
    assertEquals("" + state.YL.Imaginary(), load.text2[0].getText());
    assertFalse(state.is_Load_Ztype);
    load.c1.dispatchEvent(new ItemEvent(load.c1, ItemEvent.ITEM_STATE_CHANGED, load.c1, ItemEvent.SELECTED));
    assertEquals("Z", load.lab1[0].getText());
    assertEquals("[ \u03a9 ]", load.lab3[0].getText());
    assertEquals("" + state.ZL.Real(), load.text1[0].getText());
    assertEquals("" + state.ZL.Imaginary(), load.text2[0].getText());
    assertTrue(state.is_Load_Ztype);
    }

  @Test
  public void coarseBarSetsYsAndLabels()
    {
    StubPanelNew shunt = panel(StubPanelNew.class);
    // With Z0 near pi, the normalised text is the siemens value times pi. For example, 0.5 S shows
    // as 1.571.
    state.ZIMP[0] = 3.14159265;
    move(shunt.s2b, 500);
    move(shunt.s2, 1500);
    // Moving the coarse bar sets the fine bar back to 0, so an earlier fine offset does not stay.
    assertEquals(0, shunt.s2b.getValue());
    // The coarse range is 0..2000 with its zero at 1000 and 1 mS per step: (1500-1000)/1000 gives
    // 0.5 S.
    assertEquals(0.5, state.YS.Imaginary(), 1e-12);
    assertEquals(" j 0.5 S", shunt.vlab4.getText());
    assertEquals(" j 1.571", shunt.vlab3.getText());
    assertEquals("0.5", shunt.text1.getText());
    move(shunt.s2, 900);
    assertEquals(" - j 0.1 S", shunt.vlab4.getText());
    assertEquals(" - j 0.314159", shunt.vlab3.getText());
    assertTrue(shunt.s2b.isEnabled());
    // At the top of the range the fine bar is disabled, so the value cannot go past 1 S.
    move(shunt.s2, 2000);
    assertEquals(" j 1.0 S", shunt.vlab4.getText());
    assertFalse(shunt.s2b.isEnabled());
    }

  @Test
  public void fineBarAddsMicrosiemens()
    {
    StubPanelNew shunt = panel(StubPanelNew.class);
    move(shunt.s2, 1250);
    move(shunt.s2b, 500);
    // Each fine step adds 1 µS: 0.25 S + 500 µS gives 0.2505 S, and 0.2505 times 50 ohms gives
    // 12.525.
    assertEquals(0.2505, state.YS.Imaginary(), 1e-12);
    assertEquals(" j 0.2505 S", shunt.vlab4.getText());
    assertEquals(" j 12.525", shunt.vlab3.getText());
    }

  private static void update(StubPanelNew shunt, String siemens)
    {
    shunt.text1.setText(siemens);
    shunt.b1.dispatchEvent(new ActionEvent(shunt.b1, ActionEvent.ACTION_PERFORMED, "Update"));
    }

  @Test
  public void updateSetsBarsAndYsToTheTypedValue()
    {
    StubPanelNew shunt = panel(StubPanelNew.class);
    // 0.074071 S splits into 74 mS on the coarse bar (1000+74) and 71 µS on the fine bar.
    update(shunt, "0.074071");
    assertEquals(1074, shunt.s2.getValue());
    assertEquals(71, shunt.s2b.getValue());
    assertEquals(0.074071, state.YS.Imaginary(), 1e-12);
    assertEquals(" j 0.074071 S", shunt.vlab4.getText());
    assertEquals(" j 3.704", shunt.vlab3.getText());
    // A negative value rounds the coarse part down and adds a positive fine part: 749 gives -0.251
    // S, and -0.251 + 0.0005 gives -0.2505 S.
    update(shunt, "-0.2505");
    assertEquals(749, shunt.s2.getValue());
    assertEquals(500, shunt.s2b.getValue());
    assertEquals(-0.2505, state.YS.Imaginary(), 1e-12);
    assertEquals(" - j 0.2505 S", shunt.vlab4.getText());
    assertEquals(" - j 12.525", shunt.vlab3.getText());
    // Values above 1 S are clamped, and the field is rewritten as "1.0".
    update(shunt, "1.5");
    assertEquals("1.0", shunt.text1.getText());
    assertEquals(2000, shunt.s2.getValue());
    assertEquals(1.0, state.YS.Imaginary(), 1e-12);
    assertFalse(shunt.s2b.isEnabled());
    }

  @Test
  public void resetRangesBarsAndStub()
    {
    StubPanelNew shunt = panel(StubPanelNew.class);
    move(shunt.s2, 1020);
    move(shunt.s2b, 500);
    // A bound of 250 gives a top of (int)2.5*100+100 = 300, so the test expects a maximum of 301
    // and the midpoint 150.
    state.ZBoundHigh = 250.0;
    stub.setPosition(0.3);
    stub.setLength(0.1);
    shunt.reset();
    assertEquals(301, shunt.s2.getMaximum());
    assertEquals(150, shunt.s2.getValue());
    assertEquals(0, shunt.s2b.getValue());
    assertEquals(shunt.s1.getMaximum()-1, shunt.s1.getValue());
    assertEquals(shunt.s1b.getMaximum()-1, shunt.s1b.getValue());
    assertEquals(0.0, stub.getPosition(), 0.0);
    assertEquals(0.25, stub.getLength(), 0.0);
    // Ys, its labels and the field in siemens follow the centred bars.
    assertEquals(0.0, state.YS.Imaginary(), 0.0);
    assertEquals(" j 0.0 S", shunt.vlab4.getText());
    assertEquals(" j 0.0", shunt.vlab3.getText());
    assertEquals("0.0", shunt.text1.getText());
    }

  @Test
  public void stubPositionFromBars()
    {
    StubPanelNew shunt = panel(StubPanelNew.class);
    // The test expects coarse value 2500 to place the element at 0.75 of the line's first part.
    // setValue2 then moves only the fine bar.
    shunt.setValue(2500);
    assertEquals(2500, shunt.s1.getValue());
    assertEquals(0.75*state.lineLength_part1, shunt.getValue(), 1e-12);
    shunt.setValue2(300);
    assertEquals(300, shunt.s1b.getValue());
    assertEquals(2500, shunt.s1.getValue());
    // getValue2's fine span is one decade below lineLength's decade.
    double lengths[] = {0.5, 5, 50, 500, 5000, 50000, 500000};
    double spans[] = {0.0001, 0.001, 0.01, 0.1, 1, 10, 100};
    // With the fine bar at 0, getValue2 gives 0.999 of the span. For example, lineLength 5 gives
    // 0.000999.
    shunt.s1b.setValue(0);
    for (int i = 0; i < lengths.length; i++)
      {
      state.lineLength = lengths[i];
      assertEquals(0.999*spans[i], shunt.getValue2(), 1e-9);
      }
    }
  }
