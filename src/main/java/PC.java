import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

/**
 * Base entry panel: a title, then for each quantity l[i] a row of its label, the real part in
 * text1[i], "+ j", the imaginary part in text2[i] and the unit u[i]; and an Update button. It
 * creates and adds the parts; a subclass places them.
 */
public class PC extends Panel
  {
  public Label titlelabel;
  public Label lab1[], lab2[], lab3[];
  public TextField text1[], text2[];
  public Button b1;

  public PC(String title, String l[], String u[])
    {
    titlelabel = new Label(title);
    add(titlelabel);
    lab1 = new Label[l.length];
    lab2 = new Label[l.length];
    lab3 = new Label[l.length];
    text1 = new TextField[l.length];
    text2 = new TextField[l.length];
    for (int i = 0; i < l.length; i++)
      {
      lab1[i] = new Label(l[i]);
      text1[i] = new TextField(8);
      lab2[i] = new Label("+ j");
      text2[i] = new TextField(8);
      lab3[i] = new Label(u[i]);
      add(lab1[i]);
      add(text1[i]);
      add(lab2[i]);
      add(text2[i]);
      add(lab3[i]);
      }
    b1 = new Button("Update");
    add(b1);
    }
  }
