import java.awt.Font;
import java.awt.Graphics;

/**
 * Drawing helpers for the panels.
 */
public class MaestroG
  {
  /**
   * Draws before at (x, y), then sub smaller and after, both half a font size lower, as a
   * subscript.
   */
  public static void subscripter(String before, String sub, String after, Graphics g, int fontSize, int x, int y)
    {
    Font normal = new Font("SanSerif", Font.PLAIN, fontSize);
    Font small = new Font("SanSerif", Font.PLAIN, fontSize*3/4);
    g.setFont(normal);
    g.drawString(before, x, y);
    x += g.getFontMetrics().stringWidth(before);
    g.setFont(small);
    g.drawString(sub, x, y + fontSize/2);
    x += g.getFontMetrics().stringWidth(sub);
    g.setFont(normal);
    g.drawString(after, x, y + fontSize/2);
    }
  }
