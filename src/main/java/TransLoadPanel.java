/*
 * Lets the user enter the load as an impedance or an admittance, with the real and imaginary parts
 * in two text fields. The Impedance/Admittance radio pair refills the fields from state.ZL or
 * state.YL, swaps the letter and unit labels, and records the choice in state.is_Load_Ztype. paint
 * draws a bevelled border and red boxes around the two fields and the button.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class TransLoadPanel extends PC implements ItemListener
  {
  public Checkbox c1, c2;
  protected CheckboxGroup cgrp;
  private Trans_State state;
  private static final Color tinta = new Color(236,236,236);
  private static final Color bgcolor = new Color(236,236,236);
  protected static final Font titfont    = new Font("SanSerif", Font.PLAIN, 14);
  protected static final Font buttonfont = new Font("SanSerif", Font.PLAIN, 11);
  public Button SetTr;

  public TransLoadPanel(String t, String l[], String u[], Trans_State state)
    {
    super(t, l, u);
    setLayout(null);
    setBackground(bgcolor);
    this.state = state;
    cgrp = new CheckboxGroup();
    // Impedance starts selected, so the fields below are filled from state.ZL.
    c1 = new Checkbox("Impedance", cgrp, true);
    c2 = new Checkbox("Admittance", cgrp, false);

    titlelabel.setBounds(15,5,80,20);
    titlelabel.setForeground(Color.red.darker());
    titlelabel.setFont(titfont);
    lab1[0].setBounds(20,63,32,12);
    text1[0].setBounds(55,60,80,20);
    lab2[0].setBounds(145,60,32,20);
    text2[0].setBounds(180,60,80,20);
    lab3[0].setBounds(263,60,45,20);
    c1.setBounds(55,90, 115, 20); c1.setBackground(bgcolor);
    c2.setBounds(170,90, 115, 20); c2.setBackground(bgcolor);
    b1.setBounds(120, 120, 70, 20); b1.setBackground(bgcolor);
    text1[0].setText(""+state.ZL.Real());
    text2[0].setText(""+state.ZL.Imaginary());

    c1.addItemListener(this);
    c2.addItemListener(this);
    add(c1);
    add(c2);

    SetTr = new Button(">>  Set  Line / Discrete Element");
    SetTr.setBounds(120, 5, 185, 18);
    SetTr.setBackground(Color.white);
    SetTr.setFont(buttonfont);
    add(SetTr);
    // The black panel is added after SetTr and is one pixel larger on every side, so AWT paints it
    // beneath the button as a frame.
    Panel p1;
    p1 = new Panel();
    p1.setBackground(Color.black);
    add(p1);
    p1.setBounds(119, 4, 187, 20);
    }

 public void paint(Graphics g)
    {
    // The top and left edges are drawn brighter and the bottom and right darker, giving a raised
    // bevel 2 pixels wide.
    g.clearRect(0, 0, getSize().width, getSize().height);
    g.setColor(bgcolor.darker());
    g.fillRect(0, getSize().height-2, getSize().width, 2);
    g.fillRect(getSize().width-2, 0, 2, getSize().height);
    g.setColor(bgcolor.brighter());
    g.fillRect(0, 0, 2, getSize().height-1);
    g.fillRect(0, 0, getSize().width-2, 2);
    g.setColor(Color.black);

    MaestroG.subscripter("   ","L","=", g, 12, 23, 75);
    g.setColor(Color.red.darker());
    // Each box lies 3 pixels outside a component's bounds: text1[0] at (55, 60) with size 80 by 20
    // gets a box at (52, 57) with size 84 by 24; the other two boxes frame text2[0] and b1.
    g.drawRect(52,57,84,24);
    g.drawRect(177,57,84,24);
    g.drawRect(117,117,74,24);
    }

 public void itemStateChanged(ItemEvent e)
  {
  // Switching mode replaces whatever the fields held with the stored value of the chosen kind, and
  // the flag is set last.
  if (e.getSource() == c1)
   {
    lab1[0].setText("Z");
    lab3[0].setText("[ \u03a9 ]");
    text1[0].setText(""+state.ZL.Real());
    text2[0].setText(""+state.ZL.Imaginary());
    state.is_Load_Ztype = true;
    }

  else if (e.getSource() == c2)
   {
    lab1[0].setText("Y");
    lab3[0].setText("[ S ]");
    text1[0].setText(""+state.YL.Real());
    text2[0].setText(""+state.YL.Imaginary());
    state.is_Load_Ztype = false;
    }
  }

 }
