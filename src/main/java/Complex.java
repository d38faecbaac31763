/**
 * A complex number, re + j im.
 */
public class Complex
  {
  private double re, im;

  public Complex(double re, double im)
    {
    this.re = re;
    this.im = im;
    }

  public double Real()
    {
    return re;
    }

  public double Imaginary()
    {
    return im;
    }
  }
