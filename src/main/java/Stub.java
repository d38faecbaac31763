/**
 * The shunt element on the line: its position and its length, both in wavelengths.
 */
public class Stub
  {
  private double position, length;

  public Stub(double position, double length)
    {
    this.position = position;
    this.length = length;
    }

  public double getPosition()
    {
    return position;
    }

  public void setPosition(double position)
    {
    this.position = position;
    }

  public double getLength()
    {
    return length;
    }

  public void setLength(double length)
    {
    this.length = length;
    }
  }
