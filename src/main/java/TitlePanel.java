/*
 * Paints a gray, bevelled title bar with a sunken light inner area and draws stored title strings
 * over it; the constructors only store the strings.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.RenderingHints;

public class TitlePanel extends Panel
  {
  private static final Color bgcolor = new Color(236,236,236);
  String titulo, titulo2, titulo3;

  public TitlePanel()
  {
  titulo = "Unknown Title";
  titulo2= "Unknown Title";
  titulo3= "Unknown Title";
  }


 public TitlePanel(String s, String s2, String s3)
    {
    titulo = s;
    titulo2 = s2;
    titulo3 = s3;
    }

  public void paint(Graphics g)
    {
    g.setColor(Color.gray);
    // The outer edge is white on top and left and black on bottom and right, so the bar looks
    // raised; the inner lines, 5 pixels in, swap these colours so the centre looks sunken.
    g.fillRect(0, 0, getSize().width-1, getSize().height-1);
    g.setColor(Color.black);
    g.drawLine(0, getSize().height-1, getSize().width-1, getSize().height-1);
    g.drawLine(getSize().width-1, 0, getSize().width-1, getSize().height-1);
    g.setColor(Color.white);
    g.drawLine(0, 0, getSize().width-1, 0);
    g.drawLine(0, 0, 0, getSize().height-1);
    g.setColor(Color.black);
    g.drawLine(5, 5, getSize().width-6, 5);
    g.drawLine(5, 5, 5, getSize().height-6);
    g.setColor(Color.white);
    g.drawLine(5, getSize().height-5, getSize().width-5, getSize().height-5);
    g.drawLine(getSize().width-5, 5, getSize().width-5, getSize().height-5);
    g.setColor(bgcolor);
    g.fillRect(6, 6, getSize().width-11, getSize().height-11);

    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);


    g.setFont(new Font("SanSerif", Font.BOLD, 13));
    g.setColor(Color.black);
    g.drawString(titulo, 14, 18);
    // titulo3 is drawn first in light gray one pixel lower, then in dark red on top, which leaves
    // a shadow under the text.
    g.setColor(Color.lightGray);
    g.drawString(titulo3, 100, 32);
    g.setColor(Color.red.darker());
    g.drawString(titulo3, 100, 31);
    // Antialiasing is switched off again once the text is drawn.
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
    }
  }
