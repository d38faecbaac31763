/**
 * The state that the panels share: the line, its load and the shunt element's admittance.
 */
public class Trans_State
  {
  // ZIMP[0] is the line's characteristic impedance in ohms.
  public double ZIMP[] = {50.0};
  // The shunt admittance starts at zero, as s2 starts at its midpoint.
  public Complex YS = new Complex(0.0, 0.0);
  // The load as impedance and as admittance: YL = 1/ZL = (100 - j 50)/12500.
  public Complex ZL = new Complex(100.0, 50.0);
  public Complex YL = new Complex(0.008, -0.004);
  // c1 (Impedance) starts selected.
  public boolean is_Load_Ztype = true;
  // Lengths in wavelengths; the shunt element moves along the first part of the line.
  public double lineLength = 1.0;
  public double lineLength_part1 = 0.5;
  // reset() gives s2 the range 0..(int)(ZBoundHigh/100)*100+100, which is 0..2000 here.
  public double ZBoundHigh = 1900.0;
  }
