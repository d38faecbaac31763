import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The start: one window holding the title, the load panel and the shunt element's panel, all on
 * one Trans_State and one Stub. Closing the window ends the program.
 */
public class TransApp
  {
  public static void main(String args[])
    {
    open(new Trans_State(), new Stub(0.0, 0.25));
    }

  public static Frame open(Trans_State state, Stub stub)
    {
    Frame f = new Frame("Transmission Line - Shunt Element");
    f.setLayout(null);
    // The peer gives the insets that the null layout must leave free.
    f.addNotify();
    Insets in = f.getInsets();
    String l[] = {"Z"};
    String u[] = {"[ \u03a9 ]"};
    TitlePanel title = new TitlePanel("Transmission Line", "Shunt Element", "Discrete Shunt Element");
    TransLoadPanel load = new TransLoadPanel("Load", l, u, state);
    StubPanelNew shunt = new StubPanelNew("Shunt Element", stub, state, Color.blue);
    f.add(title);
    f.add(load);
    f.add(shunt);
    title.setBounds(in.left, in.top, 320, 45);
    load.setBounds(in.left, in.top+45, 320, 150);
    shunt.setBounds(in.left, in.top+195, 320, 100);
    f.setSize(in.left+320+in.right, in.top+295+in.bottom);
    // Disposing the last window lets AWT end the program.
    f.addWindowListener(new WindowAdapter()
      {
      public void windowClosing(WindowEvent e)
        {
        e.getWindow().dispose();
        }
      });
    f.setVisible(true);
    return f;
    }
  }
