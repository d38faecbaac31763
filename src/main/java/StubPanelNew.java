/*
 * Shows and edits the admittance of a discrete element, both in siemens and multiplied by
 * state.ZIMP[0], on a panel laid out in absolute pixels. A coarse bar s2 and a fine bar s2b set
 * state.YS through adjustmentValueChanged. The Update button parses text1 into both bar positions
 * and then calls that same handler, so every route to a new Ys ends in one formula and one set of
 * labels. The position bars s1 and s1b are read by getValue and getValue2, whose results add up to
 * a position on the line. state, stub and the public SCROLL limits are shared and rewritten by
 * these methods.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Label;
import java.awt.Panel;
import java.awt.RenderingHints;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class StubPanelNew extends Panel implements AdjustmentListener, ActionListener, ItemListener
  {
  /**
   * Panel background, also used as the title label's text colour.
   */
  private static final Color bgcolor = new Color(236,236,236);
  private Label lab1, lab2, lab3, lab3b, lab3c, lab3d, lab4, lab5, lab5b, lab5c, lab5d, lab6, lab7;
  private Label titlelabel, labeps, labeps2, labeps3;
  /**
   * vlab3 shows Ys times ZIMP[0], vlab4 shows Ys in siemens, and vlab5 shows the stub length in
   * wavelengths.
   */
  public Label vlab3, vlab4, vlab5, vlab6, vlab7;
  private String titulo = "Unknown Title";

  public CheckboxGroup cgrid1 , cgrid2;
  public Checkbox c1, c2, c3, c4, lock;
  public TextField text1, text2;
  public Scrollbar s1, s1b, s2, s2b;
  private static final Font labfont  = new Font("SanSerif", Font.PLAIN, 12);
  private static final Font labfontI = new Font("Serif",  Font.ITALIC, 14);
  private static final Font titlefont = new Font("SanSerif", Font.PLAIN, 14);
  /**
   * SCROLLMAX is the range of s1, SCROLLMAXB of s1b and s2b, and SCROLLMAXC of s2, with SCROLLMIN
   * shared by all four bars. The odd maxima leave top values of 10000 and 2000, since AWT stops a
   * bar at its maximum minus its visible amount of 1. getValue, getValue2 and reset overwrite
   * these fields, so they hold the limits of the last bar read and are not fixed constants.
   */
  public int SCROLLMIN = 0;
  public int SCROLLMAX = 10000 + 1;
  public int SCROLLMAXB = 1000;
  public int SCROLLMAXC = 2000 + 1;
  public Button b1;

  /**
   * Shared with the caller; this panel writes the stub's position and length and state.YS.
   */
  private Stub stub;
  public Color colorstub;
  private Trans_State state;


  public StubPanelNew(String titulo, Stub stub, Trans_State state, Color colorstub)
    {
    this.stub = stub;
    this.state = state;
    setBackground(bgcolor);
    this.titulo = titulo;
    this.colorstub = colorstub;
    // With no layout manager, each child appears only where its setBounds puts it, in pixels from
    // the panel's corner.
    setLayout(null);

    titlelabel = new Label(titulo, Label.CENTER);
    titlelabel.setFont(titlefont);
    titlelabel.setForeground(bgcolor);
    lab3 = new Label("y", Label.RIGHT);
    lab3c = new Label("s", Label.LEFT);
    lab3d = new Label("=", Label.CENTER);
    lab3b = new Label("[ S ]", Label.LEFT);
    lab4 = new Label("Ys =", Label.RIGHT);
    lab5 = new Label("Discrete Element - Admittance", Label.LEFT);
    lab5b = new Label("[ @         ]", Label.LEFT);
    lab5c = new Label("f", Label.RIGHT);
    lab5d = new Label("o", Label.LEFT);
    labeps3 = new Label("=", Label.CENTER);
    labeps = new Label("\u03b5", Label.RIGHT);
    labeps2 = new Label("r", Label.LEFT);

    lab3.setFont(labfont);
    lab3b.setFont(titlefont);
    lab4.setFont(labfont);
    lab5.setFont(labfont);
    lab5b.setFont(labfont);
    lab5c.setFont(labfontI);
    lab5d.setFont(labfontI);
    labeps.setFont(titlefont);
    labeps2.setFont(labfont);
    labeps3.setFont(labfont);
    lab3.setForeground(colorstub);
    lab3c.setForeground(colorstub);
    lab3d.setForeground(colorstub);
    labeps.setForeground(colorstub);
    labeps2.setForeground(colorstub);
    labeps3.setForeground(colorstub);
    lab3b.setForeground(colorstub);
    lab4.setForeground(colorstub);
    lab5.setForeground(colorstub);
    // The first labels read the current state, so the panel opens showing whatever Ys the state
    // already holds, to 6 decimals.
    vlab3 = new Label(" j " + MaestroA.rounder(state.ZIMP[0] * state.YS.Imaginary(), 6), Label.LEFT);
    vlab4 = new Label(" j " + MaestroA.rounder(state.YS.Imaginary(), 6)+" S", Label.LEFT);
    vlab4.setForeground(colorstub);
    vlab5 = new Label("" + MaestroA.rounder(stub.getLength(),5) + " \u03bb", Label.LEFT);
    vlab5.setForeground(colorstub);
    vlab3.setFont(labfont);
    vlab4.setFont(labfont);
    vlab5.setFont(labfont);


    lock = new Checkbox(" Lock Cursor", false);
    lock.setForeground(Color.black);
    lock.setBackground(bgcolor);

    text1 = new TextField("100.0", 8);
    text1.setForeground(colorstub);
    text2 = new TextField("1.0", 8);
    text2.setForeground(colorstub);

    // Places s1 at the stub's share of lineLength_part1, reversed. A stub at position 0 gives
    // 10001, which AWT clamps to 10000 and getValue reads back as 0; a stub at the full length
    // gives 0.
    s1 = new Scrollbar(Scrollbar.HORIZONTAL, (int)((SCROLLMAX-SCROLLMIN)*(1.0-stub.getPosition()/(state.lineLength_part1))),1,SCROLLMIN,SCROLLMAX);
    // s1b starts at its top value, 999 after clamping, where getValue2 adds nothing.
    s1b = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAXB-SCROLLMIN,1,SCROLLMIN,SCROLLMAXB);
    s2 = new Scrollbar(Scrollbar.HORIZONTAL,SCROLLMAXC-SCROLLMIN,1,SCROLLMIN,SCROLLMAXC);
    s2b = new Scrollbar(Scrollbar.HORIZONTAL, SCROLLMAXB-SCROLLMIN,1,SCROLLMIN,SCROLLMAXB);

    s2b.setValue(SCROLLMIN);
    // 1000 is the centre of the default 0..2000 range, where the handler's formula gives Ys = 0;
    // s2b at its minimum adds nothing.
    s2.setValue(1000);
    b1 = new Button("Update");
    b1.setBackground(bgcolor);

    add(lock);
    lock.setBounds(180, 20, 130, 22);
    lab3.setBounds(5,2,20,15);
    lab3c.setBounds(25, 4, 15,15);
    lab3d.setBounds(35,2,15,15);
    lab3b.setBounds(135,10,50,20);

    vlab3.setBounds(51,2,135,15);
    add(vlab3);

    text1.setBounds(55,10,75,20);
    text2.setBounds(241,10,45,20);
    b1.setBounds(225,60,60,20);
    b1.setForeground(colorstub);

    add(lab3);    // | y(s) = [S]
    add(lab3c);
    add(lab3d);

    lab4.setBounds(5, 20, 45, 15);
    add(lab4);
    vlab4.setBounds(51, 20, 135, 15);
    add(vlab4);

    lab5b.setForeground(colorstub);
    lab5c.setForeground(colorstub);
    lab5d.setForeground(colorstub);
    lab5b.setBounds(10, 40, 50, 15);
    lab5c.setBounds(31, 40, 12, 17);
    lab5d.setBounds(41, 46, 12, 11);
    lab5.setBounds(15, 40, 180, 15);
    add(lab5);
    vlab5.setBounds(160, 40, 120, 15);
    add(lab5);
    s2.setBounds(10,60,200,15);
    add(s2);
    s2b.setBounds(10,76,200,15);
    add(s2b);
    // p1 is added after the bars and is one pixel larger on every side, so AWT paints it beneath
    // them and it shows as a black frame around s2 and s2b.
    Panel p1;
    p1 = new Panel();
    p1.setBackground(Color.black);
    add(p1);
    p1.setBounds(9,59,202, 33);

    s1.setBackground(new Color(230,230,230));
    s1b.setBackground(Color.white);
    s2.setBackground(Color.white);
    s2b.setBackground(Color.white);
    s1.setForeground(colorstub);
    s1b.setForeground(colorstub);
    s2.setForeground(colorstub);
    // All four bars report to adjustmentValueChanged, but only s2 and s2b match a branch there;
    // events from s1 and s1b change nothing in this class.
    s1.addAdjustmentListener(this);
    s1b.addAdjustmentListener(this);
    s2.addAdjustmentListener(this);
    s2b.addAdjustmentListener(this);
    b1.addActionListener(this);
    }


  /**
   * Turns on antialiasing and outlines a 245 by 25 rectangle at (37, 527) in the stub colour.
   */
  public void paint(Graphics g)
    {
    Font gidf = new Font("SanSerif", Font.PLAIN, 11);
    Font gidf2 = new Font("Serif", Font.PLAIN, 12);
    ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

    g.setFont(gidf2);
    g.setFont(gidf);

    g.setColor(colorstub);
    g.drawRect(37,527, 245,  25);
  }


 public synchronized void reset()
  {
  // The coarse range is rebuilt from state.ZBoundHigh rounded down to a hundred, plus 101, so it
  // is always odd and its centre (SCROLLMAXC-1)/2 is a whole number. For ZBoundHigh 1950 it
  // becomes 19*100+101 = 2001, with centre 1000.
  SCROLLMAXC = (int)(state.ZBoundHigh/100.0)*100+100+1;
  s2.setMaximum(SCROLLMAXC);
  vlab4.setText(" 0.0");
  // Ys goes back to zero with the centred bars, and the labels below show it.
  state.YS = new Complex(0.0, 0.0);
  // Setting s1 and s1b to their maxima clamps both to their top values, where getValue and
  // getValue2 return 0, so the stub moves to position 0.
  s1.setValue(s1.getMaximum());
  s1b.setValue(s1b.getMaximum());
  stub.setPosition(getValue() + getValue2());
  vlab3.setText(" j " + MaestroA.rounder(state.ZIMP[0] * state.YS.Imaginary(), 6));
  vlab4.setText(" j " + MaestroA.rounder(state.YS.Imaginary(), 6)+" S");

  // For an odd SCROLLMAXC, half the range truncates to the same centre that the handler subtracts,
  // so s2 lands where Ys is zero, matching the value set above.
  s2.setValue((int)(0.5*(SCROLLMAXC-SCROLLMIN)));
  s2b.setValue(SCROLLMIN);
  text1.setText(""+state.YS.Imaginary());
  // The length goes to 0.25, and the label shows it without rounding.
  stub.setLength(0.25);
  vlab5.setText("" + stub.getLength() + " \u03bb");
  repaint();
  }

  /**
   * This method notifies the listener the adjustment has changed.
   * The source that can be obtained from the AdjustmentEvent represents the source
   * causing this event.
   * As well as the source we can get an indication of the new value(), the
   * type of adjustment() and whether it is part of a group of multiple
   * adjustments().
   */

  public void adjustmentValueChanged( AdjustmentEvent ae) {

    // Fine bar: Ys = 0.001*(s2 - centre + 0.001*s2b) siemens. With the default centre 1000, s2 =
    // 1250 and s2b = 500 give 0.001*(250 + 0.5) = 0.2505 S, rounded to 7 decimals.
    if (ae.getSource()==s2b) {
      if (s2.getValue()<(SCROLLMAXC-1)/2)
        state.YS = new Complex(0, MaestroA.rounder(0.001*(s2.getValue()-(SCROLLMAXC-1)/2+s2b.getValue()*0.001),7));
      else
        state.YS = new Complex(0, MaestroA.rounder(0.001*(s2.getValue()-(SCROLLMAXC-1)/2+s2b.getValue()*0.001),7));

      // A negative Ys is shown as " - j " followed by its magnitude; a magnitude of 1.0 or more
      // gets 3 decimals, a smaller one gets 6.
      if (state.YS.Imaginary()>=0)
        {
        if (state.YS.Imaginary()>= 1.0)
          vlab4.setText(" j " + MaestroA.rounder(state.YS.Imaginary(), 3) + " S");
        else
          vlab4.setText(" j " + MaestroA.rounder(state.YS.Imaginary(), 6) + " S");
        }
      else
        {
        if (Math.abs(state.YS.Imaginary())>= 1.0)
          vlab4.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()), 3) + " S");
        else
          vlab4.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()), 6) + " S");
        }
      // The same sign and size rules apply to Ys times ZIMP[0], which is shown without a unit.
      if (state.YS.Imaginary()>=0)
        {
        if (state.YS.Imaginary()*state.ZIMP[0]>= 1.0)
          vlab3.setText(" j " + MaestroA.rounder(state.YS.Imaginary()*state.ZIMP[0], 3));
        else
          vlab3.setText(" j " + MaestroA.rounder(state.YS.Imaginary()*state.ZIMP[0], 6));
        }
      else
        {
        if (Math.abs(state.YS.Imaginary()*state.ZIMP[0])>= 1.0)
          vlab3.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()*state.ZIMP[0]), 3));
        else
          vlab3.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()*state.ZIMP[0]), 6));
        }
      vlab5.setText("" + MaestroA.rounder(stub.getLength(),5) + " \u03bb");
      text1.setText(""+state.YS.Imaginary());
      repaint();
      }


    else if (ae.getSource()==s2)
      {
      // Moving the coarse bar clears the fine bar first, so Ys here is the coarse step alone,
      // rounded to 6 decimals; this setValue fires no event of its own.
      s2b.setValue(s2b.getMinimum());
      state.YS = new Complex(0, MaestroA.rounder(0.001*(s2.getValue()-(SCROLLMAXC-1)/2+s2b.getValue()*0.001),6));
      if (state.YS.Imaginary()>=0)
        {
        if (state.YS.Imaginary()>= 1.0)
          vlab4.setText(" j " + MaestroA.rounder(state.YS.Imaginary(), 3) + " S");
        else
          vlab4.setText(" j " + MaestroA.rounder(state.YS.Imaginary(), 6) + " S");
        }
      else
        {
        if (Math.abs(state.YS.Imaginary())>= 1.0)
          vlab4.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()), 3) + " S");
        else
          vlab4.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()), 6) + " S");
        }
      if (state.YS.Imaginary()>=0)
        {
        if (state.YS.Imaginary()*state.ZIMP[0]>= 1.0)
          vlab3.setText(" j " + MaestroA.rounder(state.YS.Imaginary()*state.ZIMP[0], 3));
        else
          vlab3.setText(" j " + MaestroA.rounder(state.YS.Imaginary()*state.ZIMP[0], 6));
        }
      else
        {
        if (Math.abs(state.YS.Imaginary()*state.ZIMP[0])>= 1.0)
          vlab3.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()*state.ZIMP[0]), 3));
        else
          vlab3.setText(" - j " + MaestroA.rounder(Math.abs(state.YS.Imaginary()*state.ZIMP[0]), 6));
        }
      vlab5.setText("" + MaestroA.rounder(stub.getLength(),5) + " \u03bb");
      text1.setText(""+state.YS.Imaginary());

      // At its top value, SCROLLMAXC-1, s2 already gives the largest Ys, and the fine bar is
      // disabled so it cannot add more. For the default range that value is 0.001*(2000-1000) =
      // 1.0 S.
      if (s2.getValue() == SCROLLMAXC-1) s2b.setEnabled(false);
      else s2b.setEnabled(true);
      }
  }

  public void actionPerformed(ActionEvent ae)
    {
    // db holds the coarse step in thousandths of a siemens, and db2 the fine remainder in
    // millionths.
    int db, db2;


    if (ae.getSource() == b1)
      {
      // The field is read in siemens and floored to coarse steps, so the fine bar only adds, then
      // clamped to ±1000, which is ±1.0 S for the default 0..2000 range. The clamp also rewrites
      // the field. Text that is not a number throws NumberFormatException.
      db = (int)Math.floor(1000.0*Double.valueOf(text1.getText()).doubleValue());
      if (db>1000) { db=1000;text1.setText("1.0");}
      if (db<-1000) { db=-1000;text1.setText("-1.0");}

      // Example: "-0.2505" gives db = -251, so s2 = -251 + 1000 = 749.
      s2.setValue(db+(SCROLLMAXC-1)/2);

      // The remainder above the coarse step, rounded to units of 0.000001 S, is capped at 999 to
      // fit s2b. This re-reads the field, which was already rewritten if db was clamped.
      db2 = (int)Math.round(1000.0*(1000.0*Double.valueOf(text1.getText()).doubleValue()-db));
      // Example: "-0.2505" with db = -251 gives round(1000*(-250.5+251)) = 500, and the handler
      // then yields 0.001*(749-1000+0.5) = -0.2505 S.
      if (db2>999) db2=999;
      // setValue fires no AdjustmentEvent, so the bars' handler is called as a drag would call
      // it: s2 first, which clears s2b, then s2b, which sets Ys and the labels.
      adjustmentValueChanged(new AdjustmentEvent(s2, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, s2.getValue()));
      s2b.setValue(db2);
      adjustmentValueChanged(new AdjustmentEvent(s2b, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, db2));
      // Prints db2 to standard output on every update.
      System.out.println(db2);
      }
    }


  /**
   * Maps s1 linearly and in reverse onto 0..lineLength_part1, rounded to 5 decimals: the top value
   * 10000 gives 0, the value 0 gives the full length, and 5000 gives half of it. It also copies
   * s1's limits into SCROLLMAX and SCROLLMIN.
   */
  public double getValue()
    {
    SCROLLMAX= s1.getMaximum(); SCROLLMIN= s1.getMinimum();
    return MaestroA.rounder((SCROLLMAX-SCROLLMIN-1-s1.getValue())*state.lineLength_part1/(SCROLLMAX-SCROLLMIN-1),5);
    }

  /**
   * Returns a fine offset along the line: (maximum - 1 - s1b) steps out of 1000 of a span chosen
   * by the decade of state.lineLength. The span runs from 0.0001 below 1 up to 100 at 100000 or
   * more, with one more rounding decimal for each smaller span. For lineLength 5 and s1b = 0 it
   * gives 999*0.001/1000 = 0.000999. Like getValue, it overwrites SCROLLMAXB and SCROLLMIN.
   */
  public double getValue2()
    {
    SCROLLMAXB= s1b.getMaximum(); SCROLLMIN= s1b.getMinimum();
    if (state.lineLength<1)
      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.0001/(SCROLLMAXB-SCROLLMIN),7);
    else if (state.lineLength>=1 && state.lineLength<10)
      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.001/(SCROLLMAXB-SCROLLMIN),6);
    else if (state.lineLength>=10 && state.lineLength<100)
      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.01/(SCROLLMAXB-SCROLLMIN),5);
    else if (state.lineLength>=100 && state.lineLength<1000)
      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*0.1/(SCROLLMAXB-SCROLLMIN),4);
    else if (state.lineLength>=1000 && state.lineLength<10000)
      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*1.0/(SCROLLMAXB-SCROLLMIN),3);
    else if (state.lineLength>=10000 && state.lineLength<100000)
      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*10.0/(SCROLLMAXB-SCROLLMIN),2);
    else
      return MaestroA.rounder((SCROLLMAXB-SCROLLMIN-1-s1b.getValue())*100.0/(SCROLLMAXB-SCROLLMIN),1);

    }

  /**
   * Takes a raw bar position, not a length, and truncates it; AWT clamps any value outside
   * minimum..maximum-1 to the nearer end. Both setters synchronize on this panel, as reset does.
   */
  public synchronized void setValue (double pos)
    {
      s1.setValue((int)(pos));
    }

  public synchronized void setValue2 (double pos)
    {
    s1b.setValue((int)pos);
    }


  /**
   * The body is empty, so item events change nothing.
   */
  public void itemStateChanged(ItemEvent e)
  {
 }


  }
